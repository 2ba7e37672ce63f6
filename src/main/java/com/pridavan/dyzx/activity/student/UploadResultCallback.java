/*
 * Finishes the image path started by ReleaseConfirmListener. Success passes the uploaded URL list
 * and the stored content to publishCircle, which hides the loading indicator when the server
 * replies. Failure hides it here and shows the upload-error toast.
 */
package com.pridavan.dyzx.activity.student;

import android.util.Log;

import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.List;

import www.yishanxiang.R;

class UploadResultCallback implements HttpUtils.UploadCallBack {
    final ReleaseConfirmListener listener;

    UploadResultCallback(ReleaseConfirmListener releaseConfirmListener) {
        listener = releaseConfirmListener;
    }

    @Override
    public void UploadSuccess(List<String> lists) {
        listener.activity.publishCircle(lists, listener.content);
    }

    @Override
    public void UploadError(String msg) {
        LoadingUtils.hideLoading();
        Log.i("wxy", "UploadError: " + msg);
        ToastHelper.showTipToast(listener.activity.getResources().getString(R.string.upload_error));
    }
}
