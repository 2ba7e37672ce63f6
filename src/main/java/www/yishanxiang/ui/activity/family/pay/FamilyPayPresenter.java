/*
 * Drives payment of a family study order against the shared apiClient and reports to an OrderView.
 * gteData fetches the amount to pay and pay creates the order. Then one of wxpayOrder,
 * alipayOrder, otherPayCallBack or exchangePay runs with an OrderParam carrying the order number.
 * Payment outcomes meet in onPayStatus: a successful confirmation or exchange payment sends 501,
 * and every failure passes the server status unchanged. TransferPayPresenter inherits all of this
 * as it is.
 */
package www.yishanxiang.ui.activity.family.pay;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Order;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.ui.activity.order.OrderView;

/**
 * Pays a family study order: the amount to pay, the order, and WeChat, Alipay or other payment.
 * The transfer order is paid through the same calls (TransferPayPresenter).
 */
public class FamilyPayPresenter extends BasePresenter {
    /**
     * Typed as OrderView from the order package rather than a family view, so any screen
     * implementing it can use this presenter.
     */
    private final OrderView view;

    public FamilyPayPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // Throws ClassCastException when baseView is not an OrderView.
        view = (OrderView) baseView;
    }

    /**
     * Sends orderMoney as text to classConfirmPayMoneyInfo and gives the raw payload to setData; a
     * failure goes to onError.
     */
    public void gteData(String orderMoney) {
        ApplicationLoader.apiClient.classConfirmPayMoneyInfo(orderMoney, new CcApiClient.OnCcListener() {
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
     * Creates the order; the view then picks how to pay it.
     */
    public void pay(OrderParam orderParam) {
        ApplicationLoader.apiClient.produceOrder(orderParam, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast throws ClassCastException if a successful reply carries anything
                    // other than an Order.
                    view.onOrder((Order) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks the server for the WeChat payment of the order.
     */
    public void wxpayOrder(OrderParam orderParam) {
        // Sends only the order number, pay money and title from the OrderParam; its other fields
        // are not read here.
        ApplicationLoader.apiClient.wxPay(orderParam.getOrderNo(), orderParam.getPayMoney(), orderParam.getTitle(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The payload is turned into text for the view, and a null payload becomes the
                    // string "null" through String.valueOf.
                    view.onWxAndAliPay(String.valueOf(result.getData()));
                } else {
                    // Failures go to onPayStatus rather than onError, so payment errors and
                    // confirmations share one callback.
                    view.onPayStatus(result.getstatus());
                }
            }
        });
    }

    /**
     * Asks the server for the Alipay payment of the order.
     */
    public void alipayOrder(OrderParam orderParam) {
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
     * Asks the server whether the order is paid: 501 when it is, otherwise the server code.
     */
    public void otherPayCallBack(OrderParam orderParam) {
        // Sends only the order number and pay type. Success is reported as the fixed code 501 and
        // not as the server's own status.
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

    /**
     * Pays the order with exchange credit: 501 when done.
     */
    public void exchangePay(OrderParam orderParam) {
        // Unlike the WeChat and Alipay calls, this one sends the whole OrderParam to the server.
        ApplicationLoader.apiClient.exchangePay(orderParam, new CcApiClient.OnCcListener() {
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
