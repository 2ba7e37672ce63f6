/*
 * Renders a caller-supplied HTML fragment in a WebView whose height grows to fit its content
 * instead of scrolling internally. A caller invokes one of the initfte overloads. Each one
 * configures settings, clients and cookie acceptance, then posts a task that wraps the fragment
 * into a full page with getHtmlData and loads it on the UI thread. The two overloads differ only
 * in text zoom: a fixed 80 percent, or the caller's value. Every constructor runs getFixedContext
 * before the WebView itself is built.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.autotrack.inject.WebViewInjector;

public class SimpleNotRollWebView extends WebView
{
    public SimpleNotRollWebView(Context context)
    {
        super(getFixedContext(context));
    }
    public SimpleNotRollWebView(Context context, AttributeSet attrs)
    {
        super(getFixedContext(context), attrs);
    }



    public SimpleNotRollWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(getFixedContext(context), attrs, defStyleAttr);
    }


    public SimpleNotRollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }


    /**
     * 6.0前需要设置Config 配置webview
     */
    public static Context getFixedContext(Context context) {
        // Only API 21 and 22 get a context built from an empty Configuration; lower and higher
        // levels receive the given context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());
        return context;

    }

    /**
     * The fragment is inserted as raw markup with no escaping, and a null argument becomes the
     * text "null" through string concatenation. For "<p>hi</p>" the result is a page whose head
     * sets a device-width viewport with scaling disabled and caps images at the page width,
     * followed by <body><p>hi</p></body>.
     */
    private String getHtmlData(String u) {
        String css = "<style>img{max-width: 100%; width:auto; height:auto;}</style>";
        String mainBody="<html><head>"+
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                css + "</head><body>" + u + "</body></html>";
        return mainBody;
    }
    private void myRunOnUiThreadLoadText(final String text){
        // post queues the load on this view's message queue, so it runs on the UI thread after
        // initfte returns, when the settings and clients are already in place. The WebViewInjector
        // call runs first and the real load second, both with a null base URL, text/html and
        // utf-8.
        post(new Runnable() {
            @Override
            public void run() {
                String html = getHtmlData(text);
                WebViewInjector.webkitWebViewLoadDataWithBaseURL(SimpleNotRollWebView.this,null,html,"text/html","utf-8",null);
                SimpleNotRollWebView.this.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
        });
    }

    public void initfte(String text){
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);  // 根据webview尺寸调整分辨率 配置这两个属性后图片会填充屏幕

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Network images are blocked here but unblocked again further down, so once initfte
        // returns, network images load.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData (true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled (true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        webSettings.setTextZoom(80);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Returning false lets this WebView follow every link itself rather than handing it to
        // another app.
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient());
        // The check is strictly greater than LOLLIPOP, so API 21 keeps its default mixed-content
        // mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        //允许接受 cookies
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this,true);

        myRunOnUiThreadLoadText(text);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replacing the parent's height spec with AT_MOST of Integer.MAX_VALUE >> 2 (536870911)
        // lets the page measure to its full content height. The shift keeps the size inside the 30
        // bits that MeasureSpec leaves below its two mode bits. The width spec passes through
        // unchanged.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Same setup as initfte(String), except that textSize is the text zoom percentage, so passing
     * 80 matches the other overload.
     */
    public void initfte(String text, int textSize){
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);  // 根据webview尺寸调整分辨率 配置这两个属性后图片会填充屏幕

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData (true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled (true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        webSettings.setTextZoom(textSize);//100是标准缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        getSettings().setBlockNetworkImage(false);
        CookieManager cookieManager = CookieManager.getInstance();
        //允许接受 cookies
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(this,true);
        myRunOnUiThreadLoadText(text);

    }

}
