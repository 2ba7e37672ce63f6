/*
 * Runs as the delayed step of the dismiss-text tap: when the handler runs it, it closes the popup
 * held by the owning DisTextClickListener.
 */
package com.pridavan.dyzx.fragment.student;

class DisTextDismissRunnable implements Runnable {
    final DisTextClickListener clickListener;

    DisTextDismissRunnable(DisTextClickListener distextclicklistener) {
        this.clickListener = distextclicklistener;
    }

    @Override
    public void run() {
        this.clickListener.popupWindow.dismiss();
    }
}
