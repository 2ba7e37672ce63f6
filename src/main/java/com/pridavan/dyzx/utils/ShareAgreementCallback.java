/*
 * Delivers the pressed button index to the share listener after a delay. Refusal and agreement
 * both arrive here, so the listener has to tell them apart by the index.
 */
package com.pridavan.dyzx.utils;

class ShareAgreementCallback implements Runnable {
    final int which;
    final ShareAgreementClickListener clickListener;

    ShareAgreementCallback(ShareAgreementClickListener clickListener, int i) {
        this.clickListener = clickListener;
        this.which = i;
    }

    @Override
    public void run() {
        if (clickListener.listener != null) {
            clickListener.listener.mOnClick(this.which);
        }
    }
}
