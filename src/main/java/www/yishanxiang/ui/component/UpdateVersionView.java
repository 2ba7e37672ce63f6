/*
 * Draws a circular download-progress ring: a light full-circle track with a round-capped arc over
 * it that starts at 12 o'clock and runs clockwise by an angle derived from a 0–100 percent. The
 * arc is painted with a sweep gradient created lazily in onDraw from the current bounds. It is
 * rotated so the color sequence begins at the arc's start. setCusProgressColor drops the cached
 * gradient so the next draw rebuilds it with the new colors. onMeasure forces a square from the
 * width spec.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import www.yishanxiang.utils.AndroidUtilities;

/**
 *
 * 应用更新下载进度view
 */

public class UpdateVersionView extends View {

    /**
     * Stroke width in pixels for both paints; onDraw insets the geometry by half of it so the
     * stroke stays inside the view.
     */
    private int progressWidth =AndroidUtilities.dp(10);
    private SweepGradient sweepGradient;
    private int backColor=0xffF2F2F2;
    private int progressColor=0xffff7800;
    private int[] colors= new int[]{0xffffA423, 0xffff7000, 0xffffA423};
    private Paint bgPaint;
    private Paint progressPaint;
    private Matrix rotateMatrix;
    private float sweepAngle;

    public UpdateVersionView(Context context) {
        super(context);
        init(context);
    }

    public UpdateVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UpdateVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public UpdateVersionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        bgPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStrokeWidth(progressWidth);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(backColor);
        progressPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(progressWidth);
        // Once onDraw sets a shader on this paint, the shader supplies the arc colors and this
        // color contributes only its alpha.
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        rotateMatrix=new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();
        // This is the track radius: half the width minus half the stroke, so the stroke's outer
        // edge touches the sides. For example, width 300 with stroke 30 gives 135.
        int offset=(width-progressWidth)/2;
        canvas.drawCircle(width/2,height/2,offset,bgPaint);
        // The same half-stroke inset keeps the arc on the track. For example, with width 300 and
        // stroke 30, the oval runs from 15 to 285.
        RectF rectF=new RectF(progressWidth/2,progressWidth/2,width-progressWidth/2,height-progressWidth/2);
        // The gradient is centered on the bounds of the draw that creates it, and later draws
        // reuse it until setCusProgressColor clears it.
        if(sweepGradient==null){
            sweepGradient=new SweepGradient(rectF.centerX(),rectF.centerY(),colors,null);
            // A SweepGradient starts at 3 o'clock; rotating it by -90° moves its start to 12
            // o'clock, where the arc begins at -90.
            rotateMatrix.setRotate(-90,rectF.centerX(),rectF.centerY());
            sweepGradient.setLocalMatrix(rotateMatrix);
        }
        progressPaint.setShader(sweepGradient);
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored; the view's height always equals the width size.
        int defaultWidth=MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(defaultWidth,defaultWidth);
    }

    /**
     * 设置自定义颜色
     */
    public void setCusProgressColor(int backColor,int progressColor, int[] colors){
        bgPaint.setColor(backColor);
        progressPaint.setColor(progressColor);
        this.colors=colors;
        // rebuild the gradient with the new colors on the next draw
        sweepGradient=null;
        invalidate();
    }

    /**
     * 设置下载进度
     */
    public void setProgress(int progress){
        // Negative values are ignored and values above 100 are clamped. For example, 25 gives 90°
        // and 150 gives a full 360°.
        if(progress>=0){
           if(progress>100){
               progress=100;
           }
            sweepAngle=(progress/100f)*360;
            invalidate();
        }
    }
}
