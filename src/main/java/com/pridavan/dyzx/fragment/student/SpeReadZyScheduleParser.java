/*
 * Runnable posted by SpeReadZyScheduleCallback: it parses the response with Gson, stores the data
 * on the fragment and opens DialogSignln with a SignInConfirmListener tied back to this task, so
 * confirm reaches the callback's fragment and courseScheduleId.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Shows the sign-in confirm dialog for the schedule returned by signForBookInfoUrl. Its data is
 * also stored on the fragment.
 */
class SpeReadZyScheduleParser implements Runnable {
    final SpeReadZyScheduleCallback callback;
    final String json;

    SpeReadZyScheduleParser(SpeReadZyScheduleCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            StudyOfflineClassBean signInBean = gson.fromJson(json, StudyOfflineClassBean.class);
            if (signInBean != null && (signInBean.getCode() == 0)) {
                // Stored before the null check, so a code-0 response with null data clears any
                // earlier offlineClassData.
                callback.fragment.offlineClassData = signInBean.getData();
                if (callback.fragment.offlineClassData != null) {
                    // Nothing is shown when the code is 0 but the data is null.
                    new DialogSignln(callback.fragment.offlineClassData, new SignInConfirmListener(this)).show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
                }
            } else {
                ToastHelper.showTipToast(signInBean.getMsg());
            }
        } catch (Exception e) {
            // Any exception from parsing or showing the dialog is only printed; the user sees
            // nothing.
            e.printStackTrace();
        }
    }
}
