/*
 * Receives the coupons selectable at checkout, or an error code and message.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.SelectCouponListBean;

public interface ICheckstandCouponView {

    void getSelectCouponList(SelectCouponListBean listBean);

    void getSelectCouponError(int code, String msg);
}
