// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the dialog hooks its
// build plugin put into this app, as no-ops.
package com.growingio.android.sdk.autotrack.inject;

import android.content.DialogInterface;

public class DialogInjector {
    private DialogInjector() {
    }

    public static void alertDialogShow(Object dialog) {
    }

    public static void dialogOnClick(Object listener, DialogInterface dialog, int which) {
    }
}
