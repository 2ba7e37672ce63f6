/*
 * Single click callback that hands the clicked View back to the implementer.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface ISetOnClickListener {

    void mOnClickCallBackListener(View view);
}
