/*
 * Single click callback that passes the clicked View to the implementer.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface OnViewListener {
    void onViewClickListenter(View view );
}
