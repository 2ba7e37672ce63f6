/*
 * Models a response whose data is a list of evaluation entries, each with an optional list of info
 * records. The outer bean and both nested classes implement Serializable, so the tree can go
 * through Java serialization as one object. Unlike the evalmap result classes, nothing here
 * carries a JSONField annotation, so the keys follow the field and accessor names.
 */
package com.pridavan.dyzx.bean.student.evalmap;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationMapBean extends BaseBean implements Serializable {

    /**
     * Nullable; a response with no data leaves getData returning null, not an empty list.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One evaluation entry. Its int fields (appReportStatus, isExistence, versionType) default to
     * 0 when the value is never set, so an absent value cannot be told apart from a real 0. Its
     * String fields stay null instead.
     */
    public static class DataDTO implements Serializable {
        private String answerStudentId;
        /**
         * An int here, while EvalMapItem keeps the same name as an Integer. detailReportStatus is
         * a String here but an Integer there, so values from one class cannot be assigned to the
         * other without conversion.
         */
        private int appReportStatus;
        private String detailReportStatus;
        private String evaluateStudentId;
        private String evaluateTime;
        private String id;
        /**
         * Kept as a String, as in EvalMapItem, but nothing in this class parses it; callers that
         * need a number must handle null and text that is not a number themselves.
         */
        private String isCompleteEvaluation;
        private String packageName;
        private int isExistence;
        /**
         * Nullable and never replaced with an empty list, so iterating it needs a null check.
         */
        private List<InfoDTO> info;
        /**
         * These ids are plain Strings with no format check; an empty string stays empty.
         */
        private String growthPlanId;
        private String packageResultId;
        private String versionId;
        private int versionType;
        private String stageName;

        public String getAnswerStudentId() {
            return answerStudentId;
        }

        public int getAppReportStatus() {
            return appReportStatus;
        }

        public String getDetailReportStatus() {
            return detailReportStatus;
        }

        public String getEvaluateStudentId() {
            return evaluateStudentId;
        }

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public String getGrowthPlanId() {
            return growthPlanId;
        }

        public String getId() {
            return id;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public String getIsCompleteEvaluation() {
            return isCompleteEvaluation;
        }

        public int getIsExistence() {
            return isExistence;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackageResultId() {
            return packageResultId;
        }

        public String getStageName() {
            return stageName;
        }

        public String getVersionId() {
            return versionId;
        }

        public int getVersionType() {
            return versionType;
        }

        public void setAnswerStudentId(String answerStudentId) {
            this.answerStudentId = answerStudentId;
        }

        public void setAppReportStatus(int appReportStatus) {
            this.appReportStatus = appReportStatus;
        }

        public void setDetailReportStatus(String detailReportStatus) {
            this.detailReportStatus = detailReportStatus;
        }

        public void setEvaluateStudentId(String evaluateStudentId) {
            this.evaluateStudentId = evaluateStudentId;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
        }

        public void setGrowthPlanId(String growthPlanId) {
            this.growthPlanId = growthPlanId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        public void setIsCompleteEvaluation(String isCompleteEvaluation) {
            this.isCompleteEvaluation = isCompleteEvaluation;
        }

        public void setIsExistence(int isExistence) {
            this.isExistence = isExistence;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackageResultId(String packageResultId) {
            this.packageResultId = packageResultId;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }

        public void setVersionType(int versionType) {
            this.versionType = versionType;
        }

        /**
         * One info record under an entry. It repeats the fields of EvalMapRecordItem and adds
         * familyIdentity and isInGroup. Here every number is an int, so familyIdentity, isInGroup
         * and status all read 0 when absent.
         */
        public static class InfoDTO implements Serializable {
            private String evaluateTime;
            private String evaluationName;
            private int familyIdentity;
            private String id;
            private int isInGroup;
            private String listRecordId;
            /**
             * An int here, where EvalMapRecordItem uses Integer, so this status can never be null,
             * but a missing value reads as 0.
             */
            private int status;

            public String getEvaluateTime() {
                return evaluateTime;
            }

            public String getEvaluationName() {
                return evaluationName;
            }

            public int getFamilyIdentity() {
                return familyIdentity;
            }

            public String getId() {
                return id;
            }

            public int getIsInGroup() {
                return isInGroup;
            }

            public String getListRecordId() {
                return listRecordId;
            }

            public int getStatus() {
                return status;
            }

            public void setEvaluateTime(String evaluateTime) {
                this.evaluateTime = evaluateTime;
            }

            public void setEvaluationName(String evaluationName) {
                this.evaluationName = evaluationName;
            }

            public void setFamilyIdentity(int familyIdentity) {
                this.familyIdentity = familyIdentity;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsInGroup(int isInGroup) {
                this.isInGroup = isInGroup;
            }

            public void setListRecordId(String listRecordId) {
                this.listRecordId = listRecordId;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
