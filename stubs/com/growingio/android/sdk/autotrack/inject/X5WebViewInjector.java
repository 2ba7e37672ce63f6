// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the X5 WebView hook its
// build plugin put in front of loadUrl calls, as a no-op (the app makes the real call itself).
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;

import java.util.Map;

public class X5WebViewInjector {
    private X5WebViewInjector() {
    }

    public static void x5WebViewLoadUrl(View webView, String url) {
    }

    public static void x5WebViewLoadUrl(View webView, String url, Map<String, String> headers) {
    }
}
