/*
 * Passes detail-info and evaluation-submit requests, each with a parameter map and its own view
 * interface, straight to a YDoctorAiFbHiDetailModel built once in the constructor.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiFbHiDetailModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbEvaluaSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiDetailsInfoView;

import java.util.HashMap;

public class YDoctorAiFbHiDetailPresenter {

    private YDoctorAiFbHiDetailModel model;
    private Context context;

    public YDoctorAiFbHiDetailPresenter(Context context) {
        this.context = context;

        // This must run before either request method, since both use model without a null check.
        getInstance();
    }

    /**
     * Later calls return the model already built.
     */
    private synchronized YDoctorAiFbHiDetailModel getInstance() {
        if (model == null)
            model = new YDoctorAiFbHiDetailModel(context);
        return model;
    }

    public void getAiDetailsInfo(HashMap<String,Object> map, IYDoctorAiFbHiDetailsInfoView view){
        model.getAiDetailsInfo(map, view);
    }

    public void submitEvalua(HashMap<String,Object> map, IYDoctorAiFbEvaluaSubmitView view){
        model.submitEvalua(map, view);
    }
}
