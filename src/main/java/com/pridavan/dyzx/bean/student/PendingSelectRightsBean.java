/*
 * Holds a result code, message and DataBean holding a pending flag and a list of PendingRightsItem
 * entries, and adds two helpers on top of the raw getters. hasPendingSelect reads only the flag
 * and firstPendingRights reads only the list, each guarding against null on its own. Because they
 * are independent, a flag of 1 with a null or empty list gives true from one and null from the
 * other.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class PendingSelectRightsBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * 是否有待选（以 data.hasPendingSelect == 1 为准）
     */
    public boolean hasPendingSelect() {
        // The null checks run first so the Integer is unboxed for the == 1 test only when present;
        // a null data, a null flag, 0 or any other number all give false.
        return data != null && data.getHasPendingSelect() != null && data.getHasPendingSelect() == 1;
    }

    /**
     * Returns element 0 of the list, or null when data, the list or its contents are missing;
     * later entries are reached only through getPendingRightsList.
     */
    public PendingRightsItem firstPendingRights() {
        if (data != null && data.getPendingRightsList() != null && !data.getPendingRightsList().isEmpty()) {
            return data.getPendingRightsList().get(0);
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /** 1-有待选权益，0-无 */
        private Integer hasPendingSelect;
        /**
         * May be null or empty; getPendingRightsList hands back the same reference without copying
         * or defaulting.
         */
        private List<PendingRightsItem> pendingRightsList;

        public Integer getHasPendingSelect() {
            return hasPendingSelect;
        }

        public void setHasPendingSelect(Integer hasPendingSelect) {
            this.hasPendingSelect = hasPendingSelect;
        }

        public List<PendingRightsItem> getPendingRightsList() {
            return pendingRightsList;
        }

        public void setPendingRightsList(List<PendingRightsItem> pendingRightsList) {
            this.pendingRightsList = pendingRightsList;
        }
    }

    public static class PendingRightsItem {
        private String rightsId;
        private String courseId;
        private String orderId;
        private String courseName;
        private String rightsName;
        private String courseSubtitle;
        private String courseScheduleId;
        /**
         * Both selection flags are Integer with no default, so a null check is needed before
         * unboxing them.
         */
        private Integer hasSelectCourse;
        private Integer hasSelectSchedule;

        public String getRightsId() {
            return rightsId;
        }

        public void setRightsId(String rightsId) {
            this.rightsId = rightsId;
        }

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getRightsName() {
            return rightsName;
        }

        public void setRightsName(String rightsName) {
            this.rightsName = rightsName;
        }

        public String getCourseSubtitle() {
            return courseSubtitle;
        }

        public void setCourseSubtitle(String courseSubtitle) {
            this.courseSubtitle = courseSubtitle;
        }

        public String getCourseScheduleId() {
            return courseScheduleId;
        }

        public void setCourseScheduleId(String courseScheduleId) {
            this.courseScheduleId = courseScheduleId;
        }

        public Integer getHasSelectCourse() {
            return hasSelectCourse;
        }

        public void setHasSelectCourse(Integer hasSelectCourse) {
            this.hasSelectCourse = hasSelectCourse;
        }

        public Integer getHasSelectSchedule() {
            return hasSelectSchedule;
        }

        public void setHasSelectSchedule(Integer hasSelectSchedule) {
            this.hasSelectSchedule = hasSelectSchedule;
        }
    }
}
