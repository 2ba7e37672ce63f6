/*
 * Lets the user pinch to zoom by scaling the whole view with setScaleX and setScaleY around its
 * pivot. Every touch goes to a ScaleGestureDetector, whose onScale callback updates one running
 * factor that is kept between 1 and 4.
 */
package www.yishanxiang.ui.component.zoomphotoview;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view the user can pinch to zoom between its fitted size and four times it.
 */
public class ZoomPhotoView extends ImageView {

    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ZoomPhotoView(Context context) {
        super(context);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Multiplies the running scale by this step's factor and clamps the result. At
                // scale 3.5 a step of 1.2 gives 4.2, which is stored as 4.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returns true even when the detector ignores the event, so the view keeps receiving the
        // moves that follow ACTION_DOWN.
        return true;
    }
}
