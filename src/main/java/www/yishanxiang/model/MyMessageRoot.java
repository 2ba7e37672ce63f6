/*
 * Pairs a rows count with a list of UserMsgList entries. With no explicit serialVersionUID, the
 * serialized identity changes whenever members change.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

public class MyMessageRoot implements Serializable {
    private int rows;

    private List<UserMsgList> userMsgList;

    public void setUserMsgList(List<UserMsgList> userMsgList) {
        this.userMsgList = userMsgList;
    }

    public List<UserMsgList> getUserMsgList() {
        return userMsgList;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return rows;
    }

}
