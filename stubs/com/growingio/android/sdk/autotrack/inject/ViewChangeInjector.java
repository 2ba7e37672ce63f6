// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the seek bar hook its
// build plugin put into this app, as a no-op.
package com.growingio.android.sdk.autotrack.inject;

import android.widget.SeekBar;

public class ViewChangeInjector {
    private ViewChangeInjector() {
    }

    public static void seekBarOnStopTrackingTouch(Object listener, SeekBar seekBar) {
    }
}
