/*
 * Holds one evaluation record for a student on a camp schedule. The outer object carries a single
 * DataBean. DataBean is a flat set of fields with plain getters and setters that do no checking or
 * conversion. Both classes implement Serializable so the whole object, nested DataBean included,
 * can go through Java serialization. Adding a field whose type is not serializable would make
 * writing it fail with NotSerializableException.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Adds one nested payload on top of BaseBean; getData returns null until a DataBean has been set.
 */
public class CampScheduleEvaluateBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer instance. It must
     * stay Serializable for the outer class to serialize.
     */
    public static class DataBean implements Serializable{

        private String updateBy;
        /**
         * The int fields (isTraining, s4EvaluateLevel, planEvaluateLevel, signInStatus) default to
         * 0 when never set, so a 0 read back cannot be told apart from an unset value. The String
         * fields default to null instead.
         */
        private int isTraining;
        private String id;
        /**
         * Times are kept as plain strings and are never parsed here, so any ordering or formatting
         * is left to the caller.
         */
        private String updateTime;
        private String createTime;
        private String delFlag;
        private String studentId;
        private String studyPlanId;
        private String studentName;
        private String studentPhone;
        /**
         * joinStatus is a String while signInStatus is an int, so callers compare the first with
         * equals and the second with ==.
         */
        private String joinStatus;
        /**
         * Two parallel evaluation groups follow, s4Evaluate* and planEvaluate*, each with a
         * description, a time and an int level. They are independent fields and nothing here keeps
         * them in step.
         */
        private String s4EvaluateDescription;
        private String s4EvaluateTime;
        private int s4EvaluateLevel;
        private String planEvaluateDescription;
        private int planEvaluateLevel;
        private String planEvaluateTime;
        private int signInStatus;
        private String searchValue;
        private String remark;
        private String createBy;
        private String cancelJoinReason;
        private String childStudentId;
        private String studyBuddyCampId;
        private String studyBuddyCampScheduleId;

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        /**
         * Returns the stored int as is. There is no boolean view, so callers decide which values
         * mean true.
         */
        public int getIsTraining() {
            return isTraining;
        }

        public void setIsTraining(int isTraining) {
            this.isTraining = isTraining;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudyPlanId() {
            return studyPlanId;
        }

        public void setStudyPlanId(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public String getS4EvaluateDescription() {
            return s4EvaluateDescription;
        }

        public void setS4EvaluateDescription(String s4EvaluateDescription) {
            this.s4EvaluateDescription = s4EvaluateDescription;
        }

        public String getS4EvaluateTime() {
            return s4EvaluateTime;
        }

        public void setS4EvaluateTime(String s4EvaluateTime) {
            this.s4EvaluateTime = s4EvaluateTime;
        }

        /**
         * The setter enforces no range, so any int, including negatives, is stored and returned
         * unchanged.
         */
        public int getS4EvaluateLevel() {
            return s4EvaluateLevel;
        }

        public void setS4EvaluateLevel(int s4EvaluateLevel) {
            this.s4EvaluateLevel = s4EvaluateLevel;
        }

        public String getPlanEvaluateDescription() {
            return planEvaluateDescription;
        }

        public void setPlanEvaluateDescription(String planEvaluateDescription) {
            this.planEvaluateDescription = planEvaluateDescription;
        }

        public int getPlanEvaluateLevel() {
            return planEvaluateLevel;
        }

        public void setPlanEvaluateLevel(int planEvaluateLevel) {
            this.planEvaluateLevel = planEvaluateLevel;
        }

        public String getPlanEvaluateTime() {
            return planEvaluateTime;
        }

        public void setPlanEvaluateTime(String planEvaluateTime) {
            this.planEvaluateTime = planEvaluateTime;
        }

        public int getSignInStatus() {
            return signInStatus;
        }

        public void setSignInStatus(int signInStatus) {
            this.signInStatus = signInStatus;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCancelJoinReason() {
            return cancelJoinReason;
        }

        public void setCancelJoinReason(String cancelJoinReason) {
            this.cancelJoinReason = cancelJoinReason;
        }

        /**
         * Held alongside studentId as a separate String; nothing here relates the two values.
         */
        public String getChildStudentId() {
            return childStudentId;
        }

        public void setChildStudentId(String childStudentId) {
            this.childStudentId = childStudentId;
        }

        public String getStudyBuddyCampId() {
            return studyBuddyCampId;
        }

        public void setStudyBuddyCampId(String studyBuddyCampId) {
            this.studyBuddyCampId = studyBuddyCampId;
        }

        public String getStudyBuddyCampScheduleId() {
            return studyBuddyCampScheduleId;
        }

        /**
         * Setters only assign and none rejects null, so passing null clears a field.
         */
        public void setStudyBuddyCampScheduleId(String studyBuddyCampScheduleId) {
            this.studyBuddyCampScheduleId = studyBuddyCampScheduleId;
        }
    }
}
