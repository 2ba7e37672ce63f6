/*
 * Forwards three requests to a YDoctorAiFbSModel made in the constructor: fetching a list,
 * submitting data and uploading an image File, each with a parameter map and its own view.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiFbSModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfSubmitView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfUploadImgView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfView;

import java.io.File;
import java.util.HashMap;

public class YDoctorAiFbSfPresenter {

    private YDoctorAiFbSModel model;
    private Context context;

    public YDoctorAiFbSfPresenter(Context context) {
        this.context = context;

        getInstance();
    }

    private synchronized YDoctorAiFbSModel getInstance() {
        if (model == null)
            model = new YDoctorAiFbSModel(context);
        return model;
    }

    public void getAiDoctList(HashMap<String,Object> map, IYDoctorAiFbSfView view){
        model.getAiDoctList(map, view);
    }

    public void submitData(HashMap<String,Object> map, IYDoctorAiFbSfSubmitView view){
        model.submitData(map, view);
    }

    /**
     * Uses the same view type as YDoctorAiChatDetailPresenter.uploadImg; the file goes to the
     * model as given, with no existence or size check here.
     */
    public void uploadImg(HashMap<String, Object> map, File file, IYDoctorAiFbSfUploadImgView view){
        model.uploadImg(map, file, view);
    }
}
