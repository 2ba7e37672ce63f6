/*
 * Models an order's payment details: order number, payer, status, total and freight amounts, and a
 * list of per-item payment lines. Every amount is a String, so this class does no arithmetic.
 * Anything that adds or compares amounts has to parse them first, and an unset amount is null
 * rather than zero. The whole tree is Serializable, and the accessors only store and return
 * fields.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CouponPayBean extends BaseBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * detailList : [{"goodsName":"string","payTime":"string","payWay":"string","paymentAmount":"string"}]
         * freightAmount : string
         * orderNo : string
         * payAmount : string
         * payPerson : string
         * payStatus : string
         * payWayFreight : string
         */

        private String freightAmount;
        private String orderNo;
        /**
         * Stored separately from the detail lines: nothing here checks that it equals the sum of
         * their paymentAmount values or that it includes freightAmount.
         */
        private String payAmount;
        private String payPerson;
        private String payStatus;
        /**
         * Separate from each detail line's payWay, so the freight's payment method is kept on its
         * own.
         */
        private String payWayFreight;
        /**
         * Null until setDetailList. The getter returns the stored list itself, so changes made
         * through it affect this DataBean.
         */
        private List<DetailListBean> detailList;

        public String getFreightAmount() {
            return freightAmount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayPerson() {
            return payPerson;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPayWayFreight() {
            return payWayFreight;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setFreightAmount(String freightAmount) {
            this.freightAmount = freightAmount;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayPerson(String payPerson) {
            this.payPerson = payPerson;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayWayFreight(String payWayFreight) {
            this.payWayFreight = payWayFreight;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One payment line. Each line carries its own payTime and payWay, so lines in the same
         * order may differ in both.
         */
        public static class DetailListBean implements Serializable{
            /**
             * goodsName : string
             * payTime : string
             * payWay : string
             * paymentAmount : string
             */

            private String goodsName;
            private String payTime;
            private String payWay;
            /**
             * Text like the other amounts, so parse it before summing lines.
             */
            private String paymentAmount;

            public String getGoodsName() {
                return goodsName;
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
}
