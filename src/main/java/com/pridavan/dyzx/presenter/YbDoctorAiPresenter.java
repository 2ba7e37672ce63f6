/*
 * Forwards a member tab data request, with the caller's parameter map and an IMemberListView, to a
 * YbDoctorAiModel created once in the constructor.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberListView;
import com.pridavan.dyzx.model.YbDoctorAiModel;

import java.util.HashMap;

public class YbDoctorAiPresenter {

    private YbDoctorAiModel model;
    private Context context;


    public YbDoctorAiPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * 获取bean实例
     */
    private synchronized YbDoctorAiModel getInstance() {
        if (model == null) {
            model = new YbDoctorAiModel(context);
        }
        return model;
    }

    public void getMemberTabData(HashMap<String, Object> folderID, IMemberListView iMemberListView) {
        // When model is null the request is dropped silently and the view is never called.
        if (model != null)
            model.getMemberTabData(folderID, iMemberListView);
    }

}
