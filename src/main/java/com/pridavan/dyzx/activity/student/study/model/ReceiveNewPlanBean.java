/*
 * Holds the response returned when a new plan is received. Its data carries plan identity and
 * naming, rights and permission flags, student and family identifiers, task counts and progress,
 * and some group counts. Each field has a plain getter and setter with no checks or conversion, so
 * any value reads back exactly as it was stored.
 */
package com.pridavan.dyzx.activity.student.study.model;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Payload sits in data; getData returns null until setData is called.
 */
public class ReceiveNewPlanBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Some flags here are ints, such as isNewPlan, zyRights, isHaveZYMemberRights, showModel
         * and canAdvancedXY, while others are Strings, such as isAllLevels, isOtherRights,
         * isAdvancedPermission and isYouXuan, so callers compare each flag by its own type.
         */
        private int isNewPlan;
        private String planIcon;
        private String isAllLevels;
        /**
         * 是否有其他的权益
         */
        private String isOtherRights;
        private int zyRights;

        /**
         * The identifiers, id, studyPlanId, isStudyPlanId, planStudentId, packageResultId,
         * answerStudentId and familyId, are all Strings, so they are compared with equals rather
         * than ==.
         */
        private String id;
        private String isStudyPlanId;
        private int isHaveZYMemberRights;

        private String isAdvancedPermission;
        private String planName;
        private String packageResultId;
        private String isYouXuan;
        private String planType;
        private String planStudentName;
        private int showModel;
        private String planStudentId;
        /**
         * issueTime and timestamp are plain Strings, and no date parsing happens in this class.
         */
        private String issueTime;
        private String studyPlanId;
        /**
         * 学生已完成任务数量
         */
        private int completedTaskCount;
        private String answerStudentId;
        private int studentAge;
        /**
         * 学生总任务数量
         */
        private int totalTaskCount;
        private String familyId;
        // 进度百分比
        private int progressPercent;
        private String timestamp;

        /**
         * Int flag with getter and setter; it reads 0 when unset, like every int field here.
         */
        private int canAdvancedXY;

        public int getCanAdvancedXY() {
            return canAdvancedXY;
        }

        public void setCanAdvancedXY(int canAdvancedXY) {
            this.canAdvancedXY = canAdvancedXY;
        }

        public String getAnswerStudentId() {
            return answerStudentId;
        }

        public int getStudentAge() {
            return studentAge;
        }

        public String getFamilyId() {
            return familyId;
        }

        public int getIsNewPlan() {
            return isNewPlan;
        }

        public void setIsNewPlan(int isNewPlan) {
            this.isNewPlan = isNewPlan;
        }

        public String getPlanIcon() {
            return planIcon;
        }

        public void setPlanIcon(String planIcon) {
            this.planIcon = planIcon;
        }

        public String getIsAllLevels() {
            return isAllLevels;
        }

        public void setIsAllLevels(String isAllLevels) {
            this.isAllLevels = isAllLevels;
        }

        public String getIsOtherRights() {
            return isOtherRights;
        }

        public void setIsOtherRights(String isOtherRights) {
            this.isOtherRights = isOtherRights;
        }

        public int getZyRights() {
            return zyRights;
        }

        public void setZyRights(int zyRights) {
            this.zyRights = zyRights;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsStudyPlanId() {
            return isStudyPlanId;
        }

        public void setIsStudyPlanId(String isStudyPlanId) {
            this.isStudyPlanId = isStudyPlanId;
        }

        public int getIsHaveZYMemberRights() {
            return isHaveZYMemberRights;
        }

        public void setIsHaveZYMemberRights(int isHaveZYMemberRights) {
            this.isHaveZYMemberRights = isHaveZYMemberRights;
        }

        public String getIsAdvancedPermission() {
            return isAdvancedPermission;
        }

        public void setIsAdvancedPermission(String isAdvancedPermission) {
            this.isAdvancedPermission = isAdvancedPermission;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPackageResultId() {
            return packageResultId;
        }

        public void setPackageResultId(String packageResultId) {
            this.packageResultId = packageResultId;
        }

        public String getIsYouXuan() {
            return isYouXuan;
        }

        public void setIsYouXuan(String isYouXuan) {
            this.isYouXuan = isYouXuan;
        }

        public String getPlanType() {
            return planType;
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getPlanStudentName() {
            return planStudentName;
        }

        public void setPlanStudentName(String planStudentName) {
            this.planStudentName = planStudentName;
        }

        public int getShowModel() {
            return showModel;
        }

        public void setShowModel(int showModel) {
            this.showModel = showModel;
        }

        public String getPlanStudentId() {
            return planStudentId;
        }

        public void setPlanStudentId(String planStudentId) {
            this.planStudentId = planStudentId;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public String getStudyPlanId() {
            return studyPlanId;
        }

        public void setStudyPlanId(String studyPlanId) {
            this.studyPlanId = studyPlanId;
        }

        public int getCompletedTaskCount() {
            return completedTaskCount;
        }

        public void setCompletedTaskCount(int completedTaskCount) {
            this.completedTaskCount = completedTaskCount;
        }

        public int getTotalTaskCount() {
            return totalTaskCount;
        }

        public void setTotalTaskCount(int totalTaskCount) {
            this.totalTaskCount = totalTaskCount;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * These accessors use fields declared at the end of DataBean; field order in a Java class
         * does not affect access.
         */
        public int getUserLabelGroupIdCountsHunYin() {
            return userLabelGroupIdCountsHunYin;
        }

        public void setUserLabelGroupIdCountsHunYin(int userLabelGroupIdCountsHunYin) {
            this.userLabelGroupIdCountsHunYin = userLabelGroupIdCountsHunYin;
        }

        public int getUserLabelGroupIdCountsQinZi() {
            return userLabelGroupIdCountsQinZi;
        }

        public void setUserLabelGroupIdCountsQinZi(int userLabelGroupIdCountsQinZi) {
            this.userLabelGroupIdCountsQinZi = userLabelGroupIdCountsQinZi;
        }

        public void setAnswerStudentId(String answerStudentId) {
            this.answerStudentId = answerStudentId;
        }

        public void setStudentAge(int studentAge) {
            this.studentAge = studentAge;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        /**
         * Not derived from the task counts: with 3 completed of 12, this stays whatever was set
         * rather than becoming 25.
         */
        public int getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }

        public int getRetestGroupIdsNum() {
            return retestGroupIdsNum;
        }

        public void setRetestGroupIdsNum(int retestGroupIdsNum) {
            this.retestGroupIdsNum = retestGroupIdsNum;
        }

        /**
         * Group counts declared after the accessors that use them; each reads 0 until set.
         */
        private int retestGroupIdsNum;
        private int userLabelGroupIdCountsHunYin;
        private int userLabelGroupIdCountsQinZi;

    }
}
