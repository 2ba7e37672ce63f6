/*
 * Passes the captcha dialog's token and entered code, together with the phone kept by the
 * originating ResponseCallback, to the activity's requestCode, which asks for the SMS code.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogWebClickListener;

class ResendCodeClickListener implements DialogWebClickListener {
    final ResponseParseTask parseTask;

    ResendCodeClickListener(ResponseParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void click(int i, Dialog dialog, String token, String verifyCode) {
        parseTask.callback.activity.requestCode(parseTask.callback.phone, token, verifyCode);
    }
}
