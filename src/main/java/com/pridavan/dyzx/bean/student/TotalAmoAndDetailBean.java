/*
 * Holds two bank totals and a page of latest detail rows. TotalAmoAndDetailBean wraps a DataBean
 * with emotionBank and healthBank string totals, an id and a LatestDetailsBean. LatestDetailsBean
 * carries its own code, message, total and list of RowsBean. Gson's @SerializedName maps the JSON
 * keys "code" and "msg" onto codeX and msgX. Only the two bank getters supply defaults; everything
 * else is returned as stored. None of these classes implements Serializable.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class TotalAmoAndDetailBean extends BaseBean {

    /**
     * Null until set, so getData callers must check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The bank totals are Strings, so they must be parsed before arithmetic.
         */
        private String emotionBank;
        private String healthBank;
        private String id;
        private LatestDetailsBean latestDetails;

        /**
         * Null or empty reads as "0", while a stored "12.5" comes back as "12.5".
         */
        public String getEmotionBank() {
            return TextUtils.isEmpty(emotionBank) ? "0" : emotionBank;
        }

        public void setEmotionBank(String emotionBank) {
            this.emotionBank = emotionBank;
        }

        /**
         * Same rule as getEmotionBank: null or empty reads as "0".
         */
        public String getHealthBank() {
            return TextUtils.isEmpty(healthBank) ? "0" : healthBank;
        }

        public void setHealthBank(String healthBank) {
            this.healthBank = healthBank;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * May be null when no latest details were set, so check it before reading rows.
         */
        public LatestDetailsBean getLatestDetails() {
            return latestDetails;
        }

        public void setLatestDetails(LatestDetailsBean latestDetails) {
            this.latestDetails = latestDetails;
        }

        public static class LatestDetailsBean {

            /**
             * Gson reads and writes the JSON key "code" into codeX. Renaming the Java field keeps
             * the key, but removing the annotation would make Gson use "codeX" instead.
             */
            @SerializedName("code")
            private int codeX;
            /**
             * Same mapping for the message: JSON "msg" is held in msgX.
             */
            @SerializedName("msg")
            private String msgX;
            /**
             * An int, so it is 0 when never set. It is not computed from rows.
             */
            private int total;
            /**
             * May be null, and getRows returns this same reference, so iterate only after a null
             * check.
             */
            private List<RowsBean> rows;

            public int getCodeX() {
                return codeX;
            }

            public void setCodeX(int codeX) {
                this.codeX = codeX;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<RowsBean> getRows() {
                return rows;
            }

            public void setRows(List<RowsBean> rows) {
                this.rows = rows;
            }

            /**
             * One detail row. The amount is a double, and bizType, incomeExpenseType and sourceWay
             * are ints that read 0 when never set.
             */
            public static class RowsBean {

                private String createTime;
                private int bizType;
                private String id;
                /**
                 * As a binary double, sums of amounts can carry rounding error; 0.1 + 0.2 gives
                 * 0.30000000000000004, so round before showing totals.
                 */
                private double tradeAmount;
                private String familyId;
                private int incomeExpenseType;
                /**
                 * Free text returned as stored, null included.
                 */
                private String obtainedExplain;
                private int sourceWay;
                private String studentId;
                private String studentName;

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public int getBizType() {
                    return bizType;
                }

                public void setBizType(int bizType) {
                    this.bizType = bizType;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public double getTradeAmount() {
                    return tradeAmount;
                }

                public void setTradeAmount(double tradeAmount) {
                    this.tradeAmount = tradeAmount;
                }

                public String getFamilyId() {
                    return familyId;
                }

                public void setFamilyId(String familyId) {
                    this.familyId = familyId;
                }

                public int getIncomeExpenseType() {
                    return incomeExpenseType;
                }

                public void setIncomeExpenseType(int incomeExpenseType) {
                    this.incomeExpenseType = incomeExpenseType;
                }

                public String getObtainedExplain() {
                    return obtainedExplain;
                }

                public void setObtainedExplain(String obtainedExplain) {
                    this.obtainedExplain = obtainedExplain;
                }

                public int getSourceWay() {
                    return sourceWay;
                }

                public void setSourceWay(int sourceWay) {
                    this.sourceWay = sourceWay;
                }

                public String getStudentId() {
                    return studentId;
                }

                public void setStudentId(String studentId) {
                    this.studentId = studentId;
                }

                public String getStudentName() {
                    return studentName;
                }

                public void setStudentName(String studentName) {
                    this.studentName = studentName;
                }
            }
        }
    }
}
