/*
 * One user message: number, title, description, image and link URLs, and creation time, plus
 * viewStatus and status. Only those two have setters, so they can be changed after the object is
 * filled while the rest stay as received.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * UserMsgList as the server sends it; Gson fills the fields by name.
 */
public class UserMsgList implements Serializable {
    /**
     * viewStatus is text and status is an int, and setting one leaves the other unchanged.
     */
    private String viewStatus;
    private int status;
    private int msgNo;
    private String linkUrl;
    private String imgUrl;
    private String msgTitle;
    private String createTime;
    private String msgDescribe;

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMsgNo() {
        return msgNo;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgDescribe() {
        return msgDescribe;
    }
}
