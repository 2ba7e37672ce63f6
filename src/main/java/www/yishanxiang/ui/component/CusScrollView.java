/*
 * Extends ScrollView with the same optional full-height measuring as the nested version and
 * forwards every scroll change to one listener. Each change is logged and sent with the new and
 * old vertical offsets and isScroll, which is true after a finger move and false after a lift, so
 * changes that follow the lift carry false. A finger lift also calls onComputeScroll.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import www.yishanxiang.utils.LogUtils;

public class CusScrollView extends ScrollView {
    private boolean maxHeight;
    private boolean isScroll;
    private OnScrollChangeListener onScrollChangeListener;

    public interface OnScrollOrientaionChangeListener {
        void onChange(int l, int oldt, int orientaion);
    }

    public interface OnScrollChangeListener {
        void onChange(int t, int oldt, boolean isScroll);

        void onComputeScroll();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    public void setMaxHeight(boolean maxHeight) {
        this.maxHeight = maxHeight;
    }

    public CusScrollView(Context context) {
        this(context, null);
    }

    public CusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, so with AT_MOST the
        // content is measured at its full height, not limited by the parent.
        if (maxHeight) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        LogUtils.d("CusScrollView", "onScrollChanged");
        if (null != onScrollChangeListener) {
            // Passes t and oldt, so a listener can get the direction from their sign, e.g. t 120
            // and oldt 100 means the content moved up by 20.
            onScrollChangeListener.onChange(t, oldt, isScroll);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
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
