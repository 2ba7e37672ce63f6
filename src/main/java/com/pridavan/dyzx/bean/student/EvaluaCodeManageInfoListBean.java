/*
 * Holds a list of evaluation codes: a DataBean with rows and a total, where each row has a code,
 * its system id and name, dates, the user's name and an int useStatus. The outer object also has a
 * boolean isPlacehData, which callers set themselves. Every getter returns its field unchanged.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaCodeManageInfoListBean extends BaseBean implements Serializable {


    private DataBean data;
    /**
     * Starts false and changes only through setPlacehData. It lives on the outer object, not in
     * the nested data.
     */
    private boolean isPlacehData = false;

    public DataBean getData() {return data;}

    public boolean isPlacehData() {return isPlacehData;}

    public void setData(DataBean data) {this.data = data;}

    /**
     * The setter drops the "is" prefix from the field name, following the usual boolean property
     * naming.
     */
    public void setPlacehData(boolean placehData) {isPlacehData = placehData;}

    public static class DataBean implements Serializable{
        private List<RowsBean> rows;
        /**
         * The total and rows fields are set independently, so total need not match rows.size(),
         * and rows may be null.
         */
        private int total;

        public List<RowsBean> getRows() {return rows;}

        public int getTotal() {return total;}

        public void setRows(List<RowsBean> rows) {this.rows = rows;}

        public void setTotal(int total) {this.total = total;}

        public static class RowsBean implements Serializable {
            private String activeDate;
            private String evaluateCode;
            private String evaluateSystemId;
            private String evaluateSystemName;
            private String shareStudentId;
            /**
             * A primitive int that reads 0 when never set. The string fields around it have no
             * fallback and may be null.
             */
            private int useStatus;
            private String useStudentName;
            private String validTime;

            public String getActiveDate() {return activeDate;}

            public String getEvaluateCode() {return evaluateCode;}

            public String getEvaluateSystemId() {return evaluateSystemId;}

            public String getEvaluateSystemName() {return evaluateSystemName;}

            public String getShareStudentId() {return shareStudentId;}

            public int getUseStatus() {return useStatus;}

            public String getUseStudentName() {return useStudentName;}

            public String getValidTime() {return validTime;}

            public void setActiveDate(String activeDate) {this.activeDate = activeDate;}

            public void setEvaluateCode(String evaluateCode) {this.evaluateCode = evaluateCode;}

            public void setEvaluateSystemId(String evaluateSystemId) {this.evaluateSystemId = evaluateSystemId;}

            public void setEvaluateSystemName(String evaluateSystemName) {this.evaluateSystemName = evaluateSystemName;}

            public void setShareStudentId(String shareStudentId) {this.shareStudentId = shareStudentId;}

            public void setUseStatus(int useStatus) {this.useStatus = useStatus;}

            public void setUseStudentName(String useStudentName) {this.useStudentName = useStudentName;}

            public void setValidTime(String validTime) {this.validTime = validTime;}
        }
    }
}
