/*
 * Click callback passing a View and any number of extra arguments.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface OnShareItemListener {
    void onItemViewClickListenter(View view, Object... obj);
}
