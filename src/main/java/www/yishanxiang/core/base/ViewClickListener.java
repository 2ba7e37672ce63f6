/*
 * Debounces taps by comparing the current time with the last accepted tap, and forwards only
 * accepted taps to click.
 */
package www.yishanxiang.core.base;

import android.content.Context;
import android.view.View;

/**
 * Click listener of a screen's views: passes on one tap and ignores taps within the next second.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    protected final Context context;
    /**
     * Kept per listener and starting at 0, so the first tap always passes. Ignored taps do not
     * update it: with taps at t, t + 500 and t + 1000, the second is dropped and the third passes.
     * One instance shared by several views debounces them together.
     */
    private long lastClickTime;

    public ViewClickListener(Context context) {
        this.context = context;
    }

    public abstract void click(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            click(v);
        }
    }
}
