/*
 * Handles a tap on the follow dialog's dismiss text. It reports the click to the click-tracking
 * injector and fades the dialog background with hideBgColor. It then posts a
 * DisTextDismissRunnable that closes the popup 50 ms later, reading popupWindow from this
 * listener.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class DisTextClickListener implements View.OnClickListener {
    final FollowDialogView dialogView;
    final PopupWindow popupWindow;

    DisTextClickListener(FollowChildClickListener childClickListener, FollowDialogView dialogView, PopupWindow popupWindow) {
        this.dialogView = dialogView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        dialogView.hideBgColor(this.dialogView);
        (new Handler()).postDelayed(new DisTextDismissRunnable(this), 50L);
    }
}
