/*
 * Passes the clicked View to the listener together with an Editable name.
 */
package com.pridavan.dyzx.interfaces;

import android.text.Editable;
import android.view.View;

public interface ICertificationOnClickListener {
    void mOnClickListener(View view, Editable name);
}
