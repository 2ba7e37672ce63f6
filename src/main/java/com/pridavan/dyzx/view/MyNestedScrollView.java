/*
 * A NestedScrollView whose constructors only pass their arguments on, so scrolling and
 * nested-scroll behaviour come from NestedScrollView unchanged.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private float xDistance, yDistance, xLast, yLast;
    private boolean isNeedScroll=true;

    public MyNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public void setNeedScroll(boolean isNeedScroll){
        this.isNeedScroll=isNeedScroll;
    }

    /**
     * This two-argument form is the one Android's layout inflater calls when the view is declared
     * in XML.
     */
    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
