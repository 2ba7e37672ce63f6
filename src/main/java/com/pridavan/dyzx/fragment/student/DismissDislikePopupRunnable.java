/*
 * Dismisses the popup held by the given DislikeClickListener. It is posted with a 50 ms delay
 * after the dislike click.
 */
package com.pridavan.dyzx.fragment.student;

class DismissDislikePopupRunnable implements Runnable {
    final DislikeClickListener dislikeClickListener;

    DismissDislikePopupRunnable(DislikeClickListener dislikeClickListener) {
        this.dislikeClickListener = dislikeClickListener;
    }

    @Override
    public void run() {
        dislikeClickListener.popupWindow.dismiss();
    }
}
