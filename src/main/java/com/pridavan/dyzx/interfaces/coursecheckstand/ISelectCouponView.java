/*
 * Serves two requests, the selectable coupon list and the coupon use rules. Each request has its
 * own success and error method.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.bean.student.GetUseRulesBean;
import com.pridavan.dyzx.bean.student.SelectCouponListBean;

public interface ISelectCouponView {
    void getSelectCouponList(SelectCouponListBean list);
    void getSelectCouponError(int type,String msg);
    void getCouponUseRules(GetUseRulesBean useRulesBean);
    void getCouponUseRulesError(int type,String msg);

}
