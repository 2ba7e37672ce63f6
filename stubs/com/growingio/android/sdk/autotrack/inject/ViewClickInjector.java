// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the click hooks its
// build plugin put into this app's listeners, as no-ops with the called signatures.
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public class ViewClickInjector {
    private ViewClickInjector() {
    }

    public static void viewOnClick(Object listener, View view) {
    }

    public static void compoundButtonOnChecked(Object listener, CompoundButton button, boolean checked) {
    }

    public static void radioGroupOnChecked(Object listener, RadioGroup group, int checkedId) {
    }

    public static void tabLayoutOnTabSelected(Object listener, Object tab) {
    }
}
