/*
 * A RecyclerView that reports vertical scroll offsets along with whether a finger drag is under
 * way, notifies when the finger lifts, records the last direction passed to canScrollVertically,
 * and can measure to its full content height. The touch handler sets the drag flag that onScrolled
 * passes on, so both callbacks go through the one optional listener.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class MRecyclerView extends RecyclerView {

    private boolean isScroll;
    private boolean maxHeight = false;
    public int direction;

    public MRecyclerView(Context context) {
        super(context);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Stores the last queried direction in the public field before answering; the answer
        // itself is unchanged.
        this.direction = direction;
        return super.canScrollVertically(direction);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        if (maxHeight) {
            // AT_MOST with Integer.MAX_VALUE >> 2, the largest size that fits beside the mode bits
            // of a MeasureSpec, lets the list grow to its whole content height, as needed when it
            // sits inside another scrolling parent.
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    public void setMaxHeight(boolean maxHeight) {
        this.maxHeight = maxHeight;

    }


    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (onScrollChangeListener != null) {
            // isScroll is true once a MOVE has been seen and no UP since, so listeners can tell
            // drag scrolling apart from scrolling that happens after the finger lifts.
            onScrollChangeListener.onChange(dy, isScroll);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is set before super handles the event, so onScrolled calls made while handling
        // this MOVE already see true.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isScroll = false;
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onComputeScroll();
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            isScroll = true;
        }
        return super.onTouchEvent(event);
    }

    private OnScrollChangeListener onScrollChangeListener;

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public interface OnScrollChangeListener {
        void onChange(int y, boolean isScroll);

        void onComputeScroll();
    }

}
