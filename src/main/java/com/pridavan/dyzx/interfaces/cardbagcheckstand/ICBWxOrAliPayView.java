/*
 * Receives a PayBean for a card-bag payment, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.cardbagcheckstand;

import com.pridavan.dyzx.bean.student.PayBean;

public interface ICBWxOrAliPayView {

    void getCBWxOrAliPayData(PayBean payBean);

    void getCBWxOrAliPayError(int code, String msg);
}
