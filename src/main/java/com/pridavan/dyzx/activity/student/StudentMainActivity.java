/*
 * Runs the student home screen: a bottom tab bar switches one visible fragment at a time, and a
 * SuperPlayerView overlay can play a video full screen above the tabs. The launch intent (read by
 * mIntent), EventBus events, clipboard share text, permission results and activity results feed
 * into this class. It turns them into pending tab indices, fragment refresh calls, navigation or
 * overlay playback. The pending tab fields are written by intents and events and are applied only
 * when onResume runs. showFragment creates each fragment on first use, and onAttachFragment
 * rebinds the fields to fragments the fragment manager already holds. Start-up runs initView,
 * initData and then onResume: user info loads when a token is cached, tab 0 is shown, and the key,
 * stop-notice and comment-switch requests are sent.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.pridavan.dyzx.activity.StopServiceNoticeActivity;
import com.pridavan.dyzx.activity.student.study.StudyMapHomeFragment;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.LoginStudentDetailBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.StopServiceDataBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MainBean;
import com.pridavan.dyzx.update.UpdatePrompter;
import com.pridavan.dyzx.update.UpdateResponseParser;
import com.pridavan.dyzx.event.student.AccLogoutEvent;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.IntoInviteCodeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.LogoutEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.MainExclCustEvent;
import com.pridavan.dyzx.event.student.MainExclCustUpUserInfoEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.UserInfoEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.fragment.student.ExclusiveCustomMadeFragment;
import com.pridavan.dyzx.fragment.student.ExclusiveCustomMadeNewLevelFragment;
import com.pridavan.dyzx.fragment.student.HomeFragment;
import com.pridavan.dyzx.fragment.student.MineFragment;
import com.pridavan.dyzx.fragment.student.YbDoctorAiFragment;
import com.pridavan.dyzx.im.GiftChatController;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IAppCommentSwitchView;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.IStopServiceNoticeView;
import com.pridavan.dyzx.interfaces.IStudentMainView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.AppCommentSwitchPresenter;
import com.pridavan.dyzx.presenter.StopServiceNoticePresenter;
import com.pridavan.dyzx.presenter.StudentMainPresenter;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RsaUtils;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DeviceUtils;
import com.pridavan.dyzx.utils.PunchDialogHelper;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.NewHandGuideDialog;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AppCacheCleaner;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.StudentMainView;
import com.pridavan.dyzx.view.student.TabView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Implements the player view callback so that the overlay player in mainView reports entering and
 * leaving full screen and the start of playback; most of the callback methods below have empty
 * bodies.
 */
public class StudentMainActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Set by the first back press and cleared by a timer 2000 ms later; a second handleBackPress
     * while it is still set exits the app.
     */
    private boolean exitPending = false;
    /**
     * True from construction and after each onResume, false after onPause; getMessage ignores
     * full-screen video events while it is false.
     */
    private boolean resumed = true;
    /**
     * Checked in handleLocationAction and in onRequestPermissionsResult for request code 4353.
     */
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Checked in onRequestPermissionsResult for request code 168 before the study map's evaluation
     * page is opened.
     */
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Both entries must be granted for request code 163 to open the file chooser in the doctor AI
     * fragment.
     */
    private String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public StudentMainView mainView;
    /**
     * -1 means no pending tab. It is set by setPendingTab, MainEvent and LogoutEvent (always 0),
     * and onResume applies it and resets it to -1. The bottomTabPos block in onResume also uses it
     * as scratch.
     */
    private int pendingTabIndex = -1;
    /**
     * Sub-tab index for HomeFragment. showFragment(0) hands it over and resets it to -1; other
     * tabs leave it untouched until tab 0 is shown.
     */
    private int pendingSubTabIndex = -1;
    /**
     * Tab that showFragment last switched to; when the agreement check for tab 2 refuses, it stays
     * unchanged.
     */
    public int currentTabIndex = 0;
    /**
     * Written only when tab 2 is entered, so that onKeyDown can return from tab 2 to the tab the
     * user came from.
     */
    public int previousTabIndex = 0;
    private HomeFragment homeFragment;
    private YbDoctorAiFragment ybDoctorAiFragment;
    /**
     * When it is true at the moment tab 3 is shown again, MineFragment scrolls to top; showing an
     * existing home or mine fragment clears it.
     */
    public boolean mineRefreshPending;
    private StudyMapHomeFragment studyMapFragment;
    private ExclusiveCustomMadeNewLevelFragment exclusiveCustomFragment;
    private MineFragment mineFragment;
    /**
     * URL of the video now in the overlay; it is sent back in VideoWindowEvent when the overlay
     * closes.
     */
    private String videoUrl = "";
    /**
     * Seek target taken from VideoFullScreenEvent, in the same units as the progress callback.
     * Values of 0 or less mean nothing to restore, and it becomes -1 once the target is reached.
     */
    private int videoSeekPosition = 0;
    /**
     * Holds the prompter of the latest update check; checkAppUpdate replaces it on each call.
     */
    private UpdatePrompter appUpdateHelper;
    private StudyOfflineClassPresenter studyOfflineClassPresenter;
    private StudentMainPresenter studentMainPresenter;
    private StopServiceNoticePresenter stopServiceNoticePresenter;
    private AppCommentSwitchPresenter appCommentSwitchPresenter;
    /**
     * Raw strings from the intent extras bottomTabPos and bottomTabSubPos. onResume parses them
     * with Integer.parseInt, so they must be decimal integers, and sets both to null afterwards.
     */
    private String pendingBottomTabPos = null;
    private String pendingBottomTabSubPos = null;
    /**
     * Location fields are filled only by the startLocation callback on success; a failed fix keeps
     * the previous values.
     */
    public String city = null;
    public String cityCode = null;
    public double longitude = 0d;
    public double latitude = 0d;
    /**
     * Only ever set to "1", after a successful location result.
     */
    public String locationStatus = "0";//是否开启了定位 1开启0关闭
    /**
     * Marks that the study map should take the next user info. A MainExclCustUpUserInfoEvent
     * pushes its bean into the study map when this is set or when the event creates a family, and
     * then clears the flag.
     */
    private boolean userInfoRefreshNeeded = false;


    /**
     * A no-argument Handler is bound to the looper of the thread that creates the activity, here
     * the main thread, so the exit below runs on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x555:
                    // Message 0x555 calls exitApp only while canExitByMessage is false.
                    if (!canExitByMessage) {
                        exitApp();
                    }
                    break;
            }
        }
    };
    private boolean canExitByMessage = true;

    /**
     * Creates the root view together with the four presenters; all of them are bound to mInstance,
     * and the loaders below use these presenters.
     */
    @Override
    public View getLayoutView() {
        mainView = new StudentMainView(mInstance);
        studyOfflineClassPresenter = new StudyOfflineClassPresenter(mInstance);
        studentMainPresenter = new StudentMainPresenter(mInstance);
        stopServiceNoticePresenter = new StopServiceNoticePresenter(mInstance);
        appCommentSwitchPresenter = new AppCommentSwitchPresenter(mInstance);
        return mainView;
    }

    /**
     * EventBus delivers every posted type here on the main thread; only VideoFullScreenEvent is
     * acted on, and any other object passes through untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof VideoFullScreenEvent) {
            // Keeps a paused or backgrounded screen from starting overlay playback.
            if (!resumed) return;

            VideoFullScreenEvent event = (VideoFullScreenEvent) object;
            videoUrl = event.getVideoUrl();
            // The overlay is made visible and starts playing in window mode; clicking the window
            // player's full-screen button then switches it to full screen through the player's
            // normal path, which reaches onStartFullScreenPlay.
            mainView.videoView.setVisibility(View.VISIBLE);
            // Stored before play so that the progress callback set in initListeners can seek once
            // progress reports arrive.
            videoSeekPosition = event.getSeek();
            mainView.videoView.play(event.getVideoUrl(), event.getName());
            mainView.videoView.mWindowPlayer.mIvFullScreen.performClick();
            mainView.videoView.setHideFixedTime();

            // Turns the chosen rate into a label for a toast, with 1.0 shown as 正常. The label is a
            // field of this listener, so a rate outside the list repeats the previous label, or is
            // empty on the first change.
            mainView.videoView.mFullScreenPlayer.setOnSpeedChangeLinstenter(new FullScreenPlayer.OnSpeedChangeLinstenter() {
                String speed = "";

                @Override
                public void speedChanage(float speedValue) {
                    if (speedValue == 0.5f) {
                        speed = "0.5";
                    } else if (speedValue == 0.75f) {
                        speed = "0.75";
                    } else if (speedValue == 1.0f) {
                        speed = "正常";
                    } else if (speedValue == 1.25f) {
                        speed = "1.25";
                    } else if (speedValue == 1.5f) {
                        speed = "1.5";
                    } else if (speedValue == 2.0f) {
                        speed = "2";
                    } else if (speedValue == 3.0f) {
                        speed = "3";
                    }
                    Toast.makeText(getApplicationContext(), "已切换至" + speed + "倍速播放", Toast.LENGTH_SHORT).show();
                }
            });

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mainView.videoView.mFullScreenPlayer.getWidth() > 0 && mainView.videoView.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
                        mainView.videoView.mFullScreenPlayer.getWidth();
                        mainView.videoView.mTXCloudVideoView.getHWVideoView().getWidth();
                    }
                }
            }, 500);
        }
    }

    /**
     * 设置底部选中
     *
     * @param position
     */
    public void setPendingTab(int position) {
        // Only records the index; nothing changes on screen until onResume applies it, which is
        // why onKeyDown calls onResume right after this.
        this.pendingTabIndex = position;
    }

    /**
     * 显示Fragment
     *
     * @param index
     */
    public void selectTab(int index) {
        // The tab bar is highlighted only when showFragment actually switched. If the agreement
        // check for tab 2 refuses, currentTabIndex keeps its old value, the equality fails, and
        // the bar stays on the tab that is really shown.
        showFragment(index);
        if (currentTabIndex == index) {
            mainView.tabView.curSelected(index);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    public void initData() {
        // Reads the launch intent first, so that intent routes, audio or permission pages start
        // and the pending bottom-tab strings are stored before the default tab is set up.
        mIntent();
        // Login user info is loaded only when an access token is cached; otherwise the screen
        // starts logged out.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            loadLoginUserInfo();
        }

        // Tab 0 is the default. A pending tab from the intent is applied later, in onResume, on
        // top of it.
        showFragment(0);
        mainView.tabView.curSelected(0);
        // These three requests run without waiting for each other, and each one handles its own
        // reply.
        fetchTencentSecretKey();
        loadStopServiceNotice();
        loadCommentSwitchStatus();
    }

    @Override
    public void initListeners() {
        mainView.videoView.setPlayerViewCallback(this);
        // Playback may start before the stored position can be reached, so every progress report
        // below the target seeks again. Example: target 90 with reports 0, 40, 90 gives two seeks,
        // and the report at 90 sets the target to -1. A target of 0 never seeks.
        mainView.videoView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long progress, long duration) {
                if (videoSeekPosition > 0) {
                    if (progress >= videoSeekPosition) {
                        videoSeekPosition = -1;
                    } else {
                        mainView.videoView.mFullScreenPlayer.mControllerCallback.onSeekTo(videoSeekPosition);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // After the main screen has opened, the cached first-launch flag is cleared.
        CacheStore.saveFirstLaunch(false);
        // 移除上面打开的界面
        removeTopView();
        // The bug-collection agreement is checked only when isNewDayForBuglyAgreement reports a new day.
        if (DateUtils2.isNewDayForBuglyAgreement()) {
            AgreementDialogManager protocolDialogHelp = AgreementDialogManager.getInstance();
            protocolDialogHelp.withActivity(mInstance);
            protocolDialogHelp.checkBugCollectAgreement();
        }

        // Copies two cached strings, stored under keys with these names, into the application-wide
        // fields read elsewhere.
        MyApplication.getInstance().schoolId = CacheStore.getStringValue("newHandGuildState");
        MyApplication.getInstance().pushToken = CacheStore.getStringValue("dzhHandGuildState");
    }

    /**
     * 获取腾讯云密钥
     */
    private void fetchTencentSecretKey() {
        // Requests the cloud key pair. The reply needs a non-null body and data, code 0 and both
        // fields non-empty; a non-zero code shows the server message, and other failures show a
        // fixed toast.
        studentMainPresenter.getSecretKey(new IStudentMainView() {
            @Override
            public void getTencentSecretKeySucc(MainBean bean) {
                if (bean == null || bean.getData() == null) {
                    ToastHelper.showTipToast("获得腾讯云密钥失败");
                    return;
                }
                if (bean.getCode() == 0) {
                    MainBean.DataBean data = bean.getData();
                    if (TextUtils.isEmpty(data.getSecretId()) || TextUtils.isEmpty(data.getSecretKey())) {
                        ToastHelper.showTipToast("获得腾讯云密钥失败");
                        return;
                    }
                    // Both values arrive RSA-encrypted and are decrypted with RsaUtils. The id
                    // goes into TrackingCodes.pageSource and the key into TrackingCodes.referrer,
                    // where other code reads them.
                    String secretKey = RsaUtils.decryptRsa(data.getSecretKey());
                    String secretId = RsaUtils.decryptRsa(data.getSecretId());
                    TrackingCodes.pageSource = secretId;
                    TrackingCodes.referrer = secretKey;
                    // OCR is set up only after the key pair has been stored, and only when the
                    // application marks it as not yet enabled.
                    if (MyApplication.getInstance().ocrDisabled) {
                        MyApplication.getInstance().initOcr();
                    }

                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            // A network error is ignored; no toast and no retry.
            @Override
            public void getTencentSecretKeyError(int code, String err) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The update check runs once each time the application sets updateRequired, and the flag
        // is cleared so that later resumes do not repeat it.
        if (MyApplication.getInstance().updateRequired) {
            checkAppUpdate();
            MyApplication.getInstance().updateRequired = false;
        }
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            getUserInfoFromDB();
        }

        resumed = true;
        // Only a visible overlay that is paused is resumed; an overlay that has ended or was never
        // shown stays as it is.
        if (mainView.videoView != null && mainView.videoView.getVisibility() == View.VISIBLE && mainView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            mainView.videoView.onResume();
        }

        // The listener is attached on every resume; attaching the same instance again keeps a
        // single handler.
        mainView.tabView.setOnItemClickListener(tabItemClickListener);
        // Applies a tab set by setPendingTab or an event. The bar is highlighted before
        // showFragment runs, so if tab 2 is refused, showFragment's own highlight of the current
        // tab has the last word.
        if (pendingTabIndex > -1) {
            mainView.tabView.curSelected(pendingTabIndex);
            showFragment(pendingTabIndex);
            pendingTabIndex = -1;
        }

        // Applies the tab given by the intent extras. The sub index is parsed before showFragment
        // so that tab 0 hands it to HomeFragment. Example: "0" and "2" show home with sub-tab 2.
        // All four pending fields are cleared afterwards so the request runs only once.
        if (!TextUtils.isEmpty(pendingBottomTabPos)) {
            pendingTabIndex = Integer.parseInt(pendingBottomTabPos);
            if (!TextUtils.isEmpty(pendingBottomTabSubPos)) {
                pendingSubTabIndex = Integer.parseInt(pendingBottomTabSubPos);
            }
            showFragment(pendingTabIndex);
            mainView.tabView.curSelected(pendingTabIndex);
            pendingTabIndex = -1;
            pendingSubTabIndex = -1;
            pendingBottomTabPos = null;
            pendingBottomTabSubPos = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post("23");
        // A visible overlay is paused unless it is a floating window or has reached END; a
        // floating window keeps playing while the screen is in the background.
        if (mainView.videoView.getVisibility() == View.VISIBLE) {
            if (mainView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                if (mainView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.END) {
                } else {
                    mainView.videoView.onPause();
                }
            }
        }
        resumed = false;
    }

    /**
     * Reads a shared route from the clipboard, after the app agreements are accepted. The stored
     * flag is set before the clipboard is read, so one check is spent even when the clipboard
     * holds nothing usable or the read throws.
     */
    private void checkClipboardRoute() {
        if (!CommonUtils.checkAgreements()) {
            return;
        }
        boolean flag = PreferenceHelper.getBooleanOrDefault("clipboard_route_checked", false);
        if (flag) {
            return;
        }
        PreferenceHelper.putBoolean("clipboard_route_checked", true);
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The platform can return no clip, or a clip without items; both end the check
            // quietly.
            if (clipboard == null || !clipboard.hasPrimaryClip())
                return;
            ClipData clip = clipboard.getPrimaryClip();
            if (clip == null || clip.getItemCount() <= 0)
                return;
            ClipData.Item item = clip.getItemAt(0);
            CharSequence text = item.getText();
            if (TextUtils.isEmpty(text))
                return;
            String content = text.toString();
            // Only text that contains the routeContentAndroid field name is taken as a route
            // payload; any other clipboard text is left untouched.
            if (!content.contains("routeContentAndroid"))
                return;
            // need to decode
            if (content.contains("%")) {
                content = decodeRouteUrl(content);
            }
            if (TextUtils.isEmpty(content))
                return;
            // handleRouteContent posts its work with a delay, so the clipboard is cleared right
            // away, before navigation, and the same text cannot be read again.
            handleRouteContent(content);
            // clear clipboard after use
            clearClipboard(clipboard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty plain-text clip replaces the primary clip; errors are only printed.
     */
    private void clearClipboard(ClipboardManager cb) {
        try {
            cb.setPrimaryClip(ClipData.newPlainText("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Turns only nine uppercase percent-escapes back into characters, one replace per escape;
     * anything else, including lowercase forms such as %7b, stays as it is. Example:
     * %7B%22a%22%3A1%7D becomes {"a":1}. Empty input returns null, and the caller treats null as
     * nothing to route.
     */
    private String decodeRouteUrl(String encodedUrl) {
        if (TextUtils.isEmpty(encodedUrl)) {
            return null;
        }
        try {
            String result = encodedUrl;

            if (result.contains("%22")) {
                result = result.replace("%22", "\"");
            }
            if (result.contains("%7B")) {
                result = result.replace("%7B", "{");
            }
            if (result.contains("%7D")) {
                result = result.replace("%7D", "}");
            }
            if (result.contains("%3A")) {
                result = result.replace("%3A", ":");
            }
            if (result.contains("%2C")) {
                result = result.replace("%2C", ",");
            }
            if (result.contains("%5C")) {
                result = result.replace("%5C", "\\");
            }
            if (result.contains("%2F")) {
                result = result.replace("%2F", "/");
            }
            if (result.contains("%3F")) {
                result = result.replace("%3F", "?");
            }
            if (result.contains("%3D")) {
                result = result.replace("%3D", "=");
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Routes a JSON share payload 300 ms later on a Handler bound to the calling thread. Non-empty
     * text without a brace is dropped. Exceptions, including malformed JSON, are printed and end
     * the routing.
     */
    private void handleRouteContent(String bodyJson) {
        if (TextUtils.isEmpty(bodyJson))
            return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Bundle b = new Bundle();
                    // json
                    if (bodyJson.contains("{")) {
                        ShareMsgBean msgBean = new Gson().fromJson(bodyJson, ShareMsgBean.class);
                        String routeContent = null;
                        if (msgBean != null) {
                            routeContent = msgBean.getRouteContentAndroid();
                            if (!TextUtils.isEmpty(msgBean.getRouteParameterAndroid())) {
                                // Route parameters are a JSON object inside a string. Gson reads
                                // untyped numbers as Double, so String.valueOf turns 5 into "5.0"
                                // in the bundle. Nested objects are stored as their map text.
                                HashMap<String, Object> hashMap = new Gson().fromJson(msgBean.getRouteParameterAndroid(), HashMap.class);
                                Set<String> keySet = hashMap.keySet();
                                for (String key : keySet) {
                                    String value = String.valueOf(hashMap.get(key));
                                    b.putString(key, value);
                                }
                            }
                        }
                        // A route whose first seven characters are one of these literals, ignoring
                        // case, opens as a web page. Every other route, including null, goes to
                        // RouteNavigator.navigate with the collected bundle.
                        String prefix = StringUtils.substring(routeContent, 0, 7);
                        if (!TextUtils.isEmpty(routeContent)
                                && ("http://".equalsIgnoreCase(prefix) || "https:/".equalsIgnoreCase(prefix))) {
                            RouteNavigator.openWebPage(mInstance, "", routeContent);
                            return;
                        }
                        RouteNavigator.navigate(mInstance, "0", routeContent, b, "0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The clipboard is checked each time the window gains focus, because Android gives
        // clipboard contents only to the app in the foreground with input focus; the stored flag
        // limits the read to once.
        if (hasFocus) {
            checkClipboardRoute();
        }
    }


    /**
     * 退出App
     */
    private void exitApp() {
        // Finishes this screen, clears cached data through AppCacheCleaner and stops audio
        // playback.
        finish();
        // 处理缓存
        AppCacheCleaner.getInstance().clean();
        stopAudio(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handleBackPress();
    }

    /**
     * 处理返回按钮的按下事件
     */
    private void handleBackPress() {
        // Double press to exit: the first press shows a tip and arms exitPending, and a second
        // press within 2000 ms calls exitApp. The TimerTask runs on the Timer's own background
        // thread, so that is where the flag is reset.
        if (!exitPending) {
            exitPending = true;
            ToastHelper.showTipToast(getString(R.string.exit_tip));
            // 延迟2秒后重置状态
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // 连续点击，退出App
            exitApp();
        }
        // The OCR kit is released on each call, including a first press that does not exit.
        if (OcrSDKKit.getInstance() != null) {
            OcrSDKKit.getInstance().release();
        }
    }

    /**
     * 格式化 birthday 为 yyyy-MM-dd
     */
    private String formatBirthday(String rawBirthday) {
        // Input of 10 to 13 digits is an epoch timestamp. Exactly 10 digits are seconds and are
        // multiplied by 1000 (1000000000 becomes 1000000000000 ms); 11 to 13 digits are used as
        // milliseconds. Other input tries the patterns below in order, and empty input returns an
        // empty string.
        if (TextUtils.isEmpty(rawBirthday)) return "";
        String input = rawBirthday.trim();
        if (input.matches("\\d{10,13}")) {
            long ts = Long.parseLong(input);
            long millis = input.length() == 10 ? (ts * 1000L) : ts;
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return out.format(new Date(millis));
        }
        String[] inputPatterns = new String[]{
                "yyyy-MM-dd",
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy/MM/dd",
                "yyyy/MM/dd HH:mm:ss",
                "yyyyMMdd"
        };
        // Each pattern is strict, and the first that parses wins. DateFormat.parse(String) may
        // stop before the end of the text, so a value with a time part can still match the
        // date-only pattern, which is harmless because only the date is written out.
        for (String p : inputPatterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.getDefault());
                sdf.setLenient(false);
                Date d = sdf.parse(input);
                if (d != null) {
                    SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    return out.format(d);
                }
            } catch (Exception ignore) {
            }
        }
        // 兜底：取前10位
        return input.length() > 10 ? input.substring(0, 10) : input;
    }

    /**
     * 转为时间戳（毫秒），统一字段类型
     */
    private String toTimestamp(String rawDateStr) {
        // Uses the same 10-to-13-digit rule as formatBirthday, but returns epoch milliseconds as
        // text; unparseable or empty input gives an empty string. Text is parsed in the default
        // time zone.
        if (TextUtils.isEmpty(rawDateStr)) return "";
        String input = rawDateStr.trim();
        if (input.matches("\\d{10,13}")) {
            long ts = Long.parseLong(input);
            long millis = input.length() == 10 ? (ts * 1000L) : ts;
            return String.valueOf(millis);
        }
        // Patterns with a time come before the date-only ones. Because parse may stop before the
        // end of the text, a date-only pattern placed first would match a date-time string and
        // drop its time.
        String[] patterns = new String[]{
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy/MM/dd HH:mm:ss",
                "yyyy-MM-dd",
                "yyyy/MM/dd",
                "yyyyMMddHHmmss"
        };
        for (String p : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(p, Locale.getDefault());
                sdf.setLenient(false);
                Date d = sdf.parse(input);
                if (d != null) return String.valueOf(d.getTime());
            } catch (Exception ignore) {
            }
        }
        return "";
    }

    /**
     * 规范化性别值
     */
    private String normalizeGender(String rawGender) {
        // Trims the input, then matches English codes ignoring case and the Chinese characters and
        // "1"/"2" exactly. Example: " m " gives MALE, while "0", null or empty give UNKNOWN.
        if (TextUtils.isEmpty(rawGender)) return "UNKNOWN";
        String g = rawGender.trim();
        if ("MALE".equalsIgnoreCase(g) || "M".equalsIgnoreCase(g) || "男".equals(g) || "1".equals(g)) return "MALE";
        if ("FEMALE".equalsIgnoreCase(g) || "F".equalsIgnoreCase(g) || "女".equals(g) || "2".equals(g)) return "FEMALE";
        return "UNKNOWN";
    }

    /**
     * Fetches the full login student detail with an empty encrypted request instead of using the
     * passed bean, and sets it as GrowingIO user attributes. It does nothing without an access
     * token; failures only log, and parse errors are printed.
     */
    private void reportUserAttributes(UserInfoBean userInfoBean) {
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) return;
        HashMap<String, Object> hashMap = new HashMap<>();
        ApiRequest http = ApiRequest.newInstance(mInstance);
        http.setUrl(ApiUrls.getLoginStudentDetailUrl);
        http.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String err) {
                Logger2.info(TAG, "getLoginStudentDetail onFailure: " + err + "===" + code);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    LoginStudentDetailBean resp = new Gson().fromJson(json, LoginStudentDetailBean.class);
                    // The detail endpoint is accepted with code 200 or 0; any other code leaves
                    // the attributes unchanged.
                    if (resp != null && (resp.getCode() == 200 || resp.getCode() == 0)) {
                        LoginStudentDetailBean.LoginStudentDetailData data = resp.getData();
                        if (data != null) {
                            // The $basic_ keys carry normalised values: birthday as yyyy-MM-dd,
                            // gender as MALE/FEMALE/UNKNOWN, createdAt as millisecond text. The
                            // basic_ keys carry the raw server strings, so both forms are
                            // reported.
                            Map<String, String> attributes = new HashMap<>();
                            attributes.put("$basic_birthday", formatBirthday(data.getBirthday()));
                            attributes.put("$basic_mobile", data.getMobile());
                            attributes.put("$basic_name", data.getName());
                            attributes.put("$basic_gender", normalizeGender(data.getGender()));
                            attributes.put("$basic_createdAt", toTimestamp(data.getCreatedAt()));
                            attributes.put("basic_mobileCity", data.getMobileCity());
                            attributes.put("basic_mobileProvince", data.getMobileProvince());
                            attributes.put("basic_deviceType", data.getDeviceType());
                            attributes.put("basic_sLineTeacher", data.getSLineTeacher());
                            attributes.put("basic_gLineTeacher", data.getGLineTeacher());
                            attributes.put("basic_appVersion", data.getAppVersion());
                            attributes.put("basic_membershipLevel", data.getMembershipLevel());
                            attributes.put("basic_orgP3Team", data.getOrgP3Team());
                            attributes.put("basic_orgP5Team", data.getOrgP5Team());
                            attributes.put("basic_branchCampus", data.getBranchCampus());
                            attributes.put("basic_agentIdentity", data.getAgentIdentity());
                            attributes.put("basic_kLineTeacher", data.getKLineTeacher());
                            attributes.put("basic_familyIds", data.getFamilyId());
                            attributes.put("basic_registerSource", data.getRegisterSource());
                            attributes.put("basic_isRealVerified", data.getIsRealVerified());
                            attributes.put("basic_subsidiaryCompany", data.getSubsidiaryCompany());
                            attributes.put("basic_loveAmbassador", data.getLoveAmbassador());
                            attributes.put("basic_orgP4Team", data.getOrgP4Team());
                            attributes.put("basic_orgRegion", data.getOrgRegion());
                            attributes.put("basic_createdAt", data.getCreatedAt());
                            attributes.put("basic_age", data.getAge());
                            attributes.put("basic_ipProvince", data.getIpProvince());
                            attributes.put("basic_ipCity", data.getIpCity());
                            attributes.put("basic_birthday", data.getBirthday());
                            attributes.put("basic_gender", data.getGender());
                            attributes.put("basic_mobile", data.getMobile());
                            attributes.put("basic_name", data.getName());
                            GrowingAutotracker.get().setLoginUserAttributes(attributes);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息并刷新学习地图
     */
    private void fetchUserInfo() {
        // Loads user info again after a MainExclCustEvent, when logged in. Code 0 caches the
        // parsed bean; any other code caches an empty UserInfoBean. Unparseable replies are
        // ignored and leave the cache as it was.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) return;
        if (studyOfflineClassPresenter == null) studyOfflineClassPresenter = new StudyOfflineClassPresenter(mInstance);
        studyOfflineClassPresenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("code") == 0) {
                        String jsonDatas = json.getString("data");
                        final UserInfoBean userInfoBean = new Gson().fromJson(jsonDatas, UserInfoBean.class);
                        CacheStore.saveUserInfo(userInfoBean);

                        // After 300 ms the study map, if it exists, gets the bean, and
                        // userInfoRefreshNeeded is set at the same time; a later
                        // MainExclCustUpUserInfoEvent still pushes its own bean because of that
                        // flag.
                        AndroidUtilities.postDelayed(() -> {
                            if (studyMapFragment != null) {
                                userInfoRefreshNeeded = true;
                                studyMapFragment.setUserInfo2(userInfoBean);
                            }
                        }, 300);
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void getUserInfoError(int code, String err) {
                Logger2.info(TAG, "onFailure: " + err + "===" + code);
            }
        });
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        // Called after request 4097. When the camera is granted, MineFragment's scanner is
        // preferred whenever that fragment exists, whatever tab is showing, and HomeFragment is
        // used only otherwise; the stored denial marker is then removed.
        if (PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.CAMERA})) {
            // 已有权限
            if (mineFragment != null) {
                mineFragment.openQrScanner();
            } else if (homeFragment != null) {
                homeFragment.startQrScan();
            }
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                CacheStore.removeKey(Manifest.permission.CAMERA);
            }
        } else {
            // The first denial only stores the marker "1"; later denials show the settings dialog,
            // except on devices whose manufacturer string contains one of the two spellings
            // checked below.
            if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.CAMERA))) {
                // 首次申请权限
                CacheStore.saveString(Manifest.permission.CAMERA, "1");
                return;
            }
            String manufacturer = DeviceUtils.getManufacturer();
            // vivo设备不弹出引导提示
            if (TextUtils.isEmpty(manufacturer) || !manufacturer.contains("vivo") && !manufacturer.contains("VIVO")) {
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    /**
     * 打开音频播放页
     *
     * @param bundle
     */
    private void openAudioPlayer(Bundle bundle) {
        // When the shared audio manager has no schedule or chapter, its detail, stop and
        // nested-manager state is reset and sourceType "0" is added to the bundle.
        // AudioPlayerActivity is then opened with the bundle; a null bundle opens nothing.
        if (bundle == null) {
            return;
        }
        if (AudioPlayerManage.getInstance() == null
                || (TextUtils.isEmpty(AudioPlayerManage.getInstance().scheduleId) || TextUtils.isEmpty(AudioPlayerManage.getInstance().currChapterId))) {
            AudioPlayerManage.getInstance().isAudioPlayerDetailAc = false;
            AudioPlayerManage.getInstance().isStop = false;
            AudioPlayerManage.getInstance().audioPlayerManage = null;
            bundle.putString("sourceType", "0");
        }
        Intent intent = new Intent(mInstance, AudioPlayerActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens the detail page of one permission from cached values. The icon, name and usage text
     * must have been cached beforehand, and the flag, name and usage text must all be non-empty.
     * Cached permission data is cleared after launch so the page does not open again.
     */
    private void openPermissionDetail() {
        int iconRes = CacheStore.getIntValue("iconRes");
        String isIntoPermSet = CacheStore.getStringValue("isIntoPermSet");
        String permName = CacheStore.getStringValue("permName");
        String permNameUseExple = CacheStore.getStringValue("permNameUseExple");

        if (TextUtils.isEmpty(isIntoPermSet) || TextUtils.isEmpty(permName) || TextUtils.isEmpty(permNameUseExple)) {
            return;
        } else {
            Intent intent = new Intent(mInstance, SysPermiManageDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("iconRes", iconRes);
            bundle.putString("permName", permName);
            bundle.putString("permNameUseExple", permNameUseExple);
            intent.putExtras(bundle);
            startActivity(intent);
            CacheStore.clearPermissions();
        }
    }

    /**
     * Cached permission data is cleared after the page starts, as in openPermissionDetail.
     */
    private void openSystemPermissionManager() {
        Intent intent = new Intent(mInstance, SystemPermiManagerActivity.class);
        startActivity(intent);
        CacheStore.clearPermissions();
    }

    /**
     * 获取用户登录信息
     */
    private void loadLoginUserInfo() {
        // On code 0 the steps run in order: cache the user, post UserInfoEvent(true), log in to
        // IM, add the gift chat listener, fetch the service phone, refresh the doctor AI tab, and
        // report identity and attributes. Any exception stops the remaining steps silently, and
        // the steps already done stay done.
        if (studyOfflineClassPresenter == null) {
            studyOfflineClassPresenter = new StudyOfflineClassPresenter(mInstance);
        }
        studyOfflineClassPresenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // A non-zero code caches an empty UserInfoBean in place of any earlier user.
                    if (json.getInt("code") == 0) {
                        String jsonDatas = json.getString("data");
                        UserInfoBean userInfoBean = new Gson().fromJson(jsonDatas, UserInfoBean.class);
                        CacheStore.saveUserInfo(userInfoBean);
                        EventBus.getDefault().post(new UserInfoEvent(true));
                        // 发起IM登录
                        IMHelper.relogin();
                        // 登录完成后设置消息转发监听
                        TUIKitListenerManager.getInstance().addChatListener(new GiftChatController());
                        // 获得客服电话
                        HttpUtils.fetchServiceTel(mInstance);
                        if (ybDoctorAiFragment != null) {
                            ybDoctorAiFragment.refreshData();
                        }
                        Map<String, String> paramMap = new HashMap<>();
                        paramMap.put("birthday", userInfoBean.getBirthday());
                        paramMap.put("userId", userInfoBean.getStudentId());
                        paramMap.put("nickName", userInfoBean.getNickName());
                        paramMap.put("familyId", userInfoBean.getFamilyId());
                        paramMap.put("realName", userInfoBean.getRealName());
                        paramMap.put("inviteCode", userInfoBean.getInviteCode());
                        paramMap.put("age", userInfoBean.getAge());
                        // The analytics user id is set before the login event is tracked, so the
                        // event is tied to this user; paramMap's values come from the bean just
                        // cached.
                        GrowingAutotracker.get().setLoginUserId(userInfoBean.getUserId(), "android");
                        EventTracker.trackEvent("switchToPhoneAndClickLoginOnUserLoginPage", paramMap);
                        reportUserAttributes(userInfoBean);
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getUserInfoError(int code, String errMsg) {
                Logger2.info(TAG, "onFailure: " + errMsg + "===" + code);
            }
        });
    }

    /**
     * 定位城市
     */
    private void startLocation() {
        // Asks LocationUtils for one fix. A result fills the public city and coordinate fields and
        // sets locationStatus to "1"; an error is only logged.
        Logger2.error("StudentMainActivity", "---初始化定位---------");
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String err) {
                if (location != null) {
                    city = location.getCity();
                    cityCode = location.getCityCode();
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    locationStatus = "1";//已开启定位
                } else {
                    Logger2.error("debugtag", "----" + err);
                }
            }
        });
    }

    /**
     * Shows the new-user guide dialog from the mine tab. It does nothing while the activity is
     * finishing or destroyed, when logged out, or once the guide has been shown.
     */
    private void showProtocolIfNeeded() {
        if (this.isFinishing() || this.isDestroyed())
            return;
        String token = CacheStore.getAccessToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (NewHandGuideDialog.hasShownGuide(this)) {
            return;
        }
        NewHandGuideDialog.show(this, null);
    }

    /**
     * 检查App更新
     */
    private void checkAppUpdate() {

        // Builds an XUpdate check against checkUpdateUrl. UpdateResponseParser reads the reply and
        // the new UpdatePrompter shows it, and the download is allowed to continue in the
        // background.
        appUpdateHelper = new UpdatePrompter(mInstance);

        com.xuexiang.xupdate.UpdateManager.Builder updateManager = com.xuexiang.xupdate.XUpdate.newBuild(mInstance);

        updateManager.updateUrl(ApiUrls.checkUpdateUrl);
        updateManager.updateParser(new UpdateResponseParser(mInstance, 0));
        updateManager.updatePrompter(appUpdateHelper);
        updateManager.supportBackgroundUpdate(true);
        updateManager.update();
    }

    // 隐藏所有Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Every fragment created so far is hidden, so that showFragment leaves exactly one visible
        // after it shows or adds its target.
        if (homeFragment != null)
            transaction.hide(homeFragment);
        if (exclusiveCustomFragment != null)
            transaction.hide(exclusiveCustomFragment);
        if (studyMapFragment != null)
            transaction.hide(studyMapFragment);
        if (mineFragment != null)
            transaction.hide(mineFragment);
        if (ybDoctorAiFragment != null)
            transaction.hide(ybDoctorAiFragment);
    }


    /**
     * Reads navigation extras from the current intent; it runs from initData and again from
     * onNewIntent after setIntent. Pending bottom-tab strings are overwritten every time, so an
     * intent without them clears any that onResume has not applied yet.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            String payload = intent.getStringExtra("payload");
            //音频通知
            String audioNotification = intent.getStringExtra("audioNotification");
            //底部菜单参数
            pendingBottomTabPos = intent.getStringExtra("bottomTabPos");
            pendingBottomTabSubPos = intent.getStringExtra("bottomTabSubPos");
            String wxInto = "";
            String extInfo = "";
            String isIntoPermSet = "";
            if (bundle != null) {
                wxInto = bundle.getString("wxInto");
                extInfo = bundle.getString("extInfo");
                isIntoPermSet = bundle.getString("isIntoPermSet");
            }
            // Text shared from the chat app (wxInto "1") is routed the same way as the clipboard
            // payload.
            if (!TextUtils.isEmpty(wxInto) && wxInto.equals("1")) {
                handleRouteContent(extInfo);
            }
            Logger2.error("debugtag", "----mIntent----" + payload);
            // A non-empty payload takes precedence; audioNotification is checked only when payload
            // is empty.
            if (!TextUtils.isEmpty(payload)) {
                RouteNavigator.dispatchPayload(this, bundle);
            } else if (!TextUtils.isEmpty(audioNotification)) {
                // 打开音频播放的页面
                openAudioPlayer(bundle);
            }
            // "1" opens the system permission list and "2" opens the detail of one permission; any
            // other value does nothing.
            if (!TextUtils.isEmpty(isIntoPermSet)) {
                if (TextUtils.equals(isIntoPermSet, "1")) {
                    openSystemPermissionManager();
                } else if (TextUtils.equals(isIntoPermSet, "2")) {
                    openPermissionDetail();
                }
            }
        }
    }

    /**
     * 控制定位服务权限
     *
     * @param tag
     * @param extras
     */
    public void handleLocationAction(String tag, Bundle extras) {
        //先判断是否开启了定位服务
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            DialogUtils.showDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    // 点击回调
                    if (i == 1) {
                        // 设置
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            return;
        }

        //判断是否需要动态定位
        if (!TextUtils.isEmpty(tag) && TextUtils.equals("actionTag", tag)) {
            // Without the permission, a rationale dialog asks first; confirming requests code
            // 4353, and onRequestPermissionsResult handles the answer.
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                //申请权限
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        // 点击回调
                        if (i == 1) {
                            PermissionUtils2.requestPermissions(mInstance, locationPermissions, 4353);
                        }
                    }
                });
            } else {
                // With the permission granted, a stored openLocation of "0" asks for consent again
                // and stores "1" when accepted; any other value, including unset, locates right
                // away.
                if (TextUtils.equals(CacheStore.getStringValue("openLocation"), "0")) {
                    DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的位置信息，为您提供更精准的附近课程活动", "取消", "确认", new DialogClickListener() {
                        @Override
                        public void click(int i, Dialog dialog) {
                            // 点击回调
                            if (i == 1) {
                                CacheStore.saveString("openLocation", "1");
                                startLocation();
                            }
                        }
                    });
                } else {
                    startLocation();
                }
            }
        } else if (!TextUtils.isEmpty(tag) && !TextUtils.equals("actionTag", tag)) {
            routeTo(tag, extras);
        } else {
            startLocation();
        }
    }

    /**
     * 获取评论状态
     */
    public void loadCommentSwitchStatus() {
        // Requests the APP_COMMENT_SWITCH label and stores the first entry's dictValue in
        // MyApplication.tenantId; an empty list, another code or an error leaves it unchanged.
        if (appCommentSwitchPresenter != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("lableType", "APP_COMMENT_SWITCH");
            appCommentSwitchPresenter.getCommentSwitchStatus(map, new IAppCommentSwitchView() {
                @Override
                public void getCommentSwitchStateError(int state, String err) {
                    Logger2.debug("getCommentSwitchStatus", err);
                }

                @Override
                public void getCommentSwitchStateSuccess(LableDictionBean bean) {
                    if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            List<LableDictionBean.DataBean> beanList = bean.getData();
                            MyApplication.getInstance().tenantId = beanList.get(0).getDictValue();
                        }
                    } else {
                    }
                }
            });
        }
    }

    /**
     * 停服通知
     */
    public void loadStopServiceNotice() {
        // When the reply has code 0 and isNotice equals 1, the notice page opens with the data
        // bean and this screen finishes; through onDestroy that finishes all of the application's
        // activities.
        if (stopServiceNoticePresenter != null) {
            stopServiceNoticePresenter.getSsNotice(new IStopServiceNoticeView() {
                @Override
                public void getSsNoticeDataSuccess(StopServiceDataBean bean) {
                    if (bean != null && bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            StopServiceDataBean.DataBean contentBean = bean.getData();
                            if (contentBean.getIsNotice() == 1) {
                                // 打开停服通知页
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mInstance, StopServiceNoticeActivity.class);

                                bundle.putSerializable("dataBean", contentBean);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {

                    }
                }

                @Override
                public void getSsNoticeDataError(int code, String err) {
                }
            });
        }
    }

    /**
     * 通用路由跳转
     */
    public void routeTo(String action, Bundle bundle) {
        // Hands any action name and bundle to RouteNavigator.openTarget; handleLocationAction uses
        // this for tags other than "actionTag".
        RouteNavigator.openTarget(mInstance, action, bundle);
    }

    /**
     * 判断tabView是否显示
     *
     * @param show
     */
    public void setBottomTabVisible(String show) {
        // "1" shows the tab bar, and shows the mine badge again only if its text is non-empty; any
        // other value hides both. show must not be null, since equals is called on it.
        if (show.equals("1")) {
            mainView.tabView.container.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mainView.mineCornerMarkText.getText())) {
                mainView.mineCornerMarkLay.setVisibility(View.VISIBLE);
            }
        } else {
            mainView.tabView.container.setVisibility(View.GONE);
            mainView.mineCornerMarkLay.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param isDark
     */
    public void setStatusBarStyle(boolean isDark) {
        setStatusBar(isDark);
    }

    /**
     * The badge text is set even when it is hidden; setBottomTabVisible later uses that text to
     * decide whether to show the badge again.
     */
    public void updateMineCornerMark(boolean visiable, String text) {
        if (mainView == null) {
            return;
        }
        mainView.mineCornerMarkLay.setVisibility(visiable ? View.VISIBLE : View.GONE);

        mainView.mineCornerMarkText.setText(text);
    }

    @Override
    public void pauseVideo() {
    }


    @Override
    public void onStartFullScreenPlay() {
        // Lets the overlay player fill its parent while in full screen.
        mainView.videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStopFullScreenPlay() {
        // Leaving full screen resets the player, reads the window player's time label (converted
        // with DateUtils2.toSeconds) and seek bar progress, and sends them with the URL in a
        // VideoWindowEvent so the inline player can continue; the overlay is then hidden.
        mainView.videoView.resetPlayer();

        String positionStr = mainView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
        int seek = mainView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
        EventBus.getDefault().post(new VideoWindowEvent(videoUrl, DateUtils2.toSeconds(positionStr), seek));
        mainView.videoView.setVisibility(View.GONE);
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void onSpeed() {
    }

    @Override
    public void onReport() {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onFixedTime() {
    }


    @Override
    public void onAudioPlayer() {
    }

    @Override
    public void onProjectionScreen() {
    }

    @Override
    public void reStart() {
    }

    @Override
    public void playStop() {
    }

    @Override
    public void playStart() {
        // Starting a video stops audio playback, so the two never play together.
        stopAudio(true);
    }

    @Override
    public void onsuspension() {
    }

    @Override
    public void onsuspeComment() {
    }

    /**
     * tab显示和隐藏
     */
    public void showFragment(int index) {
        // Switches the visible tab in one fragment transaction, sets the dark status bar style for
        // every tab, and records the tab indices before hiding and showing.
        setStatusBar(true);
        if (index == 2) {
            AgreementDialogManager agreementDialogManager = AgreementDialogManager.getInstance();
            agreementDialogManager.withActivity(mInstance);
            // Tab 2 requires an agreement check. If it returns false, the bar goes back to the
            // current tab and nothing else changes; the listener later calls showFragment with the
            // position it is given, and that call, for tab 2, runs this check again.
            boolean b = agreementDialogManager.checkActionAgreement(index, new IProtocolDialogListener() {
                @Override
                public void mOnClick(int adapterPos) {
                    showFragment(adapterPos);
                    mainView.tabView.curSelected(index);
                }
            });
            if (!b) {
                mainView.tabView.curSelected(currentTabIndex);
                return;
            }
        }
        // Example: going from tab 1 to tab 2 sets previousTabIndex to 1, and a key press in tab 2
        // returns to tab 1; calling tab 2 again while on it records 2.
        if (index == 2) previousTabIndex = currentTabIndex;
        // The old index decides below whether the study map reloads.
        int pos = currentTabIndex;
        currentTabIndex = index;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragments(ft);

        switch (index) {
            case 0:
                //首页
                if (homeFragment != null) {
                    // An existing HomeFragment selects the pending sub-tab right away; a new one
                    // only receives the index.
                    if (pendingSubTabIndex != -1) {
                        homeFragment.setPendingTabIndex(pendingSubTabIndex);
                        homeFragment.selectPendingTab();
                        pendingSubTabIndex = -1;
                    }
                    ft.show(homeFragment);
                    homeFragment.refreshAudioNotify();
                    mineRefreshPending = false;
                } else {
                    //首页
                    homeFragment = new HomeFragment();
                    ft.add(R.id.frameLayout, homeFragment);
                    if (pendingSubTabIndex != -1) {
                        homeFragment.setPendingTabIndex(pendingSubTabIndex);
                        pendingSubTabIndex = -1;
                    }
                    homeFragment.refreshAudioNotify();
                }
                CommonUtils.init(this);
                break;

            case 1:
                //学习地图
                if (studyMapFragment != null) {
                    ft.show(studyMapFragment);
                    // The study map reloads only when it is entered from another tab, not when tab
                    // 1 is shown again.
                    if (pos != 1) {
                        studyMapFragment.reloadWhenLoggedIn();
                    }
                } else {
                    studyMapFragment = new StudyMapHomeFragment();
                    ft.add(R.id.frameLayout, studyMapFragment);
                    if (pos != 1) {
                        studyMapFragment.reloadWhenLoggedIn();
                    }
                }
                CommonUtils.init(this);
                break;

            case 2:
                //问医生
                setBottomTabVisible("0");
                if (ybDoctorAiFragment != null) {
                    ft.show(ybDoctorAiFragment);
                } else {
                    ybDoctorAiFragment = new YbDoctorAiFragment();
                    ft.add(R.id.frameLayout, ybDoctorAiFragment);
                }
                CommonUtils.init(this);
                break;

            case 3:
                //我的
                if (mineFragment != null) {
                    ft.show(mineFragment);
                    // The mine tab scrolls to top only when a refresh was requested, then the
                    // request is cleared.
                    if (mineRefreshPending) {
                        mineFragment.scrollToTop();
                    }
                    mineRefreshPending = false;
                } else {
                    mineFragment = new MineFragment();
                    ft.add(R.id.frameLayout, mineFragment);
                }
                CommonUtils.init(this);
                // The mine tab is where the new-user guide may appear.
                showProtocolIfNeeded();
                break;
        }
        ft.commit();
    }

    private TabView.OnTabItemClickListener tabItemClickListener = new TabView.OnTabItemClickListener() {
        @Override
        public void onClick(int position) {
            // Any playing video is told to pause before the tab switch.
            EventBus.getDefault().post(new VideoEvent("pause"));
            showFragment(position);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the main screen closes every activity the application keeps track of.
        MyApplication.getInstance().finishAllActivities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Requests 369 and 852 need no work when they succeed. With another result they fall
        // through, and none of the later checks matches them.
        if (requestCode == 369 && resultCode == RESULT_OK) {
            return;
        } else if (requestCode == 852 && resultCode == RESULT_OK) {
            return;
        }
        // Requests 16417 and 16418 reopen the message center or the audio page in HomeFragment,
        // whatever the result code.
        if (requestCode == 16417) {
            if (homeFragment != null) {
                homeFragment.openMessageCenter();
            }
            return;
        }
        if (requestCode == 16418) {
            if (homeFragment != null) {
                homeFragment.openAudioPlayPage();
            }
            return;
        }
        // Requests 188 (picture) and 164 (file) go to the doctor AI tab: a success passes the data
        // on, and any other result cancels its pending chooser.
        if (requestCode == 188 || requestCode == 164) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 164) {
                    if (ybDoctorAiFragment != null)
                        ybDoctorAiFragment.onFileChooserResult(requestCode, resultCode, intent);
                } else if (requestCode == 188) {
                    if (ybDoctorAiFragment != null)
                        ybDoctorAiFragment.onPictureResult(requestCode, resultCode, intent);
                }
            } else if ((requestCode == 164 || requestCode == 188)) {
                if (ybDoctorAiFragment != null)
                    ybDoctorAiFragment.cancelFileChooser();
            }
            return;
        }
        // PictureSelector 拍摄、选择的本地媒体文件
        if (resultCode == RESULT_OK && requestCode == 1011) {
            try {
                if (intent != null) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(intent);
                    if (result != null && result.size() > 0) {
                        LocalMedia localMedia = result.get(0);
                        int circleType = 1;
                        Map<String, Object> map = new HashMap<>();
                        if (localMedia.getMimeType().startsWith("video/")) {
                            circleType = 5;
                            PunchDialogHelper manager = PunchDialogHelper.getInstance();
                            manager.withActivity(mInstance);
                            boolean result2 = manager.checkVideoSize(result);
                            if (result2) {
                                result.clear();
                                return;
                            }
                        }
                        map.put("resultData", result);
                        map.put("circleType", circleType);
                        if (studyMapFragment != null) {
                            studyMapFragment.updatePunchData(map);
                        }
                    }

                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In tab 2 every key except volume up and down returns to the previous tab. It records
        // that tab as pending, shows the bar again and calls onResume directly to apply it, then
        // returns false.
        if (currentTabIndex == 2 && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            setPendingTab(previousTabIndex);
            setBottomTabVisible("1");
            onResume();
            return false;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Back with the overlay visible switches the overlay back to window mode, pauses it
            // and sends the position in a VideoWindowEvent, the same message as
            // onStopFullScreenPlay, then hides the overlay instead of exiting.
            if (mainView.videoView.getVisibility() == View.VISIBLE) {
                // 切换回窗口播放模式
                mainView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                mainView.videoView.onPause(); // 确保播放暂停
                String positionStr = mainView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int seek = mainView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                EventBus.getDefault().post(new VideoWindowEvent(videoUrl, DateUtils2.toSeconds(positionStr), seek));
                mainView.videoView.setVisibility(View.GONE);
            } else {
                handleBackPress();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces getIntent() before mIntent reads it; without that, mIntent would
        // read the old intent.
        setIntent(intent);
        mIntent();
    }

    /**
     * Events from the base class. Most of them only set pending fields or refresh fragments that
     * already exist; tab changes take effect at the next onResume.
     */
    @Override
    public void onMessageEvent(Object object) {
        super.onMessageEvent(object);
        // After login, TUIKit is set up if it is not ready yet, user info is loaded again, the
        // study map is flagged for the next user info, and mine reloads its plans.
        if (object instanceof LoginEvent) {
            LoginEvent event = (LoginEvent) object;
            // 未初始化时初始化TUIKit
            if (!MyApplication.getInstance().tuiKitReady) {
                MyApplication.getInstance().initTuiKit();
            }
            // 获取登录信息
            loadLoginUserInfo();

            if (studyMapFragment != null) {

                userInfoRefreshNeeded = true;
            }

            if (mineFragment != null) {

                mineFragment.refreshGrowUpPlans();
            }
        }

        // Account logout and logout both clear the study map user and reload mine's plans; logout
        // also queues tab 0.
        if (object instanceof AccLogoutEvent) {
            if (studyMapFragment != null) {
                studyMapFragment.setUserInfo2(null);
            }
            if (mineFragment != null) {
                mineFragment.refreshGrowUpPlans();
            }
        }

        if (object instanceof FamilyAddMemberEvent) {
            if (mineFragment != null) {
                mineFragment.refreshGrowUpPlans();
            }
        }

        if (object instanceof MainEvent) {
            MainEvent mainEventBean = (MainEvent) object;
            // Values of -1 or less leave the pending tab and sub-tab unchanged; a pending tab of 2
            // also flags the study map for refresh.
            if (mainEventBean.getPosi() > -1) {
                pendingTabIndex = mainEventBean.getPosi();
                if (pendingTabIndex == 2) {
                    userInfoRefreshNeeded = true;
                }
            }
            if (mainEventBean.getType() > -1) {
                pendingSubTabIndex = mainEventBean.getType();
            }
        }

        if (object instanceof LogoutEvent) {
            // 登出
            pendingTabIndex = 0;
            if (mineFragment != null) {
                mineFragment.refreshGrowUpPlans();
            }
            // 学习地图执行登出
            if (studyMapFragment != null) {
                studyMapFragment.setUserInfo2(null);
            }
        }

        if (object instanceof IntoInviteCodeEvent) {
            IntoInviteCodeEvent event = (IntoInviteCodeEvent) object;

        }

        if (object instanceof MainExclCustEvent) {
            // Triggers a fresh user info load, which caches the user and passes it to the study
            // map.
            fetchUserInfo();
        }

        if (object instanceof MainExclCustUpUserInfoEvent) {
            MainExclCustUpUserInfoEvent event = (MainExclCustUpUserInfoEvent) object;
            boolean iscreateFamily = event.isCreateFam();
            UserInfoBean bean = event.getUserInfoBean();
            // The flag is cleared only when the study map exists, so a push that could not be
            // delivered is kept for the next event.
            if (iscreateFamily || userInfoRefreshNeeded) {
                if (studyMapFragment != null) {
                    studyMapFragment.setUserInfo2(bean);
                    userInfoRefreshNeeded = false;
                }
            }
        }
        if (object instanceof PaySuccessEvent) {
            PaySuccessEvent event = (PaySuccessEvent) object;
            // Payment type 0 resets the study map user to null.
            if (event.getType() == 0) {
                if (studyMapFragment != null) studyMapFragment.setUserInfo2(null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location: the first denial only stores a marker. The next denial shows the settings
        // dialog and then falls through to remove the marker, so later denials alternate between
        // the two. A grant also removes the marker.
        if (requestCode == 4353) {
            // 定位权限
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                // 权限被拒绝
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    // 第一次拒绝权限
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                }
                // 提示打开设置
                PermissionUtils2.showLocationDialog(mInstance);
            }

            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if (requestCode == 4097 || requestCode == 4097) {
            // Camera: the shared handler decides between the scanner and the prompts.
            checkCameraPermission();
        } else if (requestCode == 168) {
            // 录音权限
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                if (studyMapFragment != null) {
                    studyMapFragment.openEvaluationWeb();
                }
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    // 首次申请权限
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        } else if (requestCode == 163) {
            // 存储权限
            if (PermissionUtils2.hasPermissions(mInstance, storagePermissions)) {
                // 扫描选择图片或者视频
                if (ybDoctorAiFragment != null)
                    ybDoctorAiFragment.chooseImageOrFile();

                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    CacheStore.removeKey(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                    // 首次申请权限
                    CacheStore.saveString(Manifest.permission.WRITE_EXTERNAL_STORAGE, "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Fragments that the fragment manager attaches itself, for example after recreation, are
        // bound to empty fields here, so showFragment shows them instead of adding a second copy;
        // fields already set are kept.
        if (homeFragment == null && fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        }
        if (ybDoctorAiFragment == null && fragment instanceof YbDoctorAiFragment) {
            ybDoctorAiFragment = (YbDoctorAiFragment) fragment;
        }
        if (exclusiveCustomFragment == null && fragment instanceof ExclusiveCustomMadeFragment) {
            exclusiveCustomFragment = (ExclusiveCustomMadeNewLevelFragment) fragment;
        }
        if (studyMapFragment == null && fragment instanceof StudyMapHomeFragment) {
            studyMapFragment = (StudyMapHomeFragment) fragment;
        }
        if (mineFragment == null && fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        }
    }
}
