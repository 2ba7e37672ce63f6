/*
 * Handles a presale checkout through a PresellCheckStanModel created in the constructor: creating
 * a course order, fetching cashier data, paying, listing coupons and polling payment status. Each
 * step forwards its arguments and callback unchanged. The presenter keeps no order state between
 * steps, so anything one reply returns that a later call needs must be put into that call's body
 * by the caller.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseCashierCdPreOdView;
import com.pridavan.dyzx.interfaces.minemodule.IBaseCreateOrderCdPreView;
import com.pridavan.dyzx.interfaces.minemodule.IBasePayOrderCdPreView;
import com.pridavan.dyzx.model.PresellCheckStanModel;

import java.util.HashMap;

public class PresellCheckStanPresenter {
    private Context context;

    private PresellCheckStanModel model;

    public PresellCheckStanPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Synchronized lazy creation; only the constructor calls it, so every method below finds the
     * field already set.
     */
    private synchronized PresellCheckStanModel getInstance() {
        if (model == null) {
            model = new PresellCheckStanModel(context);
        }
        return model;
    }

    /**
     * 创建课程订单
     */
    public void createBaseCdPreOrder(HashMap<String, Object> body, IBaseCreateOrderCdPreView iBaseCreateOrderCdPreView) {
        // The new order's data comes back only through IBaseCreateOrderCdPreView.
        model.createBaseCdPreOrder(body, iBaseCreateOrderCdPreView);
    }

    /**
     * 课程支付
     */
    public void payCdPreOrder(HashMap<String, Object> body, IBasePayOrderCdPreView iBaseCashierCdPreOdView) {
        // This is separate from getPaymentPay below; each goes to its own model method with its
        // own callback type.
        model.payCdPreOrder(body, iBaseCashierCdPreOdView);
    }

    /**
     * 课程收款
     */
    public void getCdPreOdCashData(HashMap<String, Object> body, IBaseCashierCdPreOdView iBaseCashierCdPreOdView) {
        // Cashier data arrives on IBaseCashierCdPreOdView, a different interface from the
        // order-creation and payment callbacks.
        model.getCdPreOdCashData(body, iBaseCashierCdPreOdView);
    }


    // 查询优惠券列表数据
    public void getSelectCouponList(String goodsId, String goodsType, String mchNo, String orderPrice, String orderNum, int type, ICheckstandCouponView useQueryOrderPaySuccess) {
        if (model != null) {
            // Same six-value query as in MineFunctionPresenter, but served by the presale model.
            // The null check only skips the call, since the constructor has set the model.
            model.getSelectCouponList(goodsId, goodsType, mchNo, orderPrice, orderNum, type, useQueryOrderPaySuccess);
        }
    }

    // 查询支付状态（微信或者积分支付展示的传的orderNo）
    public void getPayStatusOrderNo(HashMap<String, Object> body, IZhIntegPayResultView zhIntegPayResultView) {
        // Same signature as MineFunctionPresenter.getPayStatusOrderNo, but the status request goes
        // to the presale model.
        model.getPayStatusOrderNo(body, zhIntegPayResultView);
    }

    // 支付订单
    public void getPaymentPay(HashMap<String, Object> body, IPaymentPayView orderPayView) {
        // The body passes unchanged to the presale model's payment method.
        model.getPaymentPay(body, orderPayView);
    }

}
