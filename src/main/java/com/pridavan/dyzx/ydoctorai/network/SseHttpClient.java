/*
 * A single shared instance builds each request in this order: setContext, then initRequest, then
 * url, then one of the start methods, which posts the params map as JSON. setContext comes first
 * because initRequest reads the context for the version header. url must follow initRequest
 * because initRequest replaces the builder. The two stream fields are guarded by the instance
 * lock, and forget clears a field when its source ends; that is how a late failure of a cancelled
 * or replaced stream is recognised and dropped.
 */
package com.pridavan.dyzx.ydoctorai.network;

import android.content.Context;

import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.UuidUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * Posts a JSON body and reads the reply as a server-sent event stream, one data payload per
 * SseCallBack.onEvent. The chat stream and the course stream are held apart, so a course
 * recommendation can run while the chat stream is replaced; stopListening ends both, and a stream
 * ended that way reports no failure. Callbacks arrive on OkHttp's threads.
 */
public class SseHttpClient {
    /**
     * Set once by getInstance; volatile so the double-checked lock publishes a fully built client
     * to other threads.
     */
    private static volatile SseHttpClient instance;

    /**
     * One OkHttpClient serves both streams, so they share its interceptor, timeouts and connection
     * pool.
     */
    private final OkHttpClient client;
    /**
     * Read only by initRequest, for the version header, so setContext must run before it.
     */
    private Context context;
    /**
     * Replaced by each initRequest and filled in by url, and start builds from it; each request
     * needs a fresh initRequest to get new systemTime and nonce values.
     */
    private Request.Builder requestBuilder;
    /**
     * The running chat stream, or null when none is held; set by startDoPostListening and cleared
     * by forget or stopListening.
     */
    private EventSource eventSource;
    /**
     * The running course stream, kept apart from the chat stream so that replacing one never
     * cancels the other.
     */
    private EventSource courseEventSource;

    private SseHttpClient() {
        // A stream stays open while the answer is written, so reads get a long timeout. The
        // app.server setting reaches it as it reaches OkGo's client.
        client = new OkHttpClient.Builder()
                .addInterceptor(MyApplication.SERVER_REWRITE)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The unsynchronised first check is cheap once the client exists; the second check inside the
     * lock stops two racing first callers from building two clients.
     */
    public static SseHttpClient getInstance() {
        if (instance == null) {
            synchronized (SseHttpClient.class) {
                if (instance == null) {
                    instance = new SseHttpClient();
                }
            }
        }
        return instance;
    }

    public SseHttpClient setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Starts a new request with the headers of ApiRequest's JSON requests; systemTime and nonce are
     * taken anew each time.
     */
    public SseHttpClient initRequest() {
        // header replaces any earlier value of the same name; nextInt's bound is exclusive, so the
        // nonce lies in 0 to 99999998.
        requestBuilder = new Request.Builder()
                .header("uuid", UuidUtils.getDeviceUuid())
                .header("platform", "android")
                .header("content-type", "application/json")
                .header("Charset", "UTF-8")
                .header("systemTime", System.currentTimeMillis() + "")
                .header("nonce", new Random().nextInt(99999999) + "")
                .header("Authorization", "Bearer " + TrackingCodes.logTag)
                .header("version", DeviceParams.getVersionCode(context) + "")
                .header("phoneVersion", DeviceParams.getOsVersion())
                .header("phoneModel", DeviceParams.getModel())
                .header("Accept", "text/event-stream");
        return this;
    }

    /**
     * Must follow initRequest: it sets the URL on the current builder, and a later initRequest
     * would discard it.
     */
    public SseHttpClient url(String url) {
        requestBuilder.url(url);
        return this;
    }

    /**
     * Starts the chat stream; a chat stream still running is cancelled first.
     */
    public synchronized void startDoPostListening(Map<String, Object> params, SseCallBack callBack) {
        // Cancelling first keeps a single chat stream alive; once the field is reassigned, forget
        // returns false for the old source, so its cancellation failure stays silent.
        if (eventSource != null) {
            eventSource.cancel();
        }
        // forget locks the same instance, so a callback from the new source waits until this
        // assignment is done and then finds the source held.
        eventSource = start(params, callBack);
    }

    /**
     * Starts the course recommendation stream; a course stream still running is cancelled first.
     */
    public synchronized void startDoPostCourseListening(Map<String, Object> params, SseCallBack callBack) {
        // Same replacement rule as the chat stream, applied only to the course field.
        if (courseEventSource != null) {
            courseEventSource.cancel();
        }
        courseEventSource = start(params, callBack);
    }

    /**
     * Fields are nulled right after cancelling, so when the cancelled sources then report failure,
     * forget finds neither held and the failure is dropped.
     */
    public synchronized void stopListening() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
        if (courseEventSource != null) {
            courseEventSource.cancel();
            courseEventSource = null;
        }
    }

    private EventSource start(Map<String, Object> params, SseCallBack callBack) {
        // JSONObject's map constructor turns each entry into a field; the body is logged before it
        // is sent.
        String json = new JSONObject(params).toString();
        LogUtils.log("sse params==" + json);
        // The POST goes onto the shared builder, so it carries the headers and URL from the latest
        // initRequest and url calls.
        Request request = requestBuilder
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        // newEventSource starts the call at once and returns the source, which the caller stores
        // in its field.
        return EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                // Only the data is passed on, so events of different types look alike to the
                // callback.
                callBack.onEvent(data);
            }

            @Override
            public void onClosed(EventSource source) {
                // Unlike onFailure, onClosed is reported whether or not the source was still held;
                // forget's result is ignored here.
                forget(source);
                callBack.onClosed(source);
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                // A stream that stopListening cancelled is no longer held, and its failure is
                // not reported.
                if (!forget(source)) {
                    return;
                }
                // A null response means no HTTP reply at all, as with a connect error or timeout;
                // otherwise the server's status is passed, e.g. 500.
                int code = response != null ? response.code() : -1;
                // A non-success reply reaches here with t null, so it gets the fixed message
                // together with the status code from response.
                String msg = t != null && t.getMessage() != null ? t.getMessage() : "请求错误,请检查重试";
                callBack.onFailure(code, msg);
            }
        });
    }

    /**
     * Drops the source if it is still held; false when it was cancelled or replaced already.
     */
    private synchronized boolean forget(EventSource source) {
        // The comparison is by identity, so only the exact stored object matches and a replaced
        // stream's source never clears its successor.
        if (source == eventSource) {
            eventSource = null;
            return true;
        }
        if (source == courseEventSource) {
            courseEventSource = null;
            return true;
        }
        return false;
    }
}
