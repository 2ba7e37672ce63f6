// Stand-in for XUpdate (com.xuexiang.xupdate, not served by Maven Central; the project holds its two
// default listeners in listener/impl): only the members this app and those listeners call.
package com.xuexiang.xupdate.listener;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.DownloadEntity;

import java.io.File;

public interface OnInstallListener {
    /** Installs the downloaded apk; returns whether the install was started. */
    boolean onInstallApk(@NonNull Context context, @NonNull File apkFile, @NonNull DownloadEntity downloadEntity);

    /** Called after onInstallApk started the install. */
    void onInstallApkSuccess();
}
