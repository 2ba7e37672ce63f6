/*
 * Forwards list loading and item deletion, each with a parameter map and its own view, to a
 * YDoctorAiHiModel built once per presenter in the constructor.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiHiModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiDeleteItemView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiHiListView;

import java.util.HashMap;

public class YDoctorAiHiPresenter {

    private YDoctorAiHiModel model;
    private Context context;

    public YDoctorAiHiPresenter(Context context) {
        this.context = context;

        // Calling getInstance here means model is ready before getListData or deleteItem can run.
        getInstance();
    }

    private synchronized YDoctorAiHiModel getInstance() {
        if (model == null)
            model = new YDoctorAiHiModel(context);
        return model;
    }

    public void getListData(HashMap<String,Object> map, IYDoctorAiHiListView view){
        model.getListData(map, view);
    }

    public void deleteItem(HashMap<String,Object> map, IYDoctorAiHiDeleteItemView view){
        model.deleteItem(map, view);
    }

}
