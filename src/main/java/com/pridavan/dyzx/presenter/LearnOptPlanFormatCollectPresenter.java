/*
 * Forwards the learning-plan dictionary, user-info and submit requests, each with a parameter map
 * and view, to one LearnOptPlanFormatCollectModel built from the Context at construction. Each
 * call runs only if the model field is non-null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanConIoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanSubmitInfoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ILearnOptPlanUserInfoView;
import com.pridavan.dyzx.model.LearnOptPlanFormatCollectModel;

import java.util.HashMap;

public class LearnOptPlanFormatCollectPresenter {

    private Context context;

    private LearnOptPlanFormatCollectModel model;

    public LearnOptPlanFormatCollectPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Runs from the constructor and is the only place model is assigned, so after construction the
     * null checks in the three methods always pass.
     */
    private synchronized LearnOptPlanFormatCollectModel getInstance() {
        if (model == null) {
            model = new LearnOptPlanFormatCollectModel(context);
        }

        return model;
    }

    public void getFamInfoDictionData(HashMap<String, Object> params, ILearnOptPlanConIoView view) {
        if (model != null) {
            model.getFamInfoDictionData(params, view);
        }
    }

    public void getFamLearnPlanUserInfoData(HashMap<String, Object> params, ILearnOptPlanUserInfoView view) {
        if (model != null) {
            model.getFamLearnPlanUserInfoData(params, view);
        }
    }

    public void submitFamLearnPlanSubmitData(HashMap<String, Object> params, ILearnOptPlanSubmitInfoView view) {
        if (model != null) {
            model.submitFamLearnPlanSubmitData(params, view);
        }
    }
}
