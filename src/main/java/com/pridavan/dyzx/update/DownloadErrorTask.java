/*
 * Closes the progress dialog after a failed download, passing the entity's isIgnorable flag, which
 * sets the application's updateRequired flag when true.
 */
package com.pridavan.dyzx.update;

class DownloadErrorTask implements Runnable {
    final DownloadListener2 listener;

    DownloadErrorTask(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.prompter.dismissDialog(listener.entity.isIgnorable());
    }
}
