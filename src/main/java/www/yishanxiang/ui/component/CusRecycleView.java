/*
 * Passes each scroll step's dy to one listener together with isScroll, which is true after a
 * finger move and false after a lift, so steps reported after the lift (such as a fling) arrive
 * with false. A finger lift also calls onComputeScroll.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CusRecycleView extends RecyclerView {
    private boolean isScroll;

    public interface OnScrollChangeListener{
        void onChange(int dy, boolean isScroll);
        void onComputeScroll();
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    private OnScrollChangeListener onScrollChangeListener;
    public CusRecycleView(Context context) {
        super(context);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (null != onScrollChangeListener) {
            onScrollChangeListener.onChange(dy, isScroll);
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
