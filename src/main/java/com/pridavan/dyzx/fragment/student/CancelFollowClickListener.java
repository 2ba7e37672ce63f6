/*
 * Handles the cancel-follow entry of the follow popup. It sends a follow request with flag "1" for
 * the author of the comment at the stored position. It then fades the dialog background and closes
 * the popup 50 ms later through DismissCancelPopupRunnable.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class CancelFollowClickListener implements View.OnClickListener {
    final ChildClickListener childClickListener;
    final int position;
    final FollowDialogView followDialog;
    final PopupWindow popupWindow;

    CancelFollowClickListener(ChildClickListener childClickListener, int position, FollowDialogView followDialog, PopupWindow popupWindow) {
        this.childClickListener = childClickListener;
        this.position = position;
        this.followDialog = followDialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the autotrack click injector before doing any work.
        ViewClickInjector.viewOnClick(this, view);
        // position was captured when the popup opened, so the request targets the comment whose
        // more button was tapped. The follow button in ChildClickListener sends "0" to the same
        // call; this sends "1".
        HttpUtils.followCircle(childClickListener.fragment.mInstance, childClickListener.fragment.answerAdapter.getData().get(position).getCommentPersonId(), position, "1");
        followDialog.hideBgColor(followDialog);
        new Handler().postDelayed(new DismissCancelPopupRunnable(this), 50);
    }
}
