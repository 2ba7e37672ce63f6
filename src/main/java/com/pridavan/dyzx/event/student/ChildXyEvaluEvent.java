/*
 * Asks an evaluation list to refresh, carrying a refresh flag and the student id of the child
 * whose list is meant.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  评测列表刷新事件
 */
public class ChildXyEvaluEvent {

    /**
     * 是否刷新数据
     */
    private boolean isUpData;


    /**
     * 用户标识
     */
    private String childStudentId;


    /**
     * childStudentId is stored as given, including null. The getter does not turn it into an empty
     * string.
     */
    public ChildXyEvaluEvent(boolean isUpData, String childStudentId) {
        this.isUpData = isUpData;
        this.childStudentId = childStudentId;
    }

    public String getChildStudentId() {
        return childStudentId;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setChildStudentId(String childStudentId) {
        this.childStudentId = childStudentId;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }

}
