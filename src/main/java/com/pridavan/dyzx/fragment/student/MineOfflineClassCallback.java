/*
 * Response handler for the offline-class lookup on MineFragment: both outcomes hide loading first,
 * failure toasts the body, and success posts OfflineClassParseTask, which later reaches fragment
 * and payload through this object.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;

/**
 * payload is kept only for submitCourseSignInWithStudent, called once the offline-class dialog is
 * clicked.
 */
class MineOfflineClassCallback implements HttpStringCallBack {

    final MineFragment fragment;
    final String payload;

    MineOfflineClassCallback(MineFragment fragment, String payload) {
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onFailure(int statusCode, String responseBody) {
        LoadingUtils.hideLoading();
        // On failure the response body itself is the toast text; the status code is not checked.
        ToastHelper.showTipToast(responseBody);
    }

    @Override
    public void onSuccess(String content) {
        LoadingUtils.hideLoading();
        // The response is handled in a task posted to this thread's looper, after loading is
        // hidden.
        new Handler().post(new OfflineClassParseTask(this, content));
    }
}
