/*
 * Zooms and pans by changing the whole view's scale and translation, so only the drawing moves and
 * the layout bounds stay the same. The pinch detector multiplies the current scale, and setZoom
 * clamps it to the range 1 to 3. The gesture detector resets to 1 on a double tap and pans only
 * while zoomed. onTouchEvent feeds every event to both detectors, and the scale field is the state
 * they share.
 */
package com.pridavan.dyzx.view.zoomphotoview;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can pinch to zoom (1x to 3x) and drag while zoomed; a double tap goes
 * back to 1x.
 */
public class ZoomPhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;

    public ZoomPhotoView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous event, so multiplying builds
                // up the zoom. From 2.0, a factor of 1.2 asks for 2.4; from 2.8, the same factor
                // asks for 3.36, which is clamped to 3.
                setZoom(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setZoom(1f);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // The limit is half of the extra size. At scale 2 on a 400px-wide view, the
                    // drawing is 800px wide around the centre pivot, so it can shift ±200px before
                    // an edge shows.
                    float maxX = getWidth() * (scale - 1) / 2;
                    float maxY = getHeight() * (scale - 1) / 2;
                    // distanceX is the previous position minus the current one, so subtracting it
                    // moves the view with the finger; the result is then clamped to ±maxX.
                    setTranslationX(Math.max(-maxX, Math.min(maxX, getTranslationX() - distanceX)));
                    setTranslationY(Math.max(-maxY, Math.min(maxY, getTranslationY() - distanceY)));
                }
                return true;
            }
        });
    }

    private void setZoom(float zoom) {
        scale = Math.max(1f, Math.min(MAX_SCALE, zoom));
        setScaleX(scale);
        setScaleY(scale);
        // Back at 1x, any leftover pan is cleared so the view sits in its normal place again.
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true for every event, ACTION_DOWN included, keeps the rest of each gesture
        // coming to this view.
        return true;
    }
}
