/*
 * Parses the phone-check reply with Gson. Code 0 or 200 opens the captcha dialog unless codeSent
 * shows a code was already sent and its countdown is still running. Any other code opens the
 * not-registered dialog. Parse failures are printed and otherwise ignored.
 */
package com.pridavan.dyzx.activity.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DialogUtils;

class ResponseParseTask implements Runnable {
    final ResponseCallback callback;
    final String json;

    ResponseParseTask(ResponseCallback callback, String json) {
        this.json = json;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(json, BaseBean.class);
            if (bean.getCode() == 0 || bean.getCode() == 200) {
                if (!callback.activity.codeSent) {
                    DialogUtils.showCaptchaDialog(callback.activity.mInstance, new ResendCodeClickListener(this));
                }
            } else {
                callback.activity.showNotRegisteredDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
