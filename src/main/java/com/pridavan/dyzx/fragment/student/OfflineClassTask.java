/*
 * Parses an offline class response with Gson. On code 0 with data, it shows a DialogSignln whose
 * click listener submits the course sign-in. Other codes show the server message as a toast.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class OfflineClassTask implements Runnable {
    final OfflineClassCallback callback;
    final String response;

    OfflineClassTask(OfflineClassCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            StudyOfflineClassBean studyOfflineClassBean = gson.fromJson(response, StudyOfflineClassBean.class);
            if (studyOfflineClassBean != null && studyOfflineClassBean.getCode() == 0) {
                StudyOfflineClassBean.DataBean data = studyOfflineClassBean.getData();
                // Code 0 with null data shows nothing at all.
                if (data != null) {
                    DialogSignln dialogSignln = new DialogSignln(data, new OfflineClassDialogListener(this));
                    // The dialog is added through the host activity's support fragment manager
                    // under the tag "slfrag".
                    dialogSignln.show(callback.homeFragment.mInstance.getSupportFragmentManager(), "slfrag");
                }
            } else {
                ToastHelper.showTipToast(studyOfflineClassBean.getMsg());
            }
        } catch (Exception e) {
            // Parse errors and other exceptions are only printed.
            e.printStackTrace();
        }
    }
}
