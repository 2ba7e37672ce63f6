/*
 * Refuses every touch. It never intercepts, so children still get touches, and never consumes
 * them, so swipes do not page. setCurrentItem still changes pages.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager that does not page on swipes; pages change only from code.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
