/*
 * Cancels the download notification with id 244, the id every download task posts under, using the
 * context of the prompter reached through the completion task.
 */
package com.pridavan.dyzx.update;

import com.pridavan.dyzx.notifcation.NotificationUtils;

class DismissNotificationTask implements Runnable {
    final DownloadCompleteTask completeTask;
    DismissNotificationTask(DownloadCompleteTask completeTask) {
        this.completeTask = completeTask;
    }

    @Override
    public void run() {
        NotificationUtils.cancelNotification(completeTask.listener.prompter.context, 244);
    }
}
