/*
 * Reports an item click with its view, an orderAccId string and an int isClockIn.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface  ReadClubClickListener {
    void  onItemClick(View itemView, String orderAccId, int isClockIn);
}
