/*
 * Dialog listener that submits the saved sign-in id through HomeFragment.submitCourseSignIn for
 * any click number, since the number is not checked.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class OfflineClassDialogListener implements DialogClickListener {
    final OfflineClassTask task;

    OfflineClassDialogListener(OfflineClassTask task) {
        this.task = task;
    }

    @Override
    public void click(int i, Dialog dialog) {
        task.callback.homeFragment.submitCourseSignIn(task.callback.signInId);
    }
}
