package com.pridavan.dyzx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAliOSSListener;
import com.pridavan.dyzx.interfaces.IAliOSSUploadListener;

import java.util.HashMap;
import java.util.UUID;

/**
 * Uploads pictures to the object store with short-lived (STS) credentials from the app server.
 * requestToken/requestAccessToken fetch the credentials; the caller stores them in TrackingCodes
 * (channelId/deviceToken/sessionId, or accessKeyId/accessKeySecret/securityToken) and then calls
 * finishTokenSetup or initClient, which build the client from them. Objects go to the upload
 * domain, whose address callers then use.
 */
public class AliOssTokenManager {

    private static final String ENDPOINT = "https://user-uploads.example";
    private static final String BUCKET = "user-uploads";
    private static AliOssTokenManager instance;
    private OSS client;

    public static synchronized AliOssTokenManager getInstance() {
        if (instance == null) {
            instance = new AliOssTokenManager();
        }
        return instance;
    }

    /**
     * Asks the server for upload credentials; the reply's JSON goes to the listener as it is.
     */
    public void requestToken(Context context, IAliOSSListener listener) {
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(ApiUrls.aliOssAccessTokenUrl);
        request.postEncrypted(new HashMap<>(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String string) {
                listener.onSuccess(string);
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                listener.onFailure(code, errorMsg);
            }
        });
    }

    public void requestAccessToken(Context context, IAliOSSListener listener) {
        requestToken(context, listener);
    }

    /**
     * Builds the client from the credentials HttpUtils stored (channelId, deviceToken, sessionId).
     */
    public void finishTokenSetup() {
        client = newClient(TrackingCodes.channelId, TrackingCodes.deviceToken, TrackingCodes.sessionId);
    }

    /**
     * Builds the client from the credentials the settings page stored.
     */
    public void initClient() {
        client = newClient(TrackingCodes.accessKeyId, TrackingCodes.accessKeySecret, TrackingCodes.securityToken);
    }

    /**
     * The system property app.server, when set, stands for the object store too (the server
     * stand-in takes the upload); the SDK addresses an IP host path-style, /bucket/key.
     */
    private OSS newClient(String keyId, String keySecret, String token) {
        return new OSSClient(MyApplication.getInstance(), System.getProperty("app.server", ENDPOINT),
                new OSSStsTokenCredentialProvider(keyId, keySecret, token));
    }

    /**
     * Uploads the file under a new key; the listener gets the picture's size and the key.
     */
    public void uploadImage(String path, int width, int height, IAliOSSUploadListener listener) {
        String extension = path.contains(".") ? path.substring(path.lastIndexOf('.')) : ".jpg";
        String objectKey = "app/" + UUID.randomUUID().toString().replace("-", "") + extension;
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, path);
        request.setProgressCallback((putRequest, currentSize, totalSize) -> listener.onProgress(putRequest, currentSize, totalSize));
        if (client == null) {
            listener.onFailure(request, new ClientException("no upload credentials"), null, objectKey);
            return;
        }
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                AndroidUtilities.runOnUIThread(() -> listener.onSuccess(putRequest, result, width, height, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                AndroidUtilities.runOnUIThread(() -> listener.onFailure(putRequest, clientException, serviceException,
                        TextUtils.isEmpty(objectKey) ? "" : objectKey));
            }
        });
    }
}
