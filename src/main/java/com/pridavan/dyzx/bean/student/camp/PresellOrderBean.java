/*
 * Holds an order payload in a DataBean attached to a BaseBean subclass. Unlike the other beans
 * here, its amounts are doubles and cardType and flag are ints, so unset numeric values read as
 * 0.0 or 0 rather than null. getMsg is the only getter that substitutes anything, turning null or
 * empty into "".
 */
package com.pridavan.dyzx.bean.student.camp;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

public class PresellOrderBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive ints start at 0, so an unset cardType or flag cannot be told apart from an
         * explicit 0.
         */
        private int cardType;
        private int flag;
        private String headPortrait;
        /**
         * DataBean's own msg field; getMsg never returns null, so its result can go straight into
         * equals or length calls.
         */
        private String msg;
        /**
         * The three amounts are stored as given, with no relation enforced among orderAmount,
         * payableAmount and paymentAmount. As doubles, values such as 0.1 are held as the nearest
         * binary fraction, so showing them as money means formatting them to fixed decimals.
         */
        private double orderAmount;
        private String orderContent;
        private String orderNo;
        private double payableAmount;
        private double paymentAmount;
        private String studentName;
        private String studentOrderId;
        private String studentPhone;

        public int getCardType() {
            return cardType;
        }

        public int getFlag() {
            return flag;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getMsg() {
            // Both null and "" give ""; any other value, including whitespace, is returned
            // unchanged.
            if (TextUtils.isEmpty(msg)) {
                return "";
            } else {
                return msg;
            }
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

        public double getPayableAmount() {
            return payableAmount;
        }

        public double getPaymentAmount() {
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

        public void setCardType(int cardType) {
            this.cardType = cardType;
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

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderContent(String orderContent) {
            this.orderContent = orderContent;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayableAmount(double payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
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
