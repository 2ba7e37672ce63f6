/*
 * Connects the XUpdate library's network hooks to the app's own request and download helpers.
 * Version checks go out as encrypted POSTs through ApiRequest, and the response text is handed to
 * the library callback. Downloads go through the DownloadUtil singleton, with each of its events
 * passed on unchanged. Cancellation goes to ApiRequest by URL.
 */
package com.pridavan.dyzx.update;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DownloadUtil;
import com.pridavan.dyzx.utils.Logger2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义网络请求类
 */
public class UpdateHttpService implements IUpdateHttpService {
    /**
     * Context given to every ApiRequest this service creates.
     */
    private Context context;
    public UpdateHttpService(Context context){
        this.context = context;
    }
    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback) {
        Logger2.info("XUpdate","asyncGet----"+url);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback) {
        Logger2.info("XUpdate","asyncPost----"+url);
        HashMap<String,Object> ps= new HashMap<>();
        // A new ApiRequest is created for each call and given the URL before postEncrypted sends
        // it.
        ApiRequest request = ApiRequest.newInstance(context);
        request.setUrl(url);
        request.postEncrypted(ps, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                BaseBean b = new BaseBean();
                b.setCode(code);
                b.setMsg(msg);
                callback.onSuccess(msg);
            }
            @Override
            public void onSuccess(String data) {
                // The raw response string goes to the library unchanged; the library passes it on
                // to its configured parser.
                callback.onSuccess(data);
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        Logger2.info("XUpdate","download----"+url);
        // An empty URL ends the call without invoking any callback, so no start, progress or error
        // event follows.
        if(TextUtils.isEmpty(url)){
            return;
        }
        // Each DownloadUtil event is passed on one-to-one, with its arguments unchanged.
        DownloadUtil.getInstance().download(url, path, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress,total);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }
    @Override
    public void cancelDownload(@NonNull String url) {
        Logger2.info("XUpdate","cancelDownload----"+url);
        // Cancels by URL through a newly created ApiRequest instance.
        ApiRequest.newInstance(context).cancelRequest(url);
    }
}
