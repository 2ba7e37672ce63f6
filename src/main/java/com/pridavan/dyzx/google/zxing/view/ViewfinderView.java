/*
 * Draws the overlay entirely in onDraw and recomputes the square frame from the current size each
 * time, so no layout state is kept between frames. The laser position comes from the time elapsed
 * since scanStart, and each draw schedules a redraw of the frame area about 16 ms later, which
 * keeps the animation going. drawViewfinder resets that clock; the colour setters only change
 * fields.
 */
package com.pridavan.dyzx.google.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import com.pridavan.dyzx.utils.AndroidUtilities;

/**
 * Scanner overlay: darkens everything outside a centred square of 70% of the width, marks its
 * corners and moves a laser line down it.
 */
public final class ViewfinderView extends View {

    /**
     * One full sweep from the top of the frame to its bottom takes 2.5 s, after which the line
     * wraps back to the top.
     */
    private static final long LINE_PERIOD_MS = 2500L;
    /**
     * Delay between redraws, about 60 frames per second.
     */
    private static final long FRAME_DELAY_MS = 16L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * ARGB colours; the 0x60 alpha of the mask leaves the preview visible through it.
     */
    private int maskColor = 0x60000000;
    /** Kept for the caller's colour set; no result state is drawn here. */
    private int resultColor = 0xb0000000;
    private int cornerColor = 0xff00ff00;
    private int laserColor = 0xff00ff00;
    /** Colour of the points where a code was seen; no points are drawn here. */
    private int resultPointColor = 0xc0ffff00;
    /**
     * Start of the current sweep in uptime milliseconds, so wall-clock changes do not move the
     * line.
     */
    private long scanStart = SystemClock.uptimeMillis();

    public ViewfinderView(Context context) {
        super(context);
    }

    /**
     * Setters take effect on the next frame; they do not call invalidate.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    public void setResultColor(int resultColor) {
        this.resultColor = resultColor;
    }

    public void setCornerColor(int cornerColor) {
        this.cornerColor = cornerColor;
    }

    public void setLaserColor(int laserColor) {
        this.laserColor = laserColor;
    }

    public void setResultPointColor(int resultPointColor) {
        this.resultPointColor = resultPointColor;
    }

    /**
     * Restarts the laser from the top of the frame.
     */
    public void drawViewfinder() {
        scanStart = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout gives the view a size nothing is drawn and no redraw is scheduled, so the
        // loop starts only with a later draw.
        if (width == 0 || height == 0) {
            return;
        }
        // For a 1080×1920 view: size 756, left 162, top 582, giving a frame from 162 to 918
        // horizontally and 582 to 1338 vertically.
        int size = width * 7 / 10;
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        frame.set(left, top, left + size, top + size);

        paint.setColor(maskColor);
        // Four rectangles cover the areas above, left of, right of and below the frame; the side
        // strips span only the frame's height, so no area is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        int cornerLength = AndroidUtilities.dp(16);
        int cornerWidth = AndroidUtilities.dp(3);
        paint.setColor(cornerColor);
        // Each corner is two bars, one cornerLength wide and one cornerLength tall, both
        // cornerWidth thick and drawn inside the frame edges.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerWidth, frame.top + cornerLength, paint);
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerWidth, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.top, frame.right, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerWidth, frame.left + cornerLength, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerWidth, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - cornerWidth, frame.bottom - cornerLength, frame.right, frame.bottom, paint);

        // Elapsed time modulo the period gives a fraction in [0, 1): at 1250 ms into a sweep it is
        // 0.5, so with size 756 the line sits 378 px below frame.top.
        float progress = ((SystemClock.uptimeMillis() - scanStart) % LINE_PERIOD_MS) / (float) LINE_PERIOD_MS;
        int lineTop = frame.top + (int) (progress * size);
        paint.setColor(laserColor);
        // The line is inset by cornerWidth on both sides so it stays between the vertical corner
        // bars.
        canvas.drawRect(frame.left + cornerWidth, lineTop, frame.right - cornerWidth, lineTop + AndroidUtilities.dp(2), paint);
        // Only the frame area is invalidated, since the mask and corners do not change; this call
        // at the end of onDraw makes every frame queue the next one.
        postInvalidateDelayed(FRAME_DELAY_MS, frame.left, frame.top, frame.right, frame.bottom);
    }
}
