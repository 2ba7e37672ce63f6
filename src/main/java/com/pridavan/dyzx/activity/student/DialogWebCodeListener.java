/*
 * Carries the captcha dialog result back to AddMemberActivity. On any click, it passes the
 * returned checksum and identifyCode, with the phone number held by GetCodeCallback, to
 * requestGetCode, ignoring position and dialog.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogWebClickListener;

class DialogWebCodeListener implements DialogWebClickListener {
    final GetCodeResponseTask responseTask;

    DialogWebCodeListener(GetCodeResponseTask getCodeResponseTask){
        this.responseTask = getCodeResponseTask;
    }

    @Override
    public void click(int position, Dialog dialog, String checksum, String identifyCode) {
        GetCodeCallback getCodeCallback = responseTask.callback;
        getCodeCallback.activity.requestGetCode(getCodeCallback.phone, checksum,identifyCode);
    }
}
