/*
 * Passes evaluation report requests to an EvaluationReportNewModel made in the constructor.
 * reqUrlGetData takes its view as an argument and hands that one to the model.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.IEvaluationReportNewView;
import com.pridavan.dyzx.model.EvaluationReportNewModel;

import java.util.Map;

public class EvaluationreportNewPresenter {
    private Context context;
    private IEvaluationReportNewView view;
    private EvaluationReportNewModel model;

    public EvaluationreportNewPresenter(Context c) {
        this.context = c;
        getInstance();
    }

    private synchronized EvaluationReportNewModel getInstance() {
        if (model == null) {
            model = new EvaluationReportNewModel(context);
        }
        return model;
    }

    /**
     * The view argument, not the field set by setView, is the one the model gets here; a null
     * model makes the call a no-op.
     */
    public void reqUrlGetData(Map<String, Object> param, IEvaluationReportNewView view) {
        if (model != null) {
            model.reqUrlGetData(param, view);
        }
    }

    public void setView(IEvaluationReportNewView view) {
        this.view = view;
    }
}
