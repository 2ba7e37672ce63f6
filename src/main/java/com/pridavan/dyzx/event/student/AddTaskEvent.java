/*
 * Holds one mutable flag that tells receivers of a task-added notice whether to reload their data.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  添加任务事件
 */
public class AddTaskEvent {

    /**
     * 是否刷新数据
     */
    private boolean isUpData;


    public AddTaskEvent(boolean isUpData) {
        this.isUpData = isUpData;
    }

    public boolean isUpData() {
        return isUpData;
    }

    public void setUpData(boolean upData) {
        isUpData = upData;
    }
}
