/*
 * Requests a recent-learning list from AiPrarecentLearnModel, which the constructor builds from
 * the given Context. reqListData passes its params map with the view stored by setView, so setView
 * must run first for the list to reach a screen.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IAiPracRecentLearnView;
import com.pridavan.dyzx.model.AiPracRecentLearnModel;

import java.util.Map;

public class AiPrarecentLearnPresenter {
    private AiPracRecentLearnModel model;
    private IAiPracRecentLearnView view;
    private Context context;

    public AiPrarecentLearnPresenter(Context ctx) {
        context = ctx;
        getInstance();
    }

    private synchronized AiPracRecentLearnModel getInstance() {
        if (model == null) {
            model = new AiPracRecentLearnModel(context);
        }
        return model;
    }

    public void reqListData(Map<String, Object> params) {
        if (model != null) {
            model.reqListData(params, view);
        }
    }

    public void setView(IAiPracRecentLearnView v) {
        view = v;
    }
}
