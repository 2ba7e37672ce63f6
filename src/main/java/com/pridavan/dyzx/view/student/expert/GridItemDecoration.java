/*
 * Gives each RecyclerView item the same left and bottom offset, in pixels, taken from space; top
 * and right offsets are not set.
 */
package com.pridavan.dyzx.view.student.expert;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int num; //行个数

    public GridItemDecoration(int space, int num) {
        this.space = space;
        this.num =num;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        outRect.left = outRect.bottom = space;
        // num must not be 0, because this modulo throws ArithmeticException.
        int positon = parent.getChildLayoutPosition(view) % num;

    }
}
