/*
 * Clips a LinearLayout's whole drawing, background and children alike, to a rectangle with rounded
 * corners. onLayout sizes roundRect to the view. draw then opens a layer holding an opaque rounded
 * rectangle and a second layer with SRC_IN, so the ordinary drawing done by super.draw survives
 * only where that shape is opaque. The radius is in pixels and can be changed at runtime with
 * setRectAdius.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    private final RectF roundRect = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint zonePaint = new Paint();
    private Context mContext;
    /**
     * The radius is in pixels, with no dp conversion anywhere. The default is 8.
     */
    private float rect_adius = 8;

    public RoundLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void canvasSetLayer(Canvas canvas) {
        // Its white color matters only for being fully opaque, which marks where content may stay.
        canvas.saveLayer(roundRect, zonePaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(roundRect, rect_adius, rect_adius, zonePaint);
        // This layer composites with maskPaint's SRC_IN, so only pixels inside the rounded shape
        // remain. Example: a 200 by 100 view with radius 8 keeps everything except the four
        // 8-pixel corner arcs.
        canvas.saveLayer(roundRect, maskPaint, Canvas.ALL_SAVE_FLAG);
    }


    private void init(Context context) {
        mContext = context;
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        zonePaint.setAntiAlias(true);
        zonePaint.setColor(0xFFFFFFFF);
    }


    private void roundRectSet(int w, int h) {
        roundRect.set(0, 0, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        canvasSetLayer(canvas);
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The mask is resized after every layout pass, so it follows the current size. Before the
        // first layout the rect is empty.
        roundRectSet(getWidth(), getHeight());
    }


    public void setRectAdius(float rectAdius) {
        this.rect_adius = rectAdius;
        // Only a redraw is needed, because roundRect itself does not change.
        invalidate();
    }
}
