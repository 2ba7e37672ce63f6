/*
 * Runs after the scan agreement is accepted and calls the caller's listener with 0, if one was
 * given.
 */
package com.pridavan.dyzx.utils;

class ScanAgreementCallback implements Runnable {
    final ScanAgreementClickListener clickListener;

    ScanAgreementCallback(ScanAgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.listener != null) {
            clickListener.listener.mOnClick(0);
        }
    }
}
