/*
 * Routes the find-list query and the add and cancel-add actions to a YDoctorAiFindSubModel created
 * from the Context at construction; each method returns void and passes its map and view
 * unchanged.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiFindSubModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListCancelAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFindListView;

import java.util.HashMap;

public class YDoctorAiFindSubPresenter {

    private YDoctorAiFindSubModel model;
    private Context context;

    public YDoctorAiFindSubPresenter(Context context) {
        this.context = context;

        getInstance();
    }

    private synchronized YDoctorAiFindSubModel getInstance() {
        if (model == null)
            model = new YDoctorAiFindSubModel(context);
        return model;
    }

    public void getFindList(HashMap<String,Object> map, IYDoctorAiFindListView view){
        model.getFindList(map, view);
    }

    /**
     * Add and cancel-add are separate model calls with separate view types, so a screen that
     * toggles an entry must choose the method itself; nothing here tracks the current state.
     */
    public void cancelAdd(HashMap<String,Object> map, IYDoctorAiFindListCancelAddView view){
        model.cancelAdd(map, view);
    }

    public void doctAdd(HashMap<String,Object> map, IYDoctorAiFindListAddView view){
        model.doctAdd(map, view);
    }
}
