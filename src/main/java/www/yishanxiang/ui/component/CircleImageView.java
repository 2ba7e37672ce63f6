/*
 * Crops the image to fill the view and clips each draw to a circle centred in it.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view cut to the largest circle that fits it, e.g. for avatars.
 */
public class CircleImageView extends ImageView {

    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side. For example, 120 by 80 gives a circle of radius 40
        // at (60, 40), leaving the sides blank.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        // The image drawn by ImageView lands only inside the clip, and restore drops the clip for
        // later drawing.
        super.onDraw(canvas);
        canvas.restore();
    }
}
