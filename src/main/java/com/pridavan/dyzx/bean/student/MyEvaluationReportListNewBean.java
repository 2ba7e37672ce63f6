/*
 * Models a response holding evaluation report entries. The outer object wraps one DataBean, which
 * holds a list of RowsBean entries and a total count kept as text. Callers reach an entry through
 * getData(), then getRows(), then an index, and either step can yield null because no field is set
 * here. getTotal() is the only getter that changes what is stored: it turns a null or empty total
 * into "0". All three nested types implement Serializable, so the whole object graph can be
 * serialized together.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyEvaluationReportListNewBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; getData returns it as stored, with no default object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * May be null. Unlike total, no fallback is applied, so check it before iterating or
         * calling size().
         */
        private List<RowsBean> rows;
        /**
         * Kept as a string rather than a number; getTotal supplies the fallback for a missing
         * value.
         */
        private String total;

        public List<RowsBean> getRows() {
            return rows;
        }

        public String getTotal() {
            // TextUtils.isEmpty is true for null or zero length, so null gives "0" and "" gives
            // "0". "12" comes back as "12", and whitespace such as " " also passes through
            // unchanged.
            if (TextUtils.isEmpty(total)) {
                return "0";
            }
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One report entry. Every field is a plain String with no default, so any getter here may
         * return null.
         */
        public static class RowsBean implements Serializable{

            private String createTime;
            private String evaluateBriefIntroduction; // 评估简介说明
            private String evaluateName; // 评估名称
            private String evaluateReport;
            private String id; // 报告id
            private String listCoverImg;
            /**
             * Passed through as text; no date parsing or formatting happens in this class.
             */
            private String reportSendTime; // 报告发送时间

            public String getCreateTime() {
                return createTime;
            }

            public String getEvaluateBriefIntroduction() {
                return evaluateBriefIntroduction;
            }

            public String getEvaluateName() {
                return evaluateName;
            }

            public String getEvaluateReport() {
                return evaluateReport;
            }

            public String getId() {
                return id;
            }

            public String getListCoverImg() {
                return listCoverImg;
            }

            public String getReportSendTime() {
                return reportSendTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setEvaluateBriefIntroduction(String evaluateBriefIntroduction) {
                this.evaluateBriefIntroduction = evaluateBriefIntroduction;
            }

            public void setEvaluateName(String evaluateName) {
                this.evaluateName = evaluateName;
            }

            public void setEvaluateReport(String evaluateReport) {
                this.evaluateReport = evaluateReport;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setListCoverImg(String listCoverImg) {
                this.listCoverImg = listCoverImg;
            }

            public void setReportSendTime(String reportSendTime) {
                this.reportSendTime = reportSendTime;
            }
        }
    }

}
