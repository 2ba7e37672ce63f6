// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): draws custom messages. TUIKit's
// older form passes no position, its newer form does; each implementer overrides the one it uses.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IOnCustomMessageDrawListener {
    default void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
    }

    default void onDraw(ICustomMessageViewGroup parent, MessageInfo info, int position) {
        onDraw(parent, info);
    }
}
