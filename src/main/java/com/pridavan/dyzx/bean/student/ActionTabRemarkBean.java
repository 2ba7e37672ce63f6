/*
 * Holds a course type, a second-level course type and remarks as three strings with plain getters
 * and setters. Unlike the beans that extend BaseBean, it has no wrapper data field.
 */
package com.pridavan.dyzx.bean.student;

public class ActionTabRemarkBean {
    private String courseSecondType;
    private String courseType;
    private String remarks;

    public String getCourseSecondType() {
        return courseSecondType;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setCourseSecondType(String courseSecondType) {
        this.courseSecondType = courseSecondType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
