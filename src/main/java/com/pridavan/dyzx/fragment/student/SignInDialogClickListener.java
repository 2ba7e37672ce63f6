/*
 * Bridges the sign-in dialog's click back to the fragment's submitSignIn, using the schedule id
 * from the originating callback.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class SignInDialogClickListener implements DialogClickListener {
    final ParseScheduleTask parseTask;

    SignInDialogClickListener(ParseScheduleTask task) {
        parseTask = task;
    }

    @Override
    public void click(int i, Dialog dialog) {
        // Every click index submits the sign-in, not only a confirm button.
        ActionClassScheduListFragment fragment = parseTask.callback.fragment;
        String courseScheduleId = parseTask.callback.courseScheduleId;
        fragment.submitSignIn(courseScheduleId);
    }
}
