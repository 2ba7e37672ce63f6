/*
 * Hands the implementer either a WxPayBean or an int status and a message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.WxPayBean;

public interface IPaymentAppPayView {
    void paymentAppPay(WxPayBean bean);
    void paymentAppPayError(int status, String msg);
}
