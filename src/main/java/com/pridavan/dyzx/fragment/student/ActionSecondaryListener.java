/*
 * Dialog click handler built by ActionShowTask when the response data is "12". It reaches the
 * HomeFragment and the three saved arguments through the task's callback and hands them to
 * submitScanSignIn.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class ActionSecondaryListener implements DialogClickListener {
    final ActionShowTask task;

    ActionSecondaryListener(ActionShowTask task) {
        this.task = task;
    }

    @Override
    public void click(int num, Dialog dialog) {
        // Only button index 1 calls submitScanSignIn; other indexes do nothing.
        if (num == 1) {
            task.callback.homeFragment.submitScanSignIn(task.callback.firstArg, task.callback.secondArg, task.callback.thirdArg);
        }
    }
}
