/*
 * Turns the image upload result into a publish: an error hides loading, logs and shows a toast,
 * while success passes the returned URLs and the confirm listener's saved text to publishCircle.
 */
package com.pridavan.dyzx.activity.student;

import android.util.Log;

import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastUtils;

import java.util.List;

import www.yishanxiang.R;

class UploadCallbackListener implements HttpUtils.UploadCallBack {
    private final UploadConfirmListener confirmListener;

    UploadCallbackListener(UploadConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void UploadError(String error) {
        LoadingUtils.dismissLoading();
        Log.i("circle", "UploadError: " + error);
        ToastUtils.showTipToast(confirmListener.activity.getResources().getString(R.string.upload_error));
    }

    @Override
    public void UploadSuccess(List<String> urlList) {
        // Loading stays visible here; publishCircle's response callbacks dismiss it.
        confirmListener.activity.publishCircle(urlList, confirmListener.content);
    }
}
