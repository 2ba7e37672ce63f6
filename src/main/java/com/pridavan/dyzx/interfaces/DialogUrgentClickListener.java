/*
 * Reports a dialog click with its int clickName, the Dialog and a relation String.
 */
package com.pridavan.dyzx.interfaces;

import android.app.Dialog;

public interface DialogUrgentClickListener {
    void click(int clickName, Dialog dialog, String relation);
}
