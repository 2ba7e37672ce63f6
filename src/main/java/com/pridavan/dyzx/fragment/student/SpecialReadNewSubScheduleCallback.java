/*
 * Response handler for the sub-list schedule fetch: loading is hidden on both outcomes, failures
 * toast msg, and success posts SpecialReadNewSubScheduleParseTask, which holds this callback to
 * reach fragment and scheduleId.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Response handler for fetchCourseSchedule. It keeps the fragment and scheduleId so the dialog's
 * button can submit the sign-in later.
 */
class SpecialReadNewSubScheduleCallback implements HttpStringCallBack {
    final SpecialReadNewSubListFragment fragment;
    final String scheduleId;

    SpecialReadNewSubScheduleCallback(SpecialReadNewSubListFragment fragment, String scheduleId) {
        this.fragment = fragment;
        this.scheduleId = scheduleId;
    }

    @Override
    public void onFailure(int code, String msg) {
        LoadingUtils.hideLoading();
        // The failure code is not examined; msg is shown unchanged.
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String result) {
        LoadingUtils.hideLoading();
        // The loading view is hidden first. Parsing is posted through a Handler bound to the
        // calling thread's Looper, so that thread needs one.
        new Handler().post(new SpecialReadNewSubScheduleParseTask(this, result));
    }
}
