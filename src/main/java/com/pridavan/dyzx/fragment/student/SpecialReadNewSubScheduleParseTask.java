/*
 * Runnable posted by SpecialReadNewSubScheduleCallback: it turns the JSON into a
 * StudyOfflineClassBean, keeps its data on the fragment as scheduleData and opens DialogSignln
 * with a RetrySignInListener that reaches back through this task.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Parses the schedule response on the Handler's thread and shows the sign-in dialog.
 */
class SpecialReadNewSubScheduleParseTask implements Runnable {
    final SpecialReadNewSubScheduleCallback callback;
    final String json;

    SpecialReadNewSubScheduleParseTask(SpecialReadNewSubScheduleCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean bean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            // Code 0 with null data shows neither a dialog nor a message.
            if (bean != null && bean.getCode() == 0) {
                // Assigned before the null check, so a code-0 response without data resets
                // scheduleData to null.
                callback.fragment.scheduleData = bean.getData();
                if (callback.fragment.scheduleData != null) {
                    // The dialog is attached to the fragment's activity fragment manager under the
                    // tag "qdcrd".
                    new DialogSignln(callback.fragment.scheduleData, new RetrySignInListener(this))
                            .show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
                }
                // Returning here keeps the success path away from the toast below.
                return;
            }
            // For a non-zero code, only the server message is toasted.
            ToastHelper.showTipToast(bean.getMsg());
        } catch (Exception e) {
            // Parse and dialog errors are only printed to the log.
            e.printStackTrace();
        }
    }
}
