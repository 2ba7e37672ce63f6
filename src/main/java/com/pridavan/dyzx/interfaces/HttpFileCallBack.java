/*
 * File transfer callbacks that use OkGo's Progress: a start signal, upload progress and download
 * progress, the resulting File on success, and an Exception on error.
 */
package com.pridavan.dyzx.interfaces;

import com.lzy.okgo.model.Progress;

import java.io.File;

public interface HttpFileCallBack {
    void onStart();
    void uploadProgress(Progress progress);
    void downloadProgress(Progress progress);
    void onSuccessFile(File file);
    void onError(Exception e);
}
