/*
 * Holds a paged result of evaluation systems and their codes: the outer bean wraps a DataBean (a
 * total plus a list of RowsBean rows) and an isPlacehData flag. Each row carries the all, used and
 * unused code counts and strings, the system id and name, a cover image and a student id. Every
 * getter returns its field unchanged, so strings that were never set come back null and ints come
 * back 0.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class EvaluaCodeManageListBean extends BaseBean implements Serializable {

    private DataBean data;
    /**
     * Starts false; nothing in this class reads it, so it changes only when a caller uses
     * setPlacehData.
     */
    private boolean isPlacehData = false;

    public DataBean getData() {
        return data;
    }

    public boolean isPlacehData() {
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPlacehData(boolean isPlacehData) {
        this.isPlacehData = isPlacehData;
    }

    /**
     * Must implement Serializable along with the outer bean, because serializing an
     * EvaluaCodeManageListBean writes this object too, and a non-serializable member would make
     * that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Stays 0 until set; it is stored on its own and not computed from rows, so it can differ
         * from rows.size().
         */
        private int total;
        /**
         * Serializing the whole bean also requires the concrete list passed to setRows to be
         * serializable; null is accepted and simply stays null.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * No serialVersionUID is declared here or in the enclosing classes, so the runtime
         * computes one from the class shape, and adding or removing a field makes earlier
         * serialized instances unreadable.
         */
        public static class RowsBean implements Serializable {

            private String evaluateCodeAllStr;
            /**
             * The three counts are stored independently of each other and of the three strings;
             * nothing here checks that the used and unused counts add up to the total.
             */
            private int evaluateCodeNumber;
            private int evaluateCodeUnUseNumber;
            private String evaluateCodeUnUseStr;
            private int evaluateCodeUseNumber;
            private String evaluateCodeUseStr;
            private String evaluateSystemId;
            private String evaluateSystemName;
            private String listCoverImg;
            private String shareStudentId;

            public String getEvaluateCodeAllStr() {
                return evaluateCodeAllStr;
            }

            public int getEvaluateCodeNumber() {
                return evaluateCodeNumber;
            }

            public int getEvaluateCodeUnUseNumber() {
                return evaluateCodeUnUseNumber;
            }

            public String getEvaluateCodeUnUseStr() {
                return evaluateCodeUnUseStr;
            }

            public int getEvaluateCodeUseNumber() {
                return evaluateCodeUseNumber;
            }

            public String getEvaluateCodeUseStr() {
                return evaluateCodeUseStr;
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

            public String getShareStudentId() {
                return shareStudentId;
            }

            public void setEvaluateCodeAllStr(String evaluateCodeAllStr) {
                this.evaluateCodeAllStr = evaluateCodeAllStr;
            }

            public void setEvaluateCodeNumber(int evaluateCodeNumber) {
                this.evaluateCodeNumber = evaluateCodeNumber;
            }

            public void setEvaluateCodeUnUseNumber(int evaluateCodeUnUseNumber) {
                this.evaluateCodeUnUseNumber = evaluateCodeUnUseNumber;
            }

            public void setEvaluateCodeUnUseStr(String evaluateCodeUnUseStr) {
                this.evaluateCodeUnUseStr = evaluateCodeUnUseStr;
            }

            public void setEvaluateCodeUseNumber(int evaluateCodeUseNumber) {
                this.evaluateCodeUseNumber = evaluateCodeUseNumber;
            }

            public void setEvaluateCodeUseStr(String evaluateCodeUseStr) {
                this.evaluateCodeUseStr = evaluateCodeUseStr;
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

            public void setShareStudentId(String shareStudentId) {
                this.shareStudentId = shareStudentId;
            }
        }
    }
}
