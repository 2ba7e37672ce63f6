/*
 * Serializable holder for a family offline course offer: course number, type, title, price, age
 * limits and a text block at the top level, plus a list of class options and a list of family
 * members. The accessors only read and write fields, with no checks, so whatever a caller sets is
 * what later callers read. Two static nested types give per-member and per-class shapes.
 * getClassName is the only accessor with logic: it turns a null name into an empty string.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 * Adding, removing or retyping a field changes that value, and bytes written before the change
 * will no longer deserialize.
 */
public class FamilyOfflineConvert implements Serializable {

    /**
     * ageLimit and ageLeavel are ints that default to 0 when never set, so a 0 here cannot be told
     * apart from a missing value.
     */
    private int ageLimit;
    private int ageLeavel;
    /**
     * Stays null unless set; the getter returns it as stored.
     */
    private String idCardNo;
    /**
     * isFamilyManger and isAwardPay are int flags, not booleans. Any int is accepted, and 0 is the
     * default.
     */
    private int isFamilyManger;
    private int isAwardPay;
    private int courseNo;
    private int courseType;
    private String title;
    /**
     * A binary double: amounts such as 0.1 + 0.2 come out as 0.30000000000000004, so round any
     * value that is summed or shown.
     */
    private double payMoney;
    private String document;
    /**
     * Null until set. The setter stores the caller's list reference as is, so later changes to
     * that list show through this object.
     */
    private List<ClassesListBean> classesList;
    /**
     * Its element type is FamilyMemberListBean, a separate type from the nested MemberListBean
     * declared below.
     */
    private List<FamilyMemberListBean> memberList;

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

    public int getIsFamilyManger() {
        return isFamilyManger;
    }

    public void setIsFamilyManger(int isFamilyManger) {
        this.isFamilyManger = isFamilyManger;
    }

    public int getIsAwardPay() {
        return isAwardPay;
    }

    public void setIsAwardPay(int isAwardPay) {
        this.isAwardPay = isAwardPay;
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

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    /**
     * Returns the stored reference itself, so the caller can change this object's list through it;
     * null if never set.
     */
    public List<ClassesListBean> getClassesList() {
        return classesList;
    }

    public void setClassesList(List<ClassesListBean> classesList) {
        this.classesList = classesList;
    }

    /**
     * Returns the stored list or null; no empty-list default is supplied.
     */
    public List<FamilyMemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<FamilyMemberListBean> memberList) {
        this.memberList = memberList;
    }

    /**
     * Holds one family member's numbers, display data and int flags. The relation is kept twice,
     * as the int familyRelaion and the string viewFamilyRelaion, and nothing here keeps the two
     * consistent.
     */
    public static class MemberListBean implements Serializable{
        private int familyNo;
        private int memberNo;
        private int userNo;
        private String userName;
        private String userImg;
        private int familyRelaion;
        private String viewFamilyRelaion;
        private int isOwn;
        private int examState;
        /**
         * Only stored; nothing in this class orders members by it.
         */
        private int sortNo;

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
    }

    /**
     * One class option within the offer, with its own payMoney and firstMoney doubles. Neither
     * amount is derived from the other or from the outer payMoney.
     */
    public static class ClassesListBean implements Serializable{
        private int courseNo;
        private int classesNo;
        private String className;
        /**
         * validataTime, beginTime and endTime are plain Strings with no parsing here, so comparing
         * them compares text, not instants.
         */
        private String validataTime;
        private String beginTime;
        private String endTime;
        private String address;
        /**
         * isUnionPay is an int flag; overNum is an int count that defaults to 0 when absent.
         */
        private int isUnionPay;
        private int overNum;
        private double payMoney;
        /**
         * planNum is a String while overNum is an int, so numeric use of planNum needs parsing
         * first.
         */
        private String planNum;
        private double firstMoney;

        public double getFirstMoney() {
            return firstMoney;
        }

        public void setFirstMoney(double firstMoney) {
            this.firstMoney = firstMoney;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(int courseNo) {
            this.courseNo = courseNo;
        }

        public int getClassesNo() {
            return classesNo;
        }

        public void setClassesNo(int classesNo) {
            this.classesNo = classesNo;
        }

        /**
         * Never returns null. A null name is replaced by an empty string and written back into the
         * field, so the field is non-null from then on.
         */
        public String getClassName() {
            // For example, after setClassName(null), the first getClassName() returns "" and
            // stores it. Any later serialization of this object then carries "" instead of null.
            if(className == null){
                className = "";
            }
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getValidataTime() {
            return validataTime;
        }

        public void setValidataTime(String validataTime) {
            this.validataTime = validataTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getIsUnionPay() {
            return isUnionPay;
        }

        public void setIsUnionPay(int isUnionPay) {
            this.isUnionPay = isUnionPay;
        }

        public int getOverNum() {
            return overNum;
        }

        public void setOverNum(int overNum) {
            this.overNum = overNum;
        }
    }
}
