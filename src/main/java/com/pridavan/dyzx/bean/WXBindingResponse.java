/*
 * Combines the binding reply's data.flag with the four WeChat identity fields, which have setters.
 * Their names match WXLoginInfoResponse, so a caller can copy each getter into the matching
 * setter.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * The server's reply to binding a WeChat account (data.flag), with the WeChat identity that was
 * sent (openid, unionid, nickname, portrait) set on it by the caller.
 */
public class WXBindingResponse extends BaseBean implements Serializable {
    private DataBean data;
    /**
     * Top-level siblings of data, not nested inside it, and null until their setters run.
     */
    private String openid;
    private String unionid;
    private String nickname;
    /**
     * Stored as given; nothing here checks that it is an address.
     */
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as a string, the same type as IsPerfectBean's flag.
         */
        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
