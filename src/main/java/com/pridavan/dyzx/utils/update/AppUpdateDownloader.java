/*
 * Downloads an update APK with the system DownloadManager and opens the package installer when the
 * download finishes. startDownload first installs a file already present under the current
 * fileName in the public Downloads directory. Otherwise it checks that the download provider is
 * enabled, enqueues the request and registers a completion receiver. That receiver checks the
 * stored downloadId and calls installApk on success. setContext must come before startDownload or
 * installApk, because both read context.
 */
package com.pridavan.dyzx.utils.update;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.qcloud.tim.uikit.component.video.CameraInterface;
import com.pridavan.dyzx.interfaces.IUpdataAppListener;
import com.pridavan.dyzx.utils.ToastHelper;

import java.io.File;
import java.util.List;

/**
 * APP应用下载更新器
 */
public class AppUpdateDownloader {

    /**
     * The one shared instance, created lazily by getInstance.
     */
    private static volatile AppUpdateDownloader instance;
    private DownloadManager downloadManager;
    /**
     * Holds the id from the latest enqueue only; checkDownloadStatus queries by it.
     */
    private long downloadId;
    /**
     * installApk raises this on each run; a non-forced run proceeds only while it is below 2.
     */
    private int installAttempts = 1;
    /**
     * Set only when a download is enqueued, so the existing-file check uses the name from an
     * earlier call.
     */
    private String fileName;
    private String downloadDirectory = Environment.DIRECTORY_DOWNLOADS;
    private String downloadProviderPackage = "com.android.providers.downloads";
    private boolean forceInstall;
    private Context context;
    private IUpdataAppListener updateListener;

    /**
     * Fires for any completed download; checkDownloadStatus narrows the result to downloadId.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();
        }
    };

    public static synchronized AppUpdateDownloader getInstance() {
        if (instance == null) {
            synchronized (CameraInterface.class) {
                if (instance == null) {
                    instance = new AppUpdateDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 开启安装未知来源应用权限意图
     */
    public static Intent unknownSourcesIntent(Intent intent, Context context) {
        // With a null context the intent is returned untouched and no toast is shown.
        if (context == null) {
            return intent;
        }
        Uri uri = Uri.parse("package:" + context.getPackageName());
        // setData clears any MIME type, so the intent is changed in place from an install intent
        // into a settings intent.
        intent.setData(uri);
        // On O and later this opens the app's own unknown-sources page; earlier versions open the
        // general security settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        ToastHelper.showTipToast("请开启未知应用安装权限");
        return intent;
    }

    public void startDownload(String url, String folderName, boolean forceInstallFlag, int maxInstallAttempts) {
        forceInstall = forceInstallFlag;
        // A value of zero or less keeps the previous attempt count.
        if (maxInstallAttempts > 0) {
            installAttempts = maxInstallAttempts;
        }

        try {
            // 能取得已下载文件的Uri时直接安装
            File apkFile = null;
            if (!TextUtils.isEmpty(downloadDirectory)) {
                apkFile = new File(Environment.getExternalStoragePublicDirectory(downloadDirectory), fileName);
            }
            Uri fileUri = null;
            // The URI is built only to confirm the file is usable; installApk then rebuilds the
            // path itself.
            if (apkFile != null && apkFile.exists()) {
                fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".fileprovider", apkFile)
                        : Uri.fromFile(apkFile);
            }
            if (fileUri != null) {
                installApk();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int downloadEnabledState = context.getPackageManager().getApplicationEnabledSetting(downloadProviderPackage);
        // If the download provider is disabled in any way, a dialog is shown instead of
        // downloading.
        if (downloadEnabledState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || downloadEnabledState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadEnabledState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage("系统下载管理器被禁止，需手动打开")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Tries the provider's app-details page and falls back to the app list
                            // when no activity handles it.
                            try {
                                // 方法1：直接跳转到下载管理器详情
                                Intent aIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                aIntent.setData(Uri.parse("package:" + downloadProviderPackage));
                                context.startActivity(aIntent);
                            } catch (ActivityNotFoundException e) {
                                // 方法2：跳转到应用列表
                                Intent aIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                context.startActivity(aIntent);
                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        } else {
            // folderName becomes the file name inside the Downloads directory.
            this.fileName = folderName;
            DownloadManager.Request downloadRequest = new DownloadManager.Request(Uri.parse(url));
            downloadRequest.setAllowedOverRoaming(false);
            // The notification stays visible while downloading and after it completes.
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadRequest.setTitle("星辰课堂");
            downloadRequest.setDescription("正在下载中...");
            downloadRequest.setVisibleInDownloadsUi(true);
            downloadRequest.setDestinationInExternalPublicDir(downloadDirectory, fileName);

            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = downloadManager.enqueue(downloadRequest);
            // A receiver is registered every time a download is enqueued.
            context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            ToastHelper.showTipToast("正在后台下载中...");
        }
    }


    private void checkDownloadStatus() {
        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        downloadQuery.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(downloadQuery);
        // An empty cursor does nothing; running, pending and paused statuses are ignored.
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(statusIndex);
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    installApk();
                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastHelper.showTipToast("下载失败");
                    break;
            }
        }
        cursor.close();
    }

    public void installApk() {
        if (TextUtils.isEmpty(downloadDirectory)) {
            return;
        }
        if (context == null) {
            return;
        }
        // A non-forced run at a count of 2 or more only resets the count to 1. For example, a run
        // at 1 proceeds and leaves 2, the next run is skipped and resets to 1, and the one after
        // proceeds.
        if (installAttempts >= 2 && !forceInstall) {
            installAttempts = 1;
            return;
        }
        // Counted before the install starts, even if it later fails.
        installAttempts++;
        try {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File apkFile = new File(Environment.getExternalStoragePublicDirectory(downloadDirectory), fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // On N and later a FileProvider content URI with a read grant replaces the file
                // URI.
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
                installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    // A forced install without permission gives up and resets both flags instead
                    // of redirecting.
                    if (forceInstall) {
                        forceInstall = false;
                        installAttempts = 1;
                        return;
                    }
                    // installIntent is rewritten in place, so the startActivity below opens
                    // settings instead of the installer.
                    unknownSourcesIntent(installIntent, context);
                    if (updateListener != null) updateListener.unknownSources(true);
                }
            } else {
                installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(installIntent, 0);
            // Starts the activity only if one resolves; otherwise nothing happens.
            if (activities.size() > 0) {
                context.startActivity(installIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public AppUpdateDownloader setUpdateListener(IUpdataAppListener updataAppListener) {
        this.updateListener = updataAppListener;
        return this;
    }

    /**
     * Returns this instance so setters can be chained before startDownload.
     */
    public AppUpdateDownloader setContext(Context context) {
        this.context = context;
        return this;
    }
}
