/*
 * Parses an offline-class response. On success with data, it stores that data on the fragment and
 * shows it in a DialogSignln whose clicks go to MineOfflineClassDialogListener.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

class OfflineClassParseTask implements Runnable {

    final MineOfflineClassCallback callback;
    final String json;

    OfflineClassParseTask(MineOfflineClassCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean mStudyOfflineClassBean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            // A null result or any non-zero code stops here after a toast, leaving
            // offlineClassData unchanged.
            if (mStudyOfflineClassBean == null || mStudyOfflineClassBean.getCode() != 0) {
                ToastHelper.showTipToast(mStudyOfflineClassBean.getMsg());
                return;
            }
            // The field is assigned before the null check. A successful response with no data
            // therefore clears any earlier offlineClassData and shows no dialog.
            callback.fragment.offlineClassData = mStudyOfflineClassBean.getData();
            if (callback.fragment.offlineClassData != null) {
                DialogSignln mDialogSignln = new DialogSignln(callback.fragment.offlineClassData, new MineOfflineClassDialogListener(this));
                // The tag "slfrag" separates this dialog in the fragment manager from the sign-in
                // dialog, which is shown with "qdcrd".
                mDialogSignln.show(callback.fragment.mInstance.getSupportFragmentManager(), "slfrag");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
