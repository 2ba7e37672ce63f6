/*
 * SseHttpClient forwards only each event's data, not its id or type, and hands onClosed the
 * finished EventSource itself.
 */
package com.pridavan.dyzx.ydoctorai.network;

import okhttp3.sse.EventSource;

/**
 * Events of one SseHttpClient stream: each data payload, the close of the stream, and a failure
 * with its HTTP code (or -1 when no response came) and message.
 */
public interface SseCallBack {
    void onEvent(String data);
    void onClosed(EventSource eventSource);
    void onFailure(int code, String msg);
}
