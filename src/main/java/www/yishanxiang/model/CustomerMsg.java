/*
 * One chat message with its kind, sender side, body and creation time; every field is only read
 * after Gson fills it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CustomerMsg as the server sends it; Gson fills the fields by name.
 */
public class CustomerMsg implements Serializable {

    /** 1 text, 4 picture. */
    private int msgType;
    /** 1 sent by the user, otherwise by the service. */
    private int sendType;
    private String content;
    /** Milliseconds since the epoch. */
    private long createTime;

    public int getMsgType() {
        return msgType;
    }

    public int getSendType() {
        return sendType;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returned as a long because millisecond counts pass Integer.MAX_VALUE (2147483647) after
     * about 24.8 days, so an int could not hold them.
     */
    public long getCreateTime() {
        return createTime;
    }
}
