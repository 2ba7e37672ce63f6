/*
 * Button listener for the sign-in dialog. Any click, whatever its index, signs in to the schedule
 * id held by the originating ScheduleCallback.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class ScheduleDialogClick implements DialogClickListener {
    final ScheduleParseTask parseTask;

    ScheduleDialogClick(ScheduleParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void click(int i, Dialog dialog) {
        parseTask.callback.fragment.signIn(parseTask.callback.courseScheduleId);
    }
}
