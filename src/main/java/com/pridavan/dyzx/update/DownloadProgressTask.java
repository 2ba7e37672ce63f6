package com.pridavan.dyzx.update;

import com.pridavan.dyzx.notifcation.NotificationUtils;

import org.litepal.R;

/**
 * Shows one progress event in the notification and, for ignorable updates with a dialog open, in
 * the progress bar.
 */
class DownloadProgressTask implements Runnable {
    final float progress;
    final DownloadListener2 listener;

    DownloadProgressTask(DownloadListener2 listener, float progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public void run() {
        String name = listener.proxy.getContext().getResources().getString(R.string.app_name);
        // progress is a fraction, shown as a percent out of 100: for example, 0.347 becomes 35.
        NotificationUtils.showProgressNotification(listener.prompter.context, "正在下载" + name, "应用正在加速下载中", 244, "ybedu_dyzx_4.0_down_notiftion_id", Math.round(progress * 100), 100, 1);
        if (listener.entity.isIgnorable()) {
            if (listener.prompter.progressDialog != null) {
                listener.prompter.updateProgress(progress);
            }
        }
        // Stored even when no dialog is shown, so UpdatePrompter.retryDownload can tell whether
        // the download has moved since the last retry click.
        listener.prompter.currentProgress = progress;
    }
}
