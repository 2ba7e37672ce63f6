/*
 * Holds a list of plan records as Java-serializable beans: a top-level wrapper keeps a data list,
 * and each DataBean entry carries the values of one record. Most values are strings, each with its
 * own getter and setter. Many getters turn a null or empty value into a fixed default ("0", "" or
 * "false"), so callers can compare or show the result without a null check. Other getters return
 * the stored value as it is. DataBean also keeps int counters, boolean flags and an empty nested
 * ParamsBean, and no accessor depends on another having been called first.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The only field this class adds is the data list, and it stays null until setData runs. Iterating
 * getData() without a null check fails on an instance whose list was never filled.
 */
public class ExclCusXyPlanListBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    /**
     * Returns the stored reference itself, so elements added or removed through the returned list
     * show up in this bean as well.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One plan entry. Its getters follow three patterns: those that map null or empty to "0",
     * those that map it to "" (plus one that maps it to "false"), and those that hand back the raw
     * field, which may therefore be null.
     */
    public static class DataBean implements Serializable {

        /**
         * Values are kept as strings even where a getter falls back to "0". Any numeric use needs
         * parsing by the caller, and the "0" fallbacks exist so such parsing does not meet null or
         * "".
         */
        private String answerStudentId;
        private String appBasicReportStatus;
        private String appReportStatus;
        private String canAdvancedXY;
        private String createBy;
        private String createTime;
        private String delFlag;
        private String detailAdvanceReportStatus;
        private String evaluateReportUrl;
        private String evaluationListId;
        private String evaluationListRecordId;
        private String evaluationName;
        private String evaluationStatus;
        private String fullBasicReportStatus;
        private String id;
        private String indexNo;
        private String isAdvancedPermission;
        private String isAllUnlocked;
        private String isCompleteEva;
        private String isDefault;
        private String isHasLatestLevel;
        private String isSelect;
        private String isStudyPlanId;
        private String planName;
        private String planStudentId;
        private String planStudentName;
        private String planType;
        private String remark;
        private String stageName;
        private String studentAge;
        private String studentId;
        private String taskCount;
        private String updateBy;
        private String updateTime;
        private String familyId;
        private String searchValue;
        private String sendType;
        private String taskId;
        private String timestamp;
        private String isGenerateReport;
        private String retestGroupIdsNum;
        private String userLabelGroupIdCountsQinZi;
        private String userLabelGroupIdCountsHunYin;
        private String isOtherRights;
        private String isHaveZYMemberRights;
        private String zyRights;
        private String isYouXuan;
        private String irrelativeEvaluation;
        private String packageResultId;
        private String isNdDoBscEva;

        public String getAnswerStudentId() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // yields "". A string of spaces is not empty and is returned unchanged, e.g. " " comes
            // back as " ".
            if (TextUtils.isEmpty(answerStudentId)) {
                return "";
            } else {
                return answerStudentId;
            }
        }

        public void setAnswerStudentId(String answerStudentId) {
            this.answerStudentId = answerStudentId;
        }

        public String getAppBasicReportStatus() {
            // Null or "" becomes "0", while a stored "1" is returned as is. Because
            // Integer.parseInt throws NumberFormatException on null or "", this fallback lets a
            // caller parse an unset status as 0.
            if (TextUtils.isEmpty(appBasicReportStatus)) {
                return "0";
            } else {
                return appBasicReportStatus;
            }
        }

        public void setAppBasicReportStatus(String appBasicReportStatus) {
            this.appBasicReportStatus = appBasicReportStatus;
        }

        public String getAppReportStatus() {
            // Same "0" fallback as the basic report status: an unset field reads "0", and "2"
            // reads "2".
            if (TextUtils.isEmpty(appReportStatus)) {
                return "0";
            } else {
                return appReportStatus;
            }
        }

        public void setAppReportStatus(String appReportStatus) {
            this.appReportStatus = appReportStatus;
        }

        public String getCanAdvancedXY() {
            // Falls back to "" rather than "0", so a test such as "1".equals(getCanAdvancedXY())
            // is simply false for an unset value instead of throwing.
            if (TextUtils.isEmpty(canAdvancedXY)) {
                return "";
            } else {
                return canAdvancedXY;
            }
        }

        public void setCanAdvancedXY(String canAdvancedXY) {
            this.canAdvancedXY = canAdvancedXY;
        }

        public String getCreateBy() {
            // No fallback: returns the raw field, which is null if neither setCreateBy nor any
            // other assignment filled it. The same holds for createTime and delFlag below.
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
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

        public String getDetailAdvanceReportStatus() {
            // An unset or empty status reads as "0", matching the other report-status getters.
            if (TextUtils.isEmpty(detailAdvanceReportStatus)) {
                return "0";
            } else {
                return detailAdvanceReportStatus;
            }
        }

        public void setDetailAdvanceReportStatus(String detailAdvanceReportStatus) {
            this.detailAdvanceReportStatus = detailAdvanceReportStatus;
        }

        public String getEvaluateReportUrl() {
            // Null or empty gives "", so the result is never null. A caller should still test for
            // emptiness before using it as an address, since "" is what unset looks like here.
            if (TextUtils.isEmpty(evaluateReportUrl)) {
                return "";
            } else {
                return evaluateReportUrl;
            }
        }

        public void setEvaluateReportUrl(String evaluateReportUrl) {
            this.evaluateReportUrl = evaluateReportUrl;
        }

        public String getEvaluationListId() {
            // Identifier getters in this class with a "" fallback never return null. An unset id
            // compares equal only to "", not to another unset id's null.
            if (TextUtils.isEmpty(evaluationListId)) {
                return "";
            } else {
                return evaluationListId;
            }
        }

        public void setEvaluationListId(String evaluationListId) {
            this.evaluationListId = evaluationListId;
        }

        public String getEvaluationListRecordId() {
            if (TextUtils.isEmpty(evaluationListRecordId)) {
                return "";
            } else {
                return evaluationListRecordId;
            }
        }

        public void setEvaluationListRecordId(String evaluationListRecordId) {
            this.evaluationListRecordId = evaluationListRecordId;
        }

        public String getEvaluationName() {
            if (TextUtils.isEmpty(evaluationName)) {
                return "";
            } else {
                return evaluationName;
            }
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        public String getEvaluationStatus() {
            // "0" is returned for null or "", so an evaluation status that was never filled reads
            // the same as one stored explicitly as "0".
            if (TextUtils.isEmpty(evaluationStatus)) {
                return "0";
            } else {
                return evaluationStatus;
            }
        }

        public void setEvaluationStatus(String evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getFullBasicReportStatus() {
            if (TextUtils.isEmpty(fullBasicReportStatus)) {
                return "0";
            } else {
                return fullBasicReportStatus;
            }
        }

        public void setFullBasicReportStatus(String fullBasicReportStatus) {
            this.fullBasicReportStatus = fullBasicReportStatus;
        }

        public String getId() {
            // The id falls back to "". Two entries without ids both return "", so code that
            // matches entries by this value treats them as equal.
            if (TextUtils.isEmpty(id)) {
                return "";
            } else {
                return id;
            }
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIndexNo() {
            // Raw field with no fallback; it may be null.
            return indexNo;
        }

        public void setIndexNo(String indexNo) {
            this.indexNo = indexNo;
        }

        public String getIsAdvancedPermission() {
            // Empty fallback "", unlike the neighbouring isAllUnlocked and isCompleteEva, which
            // fall back to "0".
            if (TextUtils.isEmpty(isAdvancedPermission)) {
                return "";
            } else {
                return isAdvancedPermission;
            }
        }

        public void setIsAdvancedPermission(String isAdvancedPermission) {
            this.isAdvancedPermission = isAdvancedPermission;
        }

        public String getIsAllUnlocked() {
            // Null or empty reads as "0", e.g. unset gives "0" and "1" passes through unchanged.
            if (TextUtils.isEmpty(isAllUnlocked)) {
                return "0";
            } else {
                return isAllUnlocked;
            }
        }

        public void setIsAllUnlocked(String isAllUnlocked) {
            this.isAllUnlocked = isAllUnlocked;
        }

        public String getIsCompleteEva() {
            if (TextUtils.isEmpty(isCompleteEva)) {
                return "0";
            } else {
                return isCompleteEva;
            }
        }

        public void setIsCompleteEva(String isCompleteEva) {
            this.isCompleteEva = isCompleteEva;
        }

        public String getIsDefault() {
            // Fallback "0"; a stored "1" is returned unchanged.
            if (TextUtils.isEmpty(isDefault)) {
                return "0";
            } else {
                return isDefault;
            }
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getIsHasLatestLevel() {
            // This is the only getter here whose fallback is the word "false". With
            // Boolean.parseBoolean an unset value parses as false, and so does any stored text
            // other than a case-insensitive "true".
            if (TextUtils.isEmpty(isHasLatestLevel)) {
                return "false";
            } else {
                return isHasLatestLevel;
            }
        }

        public void setIsHasLatestLevel(String isHasLatestLevel) {
            this.isHasLatestLevel = isHasLatestLevel;
        }

        public String getIsSelected() {
            // Backed by the isSelect field; a null or empty value reads back as "0".
            if (TextUtils.isEmpty(isSelect)) {
                return "0";
            } else {
                return isSelect;
            }
        }

        public void setIsSelected(String isSelected) {
            this.isSelect = isSelected;
        }

        public String getIsStudyPlanId() {
            // Returns "" when unset, so the result can be used in string comparisons without a
            // null check.
            if (TextUtils.isEmpty(isStudyPlanId)) {
                return "";
            } else {
                return isStudyPlanId;
            }
        }

        public void setIsStudyPlanId(String isStudyPlanId) {
            this.isStudyPlanId = isStudyPlanId;
        }

        public String getPlanName() {
            if (TextUtils.isEmpty(planName)) {
                return "";
            } else {
                return planName;
            }
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getPlanStudentId() {
            if (TextUtils.isEmpty(planStudentId)) {
                return "";
            } else {
                return planStudentId;
            }
        }

        public void setPlanStudentId(String planStudentId) {
            this.planStudentId = planStudentId;
        }

        public String getPlanStudentName() {
            if (TextUtils.isEmpty(planStudentName)) {
                return "";
            } else {
                return planStudentName;
            }
        }

        public void setPlanStudentName(String planStudentName) {
            this.planStudentName = planStudentName;
        }

        public String getPlanType() {
            // Fallback "0", the same default that ExclCustMadePlanBean.getPlanType uses for its
            // own planType.
            if (TextUtils.isEmpty(planType)) {
                return "0";
            } else {
                return planType;
            }
        }

        public void setPlanType(String planType) {
            this.planType = planType;
        }

        public String getRemark() {
            // Raw field; remark, studentId, updateTime, familyId and searchValue all return null
            // when unset.
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStageName() {
            if (TextUtils.isEmpty(stageName)) {
                return "";
            } else {
                return stageName;
            }
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public String getStudentAge() {
            if (TextUtils.isEmpty(studentAge)) {
                return "";
            } else {
                return studentAge;
            }
        }

        public void setStudentAge(String studentAge) {
            this.studentAge = studentAge;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getTaskCount() {
            // A string count with a "0" fallback, separate from the int taskNum field further
            // down, which reads 0 when unset because it is a primitive.
            if (TextUtils.isEmpty(taskCount)) {
                return "0";
            } else {
                return taskCount;
            }
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        /**
         * The declared return type is Object while the field and its setter use String, so callers
         * needing a String must cast or convert. The result may be null.
         */
        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getSearchValue() {
            return searchValue;
        }

        public void setSearchValue(String searchValue) {
            this.searchValue = searchValue;
        }

        public String getSendType() {
            if (TextUtils.isEmpty(sendType)) {
                return "";
            } else {
                return sendType;
            }
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public String getTaskId() {
            if (TextUtils.isEmpty(taskId)) {
                return "";
            } else {
                return taskId;
            }
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTimestamp() {
            if (TextUtils.isEmpty(timestamp)) {
                return "";
            } else {
                return timestamp;
            }
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getIsGenerateReport() {
            // Written with an early return instead of else, but it behaves like the other ""
            // fallback getters: null or "" gives "", anything else is returned.
            if (TextUtils.isEmpty(isGenerateReport)) {
                return "";
            }
            return isGenerateReport;
        }

        public void setIsGenerateReport(String isGenerateReport) {
            this.isGenerateReport = isGenerateReport;
        }

        /**
         * Starts false and changes only through setCheckCurr. It is not transient, so Java
         * serialization keeps its current value.
         */
        private boolean isCheckCurr = false;

        public boolean isCheckCurr() {
            return isCheckCurr;
        }

        public void setCheckCurr(boolean checkCurr) {
            isCheckCurr = checkCurr;
        }

        public String getEvaluationCoverImg() {
            if (TextUtils.isEmpty(EvaluationCoverImg)) {
                return "";
            } else {
                return EvaluationCoverImg;
            }
        }

        public void setEvaluationCoverImg(String evaluationCoverImg) {
            EvaluationCoverImg = evaluationCoverImg;
        }

        /**
         * Declared after its accessors and spelled with a capital first letter; Java resolves the
         * field whatever the declaration order, and getEvaluationCoverImg maps null or "" to "".
         */
        private String EvaluationCoverImg;

        public String getRetestGroupIdsNum() {
            // This and the getters that follow through getYouXuan share the "" fallback, so none
            // of them returns null.
            if (TextUtils.isEmpty(retestGroupIdsNum)) {
                return "";
            }
            return retestGroupIdsNum;
        }

        public void setRetestGroupIdsNum(String retestGroupIdsNum) {
            this.retestGroupIdsNum = retestGroupIdsNum;
        }

        public String getUserLabelGroupIdCountsQinZi() {
            if (TextUtils.isEmpty(userLabelGroupIdCountsQinZi)) {
                return "";
            }
            return userLabelGroupIdCountsQinZi;
        }

        public void setUserLabelGroupIdCountsQinZi(String userLabelGroupIdCountsQinZi) {
            this.userLabelGroupIdCountsQinZi = userLabelGroupIdCountsQinZi;
        }

        public String getUserLabelGroupIdCountsHunYin() {
            if (TextUtils.isEmpty(userLabelGroupIdCountsHunYin)) {
                return "";
            }
            return userLabelGroupIdCountsHunYin;
        }

        public void setUserLabelGroupIdCountsHunYin(String userLabelGroupIdCountsHunYin) {
            this.userLabelGroupIdCountsHunYin = userLabelGroupIdCountsHunYin;
        }

        public String getIsOtherRights() {
            if (TextUtils.isEmpty(isOtherRights)) {
                return "";
            }
            return isOtherRights;
        }

        public void setIsOtherRights(String isOtherRights) {
            this.isOtherRights = isOtherRights;
        }

        public String getIsHaveZYMemberRights() {
            if (TextUtils.isEmpty(isHaveZYMemberRights)) {
                return "";
            }
            return isHaveZYMemberRights;
        }

        public void setIsHaveZYMemberRights(String isHaveZYMemberRights) {
            this.isHaveZYMemberRights = isHaveZYMemberRights;
        }

        public String getZyRights() {
            if (TextUtils.isEmpty(zyRights)) {
                return "";
            }
            return zyRights;
        }

        public void setZyRights(String zyRights) {
            this.zyRights = zyRights;
        }

        public String getIsYouXuan() {
            if (TextUtils.isEmpty(isYouXuan)) {
                return "";
            }
            return isYouXuan;
        }

        public void setIsYouXuan(String isYouXuan) {
            this.isYouXuan = isYouXuan;
        }

        public String getIrrelativeEvaluation() {
            // Unlike the neighbouring "" fallbacks, this one returns "0" for null or empty.
            if (TextUtils.isEmpty(irrelativeEvaluation)) {
                return "0";
            }
            return irrelativeEvaluation;
        }

        public void setIrrelativeEvaluation(String irrelativeEvaluation) {
            this.irrelativeEvaluation = irrelativeEvaluation;
        }

        public String getPackageResultId() {
            // Raw field with no fallback, so it is null when unset.
            return packageResultId;
        }

        public void setPackageResultId(String packageResultId) {
            this.packageResultId = packageResultId;
        }

        public String getIsNdDoBscEva() {
            // Null or empty reads as "0", and any other stored string is returned unchanged.
            if (TextUtils.isEmpty(isNdDoBscEva)) {
                return "0";
            }
            return isNdDoBscEva;
        }

        public void setIsNdDoBscEva(String isNdDoBscEva) {
            this.isNdDoBscEva = isNdDoBscEva;
        }

        /**
         * Counters kept as int, so an unset value reads 0 and can never be null, unlike the string
         * fields whose getters need a fallback.
         */
        private int courseNum;
        private String detailReportTaskId;
        private int taskNum;
        /**
         * Null until setParams is called; the getter does no substitution.
         */
        private ParamsBean params;
        /**
         * These flags start false and change only through their own setters. Like every
         * non-transient field here, they travel with the object under Java serialization.
         */
        private boolean isShowCustom = false;
        private boolean isAddPlanBean = false;
        private boolean addEvaluationBean = false;
        private String progressBar;

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getDetailReportTaskId() {
            return detailReportTaskId;
        }

        public void setDetailReportTaskId(String detailReportTaskId) {
            this.detailReportTaskId = detailReportTaskId;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public ParamsBean getParams() {
            return params;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public boolean isShowCustom() {
            return isShowCustom;
        }

        public void setShowCustom(boolean showCustom) {
            isShowCustom = showCustom;
        }

        public boolean isAddPlanBean() {
            return isAddPlanBean;
        }

        public void setAddPlanBean(boolean addPlanBean) {
            isAddPlanBean = addPlanBean;
        }

        public boolean isAddEvaluationBean() {
            return addEvaluationBean;
        }

        public void setAddEvaluationBean(boolean addEvaluationBean) {
            this.addEvaluationBean = addEvaluationBean;
        }

        public String getProgressBar() {
            // Null or empty reads as "0", while "45" passes through unchanged; the value stays a
            // string, so any numeric use has to parse it.
            if (TextUtils.isEmpty(progressBar)) {
                return "0";
            } else {
                return progressBar;
            }
        }

        public void setProgressBar(String progressBar) {
            this.progressBar = progressBar;
        }

        /**
         * Declares no members. It implements Serializable so that a non-null params field does not
         * make Java serialization of the enclosing DataBean fail with NotSerializableException.
         */
        public static class ParamsBean implements Serializable {
        }
    }
}
