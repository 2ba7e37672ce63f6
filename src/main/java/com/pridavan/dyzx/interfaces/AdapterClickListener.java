/*
 * Reports a list item click as its position, the clicked View and an int type.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface AdapterClickListener {
    void onAdapterClick(int position, View view, int type);
}
