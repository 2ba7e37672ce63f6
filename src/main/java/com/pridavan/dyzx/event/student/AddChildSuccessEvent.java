/*
 * Carries the student id of a newly added child and an int flag that tells receivers which screen
 * should refresh. Both values are set in the constructor and can be changed through setters.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  添加孩子成功事件
 */
public class AddChildSuccessEvent {

    /**
     * 用户标识
     */
    private String childStudentId;


    /**
     * 标记，不同的标记，通知不同的地方刷新，1通知C端其他孩子页面刷新，2通知模考首页刷新
     */
    private int type;


    /**
     * type is stored without any check, so a value other than the listed ones passes through
     * unchanged.
     */
    public AddChildSuccessEvent(String childStudentId, int type) {
        this.childStudentId = childStudentId;
        this.type = type;
    }

    public String getChildStudentId() {
        return childStudentId;
    }

    public int getType() {
        return type;
    }

    public void setChildStudentId(String childStudentId) {
        this.childStudentId = childStudentId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
