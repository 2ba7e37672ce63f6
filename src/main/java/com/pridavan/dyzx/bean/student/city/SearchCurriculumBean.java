/*
 * Defines a nested data holder for a curriculum search result. The outer bean carries a DataBean,
 * which pairs an int total with a list of RowsBean items, each a flat set of course fields. Every
 * accessor reads or writes its field directly, with no defaults, conversion or validation. Unset
 * strings and lists therefore read back as null, and unset numbers as 0.
 */
package com.pridavan.dyzx.bean.student.city;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

/**
 * Adds only the data payload on top of BaseBean. Reading a row means calling getData() and then
 * getRows(), and either call returns null if its value was never set.
 */
public class SearchCurriculumBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total and rows are set separately, and nothing here keeps total equal to rows.size(). A list
     * holding 10 rows may report a total of 57, so render from rows and treat total only as a
     * count.
     */
    public static class DataBean {

        private int total;
        /**
         * The getter hands back the stored list itself, so adding or removing through it changes
         * this bean's contents.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Mixes numeric and text fields. Flags and counts such as isVip, isFree, studentNums and
         * chapterNums are ints, while scheduleNum, chapterId and courseScheduleId are Strings, so
         * compare each one using its own type.
         */
        public static class RowsBean {

            /**
             * Accessors and fields are interleaved in this class. Java ignores declaration order,
             * so a field declared after its getter behaves the same.
             */
            public String getLearnStatus() {
                return learnStatus;
            }

            public String getTeacherNames() {
                return teacherNames;
            }

            private String learnStatus;
            private String listCoverImg;
            private int courseType;
            private String createTime;
            private String scheduleNum;
            private int scheduleStatus;
            private String labelName;
            private String chapterId;
            private String courseScheduleId;
            private int chapterNums;
            private int isVip;
            private int isFree;
            private int studentNums;
            private String teacherNames;
            /**
             * Held as a String, while firstTrainingPrice and secondTrainingPrice below are
             * doubles. A caller showing all three must handle them differently, and this one reads
             * back null when never set.
             */
            private String firstTrainingApplePrice;

            public String getFirstTrainingApplePrice() {
                return firstTrainingApplePrice;
            }

            public void setFirstTrainingApplePrice(String firstTrainingApplePrice) {
                this.firstTrainingApplePrice = firstTrainingApplePrice;
            }

            public double getSecondTrainingPrice() {
                return secondTrainingPrice;
            }

            public void setSecondTrainingPrice(double secondTrainingPrice) {
                this.secondTrainingPrice = secondTrainingPrice;
            }

            public double getFirstTrainingPrice() {
                return firstTrainingPrice;
            }

            public void setFirstTrainingPrice(double firstTrainingPrice) {
                this.firstTrainingPrice = firstTrainingPrice;
            }

            public int getStudentNums() {
                return studentNums;
            }

            public void setStudentNums(int studentNums) {
                this.studentNums = studentNums;
            }

            /**
             * As primitives, these two read back 0.0 when never set, so their getters cannot tell
             * a zero price from an absent one.
             */
            private double firstTrainingPrice;
            private double secondTrainingPrice;
            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public void setTeacherNames(String teacherNames) {
                this.teacherNames = teacherNames;
            }

            public void setLearnStatus(String learnStatus) {
                this.learnStatus = learnStatus;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }


            public String getScheduleNum() {
                return scheduleNum;
            }

            public void setScheduleNum(String scheduleNum) {
                this.scheduleNum = scheduleNum;
            }

            public int getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(int scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getChapterId() {
                return chapterId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public String getCourseScheduleId() {
                return courseScheduleId;
            }

            public void setCourseScheduleId(String courseScheduleId) {
                this.courseScheduleId = courseScheduleId;
            }

            public int getChapterNums() {
                return chapterNums;
            }

            public void setChapterNums(int chapterNums) {
                this.chapterNums = chapterNums;
            }
        }
    }
}
