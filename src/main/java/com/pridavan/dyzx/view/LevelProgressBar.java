/*
 * Draws a horizontal progress bar with a rounded track, a red fill from the left and a red pill
 * label showing "N%" at the fill's right end. setProgress clamps the value and invalidates the
 * view. onDraw then recomputes all geometry from the view's current width and height on each pass.
 * Paints and dp/sp sizes are prepared once in init, which every constructor calls.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LevelProgressBar extends View {
    private Paint backgroundPaint, progressPaint, textBgPaint, textPaint;
    private float bgHeight, bgCornerRadius, textSize;
    private float textBgHeight, textBgCornerRadius;
    private int progress = 0; // 当前进度
    private int maxProgress = 100; // 最大进度

    public LevelProgressBar(Context context) {
        super(context);
        init();
    }

    public LevelProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LevelProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        // 初始化背景画笔
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(0xFFFFF4F4);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 初始化进度画笔
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(0xFFF92C1B);
        progressPaint.setStyle(Paint.Style.FILL);

        // 初始化进度字背景画笔
        textBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBgPaint.setColor(0xFFF92C1B);
        textBgPaint.setStyle(Paint.Style.FILL);

        // 初始化进度字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textSize = spToPx(9);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化进度条背景参数
        bgHeight = dpToPx(8);
        bgCornerRadius = dpToPx(4);

        // 初始化进度字背景框参数
        textBgHeight = dpToPx(16);
        textBgCornerRadius = dpToPx(8);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // 绘制进度条背景
        RectF bgRect = new RectF(0, (height - bgHeight) / 2, width, (height + bgHeight) / 2);
        canvas.drawRoundRect(bgRect, bgCornerRadius, bgCornerRadius, backgroundPaint);

        // 计算进度宽度
        float progressWidth = (float) progress / maxProgress * width;
        // The fill is never shorter than 30dp, so at 0% there is still a short bar for the label
        // to sit on.
        if (progressWidth < dpToPx(30)) {
            progressWidth = dpToPx(30);
        }
        // 绘制进度条
        RectF progressRect = new RectF(0, (height - bgHeight) / 2, progressWidth, (height + bgHeight) / 2);
        canvas.drawRoundRect(progressRect, bgCornerRadius, bgCornerRadius, progressPaint);

        // 获取进度字符串
        String progressText = progress + "%";

        // 计算字体宽度
        float textWidth = textPaint.measureText(progressText);

        // 计算字体背景框的宽度
        float textBgWidth = textWidth + dpToPx(10); // 在字体宽度的基础上加上一些额外的宽度

        // 绘制进度字背景
        RectF textBgRect = new RectF(progressWidth - textBgWidth, (height - textBgHeight) / 2, progressWidth, (height + textBgHeight) / 2);
        if (textBgRect.left < 0) {
            textBgRect.left = 0;
            textBgRect.right = textBgWidth;
        }
        canvas.drawRoundRect(textBgRect, textBgCornerRadius, textBgCornerRadius, textBgPaint);

        // 获取文本中心点
        float centerX = textBgRect.centerX();
        // The ascent is negative and the descent positive, so subtracting half their sum from the
        // view's middle centers the glyphs vertically on the pill.
        float baseLineY = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;

        // 绘制进度字
        canvas.drawText(progressText, centerX, baseLineY, textPaint);
    }

    /**
     * Clamps the value into 0..maxProgress, so 150 is stored as 100 and -5 as 0, then requests a
     * redraw.
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            this.progress = 0; // 如果设置的值小于0，则将进度设为0
        } else if (progress > maxProgress) {
            this.progress = maxProgress; // 如果设置的值大于最大进度，则将进度设为最大进度
        } else {
            this.progress = progress;
        }
        invalidate(); // 刷新视图
    }

    // dp 转 px
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    // sp 转 px
    private float spToPx(float sp) {
        // scaledDensity includes the user's font-size setting, so the label text scales with it
        // while the dp sizes do not.
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }
}
