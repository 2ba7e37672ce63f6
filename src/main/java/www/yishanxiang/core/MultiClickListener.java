/*
 * Subclasses put their action in onMultiClick, and onClick passes a tap on only when at least 1000
 * ms have passed since the last accepted tap. Example: taps at 0, 600 and 1100 ms run the action
 * at 0 and 1100.
 */
package www.yishanxiang.core;

import android.view.View;

/**
 * Click listener that passes on one tap and ignores taps within the next second.
 */
public abstract class MultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted taps reset the window, so a stream of rapid taps still runs the action
            // about once a second.
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
