/*
 * Handles the scan agreement dialog buttons. Button 0 stores "0" under isCtScanAgreement, so the
 * dialog returns on the next check. Button 1 records consent and schedules ScanAgreementCallback
 * after a delay of 300.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

class ScanAgreementClickListener implements DialogClickListener {
    final IProtocolDialogListener listener;

    ScanAgreementClickListener(AgreementDialogManager manager, IProtocolDialogListener iProtocolDialogListener) {
        this.listener = iProtocolDialogListener;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 0) {
            //不同意
            CacheStore.saveString("isCtScanAgreement", "0");
        } else if (i == 1) {
            CommonUtils.setScanAgreement();
            AndroidUtilities.postDelayed(new ScanAgreementCallback(this), 300);
        }
    }
}
