package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * Button listener for the DialogSignln that SpecialReadNewSubScheduleParseTask shows; it submits the sign-in for
 * the scanned schedule.
 */
class RetrySignInListener implements DialogClickListener {
    final SpecialReadNewSubScheduleParseTask parseTask;

    RetrySignInListener(SpecialReadNewSubScheduleParseTask task) {
        this.parseTask = task;
    }

    @Override
    public void click(int index, Dialog dialog) {
        // Any button index submits, and the schedule id is sent as bookClubActivityId.
        parseTask.callback.fragment.submitBookClubSignIn(parseTask.callback.scheduleId);
    }
}
