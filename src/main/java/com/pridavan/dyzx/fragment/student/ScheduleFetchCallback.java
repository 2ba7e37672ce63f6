/*
 * Handles the reply to the schedule-detail request that SpecialReadListFragment sends once a
 * scanned sign-in code has passed its check. Both outcomes dismiss the loading indicator. A
 * failure shows the server message as a toast.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class ScheduleFetchCallback implements HttpStringCallBack {
    final SpecialReadListFragment fragment;
    final String scheduleId;

    ScheduleFetchCallback(SpecialReadListFragment fragment, String scheduleId) {
        this.fragment = fragment;
        this.scheduleId = scheduleId;
    }

    @Override
    public void onFailure(int code, String msg) {
        LoadingUtils.dismiss();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String str) {
        LoadingUtils.dismiss();
        // The raw body is not parsed here. It goes to a task posted through a new Handler, and
        // that task gets this callback, so it can reach the fragment and the schedule id kept in
        // the two fields.
        new Handler().post(new SpecialReadScheduleParseTask(this, str));
    }
}
