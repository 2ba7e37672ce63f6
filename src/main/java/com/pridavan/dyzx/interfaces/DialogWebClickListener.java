/*
 * Reports a dialog click with clickName, the Dialog, a url String and a content String.
 */
package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

public interface DialogWebClickListener {
    void click(int clickName, Dialog dialog, String url, String content);
}
