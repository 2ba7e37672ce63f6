/*
 * Installs a downloaded APK only after DownloadEntity accepts the file. Both failure paths report
 * code 5000 through _XUpdate.onUpdateError and return false; an IOException from the installer is
 * caught and reported the same way. Subclasses can override checkApkFile or installApkFile to
 * change either step.
 */
package com.xuexiang.xupdate.listener.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.listener.OnInstallListener;
import com.xuexiang.xupdate.utils.ApkInstallUtils;

import java.io.File;
import java.io.IOException;

/**
 * 默认的安装监听
 */
public class DefaultInstallListener implements OnInstallListener {

    @Override
    public boolean onInstallApk(@NonNull Context context, @NonNull File file, @NonNull DownloadEntity downloadEntity) {
        // A null DownloadEntity fails this check, so no install is tried without download info.
        if (checkApkFile(downloadEntity, file)) {
            return installApkFile(context, file);
        } else {
            _XUpdate.onUpdateError(5000, "Apk file verify failed, please check whether the MD5 value you set is correct！");
            return false;
        }
    }

    /**
     * 检查apk文件的合法性：下载信息不为空且校验通过
     *
     * @param downloadEntity 下载信息
     * @param apkFile        apk文件
     * @return 是否是合法的apk
     */
    protected boolean checkApkFile(DownloadEntity downloadEntity, @NonNull File apkFile) {
        return downloadEntity != null && downloadEntity.isApkFileValid(apkFile);
    }

    /**
     * 安装apk文件
     *
     * @param context 提供Context
     * @param apkFile 准备安装的apk文件
     * @return 是否安装成功
     */
    protected boolean installApkFile(Context context, File apkFile) {
        try {
            return ApkInstallUtils.install(context, apkFile);
        } catch (IOException e) {
            _XUpdate.onUpdateError(5000, "An error occurred while install apk:" + e.getMessage());
        }
        // Reached only after a caught IOException; otherwise the try returns install's own result.
        return false;
    }

    /**
     * Left empty, so nothing happens after a successful install unless a subclass adds it.
     */
    @Override
    public void onInstallApkSuccess() {

    }

}
