// Stand-in for the GrowingIO autotracker SDK (not served by Maven Central): the WebView hooks its
// build plugin put in front of loadUrl calls, as no-ops (the app makes the real call itself).
package com.growingio.android.sdk.autotrack.inject;

import android.view.View;

import java.util.Map;

public class WebViewInjector {
    private WebViewInjector() {
    }

    public static void webkitWebViewLoadUrl(View webView, String url) {
    }

    public static void webkitWebViewLoadUrl(View webView, String url, Map<String, String> headers) {
    }

    public static void webkitWebViewLoadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
    }
}
