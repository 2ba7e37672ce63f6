// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the chat screen: title bar, message
// list and input bar. The IM SDK is not logged in here, so no history loads and every sent
// message is listed as failed.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatManager = new ChatManagerKit(messageLayout);
    }

    /** Back on the title bar closes the screen; the send button sends the typed text. */
    public void initDefault() {
        titleBar.setLeftIcon(android.R.drawable.ic_menu_revert);
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        inputLayout.setMessageHandler(text -> sendMessage(MessageInfoUtil.buildTextMessage(text), false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo != null && chatInfo.getChatName() != null) {
            titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    /** Lists the message; with no IM login it cannot go out, so it is marked as failed. */
    public void sendMessage(MessageInfo messageInfo, boolean retry) {
        if (messageInfo == null) {
            return;
        }
        messageInfo.setSelf(true);
        messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
        if (retry && messageLayout.getMessages().contains(messageInfo)) {
            messageLayout.getAdapter().notifyDataSetChanged();
        } else {
            messageLayout.addMessage(messageInfo);
        }
        scrollToEnd();
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    /** No voice message plays here, so there is nothing to stop. */
    public void releaseSound() {
    }
}
