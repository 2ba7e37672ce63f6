/*
 * Holds a payment-result payload in a DataBean attached to a BaseBean subclass: a pay status, a
 * pay amount, an account point value and a list of ListBean detail rows. Every field is a String
 * or a list, and every getter and setter passes values through unchanged, so absent values read as
 * null.
 */
package com.pridavan.dyzx.bean.student.camp;

import com.pridavan.dyzx.bean.BaseBean;

import java.util.List;

public class RightPayResultBean extends BaseBean {
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One detail row. paymentAmount and payTime are text, so sums or date comparisons across rows
     * need parsing first, and nothing checks that the rows add up to DataBean.payAmount.
     */
    public static class ListBean {
        private String goodsName;
        private String orderId;
        private String orderNo;
        private String payPerson;
        private String payTime;
        private String payWay;
        private String paymentAmount;

        public String getGoodsName() {
            return goodsName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayPerson() {
            return payPerson;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayPerson(String payPerson) {
            this.payPerson = payPerson;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }
    }

    public static class DataBean {
        private String accountPoint;
        /**
         * Null when absent rather than an empty list, so iterating it needs a null check;
         * getDetailList returns this same list object.
         */
        private List<ListBean> detailList;
        private String payAmount;
        /**
         * Stored as text with no default. Calling a constant's equals method with getPayStatus()
         * as the argument copes with null, while calling equals on the result itself would throw a
         * NullPointerException when the status is absent.
         */
        private String payStatus;

        public String getAccountPoint() {
            return accountPoint;
        }

        public List<ListBean> getDetailList() {
            return detailList;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setAccountPoint(String accountPoint) {
            this.accountPoint = accountPoint;
        }

        public void setDetailList(List<ListBean> detailList) {
            this.detailList = detailList;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }
    }
}
