/*
 * Exposes four read-only identity strings with no setters. WXBindingResponse has fields with the
 * same names, so its setters take these values one by one.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * WeChat's user information reply: openid, unionid, nickname and portrait address.
 */
public class WXLoginInfoResponse extends BaseBean implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
