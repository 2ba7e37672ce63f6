/*
 * Overrides onMeasure to size itself to its children when asked. setSetHeight switches the mode
 * and requests a layout, so the change takes effect at once.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that can wrap its pages: with setSetHeight(false) it is as tall as its tallest page;
 * with setSetHeight(true) it keeps the height its layout parameters give.
 */
public class CustomViewPager extends ViewPager {

    private boolean setHeight = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public void setSetHeight(boolean setHeight) {
        this.setHeight = setHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!setHeight) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child gets the pager's width and an unbounded height, so it reports its
                // natural height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // EXACTLY pins the height to the tallest child, so pages 300 and 500 px tall make the
            // pager 500 px. Only pages currently attached as children are measured.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
