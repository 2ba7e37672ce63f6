/*
 * Builds a plain Dialog holding ExpHomeConsultDialogView, with a transparent window at the bottom
 * at full width. All setup happens in the constructor, so callers only need to call show, and this
 * class wires only the cancel text, to dismiss.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pridavan.dyzx.view.student.expert.ExpHomeConsultDialogView;

/**
 * "请选择咨询方式": the consultation ways of an expert in a sheet at the bottom of the screen
 * (ExpHomeConsultDialogView); the cancel text closes it. Built here, shown by show().
 */
public class ExpHomeConsultDialog extends Dialog {

    public ExpHomeConsultDialog(Activity activity) {
        super(activity);
        ExpHomeConsultDialogView view = new ExpHomeConsultDialogView(activity);
        setContentView(view);
        view.mTVCancel.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        // getWindow can return null; in that case the dialog keeps the default window background,
        // position and size.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
