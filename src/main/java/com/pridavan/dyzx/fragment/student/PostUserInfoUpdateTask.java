/*
 * Runs after a user-info refresh and asks the fragment to check AI support only when the
 * originating callback had checkAi set.
 */
package com.pridavan.dyzx.fragment.student;

class PostUserInfoUpdateTask implements Runnable {

    final UserInfoParseTask task;

    PostUserInfoUpdateTask(UserInfoParseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        UserInfoCallback callback = task.callback;
        if (callback.checkAi) {
            callback.fragment.checkYiDoctorAiSupport();
        }
    }
}
