/*
 * Once the comment dialog is shown, schedules a ShowKeyboardRunnable after 300 ms; the dialog view
 * and activity kept here are what that runnable reads to focus the input field and open the soft
 * keyboard.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.pridavan.dyzx.view.student.set.FamTrackCommentDialogView;

class CommentDialogShowListener implements DialogInterface.OnShowListener {
    final Activity val$activity;
    final FamTrackCommentDialogView val$view;

    CommentDialogShowListener(FamTrackCommentDialogView famTrackCommentDialogView, Activity activity) {
        this.val$view = famTrackCommentDialogView;
        this.val$activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // 延迟后获取焦点并弹出软键盘
        AndroidUtilities.postDelayed(new ShowKeyboardRunnable(this), 300L);
    }
}
