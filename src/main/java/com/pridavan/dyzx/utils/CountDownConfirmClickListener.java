/*
 * Handles a click on the confirm button after the countdown ends. It dismisses the dialog held by
 * the timer, then reports code 1 and that dialog to the timer's callback, which is skipped when
 * the callback is null.
 */
package com.pridavan.dyzx.utils;

import android.view.View;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

class CountDownConfirmClickListener implements View.OnClickListener {
    final ConfirmCountDownTimer this$0;

    CountDownConfirmClickListener(ConfirmCountDownTimer confirmCountDownTimer) {
        this.this$0 = confirmCountDownTimer;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the GrowingIO autotrack injector before the dialog is touched.
        ViewClickInjector.viewOnClick(this, view);
        this.this$0.val$dialog.dismiss();
        if (this.this$0.val$listener != null) {
            this.this$0.val$listener.click(1, this.this$0.val$dialog);
        }
    }
}
