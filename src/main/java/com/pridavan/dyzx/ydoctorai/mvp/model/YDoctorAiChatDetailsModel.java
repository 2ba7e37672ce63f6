/*
 * Wraps the server calls behind the AI chat screen: each public method takes the caller's
 * parameter map and a view callback, sends one request through ApiRequest or streams one through
 * SseHttpClient using the stored Context, and parses the reply with Gson into a response bean.
 * Data flows from the map, sometimes into URL placeholders first, then to the request. The reply
 * comes back through an anonymous callback, and the parsed bean or the status code and message go
 * to the view's success or error method. The only shared state is the Context, and each call
 * builds its own request object, so the methods carry nothing over between calls. Most callbacks
 * call LoadingUtils.dismiss before touching the view. The two streaming methods and the buffered
 * completion call pass each parsed chunk to the view through AndroidUtilities.post and report the
 * end of a reply separately from its chunks.
 */
package com.pridavan.dyzx.ydoctorai.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.other.ChatDataDeserializer;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorATalkNumberResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAUserInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddHostoryResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddOneTalkResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAddPlanResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFestivalInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiGreetingUserResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHistoryDetailListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiIsExpireResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiMp3SpeechResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiResIssueAddResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiTalkInfoResponse;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiUpLoadImgResponse;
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
import com.pridavan.dyzx.ydoctorai.network.SseCallBack;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.io.File;
import java.util.HashMap;

import okhttp3.sse.EventSource;

/**
 * Holds no per-request state. Nothing here enforces an order between methods. A caller can fire
 * several requests at once, because each method creates its own ApiRequest or restarts the shared
 * SseHttpClient chain.
 */
public class YDoctorAiChatDetailsModel {
    /**
     * The only field. It is handed to ApiRequest.newInstance or SseHttpClient.setContext on every
     * call and is kept for as long as this model object lives.
     */
    private Context context;

    /**
     * Stores the context without checking it. A null value would only surface later, when a
     * request builder receives it.
     */
    public YDoctorAiChatDetailsModel(Context context) {
        this.context = context;
    }

    /**
     * 获取用户信息(医生AI)
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getUserInfo(HashMap<String, Object> params, IYDoctorAiUserInfoView view) {
        // Builds the address by swapping the "@1" placeholder in the URL template for the
        // studentId value; the arrays are paired by position. For example, a studentId of 42 puts
        // "42" where "@1" stood. If the map has no studentId key, get returns null and toString
        // throws NullPointerException here, in the caller's thread, before any request exists.
        String url = TextUtils.replace(ApiUrls.getUserInfoAndChildUrl,
                new String[]{"@1"},
                new String[]{params.get("studentId").toString()}).toString();
        // A fresh ApiRequest per call keeps two requests in flight from overwriting each other's
        // address.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // The same map supplies the URL values and is also passed whole to getEncrypted, so
        // studentId travels in both places.
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                // A reply that Gson cannot map is only printed. Neither getAiUserInfoSuccess nor
                // getAiUserInfoError runs, so the view hears nothing for that request.
                try {
                    YDoctorAUserInfoResponse yDoctorAUserInfoResponse = new Gson().fromJson(json, YDoctorAUserInfoResponse.class);
                    view.getAiUserInfoSuccess(yDoctorAUserInfoResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                // Status code and message are passed on unchanged. This method does not call
                // LoadingUtils.dismiss on either path, unlike most of its siblings.
                view.getAiUserInfoError(statusCode, errorStr);
            }
        });
    }

    /**
     * 获取成长规划课程列表
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void planCourseList(HashMap<String, Object> params, IYDoctorAPlanCourseListView view) {
        // Two placeholders are filled in array order: "@1" takes studentId and "@2" takes
        // studentChildId. Both keys must be present and non-null, or toString throws before the
        // request is sent.
        String url = TextUtils.replace(ApiUrls.planCourseListUrl,
                new String[]{"@1", "@2"},
                new String[]{params.get("studentId").toString(),
                        params.get("studentChildId").toString()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                // Dismissing before the parse means the loading call still happens when parsing
                // later throws.
                LoadingUtils.dismiss();
                // The catch below is empty. A malformed body is dropped with no log and no view
                // callback, so the view only learns of transport failures through getDataError.
                try {
                    YDoctorAiPlanCourseListResponse yDoctorAiPlanCourseListResponse = new Gson().fromJson(json, YDoctorAiPlanCourseListResponse.class);
                    view.getDataListSuccess(yDoctorAiPlanCourseListResponse);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getDataError(statusCode, errorStr);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param params 请求参数
     * @param file   图片文件
     * @param view   view实现类
     */
    public void uploadImg(HashMap<String, Object> params, File file, IYDoctorAiFbSfUploadImgView view) {
        // Uses a fixed upload address with no placeholders. The params map and the file are both
        // handed to uploadFile, and a null file is not checked here.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.uploadsUrl);
        apiRequest.uploadFile(params, file, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A parse failure is printed but reported to neither uploadImgSuccess nor
                    // uploadImgError.
                    YDoctorAiUpLoadImgResponse yDoctorAiUpLoadImgResponse = new Gson().fromJson(json, YDoctorAiUpLoadImgResponse.class);
                    view.uploadImgSuccess(yDoctorAiUpLoadImgResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                // Transport failures still dismiss first, so the view's error handler runs after
                // LoadingUtils.dismiss.
                view.uploadImgError(statusCode, errorStr);
            }
        });
    }

    /**
     * 对话角标（今日聊天次数）
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getToadyTalkNumberConfig(HashMap<String, Object> params, IYDoctorAiTalkNumberView view) {
        // Sends a POST to a fixed address with the map as the body source. This method calls no
        // LoadingUtils.dismiss on any path.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.toadyTalkNumberConfigUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A parse failure is only printed; the view gets no callback in that case.
                    YDoctorATalkNumberResponse yDoctorATalkNumberResponse = new Gson().fromJson(json, YDoctorATalkNumberResponse.class);
                    view.getTalkNumberSuccess(yDoctorATalkNumberResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                view.getTalkNumberError(statusCode, errorStr);
            }
        });
    }

    /**
     * 判断是否能对话
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getTalkIsExpire(HashMap<String, Object> params, IYDoctorAiIsExpireView view) {
        // Same fixed-address POST shape as the previous method, but it dismisses on both paths and
        // swallows parse errors silently.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getTalkIsExpireUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // If the body does not parse, the empty catch leaves the view without either
                    // getIsExpireSuccess or getIsExpireError.
                    YDoctorAiIsExpireResponse yDoctorAiIsExpireResponse = new Gson().fromJson(json, YDoctorAiIsExpireResponse.class);
                    view.getIsExpireSuccess(yDoctorAiIsExpireResponse);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getIsExpireError(statusCode, errorStr);
            }
        });
    }
    /**
     * 获取成长AI聊天列表详情列表页面(通过学生和孩子id和聊天id)历史记录
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getHistoryListData(HashMap<String, Object> params, IYDoctorAHistoryDetailListView view) {
        // Six placeholders are paired by array position. For example, with sortType 1,
        // historyDialogId 7, pageNum 2, pageSize 20, studentChildId 5 and studentId 42, "@1"
        // becomes 1, "@3" becomes 2, "@4" becomes 20 and "@6" becomes 42. Reordering either array
        // without the other would put values in the wrong spots. Every one of the six keys must be
        // present, or toString throws.
        String url = TextUtils.replace(ApiUrls.listHistoryDetailPageUrl,
                new String[]{"@1", "@2", "@3", "@4", "@5", "@6"},
                new String[]{params.get("sortType").toString(),
                        params.get("historyDialogId").toString(),
                        params.get("pageNum").toString(),
                        params.get("pageSize").toString(),
                        params.get("studentChildId").toString(),
                        params.get("studentId").toString()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // The map still goes to getEncrypted after its values were copied into the address, so
        // paging values appear both in the URL and among the request parameters.
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    YDoctorAiHistoryDetailListResponse yDoctorAiHistoryDetailListResponse = new Gson().fromJson(json, YDoctorAiHistoryDetailListResponse.class);
                    // A parse failure is swallowed by the empty catch, and the view's list does
                    // not receive this page.
                    view.getHistDetListSuccess(yDoctorAiHistoryDetailListResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getHistDetListError(statusCode, errorStr);
            }
        });
    }

    /**
     * 获取AI聊天详情列表页(通过学生和孩子id和聊天id)历史记录
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getHistoryChatDetailListData(HashMap<String, Object> params, IYDoctorAHistoryChatDetailListView view) {
        // Takes the same six keys in the same order as getHistoryListData but fills a different
        // URL template. Both methods decode into YDoctorAiHistoryDetailListResponse and call a
        // method named getHistDetListSuccess on their view.
        String url = TextUtils.replace(ApiUrls.listHistoryDetailAllUrl,
                new String[]{"@1", "@2", "@3", "@4", "@5", "@6"},
                new String[]{params.get("sortType").toString(),
                        params.get("historyDialogId").toString(),
                        params.get("pageNum").toString(),
                        params.get("pageSize").toString(),
                        params.get("studentChildId").toString(),
                        params.get("studentId").toString()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Unlike getHistoryListData, a parse failure here is printed before being
                    // dropped, but the view still gets no callback.
                    YDoctorAiHistoryDetailListResponse yDoctorAiHistoryDetailListResponse = new Gson().fromJson(json, YDoctorAiHistoryDetailListResponse.class);
                    view.getHistDetListSuccess(yDoctorAiHistoryDetailListResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getHistDetListError(statusCode, errorStr);
            }
        });
    }

    /**
     * 修改历史记录标题(通过学生和孩子id和聊天id)
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void editHistory(HashMap<String, Object> params, IYDoctorAiEditHistoryView view) {
        // Posts to the edit-history address. The reply is decoded as YDoctorAiAddHostoryResponse,
        // the same bean addHistory uses, so both endpoints must keep that shape.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.editHistoryUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // If Gson throws, the empty catch means editHistorySuccess and
                    // editHistoryError are both skipped.
                    YDoctorAiAddHostoryResponse editHostoryResponse = new Gson().fromJson(json, YDoctorAiAddHostoryResponse.class);
                    view.editHistorySuccess(editHostoryResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.editHistoryError(statusCode, errorStr);
            }
        });
    }

    /**
     * 提问
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void completion(HashMap<String, Object> params, IYDoctorAiCompletionView view) {
        // Buffered question call: postEventStream delivers the whole streamed body as one string
        // to onSuccess, and that string is cut into chunks here.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.chatCompletionUrl);
        apiRequest.postEventStream(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                // Dismissed once for the whole body, before any chunk is handled.
                LoadingUtils.dismiss();
                // All parsing and every view callback for this body run inside one Runnable given
                // to AndroidUtilities.post, so they happen together in chunk order.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Starts as an empty array, so an empty or null body produces no
                            // callback at all: no chunk, no finish and no error.
                            String[] jsons = new String[]{};
                            if (!TextUtils.isEmpty(json)) {
                                // Splits on the "data:" prefix. For example,
                                // "data:{a}\n\ndata:[DONE]" yields "", "{a}\n\n" and "[DONE]". The
                                // leading "" is skipped below, the middle chunk is parsed, and the
                                // last one signals the end.
                                jsons = json.split("data:");
                            }
                            if (jsons != null && jsons.length > 0) {
                                for (String jsonStr : jsons) {
                                    // Skips empty pieces and the exact text "null". A piece such
                                    // as "null\n" does not match and goes on to Gson.
                                    if (!TextUtils.isEmpty(jsonStr) && !jsonStr.equals("null")) {
                                        // Any chunk containing "[DONE]" anywhere counts as the end
                                        // and is not parsed. Chunks after it in the same body are
                                        // still processed.
                                        if (jsonStr.contains("[DONE]")) {
                                            view.getChatMsgFinish(true);
                                        } else {
                                            // Trimming removes the blank lines between events. A
                                            // piece of only whitespace trims to "", which Gson
                                            // returns as null, so getChatMsg can receive a null
                                            // response.
                                            YDoctorAiCompletionResponse response = new Gson().fromJson(jsonStr.trim(), YDoctorAiCompletionResponse.class);
                                            view.getChatMsg(response);
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The try wraps the whole loop, so the first chunk that fails to parse
                            // stops processing and later chunks in the body are dropped. It is
                            // reported with the fixed code 999 and a message built from the
                            // exception.
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                // Transport failures bypass AndroidUtilities.post and call the view directly from
                // the callback.
                view.getChatMsgError(statusCode, errorStr);
            }
        });

    }

    /**
     * 提问SSE 流
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void completionSse(HashMap<String, Object> params, IYDoctorAiCompletionView view) {
        // Streaming variant of completion against the same address. The chain sets the context,
        // resets the request, sets the url and then starts the POST listener on the shared
        // SseHttpClient instance, and it must run in that order so the listener uses this call's
        // settings.
        SseHttpClient.getInstance().setContext(context).initRequest().url(ApiUrls.chatCompletionUrl).startDoPostListening(params, new SseCallBack() {
            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                // The end of the reply is signalled only when the stream closes, not on a "[DONE]"
                // event. getChatMsgFinish is posted while dismiss runs directly.
                LoadingUtils.dismiss();
                AndroidUtilities.post(() -> view.getChatMsgFinish(true));
            }

            @Override
            public void onEvent(String json) {
                // Each event gets its own posted Runnable, so one bad event does not stop later
                // events from being delivered.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Exact comparison: only an event whose whole text is "[DONE]" is
                            // ignored. An empty event is also ignored, and neither produces a view
                            // callback.
                            if (!TextUtils.isEmpty(json) && !json.equals("[DONE]")) {
                                // Builds a new Gson for every event with ChatDataDeserializer
                                // registered for YDoctorAiCompletionResponse, so the response is
                                // decoded by that adapter rather than by plain field mapping.
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(YDoctorAiCompletionResponse.class, new ChatDataDeserializer());
                                Gson gson = gsonBuilder.create();
                                YDoctorAiCompletionResponse response = gson.fromJson(json, YDoctorAiCompletionResponse.class);
                                view.getChatMsg(response);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed event is reported as code 999 while the stream stays open,
                            // so getChatMsgError may be followed by more getChatMsg calls and
                            // finally getChatMsgFinish.
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Dismissal happens immediately, but the error reaches the view only when the
                // posted Runnable runs.
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        view.getChatMsgError(errCode, errMsg);
                    }
                });
            }

        });
    }

    /**
     * 获取问候用户
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getGreetingUser(HashMap<String, Object> params, IYDoctorAiGreetingUserView view) {
        // GET request to a fixed greeting address with the map passed to getEncrypted.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getGreetingUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A body that Gson cannot map is dropped silently, and the view gets neither
                    // greeting callback.
                    YDoctorAiGreetingUserResponse yDoctorAiGreetingUserResponse = new Gson().fromJson(json, YDoctorAiGreetingUserResponse.class);
                    view.getGreetingUserSuccess(yDoctorAiGreetingUserResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getGreetingUserError(statusCode, errorStr);
            }
        });
    }

    /**
     * 记录智能体聊天详情每一次对话内容（问与答）
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void addHistoryDetailOne(HashMap<String, Object> params, IYDoctorAiAddOneTalkView view) {
        // Posts one question-and-answer record. Field names and values come entirely from the
        // caller's map.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addDoctorHistoryDetailUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Parse errors are swallowed, so a saved record whose reply cannot be decoded
                    // looks to the view like no answer at all.
                    YDoctorAiAddOneTalkResponse addOneTalkResponse = new Gson().fromJson(json, YDoctorAiAddOneTalkResponse.class);
                    view.addOneTalkSuccess(addOneTalkResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.addOneTalkError(statusCode, errorStr);
            }
        });
    }

    /**
     * 记录智能体聊天内容（问与答）生成标题信息
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void addHistory(HashMap<String, Object> params, IYDoctorAiAddHistoryView view) {
        // Posts to the add-history address. The reply is decoded into the same bean that
        // editHistory uses.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addHistoryUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // If decoding fails, the empty catch leaves the view without addHistorySuccess
                    // or addHistoryError.
                    YDoctorAiAddHostoryResponse addHostoryResponse = new Gson().fromJson(json, YDoctorAiAddHostoryResponse.class);
                    view.addHistorySuccess(addHostoryResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.addHistoryError(statusCode, errorStr);
            }
        });


    }

    /**
     * 保存修改聊天内容（问与答）
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void editHistoryDetail(HashMap<String, Object> params, IYDoctorAiEditHistDetailView view) {
        // The reply is read only as BaseBean, so only the fields that bean declares are kept.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.editHistoryDetailUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Unlike most silent catches here, a parse failure is printed, though the view
                    // still receives nothing.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.editHistDetailSuccess(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.editHistDetailError(statusCode, errorStr);
            }
        });
    }

    /**
     * 疑难解决反馈
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void reqResolvedIssueAdd(HashMap<String, Object> params, IYDoctorAResIssueAddView view) {
        // Sends through postJson instead of postEncrypted, the one POST in this class that uses
        // that call.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.chatFeedbackAddUrl);
        apiRequest.postJson(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A reply that does not decode into YDoctorAiResIssueAddResponse is ignored
                    // without a callback.
                    YDoctorAiResIssueAddResponse resIssueAddResponse = new Gson().fromJson(json, YDoctorAiResIssueAddResponse.class);
                    view.addSuccess(resIssueAddResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.addError(statusCode, errorStr);
            }
        });
    }

    /**
     * 智能体评价
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void reqEvaluateChat(HashMap<String, Object> params, IYDoctorAEvaluateAddView view) {
        // Posts the rating with postEncrypted and reads the reply as BaseBean.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addYbDoctorSatisfiedUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Parse errors fall into an empty catch, so addSuccess and addError are both
                    // skipped.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.addSuccess(baseBean);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.addError(statusCode, errorStr);
            }
        });
    }

    /**
     * 清除历史消息
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void clearScreen(HashMap<String, Object> params, IYDoctorAiClearScreenView view) {
        // Posts to the clear-screen address and expects only a BaseBean back.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.cleanScreenUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A decoding failure ends silently, and clearScreenSccess is not called.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.clearScreenSccess(baseBean);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.clearScreenError(statusCode, errorStr);
            }
        });
    }

    /**
     * 修改历史记录保存类型(通过学生和孩子id和聊天id)
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void editHistorySaveType(HashMap<String, Object> params, IYDoctorAiEditHistSaveTypeView view) {
        // Posts the new save type and decodes the reply as BaseBean.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.editHistorySaveTypeUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A parse failure is printed, and neither editHistSaveTypeSuccess nor
                    // editHistSaveTypeError runs.
                    BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                    view.editHistSaveTypeSuccess(baseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.editHistSaveTypeError(statusCode, errorStr);
            }
        });
    }

    /**
     * 保存成长规划
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void addGrowthPlan(HashMap<String, Object> params, IYDoctorAAddGrowthPlanView view) {
        // Posts a growth plan built from the caller's map and decodes the reply into
        // YDoctorAiAddPlanResponse.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addGrowthPlanUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // If Gson throws, the empty catch means the view gets no callback for this
                    // save.
                    YDoctorAiAddPlanResponse aiAddPlanResponse = new Gson().fromJson(json, YDoctorAiAddPlanResponse.class);
                    view.getDataSuccess(aiAddPlanResponse);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getDataError(statusCode, errorStr);
            }
        });
    }

    /**
     * 课程提问SSE 流
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getCourseCompletionSse(HashMap<String, Object> params, IYDoctorAiCourseCompletionView view) {
        // Uses the same address as completionSse but starts startDoPostCourseListening on the
        // shared client. Events go to the course-specific view methods instead of getChatMsg.
        SseHttpClient.getInstance().setContext(context).initRequest().url(ApiUrls.chatCompletionUrl).startDoPostCourseListening(params, new SseCallBack() {
            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                LoadingUtils.dismiss();
                // Just as in completionSse, the end is reported only when the stream closes.
                AndroidUtilities.post(() -> view.getCourseChatMsgFinish(true));
            }

            @Override
            public void onEvent(String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skips empty events and an event that is exactly "[DONE]", then
                            // decodes the rest through ChatDataDeserializer.
                            if (!TextUtils.isEmpty(json) && !json.equals("[DONE]")) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(YDoctorAiCompletionResponse.class, new ChatDataDeserializer());
                                Gson gson = gsonBuilder.create();
                                YDoctorAiCompletionResponse response = gson.fromJson(json, YDoctorAiCompletionResponse.class);
                                view.getCourseChatMsg(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A bad event is reported as code 999 without closing the stream, so
                            // later events still reach getCourseChatMsg.
                            view.getCourseChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // Dismisses directly and posts getCourseChatMsgError with the code and message
                // unchanged.
                LoadingUtils.dismiss();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        view.getCourseChatMsgError(errCode, errMsg);
                    }
                });
            }
        });
    }

    /**
     * 删除成长规划课程
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void deleteGrowthPlan(HashMap<String, Object> params, IYDoctorADeleteGrowthPlanView view) {
        // Posts the delete request and expects a BaseBean reply, even though the local variable
        // name mentions history.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.deleteGrowthPlanUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // An undecodable reply is dropped by the empty catch, and the view gets
                    // neither getDataSuccess nor getDataError.
                    BaseBean deleteHistoryResponse = new Gson().fromJson(json, BaseBean.class);
                    view.getDataSuccess(deleteHistoryResponse);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getDataError(statusCode, errorStr);
            }
        });
    }

    /**
     * 获取appid token
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getAppIdAndToken(HashMap<String, Object> params, IYDoctorAiAppIdView view) {
        // Posts to the configuration address and decodes the reply into YDoctorAiAppidResponse.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getAppIdAndTokenConfigUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Parse errors are swallowed, so the view never receives the values if the
                    // body shape changes.
                    YDoctorAiAppidResponse appidTokenResponse = new Gson().fromJson(json, YDoctorAiAppidResponse.class);
                    view.getAppIdAndTokenSuccess(appidTokenResponse);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getAppIdAndTokenError(statusCode, errorStr);
            }
        });
    }

    /**
     * 查询是否需要问候 （节日或者生日祝福）
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getBirthdayAndFestival(HashMap<String, Object> params, IYDoctorAiFestivalInfoView view) {
        // Posts to the birthday-and-festival address. The reply is decoded into
        // YDoctorAiFestivalInfoResponse.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getBirthdayAndFestivalUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A failed decode ends in the empty catch with no view callback.
                    YDoctorAiFestivalInfoResponse festivalInfoResponse = new Gson().fromJson(json, YDoctorAiFestivalInfoResponse.class);
                    view.getFelInfoSuccess(festivalInfoResponse);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                LoadingUtils.dismiss();
                view.getFelInfoError(statusCode, errorStr);
            }
        });
    }

    /**
     * 获取语音Mp3地址
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getSpeechUrl(HashMap<String, Object> params, IYDoctorAMp3SpeechView view) {
        // Posts to the speech address and decodes the reply into YDoctorAiMp3SpeechResponse.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getSpeechUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                // On a successful parse this method does not call LoadingUtils.dismiss. It calls
                // it only when parsing throws, and in that case the view gets no callback.
                try {
                    YDoctorAiMp3SpeechResponse mp3SpeechResponse = new Gson().fromJson(json, YDoctorAiMp3SpeechResponse.class);
                    view.getDataSuccess(mp3SpeechResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                // Transport failures dismiss and then forward the code and message unchanged.
                LoadingUtils.dismiss();
                view.getDataError(statusCode, errorStr);
            }
        });
    }

    /**
     * 根据appId获取智能体信息
     *
     * @param params 请求参数
     * @param view   view实现类
     */
    public void getTalkInfo(HashMap<String, Object> params, IYDoctorAiTalkInfoView view) {
        // Fills the single "@1" placeholder with the appId value. A missing or null appId throws
        // here, before any request is built.
        String url = TextUtils.replace(ApiUrls.agentAppInfoUrl,
                new String[]{"@1"},
                new String[]{params.get("appId").toString()}).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(url);
        // Sends through getJson rather than getEncrypted, the only GET in this class that uses
        // that call. The map still accompanies the request after supplying the URL value.
        apiRequest.getJson(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // A body that does not decode into YDoctorAiTalkInfoResponse is dropped
                    // silently, and getTalkInfoSuccess is not called.
                    YDoctorAiTalkInfoResponse talkInfoResponse = new Gson().fromJson(json, YDoctorAiTalkInfoResponse.class);
                    view.getTalkInfoSuccess(talkInfoResponse);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int statusCode, String errorStr) {
                // Dismisses and forwards the code and message, the only outcome the view sees when
                // the request itself fails.
                LoadingUtils.dismiss();
                view.getTalkInfoError(statusCode, errorStr);
            }
        });
    }
}
