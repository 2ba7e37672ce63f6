/*
 * Has the same method names as IPaymentPayView but takes a WxPayBean. A class implementing both
 * would share a single getPaymentAppPayError.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.WxPayBean;

public interface IPaymentWXPayView {
    void getPaymentAppPayData(WxPayBean payBean);
    void getPaymentAppPayError(int type, String msg);
}
