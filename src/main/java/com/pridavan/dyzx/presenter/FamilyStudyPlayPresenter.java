/*
 * Keeps a FamilyStudyPlanModel created from the Context at construction and a view set through
 * setView. getFamilyPersonDetailList passes the request and that view to the model, so setView
 * comes first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyStudentPlanView;
import com.pridavan.dyzx.model.FamilyStudyPlanModel;

public class FamilyStudyPlayPresenter {
    private FamilyStudyPlanModel model;
    private IFamilyStudentPlanView view;
    private Context context;

    public FamilyStudyPlayPresenter(Context context) {
        this.context = context;
        getInstance();
    }
    /**
     * Called only from the constructor, so the null branch runs once per presenter.
     */
    private synchronized FamilyStudyPlanModel getInstance() {
        if (model == null) {
            model = new FamilyStudyPlanModel(context);
        }
        return model;
    }

    public void getFamilyPersonDetailList() {
        if (model != null) {
            model.getFamilyPersonDetailList(view);
        }
    }

    public void setView(IFamilyStudentPlanView view) {
        this.view = view;
    }
}
