/*
 * Draws a full background ring, then an arc for the clamped percentage, clockwise from twelve
 * o'clock. The arc has a rounded cap and a stroke 10dp wide.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * A ring showing a percentage: the background ring in the background colour, the part done in the
 * progress colour (a sweep towards it when gradient is on).
 */
public class CircleProgressView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percentage;
    private int progressColor = 0xffff8700;
    private int bgColor = 0xfff0f0f0;
    private boolean gradient;

    public CircleProgressView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(AndroidUtilities.dp(10));
    }

    /**
     * 0 to 100.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setBgColor(int color) {
        bgColor = color;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke inward, so the ring's outer edge touches the view bounds instead of
        // being cut off.
        float inset = ringPaint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Clears any gradient left on the shared paint by the last draw, which would otherwise
        // paint the background ring.
        ringPaint.setShader(null);
        ringPaint.setColor(bgColor);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        if (gradient) {
            SweepGradient sweep = new SweepGradient(getWidth() / 2f, getHeight() / 2f, new int[]{bgColor, progressColor}, null);
            Matrix matrix = new Matrix();
            // A sweep gradient starts at three o'clock. Turning it -90 degrees about the centre
            // lines its start up with the arc's start.
            matrix.setRotate(-90, getWidth() / 2f, getHeight() / 2f);
            sweep.setLocalMatrix(matrix);
            ringPaint.setShader(sweep);
        } else {
            ringPaint.setColor(progressColor);
        }
        // The percentage is clamped to 0..100. For example, 25 sweeps 90 degrees and ends at three
        // o'clock.
        canvas.drawArc(rect, -90, 360 * Math.max(0, Math.min(100, percentage)) / 100f, false, ringPaint);
    }
}
