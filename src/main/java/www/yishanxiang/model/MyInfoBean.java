/*
 * Holds a user profile snapshot: int flags, counts, amounts, expiry timestamps, image links and
 * two nested lists, one of member entries and one of product entries. The outer object and both
 * static nested classes are plain Serializable holders whose fields mirror the keys of the sample
 * objects in their comments. The only logic is in MemberListBean.getViewFamilyRelaion, which
 * rewrites the value on read. None declares a serialVersionUID, so each gets a computed one; most
 * member changes alter it, and instances serialized before such a change can then no longer be
 * read.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * Fields beyond the sample (isHasFamily, isFamilyManger, the three end dates, awardMoney,
 * popupImgUrl3X and scholarshipFlag) are held the same way and default to 0 or null when never
 * set.
 */
public class MyInfoBean implements Serializable {

    /**
     * isAuthFamily : 0
     * userImg :
     * accountTel :
     * nickName :
     * followNum : 0
     * fansNum : 0
     * isAuth : 0
     * isAngel : 0
     * isAgent : 0
     * isCustom : 0
     * isGeneral : 0
     * isMember : 0
     * isSPackAuth : 0
     * isMPackAuth : 0
     * pointMoney : 0
     * cardNum : 0
     * diamondNum : 0
     * memberList : [{"accountTel":"","isAuth":1,"idCardNo":"","isAgent":1,"isAngel":0,"isCustom":0,"isMember":0,"SPackAuth":1,"MPackAuth":1,"viewFamilyRelaion":"","isOwn":1,"userNo":0,"userImg":"","memberNo":0,"userName":"","familyRelaion":"","fitType":0,"memberTel":"","examNum":0,"familyExamNum":0,"sort":0,"formationStatus":0,"localAddImg":0,"familyNo":0}]
     * productList : [{"type":0,"title":"","descript":"","isAuth":1,"endDate":0}]
     */

    private int isAuthFamily;
    /**
     * Strings here default to null, not the empty text the sample shows, until a setter runs.
     */
    private String userImg;
    private String accountTel;
    private String nickName;
    private int followNum;
    private int fansNum;
    /**
     * The is-prefixed flags are ints, not booleans, so any value a caller stores is kept as is;
     * the sample shows 0 for each.
     */
    private int isAuth;
    private int isAngel;
    private int isAgent;
    private int isCustom;
    private int isGeneral;
    private int isMember;
    /**
     * The outer SPack/MPack flags use the is prefix, while MemberListBean's matching keys are
     * SPackAuth and MPackAuth without it.
     */
    private int isSPackAuth;
    private int isMPackAuth;
    private int isHasFamily;
    private int isFamilyManger;
    /**
     * Held as a double although the sample shows 0, so fractional amounts survive; cardNum and
     * diamondNum below are doubles as well.
     */
    private double pointMoney;
    private double cardNum;
    private double diamondNum;
    /**
     * A primitive long, so an unset value reads as 0 rather than null, unlike ProductList.endDate.
     */
    private long expirationDate;
    /**
     * The capitalised field name gives the accessor pair getSPackEndDate/setSPackEndDate;
     * MPackEndDate follows the same pattern.
     */
    private long SPackEndDate;
    private long MPackEndDate;
    /**
     * A String, unlike the double amounts above, so it is returned exactly as stored and any
     * arithmetic needs parsing by the caller.
     */
    private String awardMoney;
    private String popupImgUrl3X;
    private int scholarshipFlag;
    /**
     * Both lists are null until set, so callers iterating them must check for null first.
     */
    private List<MemberListBean> memberList;
    private List<ProductList> productList;

    public int getIsAuthFamily() {
        return isAuthFamily;
    }

    public void setIsAuthFamily(int isAuthFamily) {
        this.isAuthFamily = isAuthFamily;
    }

    public int getScholarshipFlag() {
        return scholarshipFlag;
    }

    public void setScholarshipFlag(int scholarshipFlag) {
        this.scholarshipFlag = scholarshipFlag;
    }

    /**
     * Returned as stored; no URL checking happens here.
     */
    public String getPopupImgUrl3X() {
        return popupImgUrl3X;
    }

    public void setPopupImgUrl3X(String popupImgUrl3X) {
        this.popupImgUrl3X = popupImgUrl3X;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public long getSPackEndDate() {
        return SPackEndDate;
    }

    public void setSPackEndDate(long SPackEndDate) {
        this.SPackEndDate = SPackEndDate;
    }

    public long getMPackEndDate() {
        return MPackEndDate;
    }

    public void setMPackEndDate(long MPackEndDate) {
        this.MPackEndDate = MPackEndDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getAccountTel() {
        return accountTel;
    }

    public void setAccountTel(String accountTel) {
        this.accountTel = accountTel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsAngel() {
        return isAngel;
    }

    public void setIsAngel(int isAngel) {
        this.isAngel = isAngel;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public int getIsGeneral() {
        return isGeneral;
    }

    public void setIsGeneral(int isGeneral) {
        this.isGeneral = isGeneral;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public int getIsSPackAuth() {
        return isSPackAuth;
    }

    public void setIsSPackAuth(int isSPackAuth) {
        this.isSPackAuth = isSPackAuth;
    }

    public int getIsMPackAuth() {
        return isMPackAuth;
    }

    public void setIsMPackAuth(int isMPackAuth) {
        this.isMPackAuth = isMPackAuth;
    }

    public double getPointMoney() {
        return pointMoney;
    }

    public void setPointMoney(double pointMoney) {
        this.pointMoney = pointMoney;
    }

    public double getCardNum() {
        return cardNum;
    }

    public void setCardNum(double cardNum) {
        this.cardNum = cardNum;
    }

    public double getDiamondNum() {
        return diamondNum;
    }

    public void setDiamondNum(double diamondNum) {
        this.diamondNum = diamondNum;
    }

    /**
     * As with getProductList, the caller receives the stored list, not a copy.
     */
    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * Static nested, so instances carry no reference to an enclosing MyInfoBean and serialize on
     * their own; each one is an element of memberList.
     */
    public static class MemberListBean implements Serializable{
        /**
         * accountTel :
         * isAuth : 1
         * idCardNo :
         * isAgent : 1
         * isAngel : 0
         * isCustom : 0
         * isMember : 0
         * SPackAuth : 1
         * MPackAuth : 1
         * viewFamilyRelaion :
         * isOwn : 1
         * userNo : 0
         * userImg :
         * memberNo : 0
         * userName :
         * familyRelaion :
         * fitType : 0
         * memberTel :
         * examNum : 0
         * familyExamNum : 0
         * sort : 0
         * formationStatus : 0
         * localAddImg : 0
         * familyNo : 0
         */

        private String accountTel;
        private int isAuth;
        private String idCardNo;
        private int isAgent;
        private int isAngel;
        private int isCustom;
        private int isMember;
        /**
         * Named without the is prefix, so its accessors are getSPackAuth/setSPackAuth.
         */
        private int SPackAuth;
        private int MPackAuth;
        /**
         * Read through getViewFamilyRelaion, which may overwrite it; familyRelaion below has a
         * plain getter with no such rewrite.
         */
        private String viewFamilyRelaion;
        /**
         * An int flag with no range check; the sample shows 1.
         */
        private int isOwn;
        /**
         * Numeric ids default to 0 when never set, so 0 cannot be told apart from a missing id
         * here.
         */
        private int userNo;
        private String userImg;
        private int memberNo;
        private String userName;
        private String familyRelaion;
        private int fitType;
        private String memberTel;
        private int examNum;
        private int familyExamNum;
        private int sort;
        private int formationStatus;
        /**
         * An int, not a boolean; the sample shows 0.
         */
        private int localAddImg;
        private int familyNo;

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(int isAgent) {
            this.isAgent = isAgent;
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

        public String getViewFamilyRelaion() {
            // Turns the text "0" into an empty string and stores it back, so the first call
            // changes the field for later reads and for serialization. For example, "0" becomes
            // "", "1" stays "1", and null is returned as null because the null check comes first
            // and equals is never called on it.
            if (viewFamilyRelaion != null && viewFamilyRelaion.equals("0")) {
                viewFamilyRelaion = "";
            }
            // Returns the possibly rewritten field, so setViewFamilyRelaion("0") followed by this
            // getter yields "".
            return viewFamilyRelaion;
        }

        /**
         * Stores the value unchanged; the "0" rewrite happens only on read.
         */
        public void setViewFamilyRelaion(String viewFamilyRelaion) {
            this.viewFamilyRelaion = viewFamilyRelaion;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        public int getFormationStatus() {
            return formationStatus;
        }

        public void setFormationStatus(int formationStatus) {
            this.formationStatus = formationStatus;
        }

        public int getFamilyNo() {
            return familyNo;
        }

        public void setFamilyNo(int familyNo) {
            this.familyNo = familyNo;
        }

        public int getLocalAddImg() {
            return localAddImg;
        }

        public void setLocalAddImg(int localAddImg) {
            this.localAddImg = localAddImg;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public int getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(int memberNo) {
            this.memberNo = memberNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getFamilyRelaion() {
            return familyRelaion;
        }

        public void setFamilyRelaion(String familyRelaion) {
            this.familyRelaion = familyRelaion;
        }

        public int getFitType() {
            return fitType;
        }

        public void setFitType(int fitType) {
            this.fitType = fitType;
        }

        public String getMemberTel() {
            return memberTel;
        }

        public void setMemberTel(String memberTel) {
            this.memberTel = memberTel;
        }

        public int getExamNum() {
            return examNum;
        }

        public void setExamNum(int examNum) {
            this.examNum = examNum;
        }

        public int getFamilyExamNum() {
            return familyExamNum;
        }

        public void setFamilyExamNum(int familyExamNum) {
            this.familyExamNum = familyExamNum;
        }

        /**
         * Returns the stored int as is; this class applies no ordering to memberList.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }


    }

    /**
     * A static nested holder for one product entry, one per element of productList.
     */
    public static class ProductList implements Serializable{
        /**
         * type : 0
         * title :
         * descript :
         * isAuth : 1
         * endDate : 0
         */

        private int type;
        /**
         * title and descript default to null until set.
         */
        private String title;
        private String descript;
        private int isAuth;
        /**
         * A boxed Long, so it is null when never set; unboxing getEndDate() into a long then
         * throws NullPointerException, so callers must check for null first.
         */
        private Long endDate;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getDescript() {
            return descript;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getIsAuth() {
            return isAuth;
        }

        /**
         * Accepts null, which clears the end date.
         */
        public void setEndDate(Long endDate) {
            this.endDate = endDate;
        }

        public Long getEndDate() {
            return endDate;
        }

    }
}
