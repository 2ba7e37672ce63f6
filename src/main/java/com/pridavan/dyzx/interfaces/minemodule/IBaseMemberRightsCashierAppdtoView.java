/*
 * On success it passes a PayDataBean, and on failure it passes an int error code and its message
 * string.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.PayDataBean;

/**
 * 支付会员权益押金
 **/
public interface IBaseMemberRightsCashierAppdtoView {
    void getBaseMemberRightsCashierAppdto(PayDataBean cashierAppdtoView);

    void getBaseMemberRightsCashierAppdtoError(int errorCode, String errorMsg);
}
