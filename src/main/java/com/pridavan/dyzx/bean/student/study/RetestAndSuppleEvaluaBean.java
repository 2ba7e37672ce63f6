/*
 * Carries a list of evaluation-package entries under data. The outer object and each DataBean are
 * both Serializable, so the whole list can be passed on as one Serializable value. Three getters
 * replace null or empty text with defaults: the count and name become "" and the isTest flag
 * becomes "0". The id getters return their values as stored.
 */
package com.pridavan.dyzx.bean.student.study;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class RetestAndSuppleEvaluaBean extends BaseBean implements Serializable {

    /**
     * Null until set; the bean keeps null and an empty list apart and never turns one into the
     * other.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must also be Serializable, because serialising the outer bean writes every DataBean in the
     * list, and any element that is not Serializable would make that fail.
     */
    public static class DataBean implements Serializable {
        private String evaluatePackageId;//关联评估包id
        private String evaluationCount; //评估包中评估数量
        private String evaluationListId;
        private String evaluationName;//评估包名字
        private String isTest; //是否可测试
        private String listRecordId; //测评列表记录id
        private String packageResultId; //测评包结果id

        public String getEvaluatePackageId() {
            return evaluatePackageId;
        }

        public String getEvaluationCount() {
            if(TextUtils.isEmpty(evaluationCount))return "";
            return evaluationCount;
        }

        public String getEvaluationListId() {
            return evaluationListId;
        }

        public String getEvaluationName() {
            if(TextUtils.isEmpty(evaluationName))return "";
            return evaluationName;
        }

        /**
         * A missing flag reads as "0", so code that checks for another value treats a missing flag
         * the same as a "0" that was sent.
         */
        public String getIsTest() {
            if(TextUtils.isEmpty(isTest))return "0";
            return isTest;
        }

        public String getListRecordId() {
            return listRecordId;
        }

        public String getPackageResultId() {
            return packageResultId;
        }

        public void setEvaluatePackageId(String evaluatePackageId) {
            this.evaluatePackageId = evaluatePackageId;
        }

        public void setEvaluationCount(String evaluationCount) {
            this.evaluationCount = evaluationCount;
        }

        public void setEvaluationListId(String evaluationListId) {
            this.evaluationListId = evaluationListId;
        }

        public void setEvaluationName(String evaluationName) {
            this.evaluationName = evaluationName;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public void setListRecordId(String listRecordId) {
            this.listRecordId = listRecordId;
        }

        public void setPackageResultId(String packageResultId) {
            this.packageResultId = packageResultId;
        }
    }
}
