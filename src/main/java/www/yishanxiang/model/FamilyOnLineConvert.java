/*
 * Serializable holder for a family online course offer, with the same top-level fields as the
 * offline holder: age limits, flags, course number and type, title, price, text and two lists. Its
 * nested member and class types differ from the offline ones. Members also carry a phone, a study
 * count and an ID number. Classes carry a study class number, a teacher and a lesson count instead
 * of an address and time window. Every accessor only stores or returns a field, so no value is
 * checked or defaulted.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the serialization runtime computes one from the class layout,
 * so changing fields breaks reading data serialized earlier.
 */
public class FamilyOnLineConvert implements Serializable {

    private int ageLimit;
    private int ageLeavel;
    private String idCardNo;
    /**
     * isFamilyManger and isAwardPay are plain int flags that default to 0.
     */
    private int isFamilyManger;
    private int isAwardPay;
    private int courseNo;
    private int courseType;
    private String title;
    /**
     * A double amount, so decimal values are approximate, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double payMoney;
    private String document;
    /**
     * Resolves to this file's nested ClassesListBean, a different class from
     * FamilyOfflineConvert.ClassesListBean, so lists cannot be handed between the two holders
     * without copying fields.
     */
    private List<ClassesListBean> classesList;
    /**
     * Element type is FamilyMemberListBean, not the nested MemberListBean below. The setter keeps
     * the caller's list reference without copying it.
     */
    private List<FamilyMemberListBean> memberList;

    public int getIsFamilyManger() {
        return isFamilyManger;
    }

    public void setIsFamilyManger(int isFamilyManger) {
        this.isFamilyManger = isFamilyManger;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public int getAgeLeavel() {
        return ageLeavel;
    }

    public void setAgeLeavel(int ageLeavel) {
        this.ageLeavel = ageLeavel;
    }

    public int getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(int courseNo) {
        this.courseNo = courseNo;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getIsAwardPay() {
        return isAwardPay;
    }

    public void setIsAwardPay(int isAwardPay) {
        this.isAwardPay = isAwardPay;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public List<ClassesListBean> getClassesList() {
        return classesList;
    }

    public void setClassesList(List<ClassesListBean> classesList) {
        this.classesList = classesList;
    }

    public List<FamilyMemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<FamilyMemberListBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * One member's data. Compared with the offline member shape, it adds accountTel, studyNum and
     * its own idCardNo.
     */
    public static class MemberListBean implements Serializable {
        private int familyNo;
        private int memberNo;
        private int userNo;
        private String userName;
        private String userImg;
        private int familyRelaion;
        private String viewFamilyRelaion;
        private String accountTel;
        private int isOwn;
        private int examState;
        private int sortNo;
        /**
         * Defaults to 0 when unset.
         */
        private int studyNum;
        /**
         * A per-member ID number, separate from the outer idCardNo; nothing here links or compares
         * the two.
         */
        private String idCardNo;

        public int getFamilyNo() {
            return familyNo;
        }

        public void setFamilyNo(int familyNo) {
            this.familyNo = familyNo;
        }

        public int getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(int memberNo) {
            this.memberNo = memberNo;
        }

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

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public int getFamilyRelaion() {
            return familyRelaion;
        }

        public void setFamilyRelaion(int familyRelaion) {
            this.familyRelaion = familyRelaion;
        }

        public String getViewFamilyRelaion() {
            return viewFamilyRelaion;
        }

        public void setViewFamilyRelaion(String viewFamilyRelaion) {
            this.viewFamilyRelaion = viewFamilyRelaion;
        }

        public int getIsOwn() {
            return isOwn;
        }

        public void setIsOwn(int isOwn) {
            this.isOwn = isOwn;
        }

        public int getExamState() {
            return examState;
        }

        public void setExamState(int examState) {
            this.examState = examState;
        }

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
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
    }

    /**
     * One class option, identified by studyClassNo. It has no address, end time or firstMoney,
     * unlike the offline class shape.
     */
    public static class ClassesListBean implements Serializable{
        private int courseNo;
        private int studyClassNo;
        private String className;
        private double payMoney;
        private String beginTime;
        private String teacherName;
        /**
         * totalLesson and planNum are Strings. Integer.parseInt on either throws
         * NumberFormatException for null or non-digit text.
         */
        private String totalLesson;
        private String planNum;
        private int overNum;

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getTotalLesson() {
            return totalLesson;
        }

        public void setTotalLesson(String totalLesson) {
            this.totalLesson = totalLesson;
        }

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

        public int getStudyClassNo() {
            return studyClassNo;
        }

        public void setStudyClassNo(int studyClassNo) {
            this.studyClassNo = studyClassNo;
        }

        /**
         * Returns the raw field, so this may be null, unlike the offline class type, which swaps
         * null for an empty string.
         */
        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        /**
         * Double amount for this class, independent of the outer payMoney.
         */
        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getOverNum() {
            return overNum;
        }

        public void setOverNum(int overNum) {
            this.overNum = overNum;
        }
    }
}
