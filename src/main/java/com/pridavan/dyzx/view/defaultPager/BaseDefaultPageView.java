/*
 * Abstract LinearLayout base holding one click listener in a protected field; subclasses' button
 * handlers read it at click time and skip the call while it is null.
 */
package com.pridavan.dyzx.view.defaultPager;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public abstract class BaseDefaultPageView extends LinearLayout {

    protected OnDefaultPageClickListener onDefaultPageClickListener;

    public BaseDefaultPageView(@NonNull Context context) {
        super(context);
    }

    public void setOnDefaultPageClickListener(OnDefaultPageClickListener onDefaultPageClickListener) {
        this.onDefaultPageClickListener = onDefaultPageClickListener;
    }
}
