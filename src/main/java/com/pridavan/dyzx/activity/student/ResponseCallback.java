/*
 * Handles the reply to the phone check sent by requestVerifyCode. A successful body is parsed
 * later by ResponseParseTask, posted to a Handler on the calling thread's Looper; a failure shows
 * the server message in a dialog.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.DialogUtils;

class ResponseCallback implements HttpStringCallBack {
    final CreateFamilyAddMemberActivity activity;
    final String phone;

    ResponseCallback(CreateFamilyAddMemberActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String json) {
        new Handler().post(new ResponseParseTask(this, json));
    }

    @Override
    public void onFailure(int code, String msg) {
        DialogUtils.showHighlightedDialog(activity.mInstance, "提示", msg, "确定", null);
    }
}
