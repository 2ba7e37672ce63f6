/*
 * Handles the issue agreement dialog buttons. Index 0 saves "0" under isCtIssueAgreement, so the
 * next check shows the dialog again. Index 1 records consent and schedules IssueAgreementCallback
 * after a delay of 300.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;

class IssueAgreementClickListener implements DialogClickListener {
    final IProtocolDialogListener listener;

    IssueAgreementClickListener(AgreementDialogManager manager, IProtocolDialogListener iProtocolDialogListener) {
        this.listener = iProtocolDialogListener;
    }

    @Override
    public void click(int type, Dialog dialog) {
        if (type == 0) {
            CacheStore.saveString("isCtIssueAgreement", "0");
        } else if (type == 1) {
            CommonUtils.setIssueAgreement();
            AndroidUtilities.postDelayed(new IssueAgreementCallback(this), 300);
        }
    }
}
