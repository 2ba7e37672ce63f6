/*
 * Tells the user that new tasks of their exclusive plan have been sent, offering a later button
 * and a view-now button. setTodoData must supply the level name, task range and listener before
 * the dialog is shown. Each button closes the dialog first and then calls its own listener method.
 */
package com.pridavan.dyzx.dialog;

import android.widget.LinearLayout;

/**
 * 已下发待办: new tasks of a level have been given to the plan; "立即查看" or "稍后查看".
 */
public class ExclusivePlanIssuedTodoDialog extends CardDialogFragment {

    private String levelName;
    private String taskIndexRange;
    private OnIssuedTodoListener listener;

    public void setTodoData(String levelName, String taskIndexRange, OnIssuedTodoListener listener) {
        this.levelName = levelName;
        this.taskIndexRange = taskIndexRange;
        this.listener = listener;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        addText(card, "新任务已下发", 17, true);
        // A null part drops out together with its wrapping. Level "A1" with range "3-5" gives
        // 您的专属计划「A1」第3-5项任务已下发，快去完成吧; with both null it gives 您的专属计划任务已下发，快去完成吧.
        addText(card, "您的专属计划" + (levelName == null ? "" : "「" + levelName + "」")
                + (taskIndexRange == null ? "" : "第" + taskIndexRange + "项") + "任务已下发，快去完成吧", 15, false);
        addButtons(card, "稍后查看", v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onLater();
            }
        }, "立即查看", v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onViewNow();
            }
        });
    }

    public interface OnIssuedTodoListener {
        void onViewNow();

        void onLater();
    }
}
