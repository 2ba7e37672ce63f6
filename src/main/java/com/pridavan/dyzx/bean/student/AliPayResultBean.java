/*
 * Not a BaseBean: it has no code or msg, only the nested response object with its sub_msg.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * Result text of the Alipay SDK after a payment, parsed for alipay_trade_app_pay_response and its
 * sub_msg.
 */
public class AliPayResultBean implements Serializable {
    /**
     * Null when the parsed result has no such key, so guard it before calling getSub_msg.
     */
    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseBean implements Serializable {
        private String sub_msg;

        public String getSub_msg() {
            return sub_msg;
        }
    }
}
