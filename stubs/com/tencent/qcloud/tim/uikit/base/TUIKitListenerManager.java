// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): keeps the chat listeners the app
// registers.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {

    private static final TUIKitListenerManager instance = new TUIKitListenerManager();

    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return instance;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        if (listener != null && !chatListeners.contains(listener)) {
            chatListeners.add(listener);
        }
    }

    public List<TUIChatControllerListener> getChatListeners() {
        return new ArrayList<>(chatListeners);
    }
}
