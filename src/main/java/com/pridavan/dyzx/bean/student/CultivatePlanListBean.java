/*
 * Holds a list of cultivate-plan entries, one DataBean per plan result for a student, with the
 * plan name and time, the evaluation time, the completion percentage and status flags. Text fields
 * read by display code mostly fall back to "" or "0" when null or empty, while id fields are
 * returned raw. The int fields default to 0 when never set.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CultivatePlanListBean extends BaseBean implements Serializable {


    /**
     * The list itself gets no fallback, so it may be null rather than empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {return data;}


    public void setData(List<DataBean> data) {this.data = data;}

    public static class DataBean implements Serializable {
        /**
         * The answerFamilyIdentity, appReportStatus and studentSex fields are primitive ints, so
         * each reads 0 when never set.
         */
        private int answerFamilyIdentity;
        private int appReportStatus;
        private String completionPercentage;
        private String evaluateTime;
        private String id;
        private String isCompleteEvaluation;
        private String planId;
        private String planName;
        private String planTime;
        private String resultId;
        private String stageName;
        private String studentId;
        private String studentName;
        private int studentSex;

        public int getAnswerFamilyIdentity() {return answerFamilyIdentity;}

        public int getAppReportStatus() {return appReportStatus;}

        /**
         * Null or "" becomes "0". For example, null reads "0" and "75" reads "75". No range or
         * number check is made, so "150" or "abc" pass through unchanged.
         */
        public String getCompletionPercentage() {
            if (TextUtils.isEmpty(completionPercentage)){
                return "0";
            }
            return completionPercentage;
        }

        /**
         * Like the plan name, plan time and student name, a missing evaluate time reads as "" so
         * callers can show it without a null check.
         */
        public String getEvaluateTime() {
            if (TextUtils.isEmpty(evaluateTime)){
                return "";
            }
            return evaluateTime;
        }

        /**
         * The id, planId, resultId, stageName and studentId getters apply no fallback and may
         * return null.
         */
        public String getId() {return id;}

        /**
         * Null or empty reads "0", the same as a stored "0".
         */
        public String getIsCompleteEvaluation() {
            if (TextUtils.isEmpty(isCompleteEvaluation)){
                return "0";
            }
            return isCompleteEvaluation;
        }

        public String getPlanId() {return planId;}

        public String getPlanName() {
            if (TextUtils.isEmpty(planName)){
                return "";
            }
            return planName;
        }

        public String getPlanTime() {
            if (TextUtils.isEmpty(planTime)){
                return "";
            }
            return planTime;
        }

        public String getResultId() {return resultId;}

        public String getStageName() {return stageName;}

        public String getStudentId() {return studentId;}

        public String getStudentName() {
            if (TextUtils.isEmpty(studentName)){
                return "";
            }
            return studentName;
        }

        public int getStudentSex() {return studentSex;}

        public void setAnswerFamilyIdentity(int answerFamilyIdentity) {this.answerFamilyIdentity = answerFamilyIdentity;}

        public void setAppReportStatus(int appReportStatus) {this.appReportStatus = appReportStatus;}

        public void setCompletionPercentage(String completionPercentage) {this.completionPercentage = completionPercentage;}

        public void setEvaluateTime(String evaluateTime) {this.evaluateTime = evaluateTime;}

        public void setId(String id) {this.id = id;}

        public void setIsCompleteEvaluation(String isCompleteEvaluation) {this.isCompleteEvaluation = isCompleteEvaluation;}

        public void setPlanId(String planId) {this.planId = planId;}

        public void setPlanName(String planName) {this.planName = planName;}

        public void setPlanTime(String planTime) {this.planTime = planTime;}

        public void setResultId(String resultId) {this.resultId = resultId;}

        public void setStageName(String stageName) {this.stageName = stageName;}

        public void setStudentId(String studentId) {this.studentId = studentId;}

        public void setStudentName(String studentName) {this.studentName = studentName;}

        public void setStudentSex(int studentSex) {this.studentSex = studentSex;}
    }
}
