/*
 * Requests an upload signature from the server, uploads a local video and cover through
 * TXVideoPublisher with a signature, and posts a circle entry describing an uploaded video,
 * reporting each outcome to an ISendCircleVideoView. The three public methods share only the
 * Context given at construction. pushVideoToTx takes the signature as an argument rather than
 * reading it from getTxPushSign. Signature and publish results are handed to the view through a
 * new Handler, so they run on the Looper of the thread that created it. HTTP failures and all
 * releaseCircle callbacks are delivered directly.
 */
package com.pridavan.dyzx.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ScVideoTxPushSginBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISendCircleVideoView;
import com.pridavan.dyzx.txugcpublish.TXUGCPublishTypeDef;
import com.pridavan.dyzx.txugcpublish.TXVideoPublisher;
import com.pridavan.dyzx.txugcpublish.PublishOptions;
import com.pridavan.dyzx.txugcpublish.PublishResult;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.Logger2;

import java.util.HashMap;

public class SendCircleVideoModel {
    /**
     * Builds each ApiRequest; pushVideoToTx passes its application context to the publisher.
     */
    private Context context;

    public SendCircleVideoModel(Context context) {
        this.context = context;
    }

    /**
     * Requests the upload signature with no parameters. Only a response whose "code" is "0"
     * reaches view.getTXUGCPushSign. Any other code goes to getTXUGCPushSignError with the
     * server's msg; a parse error calls nothing on the view.
     */
    public void getTxPushSign(final ISendCircleVideoView view) {
        // The map stays empty, so the request carries no parameters of its own.
        final HashMap<String, Object> map = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.getSignatureUrl);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                if (view != null)
                    view.getTXUGCPushSignError(code, errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                // The Handler is created inside the callback and binds to that thread's Looper, so
                // the callback thread must have one.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject o = JSON.parseObject(json);
                            String code = o.getString("code");
                            // TextUtils.equals returns false for a missing (null) code, so a
                            // response without "code" is reported like a failure.
                            if (TextUtils.equals("0", code)) {
                                // Gson maps the whole raw reply into ScVideoTxPushSginBean, not
                                // just a nested data field.
                                Gson gson = new Gson();
                                ScVideoTxPushSginBean bean = gson.fromJson(json, ScVideoTxPushSginBean.class);
                                if (view != null)
                                    view.getTXUGCPushSign(bean);
                            } else if (view != null) {
                                // If "code" is not numeric, getIntValue throws and the empty catch
                                // swallows it, so the view hears nothing.
                                view.getTXUGCPushSignError(o.getIntValue("code"), o.getString("msg"));
                            }
                        }catch (Exception e){
                        }
                    }
                });
            }
        });
    }

    /**
     * The publisher is created fresh for each call and not kept. Progress and completion therefore
     * arrive only through the listener set here, and each is posted to the view through its own
     * Handler.
     */
    public void pushVideoToTx(String signature, String videoPath, String coverPath, String title, final ISendCircleVideoView view) {
        // Without cached user info, the fixed fallback id is used. With cached info, getUserId
        // replaces the fallback even when it returns null.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        String userId = "independence_android";
        if (userInfo != null)
            userId = userInfo.getUserId();
        TXVideoPublisher txVideoPublisher = new TXVideoPublisher(context.getApplicationContext(), userId);
        txVideoPublisher.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishComplete(PublishResult result) {
                // Both outcomes are logged at error level: the video URL when errorCode is 0,
                // otherwise the error message.
                Logger2.error("VideoPublish", result.errorCode + " Msg:" + (result.errorCode == 0 ? result.videoUrl : result.errorMessage));
                final PublishResult result1 = result;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.onPublishComplete(result1);
                    }
                });
            }

            @Override
            public void onPublishProgress(final long uploadBytes, final long totalBytes) {
                Logger2.error("VideoPublish", "uploadBytes:" + uploadBytes);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.onPublishProgress(uploadBytes, totalBytes);
                    }
                });
            }
        });

        final PublishOptions options = new PublishOptions();
        options.videoPath = videoPath;
        options.coverPath = coverPath;
        options.title = title;
        options.signature = signature;
        // The watermark is always enabled for uploads from this model.
        options.enableWatermark = true;
        // publishVideo returns a start code synchronously, and a value of 0 is treated as a
        // started upload.
        final int publishCode = txVideoPublisher.publishVideo(options);
        // A nonzero start code goes to onPublishError. On 0, the view gets progress 0 of 100 as a
        // starting value, separate from the byte counts the listener reports later.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (publishCode != 0) {
                    if (view != null)
                        view.onPublishError(publishCode);
                } else {
                    if (view != null)
                        view.onPublishProgress(0, 100);
                }
            }
        });
    }

    /**
     * Reads seven string values from the bundle and posts them unchanged to the add-circle
     * endpoint; absent keys give null, which is still put into the map. If the reply does not
     * parse into BaseBean, releaseCircleSucceed is still called, with null, so the view must
     * handle a null bean as well as releaseCircleError.
     */
    public void releaseCircle(Bundle bundle,final ISendCircleVideoView view){
        String circleType = bundle.getString("circleType");
        String circleContent = bundle.getString("circleContent");
        String relDataId = bundle.getString("relDataId");
        String courseType = bundle.getString("courseType");
        String coverImg = bundle.getString("coverImg");
        String fileId = bundle.getString("fileId");
        String transVideoUrl = bundle.getString("transVideoUrl");

        HashMap<String, Object> params = new HashMap<>();
        params.put("circleType", circleType);
        params.put("circleContent", circleContent);
        params.put("relDataId", relDataId);
        params.put("courseType", courseType);
        params.put("fileId",fileId);
        params.put("coverImg",coverImg);
        params.put("transVideoUrl",transVideoUrl);
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.addCircleInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                Log.i("ReleaseCircle", "onFailure: "+errorMsg);
                if(view != null){
                    view.releaseCircleError(code,errorMsg);
                }
            }

            @Override
            public void onSuccess(String json) {
                try{
                    Gson gson = new Gson();
                    BaseBean bean = gson.fromJson(json, BaseBean.class);
                    if(view != null){
                        view.releaseCircleSucceed(bean);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(view != null){
                        view.releaseCircleSucceed(null);
                    }
                }
            }
        });
    }
}
