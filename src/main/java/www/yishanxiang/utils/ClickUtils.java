package www.yishanxiang.utils;

/**
 * Drops repeat taps.
 */
public class ClickUtils {

    /** Taps closer together than this, in milliseconds, count as one. */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when the previous tap, anywhere in the app, was less than MIN_CLICK_DELAY_TIME ago.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
