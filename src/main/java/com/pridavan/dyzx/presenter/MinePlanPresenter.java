/*
 * Forwards plan-list queries to a MinePlanModel built in the constructor, passing status, page and
 * callback through unchanged.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.IPlanListView;
import com.pridavan.dyzx.model.MinePlanModel;

public class MinePlanPresenter {

    private Context context;

    private MinePlanModel model;

    public MinePlanPresenter(Context context) {
        this.context = context;
        getModel();
    }

    private synchronized MinePlanModel getModel() {
        if (model == null) {
            model = new MinePlanModel(context);
        }
        return model;
    }

    public void getPlanList(int status, int page, IPlanListView iPlanListView) {
        // Goes through getModel rather than the field, so the model would be created here if it
        // were still null.
        getModel().getPlanList(status,page, iPlanListView);
    }
}
