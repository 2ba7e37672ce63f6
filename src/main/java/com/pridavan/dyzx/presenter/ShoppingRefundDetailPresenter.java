/*
 * Requests refund details by trade number through a ShoppingRefundDetailModel and reports them to
 * the IShoppingRefundDetailView stored by setView. Set the view before getRefundDetailData, which
 * passes the field's current value.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IShoppingRefundDetailView;
import com.pridavan.dyzx.model.ShoppingRefundDetailModel;

public class ShoppingRefundDetailPresenter {
    private Context context;
    private ShoppingRefundDetailModel model;
    private IShoppingRefundDetailView view;

    public ShoppingRefundDetailPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShoppingRefundDetailModel getInstance() {
        if (model == null) {
            model = new ShoppingRefundDetailModel(context);
        }
        return model;
    }

    public void setView(IShoppingRefundDetailView view) {
        this.view = view;
    }

    /**
     * 请求退款详情数据
     */
    public void getRefundDetailData(String tradeNo) {
        if (model != null) {
            // The lookup key here is a trade number, not an order id as in RefundDetailPresenter.
            model.getRefundDetailData(tradeNo, view);
        }
    }

}
