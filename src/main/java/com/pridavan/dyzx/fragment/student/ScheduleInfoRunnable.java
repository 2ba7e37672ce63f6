/*
 * Parses the course-schedule response; with code 0 and non-null data it stores the data in the
 * fragment's offlineClassData and shows a DialogSignln on the host's support fragment manager. A
 * non-zero code toasts the server message, and any parse error is caught and only printed.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class ScheduleInfoRunnable implements Runnable {
    final ScheduleInfoCallback callback;
    private final String response;

    ScheduleInfoRunnable(ScheduleInfoCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean offlineClassBean = new Gson().fromJson(response, StudyOfflineClassBean.class);
            if (offlineClassBean != null && offlineClassBean.getCode() == 0) {
                callback.fragment.offlineClassData = offlineClassBean.getData();
                if (callback.fragment.offlineClassData != null) {
                    // The confirm listener is given this runnable, from which callback.fragment
                    // reaches the fragment and its package-private signInReadClub.
                    DialogSignln dialogSignln = new DialogSignln(callback.fragment.offlineClassData, new InstitutionalSignInConfirmListener(this));
                    dialogSignln.show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
                }
            } else {
                ToastHelper.showTipToast(offlineClassBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
