/*
 * Loads the course card-bag list page by page through one MineCardBagCourseFrgModel and reports to
 * the view stored by setView.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ICardBagCourseFrgView;
import com.pridavan.dyzx.model.MineCardBagCourseFrgModel;

public class MineCardBagCourseFrgPresenter {

    private Context context;
    private MineCardBagCourseFrgModel model;
    private ICardBagCourseFrgView view;

    public MineCardBagCourseFrgPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MineCardBagCourseFrgModel getInstance() {
        if (model == null) {
            model = new MineCardBagCourseFrgModel(context);
        }
        return model;
    }

    public void setView(ICardBagCourseFrgView view) {
        this.view = view;
    }

    /**
     * 请求课程卡包数据
     */
    public void reqUrlGetCardBagData(int pageIndex, int pageSize) {
        if (model != null) {
            // pageIndex and pageSize go through unchecked, so paging rules such as the first page
            // number belong to the model. The stored view is null if setView was skipped.
            model.reqUrlGetCardBagData(pageIndex, pageSize, view);

        }

    }

}
