/*
 * Draws one line of text that scrolls horizontally across the view and starts over after it leaves
 * the far edge. The loop runs through the view's message queue. startScroll posts a runnable that
 * only invalidates. onDraw then draws the text at mCurrentX, advances it by at most one step
 * through updateScrollPosition, and reposts while looping is on and the view is shown. stopScroll
 * drops the pending post; it runs on detach, when the view is hidden, and when looping is turned
 * off.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavan.dyzx.R;

public class ForceMarqueeView extends View {
    private String mText = "";
    private int mTextColor = Color.BLACK;
    private float mTextSize;
    private float mScrollSpeed;
    // 与TextView的marquee属性对应
    private int mScrollDirection = 0; // 0=left, 1=right
    private boolean mIsLooping = true;

    private Paint mTextPaint;
    private float mTextWidth, mCurrentX;
    private long mLastScrollTime;
    /**
     * Minimum milliseconds between two scroll steps, and also the delay of each posted redraw.
     */
    private int mFrameInterval = 16; // 60fps

    public ForceMarqueeView(Context context) {
        super(context);
        init(null);
    }

    public ForceMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ForceMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private float dp2px(float dp) {
        return dp * getContext().getResources().getDisplayMetrics().density;
    }

    private void init(@Nullable AttributeSet attrs) {
        mTextSize = sp2px(14);
        mScrollSpeed = dp2px(2);
        if (attrs != null) {
            // Attributes are read by position, so indices 0 to 5 must match the order of the
            // attributes in R.styleable.ForceMarqueeView.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ForceMarqueeView);
            // A missing text attribute becomes an empty string, which onDraw treats as nothing to
            // draw.
            mText = typedArray.getString(3) != null ? typedArray.getString(3):"";
            mTextColor = typedArray.getColor(4, mTextColor);
            mTextSize = typedArray.getDimension(5, mTextSize);
            mScrollSpeed = typedArray.getDimension(2, mScrollSpeed);
            mScrollDirection = typedArray.getInt(0, mScrollDirection);
            mIsLooping = typedArray.getBoolean(1, mIsLooping);
            typedArray.recycle();
        }

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextWidth = mTextPaint.measureText(mText);
        // This runs before layout, while getWidth() is still 0, so left-scrolling text starts at x
        // = 0. onSizeChanged resets it to the real right edge once the view has a size.
        resetScrollPosition();
        startScroll();
    }

    private void resetScrollPosition() {
        if (mScrollDirection == 0) {
            mCurrentX = getWidth();
        } else {
            mCurrentX = -mTextWidth;
        }
    }

    private float sp2px(float sp) {
        return sp * getContext().getResources().getDisplayMetrics().scaledDensity;
    }

    private void updateScrollPosition() {
        long currentTime = System.currentTimeMillis();
        // Throttles movement to one step per 16 ms even when onDraw runs more often. Each step
        // moves a fixed distance, not one scaled by elapsed time, so fewer frames per second means
        // slower scrolling.
        if (currentTime - mLastScrollTime < mFrameInterval) return;
        mLastScrollTime = currentTime;

        if (mScrollDirection == 0) {
            mCurrentX -= mScrollSpeed;
            // Example: width 300, text width 120 and step 6 start at x 300. After 71 steps x is
            // -126, which is below -120, so the text jumps back to 300.
            if (mCurrentX < -mTextWidth) resetScrollPosition();
        } else {
            mCurrentX += mScrollSpeed;
            if (mCurrentX > getWidth()) resetScrollPosition();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText.isEmpty()) return;

        Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt();
        // Centres the glyph box vertically, since fm.top is negative. For height 100, top -40 and
        // bottom 10, the baseline is (100 + 40 - 10) / 2 = 65, so the box spans 25 to 75 around
        // the middle at 50.
        int textY = (getHeight() - fm.top - fm.bottom) / 2;
        canvas.drawText(mText, mCurrentX, textY, mTextPaint);

        updateScrollPosition();
        // Reposting from onDraw keeps the loop alive. Once looping is off or the view is not
        // shown, no further frame is posted.
        if (mIsLooping && isShown()) startScroll();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetScrollPosition();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && mIsLooping) {
            resumeScroll();
        } else {
            stopScroll();
        }
    }

    public void resumeScroll() {
        // Restarts the throttle clock from now before posting, so the first redraw after resuming
        // waits a full interval before moving.
        mLastScrollTime = System.currentTimeMillis();
        startScroll();
    }

    /**
     * 设置是否开启循环
     *
     * @param isLooping true=开启
     */
    public void setLooping(boolean isLooping) {
        mIsLooping = isLooping;
        if (isLooping && isShown()) {
            startScroll();
        } else {
            stopScroll();
        }
    }

    /**
     * 设置滚动速度
     */
    public void setScrollSpeed(float velocity) {
        // Takes a speed per second and turns it into a per-frame step at 60 frames: velocity 60 at
        // density 2 gives 120 / 60 = 2 px per step.
        mScrollSpeed = dp2px(velocity) / 60f;
    }

    public void setText(String text) {
        mText = text;
        mTextWidth = mTextPaint.measureText(mText);
        resetScrollPosition();
        invalidate();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mTextPaint.setColor(mTextColor);
        invalidate();
    }

    public void setTextSize(float textSize) {
        mTextSize = sp2px(textSize);
        mTextPaint.setTextSize(mTextSize);
        mTextWidth = mTextPaint.measureText(mText);
        resetScrollPosition();
        invalidate();
    }

    public void startScroll() {
        // Removing first keeps at most one pending redraw, however often startScroll is called.
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, mFrameInterval);
    }

    public void stopScroll() {
        removeCallbacks(mScrollRunnable);
    }

    /**
     * The runnable only invalidates; all position changes happen in onDraw.
     */
    private final Runnable mScrollRunnable = this::invalidate;
}
