/*
 * Loads a student's shopping-cart data through a ShoppingCartModel and reports it to the
 * ShoppingCartFrgView held by setView, which must be called before ShoppingCartData. The
 * constructor makes the model, and the request is sent only when it exists.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ShoppingCartFrgView;
import com.pridavan.dyzx.model.ShoppingCartModel;

public class ShoppingCartFrgPresenter {
    private Context context;
    private ShoppingCartModel model;
    /**
     * Null until setView.
     */
    private ShoppingCartFrgView view;

    public ShoppingCartFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShoppingCartModel getInstance() {
        if (model == null) {
            model = new ShoppingCartModel(context);
        }
        return model;
    }

    public void setView(ShoppingCartFrgView view) {
        this.view = view;
    }

    /**
     * 获取页面数据
     */
    public void ShoppingCartData(String studentId) {
        if (model != null) {
            model.ShoppingCartData(studentId, view);
        }
    }
}
