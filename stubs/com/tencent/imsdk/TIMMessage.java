// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): a legacy message,
// built and read locally.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private final String msgId = UUID.randomUUID().toString();
    private String sender = "";
    private String senderNickname = "";
    /**
     * Nothing here ever changes this flag, so every message reads as sent by the user, while in
     * the SDK isSelf tells whether the logged-in user sent the message.
     */
    private boolean self = true;
    private long timestamp = System.currentTimeMillis() / 1000;
    private int customInt;
    private TIMMessageStatus status = TIMMessageStatus.Sending;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int index) {
        return index >= 0 && index < elements.size() ? elements.get(index) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean setSender(String sender) {
        this.sender = sender;
        return true;
    }

    public String getSenderNickname() {
        return senderNickname;
    }

    public boolean isSelf() {
        return self;
    }

    /** In seconds. */
    public long timestamp() {
        return timestamp;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        this.customInt = value;
    }

    public TIMMessageStatus status() {
        return status;
    }

    void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(msgId, false);
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && msgId.equals(locator.getMsgId());
    }
}
