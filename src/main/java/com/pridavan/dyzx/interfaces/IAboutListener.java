/*
 * Single click callback that receives the clicked View.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface IAboutListener {
    void mOnClick(View view);
}
