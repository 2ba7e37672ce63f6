/*
 * Dialog click handler that recovers the MineFragment and payload through SignInParseTask's
 * callback, so the book-club submission reuses the payload captured before the lookup.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class MineSignInDialogListener implements DialogClickListener {

    final SignInParseTask task;

    MineSignInDialogListener(SignInParseTask task) {
        this.task = task;
    }

    /**
     * Any click, whatever pos is, submits the book-club sign-in with the original payload.
     */
    @Override
    public void click(int pos, Dialog dialog) {
        MineSignInCallback callback = task.callback;
        callback.fragment.submitBookClubSignIn(callback.payload);
    }
}
