/*
 * Tells the image-text detail page whether a check-in succeeded, along with a message to show.
 */
package com.pridavan.dyzx.event.student;

/**
 * Descrip  通知图文详情打卡是否成功
 */
public class CustEvaluPunchSuccEvent {

    /**
     * 是否打卡成功
     */
    public boolean isSucc;

    /**
     * 消息内容
     */
    public String message;


    /**
     * Both fields are public, so code can read or change them directly as well as through the
     * getters and setters.
     */
    public CustEvaluPunchSuccEvent(boolean isSucc, String message) {
        this.isSucc = isSucc;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSucc() {
        return isSucc;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSucc(boolean succ) {
        isSucc = succ;
    }

}
