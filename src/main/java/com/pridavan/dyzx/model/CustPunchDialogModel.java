/*
 * Wraps three network actions for the punch dialog: posting a circle entry, requesting an upload
 * signature from getSignatureUrl, and uploading a video through TXVideoPublisher. The class keeps
 * no state beyond the Context. Each method builds a fresh ApiRequest or publisher and reports back
 * only through the view interface passed in. pushVideoToTx takes its signature as a plain string
 * argument and does not fetch one itself. Success results are re-posted through a Handler or
 * AndroidUtilities.post before the view is called.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchDialogVideoView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICustPunchUplpadVideoView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleReLeaseCircleView;
import com.pridavan.dyzx.txugcpublish.TXUGCPublishTypeDef;
import com.pridavan.dyzx.txugcpublish.TXVideoPublisher;
import com.pridavan.dyzx.txugcpublish.PublishOptions;
import com.pridavan.dyzx.txugcpublish.PublishResult;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ApiRequest;

import java.util.HashMap;

public class CustPunchDialogModel {

    /**
     * Used only to build each ApiRequest and the TXVideoPublisher; it is kept for the model's
     * whole lifetime.
     */
    private Context context;

    public CustPunchDialogModel(Context context) {
        this.context = context;
    }

    /**
     * Posts the caller's map unchanged to addCircleInfoUrl. On success the raw JSON is parsed into
     * ActionShowSwitchBean inside a runnable handed to AndroidUtilities.post.
     */
    public void cityCircleReLeaseCircle(HashMap<String, Object> map, final ICityCircleReLeaseCircleView view) {
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.addCircleInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                // Failure is forwarded directly, without re-posting, so view must be non-null
                // here.
                view.cityCircleReLeaseCircleError(errorCode, message);
            }

            @Override
            public void onSuccess(final String json) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A Gson exception is caught and dropped, so a malformed body reaches
                            // neither view callback.
                            ActionShowSwitchBean actionShowSwitchBean = new Gson().fromJson(json, ActionShowSwitchBean.class);
                            view.cityCircleReLeaseCircle(actionShowSwitchBean);
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });
    }

    /**
     * Sends an empty parameter map as a GET. The body is first read with fastjson only to check
     * its code, and then parsed a second time with Gson into the bean.
     */
    public void getTxPushSign(final ICustPunchDialogVideoView view) {
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(context);
        apiRequest.setUrl(ApiUrls.getSignatureUrl);
        apiRequest.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String message) {
                if (view != null) {
                    view.getTXUGCPushSignError(errorCode, message);
                }
            }

            @Override
            public void onSuccess(String json) {
                // new Handler() binds to the Looper of the thread running onSuccess, so parsing
                // and the view call run later on that same thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject root = JSON.parseObject(json);
                            // Only a body whose "code" is the string "0" reaches the view.
                            // TextUtils.equals gives false for a missing code. Any other code is
                            // reported as an error; a body that fails to parse produces no callback.
                            if (TextUtils.equals("0", root.getString("code"))) {
                                ScVideoTxPushSginBean scVideoTxPushSginBean = new Gson().fromJson(json, ScVideoTxPushSginBean.class);
                                if (view != null) {
                                    view.getTXUGCPushSign(scVideoTxPushSginBean);
                                }
                            } else if (view != null) {
                                view.getTXUGCPushSignError(root.getIntValue("code"), root.getString("msg"));
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            }
        });
    }

    /**
     * 上传打卡腾讯云视频
     *
     * @param signature
     * @param videoPath
     * @param videoCoverUrl
     * @param videoTitle
     * @param view
     */
    public void pushVideoToTx(String signature, String videoPath, String videoCoverUrl, String videoTitle, final ICustPunchUplpadVideoView view) {
        // Uses the fixed id "independence_android" when CacheStore has no user info, and otherwise
        // passes the cached user's id to the publisher.
        UserInfoBean userInfoBean = CacheStore.getUserInfo();
        String userId = "independence_android";
        if (userInfoBean != null) {
            userId = userInfoBean.getUserId();
        }
        // A new publisher is made on every call, so the listener set below belongs to this one
        // upload.
        TXVideoPublisher txVideoPublisher = new TXVideoPublisher(context, userId);
        txVideoPublisher.setPublishListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishComplete(final PublishResult result) {
                // Logs the video URL when errorCode is 0 and the error message otherwise.
                Logger2.error("videoupload", result.errorCode + " Msg:" + (result.errorCode == 0 ? result.videoUrl : result.errorMessage));
                // Each listener callback is re-posted through a new Handler on the current
                // thread's Looper, and the view is checked for null before use.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onPublishComplete(result);
                        }
                    }
                });

            }

            @Override
            public void onPublishProgress(final long uploadBytes, final long totalBytes) {
                Logger2.error("videoupload", "uploadBytes:" + uploadBytes);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.onPublishProgress(uploadBytes, totalBytes);
                        }
                    }
                });

            }
        });
        PublishOptions publishOptions = new PublishOptions();
        //设置视频路径
        publishOptions.videoPath = videoPath;
        //设置视频封面路径
        publishOptions.coverPath = videoCoverUrl;
        //设置视频名称
        publishOptions.title = videoTitle;
        //设置上传签名
        publishOptions.signature = signature;
        //设置是否展示水印
        publishOptions.enableWatermark = true;
        // publish answers synchronously. A non-zero value means the upload did not start, and that
        // value is passed as-is to onPublishError. Zero means it started.
        int ret = txVideoPublisher.publish(publishOptions);
        if (ret != 0) {  //返回值非0,投稿失败
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.onPublishError(ret);
                    }
                }
            });
        } else {
            // A started upload reports 0 of 100 at once, before any real progress. Later calls
            // from the listener carry uploaded and total byte counts rather than a 0 to 100 scale.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    if (view != null) {
                        view.onPublishProgress(0,100);
                    }
                }
            });
        }

    }
}
