/*
 * Completes the emergency-contact change. Only on code 1 with a callback present does it dismiss
 * the original dialog and pass code 1, that dialog and the selected member's student id to the
 * callback.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class UrgentContactConfirmListener implements DialogClickListener {
    final SetUrgentContactClickListener this$0;

    UrgentContactConfirmListener(SetUrgentContactClickListener setUrgentContactClickListener) {
        this.this$0 = setUrgentContactClickListener;
    }

    @Override
    public void click(int checkType, Dialog dialog) {
        // The student id is read from slot 0 only here, after the click check already rejected a
        // null selection.
        if (checkType == 1 && this.this$0.val$listener != null) {
            this.this$0.val$dialog.dismiss();
            this.this$0.val$listener.click(1, this.this$0.val$dialog, this.this$0.val$selected[0].getStudentId());
        }
    }
}
