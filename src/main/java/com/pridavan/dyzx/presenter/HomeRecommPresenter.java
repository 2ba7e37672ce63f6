/*
 * Passes the home recommendation list request and the read-count update request, each with its
 * parameter map and view, to one HomeRecommModel built from the Context at construction.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IHomeRecommView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.model.HomeRecommModel;

import java.util.HashMap;

public class HomeRecommPresenter {
    private Context context;

    private HomeRecommModel model;

    public HomeRecommPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model once; the public methods rely on the constructor having called this.
     */
    private synchronized HomeRecommModel getInstance() {
        if (model == null) {
            model = new HomeRecommModel(context);
        }

        return model;
    }

    public void getHomeRecommendList(HashMap<String, Object> params, IHomeRecommView view){
        model.getHomeRecommendList(params,view);
    }

    public void reqUpReadNum(HashMap<String, Object> params, IPassLoveUpLoadView view){
        model.reqUpReadNum(params,view);
    }


}
