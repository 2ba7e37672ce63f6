/*
 * Drives the buy flow of a course around one mutable OrderParam that the screen fills and this
 * presenter sends. The order of calls matters. The confirmation calls load data for the screen,
 * then onPay or onOfflinePay record the pay type and amount. produceOrder sends orderParam to
 * create the order, and wxpayOrder or alipayOrder read the order number, amount and title back
 * from that same object. otherPayCallBack then checks the payment with the order number and pay
 * type. Results reach OrderView through setData, onOrder, onWxAndAliPay, onPayStatus, onClassSign
 * and onError.
 */
package www.yishanxiang.ui.activity.order;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.model.PayType;
import www.yishanxiang.model.User;

/**
 * Buys a course: the order confirmation of an online or offline course, the order parameters
 * chosen on the screen, the order and its payment, and signing up a member for a class.
 */
public class OfflineOrderPresenter extends BasePresenter {
    private final OrderView view;
    /** The order being made, filled in by the screen. */
    public OrderParam orderParam = new OrderParam();

    public OfflineOrderPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (OrderView) baseView;
    }

    /**
     * Loads the confirmation of an online course; the data reaches setData uncast, so the view
     * decides its type.
     */
    public void getOnlineData(int courseNo) {
        ApplicationLoader.apiClient.onlineOrderConfirm(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Same as getOnlineData but for an offline course; both feed the same setData.
     */
    public void getOfflineData(int courseNo) {
        ApplicationLoader.apiClient.offlineOrderConfirm(courseNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * The confirmation of the held offline order, with its coupon.
     */
    public void offlineOrderConfirmPay() {
        // Sends orderParam as it stands, so the screen must have filled it, coupon included,
        // before calling.
        ApplicationLoader.apiClient.offlineOrderConfirmPay(orderParam, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Records the pay type of the held order. */
    public void onOfflinePay(PayType payType) {
        // A null pay type leaves the previously recorded one in place rather than clearing it.
        if (payType != null) {
            orderParam.setPayType(payType.getPayType());
        }
    }

    /**
     * Both branches report only the status code through onClassSign, so the view tells success
     * from failure by that code.
     */
    public void offlineClassSign(int studyUserNo, int classesNo) {
        ApplicationLoader.apiClient.offlineClassSign(studyUserNo, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onClassSign(result.getstatus());
                } else {
                    view.onClassSign(result.getstatus());
                }
            }
        });
    }

    /**
     * Records how the order is paid: the code of the pay type and the amount.
     */
    public void onPay(PayType payType, double payMoney) {
        // As in onOfflinePay, a null pay type keeps the earlier one.
        if (payType != null) {
            orderParam.setPayType(payType.getPayType());
        }
        // The amount is stored even when payType is null, so each call overwrites the earlier
        // amount.
        orderParam.setPayMoney(payMoney);
    }

    /**
     * Creates the order of the held order parameters.
     */
    public void produceOrder() {
        // Nothing here checks orderParam; the pay type and amount must already be set by onPay.
        ApplicationLoader.apiClient.produceOrder(orderParam, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The Order goes to the view, but the payment calls read the order number from
                    // orderParam, so it must be stored there before wxpayOrder or alipayOrder run.
                    view.onOrder((Order) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks the server for the WeChat payment of the created order.
     */
    public void wxpayOrder() {
        // String.valueOf turns the returned data into text, so a null result reaches the view as
        // the text "null".
        ApplicationLoader.apiClient.wxPay(orderParam.getOrderNo(), orderParam.getPayMoney(), orderParam.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onWxAndAliPay(String.valueOf(result.getData()));
                } else {
                    view.onPayStatus(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks the server for the Alipay payment of the created order.
     */
    public void alipayOrder() {
        // Same request shape as wxpayOrder. Both report through onWxAndAliPay, so the view must
        // remember which payment it started.
        ApplicationLoader.apiClient.aliPay(orderParam.getOrderNo(), orderParam.getPayMoney(), orderParam.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onWxAndAliPay(String.valueOf(result.getData()));
                } else {
                    view.onPayStatus(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks whether the order is paid: 501 when it is, otherwise the server code.
     */
    public void otherPayCallBack() {
        // Sends the pay type recorded by onPay or onOfflinePay. Success is reported as the fixed
        // code 501 and failure as the server status, both through onPayStatus.
        ApplicationLoader.apiClient.otherPayCallBack(orderParam.getOrderNo(), orderParam.getPayType(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onPayStatus(501);
                } else {
                    view.onPayStatus(result.getstatus());
                }
            }
        });
    }
}
