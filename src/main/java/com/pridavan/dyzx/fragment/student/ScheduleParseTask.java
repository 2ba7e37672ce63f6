/*
 * Parses the schedule reply into StudyOfflineClassBean when the posted message runs. With code 0
 * it stores the data in the fragment's scheduleData and, if that is non-null, shows a DialogSignln
 * whose click listener leads back to the fragment's signIn. A non-zero code toasts the server
 * message. Parse exceptions are caught and only printed.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class ScheduleParseTask implements Runnable {
    final ScheduleCallback callback;
    final String json;

    ScheduleParseTask(ScheduleCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean bean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            if (bean != null && bean.getCode() == 0) {
                callback.fragment.scheduleData = bean.getData();
                if (callback.fragment.scheduleData != null) {
                    DialogSignln slDialog = new DialogSignln(callback.fragment.scheduleData, new ScheduleDialogClick(this));
                    slDialog.show(callback.fragment.mInstance.getSupportFragmentManager(), "slfrag");
                }
            } else {
                ToastHelper.showTipToast(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
