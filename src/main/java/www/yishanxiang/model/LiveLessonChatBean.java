/*
 * One chat line in a live lesson: the sender and their roles, the text and send time, and gift
 * details when the message is a gift.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveLessonChatBean as the server sends it; Gson fills the fields by name.
 */
public class LiveLessonChatBean implements Serializable {
    private String userNo;
    /**
     * Gson matches JSON keys to these field names, not to the getter names: the key is
     * liveManager, not isLiveManager, and msgIsGift, not isMsgIsGift.
     */
    private boolean liveManager;
    private boolean forbiddened;
    private String userName;
    private boolean ownMsg;
    private String msgContent;
    private String msgSendTime;
    private boolean msgIsGift;
    private String giftImg;
    /**
     * An int that stays 0 when the key is absent, which looks the same as a gift count of zero.
     */
    private int giftNum;
    private String userImg;
    private boolean sysUser;

    public String getUserNo() {
        return userNo;
    }

    public boolean isLiveManager() {
        return liveManager;
    }

    public boolean isForbiddened() {
        return forbiddened;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isOwnMsg() {
        return ownMsg;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgSendTime() {
        return msgSendTime;
    }

    public boolean isMsgIsGift() {
        return msgIsGift;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getUserImg() {
        return userImg;
    }

    public boolean isSysUser() {
        return sysUser;
    }
}
