/*
 * Holds a result code and message plus a DataBean that carries an int accountPoint, its valid-time
 * string and a DataList page of rows. DataList and ListBean are declared directly inside
 * CheckinDateBean, not inside DataBean, so they are referred to as CheckinDateBean.DataList and
 * CheckinDateBean.ListBean. None of these classes implements Serializable or applies defaults.
 * Every getter returns the stored field, so strings and lists may be null and ints read 0 when
 * unset.
 */
package com.pridavan.dyzx.bean.student;

import java.util.List;

public class CheckinDateBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private DataList dataList;
        /**
         * An int, so an unset value reads 0, the same as a real zero.
         */
        private int accountPoint;
        private String accountPointValidTime;

        public DataList getDataList() {
            return dataList;
        }

        public int getAccountPoint() {
            return accountPoint;
        }

        public String getAccountPointValidTime() {
            return accountPointValidTime;
        }

        public void setDataList(DataList dataList) {
            this.dataList = dataList;
        }

        public void setAccountPoint(int accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setAccountPointValidTime(String accountPointValidTime) {
            this.accountPointValidTime = accountPointValidTime;
        }
    }

    public static class DataList {

        /**
         * total is a String, not a number, and nothing here ties it to rows, so the list size and
         * total are not kept in step.
         */
        private String total;
        private List<ListBean> rows;

        public String getTotal() {
            return total;
        }

        public List<ListBean> getRows() {
            // Returns the stored list itself, or null when it was never set.
            return rows;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setRows(List<ListBean> rows) {
            this.rows = rows;
        }
    }

    public static class ListBean {

        /**
         * All five fields are Strings, tradeAmount included, so any arithmetic needs the caller to
         * parse first, and no default replaces null.
         */
        private String tradeType;
        private String tradeAmount;
        private String incomeExpenseType;
        private String createTime;
        private String orderContent;

        public String getTradeType() {
            return tradeType;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public String getIncomeExpenseType() {
            return incomeExpenseType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public void setTradeAmount(String tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public void setIncomeExpenseType(String incomeExpenseType) {
            this.incomeExpenseType = incomeExpenseType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }
    }
}
