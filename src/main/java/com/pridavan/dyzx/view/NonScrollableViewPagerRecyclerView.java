/*
 * A RecyclerView that never intercepts touch events, so a gesture a child view is already handling
 * is never taken over by the list.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NonScrollableViewPagerRecyclerView extends RecyclerView {
    public NonScrollableViewPagerRecyclerView(Context context) {
        super(context);
    }

    public NonScrollableViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableViewPagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Touches that no child consumes still reach this view's own onTouchEvent, which is
        // inherited unchanged.
        return false;
    }
}
