/*
 * Forwards every chat-detail request to one YDoctorAiChatDetailsModel, which is built from the
 * Context in the constructor and kept for the life of this presenter. Each public method takes a
 * HashMap of parameters and a view interface specific to that request, and hands both unchanged to
 * the model method of the same name; uploadImg also passes a File. Every method returns void, so
 * any outcome can only reach the caller through the view object it supplied. The presenter adds no
 * checks, caching or ordering of its own, so the only order it needs is construction before any
 * request.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiChatDetailsModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAAddGrowthPlanView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorADeleteGrowthPlanView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAEvaluateAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAHistoryChatDetailListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAHistoryDetailListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAMp3SpeechView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAPlanCourseListView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAResIssueAddView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAddHistoryView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAddOneTalkView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiAppIdView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiClearScreenView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiCompletionView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiCourseCompletionView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistDetailView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistSaveTypeView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiEditHistoryView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbSfUploadImgView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFestivalInfoView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiGreetingUserView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiIsExpireView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiTalkInfoView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiTalkNumberView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiUserInfoView;

import java.io.File;
import java.util.HashMap;

public class YDoctorAiChatDetailPresenter {

    /**
     * The model receives all forwarded calls. It belongs to this presenter instance and is not
     * shared between presenters, and it is non-null once the constructor returns.
     */
    private YDoctorAiChatDetailsModel model;
    /**
     * Kept only so getInstance can pass it to the model constructor.
     */
    private Context context;

    public YDoctorAiChatDetailPresenter(Context context) {
        this.context = context;

        // The model is built here, up front, so that every forwarding method can use model without
        // its own null check. The returned reference is ignored because getInstance already stores
        // it in the field.
        getInstance();
    }

    /**
     * Lazily creates the model under this presenter's lock. The first call finds model null and
     * builds it with the stored context, and any later call returns that same object.
     */
    private synchronized YDoctorAiChatDetailsModel getInstance() {
        if (model == null)
            model = new YDoctorAiChatDetailsModel(context);
        return model;
    }

    /**
     * The map and view go to the model as given; a null map or view is not checked here, and its
     * effect depends on the model.
     */
    public void getUserInfo(HashMap<String,Object> map, IYDoctorAiUserInfoView view){
        model.getUserInfo(map, view);
    }

    public void getGreetingUser(HashMap<String,Object> map, IYDoctorAiGreetingUserView view){
        model.getGreetingUser(map, view);
    }

    public void planCourseList(HashMap<String,Object> map, IYDoctorAPlanCourseListView view){
        model.planCourseList(map, view);
    }

    public void clearScreen(HashMap<String,Object> map, IYDoctorAiClearScreenView view){
        model.clearScreen(map, view);
    }

    public void getToadyTalkNumberConfig(HashMap<String,Object> map, IYDoctorAiTalkNumberView view){
        model.getToadyTalkNumberConfig(map, view);
    }

    public void getHistoryListData(HashMap<String,Object> map, IYDoctorAHistoryDetailListView view){
        model.getHistoryListData(map, view);
    }

    public void addGrowthPlan(HashMap<String,Object> map, IYDoctorAAddGrowthPlanView view){
        model.addGrowthPlan(map, view);
    }

    public void deleteGrowthPlan(HashMap<String,Object> map, IYDoctorADeleteGrowthPlanView view){
        model.deleteGrowthPlan(map, view);
    }

    public void editHistoryDetail(HashMap<String,Object> map, IYDoctorAiEditHistDetailView view){
        model.editHistoryDetail(map, view);
    }

    public void completion(HashMap<String, Object> map, IYDoctorAiCompletionView view) {
        model.completion(map, view);
    }

    /**
     * Takes the same view type as completion, so one view implementation can be passed to either
     * call; which request is made depends only on which model method is invoked.
     */
    public void completionSse(HashMap<String, Object> map, IYDoctorAiCompletionView view) {
        model.completionSse(map, view);
    }

    public void getCourseCompletionSse(HashMap<String, Object> map, IYDoctorAiCourseCompletionView view) {
        model.getCourseCompletionSse(map, view);
    }

    public void addHistory(HashMap<String, Object> map, IYDoctorAiAddHistoryView view) {
        model.addHistory(map, view);
    }

    public void editHistory(HashMap<String, Object> map, IYDoctorAiEditHistoryView view) {
        model.editHistory(map, view);
    }

    public void editHistorySaveType(HashMap<String, Object> map, IYDoctorAiEditHistSaveTypeView view) {
        model.editHistorySaveType(map, view);
    }

    public void addHistoryDetailOne(HashMap<String, Object> map, IYDoctorAiAddOneTalkView view) {
        model.addHistoryDetailOne(map, view);
    }

    public void getAppIdAndToken(HashMap<String, Object> map, IYDoctorAiAppIdView view) {
        model.getAppIdAndToken(map, view);
    }

    public void getHistoryChatDetailListData(HashMap<String,Object> map, IYDoctorAHistoryChatDetailListView view){
        model.getHistoryChatDetailListData(map, view);
    }

    public void getBirthdayAndFestival(HashMap<String,Object> map, IYDoctorAiFestivalInfoView view){
        model.getBirthdayAndFestival(map, view);
    }

    public void reqEvaluateChat(HashMap<String,Object> map, IYDoctorAEvaluateAddView view){
        model.reqEvaluateChat(map, view);
    }

    public void reqResolvedIssueAdd(HashMap<String,Object> map, IYDoctorAResIssueAddView view){
        model.reqResolvedIssueAdd(map, view);
    }

    public void getTalkIsExpire(HashMap<String,Object> map, IYDoctorAiIsExpireView view){
        model.getTalkIsExpire(map, view);
    }

    public void getSpeechUrl(HashMap<String,Object> map, IYDoctorAMp3SpeechView view){
        model.getSpeechUrl(map, view);
    }

    public void getTalkInfo(HashMap<String,Object> map, IYDoctorAiTalkInfoView view){
        model.getTalkInfo(map, view);
    }

    /**
     * This is the only method here that passes a File. Its view type, IYDoctorAiFbSfUploadImgView,
     * is also used by YDoctorAiFbSfPresenter.uploadImg, so one view implementation can be passed
     * to either presenter.
     */
    public void uploadImg(HashMap<String, Object> map, File file, IYDoctorAiFbSfUploadImgView view){
        model.uploadImg(map, file, view);
    }
}
