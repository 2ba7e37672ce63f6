/*
 * Builds and sends one HTTP call through OkGo. The caller gets an instance from with(context),
 * sets the target with setUrl, optionally adds params and a report tag with addParam, addParams
 * and setTag, and then calls exactly one send method. Each send method turns a Map into JSON and
 * picks one of two header sets. Some send methods encrypt the query or body when
 * MyApplication.firstLaunch is set and the URL is on a fixed list. Results go to
 * HttpStringCallBack: a network failure gives code -1, an HTTP failure gives the server code, and
 * a local exception gives 600. Most failure paths also call reportError, which forwards the tag,
 * the request JSON and the URL path to ErrorReporter.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.report.ErrorReporter;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * @Package com.pridavan.dyzx.utils
 * @Description: 请求工具类
 */
public class ApiRequest {

    /**
     * Headers used by get, getEncrypted, postRawBody, postEncrypted and uploadFile. They carry the
     * access token from CacheStore.
     */
    private HttpHeaders defaultHeaders;
    /**
     * Headers used by getJson, postJson and postEventStream. They add a JSON content-type and a
     * charset, and take their Authorization value from TrackingCodes.logTag instead of CacheStore.
     * The send methods also add an Accept header to this object, so it is changed for the rest of
     * the instance's life.
     */
    private HttpHeaders jsonHeaders;
    private Context context;
    private String url;
    private HttpParams params;
    /**
     * Report tag set by setTag and read by reportError. reportError clears it, so one tag covers
     * one report only.
     */
    private String moduleName;

    /**
     * Every header value, including systemTime and nonce, is computed once here. Sending twice
     * from the same instance repeats the same timestamp and nonce, so each call needs a fresh
     * with(context).
     */
    private ApiRequest(Context context) {
        // 设置请求的上下文参数
        this.context = context;
        defaultHeaders = new HttpHeaders();
        defaultHeaders.put("uuid", UuidUtils.getDeviceUuid());
        defaultHeaders.put("platform", "android");
        defaultHeaders.put("systemTime", System.currentTimeMillis() + "");
        // nextInt(99999999) yields 0 to 99999998, added as a decimal string.
        defaultHeaders.put("nonce", new Random().nextInt(99999999) + "");//随机生成
        defaultHeaders.put("Authorization", "Bearer " + CacheStore.getAccessToken());
        defaultHeaders.put("version", DeviceParams.getVersionCode(context) + "");
        defaultHeaders.put("phoneVersion", DeviceParams.getOsVersion());//手机系统版本
        defaultHeaders.put("phoneModel", DeviceParams.getModel());//手机机型

        jsonHeaders = new HttpHeaders();
        jsonHeaders.put("uuid", UuidUtils.getDeviceUuid());
        jsonHeaders.put("platform", "android");
        jsonHeaders.put("content-type", "application/json");
        jsonHeaders.put("Charset", "UTF-8");
        jsonHeaders.put("systemTime", System.currentTimeMillis() + "");
        jsonHeaders.put("nonce", new Random().nextInt(99999999) + "");//随机生成
        jsonHeaders.put("Authorization", "Bearer " + TrackingCodes.logTag);
        jsonHeaders.put("version", DeviceParams.getVersionCode(context) + "");
        jsonHeaders.put("phoneVersion", DeviceParams.getOsVersion());//手机系统版本
        jsonHeaders.put("phoneModel", DeviceParams.getModel());//手机机型
    }

    /**
     * Only one pair of header maps exists per instance; the constructor is private, so this
     * factory and with are the way to get one.
     */
    public static ApiRequest newInstance(Context mContext) {
        return new ApiRequest(mContext);
    }

    public static ApiRequest with(Context mContext) {
        return newInstance(mContext);
    }

    /**
     * If no tag was set, the fixed event code from TrackingCodes is used. Reads the url field, so
     * setUrl must have been called first.
     */
    private void reportError(String requestParams, Response<String> requestResponse, Exception exception) {
        if (moduleName == null || moduleName.isEmpty()) {
            moduleName = TrackingCodes.EventCodes.code100001;
        }
        String[] urls = url.split("/");
        String method = "";
        if (urls != null && urls.length > 0) {
            int length = urls.length;
            for (int i = 3; i < length; i++) {
                if (i == urls.length - 1) {
                    method = method + urls[i];
                } else {
                    method = method + urls[i] + "/";
                }
            }
        }
        //报告接口返回失败数据。
        ErrorReporter.getInstance().reportResponseError(moduleName, requestParams, requestResponse, exception, method);
        // Clearing the tag means a later report from the same instance falls back to the default
        // code unless setTag is called again.
        moduleName = null;
    }

    /**
     * The first part keeps the '?' itself. For "a/b?x=1" the result is ["a/b?", "x=1"].
     */
    public static String[] splitUrl(String url) {

        // 初始化拆分后的字符串数组
        String[] parts = {"", ""};
        // 如果传入的URL为空或者只包含空白字符，则返回两个空字符串
        if (url == null || url.trim().isEmpty()) {
            return parts;
        }
        // 找到问号的位置
        int index = url.indexOf("?");
        // With no '?', both parts stay empty and the URL is not returned in either slot. Callers
        // must check for '?' first, as getEncrypted does.
        if (index != -1) {
            // 获取问号及之前的内容
            parts[0] = url.substring(0, index + 1);
            // 获取问号后的内容
            parts[1] = url.substring(index + 1);
        }
        return parts;
    }

    /**
     * 取消请求
     */
    public void cancelRequest(@NonNull String tag) {
        // Cancels every request on OkGo's shared client that carries this tag. The send methods in
        // this class tag with context.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), tag);
    }

    /**
     * 发出GET请求
     */
    public void get(final HttpStringCallBack callback) {
        try {
            if (params != null) {
                LogUtils.log("doGet传递的-params==" + params.toString());
            }
            // Tagging with context groups all of this screen's requests under one tag. This method
            // sends only the query params; there is no body.
            GetRequest getRequest = (GetRequest) OkGo.get(url).tag(context);
            getRequest.params(params)
                    .headers(defaultHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // OkGo reports a code of -1 when no HTTP response came back, so that
                            // case gets the localized "cannot connect" message. Any real status
                            // code gets the generic retry text.
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            // The body reaches the caller only when CommonUtils.checkLogonLose
                            // returns true. context is cast to Activity here, so this path needs
                            // an Activity as the context.
                            if (CommonUtils.checkLogonLose(data, (Activity) context)) {
                                callback.onSuccess(data);
                            }
                        }
                    });
        } catch (Exception e) {
            // 600 is the code for a failure thrown while building or starting the request. Unlike
            // the other JSON methods, get does not report errors.
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
        }
    }


    /**
     * 发出GET请求
     */
    public void getJson(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        // Starts empty, so an exception thrown before the JSON is built reports an empty string.
        String jsonStr = "";
        try {
            LogUtils.log("params==" + jsonMap);
            JSONObject jsonObject = new JSONObject(jsonMap);
            // The JSON is only logged and used in error reports; the GET itself carries only
            // params as query fields.
            jsonStr = jsonObject.toString();
            // Accept is added to the shared jsonHeaders object and stays there for any later call
            // on this instance.
            jsonHeaders.put("Accept", "application/json");
            GetRequest postRequest = (GetRequest) OkGo.get(url).tag(context);
            postRequest.params(params)
                    .headers(jsonHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            reportError(jsonObject.toString(), response, null);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            if (CommonUtils.checkLogonLose(data, (Activity) context)) {
                                callback.onSuccess(data);
                            }
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            reportError(jsonStr, null, e);
        }
    }


    /**
     * 发出GET请求
     */
    public void getEncrypted(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        String jsonStr = "";
        try {
            LogUtils.log("params==" + jsonMap);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsonStr = jsonObject.toString();
            // Rewriting happens only on first launch, for listed URLs that already contain '?'.
            // The url field itself is replaced, so reportError later sees the encrypted form.
            if (MyApplication.firstLaunch && isEncryptedUrl(url)) {
                if (url.contains("?")) {
                    url += "&timestampRsaDecrypt=" + System.currentTimeMillis() + "&nonceRsaDecrypt=" + UuidUtils.generateRandomString();
                    String[] split = splitUrl(url);
                    // The query is re-prefixed with '&' before encryption. For "…/x?id=5" the
                    // result is "…/x?encryptData=" plus the URL-encoded ciphertext of
                    // "&id=5&timestampRsaDecrypt=…&nonceRsaDecrypt=…".
                    String paramStr = URLEncoder.encode(RsaUtils2.encrypt("&" + split[1]), "UTF-8");
                    // The query part becomes a single encryptData field. Everything before and
                    // including '?' is kept from the original URL.
                    url = split[0] + "encryptData=" + paramStr;
                }
            }
            // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            // Sends with defaultHeaders and params. The JSON map is used only for logging and
            // error reports.
            GetRequest postRequest = (GetRequest) OkGo.get(url).tag(context);
            postRequest.params(params)
                    .headers(defaultHeaders)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            // Reports the JSON built from jsonMap, not the rewritten URL's query.
                            reportError(jsonObject.toString(), response, null);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            if (CommonUtils.checkLogonLose(data, (Activity) context)) {
                                callback.onSuccess(data);
                            }
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            reportError(jsonStr, null, e);
        }
    }


    /**
     * 发出POST请求，请求数据结构直接是json;，Content-Type为application/json
     */
    public void postJson(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        String jsonStr = "";
        try {
            LogUtils.log("params==" + jsonMap);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsonStr = jsonObject.toString();
            // The RequestBody below is built from the plain jsonStr, so the body is sent as
            // unencrypted JSON.
            RsaUtils.encryptRsa(jsonStr);
            // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            jsonHeaders.put("Accept", "application/json");
            PostRequest<String> postRequest = OkGo.<String>post(url).tag(context);
            postRequest.params(params)
                    .headers(jsonHeaders)
                    .upRequestBody(requestBody)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            reportError(jsonObject.toString(), response, null);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            // Unlike get, getJson and getEncrypted, this method passes the body
                            // straight to the caller with no login check.
                            callback.onSuccess(data);
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            reportError(jsonStr, null, e);
        }
    }

    /**
     * 发出POST请求，请求数据结构直接是json;，Content-Type为application/json,流数据返回处理
     */
    public void postEventStream(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        String jsonStr = "";
        try {
            LogUtils.log("params==" + jsonMap);
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsonStr = jsonObject.toString();
            RsaUtils.encryptRsa(jsonStr);
            // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
            // Same as postJson except for this Accept value. The response still comes back through
            // StringCallback as a single body string.
            jsonHeaders.put("Accept", "text/event-stream");
            PostRequest<String> postRequest = OkGo.<String>post(url).tag(context);
            postRequest.params(params)
                    .headers(jsonHeaders)
                    .upRequestBody(requestBody)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            reportError(jsonObject.toString(), response, null);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            callback.onSuccess(data);
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            reportError(jsonStr, null, e);
        }
    }

    /**
     * 发出POST请求，请求数据结构直接是json;，Content-Type为application/json
     */
    public void postRawBody(String bodyStr, final HttpStringCallBack callback) {

        try {
            LogUtils.log("params==" + bodyStr);
            // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyStr);
            PostRequest<String> postRequest = OkGo.<String>post(url).tag(context);
            postRequest.params(params)
                    .headers(defaultHeaders)
                    .upRequestBody(requestBody)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            // postRawBody sends a report only when setTag was called. The other
                            // methods fall back to the default event code instead.
                            if (moduleName != null) {
                                reportError(bodyStr.toString(), response, null);
                            }

                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            callback.onSuccess(data);
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            if (moduleName != null) {
                reportError(bodyStr, null, e);
            }
        }
    }

    /**
     * 发出POST请求，加密数据传输
     */
    public void postEncrypted(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        String jsonStr = "";
        try {
            LogUtils.log("params==" + jsonMap);
            // The timestamp and nonce fields are written into the caller's map, so that map is
            // changed after the call returns.
            if (jsonMap != null && MyApplication.firstLaunch && isEncryptedUrl(url)) {
                jsonMap.put("timestampRsaDecrypt", System.currentTimeMillis() + "");
                jsonMap.put("nonceRsaDecrypt", UuidUtils.generateRandomString());
            }
            JSONObject jsonObject = new JSONObject(jsonMap);
            jsonStr = jsonObject.toString();
            PostRequest<String> postRequest = OkGo.<String>post(url).tag(context);
            RequestBody requestBody = null;
            // For the authentication URL, the RSA-encrypted JSON goes in the form param "param",
            // and requestBody stays null. In this branch the timestamp and nonce fields are never
            // added, because that URL is not on the isEncryptedUrl list.
            if (url.contains("app/setting/authentication")) {
                String encryptStr = RsaUtils.encryptRsa(jsonStr);
                if (params == null) {
                    params = new HttpParams();
                }
                params.put("param", encryptStr);
            } else {
                if (MyApplication.firstLaunch && isEncryptedUrl(url)) {
                    // On first launch, a listed URL gets a body holding RsaUtils2 ciphertext
                    // instead of JSON, though the declared media type stays JSON.
                    String encryptStr = RsaUtils2.encrypt(jsonStr);
                    // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encryptStr);
                } else {
                    // Every other URL, and every URL once firstLaunch is false, gets the plain
                    // JSON body.
                    requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
                }
            }
            postRequest.params(params)
                    .headers(defaultHeaders)
                    .upRequestBody(requestBody)
                    .execute(new StringCallback() {
                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            super.onCacheSuccess(response);
                            String data = response.body();
                            callback.onSuccess(data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (response.code() == -1) {
                                callback.onFailure(response.code(), context.getString(R.string.the_network_cannot_be_connected));
                            } else {
                                callback.onFailure(response.code(), "请求错误,请检查重试");
                            }
                            reportError(jsonObject.toString(), response, null);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String data = response.body();
                            callback.onSuccess(data);
                        }
                    });
        } catch (Exception e) {
            callback.onFailure(600, "请求错误,请检查重试");
            e.printStackTrace();
            reportError(jsonStr, null, e);
        }
    }

    /**
     * Same behaviour as postEncrypted, including its changes to jsonMap.
     */
    public void doPost(Map<String, Object> jsonMap, final HttpStringCallBack callback) {
        postEncrypted(jsonMap, callback);
    }

    /**
     * 发出上传文件的POST请求
     */
    public void uploadFile(Map<String, Object> jsonMap, File file, final HttpStringCallBack callback) {
        try {
            LogUtils.log("params==" + jsonMap);
            JSONObject jsonObject = new JSONObject(jsonMap);
            String jsonStr = jsonObject.toString();
            // The full local path becomes the part's filename. A null file throws here and reaches
            // the catch with code 600.
            String path = file.getPath();
            // 创建 RequestBody 对象，设置请求体的 MediaType 和请求体的内容
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // 创建 MultipartBody 对象，将其作为请求体
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", path, fileBody)
                    .build();
            // Built in one chain with isMultipart(true) so the multipart body above is sent along
            // with any params.
            PostRequest<String> postRequest = OkGo.<String>post(url)
                    .tag(context)
                    .params(params)
                    .isMultipart(true)
                    .headers(defaultHeaders)
                    .upRequestBody(requestBody);
            postRequest.execute(new StringCallback() {
                @Override
                public void onCacheSuccess(Response<String> response) {
                    super.onCacheSuccess(response);
                    String data = response.body();
                    callback.onSuccess(data);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    String body = response.body();
                    // Upload failures show a toast with the transport message and pass that same
                    // message, not a fixed string, to the callback. No error report is sent.
                    ToastHelper.showTipToast(response.message());
                    callback.onFailure(response.code(), response.message() + "");
                }

                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    callback.onSuccess(data);
                }
            });
        } catch (Exception e) {
            // The exception's own message is passed on. Appending "" turns a null message into the
            // text "null".
            callback.onFailure(600, e.getMessage() + "");
            e.printStackTrace();
        }
    }

    // 检查地址是否在列表中
    public boolean isEncryptedUrl(String url) {
        // Null or blank URLs are never treated as encrypted.
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        String[] paths = new String[]{"/app/family/getBoundStudentInfo", "/app/levelDeliver/selectStudyPlanListNew", "/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys",
                "/app/levelDeliver/selUnLckTskLt", "/app/student/getReferrerIsMineStudents", "/app/student/getStudentsAll", "/app/student/selSdhStdLt"};
        for (int i = 0; i < paths.length; i++) {
            // The match is a substring check, so a listed path matches anywhere in the URL,
            // including with a host in front or a query string after it.
            if (url.contains(paths[i])) {
                return true;
            }
        }
        return false;
    }


    public ApiRequest addParam(String key, String value) {
        if (params == null) {
            params = new HttpParams();
        }
        // An empty or null value is dropped silently, so the key is not sent at all, although
        // params is still created.
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    public ApiRequest addParams(Map<String, String> params1) {
        if (params == null) {
            params = new HttpParams();
        }
        // Every entry of the map is added, with no empty-value filter, unlike addParam.
        params.put(params1);
        return this;
    }


    public ApiRequest setTag(String action) {
        // Sets the report tag that reportError consumes on its next report.
        this.moduleName = action;
        return this;
    }

    public ApiRequest setUrl(String url) {
        // Must be called before any send method. reportError and isEncryptedUrl read this same
        // field.
        this.url = url;
        return this;
    }

}
