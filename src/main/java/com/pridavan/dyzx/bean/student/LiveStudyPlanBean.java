/*
 * Models a list of purchased study plans. The outer object carries a status code, a message and a
 * list of PlanItem records, and isSuccess reads the code the same way as the other response types
 * in this package. PlanItem is flat string data with no logic.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;
import java.util.List;

public class LiveStudyPlanBean implements Serializable {

    /**
     * Starts at 0 when never set, and isSuccess treats 0 as success.
     */
    private int code;
    /**
     * Null until set. Callers must check for null as well as for an empty list before reading
     * plans.
     */
    private java.util.List<PlanItem> data;
    private String msg;

    public LiveStudyPlanBean() {
    }

    public int getCode() {
        return code;
    }

    public java.util.List<PlanItem> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * True only for 0 and 200. For example, a code of 401 returns false.
     */
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(java.util.List<PlanItem> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field is a string, payTime included, so sorting or comparing by time depends on the
     * string format the caller gets.
     */
    public static class PlanItem implements Serializable {

        private String courseId;
        private String courseName;
        private String payTime;
        private String planIcon;
        private String planName;
        private String planType;
        private String studyPlanId;

        public PlanItem() {
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPlanIcon() {
            return planIcon;
        }

        public String getPlanName() {
            return planName;
        }

        public String getPlanType() {
            return planType;
        }

        public String getStudyPlanId() {
            return studyPlanId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPlanIcon(String planIcon) {
            this.planIcon = planIcon;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public void setStudyPlanId(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }
    }
}
