/*
 * Sends the level-completion summary request to a StageCompleteModel that the constructor creates.
 * The parameter map and the IStageCompleteView callback are passed through untouched.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.professionalcourse.IStageCompleteView;
import com.pridavan.dyzx.model.StageCompleteModel;

import java.util.Map;

public class StageCompletePresenter {

    private Context context;
    private StageCompleteModel model;

    public StageCompletePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model on first call under the instance lock. The constructor makes that call, so
     * getLevelCompleteSummary never finds the field unset.
     */
    private synchronized StageCompleteModel getInstance() {
        if (model == null) {
            model = new StageCompleteModel(context);
        }
        return model;
    }

    public void getLevelCompleteSummary(Map<String, Object> paramsPro, IStageCompleteView c) {
        model.getLevelCompleteSummary(paramsPro, c);
    }
}
