/*
 * Parses a sign-in response into StudyOfflineClassBean with Gson. On code 0 with data, it shows a
 * DialogSignln whose listener submits the book club sign-in. Other codes show the server message
 * as a toast.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class SignInTask implements Runnable {
    final SignInCallback callback;
    final String response;

    SignInTask(SignInCallback callback, String response) {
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
                // Code 0 with null data shows nothing.
                if (data != null) {
                    DialogSignln dialogSignln = new DialogSignln(data, new SignInDialogListener(this));
                    // Uses the host activity's support fragment manager with the tag "qdcrd", a
                    // different tag from the offline class dialog.
                    dialogSignln.show(callback.homeFragment.mInstance.getSupportFragmentManager(), "qdcrd");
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
