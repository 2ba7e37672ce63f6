/*
 * Sends the video-detail requests: start and end of a learning task, media like info, and liking
 * or unliking. Each method creates a new ApiRequest from the stored context and posts the caller's
 * map encrypted to one endpoint. The two like-related methods parse the body with Gson inside a
 * Runnable given to AndroidUtilities.post. The start call hands its reply to the caller's own
 * callback, and the end call ignores its reply.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.MediaAgreeInfoBean;
import com.pridavan.dyzx.bean.VideoDetailLikesBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetMediaAgreeInfoView;
import com.pridavan.dyzx.interfaces.wisdomcity.IVideoDetailLikesView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class VideoDetailPlayerModel {
    private Context context;

    public VideoDetailPlayerModel(Context context) {
        this.context = context;
    }

    /**
     * 结束学习
     */
    public void endTaskVideoLearn(HashMap<String, Object> params) {
        // Both callbacks are empty, so neither success nor failure reaches the caller.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.endTaskVideoLearnUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {

            }

            @Override
            public void onSuccess(String json) {

            }

        });
    }

    public void getMediaAgreeInfo(HashMap<String, Object> params, final IGetMediaAgreeInfoView iDetailView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getMediaAgreeInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                // Transport failures reach the view at once, not through AndroidUtilities.post as
                // successes do.
                iDetailView.onError(errorNo, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // A body Gson cannot parse is dropped, and onSuccess is not called.
                        try {
                            MediaAgreeInfoBean mediaAgreeInfoBean = new Gson().fromJson(json, MediaAgreeInfoBean.class);
                            iDetailView.onSuccess(mediaAgreeInfoBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }
        });
    }

    /**
     * 开始学习
     */
    public void startTaskVideoLearn(HashMap<String, Object> params, final HttpStringCallBack callBack) {
        // The caller's callback goes straight to postEncrypted, so it receives the raw JSON and
        // does any parsing itself.
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.startTaskVideoLearnUrl);
        apiRequest.postEncrypted(params, callBack);
    }


    public void thumbUpOrCancel(HashMap<String, Object> params, final IVideoDetailLikesView iVideoDetailLikesView) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.thumbUpOrCancelNewQuestionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorNo, String msg) {
                iVideoDetailLikesView.videoLikesDataErr(errorNo, msg);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Parsed as VideoDetailLikesBean; if parsing fails, videoLikesData is
                            // never called.
                            VideoDetailLikesBean mediaAgreeInfoBean = new Gson().fromJson(json, VideoDetailLikesBean.class);
                            iVideoDetailLikesView.videoLikesData(mediaAgreeInfoBean);
                        } catch (Exception e) {

                        }
                    }
                });
            }

        });
    }
}
