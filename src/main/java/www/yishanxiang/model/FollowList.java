/*
 * One followed user's name, avatar, tag and number; name and avatar can be replaced through
 * setters, while the tag and number are only read.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * FollowList as the server sends it; Gson fills the fields by name.
 */
public class FollowList implements Serializable {
    private String userName;
    private String userImg;
    private String tagName;
    /**
     * An int, so a JSON number past 2147483647 or a non-numeric string makes Gson throw instead of
     * filling it.
     */
    private int userNo;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getTagName() {
        return tagName;
    }

    public int getUserNo() {
        return userNo;
    }
}
