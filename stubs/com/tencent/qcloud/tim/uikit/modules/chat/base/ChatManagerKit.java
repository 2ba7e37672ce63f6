// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the chat's message store. Only the
// messages of this device's list are held; the IM server is not reached, so revoking fails.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

public class ChatManagerKit {

    private final MessageLayout messageLayout;

    public ChatManagerKit(MessageLayout messageLayout) {
        this.messageLayout = messageLayout;
    }

    /** Removes the message from the list on this device. */
    public void deleteMessage(int position, MessageInfo messageInfo) {
        int index = messageLayout.getMessages().indexOf(messageInfo);
        messageLayout.removeMessage(index >= 0 ? index : position);
    }

    public void revokeMessage(int position, MessageInfo messageInfo) {
        ToastUtil.toastShortMessage("撤回失败：未连接聊天服务");
    }
}
