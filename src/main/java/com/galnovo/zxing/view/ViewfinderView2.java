/*
 * Redraws the whole overlay on each pass. onDraw works out the centered frame from the view size
 * and the configured sizes, shades the bands around it, then draws the frame image and, while
 * playing, the scan line. The setters only store a value and invalidate, so they can be called in
 * any order and take effect on the next draw. play() records the start time that the line position
 * is derived from. Each animated draw schedules the next one, which forms a loop that runs until
 * playing is cleared.
 */
package com.galnovo.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Scanner overlay: darkens everything outside a centered frame, draws the frame image over it
 * and, once play() is called, moves the scan line image down the frame over and over.
 */
public final class ViewfinderView2 extends View {

    private static final long LINE_PERIOD_MS = 2500L;
    private static final long FRAME_DELAY_MS = 16L;
    private static final int MASK_COLOR = 0x60000000;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frameRect = new Rect();

    private Drawable frameDrawable;
    private Drawable lineDrawable;
    private int frameWidth;
    private int frameHeight;
    private int lineWidth;
    /**
     * Share of the frame height the line travels, from the top of the frame.
     */
    private float lineHeight = 1f;
    private boolean playing;
    private long playStart;

    public ViewfinderView2(@NonNull Context context) {
        super(context);
        maskPaint.setColor(MASK_COLOR);
    }

    public ViewfinderView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(MASK_COLOR);
    }

    public void setDrawableFrame(@DrawableRes int resId) {
        frameDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setDrawableLine(@DrawableRes int resId) {
        lineDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
        invalidate();
    }

    public void setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /**
     * Starts the scan line animation.
     */
    public void play() {
        playing = true;
        playStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing playing stops onDraw from posting the next redraw, which ends the loop. play()
        // must be called again after re-attaching.
        playing = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero and there is nothing to center on.
        if (width == 0 || height == 0) {
            return;
        }
        // A zero or negative frame width falls back to 70% of the view width, and an unset height
        // makes the frame square. Set values are clamped to the view. Example: a view 1080 wide
        // with nothing set gives fw 756 and left 162.
        int fw = frameWidth > 0 ? Math.min(frameWidth, width) : width * 7 / 10;
        int fh = frameHeight > 0 ? Math.min(frameHeight, height) : fw;
        int left = (width - fw) / 2;
        int top = (height - fh) / 2;
        frameRect.set(left, top, left + fw, top + fh);

        canvas.drawRect(0, 0, width, frameRect.top, maskPaint);
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, maskPaint);
        canvas.drawRect(frameRect.right, frameRect.top, width, frameRect.bottom, maskPaint);
        canvas.drawRect(0, frameRect.bottom, width, height, maskPaint);

        if (frameDrawable != null) {
            frameDrawable.setBounds(frameRect);
            frameDrawable.draw(canvas);
        }

        if (playing && lineDrawable != null) {
            // Progress runs from 0 to just under 1 in each 2500 ms period, then wraps. At 3750 ms
            // after play() it is 1250/2500 = 0.5, so with fh 756 and lineHeight 1 the line sits
            // 378 px below the frame top.
            float progress = ((SystemClock.uptimeMillis() - playStart) % LINE_PERIOD_MS) / (float) LINE_PERIOD_MS;
            int lw = lineWidth > 0 ? Math.min(lineWidth, fw) : fw;
            // A drawable without an intrinsic height reports -1, so this keeps the line at least 1
            // px tall.
            int lh = Math.max(lineDrawable.getIntrinsicHeight(), 1);
            int lineLeft = frameRect.left + (fw - lw) / 2;
            int lineTop = frameRect.top + (int) (progress * fh * lineHeight);
            lineDrawable.setBounds(lineLeft, lineTop, lineLeft + lw, lineTop + lh);
            lineDrawable.draw(canvas);
            // Only the frame area is redrawn, after about 16 ms; this keeps the loop going while
            // playing stays true.
            postInvalidateDelayed(FRAME_DELAY_MS, frameRect.left, frameRect.top, frameRect.right, frameRect.bottom);
        }
    }
}
