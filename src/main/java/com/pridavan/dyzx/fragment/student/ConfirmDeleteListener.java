/*
 * Turns a click in the delete confirmation dialog into a delete request for the row that
 * DeleteClickListener captured.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

class ConfirmDeleteListener implements DialogClickListener {
    final DeleteClickListener deleteClickListener;

    ConfirmDeleteListener(DeleteClickListener deleteClickListener0) {
        deleteClickListener = deleteClickListener0;
    }

    @Override
    public void click(int position, Dialog dialog) {
        // Only a click reported as position 1 deletes; any other position leaves the list
        // unchanged.
        if (position == 1) {
            deleteClickListener.fragment.deleteQuestion(deleteClickListener.position);
        }
    }
}
