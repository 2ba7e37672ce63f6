/*
 * Builds a dialog whose window spans the full width and is centred, showing a view supplied by a
 * subclass inside a frame with the popup_fixed background and side margins of 25. The constructor
 * calls createContentView before it sets up the window, so a subclass override runs before that
 * subclass's own field initialisers and constructor body. Every dismissal, whether from a touch
 * outside, a cancel or dismiss(), is passed to onDismissed.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * 固定样式弹窗基类：内容区左右留边、居中显示。
 */
public abstract class FixedPopupDialog extends Dialog {

    public final FrameLayout contentFrame;

    public FixedPopupDialog(Context context) {
        super(context, R.style.ProgressDialog);
        // A touch outside cancels the dialog, which also dismisses it and so reaches onDismissed.
        setCanceledOnTouchOutside(true);
        FrameLayout root = new FrameLayout(context);
        contentFrame = new FrameLayout(context);
        contentFrame.setBackgroundResource(R.drawable.popup_fixed);
        // The frame fills the width minus 25 on each side and is centred.
        root.addView(contentFrame, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
                25, 0, 25, 0));

        // Runs inside the superclass constructor, so fields the subclass sets in its own
        // constructor are still null or zero here.
        View inner = createContentView(context);
        // The content sits at the top of the frame at full width.
        contentFrame.addView(inner, LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 0, 0, 0, 0));

        setContentView(root);
        // Runs after setContentView so the width, height and gravity act on the window that now
        // holds root.
        applyWindowParams();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismissed();
            }
        });
    }

    protected abstract View createContentView(Context context);

    protected abstract void onDismissed();

    /**
     * Public, so callers can apply the full-width, wrap-height, centred attributes again later.
     */
    public void applyWindowParams() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
    }
}
