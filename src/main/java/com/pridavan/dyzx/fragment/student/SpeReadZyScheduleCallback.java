/*
 * Response handler for the schedule lookup on ActionSpeReadZyListFragment: LoadingUtils.dismiss
 * runs on both outcomes, failures toast msg, and success posts SpeReadZyScheduleParser carrying
 * this callback and the raw response.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Keeps the fragment and the schedule id so the confirm dialog can sign in to that same schedule.
 */
class SpeReadZyScheduleCallback implements HttpStringCallBack {
    final ActionSpeReadZyListFragment fragment;
    final String courseScheduleId;

    SpeReadZyScheduleCallback(ActionSpeReadZyListFragment fragment, String courseScheduleId) {
        this.fragment = fragment;
        this.courseScheduleId = courseScheduleId;
    }

    @Override
    public void onFailure(int code, String msg) {
        LoadingUtils.dismiss();
        // code is not inspected; the toast shows msg for every failure.
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String response) {
        LoadingUtils.dismiss();
        // Parsing is posted to the Looper of the thread that runs onSuccess.
        new Handler().post(new SpeReadZyScheduleParser(this, response));
    }
}
