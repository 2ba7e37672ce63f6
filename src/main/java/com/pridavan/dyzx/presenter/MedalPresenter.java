/*
 * Fetches the medal list and one member's medal detail through a single MedalModel, and both
 * report to the view stored by setView. Calls made before setView hand the model a null view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.MedalFrgView;
import com.pridavan.dyzx.model.MedalModel;

public class MedalPresenter {

    private Context context;
    private MedalModel model;
    private MedalFrgView view;

    public MedalPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized MedalModel getInstance() {
        if (model == null) {
            model = new MedalModel(context);
        }
        return model;
    }

    public void setView(MedalFrgView view) {
        this.view = view;
    }


    /**
     * 请求勋章列表
     */
    public void reqMedalListData() {
        if (model != null) {
            model.reqMedalListData(view);

        }

    }

    /**
     * 请求勋章详情
     */
    public void reqMedalDetailData(String memberId) {
        if (model != null) {
            // memberId is passed through without any check, so an empty or null id reaches the
            // model as it is.
            model.reqMedalDetailData(memberId, view);

        }

    }

}
