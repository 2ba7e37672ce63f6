/*
 * Draws a 270-degree round-capped arc whose start angle is driven by a repeating ValueAnimator.
 * startAnimation always cancels any running animator first. Then, only when indeterminate is true,
 * it starts a linear 0 to 360 sweep each second that writes startAngle and redraws. stopAnimation
 * cancels the sweep and leaves the arc where it stopped. setIndeterminate does not touch a running
 * animation; it is read at the next startAnimation.
 */
package www.yishanxiang.ui.component.circularProgress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * The loading circle of the loading pages and dialogs: an orange arc that turns between
 * startAnimation and stopAnimation.
 */
public class CircularProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float startAngle;
    private boolean indeterminate = true;

    public CircularProgressView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(3));
        paint.setColor(0xffff7800);
    }

    /**
     * true: the arc turns without end; false: it stands still.
     */
    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
    }

    public void startAnimation() {
        stopAnimation();
        if (!indeterminate) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ValueAnimator.ofFloat hands back a boxed Float; each frame stores it and
                // redraws.
                startAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Clearing the reference lets the next start build a new animator and makes a repeated
            // stop do nothing.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Inset by the full stroke width so the stroke, centred on the oval's edge, stays inside
        // the view: a 48 px view with a 6 px stroke draws on the oval from 6 to 42.
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The 90-degree gap makes the turning visible; useCenter false draws an open arc rather
        // than a wedge.
        canvas.drawArc(rect, startAngle, 270, false, paint);
    }
}
