/*
 * Forwards the home schedule request and the live subscription reminder request to a
 * DaidongListModel created in the constructor. The two use different view interfaces passed with
 * each call, so different objects can handle the schedule and the reminder result.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.model.DaidongListModel;

import java.util.HashMap;

public class DaidongListPresenter {
    private Context context;
    private DaidongListModel model;

    public DaidongListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongListModel getInstance() {
        if (model == null) {
            model = new DaidongListModel(context);
        }
        return model;
    }

    /**
     * 首页-课程表
     * @param view
     */
    public void getListData(IDaidongListView view){
        // Sends no request parameters of its own; only the view is passed.
        if(model!=null) model.getListData(view);
    }

    /**
     * 订阅提醒
     * @param map
     * @param view
     */
    public void reqStreamRemind(HashMap<String, Object> map, IDaidongLiveSubscribeView view){
        // Unlike getListData, this call skips the null guard; the result is the same because the
        // model is set in the constructor.
        model.reqStreamRemind(map, view);
    }
}
