/*
 * Reacts to the dialog opened for data "7". At position 1 it sends the callback's three strings to
 * submitScanSignInResult, and other positions do nothing here.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class FirstActionDialogListener implements DialogClickListener {

    final ActionSwitchResponseTask task;

    FirstActionDialogListener(ActionSwitchResponseTask task) {
        this.task = task;
    }

    @Override
    public void click(int pos, Dialog dialog) {
        if (pos == 1) {
            ActionSwitchCallback callback = task.callback;
            callback.fragment.submitScanSignInResult(callback.first, callback.second, callback.third);
        }
    }
}
