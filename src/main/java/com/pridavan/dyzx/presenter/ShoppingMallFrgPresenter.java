/*
 * Fetches the mall's banner, its paged book list and book details through a ShoppingMallModel. All
 * three report to the single ShoppingMallFrgView set by setView. Each call hands the model the
 * view held at that moment, so setView must come first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.ShoppingMallFrgView;
import com.pridavan.dyzx.model.ShoppingMallModel;

public class ShoppingMallFrgPresenter {
    private Context context;
    private ShoppingMallModel model;
    private ShoppingMallFrgView view;

    public ShoppingMallFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized ShoppingMallModel getInstance() {
        if (model == null) {
            model = new ShoppingMallModel(context);
        }
        return model;
    }

    public void setView(ShoppingMallFrgView view) {
        this.view = view;
    }

    //获取BannerData
    public void BannerData(String type) {
        if (model != null) {
            model.BannerData(type, view);
        }
    }

    //获取BookListData
    public void BookListData(int pageNum, int pageSize) {
        if (model != null) {
            // pageNum and pageSize are forwarded without range checks; the caller tracks which
            // page comes next.
            model.BookListData(pageNum, pageSize, view);
        }
    }

    //获取BookDetailData
    public void BookDetailData(String merchandiseId) {
        if (model != null) {
            model.BookDetailData(merchandiseId, view);
        }
    }
}
