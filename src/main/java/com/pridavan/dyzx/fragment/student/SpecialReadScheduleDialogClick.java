/*
 * Dialog click handler that signs in to the book club, taking the fragment and schedule id from
 * the parse task's ScheduleFetchCallback.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * Signs in for the fetched schedule on any button index; the index is not checked.
 */
class SpecialReadScheduleDialogClick implements DialogClickListener {
    final SpecialReadScheduleParseTask parseTask;

    SpecialReadScheduleDialogClick(SpecialReadScheduleParseTask task) {
        this.parseTask = task;
    }

    @Override
    public void click(int buttonIndex, Dialog dialog) {
        // Both values come from the callback created for the fetch, so the sign-in targets the
        // schedule that was looked up.
        parseTask.callback.fragment.signInBookClub(parseTask.callback.scheduleId);
    }
}
