/*
 * One live interaction message: the author's image, name and number, a creation time, two text
 * fields and a forbid flag, all only read.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LiveMessage as the server sends it; Gson fills the fields by name.
 */
public class LiveMessage implements Serializable {
    private String userImg;
    private String createTime;
    private String interContent;
    private String userName;
    private int userNo;
    /**
     * isForbid is an int flag, so the JSON must give a number; a JSON boolean here makes Gson
     * throw.
     */
    private int isForbid;
    /**
     * text and interContent are filled from separate JSON keys, and this class never copies one
     * into the other.
     */
    private String text;

    public String getUserImg() {
        return userImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInterContent() {
        return interContent;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserNo() {
        return userNo;
    }

    public int getIsForbid() {
        return isForbid;
    }

    public String getText() {
        return text;
    }
}
