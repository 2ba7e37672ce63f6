/*
 * Runs after the activity agreement is accepted and passes the click listener's stored type to the
 * caller's listener; it does nothing when no listener was given.
 */
package com.pridavan.dyzx.utils;

class ActionAgreementCallback implements Runnable {
    final ActionAgreementClickListener clickListener;

    ActionAgreementCallback(ActionAgreementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        if (clickListener.listener != null) {
            clickListener.listener.mOnClick(clickListener.type);
        }
    }
}
