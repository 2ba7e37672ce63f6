/*
 * Holds an account balance and a paged list of transactions. The data field leads to DataBean,
 * whose accountBalance sits beside a DataListBean. DataListBean has an int total and a list of
 * RowsBean, and each RowsBean describes one trade. A boolean flag, false by default, lets a caller
 * mark an instance as placeholder content. Every nested class implements Serializable, so the
 * whole chain can be written out with the outer object.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AccountBalanceBean extends BaseBean implements Serializable {

    // 是否是占位数据
    private boolean isPlacehData = false;

    /**
     * Null until setData runs, and independent of the placeholder flag; setting the flag neither
     * creates nor clears it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 是否是占位的无数据
     */
    public boolean isPlacehData() {
        // Returns the flag exactly as last passed to setPlacehData, or false if that was never
        // called.
        return isPlacehData;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Writes the same isPlacehData field that isPlacehData() reads; the setter drops the "is"
     * prefix while the getter keeps it.
     */
    public void setPlacehData(boolean placehData) {
        isPlacehData = placehData;
    }

    public static class DataBean implements Serializable {

        /**
         * The balance is a String, so any arithmetic or comparison needs parsing first, and it is
         * null when unset.
         */
        private String accountBalance;
        private DataListBean dataList;

        public String getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(String accountBalance) {
            this.accountBalance = accountBalance;
        }

        public DataListBean getDataList() {
            return dataList;
        }

        public void setDataList(DataListBean dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean implements Serializable {

            /**
             * An int, so an unset total reads 0. It is stored apart from rows, and nothing here
             * checks it against rows.size().
             */
            private int total;
            /**
             * Java serialization of the outer object also writes this list, so the List
             * implementation placed here must itself be serializable, as ArrayList is.
             */
            private List<RowsBean> rows;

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
             * Every field is a String, amounts and statuses included, so tradeAmount must be
             * parsed before summing. For example, "12.50" goes through new BigDecimal("12.50")
             * before any addition.
             */
            public static class RowsBean implements Serializable{

                private String id;
                private String cardType;
                private String createTime;
                private String incomeExpenseType;
                private String orderId;
                private String scheduleNum;
                private String tradeAmount;
                private String tradeStatus;
                private String tradeType;
                private String courseType;
                private String goodsType;// 商品类型
                private String orderContent;// 订单规格标题

                public String getCardType() {
                    return cardType;
                }

                public String getCourseType() {
                    return courseType;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public String getId() {
                    return id;
                }

                public String getIncomeExpenseType() {
                    return incomeExpenseType;
                }

                public String getOrderContent() {
                    return orderContent;
                }

                public String getOrderId() {
                    return orderId;
                }

                public String getScheduleNum() {
                    return scheduleNum;
                }

                public String getTradeAmount() {
                    return tradeAmount;
                }

                public String getTradeStatus() {
                    return tradeStatus;
                }

                public String getTradeType() {
                    return tradeType;
                }

                public void setCardType(String cardType) {
                    this.cardType = cardType;
                }

                public void setCourseType(String courseType) {
                    this.courseType = courseType;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setIncomeExpenseType(String incomeExpenseType) {
                    this.incomeExpenseType = incomeExpenseType;
                }

                public void setOrderContent(String orderContent) {
                    this.orderContent = orderContent;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public void setScheduleNum(String scheduleNum) {
                    this.scheduleNum = scheduleNum;
                }

                public void setTradeAmount(String tradeAmount) {
                    this.tradeAmount = tradeAmount;
                }

                public void setTradeStatus(String tradeStatus) {
                    this.tradeStatus = tradeStatus;
                }

                public void setTradeType(String tradeType) {
                    this.tradeType = tradeType;
                }
            }
        }
    }
}
