/*
 * Holds the sender's id, avatar and either a nickname or a user number. The two constructors fill
 * different fields, and the public fields can also be changed directly.
 */
package www.yishanxiang.ui.live.entity;

/**
 * The sender of a live room message.
 */
public class TCSimpleUserInfo {

    public String userid;
    public String nickname;
    public String avatar;
    /** The sender's user number, carried by the forbid command. */
    public int userNo;

    /**
     * Leaves userNo at 0.
     */
    public TCSimpleUserInfo(String userId, String nickname, String avatar) {
        this.userid = userId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    /**
     * Leaves nickname null, so getNickname returns null for senders built this way.
     */
    public TCSimpleUserInfo(String userId, int userNo, String avatar) {
        this.userid = userId;
        this.userNo = userNo;
        this.avatar = avatar;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
