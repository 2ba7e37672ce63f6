/*
 * Receives the reply to fetchCourseSchedule. It keeps the fragment and schedule id so that later
 * steps can submit the sign-in, and on success hands the JSON to ParseScheduleTask.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class CourseScheduleCallback implements HttpStringCallBack {
    final ActionClassScheduListFragment fragment;
    final String courseScheduleId;

    CourseScheduleCallback(ActionClassScheduListFragment actionClassScheduListFragment, String scheduleId) {
        fragment = actionClassScheduListFragment;
        courseScheduleId = scheduleId;
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(errorMsg);
    }

    @Override
    public void onSuccess(String json) {
        LoadingUtils.dismiss();
        // The new Handler posts parsing to this thread's looper, so it runs after onSuccess
        // returns.
        new Handler().post(new ParseScheduleTask(this, json));
    }

}
