/*
 * Confirm handler that submits a course sign-in by walking from the task to its callback, then to
 * the fragment and schedule id.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * Confirm button of the charity sign-in dialog. Submits with the schedule id kept by the callback.
 */
final class MineCourseSignInConfirmListener implements DialogClickListener {

    private final SignInResultTask task;

    MineCourseSignInConfirmListener(SignInResultTask task) {
        this.task = task;
    }

    @Override
    public void click(int type, Dialog dialog) {
        // Reaches the fragment and the id through the task's callback.
        MineCourseSignInCallback callback = task.callback;
        // type is not checked, so any button of the dialog submits.
        callback.fragment.submitCourseSignIn(callback.courseScheduleId);
    }
}
