/*
 * Reports a level click located by task, son and level positions.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface MemberLevelClickListener {
    void onAdapterClick(int taskPosition,int sonPosition, View view, int levelPosition);
}
