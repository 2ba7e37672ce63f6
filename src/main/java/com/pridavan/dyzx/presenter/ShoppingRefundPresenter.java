/*
 * Submits a refund application for a shop order through a ShoppingRefundModel, reporting to the
 * IShoppingRefundView held by setView. Set the view first, because reqUrlCommitData reads it when
 * it runs.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundView;
import com.pridavan.dyzx.model.ShoppingRefundModel;

public class ShoppingRefundPresenter {
    private Context context;
    private ShoppingRefundModel model;
    private IShoppingRefundView view;

    public ShoppingRefundPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShoppingRefundModel getInstance() {
        if (model == null) {
            model = new ShoppingRefundModel(context);
        }
        return model;
    }

    public void setView(IShoppingRefundView view) {
        this.view = view;
    }

    /**
     * 提交申请数据
     */
    public void reqUrlCommitData(String orderNumber, String reason, String remark) {
        if (model != null) {
            // The order number, reason and remark are forwarded in that order, with no
            // empty-string checks here.
            model.reqUrlCommitData(orderNumber, reason, remark, view);
        }
    }
}
