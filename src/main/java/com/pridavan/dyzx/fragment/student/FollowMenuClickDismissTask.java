/*
 * Runnable that dismisses the popup window held by its FollowMenuClickListener when the posted
 * delay elapses.
 */
package com.pridavan.dyzx.fragment.student;

class FollowMenuClickDismissTask implements Runnable {
    final FollowMenuClickListener listener;

    FollowMenuClickDismissTask(FollowMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.window.dismiss();
    }
}
