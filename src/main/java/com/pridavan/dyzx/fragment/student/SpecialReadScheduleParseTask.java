/*
 * Runnable that handles a ScheduleFetchCallback response: on success it fills the fragment's
 * offlineClassData and opens DialogSignln wired to SpecialReadScheduleDialogClick, which reads
 * back through this task's callback.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Parses the schedule response. Code 0 with non-null data is stored on the fragment and shown in
 * the sign-in dialog tagged "qdcrd". Confirming it signs in, and parse errors are only printed.
 */
class SpecialReadScheduleParseTask implements Runnable {
    final ScheduleFetchCallback callback;
    final String responseJson;

    SpecialReadScheduleParseTask(ScheduleFetchCallback callback, String json) {
        this.callback = callback;
        this.responseJson = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean bean = new Gson().fromJson(responseJson, StudyOfflineClassBean.class);
            // A non-zero code ends here after toasting the server message, leaving
            // offlineClassData untouched.
            if (bean == null || bean.getCode() != 0) {
                ToastHelper.showTipToast(bean.getMsg());
                return;
            }
            // Overwritten even when the data is null, in which case the dialog is skipped.
            callback.fragment.offlineClassData = bean.getData();
            if (callback.fragment.offlineClassData != null) {
                // The listener holds this task, so a confirm reaches callback.fragment and
                // callback.scheduleId.
                SpecialReadScheduleDialogClick confirmListener = new SpecialReadScheduleDialogClick(this);
                DialogSignln signInDialog = new DialogSignln(callback.fragment.offlineClassData, confirmListener);
                signInDialog.show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
