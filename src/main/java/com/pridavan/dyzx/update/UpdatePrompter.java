/*
 * Shows the update offer, starts or cancels the download from the user's choice, and lets the user
 * retry a stalled download. A click in the version dialog saves the choice, entity and proxy, then
 * calls handleChoice, which for choice 1 starts a download that reports to a new
 * DownloadListener2. The download tasks use the package-private fields directly: they open and
 * close progressDialog, push progress, record currentProgress and stamp lastClickTime. The context
 * must be an Activity, because the dialogs are built on a cast of it.
 */
package com.pridavan.dyzx.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.lzy.ninegrid.utils.FileUtil;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.DownLoadProgressView;

import www.yishanxiang.R;

/**
 * 自定义更新提示器
 */
public class UpdatePrompter implements IUpdatePrompter {
    /**
     * Stays -1 until the first dialog click; it is kept so that a retry replays the same choice.
     */
    private int selectedButton = -1;
    private UpdateEntity updateEntity = null;
    private IUpdateProxy updateProxy = null;
    Dialog progressDialog = null;
    long lastClickTime = 0;
    private float lastProgress = 0;
    float currentProgress = 0;
    Context context;

    public UpdatePrompter(Context context) {
        this.context = context;
    }

    @Override
    public void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity) {
        showUpdateDialog(updateEntity, updateProxy);
    }

    /**
     * The download tasks pass the entity's isIgnorable flag as required. When it is true, the
     * application-wide updateRequired flag is set even if no dialog is open.
     */
    final void dismissDialog(boolean required) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (required) {
            MyApplication.getInstance().updateRequired = true;
        }
    }

    final void showRetryDialog(String title, String content, float progress) {
        progressDialog = DialogUtils.showDownloadProgressDialog(((Activity) context), title, content,  "重试",Math.round(progress * 100), new DialogClickListener() {
            @Override
            public void click(int type, Dialog dialog) {
                if (FileUtil.isFastClick()) {
                    return;
                }
                retryDownload();
            }
        });
    }

    private void retryDownload() {
        long now = System.currentTimeMillis();
        // A click with no recorded time gives a delay of 0 and is refused. Example: the dialog
        // opens at t=0 with progress 0.40, and a click at t=8000 ms with progress still 0.40 gives
        // delay 8000 and delta 0, so the retry runs; at progress 0.45 it would be refused. A delay
        // of exactly 5000 ms passes both clauses.
        long delay = lastClickTime != 0 ? (now - lastClickTime) : 0;
        float progressDelta = currentProgress - lastProgress;
        // The time and progress are recorded before the check, so a refused click also starts a
        // new 5 s window.
        lastClickTime = now;
        lastProgress = currentProgress;
        if (delay < 5 * 1000 || (delay > 5 * 1000 && progressDelta > 0)) {
            ToastHelper.showTipToast("正在全力下载中，请稍等！");
            return;
        }
        Activity host = (Activity) context;
        if (host == null) {
            return;
        }
        if (updateProxy != null) {
            updateProxy.cancelDownload();
        }
        // Resets the bar to 0 after cancelling the running download, then replays the saved choice
        // with the saved entity and proxy. The loading view is hidden after 2 s in every case.
        LoadingUtils.show(host);
        updateProgress(0f);
        handleChoice(selectedButton, updateEntity, updateProxy);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.dismiss();
            }
        }, 2000L);
    }

    final void updateProgress(float progress) {
        if (progressDialog != null) {
            // Requires the dialog's layout to hold a DownLoadProgressView under this id, as the
            // dialog built by showRetryDialog does; any other dialog would give null here.
            DownLoadProgressView v = progressDialog.getWindow().getDecorView().findViewById(R.id.seek_bar_parent_lay);
            v.seekBar.setProgress(Math.round(progress * 100));
            v.seekBar.setIndicatorTextFormat("${PROGRESS} %");
        }
    }

    private void showUpdateDialog(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy iUpdateProxy) {
        if (updateEntity != null && updateEntity.isHasUpdate()) {
            String content = updateEntity.getUpdateContent();
            DialogUtils.showVersionUpdateDialog(((Activity) context), "发现新版本", content,
                    "取消", "立即更新", context.getResources().getColor(R.color.color_999999), context.getResources().getColor(R.color.white),
                    updateEntity.isIgnorable(), new DialogClickListener() {
                        @Override
                        public void click(int type, Dialog dialog) {
                            if (FileUtil.isFastClick()) {
                                return;
                            }
                            // The choice is saved before the host check, so retryDownload can
                            // replay it later.
                            selectedButton = type;
                            UpdatePrompter.this.updateEntity = updateEntity;
                            UpdatePrompter.this.updateProxy = iUpdateProxy;
                            Activity host = (Activity) context;
                            if (host == null) {
                                return;
                            }
                            handleChoice(type, updateEntity, iUpdateProxy);
                        }
                    });
        }
    }

    private void handleChoice(int which, @NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy iUpdateProxy) {
        // Type 1 starts a download with a new listener; any other type cancels the download.
        if (which == 1) {
            iUpdateProxy.startDownload(updateEntity, new DownloadListener2(this, iUpdateProxy, updateEntity));
        } else {
            iUpdateProxy.cancelDownload();
        }
    }
}
