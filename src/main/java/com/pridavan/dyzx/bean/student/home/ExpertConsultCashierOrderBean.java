/*
 * Holds one DataBean of String fields for a consultation order: ids, an order number, a flag,
 * order content and three amounts. Amount getters default to "0" when the field is null or empty,
 * and the others default to "", so no DataBean getter returns null. Both classes implement
 * Serializable.
 */
package com.pridavan.dyzx.bean.student.home;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * getData itself can still return null, since data is null until it is set.
 */
public class ExpertConsultCashierOrderBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String expertConsultId;
        private String flag;
        private String orderAmount;
        private String orderContent;
        private String payableAmount;
        private String paymentAmount;
        private String studentOrderId;
        private String orderNo;

        public String getExpertConsultId() {
            if(TextUtils.isEmpty(expertConsultId)){
                return "";
            }else {
                return expertConsultId;
            }
        }

        public void setExpertConsultId(String expertConsultId) {
            this.expertConsultId = expertConsultId;
        }

        /**
         * An absent flag reads as "", so a caller testing equals against a specific value gets
         * false rather than an exception.
         */
        public String getFlag() {
            if(TextUtils.isEmpty(flag)){
                return "";
            }else {
                return flag;
            }
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        /**
         * Amounts default to "0". For example, a null orderAmount returns "0", while "12.5" is
         * returned unchanged.
         */
        public String getOrderAmount() {
            if(TextUtils.isEmpty(orderAmount)){
                return "0";
            }else {
                return orderAmount;
            }
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderContent() {
            if(TextUtils.isEmpty(orderContent)){
                return "";
            }else {
                return orderContent;
            }
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public String getPayableAmount() {
            if(TextUtils.isEmpty(payableAmount)){
                return "0";
            }else {
                return payableAmount;
            }
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public String getPaymentAmount() {
            if(TextUtils.isEmpty(paymentAmount)){
                return "0";
            }else {
                return paymentAmount;
            }
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        /**
         * studentOrderId and orderNo fall back to "" when null or empty.
         */
        public String getStudentOrderId() {
            if(TextUtils.isEmpty(studentOrderId)){
                return "";
            }else {
                return studentOrderId;
            }
        }

        public void setStudentOrderId(String studentOrderId) {
            this.studentOrderId = studentOrderId;
        }

        public String getOrderNo() {
            if(TextUtils.isEmpty(orderNo)){
                return "";
            }else {
                return orderNo;
            }
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
