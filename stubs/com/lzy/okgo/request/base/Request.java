// Stand-in for OkGo (com.lzy.okgo, not served by Maven Central): only the members this app calls,
// written over okhttp3. The common part of every request: address, tag, parameters, headers, and
// sending it with the result posted to the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Adds the given parameters; null adds nothing. */
    public R params(HttpParams params) {
        this.params.put(params);
        return self();
    }

    /** Adds the given headers; null adds nothing. */
    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return self();
    }

    /** Builds the OkHttp request; throws IllegalArgumentException for an address OkHttp can't use. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder newRequestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.tag(tag);
        return builder;
    }

    /**
     * Sends the request. A failure without a response is retried OkGo's retry count times; a 404 or
     * 5xx answer is an error; any other answer goes through callback.convertResponse on OkHttp's
     * thread. onSuccess or onError then runs on the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        // This stub never calls onStart or onFinish on the callback, while OkGo calls onStart
        // before the request is sent and onFinish after onSuccess or onError.
        okhttp3.Request request = generateRequest();
        okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here, and the clone is enqueued at once, whereas OkGo
                // retries only when the failure is a SocketTimeoutException.
                if (!call.isCanceled() && retries < okGo.getRetryCount()) {
                    retries++;
                    call.clone().enqueue(this);
                    return;
                }
                deliverError(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    response.close();
                    deliverError(callback, Response.<T>error(response,
                            new IOException("HTTP " + code + " " + response.message() + " for " + response.request().url())));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliverSuccess(callback, Response.success(body, response));
                } catch (Throwable t) {
                    deliverError(callback, Response.<T>error(response, t));
                }
            }
        });
    }

    private void deliverSuccess(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }

    private void deliverError(final AbsCallback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
            }
        });
    }
}
