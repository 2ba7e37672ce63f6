/*
 * Draws a progress arc clockwise from the top of a square view, sweeping 3.6 degrees per percent
 * given to setPercentage, so 100 draws a full circle. onMeasure forces the height to the measured
 * width, and onDraw takes the centre from the width and insets the arc bounds by 7 pixels, about
 * half the 15-pixel round-capped stroke. In gradient mode the arc is stroked with a top-to-bottom
 * gradient from the start to the end colour, built in onSizeChanged; otherwise it uses
 * progressColor. When inflated with an attribute set, the colours and gradient flag come from
 * CirclePercentView attributes.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import www.yishanxiang.R;

public class CircularProgressView extends View {
    public static final int MAX = 100;
    public static final int WIDTH_RADIUS_RATIO = 8;

    private Paint mPaint;
    private Paint paint;

    private LinearGradient gradient, linearGradient;

    /**
     * A percent, not a fraction: 25 sweeps 90 degrees.
     */
    private float progressPercent;

    private RectF rectF;

    private int startColor = 0xffff6c00;
    private int endColor = 0xffff3b89;

    private int bgColor;
    private int progressColor = 0xFFFF3B89;
    private int radius;

    private boolean isGradient;

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Values are read by index into the CirclePercentView styleable, so the indices follow the
        // order of that declaration.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView);
        bgColor = a.getColor(0, getResources().getColor(R.color.circle_back));
        radius = a.getInt(4, WIDTH_RADIUS_RATIO);
        isGradient = a.getBoolean(2, false);
        startColor = a.getColor(5, getResources().getColor(R.color.circle_start));
        endColor = a.getColor(1, getResources().getColor(R.color.circle_end));
        a.recycle();
        init();
    }

    public CircularProgressView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // 使宽高一样
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both gradients use the colours current at this moment and span the view's height at this
        // size.
        gradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
        linearGradient = new LinearGradient(getWidth(), 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.MIRROR);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final int center = getWidth() / 2;
        // mPaint's shader is cleared and it is reset to a transparent 15-pixel stroke for the ring
        // drawn next.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(15);
        mPaint.setColor(Color.TRANSPARENT);

        canvas.drawCircle(center, center, center - 7, mPaint);
        // The bounds are cached on the first draw, so they follow the width at that time.
        if (rectF == null) {
            // 定义圆环的形状和大小的界限
            rectF = new RectF(7, 7, center * 2 -7, center * 2 -7);
        }
        if (isGradient) {
            mPaint.setShader(gradient);
            paint.setShader(linearGradient);
        } else {
            mPaint.setColor(progressColor);
            paint.setColor(progressColor);
        }
        // -90 degrees is the top; e.g. 40 percent sweeps 144 degrees. Only paint strokes the arc.
        canvas.drawArc(rectF, -90, progressPercent * 3.6f, false, paint);
    }

    /**
     * All three constructors call this; the attribute constructor reads its attributes first and
     * then builds the paints here.
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        mPaint.setAntiAlias(true); // 抗锯齿

        paint = new Paint();
        paint.setStrokeWidth(15);
        paint.setAntiAlias(true); // 抗锯齿
        paint.setStrokeCap(Paint.Cap.ROUND); // 圆角
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFF3B89);
    }

    /**
     * Triggers a redraw so the new sweep shows at once.
     */
    public void setPercentage(final float progressPercent) {
        this.progressPercent = progressPercent;
        invalidate();
    }

    public void setRadius(final int radius) {
        this.radius = radius;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setProgressColor(final int color) {
        this.progressColor = color;
    }


    public void setStartColor(final int color) {
        this.startColor = color;
    }

    public void setEndColor(final int color) {
        this.endColor = color;
    }

    public void setGradient(final boolean gradientAble) {
        this.isGradient = gradientAble;
    }
}
