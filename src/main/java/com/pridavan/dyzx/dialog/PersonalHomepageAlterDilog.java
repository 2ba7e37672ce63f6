package com.pridavan.dyzx.dialog;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.pridavan.dyzx.interfaces.DialogInputStringListener;

/**
 * Editing the motto of a personal home page: the current text to start from; save hands the new
 * text to the listener.
 */
public class PersonalHomepageAlterDilog extends CardDialogFragment {

    private String initialText;
    private DialogInputStringListener inputListener;

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public void setInputListener(DialogInputStringListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected boolean atBottom() {
        return true;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        addText(card, "编辑个性签名", 16, true);
        EditText input = addInput(card, "介绍一下自己吧", 50);
        if (initialText != null) {
            input.setText(initialText);
            input.setSelection(input.length());
        }
        addButtons(card, "取消", v -> dismissAllowingStateLoss(), "保存", v -> {
            dismissAllowingStateLoss();
            if (inputListener != null) {
                inputListener.click(input.getText().toString().trim());
            }
        });
    }
}
