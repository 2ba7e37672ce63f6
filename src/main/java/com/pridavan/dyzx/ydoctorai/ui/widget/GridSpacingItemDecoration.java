package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Integer spacing math. Example with spanCount 3, spacing 30 and includeEdge: the left/right
 * offsets per column are 30/10, 20/20 and 10/30. Every item gets 40, and the gaps are 30. Integer
 * division rounds down, so spacing that is not a multiple of spanCount gives slightly uneven gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {



        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column


        if(includeEdge){
            //通过 left * (列数-列索引): 平时页面是靠左一行是多少多少左边距 而右边距这里计算方式是 平时左边距 * 需要右边距的加上多一列的距离 = 列数+1 列索引+1 所以需要右边距的是列数-列索引
            rect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            //同样是通过多一列 列索引+1 对应的 右边间距
            rect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets a top offset. Every row gets a bottom offset, so rows are
            // one spacing apart.
            if(position < spanCount){ // top edge,从头一场开始没问题
                rect.top = spacing;
            }
            rect.bottom = spacing; // item bottom
        }else{
            //通过 left * (列数-列索引): 平时页面是靠左一行是多少多少左边距 而左边距这里计算方式是 平时左边距 * 需要左边距的加上多一列的距离 = 列数+1 列索引+1 所以需要左边距的是列索引
            rect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            // Without edges, spanCount 3 and spacing 30 give the left/right offsets 0/20, 10/10
            // and 20/0. The outer edges stay flush and the inner gaps are 30.
            rect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if(position >= spanCount){ // top edge,从头一场开始没问题
                rect.top = spacing; // item top
            }
        }
    }
}
