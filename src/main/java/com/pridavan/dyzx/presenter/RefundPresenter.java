/*
 * Fetches order details and submits a refund application through a RefundModel, reporting to the
 * IRefundView stored by setView. Call setView first, because both requests read the view field at
 * call time.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IRefundView;
import com.pridavan.dyzx.model.RefundModel;

public class RefundPresenter {
    private Context context;
    private RefundModel model;
    /**
     * Null until setView runs.
     */
    private IRefundView view;

    public RefundPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized RefundModel getInstance() {
        if (model == null) {
            model = new RefundModel(context);
        }
        return model;
    }

    public void setView(IRefundView view) {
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
     * 提交申请数据
     */
    public void reqUrlCommitData(String orderId, String reason, String amount, String remark, String contactsName, String contactsPhone) {
        if (model != null) {
            // The six strings reach the model in this exact order, and this class does not check
            // the amount or phone.
            model.reqUrlCommitData(orderId, reason, amount, remark, contactsName, contactsPhone, view);
        }
    }
}
