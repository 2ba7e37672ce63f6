/*
 * Posted with a 4000 ms delay by PersonallyGenerateStatusCallback. When run, it flags the activity
 * as retried and repeats the status check with the callback's task and explanation ids.
 */
package com.pridavan.dyzx.activity.learnoptplan;

/**
 * Runs the one delayed retry of the generation-status check for the task and explanation ids held
 * by the callback.
 */
class PersonallyRetryRunnable implements Runnable {
    final PersonallyGenerateStatusCallback callback;

    PersonallyRetryRunnable(PersonallyGenerateStatusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Set before re-checking, so a second not-ready answer shows the toast in
        // PersonallyGenerateStatusCallback instead of scheduling another retry.
        callback.activity.hasRetried = true;
        callback.activity.checkGenerateStatus(callback.taskId, callback.personExplainId);
    }
}
