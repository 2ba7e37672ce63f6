/*
 * Passes the study-home recommendation requests to one RecommendModuleModel, each with the
 * caller's parameter map and the view that receives the result. The constructor builds the model
 * through getInstance and keeps it for the presenter's lifetime; views are not stored, so every
 * call names its own.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.studyhome.IRecommendModuleListView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendResourceView;
import com.pridavan.dyzx.model.RecommendModuleModel;

import java.util.HashMap;

/**
 * * description：自定义模块presenter
 */

public class RecommendModulePresenter {
    private Context context;
    private RecommendModuleModel model;

    public RecommendModulePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Creates the model only while the field is still null, under this presenter's lock.
     */
    private synchronized RecommendModuleModel getInstance() {
        if (model == null) {
            model = new RecommendModuleModel(context);
        }
        return model;
    }

    /**
     * 获取自定义设置模块列表
     */
    public void getRecommendModuleList(HashMap<String, Object> params, IRecommendModuleListView view) {
        model.getRecommendModuleList(params, view);
    }

    /**
     * 获取推荐内容资源列表
     */
    public void getRecommendResourceList(HashMap<String, Object> params, IRecommendResourceView view) {
        model.getRecommendResourceList(params, view);
    }

}
