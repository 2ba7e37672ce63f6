package com.pridavan.dyzx.update;

import com.pridavan.dyzx.notifcation.NotificationUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import org.litepal.R;

/**
 * Posts the "started" notification at 0 percent. For ignorable updates it then opens the progress
 * dialog that has a retry button; for other updates it tells the user the download runs in the
 * background.
 */
class DownloadStartTask implements Runnable {
    final DownloadListener2 listener;
    DownloadStartTask(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String name = listener.proxy.getContext().getResources().getString(R.string.app_name);
        NotificationUtils.showProgressNotification(listener.prompter.context, "正在下载" + name, "开始下载", 244, "ybedu_dyzx_4.0_down_notiftion_id", 0, 100, 0);
        if (listener.entity.isIgnorable()) {
            if (listener.prompter.progressDialog == null) {
                // Stamping the click time when the dialog is created means a retry tap within 5 s
                // of the start is refused by retryDownload.
                listener.prompter.lastClickTime = System.currentTimeMillis();
                listener.prompter.showRetryDialog("飞速升级中...", "耐心等待，很快就完成哦~", 0);
            }
        } else {
            ToastHelper.showTipToast("应用正在后台下载");
        }
    }
}
