// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a conversation.
// Only the device's own store answers here, and it holds no messages; the server is not reached.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Messages from the server: not reachable, so an error. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (callback != null) {
            callback.onError(TIMManager.ERR_SDK_NOT_LOGGED_IN, "IM SDK is not logged in");
        }
    }

    /** Messages kept on the device: none. */
    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        if (callback != null) {
            callback.onSuccess(new ArrayList<TIMMessage>());
        }
    }
}
