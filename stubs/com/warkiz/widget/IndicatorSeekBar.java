// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by Maven Central): only the members
// this app calls, under the library's own names. Shows progress; it does not take touches.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Draws a round-capped background track and, over it, a progress track from the left end to the
 * clamped progress; builder sizes are dp times density, and a max not above min becomes min + 1 so
 * progressX never divides by zero. Each progress change and layout asks the attached
 * IndicatorStayLayout to move the indicator over progressX.
 */
public class IndicatorSeekBar extends View {
    private final float min;
    private final float max;
    private float progress;
    private final float trackBackgroundSize;
    private final float trackProgressSize;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicatorTextFormat = "${PROGRESS}";
    /** The view shown above the thumb, or null when the indicator type is 0. */
    private final View indicatorView;
    IndicatorStayLayout stayLayout;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    IndicatorSeekBar(Builder builder) {
        super(builder.context);
        float density = getResources().getDisplayMetrics().density;
        min = builder.min;
        max = builder.max > builder.min ? builder.max : builder.min + 1;
        trackBackgroundSize = builder.trackBackgroundSize * density;
        trackProgressSize = builder.trackProgressSize * density;
        backgroundPaint.setColor(builder.trackBackgroundColor);
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(builder.trackProgressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        if (builder.indicatorType == 0) {
            indicatorView = null;
        } else if (builder.indicatorContentView != null) {
            indicatorView = builder.indicatorContentView;
        } else {
            TextView bubble = new TextView(builder.context);
            bubble.setTextColor(0xFFFFFFFF);
            bubble.setGravity(Gravity.CENTER);
            int padding = (int) (6 * density);
            bubble.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.indicatorColor);
            background.setCornerRadius(4 * density);
            bubble.setBackground(background);
            indicatorView = bubble;
        }
        setProgress(builder.progress);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(min, Math.min(max, progress));
        updateIndicator();
        invalidate();
    }

    /** The indicator text; "${PROGRESS}" in it is replaced by the rounded progress. */
    public void setIndicatorTextFormat(String format) {
        indicatorTextFormat = format;
        updateIndicator();
    }

    View getIndicatorView() {
        return indicatorView;
    }

    /** The x of the progress end, in this view's coordinates. */
    float progressX() {
        float start = getPaddingLeft() + trackBackgroundSize / 2;
        float end = getWidth() - getPaddingRight() - trackBackgroundSize / 2;
        // With start 10, end 210, min 0, max 100 and progress 25, x is 10 + 200 × 25 / 100 = 60.
        return start + (end - start) * (progress - min) / (max - min);
    }

    private void updateIndicator() {
        TextView text = findText(indicatorView);
        if (text != null && indicatorTextFormat != null) {
            text.setText(indicatorTextFormat.replace("${PROGRESS}", String.valueOf(Math.round(progress))));
        }
        if (stayLayout != null) {
            stayLayout.placeIndicator();
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(Math.max(trackBackgroundSize, trackProgressSize)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (stayLayout != null) {
            stayLayout.placeIndicator();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float start = getPaddingLeft() + trackBackgroundSize / 2;
        float end = getWidth() - getPaddingRight() - trackBackgroundSize / 2;
        backgroundPaint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(start, y, end, y, backgroundPaint);
        float x = progressX();
        if (x > start) {
            progressPaint.setStrokeWidth(trackProgressSize);
            canvas.drawLine(start, y, x, y, progressPaint);
        }
    }
}
