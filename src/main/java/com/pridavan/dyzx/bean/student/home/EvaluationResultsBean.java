/*
 * Wraps the outcome of an evaluation in a single DataBean of String fields covering ids, score,
 * student details, a link and a set of flags. Most getters return their field as stored and so may
 * give null. A few substitute a default when the field is null or empty: "0" for isShwRec,
 * isHv18Rgt and isShwAi, and "" for jumpH5Url, excCustAssBtn, isHvFSP, isHvLPDH and isHvSDI.
 * Neither class implements Serializable, unlike the payment and cashier beans beside it. Callers
 * go through getData first, which returns null until setData runs.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

/**
 * data is the only field added to BaseBean; reading its contents requires a null check first.
 */
public class EvaluationResultsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat record of one evaluation result. All values, including score, count and age, are
     * Strings, so any arithmetic means parsing them first.
     */
    public static class DataBean {

        private String id;
        private String studentId;
        private String evaluationCount;
        private String score;
        private String proportion;
        private String latitudeName;
        private String planStatus;
        private String evaluationName;
        private String isFinish;
        private String jumpH5Url;
        private String studentAge;
        private String studentSex;
        private String parentType;
        private String evaluationListId;
        private String evaluationScoreSectionId;
        private String evaluationListRecordId;
        private String evaluationStudentId;
        private String createTime;
        private String isShwRec;
        private String excCustAssBtn;
        private String isHvFSP;
        private String packageResultRecommendTaskId;
        private String isHvLPDH;
        private String isHv18Rgt;
        private String isHvRht;
        private String isShwAi;
        private String isHvSDI;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getEvaluationCount() {
            return evaluationCount;
        }

        public void setEvaluationCount(String evaluationCount) {
            this.evaluationCount = evaluationCount;
        }

        /**
         * score and proportion are returned raw and may be null or any text, so parse them with a
         * guard.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getLatitudeName() {
            return latitudeName;
        }

        public void setLatitudeName(String latitudeName) {
            this.latitudeName = latitudeName;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(String planStatus) {
            this.planStatus = planStatus;
        }

        public String getEvaluationName() {
            return evaluationName;
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        /**
         * isFinish has no default, so null, "" and any other value all reach the caller as stored.
         */
        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        /**
         * Gives "" for a null link, so callers can test the result with isEmpty instead of
         * checking for null.
         */
        public String getJumpH5Url() {
            if(TextUtils.isEmpty(jumpH5Url)){
                return "";
            }else {
                return jumpH5Url;
            }
        }

        public void setJumpH5Url(String jumpH5Url) {
            this.jumpH5Url = jumpH5Url;
        }

        public String getStudentAge() {
            return studentAge;
        }

        public void setStudentAge(String studentAge) {
            this.studentAge = studentAge;
        }

        public String getStudentSex() {
            return studentSex;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        public String getParentType() {
            return parentType;
        }

        public void setParentType(String parentType) {
            this.parentType = parentType;
        }

        public String getEvaluationListId() {
            return evaluationListId;
        }

        public void setEvaluationListId(String evaluationListId) {
            this.evaluationListId = evaluationListId;
        }

        public String getEvaluationScoreSectionId() {
            return evaluationScoreSectionId;
        }

        public void setEvaluationScoreSectionId(String evaluationScoreSectionId) {
            this.evaluationScoreSectionId = evaluationScoreSectionId;
        }

        public String getEvaluationListRecordId() {
            return evaluationListRecordId;
        }

        public void setEvaluationListRecordId(String evaluationListRecordId) {
            this.evaluationListRecordId = evaluationListRecordId;
        }

        public String getEvaluationStudentId() {
            return evaluationStudentId;
        }

        public void setEvaluationStudentId(String evaluationStudentId) {
            this.evaluationStudentId = evaluationStudentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Defaults to "0" when null or empty; " " is not empty and passes through unchanged.
         */
        public String getIsShwRec() {
            if(TextUtils.isEmpty(isShwRec)){
                return "0";
            }else {
                return isShwRec;
            }
        }

        public void setIsShwRec(String isShwRec) {
            this.isShwRec = isShwRec;
        }

        /**
         * excCustAssBtn, isHvFSP and isHvLPDH default to "" when absent, while isShwRec, isHv18Rgt
         * and isShwAi default to "0". A check for "0" therefore does not catch a missing value in
         * these three.
         */
        public String getExcCustAssBtn() {
            if(TextUtils.isEmpty(excCustAssBtn)){
                return "";
            }else {
                return excCustAssBtn;
            }
        }

        public void setExcCustAssBtn(String excCustAssBtn) {
            this.excCustAssBtn = excCustAssBtn;
        }

        public String getIsHvFSP() {
            if(TextUtils.isEmpty(isHvFSP)){
                return "";
            }else {
                return isHvFSP;
            }
        }

        public void setIsHvFSP(String isHvFSP) {
            this.isHvFSP = isHvFSP;
        }

        /**
         * Returned raw, so the result is null when the field is unset.
         */
        public String getPackageResultRecommendTaskId() {
            return packageResultRecommendTaskId;
        }

        public void setPackageResultRecommendTaskId(String packageResultRecommendTaskId) {
            this.packageResultRecommendTaskId = packageResultRecommendTaskId;
        }

        public String getIsHvLPDH() {
            if(TextUtils.isEmpty(isHvLPDH)){
                return "";
            }else {
                return isHvLPDH;
            }
        }

        public void setIsHvLPDH(String isHvLPDH) {
            this.isHvLPDH = isHvLPDH;
        }

        public String getIsHv18Rgt() {
            if(TextUtils.isEmpty(isHv18Rgt)){
                return "0";
            }else {
                return isHv18Rgt;
            }
        }

        public void setIsHv18Rgt(String isHv18Rgt) {
            this.isHv18Rgt = isHv18Rgt;
        }

        /**
         * Unlike the neighbouring isHv fields, isHvRht has no default and can return null.
         */
        public String getIsHvRht() {
            return isHvRht;
        }

        public void setIsHvRht(String isHvRht) {
            this.isHvRht = isHvRht;
        }

        /**
         * Same fallback as getIsShwRec: null or "" becomes "0".
         */
        public String getIsShwAi() {
            if(TextUtils.isEmpty(isShwAi)){
                return "0";
            }else {
                return isShwAi;
            }
        }

        public void setIsShwAi(String isShwAi) {
            this.isShwAi = isShwAi;
        }

        /**
         * Defaults to "", not "0". Compare CoursePayResultBean.DataBean.getIsSDI, which gives "0"
         * for an empty isSDI.
         */
        public String getIsHvSDI() {
            if(TextUtils.isEmpty(isHvSDI)){
                return "";
            }else {
                return isHvSDI;
            }
        }

        public void setIsHvSDI(String isHvSDI) {
            this.isHvSDI = isHvSDI;
        }
    }
}
