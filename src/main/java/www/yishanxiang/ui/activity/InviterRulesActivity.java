/*
 * Shows the invitation rules page by loading a fixed web address into a WebView nested in a
 * ScrollView. Back presses step through the WebView's history first and close the activity only
 * when there is nothing left to go back to.
 */
package www.yishanxiang.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;

public class InviterRulesActivity extends BaseActivity{

    private WebView webView;
    private String url;

    @Override
    public View createView() {
        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(0xfff6f6f6);
        webView = new WebView(this);
        // The WebView uses WRAP_CONTENT height so that the surrounding ScrollView does the
        // vertical scrolling.
        scrollView.addView(webView, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        url = "http://h5.example//newApihtm//h5/InvitationRules.php?pageType=9";
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps link navigation inside this WebView. That builds the
                // history that onKeyDown walks back through.
                return false;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // The cached copy is used whenever one exists, even if stale; the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(12);
        webView.loadUrl(url);
        return scrollView;
    }

    @Override
    public String getActionBarTitle() {
        return "邀请规则";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            // Back is always consumed here. Every other key returns false without reaching
            // super.onKeyDown.
            return true;
        }
        return false;    }
}
