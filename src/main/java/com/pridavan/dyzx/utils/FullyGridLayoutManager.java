/*
 * A GridLayoutManager that refuses vertical scrolling and leaves it to the enclosing scrolling
 * view.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that never scrolls itself: inside a scrolling parent it is as tall as all its rows, and
 * the parent scrolls.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * Returning false also keeps the RecyclerView from handling vertical drags itself.
     */
    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
