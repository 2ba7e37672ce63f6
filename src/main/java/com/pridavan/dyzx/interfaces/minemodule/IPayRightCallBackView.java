/*
 * Delivers a RightPayResultBean through one method, or an int status and a message through the
 * other.
 */
package com.pridavan.dyzx.interfaces.minemodule;

import com.pridavan.dyzx.bean.student.camp.RightPayResultBean;

public interface IPayRightCallBackView {
    void getPayRightCallBack(RightPayResultBean bean);
    void getPayRightCallBackError(int status, String msg);
}
