/*
 * Draws a flat horizontal progress bar: a tinted track with a red fill whose width is currentCount
 * divided by maxCount, times the view width. onMeasure takes the width from the parent and uses 18
 * dp as the height when wrapping content. setCurrentCount clamps the value to maxCount and
 * requests a redraw.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import www.yishanxiang.R;

public class MassLearningProgressBar extends View {

    //宽
    private int mWidth;
    //高
    private int mHeight;
    private Context mContext;
    /**
     * 总进度
     */
    private float maxCount = 100;
    /**
     * 当前进度
     */
    private float currentCount;

    /**
     * dp 转 px
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; for example, 18 dp at density 2.75 gives 49.5, plus 0.5
        // makes 50.0, truncated to 50 px.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    public MassLearningProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MassLearningProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MassLearningProgressBar(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context mContext) {
        this.mContext = mContext;

    }

    /**
     * 当前进度
     */
    public float getCurrentCount() {
        return currentCount;
    }

    public float getMaxCount() {
        return maxCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //产生一个矩形
        paint.setColor(getResources().getColor(R.color.color_4d242637));
        RectF rectF = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRect(rectF, paint);

        //将进度的有效值设置为矩形的边
        float degree = currentCount / maxCount;
        // With mWidth 300, currentCount 40 and maxCount 100, degree is 0.4 and the fill spans 0 to
        // 120 px.
        RectF rectF1 = new RectF(0, 0, mWidth * degree, mHeight);
        Log.e("CustomizedProgressBar", "" + currentCount);
        Log.e("CustomizedProgressBar", "" + degree);
        //设置颜色
        paint.setColor(getResources().getColor(R.color.color_f92c1b));
        canvas.drawRect(rectF1, paint);


        // Unless the bar is full, the part to the right of the fill (120 to 300 px in that
        // example) is painted in the track color again.
        if (maxCount != currentCount) {
            RectF rectF2 = new RectF(mWidth * degree, 0, mWidth, mHeight);
            paint.setColor(getResources().getColor(R.color.color_4d242637));
            canvas.drawRect(rectF2, paint);

        }


    }

    /**
     * 测量函数
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY or AT_MOST adopts the parent's width; UNSPECIFIED, as inside a horizontal
        // scroller, gives a width of zero.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            mWidth = width;
        } else {
            mWidth = 0;
        }
        // AT_MOST (wrap_content) or UNSPECIFIED falls back to 18 dp; only EXACTLY uses the height
        // the parent gives.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            mHeight = dipToPx(18);
        } else {
            mHeight = height;
        }
        //确定宽高
        setMeasuredDimension(mWidth, mHeight);
    }

    /**
     * 设置当前进度
     */
    public void setCurrentCount(float currentCount) {
        // Values above maxCount are stored as maxCount; for example, 150 with a maximum of 100
        // stores 100 and draws a full bar.
        this.currentCount = currentCount > maxCount ? maxCount : currentCount;
        invalidate();
    }

    /**
     * 设置最大进度
     */
    public void setMaxCount(float maxCount) {
        // No redraw is requested and currentCount is not re-clamped here; the new maximum takes
        // effect at the next draw.
        this.maxCount = maxCount;
    }
}
