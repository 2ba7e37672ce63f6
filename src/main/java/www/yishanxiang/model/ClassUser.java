/*
 * A class member's number, nickname, image and viewUserType, all read-only after parsing.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * ClassUser as the server sends it; Gson fills the fields by name.
 */
public class ClassUser implements Serializable {
    private int userNo;
    private String userImg;
    /**
     * viewUserType is a string, not a number, so it must be compared as text.
     */
    private String viewUserType;
    private String nickName;

    public int getUserNo() {
        return userNo;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getViewUserType() {
        return viewUserType;
    }

    public String getNickName() {
        return nickName;
    }
}
