/*
 * Response handler for the course-schedule query on ActionSpeReadNewListFragment: loading is
 * dismissed on both outcomes, failures toast the message, and success posts CourseScheduleParser
 * with this callback so its dialog can later reach fragment and scheduleId.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 课程安排查询回调
 * 处理课程安排查询结果的回调逻辑
 */
class SpeReadNewScheduleCallback implements HttpStringCallBack {
    /**
     * Keeps the fragment and schedule id so the confirm listener can submit sign-in later.
     */
    final ActionSpeReadNewListFragment fragment;
    final String scheduleId;

    /**
     * 构造函数
     * @param fragment 读书会活动片段
     * @param scheduleId 课程安排ID
     */
    SpeReadNewScheduleCallback(ActionSpeReadNewListFragment fragment, String scheduleId) {
        this.fragment = fragment;
        this.scheduleId = scheduleId;
    }

    @Override
    public void onFailure(int i, final String msg) {
        LoadingUtils.dismissLoading();
        // The failure code i is ignored; only msg is shown.
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(final String data) {
        LoadingUtils.dismissLoading();
        // Loading is dismissed first; parsing and the dialog follow in a later message on this
        // looper.
        new Handler().post(new CourseScheduleParser(this, data));
    }
}
