/*
 * Groups account flags stored as ints, a user name and number, an award amount and four lists into
 * one serializable holder. BuyPackageListBean and PackProduceList are static nested classes here,
 * and BuyPackageListBean in turn holds two lists of the nested StudyPlanListBean, giving a nesting
 * of holder, bought package, then study plan entries. FamilyMemberListBean is a separate top-level
 * class in the same package. Every member is a plain getter or setter that stores or returns the
 * value without checking or copying it, and unset fields keep Java defaults: 0 for numbers, null
 * for strings and lists.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class FamilyHome implements Serializable {

    /**
     * These six flags are held as ints, not booleans, with no range check; any that is never set
     * reads 0.
     */
    private int isAuth;
    private int isAgreeAuth;
    private int isHasFamily;
    /**
     * Spelled isFamilyManger, and its accessors keep that spelling, so property-name mapping must
     * match it as written.
     */
    private int isFamilyManger;
    private int isAuthFamily;
    private int isTest;
    /**
     * A double stored as given; no rounding or currency formatting is applied in this class.
     */
    private double awardMoney;
    private String userName;
    /**
     * Independent of BuyPackageListBean.userNo; nothing here requires the two to match.
     */
    private int userNo;

    public int getUserNo() {
        return userNo;
    }

    public void setUserNo(int userNo) {
        this.userNo = userNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(double awardMoney) {
        this.awardMoney = awardMoney;
    }

    /**
     * All four lists start null, not empty, so code that loops over a getter result needs a null
     * check when the list may not have been assigned.
     */
    private List<CustomTelList> customTelList;
    private List<FamilyMemberListBean> familyMemberList;
    private List<BuyPackageListBean> buyPackageList;
    private List<PackProduceList> packProduceList;

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsAgreeAuth() {
        return isAgreeAuth;
    }

    public void setIsAgreeAuth(int isAgreeAuth) {
        this.isAgreeAuth = isAgreeAuth;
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

    public int getIsAuthFamily() {
        return isAuthFamily;
    }

    public void setIsAuthFamily(int isAuthFamily) {
        this.isAuthFamily = isAuthFamily;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public List<CustomTelList> getCustomTelList() {
        return customTelList;
    }

    public void setCustomTelList(List<CustomTelList> customTelList) {
        this.customTelList = customTelList;
    }

    public List<FamilyMemberListBean> getFamilyMemberList() {
        // Returns the live list; changes made through it are visible to every holder of this
        // FamilyHome.
        return familyMemberList;
    }

    public void setFamilyMemberList(List<FamilyMemberListBean> familyMemberList) {
        this.familyMemberList = familyMemberList;
    }

    public List<BuyPackageListBean> getBuyPackageList() {
        return buyPackageList;
    }

    public void setBuyPackageList(List<BuyPackageListBean> buyPackageList) {
        this.buyPackageList = buyPackageList;
    }

    public List<PackProduceList> getPackProduceList() {
        return packProduceList;
    }

    public void setPackProduceList(List<PackProduceList> packProduceList) {
        this.packProduceList = packProduceList;
    }

    /**
     * Static nested, so it can be created and serialized without an outer FamilyHome instance.
     */
    public static class BuyPackageListBean implements Serializable {

        private int packageNo;
        /**
         * agreementStatus, classState and packType are unchecked ints; a value never set reads 0.
         */
        private int agreementStatus;
        /**
         * Start and end times are kept as strings; nothing here parses or orders them, so an end
         * before a start is not detected.
         */
        private String startTime;
        private String endTime;
        private String agreementTitle;
        private String agreementDoc;
        private int classState;
        private int packType;
        private String packageTitle;
        private int userNo;
        private int buyCoursePackNo;
        /**
         * Both study lists use StudyPlanListBean as their element type, so an entry can be moved
         * between them without conversion; this class does not check which list an entry is placed
         * in or stop the same entry appearing in both.
         */
        private List<StudyPlanListBean> studyPlanList;
        private List<StudyPlanListBean> studyNotPlanList;

        public int getBuyCoursePackNo() {
            return buyCoursePackNo;
        }

        public void setBuyCoursePackNo(int buyCoursePackNo) {
            this.buyCoursePackNo = buyCoursePackNo;
        }

        public String getPackageTitle() {
            return packageTitle;
        }

        public void setPackageTitle(String packageTitle) {
            this.packageTitle = packageTitle;
        }

        public int getUserNo() {
            return userNo;
        }

        public void setUserNo(int userNo) {
            this.userNo = userNo;
        }

        public int getPackageNo() {
            return packageNo;
        }

        public void setPackageNo(int packageNo) {
            this.packageNo = packageNo;
        }

        public int getAgreementStatus() {
            return agreementStatus;
        }

        public void setAgreementStatus(int agreementStatus) {
            this.agreementStatus = agreementStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAgreementTitle() {
            return agreementTitle;
        }

        public void setAgreementTitle(String agreementTitle) {
            this.agreementTitle = agreementTitle;
        }

        public String getAgreementDoc() {
            return agreementDoc;
        }

        public void setAgreementDoc(String agreementDoc) {
            this.agreementDoc = agreementDoc;
        }

        public int getClassState() {
            return classState;
        }

        public void setClassState(int classState) {
            this.classState = classState;
        }

        public int getPackType() {
            return packType;
        }

        public void setPackType(int packType) {
            this.packType = packType;
        }

        public List<StudyPlanListBean> getStudyPlanList() {
            return studyPlanList;
        }

        public void setStudyPlanList(List<StudyPlanListBean> studyPlanList) {
            this.studyPlanList = studyPlanList;
        }

        public List<StudyPlanListBean> getStudyNotPlanList() {
            return studyNotPlanList;
        }

        public void setStudyNotPlanList(List<StudyPlanListBean> studyNotPlanList) {
            this.studyNotPlanList = studyNotPlanList;
        }


    }

    /**
     * Static nested entry type for packProduceList; its packageNo and packType are separate from
     * the same-named fields of BuyPackageListBean and are not cross-checked.
     */
    public static class PackProduceList implements Serializable {

        private String title;
        private String imgUrl;
        private int packType;
        /**
         * Stored as given with no range check; reads 0 when unset.
         */
        private int effectiveOften;
        private int packageNo;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getPackType() {
            return packType;
        }

        public void setPackType(int packType) {
            this.packType = packType;
        }

        public int getEffectiveOften() {
            return effectiveOften;
        }

        public void setEffectiveOften(int effectiveOften) {
            this.effectiveOften = effectiveOften;
        }
    }

    /**
     * Static, so BuyPackageListBean can hold it without a FamilyHome instance; it is the element
     * type of both studyPlanList and studyNotPlanList.
     */
    public static class StudyPlanListBean implements Serializable {

        private int courseNo;
        private String title;
        private int courseType;
        /**
         * A string kept beside the int courseType; neither setter updates the other, so the two
         * can disagree.
         */
        private String viewCourseType;
        /**
         * isStudy and planNum are ints with no range check; unset they read 0.
         */
        private int isStudy;
        private String startTime;
        private String endTime;
        private int planNum;
        /**
         * validateRemark and subTitle may be null; their getters return them without substituting
         * a default, unlike some getters in FamilyMemberListBean.
         */
        private String validateRemark;
        private String subTitle;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getValidateRemark() {
            return validateRemark;
        }

        public void setValidateRemark(String validateRemark) {
            this.validateRemark = validateRemark;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public int getCourseType() {
            return courseType;
        }

        public void setViewCourseType(String viewCourseType) {
            this.viewCourseType = viewCourseType;
        }

        public String getViewCourseType() {
            return viewCourseType;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setPlanNum(int planNum) {
            this.planNum = planNum;
        }

        public int getPlanNum() {
            return planNum;
        }

        public void setIsStudy(int isStudy) {
            this.isStudy = isStudy;
        }

        public int getIsStudy() {
            return isStudy;
        }
    }
}
