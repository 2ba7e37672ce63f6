/*
 * Result of the Alipay payment request. On success the reply is a general BaseStringBean, not a
 * dedicated bean type.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.BaseStringBean;

/**
 * Result callbacks of CourseCheckstandModel.getPaymentAliPay (ApiUrls.aliPayPaymentUrl): the parsed
 * reply, or the error code and message.
 */
public interface IpaymentAliPayView {
    void getPaymentAliPayError(int code, String msg);
    void getPaymentAliPayData(BaseStringBean baseStringBean);
}
