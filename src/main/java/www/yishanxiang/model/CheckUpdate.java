/*
 * Holds an int version and an update date kept as text.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CheckUpdate as the server sends it; Gson fills the fields by name.
 */
public class CheckUpdate implements Serializable {
    private String updateDate;
    /**
     * Defaults to 0 when absent.
     */
    private int version;

    public String getUpdateDate() {
        return updateDate;
    }

    public int getVersion() {
        return version;
    }
}
