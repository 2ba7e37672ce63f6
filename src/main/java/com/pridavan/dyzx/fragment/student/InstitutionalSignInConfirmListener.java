/*
 * Dialog click handler that signs in to the reading club using the schedule id held by the
 * runnable's callback.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * Confirm action of the schedule dialog. It signs in with the scanned schedule id.
 */
class InstitutionalSignInConfirmListener implements DialogClickListener {
    private final ScheduleInfoRunnable runnable;

    InstitutionalSignInConfirmListener(ScheduleInfoRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void click(int which, Dialog dialog) {
        // which is ignored, so every button of the dialog triggers the sign-in.
        runnable.callback.fragment.signInReadClub(runnable.callback.scheduleId);
    }
}
