/*
 * Forwards the wisdom-city screens' requests to one WisdomCityModel, covering splash pages,
 * recommended groups, subscriptions, live questions and answers, thumbs-up, experts and
 * city-circle posts and comments. Each public method takes a parameter map and a view callback and
 * passes both unchanged to a model method of the same or similar name. Three of them also pass a
 * type string. The model is built in the constructor, so every request made through a presenter
 * reaches the same model.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.coursecheckstand.IMineFrgView;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICircleCommentListView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleAddCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleListView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReplayCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDelCircleCommentView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteCustomTagView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteQuestionAnswerZView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteSocialCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertSubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetLiveAnsweringQuestionsListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetRecommendGoupsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetSubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IHotRecommendGroupsViews;
import com.pridavan.dyzx.interfaces.wisdomcity.IIWantToAskQuestionsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IIWantToWatchView;
import com.pridavan.dyzx.interfaces.wisdomcity.IMoreExpertsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IQuestionAnswerDetailView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISplashScreenOrLoadpageView;
import com.pridavan.dyzx.interfaces.wisdomcity.ISubscribeListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelSView;
import com.pridavan.dyzx.interfaces.wisdomcity.IThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.wisdomcity.IUpdateCircleViewNumView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchView;
import com.pridavan.dyzx.interfaces.wisdomcity.IWantToWatchsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IheadPortraitsView;
import com.pridavan.dyzx.interfaces.wisdomcity.IiWillAnswerQuestionView;
import com.pridavan.dyzx.model.WisdomCityModel;

import java.util.HashMap;

/**
 * Holds no state beyond the model and the context, so at this level the methods can be called in
 * any order and none depends on an earlier call.
 */
public class WisdomCityPresenter {

    /**
     * Set once by getInstance during construction and read by every forwarding method; all except
     * getMinePersonal call it without a null check.
     */
    private WisdomCityModel model;
    /**
     * Kept only so getInstance can hand it to the WisdomCityModel constructor; the presenter holds
     * this reference for as long as it lives.
     */
    private Context context;


    public WisdomCityPresenter(Context context) {
        this.context = context;
        // Called for its side effect of assigning model; the returned reference is ignored.
        // Skipping it would leave model null, and the first forwarding call would then throw a
        // NullPointerException.
        getInstance();
    }

    /**
     * 获取bean实例
     */
    private synchronized WisdomCityModel getInstance() {
        // An existing model is reused, so a repeated call never replaces it. The synchronized
        // modifier makes the check and the assignment one step on this presenter.
        if (model == null) {
            model = new WisdomCityModel(context);
        }
        return model;
    }

    /**
     * The map is passed as it is. Which keys it must hold is decided by WisdomCityModel; nothing
     * here reads, checks or fills it.
     */
    public void getSplashScreenOrLoadpage(HashMap<String, Object> folderID, ISplashScreenOrLoadpageView iSplashScreenOrLoadpageView) {
        model.getSplashScreenOrLoadpage(folderID, iSplashScreenOrLoadpageView);
    }

    public void getAgreeStudentHeadPortraits(HashMap<String, Object> folderID, IheadPortraitsView iheadPortraitsView) {
        model.getAgreeStudentHeadPortraits(folderID, iheadPortraitsView);
    }


    /**
     * getHotRecommendGroups and getHotRecommendGroupss differ only in the view interface and the
     * model method they reach, so callers pick the variant by the view they implement.
     */
    public void getHotRecommendGroups(HashMap<String, Object> folderID, IHotRecommendGroupsView iHotRecommendGroupsView) {
        model.getHotRecommendGroups(folderID, iHotRecommendGroupsView);
    }

    public void getHotRecommendGroupss(HashMap<String, Object> folderID, IHotRecommendGroupsViews iHotRecommendGroupsViews) {
        model.getHotRecommendGroupss(folderID, iHotRecommendGroupsViews);
    }

    public void getRecommendGoups(HashMap<String, Object> folderID, IGetRecommendGoupsView iGetRecommendGoupsView) {
        model.getRecommendGoups(folderID, iGetRecommendGoupsView);
    }

    /**
     * getSubscribeList and getSubscribeLists both call a model method named getSubscribeList. Java
     * picks the model overload at compile time from the static type of the view argument,
     * IGetSubscribeListView here and ISubscribeListView in the next method.
     */
    public void getSubscribeList(HashMap<String, Object> folderID, IGetSubscribeListView iRecommendGoupsView) {
        model.getSubscribeList(folderID, iRecommendGoupsView);
    }

    public void getSubscribeLists(HashMap<String, Object> folderID, ISubscribeListView iSubscribeListView) {
        model.getSubscribeList(folderID, iSubscribeListView);
    }

    public void getExpertSubscribeList(HashMap<String, Object> folderID, IExpertSubscribeListView iExpertSubscribeListView) {
        model.getExpertSubscribeList(folderID, iExpertSubscribeListView);
    }

    public void getKnowledgeGrapByAge(HashMap<String, Object> folderID, IGetKnowledgeGrapByAgeView iGetKnowledgeGrapByAgeView) {
        model.getKnowledgeGrapByAge(folderID, iGetKnowledgeGrapByAgeView);
    }


    public void getWantToWatch(HashMap<String, Object> folderID, IWantToWatchView iWantToWatchView) {
        model.getWantToWatch(folderID, iWantToWatchView);
    }

    public void getWantToWatchs(HashMap<String, Object> folderID, IWantToWatchsView iWantToWatchsView) {
        model.getWantToWatchs(folderID, iWantToWatchsView);
    }


    public void getLiveAnsweringQuestionsList(HashMap<String, Object> folderID, IGetLiveAnsweringQuestionsListView iGetLiveAnsweringQuestionsListView) {
        model.getLiveAnsweringQuestionsList(folderID, iGetLiveAnsweringQuestionsListView);
    }

    /**
     * Takes IIWantToWatchView, a different interface from the IWantToWatchView used by
     * getWantToWatch, and reaches its own model method.
     */
    public void iWantToWatch(HashMap<String, Object> folderID, IIWantToWatchView iIWantToWatchView) {
        model.iWantToWatch(folderID, iIWantToWatchView);
    }

    /**
     * thumbUpOrCancel and getThumbUpOrCancel reach separate model methods and differ in their view
     * types, IThumbUpOrCancelView and IThumbUpOrCancelSView.
     */
    public void thumbUpOrCancel(HashMap<String, Object> folderID, IThumbUpOrCancelView iThumbUpOrCancelView) {
        model.thumbUpOrCancel(folderID, iThumbUpOrCancelView);
    }

    public void getThumbUpOrCancel(HashMap<String, Object> folderID, IThumbUpOrCancelSView iThumbUpOrCancelSView) {
        model.getThumbUpOrCancel(folderID, iThumbUpOrCancelSView);
    }

    public void iWantToAskQuestions(HashMap<String, Object> folderID, IIWantToAskQuestionsView iIWantToAskQuestionsView) {
        model.iWantToAskQuestions(folderID, iIWantToAskQuestionsView);
    }


    public void getiWillAnswerQuestion(HashMap<String, Object> folderID, IiWillAnswerQuestionView iiWillAnswerQuestionView) {
        model.getiWillAnswerQuestion(folderID, iiWillAnswerQuestionView);
    }


    public void getQuestionAnswerDetail(HashMap<String, Object> folderID, IQuestionAnswerDetailView iQuestionAnswerDetailView) {
        model.getQuestionAnswerDetail(folderID, iQuestionAnswerDetailView);
    }

    public void deleteQuestionAnswer(HashMap<String, Object> folderID, IDeleteQuestionAnswerZView iDeleteQuestionAnswerZView) {
        model.deleteQuestionAnswer(folderID, iDeleteQuestionAnswerZView);
    }


    public void deleteSocialCircleCommentReply(HashMap<String, Object> folderID, IDeleteSocialCircleView iDeleteSocialCircleView) {
        model.deleteSocialCircleCommentReply(folderID, iDeleteSocialCircleView);
    }


    /**
     * getMoreExperts, getAttentionAndCircle and cityCircleList are the only methods here that take
     * a type string. It is forwarded untouched beside the map, with no check or default, so a null
     * string reaches the model as null.
     */
    public void getMoreExperts(HashMap<String, Object> folderID, String type, IMoreExpertsView iMoreExpertsView) {
        model.getMoreExperts(folderID, type, iMoreExpertsView);
    }

    public void getAttentionAndCircle(HashMap<String, Object> folderID, String type, IAttentionAndCircleView iAttentionAndCircleView) {
        model.getAttentionAndCircle(folderID, type, iAttentionAndCircleView);
    }

    public void getExpertAdviceDetailData(HashMap<String, Object> folderID, IExpertAdviceDetailView iExpertAdviceDetailView) {
        model.getExpertAdviceDetailData(folderID, iExpertAdviceDetailView);
    }

    public void cityCircleList(HashMap<String, Object> folderID, String type, ICityCircleListView iCityCircleListView) {
        model.cityCircleList(folderID, type, iCityCircleListView);
    }


    /**
     * The city-circle methods from here to updateCircleViewNum each pass one map to one model
     * method. None of them reads or changes the map, so any ids or paging keys the model needs
     * must already be set by the caller.
     */
    public void cityCircleReLeaseCircle(HashMap<String, Object> folderID, ICityCircleReLeaseCircleView iCityCircleReLeaseCircleView) {
        model.cityCircleReLeaseCircle(folderID, iCityCircleReLeaseCircleView);
    }

    public void cityCircleAddComment(HashMap<String, Object> folderID, ICityCircleAddCommentView iCityCircleAddCommentView) {
        model.cityCircleAddComment(folderID, iCityCircleAddCommentView);
    }

    public void cityCircleReplayComment(HashMap<String, Object> folderID, ICityCircleReplayCommentView iCityCircleReplayCommentView) {
        model.cityCircleReplayComment(folderID, iCityCircleReplayCommentView);
    }

    public void cityCircleInfo(HashMap<String, Object> folderID, ICityCircleInfoView iCityCircleInfoView) {
        model.cityCircleInfo(folderID, iCityCircleInfoView);
    }

    public void delCircleComment(HashMap<String, Object> folderID, IDelCircleCommentView iDelCircleCommentView) {
        model.delCircleComment(folderID, iDelCircleCommentView);
    }


    public void getCircleCommentList(HashMap<String, Object> folderID, ICircleCommentListView iCircleCommentListView) {
        model.getCircleCommentList(folderID, iCircleCommentListView);
    }

    public void getCityCircleDelCircle(HashMap<String, Object> folderID, ICityCircleDelCircleView iCityCircleDelCircleView) {
        model.getCityCircleDelCircle(folderID, iCityCircleDelCircleView);
    }

    public void updateCircleViewNum(HashMap<String, Object> folderID, IUpdateCircleViewNumView iUpdateCircleViewNumView) {
        model.updateCircleViewNum(folderID, iUpdateCircleViewNumView);
    }

    /**
     * Unlike the other methods, it sends no parameter map, only the view.
     */
    public void getMinePersonal(IMineFrgView iMineFrgView) {
        // When model is null the request is dropped silently and the view is never called.
        if (model != null)
            model.getMinePersonal(iMineFrgView);
    }

    public void deleteCustomTag(HashMap<String, Object> folderID, IDeleteCustomTagView iDeleteCustomTagView) {
        model.deleteCustomTag(folderID, iDeleteCustomTagView);
    }
}
