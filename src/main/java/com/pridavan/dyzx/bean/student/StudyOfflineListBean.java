/*
 * Holds a paged list response: code and msg beside a DataBean whose total is a String and whose
 * rows are ItemBean course entries. Each course entry carries a list of ClassBean schedules. Data
 * nests one way, from envelope to rows to schedules. The getters return the stored objects and
 * lists themselves, so edits through a returned list change the bean. Only
 * ClassBean.getRemainingSignedUserNum substitutes a default, turning null or empty into ""; every
 * other getter may return null.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import java.util.List;

/**
 * getData() returns null until setData runs. code, being an int, reads 0 when unset.
 */
public class StudyOfflineListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total is text and is not tied to rows: nothing here keeps it equal to rows.size(). rows may
     * be null rather than empty when never set.
     */
    public static class DataBean {

        private String total;
        private List<ItemBean> rows;

        public String getTotal() {
            return total;
        }

        public List<ItemBean> getRows() {
            return rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setRows(List<ItemBean> rows) {
            this.rows = rows;
        }
    }

    /**
     * One course in the list. totalSourseScheduleNums is a separately stored count, not computed
     * from businessCourseSchedules.
     */
    public static class ItemBean {

        private String isVipCourse;
        private String listCoverImg;
        private String courseName;
        private String teachers;
        private String totalSourseScheduleNums;
        private String totalStudentNums;
        private String courseId;
        private List<ClassBean> businessCourseSchedules;

        public String getIsVipCourse() {
            return isVipCourse;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getTeachers() {
            return teachers;
        }

        public String getTotalSourseScheduleNums() {
            return totalSourseScheduleNums;
        }

        public String getTotalStudentNums() {
            return totalStudentNums;
        }

        public String getCourseId() {
            return courseId;
        }

        /**
         * Returns the stored list itself, possibly null. Callers share it with this bean, so
         * adding or removing entries through it changes this ItemBean.
         */
        public List<ClassBean> getBusinessCourseSchedules() {
            return businessCourseSchedules;
        }

        public void setIsVipCourse(String isVipCourse) {
            this.isVipCourse = isVipCourse;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setTeachers(String teachers) {
            this.teachers = teachers;
        }

        public void setTotalSourseScheduleNums(String totalSourseScheduleNums) {
            this.totalSourseScheduleNums = totalSourseScheduleNums;
        }

        public void setTotalStudentNums(String totalStudentNums) {
            this.totalStudentNums = totalStudentNums;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setBusinessCourseSchedules(List<ClassBean> businessCourseSchedules) {
            this.businessCourseSchedules = businessCourseSchedules;
        }

    }
    /**
     * One schedule under a course. expectUserNum, alreadySignedUserNum and remainingSignedUserNum
     * are each stored separately as text; nothing here derives one from the others.
     */
    public static class ClassBean {

        private String expectUserNum;
        private String classAddress;
        private String scheduleNum;
        private String alreadySignedUserNum;
        private String classStartWeek;
        private String classArea;
        private String id;
        private String classStartTime;
        private String isAlreadySigned;
        private String remainingSignedUserNum;
        private String classStartDate;

        public String getExpectUserNum() {
            return expectUserNum;
        }

        public String getClassAddress() {
            return classAddress;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public String getAlreadySignedUserNum() {
            return alreadySignedUserNum;
        }

        public String getClassStartWeek() {
            return classStartWeek;
        }

        public String getClassArea() {
            return classArea;
        }

        public String getId() {
            return id;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        /**
         * Raw value with no default, so null comes back when unset.
         */
        public String getIsAlreadySigned() {
            return isAlreadySigned;
        }

        public String getRemainingSignedUserNum() {
            // Null or empty both give "", so callers always receive non-null text.
            // StudyOfflineClassBean.DataBean returns "0" for the same field, so here an empty
            // check, not a numeric one, is what detects a missing count.
            if (TextUtils.isEmpty(remainingSignedUserNum)){
                return "";
            }else {
                return remainingSignedUserNum;
            }
        }

        public String getClassStartDate() {
            return classStartDate;
        }

        public void setExpectUserNum(String expectUserNum) {
            this.expectUserNum = expectUserNum;
        }

        public void setClassAddress(String classAddress) {
            this.classAddress = classAddress;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }

        public void setAlreadySignedUserNum(String alreadySignedUserNum) {
            this.alreadySignedUserNum = alreadySignedUserNum;
        }

        public void setClassStartWeek(String classStartWeek) {
            this.classStartWeek = classStartWeek;
        }

        public void setClassArea(String classArea) {
            this.classArea = classArea;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setIsAlreadySigned(String isAlreadySigned) {
            this.isAlreadySigned = isAlreadySigned;
        }

        public void setRemainingSignedUserNum(String remainingSignedUserNum) {
            this.remainingSignedUserNum = remainingSignedUserNum;
        }

        public void setClassStartDate(String classStartDate) {
            this.classStartDate = classStartDate;
        }
    }

}
