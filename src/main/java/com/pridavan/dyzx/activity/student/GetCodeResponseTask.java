/*
 * Parses the phone-check response into a BaseBean. If its code is 0 or 200 and no code has been
 * sent yet, it opens the captcha dialog, whose DialogWebCodeListener continues to requestGetCode.
 * Other codes show the server message. Exceptions from parsing or from reading the result are only
 * printed.
 */
package com.pridavan.dyzx.activity.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;

class GetCodeResponseTask implements Runnable {

    final GetCodeCallback callback;
    final String json;

    GetCodeResponseTask(GetCodeCallback getCodeCallback, String str)
    {
        callback = getCodeCallback;
        json = str;
    }

    @Override
    public void run() {
        try {
            Gson parser = new Gson();
            BaseBean baseBean = parser.fromJson(json, BaseBean.class);
            if (baseBean.getCode() == 0 || baseBean.getCode() == 200){
                 // codeSent blocks another captcha dialog while the countdown is running.
                 if (!callback.activity.codeSent){
                     DialogUtils.showCaptchaDialog(callback.activity.mInstance, new DialogWebCodeListener(GetCodeResponseTask.this));
                 }
            } else {
                ToastHelper.showTipToast(baseBean.getMsg());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
