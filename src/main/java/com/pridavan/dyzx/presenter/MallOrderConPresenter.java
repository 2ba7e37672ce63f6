/*
 * Routes checkout actions to one MallOrderConModel: app payment through Alipay or WeChat, coupon
 * selection, coupon payment, cart quantity changes, member-rights order creation and
 * payment-status queries. Methods that take no view argument reuse the view stored by setView, so
 * setView must come first. getSelectCouponList, getPaymentPay and getPayStatusOrderNo instead take
 * their own callback views.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.adapter.student.cart.MallOrderConItem;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICheckstandCouponView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMallOrderConView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IPaymentPayView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IZhIntegPayResultView;
import com.pridavan.dyzx.model.MallOrderConModel;

import java.util.HashMap;

public class MallOrderConPresenter {

    private Context context;
    private MallOrderConModel model;
    /**
     * Read on each call rather than captured at setView time, so replacing it redirects later
     * results. It stays null until setView runs.
     */
    private IMallOrderConView view;

    public MallOrderConPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MallOrderConModel getInstance() {
        if (model == null) {
            model = new MallOrderConModel(context);
        }
        return model;
    }

    public void setView(IMallOrderConView view) {
        this.view = view;
    }


    /**
     * 支付宝支付
     */
    public void aliPaymentAppPay(String orderNo) {
        // This guard passes whenever construction finished, because the constructor assigns model
        // through getInstance.
        if (model != null) {
            model.aliPaymentAppPay(orderNo, view);
        }
    }

    /**
     * 微信支付
     */
    public void wxPaymentAppPay(String orderNo) {
        if (model != null) {
            model.wxPaymentAppPay(orderNo, view);
        }
    }

    /**
     * 选择优惠券界面
     */
    public void getSelectCouponList(String orderNo, String depatId, String goodsId, String couponId, int
            couponNum, ICheckstandCouponView checkstandCouponView) {
        if (model != null) {
            model.getSelectCouponList(orderNo, depatId, goodsId, couponId, couponNum, checkstandCouponView);
        }
    }

    /**
     * 优惠券支付
     */
    public void couponPay(String orderNo, String couponId) {
        if (model != null) {
            model.couponPay(orderNo, couponId, view);
        }
    }

    /**
     * 修改购物车数量
     */
    public void shopCartData(Boolean isPlusOrMinus, int quantity, MallOrderConItem
            mallOrderConItem, int position, String id, String type) {
        // isPlusOrMinus, quantity, the row item, its list position, id and type all go to the
        // model unchanged. The presenter does no arithmetic on quantity.
        if (model != null) {
            model.shopCartData(isPlusOrMinus, quantity, mallOrderConItem, position, id, type, view);
        }
    }

    /**
     * 支付
     */
    public void getPaymentPay(HashMap<String, Object> map, IPaymentPayView paymentPayView) {
        model.getPaymentPay(map, paymentPayView);
    }

    /**
     * 生成会员权益订单
     */
    public void createBaseMemberRightsOrder(int type, String couponId, String memberRightsId, String
            addressId, String remark) {
        // type, couponId, memberRightsId, addressId and remark are forwarded as given, and any
        // result goes to the stored view.
        if (model != null) {
            model.createBaseMemberRightsOrder(type, couponId, memberRightsId, addressId, remark, view);
        }
    }
    /**
     * 查询订单支付状态
     */
    public void getPayStatusOrderNo(HashMap<String, Object> map, IZhIntegPayResultView zhIntegPayResultView) {
        model.getPayStatusOrderNo(map, zhIntegPayResultView);
    }
}
