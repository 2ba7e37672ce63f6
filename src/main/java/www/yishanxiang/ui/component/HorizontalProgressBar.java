/*
 * Draws one rectangle from the left edge, its width the clamped fraction of the view's width.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A flat horizontal bar, filled from the left in the progress colour up to progress / max, over
 * the view's background.
 */
public class HorizontalProgressBar extends View {

    /**
     * The paint is black, the Paint default, until setProgressColor is called.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxProgress = 100;
    private float progress;

    public HorizontalProgressBar(Context context) {
        super(context);
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxProgress <= 0) {
            // Nothing is drawn for a zero or negative max, which also avoids dividing by zero.
            return;
        }
        // Clamped to 0..1. For example, progress 30 of 60 on a 200px-wide view fills 100px, and
        // any progress above max fills the whole width.
        float fraction = Math.max(0, Math.min(1, progress / maxProgress));
        rect.set(0, 0, getWidth() * fraction, getHeight());
        canvas.drawRect(rect, paint);
    }
}
