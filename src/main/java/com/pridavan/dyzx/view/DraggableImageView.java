/*
 * Image view that the user can drag vertically within a Y range, and that reports a tap to its
 * click listener. onTouchEvent records the offset on ACTION_DOWN, moves the view on ACTION_MOVE
 * while the new Y stays in range, and on ACTION_UP dispatches a click when there was no horizontal
 * movement. setDragRange replaces the default range, and setOnClickListener keeps its own copy of
 * the listener for that manual dispatch.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DraggableImageView extends AppCompatImageView {
    private float dY;
    private float xDown;
    private float xUp;
    private float yDown;
    private float maxY;
    private float minY;

    /**
     * Stored separately because onTouchEvent never calls the superclass, so the built-in click
     * handling never runs and the listener has to be called directly.
     */
    private OnClickListener onClickListener;

    public DraggableImageView(Context context) {
        super(context);
        init();
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The default range is 0 to 1000 px in parent coordinates, since setY positions the view
        // relative to its parent.
        minY = 0;
        maxY = 1000;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stores the gap between the view's Y and the finger's screen Y so the grab point
                // stays under the finger. For example, a view Y of 200 and a raw Y of 500 give
                // -300; moving the finger to 600 sets Y to 300.
                dY = getY() - event.getRawY();
                xDown = event.getRawX();
                yDown = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getRawY() + dY;
                // Moves that fall outside the range are ignored, not clamped, so a fast drag can
                // leave the view short of the limit.
                if (newY >= minY && newY <= maxY) {
                    setY(newY);
                }
                break;
            case MotionEvent.ACTION_UP:
                xUp = event.getRawX();
                float xOffset = xDown - xUp;
                // 未发生横向位移时视为点击
                if (xOffset == 0) {
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                }
                break;
            default:
                // Other actions, such as ACTION_CANCEL, are not consumed.
                return false;
        }
        return true;
    }

    public void setDragRange(float min, float max) {
        minY = min;
        maxY = max;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        onClickListener = l;
    }
}
