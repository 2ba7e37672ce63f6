/*
 * Holds the data part of a course order as one nested DataBean: the student's name, phone and head
 * portrait, the order number and content, the pay way, and a set of amount figures, all kept as
 * strings. Callers fill it through the setters and read it back through the getters. No getter
 * supplies a default, so any field never set reads back as null.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

public class CourseOrderBean extends BaseBean {


    /**
     * The only field this class adds. It stays null until setData is called, and getData returns
     * it unchanged.
     */
    private DataBean data;

    public DataBean getData() {return data;}

    public void setData(DataBean data) {this.data = data;}

    /**
     * The nested record is Serializable in its own right, so it can be passed on without the outer
     * object.
     */
    public static class DataBean implements Serializable{
        /**
         * Seven amount fields (account, order, payable, payment, point, scholarship, third) are
         * stored as separate strings. Nothing here relates them to each other or checks their
         * format, so any sum or comparison has to parse them first.
         */
        private String accountAmount;
        private String headPortrait;
        private String orderAmount;
        private String orderContent;
        private String orderNo;
        private String payWay;
        private String payableAmount;
        private String paymentAmount;
        private String pointAmount;
        private String scholarshipAmount;
        private String studentName;
        private String studentOrderId;
        private String studentPhone;
        private String thirdAmount;

        /**
         * Every getter in this record returns the stored value as it is, with no fallback for null
         * or empty text.
         */
        public String getAccountAmount() {return accountAmount;}

        public String getHeadPortrait() {return headPortrait;}

        public String getOrderAmount() {return orderAmount;}

        public String getOrderContent() {return orderContent;}

        public String getOrderNo() {return orderNo;}

        public String getPayWay() {return payWay;}

        public String getPayableAmount() {return payableAmount;}

        public String getPaymentAmount() {return paymentAmount;}

        public String getPointAmount() {return pointAmount;}

        public String getScholarshipAmount() {return scholarshipAmount;}

        public String getStudentName() {return studentName;}

        public String getStudentOrderId() {return studentOrderId;}

        public String getStudentPhone() {return studentPhone;}

        public String getThirdAmount() {return thirdAmount;}

        public void setAccountAmount(String accountAmount) {this.accountAmount = accountAmount;}

        public void setHeadPortrait(String headPortrait) {this.headPortrait = headPortrait;}

        public void setOrderAmount(String orderAmount) {this.orderAmount = orderAmount;}

        public void setOrderContent(String orderContent) {this.orderContent = orderContent;}

        public void setOrderNo(String orderNo) {this.orderNo = orderNo;}

        public void setPayWay(String payWay) {this.payWay = payWay;}

        public void setPayableAmount(String payableAmount) {this.payableAmount = payableAmount;}

        public void setPaymentAmount(String paymentAmount) {this.paymentAmount = paymentAmount;}

        public void setPointAmount(String pointAmount) {this.pointAmount = pointAmount;}

        public void setScholarshipAmount(String scholarshipAmount) {this.scholarshipAmount = scholarshipAmount;}

        public void setStudentName(String studentName) {this.studentName = studentName;}

        public void setStudentOrderId(String studentOrderId) {this.studentOrderId = studentOrderId;}

        public void setStudentPhone(String studentPhone) {this.studentPhone = studentPhone;}

        public void setThirdAmount(String thirdAmount) {this.thirdAmount = thirdAmount;}
    }
}
