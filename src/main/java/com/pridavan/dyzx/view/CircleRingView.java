/*
 * Draws one stroked ring arc whose length follows a progress fraction. onSizeChanged fits the arc
 * bounds to the view, setProgress stores the fraction and asks for a redraw, and onDraw turns the
 * fraction into a sweep angle. init builds the paint once from strokeWidth and mColor, so only the
 * four-argument constructor, which sets both first, gives it a chosen width and colour; the other
 * constructors leave both at 0.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleRingView extends View {

    private RectF oval;
    private Paint paint;
    private int strokeWidth = 0;

    private int mColor = 0;

    /*圆环进度*/
    private float progress;

    public CircleRingView(Context context) {
        super(context);
        init();
    }

    public CircleRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleRingView(Context context, int strokeWidth, int mColor) {
        super(context);
        this.strokeWidth = strokeWidth;
        this.mColor = mColor;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true); //设置画笔为抗锯齿
        oval = new RectF();
        // Starts at 1, a full ring, until setProgress is called.
        progress = 1;
    }

    /**
     * The sweep is -360 × progress, negative so the arc runs counterclockwise from 270°, the top.
     * Example: progress 0.25 gives -90, a quarter ring from 12 to 9 o'clock.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 这个环画的时候是往左边递减的
        // This ring is gradually decreasing to the left when drawn.
        float arcProgress = -360 * progress;
        /*画弧，第一个参数是圆弧的边界，第二个参数是角度的开始，第三个参数是多少度，第四个参数是否连接圆心*/
        canvas.drawArc(oval, 270, arcProgress, false, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int centre = w / 2; //获取圆心的x坐标
        int centreY = h / 2; //获取圆心的y坐标
        // Half the stroke is taken off the radius so the stroke stays inside the view. Example: w
        // 100, h 80 and stroke 10 give radius 35 and bounds 15,5 to 85,75.
        int radius = (int) (Math.min(w, h) / 2 - paint.getStrokeWidth() / 2); //圆环的半径
        oval.set(centre - radius, centreY - radius, centre + radius, centreY + radius); //用于定义的圆弧的形状和大小的界限
    }

    /**
     * 设置进度比
     * @param progress
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();//重走绘制流程
    }
}
