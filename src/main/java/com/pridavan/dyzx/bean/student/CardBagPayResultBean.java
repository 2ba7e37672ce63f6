/*
 * Holds a payment result. The outer bean wraps a DataBean with a payment amount, a string flag and
 * a list of OrderListBean entries. Each entry carries goods, payer, timing and per-source
 * deduction amounts. All values, flags included, are Strings, and most getters return them
 * unchanged. Two getters substitute: getIsSDI turns null or empty into "0", and getSubCompanyName
 * turns null or empty into "". Every nested class is Serializable so the whole tree, list contents
 * included, can be serialized together.
 */
package com.pridavan.dyzx.bean.student;

import android.text.TextUtils;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CardBagPayResultBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        private String isSDI;
        private String payAmount;
        /**
         * Serialization of this field succeeds only if both the list implementation and every
         * OrderListBean in it are serializable.
         */
        private List<OrderListBean> orderList;

        /**
         * Example: null or "" gives "0"; any other text, such as "1", is returned as stored.
         */
        public String getIsSDI() {
            if(TextUtils.isEmpty(isSDI)){
                return "0";
            }
            return isSDI;
        }

        public void setIsSDI(String isSDI) {
            this.isSDI = isSDI;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Returns the stored reference without copying. A null list must be handled by the caller,
         * and edits to the returned list change this bean's contents.
         */
        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public static class OrderListBean implements Serializable{

            /**
             * The isUse* flags are Strings, not booleans, so they are compared as text, and null
             * means the value was never set.
             */
            private String isUseCoupon;
            private String goodsName;
            private String isUseScholarship;
            private String isUsePoint;
            private String payTime;
            private String payPerson;
            private String subCompanyName;
            private String payWay;
            private String orderNo;
            private String payableAmount;
            /**
             * payableAmount, paymentAmount and the deduct*Amount fields beside them are stored
             * separately; this class never combines or checks them against each other.
             */
            private String paymentAmount;
            private String deductCouponAmount;
            private String deductPointAmount;
            private String deductScholarshipAmount;
            private String goodsPointAmount;

            public String getIsUseCoupon() {
                return isUseCoupon;
            }

            public void setIsUseCoupon(String isUseCoupon) {
                this.isUseCoupon = isUseCoupon;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getIsUseScholarship() {
                return isUseScholarship;
            }

            public void setIsUseScholarship(String isUseScholarship) {
                this.isUseScholarship = isUseScholarship;
            }

            public String getIsUsePoint() {
                return isUsePoint;
            }

            public void setIsUsePoint(String isUsePoint) {
                this.isUsePoint = isUsePoint;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPayPerson() {
                return payPerson;
            }

            public void setPayPerson(String payPerson) {
                this.payPerson = payPerson;
            }

            /**
             * Returns "" instead of null so the name can be shown or concatenated without a null
             * check. An empty string stays empty, and other values come back unchanged.
             */
            public String getSubCompanyName() {
                if(TextUtils.isEmpty(subCompanyName)){
                    return "";
                }
                return subCompanyName;
            }

            public void setSubCompanyName(String subCompanyName) {
                this.subCompanyName = subCompanyName;
            }

            /**
             * Has no default, unlike getSubCompanyName, so null is passed through.
             */
            public String getPayWay() {
                return payWay;
            }

            public void setPayWay(String payWay) {
                this.payWay = payWay;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(String payableAmount) {
                this.payableAmount = payableAmount;
            }

            public String getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(String paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getDeductCouponAmount() {
                return deductCouponAmount;
            }

            public void setDeductCouponAmount(String deductCouponAmount) {
                this.deductCouponAmount = deductCouponAmount;
            }

            public String getDeductPointAmount() {
                return deductPointAmount;
            }

            public void setDeductPointAmount(String deductPointAmount) {
                this.deductPointAmount = deductPointAmount;
            }

            public String getDeductScholarshipAmount() {
                return deductScholarshipAmount;
            }

            public void setDeductScholarshipAmount(String deductScholarshipAmount) {
                this.deductScholarshipAmount = deductScholarshipAmount;
            }

            public String getGoodsPointAmount() {
                return goodsPointAmount;
            }

            public void setGoodsPointAmount(String goodsPointAmount) {
                this.goodsPointAmount = goodsPointAmount;
            }
        }
    }
}
