/*
 * After the comment dialog shows, focuses its input field, then asks the activity to open the soft
 * keyboard for it; the activity must be a BaseActivity or the cast throws.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.base.BaseActivity;

class ShowKeyboardRunnable implements Runnable {
    final CommentDialogShowListener this$0;

    ShowKeyboardRunnable(CommentDialogShowListener commentDialogShowListener) {
        this.this$0 = commentDialogShowListener;
    }

    @Override
    public void run() {
        this.this$0.val$view.inputText.requestFocus();
        ((BaseActivity) this.this$0.val$activity).showSoftKeyboard(this.this$0.val$view.inputText);
    }
}
