/*
 * RecyclerView item decoration that pads grid cells by a fixed pixel spacing. getItemOffsets gives
 * each cell spacing on all four sides, then removes the left or top inset depending on the cell's
 * row and column, using the span count from a GridLayoutManager.
 */
package com.pridavan.dyzx.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 设置GridView之间的间隔
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    private  int spacing;

    public GridDivider(int spacing) {
        this.spacing = spacing;
    }
    /**
     * @return GridView 总列数
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // spanCount stays -1 unless the layout manager is a GridLayoutManager.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getLayoutManager().getPosition(view);
        int spanCount = getSpanCount(parent);
        outRect.left = spacing;
        outRect.top = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // 第一个item保留四周间隔
        if(pos != 0) {
            // 第一行：去掉左间隔
            if (pos / spanCount == 0) {
                outRect.left = 0;
            }
            // 第一列：去掉上间隔
            else if (pos % spanCount == 0) {
                outRect.top = 0;
            }else{
                outRect.left = 0;
                outRect.top = 0;
            }
        }
    }
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws nothing extra, so the spacing comes only from the offsets.
        super.onDraw(c, parent, state);
    }
}
