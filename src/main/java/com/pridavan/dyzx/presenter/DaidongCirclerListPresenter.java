/*
 * Passes the circle list request from its caller to a DaidongCirclerListModel created in the
 * constructor. The result goes to the view supplied with each call, and nothing is stored between
 * calls.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongCirclerListView;
import com.pridavan.dyzx.model.DaidongCirclerListModel;

import java.util.HashMap;

public class DaidongCirclerListPresenter {
    private Context context;
    private DaidongCirclerListModel model;

    public DaidongCirclerListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongCirclerListModel getInstance() {
        if (model == null) {
            model = new DaidongCirclerListModel(context);
        }
        return model;
    }

    //获取列表数据

    public void getAttentionAndCircle(HashMap<String, Object> map,IDaidongCirclerListView view){
        // No null check is made; the model is non-null once the constructor has run.
        model.getAttentionAndCircle(map,view);
    }
}
