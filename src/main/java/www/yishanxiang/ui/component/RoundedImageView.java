/*
 * Keeps four corner radii in the x,y pair form that Path.addRoundRect takes. Each draw clips the
 * image to a rounded rectangle the size of the view.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * An image view whose corners are cut round.
 */
public class RoundedImageView extends ImageView {

    // top-left, top-right, bottom-right, bottom-left, in pixels
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The same radius, in pixels, for all four corners.
     */
    public void setCornerRadius(float radius) {
        // Unlike setCornerRadiiDP, no dp conversion is done.
        setRadii(radius, radius, radius, radius);
    }

    /**
     * Corner radii in dp: top-left, top-right, bottom-right, bottom-left.
     */
    public void setCornerRadiiDP(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRadii(AndroidUtilities.dp(topLeft), AndroidUtilities.dp(topRight), AndroidUtilities.dp(bottomRight), AndroidUtilities.dp(bottomLeft));
    }

    private void setRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each corner gets equal x and y radii, so the corners are circular arcs. For example,
        // setCornerRadiiDP(8, 8, 0, 0) at density 2 gives {16, 16, 16, 16, 0, 0, 0, 0}, rounding
        // only the top corners.
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // Rebuilt on every draw, so a size change is picked up. All-zero radii clip to the plain
        // rectangle.
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
