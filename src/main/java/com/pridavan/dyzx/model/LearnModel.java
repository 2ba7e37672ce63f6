/*
 * Sends the app's learning-related requests and turns each reply into a bean for a view callback.
 * Most methods take or build a parameter map and pick a URL from ApiUrls. Five of them switch to a
 * second URL when CacheStore holds no access token. The map is posted through a fresh ApiRequest,
 * the reply is parsed with Gson, and the result goes to the view's success method, or the code and
 * message go to its error method. Two chat completion methods stream answers instead: one splits a
 * whole event-stream body on "data:" markers, the other gets events one at a time from
 * SseHttpClient. The only state kept is the Context given to the constructor.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.CourseTaskBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHomeworkBean;
import com.pridavan.dyzx.bean.student.StudyOffLineClasHwBean;
import com.pridavan.dyzx.bean.student.UsrInfoAndChildBean;
import com.pridavan.dyzx.bean.student.camp.CertificateBean;
import com.pridavan.dyzx.bean.student.camp.GoodParentsDetailBean;
import com.pridavan.dyzx.bean.student.camp.GoodParentsListBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.bean.student.camp.StudyStatisticalBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoFilterView;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsAppDtoView;
import com.pridavan.dyzx.interfaces.learn.IBaseMemberRightsView;
import com.pridavan.dyzx.interfaces.learn.IEditHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IJobAgreeOperateView;
import com.pridavan.dyzx.interfaces.learn.IOffLineClasHomeWorksView;
import com.pridavan.dyzx.interfaces.learn.IRightsCertificateView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseCountInfoView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseListInfoView;
import com.pridavan.dyzx.interfaces.learn.IStudyCourseOffLineClasJobDetailsView;
import com.pridavan.dyzx.interfaces.learn.ITeacherMainStudyCourseListInfoView;
import com.pridavan.dyzx.interfaces.learn.IUserInfoAndChildView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.ydoctorai.bean.other.DataDeserializer;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;
import com.pridavan.dyzx.ydoctorai.network.SseCallBack;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.HashMap;

import okhttp3.sse.EventSource;

/**
 * Each method builds its own ApiRequest or SSE request, so one instance can issue several calls in
 * a row without them sharing request objects.
 */
public class LearnModel {
    /**
     * Passed to every ApiRequest.newInstance call and to SseHttpClient.setContext, so it must be
     * set before any request method runs.
     */
    private Context context;

    public LearnModel(Context context){
        this.context = context;
    }

    /**
     * Chat completion that gets the whole event-stream reply as one string and splits it into
     * chunks here. It differs from completionSse, which receives events one by one.
     */
    public void completion(HashMap<String, Object> paramsMap, IYDoctorAiNoCeCompletionView view) {
        String url = ApiUrls.chatCompletionUrl;
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        // postEventStream delivers the body through the same HttpStringCallBack as the plain
        // requests, so every "data:" chunk in a reply is handled in a single onSuccess call.
        request.postEventStream(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                // The loading indicator is closed before parsing starts, so it is already gone
                // when the first chunk reaches the view.
                LoadingUtils.dismiss();
                // The splitting, parsing and view calls run inside a Runnable handed to
                // AndroidUtilities.post, not directly in the callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Starts as an empty array so a null or empty body skips the loop.
                            // Example: "data:{a}\n\ndata:[DONE]" splits into "", "{a}\n\n" and
                            // "[DONE]". The first piece is skipped, the second is trimmed and
                            // parsed, and the third ends the reply.
                            String[] split = new String[]{};
                            if (!TextUtils.isEmpty(json)){
                                split = json.split("data:");
                            }
                            if (split != null && split.length > 0){
                                for (String data : split){
                                    // Pieces that are empty, such as the one before the first
                                    // "data:" marker, and pieces that are exactly the text "null"
                                    // are dropped before parsing.
                                    if (!TextUtils.isEmpty(data) && !data.equals("null")){
                                        // contains, not equals, is used, so a chunk that carries
                                        // "[DONE]" next to other text counts as the end and is not
                                        // parsed.
                                        if (data.contains("[DONE]")){
                                            view.getChatMsgFinish(true);
                                        }else {
                                            // The builder is rebuilt for each chunk. Registering
                                            // DataDeserializer makes Gson parse
                                            // YDoctorAiCompletionNoCeResponse through that adapter
                                            // rather than by plain field mapping.
                                            GsonBuilder gsonBuilder = new GsonBuilder();
                                            gsonBuilder.registerTypeAdapter(YDoctorAiCompletionNoCeResponse.class, new DataDeserializer());
                                            YDoctorAiCompletionNoCeResponse response = gsonBuilder.create().fromJson(data.trim(), YDoctorAiCompletionNoCeResponse.class);
                                            view.getChatMsg(response);
                                        }
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // Any exception while parsing a chunk ends the loop and is reported
                            // with code 999. Chunks after the failing one are not delivered.
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                // Unlike the success path and completionSse's failure path, this error callback is
                // called directly, not through AndroidUtilities.post.
                view.getChatMsgError(code, msg);
            }
        });
    }

    /**
     * Streaming chat completion. onEvent gets one event payload per call, onClosed marks the end
     * of the answer, and onFailure reports errors. Each of these is posted through
     * AndroidUtilities.post before it reaches the view.
     */
    public void completionSse(HashMap<String, Object> paramsMap, IYDoctorAiNoCeCompletionView view) {
        String url = ApiUrls.chatCompletionUrl;
        SseHttpClient.getInstance().setContext(context).initRequest().url(url).startDoPostListening(paramsMap, new SseCallBack() {
            @Override
            public void onEvent(@NonNull String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Here the end marker is matched exactly. "[DONE]" is skipped rather
                            // than ending the answer, because getChatMsgFinish is sent from
                            // onClosed instead.
                            if (!TextUtils.isEmpty(json) && !json.equals("[DONE]")){
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(YDoctorAiCompletionNoCeResponse.class, new DataDeserializer());
                                // The payload is parsed as it arrives, with no trim and no "data:"
                                // prefix to strip, unlike the split path in completion.
                                YDoctorAiCompletionNoCeResponse response = gsonBuilder.create().fromJson(json, YDoctorAiCompletionNoCeResponse.class);
                                view.getChatMsg(response);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                // The loading indicator stays up through all the events and is closed only when
                // the stream closes or fails.
                LoadingUtils.dismiss();
                AndroidUtilities.post(() -> view.getChatMsgFinish(true));
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        view.getChatMsgError(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Sends the edited AI correction content. The reply is parsed only as a BaseBean status
     * wrapper.
     */
    public void editHomeWork(HashMap<String, Object> paramsMap, IEditHomeWorksView view){
       String url = ApiUrls.editAiCorrectContentUrl;
       ApiRequest apiRequest = ApiRequest.newInstance(context);
       apiRequest.setUrl(url);
       apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
           @Override
           public void onSuccess(String data) {
               LoadingUtils.dismiss();
               try {
                   Gson gson = new Gson();
                   // If Gson throws, the catch block is empty, so the view gets neither
                   // editHomeWorkSuccess nor editHomeWorkError for that reply.
                   BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                   view.editHomeWorkSuccess(baseBean);
               }catch (Exception e){}
           }

           @Override
           public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.editHomeWorkError(code, msg);
           }
       });
   }

    /**
     * Same flow and the same IEditHomeWorksView callbacks as editHomeWork, but it posts to the
     * offline-class AI comment URL. The view cannot tell from the callback which of the two calls
     * answered.
     */
    public void editOffLineClasHomeWork(HashMap<String, Object> paramsMap, IEditHomeWorksView view){
        String url = ApiUrls.studyBusinessCourseAiCommentUrl;
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                    view.editHomeWorkSuccess(baseBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.editHomeWorkError(code, msg);
            }
        });
    }

    /**
     * Pages through rights of one type. currPage is sent unchanged as pageNum, with a fixed
     * pageSize of 15. This is a flat pair of keys, unlike the nested "params" map used by the
     * course list methods.
     */
    public void getBaseMemberRights(String id, int currPage, IBaseMemberRightsView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rightsType", id);
        paramsMap.put("pageNum", currPage);
        paramsMap.put("pageSize", 15);
        String loginUrl = ApiUrls.getBaseMemberRightsUrl;
        // With no cached access token, the V1 URL is used instead. The parameters are the same for
        // both URLs.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            loginUrl = ApiUrls.getBaseMemberRightsV1Url;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(loginUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {

            @Override
            public void onSuccess(String data) {
                // getFinish is called before parsing, and only on success. This method never calls
                // LoadingUtils.dismiss, so any loading state must be cleared through the view.
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    GoodParentsListBean studyBean = gson.fromJson(data, GoodParentsListBean.class);
                    view.getBaseMemberRights(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure path calls only the error method, not getFinish.
                view.getBaseMemberRightsError(code, msg);
            }
        });
    }

    /**
     * Loads the detail of one rights item. The reply is parsed as a GoodParentsDetailBean, the
     * same bean type that the filtered variant below returns.
     */
    public void getBaseMemberRightsAppDto(String rightsId, IBaseMemberRightsAppDtoView view){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rightsId", rightsId);
        // A fixed platform value, sent on every call alongside rightsId.
        paramsMap.put("phoneType", "android");
        String learnUrl = ApiUrls.getBaseMemberRightsAppDtoUrl;
        // Without an access token the request goes to the Api URL variant instead.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            learnUrl = ApiUrls.getBaseMemberRightsAppDtoApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(learnUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    GoodParentsDetailBean cbean = gson.fromJson(data, GoodParentsDetailBean.class);
                    view.getBaseMemberRightsAppDto(cbean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getBaseMemberRightsAppDtoError(code, msg);
            }
        });
    }

    /**
     * Filtered detail of a rights item by first label id. Unlike the unfiltered call, it always
     * uses one URL, whether or not a token is cached.
     */
    public void getBaseMemberRightsAppDtoFilter(String rightsId, String firstLableId, IBaseMemberRightsAppDtoFilterView view){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rightsId", rightsId);
        paramsMap.put("firstLableId", firstLableId);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getBaseMemberRightsAppDtoFilterUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    GoodParentsDetailBean cbean = gson.fromJson(data, GoodParentsDetailBean.class);
                    view.getBaseMemberRightsAppDtoFilter(cbean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getBaseMemberRightsAppDtoFilterError(code, msg);
            }
        });
    }

    /**
     * Fetches homework for a service course. The caller supplies the whole parameter map, so this
     * method adds no keys of its own.
     */
    public void getHomeWorks(HashMap<String, Object> paramsMap, IHomeWorksView view){
       ApiRequest apiRequest = ApiRequest.newInstance(context);
       apiRequest.setUrl(ApiUrls.serviceCourseHomeWorksUrl);
       apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
           @Override
           public void onSuccess(String data) {
               LoadingUtils.dismiss();
               // The raw reply body is written to the info log before it is parsed.
               Log.i("wxy", "onSuccess: " + data);
               try {
                   Gson gson = new Gson();
                   CourseTaskBean cbean = gson.fromJson(data, CourseTaskBean.class);
                   view.getHomeWorks(cbean);
               }catch (Exception e){}
           }

           @Override
           public void onFailure(int code, String msg) {
               LoadingUtils.dismiss();
               view.getHomeWorksError(code, msg);
           }
       });
    }

    /**
     * Submits an agree operation on a job using the caller's map. The reply is read only as a
     * BaseBean.
     */
    public void getJobAgreeOperate(HashMap<String, Object> paramsMap, IJobAgreeOperateView view){
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.jobAgreeOperateUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                    view.getJobAgreeOperate(baseBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                // The server message is shown as a toast here and then passed to the view as well,
                // so the view should not show it a second time.
                ToastHelper.showTipToast(msg);
                view.getJobAgreeOperateError(code, msg);
            }
        });
    }

    /**
     * Offline-class counterpart of getHomeWorks. It uses a separate URL and view interface, and
     * the reply is parsed as StudyOffLineClasHwBean.
     */
    public void getOffLineClasHomeWorks(HashMap<String, Object> paramsMap, IOffLineClasHomeWorksView view){
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.businessCourseHomeWorksUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                Log.i("wxy", "onSuccess: " + data);
                try {
                    Gson gson = new Gson();
                    StudyOffLineClasHwBean cbean = gson.fromJson(data, StudyOffLineClasHwBean.class);
                    view.getHomeWorks(cbean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getHomeWorksError(code, msg);
            }
        });
    }

    /**
     * Same IJobAgreeOperateView callbacks and toast-on-failure as getJobAgreeOperate, but it posts
     * to the business job URL for offline classes.
     */
    public void getOffLineClasJobAgreeOperate(HashMap<String, Object> paramsMap, IJobAgreeOperateView view){
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.businessJobAgreeOperateUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    BaseBean baseBean = gson.fromJson(data, BaseBean.class);
                    view.getJobAgreeOperate(baseBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                view.getJobAgreeOperateError(code, msg);
            }
        });
    }

    /**
     * 权益证书
     */
    public void getRightsCertificate(String rightsId, String id, IRightsCertificateView view) {
        // The id argument is sent under the key certificateId.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("rightsId", rightsId);
        paramsMap.put("certificateId", id);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getRightsCertificateUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    CertificateBean cbean = gson.fromJson(data, CertificateBean.class);
                    view.getRightsCertificater(cbean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getRightsCertificateError(code, msg);
            }
        });
    }

    /**
     * 学习统计-详细数据
     */
    public void getStudyCourseCountInfo(IStudyCourseCountInfoView view) {
        // Sends an empty parameter map, so the reply depends only on the URL chosen and on
        // whatever ApiRequest adds.
        HashMap<String, Object> paramsMap = new HashMap<>();
        String learnUrl = ApiUrls.studyCourseCountInfoUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            learnUrl = ApiUrls.studyCourseCountInfoApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(learnUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                // The loading indicator is closed and getFinish is called before parsing. On
                // failure only the error method runs.
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    StudyStatisticalBean studyBean = gson.fromJson(data, StudyStatisticalBean.class);
                    view.getStudyCourseCountInfo(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getStudyCourseCountInfoError(code, msg);
            }
        });
    }

    /**
     * 获取学习详情测试任务列表
     */
    public void getStudyCourseJobDetails(HashMap<String, Object> map, IStudyCourseJobDetailsView view) {
        // Posts the caller's map unchanged and parses the reply as StudyHomeworkBean.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.studyCourseJobDetailsUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    StudyHomeworkBean studyBean = gson.fromJson(data, StudyHomeworkBean.class);
                    view.getStudyCourseJobDetails(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getStudyCourseJobDetailsError(code, msg);
            }
        });
    }

    /**
     * 获取学习课程列表信息 (isAlreadySigned为-1时不传)
     */
    public void getStudyCourseListInfo(int p, int isAlreadySigned, String courseName, IStudyCourseListInfoView view) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The page number and a fixed size of 15 go into one nested value built by
        // HttpUtils.buildPageParams. courseName is put in even when it is null.
        paramsMap.put("params", HttpUtils.buildPageParams(p, 15));
        paramsMap.put("courseName", courseName);
        // -1 means "no filter": isAlreadySigned is left out of the request. For example, 0 or 1 is
        // sent, while -1 adds no key.
        if (isAlreadySigned != -1) {
            paramsMap.put("isAlreadySigned", isAlreadySigned);
        }
        String learnUrl = ApiUrls.selectAccompanyStudyCourseInfoUrl;
        // Falls back to the Api URL when no access token is cached.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            learnUrl = ApiUrls.selectAccompanyStudyCourseInfoApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(learnUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {

            @Override
            public void onSuccess(String data) {
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    StudyClassListBean studyBean = gson.fromJson(data, StudyClassListBean.class);
                    view.getStudyCourseListInfo(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                view.getStudyCourseListInfoError(code, msg);
            }


        });
    }

    /**
     * Offline-class counterpart of getStudyCourseJobDetails. The reply is parsed as
     * StudyOffLineClasHomeworkBean and passed to that view's getStudyCourseJobDetails.
     */
    public void getStudyOffLineClasCourseJobDetails(HashMap<String, Object> map,
        IStudyCourseOffLineClasJobDetailsView view) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.studyBusinessCourseJobDetailsUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    StudyOffLineClasHomeworkBean studyBean = gson.fromJson(data, StudyOffLineClasHomeworkBean.class);
                    view.getStudyCourseJobDetails(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
               LoadingUtils.dismiss();
               view.getStudyCourseJobDetailsError(code, msg);
            }
        });
    }

    /**
     * Lists one teacher's courses, 15 per page, using the same nested page parameters as
     * getStudyCourseListInfo. It switches to the Api URL when no token is cached.
     */
    public void getTeacherMainStudyCourseListInfo(int currPage, String teacherId, ITeacherMainStudyCourseListInfoView view){
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("teacherId", teacherId);
        paramsMap.put("params", HttpUtils.buildPageParams(currPage, 15));
        String learnUrl = ApiUrls.bizServiceCourseTeacherListUrl;
        if (TextUtils.isEmpty(CacheStore.getAccessToken())){
            learnUrl = ApiUrls.bizServiceCourseTeacherListApiUrl;
        }
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(learnUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {

            @Override
            public void onSuccess(String data) {
                view.getFinish();
                try {
                    Gson gson = new Gson();
                    StudyClassListBean studyBean = gson.fromJson(data, StudyClassListBean.class);
                    // The reply is parsed into the same StudyClassListBean and delivered through
                    // getStudyCourseListInfo, as in the student course list, so both lists can
                    // share item handling.
                    view.getStudyCourseListInfo(studyBean);
                }catch (Exception e){}
            }

            @Override
            public void onFailure(int code, String msg) {
                view.getStudyCourseListInfoError(code, msg);
            }


        });
    }

    /**
     * The only method here that sends a GET. The same map is also passed as request parameters.
     */
    public void getUserInfoAndChild(HashMap<String, Object> map, IUserInfoAndChildView view){
        String[] mRisks = {"@1"};
        // The map must contain studentId. A missing key makes toString throw a
        // NullPointerException here, before any request is sent and without any view callback.
        String[] mTimes = {map.get("studentId").toString()};
        // TextUtils.replace puts the student id where the "@1" placeholder sits in the URL
        // template. For example, a template ending "/@1" with studentId 42 becomes one ending
        // "/42".
        final String url = TextUtils.replace(ApiUrls.getUserInfoAndChildApiUrl, mRisks, mTimes).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    UsrInfoAndChildBean bean = gson.fromJson(data, UsrInfoAndChildBean.class);
                    view.getUserInfoAndChildSuccess(bean);
                }catch (Exception e){
                    // A parse failure is printed as a stack trace, and neither view method is
                    // called.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                view.getUserInfoAndChildError(code, msg);
            }
        });
    }
}
