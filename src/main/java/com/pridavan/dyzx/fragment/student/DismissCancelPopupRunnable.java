/*
 * Dismisses the popup held by the given CancelFollowClickListener. It is posted with a 50 ms delay
 * after the cancel-follow click.
 */
package com.pridavan.dyzx.fragment.student;

class DismissCancelPopupRunnable implements Runnable {
    final CancelFollowClickListener cancelClickListener;

    DismissCancelPopupRunnable(CancelFollowClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    @Override
    public void run() {
        cancelClickListener.popupWindow.dismiss();
    }
}
