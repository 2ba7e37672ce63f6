/*
 * Forwards every argument unchanged to DialogUtils.showDialog, so the button indices, default
 * texts and the null return over a closing activity are all DialogUtils's.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.app.Dialog;

import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * A yes/no question (DialogUtils.showDialog).
 */
public class ConfirmDialogUtils {

    public static Dialog show(Activity activity, String title, String content, String left, String right, DialogClickListener listener) {
        return DialogUtils.showDialog(activity, title, content, left, right, listener);
    }
}
