/*
 * An image view that moves its own window. Touch events shift the window's
 * WindowManager.LayoutParams x and y by the finger's travel since ACTION_DOWN and push the change
 * with updateViewLayout. The fields hold one gesture's state and are reset on each down, so a drag
 * is measured from the window's position at the start rather than added up step by step. A gesture
 * that never leaves the touch slop counts as a tap and calls the listener on ACTION_UP.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating button over other apps: dragging moves it around the screen, a tap (no drag)
 * calls the listener.
 */
public class CustomeMovebutton extends AppCompatImageView {

    private final WindowManager windowManager;
    private final int touchSlop;
    private OnSpeakListener onSpeakListener;
    private float downRawX;
    private float downRawY;
    private int startX;
    private int startY;
    private boolean moved;

    public CustomeMovebutton(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSpeakListener(OnSpeakListener onSpeakListener) {
        this.onSpeakListener = onSpeakListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is not in a window added through WindowManager, its params are not window
        // params, so it behaves as a plain image view.
        if (!(getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return super.onTouchEvent(event);
        }
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = params.x;
                startY = params.y;
                // Returning true on down is what brings this view the MOVE and UP events of the
                // same gesture.
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves under the finger, and
                // view-relative coordinates would shift with it.
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Once moved is set, even small movements keep dragging; before that, e.g. with a
                // 16 px slop, a 10 px wobble leaves the button still and the gesture remains a
                // tap.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    // Example: the window started at x = 100 and the finger is 40 px to the right
                    // of its down point, so x = 140, however many MOVE events came in between.
                    params.x = startX + (int) dx;
                    params.y = startY + (int) dy;
                    windowManager.updateViewLayout(this, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && onSpeakListener != null) {
                    onSpeakListener.onSpeak();
                }
                return true;
            // ACTION_CANCEL lands here and never reports a tap.
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSpeakListener {
        void onSpeak();
    }
}
