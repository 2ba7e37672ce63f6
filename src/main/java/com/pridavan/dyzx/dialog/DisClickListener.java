/*
 * Handles the popup button that closes without any request: it clears the popup's background
 * through hideBgColor, then posts DisDismissRunnable so the window is dismissed 50 ms later on the
 * current thread's looper.
 */
package com.pridavan.dyzx.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class DisClickListener implements View.OnClickListener {

    final FollowDialogView dialogView;
    final PopupWindow popupWindow;

    DisClickListener(CourseCommentChildClickListener owner, FollowDialogView dialogView, PopupWindow shareAppWindow) {
        this.dialogView = dialogView;
        this.popupWindow = shareAppWindow;
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        dialogView.hideBgColor(dialogView);
        new Handler().postDelayed(new DisDismissRunnable(this), 50);
    }
}
