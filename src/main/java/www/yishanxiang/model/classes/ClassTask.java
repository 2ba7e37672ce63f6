/*
 * Holds one task's numbers, title, content, finish flag, user name and start and end times as a
 * serializable bean, the type ClassHomeWork keeps in newTaskTip. Each accessor reads or writes its
 * field directly, with no checks.
 */
package www.yishanxiang.model.classes;

import java.io.Serializable;

public class ClassTask implements Serializable {
    /**
     * studyTaskNo and studyClassNo are 0 when unset, so 0 cannot be told apart from a missing
     * number.
     */
    private int studyTaskNo;

    private int studyClassNo;

    private String taskTitle;

    private String taskContent;//老师布置任务的内容

    /**
     * isFinishTask is 0 on a new instance until a setter runs.
     */
    private int isFinishTask;//是否完成任务

    private String userName;

    /**
     * 任务的截止时间
     */
    private String accountEndTime;


    /**
     * 任务开始时间
     */
    private String taskStartTime;

    /**
     * Both times are plain strings; nothing here parses them or checks that taskStartTime comes
     * before accountEndTime, so callers comparing them must parse first.
     */
    public String getTaskStartTime(){
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime){
        this.taskStartTime=taskStartTime;
    }

    public int getIsFinishTask() {
        return isFinishTask;
    }

    public void setIsFinishTask(int isFinishTask) {
        this.isFinishTask = isFinishTask;
    }

    public int getStudyTaskNo() {
        return this.studyTaskNo;
    }

    public void setStudyTaskNo(int studyTaskNo) {
        this.studyTaskNo = studyTaskNo;
    }

    public int getStudyClassNo() {
        return this.studyClassNo;
    }

    public void setStudyClassNo(int studyClassNo) {
        this.studyClassNo = studyClassNo;
    }

    public String getTaskTitle() {
        return this.taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getTaskContent() {
        return this.taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccountEndTime() {
        return this.accountEndTime;
    }

    public void setAccountEndTime(String accountEndTime) {
        this.accountEndTime = accountEndTime;
    }
}
