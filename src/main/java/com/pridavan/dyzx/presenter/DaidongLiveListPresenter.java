/*
 * Forwards the day's live list request and the stream reminder subscription to a
 * DaidongLiveListModel created in the constructor. Each call carries its own map and view. The
 * reminder uses the same view type as DaidongListPresenter's reminder, so one subscribe handler
 * can serve both.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.model.DaidongLiveListModel;

import java.util.HashMap;

public class DaidongLiveListPresenter {
    private Context context;
    private DaidongLiveListModel model;

    public DaidongLiveListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongLiveListModel getInstance() {
        if (model == null) {
            model = new DaidongLiveListModel(context);
        }
        return model;
    }

    /**
     * 首页-导播室-主页[首页]-当天列表
     * @param map
     * @param view
     */
    public void reqLiveListData(HashMap<String, Object> map, IDaidongLiveListView view){
        // The model is assigned in the constructor, so calling it without a null check is
        // equivalent to the guarded calls elsewhere.
        model.reqLiveListData(map, view);
    }

    /**
     * 订阅提醒
     * @param map
     * @param view
     */
    public void reqStreamRemind(HashMap<String, Object> map, IDaidongLiveSubscribeView view){
        // The map is passed through unchanged.
        model.reqStreamRemind(map, view);
    }
}
