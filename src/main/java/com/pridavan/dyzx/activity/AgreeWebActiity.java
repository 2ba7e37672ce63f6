/*
 * Shows a web page in a full-screen AgreeWebView, taking the page address and title from the
 * launching intent. onCreate builds the view and styles the status bar. It then calls initView,
 * which reads the intent, configures the WebView settings and loads the page, so the intent fields
 * are filled before setData reads them. loadPage adds app and OS version headers, and loadUrl
 * posts the actual load onto the WebView's message queue. The top bar's back image closes the
 * activity.
 */
package com.pridavan.dyzx.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.autotrack.inject.WebViewInjector;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.AgreeWebView;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/activity/agreeweb")
public class AgreeWebActiity extends AppCompatActivity {

    /**
     * Created in getLayoutView during onCreate; every other method dereferences it, so
     * getLayoutView must run before initView.
     */
    private AgreeWebView webView;
    /**
     * Set only from the intent's extras bundle; when that is null the url and title are read
     * directly from the intent instead.
     */
    private Bundle extras;
    private String title;
    private String url;

    protected boolean keyboardEnabled = true;

    private View getLayoutView() {
        webView = new AgreeWebView(this);
        return webView;
    }

    /**
     * Order matters: mIntent fills url and title, which setData reads, and the settings are
     * applied before setData starts the first load.
     */
    private void initView(){
        mIntent();
        initWebSettings();
        setData();
    }




    /**
     * Posting to the WebView defers the load to the view's message queue, so it runs after
     * onCreate has returned. The run first reports the address and header map to the GrowingIO
     * WebView injector, then performs the real load with the same headers.
     */
    private void loadUrl(final String loadUrl, final Map<String,String> postData) {
        webView.mWeb.post(new Runnable() {
            @Override
            public void run() {
                WebViewInjector.webkitWebViewLoadUrl(webView.mWeb, loadUrl, postData);
                webView.mWeb.loadUrl(loadUrl, postData);
            }
        });
    }
    /**
     * Without an intent, url stays null, so setData loads nothing but still wires the back button.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if(intent==null)return;
        extras = intent.getExtras();
        if (extras == null) {
            url = intent.getStringExtra("url");
            title  = intent.getStringExtra("title");
        }else{
            url = extras.getString("url");
            title  = extras.getString("title");
        }

    }

    /**
     * The intent title is shown only when it equals one of four fixed strings; any other title,
     * including null, puts null into the title text. Nothing is loaded when url is null or empty.
     */
    private void setData() {
        if(!TextUtils.isEmpty(url)){
            String mTitle = null;
            if ("隐私政策".equals(title)) {
                mTitle = title;
            } else if ("用户协议".equals(title)) {
                mTitle = title;
            } else if ("第三方信息共享清单".equals(title)) {
                mTitle = title;
            } else if ("登录政策".equals(title)) {
                mTitle = title;
            }



            if(webView !=null && webView.topView !=null && webView.topView.titleText !=null)
            {
                webView.topView.titleText.setText(mTitle);
            }
            loadPage(url);
        }
        // Registered even when no url was given, so the screen can always be closed from the back
        // image; the click is reported to GrowingIO before finishing.
        if (webView!=null&&webView.topView!=null&&webView.topView.backImage!=null) {
            webView.topView.backImage.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    finish();
                }
            });

        }
    }
    public void  initWebSettings() {
        if (webView.mWeb==null)return;
        WebSettings webSettings = webView.mWeb.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setTextZoom(100);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON);//开启插件支持
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        // With a network, the normal cache rules apply. Offline, cached copies are used first even
        // if stale, so pages seen before can still open.
        if(NetworkUtils.isNetworkAvailable(MyApplication.getInstance())){
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }else{
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
    /**
     * Both entries go out as extra HTTP request headers on the load: version holds the app's
     * numeric version code turned into a string, and versionName holds
     * DeviceParams.getOsVersion().
     */
    public void loadPage(String url) {
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("version", DeviceParams.getVersionCode(this)+"");
        requestHeaders.put("versionName", DeviceParams.getOsVersion());
        loadUrl(url,requestHeaders);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutView());
        setStatusBar();
        initView();
    }

    /**
     * The protected keyboardEnabled flag decides whether ImmersionBar adjusts the layout for the
     * soft keyboard; dark status bar text is requested.
     */
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .keyboardEnable(keyboardEnabled)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
}
