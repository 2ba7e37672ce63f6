/*
 * Hands getHiData's parameter map and list view to a YDoctorAiFbHiModel that the constructor
 * creates, adding no logic of its own.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiFbHiModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiListView;

import java.util.HashMap;

public class YDoctorAiFbHiPresenter {

    private YDoctorAiFbHiModel model;
    private Context context;

    public YDoctorAiFbHiPresenter(Context context) {
        this.context = context;

        getInstance();
    }

    /**
     * Builds the model only while the field is still null, under this presenter's lock.
     */
    private synchronized YDoctorAiFbHiModel getInstance() {
        if (model == null)
            model = new YDoctorAiFbHiModel(context);
        return model;
    }

    public void getHiData(HashMap<String,Object> map, IYDoctorAiFbHiListView view){
        model.getHiData(map, view);
    }
}
