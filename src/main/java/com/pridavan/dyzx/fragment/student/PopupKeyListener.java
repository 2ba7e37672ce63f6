/*
 * Intercepts the back key on the follow dialog. On KEYCODE_BACK it fades the dialog background,
 * schedules PopupKeyDismissRunnable to close the popup 50 ms later and returns true so the key is
 * consumed. Every other key returns false and passes on unchanged.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.pridavan.dyzx.view.student.question.FollowDialogView;

class PopupKeyListener implements View.OnKeyListener {
    final FollowDialogView dialogView;
    final PopupWindow popupWindow;

    PopupKeyListener(FollowChildClickListener childClickListener, FollowDialogView dialogView, PopupWindow popupWindow) {
        this.dialogView = dialogView;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialogView.hideBgColor(this.dialogView);
            (new Handler()).postDelayed(new PopupKeyDismissRunnable(this), 50L);
            return true;
        }
        return false;
    }
}
