package com.xuexiang.xupdate.listener.a;

import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.c_2;
import com.xuexiang.xupdate.entity.DownloadEntity;
import com.xuexiang.xupdate.listener.OnInstallListener;

import java.io.File;
import java.io.IOException;

/**
 * 默认的安装监听
 */
public class a_2 implements OnInstallListener {

    @Override
    public boolean a(@NonNull Context context, @NonNull File file, @NonNull DownloadEntity downloadEntity) {
        if (c(downloadEntity, file)) {
            return d(context, file);
        } else {
            c_2.t(5000, "Apk file verify failed, please check whether the MD5 value you set is correct！");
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
    protected boolean c(DownloadEntity downloadEntity, @NonNull File apkFile) {
        return downloadEntity != null && downloadEntity.isApkFileValid(apkFile);
    }

    /**
     * 安装apk文件
     *
     * @param context 提供Context
     * @param apkFile 准备安装的apk文件
     * @return 是否安装成功
     */
    protected boolean d(Context context, File apkFile) {
        try {
            return com.xuexiang.xupdate.utils.a_2.d(context, apkFile);
        } catch (IOException e) {
            c_2.t(5000, "An error occurred while install apk:" + e.getMessage());
        }
        return false;
    }

    @Override
    public void b() {

    }

}
