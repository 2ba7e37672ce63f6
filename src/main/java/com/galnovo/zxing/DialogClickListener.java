/*
 * Callback that DialogHelper dialogs invoke with the index of the pressed button; the callers in
 * this package treat which == 1 as the confirm button.
 */
package com.galnovo.zxing;

import android.app.Dialog;

public interface DialogClickListener {
    void click(int which, Dialog dialog);
}
