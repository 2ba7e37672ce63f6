/*
 * Sends the app's offline-class requests to the backend and turns each reply into calls on a view
 * interface supplied by the caller. Every method builds a fresh parameter map, creates a new
 * ApiRequest from the stored context, sets one endpoint and sends the map encrypted. All of them
 * use POST except getCourseFollowLikeShareNum, which uses GET. Most success bodies are parsed with
 * Gson into a bean for the view, a few pass the raw JSON string on, and getPersonInfo and
 * handInCommentReply act on the result themselves. Several reads switch to a second endpoint when
 * no access token is cached, and the methods share nothing but the context, so they can be called
 * in any order.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.CourseBuyCheckedBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.event.student.StudyCommentEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseBuyCheckView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IBusinessCourseScheduleDetailView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICommentThumbUpOrCancelView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ICoursseCommentsNewView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IDelReplayCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStarCommentView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineListView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class StudyOfflineClassModel {
    /**
     * Used to create every ApiRequest and, in getPersonInfo, to start the expert home screen.
     */
    private Context context;

    public StudyOfflineClassModel(Context context) {
        this.context = context;
    }

    /**
     * The caller's params are sent unchanged. The parsed CheckCnRsdCdBean goes to rspCnRsdCdData
     * and a transport failure goes to rspCnRsdCdDataError. A body Gson cannot parse only prints a
     * stack trace, so the view then hears nothing at all.
     */
    public void checkCnRsdCd(Map<String, Object> params, IMemberCheckCnRsdCdView iView) {
        String url = ApiUrls.checkCnRsdCdUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.rspCnRsdCdDataError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    CheckCnRsdCdBean cnRsdCdBean = new Gson().fromJson(json, CheckCnRsdCdBean.class);
                    iView.rspCnRsdCdData(cnRsdCdBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as checkCnRsdCd, but against the prompt-message endpoint and reporting through the
     * course-buy view.
     */
    public void courseBuyChecked(Map<String, Object> params, ICourseBuyCheckView iView) {
        String url = ApiUrls.getPromptMessageUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.rspCourseBuyCheckDataError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    CourseBuyCheckedBean courseBuyCheckedBean = new Gson().fromJson(json, CourseBuyCheckedBean.class);
                    iView.rspCourseBuyCheckData(courseBuyCheckedBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param commentId   评论id
     */
    public void deleteComment(String commentId, final IDelCommentView iDelComment) {
        // The comment id is sent under the key "id"; deleteCommentReply uses the same key for a
        // reply id.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", commentId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.deleteCommentUrl;
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                // The loading indicator is dismissed in both branches, so it closes whatever the
                // outcome. On failure the error text is also shown as a toast before the view is
                // told.
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                iDelComment.getError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Any exception while parsing is dropped, and the view then gets no callback
                    // for this request.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    iDelComment.getDelComment(baseBean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 删除评论回复
     *
     * @param replyId        回复的评论id
     */
    public void deleteCommentReply(String replyId, final IDelReplayCommentView iDelReplyComment) {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", replyId);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.deleteCommentReplyUrl;
        apiRequest.setUrl(url);
        // Unlike deleteComment, a failure here shows no toast, so the view alone decides how to
        // report it.
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                iDelReplyComment.getError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    iDelReplyComment.getDelReplayComment(baseBean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * The caller's params object is nested whole under the key "params", next to scheduleStatus.
     * The server therefore receives a two-entry map rather than the caller's fields at the top
     * level.
     */
    public void getBusinessCourseSchedules(String scheduleStatus, Object params, IStudyOfflineListView iView) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("scheduleStatus", scheduleStatus);
        map.put("params", params);

        String url = ApiUrls.getBusinessCourseSchedulesUrl;

        // TextUtils.isEmpty is true for both null and "", so with no cached token the educational
        // endpoint is used instead.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBusinessCourseSchedulesEducationalUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);

        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.getError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                // getRefresh is called before parsing, so the view can end its refresh state even
                // when the body fails to parse and getDataList never comes. On a transport failure
                // only getError is called.
                iView.getRefresh();
                try {
                    // A parse failure is swallowed here with no further callback.
                    StudyOfflineListBean dataBean = new Gson().fromJson(json, StudyOfflineListBean.class);
                    iView.getDataList(dataBean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends a three-key map of commentId, addOrCancel and personType. The loading indicator is
     * closed in both branches, and on failure a toast is shown before the view is told.
     */
    public void getCommentThumbUpOrCancel(String commentId, String addOrCancel, String personType, IStarCommentView iStarCommentView) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commentId", commentId);
        params.put("addOrCancel", addOrCancel);
        params.put("personType", personType);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.commentThumbUpOrCancelUrl;
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                iStarCommentView.getStarCommentError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    iStarCommentView.getStarCommentData(baseBean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Paging values are sent as strings exactly as given; for example, pageNum "1" and pageSize
     * "10" ask for the first page of ten. With no cached token the comments are read from the
     * alternate endpoint.
     */
    public void getCourseCommentsNew(String courseScheduleId, String isMine, String isOrderByAgreeNum, String pageNum, String pageSize, String scheduleType, ICoursseCommentsNewView iView) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("courseScheduleId", courseScheduleId);
        params.put("isMine", isMine);
        params.put("isOrderByAgreeNum", isOrderByAgreeNum);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("scheduleType", scheduleType);
        String url = ApiUrls.getCourseCommentsNewUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getCourseCommentsNewApiUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iView.getError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                // getFinish comes before parsing, so the view's load state ends even if
                // getCoursseCommentsNew is never reached.
                iView.getFinish();
                try {
                    // The body must be a JSON object with a "data" key. Otherwise JSONObject or
                    // get throws, the exception is only printed, and the view gets no comments.
                    JSONObject jsonObject = new JSONObject(json);
                    boolean isJsonArray = jsonObject.get("data") instanceof JSONArray;
                    OffineCommentsBean offineCommentsBean = new Gson().fromJson(json, OffineCommentsBean.class);
                    iView.getCoursseCommentsNew(offineCommentsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When params is null or empty, nothing is sent and no view method is called.
     */
    public void getCourseFollowLikeShareNum(Map<String, Object> params, final ICourseFollowLikeShareNumView iView) {
        if (params != null && params.size() > 0) {
            // "courseSchedule" and "courseType" must both be present and non-null, because
            // toString is called on them. Their text replaces the "@1" and "@2" placeholders in
            // the URL template; values 15 and 2 put "15" where "@1" stood and "2" where "@2"
            // stood.
            String url = TextUtils.replace(ApiUrls.courseFollowLikeShareNumUrl, new String[]{"@1", "@2"}, new String[]{params.get("courseSchedule").toString(), params.get("courseType").toString()}).toString();
            ApiRequest apiRequest = ApiRequest.newInstance(context);
            apiRequest.setUrl(url);
            // The same map, placeholder keys included, is also handed to getEncrypted.
            apiRequest.getEncrypted(params, new HttpStringCallBack() {
                @Override
                public void onFailure(int errorNo, String msg) {
                    iView.getCourseFollowLikeShareNumError(errorNo, msg);
                }

                @Override
                public void onSuccess(final String json) {
                    Logger2.info("dev", "onSuccess: " + json);
                    // Parsing and the view call are wrapped in a Runnable given to
                    // AndroidUtilities.post rather than run inline in onSuccess. A parse failure
                    // inside that Runnable is dropped silently.
                    AndroidUtilities.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                CourseFollowLikeShareNumBean courseFollowLikeShareNumBean = new Gson().fromJson(json, CourseFollowLikeShareNumBean.class);
                                iView.getCourseFollowLikeShareNum(courseFollowLikeShareNumBean);
                            } catch (Exception e) {
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * 获取课程排期详情
     */
    public void getData(String courseScheduleId, final IBusinessCourseScheduleDetailView iScheduleDetailView) {
        // The schedule detail reaches the view as the raw JSON string, left for the view to parse.
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("courseScheduleId", courseScheduleId);
        String url = ApiUrls.getBusinessCourseScheduleDetailUrl;
        // Without a cached token the educational detail endpoint is used.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.getBusinessCourseScheduleDetailEducationalUrl;
        }
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                iScheduleDetailView.getBusinessCourseScheduleDetailError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // Logs the whole body under the "dev" tag before handing it on.
                Log.i("dev", "onSuccess: " + json);
                iScheduleDetailView.getBusinessCourseScheduleDetail(json);
            }
        });
    }

    /**
     * Looks up a profile by studentId and, on code 0, opens ExpertsHomeActivity; there is no view
     * callback, so all feedback is by toast or navigation.
     */
    public void getPersonInfo(String studentId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("studentId", studentId);
        String url = ApiUrls.personInfoUrl;

        // With no cached token the request goes to the biz variant of the endpoint.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = ApiUrls.personInfoBizUrl;
        }

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    ExpertsHomeBean dataBean = new Gson().fromJson(json, ExpertsHomeBean.class);
                    // Code 0 is the success case; any other code shows the server's msg as a toast
                    // instead of navigating.
                    if (dataBean.getCode() == 0) {
                        ExpertsHomeBean.DataBean data = dataBean.getData();
                        Intent intent = new Intent(context, ExpertsHomeActivity.class);
                        // The activity receives the returned teacher id, not the studentId that
                        // was sent, under the extra key "id".
                        intent.putExtra("id", data.getTeacherId());
                        context.startActivity(intent);
                    } else {
                        ToastHelper.showTipToast(dataBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends an empty parameter map and hands the raw JSON body, unparsed, to the view.
     */
    public void getUserInfo(final IStudyOfflineUserInfoView iStudyOfflineUserInfoView) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.getUserInfoUrl;
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iStudyOfflineUserInfoView.getUserInfoError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                iStudyOfflineUserInfoView.getUserInfoData(json);
            }
        });
    }

    /**
     * Results leave through the EventBus rather than a view. A transport failure only closes the
     * loading indicator, with no toast and no event.
     */
    public void handInCommentReply(String commentId, String replyContent) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("commentId", commentId);
        params.put("replyContent", replyContent);
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.handInCommentReplyUrl;
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                Log.i("dev", "onSuccess: " + json);
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    // Code 0 posts a StudyCommentEvent on the default EventBus so that subscribed
                    // screens can react. Any other code shows the server's msg instead.
                    if (baseBean.getCode() == 0) {
                        EventBus.getDefault().post(new StudyCommentEvent(null, 4, 0, 0));
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Both branches close the loading indicator, but only a failure also toasts the message before
     * getError. A parse failure reaches no view method.
     */
    public void replyCommentThumbUpOrCancel(String addOrCancel, String answerReplyId, String bizType, final ICommentThumbUpOrCancelView iView) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("addOrCancel", addOrCancel);
        params.put("answerReplyId", answerReplyId);
        params.put("bizType", bizType);

        ApiRequest apiRequest = ApiRequest.newInstance(context);
        String url = ApiUrls.replyCommentThumbUpOrCancelUrl;
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                iView.getError(errorNo, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    iView.getCommentThumbUpOrCancel(baseBean);
                } catch (Exception e) {
                }
            }
        });
    }
}
