/*
 * Holds the result of creating a rights order. Its data carries the order id, flow number, compose
 * order type, rights id, pay way, pay type and point balance, all as strings. Only payType has a
 * setter, so a screen can change the pay type on this object. Everything else stays as received.
 */
package com.pridavan.dyzx.bean.student.camp;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of MallOrderConModel.createBaseMemberRightsOrder and
 * MineFunctionModel.createBaseMemberRightsOrder: code and msg come from BaseBean, the payload is
 * under data.
 */
public class RightOrderBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String orderId;
        private String payWay;
        private String flowNo;
        private String composeOrderType;
        private String rightsId;
        private String payType;
        /**
         * Because this is a string, parse it before comparing or adding point amounts.
         */
        private String accountPoint;

        public String getOrderId() {
            return orderId;
        }

        public String getPayWay() {
            return payWay;
        }

        public String getFlowNo() {
            return flowNo;
        }

        public String getComposeOrderType() {
            return composeOrderType;
        }

        public String getRightsId() {
            return rightsId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAccountPoint() {
            return accountPoint;
        }
    }
}
