/*
 * Parses the phone-check reply as a BaseBean and picks the next step of the SMS flow. Code 2003
 * shows the phone error text and toasts the message. Codes 0 and 200 hide that text and, unless
 * countingDown is set, open the captcha dialog, whose VerifyRetryClickListener sends the code; any
 * other code is toasted.
 */
package com.pridavan.dyzx.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 发送码响应任务
 */
class SendCodeResponseTask implements Runnable {
    final SendCodeCallback callback;
    final String response;


    SendCodeResponseTask(SendCodeCallback SendCodeCallback, String str) {
        this.callback = SendCodeCallback;
        this.response = str;
    }

    @Override
    public void run() {
        try {
            // A malformed body makes Gson throw, and an empty one gives null, so getCode throws;
            // both cases end in the catch below.
            BaseBean baseBean = new Gson().fromJson(this.response, BaseBean.class);
            if (baseBean.getCode() == 2003) {
                this.callback.activity.loginView.phoneErrorText.setVisibility(View.VISIBLE);
                ToastHelper.showTipToast(baseBean.getMsg());
                return;
            }
            this.callback.activity.loginView.phoneErrorText.setVisibility(View.GONE);
            if (baseBean.getCode() == 0 || baseBean.getCode() == 200) {
                if (!this.callback.activity.countingDown) {
                    DialogUtils.showCaptchaDialog(this.callback.activity.mInstance, new VerifyRetryClickListener(this));
                    return;
                }
                return;
            }
            ToastHelper.showTipToast(baseBean.getMsg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
