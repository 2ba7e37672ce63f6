/*
 * Carries an app version record as a serializable bean with plain accessors and no validation;
 * version and versionStr are set separately, so nothing keeps the number and the text in step.
 */
package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

public class AppVersion implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form readable after compatible edits; changing
     * it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6229068532024973143L;

    private String fileSize;
    private String pathUrl;
    private String title;
    private String updateDesc;
    private int version;
    private String versionStr;
    /**
     * isForceUpdate and status are ints whose allowed values are not checked here; when unset,
     * both read 0.
     */
    private int isForceUpdate;
    private int status;

    public String getFileSize() {
        return fileSize;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setPathUrl(String pathUrl) {
        this.pathUrl = pathUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
