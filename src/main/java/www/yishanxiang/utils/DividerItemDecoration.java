/*
 * Reserves a gap after every item and paints it in one solid colour. getItemOffsets adds size
 * pixels below or to the right of each item, and onDraw fills exactly that gap from each visible
 * child's edges. The two methods must therefore use the same orientation test. Any orientation
 * other than 0 is treated as horizontal.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and size (pixels) after each item of a list: below it for
 * orientation 0 (vertical lists), to its right for 1 (horizontal lists).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    protected final int orientation;
    protected final int size;
    private final Paint paint = new Paint();

    /**
     * The context is not used; DividerDecoration passes null.
     */
    public DividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the children currently laid out are painted. Since this is onDraw and not
        // onDrawOver, the lines are drawn beneath the items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // Example: a child spanning y 0 to 120 with size 1 gets a rect from y 120 to 121
                // across its full width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
