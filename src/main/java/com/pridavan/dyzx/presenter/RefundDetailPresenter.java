/*
 * Sends order-detail, refund-detail and cancel-refund requests to a RefundDetailModel on behalf of
 * a single stored IRefundDetailView. Register the view with setView before any request, because
 * each method hands the model whatever view is held at that moment, or null if none was set. Each
 * request goes ahead only when the model exists.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundDetailView;
import com.pridavan.dyzx.model.RefundDetailModel;

import java.util.HashMap;

public class RefundDetailPresenter {
    private Context context;
    private RefundDetailModel model;
    /**
     * All three requests share this view; each setView call replaces it, so later requests report
     * to the newest view.
     */
    private IRefundDetailView view;

    public RefundDetailPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized RefundDetailModel getInstance() {
        if (model == null) {
            model = new RefundDetailModel(context);
        }
        return model;
    }

    public void setView(IRefundDetailView view) {
        this.view = view;
    }

    /**
     * 请求订单详情数据
     */
    public void getOrderDetailInfo(String orderId) {
        if (model != null) {
            model.getOrderDetailInfo(orderId, view);
        }
    }

    /**
     * 请求退款详情数据
     */
    public void getRefundDetailData(String orderId) {
        if (model != null) {
            model.getRefundDetailData(orderId, view);
        }
    }

    public void unRefundOrder(HashMap<String, Object> hashMap) {
        if (model != null) {
            model.unRefundOrder(hashMap, view);
        }
    }

}
