// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    /** progress from 0 to 1. */
    void onProgress(float progress, long total);

    /** Returns whether the downloaded apk should now be installed. */
    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
