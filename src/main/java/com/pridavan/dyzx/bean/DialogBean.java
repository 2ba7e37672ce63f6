package com.pridavan.dyzx.bean;

import android.app.Dialog;
import android.view.View;

/**
 * <p>Title: DialogBean</p>
 * <p>Description: 弹窗配置参数实体类</p>
 */
public class DialogBean {

    /**
     * The bean keeps references to a Dialog and its View, which keep their Context reachable, so
     * it should not be held longer than the screen that created them.
     */
    private Dialog dialog;
    private View dialogView;
    private int priority;       // 显示优先级

    /**
     * 获取弹窗对应的Dialog
     * @return 获取Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 获取弹窗中的View
     * @return 获取弹窗中View
     */
    public View getDialogView() {
        return dialogView;
    }

    /**
     * 获取弹窗的显示优先级
     * @return 显示优先级
     */
    public int getPriority() {
        // Reads 0 until setPriority is called.
        return priority;
    }

    /**
     * 设置Dialog
     * @param dialog Dialog
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 设置弹窗中的View
     * @param dialogView 弹窗中View
     */
    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    /**
     * 设置弹窗的显示优先级
     * @param priority 显示优先级
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

}
