/*
 * Holds the result of creating an order: a status code and message beside one DataBean. The
 * DataBean describes the order, the student, and how the amount splits across balance, diamond,
 * point and third-party payment. The class does not extend BaseBean and declares its own code and
 * msg fields instead. Every method only stores or returns a field.
 */
package com.pridavan.dyzx.bean.student;

public class AddRightsOrderBean {

    /**
     * An int, so it reads 0 when never set.
     */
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

    /**
     * The money values are doubles that default to 0.0 when unset. Nothing here checks that they
     * add up; for example, payableAmount is not computed from orderAmount or the other amounts.
     */
    public static class DataBean {

        private String studentOrderId;// 学生订单编号
        /**
         * An int that reads 0 if never set.
         */
        private int payWay;// 支付方式
        private String studentName;// 姓名
        private String studentPhone;// 手机号
        private String headPortrait;// 头像
        private double accountAmount;// 可用余额
        private double orderAmount;// 订单金额

        /**
         * Like the other amounts, these are binary doubles, so decimal values are approximate. For
         * example, 0.1 + 0.2 gives 0.30000000000000004, so values meant for display need rounding,
         * such as to two places.
         */
        private double diamondAmount;
        private double pointAmount;
        private double paymentAmount;// 余额支付金额
        private double payableAmount;// 需支付金额
        private double thirdAmount;// 第三方支付
        private String orderContent;// 商品名称
        /**
         * Kept apart from studentOrderId; no method links one to the other or derives one from the
         * other.
         */
        private String orderNo;// 交易号

        public double getAccountAmount() {
            return accountAmount;
        }

        public double getDiamondAmount() {
            return diamondAmount;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public double getOrderAmount() {
            return orderAmount;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPayWay() {
            return payWay;
        }

        public double getPayableAmount() {
            return payableAmount;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public double getPointAmount() {
            return pointAmount;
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

        public double getThirdAmount() {
            return thirdAmount;
        }

        public void setAccountAmount(double accountAmount) {
            this.accountAmount = accountAmount;
        }

        public void setDiamondAmount(double diamondAmount) {
            this.diamondAmount = diamondAmount;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPointAmount(double pointAmount) {
            this.pointAmount = pointAmount;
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

        public void setThirdAmount(double thirdAmount) {
            this.thirdAmount = thirdAmount;
        }
    }
}
