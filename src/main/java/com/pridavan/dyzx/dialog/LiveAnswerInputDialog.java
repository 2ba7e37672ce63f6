package com.pridavan.dyzx.dialog;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pridavan.dyzx.interfaces.LiveDialogInputStringListener;

/**
 * Writing a message or question in a live (replayed) class, optionally to a named person; send
 * hands the text to the listener (the keyboard being up at that moment).
 */
public class LiveAnswerInputDialog extends CardDialogFragment {

    private String replyName;
    private LiveDialogInputStringListener listener;

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public void setListener(LiveDialogInputStringListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean atBottom() {
        return true;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        EditText input = addInput(card, TextUtils.isEmpty(replyName) ? "说点什么吧…" : "回复" + replyName, 200);
        addButtons(card, "取消", v -> dismissAllowingStateLoss(), "发送", v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.click(text, true);
            }
        });
    }
}
