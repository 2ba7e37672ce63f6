/*
 * Posted by BookClubSignInCallback to parse the book-club details JSON. A non-zero code shows the
 * server message. Data that is present opens a DialogSignln tagged "qdcrd", with this task wrapped
 * in its confirm listener.
 */
package com.pridavan.dyzx.fragment.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.ToastHelper;

final class BookClubSignInResultTask implements Runnable {

    /**
     * Package-private so BookClubSignInConfirmListener can reach the fragment and the
     * courseScheduleId through it.
     */
    final BookClubSignInCallback callback;
    private final String json;

    BookClubSignInResultTask(BookClubSignInCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            StudyOfflineClassBean bean = new Gson().fromJson(json, StudyOfflineClassBean.class);
            if (bean == null || bean.getCode() != 0) {
                ToastHelper.showTipToast(bean.getMsg());
                return;
            }
            StudyOfflineClassBean.DataBean data = bean.getData();
            if (data != null) {
                DialogSignln dialog = new DialogSignln(data, new BookClubSignInConfirmListener(this));
                dialog.show(callback.fragment.mInstance.getSupportFragmentManager(), "qdcrd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
