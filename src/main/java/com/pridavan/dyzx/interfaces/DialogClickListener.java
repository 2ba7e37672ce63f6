/*
 * Reports a dialog click as an int clickName together with the Dialog involved.
 */
package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

public interface DialogClickListener {
    void click(int clickName,Dialog dialog);
}
