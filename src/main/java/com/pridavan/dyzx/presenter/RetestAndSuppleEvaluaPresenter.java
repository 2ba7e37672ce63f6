/*
 * Loads the evaluation list through a RetestAndSuppleEvaluaModel and passes the caller's parameter
 * map and view straight through. The constructor creates the model, and getData forwards only
 * while it is non-null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IRetestAndSuppleEvaluaView;
import com.pridavan.dyzx.model.RetestAndSuppleEvaluaModel;

import java.util.HashMap;

/**
 * 练习试题
 */
public class RetestAndSuppleEvaluaPresenter {
    private Context context;
    private RetestAndSuppleEvaluaModel model;

    public RetestAndSuppleEvaluaPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Builds the model only on the first call for this presenter.
     */
    private synchronized RetestAndSuppleEvaluaModel getInstance() {
        if (model == null) {
            model = new RetestAndSuppleEvaluaModel(context);
        }
        return model;
    }

    /**
     * 获取测评列表
     */
    public void getData(HashMap<String, Object> params,  IRetestAndSuppleEvaluaView view){
        if(model != null){
            model.getData(params, view);
        }
    }
}
