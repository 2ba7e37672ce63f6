/*
 * Handles the click on the change-confirmation dialog after the SMS code was verified. It starts
 * the phone change through submitPhoneChange and, in the same click, reports an information-usage
 * record for the account's current mobile.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.HttpUtils;

/**
 * {@link DialogClickListener} 实现。点「确定」时提交手机号更换并上报信息使用记录。
 */
class ChangePhoneConfirmListener implements DialogClickListener {

    public ChangePhoneConfirmListener(final com.pridavan.dyzx.activity.student.ChangePhoneConfirmTask outer) {
        this.task = outer;
    }

    @Override
    public void click(int index, Dialog dialog) {
        VerifyCodeCallback callback = task.callback;
        callback.activity.submitPhoneChange(callback.phone, callback.code);
        // Sent right after submitPhoneChange without waiting for its response, and it uses
        // userInfo's mobile, not the new phone.
        HttpUtils.submitInformationUsage(callback.activity.mInstance,
                "2", callback.activity.userInfo.getMobile(),
                "用于完成示例课堂注册",
                "修改示例课堂绑定关系等安全设置时");
    }

    private final ChangePhoneConfirmTask task;
}
