/*
 * Holds one detail record for a signed-in user as plain fields: flags and status codes, notice and
 * popup image text, user identity strings, one nested package object, and four lists whose element
 * types are nested static classes here. Every method only reads or writes its own field, so fields
 * can be filled in any order and no call must come first. A field that is never set keeps the Java
 * default: 0 for int, false for boolean, null for String, object and List. The outer class and all
 * five nested classes implement Serializable, so the whole object graph, lists included, can be
 * written and read back with standard Java serialization.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable on the outer class alone is not enough: default serialization writes
 * every referenced object, so the nested types kept here also implement it, and any List passed to
 * a setter must be a serializable implementation, otherwise writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so the runtime derives one from the
 * class structure, and adding, removing or retyping a member changes that value and makes earlier
 * serialized copies fail to load with InvalidClassException.
 */
public class OpenSMVIPDetailBean implements Serializable{


    /**
     * The int flags and codes in this block take any value with no range check; an instance whose
     * setter was never called reports 0, so a stored 0 cannot be told apart from a field that was
     * never set.
     */
    private int useType;
    private int openStatus;
    /**
     * The two popup image URLs are independent fields; nothing here picks one from the other or
     * falls back when either is null.
     */
    private String popupImgUrl3X;
    private String notice;
    private String popupImgUrl;
    private int isAuth;
    private int isHasFamily;
    private int isFamilyManger;
    /**
     * customNo, nickName and userImg are plain strings with no format check; each stays null until
     * its setter runs.
     */
    private String customNo;
    private String nickName;
    private String userImg;
    /**
     * The only single nested object, unlike the four list fields; it is null until setPackageInfo
     * is called, so reading packageInfo.getTitle() on an unset instance throws
     * NullPointerException.
     */
    private PackageInfoBean packageInfo;
    /**
     * Each list setter stores the reference it receives and each list getter returns that same
     * reference, so adding to or removing from a returned list changes this bean's content; the
     * lists are null, not empty, until set.
     */
    private List<FamilyMemberList> familyMemberList;
    private List<WelfardInfoListBean> welfardInfoList;

    private List<OnlineCourseListBean> onlineCourseList;
    private List<OfflineCourseListBean> offlineCourseList;

    /**
     * These accessors sit above the declaration of isAuthFamily; Java resolves fields regardless
     * of textual order, so moving the field changes nothing at run time.
     */
    public int getIsAuthFamily() {
        return isAuthFamily;
    }

    public void setIsAuthFamily(int isAuthFamily) {
        this.isAuthFamily = isAuthFamily;
    }

    private int isAuthFamily;

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getPopupImgUrl3X() {
        return popupImgUrl3X;
    }

    public void setPopupImgUrl3X(String popupImgUrl3X) {
        this.popupImgUrl3X = popupImgUrl3X;
    }


    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPopupImgUrl() {
        return popupImgUrl;
    }

    public void setPopupImgUrl(String popupImgUrl) {
        this.popupImgUrl = popupImgUrl;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsHasFamily() {
        return isHasFamily;
    }

    public void setIsHasFamily(int isHasFamily) {
        this.isHasFamily = isHasFamily;
    }

    public int getIsFamilyManger() {
        return isFamilyManger;
    }

    public void setIsFamilyManger(int isFamilyManger) {
        this.isFamilyManger = isFamilyManger;
    }

    public List<FamilyMemberList> getFamilyMemberList() {
        return familyMemberList;
    }

    public void setFamilyMemberList(List<FamilyMemberList> familyMemberList) {
        this.familyMemberList = familyMemberList;
    }

    public String getCustomNo() {
        return customNo;
    }

    public void setCustomNo(String customNo) {
        this.customNo = customNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Returns the stored PackageInfoBean itself, so a change made through the returned object is
     * seen by every holder of this bean.
     */
    public PackageInfoBean getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfoBean packageInfo) {
        this.packageInfo = packageInfo;
    }

    public List<WelfardInfoListBean> getWelfardInfoList() {
        return welfardInfoList;
    }

    public void setWelfardInfoList(List<WelfardInfoListBean> welfardInfoList) {
        this.welfardInfoList = welfardInfoList;
    }

    public List<OnlineCourseListBean> getOnlineCourseList() {
        return onlineCourseList;
    }

    public void setOnlineCourseList(List<OnlineCourseListBean> onlineCourseList) {
        this.onlineCourseList = onlineCourseList;
    }

    public List<OfflineCourseListBean> getOfflineCourseList() {
        return offlineCourseList;
    }

    public void setOfflineCourseList(List<OfflineCourseListBean> offlineCourseList) {
        this.offlineCourseList = offlineCourseList;
    }

    /**
     * Element type of onlineCourseList; it is static, so instances are created without an outer
     * instance, and it must stay Serializable for the outer bean to serialize.
     */
    public static class OnlineCourseListBean implements Serializable{

        /**
         * courseNo and courseType are ints that default to 0 when absent; teacherName, declared
         * last, is a string with no check.
         */
        private int courseNo;
        private String title;
        private String subTitle;
        private int courseType;
        private String imgUrl;
        private String teacherName;

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Element type of offlineCourseList; it keeps the six online-entry fields plus classTimes and
     * joinNum, and those two are strings here, so numeric use needs parsing that also copes with
     * null or non-numeric text.
     */
    public static class OfflineCourseListBean implements Serializable {
       private String classTimes;
       private String joinNum;

        public String getJoinNum() {
            return joinNum;
        }

        public void setJoinNum(String joinNum) {
            this.joinNum = joinNum;
        }

        public String getClassTimes() {
            return classTimes;
        }

        public void setClassTimes(String classTimes) {
            this.classTimes = classTimes;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }


        /**
         * Declaring these fields after several accessors has no effect on behaviour; they default
         * to null or 0 like any other field.
         */
        private String teacherName;
        private int courseNo;
        private String title;
        private String subTitle;
        private int courseType;
        private String imgUrl;

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * One element of familyMemberList despite the name; it holds no collection field, only scalar
     * values for a single member.
     */
    public static class FamilyMemberList implements Serializable{

        private int familyNo;
        private int memberNo;
        private int formationStatus;
        private String userNo;
        private String userName;
        private String userImg;
        private int familyRelaion;
        private String viewFamilyRelaion;
        private int isOwn;
        private int examState;
        private int sortNo;
        /**
         * Under java.beans introspection a property name whose first two letters are capitals
         * keeps its case, so getSPackAuth and setSPackAuth map to the property "SPackAuth", the
         * field's own name; MPackAuth follows the same rule.
         */
        private int SPackAuth;
        private int MPackAuth;
        private int isMember;
        private int isAgent;
        private int isCustom;
        private int isAngel;
        private String idCardNo;
        private String accountTel;
        /**
         * This isAuth belongs to the member entry and is separate from the outer bean's isAuth;
         * setting one does not touch the other.
         */
        private int isAuth;
        private int localAddImg;
        private String vipType;
        /**
         * The accessor pair isShareAble()/setShareAble follows the boolean bean convention, so
         * introspection sees a property named "shareAble" while the field is named isShareAble; a
         * tool that maps by field name and one that maps by accessor will therefore use different
         * names.
         */
        private boolean isShareAble;



        public boolean isShareAble() {
            return isShareAble;
        }

        public void setShareAble(boolean shareAble) {
            // The plain assignment works without "this." because the parameter is named shareAble,
            // so it does not shadow the field.
            isShareAble = shareAble;
        }

        public String getVipType() {
            return vipType;
        }

        public void setVipType(String vipType) {
            this.vipType = vipType;
        }



        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public String getAccountTel() {
            return accountTel;
        }

        public void setAccountTel(String accountTel) {
            this.accountTel = accountTel;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public int getIsAngel() {
            return isAngel;
        }

        public void setIsAngel(int isAngel) {
            this.isAngel = isAngel;
        }

        public int getIsCustom() {
            return isCustom;
        }

        public void setIsCustom(int isCustom) {
            this.isCustom = isCustom;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(int isAgent) {
            this.isAgent = isAgent;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public int getSPackAuth() {
            return SPackAuth;
        }

        public void setSPackAuth(int SPackAuth) {
            this.SPackAuth = SPackAuth;
        }

        public int getMPackAuth() {
            return MPackAuth;
        }

        public void setMPackAuth(int MPackAuth) {
            this.MPackAuth = MPackAuth;
        }

        public int getLocalAddImg() {
            return localAddImg;
        }

        public void setLocalAddImg(int localAddImg) {
            this.localAddImg = localAddImg;
        }

        public void setFamilyNo(int familyNo) {
            this.familyNo = familyNo;
        }

        public int getFamilyNo() {
            return familyNo;
        }

        public void setMemberNo(int memberNo) {
            this.memberNo = memberNo;
        }

        public int getMemberNo() {
            return memberNo;
        }

        public void setFormationStatus(int formationStatus) {
            this.formationStatus = formationStatus;
        }

        public int getFormationStatus() {
            return formationStatus;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setFamilyRelaion(int familyRelaion) {
            this.familyRelaion = familyRelaion;
        }

        public int getFamilyRelaion() {
            return familyRelaion;
        }

        public void setViewFamilyRelaion(String viewFamilyRelaion) {
            this.viewFamilyRelaion = viewFamilyRelaion;
        }

        public String getViewFamilyRelaion() {
            return viewFamilyRelaion;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public void setExamState(int examState) {
            this.examState = examState;
        }

        public int getExamState() {
            return examState;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getSortNo() {
            return sortNo;
        }
    }

    /**
     * Element type of welfardInfoList; each entry carries three int ids and a start and end value.
     */
    public static class WelfardInfoListBean implements Serializable{

        private int welfareRecNo;
        private int buyPackStockNo;
        private int welfareProdNo;
        /**
         * startTime and endTime are longs; nothing here checks that startTime is at or before
         * endTime, and both are 0 when unset.
         */
        private long startTime;
        private long endTime;

        public int getWelfareRecNo() {
            return welfareRecNo;
        }

        public void setWelfareRecNo(int welfareRecNo) {
            this.welfareRecNo = welfareRecNo;
        }

        public int getBuyPackStockNo() {
            return buyPackStockNo;
        }

        public void setBuyPackStockNo(int buyPackStockNo) {
            this.buyPackStockNo = buyPackStockNo;
        }

        public int getWelfareProdNo() {
            return welfareProdNo;
        }

        public void setWelfareProdNo(int welfareProdNo) {
            this.welfareProdNo = welfareProdNo;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * Type of the single packageInfo field; it holds an id, title texts, an image URL and an
     * amount.
     */
    public static class PackageInfoBean implements Serializable{

        private int packageNo;
        private String title;
        private String subTitle;
        private String imgUrl;
        /**
         * A double, so a decimal amount such as 0.1 is stored as the nearest binary value and
         * printing it directly can show extra digits.
         */
        private double payMoney;

        public int getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(int packageNo) {
            this.packageNo = packageNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }
    }

}
