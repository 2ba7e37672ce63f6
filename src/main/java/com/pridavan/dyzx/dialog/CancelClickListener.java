/*
 * Handles the button in a follow popup that sends a follow request. It reads the student id of the
 * row at position in the reply dialog's answerAdapter, sends the request with that position,
 * clears the popup's background through hideBgColor, and dismisses the popup 50 ms later through
 * CancelDismissRunnable.
 */
package com.pridavan.dyzx.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

class CancelClickListener implements View.OnClickListener {

    final CourseCommentChildClickListener listener;
    final int position;
    final FollowDialogView dialogView;
    final PopupWindow popupWindow;

    CancelClickListener(CourseCommentChildClickListener owner, int i, FollowDialogView dialogView, PopupWindow shareAppWindow) {
        listener = owner;
        position = i;
        this.dialogView = dialogView;
        this.popupWindow = shareAppWindow;
    }

    @Override
    public void onClick(View v) {
        ViewClickInjector.viewOnClick(this, v);
        // The request carries "1" and the dialog's handler, whose 512 branch flips isMineFollow
        // for the answerAdapter row at that position.
        HttpUtils.followPersonWithHandler(listener.replyDialog.getActivity(), listener.replyDialog.answerAdapter.getData().get(position).getStudentId(), position, "1", listener.replyDialog.handler);
        dialogView.hideBgColor(dialogView);
        // A Handler built with no arguments uses the current thread's looper, so the dismiss runs
        // on the thread that handled the click.
        new Handler().postDelayed(new CancelDismissRunnable(this), 50);
    }


}
