/*
 * Spaces items in a staggered grid: the first span gets the full spacing on its left and half on
 * its right, every other span the reverse, and each item gets the full spacing on top.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 10;

    public StaggeredDividerItemDecoration(Context context, int spanCount, int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Assumes the RecyclerView uses a StaggeredGridLayoutManager; other params would fail the
        // cast.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        // With spacing 10 and two columns, left items get 10/5 and right items 5/10, so the middle
        // gutter totals 10; odd values round down, 11 giving 5.
        if (layoutParams.getSpanIndex() == 0) {
            outRect.right = spacing / 2;
            outRect.left = spacing;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        outRect.top = spacing;
    }
}
