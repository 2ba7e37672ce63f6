// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the activity hooks its
// build plugin put into this app, as no-ops.
package com.growingio.android.sdk.autotrack.inject;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

public class ActivityInjector {
    private ActivityInjector() {
    }

    public static void menuItemOnOptionsItemSelected(Activity activity, MenuItem item) {
    }

    public static void onActivityNewIntent(Activity activity, Intent intent) {
    }
}
