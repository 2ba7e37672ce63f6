// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served by Maven Central): only the
// members this app calls.
package com.yy.mobile.rollingtextview.strategy;

/** How characters roll from the old text to the new one. */
public final class Strategy {
    private static final Strategy NORMAL = new Strategy();

    private Strategy() {
    }

    /** Each character steps through its character order from the old character to the new one. */
    public static Strategy NormalAnimation() {
        // Holds no behaviour, unlike the library's strategies.
        return NORMAL;
    }
}
