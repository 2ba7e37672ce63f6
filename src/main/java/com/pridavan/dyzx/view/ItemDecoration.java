package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the rows of a vertical list: a drawable (its own height) or a colour of a given
 * height in pixels. By default a divider goes between rows only; setDrawBorderTopAndBottom adds
 * one above the first and below the last row, setDrawBorderBottom one below the last row.
 * setOnlySetItemOffsetsButNoDraw keeps the gaps but draws nothing.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerHeight;
    private boolean drawBorderTopAndBottom;
    private boolean drawBorderBottom;
    private boolean drawBorderLeftAndRight;
    private boolean onlySetItemOffsetsButNoDraw;
    private int lineLeftMargin;
    private int lineRightMargin;

    public ItemDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        dividerHeight = divider == null ? 0 : Math.max(divider.getIntrinsicHeight(), 0);
    }

    public ItemDecoration(Context context, int color, float width, float height) {
        divider = new ColorDrawable(color);
        dividerHeight = (int) height;
    }

    public void setDrawBorderTopAndBottom(boolean drawBorderTopAndBottom) {
        this.drawBorderTopAndBottom = drawBorderTopAndBottom;
    }

    public void setDrawBorderBottom(boolean drawBorderBottom) {
        this.drawBorderBottom = drawBorderBottom;
    }

    public void setDrawBorderLeftAndRight(boolean drawBorderLeftAndRight) {
        this.drawBorderLeftAndRight = drawBorderLeftAndRight;
    }

    public void setOnlySetItemOffsetsButNoDraw(boolean onlySetItemOffsetsButNoDraw) {
        this.onlySetItemOffsetsButNoDraw = onlySetItemOffsetsButNoDraw;
    }

    /**
     * Indents the drawn line from the left, in dp.
     */
    public void setLineLeftMargin(Context context, int dp) {
        lineLeftMargin = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLineRightMargin(Context context, int dp) {
        lineRightMargin = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0 && drawBorderTopAndBottom) {
            outRect.top = dividerHeight;
        }
        if (position < count - 1 || drawBorderTopAndBottom || drawBorderBottom) {
            outRect.bottom = dividerHeight;
        }
        if (drawBorderLeftAndRight) {
            outRect.left = dividerHeight;
            outRect.right = dividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (onlySetItemOffsetsButNoDraw || divider == null || dividerHeight == 0) {
            return;
        }
        int left = parent.getPaddingLeft() + lineLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - lineRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (position == 0 && drawBorderTopAndBottom) {
                divider.setBounds(left, child.getTop() - dividerHeight, right, child.getTop());
                divider.draw(c);
            }
            if (position < state.getItemCount() - 1 || drawBorderTopAndBottom || drawBorderBottom) {
                divider.setBounds(left, child.getBottom(), right, child.getBottom() + dividerHeight);
                divider.draw(c);
            }
        }
    }
}
