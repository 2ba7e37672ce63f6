// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the fragment hooks its
// build plugin put into this app, as no-ops.
package com.growingio.android.sdk.autotrack.inject;

public class FragmentInjector {
    private FragmentInjector() {
    }

    public static void androidxFragmentOnDestroyView(Object fragment) {
    }

    public static void androidxFragmentOnHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void androidxFragmentOnResume(Object fragment) {
    }

    public static void androidxFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
