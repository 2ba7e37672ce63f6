/*
 * Models a response whose data is a flat list of sub-report entries, each a DataBean of string
 * fields, plus a local flag marking the list as placeholder content. Unlike the report list bean
 * above, there is no wrapper object and no total; data is the list itself. The flag starts false,
 * and only setPlacehData changes it. No getter supplies a default, so data and every entry field
 * may be null.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationSubReportListBean extends BaseBean implements Serializable {

    /**
     * 是否使用占位数据
     */
    private boolean isPlacehData = false;

    /**
     * May be null; getData returns the list as stored, so callers must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Returns whatever setPlacehData last stored, false if it was never called. The field is part
     * of the serialized state, so the flag travels with the object.
     */
    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    /**
     * One sub-report entry. All eight fields are Strings stored and returned unchanged, with no
     * null or empty handling.
     */
    public static class DataBean implements Serializable {
        private String codeRecordId;
        private String evaluateReport; // 富文本
        private String evaluateReportName;
        private String evaluateSystemId;
        private String evaluateSystemName;
        private String listCoverImg;
        private String systemBriefIntroduction;
        private String updateTime;

        public String getCodeRecordId() {
            return codeRecordId;
        }

        /**
         * Returns the rich text exactly as stored; this class does no parsing or escaping of it.
         */
        public String getEvaluateReport() {
            return evaluateReport;
        }

        public String getEvaluateReportName() {
            return evaluateReportName;
        }

        public String getEvaluateSystemId() {
            return evaluateSystemId;
        }

        public String getEvaluateSystemName() {
            return evaluateSystemName;
        }

        public String getListCoverImg() {
            return listCoverImg;
        }

        public String getSystemBriefIntroduction() {
            return systemBriefIntroduction;
        }

        /**
         * Returned as raw text, with no conversion to a date or time type.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setCodeRecordId(String codeRecordId) {
            this.codeRecordId = codeRecordId;
        }

        public void setEvaluateReport(String evaluateReport) {
            this.evaluateReport = evaluateReport;
        }

        public void setEvaluateReportName(String evaluateReportName) {
            this.evaluateReportName = evaluateReportName;
        }

        public void setEvaluateSystemId(String evaluateSystemId) {
            this.evaluateSystemId = evaluateSystemId;
        }

        public void setEvaluateSystemName(String evaluateSystemName) {
            this.evaluateSystemName = evaluateSystemName;
        }

        public void setListCoverImg(String listCoverImg) {
            this.listCoverImg = listCoverImg;
        }

        public void setSystemBriefIntroduction(String systemBriefIntroduction) {
            this.systemBriefIntroduction = systemBriefIntroduction;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
