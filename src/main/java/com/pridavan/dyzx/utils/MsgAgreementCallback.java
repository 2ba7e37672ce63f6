/*
 * Runs after the message agreement is accepted and calls the caller's listener with 0, if one was
 * given.
 */
package com.pridavan.dyzx.utils;

class MsgAgreementCallback implements Runnable {
    final MsgAgreementClickListener clickListener;

    MsgAgreementCallback(MsgAgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.listener != null) {
            clickListener.listener.mOnClick(0);
        }
    }
}
