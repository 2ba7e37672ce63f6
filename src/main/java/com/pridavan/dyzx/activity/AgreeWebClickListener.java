/*
 * Receives the captcha result for the voice-code flow. It sends the ticket and randstr, with the
 * phone held by the wrapped AgreeConfirmListener, to RegistActivity.sendVoiceCode and ignores the
 * button index and dialog.
 */
package com.pridavan.dyzx.activity;

import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogWebClickListener;

/**
 * 验证弹窗的回调，发送语音验证码
 */
class AgreeWebClickListener implements DialogWebClickListener {
    final AgreeConfirmListener confirmListener;

    AgreeWebClickListener(AgreeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void click(int i, Dialog dialog, String ticket, String randstr) {
        AgreeConfirmListener agreeConfirmListener = this.confirmListener;
        agreeConfirmListener.activity.sendVoiceCode(agreeConfirmListener.phone, ticket, randstr);
    }
}
