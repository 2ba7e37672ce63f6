/*
 * Shows a fixed tip that the user's family role cannot do the task. Its one button closes the
 * dialog and then calls onConfirm if a listener was set.
 */
package com.pridavan.dyzx.dialog;

import android.widget.LinearLayout;

/**
 * 身份不支持任务: the task is not for the user's family role; "我知道了" tells the listener.
 */
public class IdentityNotSupportTaskDialog extends CardDialogFragment {

    private OnIdentityNotSupportListener listener;

    public void setListener(OnIdentityNotSupportListener listener) {
        this.listener = listener;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        addText(card, "温馨提示", 17, true);
        addText(card, "您当前的家庭身份暂不支持完成该任务", 15, false);
        // A null left text leaves out the left button, so the accent button alone fills the row.
        addButtons(card, null, null, "我知道了", v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface OnIdentityNotSupportListener {
        void onConfirm();
    }
}
