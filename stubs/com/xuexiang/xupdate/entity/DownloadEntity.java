// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.entity;

import java.io.File;

/** The file an update downloads. */
public class DownloadEntity {
    private final String downloadUrl;
    private final long size;

    public DownloadEntity(String downloadUrl, long size) {
        this.downloadUrl = downloadUrl;
        this.size = size;
    }

    /** Whether the downloaded file is there and not empty (no checksum is given to compare). */
    public boolean isApkFileValid(File apkFile) {
        return apkFile != null && apkFile.isFile() && apkFile.length() > 0;
    }

    @Override
    public String toString() {
        return "DownloadEntity{downloadUrl='" + downloadUrl + "', size=" + size + '}';
    }
}
