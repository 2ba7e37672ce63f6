/*
 * Parses the phone-check response. A code of 0 or 200 opens the captcha dialog with a
 * CaptchaConfirmListener, which then sends the SMS; any other code toasts the server message and
 * the flow stops.
 */
package com.pridavan.dyzx.activity.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 * 解析手机号校验结果，通过后弹出图形验证。
 */
class SmsSendResultTask implements Runnable {

    public SmsSendResultTask(com.pridavan.dyzx.activity.student.SmsSendCallback outer, String response) {
        this.callback = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            BaseBean baseBean = gson.fromJson(response, BaseBean.class);
            // Accepts 200 as well as 0, unlike the later code check in ChangePhoneConfirmTask.
            if (baseBean.getCode() != 0 && baseBean.getCode() != 200) {
                ToastHelper.showTipToast(baseBean.getMsg());
                return;
            }
            DialogUtils.showCaptchaDialog(callback.activity.mInstance,
                    new CaptchaConfirmListener(this));
        } catch (Exception e) {
            // Parse errors only print the trace; SmsSendCallback has already dismissed the loading
            // indicator.
            e.printStackTrace();
        }
    }

    final SmsSendCallback callback;

    private final String response;
}
