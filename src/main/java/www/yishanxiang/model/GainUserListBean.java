/*
 * Carries only a user image string, which is null when the server's JSON leaves it out.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * GainUserListBean as the server sends it; Gson fills the fields by name.
 */
public class GainUserListBean implements Serializable {
    private String userImg;

    public String getUserImg() {
        return userImg;
    }
}
