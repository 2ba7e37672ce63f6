/*
 * Models a payment-result response: an int status code, a message and a DataBean with the order
 * and payment details. The code and message describe the outcome, and getData returns null when no
 * data was set, so its result needs a null check before reading order fields.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * 支付完成 订单状态
 */
public class ShopingPayResultBean implements Serializable{

    /**
     * Primitive, so an absent code reads as 0 rather than null.
     */
    private int code;
    private DataBean data;
    private String  msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Order and payment details. Every field, amounts included, is a String, so arithmetic on
     * orderAmount, paymentAmount or the deductions needs parsing. A null or non-numeric value
     * throws when passed to new BigDecimal or Double.parseDouble.
     */
    public static class DataBean implements Serializable{

        private String deductCouponAmount;
        private String deductPointAmount;
        private String goodsFreight;
        private String goodsName;
        private String goodsPointAmount;
        /**
         * isUseCoupon and isUsePoint are strings rather than booleans, and no value is interpreted
         * in this class, so their meaning rests with whoever reads them.
         */
        private String isUseCoupon;
        private String isUsePoint;
        private String orderAmount;
        private String orderNo;
        private String payPersonName;
        /**
         * payTime is kept as unparsed text; no date format is applied here.
         */
        private String payTime;
        private String payWay;
        private String paymentAmount;

        public String getDeductCouponAmount() {
            return deductCouponAmount;
        }

        public String getDeductPointAmount() {
            return deductPointAmount;
        }

        public String getGoodsFreight() {
            return goodsFreight;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPointAmount() {
            return goodsPointAmount;
        }

        public String getIsUseCoupon() {
            return isUseCoupon;
        }

        public String getIsUsePoint() {
            return isUsePoint;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayPersonName() {
            return payPersonName;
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

        public void setDeductCouponAmount(String deductCouponAmount) {
            this.deductCouponAmount = deductCouponAmount;
        }

        public void setDeductPointAmount(String deductPointAmount) {
            this.deductPointAmount = deductPointAmount;
        }

        public void setGoodsFreight(String goodsFreight) {
            this.goodsFreight = goodsFreight;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPointAmount(String goodsPointAmount) {
            this.goodsPointAmount = goodsPointAmount;
        }

        public void setIsUseCoupon(String isUseCoupon) {
            this.isUseCoupon = isUseCoupon;
        }

        public void setIsUsePoint(String isUsePoint) {
            this.isUsePoint = isUsePoint;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayPersonName(String payPersonName) {
            this.payPersonName = payPersonName;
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
}
