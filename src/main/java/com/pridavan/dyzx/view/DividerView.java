/*
 * Draws a single dashed line through the centre of the view, either horizontal or vertical. The
 * constructor reads dash length, gap length, stroke width, colour and orientation from styled
 * attributes into one Paint. onDraw then strokes one line across the full width or height at the
 * midpoint. setBgColor and setOrientation change that state at runtime and invalidate so the next
 * draw uses it.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.R;

/**
 * @desc 虚线分割线
 */

public class DividerView extends View
{
    /**
     * Orientation codes compared in onDraw and setOrientation; 0 draws horizontally and 1 draws
     * vertically.
     */
    public static int ORIENTATION_VERTICAL = 1;
    public static int ORIENTATION_HORIZONTAL = 0;
    private Paint mPaint;
    private int orientation;

    public DividerView(Context context)
    {
        // Delegates with null attrs, so every attribute falls back to the defaults in the
        // two-argument constructor.
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Any stored value other than ORIENTATION_HORIZONTAL draws vertically.
        if (orientation == ORIENTATION_HORIZONTAL)
        {
            // The line runs through the vertical midpoint; with a height of 10 px and a stroke
            // width of 3 it spans y 3.5 to 6.5.
            float vCenter = getHeight() * 0.5f;
            canvas.drawLine(0, vCenter, getWidth(), vCenter, mPaint);
        } else
        {
            float hCenter = getWidth() * 0.5f;
            canvas.drawLine(hCenter, 0, hCenter, getHeight(), mPaint);
        }
    }

    /**
     * Despite the name, this changes the dash stroke colour, not a background; invalidate triggers
     * a redraw with the new paint colour.
     */
    public void setBgColor(@NonNull int color)
    {
        mPaint.setColor(color);
        invalidate();
    }

    public void setOrientation(int orientation)
    {
        // Only 0 maps to horizontal; any other value, including negatives, becomes vertical.
        if (orientation == 0)
        {
            this.orientation = DividerView.ORIENTATION_HORIZONTAL;
        } else
        {
            this.orientation = DividerView.ORIENTATION_VERTICAL;
        }
        invalidate();
    }

    public DividerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        int dashLength, spaceLength, color, lineWidth;
        // Attributes are then read by index 0 to 4, so these indices must follow the order of the
        // attributes declared in R.styleable.DividerView.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        try
        {
            // Defaults are 5 px dashes, 5 px gaps, a 3 px stroke, an opaque light grey, and
            // vertical orientation.
            dashLength = ta.getDimensionPixelSize(0, 5);
            spaceLength = ta.getDimensionPixelSize(1, 5);
            lineWidth = ta.getDimensionPixelSize(2, 3);
            color = ta.getColor(3, 0xFFE8E8E8);
            orientation = ta.getInt(4, ORIENTATION_VERTICAL);
        } finally
        {
            // The TypedArray is recycled in finally, so it is released even if a read throws.
            ta.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        // 实线长度与空白长度构成虚线
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, spaceLength}, 0));
    }
}
