/*
 * Buys a live course in steps that all share one OrderParam. The screen fills orderData, onPay
 * adds the pay type and amount, and produceOrder creates the order. wxpayOrder or alipayOrder then
 * asks for a payment, and otherPayCallBack checks whether it was paid. The payment and check steps
 * read the order number, amount, title and pay type from orderData, so these must be set before
 * those calls.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.pay;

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
import www.yishanxiang.ui.activity.order.OrderView;

/**
 * Buys a live course: the order parameters chosen on the screen, the order and its payment.
 */
public class LiveDetailPayPresenter extends BasePresenter {
    private final OrderView view;
    /** The order being made, filled in by the screen. */
    public OrderParam orderData = new OrderParam();

    public LiveDetailPayPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement OrderView, or this cast throws a ClassCastException.
        view = (OrderView) baseView;
    }

    /**
     * Records how the order is paid: the code of the pay type and the amount.
     */
    public void onPay(PayType payType, double payMoney) {
        // A null pay type keeps the pay type set earlier, while the amount is always overwritten.
        if (payType != null) {
            orderData.setPayType(payType.getPayType());
        }
        orderData.setPayMoney(payMoney);
    }

    /**
     * Creates the order of the held order parameters.
     */
    public void produceOrder() {
        ApplicationLoader.apiClient.produceOrder(orderData, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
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
        // Sends the order number, amount and title held in orderData. String.valueOf turns the
        // answer into text, so a null answer reaches the screen as "null".
        ApplicationLoader.apiClient.wxPay(orderData.getOrderNo(), orderData.getPayMoney(), orderData.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onWxAndAliPay(String.valueOf(result.getData()));
                } else {
                    // A failure here goes to onPayStatus instead of onError, so the screen handles
                    // it together with the payment results.
                    view.onPayStatus(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks the server for the Alipay payment of the created order.
     */
    public void alipayOrder() {
        ApplicationLoader.apiClient.aliPay(orderData.getOrderNo(), orderData.getPayMoney(), orderData.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // This answer is handled just like the WeChat one, so the screen uses one
                    // callback for both kinds of payment.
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
        // The check uses the order number and the pay type stored by onPay, so onPay must have set
        // a pay type before this call.
        ApplicationLoader.apiClient.otherPayCallBack(orderData.getOrderNo(), orderData.getPayType(), new CcApiClient.OnCcListener() {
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
