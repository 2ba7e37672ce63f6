// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): only the members this
// app calls. Nothing is collected or sent; every call is a no-op.
package com.growingio.android.sdk.autotrack;

import android.app.Application;

import java.util.Map;

public class GrowingAutotracker {
    private static final GrowingAutotracker INSTANCE = new GrowingAutotracker();

    private GrowingAutotracker() {
    }

    public static GrowingAutotracker get() {
        return INSTANCE;
    }

    public static void startWithConfiguration(Application application, AutotrackConfiguration configuration) {
    }

    public void autotrackPage(Object page, String alias, Map<String, String> attributes) {
    }

    public void setLoginUserAttributes(Map<String, String> attributes) {
    }

    public void setLoginUserId(String userId, String userKey) {
    }

    public void trackCustomEvent(String eventName) {
    }

    public void trackCustomEvent(String eventName, Map<String, String> attributes) {
    }
}
