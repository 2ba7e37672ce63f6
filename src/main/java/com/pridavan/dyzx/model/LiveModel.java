/*
 * Wraps the live-room HTTP endpoints and hands each reply to a view callback interface. Every
 * public method builds a fresh parameter map, creates a new ApiRequest from the stored Context,
 * and sets the URL. That URL comes from ApiUrls, is supplied by the caller, or is ApiUrls plus a
 * streamId appended to the path. Most methods also tag the request with a TrackingCodes event
 * code. The request goes out through postEncrypted or getEncrypted. Replies either go to the view
 * as the raw string or are parsed with Gson into a bean first, and many failure paths also log
 * through Logger2 and show a toast. The Context is the only state the methods share, so calls are
 * independent and need no particular order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.LinveAddressinfobean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.LiveAskBean;
import com.pridavan.dyzx.bean.student.live.GiftSuccessBean;
import com.pridavan.dyzx.bean.student.live.LiveIntroductionBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.bean.student.live.LiveRoomData;
import com.pridavan.dyzx.bean.student.live.SearchAccountPointBean;
import com.pridavan.dyzx.bean.student.live.StreamRemindBean;
import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播相关
 */
public class LiveModel {
    /**
     * Log tag holding the fully qualified class name from getName(). Logger2 uses it in every
     * failure log, and voiceOperation also uses it with Log.i.
     */
    private static String TAG = LiveModel.class.getName();
    /**
     * The only instance state. It is passed to ApiRequest.newInstance on every call and is held
     * for the whole life of this model.
     */
    private Context context;

    /**
     * Only stores the Context. No request is sent until one of the methods below is called.
     */
    public LiveModel(Context context) {
        this.context = context;
    }

    /**
     * 活动展示开关
     */
    public void actionShowSwitch(IActionShowSwitchView view) {
        // The endpoint takes no parameters, but an empty map is still posted as the body.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.voteShowSwitchUrl);
        // This class only ever dismisses LoadingUtils and never shows it, so each branch here
        // closes whatever indicator the caller opened. On failure the view is notified before the
        // dismiss.
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.rspActionShowSwitchDataError(errorNo, strMsg);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                Log.i("wxy", "onSuccess: " + result);
                try {
                    // The view callback sits inside the try, so an exception thrown by
                    // rspActionShowSwitchData lands in the same catch as a Gson parse failure.
                    ActionShowSwitchBean bean = new Gson().fromJson(result, ActionShowSwitchBean.class);
                    view.rspActionShowSwitchData(bean);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 直播间打赏礼物
     **/
    public void deductPointForGift(String giftPoint, String remark, IStreamPointForgiftView view) {

        // giftPoint is sent as the caller's string, with no numeric parsing or range check in this
        // method.
        HashMap<String, Object> map = new HashMap<>();
        map.put("giftPoint", giftPoint);
        map.put("remark", remark);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.deductPointForGiftUrl);
        // Methods that set a tag pass an EventCodes value. Methods without setTag
        // (actionShowSwitch, getLiveList, getLiveStreamPlanRemind, liveReport, exitLiveRoom,
        // intoLiveRoom, voiceOperation) send their request untagged.
        api.setTag(TrackingCodes.EventCodes.code100009);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getStreamPointForgiftError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // dismiss is the first statement in the try, so the indicator closes even when
                // parsing fails.
                try {
                    LoadingUtils.dismiss();
                    GiftSuccessBean bean = new Gson().fromJson(result, GiftSuccessBean.class);
                    view.getStreamPointForgift(bean);
                } catch (Exception e) {
                    // The catch covers both a Gson failure and an exception from
                    // getStreamPlanForgift. In either case a fixed error code is logged with the
                    // endpoint and toasted, and getStreamPointForgiftError is not called, so the
                    // view receives neither callback.
                    Logger2.info(TAG, "Android_LogicError_0008:逻辑异常，发送礼物，接口：" + ApiUrls.deductPointForGiftUrl);
                    ToastHelper.showTipToast("Android_LogicError_0008:逻辑异常");
                }
            }

        });
    }

    /**
     * 根据问题id删除问题
     */
    public void deleteQuestionInfo(String id, IDeleteQuestionInfoView view) {
        // The only parameter is the question id, sent under the key "id" as the caller's string.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.deleteQuestionInfoUrl);
        api.setTag(TrackingCodes.EventCodes.code1000022);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                // The user already sees strMsg as a toast here, and the view's error handler runs
                // afterwards with the same message and error number.
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.deleteQuestionInfoUrl);
                ToastHelper.showTipToast(strMsg);
                // The delete view reports through getSendQuestionViewError and
                // getSendQuestionView, the same callback names that ISendQuestionView uses in
                // sendQuestion.
                view.getSendQuestionViewError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();
                try {
                    // The delete reply is parsed as BaseBean, while sendQuestion parses its reply
                    // as BaseStringBean.
                    BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                    view.getSendQuestionView(baseBean);
                } catch (Exception e) {
                    Logger2.info(TAG, "Android_LogicError_0021:逻辑异常，直播计划删除提问，接口：" + ApiUrls.deleteQuestionInfoUrl);
                    ToastHelper.showTipToast("Android_LogicError_0021:逻辑异常");
                }
            }
        });
    }

    /**
     * 退出直播间
     */
    public void exitLiveRoom(String streamId) {

        // Nothing goes in the body, because the stream id travels in the URL path instead.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        // The id is joined by plain string concatenation. For a streamId of "abc" the URL is
        // ApiUrls.exitLiveRoomUrl followed directly by "abc", so the base must already end with
        // any separator the path needs. A null id would append the text "null".
        api.setUrl(ApiUrls.exitLiveRoomUrl + streamId);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // There is no view parameter, so a failure only reaches the user through the log
                // and the toast. The caller cannot react to it.
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.exitLiveRoomUrl + streamId);
                ToastHelper.showTipToast(strMsg);
            }

            // The success body is ignored, so the caller gets no confirmation that the exit was
            // recorded.
            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     * 获取班级列表
     */
    public void getClassList(String scheduleId, IClassListView view) {

        HashMap<String, Object> map = new HashMap<>();
        // The class list is scoped by scheduleId, which is the same key getClassListByName sends.
        map.put("scheduleId", scheduleId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getClassListUrl);
        api.setTag(TrackingCodes.EventCodes.code1000014);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getClassListError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.getClassListUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // The dismiss runs immediately, before the posted parse below. The indicator
                // therefore closes a little before the list reaches the view.
                LoadingUtils.dismiss();
                // new Handler() binds to the Looper of the thread running onSuccess, so the parse
                // and view update run as a later message on that same thread. If that thread had
                // no Looper, the Handler constructor would throw before anything was posted.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TeacherClassListBean bean = new Gson().fromJson(result, TeacherClassListBean.class);
                            view.getClassList(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // This handler uses the tracking code value itself as the error prefix
                            // instead of a fixed Android_LogicError code, so the log and toast
                            // show the code1000014 value. searchAccountPoint does the same with
                            // code1000015.
                            Logger2.info(TAG, TrackingCodes.EventCodes.code1000014 + ":逻辑异常，获得班级列表，接口：" + ApiUrls.getClassListUrl);
                            ToastHelper.showTipToast(TrackingCodes.EventCodes.code1000014 + ":逻辑异常");
                        }
                    }
                });
            }

        });
    }

    /**
     * 老师班级列表-根据名称搜索
     **/
    public void getClassListByName(String scheduleId, String className, IClassListByNameView view) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("scheduleId", scheduleId);
        // className is the search term, sent beside scheduleId. An empty or null value is passed
        // through unchanged.
        map.put("className", className);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getClassListByNameUrl);
        api.setTag(TrackingCodes.EventCodes.code1000019);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getClassListByNameError(errorNo, strMsg);
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.getClassListByNameUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TeacherClassListBean bean = new Gson().fromJson(result, TeacherClassListBean.class);
                            // The reply is parsed into the same TeacherClassListBean type as
                            // getClassList but delivered through getClassListByName, so both
                            // screens can share the bean's fields.
                            view.getClassListByName(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.info(TAG, "Android_LogicError_0018:逻辑异常,讲师端班级列表-根据名称搜索,接口："+ ApiUrls.getClassListByNameUrl);
                            ToastHelper.showTipToast("Android_LogicError_0018:逻辑异常");
                        }

                    }
                });
            }
        });
    }

    /**
     * 获取直播直播信息
     */
    public void getLiveInfo(String streamId, String url, IjoinWatchStreamPlanView view) {

        // streamId goes in the body while the endpoint comes from the caller. The same view
        // interface then serves several endpoints without this class choosing among them.
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.setTag(TrackingCodes.EventCodes.code100005);
        api.postEncrypted(map, new HttpStringCallBack() {
            // Neither branch dismisses the loading indicator or shows a toast, so the view owns
            // both.
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getJoinWatchStreamError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // The raw JSON string is handed over unparsed. getLiveInfo, joinWatchStreamPlan
                // and updateWatchLiveStreamPlaybackNums all deliver into getJoinWatchStreamData,
                // so a view that uses more than one of them must tell the replies apart itself.
                view.getJoinWatchStreamData(result);
            }

        });
    }

    /**
     * 获取直播列表
     */
    public void getLiveList(HashMap<String, Object> map, String url, ILiveListView view) {
        // The caller builds the whole parameter map, such as paging keys, and it is posted as
        // given with no tag.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getLiveListError(errorNo, strMsg);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // getRefresh is called before the parse, so a refresh state on the view ends even
                // when the body later fails to parse.
                view.getRefresh();
                Log.i("wxy", "onSuccess: " + result);
                try {
                    LivePlanBean bean = new Gson().fromJson(result, LivePlanBean.class);
                    view.getLiveListData(bean);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 提醒列表
     */
    public void getLiveStreamPlanRemind(IStreamPlanRemindView view) {
        // The reminder list takes no parameters, so an empty map is posted.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.liveStreamPlanRemindUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getStreamPlanRemindError(errorNo, strMsg);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    // The reply is parsed into StreamRemindBean. Note that this method takes
                    // IStreamPlanRemindView, which is a different interface from the
                    // IStreanPlanRemindView used by subscribePlayRemind.
                    StreamRemindBean bean = new Gson().fromJson(result, StreamRemindBean.class);
                    view.getStreamPlanRemindData(bean);
                } catch (Exception e) {
                }


            }
        });
    }

    /**
     * 获取分享数据
     */
    public void getShareData(String url, IShareDataView view) {

        // The share data is fetched with getEncrypted rather than postEncrypted, using an empty
        // map and a caller-supplied URL.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.setTag(TrackingCodes.EventCodes.code100008);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Neither branch touches LoadingUtils, and the success branch passes the raw
                // string for the view to parse.
                view.getShareDataError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getShareData(result);
            }
        });
    }

    /**
     * 查询连麦页面数据
     */
    public void getVoiceApplyList(String url, IVoiceApplyListView view) {

        // The URL is supplied by the caller and fetched with getEncrypted, with no parameters in
        // the map.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.setTag(TrackingCodes.EventCodes.code1000018);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.getVoiceApplyListUrl);
                ToastHelper.showTipToast(strMsg);
                // The view's error handler runs after the toast, so the message has already been
                // shown once by the time the view sees it.
                view.getVoiceApplyListError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {

                try {
                    // The dismiss is placed inside the try and before the parse, so it runs
                    // whether or not Gson succeeds.
                    LoadingUtils.dismiss();

                    // The connection-request page data is parsed as LiveRoomData. Exceptions from
                    // getVoiceApplyList also fall into this catch.
                    LiveRoomData data = new Gson().fromJson(result, LiveRoomData.class);
                    view.getVoiceApplyList(data);
                } catch (Exception e) {

                    e.printStackTrace();
                    Logger2.info(TAG, "Android_LogicError_0017:逻辑异常,连麦页面数据,接口："+ApiUrls.getVoiceApplyListUrl);
                    ToastHelper.showTipToast("Android_LogicError_0017:逻辑异常");


                }
            }
        });
    }

    /**
     * 获取Zego Token
     */
    public void getZegoToken(String streamId, String url, IGetZegoTokenView view) {

        HashMap<String, Object> map = new HashMap<>();
        // The token request is scoped to a stream by streamId. Like getLiveInfo, it lets the
        // caller pick the endpoint URL.
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(url);
        api.setTag(TrackingCodes.EventCodes.code1000023);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Both branches pass through unchanged: the error number and message on failure,
                // and the raw token response on success. No parsing, dismiss or toast happens
                // here.
                view.getZegoTokenDataError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                view.getZegoTokenData(result);
            }

        });
    }

    /**
     * 进入直播间
     */
    public void intoLiveRoom(String streamId) {

        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        // This is the counterpart of exitLiveRoom. The stream id is concatenated onto
        // ApiUrls.inLiveRoomUrl in the same way, so the same rule about the base URL ending in its
        // separator applies.
        api.setUrl(ApiUrls.inLiveRoomUrl + streamId);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.inLiveRoomUrl + streamId);
                ToastHelper.showTipToast(strMsg);

            }

            @Override
            public void onSuccess(String result) {
            }

        });
    }

    /**
     * 加入观看直播
     **/
    public void joinWatchStreamPlan(String streamId, IjoinWatchStreamPlanView view) {
        // This works like getLiveInfo, except the endpoint is fixed to joinWatchStreamPlanUrl and
        // the tag is code100002 rather than code100005.
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.joinWatchStreamPlanUrl);
        api.setTag(TrackingCodes.EventCodes.code100002);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getJoinWatchStreamError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // The indicator is dismissed before the raw reply is handed to the same
                // getJoinWatchStreamData callback that getLiveInfo uses.
                LoadingUtils.dismiss();
                view.getJoinWatchStreamData(result);
            }

        });
    }

    /**
     * 获取直播介绍
     */
    public void liveIntroduction(String streamId, IliveIntroductionView view) {

        // The introduction is requested per stream, with streamId in the body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.liveIntroductionUrl);
        api.setTag(TrackingCodes.EventCodes.code1000013);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getLiveIntroductionError(errorNo, strMsg);
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.liveIntroductionUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // Unlike getClassList, the dismiss happens inside the posted runnable. The
                // indicator therefore stays visible until the queued task runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.dismiss();
                        try {
                            // The reply is parsed into LiveIntroductionBean, and an exception from
                            // getLiveIntroduction is caught together with a parse failure.
                            LiveIntroductionBean bean = new Gson().fromJson(result, LiveIntroductionBean.class);
                            view.getLiveIntroduction(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.info(TAG, "Android_LogicError_0012:逻辑异常，获得介绍数据，接口：" + ApiUrls.liveIntroductionUrl);
                            ToastHelper.showTipToast("Android_LogicError_0012:逻辑异常");
                        }

                    }
                });
            }

        });
    }

    /**
     * 直播举报接口
     */
    public void liveReport(Map<String, Object> map, ILiveReportView view) {
        // The report map is accepted as any Map, not only a HashMap, and is posted as given. The
        // caller supplies every field of the complaint record.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.addLiveComplaintRecordUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.rspLiveReportError(errorNo, strMsg);
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                Log.i("wxy", "onSuccess: " + result);
                try {
                    // The report reply is only parsed as BaseBean, so the view receives just the
                    // common response fields.
                    BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                    view.rspLiveReportData(bean);
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 获取直播提问列表
     */
    public void questionList(String streamId, Object params, IQuestionListView view) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        // params is typed Object and is put into the map unchanged under the "params" key. How it
        // is serialized depends on ApiRequest.
        map.put("params", params);

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.liveStreamQuestionListUrl);
        api.setTag(TrackingCodes.EventCodes.code1000020);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getQuestionListError(errorNo, strMsg);
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.liveStreamQuestionListUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {

                // The success work is handed to AndroidUtilities.post rather than a new Handler.
                // Inside it, getRefresh, the log, the dismiss and the parse run in that order.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        view.getRefresh();
                        Log.i("wxy", "onSuccess: 提问" + result);
                        LoadingUtils.dismiss();
                        try {
                            // Parsing is into LiveAskBean. Because getRefresh has already run, a
                            // parse failure still leaves the view's refresh state ended.
                            LiveAskBean bean = new Gson().fromJson(result, LiveAskBean.class);
                            view.getQuestionList(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.info(TAG, "Android_LogicError_0019:逻辑异常，直播计划提问列表，接口：" + ApiUrls.liveStreamQuestionListUrl);
                            ToastHelper.showTipToast("Android_LogicError_0019:逻辑异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询学点余额
     */
    public void searchAccountPoint(ISearchAccountPointView view) {

        // The balance query sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.searchAccountPointUrl);
        api.setTag(TrackingCodes.EventCodes.code1000015);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getSearchAccountPointError(errorNo, strMsg);
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.searchAccountPointUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {

                // Parsing and the view update are deferred with a new Handler bound to the
                // callback thread. The dismiss happens inside that deferred task, as in
                // liveIntroduction.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.dismiss();
                        try {
                            SearchAccountPointBean bean = new Gson().fromJson(result, SearchAccountPointBean.class);
                            view.getSearchAccountPoint(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The tracking code value serves as the error prefix in both the log
                            // line and the toast.
                            Logger2.info(TAG, TrackingCodes.EventCodes.code1000015 + ":逻辑异常，学点余额，接口：" + ApiUrls.searchAccountPointUrl);
                            ToastHelper.showTipToast(TrackingCodes.EventCodes.code1000015 + ":逻辑异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 直播计划-发布提问
     */
    public void sendQuestion(String streamId, String questionContent, String isAnonymous, ISendQuestionView view) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        map.put("questionContent", questionContent);
        // isAnonymous is a String, so the caller decides its textual form, and it is sent
        // unchanged along with the stream and question text.
        map.put("isAnonymous", isAnonymous);

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.publishQuestionUrl);
        api.setTag(TrackingCodes.EventCodes.code1000021);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getSendQuestionViewError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.publishQuestionUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // The dismiss is the first statement in the try, so it runs before any parse
                // failure can occur.
                try {
                    LoadingUtils.dismiss();
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    view.getSendQuestionView(bean);
                } catch (Exception e) {
                    // On a parse or view exception, the error is logged and toasted, and
                    // getSendQuestionViewError is not called.
                    Logger2.info(TAG, "Android_LogicError_0020:逻辑异常，直播计划发布提问，接口：" + ApiUrls.publishQuestionUrl);
                    ToastHelper.showTipToast("Android_LogicError_0020:逻辑异常");
                }
            }

        });
    }

    /**
     * 根据直播streamId查询直播视频地址
     */
    public void sharePageGetMixStreamId(String streamId, ISharePageGetMixStreamIdView view) {
        // The map stays empty because the stream id is carried in the URL path.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest api = ApiRequest.newInstance(context);
        // The id is concatenated onto sharePageMixStreamIdUrl. For example, id "42" fetches that
        // base followed directly by "42", so the base must end in its own separator.
        api.setUrl(ApiUrls.sharePageMixStreamIdUrl + streamId);
        api.setTag(TrackingCodes.EventCodes.code100006);
        api.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // The failure handling notifies the view first, then logs the full URL including
                // the streamId, then shows the server message as a toast.
                view.getSharePageGetMixStreamIdError(errorNo, strMsg);
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.sharePageMixStreamIdUrl + streamId);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    // The stream address reply is parsed into LinveAddressinfobean before it is
                    // delivered to the view.
                    LinveAddressinfobean addressinfobean = new Gson().fromJson(result, LinveAddressinfobean.class);
                    view.getSharePageGetMixStreamId(addressinfobean);
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.info(TAG, "Android_LogicError_0006:逻辑异常，直播视频地址，接口：" + ApiUrls.sharePageMixStreamIdUrl + streamId);
                    ToastHelper.showTipToast("Android_LogicError_0006:逻辑异常");
                }
            }
        });
    }

    /**
     * 预约直播提醒
     */
    public void subscribePlayRemind(String streamId, IStreanPlanRemindView view) {
        HashMap<String, Object> map = new HashMap<>();
        // Only streamId is sent. This method does not send a desired on or off state, so whatever
        // the endpoint does with the subscription is decided server-side from the id alone.
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.updateSubscribeStatusUrl);
        api.setTag(TrackingCodes.EventCodes.code100007);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getStreanPlanRemindError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.updateSubscribeStatusUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                try {
                    LoadingUtils.dismiss();
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    // The result goes to IStreanPlanRemindView, which is a separate interface from
                    // the IStreamPlanRemindView that getLiveStreamPlanRemind uses.
                    view.getStreanPlanRemind(bean);
                } catch (Exception e) {

                    Logger2.info(TAG, "Android_LogicError_0007:逻辑异常，预约直播提醒，接口：" + ApiUrls.updateSubscribeStatusUrl);
                    ToastHelper.showTipToast("Android_LogicError_0007:逻辑异常");
                }
            }
        });
    }


    /**
     * 更新观看直播信息（观影数量）
     */
    public void updateWatchLiveStreamPlaybackNums(String streamId, IjoinWatchStreamPlanView view) {
        HashMap<String, Object> map = new HashMap<>();
        // The view count is updated per stream, and the reply goes into the same raw
        // getJoinWatchStreamData callback shared with getLiveInfo and joinWatchStreamPlan.
        map.put("streamId", streamId);
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.updateWatchLiveStreamPlaybackNumsUrl);
        api.setTag(TrackingCodes.EventCodes.code100004);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                view.getJoinWatchStreamError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(final String result) {
                // The raw string is passed without parsing, so interpreting the updated count is
                // left to the view.
                view.getJoinWatchStreamData(result);
            }

        });

    }

    /**
     * 关闭连麦（新）
     */
    public void voiceCloseOperationsNew(HashMap<String, Object> map, IVoiceOperationsView view) {

        // This differs from voiceCloseOperations only in the endpoint, voiceOperationLiveUrl
        // instead of voiceOperationUrl. Both send the caller's map with tag code1000017.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.voiceOperationLiveUrl);
        api.setTag(TrackingCodes.EventCodes.code1000017);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getVoiceOperationsError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.voiceOperationLiveUrl);
                ToastHelper.showTipToast(strMsg);

            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();
                // The raw reply string goes to getVoiceOperations, the same callback that
                // voiceCloseOperations and voiceOperations use.
                view.getVoiceOperations(result);

            }
        });
    }

    /**
     * 关闭连麦
     */
    public void voiceCloseOperations(HashMap<String, Object> map, IVoiceOperationsView view) {

        // This uses the same endpoint as voiceOperation and voiceOperations. It is distinguished
        // from voiceOperations only by the tag, code1000017 instead of code1000016. Which
        // operation the server performs is decided by the contents of the caller's map.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.voiceOperationUrl);
        api.setTag(TrackingCodes.EventCodes.code1000017);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getVoiceOperationsError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.voiceOperationUrl);
                ToastHelper.showTipToast(strMsg);

            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();
                // The dismiss runs before the raw reply reaches the view.
                view.getVoiceOperations(result);

            }
        });
    }

    /**
     * 连麦操作
     */
    public void voiceOperation(HashMap<String, Object> map) {

        // This has no view and no tag. It is fire-and-forget for callers that only need the
        // request sent.
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.voiceOperationUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.voiceOperationUrl);
                ToastHelper.showTipToast(strMsg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // The success body is only written to the Android log under TAG, so nothing
                // reaches the UI besides the dismiss.
                Log.i(TAG, "onSuccess: " + result);

            }
        });
    }

    /**
     * 连麦操作
     */
    public void voiceOperations(HashMap<String, Object> map, IVoiceOperationsView view) {

        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.voiceOperationUrl);
        // This posts to the same voiceOperationUrl as voiceCloseOperations and differs only in the
        // tag, code1000016.
        api.setTag(TrackingCodes.EventCodes.code1000016);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                view.getVoiceOperationsError(errorNo, strMsg);
                LoadingUtils.dismiss();
                Logger2.info(TAG, "onFailure--Android_NetError_0001:" + strMsg + ",接口：" + ApiUrls.voiceOperationUrl);
                ToastHelper.showTipToast(strMsg);

            }

            @Override
            public void onSuccess(final String result) {
                LoadingUtils.dismiss();
                // As in the two close variants, the reply is passed as an unparsed string, and on
                // failure the error handler runs before the dismiss.
                view.getVoiceOperations(result);

            }
        });
    }

}
