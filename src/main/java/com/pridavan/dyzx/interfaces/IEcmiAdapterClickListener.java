/*
 * Item click callback that passes only the position and the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface IEcmiAdapterClickListener {
    //item点击监听
    void onAdapterClick(int position, View view);
}
