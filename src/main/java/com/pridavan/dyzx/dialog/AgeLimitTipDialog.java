/*
 * Shows a one-button tip that the plan suits children from minAge to maxAge, built by
 * CardDialogFragment. setData must run before the dialog is shown, because buildContent reads the
 * fields when the view is created.
 */
package com.pridavan.dyzx.dialog;

import android.widget.LinearLayout;

/**
 * 年龄限制提示: the plan suits children of the given ages; "我知道了" tells the listener.
 */
public class AgeLimitTipDialog extends CardDialogFragment {

    private String minAge;
    private String maxAge;
    private OnAgeLimitTipListener listener;

    /**
     * Values are held only in fields, not in the fragment arguments, so an instance the system
     * recreates starts with nulls and an empty age text.
     */
    public void setData(String minAge, String maxAge, OnAgeLimitTipListener listener) {
        this.minAge = minAge;
        this.maxAge = maxAge;
        this.listener = listener;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        addText(card, "温馨提示", 17, true);
        // A null age becomes an empty string: setData(null, "6", l) reads
        // 该计划适合至6岁的孩子学习，当前宝贝的年龄不在此范围内。
        addText(card, "该计划适合" + (minAge == null ? "" : minAge) + "至" + (maxAge == null ? "" : maxAge)
                + "岁的孩子学习，当前宝贝的年龄不在此范围内。", 15, false);
        addButtons(card, null, null, "我知道了", v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public interface OnAgeLimitTipListener {
        void onConfirm();
    }
}
