/*
 * Hosts a full-screen X5 web page for evaluations, reports and chat, and turns the page's console
 * messages into native actions. initData first reads the launch extras through mIntent, which may
 * append the access token to the URL. It then sends the user to login or calls setData, which
 * installs a WebChromeClient whose onConsoleMessage matches message strings and calls the handler
 * methods below. Native code answers the page through evaluateJavascript calls such as
 * removeAudio, stopEvent, showSaveImg, setBase, handleShare, cancelSelPop, reloadEvent and
 * continueAfterAddChild. Some fields carry state between callbacks: the pending file-upload
 * callbacks span the chooser, permission results and activity results, selectType and
 * shareImgBase64 span the share dialog and image fetch, and backTitle and answerStatus steer
 * onBackPressed.
 */
package com.pridavan.dyzx.activity;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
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
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.ShareImgDialog;
import com.pridavan.dyzx.dialog.WebAiShareDialog;
import com.pridavan.dyzx.event.student.ChildXyEvaluEvent;
import com.pridavan.dyzx.event.student.EnactLearnPlanEvent;
import com.pridavan.dyzx.event.student.ParentChildEvaluEvent;
import com.pridavan.dyzx.event.student.RetestAndSuppleEvaluEvent;
import com.pridavan.dyzx.event.student.RetestAnimEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaSelectFamilyInfoTypeClickListener;
import com.pridavan.dyzx.interfaces.OnShareItemListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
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
import com.pridavan.dyzx.view.AddChildInfoDialogView;
import com.pridavan.dyzx.view.EvaluationTbX5WebView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * Router path under which this screen is registered; callers pass the extras named below in the
 * launch bundle.
 */
@Route(path = "/activity/evaluationwv")
public class EvaluationWebViewActiity extends BaseActivity {

    /**
     * Keys of the launch extras read in mIntent. Every value is read as a String; the numeric
     * flags are normalised there, so "1.0" becomes "1".
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String IS_SHOW_SHARE_BTN = "isShowShareBtn";//判断是否显示分享
    public static final String SHARE_TITLE = "shareTitle";//分享标题
    public static final String SHARE_TEXT = "shareText";//分享内容
    public static final String ISSUE_TITLE = "issueTitle";//提问
    public static final String IS_NEED_TOKEN = "isNeedToken";//判断要不要传token  1为是
    public static final String IS_GOBACK_DIALOG = "isGoBackDialog";   //1为要
    public static final String SOURCE_AC = "sourceAc";//来源页面
    public static final String EXTENSION = "extension";   //报告地址
    public static final String TASK_TYPE = "taskType";
    public static final String SKIP_PAGE = "skipPage";//跳转标识

    /**
     * Request code checked in onActivityResult. A result with extra "type" 1 first shows a
     * recommendation dialog before the page is told to continue.
     */
    private static final int ADD_CHILD_INFO_REQUEST_CODE = 0x00a9;
    /**
     * Storage permissions checked before a file or image is picked, requested with
     * STORT_REQUEST_PERMISSIONS, and re-checked in onRequestPermissionsResult.
     */
    private String[] stortReqNeedPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int STORT_REQUEST_PERMISSIONS = 163;
    private MicrophoneUtils microphoneUtils;
    /**
     * Pending single-Uri upload callback from the legacy chooser path; while it is non-null,
     * openFileChooserLegacy ignores new requests.
     */
    private ValueCallback<Uri> mUploadMessage = null;
    /**
     * Pending Uri-array upload callback from onShowFileChooser. The close and result handlers
     * answer it, then null it here and in the web view's own field.
     */
    private ValueCallback<Uri[]> mUploadMessagesAboveL = null;
    private String mAcceptTypes;
    /**
     * Request code for the ACTION_GET_CONTENT file picker; its result goes to selectDataResult.
     */
    public static final int GET_CONTENT_TAG = 0x00a4;
    private List<LocalMedia> result = new ArrayList<>();
    private static final Logger log = LoggerFactory.getLogger(EvaluationWebViewActiity.class);
    private EvaluationTbX5WebView contentView;
    /**
     * After mIntent this holds the URL actually loaded, with the token appended when required;
     * homeShareUrl keeps the form without the token.
     */
    private String url;
    private String title;
    /**
     * Title of the web page, re-read on every console message. onBackPressed and jumpCourseClick
     * compare it with fixed page titles.
     */
    private String backTitle;
    private String isShowShareBtn;
    private TimePickerView addChildDatePicker;
    private Dialog addChildInfoDialog;
    private AddChildInfoDialogView addChildInfoDialogView;
    private String shareTitle;
    private String shareText;
    private String issueTitle;
    private String isNeedToken;
    private Bundle bundle;
    /**
     * Normalised to "1" or "0" style text by mIntent.
     */
    public String isGoBackDialog;
    /**
     * Source code of the launch. "1" and "2" make back a no-op; "3" and "4" post an event and
     * close on back; "4" also pins the page to the top and stops report audio on pause.
     */
    private String sourceAc;
    private String extension;
    private String taskType;
    private String skipPage;
    /**
     * Index of the share target picked in the share dialog. 1 to 4 are the four social platforms
     * used in choiceShare, 6 is image sharing, and 99 only hides the selection overlay.
     */
    private int selectType;
    /**
     * Becomes "1" when the page reports that all questions are answered. onBackPressed consumes it
     * once and resets it to "0".
     */
    private String answerStatus; //定制化状态
    private final int REQUEST_RECORD_AUDIO_PERMISSIONS = 0x00a8;//语音
    private String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Request code for requesting microphone and camera together.
     */
    private final int LIAN_MAI_PERMISSIONS_TAG = 512;//麦克风和相机权限
    private String[] needPermissions = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    /**
     * Set when a course is opened from the growth-plan page, so that onResume asks the page to
     * reload once on return.
     */
    private boolean isRefresh = false;
    /**
     * Launch URL without the token, kept for comparison in jumpEvaluateShare.
     */
    private String homeShareUrl;
    /**
     * Shared by both audio permission hint dialogs, so a second hint is not stacked while one is
     * showing.
     */
    private Dialog permissHintDialog = null;
    private ShareImgDialog shareImgDialog;
    /**
     * Cached image text returned by the page's showSaveImg. Choosing image share (selectType 6)
     * sets it to null so the next request fetches a fresh image.
     */
    private String shareImgBase64 = "";
    private WebAiShareDialog shareDialog;

    @Override
    protected void onPause() {
        super.onPause();
        // Only a launch from source "4" stops the page's report audio when the screen is paused.
        if (TextUtils.equals("4", sourceAc)) {
            closeXyReportAudio();
        }
    }

    @Override
    public View getLayoutView() {
        // Built in code rather than from a layout resource; the other methods reach the status
        // bar, title bar, header image and web view through this field.
        contentView = new EvaluationTbX5WebView(mInstance);
        return contentView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // Records a page-load event before anything else, even when the user ends up being sent to
        // login.
        Map<String, String> trackEventMap = new HashMap<>();
        trackEventMap.put("enterSourceType", "定制化");
        EventTracker.trackEvent( "eDoctor_loadSessionPage", trackEventMap);
        // Extras must be read before the checks below, because title, sourceAc and taskType decide
        // the layout.
        mIntent();
        // Status bar and title bar start hidden; only the online-service title shows them again.
        contentView.mStatusBarView.setVisibility(View.GONE);
        contentView.bgLayout.setVisibility(View.GONE);
        if (TextUtils.equals("在线客服", title)) {
            contentView.bgLayout.setVisibility(View.VISIBLE);
            contentView.titleText.setText(title);
            contentView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            contentView.titleText.setTextSize(16);
            contentView.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentView.backImage.setImageResource(R.mipmap.base_back);
            contentView.bgView.setAlpha(1f);
            // The title bar sits below the status bar, and the web view is pushed below both by
            // the value looked up for 47 in TrackingCodes.dpInPixels plus the status bar height.
            // For example, with a looked-up value of 141 and f = 72, the web view's top margin
            // becomes 213.
            int f = ScreenUtils2.getStatusBarHeight(mInstance);
            contentView.mStatusBarView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams backLayoutParam = (RelativeLayout.LayoutParams) contentView.bgLayout.getLayoutParams();
            backLayoutParam.topMargin = f;
            backLayoutParam = (RelativeLayout.LayoutParams) contentView.x5Web.getLayoutParams();
            backLayoutParam.topMargin = TrackingCodes.dpInPixels.get(47) + f;
        }

        // Runs after the branch above, so for source "4" the web view always ends up at the very
        // top with no margin, whatever the title.
        if (TextUtils.equals("4", sourceAc)) {
            contentView.mStatusBarView.setVisibility(View.GONE);
            RelativeLayout.LayoutParams backLayoutParam = (RelativeLayout.LayoutParams) contentView.x5Web.getLayoutParams();
            backLayoutParam.topMargin = 0;
            backLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            contentView.x5Web.setLayoutParams(backLayoutParam);
        }
        // Page setup needs both a loaded user and a stored access token; otherwise the login
        // screen opens and this screen closes, so setData never runs without a token.
        if (userInfo != null && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
            // Task type "31" hides the status bar; this only matters when the online-service
            // branch above made it visible.
            if (TextUtils.equals("31", taskType)) {
                contentView.mStatusBarView.setVisibility(View.GONE);
            }
            // Installs settings, cookies and the chrome client that carries every page-to-native
            // command.
            setData();
        } else {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/login", "0");
            mmFinish();
        }
    }

    //停止报告语音
    public void closeXyReportAudio() {
        // Asks the page to stop its report audio through its removeAudio function; the guards let
        // this run before the view exists or after it is gone.
        Logger2.error("aiLearn", "--------aiLearnOutWord-------");
        if (contentView != null && contentView.x5Web != null) {
            contentView.x5Web.evaluateJavascript("removeAudio()", null);
        }
    }

    //通知网页停止
    public void aiLearnOutWord() {
        Logger2.error("aiLearn", "--------aiLearnOutWord-------");
        // Calls the page's window.stopEvent; onStop calls this, and the returned value is only
        // printed.
        if (contentView != null) {
            contentView.x5Web.evaluateJavascript("javascript:window.stopEvent();", s -> System.out.println("Result: " + s));
        }
    }

    @Override
    public void initListeners() {
        contentView.backImage.setOnClickListener(view -> {
            // Closes through mmFinish, so listeners also receive the close event.
            mmFinish();
        });
        // Pull-to-refresh and load-more are switched off; the listener below only fires if refresh
        // is enabled again.
        contentView.refreshLayout.setEnableRefresh(false);
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setEnableLoadMore(false);

        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reloads the page, marks the reload as pull-down-triggered in the web view, and
                // ends the refresh animation at once instead of waiting for the load.
                contentView.x5Web.reload();
                contentView.x5Web.setPullDownUpdate(true);
                contentView.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void initView() {
        // Drops the top bar provided by the base activity; this screen draws its own title bar in
        // EvaluationTbX5WebView.
        removeTopView();
    }


    @Override
    public void onBackPressed() {
        // Back is ignored completely for sources "1" and "2"; the page has to close itself through
        // a console command.
        if (TextUtils.equals("1", sourceAc) || TextUtils.equals("2", sourceAc)) {
            return;
        }
        if (TextUtils.equals("3", sourceAc) || TextUtils.equals("4", sourceAc)) {
            // Tells listeners the evaluation flow ended with no child id, removes this screen from
            // the app's activity list, then closes.
            EventBus.getDefault().post(new ChildXyEvaluEvent(true, null));
            MyApplication.getInstance().removeActivity(this);
            mmFinish();
            return;
        }
        // On the growth-plan page, back asks for confirmation unless answers are done. Example:
        // answerStatus "1" leads to back(), a reload 100 ms later and a reset to "0", so the next
        // back press shows backDialog.
        if (TextUtils.equals("制定您的成长计划", backTitle)) {
            if (TextUtils.equals("1", answerStatus)) {
                back();
                // The reload is queued on the web view 100 ms after back() instead of running in
                // the same call.
                contentView.x5Web.postDelayed(() -> contentView.x5Web.reload(), 100);
                answerStatus = "0";
            } else {
                backDialog();
            }
        } else {
            back();
        }
    }


    /**
     * 初始化配置
     */
    private void setData() {
        // Settings and cookies are applied only when a URL was passed. Without a title,
        // initSettings gets only the title view; with one, the fixed title is passed as well.
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(title)) {
                contentView.x5Web.initSettings(contentView.titleText);
            } else {
                contentView.x5Web.initSettings(contentView.titleText, title);
            }
            contentView.x5Web.synCookies(this, url);
        }

        // The chrome client is installed even with an empty URL, so page commands are still
        // handled.
        contentView.x5Web.setWebChromeClient(new WebChromeClient() {

            // Shared by the legacy chooser entry point. While an earlier single-Uri request is
            // still pending, a new one is dropped without an answer.
            public void openFileChooserLegacy(ValueCallback<Uri> uploadMsg, String acceptType) {
                Logger2.debug("x5web", "openFileChooser");
                if (mUploadMessage != null) {
                    return;
                }
                mUploadMessage = uploadMsg;
                chosePicture(mUploadMessage, null, url, acceptType);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                openFileChooserLegacy(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
                                             FileChooserParams fileChooserParams) {
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                String acceptType = null;
                if (acceptTypes != null && acceptTypes.length > 0) {
                    acceptType = acceptTypes[0];
                }

                // An older array callback is answered with null before being replaced, so the
                // page's earlier chooser does not stay open.
                if (mUploadMessagesAboveL != null) {
                    mUploadMessagesAboveL.onReceiveValue(null);
                }
                mUploadMessagesAboveL = valueCallback;

                chosePicture(null, mUploadMessagesAboveL, url, acceptType);
                // Returning true tells the web view that this code will answer valueCallback
                // itself later.
                return true;
            }


            @Override
            public boolean onJsAlert(WebView webView, String s, String s1,
                                     JsResult jsResult) {
                // Page alerts are confirmed at once and no dialog is shown; returning true
                // suppresses the default alert UI.
                jsResult.confirm();
                return true;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onShowCustomView(View view,
                                         IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // if a view already exists then immediately terminate the new one
                if (contentView.x5Web.xCustomView != null) {
                    // Dismisses the new fullscreen request right away, leaving the existing one in
                    // place.
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                //强制横屏
                mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                FrameLayout decor = (FrameLayout) mInstance.getWindow().getDecorView();
                // The page's view is wrapped in a fullscreen holder laid over the window's decor
                // view. The web view keeps the view and its callback so onHideCustomView can undo
                // each step.
                contentView.x5Web.fullscreenContainer = new X5WebView.FullscreenHolder(mInstance);
                contentView.x5Web.fullscreenContainer.addView(view, X5WebView.COVER_SCREEN_PARAMS);
                decor.addView(contentView.x5Web.fullscreenContainer, X5WebView.COVER_SCREEN_PARAMS);
                contentView.x5Web.setStatusBarVisibility(false);
                contentView.x5Web.xCustomView = view;
                contentView.x5Web.xCustomViewCallback = customViewCallback;
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
                if (contentView.x5Web.xCustomView == null)//不是全屏播放状态
                    return;
                // Undoes onShowCustomView step by step: portrait orientation, status bar shown,
                // holder removed from the decor, fields cleared, page's callback notified, then
                // the web view made visible again.
                mInstance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 显示状态栏
                contentView.x5Web.setStatusBarVisibility(true);
                FrameLayout decor = (FrameLayout) mInstance.getWindow().getDecorView();
                decor.removeView(contentView.x5Web.fullscreenContainer);
                contentView.x5Web.fullscreenContainer = null;
                contentView.x5Web.xCustomView = null;
                // The callback is still read from its field here, so it must be notified before it
                // is ever cleared.
                contentView.x5Web.xCustomViewCallback.onCustomViewHidden();
                contentView.x5Web.setVisiable();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // A permission request is granted in full only when it comes from the origin of
                // the loaded page; any other origin is denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (contentView.x5Web.isPageOrigin(request.getOrigin())) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                    request.getOrigin();
                }
            }

            //处理网页通过控制台发出的指令
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Every console message first updates backTitle from the current page title,
                // before any matching.
                backTitle = contentView.x5Web.getTitle();
                System.out.println("======backTitle========" + contentView.x5Web.getTitle());
                System.out.println("======message========" + consoleMessage.message());
                if (consoleMessage == null) {
                    return super.onConsoleMessage(consoleMessage);
                }
                if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains(",")) {
                    String[] params = StringUtils.split(consoleMessage.message(), ",");
                }

                // Checks run top to bottom and the first match wins. Some commands need an exact
                // match, mostly accepting both the bare form and a "[system] " prefixed form;
                // others only need the text to contain a marker. Each branch still returns the
                // default console result.
                if (TextUtils.equals("Horizontal", consoleMessage.message()) || TextUtils.equals("vertical", consoleMessage.message())) {
                    //横竖屏切换
                    jumpswitchHorizontal(consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("backApp", consoleMessage.message()) || TextUtils.equals("[system] backApp", consoleMessage.message())) {
                    //返回
                    jumpbackApp();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("backAiApp", consoleMessage.message()) || TextUtils.equals("[system] backAiApp", consoleMessage.message())) {
                    //返回
                    jumpbackApp();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("addChildren", consoleMessage.message()) || TextUtils.equals("[system] addChildren", consoleMessage.message())) {
                    //添加孩子信息，可跳过
                    AddChildInformationPopup();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("mustAddChildren", consoleMessage.message()) || TextUtils.equals("[system] mustAddChildren", consoleMessage.message())) {
                    //添加孩子信息，不可跳过
                    singleAddChildInformationPopup();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("yDoctorAi,")) {
                    //跳转课程
                    jumpCourseClick(StringUtils.substringAfter(consoleMessage.message(), "yDoctorAi,"));
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("trackingPoint,")) {
                    //记录埋点
                    TrackingPointClicks(StringUtils.substringAfter(consoleMessage.message(), "trackingPoint,"));
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("excellentVIP", consoleMessage.message()) || TextUtils.equals("[system] excellentVIP", consoleMessage.message())) {
                    //权益会员
                    intoRightsPage();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("[system] 图片生成中", consoleMessage.message()) || TextUtils.equals("图片生成中", consoleMessage.message())) {
                    //获取页面分享图片
                    getPageShareImg("0");
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("[system] aLetter", consoleMessage.message()) || TextUtils.equals("aLetter", consoleMessage.message())) {
                    //获取页面分享图片
                    getPageShareImg("1");
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("pageOpacity1")) {
                    setStateBar(1);
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("pageOpacity0")) {
                    setStateBar(0);
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("backStudyAIPage")) {
                    //关闭当前页面
                    mmFinish();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] treePage")) {
                    mmFinish();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] backHomeApp")) {
                    exitPage();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] evaluationPage")) {
                    mmFinish();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("[system] 长按", consoleMessage.message()) || TextUtils.equals("[system] 点击但未长按", consoleMessage.message())) {
                    //申请语音权限
                    applyForRecordAudioPermissions();
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("[system] 答完题了", consoleMessage.message())) {
                    //定制化答完题目
                    answerStatus = "1";
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && TextUtils.equals("[system] startVoice", consoleMessage.message())) {
                    //申请语音权限
                    applyForRecordAudioPermissions();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && TextUtils.equals("[system] startVoiceAndVideo", consoleMessage.message())) {
                    //申请语音权限和摄像头权限
                    applyRecordAudioPermissions();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("evaluateShare") && consoleMessage.message().contains(",")) {
                    //测评分享
                    jumpEvaluateShare(consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                } else if (TextUtils.equals("bg12", consoleMessage.message()) || TextUtils.equals("[system] bg12", consoleMessage.message())) {
                    jumpLearnPlanList();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] close:microphone")) {
                    //关闭麦克风
                    closeMicrophone();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] xyExclCustEval")) {
                    xyExclCustEval(StringUtils.substringAfter(consoleMessage.message(), "[system] xyExclCustEval"));
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("[system] goPDF")) {
                    // Opens the PDF report given by the "extension" extra, or shows a toast when
                    // there is none.
                    intoDetailsReport();
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("onShare")) {
                    yiDoctorShare(StringUtils.substringAfter(consoleMessage.message(), "onShare"));
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("getDateShare")) {
                    // The text after "getDateShare" is the JSON from which choiceShare builds the
                    // shared link.
                    choiceShare(StringUtils.substringAfter(consoleMessage.message(), "getDateShare"));
                    return super.onConsoleMessage(consoleMessage);
                } else if (!TextUtils.isEmpty(consoleMessage.message()) && consoleMessage.message().contains("setAnimation")) {
                    // Any message containing "setAnimation" only posts the retest animation event;
                    // the rest of the text is not used.
                    repetEvaluaAnim(consoleMessage.message());
                    return super.onConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    //拼接分享链接并分享到所选平台
    public void choiceShare(String response) {
        AndroidUtilities.post(() -> {
            try {
                String pages = "";
                List<String> name = new ArrayList<>();
                List<Object> href = new ArrayList<>();
                if (!TextUtils.isEmpty(response) && response.contains("{")) {
                    JSONObject jsonObject = new JSONObject(response);
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = jsonObject.get(key);
                        if (TextUtils.equals(key, "pages")) {
                            pages = "https://share.example/ai/#" + value.toString();
                        } else {
                            name.add(key);
                            href.add(value);
                        }
                    }
                }
                if (!TextUtils.isEmpty(pages)) {
                    StringBuffer buffer = new StringBuffer();
                    // name and href are filled together in the loop above, so their sizes match;
                    // the first pair gets '?' and each later pair '&'.
                    if (!name.isEmpty() && !href.isEmpty() && href.size() == name.size()) {
                        for (int i = 0; i < name.size(); i++) {
                            if (buffer.length() == 0) {
                                buffer.append("?");
                                buffer.append(name.get(i));
                                buffer.append("=");
                                buffer.append(href.get(i));
                            } else {
                                buffer.append("&");
                                buffer.append(name.get(i));
                                buffer.append("=");
                                buffer.append(href.get(i));
                            }
                        }
                    }
                    // Hides the page's message-selection overlay and restores the header
                    // background before the share runs.
                    closeYiDoctorChatShareCheck();
                    pages = pages + buffer.toString();
                    shareDialog.setShareContent("和艺博士的对话", userInfo.getHeadPortrait(), "点击查看对话内容", pages);
                    // selectType 1 to 4 picks the platform; any other value only updates the
                    // dialog content and nothing is sent.
                    if (selectType == 1) {
                        shareDialog.shareTo(Wechat.NAME);
                    } else if (selectType == 2) {
                        shareDialog.shareTo(WechatMoments.NAME);
                    } else if (selectType == 3) {
                        shareDialog.shareTo(QQ.NAME);
                    } else if (selectType == 4) {
                        shareDialog.shareTo(QZone.NAME);
                    }
                }
            } catch (Exception e) {
                // Any parse or share failure is only printed.
                e.printStackTrace();
            }
        });
    }

    private void mIntent() {
        // Without extras only url and title are read, so the flags stay null and no token is
        // appended.
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        bundle = intent.getExtras();
        if (bundle == null) {
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
        } else {
            url = bundle.getString(URL);
            title = bundle.getString(TITLE);
            isShowShareBtn = bundle.getString(IS_SHOW_SHARE_BTN);
            isNeedToken = bundle.getString(IS_NEED_TOKEN);
            isGoBackDialog = bundle.getString(IS_GOBACK_DIALOG);
            sourceAc = bundle.getString(SOURCE_AC);
            extension = bundle.getString(EXTENSION);
            taskType = bundle.getString(TASK_TYPE);
            try {
                // Sources "1", "2" and "3" show the header background image.
                if (TextUtils.equals("1", sourceAc) || TextUtils.equals("2", sourceAc) || TextUtils.equals("3", sourceAc)) {
                    contentView.headDwBindIv.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(isShowShareBtn)) {
                    // Flags may arrive as decimal text; "1.0" and "1" both become "1". Text that
                    // is not a number throws, which skips the rest of this try block: no token is
                    // added and homeShareUrl stays null.
                    Double it = Double.parseDouble(isShowShareBtn);
                    isShowShareBtn = "" + new Double(it).intValue();
                }
                if (!TextUtils.isEmpty(isNeedToken)) {
                    Double it = Double.parseDouble(isNeedToken);

                    isNeedToken = "" + new Double(it).intValue();
                }
                if (!TextUtils.isEmpty(isGoBackDialog)) {
                    Double it = Double.parseDouble(isGoBackDialog);
                    isGoBackDialog = "" + new Double(it).intValue();
                }
                String athUrl = url;
                // The token is added only when the normalised flag is "1". For example, "page?a=1"
                // becomes "page?a=1&token=T&fromType=android", and "page" becomes
                // "page?token=T&fromType=android"; the token is appended without encoding.
                if (!TextUtils.isEmpty(isNeedToken) && "1".equals(isNeedToken)) {
                    String Token = CacheStore.getAccessToken();
                    // 检查URL是否已经包含查询参数
                    if (url.contains("?")) {
                        // URL已经包含查询参数，添加一个&符号
                        athUrl = url + "&token=" + Token + "&fromType=android";
                    } else {
                        // URL不包含查询参数，添加一个?符号
                        athUrl = url + "?token=" + Token + "&fromType=android";
                    }
                }
                // 只打印不带token的地址
                System.out.println("======URL========" + url);
                // Keeps the token-free URL for jumpEvaluateShare and then switches url to the form
                // actually loaded.
                homeShareUrl = url;
                url = athUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These are read outside the try, so they are set even when the flag parsing fails.
            shareTitle = bundle.getString(SHARE_TITLE);
            shareText = bundle.getString(SHARE_TEXT);
            issueTitle = bundle.getString(ISSUE_TITLE);
            skipPage = bundle.getString(SKIP_PAGE);
        }
    }

    public void AddChildInformationPopup() {
        // The skippable form: closing or skipping tells the page to go on with value 0.
        showAddChildInfoDialog(true);
    }

    //跳转课程
    public void jumpCourseClick(String response) {
        // Every top-level JSON key is copied into the bundle as text, and routeContentAndroid
        // picks the target. "studentMain" opens the expert consult list; any other route is opened
        // with the whole bundle, and the course detail route also gets showTimerToast. A missing
        // route key throws inside the try, and the error is only printed.
        Bundle bundle = new Bundle();
        new Handler().post(() -> {
            try {
                if (!TextUtils.isEmpty(response) && response.contains("{")) {
                    JSONObject jsonObject = new JSONObject(response);
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = jsonObject.get(key);
                        bundle.putString(key, value.toString());
                    }
                }
                if (bundle.getString("routeContentAndroid").equals("studentMain")) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");

                } else {
                    if (bundle.getString("routeContentAndroid").equals("/activity/coursedetail")) {
                        bundle.putBoolean("showTimerToast", true);
                    }
                    RouteNavigator.navigate(mInstance, "0", bundle.getString("routeContentAndroid"), bundle, "0");
                    //判断是否返回网页后要刷新学情
                    if (TextUtils.equals("我的成长计划", backTitle)) {
                        isRefresh = true;
                    }
                    // Tells the page the visit record has ended, after navigation has started.
                    addYbdIrEndEvent();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //记录课程推荐点击
    public void TrackingPointClicks(String response) {
        // Sends every JSON field except jumpUrl, converted to text, as properties of the
        // recommended-course event. Input without '{' records nothing.
        new Handler().post(() -> {
            try {
                if (!TextUtils.isEmpty(response) && response.contains("{")) {
                    JSONObject jsonObject = new JSONObject(response);
                    Map<String, String> trackEventMap = new HashMap<>();
                    Iterator<String> it = jsonObject.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        Object value = jsonObject.get(key);
                        if ("jumpUrl".equals(key)) {
                            continue;
                        }
                        trackEventMap.put(key, value.toString());
                    }
                    EventTracker.trackEvent("eDoctor_enter_recommend_Course", trackEventMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //和艺分享
    public void yiDoctorShare(String response) {
        AndroidUtilities.post(() -> {
            try {
                if (!TextUtils.isEmpty(response) && response.contains("{")) {
                    // Any text before the first '{' is cut off so the JSON can be parsed. The
                    // inner try means bad JSON only skips the tracking; the share dialog still
                    // opens.
                    int start = response.indexOf("{");
                    String content = response;
                    if (start > 0) {
                        content = response.substring(start);
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        Map<String, String> trackEventMap = new HashMap<>();
                        if (jsonObject.has("agentId")) {
                            trackEventMap.put("agentId", jsonObject.optString("agentId"));
                        }
                        if (jsonObject.has("agentName")) {
                            trackEventMap.put("agentName", jsonObject.optString("agentName"));
                        }
                        EventTracker.trackEvent("eDoctor_shareChatHistory", trackEventMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Opens share style 4 with an empty link. choiceShare fills in the real link once
                // the page replies with getDateShare.
                mOnShare(4, "", "和艺博士的对话", "点击查看对话内容", userInfo.getHeadPortrait());
                // The white header stays until closeYiDoctorChatShareCheck restores the background
                // image.
                contentView.headDwBindIv.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //执行返回
    public void back() {
        if (contentView.x5Web == null) {
            return;
        }
        // The online-service page closes outright; every other page leaves it to the web view's
        // callBack.
        if (TextUtils.equals("在线客服", title)) {
            mmFinish();
        } else {
            contentView.x5Web.callBack(mInstance);
        }
    }
    //X5H5APP跳转页面
    public void jumpbackApp() {
        // Skip flag "1" opens the expert consult screen before this one closes.
        if (TextUtils.equals("1", skipPage)) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/ExpertConsult", "0");
        }

        EventBus.getDefault().post(new StudyFamousCommentEvent(0, "", "", 0));
        // The cached selected-child id is sent only when it is non-empty; otherwise the event
        // carries null.
        String currSelectChildId = !TextUtils.isEmpty(CacheStore.getStringValue("currSelectChildId")) ? CacheStore.getStringValue("currSelectChildId") : null;
        EventBus.getDefault().post(new ChildXyEvaluEvent(true, currSelectChildId));
        mmFinish();
    }

    //跳转权益会员页面
    public void intoRightsPage() {
        // Adds defType 4 to the launch bundle itself, so the member page also gets every original
        // extra.
        bundle.putInt("defType", 4);
        RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
        AccountController.getInstance().setRightEvent("4");
        mmFinish();
    }

    //横竖屏切换
    public void jumpswitchHorizontal(String consoleMessage) {
        // Only "Horizontal" and "vertical" act, and orientation is set only when it differs from
        // the current request; any other text is ignored.
        if (TextUtils.equals("Horizontal", consoleMessage)) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } else {
            if (TextUtils.equals("vertical", consoleMessage)) {
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        }
    }

    /**
     * 选择照片
     */
    public void chosePicture(ValueCallback<Uri> mUploadMsg, ValueCallback<Uri[]> mUploadMessagesAbove, String full_img, String acceptType) {
        // Stores the accept type and any non-null callback, then goes through the storage
        // permission check before choosing gallery or file picker.
        mAcceptTypes = acceptType;
        if (mUploadMsg != null) {
            this.mUploadMessage = mUploadMsg;
        }

        if (mUploadMessagesAbove != null) {
            this.mUploadMessagesAboveL = mUploadMessagesAbove;
        }

        hasParmission(full_img);
    }

    //数据选择
    private void hasParmission(String image_url) {
        // Without storage access, an explanation dialog comes first. Confirm (index 1) requests
        // the permissions with code 163; cancel answers the pending upload callback with null so
        // the page's chooser does not hang.
        if (!PermissionUtils2.hasPermissions(mInstance, stortReqNeedPermissions)) {
            DialogUtils.showDialog(mInstance, "提示",
                    "此功能需要您授权读取手机存储权限，才能读取相册中的图片",
                    "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int index, Dialog dialog) {
                            if (index == 1) {
                                PermissionUtils2.requestPermissions(mInstance, stortReqNeedPermissions, STORT_REQUEST_PERMISSIONS);
                            } else {
                                closePopupPagesCallBacks();
                            }
                        }
                    });
            return;
        }
        selectPhoneData();
    }

    // 照片和其他文件选择
    private void selectPhoneData() {
        if (TextUtils.isEmpty(mAcceptTypes) || !"image/*".equals(mAcceptTypes)) {
            intoFileManager();
        } else {
            gotoSelectPic();
        }
    }

    /**
     * 进入文件管理选择文件
     */
    private void intoFileManager() {
        // Lets the user pick any openable file; the result is returned to the page in
        // selectDataResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, GET_CONTENT_TAG);
    }

    //选择照片
    private void gotoSelectPic() {
        // Single image from the gallery, previewed and compressed with a threshold of 200,
        // returned through CHOOSE_REQUEST to selectPhotoResult.
        PictureSelector
                .create(mInstance)
                .openGallery(PictureMimeType.ofImage())
                .isUseCustomCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCompress(true)
                .isPreviewImage(true)
                .isCompress(true)
                .minimumCompressSize(200)
                .synOrAsy(true)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //通知网页重新加载
    private void upDataH5GrowupPage() {
        // Posted to the web view so the page's reloadEvent runs on its thread after the screen has
        // resumed.
        contentView.x5Web.post(new Runnable() {
            @Override
            public void run() {
                contentView.x5Web.evaluateJavascript("reloadEvent()", null);
            }
        });
    }

    /**
     * 检测麦克风权限，有就退出提示，没有就开启权限询问
     */
    public void closeMicrophone() {
        // A new helper is made on every call. Without audio permission it only requests it, and
        // the microphone is not checked until the page sends the command again.
        microphoneUtils = new MicrophoneUtils(this);
        //判断是否有音频权限
        if (microphoneUtils.hasAudioPermission()) {
            checkAndTurnOffMicrophone();
        } else {
            microphoneUtils.requestAudioPermission(this);
        }
    }

    private void checkAndTurnOffMicrophone() {
        // Only the outcome is logged; the page is not told.
        if (microphoneUtils.isMicrophoneBusy()) {
            if (microphoneUtils.disableMicrophone()) {
                Logger2.error("EvaluationWebViewActivity", "麦克风已关闭");
            } else {
                Logger2.error("EvaluationWebViewActivity", "无法关闭麦克风");
            }
        } else {
            Logger2.error("EvaluationWebViewActivity", "麦克风未在使用");
        }
    }

    /**
     * 退出测评确认弹窗
     */
    public void backDialog() {
        DialogUtils.showTwoButtonDialog(mInstance, "您的测评还未完成，是否确认退出？退出下次您将重新开始测评", "取消", "退出", new DialogClickListener() {
            @Override
            public void click(int index, Dialog dialog) {
                // Index 0 is the cancel button; any other index exits through back().
                if (index != 0) {
                    back();
                }
            }
        });
    }

    /**
     * 申请语音权限
     */
    public void applyForRecordAudioPermissions() {
        // Does nothing when the permission is held or a hint is already showing; otherwise the
        // request is made only after the user confirms (index 1).
        if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
            return;
        }
        if (permissHintDialog != null && permissHintDialog.isShowing()) {
            return;
        }
        permissHintDialog = DialogUtils.showDialog(mInstance, "提示",
                "此功能需要您授权麦克风权限，才能发送语音消息",
                "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions, REQUEST_RECORD_AUDIO_PERMISSIONS);
                        }
                    }
                });
        return;
    }

    /**
     * 申请麦克风和相机权限
     */
    public void applyRecordAudioPermissions() {
        // Same flow as the audio-only prompt, but the microphone and camera are requested together
        // under code 512.
        if (PermissionUtils2.hasPermissions(mInstance, needPermissions)) {
            return;
        }
        if (permissHintDialog != null && permissHintDialog.isShowing()) {
            return;
        }
        permissHintDialog = DialogUtils.showDialog(mInstance, "提示",
                "此功能需要您授权麦克风和拍照权限，才能打电话",
                "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            PermissionUtils2.requestPermissions(mInstance, needPermissions, LIAN_MAI_PERMISSIONS_TAG);
                        }
                    }
                });
        return;
    }

    /**
     * 检查语音权限
     */
    public void checkRaPermission() {
        // Requests the audio permission directly, with no explanation dialog.
        if (mInstance == null) {
            return;
        }

        if (PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions)) {
            return;
        }
        PermissionUtils2.requestPermissions(mInstance, recordAudioPermissions, REQUEST_RECORD_AUDIO_PERMISSIONS);
    }

    //展示添加孩子信息弹窗（不可跳过）
    public void singleAddChildInformationPopup() {
        // Mandatory form: closing it ends this screen instead of letting the page go on.
        showAddChildInfoDialog(false);
    }

    /**
     * 获取图片用于分享
     */
    private void getPageShareImg(String type) {
        // Type "1" does nothing once an image is cached. Type "0" with no cache only shows the
        // loading message. Otherwise a cached image is shown at once, or the page's showSaveImg is
        // called and its result is cached and shown. Example: "图片生成中" with empty cache shows
        // loading; a later "aLetter" fetches and shows the image; another "aLetter" then returns
        // early.
        if (type.equals("1") && !TextUtils.isEmpty(shareImgBase64)) {
            return;
        }
        if (type.equals("0") && TextUtils.isEmpty(shareImgBase64)) {
            LoadingUtils.showWithMessage(mInstance, "图片生成中");
        } else {
            if (!TextUtils.isEmpty(shareImgBase64)) {
                shareImgDialog = new ShareImgDialog();
                shareImgDialog.setImagePath(shareImgBase64);
                shareImgDialog.show(getSupportFragmentManager(), "share");
                return;
            }
            contentView.x5Web.evaluateJavascript("showSaveImg()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String responseValue) {
                    LoadingUtils.dismiss();
                    // The result is cached even when empty, and an empty result shows no dialog.
                    shareImgBase64 = responseValue;
                    if (!TextUtils.isEmpty(responseValue)) {
                        shareImgDialog = new ShareImgDialog();
                        shareImgDialog.setImagePath(responseValue);
                        shareImgDialog.show(getSupportFragmentManager(), "share");
                    }
                }
            });
            // After image share is chosen, the overlay is hidden and the share dialog closed right
            // after the request is sent, without waiting for the image.
            if (selectType == 6 && shareDialog != null) {
                //艺博士对话完成隐藏提示
                closeYiDoctorChatShareCheck();
                shareDialog.dismiss();
            }
        }
    }

    private void mOnShare(int style, final String url, final String title, final String content, final String image_url) {
        // A new dialog replaces the field on every call, and choiceShare and getPageShareImg use
        // this latest one.
        shareDialog = new WebAiShareDialog(style);
        shareDialog.setShareContent(title, image_url, content, url);
        shareDialog.show(getSupportFragmentManager(), "share");
        shareDialog.setShareItemListener(new OnShareItemListener() {
            @Override
            public void onItemViewClickListenter(View view, Object... object) {
                if (object == null || object.length == 0) {
                    return;
                }
                // The first click argument is taken as the int target index and kept in selectType
                // for later steps.
                selectType = (int) object[0];
                if (selectType == 6) {
                    // Clearing the cache and calling the page's setBase makes the next image
                    // request produce a fresh image; setBase's return value is ignored.
                    shareImgBase64 = null;
                    contentView.x5Web.evaluateJavascript("setBase()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                        }
                    });
                } else {
                    if (selectType == 1 || selectType == 2 || selectType == 3 || selectType == 4) {
                        // Asks the page for the share data; choiceShare later reads selectType to
                        // choose the platform.
                        contentView.x5Web.evaluateJavascript("handleShare()", null);
                    } else if (selectType == 99) {
                        //艺博士对话完成隐藏提示
                        closeYiDoctorChatShareCheck();
                    }
                }
            }
        });
    }

    //关闭艺博士分享选择
    public void closeYiDoctorChatShareCheck() {
        if (contentView == null || contentView.x5Web == null) {
            return;
        }
        // Restores the header image that yiDoctorShare replaced with white, and asks the page to
        // close its selection overlay.
        contentView.headDwBindIv.setBackgroundResource(R.mipmap.ic_head_bg);
        contentView.x5Web.post(new Runnable() {
            @Override
            public void run() {
                contentView.x5Web.evaluateJavascript("cancelSelPop()", null);
            }
        });
    }

    public void addYbdIrEndEvent() {
        if (contentView != null) {
            // Calls the page's window.addYbDoctorInoutRecordEndEvent; the result is only printed.
            contentView.x5Web.evaluateJavascript("javascript:window.addYbDoctorInoutRecordEndEvent();", s -> System.out.println("Result: " + s));
        }
    }

    private void showAddChildInfoDialog(boolean showSkipButton) {
        // The date picker is made once and reused, while the dialog and its view are rebuilt on
        // every call.
        if (addChildDatePicker == null) {
            initAddChildDatePicker();
        }
        addChildInfoDialog = new Dialog(mInstance, R.style.default_dialog_style);
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        // Dialog width is 85% of screen width, truncated; for example, 1080 px gives 918 px.
        int dialogWidth = (int) (screenWidth * 0.85);
        addChildInfoDialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        addChildInfoDialog.setCanceledOnTouchOutside(false);
        addChildInfoDialogView = new AddChildInfoDialogView(mInstance);
        addChildInfoDialogView.showSkipButton(showSkipButton);
        addChildInfoDialogView.setOnDialogActionListener(new AddChildInfoDialogView.OnDialogActionListener() {
            @Override
            public void onClose(View view) {
                if (showSkipButton) {
                    dismissAddChildDialog();
                    continueAfterAddChild(0, "");
                } else {
                    dismissAddChildDialog();
                    // Plain finish, so unlike mmFinish no close event is posted.
                    finish();
                }

            }

            @Override
            public void onPickDate(View view) {
                if (addChildDatePicker != null) {
                    // The picker is tied to the birthday text view and its window is moved to the
                    // bottom of the screen.
                    addChildDatePicker.show(addChildInfoDialogView.findViewById(R.id.tv_birthday_value));
                    Dialog dialog = addChildDatePicker.getDialog();
                    if (dialog != null && dialog.getWindow() != null) {
                        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                        layoutParams.gravity = Gravity.BOTTOM;
                        dialog.getWindow().setAttributes(layoutParams);
                    }
                }
            }

            @Override
            public void onSkip(View view) {
                dismissAddChildDialog();
                continueAfterAddChild(0, "");
            }

            @Override
            public void onSubmit(View view) {
                doCommitAddChildInfo();
            }
        });
        addChildInfoDialog.setContentView(addChildInfoDialogView);
        addChildInfoDialog.show();
    }

    private void doCommitAddChildInfo() {
        if (addChildInfoDialogView == null) {
            return;
        }
        // validate returns an error message, or empty when the form is complete; the message is
        // shown and nothing is sent.
        String validateResult = addChildInfoDialogView.validate();
        if (!TextUtils.isEmpty(validateResult)) {
            ToastHelper.showTipToast(validateResult);
            return;
        }

        LoadingUtils.show(mInstance);

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("familyId", CacheStore.getUserInfo().getFamilyId());
        requestMap.put("name", addChildInfoDialogView.getNickname());
        requestMap.put("birthday", addChildInfoDialogView.getBirthDateValue());
        requestMap.put("studentSex", String.valueOf(addChildInfoDialogView.getSexSelected()));
        requestMap.put("familyIdentity", "7");
        requestMap.put("familyParentsIdentity", addChildInfoDialogView.getFamilyIdentity());
        requestMap.put("familyRelation", "7");
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.boundFamilyNoPhoneByStudentIdV3Url);
        // Sends the form encrypted. Code 0 or 200 counts as success: the dialog closes and the
        // page gets value 1 with the new child id, which is empty when the response has no data.
        request.postEncrypted(requestMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                // A failure shows the server message, or a default network message when it is
                // empty; the dialog stays open so the user can retry.
                DialogUtils.showHighlightedDialog(mInstance, "提示",
                        TextUtils.isEmpty(msg) ? "网络异常，请重试" : msg, "确定", null);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseStringBean baseDataBean = new Gson().fromJson(response, BaseStringBean.class);
                    if (baseDataBean.getCode() == 0 || baseDataBean.getCode() == 200) {
                        ToastHelper.showTipToast(baseDataBean.getMsg());
                        String childStudentId = baseDataBean.getData() != null ? baseDataBean.getData().getChildStudentId() : "";
                        dismissAddChildDialog();
                        continueAfterAddChild(1, childStudentId);
                    } else {
                        ToastHelper.showTipToast(TextUtils.isEmpty(baseDataBean.getMsg()) ? "添加失败" : baseDataBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showTipToast("数据解析异常");
                }
            }

        });
    }

    private void initAddChildDatePicker() {
        // Picked dates are written into the form. Any button closes the picker, only the finish
        // button commits its data, and the add-child dialog is shown again if it was hidden.
        addChildDatePicker = DialogUtils.createTimePicker(mInstance, true, true, new IEvaluaSelectFamilyInfoTypeClickListener() {
            @Override
            public void onAdapterItemClick(int position, View view, EvaluaFamilyInfoTypeSelectBean.DataBean data) {
                if (addChildInfoDialogView != null && data != null) {
                    addChildInfoDialogView.setBirthdayDisplay(data.getDictLabel(), data.getDictValue());
                }
            }

            @Override
            public void onBtnClick(View view) {
                if (view == null) {
                    return;
                }
                if (view.getId() == R.id.tv_finish && addChildDatePicker != null) {
                    addChildDatePicker.returnData();
                }
                if (addChildDatePicker != null) {
                    addChildDatePicker.dismiss();
                }
                if (addChildInfoDialog != null && !addChildInfoDialog.isShowing()) {
                    addChildInfoDialog.show();
                }
            }
        });
    }

    public void continueAfterAddChild(int value, String selectChildStrId) {
        if (contentView == null || contentView.x5Web == null) {
            return;
        }
        // Builds the page call with single quotes escaped in the id. For example, (1, "12") gives
        // continueAfterAddChild(1,'12'), and an empty id gives continueAfterAddChild(0,'').
        String jsStr = "continueAfterAddChild(" + value + ",'" + (TextUtils.isEmpty(selectChildStrId) ? "" : selectChildStrId.replace("'", "\\'")) + "')";
        contentView.x5Web.evaluateJavascript(jsStr, null);
    }

    private void dismissAddChildDialog() {
        if (addChildInfoDialog != null && addChildInfoDialog.isShowing()) {
            addChildInfoDialog.dismiss();
        }
        // Clearing both references makes later picker callbacks skip the form update.
        addChildInfoDialog = null;
        addChildInfoDialogView = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each branch follows the same pattern. The first denial only stores a "1" marker under
        // the permission name; a denial while the marker exists opens the permission dialog; a
        // grant removes the marker. A granted storage request continues straight into file or
        // image selection.
        if (requestCode == STORT_REQUEST_PERMISSIONS) {
            boolean hasAlbumPermisss = PermissionUtils2.hasPermissions(mInstance, stortReqNeedPermissions);
            if (!hasAlbumPermisss) {
                // A storage denial answers the pending upload callback with null before anything
                // else.
                closePopupPagesCallBacks();
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
                return;
            } else {
                selectPhoneData();
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        } else if (requestCode == REQUEST_RECORD_AUDIO_PERMISSIONS) {
            boolean hasAlbumPermisss = PermissionUtils2.hasPermissions(mInstance, recordAudioPermissions);
            if (!hasAlbumPermisss) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
                return;
            } else {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            }
        } else if (requestCode == LIAN_MAI_PERMISSIONS_TAG) {
            boolean hasAudioPer = PermissionUtils2.hasPermissions(mInstance, needPermissions);
            if (!hasAudioPer) {

                // Markers are stored one at a time, so the dialog appears only on the third denial
                // in a row. On grant, markers are removed only when both exist.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.saveString(Manifest.permission.CAMERA, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
                return;
            } else {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))
                        && !TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                    CacheStore.removeKey(Manifest.permission.CAMERA);
                }
            }
        } else if (requestCode == 4097) {
            boolean hasAlbumPermisss = PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            if (!hasAlbumPermisss) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                    return;
                }
                String deviceName = DeviceUtils.getDeviceName();
                if (!TextUtils.isEmpty(deviceName) && (deviceName.contains("vivo") || deviceName.contains("VIVO"))) {
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            } else {
                if (shareImgDialog != null) {
                    shareImgDialog.saveCurrentImage();
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        }
    }

    //测评分享
    public void jumpEvaluateShare(String response) {
        // Splits the message on commas and strips the field prefixes. Example: "evaluateShare
        // title:T,Subheading:S,url:U" gives shareTitle "T", shareText "S" and url "U". These are
        // shared as one text "T\nU\nS" through the style 3 dialog. Fields that are missing keep
        // the launch share title and text.
        try {
            String title = "";
            String subHeading = "";
            String url = "";
            String[] params = StringUtils.split(response, ",");
            if (params.length > 1) {
                title = params[0];
                subHeading = params[1];
                url = params[2];
            }
            String pageUrl = this.url;
            // The web view's own share URL, when set, takes the place of the loaded URL.
            if (contentView.x5Web != null && !TextUtils.isEmpty(contentView.x5Web.shareUrl)) {
                pageUrl = contentView.x5Web.shareUrl;
            }
            boolean isRedirect = false;
            if (pageUrl.contains(homeShareUrl)) {
                isRedirect = true;
            }
            if (!TextUtils.isEmpty(title)) {
                shareTitle = StringUtils.substringAfter(title, "title:");
            }
            if (!TextUtils.isEmpty(subHeading)) {
                shareText = StringUtils.substringAfter(subHeading, "Subheading:");
            }
            if (!TextUtils.isEmpty(url)) {
                url = StringUtils.substringAfter(url, "url:");
            } else {
                url = "";
            }
            ShareDialog shareDialog = new ShareDialog(3);
            shareDialog.setShareContent("", "", shareTitle + "\n" + url + "\n" + shareText, "");
            shareDialog.show(getSupportFragmentManager(), "share");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void jumpLearnPlanList() {
        // Asks listeners to open the learning-plan list; this screen stays open.
        EventBus.getDefault().post(new EnactLearnPlanEvent(true));
    }

    //查看详细报告
    public void intoDetailsReport() {
        // The report address comes only from the "extension" launch extra; without it a toast is
        // shown.
        if (TextUtils.isEmpty(extension)) {
            ToastHelper.showToastWithContext(mInstance, "暂无详细报告");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", extension);
        // Opens the PDF reader with vertical paging and source 1.
        bundle.putInt("sourceAc", 1);
        bundle.putString("StudentName", "");
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after one reload request, so later resumes do not reload again.
        if (isRefresh) {
            upDataH5GrowupPage();
            isRefresh = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The page's current event is stopped every time the screen is no longer visible.
        aiLearnOutWord();
    }

    public void xyExclCustEval(String response) {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On RESULT_OK the request code picks the handler; any other result for the two chooser
        // codes answers the pending upload callback with null.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_CONTENT_TAG) {
                //文件选择
                selectDataResult(requestCode, resultCode, intent);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择
                selectPhotoResult(requestCode, resultCode, intent);
            } else if (requestCode == ADD_CHILD_INFO_REQUEST_CODE) {
                if (intent != null) {
                    int type = intent.getIntExtra("type", 0);
                    String childStudentId = intent.getStringExtra("childStudentId");
                    // Type 1 shows a recommendation dialog first and continues only on confirm
                    // (index 1); other types continue at once with 0. A null intent does nothing.
                    if (type == 1) {
                        DialogUtils.showAddLevelDialog(mInstance, "为您推荐精准匹配计划", new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                if (index == 1) {
                                    continueAfterAddChild(type, childStudentId);
                                }
                            }
                        });

                    } else {
                        continueAfterAddChild(0, "");
                    }
                }
            }
        } else {
            if (requestCode == GET_CONTENT_TAG || requestCode == PictureConfig.CHOOSE_REQUEST) {
                closePopupPagesCallBacks();
            }
        }
    }

    /**
     * 关闭选择弹窗回调
     */
    public void closePopupPagesCallBacks() {
        // Answers only one pending callback, preferring the array form, and also clears the
        // matching field on the web view.
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(null);
            mUploadMessagesAboveL = null;
            contentView.x5Web.mUploadMessagesAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
            contentView.x5Web.mUploadMessage = null;
        }
    }

    //文件选择返回结果
    public void selectDataResult(int requestCode, int resultCode, Intent intent) {
        // Both callback forms are answered with the single picked Uri, and both pending fields are
        // then cleared.
        Uri uri = intent.getData();
        if (mUploadMessagesAboveL != null) {
            mUploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
            mUploadMessagesAboveL = null;
            contentView.x5Web.mUploadMessagesAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
            contentView.x5Web.mUploadMessage = null;
        } else {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    //照片选择返回结果
    public void selectPhotoResult(int requestCode, int resultCode, Intent intent) {
        // Only the first selected item is passed on, as a Uri parsed from its path. An empty
        // selection returns without answering the pending callbacks.
        result = PictureSelector.obtainMultipleResult(intent);
        if (result != null && result.size() > 0) {
            Uri uri = Uri.parse(result.get(0).getPath());
            if (mUploadMessagesAboveL != null) {
                mUploadMessagesAboveL.onReceiveValue(new Uri[]{uri});
                mUploadMessagesAboveL = null;
                contentView.x5Web.mUploadMessagesAboveL = null;
            }
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(uri);
                mUploadMessage = null;
                contentView.x5Web.mUploadMessage = null;
            } else {
                return;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes every dialog this screen may still hold and drops the references.
        if (permissHintDialog != null) {
            permissHintDialog.dismiss();
            permissHintDialog = null;
        }
        if (shareImgDialog != null && shareImgDialog.isAdded()) {
            shareImgDialog.dismissAllowingStateLoss();
            shareImgDialog = null;
        }
        if (shareDialog != null && shareDialog.isAdded()) {
            shareDialog.dismissAllowingStateLoss();
            shareDialog = null;
        }
        if (addChildInfoDialog != null) {
            if (addChildInfoDialog.isShowing()) {
                addChildInfoDialog.dismiss();
            }
            addChildInfoDialog = null;
        }
        addChildInfoDialogView = null;
        if (addChildDatePicker != null) {
            if (addChildDatePicker.isShowing()) {
                addChildDatePicker.dismiss();
            }
            addChildDatePicker = null;
        }
    }

    //重做测评动画
    public void repetEvaluaAnim(String message) {
        // The message text is not read; the event alone starts the retest animation.
        EventBus.getDefault().post(new RetestAnimEvent(true));
    }

    private void exitPage() {
        // Closes, then posts the parent-child evaluation event instead of the retest event.
        finish();
        EventBus.getDefault().post(new ParentChildEvaluEvent(true));
    }

    private void mmFinish() {
        // Most close paths go through here, so the retest event is posted each time this screen
        // closes this way.
        finish();
        EventBus.getDefault().post(new RetestAndSuppleEvaluEvent(true));
    }

    public void scrollListener() {
    }

    //定制化状态栏
    public void setStateBar(int opacity) {
        contentView.mStatusBarView.setAlpha(1f);
    }

    //定制化状态栏
    public void setNewStateBar(int opacity) {
        // Opacity 1 makes the status bar view opaque; any other value makes it fully transparent.
        if (opacity == 1) {
            contentView.mStatusBarView.setAlpha(1f);
        } else {
            contentView.mStatusBarView.setAlpha(0f);
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }
}
