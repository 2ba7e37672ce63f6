/*
 * Sends the single getJlAndNh request, with its parameter map and view, to a YDoctorAiMainModel
 * that the constructor creates; the presenter holds no other state.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiMainModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiJlAndNhView;

import java.util.HashMap;

public class YDoctorAiMainPresenter {

    private YDoctorAiMainModel model;
    private Context context;

    public YDoctorAiMainPresenter(Context context) {
        this.context = context;

        getInstance();
    }

    /**
     * Returns the existing model if one was already built.
     */
    private synchronized YDoctorAiMainModel getInstance() {
        if (model == null)
            model = new YDoctorAiMainModel(context);
        return model;
    }

    public void getJlAndNh(HashMap<String,Object> map, IYDoctorAiJlAndNhView view){
        model.getJlAndNh(map, view);
    }

}
