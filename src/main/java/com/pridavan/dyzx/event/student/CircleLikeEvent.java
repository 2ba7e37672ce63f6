/*
 * Reports a like or unlike on a circle item by its id, together with the id of the main reply and
 * an int type.
 */
package com.pridavan.dyzx.event.student;

import android.text.TextUtils;

/**
 * Descrip  圈子点赞事件
 */
public class CircleLikeEvent {

    /**
     * id
     */
    private String id;

    /**
     * 回复主id
     */
    private String subId;


    /**
     * 点赞取消点赞，1点赞，0取消点赞
     */
    private int type;


    /**
     * The parameter order puts type first, while the fields start with id.
     */
    public CircleLikeEvent(int type, String id, String subId) {
        this.id = id;
        this.type = type;
        this.subId = subId;
    }

    public String getId() {
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /**
     * Unlike getId, this returns subId exactly as stored, so it can be null.
     */
    public String getSubId() {
        return subId;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
