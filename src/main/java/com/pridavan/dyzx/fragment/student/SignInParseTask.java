/*
 * Follows the same parse-and-show flow as the offline-class task, with the same bean type and the
 * same fragment field. Here the dialog reports clicks to MineSignInDialogListener and is tagged
 * "qdcrd".
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class SignInParseTask implements Runnable {

    final MineSignInCallback callback;
    final String json;

    SignInParseTask(MineSignInCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean mStudyOfflineClassBean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            // A null result or a non-zero code shows a toast and returns without touching
            // offlineClassData.
            if (mStudyOfflineClassBean == null || mStudyOfflineClassBean.getCode() != 0) {
                ToastHelper.showTipToast(mStudyOfflineClassBean.getMsg());
                return;
            }
            // Both parse tasks write offlineClassData, so whichever response is parsed last
            // decides what the fragment holds.
            callback.fragment.offlineClassData = mStudyOfflineClassBean.getData();
            if (callback.fragment.offlineClassData != null) {
                DialogSignln mDialogSignln = new DialogSignln(callback.fragment.offlineClassData, new MineSignInDialogListener(this));
                mDialogSignln.show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
