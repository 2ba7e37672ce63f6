/*
 * Receives the SMS-code verification response from verifyAndBind and carries the activity, phone
 * and code forward. It hides loading on either outcome and toasts failures. A response is posted
 * to ChangePhoneConfirmTask, which decides whether to show the confirmation dialog.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 短信验证码校验请求的响应处理。成功返回则打开确认框。
 */
class VerifyCodeCallback implements HttpStringCallBack {

    public VerifyCodeCallback(InputNewPhoneActivity activity, String phone, String code) {
        this.activity = activity;
        this.phone = phone;
        this.code = code;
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
        new Handler().post(new ChangePhoneConfirmTask(this, json));
    }

    final InputNewPhoneActivity activity;

    final String phone;

    final String code;
}
