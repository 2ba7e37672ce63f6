/*
 * HTTP handler for a course sign-in lookup: both outcomes hide loading, failure toasts the
 * message, and success hands the JSON to SignInResultTask, which the confirm listener later uses
 * to reach fragment and courseScheduleId.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Result of the charity details request. It keeps the fragment and the schedule id so confirm can
 * submit the sign-in.
 */
final class MineCourseSignInCallback implements HttpStringCallBack {

    final MineCourseNewListFragment fragment;
    final String courseScheduleId;

    MineCourseSignInCallback(MineCourseNewListFragment fragment, String courseScheduleId) {
        this.fragment = fragment;
        this.courseScheduleId = courseScheduleId;
    }

    @Override
    public void onFailure(int errType, String errMsg) {
        LoadingUtils.hideLoading();
        // errMsg is shown as-is; errType is not used.
        ToastHelper.showTipToast(errMsg);
    }

    @Override
    public void onSuccess(String json) {
        LoadingUtils.hideLoading();
        // Parsing and showing the dialog are posted to the calling thread's looper. Loading is
        // already hidden.
        new Handler().post(new SignInResultTask(this, json));
    }
}
