/*
 * Dismisses the popup held by a PopupKeyListener once its delayed post fires.
 */
package com.pridavan.dyzx.dialog;

class KeyDismissRunnable implements Runnable {

    final PopupKeyListener keyListener;

    KeyDismissRunnable(PopupKeyListener popupKeyListener) {
        keyListener = popupKeyListener;
    }

    @Override
    public void run() {
        keyListener.popupWindow.dismiss();
    }
}
