/*
 * Reacts to the activity agreement dialog buttons. Button 0 saves "0" under isCtActionAgreement,
 * so the next check shows the dialog again, and nobody is notified. Button 1 records consent and
 * then, after a delay of 300, runs ActionAgreementCallback, which reports the type that was
 * requested.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

class ActionAgreementClickListener implements DialogClickListener {
    final IProtocolDialogListener listener;
    final int type;

    ActionAgreementClickListener(AgreementDialogManager manager, IProtocolDialogListener iProtocolDialogListener, int i) {
        this.listener = iProtocolDialogListener;
        this.type = i;
    }

    @Override
    public void click(int i, Dialog dialog) {
        if (i == 0) {
            //不同意
            CacheStore.saveString("isCtActionAgreement", "0");
        } else if (i == 1) {
            CommonUtils.setActionAgreement();
            AndroidUtilities.postDelayed(new ActionAgreementCallback(this), 300);
        }
    }
}
