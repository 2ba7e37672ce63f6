/*
 * Parses the course-schedule response from a scanned sign-in, running wherever it is posted. It
 * stores the schedule data on the fragment reached through callback.fragment and opens
 * DialogSignln. The dialog's confirm listener receives this parser, so it can reach
 * callback.scheduleId.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 课程签到安排数据解析器
 * 专门处理后台返回的课程安排签到信息
 */
class CourseScheduleParser implements Runnable {
    /**
     * Posted by SpeReadNewScheduleCallback. Success with data opens the sign-in dialog; success with
     * null data shows nothing.
     */
    final SpeReadNewScheduleCallback callback;
    final String data;

    CourseScheduleParser(SpeReadNewScheduleCallback callback, String data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean responseBean = new Gson().fromJson(data, StudyOfflineClassBean.class);
            // A non-zero code shows the server message as a toast. A parse exception is printed
            // and dropped.
            if (responseBean != null && responseBean.getCode() == 0) {
                callback.fragment.offlineClassData = responseBean.getData();
                if (callback.fragment.offlineClassData != null) {
                    new DialogSignln(callback.fragment.offlineClassData, new ScheduleDialogConfirmListener(this))
                            .show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
                }
            } else {
                ToastHelper.showTipToast(responseBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
