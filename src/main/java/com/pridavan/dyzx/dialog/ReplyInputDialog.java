/*
 * Bottom-anchored card dialog for composing a reply: buildContent adds a length-limited input and
 * a cancel/send pair, and send hands the trimmed text to the listener set beforehand.
 */
package com.pridavan.dyzx.dialog;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pridavan.dyzx.interfaces.DialogInputStringListener;

/**
 * Writing a reply (at most mMaxInputLength characters); send hands the text to the listener.
 */
public class ReplyInputDialog extends CardDialogFragment {

    public int mMaxInputLength = 500;
    private DialogInputStringListener listener;

    public void setListener(DialogInputStringListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean atBottom() {
        return true;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        EditText input = addInput(card, "写下您的回复…", mMaxInputLength);
        addButtons(card, "取消", v -> dismissAllowingStateLoss(), "发送", v -> {
            String text = input.getText().toString().trim();
            // Blank or whitespace-only input is ignored, and the dialog stays open so the user can
            // keep typing.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The dialog is dismissed before the listener runs; with no listener set, the text is
            // dropped.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.click(text);
            }
        });
    }
}
