/*
 * Passes each request from a screen straight to one ExpertDothyModel, which the constructor builds
 * from the Context and the presenter keeps for its whole life. On every call the caller supplies
 * both the parameter map and the view interface that should get the result, so this presenter
 * stores no view. No argument is checked or changed here: maps, identifiers and views reach the
 * model exactly as given.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceBannerView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertConsultAnswerByRightsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertCountView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertDothyListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeDateView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeTimeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.model.ExpertDothyModel;

import java.util.HashMap;
import java.util.Map;

public class ExpertDothyPresenter {
    /**
     * Set once by the constructor through getInstance; the forwarding methods dereference it
     * without a null check, relying on that.
     */
    private ExpertDothyModel model;
    /**
     * Kept only so getInstance can hand it to the model constructor.
     */
    private Context context;

    public ExpertDothyPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazy creation under this instance's lock; since only the constructor calls it, the model is
     * made exactly once per presenter and the returned value goes unused.
     */
    private synchronized ExpertDothyModel getInstance() {
        if (model == null) {
            model = new ExpertDothyModel(context);
        }
        return model;
    }

    public void addExpertConsultAnswerByRights(Map<String, Object> paramsMap, IExpertConsultAnswerByRightsView view) {
        model.addExpertConsultAnswerByRights(paramsMap, view);
    }

    public void getExperAdviceBanner(HashMap<String, Object> hashMap, IExpertAdviceBannerView view) {
        model.getExperAdviceBanner(hashMap, view);
    }

    /**
     * consultationId travels as a separate argument beside the map rather than inside it, and is
     * forwarded in that position.
     */
    public void getExperSubscribeDate(HashMap<String, Object> hashMap, String consultationId, IExpertSubscribeDateView view) {
        model.getExperSubscribeDate(hashMap, consultationId, view);
    }

    /**
     * scheduleDate likewise sits beside the map, not inside it.
     */
    public void getExperSubscribeTime(HashMap<String, Object> hashMap, String scheduleDate, IExpertSubscribeTimeView view) {
        model.getExperSubscribeTime(hashMap, scheduleDate, view);
    }

    public void getExpertIssueLabelList(HashMap<String, Object> hashMap, IExpertIessueView view) {
        model.getExpertIssueLabelList(hashMap, view);
    }

    public void getExpertTotalCount(HashMap<String, Object> hashMap, IExpertCountView view) {
        model.getExpertTotalCount(hashMap, view);
    }

    public void getKnowledgeGrapByAge(HashMap<String, Object> hashMap, IGetKnowledgeGrapByAgeView view) {
        model.getKnowledgeGrapByAge(hashMap, view);
    }

    public void getSubscribeList(HashMap<String, Object> hashMap, IExpertDothyListView view) {
        model.getSubscribeList(hashMap, view);
    }
}
