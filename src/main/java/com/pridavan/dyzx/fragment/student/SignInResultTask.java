/*
 * Posted with the charity sign-in details JSON. It works like BookClubSignInResultTask, but holds
 * a MineCourseSignInCallback and shows its dialog under the tag "slfrag".
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * Parses the charity sign-in details and shows the dialog. Confirm goes to MineCourseSignInConfirmListener.
 */
final class SignInResultTask implements Runnable {

    /**
     * Package-private, and the only way from this task back to the fragment and its activity.
     */
    final MineCourseSignInCallback callback;
    private final String json;

    SignInResultTask(MineCourseSignInCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        // Parse failures and exceptions thrown while showing the dialog are caught and only
        // printed.
        try {
            StudyOfflineClassBean bean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            // Code 0 is success. Any other code shows the server message and no dialog.
            if (bean == null || bean.getCode() != 0) {
                ToastHelper.showTipToast(bean.getMsg());
                return;
            }
            StudyOfflineClassBean.DataBean data = bean.getData();
            if (data != null) {
                DialogSignln dialog = new DialogSignln(data, new MineCourseSignInConfirmListener(this));
                dialog.show(callback.fragment.mInstance.getSupportFragmentManager(), "slfrag");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
