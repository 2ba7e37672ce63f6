/*
 * Dismisses the popup held by a DisClickListener when the delayed post fires.
 */
package com.pridavan.dyzx.dialog;

class DisDismissRunnable implements Runnable {
    final DisClickListener clickListener;

    DisDismissRunnable(DisClickListener disClickListener) {
        clickListener = disClickListener;
    }

    @Override
    public void run() {
        clickListener.popupWindow.dismiss();
    }
}
