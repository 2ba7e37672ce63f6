/*
 * State of an offline application: a creation time as text, a remark and an int state code, all
 * only read.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * OfflineApplyState as the server sends it; Gson fills the fields by name.
 */
public class OfflineApplyState implements Serializable {
    private String createTime;
    private String remark;
    /**
     * Stays 0 when the JSON lacks the key, which is the same as a sent 0.
     */
    private int state;

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }
}
