/*
 * Draws a drawable inline in text, centred vertically on the line instead of resting on the
 * baseline. The constructor fixes the bounds at the drawable's intrinsic size. getSize then
 * reshapes the line's font metrics around that height, and draw centres the drawable between the
 * line's top and bottom.
 */
package com.pridavan.dyzx.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class CenteredDrawableSpan extends DynamicDrawableSpan {
    private Drawable drawable;

    public CenteredDrawableSpan(Drawable drawable) {
        super(ALIGN_BASELINE);
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Example: a line with top 0 and bottom 40 and a 20-pixel-high drawable gives centerY = 20 -
     * 10 = 10. The save and restore calls keep the translation from affecting later drawing.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Rect drawableBounds = drawable.getBounds();
        canvas.save();

        // Calculate the center position for the drawable
        int centerY = (top + bottom) / 2 - drawableBounds.height() / 2;

        // Translate the canvas so that the drawable is centered within the text line
        canvas.translate(x, centerY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Example: a font with ascent -30 and descent 10 has a height of 40, and a 20-pixel drawable
     * gives centerVertical 10. So ascent and top become -30, while bottom and descent become 10.
     * The returned width is the width of the bounds.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect drawableBounds = drawable.getBounds();

        if (fm != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            int fontHeight = (int) (fontMetrics.descent - fontMetrics.ascent);
            int drawHeight = drawableBounds.height();
            int centerVertical = (fontHeight - drawHeight) / 2;
            fm.ascent = -centerVertical - drawHeight;
            fm.top = fm.ascent;
            fm.bottom = centerVertical;
            fm.descent = centerVertical;
        }

        return drawableBounds.width();
    }
}
