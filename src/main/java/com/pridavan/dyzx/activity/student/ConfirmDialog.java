/*
 * Builds a two-button confirmation dialog in code: a title, two hidden secondary texts, a divider,
 * and a row with cancel and confirm buttons. Either button first dismisses the dialog and then
 * calls the matching method of the registered OnComfirmDialogListener, if one is set. The views
 * are created in createContentView, so setTitleText works only after that method has run. Calling
 * it earlier throws NullPointerException on titleText.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.DivLinView;

public class ConfirmDialog extends FixedPopupDialog {
    private TextView titleText,tipText;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView emptyText;
    /**
     * Holds a single listener, which setListener replaces. When it is null, the buttons only close
     * the dialog.
     */
    private OnComfirmDialogListener listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(Context context) {
        // Touching outside does not cancel the dialog, so it closes through its buttons or through
        // dismiss calls.
        setCanceledOnTouchOutside(false);
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(context);

        titleText.setText("提示");
        titleText.setTextSize(19);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(Color.parseColor("#ff4e4e4e"));
        // The minimum height comes from the TrackingCodes.dpInPixels entry for 45, which gives the
        // title a fixed floor even for short text.
        titleText.setMinHeight(TrackingCodes.dpInPixels.get(45).intValue());
        contentView.addView(titleText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 32, 20, 32, 20));

        emptyText = new TextView(context);
        emptyText.setText("");
        emptyText.setTextSize(14);
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextColor(Color.parseColor("#ffff7800"));
        contentView.addView(emptyText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 32, 0, 32, 0));

        tipText = new TextView(context);
        tipText.setText("(关闭直播将会结束直播)");
        tipText.setTextSize(14);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextColor(Color.parseColor("#ffff002c"));
        contentView.addView(tipText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 32, 0, 32, 15));

        // Both secondary texts start hidden, so by default the dialog shows only the title,
        // divider and buttons.
        emptyText.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        //分割线
        DivLinView divLinView = new DivLinView(context);
        contentView.addView(divLinView, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonLayout = new LinearLayout(context);
        // The button row fills the width and has a fixed height of 48, as passed to
        // linearLayoutParams.
        contentView.addView(buttonLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48));

        cancelButton = new TextView(context);
        cancelButton.setText("取消");
        // The leading 0x90 alpha makes the cancel text partly transparent next to the fully opaque
        // confirm text.
        cancelButton.setTextColor(Color.parseColor("#904d4d4d"));
        cancelButton.setTextSize(17);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closed.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        // Zero width with weight 1 on both buttons splits the row evenly on either side of the
        // divider.
        buttonLayout.addView(cancelButton, LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View view = new View(context);
        view.setBackgroundColor(Color.parseColor("#ffe3e3e5"));
        // A view 1 px wide and full height separates the two buttons.
        buttonLayout.addView(view, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        confirmButton = new TextView(context);
        confirmButton.setTextSize(17);
        confirmButton.setText("确定");
        confirmButton.setTextColor(Color.parseColor("#ffff002c"));
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        buttonLayout.addView(confirmButton, LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return contentView;
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    public void setListener(OnComfirmDialogListener listener) {
        this.listener = listener;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Callback contract: onCancel fires for the cancel button and onConfirm for the confirm
     * button, each after the dialog has been dismissed.
     */
    public interface OnComfirmDialogListener {
        void onCancel();
        void onConfirm();
    }
}
