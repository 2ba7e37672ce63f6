/*
 * Forwards expert-consultation list and detail requests to a MyExpertConsultModel that the
 * constructor creates once. Each body map and callback goes through unchanged, and the two calls
 * report on different interfaces.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultDetailsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultListView;
import com.pridavan.dyzx.model.MyExpertConsultModel;

import java.util.HashMap;

public class MyExpertConsultPresenter {

    private Context context;

    private MyExpertConsultModel model;

    public MyExpertConsultPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Synchronized lazy creation, called from the constructor so the public methods can use the
     * field directly.
     */
    private synchronized MyExpertConsultModel getInstance() {
        if (model == null) {
            model = new MyExpertConsultModel(context);
        }
        return model;
    }

    //我的专家咨询列表
    public void getMyExpertConsultList(HashMap<String, Object> body, IMyExpertConsultListView iMyExpertConsultListView) {
        // Paging or filter fields, if any, travel inside body.
        model.getMyExpertConsultList(body, iMyExpertConsultListView);
    }

    //我的专家咨询详情
    public void getMyExpertConsultDetails(HashMap<String, Object> body, IMyExpertConsultDetailsView iMyExpertConsultDetailsView) {
        // Which consultation to load is decided by body contents the caller supplies.
        model.getMyExpertConsultDetails(body, iMyExpertConsultDetailsView);
    }
}
