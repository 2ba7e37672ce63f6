/*
 * Fetches expert consultation details through one ExpertConsultDetailsModel created in the
 * constructor; the model answers through the IExpertConsultDetailsView passed with the request.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultDetailsView;
import com.pridavan.dyzx.model.ExpertConsultDetailsModel;

import java.util.Map;

public class ExpertConsultDetailsPresenter {
    private Context context;
    private ExpertConsultDetailsModel model;
    public ExpertConsultDetailsPresenter(Context c) {
        this.context = c;
        getInstance();
    }
    private synchronized ExpertConsultDetailsModel getInstance() {
        if (model == null) {
            model = new ExpertConsultDetailsModel(context);
        }
        return model;
    }
    //根据宝贝id查询宝贝咨询详情
    public void getExpertConsultDetails(Map<String, Object> map, IExpertConsultDetailsView view){
        // Called without a null check, which holds because the constructor has already built
        // model.
        model.getExpertConsultDetails(map,view);
    }
}
