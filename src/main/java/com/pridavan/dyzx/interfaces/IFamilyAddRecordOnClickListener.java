/*
 * Reports a click with the View and an info String.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

public interface IFamilyAddRecordOnClickListener {
    void mOnClickCallBackListener(View view, String info);
}
