/*
 * Handles the dislike entry of the follow popup. After reporting the click to the autotrack
 * injector, it fades the dialog background and closes the popup 50 ms later through
 * DismissDislikePopupRunnable.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class DislikeClickListener implements View.OnClickListener {
    final FollowDialogView followDialog;
    final PopupWindow popupWindow;

    DislikeClickListener(ChildClickListener childClickListener, FollowDialogView followDialog, PopupWindow popupWindow) {
        this.followDialog = followDialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        ViewClickInjector.viewOnClick(this, view);
        followDialog.hideBgColor(followDialog);
        new Handler().postDelayed(new DismissDislikePopupRunnable(this), 50);
    }
}
