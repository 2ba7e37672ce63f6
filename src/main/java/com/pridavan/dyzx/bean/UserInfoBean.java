/*
 * Holds a user's profile as strings and carries it between Android components through Parcelable.
 * Getters for many flag and id fields replace a null or empty value with a default ("0" for most
 * flags, "" for ids and text, "-1" for familyType), so callers can compare results without null
 * checks. Setters store values unchanged, so the defaults apply only when reading. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, including the nested
 * StudentBankBean in the middle of that sequence. CREATOR is how Android rebuilds an instance from
 * a Parcel.
 */
package com.pridavan.dyzx.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;


/**
 * The field order here does not match the parcel order; the parcel layout is set only by
 * writeToParcel and the Parcel constructor.
 */
public class UserInfoBean implements Parcelable {

    /**
     * Only objects built with the no-arg constructor start with "0". The Parcel constructor
     * overwrites it with whatever was written, and getIsTeacher applies no empty check.
     */
    private String isTeacher = "0";
    private String accountBalance;
    private String accountPoint;
    private String exclusiveImg;
    private String headPortrait;
    private String inviteCode;
    private String isAuth;
    private String isFaceDetect;
    private String isHaveFamily;
    private String isHaveZYouRight;
    private String isHaveSmallFamily;
    private String isInSmallFamily;
    private String isPerfectData;
    private String isZYRight;
    private String maritalStatus;
    private String marriageForm;
    private String mobile;
    private String nickName;
    private String pointAmount;
    private String realName;
    private String referrerInviteCode;
    private String regionType;
    private String sex;
    private String userId;
    private String studentId;
    private String age;
    private String birthday;
    private String diamondBalance;
    private String friendshipGroupId;
    private String exportIntroduction;
    private String familyId;
    private String familyType;
    private String familyIdentity;
    private String identityCardNo;
    private String personalPortrait;
    /**
     * May be null. writeParcelable and readParcelable both pass a null through, so an unset bank
     * record survives a parcel round trip as null.
     */
    private StudentBankBean studentBank;
    private String isBind;
    private String isSignIn;
    private String ownRights;
    private String smallFamilyId;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountPoint() {
        return accountPoint;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        // Null, empty and the single-dash placeholder all read as "". For example, "-" gives ""
        // and "1990-01-01" is returned as is. Only an exact "-" is filtered out, not values like
        // "--".
        if (TextUtils.isEmpty(birthday))return "";
        if (TextUtils.equals("-",birthday))return "";
        return birthday;
    }

    public String getDiamondBalance() {
        return diamondBalance;
    }

    public String getExclusiveImg() {
        return exclusiveImg;
    }

    public String getExportIntroduction() {
        return exportIntroduction;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyIdentity() {
        // A missing family identity reads as "0", the same fallback most flag getters use.
        if (TextUtils.isEmpty(familyIdentity)){
            return "0";
        }
        return familyIdentity;
    }

    public String getFamilyType() {
        // A missing family type reads as "-1", not "0". A caller testing for "0" will not match an
        // absent value here, unlike with the other flag getters.
        if (TextUtils.isEmpty(familyType)) return "-1";
        return familyType;
    }

    public String getFriendshipGroupId() {
        return friendshipGroupId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public String getInviteCode() {
        // Null or empty reads as "", so the result can be shown or concatenated without a null
        // check.
        if (TextUtils.isEmpty(inviteCode)) {
            return "";
        }
        return inviteCode;
    }

    public String getIsAuth() {
        // Null or empty reads as "0", so the flag can be compared with TextUtils.equals or
        // String.equals against a literal.
        if (TextUtils.isEmpty(isAuth)) {
            return "0";
        }
        return isAuth;
    }

    public String getIsBind() {
        // Null or empty reads as "0"; the stored field is left unchanged.
        if (TextUtils.isEmpty(isBind)) {
            return "0";
        }
        return isBind;
    }

    public String getIsFaceDetect() {
        // No fallback here: the result may be null, unlike getIsAuth.
        return isFaceDetect;
    }

    public String getIsHaveFamily() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(isHaveFamily)) {
            return "0";
        }
        return isHaveFamily;
    }

    public String getIsHaveSmallFamily() {
        // A missing value reads as "0", matching getIsInSmallFamily.
        if (TextUtils.isEmpty(isHaveSmallFamily)) return "0";
        return isHaveSmallFamily;
    }

    public String getIsHaveZYouRight() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(isHaveZYouRight)) {
            return "0";
        }
        return isHaveZYouRight;
    }

    public String getIsInSmallFamily() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(isInSmallFamily)) return "0";
        return isInSmallFamily;
    }

    public String getIsPerfectData() {
        // Returned raw and may be null, since this flag has no "0" fallback.
        return isPerfectData;
    }

    public String getIsSignIn() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(isSignIn)){
            return "0";
        }
        return isSignIn;
    }

    public String getIsTeacher() {
        // No empty check: the "0" comes only from the field initializer, so setIsTeacher(null) or
        // a parcel that carried null makes this return null.
        return isTeacher;
    }

    public String getIsZYRight() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(isZYRight)){
            return "0";
        }
        return isZYRight;
    }

    public String getMaritalStatus() {
        // A missing value reads as "0".
        if (TextUtils.isEmpty(maritalStatus)) {
            return "0";
        }
        return maritalStatus;
    }

    public String getMarriageForm() {
        // Falls back to "", whereas getMaritalStatus falls back to "0".
        if (TextUtils.isEmpty(marriageForm)) {
            return "";
        }
        return marriageForm;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOwnRights() {
        // Null or empty reads as "".
        if (TextUtils.isEmpty(ownRights)) return "";
        return ownRights;
    }

    public String getPersonalPortrait() {
        return personalPortrait;
    }

    public String getPointAmount() {
        return pointAmount;
    }

    public String getRealName() {
        return realName;
    }

    public String getReferrerInviteCode() {
        return referrerInviteCode;
    }

    public String getRegionType() {
        return regionType;
    }

    public String getSex() {
        // Returned raw with no fallback; may be null.
        return sex;
    }

    public String getSmallFamilyId() {
        // Null or empty reads as "".
        if (TextUtils.isEmpty(smallFamilyId))return "";
        return smallFamilyId;
    }

    public StudentBankBean getStudentBank() {
        return studentBank;
    }

    public String getStudentId() {
        // Null or empty reads as "". The nested StudentBankBean keeps its own separate studentId,
        // which has no fallback.
        if (TextUtils.isEmpty(studentId))return "";
        return studentId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Every setter stores its argument as given. Defaults are applied only by the getters, so a
     * field set to "" reads back as "0", "" or "-1" depending on which getter is used.
     */
    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountPoint(String accountPoint) {
        this.accountPoint = accountPoint;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        // A stored "-" stays in the field and in the parcel; only getBirthday turns it into "".
        this.birthday = birthday;
    }

    public void setDiamondBalance(String diamondBalance) {
        this.diamondBalance = diamondBalance;
    }

    public void setExclusiveImg(String exclusiveImg) {
        this.exclusiveImg = exclusiveImg;
    }

    public void setExportIntroduction(String exportIntroduction) {
        this.exportIntroduction = exportIntroduction;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyIdentity(String familyIdentity) {
        this.familyIdentity = familyIdentity;
    }

    public void setFamilyType(String familyType) {
        this.familyType = familyType;
    }

    public void setFriendshipGroupId(String friendshipGroupId) {
        this.friendshipGroupId = friendshipGroupId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public void setIsFaceDetect(String isFaceDetect) {
        this.isFaceDetect = isFaceDetect;
    }

    public void setIsHaveFamily(String isHaveFamily) {
        this.isHaveFamily = isHaveFamily;
    }

    public void setIsHaveSmallFamily(String isHaveSmallFamily) {
        this.isHaveSmallFamily = isHaveSmallFamily;
    }

    public void setIsHaveZYouRight(String isHaveZYouRight) {
        this.isHaveZYouRight = isHaveZYouRight;
    }

    public void setIsInSmallFamily(String isInSmallFamily) {
        this.isInSmallFamily = isInSmallFamily;
    }

    public void setIsPerfectData(String isPerfectData) {
        this.isPerfectData = isPerfectData;
    }

    public void setIsSignIn(String isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setIsTeacher(String isTeacher) {
        // Passing null replaces the "0" initial value, and getIsTeacher then returns null.
        this.isTeacher = isTeacher;
    }

    public void setIsZYRight(String isZYRight) {
        this.isZYRight = isZYRight;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMarriageForm(String marriageForm) {
        this.marriageForm = marriageForm;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwnRights(String ownRights) {
        this.ownRights = ownRights;
    }

    public void setPersonalPortrait(String personalPortrait) {
        this.personalPortrait = personalPortrait;
    }

    public void setPointAmount(String pointAmount) {
        this.pointAmount = pointAmount;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReferrerInviteCode(String referrerInviteCode) {
        this.referrerInviteCode = referrerInviteCode;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSmallFamilyId(String smallFamilyId) {
        this.smallFamilyId = smallFamilyId;
    }

    public void setStudentBank(StudentBankBean studentBank) {
        // Stores the reference itself, not a copy, so later changes to the passed bean show
        // through this object.
        this.studentBank = studentBank;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A bank-account record nested inside the user. It implements Parcelable on its own, with its
     * own CREATOR, so the outer class can embed it with writeParcelable. Its getters return fields
     * raw, without defaults.
     */
    public static class StudentBankBean implements Parcelable{

        private String searchValue;//检索值
        private String createBy;//创建者
        private String createTime;//创建时间
        private String updateBy;//更新者
        private String updateTime;//修改时间
        private String remark;//备注
        private String id;//编号（主键）
        private String studentId;//学员id
        private String openBankName;//开户银行名称
        private String openBankInfo;//开户银行支行信息
        private String openReceiveName;//开户收款人
        private String openBankAccount;//开户银行账号
        private String isDefault;//是否默认(1是 0否)
        private String delFlag;//删除标识(1删除 0正常)
        private String indexNo;//序号
        private String openBankProvince;//开户银行省
        private String openBankCity;//开户银行市

        /**
         * None of these getters substitute defaults; any field may be null.
         */
        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getId() {
            return id;
        }

        public String getIndexNo() {
            return indexNo;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public String getOpenBankAccount() {
            return openBankAccount;
        }

        public String getOpenBankCity() {
            return openBankCity;
        }

        public String getOpenBankInfo() {
            return openBankInfo;
        }

        public String getOpenBankName() {
            return openBankName;
        }

        public String getOpenBankProvince() {
            return openBankProvince;
        }

        public String getOpenReceiveName() {
            return openReceiveName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setOpenBankAccount(String openBankAccount) {
            this.openBankAccount = openBankAccount;
        }

        public void setOpenBankCity(String openBankCity) {
            this.openBankCity = openBankCity;
        }

        public void setOpenBankInfo(String openBankInfo) {
            this.openBankInfo = openBankInfo;
        }

        public void setOpenBankName(String openBankName) {
            this.openBankName = openBankName;
        }

        public void setOpenBankProvince(String openBankProvince) {
            this.openBankProvince = openBankProvince;
        }

        public void setOpenReceiveName(String openReceiveName) {
            this.openReceiveName = openReceiveName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            // Returns 0 because every field is a String and none of them holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 17 fields in declaration order. The Parcel constructor reads them back in
            // this same order, so adding, removing or reordering a field here requires the same
            // change there.
            dest.writeString(this.searchValue);
            dest.writeString(this.createBy);
            dest.writeString(this.createTime);
            dest.writeString(this.updateBy);
            dest.writeString(this.updateTime);
            dest.writeString(this.remark);
            dest.writeString(this.id);
            dest.writeString(this.studentId);
            dest.writeString(this.openBankName);
            dest.writeString(this.openBankInfo);
            dest.writeString(this.openReceiveName);
            dest.writeString(this.openBankAccount);
            dest.writeString(this.isDefault);
            dest.writeString(this.delFlag);
            dest.writeString(this.indexNo);
            dest.writeString(this.openBankProvince);
            dest.writeString(this.openBankCity);
        }

        /**
         * Leaves every field null.
         */
        public StudentBankBean() {
        }

        /**
         * Reads the 17 strings in the exact order writeToParcel wrote them. A mismatch would shift
         * every later value into the wrong field.
         */
        protected StudentBankBean(Parcel in) {
            this.searchValue = in.readString();
            this.createBy = in.readString();
            this.createTime = in.readString();
            this.updateBy = in.readString();
            this.updateTime = in.readString();
            this.remark = in.readString();
            this.id = in.readString();
            this.studentId = in.readString();
            this.openBankName = in.readString();
            this.openBankInfo = in.readString();
            this.openReceiveName = in.readString();
            this.openBankAccount = in.readString();
            this.isDefault = in.readString();
            this.delFlag = in.readString();
            this.indexNo = in.readString();
            this.openBankProvince = in.readString();
            this.openBankCity = in.readString();
        }

        /**
         * Android uses this to rebuild the bean from a Parcel, including when the outer class
         * calls readParcelable.
         */
        public static final Parcelable.Creator<StudentBankBean> CREATOR = new Parcelable.Creator<StudentBankBean>() {
            @Override
            public StudentBankBean createFromParcel(Parcel source) {
                return new StudentBankBean(source);
            }

            @Override
            public StudentBankBean[] newArray(int size) {
                // Returns an array of nulls of the requested length.
                return new StudentBankBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        // Returns 0; the nested StudentBankBean also returns 0, so no file descriptors are
        // carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is 34 strings, then the StudentBankBean as a Parcelable, then 5 more strings,
        // covering all 40 fields. The Parcel constructor mirrors this order exactly.
        dest.writeString(this.realName);
        dest.writeString(this.nickName);
        dest.writeString(this.regionType);
        dest.writeString(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.marriageForm);
        dest.writeString(this.isTeacher);
        dest.writeString(this.isAuth);
        dest.writeString(this.headPortrait);
        dest.writeString(this.accountBalance);
        dest.writeString(this.userId);
        dest.writeString(this.studentId);
        dest.writeString(this.age);
        dest.writeString(this.diamondBalance);
        dest.writeString(this.inviteCode);
        dest.writeString(this.accountPoint);
        dest.writeString(this.isPerfectData);
        dest.writeString(this.isHaveFamily);
        dest.writeString(this.pointAmount);
        dest.writeString(this.familyId);
        dest.writeString(this.familyType);
        dest.writeString(this.familyIdentity);
        dest.writeString(this.identityCardNo);
        dest.writeString(this.exclusiveImg);
        dest.writeString(this.referrerInviteCode);
        dest.writeString(this.isFaceDetect);
        dest.writeString(this.friendshipGroupId);
        dest.writeString(this.exportIntroduction);
        dest.writeString(this.personalPortrait);
        dest.writeString(this.isSignIn);
        dest.writeString(this.isZYRight);
        dest.writeString(this.birthday);
        dest.writeString(this.isHaveZYouRight);
        // writeParcelable records the bean's class name before its contents, so the reader can
        // find StudentBankBean.CREATOR. A null bean is written as a null marker.
        dest.writeParcelable(this.studentBank, flags);
        dest.writeString(this.isBind);
        dest.writeString(this.ownRights);
        dest.writeString(this.isHaveSmallFamily);
        dest.writeString(this.isInSmallFamily);
        dest.writeString(this.smallFamilyId);
    }

    /**
     * isTeacher starts as "0"; every other field starts null.
     */
    public UserInfoBean() {
    }

    /**
     * Must read in the same order writeToParcel wrote. The read value for isTeacher replaces the
     * "0" initial value even when it is null.
     */
    protected UserInfoBean(Parcel in) {
        this.realName = in.readString();
        this.nickName = in.readString();
        this.regionType = in.readString();
        this.sex = in.readString();
        this.mobile = in.readString();
        this.maritalStatus = in.readString();
        this.marriageForm = in.readString();
        this.isTeacher = in.readString();
        this.isAuth = in.readString();
        this.headPortrait = in.readString();
        this.accountBalance = in.readString();
        this.userId = in.readString();
        this.studentId = in.readString();
        this.age = in.readString();
        this.diamondBalance = in.readString();
        this.inviteCode = in.readString();
        this.accountPoint = in.readString();
        this.isPerfectData = in.readString();
        this.isHaveFamily = in.readString();
        this.pointAmount = in.readString();
        this.familyId = in.readString();
        this.familyType = in.readString();
        this.familyIdentity = in.readString();
        this.identityCardNo = in.readString();
        this.exclusiveImg = in.readString();
        this.referrerInviteCode = in.readString();
        this.isFaceDetect = in.readString();
        this.friendshipGroupId = in.readString();
        this.exportIntroduction = in.readString();
        this.personalPortrait = in.readString();
        this.isSignIn = in.readString();
        this.isZYRight = in.readString();
        this.birthday = in.readString();
        this.isHaveZYouRight = in.readString();
        // The class loader resolves the class name that writeParcelable recorded. If a null was
        // written, this returns null.
        this.studentBank = in.readParcelable(StudentBankBean.class.getClassLoader());
        this.isBind = in.readString();
        this.ownRights = in.readString();
        this.isHaveSmallFamily = in.readString();
        this.isInSmallFamily = in.readString();
        this.smallFamilyId = in.readString();
    }

    /**
     * Android calls createFromParcel with a Parcel positioned at the start of the data written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<UserInfoBean> CREATOR = new Parcelable.Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new UserInfoBean[size];
        }
    };
}
