/*
 * Dismisses the popup held by a CancelClickListener when the delayed post runs.
 */
package com.pridavan.dyzx.dialog;

class CancelDismissRunnable implements Runnable {

    final CancelClickListener clickListener;

    CancelDismissRunnable(CancelClickListener cancelClickListener) {
        clickListener = cancelClickListener;
    }

    @Override
    public void run() {
        clickListener.popupWindow.dismiss();
    }
}
