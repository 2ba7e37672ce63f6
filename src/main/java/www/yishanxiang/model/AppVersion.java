/*
 * Describes one app release: a numeric version, its display text, a download path, a size, notes
 * and a force-update flag.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * AppVersion as the server sends it; Gson fills the fields by name.
 */
public class AppVersion implements Serializable {
    /**
     * version is an int, so releases can be compared as numbers, while versionStr is kept as text.
     */
    private int version;
    private String pathUrl;
    private int isForceUpdate;
    private String versionStr;
    private String updateDesc;
    private String fileSize;

    public int getVersion() {
        return version;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getFileSize() {
        return fileSize;
    }
}
