/*
 * Receives the response to the encrypted phone check sent by AddMemberActivity.requestSmsCode. A
 * failure only shows its message as a toast. A success body is wrapped in GetCodeResponseTask and
 * posted to a Handler on the calling thread's Looper, so it is handled in a later message.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Handler;

import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ToastHelper;

/**
 *get code call back
 */
class GetCodeCallback implements HttpStringCallBack {

    final String phone;
    final AddMemberActivity activity;

    GetCodeCallback(AddMemberActivity addMemberActivity, String str)
    {

        activity = addMemberActivity;
        phone = str;
    }

    @Override
    public void onFailure(int i, String s) {
        ToastHelper.showTipToast(s);
    }


    @Override
    public void onSuccess(String response) {
        new Handler().post(new GetCodeResponseTask(GetCodeCallback.this, response));
    }
}
