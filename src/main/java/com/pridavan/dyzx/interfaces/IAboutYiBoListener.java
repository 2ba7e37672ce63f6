/*
 * Single click callback, mOnClick, that receives the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface IAboutYiBoListener {
    void mOnClick(View view);
}
