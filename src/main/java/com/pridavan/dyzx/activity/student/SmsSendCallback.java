/*
 * Receives the phone-check response from sendSmsCode and keeps the activity and the checked phone
 * for the later steps. Both outcomes hide the loading indicator. A failure toasts the message, and
 * a response is posted on a Handler to SmsSendResultTask.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 手机号校验请求的响应回调。
 */
class SmsSendCallback implements HttpStringCallBack {

    public SmsSendCallback(InputNewPhoneActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onFailure(int code, String msg) {
        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void onSuccess(String response) {
        LoadingUtils.dismissLoading();
        final String json = response;
        new Handler().post(new SmsSendResultTask(this, json));
    }

    final InputNewPhoneActivity activity;

    final String phone;
}
