/*
 * Dialog click handler that reaches back through OfflineClassParseTask to its callback, so the
 * sign-in uses the fragment and payload captured before the request.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class MineOfflineClassDialogListener implements DialogClickListener {

    final OfflineClassParseTask task;

    MineOfflineClassDialogListener(OfflineClassParseTask task) {
        this.task = task;
    }

    /**
     * There is no position check, so any click submits the course sign-in with the original
     * payload.
     */
    @Override
    public void click(int pos, Dialog dialog) {
        MineOfflineClassCallback callback = task.callback;
        callback.fragment.submitCourseSignInWithStudent(callback.payload);
    }
}
