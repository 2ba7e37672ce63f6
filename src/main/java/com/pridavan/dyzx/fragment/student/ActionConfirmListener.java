/*
 * Dialog click handler for the confirm dialog shown by ActionShowTask. On click number 1 it sends
 * the three arguments saved in the originating ActionShowCallback to
 * HomeFragment.submitClassSignIn. Other numbers do nothing.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class ActionConfirmListener implements DialogClickListener {
    final ActionShowTask task;

    ActionConfirmListener(ActionShowTask task) {
        this.task = task;
    }

    @Override
    public void click(int num, Dialog dialog) {
        if (num == 1) {
            task.callback.homeFragment.submitClassSignIn(task.callback.firstArg, task.callback.secondArg, task.callback.thirdArg);
        }
    }
}
