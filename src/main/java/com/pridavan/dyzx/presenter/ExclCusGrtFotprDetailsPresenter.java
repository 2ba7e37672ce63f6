/*
 * Submits one parameter map through ExclCusGrtFotprDetailsModel, which reports back through the
 * IExclCusFotprDetailsSubmitView given with each call; the model is built once in the constructor.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IExclCusFotprDetailsSubmitView;
import com.pridavan.dyzx.model.ExclCusGrtFotprDetailsModel;

import java.util.HashMap;

public class ExclCusGrtFotprDetailsPresenter {
    private Context context;
    private ExclCusGrtFotprDetailsModel model;
    public ExclCusGrtFotprDetailsPresenter(Context c) {
        this.context = c;
        getInstance();
    }
    private synchronized ExclCusGrtFotprDetailsModel getInstance() {
        if (model == null) {
            model = new ExclCusGrtFotprDetailsModel(context);
        }
        return model;
    }

    /**
     * No null guard: it relies on the constructor having set model.
     */
    public void submitData(HashMap<String, Object> map, IExclCusFotprDetailsSubmitView view){
        model.submitData(map,view);
    }
}
