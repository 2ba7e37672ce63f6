/*
 * Holds a FamPlanPanoramaModel made in the constructor and a view stored later through setView.
 * getFamilyPersonDetailList forwards to the model with whatever view is held at that moment, so
 * call setView first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamPlanPanoramaView;
import com.pridavan.dyzx.model.FamPlanPanoramaModel;

public class FamPlanPanoramaPresenter {
    private FamPlanPanoramaModel model;
    private IFamPlanPanoramaView view;
    private Context context;

    public FamPlanPanoramaPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    private synchronized FamPlanPanoramaModel getInstance() {
        if (model == null) {
            model = new FamPlanPanoramaModel(context);
        }
        return model;
    }

    public void getFamilyPersonDetailList() {
        // True after construction, because the constructor creates the model and nothing clears
        // it.
        if (model != null) {
            model.getFamilyPersonDetailList(view);
        }
    }

    public void setView(IFamPlanPanoramaView view) {
        this.view = view;
    }
}
