/*
 * Forwards the expert consultation screen's six queries to one ExpertConsultModel built in the
 * constructor. Each method passes its map and its own view type to the model method of the same
 * name, so each kind of result reaches a separate callback. None of the methods checks model for
 * null.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.model.ExpertConsultModel;

import java.util.HashMap;

public class ExpertConsultPresenter {
    private Context context;
    private ExpertConsultModel model;
    public ExpertConsultPresenter(Context c) {
        this.context = c;
        getInstance();
    }
    /**
     * Synchronized so concurrent first calls build only one model; only the constructor calls it.
     */
    private synchronized ExpertConsultModel getInstance() {
        if (model == null) {
            model = new ExpertConsultModel(context);
        }
        return model;
    }

    //广告
    public void getExperAdviceBanner(HashMap<String, Object> map, IExpertAdviceBannerView view){
        // Nothing is returned; the banner data reaches the caller only through
        // IExpertAdviceBannerView.
        model.getExperAdviceBanner(map,view);
    }
    //咨询总人数
    public void getExpertTotalCount(HashMap<String, Object> map, IExpertCountView view){
        model.getExpertTotalCount(map,view);
    }

    //查询咨询问题标签列表
    public void getExpertIssueLabelList(HashMap<String, Object> map, IExpertIessueView view){
        model.getExpertIssueLabelList(map,view);
    }

    //查询专家咨询列表
    public void getExpertConsultList(HashMap<String, Object> map, IExpertConsultListView view){
        // Any filter values must already be in the map; the presenter adds none.
        model.getExpertConsultList(map,view);
    }
    //查询热门问题
    public void getKnowledgeGrapByAge(HashMap<String, Object> map, IGetKnowledgeGrapByAgeView view){
        model.getKnowledgeGrapByAge(map,view);
    }
    //查询星球
    public void getRecommendGoups(HashMap<String, Object> map, IGetRecommendGoupsView view){
        model.getRecommendGoups(map,view);
    }
}
