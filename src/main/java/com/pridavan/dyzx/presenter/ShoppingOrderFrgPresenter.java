/*
 * Loads paged order lists, fetches data by id and confirms receipt through a ShoppingOrderModel,
 * reporting to the ShoppingOrderFrgView from setView. Set the view first, because each request
 * reads it when it runs.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ShoppingOrderFrgView;
import com.pridavan.dyzx.model.ShoppingOrderModel;

public class ShoppingOrderFrgPresenter {
    private Context context;
    private ShoppingOrderModel model;
    private ShoppingOrderFrgView view;

    public ShoppingOrderFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShoppingOrderModel getInstance() {
        if (model == null) {
            model = new ShoppingOrderModel(context);
        }
        return model;
    }

    public void setView(ShoppingOrderFrgView view) {
        this.view = view;
    }

    /**
     * 获取页面数据
     */
    public void reqUrlGetData(String type, int pageNum) {
        if (model != null) {
            // type and pageNum are passed through, and the presenter keeps no page counter.
            model.reqUrlGetData(type, pageNum, view);
        }
    }

    //获取BannerData
    public void reqUrlHgData(String id) {
        if (model != null) {
            // reqUrlHgData forwards its id to the model's BannerData method.
            model.BannerData(id, view);
        }
    }

    /**
     * 确认收货
     */
    public void reqUrlReceiptData(String id) {
        if (model != null) {
            model.reqUrlReceiptData(id, view);
        }
    }
}
