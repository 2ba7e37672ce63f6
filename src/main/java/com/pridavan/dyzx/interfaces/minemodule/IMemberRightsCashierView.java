/*
 * On success it passes a MemberRightsCashierBean, and on failure it passes an int error code along
 * with its message.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.MemberRightsCashierBean;

/**
 * 会员权益支付
 **/
public interface IMemberRightsCashierView {
    void getMemberRightsCashier(MemberRightsCashierBean memberRightsCashierBean);

    void getMemberRightsCashierError(int errorCode, String errorMsg);
}
