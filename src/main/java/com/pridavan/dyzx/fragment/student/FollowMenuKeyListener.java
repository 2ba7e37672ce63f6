/*
 * Key handler for the follow menu view. The back key fades the dialog background and closes the
 * popup window 50 ms later through FollowMenuKeyDismissTask; every other key is left unhandled.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.pridavan.dyzx.view.student.question.FollowDialogView;

class FollowMenuKeyListener implements View.OnKeyListener {
    final FollowDialogView view;
    final PopupWindow window;

    FollowMenuKeyListener(StudyOfflineShareListFragment fragment, FollowDialogView view, PopupWindow window) {
        this.view = view;
        this.window = window;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            view.hideBgColor(view);
            new Handler().postDelayed(new FollowMenuKeyDismissTask(this), 50);
            // True consumes the back key so it goes no further, and false passes any other key on.
            return true;
        }
        return false;
    }
}
