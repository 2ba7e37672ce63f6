/*
 * Receives the AliPayBean for a card-bag order payment, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.AliPayBean;

/**
 * 学生端 - 卡包订单编号下单支付宝新接口 -Result
 */
public interface ICBAliPaymentAppPayView {

    void getCBAliPaymentAppPayData(AliPayBean aliPayBean);

    void getCBAliPaymentAppPayError(int code, String msg);
}
