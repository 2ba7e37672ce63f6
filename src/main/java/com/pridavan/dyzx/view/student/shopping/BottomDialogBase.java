/*
 * A base for full-width dialogs anchored to the bottom of the screen. The constructor first
 * removes the title, then calls the subclass's onCreate to build its views, then makes the window
 * transparent, bottom-gravity, full width and wrap-content high. Setters can therefore touch the
 * views before show().
 */
package com.pridavan.dyzx.view.student.shopping;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that sits on the bottom edge, full width. Subclasses build their views in onCreate(),
 * which runs in the constructor, so setters can reach the views before show().
 */
public abstract class BottomDialogBase extends Dialog {

    protected Context mContext;

    public BottomDialogBase(Context context) {
        super(context);
        mContext = context;
        // Window features have to be requested before content is set, which onCreate does next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This runs inside the superclass constructor, before the subclass's field initializers
        // and constructor body. Fields that a subclass assigns in their declarations are still
        // unset while onCreate runs.
        onCreate();
        Window window = getWindow();
        if (window != null) {
            // A transparent window background means only the content's own background and corners
            // are visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onCreate();
}
