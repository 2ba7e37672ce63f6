/*
 * Runs the student home screen: it builds a HomeView, attaches a one-page tab pager, and on
 * initData starts several independent server requests that may pop dialogs (a one-time plan image,
 * a rotating ad image, card-resale and course/card reminders, a pending-rights picker) and cache a
 * watermark remark. Header taps lead to search, the message center, the QR scanner, an add menu
 * and the AI doctor entry, each behind rapid-click, login or agreement checks. A scan result
 * returns through onActivityResult and branches into a web page, a course lookup, or a chain of
 * sign-in check, info dialog and submit requests. A bottom mini audio player mirrors the shared
 * AudioPlayerManage: EventBus events show or stop it, progress callbacks move its seek bar and
 * advance chapters, and app-bar scrolling slides it in and out. Network callbacks parse JSON with
 * Gson and do their UI work in a posted Runnable.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.galnovo.zxing.QRCodeScanActivity;
import com.galnovo.zxing.RQCodeResultActivity;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.DialogInfo;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.DoctorAiBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.WaterMarkAndCourseData;
import com.pridavan.dyzx.bean.YbDoctorShowBean;
import com.pridavan.dyzx.bean.student.ActionShowSwitchBean;
import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.bean.student.CardResellHomeDialogBean;
import com.pridavan.dyzx.bean.student.CourseOrCardHomeDialogBean;
import com.pridavan.dyzx.bean.student.JhzScanCodeResultParamBean;
import com.pridavan.dyzx.bean.student.PendingSelectRightsBean;
import com.pridavan.dyzx.bean.student.ScanCodeResultBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.dialog.ExperienceCardSelectDialog;
import com.pridavan.dyzx.event.student.AudioCloseEvent;
import com.pridavan.dyzx.event.student.AudioEvent;
import com.pridavan.dyzx.event.student.AudioReadEvent;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.IsZYRight;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.event.student.YiDoctorEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.interfaces.OpenNotificaDlgCancelListener;
import com.pridavan.dyzx.interfaces.WaterMarkView;
import com.pridavan.dyzx.interfaces.minemodule.IPendingSelectRightsView;
import com.pridavan.dyzx.interfaces.studyhome.IShomeUnreadCountsView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.presenter.WaterMarkPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogSignln;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NotificationUtils;
import com.pridavan.dyzx.utils.OemDeviceUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SignInDialogHelper;
import com.pridavan.dyzx.utils.SwitchUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.HomeView;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.VoiceBottomLayout;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class HomeFragment extends BaseFragment implements HomeView.IAppBarLayChgListener {
    /**
     * Last parsed ad-popup response. showPopImageDialog, recordDialogClick and handleDialogClick
     * all read dialogInfo.getData().get(dialogIndex) when the user taps, so this field and
     * dialogIndex must keep describing the same entry.
     */
    private DialogInfo dialogInfo = null;
    /**
     * Position of the ad entry shown on this launch. It is persisted through
     * AccountController.setDialogChecked, so each launch moves one step through the server's list.
     */
    private int dialogIndex = 0;
    /**
     * Static, so the flag survives new instances of this fragment within the process.
     * fetchHomeDialogInfo clears it before sending its request, so the ad popup is asked for at
     * most once until other code sets it back to true.
     */
    public static boolean advertisNeedLoad = true;

    //是否显示音频底部
    private boolean voiceBottomView = true;
    /**
     * Chapter list taken from the latest AudioReadEvent. switchChapter walks it to find the
     * previous or next chapter; while it is null no chapter switching happens.
     */
    private List<StudyDirectoryBean.StudyDirectoryListBean> audioCatalogList = null;
    //是否购买
    private boolean ybDrcsIsBuy = false;
    private WaterMarkPresenter waterMarkPresenter;
    private AudioPlayerManage audioPlayerManage;
    /**
     * Position of the selected tab. The tab listener and selectPendingTab write it; initTabs uses
     * it to pick and style the first selected tab.
     */
    private int tabIndex = 1;
    /**
     * Mirrors the ViewPager page. onPageSelected refreshes the page at index 0, and a
     * QuestionAskEvent only acts when this is 3.
     */
    private int currentPageIndex = 1;
    /**
     * Tab requested from outside through setPendingTabIndex. selectPendingTab consumes it and sets
     * it to -1 once a tab has been selected.
     */
    private int pendingTabPosition = 0;
    private ModularFindFragment findFragment;
    private ViewPageAdapter viewPageAdapter;

    /**
     * Pages handed to the ViewPageAdapter. initTabs appends to it, and its order must match the
     * titles list that getPageTitle indexes by position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Permission set checked by checkCameraPermissionAndScan and requested when missing.
     */
    private String[] perms = {Manifest.permission.CAMERA};
    // 扫码签到参数
    private String signClassesNo;
    private String signAction;
    private String signKey;
    /**
     * Set on LoginEvent and consumed once by refreshAudioNotify, which re-runs the sign-in popup
     * check after login.
     */
    private boolean pendingAudioNotify = false;

    /**
     * Created lazily by initPresenter. refreshUnreadCounts and reportLearnProgress call it without
     * a null check, so initPresenter must have run first.
     */
    private StudentHomePresenter studentHomePresenter;

    /**
     * Root view made in getLayoutView; almost every method reaches its widgets through this field.
     */
    private HomeView homeView;

    /**
     * Idempotent: a second call keeps the presenter that already exists.
     */
    private void initPresenter() {
        if (studentHomePresenter == null) {
            studentHomePresenter = new StudentHomePresenter(mInstance);
        }
    }

    /**
     * Fetches the ad list and shows one image per launch. The stored index rotates: stored "0"
     * with three entries gives 1, stored "2" with three entries gives 3, which is not below 3, so
     * it wraps to 0. A missing value starts at 0, and a value that does not parse defaults to 0
     * and so becomes 1.
     */
    private void fetchHomeDialogInfo() {
        if (advertisNeedLoad) {
            // Cleared before the request, so a failed request is only logged and is not retried
            // during this process.
            advertisNeedLoad = false;
            HashMap<String, Object> params = new HashMap<>();
            ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
            apiRequest.setUrl(ApiUrls.advertisUrl);
            apiRequest.postEncrypted(params, new HttpStringCallBack() {
                @Override
                public void onFailure(int code, String msg) {
                    Logger2.error("home", code + "-----" + msg);
                }

                @Override
                public void onSuccess(String response) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Gson errors and any exception thrown further down land in the
                                // empty catch, so a bad response shows nothing.
                                dialogInfo = new Gson().fromJson(response, DialogInfo.class);
                                if (dialogInfo != null && dialogInfo.getCode() == 0 && dialogInfo.getData() != null && dialogInfo.getData().size() > 0) {
                                    if (!TextUtils.isEmpty(AccountController.getInstance().getDialogChecked())) {
                                        dialogIndex = TextHelper.parseIntOrDefault(AccountController.getInstance().getDialogChecked(), 0);
                                        dialogIndex += 1;
                                        if (dialogIndex < dialogInfo.getData().size()) {
                                            AccountController.getInstance().setDialogChecked(String.valueOf(dialogIndex));
                                        } else {
                                            dialogIndex = 0;
                                            AccountController.getInstance().setDialogChecked(String.valueOf(dialogIndex));
                                        }
                                    } else {
                                        dialogIndex = 0;
                                        AccountController.getInstance().setDialogChecked(String.valueOf(dialogIndex));
                                    }

                                    // An entry routed to "youxiufumuRemove" shows no popup, but
                                    // its index has already been saved, so the next launch moves
                                    // past it.
                                    if (dialogInfo.getData().get(dialogIndex).getRouteContentAnd().equals("youxiufumuRemove")) {
                                        return;
                                    }
                                    showPopImageDialog(dialogInfo.getData().get(dialogIndex).getPopImage());
                                } else {
                                    // Only a non-zero code shows the server message; code 0 with
                                    // an empty data list stays silent.
                                    if (dialogInfo != null && dialogInfo.getCode() != 0) {
                                        ToastHelper.showTipToast(dialogInfo.getMsg());
                                    }
                                }
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void refresh() {

    }


    @Override
    public View getLayoutView() {
        // Builds the view before initData runs. Registering this fragment as IAppBarLayChgListener
        // is what delivers onOffsetChanged. waterMarkPresenter is created here because
        // loadWatermark needs it.
        setTopVis(3, 8);
        homeView = new HomeView(mInstance);
        homeView.setiAppBarLayChgListener(this);
        waterMarkPresenter = new WaterMarkPresenter(mInstance);
        return homeView;
    }

    @Override
    public void initData() {
        // The presenter comes first because later steps and onResume call refreshUnreadCounts
        // through it.
        initPresenter();
        // Resets the cached refreshHomeKey flag to "0"; onResume writes the same value again.
        CacheStore.saveString(CacheStore.refreshHomeKey, "0");
        baseView.topView.setVisibility(View.GONE);
        Broccoli broccoli = new Broccoli();
        // Registers the header text view as a Broccoli placeholder target.
        broccoli.addPlaceholders(homeView, www.yishanxiang.R.id.home_top_text);
        // Each loader below is independent. The login-gated ones check the access token
        // themselves, so a logged-out user only gets the plan image, the ad popup and the
        // watermark request.
        showHomePlanPopup();
        fetchHomeDialogInfo();
        loadCardResellIfLogin();
        loadCourseOrCardIfLogin();
        loadWatermark();
        // Assigned before initTabs so the player callbacks and onResume can use the shared player
        // instance.
        audioPlayerManage = AudioPlayerManage.getInstance();
        // Asks SignInDialogHelper to decide on its sign-in popup. refreshAudioNotify repeats this
        // call after a login.
        SignInDialogHelper.getInstance(mInstance).checkAndShowSignIn();
        loadPendingSelectRights();
        initTabs();
    }

    @Override
    public void initListeners() {
        // Mini-player buttons are wired first; they do nothing if the layout has no
        // voiceBottomLayout.
        initVoiceBottomListeners();
        homeView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab's custom view is expected to be a ConstraintLayout with the icon at
                // child 0 and the name at child 1. A selected tab shows its icon and a 20sp bold
                // dark name; onTabUnselected reverses this to a hidden icon and a 16sp regular
                // gray name.
                tabIndex = tab.getPosition();
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();
                    ImageView iconView = (ImageView) layout.getChildAt(0);
                    iconView.setVisibility(View.VISIBLE);
                    if (layout.getChildAt(1) instanceof TextView) {
                        TextView nameView = (TextView) layout.getChildAt(1);
                        nameView.setTextSize(20);
                        nameView.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_333333));
                        nameView.setTypeface(Typeface.DEFAULT_BOLD);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    ConstraintLayout layout = (ConstraintLayout) tab.getCustomView();
                    ImageView iconView = (ImageView) layout.getChildAt(0);
                    iconView.setVisibility(View.GONE);
                    if (layout.getChildAt(1) instanceof TextView) {
                        TextView nameView = (TextView) layout.getChildAt(1);
                        nameView.setTextSize(16);
                        nameView.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.gray_625c57));
                        nameView.setTypeface(Typeface.DEFAULT);
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        homeView.searchTv.setOnClickListener(view -> {
            // isRapidClick drops repeated taps so one tap cannot open the page twice.
            if (ActivityStack.isRapidClick()) return;
            EventTracker.trackEvent("clickToEnterSearchDetailPageOnHomePage");
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/search", "1");
        });
        homeView.msgImg.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) return;
            // 先检查是否同意了协议
            AgreementDialogManager manager = AgreementDialogManager.getInstance();
            manager.withActivity(mInstance);
            if (!manager.checkMsgAgreement(new IProtocolDialogListener() {
                @Override
                public void mOnClick(int type) {
                    enterMessageCenter();
                }
            })) {
                return; // 如果没同意协议，等用户操作后回调执行
            }

            // 用户已同意协议，直接跳转
            enterMessageCenter();
        });
        homeView.scanIv.setOnClickListener(view -> {
            // Needs a login and the scan agreement. Both paths end in
            // checkCameraPermissionAndScan, which still checks the camera permission before
            // scanning.
            if (ActivityStack.isRapidClick()) return;
            if (!CommonUtils.checkLogin(mInstance)) return;
            // 先检查是否同意了协议
            AgreementDialogManager manager = AgreementDialogManager.getInstance();
            manager.withActivity(mInstance);
            if (!manager.checkScanAgreement(new IProtocolDialogListener() {
                @Override
                public void mOnClick(int type) {
                    checkCameraPermissionAndScan();
                }
            })) {
                return;
            }

            // 已经同意协议，直接走权限+扫码
            checkCameraPermissionAndScan();
        });
        homeView.publicImg.setOnClickListener(view -> {
            // No login check here; the items inside the menu run their own rapid-click, login and
            // agreement checks.
            showMenuPop(view);
        });
        homeView.yiDoctorImg.setOnClickListener(this::onYiDoctorClick);

    }

    /**
     * 隐藏底部播放器整行
     */
    private void closeVoicePlayer() {
        // Progress is reported while currChapterId is still set. Then the row is hidden and the
        // showvoice flag cleared, so onOffsetChanged stops animating it. Finally the player stops
        // and the cached chapter table is wiped.
        if (!TextUtils.isEmpty(audioPlayerManage.currChapterId)) {
            reportLearnProgress(audioPlayerManage.currChapterId);
        }
        homeView.voiceLayout.setVisibility(View.GONE);
        AccountController.getInstance().setShowvoice(false);
        audioPlayerManage.onStop(false);
        StudyDirectoryDao.getInstance().deleteAll();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 162 is the one startQrScan passes to startActivityForResult.
        super.onActivityResult(requestCode, resultCode, data);
        //扫码成功处理
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            // After the first successful scan scanCheckPhoto becomes "1", and startQrScan passes
            // that value to the scanner on later launches.
            if (!TextUtils.equals("1", CacheStore.getStringValue("scanCheckPhoto"))) {
                CacheStore.saveString("scanCheckPhoto", "1");
            }
            if (data == null) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码");
                return;
            }
            String content = data.getStringExtra("qr_scan_result");
            Logger2.info("MineFragment-onActivityResult-scan", content);
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showTipToast("扫码获得数据失败，请重新扫码");
                return;
            }
            // Any text containing "http" anywhere counts as a link and opens in the in-app web
            // page.
            if (content.indexOf("http") != -1 || content.indexOf("https") != -1 || content.indexOf("http://") != -1
                    || content.indexOf("https://") != -1) {
                openWebPage("", content);
            } else {
                // Text that is not a link is tried as ScanCodeResultBean JSON. A parse error
                // leaves the bean null, which sends plain text to RQCodeResultActivity below.
                ScanCodeResultBean scanCodeResultBean = null;
                try {
                    scanCodeResultBean = new Gson().fromJson(content, ScanCodeResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (scanCodeResultBean != null && !TextUtils.isEmpty(scanCodeResultBean.getAction())) {
                    // No return here, so a meetingSign payload that also carries a QRCode goes on
                    // to the course lookup below as well.
                    if ("meetingSign".equals(scanCodeResultBean.getAction())) {
                        handleMeetingSign(scanCodeResultBean);
                    }
                }

                if (scanCodeResultBean != null && !TextUtils.isEmpty(scanCodeResultBean.getQRCode())) {
                    String[] key = {"@1"};
                    String[] value = {scanCodeResultBean.getQRCode()};
                    // The QR code replaces the "@1" placeholder in jhzByCodeUrl, and the resulting
                    // address is fetched by fetchCourseDetailByQr.
                    String replace = TextUtils.replace(ApiUrls.jhzByCodeUrl, key, value).toString();
                    fetchCourseDetailByQr(replace);
                    return;
                }
                if (scanCodeResultBean != null && !TextUtils.isEmpty(scanCodeResultBean.getAction())) {
                    if ("applyForJoining".equals(scanCodeResultBean.getAction())) {
                        /** 加盟商扫码跳转*/
                        String urlStr = "https://share.example/sharepage/Franchisee.html?token=@1&id=@2";
                        String[] keyStr = {"@1", "@2"};
                        String[] valueStr = {CacheStore.getAccessToken(), scanCodeResultBean.getId()};
                        // The access token and the scanned id fill "@1" and "@2" in turn.
                        urlStr = TextUtils.replace(urlStr, keyStr, valueStr).toString();
                        openWebPage("", urlStr);
                        return;
                    }
                }
                // Reached with a null bean only when JSON parsing failed. A parsed bean with an
                // unknown action and no QR code ends here with nothing shown.
                if (scanCodeResultBean == null && !TextUtils.isEmpty(content)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("code", content);
                    Intent intent = new Intent(mInstance, RQCodeResultActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent event) {
        // Only clears the event's upData flag, one message later, so later subscribers that check
        // the flag see it as handled.
        if (event != null && event.isUpData()) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        event.setUpData(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //自定义各种事件
    @Override
    public void onMessageEvent(Object obj) {
        // LoginEvent reloads the unread badge and the card-resale reminder, then arms
        // pendingAudioNotify so refreshAudioNotify re-checks the sign-in popup.
        super.onMessageEvent(obj);
        if (obj instanceof LoginEvent) {
            //登录
            refreshUnreadCounts();
            loadCardResellIfLogin();
            pendingAudioNotify = true;
        }
        if (obj instanceof QuestionAskEvent) {
            // Acts only when the visible page index is 3, and then treats that page as a
            // ParentalWisdomFragment.
            if (currentPageIndex == 3) {
                ((ParentalWisdomFragment) fragments.get(currentPageIndex)).refreshCurrentFragment();
            }
        }
        if (obj instanceof AudioReadEvent) {
            // Needs a non-empty chapter list and a current chapter id. The posted Runnable finds
            // the chapter with that id, refreshes the play icon, and rebinds player callbacks
            // unless the detail page owns them. When the chapter is found it shows the row with
            // cover, title and duration.
            AudioReadEvent audioReadEvent = (AudioReadEvent) obj;
            audioReadEvent.isIsbuy();
            String headurl = audioReadEvent.getHeadUrl();
            String teacherName = audioReadEvent.getTeacherName();
            String currChapterId = audioReadEvent.getCurrChapterId();
            audioCatalogList = audioReadEvent.getAudioCatalogListBean();
            if (audioCatalogList != null && audioCatalogList.size() > 0 && !TextUtils.isEmpty(currChapterId)) {
                if (homeView.voiceBottomLayout == null) {
                    return;
                }
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        StudyDirectoryBean.StudyDirectoryListBean bean = null;
                        for (StudyDirectoryBean.StudyDirectoryListBean b : audioCatalogList) {
                            if (TextUtils.equals(currChapterId, b.getId())) {
                                bean = b;
                                break;
                            }
                        }
                        updatePlayButton(audioPlayerManage.isPlay, false);
                        if (!audioPlayerManage.isAudioPlayerDetailAc) {
                            bindAudioPlayerCallbacks();
                        }
                        if (bean != null) {
                            AccountController.getInstance().setShowvoice(true);
                            homeView.voiceLayout.setVisibility(View.VISIBLE);
                            GlideImageUtils.getInstance().loadDrawable(getContext(), headurl, homeView.voiceBottomLayout.headimageView);
                            // Title is the padded chapter index, a vertical-dash separator, then
                            // the chapter name.
                            homeView.voiceBottomLayout.titleText.setText(String.format(TextHelper.padNumberString(bean.getChapterIndex()) + " \ufe31 ") + bean.getChapterName());
                            // timeLength is parsed as a long and formatted by
                            // DateUtils2.formatClock, followed by the teacher name.
                            homeView.voiceBottomLayout.nameText.setText(DateUtils2.formatClock(Long.parseLong(bean.getTimeLength())) + " " + teacherName);
                        }
                    }
                });
            }
        } else if (obj instanceof AudioEvent) {
            AudioEvent audioEvent = (AudioEvent) obj;
            // "pause" stops playback and the timer, then reports progress only when some progress
            // exists and a chapter is set. "timing" is accepted with no action.
            if (audioEvent.getPause().equals("pause")) {
                //点击暂停按钮
                stopAudioPlayback();
                AudioPlayerManage audioPlayerManage = this.audioPlayerManage;
                if (audioPlayerManage != null && audioPlayerManage.mCurrProgress > 0 && !TextUtils.isEmpty(audioPlayerManage.currChapterId)) {
                    reportLearnProgress(this.audioPlayerManage.currChapterId);
                }
            } else if (audioEvent.getPause().equals("timing")) {

            }
        } else if (obj instanceof AudioCloseEvent) {
            // The close event hides and resets the mini player exactly like the close button does,
            // except that the audio service is not stopped here.
            closeVoicePlayer();
        } else if (obj instanceof IsZYRight) {
            IsZYRight isZYRight = (IsZYRight) obj;
        }

        if (obj instanceof YiDoctorEvent) {
            YiDoctorEvent yiDoctorEvent = (YiDoctorEvent) obj;
            // Only hides the entry; the visibility is rebuilt by checkYiDoctorEntry on the next
            // onResume.
            if (!yiDoctorEvent.isShow()) {
                homeView.yiDoctorImg.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Does nothing unless the mini player was turned on by an AudioReadEvent. The offset is
        // negative when the bar collapses, so its absolute value is compared with 100 px: offset
        // -150 with the row expanded hides it, offset -40 with the row hidden shows it.
        if (!AccountController.getInstance().getShowvoice()) {
            return;
        }
        offset = Math.abs(offset);
        if (100 >= offset && !voiceBottomView) {
            //展开
            voiceBottomView = true;
            showVoiceLayout();
        } else if (100 < offset && voiceBottomView) {
            //收缩
            voiceBottomView = false;
            hideVoiceLayout();
        }
    }

    /**
     * 收缩隐藏
     */
    private void hideVoiceLayout() {
        // Slides the row down by its own height over 300 ms, starting after 100 ms. GONE is set
        // right after the animation starts, in the same Runnable.
        TranslateAnimation visibleAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        visibleAnimation.setDuration(300);
        //延迟启动动画
        homeView.voiceLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.voiceLayout.startAnimation(visibleAnimation);
                homeView.voiceLayout.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * 展开显示
     */
    private void showVoiceLayout() {
        // Mirror of hideVoiceLayout: the row becomes visible first and then slides up from one
        // height below into place.
        TranslateAnimation visibleAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        visibleAnimation.setDuration(300);
        //延迟启动动画
        homeView.voiceLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.voiceLayout.setVisibility(View.VISIBLE);
                homeView.voiceLayout.startAnimation(visibleAnimation);
            }
        }, 100);
    }

    /**
     * 停止音频播放
     */
    private void stopAudioPlayback() {
        // playOrPause toggles, so it is called only while playing; otherwise it would start
        // playback.
        if (audioPlayerManage == null) return;

        // 暂停播放
        if (audioPlayerManage != null && audioPlayerManage.isPlay) {
            audioPlayerManage.playOrPause();
        }
        updatePlayButton(audioPlayerManage.isPlay, false);

        // 重置定时器状态
        audioPlayerManage.fixedName = "不开启";

        // 如果有全局定时器管理，停止定时
        if (MyApplication.getInstance().audioTimingManager != null) {
            MyApplication.getInstance().audioTimingManager.stopTiming();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unread counts and the AI doctor entry are refreshed on every resume, so changes made on
        // other screens show up here.
        CacheStore.saveString(CacheStore.refreshHomeKey, "0");
        refreshUnreadCounts();
        checkYiDoctorEntry();
        if (audioPlayerManage != null) {
            // Returning here means the detail page no longer owns the player, so the callbacks and
            // the play icon are taken back on every resume. The click callback is bound even when
            // no player exists.
            audioPlayerManage.isAudioPlayerDetailAc = false;
        }
        if (audioPlayerManage != null && !audioPlayerManage.isAudioPlayerDetailAc) {
            // 重新绑定回调，确保实时更新
            bindAudioPlayerCallbacks();
            // 刷新播放按钮状态
            updatePlayButton(audioPlayerManage.isPlay, false);
        }
        bindAudioClickCallback();
    }

    public void selectPendingTab() {
        // Does nothing until the view and its pager exist. After a successful select the pending
        // position becomes -1, so a second call without setPendingTabIndex passes -1, getTabAt
        // returns null, and the resulting exception is caught and printed.
        if (homeView != null && homeView.viewPager != null && homeView.tabLayout != null) {
            tabIndex = pendingTabPosition;
            try {
                homeView.tabLayout.getTabAt(tabIndex).select();
                pendingTabPosition = -1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setPendingTabIndex(int index) {
        // Only stores the index; nothing is selected until selectPendingTab runs.
        pendingTabPosition = index;
    }

    /**
     * 展示添加菜单弹窗，含“悬赏”和“发布圈子”功能
     *
     * @param v 弹窗锚点
     */
    public void showMenuPop(View v) {
        try {
            // The inflater is fetched only to bail out when it is null; the menu view is built
            // directly as a HomeAddMenuView.
            LayoutInflater manager = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (manager == null) return;
            HomeAddMenuView popLayout = new HomeAddMenuView(getContext());
            popLayout.setFocusable(true);
            popLayout.setFocusableInTouchMode(true);
            // The popup width is TrackingCodes.dpInPixels.get(30) converted from dp to px; the
            // height wraps the content.
            int pxWidth = ScreenUtils2.dp2px(getContext(), TrackingCodes.dpInPixels.get(30));
            PopupWindow menu = new PopupWindow(popLayout, pxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A focusable popup with outside touches disabled keeps key events in popLayout, so
            // the back key closes only the menu.
            menu.setFocusable(true);
            menu.setOutsideTouchable(false);
            popLayout.setOnKeyListener((view, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    menu.dismiss();
                    return true;
                }
                return false;
            });
            // Both items receive the PopupWindow so they can dismiss it before running their own
            // checks.
            popLayout.suspension.setOnClickListener(view -> onSuspensionClick(menu, view));
            popLayout.sendCircle.setOnClickListener(view -> onSendCircleClick(menu, view));
            menu.showAsDropDown(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // "悬赏"点击处理
    private void onSuspensionClick(PopupWindow menu, View view) {
        // The menu is dismissed before any check, so it closes even when a later check stops the
        // action.
        menu.dismiss();
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        // A user whose isAuth is "0" gets a prompt whose confirm button (status 1) opens
        // certification. Everyone else goes to the question page with questionType "1".
        if (TextUtils.equals("0", CacheStore.getUserInfo().getIsAuth())) {
            String message = getString(www.yishanxiang.R.string.unauthorized);
            DialogUtils.showDialog(mInstance, "", message, "", "", new DialogClickListener() {
                @Override
                public void click(int status, Dialog dialog) {
                    if (ActivityStack.isRapidClick()) return;
                    if (status == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("questionType", "1");
            RouteNavigator.navigate(mInstance, "0", "/activity/quesask", bundle, "0");
        }
    }

    // "发布圈子"点击处理
    private void onSendCircleClick(PopupWindow menu, View view) {
        menu.dismiss();
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        // 先检查发布圈子协议
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        // Same agreement pattern as the header buttons: the listener runs openSendCircle after
        // acceptance, otherwise it runs right away below.
        if (!manager.checkIssueAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int type) {
                openSendCircle();
            }
        })) {
            return; // 如果没同意协议，等用户操作后回调执行
        }

        // 用户已同意协议，直接跳转
        openSendCircle();
    }

    private void openSendCircle() {
        // issueCircleDialog, once non-empty and not "0", skips every prompt. A user whose isAuth
        // is "0" gets the prompt once: any button (except a rapid repeat) stores "1". Status 0
        // continues to posting and status 1 opens certification. Other users go straight to
        // posting and never set the flag.
        String content = CacheStore.getStringValue("issueCircleDialog");
        if (!TextUtils.isEmpty(content) && !TextUtils.equals(content, "0")) {
            Bundle bundle = new Bundle();
            RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
        } else {
            if (TextUtils.equals("0", CacheStore.getUserInfo().getIsAuth())) {
                String message = getString(www.yishanxiang.R.string.unauthorized1);
                DialogUtils.showCloseDialog(mInstance, "", message, "继续", "实名认证", new DialogClickListener() {
                    @Override
                    public void click(int status, Dialog dialog) {
                        if (ActivityStack.isRapidClick()) return;
                        CacheStore.saveString("issueCircleDialog", "1");
                        if (status == 0) {
                            Bundle bundle = new Bundle();
                            RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
                        } else if (status == 1) {
                            RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                        }
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
            }
        }
    }

    private void initTabs() {
        // Posted so the tabs are built after the current message, once homeView is attached. There
        // is one title and one page, so the offscreen limit equals the title count.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                List<String> ts = new ArrayList<>();
                ts.add("发现");
                findFragment = new ModularFindFragment();
                fragments.add(findFragment);
                // getPageTitle indexes the local titles list by position, so titles and fragments
                // must grow together.
                viewPageAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
                    @Nullable
                    @Override
                    public CharSequence getPageTitle(int position) {
                        return ts.get(position);
                    }
                };
                homeView.viewPager.setAdapter(viewPageAdapter);
                homeView.tabLayout.setupWithViewPager(homeView.viewPager);
                homeView.viewPager.setOffscreenPageLimit(ts.size());
                homeView.tabLayout.addDataList(ts);
                if (homeView.tabLayout.getTabCount() > 0) {
                    // Selects the tab at tabIndex and then styles it directly, the same way
                    // onTabSelected does.
                    homeView.tabLayout.getTabAt(tabIndex).select();
                }
                ConstraintLayout viewCustomView = (ConstraintLayout) homeView.tabLayout.getTabAt(tabIndex).getCustomView();
                // 选中状态的图标显示
                ImageView icon = (ImageView) viewCustomView.getChildAt(0);
                icon.setVisibility(View.VISIBLE);
                // 选中状态文字放大加粗
                if (viewCustomView.getChildAt(1) instanceof TextView) {
                    TextView nameView = (TextView) viewCustomView.getChildAt(1);
                    nameView.setTextSize(20);
                    nameView.setTextColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_333333));
                    nameView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // Synced before the page listener is added, because that listener only updates it
                // on later page changes.
                currentPageIndex = tabIndex;
                setupViewPagerListener();
            }
        });
    }

    private void setupViewPagerListener() {
        // Skipped when the layout has no pager, leaving currentPageIndex at the value initTabs
        // set.
        if (homeView.viewPager == null) {
            return;
        }

        homeView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments == null) {
                    return;
                }
                currentPageIndex = position;
                // Page 0 is cast to ModularFindFragment and its circles are refreshed each time it
                // is selected, so that page must stay of that type.
                if (currentPageIndex == 0) {
                    ((ModularFindFragment) fragments.get(currentPageIndex)).refreshCircles();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void enterMessageCenter() {
        // Shared by both agreement paths of the message button.
        openMessageCenter();
    }

    public void openMessageCenter() {
        // MyApplication.onInitFinished() is invoked before the message route opens.
        MyApplication.getInstance().onInitFinished();
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/message", "1");
    }

    public void openAudioPlayPage() {
        // Copies the shared player's current state into the route bundle so the detail page opens
        // on the chapter that is playing; sourceType "3" is fixed for this screen.
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", audioPlayerManage.scheduleId);
        bundle.putString("chapterId", audioPlayerManage.currChapterId);
        bundle.putString("courseType", audioPlayerManage.courseType);
        bundle.putString("courseId", audioPlayerManage.courseId);
        bundle.putString("collectNmb", audioPlayerManage.collectNmb);
        bundle.putString("isCollect", audioPlayerManage.isCollect);
        bundle.putString("isSetUserLabelGroup", audioPlayerManage.isSetUserLabelGroup);
        bundle.putString("sourceType", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/audioplay", bundle, "0");
    }

    private void loadWatermark() {
        // The remark is cached under "WaterMarkData" only when the response has code 0 and a
        // non-empty remark. Errors are ignored, so an earlier cached value stays in place.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                waterMarkPresenter.getWatermarkData(new WaterMarkView() {
                    @Override
                    public void rspWatermarkData(WaterMarkAndCourseData data) {
                        if (data != null && data.getCode() == 0 && data.getData() != null && !TextUtils.isEmpty(data.getData().getRemark())) {
                            CacheStore.saveString("WaterMarkData", data.getData().getRemark());
                        }
                    }

                    @Override
                    public void rspWatermarkDataError(int code, String msg) {

                    }
                });
            }
        });
    }

    public void refreshUnreadCounts() {
        // The badge is hidden first, so a stale count disappears at once and a logged-out user
        // never sees one.
        updateMessageBadge(false);
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            studentHomePresenter.getHomeUnreadCounts(new IShomeUnreadCountsView() {
                @Override
                public void getCountsPlan(BaseStringBean obj) {
                    if (obj != null && obj.getData() != null && obj.getCode() == 0) {
                        // An unread count that does not parse becomes 0, which hides the badge
                        // through setMessageCount.
                        int count = TextHelper.parseIntOrDefault(obj.getData().getUnreadCounts(), 0);
                        setMessageCount(count);
                    }
                }

                @Override
                public void getCountsPlanError(int code, String msg) {
                }
            });
        }

    }

    private void initVoiceBottomListeners() {
        // Every listener below needs voiceBottomLayout, so none are installed when the layout
        // lacks it.
        if (homeView.voiceBottomLayout == null) {
            return;
        }

        // 播放按钮：处理播放和暂停
        homeView.voiceBottomLayout.playImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (audioPlayerManage != null) {
                    // Toggles playback, updates the icon, and reports progress when this tap
                    // paused it. Then it rebuilds the media notification from the chapter rows in
                    // LitePal.
                    audioPlayerManage.playOrPause();
                }
                updatePlayButton(audioPlayerManage.isPlay, false);
                // 在暂停播放时上报当前学习进度
                if (!audioPlayerManage.isPlay && !TextUtils.isEmpty(audioPlayerManage.currChapterId)) {
                    reportLearnProgress(audioPlayerManage.currChapterId);
                }
                List<AudioStudyDirecBean> audioBean = LitePal.findAll(AudioStudyDirecBean.class);
                List<StudyDirectoryBean.StudyDirectoryListBean> bean = StudyDirectoryDao.getInstance().toStudyDirectoryList(audioBean);
                if (bean != null) {
                    NotificationUtils.showVoiceNotification(mInstance, "示例学堂",
                            audioPlayerManage.courseId, audioPlayerManage.scheduleId, audioPlayerManage.currChapterId, bean, 244, "ybedu_dyzx_4.0_down_notiftion_id");
                }

                // The ids are captured now so the delayed start uses the chapter of this tap. The
                // record for that chapter is ended first and, when playing, restarted after 1000
                // ms.
                String courseId = AudioPlayerManage.getInstance().courseId;
                String chapterId = AudioPlayerManage.getInstance().currChapterId;
                //停止计时
                NotificationUtils.endLearnTimeRecord(mInstance, chapterId);
                //开启计时
                if (audioPlayerManage.isPlay) {
                    AndroidUtilities.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            NotificationUtils.startLearnTimeRecord(mInstance, courseId, chapterId);
                        }
                    }, 1000);
                }
            }
        });

        // 关闭按钮：处理关闭播放器逻辑
        homeView.voiceBottomLayout.closureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Resets the mini player and then also stops the audio service; AudioCloseEvent
                // does only the first part.
                closeVoicePlayer();
                NotificationUtils.stopAudioService(mInstance);
            }
        });
        homeView.voiceBottomLayout.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // A tap on the row body opens the full player, possibly after the notification
                // prompt.
                checkNotificationAndOpenAudio();
            }
        });
    }

    public void bindAudioPlayerCallbacks() {
        // Needs the player view and its window player; without them no callback is set and the
        // seek bar is not bound.
        if (audioPlayerManage == null || audioPlayerManage.audioPlayerView == null
                || audioPlayerManage.audioPlayerView.mWindowPlayer == null) {
            return;
        }
        audioPlayerManage.setiOnProgressBarCallback(new AudioPlayerManage.IOnProgressBarCallback() {
            @Override
            public void onProgressChanged(int playProgress, String currTime) {
                // Each callback returns early while the detail page is active, so only one screen
                // drives the shared player's progress state.
                if (audioPlayerManage.isAudioPlayerDetailAc) {
                    return;
                }
                if (audioPlayerManage.isPullProgressBar) {
                }
            }

            @Override
            public void onProgressPullState(boolean isPullProgressBar) {
                if (audioPlayerManage.isAudioPlayerDetailAc) {
                    return;
                }
                // Stores whether the user is dragging, so updateVideoProgress stops overwriting
                // the seek bar during the drag.
                audioPlayerManage.isPullProgressBar = isPullProgressBar;
            }

            @Override
            public void updateVideoProgress(int progress, String currTime, String totalTime, long mDuration) {
                if (audioPlayerManage.isAudioPlayerDetailAc) {
                    return;
                }
                // The seek bar follows playback only while the user is not dragging it.
                if (!audioPlayerManage.isPullProgressBar) {
                    audioPlayerManage.isPullProgressBar = false;
                    updateAudioProgress(progress, currTime, totalTime);
                }
                // 100 means the chapter finished: the bar is pinned to 100, the player stops and
                // the icon updates.
                if (progress >= 100) {
                    updateAudioProgress(100, totalTime, totalTime);
                    audioPlayerManage.onStop(false);
                    updatePlayButton(audioPlayerManage.isPlay, false);
                    // 定时开启且设置为播完本章时停止播放
                    if (audioPlayerManage != null
                            && !TextUtils.equals("不开启", audioPlayerManage.fixedName)
                            && TextUtils.equals("1", audioPlayerManage.isTimingThisChapterPlayed)) {
                        stopAudioPlayback();
                        List<AudioStudyDirecBean> audioBean = LitePal.findAll(AudioStudyDirecBean.class);
                        List<StudyDirectoryBean.StudyDirectoryListBean> bean = StudyDirectoryDao.getInstance().toStudyDirectoryList(audioBean);
                        if (bean != null) {
                            NotificationUtils.showVoiceNotification(mInstance, "示例学堂",
                                    audioPlayerManage.courseId, audioPlayerManage.scheduleId, audioPlayerManage.currChapterId, bean, 244, "ybedu_dyzx_4.0_down_notiftion_id");
                        }
                        return;
                    }
                    //切换下一节
                    switchChapter(1, false, true);
                    // 上报当前章节学习进度
                    if (!TextUtils.isEmpty(audioPlayerManage.currChapterId)) {
                        reportLearnProgress(audioPlayerManage.currChapterId);
                    }
                    List<AudioStudyDirecBean> audioBean = LitePal.findAll(AudioStudyDirecBean.class);
                    List<StudyDirectoryBean.StudyDirectoryListBean> bean = StudyDirectoryDao.getInstance().toStudyDirectoryList(audioBean);
                    if (bean != null) {
                        NotificationUtils.showVoiceNotification(mInstance, "示例学堂",
                                audioPlayerManage.courseId, audioPlayerManage.scheduleId, audioPlayerManage.currChapterId, bean, 244, "ybedu_dyzx_4.0_down_notiftion_id");
                    }
                }
            }
        });

        // 设置进度条监听
        if (!audioPlayerManage.isAudioPlayerDetailAc) {
            // Binds the seek bar only when this screen owns the player.
            audioPlayerManage.onProgressChangeListener(homeView.voiceBottomLayout.pointSeekBar);
            audioPlayerManage.onProgressAndTime();
        }
    }

    public void bindAudioClickCallback() {
        // An empty action or "0" closes the mini player; "1" only refreshes the play icon; any
        // other action is ignored.
        if (audioPlayerManage != null) {
            audioPlayerManage.setiClickAudioNotifCallback(new AudioPlayerManage.IClickAudioNotifCallback() {
                @Override
                public void onClickAudioNotif(String action, int minute, int progress, boolean isShow, boolean isShowToast) {
                    if (!TextUtils.isEmpty(action) && !TextUtils.equals(action, "0")) {
                        if (!TextUtils.isEmpty(action) && TextUtils.equals(action, "1")) {
                            updatePlayButton(audioPlayerManage.isPlay, false);
                        }
                    } else {
                        closeVoicePlayer();
                    }
                }
            });
        }
    }

    private void updatePlayButton(boolean isPlay, boolean delayed) {
        // voiceBottomLayout is dereferenced without a check; only a null playImage makes this a
        // no-op.
        VoiceBottomLayout voiceBottomLayout = homeView.voiceBottomLayout;
        ImageView playImage = voiceBottomLayout.playImage;
        if (playImage == null) {
            return;
        }
        // The delayed variant waits 200 ms and reads the views again, so the icon follows the
        // state the player reaches after audioPlay starts.
        if (delayed) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeView.voiceBottomLayout.setPlayBtn(homeView.voiceBottomLayout.playImage, isPlay);
                }
            }, 200);
        } else {
            voiceBottomLayout.setPlayBtn(playImage, isPlay);
        }
    }

    private void updateAudioProgress(int progress, String currTime, String totalTime) {
        // Only the progress value is used; currTime and totalTime are not shown by this row.
        homeView.voiceBottomLayout.pointSeekBar.setProgress(progress);
    }

    private void playAudio(String url, String chapterName) {
        if (audioPlayerManage == null) {
            return;
        }
        // isPlay and the icon are reset first, so an empty URL leaves the row showing a stopped
        // player.
        audioPlayerManage.isPlay = false;
        updatePlayButton(false, false);
        if (!TextUtils.isEmpty(url)) {
            audioPlayerManage.audioPlay(url, chapterName);
            updatePlayButton(audioPlayerManage.isPlay, true);
        }
    }

    private void reportLearnProgress(String chapterId) {
        // A negative progress is clamped to 0 before being sent, so -1 goes out as watchLength
        // "0". The value is sent as text, with the manager's isTraining flag.
        if (audioPlayerManage != null && audioPlayerManage.mCurrProgress < 0) {
            audioPlayerManage.mCurrProgress = 0;
        }
        HashMap params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("watchLength", "" + audioPlayerManage.mCurrProgress);
        params.put("isTraining", audioPlayerManage.isTraining);
        studentHomePresenter.addStudentLearnProgress(params);
    }

    /**
     * 切换音频上一章或下一章
     */
    private void switchChapter(int value, boolean isContentClick, boolean isPlayCbCallback) {
        // value 0 means the previous chapter and 1 the next one. isContentClick and
        // isPlayCbCallback choose whether toasts appear and whether anything plays.
        if (audioCatalogList == null)
            return;
        StudyDirectoryBean.StudyDirectoryListBean bean = null;
        int index = 0;
        // The current chapter is found by id. If none matches, index stays 0 and the switch is
        // computed from the first chapter.
        for (int i = 0; i < audioCatalogList.size(); i++) {
            StudyDirectoryBean.StudyDirectoryListBean b = audioCatalogList.get(i);
            if (b != null && TextUtils.equals(audioPlayerManage.currChapterId, b.getId())) {
                index = i;
                break;
            }
        }

        int prev = index;
        int next = index;
        if (value == 0) {
            // 上一章
            prev = index > 0 ? index - 1 : index;
        }
        if (value == 1) {
            // 下一章
            next = index + 1;
        }
        int currIndex = 0;
        String toast = "";
        // Previous: from index 3, prev is 2 and plays. From index 1, prev is 0 and the <= 0 test
        // returns with the first-chapter toast. From index 0, prev stays 0 with the same result.
        if (value == 0) {
            currIndex = prev;
            if (currIndex <= 0) {
                // Toasts appear only for a user-driven switch (true, false). Automatic advancing
                // passes (false, true) and ends silently.
                if (isContentClick && !isPlayCbCallback) {
                    toast = "当前章节为第一章";
                    ToastHelper.showTipToast(toast);
                }
                return;
            }
        } else if (value == 1) {
            // Next: with 5 chapters and the current one at index 4, next is 5, which is not below
            // 5, so the last-chapter toast shows and nothing plays.
            currIndex = next;
            if (currIndex >= audioCatalogList.size()) {
                if (isContentClick && !isPlayCbCallback) {
                    toast = "当前章节为最后一章";
                    ToastHelper.showTipToast(toast);
                }
                return;
            }
        }
        bean = audioCatalogList.get(currIndex);
        // A chapter with lockStatus "1" is refused before the paid check.
        if (bean != null && !TextUtils.isEmpty(bean.getLockStatus())
                && TextUtils.equals("1", bean.getLockStatus())) {
            if (value == 0) {
                toast = "上一章节暂未解锁";
            } else if (value == 1) {
                toast = "下一章节暂未解锁";
            }
            if (isContentClick && !isPlayCbCallback) {
                ToastHelper.showTipToast(toast);
            }
            return;
        }
        // A chapter with isFree "0" is refused while ybDrcsIsBuy is false.
        if (bean != null && !TextUtils.isEmpty(bean.getIsFree())
                && TextUtils.equals("0", bean.getIsFree()) && !ybDrcsIsBuy) {
            if (value == 0) {
                toast = "上一章节为收费章节";
            } else if (value == 1) {
                toast = "下一章节为收费章节";
            }
            if (isContentClick && !isPlayCbCallback) {
                ToastHelper.showTipToast(toast);
            }
            return;
        }

        // With both flags false the target is checked but nothing plays.
        if (isContentClick || isPlayCbCallback) {
            playAudio(audioCatalogList.get(currIndex).getAuditUrl(), audioCatalogList.get(currIndex).getChapterName());
        }
    }

    /**
     * 检查是否有通知权限并打开音频播放页面
     */
    private void checkNotificationAndOpenAudio() {
        // The prompt appears only when DateUtils2.isNewDayForNotificationPermission() is true and
        // notifications are disabled. Cancelling still opens the player page; in every other case
        // the page opens at once.
        if (DateUtils2.isNewDayForNotificationPermission() && !NotificationUtils.isNotificationEnabled(mInstance)) {
            NotificationUtils.showOpenNotificationDialog(mInstance, "通知栏音频播放功能通知需要在系统设置中开启通知权限，是否前往开启权限？", 16418, new OpenNotificaDlgCancelListener() {
                @Override
                public void cancelClick() {
                    openAudioPlayPage();
                }
            });
            return;
        }
        openAudioPlayPage();
    }

    /**
     * 登录后再次检查签到弹窗
     */
    public void refreshAudioNotify() {
        // One-shot: the flag is cleared before the sign-in popup check runs again.
        if (!pendingAudioNotify) {
            return;
        }
        pendingAudioNotify = false;
        SignInDialogHelper.getInstance(mInstance).checkAndShowSignIn();
    }

    final void submitCourseSignIn(String scheduleId) {
        // Needs the cached user, whose studentId is posted with the schedule id. Code 0 shows the
        // server message and posts CourseSignInEvent(true, 3). Any other code opens the type "0"
        // dialog, which posts no event.
        UserInfoBean infoBean = CacheStore.getUserInfo();
        if (infoBean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentId = infoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", scheduleId);
        params.put("studentId", studentId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInCharityUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean mapData = new Gson().fromJson(response, BaseBean.class);
                            if (mapData != null && mapData.getCode() == 0) {
                                ToastHelper.showTipToast(mapData.getMsg());
                                EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                            } else {
                                showCourseSignInDialog(mapData.getMsg(), "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }


    final void submitBookClubSignIn(String activityId) {
        // Same flow as submitCourseSignIn, but posts the id as bookClubActivityId to the
        // book-activity endpoint.
        UserInfoBean infoBean = CacheStore.getUserInfo();
        if (infoBean == null) {
            ToastHelper.showTipToast("用户信息为空，请先登录");
            return;
        }
        String studentIdStr = infoBean.getStudentId();
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookClubActivityId", activityId);
        params.put("studentId", studentIdStr);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signInBookActivityUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean mapData = new Gson().fromJson(response, BaseBean.class);
                            if (mapData != null && mapData.getCode() == 0) {
                                ToastHelper.showTipToast(mapData.getMsg());
                                EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                            } else {
                                showCourseSignInDialog(mapData.getMsg(), "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    final void submitClassSignIn(String classesNo, String action, String key) {
        // Posts the scanned classesNo, action and key. Code 0 posts CourseSignInEvent(true, 3);
        // any other code shows the type "0" dialog. No user check is made here.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.classSignInUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean mapData = new Gson().fromJson(response, BaseBean.class);
                            if (mapData != null && mapData.getCode() == 0) {
                                ToastHelper.showTipToast(mapData.getMsg());
                                EventBus.getDefault().post(new CourseSignInEvent(true, 3));
                            } else {
                                showCourseSignInDialog(mapData.getMsg(), "0");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    final void submitScanSignIn(String classesNo, String action, String key) {
        // Reached when checkScanSignIn's pre-check did not return code 0. The result handling is
        // the reverse of submitClassSignIn: a non-zero code only toasts, while code 0 opens the
        // type "1" dialog, whose confirm posts CourseSignInEvent(true, 2).
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.scanSignInUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean mapData = new Gson().fromJson(response, BaseBean.class);
                            if (mapData == null || mapData.getCode() != 0) {
                                ToastHelper.showTipToast(mapData.getMsg());
                            } else {
                                showCourseSignInDialog(mapData.getMsg(), "1");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void checkScanSignIn(String classesNo, String action, String key) {
        // Pre-check that picks the submit endpoint: code 0 goes to submitClassSignIn, anything
        // else to submitScanSignIn. Each of them shows its own loading indicator again.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.scanSignInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean mapData = new Gson().fromJson(response, BaseBean.class);
                            if (mapData != null && mapData.getCode() == 0) {
                                submitClassSignIn(classesNo, action, key);
                            } else {
                                submitScanSignIn(classesNo, action, key);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    //签到提示框
    final void showCourseSignInDialog(String msg, String type) {
        // With type "1", the confirm button (status 1) posts CourseSignInEvent(true, 2); with type
        // "0" the dialog only informs.
        DialogUtils.showSingleButtonDialog(mInstance, "温馨提示", msg, "确认", ContextCompat.getColor(mInstance, www.yishanxiang.R.color.color_777777), ContextCompat.getColor(mInstance, www.yishanxiang.R.color.white),
                new DialogClickListener() {
                    @Override
                    public void click(int status, Dialog dialog) {
                        if (status == 1 && type.equals("1")) {
                            EventBus.getDefault().post(new CourseSignInEvent(true, 2));
                        }
                    }
                });
    }

    private void fetchOnlineCourseSign(String scheduleId) {
        // Reached from checkMeetingSign with the scanned classesNo as the schedule id. It shows
        // the class info in a DialogSignln, and any button of that dialog submits the course
        // sign-in with the same id.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", scheduleId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForLoveInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean bean = new Gson().fromJson(response, StudyOfflineClassBean.class);
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            StudyOfflineClassBean.DataBean data = bean.getData();
                            if (data != null) {
                                new DialogSignln(data, new DialogClickListener() {
                                    @Override
                                    public void click(int status, Dialog dialog) {
                                        submitCourseSignIn(scheduleId);
                                    }
                                }).show(mInstance.getSupportFragmentManager(), "qdcrd");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void loadHomeDialogs() {
        // Logged-out users skip the scheduling popup.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            fetchHomeDialogs();
        }
    }

    private void fetchHomeDialogs() {
        // 请求常规弹窗
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // Asks for the scheduling popup and shows it only when the flag is "1". The work is posted
        // twice, first to a Handler and then through AndroidUtilities.post, before the JSON is
        // parsed.
        apiRequest.setUrl(ApiUrls.schedulingPopUpWindowYbmUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.error("home", code + "-----" + msg);
            }

            @Override
            public void onSuccess(String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CourseOrCardHomeDialogBean bean = new Gson().fromJson(response, CourseOrCardHomeDialogBean.class);
                                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                        if (TextUtils.equals("1", bean.getData().getFlag())) {
                                            showCourseOrCardDialog(bean);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void loadCourseOrCardIfLogin() {
        // Logged-out users skip both popups, because the scheduling popup is only requested from
        // inside fetchCourseOrCardHome.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            fetchCourseOrCardHome();
        }
    }

    private void fetchCourseOrCardHome() {
        // 请求课程或卡首页弹窗
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.schedulingPopUpWindowCardUrl);
        // The two popups are chained. After this response, whether it failed, had a bad code or
        // showed the dialog, loadHomeDialogs runs, so both dialogs can appear. Only a parsing
        // exception stops the chain.
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.error("home", code + "-----" + msg);
                loadHomeDialogs();
            }

            @Override
            public void onSuccess(String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CourseOrCardHomeDialogBean bean = new Gson().fromJson(response, CourseOrCardHomeDialogBean.class);
                                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                        if (TextUtils.equals("1", bean.getData().getFlag())) {
                                            showCourseOrCardDialog(bean);
                                        }
                                        loadHomeDialogs();
                                    } else {
                                        loadHomeDialogs();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    // ===== 课程/卡 对话框 =====
    private void showCourseOrCardDialog(CourseOrCardHomeDialogBean bean) {
        // Only the confirm button (status 1) acts. Source "1" opens the course list. Source "2"
        // opens the card bag with defaultSelectedIndex "1". Any other source navigates with an
        // empty route.
        if (bean == null || bean.getData() == null) {
            return;
        }
        DialogUtils.showSelectNumberDialog(mInstance, "温馨提示", bean.getData().getNameStr(), "取消", "去选期", new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {
                if (status == 1) {
                    Bundle bundle = new Bundle();
                    String router = "";
                    if (bean.getData().getSource().equals("1")) {
                        router = "/activity/minecourse";
                    } else if (bean.getData().getSource().equals("2")) {
                        bundle.putString("defaultSelectedIndex", "1");
                        router = "/activity/minecardbag";
                    }
                    RouteNavigator.navigate(mInstance, "0", router, bundle, "0");
                    dialog.dismiss();
                }
            }
        }).show();
    }

    private void loadCardResellIfLogin() {
        // Logged-out users get no resale reminder.
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            fetchCardResellHome();
        }
    }

    // ===== 卡退单二次销售弹窗 =====
    private void fetchCardResellHome() {
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.cardResellUnreadRemindUrl);
        // Uses GET, unlike the popup requests above, and shows the dialog whenever code is 0 and
        // data exists.
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.error("home", code + "-----" + msg);
            }

            @Override
            public void onSuccess(String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    CardResellHomeDialogBean bean = new Gson().fromJson(response, CardResellHomeDialogBean.class);
                                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                                        showCardResellDialog(bean);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void showCardResellDialog(CardResellHomeDialogBean resellDialog) {
        if (resellDialog == null || resellDialog.getData() == null) return;
        // A tap first marks the shown ids as read, then opens the card bag. If any showList type
        // contains "课程", defaultSelectedIndex becomes 0 and the extra sent is "1"; otherwise the
        // extra is "0". So types such as "卡" and "课程卡" give "1".
        DialogUtils.showCardResellDialog(mInstance, resellDialog, new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                markMessagesRead(resellDialog.getData().getIdList());
                int defaultSelectedIndex = 1;
                if (resellDialog != null && resellDialog.getData() != null && resellDialog.getData().getShowList() != null) {
                    for (CardResellHomeDialogBean.DataBean.ShowListBean dataBean : resellDialog.getData().getShowList()) {
                        if (!TextUtils.isEmpty(dataBean.getType()) && dataBean.getType().contains("课程")) {
                            defaultSelectedIndex = 0;
                            break;
                        }
                    }
                }
                String defaultShow = defaultSelectedIndex == 0 ? "1" : "0";
                Bundle bundle = new Bundle();
                bundle.putString("defaultSelectedIndex", defaultShow);
                RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                dialog.dismiss();
            }
        });
    }

    private void markMessagesRead(Object message) {
        // The id list is sent as given under "ids"; a null list sends nothing. The success handler
        // posts an empty Runnable, so the result is never read.
        if (message == null) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", message);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.cardResellInfoReadUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.error("home", code + "-----" + msg);
            }

            @Override
            public void onSuccess(String response) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        });
    }

    // 首页计划弹窗，只展示一次
    private void showHomePlanPopup() {
        // Shown at most once per install. The preference flag is written only after the dialog is
        // shown, so a failure, an empty list or a code other than 0 or 200 leaves it false and the
        // request is made again on the next launch. The first item's remark is the image.
        SharedPreferences preferences = mInstance.getSharedPreferences("home_plan_state", Context.MODE_PRIVATE);
        if (preferences.getBoolean("plan_state_executed", false)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        String[] key = new String[]{"@1"};
        String[] value = new String[]{"YXFM_HOME_POPUP_IMG"};
        String newUrl = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, key, value).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(newUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String content) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(content, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0 || !(bean.getCode() == 200 || bean.getCode() == 0)) {
                                return;
                            }
                            DialogUtils.showHomeStudentsDialog(mInstance, www.yishanxiang.R.mipmap.rai_phone_bg, www.yishanxiang.R.mipmap.dialog_close_icon,
                                    bean.getData().get(0).getRemark(), new DialogClickListener() {
                                        @Override
                                        public void click(int status, Dialog dialog) {
                                            if (ActivityStack.isRapidClick()) {
                                                return;
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                            preferences.edit().putBoolean("plan_state_executed", true).apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private void showPopImageDialog(String imgUrl) {
        // The image is shown to anyone, but a tap needs a login. It records the click, routes to
        // the entry and closes the dialog, using the dialogInfo and dialogIndex fields as they
        // stand at tap time.
        DialogUtils.showHomeStudentsDialog(mInstance, www.yishanxiang.R.mipmap.rai_phone_bg, www.yishanxiang.R.mipmap.dialog_close_icon, imgUrl, new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) return;
                //弹窗点击记录
                recordDialogClick();
                handleDialogClick(dialogInfo.getData().get(dialogIndex));
                dialog.dismiss();
            }
        });
    }

    private void recordDialogClick() {
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        // The entry id is appended to the click URL; the response is ignored.
        apiRequest.setUrl(ApiUrls.clickAdvertisUrl + dialogInfo.getData().get(dialogIndex).getId());
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onSuccess(String content) {

            }
        });

    }

    private void handleDialogClick(DialogInfo.DataBean data) {
        Bundle bundle = new Bundle();
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parameters are parsed only when the text contains "{". Every value goes
                    // through String.valueOf, so all bundle extras are strings. The tracking event
                    // is sent only for a non-empty map, with routePage added. Routing runs either
                    // way, even with an empty bundle.
                    if (!TextUtils.isEmpty(data.getRouteParameterAnd()) && data.getRouteParameterAnd().contains("{")) {
                        Map<String, String> map = new Gson().fromJson(data.getRouteParameterAnd(), HashMap.class);
                        Map<String, String> eventMap = new HashMap<>();
                        if (map != null && map.size() > 0) {
                            for (String key : map.keySet()) {
                                String value = String.valueOf(map.get(key));
                                bundle.putString(key, value);
                                eventMap.put(key, value);
                            }
                            eventMap.put("routePage", data.getRouteContentAnd());
                            EventTracker.trackEvent("clickPopupAd", eventMap);
                        }
                    }
                    routeDialogContent(data, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void routeDialogContent(DialogInfo.DataBean data, Bundle bundle) {
        String prefix = StringUtils.substring(data.getRouteContentAnd(), 0, 7);
        if (!TextUtils.isEmpty(data.getRouteContentAnd()) && ("http://".equalsIgnoreCase(prefix) || "https:/".equalsIgnoreCase(prefix))) {
            RouteNavigator.openWebPage(mInstance, "", data.getRouteContentAnd());
            return;
        }
        RouteNavigator.openTarget(mInstance, data.getRouteContentAnd(), bundle);
    }

    public void setMessageCount(int count) {
        // Zero or negative hides the badge; 7 shows "7"; 150 shows "99+".
        if (count <= 0) {
            updateMessageBadge(false);
        } else {
            updateMessageBadge(true);
            if (count > 99) {
                homeView.tvMsgNum.setText("99+");
            } else {
                homeView.tvMsgNum.setText(String.valueOf(count));
            }
        }
    }

    /**
     * 更新消息入口红点显示/隐藏
     */
    private void updateMessageBadge(boolean show) {
        try {
            // The icon's gravity is moved to BOTTOM while the count is visible and back to
            // CENTER_VERTICAL otherwise. A parent that does not use FrameLayout params makes the
            // cast throw, and the exception is only printed.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) homeView.msgImg.getLayoutParams();
            if (show) {
                homeView.tvMsgNum.setVisibility(View.VISIBLE);
                params.gravity = Gravity.BOTTOM;
            } else {
                homeView.tvMsgNum.setVisibility(View.GONE);
                params.gravity = Gravity.CENTER_VERTICAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadPendingSelectRights() {
        // Only for logged-in users. isAdded is checked in the callback because the response can
        // arrive after the fragment is detached.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            return;
        }
        MineFunctionPresenter presenter = new MineFunctionPresenter(mInstance);
        presenter.pendingSelectRights(new HashMap<>(), new IPendingSelectRightsView() {
            @Override
            public void pendingSelectRights(PendingSelectRightsBean bean) {
                if (bean == null || bean.getCode() != 0 || !isAdded()) {
                    return;
                }
                PendingSelectRightsBean.DataBean data = bean.getData();
                if (data == null) {
                    return;
                }
                List<PendingSelectRightsBean.PendingRightsItem> list = data.getPendingRightsList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                List<ExperienceCardSelectDialog.CardItem> cards = new ArrayList<>();
                // The name falls back from courseName to rightsName and then to "". CardItem's
                // override fields are reused as carriers: titleOverride holds the rightsId,
                // subtitleOverride the orderId, and order holds hasSelectCourse, with 0 when null.
                for (PendingSelectRightsBean.PendingRightsItem item : list) {
                    String name = item.getCourseName();
                    if (TextUtils.isEmpty(name)) {
                        name = item.getRightsName() == null ? "" : item.getRightsName();
                    }
                    String subtitle = item.getCourseSubtitle() == null ? "" : item.getCourseSubtitle();
                    ExperienceCardSelectDialog.CardItem card = new ExperienceCardSelectDialog.CardItem(
                            item.getCourseId(), name, subtitle);
                    card.titleOverride = item.getRightsId();
                    card.subtitleOverride = item.getOrderId();
                    card.order = item.getHasSelectCourse() == null ? 0 : item.getHasSelectCourse();
                    cards.add(card);
                }
                // The dialog is opened with the rights and order ids of the first item, even when
                // the list holds several.
                PendingSelectRightsBean.PendingRightsItem first = list.get(0);
                showExperienceCardSelectDialog(first.getRightsId(), first.getOrderId(), cards);
            }

            @Override
            public void pendingSelectRightsError(int code, String msg) {

            }
        });
    }

    private void showExperienceCardSelectDialog(String rightsId, String orderId, List<ExperienceCardSelectDialog.CardItem> cards) {
        // Skipped once the fragment is detached or when there are no cards.
        if (!isAdded() || cards == null || cards.isEmpty()) {
            return;
        }
        ExperienceCardSelectDialog dialog = ExperienceCardSelectDialog.newInstance(rightsId, orderId, cards);
        dialog.setListener(new ExperienceCardSelectDialog.OnExperienceCardSelectListener() {
            @Override
            public void onConfirm(@NonNull ExperienceCardSelectDialog.CardItem item, String rightsId, String orderId) {
                Bundle bundle = new Bundle();
                bundle.putString("rightsId", rightsId);
                bundle.putString("courseId", TextUtils.isEmpty(item.id) ? "" : item.id);
                bundle.putString("courseName", TextUtils.isEmpty(item.name) ? "" : item.name);
                bundle.putString("orderId", TextUtils.isEmpty(orderId) ? "" : orderId);
                // order is the hasSelectCourse value copied in loadPendingSelectRights: 0 opens
                // the special-class sign-up, anything else the retraining period picker. Empty ids
                // are sent as "".
                if (item.order == 0) {
                    RouteNavigator.navigate(mInstance, "0", "/activity/specialclasssignup", bundle, "0");
                } else {
                    RouteNavigator.navigate(mInstance, "0", "/activity/retrainperiodselect", bundle, "0");
                }
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showDialog(getChildFragmentManager(), "ExperienceCardSelectDialog");
    }

    private void fetchCourseDetailByQr(String url) {
        //根据二维码获取课程详情
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(url);
        // Code 0 with no data shows a "no such course" dialog. Code 0 with data opens the course
        // detail with its type, chapter and schedule ids. Any other code only toasts the server
        // message.
        apiRequest.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JhzScanCodeResultParamBean bean = new Gson().fromJson(response, JhzScanCodeResultParamBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (bean.getData() == null) {
                                    DialogUtils.showHighlightedDialog(mInstance, "提示", "暂无对应该课程！", "确认", new DialogClickListener() {
                                        @Override
                                        public void click(int status, Dialog dialog) {

                                        }
                                    });
                                    return;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("courseType", bean.getData().getCourseType());
                                bundle.putString("chapterId", bean.getData().getCourseChapterId());
                                bundle.putString("scheduleId", bean.getData().getCourseScheduleId());
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                            } else {
                                ToastHelper.showTipToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void handleMeetingSign(ScanCodeResultBean scanCodeResultBean) {
        // Stores the scan values for fetchStudyOfflineClass, then picks the check by courseType: 3
        // goes to checkMeetingSign, 6 to checkLiveSign, and any other value to checkClassSign.
        if (scanCodeResultBean == null) return;
        signClassesNo = scanCodeResultBean.getClassesNo();
        signAction = scanCodeResultBean.getAction();
        signKey = scanCodeResultBean.getKey();
        if (scanCodeResultBean.getCourseType() == 3) {
            checkMeetingSign(signClassesNo, signAction, signKey);
        } else if (scanCodeResultBean.getCourseType() == 6) {
            checkLiveSign(signClassesNo, signAction, signKey);
        } else {
            checkClassSign(signClassesNo, signAction, signKey);
        }
    }

    private void checkClassSign(String classesNo, String action, String key) {
        // Code 0 with non-empty data shows the server message in a type "1" dialog. Code 0 with
        // empty data loads the offline class info for the scanned classesNo. A non-zero code
        // closes the loading indicator and shows nothing.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(response, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    showCourseSignInDialog(bean.getMsg(), "1");
                                } else {
                                    fetchStudyOfflineClass(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void checkMeetingSign(String classesNo, String action, String key) {
        // Same decision as checkClassSign, but the message dialog is type "0" and empty data goes
        // to fetchOnlineCourseSign.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForLoveUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(response, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    showCourseSignInDialog(bean.getMsg(), "0");
                                } else {
                                    fetchOnlineCourseSign(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void checkLiveSign(String classesNo, String action, String key) {
        // Same decision again, against checkSignForBookUrl: data present shows a type "0" dialog,
        // empty data goes to fetchCardSign.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("classesNo", classesNo);
        params.put("action", action);
        params.put("key", key);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.checkSignForBookUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ActionShowSwitchBean bean = new Gson().fromJson(response, ActionShowSwitchBean.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (!TextUtils.isEmpty(bean.getData())) {
                                    showCourseSignInDialog(bean.getMsg(), "0");
                                } else {
                                    fetchCardSign(classesNo);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void fetchStudyOfflineClass(String scheduleId) {
        //线下课扫码签到
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", scheduleId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.loadStudyForLoveInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean bean = new Gson().fromJson(response, StudyOfflineClassBean.class);
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            StudyOfflineClassBean.DataBean data = bean.getData();
                            if (data != null) {
                                new DialogSignln(data, new DialogClickListener() {
                                    @Override
                                    public void click(int status, Dialog dialog) {
                                        checkScanSignIn(signClassesNo, signAction, signKey);
                                    }
                                }).show(mInstance.getSupportFragmentManager(), "qdcrd");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void fetchCardSign(String scheduleId) {
        // Shows the info dialog for the scanned id, and any button submits it as the book-club
        // activity id.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseScheduleId", scheduleId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.signForBookInfoUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            StudyOfflineClassBean bean = new Gson().fromJson(response, StudyOfflineClassBean.class);
                            if (bean == null || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            StudyOfflineClassBean.DataBean data = bean.getData();
                            if (data != null) {
                                new DialogSignln(data, new DialogClickListener() {
                                    @Override
                                    public void click(int status, Dialog dialog) {
                                        submitBookClubSignIn(scheduleId);
                                    }
                                }).show(mInstance.getSupportFragmentManager(), "qdcrd");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void openWebPage(String pageTitle, String webUrl) {
        // Every web link from this screen opens through the x5web route with a title and URL
        // extra.
        Bundle bundle = new Bundle();
        bundle.putString("title", pageTitle);
        bundle.putString("url", webUrl);
        RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
    }

    private void checkCameraPermissionAndScan() {
        // Without the camera permission an explanation dialog is shown, and its confirm button
        // only requests the permission with code 4097; this method does not start the scan in that
        // case. With the permission, a cached "scanQrCode" value of "0" shows a one-time confirm
        // that stores "1" before scanning. Any other value, including none, scans at once.
        if (!PermissionUtils2.hasPermissions(mInstance, perms)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int status, Dialog dialog) {
                    if (status == 1) {
                        PermissionUtils2.requestPermissions(mInstance, perms, 4097);
                    }
                }
            });
        } else {
            String isLoadAgreePermissionDialog = CacheStore.getStringValue("scanQrCode");
            if (TextUtils.equals(isLoadAgreePermissionDialog, "0")) {
                DialogUtils.showDialog(mInstance, "提示", "此功能需要获得您的拍照权限，用于扫描二维码", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int status, Dialog dialog) {
                        if (status == 1) {
                            CacheStore.saveString("scanQrCode", "1");
                            startQrScan();
                        }
                    }
                });
            } else {
                startQrScan();
            }
        }
    }

    public void startQrScan() {
        // Passes the scanCheckPhoto flag on to the scanner and waits for request code 162 in
        // onActivityResult.
        String scanCheckPhoto = CacheStore.getStringValue("scanCheckPhoto");
        Intent scanIntent = new Intent(getActivity(), QRCodeScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "扫一扫");
        bundle.putString("desc", "扫一扫");
        bundle.putString("scanCheckPhoto", scanCheckPhoto);
        scanIntent.putExtras(bundle);
        startActivityForResult(scanIntent, 162);
    }

    private void onYiDoctorClick(View view) {

        if (ActivityStack.isRapidClick()) {
            return;
        }
        // userInfo is not declared in this class. When it is null it is filled from the cache, and
        // with no cached user the tap does nothing.
        if (userInfo == null) {
            userInfo = CacheStore.getUserInfo();
            if (userInfo == null) {
                return;
            }
        }

        checkYiDoctorNativeSwitch();
    }

    private void checkYiDoctorNativeSwitch() {
        // Reads the native switch from a dictionary entry. If the first value parses to 1, the
        // native AI activity opens. A bad or empty response opens the web version instead. A value
        // that does not parse throws into the catch, and nothing opens.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        String[] key = new String[]{"@1"};
        String[] value = new String[]{"YB_DOCTOR_AI_NATIVE_SWITCH"};
        String newUrl = TextUtils.replace(ApiUrls.dictDataTypeSeventhUrl, key, value).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(newUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(content, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0 || !(bean.getCode() == 200 || bean.getCode() == 0)) {
                                showSignInDialogOrEvaluation();
                                return;
                            }
                            if (Integer.parseInt(bean.getData().get(0).getDictValue()) == 1) {
                                openYiDoctorAiActivity();
                            } else {
                                showSignInDialogOrEvaluation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });


    }

    private void openYiDoctorAiActivity() {
        // Audio is stopped and every player view released after the activity starts, so nothing
        // keeps playing under the AI screen.
        Intent intent = new Intent(mInstance, YiDoctorAiMainActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    // 未实名时提示认证，否则打开 AI 网页
    private void showSignInDialogOrEvaluation() {
        // A user whose isAuth is "0" is sent to certification. Otherwise the web URL carries the
        // current time in seconds (12,345,678 ms gives "12345"), a type, the student id and the
        // appHeader built by DeviceParams. Audio then stops as it does for the native screen.
        UserInfoBean bean = CacheStore.getUserInfo();
        if (bean != null && "0".equals(bean.getIsAuth())) {
            DialogUtils.showDialog(mInstance, "提示", "请实名认证后继续使用", "取消", "去实名", new DialogClickListener() {
                @Override
                public void click(int status, Dialog dialog) {
                    if (status == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return;
        }
        Bundle bundle = new Bundle();
        String url = "https://portal.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
        String url2 = url + "&type=trumpetIndex";
        String url3 = url2 + "&StudyExcellenceStudentId=" + bean.getStudentId();
        bundle.putString("url", url3 + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, bean.getUserId()));
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    private void checkYiDoctorEntry() {
        // Without a token the entry is hidden. OemDeviceUtils devices and devices matched by the
        // SwitchUtils check each compare the app version against their own dictionary entry first.
        // All other devices go straight to the server switch.
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            homeView.yiDoctorImg.setVisibility(View.GONE);
            return;
        }
        if (OemDeviceUtils.isOemDevice()) {
            checkHwYiDoctorVersion();
            return;
        }
        if (SwitchUtils.isVivoDevice()) {
            checkVivoYiDoctorVersion();
            return;
        }
        checkYiDoctorSwitch();
    }

    private void checkHwYiDoctorVersion() {
        // The dictionary value is a minimum version code that hides the entry: with a value of
        // 120, app version 118 goes on to the server switch, while 120 or higher hides the icon. A
        // bad response also goes to the switch. A network failure changes nothing, so the icon
        // keeps its current state.
        HashMap<String, Object> params = new HashMap<>();
        String[] key = new String[]{"@1"};
        String[] value = new String[]{"HW_YBDOCTOR_AI_VERSION_CONTROL"};
        String newUrl = TextUtils.replace(ApiUrls.dictDataTypeSixthUrl, key, value).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(newUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String msg) {


            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(content, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0 || !(bean.getCode() == 200 || bean.getCode() == 0)) {
                                checkYiDoctorSwitch();
                                return;
                            }

                            int appVersion = DeviceParams.getVersionCode(mInstance);
                            if (appVersion < Integer.parseInt(bean.getData().get(0).getDictValue())) {
                                checkYiDoctorSwitch();
                            } else {
                                homeView.yiDoctorImg.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });

            }
        });

    }

    private void checkVivoYiDoctorVersion() {
        // Same version gate as checkHwYiDoctorVersion, read from the dictionary entry for the
        // other device group.
        HashMap<String, Object> params = new HashMap<>();
        String[] key = new String[]{"@1"};
        String[] value = new String[]{"VIVO_YBDOCTOR_AI_VERSION_CONTROL"};
        String newUrl = TextUtils.replace(ApiUrls.dictDataTypeSixthUrl, key, value).toString();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(newUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String msg) {


            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean bean = new Gson().fromJson(content, DictionBean.class);
                            if (bean == null || bean.getData() == null || bean.getData().size() == 0 || !(bean.getCode() == 200 || bean.getCode() == 0)) {
                                checkYiDoctorSwitch();
                                return;
                            }

                            int appVersion = DeviceParams.getVersionCode(mInstance);
                            if (appVersion < Integer.parseInt(bean.getData().get(0).getDictValue())) {
                                checkYiDoctorSwitch();
                            } else {
                                homeView.yiDoctorImg.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });

            }
        });

    }

    private void checkYiDoctorSwitch() {
        // Any error code, missing data or a switch other than "1" hides the entry. "1" moves on to
        // the per-user check. A network failure leaves the visibility unchanged.
        HashMap<String, Object> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getDoctorStatusUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();

            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DoctorAiBean bean = new Gson().fromJson(content, DoctorAiBean.class);
                            if (bean == null || bean.getData() == null || !(bean.getCode() == 200 || bean.getCode() == 0)) {
                                homeView.yiDoctorImg.setVisibility(View.GONE);
                                return;
                            }

                            if (bean.getData().getYbDoctorSwitch().equals("1")) {
                                checkYiDoctorShow();
                            } else {
                                homeView.yiDoctorImg.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });

            }
        });

    }

    private void checkYiDoctorShow() {
        // Shown when any of isHaveAssets, isUse or isShow is "1". A network failure, a bad code or
        // a parsing exception hides the entry.
        HashMap<String, Object> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.isHavePropertyUrl);
        apiRequest.getEncrypted(params, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                updateYiDoctorImgVisibility(false, false);
            }

            @Override
            public void onSuccess(String content) {
                LoadingUtils.dismissLoading();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            YbDoctorShowBean bean = new Gson().fromJson(content, YbDoctorShowBean.class);
                            boolean isInvalid = true;
                            boolean isShow;
                            if (bean != null && bean.getData() != null && (bean.getCode() == 0 || bean.getCode() == 200)) {
                                isShow = TextUtils.equals("1", bean.getData().getIsHaveAssets())
                                        || TextUtils.equals("1", bean.getData().getIsUse())
                                        || TextUtils.equals("1", bean.getData().getIsShow());
                                isInvalid = false;
                            } else {
                                isShow = false;
                            }
                            updateYiDoctorImgVisibility(isInvalid, isShow);
                        } catch (Exception e) {
                            e.printStackTrace();
                            updateYiDoctorImgVisibility(false, false);
                        }
                    }
                });

            }
        });

    }

    // 数据无效或不需要显示时隐藏入口，否则显示
    private void updateYiDoctorImgVisibility(boolean isInvalid, boolean isShow) {
        // The entry is visible only for valid data with isShow true; invalid data or isShow false
        // hides it.
        if (isInvalid || !isShow) {
            homeView.yiDoctorImg.setVisibility(View.GONE);
        } else {
            homeView.yiDoctorImg.setVisibility(View.VISIBLE);
        }
    }
}
