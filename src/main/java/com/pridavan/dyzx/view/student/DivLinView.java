/*
 * Draws a horizontal divider exactly one pixel high, in a fixed default color or a caller-given
 * color.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.View;

public class DivLinView extends View {
    public DivLinView(Context context) {
        super(context);
        setBackgroundColor(0xffe4e8ea);
    }
    /**
     * Keeps the width from the parent's spec but forces the height to 1 pixel, whatever height was
     * requested.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, 1);
    }
    /**
     * color is a packed ARGB int, not a color resource id.
     */
    public DivLinView(Context context, int color) {
        super(context);
        setBackgroundColor(color);
    }
}
