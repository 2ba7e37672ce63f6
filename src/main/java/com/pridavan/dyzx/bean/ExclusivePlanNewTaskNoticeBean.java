/*
 * Holds a reply for new-task reminders of a custom study plan: a numeric code, a message and a
 * DataBean payload that carries a popup flag, two task counts and two lists. DeliveryListBean
 * entries describe a plan level and the range of task numbers it covers, while NoticeBean entries
 * give a per-plan new-task count and a watermark text. Every String getter in the file turns null
 * or empty into "", but list and object getters return whatever was set, which may be null.
 * Nothing here does more than store and read values, so no call order is needed.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * <p>
 * 定制学习计划 新任务提醒
 */
public class ExclusivePlanNewTaskNoticeBean {

    /**
     * Stays 0 until setCode is called, so a 0 here cannot be told apart from a code that was never
     * set.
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
        // TextUtils.isEmpty is true for both null and a zero-length string, so this getter never
        // returns null; a null msg reads back as "" and can be used directly as display text.
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        return msg;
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
     * Payload under data; unlike the String getters, its list getters add no fallback and return
     * null when no list was set.
     */
    public static class DataBean {

        /**
         * Reads as false when never set.
         */
        private boolean showPopup;
        /**
         * Both counts default to 0 and are stored exactly as given; nothing here checks them
         * against each other or against the sizes of the two lists.
         */
        private int totalNewTaskCount;
        private int unreadTaskCount;
        private List<DeliveryListBean> deliveryList;
        private List<NoticeBean> noticeList;

        /**
         * Returns the stored list reference itself, not a copy, so changes a caller makes to it
         * are seen through this bean.
         */
        public List<DeliveryListBean> getDeliveryList() {
            return deliveryList;
        }

        public List<NoticeBean> getNoticeList() {
            return noticeList;
        }

        public int getTotalNewTaskCount() {
            return totalNewTaskCount;
        }

        public int getUnreadTaskCount() {
            return unreadTaskCount;
        }

        public boolean isShowPopup() {
            return showPopup;
        }

        public void setDeliveryList(List<DeliveryListBean> deliveryList) {
            this.deliveryList = deliveryList;
        }

        public void setNoticeList(List<NoticeBean> noticeList) {
            this.noticeList = noticeList;
        }

        public void setShowPopup(boolean showPopup) {
            this.showPopup = showPopup;
        }

        public void setTotalNewTaskCount(int totalNewTaskCount) {
            this.totalNewTaskCount = totalNewTaskCount;
        }

        public void setUnreadTaskCount(int unreadTaskCount) {
            this.unreadTaskCount = unreadTaskCount;
        }

    }

    /**
     * One delivered block of tasks for a plan level; ids and dates are kept as Strings, so nothing
     * here parses or validates them.
     */
    public static class DeliveryListBean {
        private String levelDate;
        private String levelDateText;
        private String levelId;
        private String levelName;
        private String planName;
        private String studyExecutionPlanId;
        private String studyPlanId;
        private int taskCount;
        /**
         * taskStartIndexNo, taskEndIndexNo, taskCount and the text in taskIndexRange are four
         * independent fields; none is derived from another, so values such as start 3, end 7 and
         * count 10 would all be kept as given.
         */
        private int taskEndIndexNo;
        private String taskIndexRange;
        private int taskStartIndexNo;

        /**
         * Like every String getter in this class, returns "" for null or empty so display code
         * needs no null check; a stored "" and a stored null read back the same.
         */
        public String getLevelDate() {
            if (TextUtils.isEmpty(levelDate)) {
                return "";
            }
            return levelDate;
        }

        public String getLevelDateText() {
            if (TextUtils.isEmpty(levelDateText)) {
                return "";
            }
            return levelDateText;
        }

        public String getLevelId() {
            if (TextUtils.isEmpty(levelId)) {
                return "";
            }
            return levelId;
        }

        public String getLevelName() {
            if (TextUtils.isEmpty(levelName)) {
                return "";
            }
            return levelName;
        }

        public String getPlanName() {
            if (TextUtils.isEmpty(planName)) {
                return "";
            }
            return planName;
        }

        public String getStudyExecutionPlanId() {
            if (TextUtils.isEmpty(studyExecutionPlanId)) {
                return "";
            }
            return studyExecutionPlanId;
        }

        public String getStudyPlanId() {
            if (TextUtils.isEmpty(studyPlanId)) {
                return "";
            }
            return studyPlanId;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public int getTaskEndIndexNo() {
            return taskEndIndexNo;
        }

        public String getTaskIndexRange() {
            if (TextUtils.isEmpty(taskIndexRange)) {
                return "";
            }
            return taskIndexRange;
        }

        public int getTaskStartIndexNo() {
            return taskStartIndexNo;
        }

        /**
         * Setters store the value unchanged, null included; the fallback to "" is applied only on
         * read.
         */
        public void setLevelDate(String levelDate) {
            this.levelDate = levelDate;
        }

        public void setLevelDateText(String levelDateText) {
            this.levelDateText = levelDateText;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setStudyExecutionPlanId(String studyExecutionPlanId) {
            this.studyExecutionPlanId = studyExecutionPlanId;
        }

        public void setStudyPlanId(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }

        public void setTaskEndIndexNo(int taskEndIndexNo) {
            this.taskEndIndexNo = taskEndIndexNo;
        }

        public void setTaskIndexRange(String taskIndexRange) {
            this.taskIndexRange = taskIndexRange;
        }

        public void setTaskStartIndexNo(int taskStartIndexNo) {
            this.taskStartIndexNo = taskStartIndexNo;
        }
    }

    /**
     * Per-plan reminder entry; it carries the same two identifier fields as DeliveryListBean, read
     * through the same empty-to-"" getters.
     */
    public static class NoticeBean {
        private int newTaskCount;
        private String newTaskWatermark;
        private String planName;
        private String studyExecutionPlanId;
        private String studyPlanId;

        /**
         * Defaults to 0 when never set.
         */
        public int getNewTaskCount() {
            return newTaskCount;
        }

        public String getNewTaskWatermark() {
            if (TextUtils.isEmpty(newTaskWatermark)) {
                return "";
            }
            return newTaskWatermark;
        }

        public String getPlanName() {
            if (TextUtils.isEmpty(planName)) {
                return "";
            }
            return planName;
        }

        public String getStudyExecutionPlanId() {
            if (TextUtils.isEmpty(studyExecutionPlanId)) {
                return "";
            }
            return studyExecutionPlanId;
        }

        public String getStudyPlanId() {
            if (TextUtils.isEmpty(studyPlanId)) {
                return "";
            }
            return studyPlanId;
        }

        public void setNewTaskCount(int newTaskCount) {
            this.newTaskCount = newTaskCount;
        }

        public void setNewTaskWatermark(String newTaskWatermark) {
            this.newTaskWatermark = newTaskWatermark;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setStudyExecutionPlanId(String studyExecutionPlanId) {
            this.studyExecutionPlanId = studyExecutionPlanId;
        }

        public void setStudyPlanId(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }
    }

}
