/*
 * WebView subclass that applies a fixed set of WebSettings in one chainable call, reports scroll
 * offsets to an optional callback, and loads pages with version headers. initWebViewSettings
 * returns this so it can follow construction directly, and it chooses the cache mode from
 * connectivity at the moment it runs. setHeadAndLoadUrl builds a header map and posts the load to
 * the view's queue. There the same URL and headers go first to the GrowingIO WebViewInjector and
 * then to loadUrl.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autotrack.inject.WebViewInjector;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.network.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class MWebView extends WebView {

    /**
     * Null means scroll changes are not forwarded.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return mOnScrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    /**
     * Gets the new horizontal and vertical scroll offsets only, not the old ones.
     */
    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    public MWebView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Stored by every constructor; its only use here is reading the version code for the request
     * headers.
     */
    private Context context;

    public MWebView initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setSavePassword(false);
        webSetting.setTextZoom(100);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Connectivity is checked only here. When online, pages follow normal cache rules; when
        // offline, cached copies are used even if stale. A change in connectivity later takes
        // effect only if this method is called again.
        if (NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Mixed-content modes exist only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return this;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Forwards the offsets after the superclass has handled the scroll.
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }

    public void setHeadAndLoadUrl(String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        // Both header values are strings; the version code becomes one through concatenation with
        // an empty string.
        extraHeaders.put("version", "" + DeviceParams.getVersionCode(context));
        extraHeaders.put("versionName", DeviceParams.getOsVersion());
        myRunOnUiThreadLoadUrl(url, extraHeaders);
    }

    private void myRunOnUiThreadLoadUrl(final String url, final Map<String, String> map) {
        // View.post runs the load on the UI thread, so callers on other threads may use
        // setHeadAndLoadUrl; before the view is attached, the runnable waits until attachment.
        post(new Runnable() {
            @Override
            public void run() {
                WebViewInjector.webkitWebViewLoadUrl(MWebView.this, url, map);
                loadUrl(url, map);
            }
        });
    }

}
