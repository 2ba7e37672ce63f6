/*
 * A LinearLayout that acts as a nested-scrolling child: it turns vertical finger movement into
 * nested pre-scroll and scroll dispatches, so an enclosing nested-scrolling parent can react to
 * drags that start on it. onTouchEvent tracks the last finger y and how far the parent has shifted
 * this view. Every NestedScrollingChild method forwards to the single NestedScrollingChildHelper
 * created in init.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedLinearLayout extends LinearLayout implements NestedScrollingChild {
    private NestedScrollingChildHelper mChildHelper;
    private int mLastMotionY;
    /**
     * Running total of how far the parent moved this view in the window during the current
     * gesture; reset on each down.
     */
    private int mNestedYOffset;
    /**
     * Output arrays reused on every dispatch and filled in by the helper; index 1 holds the
     * vertical amount consumed or the vertical window shift.
     */
    private final int[] mScrollOffset = new int[2];
    private final int[] mScrollConsumed = new int[2];

    public NestedLinearLayout(Context context) {
        super(context);
        init();
    }

    public NestedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The helper has to exist before setNestedScrollingEnabled runs, since that override calls
        // into it.
        this.mChildHelper = new NestedScrollingChildHelper(this);
        this.setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        // The copy is taken before ev is shifted, so MOVE adds its own corrections to it
        // separately.
        MotionEvent vtev = MotionEvent.obtain(ev);
        int actionMasked = MotionEventCompat.getActionMasked(ev);
        // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel, 5 pointer
        // down.
        if (actionMasked == 0) {
            this.mNestedYOffset = 0;
        }

        int currentMotionY = (int)ev.getY();
        ev.offsetLocation(0.0F, (float)this.mNestedYOffset);
        switch (actionMasked) {
            case 0:
                this.mLastMotionY = currentMotionY;
                // Axis flags 3 combine horizontal (1) and vertical (2).
                this.startNestedScroll(3);
                handled = super.onTouchEvent(ev);
                break;
            case 1:
            case 3:
            case 5:
                // Lifting, cancelling or a second finger going down ends the nested scroll.
                this.stopNestedScroll();
                handled = super.onTouchEvent(ev);
                break;
            case 2:
                // Finger moving up gives a positive delta: last y 300 and current y 280 give
                // deltaY 20.
                int deltaY = this.mLastMotionY - currentMotionY;
                if (this.dispatchNestedPreScroll(0, deltaY, this.mScrollConsumed, this.mScrollOffset)) {
                    // Example: if the parent takes 8 of those 20, 12 remain for this view.
                    deltaY -= this.mScrollConsumed[1];
                    vtev.offsetLocation(0.0F, (float)this.mScrollOffset[1]);
                    this.mNestedYOffset += this.mScrollOffset[1];
                }

                int oldY = this.getScrollY();
                this.mLastMotionY = currentMotionY - this.mScrollOffset[1];
                // The view's own scroll is never taken below 0, and the amount it would take is
                // reported as consumed: from scrollY 0, deltaY 12 gives 12 consumed and 0
                // unconsumed, while deltaY -12 gives 0 consumed and -12 left for the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (this.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, this.mScrollOffset)) {
                    this.mLastMotionY -= this.mScrollOffset[1];
                    vtev.offsetLocation(0.0F, (float)this.mScrollOffset[1]);
                    this.mNestedYOffset += this.mScrollOffset[1];
                }

                // If the parent consumed any distance or moved the view, the event is not passed
                // to LinearLayout's own handling and false is returned.
                if (this.mScrollConsumed[1] != 0 || this.mScrollOffset[1] != 0) {
                    return handled;
                }

                handled = super.onTouchEvent(vtev);

                vtev.recycle();
        }

        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
