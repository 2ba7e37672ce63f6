/*
 * Submits the saved sign-in id through HomeFragment.submitBookClubSignIn on any click number.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class SignInDialogListener implements DialogClickListener {
    final SignInTask task;

    SignInDialogListener(SignInTask task) {
        this.task = task;
    }

    @Override
    public void click(int i, Dialog dialog) {
        task.callback.homeFragment.submitBookClubSignIn(task.callback.signInId);
    }
}
