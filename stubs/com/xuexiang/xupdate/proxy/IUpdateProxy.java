// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

/** What a prompter may do with the update it shows. */
public interface IUpdateProxy {
    Context getContext();

    void startDownload(@NonNull UpdateEntity updateEntity, OnFileDownloadListener downloadListener);

    void cancelDownload();
}
