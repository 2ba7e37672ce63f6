/*
 * Receives the course-schedule response started by
 * InstitutionalListFragment.requestCourseSchedule. Both outcomes dismiss the loading indicator;
 * failure toasts the error, and success queues a ScheduleInfoRunnable on the calling thread's
 * Looper to parse the body.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ScheduleInfoCallback implements HttpStringCallBack {
    final InstitutionalListFragment fragment;
    final String scheduleId;

    ScheduleInfoCallback(InstitutionalListFragment fragment, String scheduleId) {
        this.fragment = fragment;
        this.scheduleId = scheduleId;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(errorMsg);
    }

    @Override
    public void onSuccess(String response) {
        LoadingUtils.dismissLoading();
        new Handler().post(new ScheduleInfoRunnable(this, response));
    }
}
