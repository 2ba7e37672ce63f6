/*
 * Result of a login: nickname, user number, account phone, access token and login type, each only
 * read after Gson fills it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * LoginResult as the server sends it; Gson fills the fields by name.
 */
public class LoginResult implements Serializable {
    private String nickName;
    private String userNo;
    private String accountTel;
    /**
     * Returned exactly as parsed; nothing here checks or refreshes it, and null means the key was
     * absent.
     */
    private String accessToken;
    private int loginType;

    public String getNickName() {
        return nickName;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getAccountTel() {
        return accountTel;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getLoginType() {
        return loginType;
    }
}
