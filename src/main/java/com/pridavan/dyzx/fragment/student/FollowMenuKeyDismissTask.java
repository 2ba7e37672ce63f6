/*
 * Runnable that dismisses the popup window held by its FollowMenuKeyListener when the posted delay
 * elapses.
 */
package com.pridavan.dyzx.fragment.student;

class FollowMenuKeyDismissTask implements Runnable {
    final FollowMenuKeyListener listener;

    FollowMenuKeyDismissTask(FollowMenuKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.window.dismiss();
    }
}
