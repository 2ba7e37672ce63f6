/*
 * Holds three read-only token strings. Without setters they stay null unless deserialization fills
 * them, and BaseBean's code and msg sit beside them.
 */
package com.pridavan.dyzx.bean;

import java.io.Serializable;

/**
 * WeChat's token reply (access token, refresh token, openid); code and msg from BaseBean carry a
 * failure.
 */
public class WXLoginResponse extends BaseBean implements Serializable {
    private String access_token;
    private String refresh_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getOpenid() {
        return openid;
    }
}
