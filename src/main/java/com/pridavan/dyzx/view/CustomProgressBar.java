/*
 * Draws a horizontal percentage bar. It has an 8dp rounded track centred vertically, a taller 16dp
 * rounded fill that grows from the left edge in proportion to progress, and a white "N%" label
 * centred on the fill. setProgress clamps the value into 0..maxProgress and calls invalidate.
 * onDraw recomputes all geometry from the current size on every pass.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomProgressBar extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint textPaint;
    private int progress = 0;
    private int maxProgress = 100;

    private float bgCornerRadius; // 背景圆角半径（px）
    private float progresCornerRadius; // 进度条圆角半径（px）

    public CustomProgressBar(Context context) {
        super(context);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // dp 转 px 方法
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    private void init() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xFFFFF4F4);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(0xFFF92C1B);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(spToPx(9));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        // 默认圆角半径（dp 转 px）
        bgCornerRadius = dpToPx(5);
        progresCornerRadius = dpToPx(9);
    }

    // sp 转 px 方法（文字大小常用单位）
    private float spToPx(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        float bgHeight = dpToPx(8); // 背景条高度参考
        RectF bgRect = new RectF(0, (height - bgHeight) / 2, width, (height + bgHeight) / 2);
        // 使用像素值的圆角半径
        canvas.drawRoundRect(bgRect, bgCornerRadius, bgCornerRadius, backgroundPaint);

        int realProgress = progress;
        // Values up to 6 are drawn as 6, so the fill never shrinks below 6% of the width. The
        // label still shows the real value.
        if (realProgress <= 6) {
            realProgress = 6;
        }

        float progressHeight = dpToPx(16); // 进度条高度参考
        // Example: progress 50 on a 300px-wide view gives a 150px fill, with the label centred at
        // x = 75. Progress 2 is drawn as an 18px fill but labelled "2%".
        float progressWidth = (float) realProgress / maxProgress * width;
        RectF progressRect = new RectF(0, (height - progressHeight) / 2, progressWidth, (height + progressHeight) / 2);

        // Ascent is negative, so this sum is minus the text height above the baseline plus the
        // descent. Example: ascent -10 and descent 3 give -7.
        float fontHeight = textPaint.descent() + textPaint.ascent();
        // Moves the baseline down by half that amount so the glyphs centre on the middle. With the
        // example above, textY = height / 2 + 3.5. height / 2 uses integer division.
        float textY = height / 2 - fontHeight / 2;

        canvas.drawRoundRect(progressRect, progresCornerRadius, progresCornerRadius, progressPaint);

        canvas.drawText(progress + "%", progressWidth / 2, textY, textPaint);
    }

    public void setProgress(int progress) {
        // Clamps the value into 0..maxProgress (for example -5 becomes 0 and 130 becomes 100),
        // then redraws.
        if (progress < 0) {
            this.progress = 0;
        } else if (progress > maxProgress) {
            this.progress = maxProgress;
        } else {
            this.progress = progress;
        }
        invalidate();
    }
}
