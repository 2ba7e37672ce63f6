/*
 * Reports an item click with its view plus title, url and data strings.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface PassAdapterClickListener {
    void onAdapterClick(View itemView, String title, String url, String data);
}
