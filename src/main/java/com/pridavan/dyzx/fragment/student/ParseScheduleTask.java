/*
 * Parses the course-schedule reply and, when it is valid and carries data, shows a DialogSignln
 * with it. The dialog's SignInDialogClickListener reaches the fragment and schedule id through
 * this task and its callback. Any exception during parsing or showing is caught and printed.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class ParseScheduleTask implements Runnable {
    final CourseScheduleCallback callback;
    final String responseJson;

    ParseScheduleTask(CourseScheduleCallback scheduleCallback, String json) {
        callback = scheduleCallback;
        responseJson = json;
    }

    @Override
    public void run() {
        try {
            Gson gsonInstance = new Gson();
            StudyOfflineClassBean classBean = gsonInstance.fromJson(responseJson,
                    StudyOfflineClassBean.class);
            // Only code 0 continues; any other code shows the server message as a toast.
            if (classBean == null || classBean.getCode() != 0) {
                ToastHelper.showTipToast(classBean.getMsg());
                return;
            }
            ActionClassScheduListFragment fragment = callback.fragment;
            // Stored on the fragment before the null check; null data shows no dialog.
            fragment.offlineClassData = classBean.getData();
            if (fragment.offlineClassData == null) {
                return;
            }
            SignInDialogClickListener listener = new SignInDialogClickListener(this);
            DialogSignln dialog = new DialogSignln(fragment.offlineClassData, listener);
            dialog.show(callback.fragment.mInstance.getSupportFragmentManager(), "slfrag");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
