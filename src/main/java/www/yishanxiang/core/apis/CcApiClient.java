/*
 * Base class for server API clients, with one OkHttpClient per instance. Form POSTs get shared
 * fields added and are enqueued with a ResponseCallback; multipart uploads send files with the
 * access token in both the header and the query. Each enqueued form call is recorded in a static
 * map keyed by tag, so cancelRequest can cancel a whole group, and the callback removes the call
 * again when it ends. ResponseCallback turns transport errors, HTTP errors, unreadable bodies and
 * non-object bodies into CcApiResult codes delivered on the UI thread. It passes any body starting
 * with "{" to the subclass through requestData.
 */
package www.yishanxiang.core.apis;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import www.yishanxiang.core.ImageUrls2;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.NetworkUtils;

public abstract class CcApiClient {
    protected final Context mContext;
    private final OkHttpClient client;
    /**
     * Static, so setAccessToken on any client changes the token every instance sends. While it is
     * empty, the accessToken form field is left out.
     */
    protected static String accessToken = "";
    /**
     * Maps each tag to its in-flight calls, across all instances. enqueuePost, cancelRequest and
     * removeCall all lock on the map itself before touching it.
     */
    private static final HashMap<String, List<Call>> requestCalls = new HashMap<>();
    public int maxRetry = 10;
    /**
     * Bounds of the eight-digit nonce that generateCode produces.
     */
    private static int min = 10000000;
    private static int max = 99999999;
    /**
     * Tag that enqueuePost uses when it is given no callback.
     */
    private String mRequestId = "0";

    public CcApiClient(final Context context) {
        this.mContext = context;
        // Timeouts are 10 s to connect, 5 s per write and 15 s per read. The read limit also
        // applies while ResponseCallback reads the body.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = null;
                        // Every branch rethrows the caught exception unchanged, so an I/O failure
                        // still ends in the enqueued callback's onFailure.
                        try {
                            response = chain.proceed(request);
                        } catch (Exception e) {
                            if (NetworkUtils.isConnected(mContext)) {
                                if (ImageUrls2.debugMode) {
                                    throw e;
                                } else {
                                    throw e;
                                }
                            } else {
                                throw e;
                            }
                        }
                        return response;
                    }
                }).build();

    }

    public static void setAccessToken(String accessToken) {
        CcApiClient.accessToken = accessToken;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Cancels every recorded call under tag and drops the entry; an unknown tag does nothing. The
     * cancelled calls still reach ResponseCallback, which sees isCanceled and returns without
     * notifying the listener.
     */
    public void cancelRequest(String tag) {
        synchronized (requestCalls) {
            if (requestCalls.containsKey(tag)) {
                List<Call> calls = requestCalls.get(tag);
                for (int i = 0; i < calls.size(); i++) {
                    calls.get(i).cancel();
                }
                calls.clear();
                requestCalls.remove(tag);
            }
        }
    }

    /**
     * Called from both ResponseCallback paths, whether or not the call was cancelled. The tag's
     * entry is removed once its list is empty, so finished tags do not linger in the map.
     */
    private static void removeCall(String tag, Call call) {
        synchronized (requestCalls) {
            List<Call> calls = requestCalls.get(tag);
            if (calls != null) {
                calls.remove(call);
                if (calls.isEmpty()) {
                    requestCalls.remove(tag);
                }
            }
        }
    }

    /**
     * When offline, the listener gets code 1 at once on the caller's thread, without
     * runOnUIThread, and nothing is sent. Otherwise path is appended directly to baseUrl(), so it
     * must begin with the slash that separates it from the host.
     */
    protected void postToApi(final String path, Map<String, String> params, final ResponseCallback callback) {
        if (!NetworkUtils.isConnected(mContext)) {
            if (callback != null && callback.listener != null)
                callback.listener.onResponse(new CcApiResult(1, "网络连接失败"));
            return;
        }
        enqueuePost(baseUrl() + path, params, callback);
    }

    /**
     * Same offline check as postToApi, but url is used exactly as given.
     */
    protected void postToUrl(final String url, Map<String, String> params, final ResponseCallback callback) {
        if (!NetworkUtils.isConnected(mContext)) {
            if (callback != null && callback.listener != null)
                callback.listener.onResponse(new CcApiResult(1, "网络连接失败"));
            return;
        }
        enqueuePost(url, params, callback);
    }

    /**
     * Receives the raw body when it starts with "{", plus the callback's tag as key and its
     * listener. It runs on the thread that delivers the OkHttp callback, so the subclass decides
     * how results reach the UI thread.
     */
    protected abstract void requestData(final String data, final String key, OnCcListener listener);

    /**
     * Builds a URL-encoded form POST. If params is present, the caller's own map gains fromType,
     * deviceParam, timestamp, nonce and, when set, accessToken, overwriting any earlier values
     * under those keys. A null map sends an empty body without these fields.
     */
    protected void enqueuePost(final String url, Map<String, String> params, final ResponseCallback callback) {
        final Request.Builder builder = new Request.Builder().url(url);
        builder.addHeader("version", "" + AndroidUtilities.getAppVersionCode(mContext));// 给请求添加头信息

        LogUtils.d("CcApiClient", "手机型号：yibo/" + AndroidUtilities.getAppVersion(mContext) + "(android:" + Build.MODEL + ")" + Build.VERSION.RELEASE);

        final FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (params != null) {
            //  组装参数
            params.put("fromType", "android");
            params.put("deviceParam", Build.MODEL + "_" + Build.VERSION.RELEASE);
            params.put("timestamp", System.currentTimeMillis() + "");
            params.put("nonce", generateCode() + "");
            if (!TextUtils.isEmpty(accessToken)) {
                params.put("accessToken", accessToken);
            }

            for (Map.Entry<String, String> entry : params.entrySet())
                bodyBuilder.add(entry.getKey(), entry.getValue());
        }
        builder.post(bodyBuilder.build());

        // 日志中不输出 accessToken 的值
        Map<String, String> loggedParams = null;
        // Logging works on a copy, so masking the token does not change the body that was already
        // built.
        if (params != null) {
            loggedParams = new HashMap<>(params);
            if (loggedParams.containsKey("accessToken")) {
                loggedParams.put("accessToken", "***");
            }
        }

        LogUtils.d("CcApiClient", "Request API:" + url);
        LogUtils.d("CcApiClient", "Request params:" + loggedParams);
        /**
         * 打印完整的http请求
         */
        if (loggedParams != null) {
            StringBuilder all = new StringBuilder();
            // Rebuilt only for the log, since the request itself carries a form body; the logged
            // string ends with a trailing "&".
            all.append(url + "?");
            Set<String> keySet = loggedParams.keySet();
            for (String key : keySet) {
                all.append(key + "=" + loggedParams.get(key) + "&");
            }
            LogUtils.d("CcApiClient", "Request All:" + all.toString());

        }

        Call call = client.newCall(builder.build());
        // Without a callback, the call is grouped under mRequestId.
        String tag = callback != null ? callback.mTag : mRequestId;
        // The call is recorded before enqueue. A response that arrived quickly could otherwise run
        // removeCall before the add and leave a stale entry behind.
        synchronized (requestCalls) {
            if (!requestCalls.containsKey(tag)) {
                requestCalls.put(tag, new ArrayList<Call>());
            }
            requestCalls.get(tag).add(call);
        }
        call.enqueue(callback);

    }

    /**
     * Creates a new Random on each call. nextInt(max) gives 0 to 99999998, the modulo by 90000000
     * folds that into 0 to 89999999, and adding min yields 10000000 to 99999999, so the nonce
     * always has eight digits.
     */
    public static synchronized int generateCode() {
        Random rand = new Random();
        return rand.nextInt(max) % (max - min + 1) + min;
    }

    /*
     * 上传多个文件
     * */
    public void upLoad(final String accountTel, List<String> paths, String savePath, final ResponseCallback callback) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Each path becomes a part named file0, file1 and so on, with the file's own name as
        // filename. An empty list makes build() throw, because a multipart body needs at least one
        // part.
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            File file = new File(path);
            builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
        }
        // The token is sent in both the accessToken header and the query string, and savePath and
        // accountTel are concatenated into the URL without encoding.
        MultipartBody body = builder.build();
        //请求 访问服务器
        Request request = new Request.Builder()
                .addHeader("accessToken", accessToken)
                .url(baseUrl() + "/basic/uploadFile.action?accessToken=" + accessToken + "&fromType=android&savePath=" + savePath + "&accountTel=" + accountTel)
                .post(body)
                .build();

        if (!requestCalls.containsKey(mRequestId)) {
            requestCalls.put(mRequestId, new ArrayList<Call>());
        }
        client.newCall(request).enqueue(callback);
    }

    //   上传单个文件
    public void upLoad(String accountTel, String path, String savePath, final ResponseCallback callback) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // Same request as the multi-file upLoad, but with a single part named "file".
        File file = new File(path);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));

        MultipartBody body = builder.build();
        //请求 访问服务器
        Request request = new Request.Builder()
                .addHeader("accessToken", accessToken)
                .url(baseUrl() + "/basic/uploadFile.action?accessToken=" + accessToken + "&fromType=android&savePath=" + savePath + "&accountTel=" + accountTel)
                .post(body)
                .build();

        if (!requestCalls.containsKey(mRequestId)) {
            requestCalls.put(mRequestId, new ArrayList<Call>());
        }
        client.newCall(request).enqueue(callback);


    }

    //    带进度的视频上传
    public void upLoadVideo(String accountTel, String path, String savePath, final ResponseCallback callback, UploadProgressListener uploadProgressListener) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("multipart/form-data");
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = new File(path);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));

        // The finished multipart body is wrapped together with uploadProgressListener in
        // ProgressRequestBody; otherwise the request matches the single-file upload.
        ProgressRequestBody body = new ProgressRequestBody(builder.build(), uploadProgressListener);
        //请求 访问服务器
        Request request = new Request.Builder()
                .addHeader("accessToken", accessToken)
                .url(baseUrl() + "/basic/uploadFile.action?accessToken=" + accessToken + "&fromType=android&savePath=" + savePath + "&accountTel=" + accountTel)
                .post(body)
                .build();

        if (!requestCalls.containsKey(mRequestId)) {
            requestCalls.put(mRequestId, new ArrayList<Call>());
        }
        client.newCall(request).enqueue(callback);


    }


    /**
     * Callback for enqueued requests. mTag must match the tag the call was recorded under so that
     * removeCall finds it, and every listener result except the requestData path is posted through
     * AndroidUtilities.runOnUIThread.
     */
    protected class ResponseCallback implements Callback {
        public final String mTag;
        public final OnCcListener listener;

        public ResponseCallback(OnCcListener l, String tag) {
            mTag = tag;
            listener = l;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            // The call is removed before the cancellation check, so cancelled calls also leave the
            // map.
            removeCall(mTag, call);
            if (call.isCanceled()) {
                return;
            }
            if (NetworkUtils.isConnected(mContext)) {
                String url = call.request().url().toString();
                // Only the part before "?" is logged, which keeps query parameters out of the
                // error log.
                String[] array = url.split("[?]");

                if (e instanceof SocketTimeoutException) {
                    // 超时不上报
                } else if (e instanceof UnknownHostException) {
                    // 无法解析主机不上报
                } else {
                    LogUtils.e("CcApiClient", new Throwable("Exception " + array[0], e));
                }
            }
            // Every failure, including timeouts and unknown hosts, reaches the listener as code 1.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onResponse(new CcApiResult(1, "网络连接失败"));
                }
            });

        }

        @Override
        public void onResponse(Call call, final Response response) {
            removeCall(mTag, call);
            if (call.isCanceled()) {
                return;
            }
            String url = call.request().url().toString();
            if (response == null || !response.isSuccessful()) {
                // 401 and 403 pass through unchanged, other codes below 500 become 1, and 500 or
                // above become 500. For example, 404 gives 1, 403 gives 403 and 502 gives 500.
                int code = response == null ? 1 : response.code();
                if (code < 500) {
                    if (code == 401 || code == 403) {
                        // handle request unauthenticated
                        // handle request forbidden
                    } else {
                        code = 1;
                    }
                } else {
                    code = 500;
                }
                // The listener receives the response's HTTP reason phrase as its message.
                final String msg = response == null ? "网络连接失败" : response.message();

                // handle request errors depending on status code
                if (code > 1)
                    LogUtils.e("CcApiClient", new IOException("Unexpected code " + response));
                LogUtils.d("CcApiClient", "Error Response Status code:" + String.valueOf(code) + ", Error message:" + msg);
                final int resultCode = code;
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onResponse(new CcApiResult(resultCode, msg));
                    }
                });
                return;
            }

            // handle request success
            final ResponseBody responseBody = response.body();
            String responseString;
            try {
                // Reading the body can still time out under the 15 s read limit. That and any
                // other read error give the listener code 1.
                responseString = responseBody.string();
            } catch (SocketTimeoutException e) {
                LogUtils.d("CcApiClient", "read-timeout:" + url);

                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onResponse(new CcApiResult(1, "网络连接失败"));
                    }
                });
                return;
            } catch (Exception e) {
                LogUtils.d("CcApiClient", "Exception:" + url);
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onResponse(new CcApiResult(1, "网络连接失败"));
                    }
                });
                return;
            }

            LogUtils.d("CcApiClient", url + ": " + responseString);
            // A body that does not start with "{", such as an HTML error page or a JSON array, is
            // treated as a failed connection and reported with code 1.
            if (!responseString.startsWith("{")) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onResponse(new CcApiResult(1, "网络连接失败"));
                    }
                });
                return;
            }

            requestData(responseString, mTag, listener);// 交给子类解析
        }
    }

    /**
     * Result callback for API calls; ResponseCallback delivers its failures through it on the UI
     * thread.
     */
    public interface OnCcListener<T> {
        void onResponse(CcApiResult<T> response);
    }



    // The system property app.server (e.g. http://127.0.0.1:8080) replaces the server address;
    // it is read for each request.
    private String baseUrl() {
        return System.getProperty("app.server", "http://api.app-server.example");
    }
}
