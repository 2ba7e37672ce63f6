/*
 * Receives the captcha result for the SMS flow and passes the ticket and randstr, with the phone
 * from the originating SendCodeCallback, to the activity's ticket-based send, which starts the
 * countdown on success.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogWebClickListener;

/**
 * 验证弹窗的回调，发送短信验证码
 */
class VerifyRetryClickListener implements DialogWebClickListener {
    final SendCodeResponseTask responseTask;

    VerifyRetryClickListener(SendCodeResponseTask responseTask) {
        this.responseTask = responseTask;
    }

    @Override
    public void click(int i, Dialog dialog, String ticket, String randstr) {
        SendCodeCallback sendCodeCallback = this.responseTask.callback;
        sendCodeCallback.activity.sendTencentCode(sendCodeCallback.phone, ticket, randstr);
    }
}
