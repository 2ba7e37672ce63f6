/*
 * Loads the selectable coupons for a course and a coupon's usage rules through a
 * SelectCouponModel. Both results go to the ISelectCouponView stored by setView. Call setView
 * before either request, since each one passes the current view field to the model.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ISelectCouponView;
import com.pridavan.dyzx.model.SelectCouponModel;

public class SelectCouponPresenter {
    private Context context;
    private SelectCouponModel model;
    private ISelectCouponView view;

    public SelectCouponPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized SelectCouponModel getInstance() {
        if (model == null) {
            model = new SelectCouponModel(context);
        }
        return model;
    }

    public void setView(ISelectCouponView view) {
        this.view = view;
    }

    /**
     * 获取页面数据
     */
    public void getSelectCouponList(String courseId, String courseType, String couponType, String orderType, int pageNum) {
        if (model != null) {
            // pageNum goes to the model unchanged; the caller keeps the paging state, not this
            // presenter.
            model.getSelectCouponList(courseId, courseType, couponType, orderType, pageNum, view);
        }
    }

    /**
     * 获取优惠券使用规则
     */
    public void getCouponUseRules(String couponId) {
        if (model != null) {
            model.getCouponUseRules(couponId, view);
        }
    }
}
