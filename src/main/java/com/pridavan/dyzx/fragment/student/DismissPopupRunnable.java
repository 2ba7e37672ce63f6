/*
 * Dismisses the popup held by BackKeyListener, 50 ms after the back key is pressed in the follow
 * dialog.
 */
package com.pridavan.dyzx.fragment.student;

class DismissPopupRunnable implements Runnable {
    final BackKeyListener backKeyListener;

    DismissPopupRunnable(BackKeyListener backKeyListener) {
        this.backKeyListener = backKeyListener;
    }

    @Override
    public void run() {
        backKeyListener.popupWindow.dismiss();
    }
}
