/*
 * Tells one listener when the vertical scroll offset reaches the top or the bottom of its first
 * child. The check runs on every scroll change.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener when it reaches the top or the bottom.
 */
public class CustomScrollView extends ScrollView {

    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();
    }

    private OnScrollChangeListener onScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        onScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skipped when no listener is set or there is no child, since getChildAt(0) would then be
        // null.
        if (onScrollChangeListener == null || getChildCount() == 0) {
            return;
        }
        if (t == 0) {
            onScrollChangeListener.onScrollToStart();
        } else if (t + getHeight() >= getChildAt(0).getMeasuredHeight()) {
            onScrollChangeListener.onScrollToEnd();
        }
    }
}
