// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): one message of the chat list, kept
// in both the legacy and the V2 form of the IM SDK.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;

public class MessageInfo implements IBaseInfo {
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_AUDIO = 0x30;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private int msgType;
    private int status = MSG_STATUS_SENDING;
    private boolean self = true;
    private String fromUser = "";
    private Object extra;
    private String dataPath = "";
    private String voiceText;
    private TIMMessage timMessageLegacy;
    private V2TIMMessage timMessage;

    @Override
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    /**
     * Nothing in this stub sets fromUser, so it is always an empty string; TUIKit fills it with
     * the sender's ID.
     */
    public String getFromUser() {
        return fromUser;
    }

    /** The text of a text message, or what the app attached. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /** Local file of an image or voice message. */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public TIMMessage getTIMMessage() {
        return timMessageLegacy;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessageLegacy = timMessage;
    }

    /** The first element of the legacy message. */
    public TIMElem getElement() {
        return timMessageLegacy == null ? null : timMessageLegacy.getElement(0);
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
