/*
 * Forwards the captcha result to sendSmsWithCaptcha, which requests the SMS code. The captcha
 * dialog is opened by SmsSendResultTask, and the result is its ticket and randstr.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogWebClickListener;

/**
 * 图形验证完成后，携带验证结果发送短信验证码。
 */
class CaptchaConfirmListener implements DialogWebClickListener {

    public CaptchaConfirmListener(final com.pridavan.dyzx.activity.student.SmsSendResultTask outer) {
        this.task = outer;
    }

    @Override
    public void click(int index, Dialog dialog, String ticket, String randstr) {
        SmsSendCallback callback = task.callback;
        // The phone comes from the SmsSendCallback created in sendSmsCode, so it is the number
        // that passed the phone check.
        callback.activity.sendSmsWithCaptcha(callback.phone, ticket, randstr);
    }

    private final com.pridavan.dyzx.activity.student.SmsSendResultTask task;
}
