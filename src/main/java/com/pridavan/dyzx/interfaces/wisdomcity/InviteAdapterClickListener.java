/*
 * Single click callback carrying a message string, the clicked View, an id and an index.
 */
package com.pridavan.dyzx.interfaces.wisdomcity;

import android.view.View;

public interface InviteAdapterClickListener {
    void onAdapterClick(String msg, View view, String id, int index);
}
