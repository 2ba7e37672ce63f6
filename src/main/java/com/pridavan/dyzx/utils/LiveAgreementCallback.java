/*
 * Runs after the live agreement is accepted and returns the bundle held by the click listener to
 * the caller's bundle listener.
 */
package com.pridavan.dyzx.utils;

class LiveAgreementCallback implements Runnable {
    final LiveAgreementClickListener clickListener;

    LiveAgreementCallback(LiveAgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.listener != null) {
            clickListener.listener.mOnClick(clickListener.bundle);
        }
    }
}
