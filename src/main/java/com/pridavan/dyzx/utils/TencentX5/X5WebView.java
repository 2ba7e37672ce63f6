/*
 * Extends the X5 web view so that it loads pages with version headers and a login cookie, sends
 * links with non-web schemes to other apps, and lets page scripts drive the activity that hosts
 * it. A typical start is synCookies, which applies the web settings, rewrites the cookies for one
 * fixed host and then loads the page. One of the initSettings overloads must also be called,
 * because only they attach the shared WebViewClient and WebChromeClient. The chrome client turns
 * strings that the page writes to its console into calls on whichever known activity hosts the
 * view; it also handles file choosers, permission requests, fullscreen video and pop-up windows.
 * URLs seen in the callbacks are kept in currentUrl, shareUrl and callbackUrl, which the back
 * handling in callBack and the status-bar logic read.
 */
package com.pridavan.dyzx.utils.TencentX5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.growingio.android.sdk.autotrack.inject.X5WebViewInjector;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pridavan.dyzx.activity.EvaluationWebViewActiity;
import com.pridavan.dyzx.activity.NoTitleBarWebViewActiity;
import com.pridavan.dyzx.activity.X5WebViewActiity;
import com.pridavan.dyzx.activity.message.MessageDetailActivity;
import com.pridavan.dyzx.activity.student.CourseDetailActivity;
import com.pridavan.dyzx.activity.student.FamilySelfGrowUpWebActvity;
import com.pridavan.dyzx.activity.student.ReadClubActDetailsActivity;
import com.pridavan.dyzx.activity.student.baike.BaikeArticleDetailsActivity;
import com.pridavan.dyzx.activity.student.home.PublicWelfareDetailActivity;
import com.pridavan.dyzx.activity.student.home.StudyOfflineClassActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.UuidUtils;
import com.pridavan.dyzx.utils.network.NetworkUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class X5WebView extends WebView implements DownloadListener {

    /**
     * One shared layout-params instance is used for two calls: adding the video view to its holder
     * and adding the holder to the window decor. Both uses need MATCH_PARENT in each direction.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public Toolbar toolbar;
    public ProgressBar progressBar;
    /**
     * Pending callback for the single-Uri file chooser path. While it is non-null,
     * chooseFileForUpload ignores new requests.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * The fullscreen view the page handed over in onShowCustomView, or null when none is shown.
     * inCustomView reports on this field, and onShowCustomView uses it to refuse a second view.
     */
    public View xCustomView;
    public FrameLayout fullscreenContainer;
    /**
     * Callback that belongs to xCustomView. onHideCustomView invokes it so the page can take the
     * video back.
     */
    public IX5WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * currentUrl and shareUrl are both set to the URL each time a page starts loading. shareTitle
     * is set from the received page title or the custom title.
     */
    public String shareUrl,currentUrl,shareTitle;
    public boolean showLoadingDialog = true; //当前页面是否显示loading弹窗
    public ValueCallback<Uri[]> mUploadMessagesAboveL = null; //选择图片回调
    private WebSettings webSetting;
    private Context mParent;
    /**
     * When non-empty, this text replaces the page's own title in the title view. Only the
     * three-argument initSettings sets it.
     */
    private String mCustomTitle = null;
    /**
     * URL of the last page that finished loading. callBack reads it to decide whether to close the
     * activity directly instead of going back.
     */
    public String callbackUrl;
    private TextView title;
    /**
     * Set true by onPageFinished; nothing in this class sets it back to false.
     */
    public boolean isLoadFinishTag = false;
    /**
     * Set true when mGoBack finishes the activity, either at once or after the user confirms the
     * exit dialog.
     */
    public boolean isClosePage = false;
    /**
     * URL passed to synCookies. isPageOrigin compares permission-request origins against its
     * scheme and host, so until synCookies runs every permission request is denied.
     */
    private String intoJumpUrl;
    /**
     * Collects every URL that passes through shouldOverrideUrlLoading while isAddHistory is true.
     */
    private List<String> historyList = new ArrayList<>();
    /**
     * Receives the new and old vertical scroll offsets from onScrollChanged. When it is null,
     * scroll changes are not reported.
     */
    private OnScrollWbChangeListener mOnScrollChangeListener;
    /**
     * While true, onProgressChanged does not make a hidden progress bar visible again, so a
     * pull-to-refresh indicator does not sit next to the bar. Progress values still update.
     */
    private boolean isPullDownUpdate = false;
    /**
     * Package-private switch that controls whether shouldOverrideUrlLoading appends URLs to
     * historyList.
     */
    boolean isAddHistory = true;
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    public X5WebView(Context context) {
        super(context);
        this.mParent = context;
        setBackgroundColor(85621);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mParent = context;
    }

    public void setmOnScrollChangeListener(OnScrollWbChangeListener mOnScrollChangeListener) {
        this.mOnScrollChangeListener = mOnScrollChangeListener;
    }

    /**
     * Navigation client attached by initSettings. It decides which URLs leave the view, tracks
     * page start and finish for the loading dialog and the host activity, and injects the script
     * that hides parts of the page once it has loaded.
     */
    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is recorded before the scheme is checked, so payment and other external
            // links also go into the history.
            if(isAddHistory){
                historyList.add(url);
            }
            // The two payment-app schemes are tested first and opened through jumpApp. Returning
            // true keeps the view from trying to load them itself.
            if (url.startsWith("weixin://wap/pay?")) {
                jumpApp(url, view.getContext());
                return true;
            } else if (url.startsWith("alipays://")) {
                jumpApp(url, view.getContext());
                return true;
            } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    mParent.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }
            // Returning false lets the view load http and https links itself. These loads do not
            // get the extra headers that setHeadAndLoadUrl adds.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Stored for callBack, which reads this URL's route to decide whether pressing back
            // should close the activity.
            callbackUrl = url;
            // Runs on every finished page so that an evaluation host can switch its status-bar
            // style to match the route in the fromType parameter.
            setYbAiStatusBar(url);
            Logger2.error("onPageFinished","-----url:------"+url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
            }
            // Matches the showLoading call in onPageStarted. Both depend on the same flag, so a
            // dialog that was shown is dismissed here.
            if (showLoadingDialog) {
                LoadingUtils.dismissLoading();
            }
            // Turns automatic image loading back on if it was off, so images deferred during
            // loading appear once the page is done.
            if (!getSettings().getLoadsImagesAutomatically()) {
                getSettings().setLoadsImagesAutomatically(true);
            }
            isLoadFinishTag = true;
            // A javascript: URL that only defines the function hideOther in the page; the second
            // load below calls it. Each statement hides the first element with that class. If
            // either class has no element, indexing [0] yields undefined, the statement throws,
            // and the rest of the function is skipped.
            String injectJS = "javascript:function hideOther() { " +
                    "document.getElementsByClassName('title-normal')[0].style.display = 'none';" +
                    "document.getElementsByClassName('certification-bottom-wrap')[0].style.display = 'none';" +
                    "}";  //隐藏标题
            // Every loadUrl in this class comes right after the matching
            // X5WebViewInjector.x5WebViewLoadUrl call with the same arguments. The same pairing is
            // kept for the call below.
            X5WebViewInjector.x5WebViewLoadUrl(webView, injectJS);
            webView.loadUrl(injectJS);
            X5WebViewInjector.x5WebViewLoadUrl(webView, "javascript:hideOther();");
            webView.loadUrl("javascript:hideOther();");
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            //设置当前页面
            if (showLoadingDialog && mParent != null && mParent instanceof Activity) {
                LoadingUtils.showLoading((Activity) mParent);
            }
            // Both fields take the URL as the load starts. The file chooser passes currentUrl on
            // to the host activity.
            currentUrl = url;
            shareUrl = url;
            // Lets the three activity types that support scroll-driven UI re-attach their scroll
            // handling for each new page. Other hosts are skipped.
            if(mParent instanceof X5WebViewActiity){
                ((X5WebViewActiity)mParent).scrollListener();
            }else if(mParent instanceof NoTitleBarWebViewActiity){
                ((NoTitleBarWebViewActiity)mParent).scrollListener();
            }else if(mParent instanceof FamilySelfGrowUpWebActvity){
                ((FamilySelfGrowUpWebActvity)mParent).scrollListener();
            }

        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Errors are only logged; no error page is shown and the loading dialog is not
            // dismissed here.
            Logger2.debug("shouldOverrideUrlLoading", "errorCode:" + errorCode + "\ndescription:" + description + "\nfailingUrl:" + failingUrl);
        }
    };

    /**
     * Chrome client attached by initSettings. Besides progress, titles, fullscreen video, pop-ups,
     * file choosers and permissions, it serves as a message bridge: the page writes agreed strings
     * to the console and onConsoleMessage calls the matching method on the host activity.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {

        // The decision runs later through AndroidUtilities.post rather than inline. All resources
        // the page requested are granted together, or the whole request is denied.
        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            super.onPermissionRequest(permissionRequest);
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    // Only scheme and host are compared with the URL given to synCookies. A frame
                    // from another host is denied even while it is embedded in an allowed page.
                    if (isPageOrigin(permissionRequest.getOrigin())) {
                        permissionRequest.grant(permissionRequest.getResources());
                    } else {
                        permissionRequest.deny();
                    }
                }
            });
        }

        /**
         * 选择文件
         *
         * @param valueCallback
         */
        public void chooseFileForUpload(ValueCallback<Uri> valueCallback, String acceptType) {
            Logger2.debug("x5web", "openFileChooser");
            // While an earlier callback is still pending, later requests return at once and their
            // callbacks get no answer.
            if (mUploadMessage != null) {
                return;
            }
            mUploadMessage = valueCallback;
            if (mParent instanceof X5WebViewActiity) {
                X5WebViewActiity activity = (X5WebViewActiity) mParent;
                activity.chosePicture(mUploadMessage, null, currentUrl, acceptType);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            chooseFileForUpload(valueCallback, acceptType);
        }

        // for html5 fileupload
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            String acceptType = null;
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            // Any earlier pending callback is answered with null, which cancels it in the page,
            // before the new one replaces it. The page can then open the chooser again.
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(null);
            }
            mUploadMessagesAboveL = filePathCallback;
            if (mParent instanceof X5WebViewActiity) {
                X5WebViewActiity activity = (X5WebViewActiity) mParent;
                activity.chosePicture(null, mUploadMessagesAboveL, currentUrl, acceptType);
            }
            // Returns true even when the host is not an X5WebViewActiity. In that case the
            // callback stays pending until the next chooser request cancels it.
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (progressBar == null) {
                return;
            }
            // At 90 percent or more the bar is hidden instead of waiting for 100. For example,
            // progress 45 shows the bar if it is hidden and no pull-down refresh is active, then
            // sets it to 45; progress 92 hides it.
            if (i >= 90) {
                progressBar.setVisibility(GONE);
            } else {
                if (GONE == progressBar.getVisibility() && !isPullDownUpdate) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(i);

            }
            Logger2.info("onProgressChanged", progressBar+"I:" + i);
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (consoleMessage == null) {
                return super.onConsoleMessage(consoleMessage);
            }
            System.out.println("=========h5页面监听===========" + consoleMessage.message());
            Logger2.error("h5console","-------------+"+consoleMessage.message());
            // Split only when the message contains a comma. StringUtils.split drops empty tokens,
            // so ",handleScroll" gives a single element and cannot reach the handleScroll branch.
            String[] messageString = new String[0];
            if(consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())&& consoleMessage.message().contains(",")){
                messageString = StringUtils.split(consoleMessage.message(),",");
            }
            // "fh" must be the whole message; it reaches only a MessageDetailActivity host.
            if (!TextUtils.isEmpty(consoleMessage.message()) && TextUtils.equals("fh", consoleMessage.message())) {
                if (getContext() instanceof MessageDetailActivity) {
                    ((MessageDetailActivity) getContext()).openRouteTarget();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("messageHandlers:join")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof ReadClubActDetailsActivity) {
                    ((ReadClubActDetailsActivity) getContext()).handleWebMessage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("messageHandlers:location")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof ReadClubActDetailsActivity) {
                    ((ReadClubActDetailsActivity) getContext()).handleWebMessage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("messageHandlers:loveLocation")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof PublicWelfareDetailActivity) {
                    ((PublicWelfareDetailActivity) getContext()).handleJsMessage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("messageHandlers:study")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof NoTitleBarWebViewActiity) {
                    ((NoTitleBarWebViewActiity) getContext()).handleJsMessage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }
            else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("messageHandlers:saveImg")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof X5WebViewActiity) {
                    ((X5WebViewActiity) getContext()).downloadShareImage(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }
            else if(TextUtils.equals("Horizontal",consoleMessage.message())||TextUtils.equals("vertical",consoleMessage.message())){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).jumpswitchHorizontal(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(TextUtils.equals("backApp",consoleMessage.message())|| TextUtils.equals("[system] backApp",consoleMessage.message())){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).jumpbackApp();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("yDoctorAi,")) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).jumpCourseClick(StringUtils.substringAfter(consoleMessage.message(),"yDoctorAi,"));
                }else if (getContext() instanceof FamilySelfGrowUpWebActvity) {
                    ((FamilySelfGrowUpWebActvity) getContext()).jumpCourseClick(StringUtils.substringAfter(consoleMessage.message(),"yDoctorAi,"));
                }
                else if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).jumpCourseClick(StringUtils.substringAfter(consoleMessage.message(),"yDoctorAi,"));
                }
                else if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).jumpCourseClick(StringUtils.substringAfter(consoleMessage.message(),"yDoctorAi,"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("pageOpacity1")) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).setStateBar(1);
                }
                return super.onConsoleMessage(consoleMessage);
            }else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("pageOpacity0")) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).setStateBar(0);
                }
                return super.onConsoleMessage(consoleMessage);
            }else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("yDoctorAiEvaluation,")) {
                if (getContext() instanceof FamilySelfGrowUpWebActvity) {
                    ((FamilySelfGrowUpWebActvity) getContext()).openEvaluationPage(StringUtils.substringAfter(consoleMessage.message(),"yDoctorAiEvaluation,"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("goDoctorEvaluation,")){
                if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).jumpToEvaluation(StringUtils.substringAfter(consoleMessage.message(),"goDoctorEvaluation,"));
                }
                if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).openEvaluationPage(StringUtils.substringAfter(consoleMessage.message(),"goDoctorEvaluation,"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("PracticeTrumpet,")){
                if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).openAiPractice(StringUtils.substringAfter(consoleMessage.message(),"PracticeTrumpet,"));
                }
                if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).openAiPracticeUrl(StringUtils.substringAfter(consoleMessage.message(),"PracticeTrumpet,"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] playAudio")){
                if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).pauseVideo2();
                }
                if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).pausePlayer();
                }
                return super.onConsoleMessage(consoleMessage);
            } else if (TextUtils.equals("[system] 长按",consoleMessage.message())|| TextUtils.equals("[system] 点击但未长按",consoleMessage.message())) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).applyForRecordAudioPermissions();
                }
                if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).applyForRecordAudioPermissions();
                }
                if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).applyForRecordAudioPermissions();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && TextUtils.equals("[system] startVoice",consoleMessage.message())){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).applyForRecordAudioPermissions();
                }
                if (getContext() instanceof CourseDetailActivity) {
                    ((CourseDetailActivity) getContext()).applyForRecordAudioPermissions();
                }
                if (getContext() instanceof StudyOfflineClassActivity) {
                    ((StudyOfflineClassActivity) getContext()).applyForRecordAudioPermissions();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] treePage")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).finish();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] evaluationPage")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).finish();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if (TextUtils.equals("[system] 长按",consoleMessage.message())|| TextUtils.equals("[system] 点击但未长按",consoleMessage.message())) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).applyForRecordAudioPermissions();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(TextUtils.equals("[system] [object Object] 滚动到顶部",consoleMessage.message())){
                // Posted to the default EventBus whatever the host type, so any subscriber for
                // CreatPagerEvent receives it.
                EventBus.getDefault().post(new CreatPagerEvent(false));
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("evaluateShare")&& consoleMessage.message().contains(",")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).jumpEvaluateShare(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            } else if(messageString != null && messageString.length >1 && TextUtils.equals("handleScroll",messageString[1])){
                float position = 0;
                if(!TextUtils.isEmpty(messageString[0])){
                   position = Float.parseFloat(messageString[0]);
                }
                if(getContext() instanceof NoTitleBarWebViewActiity){
                    ((NoTitleBarWebViewActiity)getContext()).updateTitleBar(position);
                }else if(getContext() instanceof X5WebViewActiity){
                    ((X5WebViewActiity)getContext()).updateRefreshState(position);
                }
            }else if(TextUtils.equals("bg12",consoleMessage.message())||TextUtils.equals("[system] bg12",consoleMessage.message())) {
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).jumpLearnPlanList();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("goBaike")) {
                if (getContext() instanceof BaikeArticleDetailsActivity) {
                    ((BaikeArticleDetailsActivity) getContext()).openArticle(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] close:microphone")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).closeMicrophone();
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] xyExclCustEval")){
                // The text after the marker is passed as the argument, so "[system]
                // xyExclCustEval{...}" hands over "{...}".
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).xyExclCustEval(StringUtils.substringAfter(consoleMessage.message(),"[system] xyExclCustEval"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message())&& consoleMessage.message().contains("onShare")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).yiDoctorShare(StringUtils.substringAfter(consoleMessage.message(),"onShare"));
                }
                return super.onConsoleMessage(consoleMessage);
            }else if(!TextUtils.isEmpty(consoleMessage.message())&& consoleMessage.message().contains("setAnimation")){
                if (getContext() instanceof EvaluationWebViewActiity) {
                    ((EvaluationWebViewActiity) getContext()).repetEvaluaAnim(consoleMessage.message());
                }
                return super.onConsoleMessage(consoleMessage);
            }
            return super.onConsoleMessage(consoleMessage);
        }


        // Reverses onShowCustomView: the activity returns to portrait, the status bar comes back
        // and the black holder is removed from the decor. Does nothing when no custom view is
        // showing.
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            if (xCustomView == null)
                return;
            // Remove the custom view from its container.
            ((Activity) mParent).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setStatusBarVisibility(true);
            ((FrameLayout) ((Activity) mParent).getWindow().getDecorView()).removeView(fullscreenContainer);
            // Both fields are cleared before the page is told the view was hidden, so inCustomView
            // already returns false if the page reacts right away.
            fullscreenContainer = null;
            xCustomView = null;
            xCustomViewCallback.onCustomViewHidden();
            setVisiable();
        }

        // Shows the page's video view fullscreen in landscape, inside a black holder added on top
        // of the activity's window decor. The view and its callback are kept for onHideCustomView.
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            // if a view already exists then immediately terminate the new one
            if (xCustomView != null) {
                // Only one custom view is allowed. A second request is answered at once as hidden,
                // and the view already showing stays.
                customViewCallback.onCustomViewHidden();
                return;
            }
            ((Activity) mParent).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 改全屏
            // Add the custom view to its container.
            FrameLayout decor = (FrameLayout) ((Activity) mParent).getWindow().getDecorView();
            // The holder consumes every touch, so touches do not reach views beneath it while the
            // video covers the screen.
            fullscreenContainer = new FullscreenHolder((Activity) mParent);
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            // Hide the status bar.
            setStatusBarVisibility(false);
            xCustomView = view;
            xCustomViewCallback = customViewCallback;
        }

        // Pop-up windows are not shown as separate views. A throwaway view takes the new-window
        // request, and its client sends the first URL it is asked to load back to this view
        // through loadWebUrl.
        @Override
        public boolean onCreateWindow(WebView t, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            WebView newWebView = new WebView(t.getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    loadWebUrl(url);
                    return true;
                }
            });
            // The transport carried by the message is given the throwaway view and the message is
            // sent, which lets the engine continue opening the window.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }


        // Sets the title view and shareTitle, but only when a title view was supplied through
        // initSettings and the page title is non-empty.
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            if (!TextUtils.isEmpty(s)) {
                // The title is cut at the first underscore; for example "Course_Home" becomes
                // "Course". With no underscore, i becomes the length and the whole title is kept.
                int i = s.indexOf("_");
                if (i < 0)
                    i = s.length();

                if (title != null) {
                    // A non-empty custom title given to initSettings always replaces the page
                    // title.
                    if (TextUtils.isEmpty(mCustomTitle)) {
                        title.setText(s.substring(0, i));
                        shareTitle = s.substring(0, i);
                    } else {
                        if (TextUtils.isEmpty(mCustomTitle))
                            mCustomTitle = "";
                        title.setText(mCustomTitle);
                        shareTitle = mCustomTitle;
                    }
                }
            }
        }
    };

    /**
     * True while a fullscreen custom view from onShowCustomView is showing; hosts can use it to
     * let back close the video first.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Picks the evaluation host's status-bar style from the first fromType parameter after the
     * first "&" piece of the URL. For example "a=1&fromType=app#/pages/AI/AI" yields type 1 and
     * calls setStateBar(1). Types 2 and 3, unknown values, and URLs with no such piece all call
     * setNewStateBar(1).
     */
    private void setYbAiStatusBar(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // The piece at index 0 holds the path and the first query parameter, so a fromType
            // placed right after "?" is never examined.
            String[] split = StringUtils.split(url, "&");
            String remarkStr = "";
            if (split != null && split.length > 1) {
                for (int i = 1; i < split.length; i++) {
                    String mText = split[i];
                    if (mText.contains("fromType=")) {
                        remarkStr = mText;
                        break;
                    }
                }
            }
            int type = -1;
            // The matches are exact, including the hash route that follows, so any extra text
            // after the route falls to the default case.
            switch (remarkStr) {
                case "fromType=app#/":
                    type = 0;
                    break;
                case "fromType=app#/pages/AI/AI":
                    type = 1;
                    break;
                case "fromType=app#/pages/opinion/opinion":
                    type = 2;
                    break;
                case "fromType=app#pages/myConversation/myConversation":
                    type = 3;
                    break;
            }
            switch (type) {
                case 0:
                case 1:
                    if (getContext() instanceof EvaluationWebViewActiity) {
                        ((EvaluationWebViewActiity) getContext()).setStateBar(1);
                    }
                    break;
                case 2:
                case 3:
                    if (getContext() instanceof EvaluationWebViewActiity) {
                        ((EvaluationWebViewActiity) getContext()).setNewStateBar(1);
                    }
                    break;
                default:
                    if (getContext() instanceof EvaluationWebViewActiity) {
                        ((EvaluationWebViewActiity) getContext()).setNewStateBar(1);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens the URL with a VIEW intent; any failure, including no app being installed, is printed
     * and ignored.
     */
    private void jumpApp(String activityPath,Context context){
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(activityPath));
            context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Routing for URLs from pop-up windows: the payment schemes go to jumpApp, http and https are
     * loaded in this view with the extra headers, and other schemes go to the system. Empty or
     * null URLs are ignored.
     */
    private void loadWebUrl(String url){
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("weixin://wap/pay?")) {
                jumpApp(url, getContext());
            } else if (url.startsWith("alipays://")) {
                jumpApp(url, getContext());
            } else if (url.startsWith("https") || url.startsWith("http")) {
                setHeadAndLoadUrl(url);
            } else {
                // Unlike shouldOverrideUrlLoading, this path drops a missing-activity failure
                // without printing it.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    mParent.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
        }
    }
    /**
     * Attaches the shared clients and a white background. Callers that need a title view use the
     * overloads below.
     */
    public void initSettings() {
        setBackgroundColor(Color.parseColor("#ffffff"));
        setWebChromeClient(webChromeClient);
        setWebViewClient(client);
    }

    /**
     * Keeps the view that onReceivedTitle writes the trimmed page title into.
     */
    public void initSettings(TextView titleView) {
        title = titleView;
        setBackgroundColor(Color.parseColor("#ffffff"));
        setWebChromeClient(webChromeClient);
        setWebViewClient(client);
    }

    /**
     * The given title2 replaces page titles in the title view whenever it is non-empty.
     */
    public void initSettings(TextView titleView, String title2) {
        title = titleView;
        mCustomTitle = title2;
        setBackgroundColor(Color.parseColor("#ffffff"));
        setWebChromeClient(webChromeClient);
        setWebViewClient(client);
    }

    /**
     * Applies the full web configuration with zoom turned off, and stores the settings object for
     * getWebSetting. The cache mode is chosen from the network state at the moment of the call:
     * the default mode when online, cache-first when offline. synCookies calls this before
     * loading.
     */
    public void initWebViewSettings() {
        // The video parameters can be set only when the X5 core is active; with the system core,
        // the call is skipped and only logged.
        if (null != getX5WebViewExtension()) {
            Logger2.info("WebView--->initViews--->X5 Core:", "" + QbSdk.getTbsVersion(MyApplication.getInstance()));
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放
            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        } else {
            Logger2.info("WebView--->initViews--->", "Sys Core");
        }
        // Kept in the field so that getWebSetting returns it. The overload taking a boolean below
        // uses a local variable instead and leaves the field as it was.
        webSetting = getSettings();
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置适应HTML的布局方式
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放，是下面那个的前提。
        webSetting.setSupportZoom(false);
        //设置内置的缩放控件。
        webSetting.setBuiltInZoomControls(false);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);

        webSetting.setSavePassword(false);
        webSetting.setTextZoom(100);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // 支持插件
        webSetting.setPluginsEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 设置渲染优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //缓存模式
        if (NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            //根据cache-control决定是否从网络上取数据。
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(0);
        }
        //获取 User-Agent
        webSetting.getUserAgentString();
        //自动下载功能
        this.setDownloadListener(this);

        // File access and file-URL cross-origin access are turned off here.
        webSetting.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        // Removes three JavaScript interface names from the view after the settings are applied.
        removeJavascriptInterface("searchBoxjavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Same configuration as the no-argument version, except that zoom support and the built-in
     * zoom controls follow isSupportZoom while the on-screen zoom buttons stay hidden.
     */
    public void initWebViewSettings(boolean isSupportZoom) {
        if (null != getX5WebViewExtension()) {
            Logger2.info("WebView--->initViews--->X5 Core:", "" + QbSdk.getTbsVersion(MyApplication.getInstance()));
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放
            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        } else {
            Logger2.info("WebView--->initViews--->", "Sys Core");
        }
        WebSettings webSetting = getSettings();
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置适应HTML的布局方式
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //支持缩放，是下面那个的前提。
        webSetting.setSupportZoom(isSupportZoom);
        //设置内置的缩放控件。
        webSetting.setBuiltInZoomControls(isSupportZoom);
        //自适应屏幕
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDisplayZoomControls(false);

        webSetting.setSavePassword(false);
        webSetting.setTextZoom(100);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // 支持插件
        webSetting.setPluginsEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 设置渲染优先级
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //缓存模式
        if (NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            //根据cache-control决定是否从网络上取数据。
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没网，则从本地获取，即离线加载
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(0);
        }
        //获取 User-Agent
        webSetting.getUserAgentString();
        //自动下载功能
        this.setDownloadListener(this);

        webSetting.setAllowFileAccess(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        removeJavascriptInterface("searchBoxjavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * Black container for fullscreen video. Returning true from onTouchEvent consumes touches that
     * no child handled, so they do not pass to the window content beneath.
     */
    public static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Activity ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Goes back in the page history when it can. Otherwise it clears the cache and finishes the
     * activity, and asks first only when a NoTitleBarWebViewActiity has isGoBackDialog set to "1".
     */
    private void mGoBack(final Activity activity) {
        if (canGoBack()) {
            goBack();
        } else {
            if (activity != null && activity instanceof NoTitleBarWebViewActiity) {
                String isGoBackDialog = ((NoTitleBarWebViewActiity) activity).isGoBackDialog;
                if (!TextUtils.isEmpty(isGoBackDialog) && "1".equals(isGoBackDialog)) {
                    DialogUtils.showDialog(activity, "提示", "您确定要退出活动页面么", "取消", "确定", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            // Position 1 is the second button, "确定"; the page is closed only then,
                            // and cancelling leaves both the activity and isClosePage as they
                            // were.
                            if (position == 1) {
                                clearCache(true);
                                activity.finish();
                                isClosePage = true;
                            }

                        }
                    });
                } else {
                    if (activity != null) {
                        clearCache(true);
                        activity.finish();
                    }
                    isClosePage = true;
                }
            } else {
                if (activity != null) {
                    clearCache(true);
                    activity.finish();
                }
                isClosePage = true;
            }

        }
    }

    /**
     * Forwards only the vertical offsets to the listener, as new value then old value; horizontal
     * scrolling is not reported.
     */
    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {
        super.onScrollChanged(scrollX, scrollY, oldX, oldY);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(scrollY, oldY);
        }
    }

    /**
     * The fullscreen flag is applied under its own mask, so only that flag changes. Passing true
     * clears it and shows the status bar, passing false sets it. The context must be an Activity.
     */
    public void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity) mParent).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setPullDownUpdate(boolean pullDownUpdate) {
        isPullDownUpdate = pullDownUpdate;
    }

    public void setVisiable() {
        setVisibility(View.VISIBLE);
    }

    /**
     * Every download is handed to the system as a VIEW intent on the download URL. The user agent,
     * content disposition, MIME type and length are not used.
     */
    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        Uri uri = Uri.parse(s);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mParent.startActivity(intent);
    }

    /**
     * Entry point for loading a page with the login cookie. It records the URL for permission
     * checks, applies the web settings, and then setCookie both writes the cookies and loads the
     * URL. On Android 5.0 and newer this happens at once; on older versions it runs 500 ms later
     * through a Handler, followed by a sync.
     */
    public void synCookies(Context context, String url) {
        intoJumpUrl = url;
        initWebViewSettings();
        try {

            // The sync manager instance must exist before the older path calls
            // CookieSyncManager.getInstance().sync(). It is also created on newer versions.
            CookieSyncManager.createInstance(context);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                setCookie(cookieManager, url);
                cookieManager.flush();
            } else {
                // new Handler() takes the calling thread's Looper, so this method must be called
                // from a thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setCookie(cookieManager, url);
                        CookieSyncManager.getInstance().sync();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the URL with two extra request headers: "version", the app version code from
     * DeviceParams, and "versionName", the value of DeviceParams.getOsVersion(). The load is
     * posted to the view's UI thread.
     */
    public void setHeadAndLoadUrl(final String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("version", DeviceParams.getVersionCode(mParent) + "");
        extraHeaders.put("versionName", DeviceParams.getOsVersion());
        myRunOnUiThreadLoadUrl(url, extraHeaders);
    }

    /**
     * Posting through View.post makes the load run on the UI thread whatever thread calls it.
     */
    private void myRunOnUiThreadLoadUrl(final String url, final Map<String, String> additionalHttpHeaders) {
        post(new Runnable() {
            @Override
            public void run() {
                X5WebViewInjector.x5WebViewLoadUrl(X5WebView.this, url, additionalHttpHeaders);
                X5WebView.this.loadUrl(url, additionalHttpHeaders);
            }
        });
    }

    /**
     * Same posting as above, without extra headers.
     */
    public void myRunOnUiThreadLoadUrl(final String url) {
        post(new Runnable() {
            @Override
            public void run() {
                X5WebViewInjector.x5WebViewLoadUrl(X5WebView.this, url);
                X5WebView.this.loadUrl(url);
            }
        });
    }

    /**
     * Clears every cookie, then writes two cookies carrying the stored access token for the host
     * of a fixed address rather than the host of url, and finally loads url with headers. If the
     * host is empty, no cookie is written and nothing is loaded.
     */
    private void setCookie(CookieManager cookieManager, String url) {
        URL urlHost = null;
        try {
            urlHost = new URL("https://api.app.example/");
            // Both session and persistent cookies are removed first, so cookies from earlier
            // logins or other sites do not remain.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            //拼成host
            String host = urlHost.getHost();
            if (!TextUtils.isEmpty(host)) {
                // 86,400,000 ms is 24 × 60 × 60 × 1000, so both cookies expire one day after this
                // call.
                Date expiresDate = new Date();
                //设置当前时间往后一天
                expiresDate.setTime(expiresDate.getTime() + 86400000L);
                String data = CacheStore.getAccessToken();
                String myUid = UuidUtils.getDeviceUuid();
                // The token is wrapped in double quotes inside the value. The device id is added
                // as a uuid attribute of the first cookie only.
                String newValue = String.format("SSOCookie=\"%s\";domain=%s;path=/;expires=%s;uuid=%s", data, host, expiresDate.toGMTString(), myUid);
                String otherNewValue = String.format("cmtokenid=\"%s\";domain=%s;path=/;expires=%s", data, host, expiresDate.toGMTString());
                cookieManager.setCookie(host, newValue);
                cookieManager.setCookie(host, otherNewValue);
                setHeadAndLoadUrl(url);

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back handling for hosts. On the evaluation route or the tree-page route the activity
     * finishes directly instead of stepping back through history; every other case goes to
     * mGoBack. Does nothing if the activity is null or already finishing, and any exception is
     * printed and swallowed.
     */
    public void callBack(final Activity activity) {
        try {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // For example, with
            // "…&type=evaluationPage#/pages/doctorEvaluation/doctorEvaluation?id=3", the text
            // after the last "#/" is "pages/doctorEvaluation/doctorEvaluation?id=3". Cutting it
            // before "?" gives the page name, which matches, so the activity finishes.
            if (!TextUtils.isEmpty(callbackUrl)) {
                if (callbackUrl.contains("&type=evaluationPage")) {
                    String diAfterPath = StringUtils.substringAfterLast(callbackUrl, "#/");
                    String pageName = "";
                    if (!TextUtils.isEmpty(diAfterPath)) {
                        pageName = StringUtils.substringBefore(diAfterPath, "?");
                    }
                    if (!TextUtils.isEmpty(pageName) && TextUtils.equals("pages/doctorEvaluation/doctorEvaluation", pageName)) {
                        activity.finish();
                        return;
                    }
                }
            }
            // Same route check for the tree page, which must end on the doctorEvaluationInfo
            // route.
            if (!TextUtils.isEmpty(callbackUrl) && callbackUrl.contains("&type=treePage")) {
                String diAfterPath = StringUtils.substringAfterLast(callbackUrl, "#/");
                String pageName = "";
                if (!TextUtils.isEmpty(diAfterPath)) {
                    pageName = StringUtils.substringBefore(diAfterPath, "?");
                }
                if (!TextUtils.isEmpty(pageName) && TextUtils.equals("pages/doctorEvaluation/doctorEvaluationInfo", pageName)) {
                    activity.finish();
                    return;
                }
            }
            mGoBack(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True only when scheme and host match those of intoJumpUrl; ports and paths are not compared.
     * For example, an origin with scheme https and host h matches a page at https host h even if
     * the page uses port 8443. A null origin or a missing intoJumpUrl gives false.
     */
    public boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(intoJumpUrl)) {
            return false;
        }
        Uri page = Uri.parse(intoJumpUrl);
        return TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost());
    }

    /**
     * Returns null until the no-argument initWebViewSettings has run, because only that overload
     * stores the settings.
     */
    public WebSettings getWebSetting(){
        return webSetting;
    }

    /**
     * Removes session and persistent cookies without writing new ones; the next synCookies call
     * sets the login cookies again.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(mParent);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }
}
