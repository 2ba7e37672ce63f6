/*
 * A WebView that sets its settings in the constructor and installs its own client pair, each
 * client holding the WebViewEx that made it. The view client loads http and https links in this
 * same view; for other URLs it returns false and lets the WebView handle them itself.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript and DOM storage on, pages fitted to the width, links opened in
 * the view itself.
 */
public class WebViewEx extends WebView {

    public WebViewEx(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClientEx(this));
        setWebChromeClient(new WebChromeClientEx(this));
    }

    /**
     * Keeps link navigation inside the web view.
     */
    public static class WebViewClientEx extends WebViewClient {
        /**
         * Lets subclasses of the client reach the view that installed it.
         */
        protected final WebViewEx webView;

        public WebViewClientEx(WebViewEx webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Loading the link here and returning true reports it as handled, so the page
                // opens in this view.
                view.loadUrl(url);
                return true;
            }
            return false;
        }
    }

    public static class WebChromeClientEx extends WebChromeClient {
        protected final WebViewEx webView;

        public WebChromeClientEx(WebViewEx webView) {
            this.webView = webView;
        }
    }
}
