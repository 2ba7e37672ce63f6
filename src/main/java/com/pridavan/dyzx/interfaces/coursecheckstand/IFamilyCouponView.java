/*
 * Delivers the coupon list as one FamCouponListBean, or an int type and message on error.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.FamCouponListBean;

public interface IFamilyCouponView {
    void getFamilyCouponList(FamCouponListBean list);
    void getFamilyCouponError(int type,String msg);
}
