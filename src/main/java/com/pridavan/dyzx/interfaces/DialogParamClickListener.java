/*
 * Reports a click with an int clickName, the Dialog, and any number of extra Object values.
 */
package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

public interface DialogParamClickListener {
    void click(int clickName, Dialog dialog, Object... obj);
}
