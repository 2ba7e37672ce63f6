/*
 * Passes two-pointer touch events past this horizontal scroller to its first child, shifting each
 * event into the child's coordinates. Forwarding also starts when the child is a FamilyTreeView
 * that reports it is pinching. dispatchTouchEvent copies the event, offsets it by the scroll
 * position minus the child's position, and sends it to the child. The intercept and touch
 * overrides keep the base scroller from acting on events with two or more pointers.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于横向滚动容器的双指缩放手势转发：当检测到双指事件时，
 * 直接将事件重新坐标化后交给子 View（通常为 FamilyTreeView）处理。
 */
public class PinchHorizontalScrollView extends HorizontalScrollView {

    /**
     * Set only while a forwarded event is being dispatched, so a nested call back into
     * dispatchTouchEvent goes to the base class instead of forwarding again.
     */
    private boolean forwardingPinch = false;

    public PinchHorizontalScrollView(@NonNull Context context) {
        super(context);
    }

    public PinchHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchHorizontalScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        boolean isPinching = false;
        if (child instanceof FamilyTreeView) {
            isPinching = ((FamilyTreeView) child).isPinching();
        }
        // 当前手势为双指或子 View 已处于缩放状态时进入转发逻辑
        if (child != null && !forwardingPinch && (ev.getPointerCount() >= 2 || isPinching)) {
            // A copy is offset and then recycled in the finally block, so the caller's event keeps
            // its coordinates; returning true reports the event as consumed whatever the child
            // returns.
            MotionEvent forward = MotionEvent.obtain(ev);
            // HorizontalScrollView 对子 View 的坐标偏移：需加上 scroll 的位移
            float dx = (float) getScrollX() - child.getLeft();
            float dy = (float) getScrollY() - child.getTop();
            forward.offsetLocation(dx, dy);
            forwardingPinch = true;
            try {
                child.dispatchTouchEvent(forward);
            } finally {
                forwardingPinch = false;
                forward.recycle();
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getPointerCount() >= 2) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getPointerCount() >= 2) return false;
        return super.onTouchEvent(ev);
    }
}
