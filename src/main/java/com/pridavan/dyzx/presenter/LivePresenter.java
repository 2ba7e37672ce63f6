/*
 * Forwards live-room requests to one LiveModel created from the Context when the presenter is
 * constructed. These cover live lists and room info, introductions, questions and answers, class
 * lookups, playback counts, reports, sharing, reminders, token retrieval, voice-connection
 * operations, room entry and exit, and point deductions for gifts. Each public method passes its
 * arguments, plus a view when it takes one, to the model method of the same name without checks or
 * changes. intoLiveRoom, exitLiveRoom and voiceOperation take no view, so no callback object goes
 * to the model for them.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.live.IClassListByNameView;
import com.pridavan.dyzx.interfaces.live.IClassListView;
import com.pridavan.dyzx.interfaces.live.IDeleteQuestionInfoView;
import com.pridavan.dyzx.interfaces.live.IGetZegoTokenView;
import com.pridavan.dyzx.interfaces.live.ILiveListView;
import com.pridavan.dyzx.interfaces.live.IQuestionListView;
import com.pridavan.dyzx.interfaces.live.ISearchAccountPointView;
import com.pridavan.dyzx.interfaces.live.ISendQuestionView;
import com.pridavan.dyzx.interfaces.live.IShareDataView;
import com.pridavan.dyzx.interfaces.live.ISharePageGetMixStreamIdView;
import com.pridavan.dyzx.interfaces.live.IStreamPlanRemindView;
import com.pridavan.dyzx.interfaces.live.IStreamPointForgiftView;
import com.pridavan.dyzx.interfaces.live.IStreanPlanRemindView;
import com.pridavan.dyzx.interfaces.live.IVoiceApplyListView;
import com.pridavan.dyzx.interfaces.live.IVoiceOperationsView;
import com.pridavan.dyzx.interfaces.live.IjoinWatchStreamPlanView;
import com.pridavan.dyzx.interfaces.live.IliveIntroductionView;
import com.pridavan.dyzx.interfaces.professionalcourse.IActionShowSwitchView;
import com.pridavan.dyzx.interfaces.professionalcourse.ILiveReportView;
import com.pridavan.dyzx.model.LiveModel;

import java.util.HashMap;
import java.util.Map;

public class LivePresenter {

    private Context context;

    private LiveModel model;

    public LivePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Runs from the constructor, so model is set before any public method, and none of them
     * null-checks it.
     */
    private synchronized LiveModel getInstance() {
        if (model == null) {
            model = new LiveModel(context);
        }
        return model;
    }

    /**
     * 获取直播列表数据
     *
     * @param maps
     * @param type
     * @param view
     */
    public void getLiveList(HashMap<String, Object> maps, String type, ILiveListView view) {
        // The type string goes between the parameter map and the view; the presenter reads
        // neither.
        model.getLiveList(maps, type, view);
    }

    /**
     * 获取直播间参数
     *
     * @param shareId
     * @param liveStreamId
     * @param view
     */
    public void getLiveInfo(String shareId, String liveStreamId, IjoinWatchStreamPlanView view) {
        // Has the same call shape as H5LivePresenter.getLiveInfo, and both pass an
        // IjoinWatchStreamPlanView, but this one goes through LiveModel.
        model.getLiveInfo(shareId, liveStreamId, view);
    }

    public void liveIntroduction(String liveId, IliveIntroductionView view) {
        model.liveIntroduction(liveId, view);
    }

    /**
     * 获取直播问答列表
     *
     * @param liveId
     * @param o
     * @param view
     */
    public void questionList(String liveId, Object o, IQuestionListView view) {
        // The second argument is an untyped Object passed through as is, so any type compiles
        // here.
        model.questionList(liveId, o, view);
    }


    /**
     * 获取classId列表
     *
     * @param userId
     * @param view
     */
    public void getClassList(String userId, IClassListView view) {
        model.getClassList(userId, view);
    }


    /**
     * 直播间更新直播流回放次数
     *
     * @param streamPlanId
     * @param view
     */
    public void updateWatchLiveStreamPlaybackNums(String streamPlanId, IjoinWatchStreamPlanView view) {
        // Reuses IjoinWatchStreamPlanView, the view type that getLiveInfo and joinWatchStreamPlan
        // also take.
        model.updateWatchLiveStreamPlaybackNums(streamPlanId, view);
    }

    /**
     * 直播间记录报告
     *
     * @param params
     * @param view
     */
    public void liveReport(Map<String, Object> params, ILiveReportView view) {
        // Takes any Map, while the voice operations below require a HashMap.
        model.liveReport(params, view);
    }


    /**
     * 获取分享图片
     *
     * @param shareId
     * @param iShareDataView
     */
    public void getShareData(String shareId, IShareDataView iShareDataView) {
        model.getShareData(shareId, iShareDataView);
    }


    /**
     * 获取直播提醒
     *
     * @param iStreamPlanRemindView
     */
    public void getLiveStreamPlanRemind(IStreamPlanRemindView iStreamPlanRemindView) {
        model.getLiveStreamPlanRemind(iStreamPlanRemindView);

    }

    /**
     * 发送问题
     *
     * @param liveId
     * @param content
     * @param fileList
     * @param iSendQuestionView
     */
    public void sendQuestion(String liveId, String content, String fileList, ISendQuestionView iSendQuestionView) {
        // fileList is a single String, not a list type, and is forwarded between content and the
        // view.
        model.sendQuestion(liveId, content, fileList, iSendQuestionView);
    }


    /**
     * 获取tokenID
     *
     * @param roomId
     * @param userId
     * @param iGetZegoTokenView
     */
    public void getZegoToken(String roomId, String userId, IGetZegoTokenView iGetZegoTokenView) {
        model.getZegoToken(roomId, userId, iGetZegoTokenView);

    }


    /**
     * 连麦列表
     *
     * @param liveId
     * @param iVoiceApplyListView
     */
    public void getVoiceApplyList(String liveId, IVoiceApplyListView iVoiceApplyListView) {
        model.getVoiceApplyList(liveId, iVoiceApplyListView);
    }


    /**
     * 连麦请求
     *
     * @param map
     * @param iVoiceOperationsView
     */
    public void voiceOperations(HashMap<String, Object> map, IVoiceOperationsView iVoiceOperationsView) {
        // voiceOperations, voiceCloseOperations and voiceCloseOperationsNew share one signature
        // and view type; each reaches a different model method, so the caller picks the operation
        // by choosing which one to call.
        model.voiceOperations(map, iVoiceOperationsView);
    }

    public void voiceCloseOperations(HashMap<String, Object> map, IVoiceOperationsView iVoiceOperationsView) {
        model.voiceCloseOperations(map, iVoiceOperationsView);
    }
    public void voiceCloseOperationsNew(HashMap<String, Object> map, IVoiceOperationsView iVoiceOperationsView) {
        model.voiceCloseOperationsNew(map, iVoiceOperationsView);
    }


    public void voiceOperation(HashMap<String, Object> map) {
        // Unlike the other voice calls, no view is passed, so this presenter offers no callback
        // for its outcome.
        model.voiceOperation(map);
    }

    public void joinWatchStreamPlan(String streamPlanId, IjoinWatchStreamPlanView view) {
        model.joinWatchStreamPlan(streamPlanId, view);

    }

    /**
     * 分享进直播间获取直播必备信息
     */
    public void intoLiveRoom(String streamId) {
        // Takes only the stream id and no view; the same holds for exitLiveRoom below.
        model.intoLiveRoom(streamId);
    }

    /**
     * 退出直播间
     */
    public void exitLiveRoom(String streamId) {
        model.exitLiveRoom(streamId);
    }

    /**
     * 搜索班级接口
     */
    public void getClassListByName(String className, String userId, IClassListByNameView iClassListByNameView) {
        model.getClassListByName(className, userId, iClassListByNameView);

    }

    /**
     * 是否展示播放量
     */
    public void actionShowSwitch(IActionShowSwitchView iActionShowSwitchView) {
        model.actionShowSwitch(iActionShowSwitchView);

    }

    /**
     * 订阅直播获取提醒
     *
     * @param streamId               streamId
     * @param iStreanPlanRemindView  iStreanPlanRemindView
     */
    public void subscribePlayRemind(String streamId, IStreanPlanRemindView iStreanPlanRemindView){
        // The view type here is IStreanPlanRemindView, which is distinct from the
        // IStreamPlanRemindView used by getLiveStreamPlanRemind.
        model.subscribePlayRemind(streamId,iStreanPlanRemindView);
    }
    /**
     * 获取流id获取合成私有流id
     */
    public void sharePageGetMixStreamId(String streamId, ISharePageGetMixStreamIdView iSharePageGetMixStreamIdView) {
        model.sharePageGetMixStreamId(streamId, iSharePageGetMixStreamIdView);

    }

    /**
     * 删除问答
     */
    public void deleteQuestionInfo(String id, IDeleteQuestionInfoView iDeleteQuestionInfoView) {
        model.deleteQuestionInfo(id, iDeleteQuestionInfoView);

    }
    /**
     * 打赏扣除积分
     * @param modelVersion
     * @param modelId         内容id
     * @param iStreamPointForgiftView iStreamPointForgiftView
     */
    public void deductPointForGift(String modelVersion,String modelId,IStreamPointForgiftView iStreamPointForgiftView){
        // Both ids are Strings, so swapping modelVersion and modelId would still compile; they go
        // to the model in declaration order.
        model.deductPointForGift(modelVersion,modelId,iStreamPointForgiftView);
    }

    /**
     * 搜索积分数信息
     * @param searchAccountPointView searchAccountPointView
     */
    public void searchAccountPoint(ISearchAccountPointView searchAccountPointView){
        // Takes only the view; the presenter passes no user or account id.
        model.searchAccountPoint(searchAccountPointView);
    }
}
