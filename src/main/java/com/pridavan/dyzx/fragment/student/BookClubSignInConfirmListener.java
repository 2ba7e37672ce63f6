/*
 * Confirm handler for the book-club sign-in dialog. Whatever the click type, it reaches the
 * fragment and the schedule id through the task's callback and calls submitBookClubSignIn.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

final class BookClubSignInConfirmListener implements DialogClickListener {

    private final BookClubSignInResultTask task;

    BookClubSignInConfirmListener(BookClubSignInResultTask task) {
        this.task = task;
    }

    @Override
    public void click(int type, Dialog dialog) {
        BookClubSignInCallback callback = task.callback;
        callback.fragment.submitBookClubSignIn(callback.courseScheduleId);
    }
}
