/*
 * Supports text sharing in the family feed: streaming an AI rewrite of text over server-sent
 * events, fetching share details, and submitting a share or save. The streaming call configures
 * the SseHttpClient from getInstance and delivers each parsed chunk, the close signal and errors
 * through AndroidUtilities.post to an IYDoctorAiNoCeCompletionView. The other two calls are
 * encrypted POSTs that dismiss the loading indicator on both outcomes and parse the reply directly
 * in onSuccess.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamTrackShareDetailsBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsSubmitView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackShareDetailsView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.ydoctorai.bean.other.DataDeserializer;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiCompletionNoCeResponse;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiNoCeCompletionView;
import com.pridavan.dyzx.ydoctorai.network.SseCallBack;
import com.pridavan.dyzx.ydoctorai.network.SseHttpClient;

import java.util.HashMap;

import okhttp3.sse.EventSource;

/**
 * 亲情账户-家人动态-文本分享
 */
public class FamilyTrackShareModel {
    private Context context;

    public FamilyTrackShareModel(Context context) {
        this.context = context;
    }


    /**
     * AI优化文本(流式推送)
     */
    public void completionSse(HashMap<String, Object> map, IYDoctorAiNoCeCompletionView view) {
        String url = ApiUrls.chatCompletionUrl;
        // The client from getInstance is given this Context, a new request and the URL, then
        // starts a POST stream with the map as its payload.
        SseHttpClient.getInstance().setContext(context).initRequest().url(url).startDoPostListening(map, new SseCallBack() {
            @Override
            public void onEvent(@NonNull String jsonData) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Empty events and the [DONE] marker are skipped with no view call, so
                            // only real chunks reach getChatMsg; the end of the stream is
                            // signalled separately by onClosed.
                            if (!TextUtils.isEmpty(jsonData) && !jsonData.equals("[DONE]")) {
                                GsonBuilder builder = new GsonBuilder();
                                // DataDeserializer is registered for the response type so Gson
                                // uses it for each chunk; the builder and Gson are rebuilt for
                                // every event.
                                builder.registerTypeAdapter(YDoctorAiCompletionNoCeResponse.class, new DataDeserializer());
                                Gson gson = builder.create();
                                YDoctorAiCompletionNoCeResponse bean = gson.fromJson(jsonData, YDoctorAiCompletionNoCeResponse.class);
                                view.getChatMsg(bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or view exception becomes an error callback with code 999
                            // and the exception text; nothing here stops the stream, so later
                            // chunks still arrive.
                            view.getChatMsgError(999, "异常：" + e);
                        }
                    }
                });
            }

            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                // The indicator is dismissed only on close or failure, never per event.
                LoadingUtils.dismiss();
                // getChatMsgFinish always receives true; failures take the separate path below.
                AndroidUtilities.post(() -> view.getChatMsgFinish(true));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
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
     * 查询分享详情数据
     */
    public void getShareDetailData(HashMap<String, Object> map, IFamTrackShareDetailsView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.shareContentUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // Both paths dismiss the loading indicator, and the view must be non-null.
                LoadingUtils.dismiss();
                view.rspFamTrackDetailsError(errCode, msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismiss();
                // A parse failure is swallowed, so the view gets no callback.
                try {
                    FamTrackShareDetailsBean bean = new Gson().fromJson(s, FamTrackShareDetailsBean.class);
                    view.rspFamTrackDetailsData(bean);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 分享或保存数据
     */
    public void submitData(HashMap<String, Object> map, IFamTrackShareDetailsSubmitView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.shareOrSaveUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.submitDataError(errCode, msg);
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.dismiss();
                try {
                    // A parse failure here prints a stack trace and gives no callback.
                    BaseBean bean = new Gson().fromJson(s, BaseBean.class);
                    view.submitDataSuccess(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
