package com.pridavan.dyzx.bean;

/**
 * Read-only holder of an access token and openid, with no BaseBean envelope and no Serializable.
 */
public class WxLgnRefreshTokenDataBean {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
