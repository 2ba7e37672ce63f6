/*
 * Models a response made of a status code, a message and a list of schedule items. Each item
 * describes one course schedule with its order window, class times and enrolment counts. The class
 * does not extend BaseBean, is not Serializable, and every accessor stores or returns its field
 * unchanged. The item shape matches SelectCourseAndScheduleBean.ScheduleBean field for field,
 * except that canEnroll and hasSigned are primitive here.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

/**
 * 课程选课日程表的Bean类
 */
public class SellingSchedulesBean {

    private int code;
    private String msg;
    /**
     * Null if never set, and the getter returns the stored list itself rather than a copy.
     */
    private List<ItemBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ItemBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<ItemBean> data) {
        this.data = data;
    }

    public static class ItemBean {

        /**
         * Order and class times are kept as Strings, with no parsing and no check that a start
         * comes before its end.
         */
        private String orderEndTime;
        private String classEndTime;
        private String courseScheduleId;
        /**
         * Primitive int, so a value never set reads as 0 and cannot be told apart from an explicit
         * 0; the same holds for hasSigned.
         */
        private int canEnroll;
        /**
         * remainNum, alreadySignedUserNum and expectUserNum are Integer and can be null, unlike
         * canEnroll and hasSigned; unboxing a null one throws NullPointerException.
         */
        private Integer remainNum;
        private String scheduleNum;
        private Integer alreadySignedUserNum;
        private String courseId;
        private String orderStartTime;
        private int hasSigned;
        private String classStartTime;
        private Integer expectUserNum;

        public Integer getAlreadySignedUserNum() {
            return alreadySignedUserNum;
        }

        public int getCanEnroll() {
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

        public int getHasSigned() {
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

        public void setCanEnroll(int canEnroll) {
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

        public void setHasSigned(int hasSigned) {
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
