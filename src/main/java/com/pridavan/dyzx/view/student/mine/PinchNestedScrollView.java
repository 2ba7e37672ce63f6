/*
 * Keeps a NestedScrollView from intercepting or consuming any touch event that carries two or more
 * pointers, leaving multi-touch gestures to its children.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 禁止 NestedScrollView 在多点触控时拦截和处理事件。
 */
public class PinchNestedScrollView extends NestedScrollView {

    public PinchNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public PinchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false for multi-pointer events lets the event flow on to the touched child;
        // single-pointer events keep normal scroll handling.
        if (ev != null && ev.getPointerCount() >= 2) return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means this view does not consume a multi-pointer event, so it does not
        // scroll for it.
        if (ev != null && ev.getPointerCount() >= 2) return false;
        return super.onTouchEvent(ev);
    }
}
