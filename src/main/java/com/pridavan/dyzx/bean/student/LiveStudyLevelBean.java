/*
 * Models a study-plan response with its task list, and decides how each task is shown and whether
 * it is done. A response carries a status code, a message and a DataBean, which in turn holds a
 * plan type and a list of TaskItem entries. A TaskItem whose task type is 7 and whose live list is
 * non-empty reports itself as a live item through MultiItemEntity, so a multi-type list adapter
 * can give it a different layout. Boxed fields stay null when absent, and the helper methods turn
 * those nulls into fixed fallbacks: 0, false or Integer.MAX_VALUE. LiveItem turns a timestamp
 * string into a short month, day and clock label.
 */
package com.pridavan.dyzx.bean.student;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class LiveStudyLevelBean implements Serializable {

    /**
     * Only 0 and 200 count as success, as isSuccess shows. Any other code, including one left at
     * the int default of 0 by never being set, must be judged through that method.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns true for exactly two codes, 0 and 200. For example, 201 or 500 returns false.
     * Because an unset code is 0, a response whose code was never filled in also passes.
     */
    public boolean isSuccess() {
        return code == 0 || code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The response payload. Both fields stay null until set, so callers must check taskList for
     * null before iterating over it.
     */
    public static class DataBean implements Serializable {
        private String planType;
        private List<TaskItem> taskList;

        public String getPlanType() {
            return planType;
        }

        public List<TaskItem> getTaskList() {
            return taskList;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public void setTaskList(List<TaskItem> taskList) {
            this.taskList = taskList;
        }
    }

    /**
     * One task row. Most fields are boxed types, so each can be null, meaning "not supplied", as
     * well as hold a value. The value helpers below decide what null means for sorting, type
     * checks and completion.
     */
    public static class TaskItem implements Serializable, MultiItemEntity {
        /**
         * These two constants are the only values getItemType returns, so an adapter keyed on item
         * type needs layouts for exactly these two.
         */
        public static final int TYPE_TASK = 0;
        public static final int TYPE_LIVE = 1;

        private String id;
        private String taskName;
        private String taskDesc;
        private String sendType;
        private Integer sortNo;
        private Integer taskType;
        /**
         * Three separate completion flags are kept. isFinished reads only completed and falls back
         * to evaluateStatus, and isTodayCompleted reads only todayCompleted, so historyCompleted
         * does not affect either.
         */
        private Boolean historyCompleted;
        private Boolean todayCompleted;
        private Boolean completed;
        private String studentId;
        private String taskConfigId;
        private String recommendTaskId;
        private String formUrl;
        private String expectEffect;
        private Integer evaluateStatus;
        private String evaluationListId;
        private String evaluationListRecordId;
        private String evaluatePackageId;
        private String evaluationAgeType;
        private String evaluationCount;
        private String personExplainId;
        /**
         * Filled only for some tasks. getLiveListSize treats null the same as an empty list.
         */
        private List<LiveItem> liveList;

        public Boolean getCompleted() {
            return completed;
        }

        public String getEvaluatePackageId() {
            return evaluatePackageId;
        }

        public Integer getEvaluateStatus() {
            return evaluateStatus;
        }

        public String getEvaluationAgeType() {
            return evaluationAgeType;
        }

        public String getEvaluationCount() {
            return evaluationCount;
        }

        public String getEvaluationListId() {
            return evaluationListId;
        }

        public String getEvaluationListRecordId() {
            return evaluationListRecordId;
        }

        public String getExpectEffect() {
            return expectEffect;
        }

        public String getFormUrl() {
            return formUrl;
        }

        public Boolean getHistoryCompleted() {
            return historyCompleted;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns TYPE_LIVE only when both conditions hold: the task type is 7 and at least one
         * live item is attached. A type-7 task with a null or empty live list falls back to
         * TYPE_TASK, and so does a task of any other type that has live items.
         */
        @Override
        public int getItemType() {
            return isLiveCampHeader() && getLiveListSize() > 0 ? TYPE_LIVE : TYPE_TASK;
        }

        public List<LiveItem> getLiveList() {
            return liveList;
        }

        /**
         * Returns 0 for a null list instead of throwing, which lets getItemType call it on any
         * task.
         */
        public int getLiveListSize() {
            return liveList == null ? 0 : liveList.size();
        }

        public String getPersonExplainId() {
            return personExplainId;
        }

        public String getRecommendTaskId() {
            return recommendTaskId;
        }

        public String getSendType() {
            return sendType;
        }

        public Integer getSortNo() {
            return sortNo;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getTaskConfigId() {
            return taskConfigId;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskName() {
            return taskName;
        }

        public Integer getTaskType() {
            return taskType;
        }

        public Boolean getTodayCompleted() {
            return todayCompleted;
        }

        /**
         * An explicit completed flag always wins, even when it is false. Only when completed is
         * null does the result come from evaluateStatus, and then it is true just for the value 2.
         * For example, completed=null with evaluateStatus=2 gives true, completed=false with
         * evaluateStatus=2 gives false, and both null gives false.
         */
        public boolean isFinished() {
            if (completed != null) {
                return completed;
            }
            return evaluateStatus != null && evaluateStatus == 2;
        }

        /**
         * Goes through taskTypeValue, so a null task type counts as 0 and is never a live-camp
         * header.
         */
        public boolean isLiveCampHeader() {
            return taskTypeValue() == 7;
        }

        /**
         * A missing todayCompleted value is treated as not completed.
         */
        public boolean isTodayCompleted() {
            if (todayCompleted != null) {
                return todayCompleted;
            }
            return false;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public void setEvaluatePackageId(String evaluatePackageId) {
            this.evaluatePackageId = evaluatePackageId;
        }

        public void setEvaluateStatus(Integer evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public void setEvaluationAgeType(String evaluationAgeType) {
            this.evaluationAgeType = evaluationAgeType;
        }

        public void setEvaluationCount(String evaluationCount) {
            this.evaluationCount = evaluationCount;
        }

        public void setEvaluationListId(String evaluationListId) {
            this.evaluationListId = evaluationListId;
        }

        public void setEvaluationListRecordId(String evaluationListRecordId) {
            this.evaluationListRecordId = evaluationListRecordId;
        }

        public void setExpectEffect(String expectEffect) {
            this.expectEffect = expectEffect;
        }

        public void setFormUrl(String formUrl) {
            this.formUrl = formUrl;
        }

        public void setHistoryCompleted(Boolean historyCompleted) {
            this.historyCompleted = historyCompleted;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveList(List<LiveItem> liveList) {
            this.liveList = liveList;
        }

        public void setPersonExplainId(String personExplainId) {
            this.personExplainId = personExplainId;
        }

        public void setRecommendTaskId(String recommendTaskId) {
            this.recommendTaskId = recommendTaskId;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public void setSortNo(Integer sortNo) {
            this.sortNo = sortNo;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setTaskConfigId(String taskConfigId) {
            this.taskConfigId = taskConfigId;
        }

        public void setTaskDesc(String taskDesc) {
            this.taskDesc = taskDesc;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskType(Integer taskType) {
            this.taskType = taskType;
        }

        public void setTodayCompleted(Boolean todayCompleted) {
            this.todayCompleted = todayCompleted;
        }

        /**
         * A null sortNo becomes Integer.MAX_VALUE, so in an ascending comparison by this value,
         * tasks without a sort number come after every numbered task. Comparing these values by
         * subtraction could overflow, so Integer.compare keeps the order correct.
         */
        public int sortNoValue() {
            return sortNo == null ? Integer.MAX_VALUE : sortNo;
        }

        /**
         * Maps a null task type to 0 so callers can compare against int constants without unboxing
         * a null.
         */
        public int taskTypeValue() {
            return taskType == null ? 0 : taskType;
        }
    }

    /**
     * One live session attached to a task. The helpers below turn its nullable status and
     * reservation fields into primitives, and turn its time fields into a display label.
     */
    public static class LiveItem implements Serializable {
        private String id;
        private String liveTitle;
        private String livePosterImg;
        private String startTime;
        private String expectStartTime;
        private Integer liveStatus;
        private Boolean isReserved;

        /**
         * expectStartTime is used unless it is null or only whitespace, in which case startTime is
         * used. The chosen string must be at least 16 characters long and laid out as yyyy-MM-dd
         * HH:mm..., otherwise the result is empty. Month and day are parsed to ints, so their
         * leading zeros drop, while the clock part is copied as is: a month of "03", a day of "05"
         * and a clock of "09:30" give 3月5日09:30.
         */
        public String displayTime() {
            String time = expectStartTime;
            if (time == null || time.trim().length() == 0) {
                time = startTime;
            }
            // The length check guarantees that substring(11, 16) and the earlier slices stay in
            // range. The catch is still needed when the month or day slice contains non-digits,
            // because parseInt then throws NumberFormatException and the method returns an empty
            // string.
            if (time == null || time.length() < 16) {
                return "";
            }
            try {
                int month = Integer.parseInt(time.substring(5, 7));
                int day = Integer.parseInt(time.substring(8, 10));
                String clock = time.substring(11, 16);
                return month + "月" + day + "日" + clock;
            } catch (Exception ignored) {
                return "";
            }
        }

        public String getExpectStartTime() {
            return expectStartTime;
        }

        public String getId() {
            return id;
        }

        public Boolean getIsReserved() {
            return isReserved;
        }

        public String getLivePosterImg() {
            return livePosterImg;
        }

        public Integer getLiveStatus() {
            return liveStatus;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Only an explicit TRUE counts as reserved. Both null and FALSE return false.
         */
        public boolean isReservedValue() {
            return Boolean.TRUE.equals(isReserved);
        }

        /**
         * Maps a missing status to 0, so an unknown status and a real status of 0 cannot be told
         * apart.
         */
        public int liveStatusValue() {
            return liveStatus == null ? 0 : liveStatus;
        }

        public void setExpectStartTime(String expectStartTime) {
            this.expectStartTime = expectStartTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsReserved(Boolean isReserved) {
            this.isReserved = isReserved;
        }

        public void setLivePosterImg(String livePosterImg) {
            this.livePosterImg = livePosterImg;
        }

        public void setLiveStatus(Integer liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLiveTitle(String liveTitle) {
            this.liveTitle = liveTitle;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
