/*
 * Reports a click on text with the View and an untyped Object payload.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ExpandTextListener {
    void textOnClick(View view,Object object);
}
