/*
 * Handles the buttons of the voice-code confirmation dialog. Only the confirming button (index 1)
 * opens the captcha dialog, with an AgreeWebClickListener that carries this object's activity and
 * phone on to sendVoiceCode.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;

/**
 * 二次确认弹框
 */
class AgreeConfirmListener implements DialogClickListener {
    final RegistActivity activity;
    final String phone;


    AgreeConfirmListener(RegistActivity RegistActivity, String str) {
        this.activity = RegistActivity;
        this.phone = str;
    }

    @Override
    public void click(int i, Dialog dialog) {
        // A rapid repeat tap is dropped before the button index is checked.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (i == 1) {
            DialogUtils.showCaptchaDialog(this.activity.mInstance, new AgreeWebClickListener(this));
        }
    }
}
