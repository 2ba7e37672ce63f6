/*
 * Models a list of study plans: the wrapper's data holds two lists of PlanListBean, each entry
 * describing one plan with its student, age limits, report statuses, task progress and a set of
 * permission flags. Every level of the tree implements Serializable, so a whole response can go
 * through Java serialization as long as the list implementations are serializable too. The only
 * logic lies in the getters, many of which swap a null or empty string for a default. Setters
 * store exactly what they are given, so that defaulting happens on each read, not on write.
 */
package com.pridavan.dyzx.activity.student.study.model;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StudyPlanBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both lists may be null. The getters hand back the stored list object itself, so a change a
     * caller makes to it is seen by every other holder of this DataBean.
     */
    public static class DataBean implements Serializable {
        private List<PlanListBean> newPlanList;
        /**
         * Holds the same element type as newPlanList; the two lists are kept apart, and nothing
         * here merges or deduplicates them.
         */
        private List<PlanListBean> planList;

        public List<PlanListBean> getNewPlanList() {
            return newPlanList;
        }

        public List<PlanListBean> getPlanList() {
            return planList;
        }

        public void setNewPlanList(List<PlanListBean> newPlanList) {
            this.newPlanList = newPlanList;
        }

        public void setPlanList(List<PlanListBean> planList) {
            this.planList = planList;
        }

        /**
         * One plan entry, mixing two kinds of yes/no values. Some are Strings compared as text;
         * others, such as canAdvancedXY, isNewPlan and isHaveZYMemberRights, are ints whose 0 and
         * 1 meanings are noted on their fields.
         */
        public static class PlanListBean implements Serializable {
            private String answerStudentId;
            private String appBasicReportStatus;
            private String detailAdvanceReportStatus;
            private String detailReportTaskId;
            private String evaluateReportUrl;
            private String familyId;
            private String familyIdentity;
            /**
             * The int counts default to 0 when absent. completedTaskCount, totalTaskCount and
             * progressPercent are stored separately, and nothing here recomputes progressPercent
             * from the two counts.
             */
            private int completedTaskCount;
            private String hasChildMatchAgeLimit;
            private String id;
            /**
             * The getters for this flag, isAllLevels, isOtherRights, isStudyPlanId and isYouXuan
             * have no fallback and can return null. Compare them as constant.equals(value) rather
             * than value.equals(constant).
             */
            private String isAdvancedPermission;
            private String isAllLevels;
            private String isOperatedWithin7Days;
            private String isOtherRights;
            private String isStudyPlanId;
            private String isYouXuan;
            private String issueTime;
            /**
             * The age limits are Strings whose getters return "" when absent. Check for empty
             * before parsing, because Integer.parseInt("") throws NumberFormatException.
             */
            private String maxAgeLimit;
            private String minAgeLimit;
            /**
             * Unlike the int task counts, this count is a String, and getNewTaskCount turns a
             * missing value into "". The same empty check applies before parsing it.
             */
            private String newTaskCount;
            private String packageResultId;
            private String planIcon;
            private String planName;
            private String planStudentId;
            private String planStudentName;
            private String planType;
            private int progressPercent;
            private int retestGroupIdsNum;
            private String sex;
            private String showModel;
            private String stageName;
            /**
             * studentAge is an int while the age limits are Strings, so comparing them needs a
             * parse first. An unset age reads as 0.
             */
            private int studentAge;
            private String studentId;
            private String studyPlanId;
            private String timestamp;
            private int totalTaskCount;
            private int userLabelGroupIdCountsHunYin;
            private int userLabelGroupIdCountsQinZi;
            /**
             * A separate int from isHaveZYMemberRights; each has its own getter and setter, and
             * neither is derived from the other.
             */
            private int zyRights;
            /**
             * 是否能进行高阶训育
             * 1 能， 0不能
             */
            private int canAdvancedXY;
            /**
             * 是否是非会员的新计划，非会员的新计划可以进入，其他非会员计划不可以
             * 0 不是  1 是
             */
            private int isNewPlan;

            /**
             * 是否有ZY会员权益
             * 0 没有  1 有
             */
            private int isHaveZYMemberRights;

            public String getAnswerStudentId() {
                // Returns the raw field and may be null, unlike getStudentId and getPlanStudentId,
                // which turn null into "".
                return answerStudentId;
            }

            public String getAppBasicReportStatus() {
                // A null or "" status reads as "0", so a missing status looks the same as an
                // explicit "0". For example, setAppBasicReportStatus(null) followed by this getter
                // returns "0".
                return TextUtils.isEmpty(appBasicReportStatus) ? "0" : appBasicReportStatus;
            }

            public int getCanAdvancedXY() {
                return canAdvancedXY;
            }

            public int getCompletedTaskCount() {
                return completedTaskCount;
            }

            public String getDetailAdvanceReportStatus() {
                // Uses the same "0" fallback as getAppBasicReportStatus, whereas most string
                // getters here fall back to "".
                return TextUtils.isEmpty(detailAdvanceReportStatus) ? "0" : detailAdvanceReportStatus;
            }

            public String getDetailReportTaskId() {
                return TextUtils.isEmpty(detailReportTaskId) ? "" : detailReportTaskId;
            }

            public String getEvaluateReportUrl() {
                // Returns "" instead of null, so callers must test for an empty string before
                // using it as a URL; a null check alone is not enough.
                return TextUtils.isEmpty(evaluateReportUrl) ? "" : evaluateReportUrl;
            }

            public String getFamilyId() {
                // Has no fallback and may return null, while getFamilyIdentity returns "" in the
                // same case.
                return familyId;
            }

            public String getFamilyIdentity() {
                return TextUtils.isEmpty(familyIdentity) ? "" : familyIdentity;
            }

            public String getHasChildMatchAgeLimit() {
                return TextUtils.isEmpty(hasChildMatchAgeLimit) ? "" : hasChildMatchAgeLimit;
            }

            public String getId() {
                // Never returns null. An absent id and an empty id both read as "", so the result
                // cannot tell those two cases apart.
                return TextUtils.isEmpty(id) ? "" : id;
            }

            public String getIsAdvancedPermission() {
                return isAdvancedPermission;
            }

            public String getIsAllLevels() {
                return isAllLevels;
            }

            public int getIsHaveZYMemberRights() {
                // A plain int read. An unset field reads as 0, the same as the documented "no"
                // value, so an absent value cannot be told apart from an explicit 0; the same
                // holds for getIsNewPlan.
                return isHaveZYMemberRights;
            }

            public int getIsNewPlan() {
                return isNewPlan;
            }

            public String getIsOperatedWithin7Days() {
                return TextUtils.isEmpty(isOperatedWithin7Days) ? "" : isOperatedWithin7Days;
            }

            public String getIsOtherRights() {
                return isOtherRights;
            }

            public String getIsStudyPlanId() {
                return isStudyPlanId;
            }

            public String getIsYouXuan() {
                return isYouXuan;
            }

            public String getIssueTime() {
                return issueTime;
            }

            public String getMaxAgeLimit() {
                return TextUtils.isEmpty(maxAgeLimit) ? "" : maxAgeLimit;
            }

            public String getMinAgeLimit() {
                return TextUtils.isEmpty(minAgeLimit) ? "" : minAgeLimit;
            }


            public String getNewTaskCount() {
                return TextUtils.isEmpty(newTaskCount) ? "" : newTaskCount;
            }

            public String getPackageResultId() {
                return packageResultId;
            }

            public String getPlanIcon() {
                // May return null, unlike getPlanName, which returns "" for a missing name.
                return planIcon;
            }

            public String getPlanName() {
                return TextUtils.isEmpty(planName) ? "" : planName;
            }

            public String getPlanStudentId() {
                return TextUtils.isEmpty(planStudentId) ? "" : planStudentId;
            }

            public String getPlanStudentName() {
                return TextUtils.isEmpty(planStudentName) ? "" : planStudentName;
            }

            public String getPlanType() {
                return TextUtils.isEmpty(planType) ? "" : planType;
            }

            public int getProgressPercent() {
                return progressPercent;
            }

            public int getRetestGroupIdsNum() {
                return retestGroupIdsNum;
            }

            public String getSex() {
                return TextUtils.isEmpty(sex) ? "" : sex;
            }

            public String getShowModel() {
                // The only getter that defaults to "2": null or "" reads as "2", so a plan without
                // showModel behaves like one that explicitly carries "2".
                return TextUtils.isEmpty(showModel) ? "2" : showModel;
            }

            public String getStageName() {
                return TextUtils.isEmpty(stageName) ? "" : stageName;
            }

            public int getStudentAge() {
                return studentAge;
            }

            public String getStudentId() {
                return TextUtils.isEmpty(studentId) ? "" : studentId;
            }

            public String getStudyPlanId() {
                return TextUtils.isEmpty(studyPlanId) ? "" : studyPlanId;
            }

            public String getTimestamp() {
                // timestamp and issueTime are stored and returned as raw Strings, with no parsing
                // or format check here.
                return timestamp;
            }

            public int getTotalTaskCount() {
                return totalTaskCount;
            }

            public int getUserLabelGroupIdCountsHunYin() {
                return userLabelGroupIdCountsHunYin;
            }

            public int getUserLabelGroupIdCountsQinZi() {
                return userLabelGroupIdCountsQinZi;
            }

            public int getZyRights() {
                return zyRights;
            }

            public void setAnswerStudentId(String answerStudentId) {
                this.answerStudentId = answerStudentId;
            }

            public void setAppBasicReportStatus(String appBasicReportStatus) {
                // Stores the value as given, an empty string included; the "0" default is applied
                // only when the value is read.
                this.appBasicReportStatus = appBasicReportStatus;
            }

            public void setCanAdvancedXY(int canAdvancedXY) {
                this.canAdvancedXY = canAdvancedXY;
            }

            public void setCompletedTaskCount(int completedTaskCount) {
                this.completedTaskCount = completedTaskCount;
            }

            public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
                this.detailAdvanceReportStatus = detailAdvanceReportStatus;
            }

            public void setDetailReportTaskId(String detailReportTaskId) {
                this.detailReportTaskId = detailReportTaskId;
            }

            public void setEvaluateReportUrl(String evaluateReportUrl) {
                this.evaluateReportUrl = evaluateReportUrl;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public void setFamilyIdentity(String familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setHasChildMatchAgeLimit(String hasChildMatchAgeLimit) {
                this.hasChildMatchAgeLimit = hasChildMatchAgeLimit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAdvancedPermission(String isAdvancedPermission) {
                this.isAdvancedPermission = isAdvancedPermission;
            }

            public void setIsAllLevels(String isAllLevels) {
                this.isAllLevels = isAllLevels;
            }

            public void setIsHaveZYMemberRights(int isHaveZYMemberRights) {
                this.isHaveZYMemberRights = isHaveZYMemberRights;
            }

            public void setIsNewPlan(int isNewPlan) {
                this.isNewPlan = isNewPlan;
            }

            public void setIsOperatedWithin7Days(String isOperatedWithin7Days) {
                this.isOperatedWithin7Days = isOperatedWithin7Days;
            }

            public void setIsOtherRights(String isOtherRights) {
                this.isOtherRights = isOtherRights;
            }

            public void setIsStudyPlanId(String isStudyPlanId) {
                this.isStudyPlanId = isStudyPlanId;
            }

            public void setIsYouXuan(String isYouXuan) {
                this.isYouXuan = isYouXuan;
            }

            public void setIssueTime(String issueTime) {
                this.issueTime = issueTime;
            }

            public void setMaxAgeLimit(String maxAgeLimit) {
                this.maxAgeLimit = maxAgeLimit;
            }

            public void setMinAgeLimit(String minAgeLimit) {
                this.minAgeLimit = minAgeLimit;
            }

            public void setNewTaskCount(String newTaskCount) {
                this.newTaskCount = newTaskCount;
            }

            public void setPackageResultId(String packageResultId) {
                this.packageResultId = packageResultId;
            }

            public void setPlanIcon(String planIcon) {
                this.planIcon = planIcon;
            }

            public void setPlanName(String planName) {
                this.planName = planName;
            }

            public void setPlanStudentId(String planStudentId) {
                this.planStudentId = planStudentId;
            }

            public void setPlanStudentName(String planStudentName) {
                this.planStudentName = planStudentName;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            public void setProgressPercent(int progressPercent) {
                this.progressPercent = progressPercent;
            }

            public void setRetestGroupIdsNum(int retestGroupIdsNum) {
                this.retestGroupIdsNum = retestGroupIdsNum;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setShowModel(String showModel) {
                // An empty string set here is read back as "2" by getShowModel.
                this.showModel = showModel;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStudentAge(int studentAge) {
                this.studentAge = studentAge;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public void setStudyPlanId(String studyPlanId) {
                this.studyPlanId = studyPlanId;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setTotalTaskCount(int totalTaskCount) {
                // No code here keeps totalTaskCount consistent with completedTaskCount or
                // progressPercent, so a caller changing one must update the others itself.
                this.totalTaskCount = totalTaskCount;
            }

            public void setUserLabelGroupIdCountsHunYin(int userLabelGroupIdCountsHunYin) {
                this.userLabelGroupIdCountsHunYin = userLabelGroupIdCountsHunYin;
            }

            public void setUserLabelGroupIdCountsQinZi(int userLabelGroupIdCountsQinZi) {
                this.userLabelGroupIdCountsQinZi = userLabelGroupIdCountsQinZi;
            }

            public void setZyRights(int zyRights) {
                this.zyRights = zyRights;
            }
        }
    }
}
