/*
 * Reports a click with the View first and the item position second.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface FrontSearchClickListener {
    void onAdapterClick(View view, int position);
}
