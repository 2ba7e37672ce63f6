/*
 * Holds a paged list response: an integer code, a message and a DataBean whose rows are ListBean
 * entries and whose total is kept as text. Every getter returns its field unchanged and every
 * setter assigns without checks, so absent values read as null, or as 0 for the int code.
 */
package com.pridavan.dyzx.bean.student.camp;

import java.util.List;

/**
 * Has the same code, data and msg layout as GoodParentsDetailBean but is declared on its own with
 * no shared base type, so a change to one does not carry over to the other.
 */
public class GoodParentsListBean {
    private int code;
    private DataBean data;
    private String msg;


    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One row of the list. Every getter returns the raw field, so a missing studyNumber reads null
     * here, while MemberRightsDetailsBean.getStudyNumber would give "0" for the same gap.
     */
    public static class ListBean {
        private String courseNumber;
        private String detailCover;
        private String id;
        private String introduceInfo;
        private String rightsCover;
        private String rightsName;
        private String rightsTitle;
        private String studentMemberRightsId;
        private String studyNumber;
        private String totalPrice;
        private String validEndTime;
        private String validTime;

        public String getCourseNumber() {
            return courseNumber;
        }

        public String getDetailCover() {
            return detailCover;
        }

        public String getId() {
            return id;
        }

        public String getIntroduceInfo() {
            return introduceInfo;
        }

        public String getRightsCover() {
            return rightsCover;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public String getStudentMemberRightsId() {
            return studentMemberRightsId;
        }

        public String getStudyNumber() {
            return studyNumber;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setCourseNumber(String courseNumber) {
            this.courseNumber = courseNumber;
        }

        public void setDetailCover(String detailCover) {
            this.detailCover = detailCover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntroduceInfo(String introduceInfo) {
            this.introduceInfo = introduceInfo;
        }

        public void setRightsCover(String rightsCover) {
            this.rightsCover = rightsCover;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setStudentMemberRightsId(String studentMemberRightsId) {
            this.studentMemberRightsId = studentMemberRightsId;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }

    public static class DataBean {
        /**
         * Null until set; getRows hands back this same list, so changes made through it show up in
         * the bean.
         */
        private List<ListBean> rows;
        /**
         * Kept as a String rather than a number, so comparing it with rows.size() needs parsing
         * first. The two are never checked against each other: total "25" alongside 10 rows is
         * stored as is.
         */
        private String total;

        public List<ListBean> getRows() {
            return rows;
        }

        public String getTotal() {
            return total;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
