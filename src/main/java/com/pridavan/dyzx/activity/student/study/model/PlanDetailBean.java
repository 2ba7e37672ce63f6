/*
 * Holds a plan detail response: data holds plan info, a student insight and a list of learning
 * contents. Each getter returns the stored reference, or null for an object field that was never
 * set, so callers check each level before reading deeper.
 */
package com.pridavan.dyzx.activity.student.study.model;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested type also implements Serializable, because serializing this object also serializes
 * what data reaches.
 */
public class PlanDetailBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload grouping the three parts of the detail; any of them may be null if never set.
     */
    public static class DataBean implements Serializable {

        private PlanInfoBean planInfo;
        private StudentInsightBean studentInsight;
        private List<LearningContentBean> learningContents;

        public PlanInfoBean getPlanInfo() {
            return planInfo;
        }

        public void setPlanInfo(PlanInfoBean planInfo) {
            this.planInfo = planInfo;
        }

        public StudentInsightBean getStudentInsight() {
            return studentInsight;
        }

        public void setStudentInsight(StudentInsightBean studentInsight) {
            this.studentInsight = studentInsight;
        }

        public List<LearningContentBean> getLearningContents() {
            return learningContents;
        }

        public void setLearningContents(List<LearningContentBean> learningContents) {
            this.learningContents = learningContents;
        }
    }

    /**
     * Plan summary. progress, completedLevelCount and totalLevelCount are stored as given, and no
     * relation between them is computed or checked here.
     */
    public static class PlanInfoBean implements Serializable {

        private String planName;
        private int progress;
        private int completedLevelCount;
        private int totalLevelCount;

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getCompletedLevelCount() {
            return completedLevelCount;
        }

        public void setCompletedLevelCount(int completedLevelCount) {
            this.completedLevelCount = completedLevelCount;
        }

        public int getTotalLevelCount() {
            return totalLevelCount;
        }

        public void setTotalLevelCount(int totalLevelCount) {
            this.totalLevelCount = totalLevelCount;
        }
    }

    /**
     * Insight record: studentNo is kept as an int beside studentNoText, with a numeric score, text
     * content and a recordId string.
     */
    public static class StudentInsightBean implements Serializable {

        private int studentNo;
        private String studentNoText;
        private int score;
        private String content;
        private String recordId;

        public int getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(int studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentNoText() {
            return studentNoText;
        }

        public void setStudentNoText(String studentNoText) {
            this.studentNoText = studentNoText;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }

    /**
     * One learning content entry: task type as a code and a display name, an image URL and a task
     * count.
     */
    public static class LearningContentBean implements Serializable {

        private String taskType;
        private String taskTypeName;
        private String imageUrl;
        /**
         * Stored as set, with no range enforced; int fields left unset read as 0.
         */
        private int taskCount;

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(int taskCount) {
            this.taskCount = taskCount;
        }
    }
}
