/*
 * Marks the download notification as finished, schedules its removal and closes the progress
 * dialog once the file has been downloaded.
 */
package com.pridavan.dyzx.update;

import android.os.Handler;

import com.pridavan.dyzx.notifcation.NotificationUtils;

import org.litepal.R;

class DownloadCompleteTask implements Runnable {
    final DownloadListener2 listener;
    DownloadCompleteTask(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        String name = listener.prompter.context.getResources().getString(R.string.app_name);
        NotificationUtils.showProgressNotification(listener.prompter.context, "正在下载" + name, "下载完成,安装中", 244, "ybedu_dyzx_4.0_down_notiftion_id", 0, 100, 2);
        // Handler() binds to the looper of the calling thread. The 5 s delay keeps the
        // "installing" state visible before DismissNotificationTask removes the notification.
        new Handler().postDelayed(new DismissNotificationTask(this), 5000L);
        listener.prompter.dismissDialog(listener.entity.isIgnorable());
    }
}
