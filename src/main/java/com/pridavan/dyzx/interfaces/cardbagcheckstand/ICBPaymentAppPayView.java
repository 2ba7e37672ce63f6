/*
 * Receives the WxPayBean for a card-bag order payment, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.WxPayBean;

/**
 * 学生端 - 卡包订单编号下单微信新接口 -Result
 */
public interface ICBPaymentAppPayView {

    void getCBPaymentAppPayData(WxPayBean payBean);

    void getCBPaymentAppPayError(int code, String msg);
}
