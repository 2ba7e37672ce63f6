/*
 * Read-only record of one partner entry: the inviter's number, the user's name, phone and image,
 * and the creation date. All are text, and each is null when the data lacks it.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * PartnerList as the server sends it; Gson fills the fields by name.
 */
public class PartnerList implements Serializable {
    private String inviterUserNo;
    private String userName;
    private String createDate;
    private String userTel;
    private String userImg;

    public String getInviterUserNo() {
        return inviterUserNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUserTel() {
        return userTel;
    }

    public String getUserImg() {
        return userImg;
    }
}
