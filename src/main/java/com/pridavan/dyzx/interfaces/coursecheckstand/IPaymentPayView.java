/*
 * Delivers payment data as a PayBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.PayBean;

public interface IPaymentPayView {
    void getPaymentAppPayData(PayBean payBean);
    void getPaymentAppPayError(int type, String msg);
}
