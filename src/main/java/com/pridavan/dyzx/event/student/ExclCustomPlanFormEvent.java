/*
 * Carries an update flag plus four plan strings, through two constructors: one sets only the flag
 * and one sets everything. The getters for isPunch and taskType return "0" when the stored value
 * is null or empty. taskId and levelId come back exactly as stored.
 */
package com.pridavan.dyzx.event.student;

import android.text.TextUtils;

public class ExclCustomPlanFormEvent{
    private  boolean isUpdate;
    private  String taskId;//任务id
    private  String levelId;//计划等级id
    private  String isPunch;//是否允许打卡
    private  String taskType;//直播类型

    /**
     * Leaves all four strings null, so getIsPunch and getTaskType return "0" and the id getters
     * return null until the setters run.
     */
    public ExclCustomPlanFormEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getIsPunch() {
        // TextUtils.isEmpty is true for null and "", so a stored "" yields "0", while " " is
        // returned unchanged because it has length one.
        if (TextUtils.isEmpty(isPunch)) {
            return "0";
        }
        return isPunch;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskType() {
        if (TextUtils.isEmpty(taskType)) {
            return "0";
        }
        return taskType;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsPunch(String isPunch) {
        this.isPunch = isPunch;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Stores every argument as given; a null isPunch or taskType is still read back as "0" through
     * the getters.
     */
    public ExclCustomPlanFormEvent(boolean isUpdate, String taskId, String levelId, String isPunch, String taskType) {
        this.isUpdate = isUpdate;
        this.taskId = taskId;
        this.levelId = levelId;
        this.isPunch = isPunch;
        this.taskType = taskType;
    }
}
