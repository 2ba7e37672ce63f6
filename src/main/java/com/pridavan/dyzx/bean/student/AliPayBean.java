/*
 * Carries a payment reply whose data object holds an orderString, kept as text that nothing here
 * parses.
 */
package com.pridavan.dyzx.bean.student;

import com.pridavan.dyzx.bean.BaseBean;

import java.io.Serializable;

/**
 * Reply of CardBagCheckstandModel.getAliPaymentAppPayData and MallOrderConModel.aliPaymentAppPay:
 * code and msg come from BaseBean, the payload is under data.
 */
public class AliPayBean extends BaseBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored and returned unchanged; it is null when the reply carries no data.
         */
        private String orderString;

        public String getOrderString() {
            return orderString;
        }
    }
}
