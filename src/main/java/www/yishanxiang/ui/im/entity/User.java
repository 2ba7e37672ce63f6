/*
 * A plain Serializable bean with getters and setters for a sender's IM user id, nickname and
 * avatar address. All three fields start as null.
 */
package www.yishanxiang.ui.im.entity;

import java.io.Serializable;

/**
 * The sender of a chat message: IM user id, nickname and avatar address.
 */
public class User implements Serializable {

    /**
     * Spelled userid in lower case, so the accessors are getUserid and setUserid, unlike
     * ImManager's getUserId.
     */
    private String userid;
    private String nickName;
    private String avatar;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
