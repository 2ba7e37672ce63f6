/*
 * Receives the XUpdate download events for one update and wraps each one in a task posted through
 * AndroidUtilities.post, instead of doing the work inside the callback. The prompter, proxy and
 * entity held here are what every task reads: the prompter for its dialog state and context, the
 * proxy for a context, and the entity for its ignorable flag.
 */
package com.pridavan.dyzx.update;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;

import java.io.File;

class DownloadListener2 implements OnFileDownloadListener {
    final UpdatePrompter prompter;
    final IUpdateProxy proxy;
    final UpdateEntity entity;
    DownloadListener2(UpdatePrompter prompter, IUpdateProxy proxy, UpdateEntity entity) {
        this.prompter = prompter;
        this.proxy = proxy;
        this.entity = entity;
    }

    @Override
    public void onProgress(float progress, long total) {
        Logger2.error("XUpdate", "onProgress***********" + progress + ";" + total);
        AndroidUtilities.post(new DownloadProgressTask(this, progress));
    }

    @Override
    public boolean onCompleted(File file) {
        Logger2.error("XUpdate", "onCompleted***********" + file.getPath());
        AndroidUtilities.post(new DownloadCompleteTask(this));
        // The completion task is only posted before this returns true; what happens to the
        // finished file afterwards is left to the update library.
        return true;
    }

    @Override
    public void onError(Throwable throwable) {
        Logger2.error("XUpdate", "onError***********" + throwable.toString());
        AndroidUtilities.post(new DownloadErrorTask(this));
    }

    @Override
    public void onStart() {
        Logger2.error("XUpdate", "onStart***********");
        AndroidUtilities.post(new DownloadStartTask(this));
    }
}
