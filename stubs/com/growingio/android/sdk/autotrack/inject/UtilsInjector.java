// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the logging hook its
// build plugin put into this app, as a no-op.
package com.growingio.android.sdk.autotrack.inject;

public class UtilsInjector {
    private UtilsInjector() {
    }

    public static void log(String tag, String message) {
    }
}
