/*
 * Handles the live agreement dialog buttons and keeps the caller's bundle for later. Refusal
 * stores "0" under isCtLiveAgreement and drops the bundle unused. Agreement records consent and,
 * after a delay of 300, LiveAgreementCallback hands the bundle back.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;
import android.os.Bundle;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;

class LiveAgreementClickListener implements DialogClickListener {
    final Bundle bundle;
    final IProtocolDialogBundleListener listener;

    LiveAgreementClickListener(AgreementDialogManager manager, IProtocolDialogBundleListener iProtocolDialogBundleListener, Bundle bundle) {
        this.listener = iProtocolDialogBundleListener;
        this.bundle = bundle;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 0) {
            CacheStore.saveString("isCtLiveAgreement", "0");
        } else if (i == 1) {
            CommonUtils.setLiveAgreement();
            AndroidUtilities.postDelayed(new LiveAgreementCallback(this), 300);
        }
    }
}
