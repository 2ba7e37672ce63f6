/*
 * Handles the back key while the follow popup is open: it fades the dialog background, then closes
 * the popup 50 ms later through DismissPopupRunnable.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.pridavan.dyzx.view.student.question.FollowDialogView;

class BackKeyListener implements View.OnKeyListener {
    final FollowDialogView followDialog;
    final PopupWindow popupWindow;

    BackKeyListener(ChildClickListener childClickListener, FollowDialogView followDialog, PopupWindow popupWindow) {
        this.followDialog = followDialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            followDialog.hideBgColor(followDialog);
            new Handler().postDelayed(new DismissPopupRunnable(this), 50);
            // Returning true consumes the back press. Any other key returns false, so normal
            // handling continues.
            return true;
        }
        return false;
    }
}
