/*
 * Generic click callback pairing the clicked View with data of type T.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface OnItemViewListener<T> {
    void onItemViewClick(View viewId, T data);
}
