/*
 * Turns the back key on a follow popup into the same close path as DisClickListener: it clears the
 * background through hideBgColor, then dismisses the window 50 ms later through
 * KeyDismissRunnable.
 */
package com.pridavan.dyzx.dialog;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.pridavan.dyzx.view.student.question.FollowDialogView;

class PopupKeyListener implements View.OnKeyListener {

    final FollowDialogView dialogView;
    final PopupWindow popupWindow;

    PopupKeyListener(CourseCommentChildClickListener owner, FollowDialogView dialogView, PopupWindow shareAppWindow) {
        this.dialogView = dialogView;
        this.popupWindow = shareAppWindow;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Back is consumed by returning true; every other key returns false, so the view handles
        // it normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogView.hideBgColor(dialogView);
            new Handler().postDelayed(new KeyDismissRunnable(this), 50);
            return true;
        }
        return false;
    }
}
