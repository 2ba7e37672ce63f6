// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// player's progress bar, a line with a progress part and a thumb, dragged by touch.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * This stub draws only the track, the played part and the thumb. The LiteAV PointSeekBar can also
 * draw marker points along the track, and this stub offers no way to set them.
 */
public class PointSeekBar extends RelativeLayout {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(PointSeekBar seekBar);

        void onStopTrackingTouch(PointSeekBar seekBar);
    }

    /** Colour of the part already played. */
    public Paint mProgressPaint;
    /** Colour of the whole track; callers reach it by reflection. */
    private Paint mNormalPaint;
    public Drawable mThumbDrawable;
    /** Top and bottom of the drawn track, in pixels from the top of the view. */
    public int mBgTop = -1;
    public int mBgBottom = -1;

    private int mProgressHeight;
    private int mMax = 100;
    private int mProgress;
    private boolean mIsOnDrag;
    private OnSeekBarChangeListener mListener;
    private final RectF mRect = new RectF();

    public PointSeekBar(Context context) {
        super(context);
        init();
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mProgressHeight = Math.max(1, Math.round(2 * density));
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setColor(Color.WHITE);
        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setColor(0x66FFFFFF);
        GradientDrawable thumb = new GradientDrawable();
        thumb.setShape(GradientDrawable.OVAL);
        thumb.setColor(Color.WHITE);
        int size = Math.round(12 * density);
        thumb.setSize(size, size);
        mThumbDrawable = thumb;
    }

    public void setmBackgroundColor(int color) {
        mNormalPaint.setColor(color);
        invalidate();
    }

    public void setProgressHeight(int height) {
        mProgressHeight = height;
        invalidate();
    }

    public void setMax(int max) {
        mMax = Math.max(0, max);
        if (mProgress > mMax) {
            mProgress = mMax;
        }
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        setProgressInternal(progress, false);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mListener = listener;
    }

    private void setProgressInternal(int progress, boolean fromUser) {
        int value = Math.max(0, Math.min(progress, mMax));
        if (value == mProgress && !fromUser) {
            return;
        }
        mProgress = value;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, value, fromUser);
        }
    }

    private int thumbWidth() {
        return mThumbDrawable == null ? 0 : Math.max(0, mThumbDrawable.getIntrinsicWidth());
    }

    private int thumbHeight() {
        return mThumbDrawable == null ? 0 : Math.max(0, mThumbDrawable.getIntrinsicHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = Math.max(thumbHeight(), mProgressHeight) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(wanted, MeasureSpec.getSize(heightMeasureSpec)) : wanted;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = thumbWidth() / 2;
        float left = getPaddingLeft() + half;
        float right = getWidth() - getPaddingRight() - half;
        if (right <= left) {
            return;
        }
        float top = mBgTop >= 0 ? mBgTop : (getHeight() - mProgressHeight) / 2f;
        float bottom = mBgBottom >= 0 ? mBgBottom : top + mProgressHeight;
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mNormalPaint);
        float x = left + (mMax == 0 ? 0 : (right - left) * mProgress / (float) mMax);
        mRect.set(left, top, x, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        if (mThumbDrawable != null) {
            int tw = thumbWidth();
            int th = thumbHeight();
            int cy = Math.round((top + bottom) / 2f);
            int cx = Math.round(x);
            mThumbDrawable.setBounds(cx - tw / 2, cy - th / 2, cx - tw / 2 + tw, cy - th / 2 + th);
            mThumbDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsOnDrag = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mIsOnDrag) {
                    trackTouch(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsOnDrag) {
                    mIsOnDrag = false;
                    trackTouch(event.getX());
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        int half = thumbWidth() / 2;
        float left = getPaddingLeft() + half;
        float right = getWidth() - getPaddingRight() - half;
        if (right <= left) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - left) / (right - left)));
        setProgressInternal(Math.round(fraction * mMax), true);
    }
}
