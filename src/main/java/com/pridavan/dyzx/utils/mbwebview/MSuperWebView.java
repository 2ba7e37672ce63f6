/*
 * Hosts the app's web pages in a configured WebView and reports page events back to the host
 * activity stored in mParent, using instanceof checks on that host. Construction applies the
 * settings, installs the page and chrome clients and sends downloads to external apps. synCookies
 * writes the access-token cookies and then loads through setHeadAndLoadUrl, which adds version
 * headers. Fullscreen video state is shared between onShowCustomView and onHideCustomView through
 * xCustomView, xCustomViewCallback and fullscreenContainer. callBack decides whether the back
 * action walks the page history, finishes the host, or asks the user first.
 */
package com.pridavan.dyzx.utils.mbwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autotrack.inject.WebViewInjector;
import com.pridavan.dyzx.activity.EvaluationWebViewActiity;
import com.pridavan.dyzx.activity.MSuperWebViewActiity;
import com.pridavan.dyzx.activity.NoTitleBarWebViewActiity;
import com.pridavan.dyzx.activity.X5WebViewActiity;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.FamilySelfGrowUpWebActvity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.UuidUtils;
import com.pridavan.dyzx.utils.network.NetworkUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MSuperWebView extends WebView implements DownloadListener {
    /**
     * Holds the view the WebView hands over for fullscreen video. Non-null means fullscreen is
     * showing, which inCustomView reports, and onShowCustomView declines a second view while it is
     * set.
     */
    public View xCustomView;
    /**
     * Kept so that onHideCustomView can tell the WebView its custom view is gone.
     */
    public WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Black holder added to the window's decor view while video is fullscreen. onHideCustomView
     * removes it and sets it back to null.
     */
    public FrameLayout fullscreenContainer;
    /**
     * One match_parent params object, used both for the video inside the holder and for the holder
     * inside the decor.
     */
    public static final ViewGroup.LayoutParams COVER_SCREEN_PARAMS = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public ValueCallback<Uri> mUploadMessage;
    /**
     * The pending file-chooser callback. onShowFileChooser answers any earlier one with null
     * before replacing it, and the host activity receives the new one through chosePicture.
     */
    public ValueCallback<Uri[]> mUploadMessagesAboveL;

    /**
     * The context given to the constructor. The loading indicator, fullscreen video, status bar
     * and permission dialog are only used when this is an Activity.
     */
    private Context mParent;
    public Toolbar toolbar;
    /**
     * Set from outside; onProgressChanged ignores progress while it is null.
     */
    public ProgressBar progressBar;
    public String callbackUrl;//当前加载完成的 url，即回掉 url
    /**
     * Becomes true at the first onPageFinished; this class never sets it back to false.
     */
    public boolean isLoadFinishTag = false;//加载完成标识
    /**
     * Set by finishActivity after the host has been asked to finish.
     */
    public boolean isClosePage = false;
    /**
     * Appended in shouldOverrideUrlLoading while isAddHistory is true, duplicates included.
     */
    private List<String> historyList = new ArrayList<>();
    private TextView title;
    private WebSettings webSetting;
    /**
     * onPageStarted sets shareUrl and currentUrl to the starting URL, and onReceivedTitle sets
     * shareTitle to the title actually displayed.
     */
    public String shareUrl, shareTitle, currentUrl;//当前地址
    /**
     * When non-empty, this replaces every page title received.
     */
    private String mCustomTitle = null;
    /**
     * While true, onProgressChanged still updates the bar's progress but does not make a hidden
     * bar visible.
     */
    private boolean isPullDownUpdate = false;
    private boolean isAddHistory = true;

    private OnScrollWbChangeListener mOnScrollChangeListener;

    /**
     * 滚动通知界面变化
     */
    public void setOnScrollChangeListener(OnScrollWbChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the vertical offsets, new and old, are forwarded; horizontal scrolling is not
        // reported.
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(t, oldt);
        }
    }

    public MSuperWebView(Context context) {
        super(context);
        // Both constructors end in init.
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MSuperWebView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        init(context);
    }

    /**
     * The two client fields are instance initializers, which Java runs after the WebView super
     * constructor and before this call, so they are already set when installed here.
     */
    private void init(Context context) {
        this.mParent = context;
        // Color 0 is fully transparent ARGB, so whatever is behind the view shows through until
        // the page paints.
        setBackgroundColor(0);
        // 设置硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // 配置WebView设置
        initWebViewSettings();
        // 设置WebChromeClient
        this.setWebChromeClient(webChromeClient);
        // 设置WebViewClient
        setWebViewClient(webViewClient);
        // 设置DownloadListener
        setDownloadListener(this);
    }

    /**
     * 初始化WebView配置
     */
    @SuppressLint("WrongConstant")
    public void initWebViewSettings() {
        // Cached so the rest of this method and later calls work on the same settings object.
        webSetting = this.getSettings();
        // 基本设置
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Zoom is off, and the built-in and on-screen zoom controls below are off as well.
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // LOAD_DEFAULT is the starting mode; the connectivity check below may switch it to
        // cache-first.
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // A fixed 100 percent text zoom keeps the system font scale from resizing page text.
        webSetting.setTextZoom(100);
        webSetting.setSavePassword(false);
        webSetting.setGeolocationEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);

        // 安全设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some insecure subresources instead of
            // blocking all of them.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 禁用文件访问（安全加固）
        webSetting.setAllowFileAccess(false);
        // These two file-URL flags only exist from API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }

        // 移除系统默认注入的JS接口
        this.removeJavascriptInterface("searchBoxjavaBridge_");
        this.removeJavascriptInterface("accessibility");
        this.removeJavascriptInterface("accessibilityTraversal");

        // 无网络时优先使用缓存
        if (!NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            // Connectivity is read only when settings are applied. The mode therefore reflects the
            // network at construction or at the latest synCookies call, not the state at each
            // later load.
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // Android 10+ 特定设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Keeps WebView from auto-darkening pages when the system uses a dark theme.
            webSetting.setForceDark(WebSettings.FORCE_DARK_OFF);
            webSetting.setSafeBrowsingEnabled(true);
        }
    }

    /**
     * 同步Cookies到WebView
     */
    public void synCookies(Context context, String url) {
        // 确保webview的设置符合要求
        initWebViewSettings();
        // The initWebViewSettings call just above re-runs the offline cache check before every
        // cookie-backed load.
        try {
            // On API 21 and later, the cookies are written, the load is queued and flush persists
            // the store right away. Older versions wait 500 ms on a Handler bound to the calling
            // thread's Looper, so on those versions synCookies must be called from a thread that
            // has one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                setCookie(cookieManager, url);
                cookieManager.flush();// 同步
            } else {
                CookieSyncManager.createInstance(context);
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                new Handler().postDelayed(() -> {
                    setCookie(cookieManager, url);
                    CookieSyncManager.getInstance().sync();
                }, 500);
            }
        } catch (Exception e) {
            // Errors are only logged. If one happens before setCookie runs, the URL is not loaded.
            Logger2.error("synCookies", "Error: " + e.getMessage());
        }
    }

    /**
     * 设置Cookie到WebView
     */
    private void setCookie(CookieManager cookieManager, String url) {
        // The cookie domain comes from a fixed base URL; the url parameter is used only for the
        // load at the end.
        try {
            URL base = new URL("https://api.webapp.example/");
            // Every existing cookie for every domain is dropped before the token cookies are
            // written, so cookies set by earlier pages do not survive a sync.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            String host = base.getHost();
            if (!TextUtils.isEmpty(host)) {
                // Expiry is one day ahead: 24*60*60*1000 = 86,400,000 ms, which fits in int
                // arithmetic.
                Date date = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
                // A null token is formatted by %s as the text null inside the quotes.
                String token = CacheStore.getAccessToken();
                String uuid = UuidUtils.getDeviceUuid();
                // Gives a value like SSOCookie="<token>";domain=<host>;path=/;expires=<GMT
                // date>;uuid=<id>, with the device uuid attached as an extra attribute of the same
                // cookie.
                String cookieValue = String.format("SSOCookie=\"%s\";domain=%s;path=/;expires=%s;uuid=%s",
                        token, host, date.toGMTString(), uuid);
                String cmTokenCookie = String.format("cmtokenid=\"%s\";domain=%s;path=/;expires=%s",
                        token, host, date.toGMTString());
                // Both cookies are keyed by host name rather than by a full URL.
                cookieManager.setCookie(host, cookieValue);
                cookieManager.setCookie(host, cmTokenCookie);
                // The requested page loads only from here, after both cookies are set. If the host
                // is empty or an earlier step throws, nothing loads.
                setHeadAndLoadUrl(url);
            }
        } catch (Exception e) {
            Logger2.error("setCookie", "Error: " + e.getMessage());
        }
    }

    /**
     * 清除所有Cookies
     */
    public void clearCookies() {
        // Clears cookies the same way setCookie does, but writes nothing new and does not flush.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    public boolean inCustomView() {
        return xCustomView != null;
    }

    /**
     * 设置自定义Header并加载URL
     */
    public void setHeadAndLoadUrl(String url) {
        // Both headers go with the initial request only, not with subresources or later
        // navigations.
        Map<String, String> headers = new HashMap<>();
        headers.put("version", String.valueOf(DeviceParams.getVersionCode(mParent)));
        // The versionName header is filled from getOsVersion.
        headers.put("versionName", DeviceParams.getOsVersion());
        // Posting to the view's queue makes the load run on the UI thread, including when called
        // from the delayed cookie path.
        post(() -> {
            // The hook receives the same url and headers before the WebView loads them.
            WebViewInjector.webkitWebViewLoadUrl(this, url, headers);
            this.loadUrl(url, headers);
        });
    }

    /**
     * WebViewClient
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 添加到历史记录
            if (isAddHistory) {
                // The URL is recorded before any scheme check, so app-scheme and other non-HTTP
                // URLs are recorded too.
                historyList.add(url);
            }
            // These two schemes are launched with the WebView's own context; other schemes below
            // use mParent.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                jumpToApp(url, view.getContext());
                return true;
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false; // 加载普通HTTP/HTTPS链接
            }
            // 处理其他 URL Scheme（如mailto:）
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mParent.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.error("shouldOverrideUrlLoading", "Activity not found for URL: " + url);
            }
            // True even when no app handled the URL, so the WebView never tries to load a non-HTTP
            // scheme itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            currentUrl = url;
            shareUrl = url;
            if (mParent instanceof Activity) {
                // The indicator is shown only for an Activity host, while onPageFinished dismisses
                // it unconditionally.
                LoadingUtils.showLoading((Activity) mParent);
            }
            // The host's scroll hook runs at every page start.
            callScrollListener(); // 触发滚动监听器
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // callBack later reads this finished URL to decide whether the back action closes the
            // page outright.
            callbackUrl = url;
            Logger2.info("onPageFinished", "URL: " + url);
            // API 21+ 启用硬件加速
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Reapplies the hardware layer already set in init.
                view.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            }
            // 加载完成后关闭加载动画
            LoadingUtils.dismissLoading();
            // 自动加载图片
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }
            isLoadFinishTag = true;
            // 注入 CSS 隐藏视频控件
            injectHideVideoControlsCSS();
            // Only changes anything when the host is an EvaluationWebViewActiity.
            setYbAiStatusBar(url);
        }
    };

    /**
     * 跳转到外部应用
     */
    private void jumpToApp(String url, Context context) {
        // Any failure, including a missing target app, is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Logger2.error("jumpToApp", "Error: " + e.getMessage());
        }
    }

    /**
     * WebChromeClient
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // A second request while one is showing is declined at once by reporting it hidden.
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // With a non-Activity host nothing is shown and xCustomView stays null.
            if (mParent instanceof Activity) {
                Activity activity = (Activity) mParent;

                Window window = activity.getWindow();
                // Forces landscape; onHideCustomView later forces portrait instead of restoring
                // the earlier orientation.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                FrameLayout decor = (FrameLayout) window.getDecorView();
                // 创建一个自定义的 FrameLayout 作为视频容器
                fullscreenContainer = new FullscreenHolder(activity);
                // The video fills the holder, and the holder is placed over the whole decor view.
                fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);

                decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
                // Sets FLAG_FULLSCREEN so the status bar hides during playback.
                setStatusBarVisibility(false);

                // The fullscreen state is recorded only after the views are attached.
                xCustomView = view;
                xCustomViewCallback = callback;

                // 隐藏默认控件
                hideDefaultVideoControls(view);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progressBar == null) return;

            // At 90 or above the bar hides without updating its progress. For example, 45 shows
            // the bar (unless pull-down is active) and sets it to 45, while 95 hides it.
            if (progress >= 90) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE && !isPullDownUpdate) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(progress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Nothing changes unless the title is non-empty and a title view is set; shareTitle
            // follows the same rule.
            if (!TextUtils.isEmpty(title) && MSuperWebView.this.title != null) {
                // A custom title wins. Otherwise the text is cut at the first underscore, so
                // Course_Home becomes Course, while _Home (index 0) is kept whole.
                int index = title.indexOf("_");
                if (!TextUtils.isEmpty(mCustomTitle)) {
                    title = mCustomTitle;
                } else if (index > 0) {
                    title = title.substring(0, index);
                }
                MSuperWebView.this.title.setText(title);
                shareTitle = title;
            }
        }

        @Override
        public void onHideCustomView() {
            // Ignores a hide request when no custom view is showing.
            if (xCustomView == null) return;
            // 恢复屏幕方向和状态栏
            if (mParent instanceof Activity) {
                Activity activity = (Activity) mParent;
                // Always returns to portrait rather than to the orientation used before
                // fullscreen.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                setStatusBarVisibility(true);
                FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
                // Detaching the holder also detaches the video view it contains.
                decor.removeView(fullscreenContainer);

                fullscreenContainer = null;
                xCustomView = null;
                // The WebView is told the view is hidden only after the local state is cleared.
                xCustomViewCallback.onCustomViewHidden();
                MSuperWebView.this.setVisibility(VISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // 处理文件上传（L+ 版本）
            String acceptType = null;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            if (mUploadMessagesAboveL != null) {
                // An earlier unanswered request receives null, which the page sees as a cancelled
                // selection.
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            // Only three host types receive the request.
            if (mParent instanceof MSuperWebViewActiity) {
                ((MSuperWebViewActiity) mParent).chosePicture(mUploadMessagesAboveL, acceptType);
            } else if (mParent instanceof NoTitleBarWebViewActiity) {
                ((NoTitleBarWebViewActiity) mParent).chosePicture(mUploadMessagesAboveL, acceptType);
            } else if (mParent instanceof FamilySelfGrowUpWebActvity) {
                ((FamilySelfGrowUpWebActvity) mParent).chosePicture(mUploadMessagesAboveL, acceptType);
            }
            // Returns true for any host, so the WebView shows no chooser of its own. With another
            // host the callback stays pending until the next request answers it with null.
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // A null message skips logging and event handling.
            if (consoleMessage == null) return super.onConsoleMessage(consoleMessage);

            String message = consoleMessage.message();
            Logger2.debug("WebConsole", "Message: " + message);
            // 处理 console.log 消息
            handleConsoleMessage(message);
            // Event handling does not change the return value; the default handling still applies.
            return super.onConsoleMessage(consoleMessage);
        }


        @Override
        public View getVideoLoadingProgressView() {
            // An empty view replaces the loading spinner shown while video buffers.
            return new View(getContext()); // 返回空视图，完全去除加载图标
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // A 1x1 bitmap erased to color 0 is fully transparent, so no poster image appears
            // before playback.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0); // 设置为透明
            return bitmap;
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // 处理 WebRTC 等需要权限的场景，经用户确认后授权
            AndroidUtilities.post(() -> {
                // Checked inside the posted block, so a host that starts finishing before it runs
                // denies the request.
                if (!(mParent instanceof Activity) || ((Activity) mParent).isFinishing()) {
                    request.deny();
                    return;
                }
                Uri origin = request.getOrigin();
                String host = origin != null ? origin.getHost() : null;
                // When the origin has no host, the dialog names the current page instead.
                String source = TextUtils.isEmpty(host) ? "当前页面" : host;
                DialogUtils.showDialog((Activity) mParent, "提示",
                        source + " 请求使用摄像头、麦克风等权限，是否允许？", "拒绝", "允许",
                        new DialogClickListener() {
                            @Override
                            public void click(int i, Dialog dialog) {
                                // Only click index 1 grants; every other index denies.
                                if (i == 1) {
                                    // Grants every resource the page requested, such as camera and
                                    // microphone together.
                                    request.grant(request.getResources());
                                } else {
                                    request.deny();
                                }
                            }
                        });
            });
        }
    };

    // 处理控制台消息（yDoctorAi 和 [system] 事件）
    private void handleConsoleMessage(String message) {
        // Empty or null messages are ignored.
        if (TextUtils.isEmpty(message)) return;

        // yDoctorAi is tested first, so a message containing both markers never reaches the system
        // handler. The payload is the text after the first marker: log yDoctorAi,{id:1} gives
        // {id:1}.
        if (message.contains("yDoctorAi,")) {
            handleYDoctorAiEvent(StringUtils.substringAfter(message, "yDoctorAi,"));
        } else if (message.contains("[system]")) {
            handleSystemEvent(message);
        }
    }

    // 处理系统事件（[system]）
    private void handleSystemEvent(String message) {
        // The marker may appear anywhere in the message. Hosts other than the two checked here
        // ignore it.
        if (message.contains("[system] playAudio")) {
            if (mParent instanceof CourseDetailActivity) {
                ((CourseDetailActivity) mParent).pauseVideo2();
            } else if (mParent instanceof StudyOfflineClassActivity) {
                ((StudyOfflineClassActivity) mParent).pausePlayer();
            }
        }
    }

    // 处理 yDoctorAi 事件
    private void handleYDoctorAiEvent(String data) {
        // The payload goes to the first matching host type; other hosts drop it.
        if (mParent instanceof CourseDetailActivity) {
            ((CourseDetailActivity) mParent).jumpCourseClick(data);
        } else if (mParent instanceof FamilySelfGrowUpWebActvity) {
            ((FamilySelfGrowUpWebActvity) mParent).jumpCourseClick(data);
        } else if (mParent instanceof StudyOfflineClassActivity) {
            ((StudyOfflineClassActivity) mParent).jumpCourseClick(data);
        }
    }

    // 隐藏视频控制条
    private void hideDefaultVideoControls(View view) {
        // Clears the background and padding of the fullscreen video view.
        view.setBackgroundColor(Color.TRANSPARENT); // 透明背景
        view.setPadding(0, 0, 0, 0);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only direct children are scanned, so an ImageView nested deeper stays visible.
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ImageView) {
                    child.setVisibility(GONE); // 隐藏播放按钮
                }
            }
        }
    }

    // 注入 JavaScript 隐藏视频控件
    private void injectHideVideoControlsCSS() {
        // A javascript: URL runs in the current page, and each finished page appends another style
        // element that hides native media controls and makes posters transparent.
        String js = "javascript:(function() {" +
                "var style = document.createElement('style');" +
                "style.innerHTML = 'video::-webkit-media-controls { display:none !important; }';" +
                "style.innerHTML += 'audio::-webkit-media-controls { display:none !important; }';" +
                "style.innerHTML += 'video::poster { opacity:0 !important; }';" +
                "document.head.appendChild(style);" +
                "})()";
        // The hook receives the script before the WebView evaluates it.
        WebViewInjector.webkitWebViewLoadUrl(this, js);
        this.loadUrl(js);
    }

    /**
     * 滚动监听器调用
     */
    private void callScrollListener() {
        // Calls the host's scroll hook for the three host types checked here.
        if (mParent instanceof X5WebViewActiity) {
            ((X5WebViewActiity) mParent).scrollListener();
        } else if (mParent instanceof NoTitleBarWebViewActiity) {
            ((NoTitleBarWebViewActiity) mParent).scrollListener();
        } else if (mParent instanceof FamilySelfGrowUpWebActvity) {
            ((FamilySelfGrowUpWebActvity) mParent).scrollListener();
        }
    }

    /**
     * 处理返回逻辑
     */
    public void callBack(Activity activity) {
        // 添加空指针检查
        if (activity == null || activity.isFinishing()) {
            // A null or finishing activity makes the back action do nothing.
            return;
        }
        // 检查 URL 是否符合特定类型
        if (!TextUtils.isEmpty(callbackUrl) &&
                (callbackUrl.contains("&type=evaluationPage") || callbackUrl.contains("&type=treePage"))) {
            // Example: ...&type=treePage#/pages/doctorEvaluation/doctorEvaluation?id=3 gives
            // pages/doctorEvaluation/doctorEvaluation?id=3 after the last #/, then the route
            // before ? matches and the host finishes.
            String url = StringUtils.substringAfterLast(callbackUrl, "#/");

            if (!TextUtils.isEmpty(url)) {
                String temp = StringUtils.substringBefore(url, "?");
                if ("pages/doctorEvaluation/doctorEvaluation".equals(temp) ||
                        "pages/doctorEvaluation/doctorEvaluationInfo".equals(temp)) {
                    // This path finishes without clearing the cache or setting isClosePage.
                    activity.finish();
                    return;
                }
            }
        }
        // Every other case goes through history first, then through the exit rules.
        handleGoBack(activity);
    }

    // 处理返回逻辑
    private void handleGoBack(Activity activity) {
        // Page history takes priority over leaving the host.
        if (canGoBack()) {
            goBack();
        } else if (activity instanceof NoTitleBarWebViewActiity) {
            // 检查是否需要显示退出对话框
            if ("1".equals(((NoTitleBarWebViewActiity) activity).isGoBackDialog)) {
                // The confirmation dialog is shown only when the host's isGoBackDialog is exactly
                // "1".
                showExitDialog(activity);
            } else {
                finishActivity(activity);
            }
        } else {
            finishActivity(activity);
        }
    }

    // 显示退出对话框
    private void showExitDialog(Activity activity) {
        // The dialog offers cancel and confirm buttons.
        DialogUtils.showDialog(activity, "提示",
                "您确定要退出活动页面么", "取消", "确定",
                new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        // Only click index 1 finishes the host; any other click just leaves the
                        // dialog.
                        if (i == 1) finishActivity(activity);
                    }
                });
    }

    // 结束活动并清理资源
    private void finishActivity(Activity activity) {
        // Clears the cache, including disk files, before finishing, then marks the page as closed.
        clearCache(true);
        activity.finish();
        isClosePage = true;
    }

    // 处理下载
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Every download is handed to an external app by URL; failures, such as no matching app,
        // are only logged.
        try {
            // 交由外部应用打开下载链接
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mParent.startActivity(intent);
        } catch (Exception e) {
            Logger2.error("onDownloadStart", "Error: " + e.getMessage());
        }
    }

    // 全屏容器
    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Activity ctx) {
            super(ctx);
            // A black background fills the area around letterboxed video.
            setBackgroundColor(Color.BLACK);
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch the video view leaves unhandled, so nothing beneath the holder
            // in the decor receives it.
            return true; // 拦截触摸事件
        }
    }

    // 生命周期管理
    @Override
    public void destroy() {
        // Clears history, cache with disk files, and form data before the WebView is destroyed.
        clearHistory();
        clearCache(true);
        clearFormData();
        super.destroy();
    }

    // 设置状态栏显示或隐藏
    public void setStatusBarVisibility(boolean visible) {
        if (mParent instanceof Activity) {

            Activity activity = (Activity) mParent;

            // Only the FLAG_FULLSCREEN bit changes; setAttributes then applies the updated params
            // to the window.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            if (visible) {
                params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            } else {
                params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            }
            activity.getWindow().setAttributes(params);
        }
    }

    // 设置标题文本
    public void setTitleView(TextView mTitle) {
        // Clears nothing, so a custom title set earlier stays in effect.
        this.title = mTitle;
    }

    public void setTitleView(TextView mTitle, String customTitle) {
        this.title = mTitle;
        // Takes effect on the next received title; the current text is not updated.
        this.mCustomTitle = customTitle;
    }

    // 设置下拉刷新
    public void setPullDownUpdate(boolean isPullDownUpdate) {
        // Read by onProgressChanged to keep a hidden bar hidden.
        this.isPullDownUpdate = isPullDownUpdate;
    }


    private void setYbAiStatusBar(String url) {
        // Only an EvaluationWebViewActiity host with a non-empty URL is styled.
        if (TextUtils.isEmpty(url) || !(mParent instanceof EvaluationWebViewActiity)) {
            return;
        }

        EvaluationWebViewActiity activity = (EvaluationWebViewActiity) mParent;
        try {
            // Example: a=1&fromType=app#/pages/AI/AI yields the piece fromType=app#/pages/AI/AI,
            // which gives setStateBar(1).
            String[] split = StringUtils.split(url, "&");
            String fromType = "";
            // The first piece containing fromType= is used. If no piece contains it, fromType
            // stays empty and the else branch applies.
            for (String s : split) {
                if (s.contains("fromType=")) {
                    fromType = s;
                    break;
                }
            }

            // Only these two exact pieces use setStateBar; any other route, such as
            // fromType=app#/pages/x, uses setNewStateBar.
            if ("fromType=app#/".equals(fromType) || "fromType=app#/pages/AI/AI".equals(fromType)) {
                activity.setStateBar(1);
            } else {
                activity.setNewStateBar(1);
            }
        } catch (Exception e) {
            Logger2.error("setYbAiStatusBar", "Error: " + e.getMessage());
        }
    }
}
