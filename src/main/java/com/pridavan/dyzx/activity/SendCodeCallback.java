/*
 * Handles the reply to the encrypted phone-check request from sendSmsCode. A success body is
 * posted through a new Handler as a SendCodeResponseTask for parsing; a failure only toasts its
 * message.
 */
package com.pridavan.dyzx.activity;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 发送验证码回调
 */
class SendCodeCallback implements HttpStringCallBack {
    final RegistActivity activity;
    final String phone;

    SendCodeCallback(RegistActivity RegistActivity, String str) {
        this.activity = RegistActivity;
        this.phone = str;
    }

    @Override
    public void onSuccess(String str) {
        // new Handler() binds to the calling thread's Looper, so the task runs later on that same
        // thread.
        new Handler().post(new SendCodeResponseTask(this, str));
    }

    @Override
    public void onFailure(int i, String str) {
        ToastHelper.showTipToast(str);
    }
}
