/*
 * Extends RecyclerView with three additions. One is an optional measure mode that lets the list
 * grow to its full content height. Another is a listener that gets each scroll delta together with
 * whether a finger is dragging. The last is a public record of the last direction passed to
 * canScrollVertically. The touch handler keeps the dragging flag that onScrolled reports.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义recycleview
 */

public class MRecyclerView extends RecyclerView {

    public interface OnScrollChangeListener{
        void onChange(int dy, boolean isScrolling);

        void onComputeScroll();
    }
    public int direction;

    private OnScrollChangeListener onScrollChangeListener;
    private boolean isScroll;
    private boolean maxHeight = false;

    public MRecyclerView(Context context) {
        super(context);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void setMaxHeight(boolean maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override public void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight){
            // 用一个很大的上限高度测量,使列表展开全部内容
            int px = Integer.MAX_VALUE >> 2;
            // MeasureSpec keeps the mode in the top two bits, so the size must fit in the other
            // 30; Integer.MAX_VALUE >> 2 does, and AT_MOST with it is in effect unbounded.
            heightSpec = MeasureSpec.makeMeasureSpec(px,MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, heightSpec);

        }else{
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // isScroll is true from a MOVE until the next UP, so scroll steps from a fling after the
        // finger lifts report false.
        if (onScrollChangeListener != null) {
            onScrollChangeListener.onChange(dy, isScroll);
        }

    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        // Only UP and MOVE change the flag. UP ends a drag and fires onComputeScroll, while other
        // actions such as CANCEL leave the flag as it is.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            isScroll = false;
            if (onScrollChangeListener != null) {
                onScrollChangeListener.onComputeScroll();
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            isScroll = true;
        }
        return super.onTouchEvent(e);
    }

    @Override public boolean canScrollVertically(int direction) {
        // Overwritten on every call, whether the list itself or any other code is asking.
        this.direction = direction;
        return super.canScrollVertically(direction);
    }
}
