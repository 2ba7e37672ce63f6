/*
 * Hosts a web-based AI chat page inside an X5 web view and connects it to native features. Opening
 * the fragment loads the cached user and builds a page URL carrying a timestamp, the student id,
 * device parameters and the access token. The page is rebuilt only when the token or student id
 * changes. The page talks back by writing console messages. onConsoleMessage matches them and
 * starts navigation, event tracking, sharing, permission prompts or image generation. File uploads
 * from the page are held in two callback fields until a picker result, a permission denial or
 * cancelFileChooser answers them. Runtime permission results come back through
 * onRequestPermissionsResult keyed by request codes 163, 168, 512 and 4097.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.dialog.WebAiShareDialog;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.UserInfoEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.OnShareItemListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.MicrophoneUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.imageengine.GlideImageEngine;
import com.pridavan.dyzx.view.EvaluationTbX5WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

public class YbDoctorAiFragment extends BaseFragment {
    /**
     * Created in getLayoutView; every other method reaches the header, refresh layout and x5Web
     * through it, so it must exist before initData or setData run.
     */
    public EvaluationTbX5WebView webView;
    private UserInfoBean userInfo;
    private String pageName;
    private String backTitle;
    private WebAiShareDialog webShareDialog;
    private String answerDoneFlag;   // 答完题了
    /**
     * Set to true when a course is opened while the page title is "我的成长计划"; the shown code never
     * resets it.
     */
    private boolean returnFromCourse;
    private String storagePermissions[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Pending single-Uri upload callback from the legacy openFileChooser path; cleared to null as
     * soon as a value, or null, has been delivered to it.
     */
    private ValueCallback<Uri> filePathCallback = null;
    /**
     * Pending multi-Uri upload callback from onShowFileChooser; an older one is answered with null
     * before it is replaced, so the page is never left waiting on a lost callback.
     */
    private ValueCallback<Uri[]> filePathsCallback = null;
    /**
     * Replaced wholesale by each picture-selector result; only its first item is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String acceptType;
    private String audioPermissions[] = new String[]{Manifest.permission.RECORD_AUDIO};
    private String audioCameraPermissions[] = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * Shared by the voice and call permission checks, so a second prompt is skipped while one is
     * still showing.
     */
    private Dialog permissionDialog = null;
    private MicrophoneUtils audioHelper;
    private ShareImgDialog shareImgDialog;
    /**
     * Empty means no share image exists yet; filled from the page's showSaveImg() result, and
     * reset to null when share item 6 is picked so the next request builds a new image.
     */
    private String sharedImagePath = "";
    /**
     * First value passed by a share-dialog item click: 1 to 4 pick the target platform in
     * shareConversation, 6 starts image sharing and 99 cancels the selection popup.
     */
    private int shareType;

    @Override
    public View getLayoutView() {
        // The view is built in code rather than inflated, and the same instance is kept in the
        // field for the rest of the fragment's life.
        webView = new EvaluationTbX5WebView(mInstance);
        return webView;
    }

    @Override
    public void initData() {
        // Page-view tracking and a load event are sent before any login check, so they fire even
        // when the user is then sent to the login screen.
        Map<String, String> growingioHashMap = new HashMap<>();
        growingioHashMap.put("title", "艺博士页面");
        GrowingAutotracker.get().autotrackPage(this, YbDoctorAiFragment.class.getSimpleName(), growingioHashMap);
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("enterSourceType", "艺博士");
        EventTracker.trackEvent("eDoctor_loadSessionPage", eventMap);
        // buildWebUrl reads the student id and user id from userInfo, so the cached user must be
        // loaded before it is called.
        userInfo = CacheStore.getUserInfo();
        removeTopView();
        buildWebUrl();
        // The header is hidden by default and shown only for the "在线客服" page name, with a black,
        // bold, 16 sp title and the plain back icon.
        webView.bgLayout.setVisibility(View.GONE);
        if (TextUtils.equals("在线客服", pageName)) {
            webView.bgLayout.setVisibility(View.VISIBLE);
            webView.titleText.setText(pageName);
            webView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            webView.titleText.setTextSize(16);
            webView.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            webView.backImage.setImageResource(R.mipmap.base_back);
            int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
            webView.mStatusBarView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams bgLayoutLayoutParams = (RelativeLayout.LayoutParams) webView.bgLayout.getLayoutParams();
            bgLayoutLayoutParams.topMargin = statusBarHeight;
            RelativeLayout.LayoutParams x5WebLayoutParams = (RelativeLayout.LayoutParams) webView.x5Web.getLayoutParams();
            // The web area starts below the status bar plus the value looked up for 47 in
            // dpInPixels, while the header sits right under the status bar; with a 72 px status
            // bar the header's top margin is 72 and the web area's is 72 plus that value.
            x5WebLayoutParams.topMargin = TrackingCodes.dpInPixels.get(47) + statusBarHeight;
        }
        // Navigation type "4" puts the page flush with the top: the status-bar strip is hidden,
        // the margin is zeroed and the view is aligned to the parent top; setLayoutParams is
        // called so the new rule takes effect.
        if (TextUtils.equals("4", navType)) {
            webView.mStatusBarView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams x5WebLayoutParams = (RelativeLayout.LayoutParams) webView.x5Web.getLayoutParams();
            x5WebLayoutParams.topMargin = 0;
            x5WebLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            webView.x5Web.setLayoutParams(x5WebLayoutParams);
        }
        // A session needs both a cached user and a non-empty token. Without either, the login
        // route is opened and the host switches back to its previous tab.
        if (userInfo != null && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // Page id "31" hides the status-bar strip in addition to the layout chosen above.
            if (TextUtils.equals("31", pageId)) {
                webView.mStatusBarView.setVisibility(View.GONE);
            }
            // On the first call lastToken and lastStudentId are still empty, so a logged-in user
            // with a student id always gets the page built and set up here.
            refreshUserInfo();
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
            returnToMainPage();
        }
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh and load-more are turned off, so the listener below runs only if refresh
        // is enabled somewhere else.
        webView.refreshLayout.setEnableRefresh(false);
        webView.refreshLayout.setEnableAutoLoadMore(false);
        webView.refreshLayout.setEnableLoadMore(false);
        webView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads the page, flags the reload as a pull-down update, and ends the refresh
                // animation at once rather than waiting for the page to finish loading.
                webView.x5Web.reload();
                webView.x5Web.setPullDownUpdate(true);
                webView.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 拼接艺博士页面地址，需要时附带 token
     */
    private void buildWebUrl() {
        // Seconds since the epoch via integer division; for example 12345678 ms becomes "12345".
        String cTime = Long.toString(System.currentTimeMillis() / 1000);
        String netUrl = "https://chat.example/ai/index?timestamp=" + cTime;
        netUrl = netUrl + "&type=trumpetIndex";
        netUrl = netUrl + "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        webUrl = netUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        // These flags are reset on every build, so values left from an earlier build never carry
        // over.
        hideTitleFlag = "0";
        tokenFlag = "1";//是否需要传递token
        pageType = "0";
        navType = "1";//导航栏

        try {
            // navigationType is fixed at "1", so this condition holds on every call and
            // headDwBindIv is always shown; its background switches to the black_00 colour only
            // when navType is "2" or "3".
            String navigationType = "1";
            if (TextUtils.equals("1", navigationType) || TextUtils.equals("2", navType) || TextUtils.equals("3", navType)) {
                if (TextUtils.equals("2", navType) || TextUtils.equals("3", navType)) {
                    webView.headDwBindIv.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black_00));
                }
                webView.headDwBindIv.setVisibility(View.VISIBLE);
            }
            // Normalises numeric flags to whole numbers by truncation, so "1.0" becomes "1" and
            // "2.7" becomes "2"; a non-numeric value throws NumberFormatException, the catch below
            // swallows it, and webUrl then stays without a token while baseUrl keeps its previous
            // value.
            if (!TextUtils.isEmpty(hideTitleFlag)) {
                hideTitleFlag = new Double(Double.parseDouble(hideTitleFlag)).intValue() + "";
            }
            if (!TextUtils.isEmpty(tokenFlag)) {
                tokenFlag = new Double(Double.parseDouble(tokenFlag)).intValue() + "";
            }
            if (!TextUtils.isEmpty(pageType)) {
                pageType = new Double(Double.parseDouble(pageType)).intValue() + "";
            }
            // The token joins with "&" when the URL already has a query and with "?" otherwise;
            // the URL built above always has "?", so the result ends in
            // "&token=<token>&fromType=android".
            String tokenUrl = webUrl;
            if (!TextUtils.isEmpty(tokenFlag)) {
                if ("1".equals(tokenFlag)) {
                    if (webUrl.contains("?")) {
                        tokenUrl = webUrl + "&token=" + CacheStore.getAccessToken() + "&fromType=android";
                    } else {
                        tokenUrl = webUrl + "?token=" + CacheStore.getAccessToken() + "&fromType=android";
                    }
                }
            }
            System.out.println("======URL========" + tokenUrl);
            // baseUrl keeps the URL without the token, and isPageOrigin compares against it;
            // webUrl becomes the tokenized URL that setData hands to the cookie sync and the file
            // chooser.
            baseUrl = webUrl;
            webUrl = tokenUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String pageType;
    private String baseUrl, navType, pageId, webUrl, hideTitleFlag, tokenFlag;
    private String expertConsultFlag;
    /**
     * The token and student id used for the last page build; both start empty so the first refresh
     * with a real session always rebuilds.
     */
    private String lastToken = "";
    private String lastStudentId = "";

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Public entry that reuses the same change check, so calling it repeatedly with an
        // unchanged session does nothing.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Guards calls that arrive before getLayoutView has created the view.
        if (webView == null) {
            return;
        }

        userInfo = CacheStore.getUserInfo();
        // Without a student id the URL would be incomplete, so the page is left untouched.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getStudentId())) {
            return;
        }

        // 本次登录的token + studentId 是否与上次一致
        String currToken = CacheStore.getAccessToken();
        // Same token and same student id means the page already matches this session; for example,
        // after a re-login that issues a new token the check fails and the page is rebuilt.
        if (TextUtils.equals(currToken, lastToken)
                && TextUtils.equals(userInfo.getStudentId(), lastStudentId)) {
            return;
        }
        // The pair is recorded before rebuilding, so a burst of update events rebuilds only once.
        lastToken = currToken;
        lastStudentId = userInfo.getStudentId();

        // buildWebUrl must run first because setData reads the webUrl it produces.
        buildWebUrl();
        setData();
    }


    /**
     * 初始化网页设置并监听网页消息
     */
    private void setData() {
        // Settings and cookies are applied only when a URL exists; the title view is passed in,
        // together with the page name when one is set.
        if (!TextUtils.isEmpty(webUrl)) {
            if (TextUtils.isEmpty(pageName)) {
                webView.x5Web.initSettings(webView.titleText);
            } else {
                webView.x5Web.initSettings(webView.titleText, pageName);
            }
            webView.x5Web.synCookies(mInstance, webUrl);
        }
        // A new chrome client is installed on every setData call and replaces the one before it.
        webView.x5Web.setWebChromeClient(new WebChromeClient() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Only one custom view can be shown at a time; a second request is told at once
                // that it was hidden, so the page does not wait on it.
                if (webView.x5Web.xCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                // Entering fullscreen switches to landscape, wraps the view in a holder that
                // covers the decor view, and hides the status bar; the view and callback are
                // stored so onHideCustomView can undo each step.
                mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                FrameLayout decor = (FrameLayout) mInstance.getWindow().getDecorView();
                webView.x5Web.fullscreenContainer = new X5WebView.FullscreenHolder(mInstance);
                webView.x5Web.fullscreenContainer.addView(view, X5WebView.COVER_SCREEN_PARAMS);
                decor.addView(webView.x5Web.fullscreenContainer, X5WebView.COVER_SCREEN_PARAMS);
                webView.x5Web.setStatusBarVisibility(false);
                webView.x5Web.xCustomView = view;
                webView.x5Web.xCustomViewCallback = customViewCallback;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                // Nothing is in fullscreen, so there is nothing to undo.
                if (null == webView.x5Web.xCustomView) {
                    return;
                }
                // Undoes onShowCustomView in reverse: portrait, status bar back, holder removed,
                // references cleared, and then the page is told that the view was hidden.
                mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                webView.x5Web.setStatusBarVisibility(true);
                FrameLayout decor = (FrameLayout) mInstance.getWindow().getDecorView();
                decor.removeView(webView.x5Web.fullscreenContainer);
                webView.x5Web.fullscreenContainer = null;
                webView.x5Web.xCustomView = null;
                webView.x5Web.xCustomViewCallback.onCustomViewHidden();
                webView.x5Web.setVisiable();
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // JavaScript alerts are confirmed right away with no dialog; returning true tells
                // the engine the alert was handled here.
                jsResult.confirm();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only the first accept type is used; with no types the picker falls back to the
                // generic file chooser.
                String acceptType = null;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                }

                // An older pending multi-file callback is answered with null before the new one
                // takes its place.
                if (filePathsCallback != null) {
                    filePathsCallback.onReceiveValue(null);
                }
                filePathsCallback = filePathCallback;

                // setFileCallbacks stores the accept type and then runs the storage permission
                // check, which leads to the picker.
                setFileCallbacks(null, filePathsCallback, webUrl, acceptType);
                return true;
            }

            // Legacy single-file path; it stores the callback and goes through the same permission
            // and picker flow with no multi-file callback.
            public void openFileChooserCompat(ValueCallback<Uri> uploadMsg, String acceptType) {
                Logger2.debug("x5web", "openFileChooser");
                filePathCallback = uploadMsg;

                setFileCallbacks(filePathCallback, null, webUrl, acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserCompat(uploadMsg, acceptType);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage paramConsoleMessage) {
                // The page title is captured on every console message, and jumpCourseClick later
                // compares it with "我的成长计划".
                backTitle = webView.x5Web.getTitle();
                System.out.println("======backTitle========" + webView.x5Web.getTitle());
                System.out.println("======message========" + paramConsoleMessage.message());
                if (paramConsoleMessage == null) {
                    return super.onConsoleMessage(paramConsoleMessage);
                }
                if (paramConsoleMessage != null && !TextUtils.isEmpty(paramConsoleMessage.message()) && paramConsoleMessage.message().contains(",")) {
                    StringUtils.split(paramConsoleMessage.message(), ",");
                }
                // The first matching branch wins, and many commands are accepted with or without a
                // "[system] " prefix. The contains checks make the order matter: a message holding
                // both "yDoctorAi," and "trackingPoint," only opens the course. For
                // "yDoctorAi,{...}" the text after the first "yDoctorAi," is passed on as JSON.
                if (TextUtils.equals("Horizontal", paramConsoleMessage.message())
                        || TextUtils.equals("vertical", paramConsoleMessage.message())) {
                    onOrientationChanged(paramConsoleMessage.message());
                } else if (TextUtils.equals("backApp", paramConsoleMessage.message())
                        || TextUtils.equals("[system] backApp", paramConsoleMessage.message())) {
                    // A back request opens the expert-consult flow, which also returns the host to
                    // its previous tab.
                    openExpertConsult();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("yDoctorAi,")) {
                    //跳转课程
                    jumpCourseClick(StringUtils.substringAfter(paramConsoleMessage.message(), "yDoctorAi,"));
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("trackingPoint,")) {
                    //埋点
                    trackEvent(StringUtils.substringAfter(paramConsoleMessage.message(), "trackingPoint,"));
                } else if (TextUtils.equals("excellentVIP", paramConsoleMessage.message())
                        || TextUtils.equals("[system] excellentVIP", paramConsoleMessage.message())) {
                    openSilverMember();
                } else if (TextUtils.equals("[system] 图片生成中", paramConsoleMessage.message())
                        || TextUtils.equals("图片生成中", paramConsoleMessage.message())) {
                    // "0" means the page is still generating the share image; "1" below asks for
                    // the image to be produced.
                    showShareImage("0");
                } else if (TextUtils.equals("[system] aLetter", paramConsoleMessage.message())
                        || TextUtils.equals("aLetter", paramConsoleMessage.message())) {
                    showShareImage("1");
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("pageOpacity1")) {
                    // Both opacity commands end in setStatusBarAlpha with different arguments.
                    setStatusBarAlpha(1);
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("pageOpacity0")) {
                    setStatusBarAlpha(0);
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("backStudyAIPage")) {
                    // The back, tree-page and evaluation-page commands all return the host to its
                    // previous tab.
                    returnToMainPage();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("[system] treePage")) {
                    returnToMainPage();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("[system] evaluationPage")) {
                    returnToMainPage();
                } else if (TextUtils.equals("[system] 长按", paramConsoleMessage.message())
                        || TextUtils.equals("[system] 点击但未长按", paramConsoleMessage.message())) {
                    // Long press and plain tap both only check the microphone permission;
                    // recording itself is left to the page.
                    checkVoicePermission();
                } else if (TextUtils.equals("[system] 答完题了", paramConsoleMessage.message())) {
                    // Marks that the questions are finished.
                    answerDoneFlag = "1";
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && TextUtils.equals("[system] startVoice", paramConsoleMessage.message())) {
                    // Exact equality is used, so "[system] startVoiceAndVideo" does not match here
                    // and reaches the camera-plus-microphone check below.
                    checkVoicePermission();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && TextUtils.equals("[system] startVoiceAndVideo", paramConsoleMessage.message())) {
                    checkCallPermission();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("evaluateShare") && paramConsoleMessage.message().contains(",")) {
                    // The whole message, with its "evaluateShare" marker, is passed on;
                    // shareEvaluation splits it on commas.
                    shareEvaluation(paramConsoleMessage.message());
                } else if (TextUtils.equals("bg12", paramConsoleMessage.message())
                        || TextUtils.equals("[system] bg12", paramConsoleMessage.message())) {
                    onBackgroundToggle();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("[system] close:microphone")) {
                    //判断麦克风是否关闭
                    checkMicrophone();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("[system] xyExclCustEval")) {

                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("[system] goPDF")) {
                    //查报告
                    openPdfReport();
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("onShare")) {
                    //分享整个对话
                    shareChatHistory(StringUtils.substringAfter(paramConsoleMessage.message(), "onShare"));
                } else if (!TextUtils.isEmpty(paramConsoleMessage.message())
                        && paramConsoleMessage.message().contains("getDateShare")) {
                    //分享某一条回复内容
                    shareConversation(StringUtils.substringAfter(paramConsoleMessage.message(), "getDateShare"));
                }
                // Every message, handled or not, still goes to the base implementation and its
                // result is returned.
                return super.onConsoleMessage(paramConsoleMessage);
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // On API 21 and above, a page request for device resources is granted in full only
                // when its origin matches the loaded page and is denied otherwise; below 21
                // neither grant nor deny is called.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isPageOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            }
        });

    }

    private boolean isPageOrigin(Uri origin) {
        if (origin == null || TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        Uri page = Uri.parse(baseUrl);
        return TextUtils.equals(page.getScheme(), origin.getScheme())
                && TextUtils.equals(page.getHost(), origin.getHost());
    }

    /**
     * @param jsonContent 跳课程
     */
    public void jumpCourseClick(String jsonContent) {
        // The JSON is parsed in a runnable posted to a Handler on the calling thread's looper;
        // every key goes into the bundle as a string and is passed to the route as extras.
        Bundle statisticsBundle = new Bundle();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(jsonContent) && jsonContent.contains("{")) {
                        JSONObject jsonObject = new JSONObject(jsonContent);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonObject.get(key);
                            statisticsBundle.putString(key, value.toString());
                        }
                    }
                    // If routeContentAndroid is missing, getString returns null and equals throws;
                    // the catch below absorbs it, so nothing navigates and notifyRecordEnd is not
                    // called.
                    if (statisticsBundle.getString("routeContentAndroid").equals("studentMain")) {
                        // "studentMain" is mapped to the expert-consult list route instead of
                        // being used as a path.
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
                    } else {
                        if (statisticsBundle.getString("routeContentAndroid").equals("/activity/coursedetail")) {
                            // Course-detail routes get an extra showTimerToast flag on top of the
                            // page's fields.
                            statisticsBundle.putBoolean("showTimerToast", true);
                        }
                        RouteNavigator.navigate(mInstance, "0", statisticsBundle.getString("routeContentAndroid"), statisticsBundle, "0");
                        if (TextUtils.equals("我的成长计划", backTitle)) {
                            returnFromCourse = true;
                        }
                        // Tells the page to record an end event only after a real route was
                        // opened, not for the studentMain redirect.
                        notifyRecordEnd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 设置透明度
     */
    public void setStatusBarAlpha(int alpha2) {
        // 改变状态栏的alpha
        webView.mStatusBarView.setAlpha(1);
    }

    public void onOrientationChanged(String paramConsoleMessage) {

    }

    private void returnToMainPage() {
        // The event is posted first; tab restore happens only when the host is a
        // StudentMainActivity.
        EventBus.getDefault().post(new MainEvent(0, 0));
        if (mInstance instanceof StudentMainActivity) {
            final StudentMainActivity activity = (StudentMainActivity) mInstance;
            // The previous tab index is read now, before the runnable runs, so a tab change in
            // between does not alter the target.
            final int mSourceTabIndex = activity.previousTabIndex;
            View decorView = activity.getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    // The runnable runs on a later frame, so the activity may be finishing by
                    // then; onResume is called directly to refresh the restored tab.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.setPendingTab(mSourceTabIndex);
                        activity.setBottomTabVisible("1");
                        activity.onResume();
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoEvent(UserInfoEvent event) {
        // Only events marked as updated trigger a refresh, and refreshUserInfo still skips the
        // rebuild when token and student id are unchanged.
        if (event == null) return;
        if (event.isUpData()) {
            refreshUserInfo();
        }
    }

    public void openPdfReport() {
        // Without a report URL the user gets a "暂无详细报告" toast and no reader is opened.
        if (TextUtils.isEmpty(reportUrl)) {
            ToastHelper.showActivityToast(mInstance, "暂无详细报告");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", reportUrl);
        // Opens the PDF reader with source 1, an empty student name and horizontal swiping off.
        bundle.putInt("sourceAc", 1);
        bundle.putString("StudentName", "");
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
    }

    private String reportUrl;
    private String shareTitle;
    private String shareSubheading;

    /**
     * 测评分享
     */
    public void shareEvaluation(String paramConsoleMessage) {
        try {
            String titlePart = "", subheadingPart = "", shareUrl = "";
            // StringUtils.split treats adjacent commas as one separator. For example
            // "evaluateShare title:A,Subheading:B,url:C" gives three parts, the prefixes are
            // stripped to A, B and C, and the shared text is "A\nC\nB".
            String[] message = StringUtils.split(paramConsoleMessage, ",");
            if (message.length > 1) {
                titlePart = message[0];
                subheadingPart = message[1];
                shareUrl = message[2];
            }

            String url = webUrl;
            if (webView.x5Web != null && !TextUtils.isEmpty(webView.x5Web.shareUrl)) {
                url = webView.x5Web.shareUrl;
            }
            url.contains(baseUrl);

            // shareTitle and shareSubheading are fields, so an empty part keeps the value from an
            // earlier share, or null on the first share.
            if (!TextUtils.isEmpty(titlePart)) {
                shareTitle = StringUtils.substringAfter(titlePart, "title:");
            }
            if (!TextUtils.isEmpty(subheadingPart)) {
                shareSubheading = StringUtils.substringAfter(subheadingPart, "Subheading:");
            }
            if (!TextUtils.isEmpty(shareUrl)) {
                shareUrl = StringUtils.substringAfter(shareUrl, "url:");
            }
            // Only the combined text is set on the dialog; its other fields are left empty.
            ShareDialog shareDialog = new ShareDialog(3);
            shareDialog.setShareContent("", "", shareTitle + "\n" + shareUrl + "\n" + shareSubheading, "");
            shareDialog.show(getChildFragmentManager(), "share");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openExpertConsult() {
        // The consult screen opens only when expertConsultFlag is "1"; the comment event and the
        // return to the main page happen either way.
        if (TextUtils.equals("1", expertConsultFlag)) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/ExpertConsult", "0");
        }
        EventBus.getDefault().post(new StudyFamousCommentEvent(0, "", "", 0));
        returnToMainPage();
    }

    /**
     * 会员购买
     */
    public void openSilverMember() {
        // Opens the membership purchase screen with defType 4, then switches the host back to its
        // previous tab.
        Bundle bundle = new Bundle();
        bundle.putInt("defType", 4);
        RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
        returnToMainPage();
    }

    public void checkCallPermission() {
        /**检测是否有相机和麦克风权限*/
        if (!PermissionUtils2.hasPermissions(mInstance, audioCameraPermissions)) {
            // Skips a second prompt while one is visible; only button index 1 starts the request,
            // whose result arrives with code 512.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风和拍照权限，才能打电话", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1) {
                            PermissionUtils2.requestPermissions(mInstance, audioCameraPermissions, 512);
                        }
                    }
                });
            }
        }
    }

    public void checkMicrophone() {
        // A new helper is made on each call; with permission the microphone state is logged,
        // otherwise permission is requested through the helper.
        audioHelper = new MicrophoneUtils(mInstance);
        if (audioHelper.hasAudioPermission()) {
            reportMicState();
        } else {
            audioHelper.requestAudioPermission(mInstance);
        }
    }

    private void reportMicState() {
        // Logs one of three states and takes no other action: in use and busy, in use but not
        // busy, or not in use.
        boolean inUse = audioHelper.isMicrophoneInUse();
        if (inUse) {
            if (audioHelper.isMicrophoneBusy()) {
                Logger2.error("EvaluationWebViewActivity", "麦克风已关闭");
            } else {
                Logger2.error("EvaluationWebViewActivity", "无法关闭麦克风");
            }
        } else {
            Logger2.error("EvaluationWebViewActivity", "麦克风未在使用");
        }
    }

    private void showShareImage(String type) {
        // Four cases: "1" with an image does nothing; "0" without an image shows a loading toast
        // and waits; any type with an image shows the dialog; "1" without an image asks the page
        // for one.
        if (type.equals("1") && !TextUtils.isEmpty(sharedImagePath)) {
            return;
        }

        if (type.equals("0") && TextUtils.isEmpty(sharedImagePath)) {
            LoadingUtils.showLoading(mInstance, "图片生成中");
            return;
        } else if (!TextUtils.isEmpty(sharedImagePath)) {
            shareImgDialog = new ShareImgDialog();
            shareImgDialog.setImagePath(sharedImagePath);
            shareImgDialog.show(getChildFragmentManager(), "share");
            return;
        }

        // The page's showSaveImg() result is stored as the image path even when empty, and the
        // dialog opens only for a non-empty result.
        webView.x5Web.evaluateJavascript("showSaveImg" + "()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                LoadingUtils.dismissLoading();
                sharedImagePath = s;
                if (!TextUtils.isEmpty(s)) {
                    shareImgDialog = new ShareImgDialog();
                    shareImgDialog.setImagePath(s);
                    shareImgDialog.show(getChildFragmentManager(), "share");
                }
            }
        });
        // When image sharing was chosen from the share dialog, the selection popup and that dialog
        // are closed after the image request is sent.
        if (shareType == 6 && webShareDialog != null) {
            cancelSelectPop();
            webShareDialog.dismiss();
        }
    }

    public void checkVoicePermission() {
        /**检测录音权限*/
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            // Same single-prompt rule as the call check; confirming requests RECORD_AUDIO with
            // code 168.
            if (permissionDialog == null || !permissionDialog.isShowing()) {
                permissionDialog = DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1) {
                            PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                        }
                    }
                });
            }
        }
    }

    public void chooseImageOrFile() {
        if (!TextUtils.isEmpty(acceptType) && "image/*".equals(acceptType)) {
            openGallery6();
        } else {
            openFilePicker();
        }
    }

    private void openGallery6() {
        // Single image selection; images under 200 KB are not compressed, compression runs
        // asynchronously, and the result is requested with code 188.
        PictureSelector.create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选
                .maxSelectNum(1)// 图片最大选择数量
                .isCompress(true)// 是否压缩 true or false
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCompress(true)// 是否压缩
                .minimumCompressSize(200)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }

    private void checkStoragePermission(String url) {
        // Missing storage permission shows a prompt: confirm requests it with code 163, and cancel
        // answers the pending upload with null so the page stops waiting.
        if (!PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权读取手机存储权限，才能读取相册中的图片", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    if (i == 1) {
                        PermissionUtils2.requestPermissions(mInstance, storagePermissions, 163);
                    } else {
                        cancelFileChooser();
                    }
                }
            });
        } else {
            chooseImageOrFile();
        }
    }

    private void openFilePicker() {
        // Any MIME type that can be opened as a stream, returned under code 164.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILECHOOSER_RESULTCODE_FIVE_O);
    }

    private int FILECHOOSER_RESULTCODE_FIVE_O = 164;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Storage result: when granted, the picker continues and the denial marker is cleared.
        // When denied, the upload is cancelled; the first denial only stores the marker "1", and a
        // later denial finds the marker and shows the settings dialog.
        if (requestCode == 163) {
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                chooseImageOrFile();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                cancelFileChooser();
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1"); //第一次拒绝
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 168) {
            // Microphone result uses the same marker scheme but starts no action on grant; the
            // page must ask again.
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1"); //第一次拒绝
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 512) {
            if (PermissionUtils2.hasPermissions(mInstance, audioCameraPermissions)) {
                // Both markers are cleared only when both exist. Denials step through the markers:
                // the first stores the audio marker, the second the camera marker, and the third
                // shows the settings dialog.
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO)) && !TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                    CacheStore.removeKey(Manifest.permission.CAMERA);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1"); //第一次拒绝
                } else if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.saveString(Manifest.permission.CAMERA, "1"); //第一次拒绝
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 4097) {
            // On grant the share dialog saves its current image. On a repeat denial the settings
            // dialog is suppressed when the device brand contains either checked spelling.
            if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                if (shareImgDialog != null) {
                    shareImgDialog.saveCurrentImage();
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1"); //第一次拒绝
                } else {
                    String brand = DeviceUtils.getBrand();
                    if (TextUtils.isEmpty(brand) || (!brand.contains("vivo") && !brand.contains("VIVO"))) {
                        PermissionUtils2.showPermissionDialog(mInstance);
                    }
                }
            }
        }
    }

    public void onBackgroundToggle() {
    }

    /**
     * 设置上传文件和图片的回调
     */
    public void setFileCallbacks(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> uploadMsgAboveL, String webUrl, String acceptType) {
        // Each callback slot is overwritten only when a non-null callback is passed, so the other
        // slot keeps any value it already held.
        this.acceptType = acceptType;
        if (uploadMsg != null) {
            filePathCallback = uploadMsg;
        }
        if (uploadMsgAboveL != null) {
            filePathsCallback = uploadMsgAboveL;
        }
        checkStoragePermission(webUrl);
    }

    public void cancelFileChooser() {
        // One slot is answered per call, the multi-file slot first; the web view's own copies are
        // cleared too so neither side keeps a used callback.
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
            webView.x5Web.mUploadMessagesAboveL = null;
        } else if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
            webView.x5Web.mUploadMessage = null;
        }
    }

    public void trackEvent(String substring) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Non-JSON text is ignored. The jumpUrl key is dropped, other values are sent
                    // as strings under a fixed event name, and parse errors are only printed.
                    if (!TextUtils.isEmpty(substring) && substring.contains("{")) {
                        JSONObject jsonObject = new JSONObject(substring);
                        Map<String, String> eventMap = new HashMap<>();
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonObject.get(key);
                            if (!"jumpUrl".equals(key)) {
                                eventMap.put(key, value.toString());
                            }
                        }
                        EventTracker.trackEvent("eDoctor_enter_recommend_Course", eventMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onPictureResult(int requestCode, int resultCode, Intent data) {
        // Only the first selected item's path is delivered, and both pending slots get it; an
        // empty selection leaves them pending.
        selectedMedia = PictureSelector.obtainMultipleResult(data);
        if (selectedMedia != null && selectedMedia.size() > 0) {
            Uri uri = Uri.parse(selectedMedia.get(0).getPath());
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(new Uri[]{uri});
                filePathsCallback = null;
                webView.x5Web.mUploadMessagesAboveL = null;
            }
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uri);
                filePathCallback = null;
                webView.x5Web.mUploadMessage = null;

                // The base result handling runs only when the single-Uri slot was pending.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Both slots receive the same Uri, which may be null when the picker returned no data Uri.
        Uri result = null;
        result = data.getData();
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(new Uri[]{result});
            filePathsCallback = null;
            webView.x5Web.mUploadMessagesAboveL = null;
        }

        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
            webView.x5Web.mUploadMessage = null;

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void cancelSelectPop() {
        // The header background is reset now, while the page's cancelSelPop() is posted to run
        // after the current UI work.
        if (webView != null) {
            if (webView.x5Web != null) {
                webView.headDwBindIv.setBackgroundResource(R.mipmap.ic_head_bg);
                webView.x5Web.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.x5Web.evaluateJavascript("cancelSelPop()", null);
                    }
                });
            }
        }
    }

    private void showShareDialog(int id, String url, String title, String desc, String imgUrl) {
        // A new dialog replaces the field every time; shareConversation later sets content and
        // shares through this same instance.
        webShareDialog = new WebAiShareDialog(id);
        webShareDialog.setShareContent(title, imgUrl, desc, url);
        webShareDialog.show(getChildFragmentManager(), "share");
        webShareDialog.setShareItemListener(new OnShareItemListener() {
            @Override
            public void onItemViewClickListenter(View v, Object... data) {
                // Clicks with no data are ignored; otherwise the first value is cast to int and
                // kept for later share steps.
                if (data == null || data.length == 0) {
                    return;
                }
                shareType = (int) data[0];
                // Item 6 clears the saved image so it is regenerated and calls the page's
                // setBase(); items 1 to 4 call handleShare(); 99 closes the selection popup.
                if (shareType == 6) {
                    sharedImagePath = null;
                    webView.x5Web.evaluateJavascript("setBase()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else if (shareType == 1 || shareType == 2 || shareType == 3 || shareType == 4) {
                    webView.x5Web.evaluateJavascript("handleShare()", null);
                } else if (shareType == 99) {
                    cancelSelectPop();
                }
            }
        });
    }

    public void shareConversation(String data) {
        // The "pages" key becomes the URL fragment and every other key becomes a query parameter,
        // in keys() order. For example {"pages":"d","id":5} gives "<chat base>#d?id=5"; with no
        // "pages" nothing is shared.
        AndroidUtilities.post(() -> {
            try {
                String pages = "";
                List<String> keys = new ArrayList<>();
                List<Object> values = new ArrayList<>();
                if (!TextUtils.isEmpty(data) && data.contains("{")) {
                    JSONObject jsonObject = new JSONObject(data);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object value = jsonObject.get(key);
                        if (TextUtils.equals(key, "pages")) {
                            pages = "https://chat.example/ai/#" + value.toString();
                        } else {
                            keys.add(key);
                            values.add(value);
                        }
                    }
                }
                if (!TextUtils.isEmpty(pages)) {
                    StringBuffer stringBuffer = new StringBuffer();
                    if (!keys.isEmpty() && !values.isEmpty() && values.size() == keys.size()) {
                        for (int i = 0; i < keys.size(); i++) {
                            if (stringBuffer.length() == 0) {
                                stringBuffer.append("?");
                                stringBuffer.append(keys.get(i));
                                stringBuffer.append("=");
                                stringBuffer.append(values.get(i));
                            } else {
                                stringBuffer.append("&");
                                stringBuffer.append(keys.get(i));
                                stringBuffer.append("=");
                                stringBuffer.append(values.get(i));
                            }
                        }
                    }
                    // The popup closes before sharing; the stored shareType chooses WeChat,
                    // Moments, QQ or QZone, and any other value sets content without sharing.
                    cancelSelectPop();
                    String url = pages + stringBuffer.toString();
                    // Relies on webShareDialog created earlier by shareChatHistory; if it is
                    // absent the exception is caught and printed.
                    webShareDialog.setShareContent("和艺博士的对话", userInfo.getHeadPortrait(), "点击查看对话内容", url);
                    if (shareType == 1) {
                        webShareDialog.shareTo(Wechat.NAME);
                    } else if (shareType == 2) {
                        webShareDialog.shareTo(WechatMoments.NAME);
                    } else if (shareType == 3) {
                        webShareDialog.shareTo(QQ.NAME);
                    } else if (shareType == 4) {
                        webShareDialog.shareTo(QZone.NAME);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void shareChatHistory(String data) {
        AndroidUtilities.post(() -> {
            try {
                if (!TextUtils.isEmpty(data) && data.contains("{")) {
                    // Anything before the first "{" is dropped, so "x:{...}" parses as "{...}";
                    // only agentId and agentName are tracked, and only when present.
                    int index = data.indexOf("{");
                    String jsonData = data;
                    if (index > 0) {
                        jsonData = data.substring(index);
                    }

                    // Parse errors are caught here, so the share dialog below still opens for
                    // malformed data.
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        Map<String, String> eventMap = new HashMap<>();
                        if (jsonObject.has("agentId")) {
                            eventMap.put("agentId", jsonObject.optString("agentId"));
                        }
                        if (jsonObject.has("agentName")) {
                            eventMap.put("agentName", jsonObject.optString("agentName"));
                        }
                        EventTracker.trackEvent("eDoctor_shareChatHistory", eventMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Share dialog type 4 with an empty link; the link is built later in
                // shareConversation.
                showShareDialog(4, "", "和艺博士的对话", "点击查看对话内容", userInfo.getHeadPortrait());
                webView.headDwBindIv.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 通知网页添加记录结束事件
     */
    public void notifyRecordEnd() {
        if (webView != null) {
            // Calls the page's end-event hook and prints whatever result the page returns.
            webView.x5Web.evaluateJavascript("javascript:window.addYbDoctorInoutRecordEndEvent();", s -> System.out.println("Result: " + s));

        }
    }
}
