/*
 * Holds the result of creating an order: a nested Serializable DataBean with an int flag, its own
 * msg and the order's number, content, amounts and student details. Every getter returns its field
 * unchanged, so unset strings read as null and the unset flag reads 0.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CreateOrderBean extends BaseBean implements Serializable {


    /**
     * Null until setData is called; no fallback is applied.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * A primitive int, so it defaults to 0 when never set. The msg below is a separate field
         * kept inside this nested record.
         */
        private int flag;
        private String headPortrait;
        private String msg;
        /**
         * The order, payable and payment amounts stay as strings. No parsing or format check
         * happens here.
         */
        private String orderAmount;
        private String orderContent;
        private String orderNo;
        private String payableAmount;
        private String paymentAmount;
        private String studentName;
        private String studentOrderId;
        private String studentPhone;

        /**
         * Unlike the defaulting getters in CourseTaskBean, none of this record's getters replace
         * null or empty values.
         */
        public int getFlag() {
            return flag;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getMsg() {
            return msg;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayableAmount() {
            return payableAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentOrderId() {
            return studentOrderId;
        }

        public String getStudentPhone() {
            return studentPhone;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setStudentOrderId(String studentOrderId) {
            this.studentOrderId = studentOrderId;
        }

        public void setStudentPhone(String studentPhone) {
            this.studentPhone = studentPhone;
        }
    }
}
