/*
 * Extends NestedScrollView so it can measure its content at full height and report every scroll
 * change to one listener, with the last edge reached. SCROLL_ORIENTATION starts at -1, becomes TOP
 * at scroll 0 or BOTTOM at the end, and keeps that value while the view sits between edges. A
 * finger lift calls onComputeScroll on the listener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

public class CusNestedScrollView extends NestedScrollView {
    /**
     * Last edge reached; it is public and changed by onScrollChanged.
     */
    public int SCROLL_ORIENTATION = -1;
    public static final  int SCROLL_ORIENTATION_TOP = 1;
    public static final int SCROLL_ORIENTATION_BOTTOM = 2;
    private boolean maxHeight;
    private boolean isScroll;
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollChangeListener {
        void onChange(int l, int oldt, int orientation);
        void onComputeScroll();
    }

    public void addOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void setMaxHeight(boolean maxHeight) {
        this.maxHeight = maxHeight;
    }

    public CusNestedScrollView(@NonNull Context context) {
        this(context,null);
    }

    public CusNestedScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight) {
            // Integer.MAX_VALUE >> 2 is the largest size MeasureSpec's size field can hold, so
            // AT_MOST with it lets the content take its full height instead of the parent's limit.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (getScrollY() == 0) {
            SCROLL_ORIENTATION = SCROLL_ORIENTATION_TOP;
        } else if (getScrollY() + getHeight() - getPaddingBottom() - getPaddingTop() == getChildAt(0).getHeight()) {
            SCROLL_ORIENTATION = SCROLL_ORIENTATION_BOTTOM;
        }
        if (null != onScrollChangeListener) {
            // The first argument is the new vertical offset t, although the interface names it l.
            onScrollChangeListener.onChange(t, oldt, SCROLL_ORIENTATION);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            isScroll = false;
            if (null != onScrollChangeListener) {
                onScrollChangeListener.onComputeScroll();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            isScroll = true;
        }
        return super.onTouchEvent(ev);
    }
}
