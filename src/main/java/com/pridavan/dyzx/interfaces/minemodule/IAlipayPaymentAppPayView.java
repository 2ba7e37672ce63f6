/*
 * The payment result arrives as a BaseStringBean on success, or as an int error code and message
 * on failure.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * 课程支付宝app支付
 **/
public interface IAlipayPaymentAppPayView {
    void alipayPaymentAppPay(BaseStringBean baseView);

    void alipayPaymentAppPayError(int errorCode, String errorMsg);
}
