/*
 * Loads the order list, cancels refunds and runs a check call through an OrderListModel created in
 * the constructor. getOrderListData and unRefundOrder both report to the view stored by setView,
 * which must therefore be set first. checkCnRsdCd uses the callback passed with it.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOrderListView;
import com.pridavan.dyzx.model.OrderListModel;

import java.util.HashMap;
import java.util.Map;

public class OrderListPresenter {

    private OrderListModel model;
    private Context context;
    /**
     * Shared by getOrderListData and unRefundOrder, so both replies arrive on one IOrderListView.
     */
    private IOrderListView view;

    public OrderListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized OrderListModel getInstance() {
        if (model == null) {
            model = new OrderListModel(context);
        }
        return model;
    }

    /**
     * Both filters are ints passed as given, with no range check.
     */
    public void getOrderListData(int itemCnTp, int cnIfComt) {
        if (model != null) {
            model.getOrderListData(itemCnTp, cnIfComt, view);
        }
    }

    /**
     * The refund request travels in bean; the presenter does not inspect it.
     */
    public void unRefundOrder(HashMap<String, Object> bean) {
        if (model != null) {
            model.unRefundOrder(bean, view);
        }
    }

    public void setView(IOrderListView view) {
        this.view = view;
    }

    /**
     * The parameter shadows the stored view, so the reply goes only to the argument.
     */
    public void checkCnRsdCd(Map<String,Object> bean, IMemberCheckCnRsdCdView view) {
        if (model != null) {
            model.checkCnRsdCd(bean, view);
        }
    }

}
