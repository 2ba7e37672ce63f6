/*
 * Handles the service agreement dialog buttons. Button 0 stores "0" under isCtServiceAgreement and
 * notifies no one. Button 1 records consent and, after a delay of 300, runs
 * ServiceAgreementCallback for the listener.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

class ServiceAgreementClickListener implements DialogClickListener {
    final IProtocolDialogListener listener;

    ServiceAgreementClickListener(AgreementDialogManager manager, IProtocolDialogListener iProtocolDialogListener) {
        this.listener = iProtocolDialogListener;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 0) {
            CacheStore.saveString("isCtServiceAgreement", "0");
        } else if (i == 1) {
            CommonUtils.setServiceAgreement();
            AndroidUtilities.postDelayed(new ServiceAgreementCallback(this), 300);
        }
    }
}
