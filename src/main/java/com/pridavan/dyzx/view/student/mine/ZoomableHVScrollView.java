/*
 * Adds pinch zoom to the HVScrollView it extends by scaling the whole view between 1x and 2x.
 * onTouchEvent routes the events: with one finger down they go to the superclass's scrolling, and
 * from the moment a second finger lands until the last one lifts they go to a ScaleGestureDetector
 * instead. The detector's listener clamps and filters each step, then hands it to
 * applyScaleChange, which eases toward the target and records the result.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ZoomableHVScrollView extends HVScrollView {
    /**
     * onScale ignores any clamped step whose size is at most this value.
     */
    private static final float MIN_SCALE_FACTOR_CHANGE = 0.0007f;
    /**
     * The scale currently applied to both axes. It starts at 1 and is the base that each pinch
     * step multiplies.
     */
    private float scaleFactor = 1.0f;
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * True from a second pointer landing until ACTION_UP; while it is set, move events skip the
     * superclass.
     */
    private boolean isScaling = false;

    public ZoomableHVScrollView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableHVScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableHVScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    // The detector measures in parent coordinates, which this view's own scale does not change.
    private void feedScaleDetector(MotionEvent event) {
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(getMatrix());
        scaleGestureDetector.onTouchEvent(parentEvent);
        parentEvent.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        final int pointerCount = event.getPointerCount();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isScaling = false;
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                isScaling = true;
                feedScaleDetector(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isScaling) {
                    feedScaleDetector(event);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            // ACTION_POINTER_UP still counts the pointer being lifted, so pointerCount is at least
            // 2 there and this branch does not reset. Scaling ends only on the final ACTION_UP,
            // and moves with one finger left still go to the detector.
            case MotionEvent.ACTION_POINTER_UP:
                if (pointerCount == 1 && isScaling) {
                    isScaling = false;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void applyScaleChange(float scale) {
        float smoothScale = smoothScaleFactor(scale);
        setScaleX(smoothScale);
        setScaleY(smoothScale);
        this.scaleFactor = smoothScale;
    }

    private float smoothScaleFactor(float scale) {
        // Averages the target with the current scale, so each step covers half the remaining
        // distance: a current 1.0 and target 1.2 apply 1.1.
        return (scale + scaleFactor) / 2F;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamped to [1, 2]. For example, at 1.9 a detector factor of 1.2 gives 2.28, which is
            // capped at 2.0.
            float newScaleFactor = Math.max(1.0f, Math.min(scaleFactor * detector.getScaleFactor(), 2.0f));
            if (Math.abs(newScaleFactor - scaleFactor) > MIN_SCALE_FACTOR_CHANGE) {
                applyScaleChange(newScaleFactor);
            }
            // Returning true makes the detector measure its next factor from this event, so each
            // factor is relative to the last one.
            return true;
        }
    }
}
