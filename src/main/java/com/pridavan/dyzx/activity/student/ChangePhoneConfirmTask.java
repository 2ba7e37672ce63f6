/*
 * Runs the Runnable that VerifyCodeCallback posts to a Handler. It parses the code-check response
 * into BaseBean, and only when the code is 0 it shows a cancel/confirm dialog that names the new
 * phone. That dialog's click goes to ChangePhoneConfirmListener. Any other code shows the server
 * message and the flow stops there.
 */
package com.pridavan.dyzx.activity.student;

import com.google.gson.Gson;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * 解析 {@link VerifyCodeCallback} 的响应，校验通过后弹出更换确认框。
 */
class ChangePhoneConfirmTask implements Runnable {

    public ChangePhoneConfirmTask(VerifyCodeCallback outer, String response) {
        this.callback = outer;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            Gson gson = new Gson();
            BaseBean bean = gson.fromJson(response, BaseBean.class);
            // Unlike SmsSendResultTask, this step does not accept 200; only 0 passes.
            if (bean.getCode() != 0) {
                ToastHelper.showTipToast(bean.getMsg());
                return;
            }
            DialogUtils.showCancelDismissDialog(callback.activity.mInstance,
                    "提示",
                    "确定将登录账号更换为" + callback.phone + "？更换后，原手机号将不能用于登录",
                    "取消", "确定",
                    callback.activity.getResources().getColor(R.color.color_999999),
                    callback.activity.getResources().getColor(R.color.white),
                    new ChangePhoneConfirmListener(this));
        } catch (Exception e) {
            // A parse failure ends here, for example a null bean from an empty response. The
            // loading indicator is dismissed and no dialog is shown.
            LoadingUtils.dismissLoading();
            e.printStackTrace();
        }
    }

    final VerifyCodeCallback callback;

    private final String response;
}
