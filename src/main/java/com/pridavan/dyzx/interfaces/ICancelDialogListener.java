/*
 * Single click callback for a dialog, receiving the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ICancelDialogListener {
    void mDialogOnClick(View view);
}
