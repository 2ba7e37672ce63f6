package www.yishanxiang.model;

import java.io.Serializable;

/**
 * CheckUpdate as the server sends it; Gson fills the fields by name.
 */
public class CheckUpdate implements Serializable {
    private String updateDate;
    private String version;

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVersion() {
        return version;
    }
}
