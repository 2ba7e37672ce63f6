/*
 * Reacts to the dialog opened for data "12". At position 1 it sends the callback's three strings
 * to submitSignInTypeOne, and other positions do nothing here.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class SecondActionDialogListener implements DialogClickListener {

    final ActionSwitchResponseTask task;

    SecondActionDialogListener(ActionSwitchResponseTask task) {
        this.task = task;
    }

    @Override
    public void click(int pos, Dialog dialog) {
        if (pos == 1) {
            ActionSwitchCallback callback = task.callback;
            callback.fragment.submitSignInTypeOne(callback.first, callback.second, callback.third);
        }
    }
}
