/*
 * Fetches the payment result for one order through a ShoppingPayResuitModel and hands it to the
 * ShoppingPayResuitFrgView stored by setView. Call setView before getPayResuitData, because the
 * request reads the view from the field when it is made.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ShoppingPayResuitFrgView;
import com.pridavan.dyzx.model.ShoppingPayResuitModel;

public class ShoppingPayResuitFrgPresenter {
    private Context context;
    private ShoppingPayResuitModel model;
    private ShoppingPayResuitFrgView view;

    public ShoppingPayResuitFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model only if none exists yet for this presenter.
     */
    private synchronized ShoppingPayResuitModel getInstance() {
        if (model == null) {
            model = new ShoppingPayResuitModel(context);
        }
        return model;
    }

    public void setView(ShoppingPayResuitFrgView view) {
        this.view = view;
    }

    //获取数据
    public void getPayResuitData(String orderId) {
        if (model != null) {
            model.getPayResuitData(orderId, view);
        }
    }
}
