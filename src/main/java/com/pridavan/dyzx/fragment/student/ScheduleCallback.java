/*
 * Handles the reply to the schedule lookup that SpecialNewListFragment.requestSchedule sends. Both
 * outcomes dismiss the loading indicator: a failure toasts the server message, and a success
 * passes the raw JSON to ScheduleParseTask.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ScheduleCallback implements HttpStringCallBack {
    final SpecialNewListFragment fragment;
    final String courseScheduleId;

    ScheduleCallback(SpecialNewListFragment fragment, String courseScheduleId) {
        this.fragment = fragment;
        this.courseScheduleId = courseScheduleId;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(strMsg);
    }

    @Override
    public void onSuccess(String result) {
        LoadingUtils.dismiss();
        // Parsing and the sign-in dialog are deferred to a later message on this thread's Looper
        // instead of running inside the callback.
        new Handler().post(new ScheduleParseTask(this, result));
    }
}
