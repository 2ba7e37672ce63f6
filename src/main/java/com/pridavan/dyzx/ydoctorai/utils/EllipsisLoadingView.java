/*
 * Draws a row of equal circles centered in the view, one drawn with the paint's current alpha and
 * the rest dimmed to alpha 100. The highlighted position only moves when a caller invokes
 * updateDotIndex, which steps the index and requests a redraw. The view schedules no animation of
 * its own, so the caller sets the pace.
 */
package com.pridavan.dyzx.ydoctorai.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EllipsisLoadingView extends View {
    private Paint paint;
    private int dotRadius = 8;
    private int dotSpacing = 16;
    private int dotCount = 3;
    private int dotColor = 0xf57368;
    private int dotIndex = 0;

    public EllipsisLoadingView(Context context) {
        super(context);
        init();
    }

    public EllipsisLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(dotColor);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Centers the whole row horizontally. With the defaults the row spans 8*2*3 + 16*2 = 80
        // px, so in a 200 px wide view startX is (200 - 80) / 2 = 60 and the circle centers fall
        // at 60, 84 and 108.
        int startX = (width - (dotRadius * 2 * dotCount + dotSpacing * (dotCount - 1))) / 2;
        for (int i = 0; i < dotCount; i++) {
            int x = startX + (dotRadius * 2 + dotSpacing) * i;
            int y = height / 2;
            if (i == dotIndex) {
                canvas.drawCircle(x, y, dotRadius, paint);
            } else {
                // The paint is shared, so alpha goes back to 255 right after each dimmed circle;
                // otherwise the next circle would also be drawn at 100.
                paint.setAlpha(100);
                canvas.drawCircle(x, y, dotRadius, paint);
                paint.setAlpha(255);
            }
        }
    }

    public void updateDotIndex() {
        // The modulo cycles the index 0, 1, 2, 0 for three dots, and invalidate schedules onDraw
        // with the new index.
        dotIndex = (dotIndex + 1) % dotCount;
        invalidate();
    }
}
