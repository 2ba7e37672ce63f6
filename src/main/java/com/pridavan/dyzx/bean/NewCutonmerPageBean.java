/*
 * Holds a response with code, msg and a list of entries, each made of picture, troubleChannel and
 * type strings. Only the entry getters replace null or empty with ""; getMsg and getData return
 * what was stored, null included.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import java.util.List;

public class NewCutonmerPageBean {
    private int code;
    private String msg;
    /**
     * The list is returned as the same reference and is null when absent, so callers need a null
     * check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String picture;
        private String troubleChannel;
        private String type;

        /**
         * Null and "" both come back as "", which lets callers pass the result straight to string
         * APIs.
         */
        public String getPicture() {
            return TextUtils.isEmpty(picture) ? "" : picture;
        }

        public String getTroubleChannel() {
            return TextUtils.isEmpty(troubleChannel) ? "" : troubleChannel;
        }

        public String getType() {
            return TextUtils.isEmpty(type) ? "" : type;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTroubleChannel(String troubleChannel) {
            this.troubleChannel = troubleChannel;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
