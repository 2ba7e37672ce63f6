// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): only the members
// this app calls. No login is made, so the SDK stays logged out.
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMManager {
    /** The SDK's code for "not logged in". */
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    private static final TIMManager instance = new TIMManager();

    private final Map<String, TIMConversation> conversations = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }
}
