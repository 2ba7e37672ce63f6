/*
 * Models a response that carries a status code, a message and one DataBean describing a rights
 * entry with the courses and schedules that can be chosen under it. ScheduleBean is used in two
 * places: directly in DataBean's scheduleList, and inside each CourseBean's own scheduleList. The
 * same schedule shape is therefore read whether a schedule is listed on its own or under a course.
 * All members are plain accessors that store and return fields unchanged, with no defaults
 * applied. The class does not extend BaseBean, declares code and msg itself, and does not
 * implement Serializable.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

/**
 * 课程选课表和课程选课日程表的Bean类
 */
public class SelectCourseAndScheduleBean{

    /**
     * Primitive int, so a missing code reads as 0; the class gives no meaning to particular
     * values.
     */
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

    public static class DataBean {

        /**
         * Primitive int that defaults to 0; the rule it encodes is read by callers, not here.
         */
        private int chooseRule;
        private String rightsId;
        private String rightsTitle;
        private String rightsName;
        /**
         * Either list may be null if never set, and the getters hand back the stored lists without
         * copying.
         */
        private List<CourseBean> courseList;
        private List<ScheduleBean> scheduleList;

        public int getChooseRule() {
            return chooseRule;
        }

        public List<CourseBean> getCourseList() {
            return courseList;
        }

        public String getRightsId() {
            return rightsId;
        }

        public String getRightsName() {
            return rightsName;
        }

        public String getRightsTitle() {
            return rightsTitle;
        }

        public List<ScheduleBean> getScheduleList() {
            return scheduleList;
        }

        public void setChooseRule(int chooseRule) {
            this.chooseRule = chooseRule;
        }

        public void setCourseList(List<CourseBean> courseList) {
            this.courseList = courseList;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public void setRightsTitle(String rightsTitle) {
            this.rightsTitle = rightsTitle;
        }

        public void setScheduleList(List<ScheduleBean> scheduleList) {
            this.scheduleList = scheduleList;
        }
    }

    public static class CourseBean {

        private int courseType;
        private String courseName;
        private String cornerMark;
        private String listCoverImg;
        private String courseId;
        private String courseTag;
        /**
         * Integer, so it can be null as well as hold a value; callers must check for null before
         * unboxing it.
         */
        private Integer hasSelectedInitial;
        /**
         * Holds the schedules under this course, using the same ScheduleBean type as DataBean's
         * top-level list.
         */
        private List<ScheduleBean> scheduleList;

        public String getCornerMark() {
            return cornerMark;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTag() {
            return courseTag;
        }

        public int getCourseType() {
            return courseType;
        }

        public Integer getHasSelectedInitial() {
            return hasSelectedInitial;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public List<ScheduleBean> getScheduleList() {
            return scheduleList;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseTag(String courseTag) {
            this.courseTag = courseTag;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setHasSelectedInitial(Integer hasSelectedInitial) {
            this.hasSelectedInitial = hasSelectedInitial;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setScheduleList(List<ScheduleBean> scheduleList) {
            this.scheduleList = scheduleList;
        }

    }

    /**
     * Its twelve fields match SellingSchedulesBean.ItemBean by name, but here canEnroll and
     * hasSigned are Integer rather than int. An absent value therefore stays null instead of
     * reading as 0, and code moving values between the two types must handle that null.
     */
    public static class ScheduleBean {

        /**
         * All four times are Strings whose format the class does not check.
         */
        private String orderEndTime;
        private String classEndTime;
        private String courseScheduleId;
        /**
         * The count and flag fields are wrappers. Comparing one to a number with == or passing it
         * to an int parameter unboxes it and throws NullPointerException when it is null.
         */
        private Integer canEnroll;
        private Integer remainNum;
        private String scheduleNum;
        private Integer alreadySignedUserNum;
        private String courseId;
        private String orderStartTime;
        private Integer hasSigned;
        private String classStartTime;
        private Integer expectUserNum;

        public Integer getAlreadySignedUserNum() {
            return alreadySignedUserNum;
        }

        public Integer getCanEnroll() {
            return canEnroll;
        }

        public String getClassEndTime() {
            return classEndTime;
        }

        public String getClassStartTime() {
            return classStartTime;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public Integer getExpectUserNum() {
            return expectUserNum;
        }

        public Integer getHasSigned() {
            return hasSigned;
        }

        public String getOrderEndTime() {
            return orderEndTime;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public Integer getRemainNum() {
            return remainNum;
        }

        public String getScheduleNum() {
            return scheduleNum;
        }

        public void setAlreadySignedUserNum(Integer alreadySignedUserNum) {
            this.alreadySignedUserNum = alreadySignedUserNum;
        }

        public void setCanEnroll(Integer canEnroll) {
            this.canEnroll = canEnroll;
        }

        public void setClassEndTime(String classEndTime) {
            this.classEndTime = classEndTime;
        }

        public void setClassStartTime(String classStartTime) {
            this.classStartTime = classStartTime;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public void setExpectUserNum(Integer expectUserNum) {
            this.expectUserNum = expectUserNum;
        }

        public void setHasSigned(Integer hasSigned) {
            this.hasSigned = hasSigned;
        }

        public void setOrderEndTime(String orderEndTime) {
            this.orderEndTime = orderEndTime;
        }

        public void setOrderStartTime(String orderStartTime) {
            this.orderStartTime = orderStartTime;
        }

        public void setRemainNum(Integer remainNum) {
            this.remainNum = remainNum;
        }

        public void setScheduleNum(String scheduleNum) {
            this.scheduleNum = scheduleNum;
        }
    }
}
