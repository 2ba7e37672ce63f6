/*
 * Runs as the delayed step of the back-key path: the handler runs it 50 ms after the fade starts,
 * and it dismisses the listener's popup.
 */
package com.pridavan.dyzx.fragment.student;

class PopupKeyDismissRunnable implements Runnable {
    final PopupKeyListener keyListener;

    PopupKeyDismissRunnable(PopupKeyListener popupkeylistener) {
        this.keyListener = popupkeylistener;
    }

    @Override
    public void run() {
        this.keyListener.popupWindow.dismiss();
    }
}
