/*
 * Gives every grid cell the same gap on its right and bottom edges. Without arguments the gap is 5
 * dp of empty space. With a drawable resource, the gap is the larger of the drawable's intrinsic
 * width and height, at least 1 px, and onDraw paints the drawable into each gap.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space after and below each cell of a grid; with a drawable, the drawable fills those gaps and
 * its intrinsic size sets them.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int spacing;

    public GridSpacingDecoration() {
        divider = null;
        spacing = AndroidUtilities.dp(5);
    }

    public GridSpacingDecoration(Context context, int drawableRes) {
        divider = context.getResources().getDrawable(drawableRes, context.getTheme());
        // Intrinsic size is -1 for drawables that have none, such as a plain colour, so the max
        // with 1 keeps the gap at one pixel. Example: width 2 and height 4 give a gap of 4.
        spacing = Math.max(Math.max(divider.getIntrinsicHeight(), divider.getIntrinsicWidth()), 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, spacing, spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs spacing pixels past the right edge so it also covers the
            // corner where the two gaps meet. The right strip stops at the cell's bottom.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + spacing, child.getBottom() + spacing);
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom());
            divider.draw(c);
        }
    }
}
