/*
 * Stage completion event describing the newly unlocked level: its id, name, index, unlock status,
 * task count and task id. Each value is given in the single constructor and can be replaced
 * through its setter. The class itself applies no checks.
 */
package com.pridavan.dyzx.event.student;

/**
 * 阶段完成解锁新的阶段
 */

public class StagCompleteNextLevelEvent {
    private String levelId;
    private String levelName;
    private int indexNo;
    /**
     * The unlock status is an int code rather than a boolean; the class gives no meaning to its
     * values.
     */
    private int isUnlock;
    /**
     * The task count is stored as given, so zero or negative values pass through.
     */
    private int taskCount;
    private String taskId;

    public StagCompleteNextLevelEvent(String levelId, String levelName, int indexNo, int isUnlock, int taskCount, String taskId) {
        this.levelId = levelId;
        this.levelName = levelName;
        this.indexNo = indexNo;
        this.isUnlock = isUnlock;
        this.taskCount = taskCount;
        this.taskId = taskId;
    }

    public int getIndexNo() {
        return indexNo;
    }

    public int getIsUnlock() {
        return isUnlock;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getTaskCount() {
        return taskCount;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setIndexNo(int indexNo) {
        this.indexNo = indexNo;
    }

    public void setIsUnlock(int isUnlock) {
        this.isUnlock = isUnlock;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
