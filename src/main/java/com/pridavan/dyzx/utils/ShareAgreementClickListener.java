/*
 * Handles the share agreement dialog buttons. Index 0 stores "0" under isCtShareAgreement, and
 * index 1 records consent.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

class ShareAgreementClickListener implements DialogClickListener {
    final IProtocolDialogListener listener;

    ShareAgreementClickListener(AgreementDialogManager manager, IProtocolDialogListener iProtocolDialogListener) {
        this.listener = iProtocolDialogListener;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 0) {
            //不同意
            CacheStore.saveString("isCtShareAgreement", "0");
        } else if (i == 1) {
            CommonUtils.setShareAgreement();
        }
        // This sits outside the if, so every index, not just agreement, reaches the listener after
        // the delay of 300, carrying the index that was pressed.
        AndroidUtilities.postDelayed(new ShareAgreementCallback(this, i), 300);
    }
}
