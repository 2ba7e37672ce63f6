package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.activity.student.DevicesListActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.CustomeMovebutton;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.Cast2TvIngView;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import org.json.JSONObject;
import www.yishanxiang.R;
import androidx.viewpager.widget.ViewPager;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.tencent.liteav.demo.superplayer.model.WindowController;
import com.pridavan.dyzx.bean.student.camp.CourseBuyCheckedBean;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseBuyCheckView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IBusinessCourseScheduleDetailView;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RightsPurchaseUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import android.widget.Toast;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.pridavan.dyzx.activity.student.MineCardBagActivity;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.model.modelview.CircleSendFunction;
import com.pridavan.dyzx.utils.MapNavigator;
import org.apache.commons.lang3.StringUtils;
import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager.LayoutParams;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.RsaUtils2;
import android.content.IntentFilter;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.PermissionUtils2;
import java.util.Iterator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;
import androidx.annotation.NonNull;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import android.widget.LinearLayout;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import java.lang.ref.WeakReference;

/**
 * @Description 线下课详情
 * 线下课主页
 * 描述：学习详情 offline
 */
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener {

    /**
     * Turns a Home press during playback into floating mode. It only acts on
     * ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey", and it returns early on a missing reason,
     * a rapid repeat, an empty videoUrl or a paused player.
     * 监听 home 键
     */
    private class HomeKeyReceiver extends BroadcastReceiver {
        /**
         * Home only becomes a floating window when checkFloatPermission returns false, that is
         * when the overlay permission is held or the device is below Build.VERSION_CODES.M. When
         * the permission is missing and no cast is running, that method shows a dialog whose
         * settings path returns with request code 1001, and onActivityResult then calls
         * switchToFloatMode itself.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // A true result from ActivityStack.isRapidClick drops this broadcast, the same
                    // guard the tap handlers use, so back-to-back Home broadcasts are filtered the
                    // same way as repeated taps.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // With no promotional video there is nothing to keep on screen, so Home leaves
                    // the activity to go to the background normally.
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    // A paused player is left as it is; every other player state, playing
                    // included, goes on to the permission check and the float switch.
                    if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    if (!checkFloatPermission()) {
                        switchToFloatMode();
                    }
                }
            }
        }
    }

    /**
     * Static cast state is shared by every instance of this screen. onLoading writes it from the
     * matching instance fields.
     * This is static, so the value is shared by every instance of this screen.
     */
    public static int castState;
    /**
     * Copied from castPositionValue in the cast onLoading callback, together with castDuration2
     * and castIndex, so the cast in progress is readable through static fields.
     */
    public static int castPosition;
    public static int castDuration2;
    public static int castIndex;
    /**
     * Starts empty rather than null and is replaced with the current videoUrl each time the
     * receiver reports that loading has begun.
     */
    public static String castVideoUrl = "";

    private List<String> titleList;
    /**
     * Copied into the static castIndex by the cast onLoading callback.
     */
    private int castIndexValue;
    /**
     * Registered in initData and unregistered in onDestroy, which also nulls it so the unregister
     * call runs at most once for each receiver.
     */
    private HomeKeyReceiver homeKeyReceiver;
    private ViewPageAdapter pageAdapter;
    /**
     * Created in initData; the detail, user-info, buy-check, reserve-check and counter requests
     * all go through it, so none of them can run before initData.
     */
    private StudyOfflineClassPresenter presenter;
    private int recordPosition;
    private RateDialog rateDialog;
    private String rateValue;
    /**
     * Holds courseDetail.getCourseAiType(). parseHomeworkIds splits it on commas into excludedIds,
     * and setData considers AI tabs only when it is not "0"; a null value passes that test but
     * leaves excludedIds unchanged, which is null on the first load, so no AI tab is added.
     */
    private String aiEnabled2;//为"0"时不显示AI标签
    private Broccoli broccoli;//占位视图
    /**
     * Created in initView. The Lelink callbacks post or send their UI work through it, so that
     * work runs on the looper of the thread that created it; some callbacks check it for null
     * before use.
     */
    private CastHandler castHandler;
    /**
     * Route JSON from buildShareContent that is appended to every share URL; it stays null until
     * setData has called buildShareContent.
     */
    private String jumpContent;
    //倒计时
    private CountDownTimer countDownTimer;
    /**
     * Set by loadUserInfo only when the response code is 0, then read by checkBuyPermission,
     * showConfirmDialog and the AI page builders; an error or a non-zero code keeps the previous
     * value.
     */
    private UserInfoBean userInfo;
    private String shareTitle;
    private String scheduleOfflineId;
    public TextView commentTextView;
    public RelativeLayout commentLayout;
    public TextView msgCountText;
    private String shareUrl;
    /**
     * Non-null while this screen holds the AI practice dialog: showAiPracticeDialog creates one
     * only when it is null, onResume does not resume playback while it is set, and onDestroy
     * dismisses and clears it.
     */
    public CourseAiPracticeDialog aiPracticeDialog;
    private RelativeLayout likeLayout;
    private String practiceId;
    private RelativeLayout shareLayout;
    private RelativeLayout collectLayout;
    private ImageView collectImage;
    private StudyOfflineIntroduceFragment introduceFragment;
    private StudyAiWriteOffLineClasFragment writeFragment;
    private StudyAiLearnFragment learnFragment;
    private StudyAiPractiseFragment practiseFragment;
    private StudyOfflineShareFragment shareFragment;
    /**
     * Schedule id from the intent extra "id". getData and loadCourseDetail request it, the share
     * fragment and the comment bundle carry it, PaySuccessEvent compares its schedule id with it,
     * and onCouponClick replaces it with the coupon target before reopening this screen.
     */
    private String courseId;                           // 课程ID
    //当前播放的视频序号
    private int playIndex;                //当前播放的视频在列表中的位置
    //投屏选中的设备
    private LelinkServiceInfo selectedDevice;
    /**
     * Set by the cast player's onPause and cleared by its onStart; while it is true,
     * startLelinkPlay clears it and resumes the receiver instead of sending the media again.
     */
    private boolean castPaused;
    /**
     * Obtained in showFloatWindow, which adds floatingButton to it; the floating button's tap
     * handler removes that view again.
     */
    private WindowManager windowManager;//弹窗对象
    /**
     * Comes from MyApplication.getFloatLayoutParams(); showFloatWindow writes type, format, flags,
     * gravity, position and size into that same object.
     */
    private WindowManager.LayoutParams windowParams;//弹窗参数
    private CustomeMovebutton floatButton;
    /**
     * Gate for showCastingState: only when it is true does that method restore the selected
     * device, device list and cast controls from AccountController.
     */
    private boolean isCastAvailable;
    /**
     * Copied into the static castPosition by the cast onLoading callback.
     */
    private int castPositionValue;
    //视图类
    public StudyOfflineClassView classView;                      // 课程详情视图
    /**
     * Copied into the static castDuration2 by the cast onLoading callback.
     */
    private int castDurationValue;

    /**
     * Its first entry also serves as the CacheStore key for the "denied once" marker in the
     * request-4353 branch of onRequestPermissionsResult.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Requested with code 168 by applyForRecordAudioPermissions; its first entry is the CacheStore
     * key for the audio "denied once" marker.
     */
    private String[] audioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The default speed label shown before the user picks a rate.
     * Initial speed label passed to RateDialog.
     */
    // 视频播放速度
    private String currentSpeed = "正常";//记录视频当前播放速度字段
    /**
     * Set true with each detail response of code 0; until then the buy, share, comment and shareTo
     * handlers return silently, before the canShare tip is reached.
     */
    private boolean shareEnabled2 = false;
    /**
     * updateJoinAndDiscount sets it false when isSettle and isTraining are both "0" and true for
     * every other combination; the AI fragments, the fullscreen comment icon, the homework flow
     * and the tab handlers read it.
     */
    private boolean aiEnabled = false;//传给AI页面的购买状态
    /**
     * Despite the inline note, it gates sharing, buying, commenting, the VIP link and touches on
     * the windowed player. getData sets it true for codes 0 and 2001 and false, together with
     * tipMessage, when the response has no data, another code, throws or fails.
     */
    private boolean canShare = false;                  // 是否可发表评论
    /**
     * Page to select: initIntentData seeds it from defaultSelectedIndex, setData applies it and
     * copies it into tabIndex, and the student-share searches overwrite it with that tab's index,
     * or 0 when the tab is missing.
     */
    private int currentTabIndex = 0;
    /**
     * Passed to the StudyOfflineShareFragment constructor when setData builds the share tab.
     */
    private int shareTabType = 0;
    /**
     * Index of the page the ViewPager shows; tabTitles.get(tabIndex) and fragments.get(tabIndex)
     * decide which buy and bottom controls the tab, AI-write and layout code shows.
     */
    private int tabIndex = 0;

    /**
     * Rights id supplied by the intent; getRightsId prefers it over courseDetail's own id whenever
     * it is non-empty.
     */
    private String memberRightsId = null;
    private String memberRightsName = null;
    /**
     * Price override read by getLearnPrice with the same non-empty rule.
     */
    private String memberRightsPrice = null;
    private String memberRightsType = null;
    //宣传视频列表
    private List<String> propagateVideoList = new ArrayList<>();
    /**
     * Null when the intent lacks the extra, then replaced by the promotional video in setData; the
     * isEmpty checks that read it treat null and empty alike.
     */
    private String videoUrl = ""; //视频地址
    /**
     * Title saved next to videoUrl in preferences when casting starts or advances, and handed to
     * AccountController in onDestroy while casting.
     */
    private String videoTitle = ""; //视频标题
    //投屏设备列表
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();
    /**
     * Latest browse result. browseListener replaces the whole list, so the already connected
     * device that initScreenCast adds is dropped once a browse returns; the task posted one second
     * after a browse starts sends this list to CastHandler as message 100.
     */
    private List<LelinkServiceInfo> devices = new ArrayList<>();
    /**
     * True from a confirmed device choice, or a cast restored by showCastingState, until closeCast
     * or the receiver's onStop; the back handlers, checkFloatPermission and onDestroy read it to
     * decide whether the cast stays alive behind the floating remote button.
     */
    boolean isCasting = false;
    /**
     * Controls whether the share icon appears while casting.
     */
    //是否显示分享按钮
    private boolean shareEnabled = true;//是否可分享
    public boolean needRefreshComment = false;
    /**
     * Filled by requestLocation and passed to the map chooser; navigateToLocation substitutes an
     * empty string while it is still null.
     */
    public String address = null;//定位地址
    //纬度
    public double latitude = 0;
    public double latitude2 = 0;
    /**
     * Last local playback position reported by the progress callback, kept as a decimal string;
     * startLelinkPlay parses it as the cast start position and falls back to 0 when parsing fails.
     */
    private String playProgress = "0";
    /**
     * Duration the receiver last reported through handler message 103; closeCast and the player's
     * onStop seek the local player to this value.
     */
    private int castDuration = 0;
    /**
     * 0x1002 is 4098, distinct from the decimal 1002 that showCastPermissionTip passes to
     * startActivityForResult; a permission result carrying this code re-runs initScreenCast.
     */
    private int overlayRequestCode = 0x1002;
    /**
     * True after the deposit button is tapped, until jumpToDeposit runs or the course-price button
     * clears it; getDepositStatus returns 0 while it is false, so the reserve check then treats
     * the tap as a full purchase.
     */
    private boolean depositPending = false;
    /**
     * 为true时不保留底部间距
     */
    private boolean hideBottomPadding = false;//底部布局是否已隐藏
    /**
     * Ids parsed from aiEnabled2. setData adds the write, learn and practise tabs only when "3",
     * "1" and "2" respectively are present, so for "1,3" the tabs are introduction, write, learn
     * and student share.
     */
    private String[] excludedIds = null;
    /**
     * Set by onAiWriteStatusChanged; while it is true, updateHandWriteText shows the continue
     * label instead of the start label on the homework button.
     */
    private boolean aiWriting = false;
    /**
     * True between onStartFullScreenPlay and onStopFullScreenPlay; scheduleDelayedRefresh skips
     * its layout pass while it is set.
     */
    public boolean autoPlay = false;

    /**
     * Receives device lists from the SDK's browse. It only stores the list; the UI sees it later
     * through the task initScreenCast schedules, and a result code of -1 shows the
     * authorisation-failure toast, posted through castHandler.
     */
    IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> lelinkServiceInfos) {
            System.out.println("======搜索结果=======" + lelinkServiceInfos);
            StudyOfflineClassActivity.this.devices = lelinkServiceInfos;
            if (resultCode == -1) {
                castHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShortMessage("授权失败");
                    }
                });
            }
        }
    };

    /**
     * Turns connection events into CastHandler messages: a successful connect sends message 102
     * with the device as obj and the SDK code as arg1, and a disconnect sends message 101 with the
     * text to toast.
     */
    IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int i) {
            if (castHandler != null)
                castHandler.sendMessage(Message.obtain(null, 102, i, 0, lelinkServiceInfo));
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int i, int i1) {
            // info stays null for any code pair not listed below, and CastHandler toasts message
            // 101 only when obj is non-null, so those disconnects pass silently.
            String info = null;
            if (i == 212000) {
                // 连接断开
                if (castHandler != null) {
                    // A device connected by pin code may have no name, so the message falls back
                    // to the pin-code wording instead of starting with an empty name.
                    info = TextUtils.isEmpty(lelinkServiceInfo.getName()) ? "pin码连接断开" : lelinkServiceInfo.getName() + "连接断开";
                }
            } else if (i == 212010) {
                // 连接失败
                if (i1 == 212011) {
                    info = lelinkServiceInfo.getName() + "连接失败";
                } else if (i1 == 212012) {
                    info = lelinkServiceInfo.getName() + "等待确认";
                } else if (i1 == 212013) {
                    info = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (i1 == 212014) {
                    info = lelinkServiceInfo.getName() + "连接超时";
                } else if (i1 == 212015) {
                    info = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            if (castHandler != null)
                castHandler.sendMessage(Message.obtain(null, 101, info));
        }
    };

    /**
     * Receives playback reports from the cast receiver. Every UI change is posted through
     * castHandler; errorMessage is a field of this listener object, so it keeps its value between
     * onError calls.
     */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        String errorMessage = null;

        // With only the promotional video, propagateVideoList.size() is 1 and 0 < 0 fails, so
        // completion only toasts. With three urls and playIndex 0 the index becomes 1, that url is
        // cast and stored in preferences; at index 2 nothing advances.
        @Override
        public void onCompletion() {//投屏播放完成
            castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("播放完成");
                    if (playIndex > -1 && playIndex < propagateVideoList.size() - 1) {
                        playIndex = playIndex + 1;
                        if (playIndex == propagateVideoList.size() - 1) {
                            playIndex = propagateVideoList.size() - 1;
                        }
                        ToastUtil.toastShortMessage("已为您切换到下一讲");
                        videoUrl = propagateVideoList.get(playIndex);
                        startLelinkPlay(videoUrl);
                        // Keeps the last cast url and title in preferences under the same keys
                        // that onActivityResult writes when a device is first chosen.
                        PreferenceHelper.putString("videoUrl", videoUrl);
                        PreferenceHelper.putString("videoTitle", videoTitle);
                    }
                }
            });
        }

        @Override
        public void onInfo(int type, final int extra) {

        }

        // Copies the instance's cast values into the static fields at the moment the receiver
        // starts loading, and sets castState to 1, so the static fields describe the cast in
        // progress.
        @Override
        public void onLoading() {//开始加载
            castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始加载");
                    classView.cast2TvIngView.setCastStatus("准备中...");
                    castState = 1;
                    castVideoUrl = videoUrl;
                    castPosition = castPositionValue;
                    castDuration2 = castDurationValue;
                    castIndex = castIndexValue;
                }
            });
        }

        // castPaused is written on the calling thread before the toast is posted, so a
        // startLelinkPlay that runs next already takes the resume path.
        @Override
        public void onPause() {
            castPaused = true;
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("暂停播放");
                    classView.cast2TvIngView.setCastStatus("投屏已暂停");
                }
            });
        }

        // The SDK reports longs; they are cast to int and sent as message 103, arg1 the position
        // and arg2 the duration, so CastHandler can update the progress views and castDuration.
        @Override
        public void onPositionUpdate(long position, long duration) {
            if (castHandler != null) {
                Message msg = new Message();
                msg.what = 103;
                msg.arg1 = (int) position;
                msg.arg2 = (int) duration;
                castHandler.sendMessage(msg);
            }
        }

        // Clearing castPaused makes the next startLelinkPlay send the media instead of resuming.
        @Override
        public void onStart() {
            castPaused = false;
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始播放");
                    classView.cast2TvIngView.setCastStatus("投放中");
                }
            });
        }

        // Runs the onPrepare hook, then, if this screen still counts itself as casting, repeats
        // the closeCast teardown: seek the local player, hide the cast controls, restore the
        // player back buttons, clear isCasting and stop playback on the receiver.
        @Override
        public void onStop() {
            StudyOfflineClassActivity.this.castHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("投屏播放停止");
                    onPrepare();
                    if (isCasting) {
                        classView.cast2TvIngView.setCastStatus("正在关闭投屏...");
                        classView.videoView.mSuperPlayer.seek(castDuration);
                        classView.cast2TvIngView.setVisibility(View.GONE);
                        classView.backImage.setVisibility(View.GONE);
                        classView.shareImage.setVisibility(View.GONE);
                        classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                        classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                        isCasting = false;
                        LelinkSourceSDK.getInstance().stopPlay();
                    }
                }
            });
        }

        @Override
        public void onVolumeChanged(float percent) {

        }

        @Override
        public void onSeekComplete(int position) {

        }

        // Maps the SDK's (what, extra) pair to a readable message and toasts it on castHandler's
        // looper; for example what 210000 with extra 210001 gives the file-missing text. A pair
        // with no branch leaves errorMessage as it was, and nothing is shown while it is still
        // null.
        @Override
        public void onError(int what, int extra) {
            if (what == 210000) {
                if (extra == 210001) {
                    errorMessage = "文件不存在";
                } else if (extra == 210004) {
                    errorMessage = "IM TV不在线";
                } else if (extra != 210002) {
                    if (extra == 210003) {
                        errorMessage = "IM不支持的媒体类型";
                    } else {
                        errorMessage = "未知";
                    }
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    errorMessage = "不支持镜像";
                } else if (extra == 211002) {
                    errorMessage = "镜像权限拒绝";
                } else if (extra == 211004) {
                    errorMessage = "设备不支持镜像";
                } else if (extra == 211026) {
                    errorMessage = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    errorMessage = "获取镜像信息出错";

                } else if (extra == 211011) {
                    errorMessage = "获取镜像端口出错";
                } else if (extra == 211026) {
                    errorMessage = "请输入投屏码";
                    if (extra == 211027) {
                        errorMessage = "投屏码模式不支持抢占";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        errorMessage = "播放无响应";
                    } else if (extra == 211026) {
                        errorMessage = "请输入投屏码";
                    } else if (extra == 22100) {
                        errorMessage = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        errorMessage = "投屏码模式不支持抢占";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        errorMessage = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        errorMessage = "暂停无响应";
                    }
                } else if (what == 210040) {
                    if (extra == 210012) {
                        errorMessage = "恢复无响应";
                    }
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    errorMessage = "接收端断开";
                } else if (extra == 211030) {
                    errorMessage = "镜像被抢占";
                }
            } else if (what == 211020) {
                if (extra == 211036) {
                    errorMessage = "镜像网络断开";
                }
            }
            if (castHandler != null) {

                castHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The field is read when the runnable runs, not when it is posted, so a
                        // later onError can change the text before it is shown.
                        String message = errorMessage;
                        if (message != null) {
                            ToastUtil.toastShortMessage(message);
                        }
                    }
                });

            }
        }
    };

    /**
     * Handles the buttons of the cast control view. isPlaying starts false, so the first pauseCast
     * call resumes the receiver and shows the stop icon, and each later call alternates between
     * pause and resume.
     */
    private Cast2TvIngView.Cast2TvIngClickListener castClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {
        private boolean isPlaying;

        // Only finishes; onDestroy then sees isCasting still true and keeps the cast alive through
        // the floating remote button.
        @Override
        public void castBack() {
            StudyOfflineClassActivity.this.finish();
        }

        @Override
        public void changeDevice() {
            // Opens the device picker with the last browse list under request code 100; the chosen
            // device comes back through onActivityResult, which matches on result code 100.
            Intent intent = new Intent(StudyOfflineClassActivity.this.mInstance, DevicesListActivity.class);
            intent.putParcelableArrayListExtra("devices", deviceList);
            StudyOfflineClassActivity.this.startActivityForResult(intent, 100);
        }

        // The local player seeks to castDuration, the last duration the receiver reported, before
        // the cast controls are hidden and playback on the receiver is stopped.
        @Override
        public void closeCast() {
            classView.cast2TvIngView.setCastStatus("正在关闭投屏...");
            classView.videoView.mSuperPlayer.seek(castDuration);
            classView.cast2TvIngView.setVisibility(View.GONE);
            classView.backImage.setVisibility(View.GONE);
            classView.shareImage.setVisibility(View.GONE);
            classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
            classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
            isCasting = false;
            LelinkSourceSDK.getInstance().stopPlay();
        }

        // Next and previous only show a toast; moving to another video happens only in the
        // completion callback.
        @Override
        public void nextVideo() {
            ToastUtil.toastShortMessage("已经是最后一讲");
        }

        @Override
        public void pauseCast() {
            if (isPlaying) {
                classView.cast2TvIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isPlaying = false;
                classView.cast2TvIngView.setPauseStatus(www.yishanxiang.R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                isPlaying = true;
                classView.cast2TvIngView.setPauseStatus(www.yishanxiang.R.mipmap.live_stop);
            }
        }

        @Override
        public void preVideo() {
            ToastUtil.toastShortMessage("正在播放第一讲");
        }

        @Override
        public void seekBarPos(SeekBar bar) {
            // Sends the bar's progress value straight to seekTo; the same bar is positioned by
            // setSeekBarProgress from the receiver's reports in handler message 103.
            LelinkSourceSDK.getInstance().seekTo(bar.getProgress());
        }
    };

    public RelativeLayout rootLayout;
    /**
     * Fragments in the same order as tabTitles, so index i of one matches index i of the other;
     * setData clears and rebuilds both on each successful load.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Adapter built in setData whose getPageTitle reads tabTitles by position.
     */
    private ViewPageAdapter pagerAdapter;
    //获取到的课程详情数据
    private StudyOfflineClassBean.DataBean courseDetail;

    //权限控制，无权限提示
    private String tipMessage;                         // 不可评论时的提示文案

    //tab title list
    private List<String> tabTitles;
    /**
     * Optional intent value forwarded unchanged to the deposit and checkstand routes.
     */
    private String streamPlanId;
    /**
     * Homework id stored by setRemoteUrl; openHomework refuses to open the homework page while it
     * is empty.
     */
    private String remoteUrl;
    /**
     * Collect icon in the comment bar; updateCollectState swaps it between the checked and
     * unchecked images when it was found.
     */
    private ImageView bottomCollectIcon;
    /**
     * Read from the intent extra lastYbDoctorCourseInfo and handed to the learn and practise
     * fragments when setData creates them.
     */
    private String lastDoctorCourseInfo;//传给AI页面的最近一次课程信息

    /**
     * Set from strShare "1" or from the boolean extra "share"; when true, setData selects the
     * student-share tab.
     */
    private boolean openShareTab;//打开分享tab
    /**
     * Created and added by showFloatWindow; its tap handler reopens the screen recorded in
     * AccountController and removes it.
     */
    private CustomeMovebutton floatingButton;//悬浮窗视图类
    public double longitude = 0.0;//经度
    private UserInfoBean currentUser;
    public RelativeLayout containerLayout;
    /**
     * Read from the extra falgscreencast, the flag setFloatButtonListener sets when the floating
     * button reopens a screen.
     */
    private boolean fromScreenCast;
    private int subTabIndex = 0;

    public RelativeLayout msgLayout;
    /**
     * Counts granted calendar results for request 16488; only the first grant adds the reminder,
     * so further grants in this screen do not add another event.
     */
    private int permissionRequestCount;
    private String extraText;
    public static int pendingRequestFlag;

    /**
     * A non-empty member-rights value overrides the course's own. Null or empty falls back to
     * courseDetail, which must then be non-null.
     */
    private String getRightsName() {
        String name = memberRightsName;
        return TextUtils.isEmpty(name) ? courseDetail.getRightsName() : name;
    }

    /**
     * Same rule as getRightsName for the learn price: an empty or null override falls back to
     * courseDetail.getLearnPrice().
     */
    private String getLearnPrice() {
        String price = memberRightsPrice;
        return TextUtils.isEmpty(price) ? courseDetail.getLearnPrice() : price;
    }

    /**
     * Same rule for the rights type, which the rights button turns into an int with parseIntSafe
     * for MemberSilverActivity.
     */
    private String getRightsType() {
        String type = memberRightsType;
        return TextUtils.isEmpty(type) ? courseDetail.getRightsType() : type;
    }

    // Builds the route JSON used when this course is shared
    private void buildShareContent() {
        // Android and iOS get different route parameters: the Android set carries course type "1"
        // and the iOS set "2", and both repeat the schedule id under several keys. Each set is
        // serialised to a JSON string and then embedded in the outer object, so jumpContent holds
        // JSON text inside JSON; if serialisation throws, jumpContent keeps its previous value.
        String courseId = courseDetail.getCourseId();
        String courseScheduleId = courseDetail.getCourseScheduleId();
        ShareMsgBean.RouteParameterAndroidBean androidParameter = new ShareMsgBean.RouteParameterAndroidBean();
        androidParameter.setCourseId(courseId);
        androidParameter.setScheduleId(courseScheduleId);
        androidParameter.setId(courseScheduleId);
        androidParameter.setCourseType("1");
        ShareMsgBean.RouteParameterIosBean iosParameter = new ShareMsgBean.RouteParameterIosBean();
        iosParameter.setCourseId(courseId);
        iosParameter.setCourseScheduleId(courseScheduleId);
        iosParameter.setScheduleId(courseScheduleId);
        iosParameter.setCourseType("2");
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("StOffShareViewController");
        shareMsgBean.setRouteContentAndroid("/activity/stuofflinedetails");
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(iosParameter));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(androidParameter));
            jumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current user before any purchase step. Whatever the outcome (success, non-zero
     * code, parse error or request error) the loading dialog is dismissed and checkBuyPermission
     * runs, so a failed lookup still lets the purchase checks continue with the previous userInfo.
     */
    private void loadUserInfo() {
        showLoaddingDialog();
        presenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String text) {
                cancelLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(text);
                    if (jsonObject.getInt("code") == 0) {
                        String data = jsonObject.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(userInfo);
                        } else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        // A non-zero code overwrites the cached user with an empty bean, while the
                        // userInfo field keeps whatever it held before.
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {

                }
                // Called after the try block so it also runs when the JSON could not be parsed.
                checkBuyPermission();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                checkBuyPermission();
            }
        });
    }

    /**
     * Sizes the tab pager after layout, which is why the work is posted. Example: a 2000px view,
     * 60px status bar, 600px video area, 150px bottom bar and a hidden VIP bar give a pager height
     * of 2000-60-600-150-0 = 1190px. The pager's top margin adds the VIP height even when that bar
     * is hidden, and the coordinator's bottom margin is 0 on the AI learn and practise tabs,
     * otherwise 55dp unless hideBottomPadding is set.
     */
    private void adjustViewPagerLayout() {
        classView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int vipLayoutHeight = classView.vipView.getHeight();
                // 测量结果为0时使用默认高度
                int vipLayoutHeight2 = vipLayoutHeight > 0 ? vipLayoutHeight : ScreenUtils2.dp2px(mInstance, 48.0F);
                int topLayoutHeight = classView.topLayout.getHeight() + vipLayoutHeight2;
                // Only a visible VIP bar is subtracted from the pager height.
                int vipLayoutHeight3 = classView.vipView.getVisibility() == View.VISIBLE ? vipLayoutHeight2 : 0;
                int bottom1, bottom = 0;
                // Both branches read the same height; with AI enabled, the AI learn and practise
                // tabs subtract nothing, since those tabs hide the bottom bar through
                // updateBottomViewsByState.
                if (!aiEnabled) {
                    bottom1 = classView.bottomLayout.getHeight();
                } else {
                    bottom1 = classView.bottomLayout.getHeight();
                    // AI学习、AI练习页面不需要底部间距
                    if (tabTitles != null
                            && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn))
                            || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise)))) {
                        bottom1 = 0;
                    }
                }
                int bottom2 = ScreenUtils2.dp2px(mInstance, 55.0F);
                int bottom3 = hideBottomPadding ? 0 : bottom2;
                bottom = tabTitles != null && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn))
                        || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise))) ? 0 : bottom3;
                int viewheight = classView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance)
                        - (classView.relativeLayout.getHeight()) - bottom1 - vipLayoutHeight3;
                //动态调整
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) classView.coordinatorLayout.getLayoutParams();
                // Keeps the coordinator below the video container, while the bottom margin set
                // next reserves room for the bottom bar.
                layoutParams2.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video);
                layoutParams2.setMargins(0, 0, 0, bottom);
                classView.coordinatorLayout.setLayoutParams(layoutParams2);
                //动态调整后的间距
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, viewheight);
                params.setMargins(0, topLayoutHeight, 0, 0);
                // Fresh CoordinatorLayout params carry no behaviour, so CustomBehavior is attached
                // here; without it the pager would lose its scrolling behaviour when the params
                // are replaced.
                params.setBehavior(new CustomBehavior(mInstance));
                classView.viewPager.setLayoutParams(params);
            }
        });
    }

    /**
     * Button index 1 opens the order-list route; index 0 only closes the dialog.
     */
    private void showRefundDialog(String refundMessage) {
        DialogUtils.showDialogWithContentGravity(mInstance, "提示", refundMessage, "取消", "申请退定金", true, new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist", "0");
                }
            }
        });
    }

    /**
     * 显示AI练习弹窗并暂停播放
     */
    private void showAiPracticeDialog(String pageId, String questionId) {
        // A second call while the dialog exists creates nothing new but still pauses the video.
        // openAiPracticeUrl passes the page title as pageId and the full URL as questionId.
        if (aiPracticeDialog == null) {
            aiPracticeDialog = new CourseAiPracticeDialog(pageId, questionId);
            aiPracticeDialog.show(getSupportFragmentManager(), "aiPractiseDialog");
        }
        pausePlayer();
    }

    /**
     * Share entry for the share icons. It stops silently before data has loaded, stops on a rapid
     * repeat and shows tipMessage when sharing is not allowed. The dialog opens at once, and the
     * short link is set on it whenever the request answers, which may be after the dialog is
     * visible; a failed request is ignored.
     */
    private void showShareDialog() {
        if (!shareEnabled2) {
            return;
        }
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        UserInfoBean cacheUser = CacheStore.getUserInfo();
        String inviteCode = "";
        if (cacheUser != null) {
            if (!TextUtils.isEmpty(cacheUser.getInviteCode())) {
                inviteCode = cacheUser.getInviteCode();
            }
        }
        // The personal portrait is preferred and the head portrait is used when it is empty.
        String realHead = courseDetail.getPersonalPortrait();
        if (TextUtils.isEmpty(realHead)) {
            realHead = courseDetail.getHeadPortrait();
        }
        String url = "https://share.example/sharepage/page5.html?id=" + courseDetail.getCourseScheduleId() + "&inviteCode=" + inviteCode + "&jumpContent=" + jumpContent;
        final ShareDialog shareDialog = new ShareDialog(2);
        // This path tags the share with "1", while onShare and shareTo pass "5" in the same
        // position.
        shareDialog.setCourseShareInfo(courseDetail.getCourseName(), realHead, Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(), url, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(), "1");
        // Course type "5" uses the bare course name as the poster title; every other type appends
        // a space and the schedule number.
        String realTitle = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName() + " " + courseDetail.getScheduleNum();
        String rightName = getRightsName();
        // The rights name is shown on the poster only when a rights id exists, whether from the
        // override or from the course.
        rightName = TextUtils.isEmpty(getRightsId()) ? "" : rightName;
        shareDialog.setQrCodeParams(realTitle, courseDetail.getDetailCoverImg(), courseDetail.getTotalStudentNums(), rightName, null);
        HttpUtils.fetchCourseShortLink(mInstance, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(), url, new HttpUtils.OnShortLinkCallback() {
            @Override
            public void onSuccess(String shorLinkUrl) {
                shareDialog.setShareTag(shorLinkUrl);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
        shareDialog.show(getSupportFragmentManager(), "share");
        // The dialog's extra action closes it and opens the circle-post route with a summary bean
        // of this course.
        shareDialog.setViewListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {
                shareDialog.dismiss();
                StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
                listBean.setCourseName(courseDetail.getCourseName());
                listBean.setCourseId(courseDetail.getCourseId());
                listBean.setIsVip(courseDetail.getIsVipCourse());
                listBean.setScheduleNum(courseDetail.getScheduleNum());
                listBean.setCourseType("1");
                listBean.setListCoverImg(courseDetail.getListCoverImg());
                listBean.setStudentNums(courseDetail.getTotalStudentNums());
                listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", listBean);
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle1, "0");
            }
        });
    }
    /**
     * 投屏设置
     * */
    private void initScreenCast() {
        // 在需要的时候初始化Lelink SDK
        if (MyApplication.getInstance()!=null){
            // The SDK is set up here rather than at start-up and skipped when the application
            // reports it disabled; the listeners are registered in either case.
            if (!MyApplication.getInstance().isDisabled()) {
                MyApplication.getInstance().initLelink();
            }
        }
        setLelinkListeners();
        // A device the SDK is already connected to becomes the selected device and is added to the
        // device list before any browse.
        List<LelinkServiceInfo> connectedInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        if (connectedInfos != null && connectedInfos.size() > 0) {
            selectedDevice = connectedInfos.get(0);
            devices.add(selectedDevice);
        }
        // Shows the search panel at once; three seconds later TvBuyText is clicked
        // programmatically, which browses for one second and then sends whatever was found to
        // CastHandler as message 100.
        classView.TvBuyLayout.setVisibility(View.VISIBLE);
        classView.TvBuyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                classView.searchDeviceLl.setVisibility(View.VISIBLE);
                classView.TvBuyText.setVisibility(View.GONE);
                // Stops any running browse before starting again, so each tap begins a fresh
                // search.
                LelinkSourceSDK.getInstance().stopBrowse();
                LelinkSourceSDK.getInstance().startBrowse();
                // This one-second window is the whole search time; the list present when it ends
                // decides between opening the device picker and showing the cast button again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        // 发送消息给UI线程处理
                        if (castHandler != null) {
                            // Message 100 with an empty list shows the cast button again; a
                            // non-empty list opens DevicesListActivity.
                            castHandler.sendMessage(Message.obtain(null, 100, devices));
                        }
                    }
                }, 1000);
            }
        });
        classView.searchDeviceLl.setVisibility(View.VISIBLE);
        classView.TvBuyText.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                classView.TvBuyText.performClick();
            }
        }, 3000);
    }

    /**
     * 分享按钮
     */
    private void initShareButton() {
        // The share icon over the video opens the same share dialog as the comment-bar share
        // button.
        classView.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                showShareDialog();
            }
        });
    }
    //设置投屏监听
    private void setLelinkListeners() {
        // The three listeners are set before any browse or play call so that their callbacks reach
        // this screen; initScreenCast calls this each time casting is set up.
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }
    /**
     * 更新购买布局
     */
    private void updateBuyLayout(boolean showBuyLayout) {
        // The price texts read courseDetail before any null check, so it must be non-null on
        // entry. Every control below starts hidden; with showBuyLayout false the method ends with
        // all buy controls hidden, and when no case below matches only the plain buy layout is
        // visible.
        classView.onlydepositPrice.setText("¥" + CommonUtils.formatCount(courseDetail.getMinDepositPrice()) + "起");
        classView.endPayPrice.setText("¥" + CommonUtils.formatCount(courseDetail.getBalancePaymentAmount()));
        classView.buyRightsLayout.setVisibility(View.GONE);
        classView.buyLayout.setVisibility(View.GONE);
        classView.remindText.setVisibility(View.GONE);
        if (showBuyLayout) {
            // The cases below are tried in order and the first match wins, so reordering them
            // changes what users with several flags see.
            classView.buyRightsLayout.setVisibility(View.GONE);
            classView.buyLayout.setVisibility(View.VISIBLE);
            // 会员课程、未持有权益、有定金且未支付定金
            if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsVipCourse())
                    && TextUtils.equals("0", courseDetail.getIsHavingVipMap())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
                    && !TextUtils.isEmpty(getRightsId())
                    && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("1", courseDetail.getPayStatus())
            ) {
                // 展示定金、课程价格和权益购买
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                // A VIP course without the rights mapping and with an unpaid deposit (payStatus
                // "1") shows deposit, price and rights buttons, the price button on the
                // left-rounded background.
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1);
                classView.rightsLay.setVisibility(View.VISIBLE);
                classView.endPayLay.setVisibility(View.GONE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("2", courseDetail.getPayStatus())
                    && TextUtils.equals("0", courseDetail.getIsTraining())) {
                // 已支付定金，提示补缴尾款
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                // A paid deposit (payStatus "2") on a non-training course shows only the balance
                // button and the reminder text.
                classView.buyLayout.setVisibility(View.GONE);
                classView.remindText.setVisibility(View.VISIBLE);
                classView.remindText.setText("您已支付定金，请尽快补缴尾款");
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.GONE);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.VISIBLE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsVipCourse())
                    && TextUtils.equals("0", courseDetail.getIsHavingVipMap())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
                    && !TextUtils.isEmpty(getRightsId())
            ) {
                // A VIP course without the rights mapping that matched no deposit case shows price
                // and rights buttons, except the course isUnsettledSpecialCourse matches, which
                // keeps the plain layout with a full-width grey "not supported" button and
                // returns.
                if (isUnsettledSpecialCourse()) {
                    classView.pDisLlay.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) classView.buyText.getLayoutParams();
                    textLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    textLayoutParams.height = ScreenUtils2.dp2px(mInstance, 38.0F);
                    textLayoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                    textLayoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                    classView.buyText.setGravity(Gravity.CENTER);
                    classView.buyText.setText("此课程暂不支持购买");
                    updateBuyButtonBackground(false);
                    return;
                }
                // 展示课程价格和权益购买
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                classView.rightsLay.setVisibility(View.VISIBLE);
                classView.endPayLay.setVisibility(View.GONE);
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("1", courseDetail.getPayStatus())
                    && TextUtils.equals("0", courseDetail.getIsTraining())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
            ) {
                // 有定金且未支付，展示定金和课程价格
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                // An unpaid deposit that matched no earlier case shows the deposit and price
                // buttons, the price button with white text on the gradient background.
                classView.buyLayout.setVisibility(View.GONE);
                classView.onlydepositLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                classView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.GONE);
                classView.onlyCoursePriceText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                classView.onlyCoursePrice.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            } else if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee())
                    && TextUtils.equals("2", courseDetail.getPayStatus())
                    && !TextUtils.isEmpty(getRightsId())
                    && TextUtils.equals("1", courseDetail.getIsHavingVipMap())
                    && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                    && TextUtils.equals("0", courseDetail.getIsSettle())
            ) {
                // 已支付定金并持有权益，提示补缴尾款
                classView.buyRightsLayout.setVisibility(View.VISIBLE);
                // Reached only when isTraining is not "0", because every payStatus "2" deposit
                // with isTraining "0" is taken by the second case; it shows the balance reminder
                // to a holder of the rights mapping.
                classView.buyLayout.setVisibility(View.GONE);
                classView.remindText.setVisibility(View.VISIBLE);
                classView.remindText.setText("您已支付定金，请尽快补缴尾款");
                classView.onlydepositLay.setVisibility(View.GONE);
                classView.onlyCoursePriceLay.setVisibility(View.GONE);
                classView.rightsLay.setVisibility(View.GONE);
                classView.endPayLay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新价格信息
     */
    private void updatePriceInfo() {
        // Prices for a non-VIP, non-training course. Settled courses show the second-training
        // price and a grey button. Otherwise the first-training price is shown, and the button is
        // red unless the schedule status is "1" and the remaining seats parse to 0 or less, for
        // example "0" or an unparseable value.
        String realPrice = CommonUtils.formatCount(getLearnPrice());
        classView.rightsPrice.setText("¥" + realPrice);
        if (TextUtils.equals("1", courseDetail.getIsSettle())) {
            classView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            // 课程价格
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            updateBuyButtonBackground(false);
        } else {
            classView.priceText.setText(getString(R.string.price_of_course) + ":");
            if (isUnsettledSpecialCourse()) {
                classView.moneyText.setText("暂无");
                classView.onlyCoursePrice.setText("暂无");
                classView.pDisLlay.setVisibility(View.GONE);
                RelativeLayout.LayoutParams textLayoutParams = (RelativeLayout.LayoutParams) classView.buyText.getLayoutParams();
                textLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                textLayoutParams.height = ScreenUtils2.dp2px(mInstance, 38.0F);
                textLayoutParams.leftMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                textLayoutParams.rightMargin = ScreenUtils2.dp2px(mInstance, 16.0F);
                classView.buyText.setGravity(Gravity.CENTER);
                classView.buyText.setText("此课程暂不支持购买");
                updateBuyButtonBackground(false);
            } else {
                classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
                // 课程价格
                classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
                if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                    if (CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0) > 0) {
                        updateBuyButtonBackground(true);
                    } else {
                        updateBuyButtonBackground(false);
                    }
                } else {
                    updateBuyButtonBackground(true);
                }
            }
        }
    }

    /**
     * Hands the player to PlayerViewManager before switching mode, so the floating player outlives
     * this activity when finishAboveRoot closes every activity above the root; courseId becomes
     * the window id.
     */
    private void switchToFloatMode() {
        PlayerViewManager.getInstance().register(classView.videoView);
        WindowController.getInstance().setWindowid(courseId);
        classView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        EventBus.getDefault().post(new MainEvent( 0,0));
        ActivityStack.getInstance().finishAboveRoot();
    }

    /**
     * Casts url to selectedDevice. Without a device it only toasts; after a receiver pause it
     * resumes instead of sending the media again; otherwise it starts at playProgress, parsed as
     * an int with 0 on failure.
     */
    private void startLelinkPlay(String url) {
        if (selectedDevice == null) {
            ToastUtil.toastShortMessage("请选择接设备");
            return;
        }
        if (castPaused){
            castPaused =false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(url);
        lelinkPlayerInfo.setStartPosition(CommonUtils.parseIntFloor(playProgress,0));
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(selectedDevice);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * True only for one fixed course id while it is neither training nor settled; that course
     * shows a grey "not supported" buy button and its buy taps return early.
     */
    private boolean isUnsettledSpecialCourse() {
        return TextUtils.equals("0", courseDetail.getIsTraining())
                && TextUtils.equals("0", courseDetail.getIsSettle())
                && courseDetail.getCourseId().equals("ff8c64be74a372a327f5448daef1b55a");
    }

    /**
     * Price display for a non-VIP training course, which always uses the member-cost label and the
     * second-training price. The button turns grey once the user has signed up; before that it is
     * red unless the schedule status is "1" and no seats remain.
     */
    private void refreshPriceDisplay() {
        final String formattedPrice = CommonUtils.formatCount(getLearnPrice());
        classView.rightsPrice.setText("¥" + formattedPrice);
        classView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
        classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                final int remainingNum = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                updateBuyButtonBackground(remainingNum > 0);
            } else {
                updateBuyButtonBackground(true);
            }
        } else {
            updateBuyButtonBackground(false);
        }
    }

    /**
     * Exact, case-sensitive match without trimming: with excludedIds of "1" and " 3", the value
     * "1" matches but "3" does not. A null or empty array returns false, and value must be
     * non-null.
     */
    private boolean containsExcludedId(String value) {
        if (excludedIds != null && excludedIds.length > 0) {
            for (int index = 0; index < excludedIds.length; index++) {
                if (value.equals(excludedIds[index])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lighter reload used after a deposit payment or a refund: it refreshes courseDetail, the AI
     * ids, the buy layout, prices and AI fragments, but does not rebuild the tabs, touch canShare
     * or show a loading indicator; errors and parse failures are ignored.
     */
    private void loadCourseDetail() {
        presenter.getData(courseId, new IBusinessCourseScheduleDetailView() {
            @Override
            public void getBusinessCourseScheduleDetail(String json) {
                try {
                    final StudyOfflineClassBean response = new Gson().fromJson(json, StudyOfflineClassBean.class);
                    if (response.getCode() != 0)
                        return;
                    courseDetail = response.getData();
                    if (courseDetail == null)
                        return;
                    aiEnabled2 = courseDetail.getCourseAiType();
                    parseHomeworkIds();
                    updateBuyLayout(true);
                    initData2();
                } catch (Exception e) {
                }
            }

            @Override
            public void getBusinessCourseScheduleDetailError(int code, String msg) {
            }
        });
    }

    /**
     * Restarts the player from the error overlay and hides the overlay, the cover image and the
     * back and share icons that onError showed.
     */
    private void bindVideoErrorRetry() {
        classView.videoErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                classView.videoView.mSuperPlayer.reStart();
                classView.backImage.setVisibility(View.GONE);
                classView.shareImage.setVisibility(View.GONE);
                classView.imageView.setVisibility(View.GONE);
                classView.videoErrorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Purchase gate run after loadUserInfo. The first failing rule shows its dialog and stops:
     * missing real-name auth, then the four age cases, then training courses go straight to
     * startReserveCheck, and all others first ask the server through courseBuyChecked. Ages are
     * compared as integers, for example minimum 18, no maximum and age 16 gives the "18 and above"
     * dialog.
     */
    private void checkBuyPermission() {
        if (userInfo != null && "0".equals(userInfo.getIsAuth())) {
            DialogUtils.showConfirmDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", true, new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
        } else if (!TextUtils.isEmpty(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseDetail.getMinAgeLimit()) && TextUtils.isEmpty(courseDetail.getMaxAgeLimit())) {
            DialogUtils.showTipDialog(mInstance, "提示", "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制", "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseDetail.getMaxAgeLimit()) && TextUtils.isEmpty(courseDetail.getMinAgeLimit())) {
            DialogUtils.showTipDialog(mInstance, "提示", "该课程适合" + courseDetail.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制", "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(courseDetail.getMaxAgeLimit())) {
            // Both limits set and the user too young; a maximum of 100 or more is worded as no
            // upper bound, so 18 to 100 reads as "18 and above".
            String msg = "该课程适合" + courseDetail.getMinAgeLimit() + "-" + courseDetail.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && Integer.parseInt(courseDetail.getMaxAgeLimit()) >= 100) {
                msg = "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            DialogUtils.showTipDialog(mInstance, "提示", msg, "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(courseDetail.getMinAgeLimit())) {
            // Same wording rule for a user older than the maximum when both limits are set.
            String msg = "该课程适合" + courseDetail.getMinAgeLimit() + "-" + courseDetail.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && Integer.parseInt(courseDetail.getMaxAgeLimit()) >= 100) {
                msg = "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            DialogUtils.showTipDialog(mInstance, "提示", msg, "我知道了", null);
        } else if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            startReserveCheck();
        } else {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("courseId", courseDetail.getCourseId());
            hashMap.put("courseScheduleId", courseDetail.getCourseScheduleId());
            presenter.courseBuyChecked(hashMap, new ICourseBuyCheckView() {
                @Override
                public void rspCourseBuyCheckData(CourseBuyCheckedBean courseBuyCheckedBean) {
                    AndroidUtilities.post(() -> {
                        try {
                            // The server check only blocks the purchase through handleBuyCheckCode
                            // returning true; a null response, missing data with a code other than
                            // 0 or 200, an exception, or the error callback all continue to
                            // startReserveCheck.
                            if (courseBuyCheckedBean == null || (courseBuyCheckedBean.getData() == null && courseBuyCheckedBean.getCode() != 0 && courseBuyCheckedBean.getCode() != 200)) {
                                startReserveCheck();
                                return;
                            }
                            if (handleBuyCheckCode(courseBuyCheckedBean.getData())) {
                                return;
                            }
                            startReserveCheck();
                        } catch (Exception e) {
                            e.printStackTrace();
                            startReserveCheck();
                        }
                    });
                }

                @Override
                public void rspCourseBuyCheckDataError(int i, String s) {
                    Logger2.error(TAG, "校验课程购买提示异常--code:--" + i + "--msg:--" + s);
                    startReserveCheck();
                }
            });
        }
    }

    /**
     * Records the local position as a string on each progress report, for startLelinkPlay to start
     * a cast at the same point.
     */
    private void bindProgressCallback() {
        classView.videoView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long current, long duration) {
                playProgress = current + "";
            }
        });
    }

    /**
     * type 1 opens the presale checkstand with channelCode as detailsId and depositState as
     * isDepositState; any other type opens the regular checkstand with the whole courseDetail
     * serialised. Example: a reserve result of 1 with deposit status 2 opens the presale page with
     * isDepositState 2.
     */
    private void jumpToCheckstand(int type, int depositState, String channelCode, StudyOfflineClassBean.DataBean data) {
        if (data == null)
            return;
        if (type == 1) {
            final Bundle args = new Bundle();
            args.putString("detailsId", channelCode);
            args.putString("courseScheduleId", data.getCourseScheduleId());
            args.putString("courseId", data.getCourseId());
            args.putString("rightsType", "");
            args.putString("isTraining", data.getIsTraining());
            args.putString("type", "1");
            args.putInt("isDepositState", depositState);
            args.putString("courseType", "1");
            args.putString("streamPlanId", streamPlanId);
            RouteNavigator.navigate(mInstance, "0", "/activity/presellcheckstand", args, "0");
        } else {
            final Bundle args = new Bundle();
            // This branch reads courseDetail rather than the data argument.
            args.putString("scheduleId", courseDetail.getCourseScheduleId());
            args.putString("courseId", courseDetail.getCourseId());
            args.putInt("sourceAc", 2);
            args.putSerializable("data", courseDetail);
            args.putString("courseScheduleId", courseDetail.getCourseScheduleId());
            args.putString("courseId", courseDetail.getCourseId());
            args.putString("courseType", "1");
            args.putString("streamPlanId", streamPlanId);
            RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", args, "0");
        }
    }

    /**
     * On each page change, shows the buy and bottom controls the new fragment needs and
     * re-measures the pager. Every selection of a page other than learn or practise calls
     * aiLearnOutWord on that fragment, and writeFragment's refresh and load are finished on every
     * change.
     */
    private void bindPageChangeListener() {
        /**
         * viewpager滚动监听
         */
        classView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                // The three AI tabs need a logged-in user; when checkLogin fails, the rest of this
                // handler is skipped and the previous controls stay.
                if (tabTitles != null && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_write)) || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn)) || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise)))) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                if (fragments.get(tabIndex) instanceof StudyOfflineIntroduceFragment) {
                    updateBottomLayoutVisibility();
                    updateBuyLayout(true);
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyOfflineShareFragment) {
                    // With AI enabled the share tab hides the buy controls and shows the comment
                    // entry; without it the buy controls and a plain bottom bar are shown.
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(true, false, true);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyAiWriteOffLineClasFragment) {
                    // The write, learn and practise tabs collapse the app bar with animation
                    // before their controls are set.
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(true, true, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }

                if (fragments.get(tabIndex) instanceof StudyAiLearnFragment) {
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(false, false, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyAiPractiseFragment) {
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(false, false, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }

                if (!(fragments.get(tabIndex) instanceof StudyAiLearnFragment)) {
                    if (learnFragment != null) {
                        learnFragment.aiLearnOutWord();
                    }
                }

                if (!(fragments.get(tabIndex) instanceof StudyAiPractiseFragment)) {
                    if (practiseFragment != null) {
                        practiseFragment.aiLearnOutWord();
                    }
                }

                if (writeFragment != null) {
                    writeFragment.finishRefreshAndLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens the deposit page for this schedule and clears depositPending, so a later course-price
     * tap is not treated as a deposit.
     */
    private void jumpToDeposit() {
        final Bundle args = new Bundle();
        args.putString("courseScheduleId", courseDetail.getCourseScheduleId());
        args.putString("courseId", courseDetail.getCourseId());
        args.putString("courseType", "1");
        args.putString("streamPlanId", streamPlanId);
        RouteNavigator.navigate(mInstance, "0", "/activity/deposit", args, "0");
        depositPending = false;
    }

    /**
     * A VIP course with the rights mapping uses updateRightsPrice, a VIP course without it
     * updatePriceInfo2, a non-VIP training course refreshPriceDisplay, and every other course
     * updatePriceInfo.
     */
    private void chooseBuyFlow() {
        if (TextUtils.equals("1", courseDetail.getIsVipCourse())) {
            if (TextUtils.equals("1", courseDetail.getIsHavingVipMap())) {
                updateRightsPrice();
            } else {
                updatePriceInfo2();
            }
        } else if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            refreshPriceDisplay();
        } else {
            updatePriceInfo();
        }
    }

    /**
     * Opens period selection with the server's learn record id as studyRecordId and tab position 1
     * preselected.
     */
    private void jumpToCoursePerson(String channelCode) {
        if (courseDetail == null)
            return;
        final Bundle args = new Bundle();
        args.putString("studyRecordId", channelCode);
        args.putString("courseId", courseDetail.getCourseId());
        args.putString("courseName", courseDetail.getCourseName());
        args.putString("courseType", "1");
        args.putString("scheduleId", courseDetail.getCourseScheduleId());
        args.putString("courseIsTraining", courseDetail.getIsTraining());
        args.putInt("currTabPosition", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", args, "0");
    }

    private void bindShareClick() {
        // The ViewClickInjector and UtilsInjector calls feed the analytics autotracker; the work
        // itself is in shareClick.
        classView.centreShareTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            shareClick(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreShareIvOnClick$4$GIO4");
        });
    }

    /**
     * Unlike the share icon, this entry also requires login before showShareDialog runs.
     */
    private void shareClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        showShareDialog();
    }

    private void bindCommentClick() {
        classView.centreCommentTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            scrollToComment(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreCommentIvOnClick$5$GIO5");
        });
    }

    /**
     * Jumps to the student-share tab by its title, falling back to the first tab when that title
     * is missing.
     */
    private void scrollToComment(View view) {
        if (ActivityStack.isRapidClick()) return;
        currentTabIndex = 0;
        if (tabTitles != null && tabTitles.size() > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                if (TextUtils.equals(tabTitles.get(i), getString(www.yishanxiang.R.string.study_offline_students_share))) {
                    currentTabIndex = i;
                    break;
                }
            }
        }
        classView.viewPager.setCurrentItem(currentTabIndex);
    }

    private void bindCollectClick() {
        classView.centreCollectTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            collectClick(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreCollectIvOnClick$6$GIO6");
        });
    }

    /**
     * After login, sends the collect request; requestCollectStatus then applies the state the
     * server returns.
     */
    private void collectClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        requestCollectStatus();
    }

    private void bindHandTextClick() {
        classView.handText.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            openHomework(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$aiWriteHwClick$3$GIO3");
        });
    }

    /**
     * Opens the AI homework page for this schedule with the id from setRemoteUrl and the current
     * AI purchase state; without an id it only shows a tip toast.
     */
    private void openHomework(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (TextUtils.isEmpty(remoteUrl)) {
            ToastHelper.showTipToast("\u4f5c\u4e1aid\u4e3a\u7a7a\uff0c\u8bf7\u5207\u6362\u4f5c\u4e1a\u83b7\u5f97\uff01");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", courseDetail.getCourseScheduleId());
        bundle.putString("courseId", courseDetail.getCourseId());
        bundle.putString("courseName", courseDetail.getCourseName());
        bundle.putString("homeWorkId", remoteUrl);
        bundle.putBoolean("isBuy", aiEnabled);
        RouteNavigator.navigate(mInstance, "0", "/activity/aiofflineclasshhomework", bundle, "0");
    }

    /**
     * Builds a calendar event from classStartTime read by character position as yyyy-MM-dd HH:mm:
     * year 0-4, month 5-7 reduced by one before TextHelper.toTimeMillis, day 8-10, hour 11-13,
     * minute 14-16. A shorter or non-numeric value throws and is caught, so no event is added.
     * Success is confirmed by looking the event up by title; when it is missing, the calendar
     * reminder dialog is shown.
     */
    private void addCalendarReminder() {
        try {
            if (courseDetail == null || TextUtils.isEmpty(courseDetail.getClassStartTime())) {
                return;
            }
            String classStartTime = courseDetail.getClassStartTime();
            //yyyy-MM-dd HH:mm
            int year = Integer.parseInt(classStartTime.substring(0, 4));
            int month = Integer.parseInt(classStartTime.substring(5, 7)) - 1;
            int day = Integer.parseInt(classStartTime.substring(8, 10));
            int hour = Integer.parseInt(classStartTime.substring(11, 13));
            int minute = Integer.parseInt(classStartTime.substring(14, 16));
            long reminderStartTime = TextHelper.toTimeMillis(year, month, day, hour, minute);
            String title = courseDetail.getScheduleNum();
            String description = "\u60a8\u62a5\u540d\u7684\u7ebf\u4e0b\u8bfe" + courseDetail.getScheduleNum() + "\u516c\u76ca\u8bfe\u5c06\u4e8e" + classStartTime + "\u4e8e" + courseDetail.getClassAddress() + "\u5730\u4e3e\u529e\uff0c\u8bf7\u63d0\u524d\u5b89\u6392\u597d\u65f6\u95f4\u53c2\u8bfe\u54e6\u3002";
            CalendarUtils.addCalendarEvent(this, title, description, reminderStartTime, 7);
            if (CalendarUtils.hasEventWithTitle(getApplicationContext(), title)) {
                ToastHelper.showTipToast("\u65e5\u5386\u63d0\u9192\u6dfb\u52a0\u6210\u529f\uff01");
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Four buy entries. Buy and course price go through loadUserInfo and the purchase checks;
     * course price clears depositPending and the deposit button sets it, both before the canShare
     * check, so the flag follows the last tapped button even when the tap is refused. The rights
     * button opens the member page and the balance button taps the deposit button.
     */
    private void bindBuyClicks() {
        classView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                if (isUnsettledSpecialCourse()) return;
                loadUserInfo();
            }
        });
        classView.onlyCoursePriceLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                depositPending = false;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                if (isUnsettledSpecialCourse()) return;
                loadUserInfo();
            }
        });
        classView.rightsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                // When the member page is running and its current item is this course's rights,
                // those rights are bought directly; otherwise that page is brought up with this
                // course's rights type.
                if (MemberSilverActivity.isRunning()) {
                    MemberRightsListBean.RightsItem item = MemberSilverActivity.findCurrentRightsItem();
                    if (item != null && !TextUtils.isEmpty(item.getRightsId())
                            && TextUtils.equals(item.getRightsId(), getRightsId())) {
                        buyRights(item);
                    } else {
                        MemberSilverActivity.openIfRunning(mInstance, parseIntSafe(getRightsType()));
                    }
                } else {
                    MemberSilverActivity.start(mInstance, parseIntSafe(getRightsType()));
                }
                AccountController.getInstance().setRightEvent("7");
            }
        });
        classView.onlydepositLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                depositPending = true;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                // One fixed schedule id, while neither training nor settled, is refused with a
                // dialog before loadUserInfo.
                if (TextUtils.equals("0", courseDetail.getIsTraining())
                        && TextUtils.equals("0", courseDetail.getIsSettle())
                        && courseDetail.getCourseScheduleId().equals("92ebc17be74245e8aeaf7f36273ffd74")) {
                    DialogUtils.showHighlightedDialog(mInstance, "\u63d0\u793a", "\u8bfe\u7a0b\u6682\u4e0d\u652f\u6301\u62a5\u540d", "\u6211\u77e5\u9053\u4e86", null);
                    return;
                }
                loadUserInfo();
            }
        });
        classView.endPayLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                classView.onlydepositLay.performClick();
            }
        });
    }

    /**
     * Needs login and an item with a rights id; RightsPurchaseUtils then handles the purchase.
     */
    private void buyRights(MemberRightsListBean.RightsItem item) {
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (item == null || TextUtils.isEmpty(item.getRightsId())) return;
        RightsPurchaseUtils.handleRightsClick(mInstance, item, 0, "");
    }

    /**
     * updateJoinAndDiscount sets aiEnabled and updateAiFragments hands that value to the AI
     * fragments, so this order has to stay.
     */
    private void initData2() {
        updateJoinAndDiscount();
        adjustViewPagerLayout();
        updateAiFragments();
    }

    /**
     * Opens the member page with courseDetail's own rights type, not memberRightsType, then
     * finishes every activity above the root. The type goes through Integer.parseInt here, whereas
     * the rights button uses parseIntSafe.
     */
    private void bindVipTextClick() {
        classView.vipView.vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("defType", Integer.parseInt(courseDetail.getRightsType()));
                RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                AccountController.getInstance().setRightEvent("7");
                ActivityStack.getInstance().finishAboveRoot();
            }
        });
    }

    /**
     * The comment text and message button open the normal comment dialog (type 0); the comment-bar
     * share and collect buttons go straight to showShareDialog and requestCollectStatus without
     * the login check the centre buttons make.
     */
    private void bindTabClicks() {
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                showCommentDialog(0);
            }
        });
        msgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                showCommentDialog(0);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                showShareDialog();
            }
        });
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                requestCollectStatus();
            }
        });
    }

    /**
     * Back first closes an open device search panel and restores the player's back buttons. While
     * casting, the screen finishes only when checkFloatPermission returns false; otherwise its
     * permission dialog stays. Without a cast, a LearningProgressEvent is posted before finishing.
     */
    private void bindBackClick() {
        classView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (classView.TvBuyLayout.getVisibility() == View.VISIBLE) {
                    classView.TvBuyLayout.setVisibility(View.GONE);
                    classView.backImage.setVisibility(View.GONE);
                    classView.TvBuyText.setVisibility(View.VISIBLE);
                    classView.searchDeviceLl.setVisibility(View.GONE);
                    classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                    classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                    return;
                }
                if (isCasting) {
                    if (!checkFloatPermission()) {
                        finish();
                    }
                } else {
                    EventBus.getDefault().post(new LearningProgressEvent(true));
                    finish();
                }
            }
        });
    }

    /**
     * Switches to the coupon's target schedule: courseId is replaced, this screen finishes and the
     * same route opens again with the new id.
     */
    private void onCouponClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCouponBizId())) {
            classView.bcfFlay.setVisibility(View.GONE);
            courseId = courseDetail.getCouponBizId();
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        }
    }

    /**
     * Shows the participant name and course for confirmation; userInfo must be non-null. Confirm
     * (index 1) runs action 0, the deposit page, or action 1, the checkstand with the remaining
     * arguments; cancel does nothing.
     */
    final void showConfirmDialog(int action, int checkType, int checkMode, String cardId, StudyOfflineClassBean.DataBean detail) {
        String courseName = courseDetail.getCourseName() + courseDetail.getScheduleNum();
        List<Map<String, String>> dataList = new ArrayList<>();
        Map<String, String> name = new HashMap<>();
        name.put("lable", "\u53c2\u8bfe\u5b66\u5458\u59d3\u540d");
        name.put("value", userInfo.getRealName());
        dataList.add(name);
        Map<String, String> course = new HashMap<>();
        course.put("lable", "\u8bfe\u7a0b\u4fe1\u606f");
        course.put("value", (courseName));
        dataList.add(course);
        DialogUtils.showConfirmListDialog(mInstance, "\u8bf7\u518d\u6b21\u786e\u8ba4\u53c2\u8bfe\u4fe1\u606f\uff0c\u786e\u4fdd\u987a\u5229\u53c2\u8bfe", dataList, "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (position == 1) {
                    switch (action) {
                        case 0:
                            jumpToDeposit();
                            break;
                        case 1:
                            jumpToCheckstand(checkType, checkMode, cardId, detail);
                            break;
                    }
                }
            }
        });
    }

    // Asks the server whether the given schedule can be signed up for
    private void checkCanReserve(StudyOfflineClassBean.DataBean bean) {
        // getDepositStatus supplies 0, 1 or 2 for the callback, and the request carries this
        // schedule's training and preorder flags.
        int checkType = getDepositStatus(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("goodId", bean.getCourseId());
        params.put("courseScheduleId", bean.getCourseScheduleId());
        params.put("isTraining", bean.getIsTraining());
        params.put("isSupportPreOrder", bean.getIsSupportPreOrder());
        params.put("isIndPreOrder", bean.getIsIndPreOrder());
        presenter.checkCnRsdCd(params, new CourseCheckCallback(this, checkType, bean));
    }

    /**
     * Shared final step of the purchase gate, reached from checkBuyPermission for training courses
     * and after the server buy check for all others.
     */
    private void startReserveCheck() {
        // If checkRegisterConditions() returns true, no reserve request is sent.
        if (checkRegisterConditions()) return;
        checkCanReserve(courseDetail);
    }

    /**
     * Full load. On code 0 the share flags are set, the AI ids parsed, the family-rights check
     * started and setData renders everything. Code 2001 opens the shelves route and finishes.
     * Other codes dismiss loading and finish, first opening the shelves route when the message
     * contains a particular phrase, otherwise toasting it. Parse or request errors keep the screen
     * with canShare false and a no-data tip.
     */
    private void getData() {
        LoadingUtils.show(mInstance);
        presenter.getData(courseId, new IBusinessCourseScheduleDetailView() {
            @Override
            public void getBusinessCourseScheduleDetail(String data) {
                try {
                    StudyOfflineClassBean response = new Gson().fromJson(data, StudyOfflineClassBean.class);
                    if (response.getCode() == 0) {
                        courseDetail = response.getData();
                        shareEnabled2 = true;
                        canShare = true;
                        // A code-0 response without data keeps shareEnabled2 true but turns
                        // canShare off with the server message, so later taps show that message.
                        if (courseDetail == null) {
                            canShare = false;
                            tipMessage = response.getMsg();
                            return;
                        }
                        aiEnabled2 = courseDetail.getCourseAiType();
                        parseHomeworkIds();
                        getCheckIsHavingFamilyRights(courseDetail.getCourseId());
                        setData();
                    } else if (response.getCode() == 2001) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        finish();
                        canShare = true;
                    } else {
                        LoadingUtils.dismiss();
                        canShare = false;
                        tipMessage = response.getMsg();
                        if (tipMessage.contains("\u65e0\u89c2\u770b\u6743\u9650")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        } else {
                            ToastHelper.showTipToast(response.getMsg());
                        }
                        finish();
                    }
                } catch (Exception e) {
                    canShare = false;
                    tipMessage = "\u6682\u65e0\u6570\u636e";
                }
            }

            @Override
            public void getBusinessCourseScheduleDetailError(int code, String msg) {
                canShare = false;
                tipMessage = "\u6682\u65e0\u6570\u636e";
            }
        });
    }


    /**
     * Releases every managed player view; only when isCastAvailable is true and AccountController
     * still holds a selected device are the cast controls restored with the saved device name and
     * list.
     */
    private void showCastingState() {

        //关闭MP4播放器
        PlayerViewManager.getInstance().releaseAll();
        //已经投屏了
        if (isCastAvailable) {
            selectedDevice = AccountController.getInstance().getmSelectInfo();
            if (selectedDevice == null) {
                return;
            }
            isCasting = true;

            classView.cast2TvIngView.setVisibility(View.VISIBLE);
            classView.cast2TvIngView.castBack.setVisibility(View.GONE);
            classView.TvBuyLayout.setVisibility(View.GONE);
            classView.cast2TvIngView.setDeviceName(AccountController.getInstance().getDeviceName());
            deviceList = AccountController.getInstance().getmDeviceList();
            classView.backImage.setVisibility(View.VISIBLE);

            if (shareEnabled) {
                classView.shareImage.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * Coordinates are stored as "lng,lat": "120.1,30.2" gives lng "120.1" and lat "30.2". A
     * missing own location starts requestLocation, which answers later, so this call still passes
     * the current values, possibly 0, to the map chooser. The usage record is sent only when the
     * course coordinates were present.
     */
    private void navigateToLocation() {
        String title = courseDetail.getClassAddress();
        String[] latlngStr = StringUtils.split(courseDetail.getLatLntCoordinate(), ",");
        String lat = "";
        String lng = "";
        if (latlngStr != null && latlngStr.length > 1) {
            lng = latlngStr[0];
            lat = latlngStr[1];
        }

        if (latitude == 0d || longitude == 0d) {
            requestLocation();//自己定位再次启动
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }

        String orderNumber = "";
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCreateTime())) {
            orderNumber = courseDetail.getCreateTime();
        }

        MapNavigator mapNavigator = MapNavigator.getInstance();
        mapNavigator.withActivity(mInstance);
        mapNavigator.showMapChooser(latitude, longitude, address, title, lat, lng, orderNumber);


        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例学苑会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "线下课课程详情位置导航时");
        }
    }

    /**
     * 更新收藏状态
     */
    private void updateCollectState(String isCollect, String collectNum) {
        // "1" means collected; any other value, null included, shows the unchecked icons.
        classView.centreCollectTv.setText(collectNum);
        if (TextUtils.equals(isCollect, "1")) {
            classView.centreCollectTv.setCompoundDrawablesWithIntrinsicBounds(www.yishanxiang.R.mipmap.collect_top_checked_icon, 0, 0, 0);
            if (bottomCollectIcon != null) {
                bottomCollectIcon.setImageResource(www.yishanxiang.R.mipmap.collect_bottom_checked_icon);
            }
        } else {
            classView.centreCollectTv.setCompoundDrawablesWithIntrinsicBounds(www.yishanxiang.R.mipmap.collect_top_no_check_icon, 0, 0, 0);
            if (bottomCollectIcon != null) {
                bottomCollectIcon.setImageResource(www.yishanxiang.R.mipmap.collect_bottom_no_check_icon);
            }
        }

    }

    /**
     * VIP course without the rights mapping. Training courses use the member-cost label and a
     * button that is grey once signed up or when full; settled courses show the second-training
     * price with a grey button; all others show the first-training price, grey only when the
     * schedule is full.
     */
    private void updatePriceInfo2() {
        String strPrice = CommonUtils.formatCount(getLearnPrice());
        classView.rightsPrice.setText("¥" + strPrice); // 显示权益价格

        if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
                if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                    int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                    if (remain > 0) {
                        updateBuyButtonBackground(true);
                    } else {
                        updateBuyButtonBackground(false);
                    }
                } else {
                    updateBuyButtonBackground(true);
                }
            } else {
                // 已报名
                updateBuyButtonBackground(false);
            }

        } else if (TextUtils.equals("1", courseDetail.getIsSettle())) {
            classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
            updateBuyButtonBackground(false);

        } else {
            classView.priceText.setText(getString(www.yishanxiang.R.string.price_of_course) + ":");
            classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
            classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getFirstTrainingPrice()));
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                if (remain > 0) {
                    updateBuyButtonBackground(true);
                } else {
                    updateBuyButtonBackground(false);
                }
            } else {
                updateBuyButtonBackground(true);
            }
        }
    }


    /**
     * 请求收藏状态
     */
    private void requestCollectStatus() {
        // Sends the collect action for this schedule, shows the returned state and count and posts
        // a CollectEvent; a null body or data changes nothing.
        if (courseDetail == null) return;
        HttpUtils.collectCourse(mInstance, courseDetail.getCourseScheduleId(), courseDetail.getCourseId(), "1", new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean classBean) {
                if (classBean != null && classBean.getData() != null) {
                    updateCollectState(classBean.getData().getIsCollect(), classBean.getData().getCollectNum() + "");
                    EventBus.getDefault().post(new CollectEvent(true, classBean.getData().getIsCollect(), courseDetail.getCourseScheduleId(), courseDetail.getCourseId(), "1"));
                }

            }
        });
    }


    /**
     * 更新权益价显示（价格 + 背景）
     */
    private void updateRightsPrice() {
        // The rights price comes from getLearnPrice, so an intent override wins over the course
        // value.
        String strPrice = CommonUtils.formatCount(getLearnPrice());
        classView.rightsPrice.setText("¥" + strPrice);

        // 无论 isTraining 结果，都展示为会员价
        classView.priceText.setText(getString(www.yishanxiang.R.string.mine_card_bag_club_cost_title) + ":");
        classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));

        // 根据 isAlreadySigned / 名额 调整按钮背景
        if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                int remain = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                if (remain > 0) {
                    updateBuyButtonBackground(true);
                } else {
                    updateBuyButtonBackground(false);
                }
            } else {
                updateBuyButtonBackground(true);
            }
        } else {
            updateBuyButtonBackground(false);
        }
    }


    /**
     * Maps the player's speed to the label kept in currentSpeed. 1.0 is stored as "正常", the label
     * RateDialog starts from, while click(String) stores "1.0" for the same speed; a level not
     * listed keeps the previous label but still shows the toast.
     */
    private void setSpeedChangeListener() {
        classView.videoView.mFullScreenPlayer.setOnSpeedChangeLinstenter(new FullScreenPlayer.OnSpeedChangeLinstenter() {
            @Override
            public void speedChanage(float speedLevel) {
                if (speedLevel == 0.5f) {
                    currentSpeed = "0.5";
                } else if (speedLevel == 0.75f) {
                    currentSpeed = "0.75";
                } else if (speedLevel == 1.0f) {
                    currentSpeed = "正常";
                } else if (speedLevel == 1.25f) {
                    currentSpeed = "1.25";
                } else if (speedLevel == 1.5f) {
                    currentSpeed = "1.5";
                } else if (speedLevel == 2.0f) {
                    currentSpeed = "2";
                } else if (speedLevel == 3.0f) {
                    currentSpeed = "3";
                }
                Toast.makeText(getApplicationContext(), "已切换至" + currentSpeed + "倍速播放", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 显示评论弹窗
     */
    private void showCommentDialog(int type) {
        // Needs loaded data and permission to comment; type 0 comes from the page's comment
        // entries and 1 from the fullscreen player. Cancel (index 0) or no values does nothing;
        // otherwise the first value is sent as the comment text through CircleSendFunction.
        if (!shareEnabled2) return;
        if (ActivityStack.isRapidClick()) return;
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        bundle.putString("type", "1");
        DialogUtils.showInputDialogByStyle(mInstance, "发表评论", "", type, (index, dialog, values) -> {
            hideKeyboard();
            if (index == 0) return;
            if (values == null || values.length == 0) return;
            bundle.putString("content", values[0].toString());
            CircleSendFunction.getInstance().setContext(mInstance).checkData(bundle);
        });
    }


    /**
     * Lenient parse for optional numbers: " 3 " gives 3, while null, empty or "x" give 0.
     */
    private int parseIntSafe(String val) {
        if (TextUtils.isEmpty(val)) return 0;
        try {
            return Integer.parseInt(val.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 处理CN后进行的详细操作
     */
    final void handleCheckResult(int clickType, CheckCnRsdCdBean bean, StudyOfflineClassBean.DataBean dataBean) {
        // Turns the reserve-check answer into the next dialog. Each of the three server flags
        // shows its message first, the last two offering a jump to the card bag. Otherwise, when
        // isCnRsdCd is not 1 and clickType is 1 or 2 (the values getDepositStatus returns for
        // deposits), confirmation leads to the deposit page; every other case leads to the
        // checkstand with the card detail id. bean and its data must be non-null, since the flag
        // checks read them directly.
        int isCnRsdCdResult = 0;
        String theCardDetailId = StringUtils.EMPTY;

        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
            if (bean.getData().getIsCnRsdCd() == 1) {
                isCnRsdCdResult = bean.getData().getIsCnRsdCd();
                theCardDetailId = bean.getData().getCardDetailId();

            } else {
                isCnRsdCdResult = 0;
            }
        }

        if (bean.getData().getFlag() == 200121) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", bean.getData().getMsg(), "我知道", null);
        } else if (bean.getData().getFlag() == 200122) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        // Card type 1 opens the card bag on tab "1"; any other type opens tab "0"
                        // with the sub tab converted from the rights type.
                        if (bean.getData().getCardType() == 1) {
                            bundle.putString("defaultSelectedIndex", "1");
                        } else {
                            String cardType = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                            bundle.putString("defaultSelectedIndex", "0");
                            bundle.putString("subDefaultSelectedIndex", cardType);
                        }
                        RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                    }
                }
            });
        } else if (bean.getData().getFlag() == 200123) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        Bundle bundle = new Bundle();
                        if (bean.getData().getCardType() == 1) {
                            bundle.putString("defaultSelectedIndex", "1");
                        } else {
                            String cardType = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                            bundle.putString("defaultSelectedIndex", "0");
                            bundle.putString("subDefaultSelectedIndex", cardType);
                        }
                        RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                    }
                }
            });

        } else if (isCnRsdCdResult != 1 && clickType == 1) {
            showConfirmDialog(0, -1, clickType, null, null);
            return;
        } else if (isCnRsdCdResult != 1 && clickType == 2) {
            //直接购买
            showConfirmDialog(0, -1, clickType, null, null);
            return;
        } else {
            showConfirmDialog(1, isCnRsdCdResult, clickType, theCardDetailId, dataBean);
        }
    }

    /**
     * Reached from onProjectionScreen: sets up casting again with fresh listeners and a new
     * search.
     */
    private void refreshData() {
        initScreenCast();
    }

    /**
     * 点击上课地址，打开地图导航
     */
    private void onDetailClick(View v) {
        // Needs loaded data, since navigation uses the course's coordinates and address.
        if (courseDetail == null) return;
        navigateToLocation();
    }

    /**
     * 关闭 bcf 弹层
     */
    private void onBcfCloseClick(View v) {
        // Hides the coupon banner for this visit only; setData shows it again on the next load.
        if (ActivityStack.isRapidClick()) return;
        classView.bcfFlay.setVisibility(View.GONE);
    }

  
    /**
     * 统一处理报名前的各类拦截校验
     *
     * @return true 表示拦截了报名流程
     */
    private boolean checkRegisterConditions() {
        // 已报名的课程尚未结课
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCourseTitle()) && !TextUtils.isEmpty(courseDetail.getCourseDuration())) {
            // Checks run in a fixed order and the first match shows its dialog and returns true,
            // blocking the purchase: unfinished earlier enrolment, isTraining "0" with isSettle
            // "1", a started schedule, an existing sign-up, a full schedule, a deposit for this
            // schedule while holding rights, a deposit refund in progress, a deposit for another
            // schedule, and a full purchase elsewhere. Earlier enrolment counts only when
            // courseTitle and courseDuration are both non-empty.
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您报名的" + courseDetail.getCourseDuration() +
                            courseDetail.getCourseTitle() + "课程尚未结课，无法以复训身份参加本期课程",
                    "我知道了", null);
            return true;
        }

        //未结课
        if (TextUtils.equals("0", courseDetail.getIsTraining()) && TextUtils.equals("1", courseDetail.getIsSettle())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.the_course_is_not_finished), "我知道了", null);
            return true;
        }

        if (TextUtils.equals("1", courseDetail.getIsAfterClassStartTime())) {
            // With a paid deposit (payStatus "2") the user is pointed to a deposit refund instead
            // of the plain closed message.
            if (TextUtils.equals("2", courseDetail.getPayStatus())) {
                showRefundDialog("本期课程已过开课时间，故您无法补交尾款进行参课，您可申请退定金~");
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "该期课程已过开课时间，不可报名", "我知道了", null);
            }
            return true;
        }

        //已经报名的用户
        if (TextUtils.equals("1", courseDetail.getIsAlreadySigned())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.no_duplicate_registration), "我知道了", null);
            return true;
        }
        //名额已满
        if (TextUtils.equals("1", courseDetail.getScheduleStatus()) && CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0) <= 0) {
            if (TextUtils.equals("2", courseDetail.getPayStatus())) {
                showRefundDialog("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
            } else {
                DialogUtils.showHighlightedDialog(mInstance, "提示", getString(www.yishanxiang.R.string.the_registration_is_full), "我知道了", null);
            }
            return true;
        }

        // 定金课程且已有权益
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(getRightsId())) {
            if (TextUtils.equals("1", courseDetail.getIsHavingVipMap()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())) {
                // 已经支付定金且是同一期
                if (TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())) {
                    // Same-schedule deposit while holding the rights: the user is told to refund
                    // the deposit and pay with the rights instead.
                    showRefundDialog("您已获得《" + courseDetail.getRightsName() + "》权益，请在我的订单中申请退回【"+courseDetail.getCourseName()+ courseDetail.getDepositCourseScheduleName()
                            +"】定金，使用会务费消费课程");
                    return true;
                }
            }
        }

        // A deposit refund in progress blocks buying whatever the other flags say.
        if(TextUtils.equals("1", courseDetail.getIsDepositRefund())) {
                DialogUtils.showHighlightedDialog(mInstance, "提示", "您支付的课程定金正在退款中，暂时无法购买~", "确定", null);
                return true;
        }

        // 已经支付定金并且不是同一期
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                && !TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())
                && TextUtils.equals("0", courseDetail.getIsTraining())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您已支付了《" + courseDetail.getCourseName() + courseDetail.getDepositCourseScheduleName() + "》定金，不可重复报名",
                    "确定", null);
            return true;
        }

        // 已经支付定金、不是同一期且无卡名
        if (TextUtils.equals("1", courseDetail.getIsDepositFee()) && !TextUtils.isEmpty(courseDetail.getDepositCourseScheduleId())
                && !TextUtils.equals(courseDetail.getDepositCourseScheduleId(), courseDetail.getCourseScheduleId())
                && TextUtils.isEmpty(courseDetail.getCardName())
        ) {
            showRefundDialog("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }
        return false;
    }

    /**
     * 处理课程购买状态码，根据不同的状态码展示相应的提示对话框
     * @param bean 课程购买状态类
     * @return 如果状态码有效并处理成功，则返回true；否则返回false
     */
    private boolean handleBuyCheckCode(CourseBuyCheckedBean.DataBean bean) {
        // 处理状态码为"101"的情况，询问是否联系客服
        if (TextUtils.equals(bean.getCode(), "101")) {
            // Five codes block the purchase by returning true: 101 and 104 offer a call to
            // customer service, 102 and 109 only show the message, 103 offers period selection.
            // "1" and any other code return false and the purchase continues. The phone number is
            // the text after the last "您可拨打" and before the last "联系客服", so "…您可拨打123联系客服" yields
            // "123"; without the marker callPhone gets an empty string and does nothing.
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "联系客服", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        String reverse = StringUtils.substringAfterLast(bean.getMessage(), "您可拨打");
                        String phone = "";
                        if (!TextUtils.isEmpty(reverse)) {
                            phone = StringUtils.substringBeforeLast(reverse, "联系客服");
                        }
                        callPhone(phone);
                    }
                }
            });
            return true;
        }
        // 处理状态码为"102"的情况，提示用户消息
        else if (TextUtils.equals(bean.getCode(), "102")) {
            DialogUtils.showTipDialog(mInstance, "提示", bean.getMessage(), "我知道了", null);
            return true;
        }
        // 处理状态码为"103"的情况，询问是否去选期
        else if (TextUtils.equals(bean.getCode(), "103")) {
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "去选期", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        jumpToCoursePerson(bean.getLearnRecordId());
                    }
                }
            });
            return true;
        }
        // 处理状态码为"104"的情况，询问是否联系客服
        else if (TextUtils.equals(bean.getCode(), "104")) {
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "联系客服", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        String reverse = StringUtils.substringAfterLast(bean.getMessage(), "您可拨打");
                        String phone = "";
                        if (!TextUtils.isEmpty(reverse)) {
                            phone = StringUtils.substringBeforeLast(reverse, "联系客服");
                        }
                        callPhone(phone);
                    }
                }
            });
            return true;
        }
        // 处理状态码为"109"的情况，提示用户消息
        else if (TextUtils.equals(bean.getCode(), "109")) {
            DialogUtils.showTipDialog(mInstance, "提示", bean.getMessage(), "我知道了", null);
            return true;
        }
        // 状态码为"1"时不做处理
        else if(TextUtils.equals(bean.getCode(), "1")){
            return false;
        }
        // 未知或不处理的状态码，返回false
        return false;
    }

    /**
     * 请求位置信息
     * 此方法使用LocationUtils类来请求设备的当前地理位置
     * 它将地址、经度和纬度作为成员变量保存，以便后续使用
     * 如果获取位置信息失败，将输出错误信息
     */
    private void requestLocation() {
        // Asynchronous: the fields change only when the callback delivers a location, so code
        // reading them right after this call still sees the old values.
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String errorInfo) {
                if (location != null) {
                    address = location.getAddress(); // 获取地址
                    longitude = location.getLongitude(); // 获取经度
                    latitude = location.getLatitude(); // 获取纬度
                } else {
                    // 输出错误信息
                    Logger2.error("devuser", "----" + errorInfo);
                }
            }
        });
    }


    /**
     * 设置播放器的回调函数。
     */
    private void setPlayerCallback() {
        // 检查classView对象是否存在且初始化正确
        if (classView != null) {
            // Touches on the windowed player are refused while canShare is false: the tip dialog
            // is shown, the controls are hidden and the back icon appears.
            SuperPlayerView videoView = classView.videoView;
            // 检查videoView对象是否存在
            if (videoView != null) {
                WindowPlayer mWindowPlayer = videoView.mWindowPlayer;
                // 检查mWindowPlayer对象是否存在
                if (mWindowPlayer != null) {
                    // 设置自定义监听回调
                    mWindowPlayer.setiVideoCustomListenerCallBack(new WindowPlayer.IVideoCustomListenerCallBack() {

                        @Override
                        public void onTouchViewToggles() {
                            if (!canShare) {
                                // 如果提示信息不为空
                                if (!TextUtils.isEmpty(tipMessage)) {
                                    // 显示提示信息
                                    DialogUtils.showTipDialog(mInstance, "提示", tipMessage, "我知道了", null);
                                }
                                // 隐藏窗口播放器
                                classView.videoView.mWindowPlayer.hide();
                                // 显示返回键
                                classView.backImage.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onSingleTapConfirmed(MotionEvent event) {
                        }

                        @Override
                        public void onUpdatePlayState(SuperPlayerDef.PlayerState state) {
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置浮动按钮的监听器，用于处理浮动按钮的点击事件。
     */
    private void setFloatButtonListener() {
        // Reopens the screen recorded in AccountController by class name. Course detail screens
        // get course type, chapter and schedule, others a window id and live type; all get the
        // video url, title, index and falgscreencast true. The button is removed only after
        // startActivity succeeds; an unknown class name is caught and the button stays.
        floatingButton.setOnSpeakListener(new CustomeMovebutton.OnSpeakListener() {
            @Override
            public void onSpeak() {
                try {
                    // 创建一个新的Intent，用于启动指定的Activity
                    Intent intent = new Intent(mInstance, Class.forName(AccountController.getInstance().getBeClass()));
                    // 根据不同的Activity类型，添加不同的额外信息到Intent中
                    if (AccountController.getInstance().getBeClass().contains("CourseDetailActivity")) {
                        intent.putExtra("courseType", AccountController.getInstance().getCourseType());
                        intent.putExtra("chapterId", AccountController.getInstance().getChapterId());
                        intent.putExtra("scheduleId", AccountController.getInstance().getScheduleId());
                    } else {
                        intent.putExtra("id", AccountController.getInstance().getWindowid());
                        intent.putExtra("liveType", "" + AccountController.getInstance().getLiveType());
                    }
                    // 添加视频URL和标题到Intent中
                    intent.putExtra("videoUrl", AccountController.getInstance().getVideoUrl());
                    intent.putExtra("videoTitle", AccountController.getInstance().getVideoTitle());
                    intent.putExtra("videoPlayIndex", AccountController.getInstance().getVideoPlayIndex());
                    // 标识要投射到屏幕
                    intent.putExtra("falgscreencast", true);
                    // 启动Activity
                    startActivity(intent);
                    // 移除浮动按钮视图，并清除相关状态
                    windowManager.removeView(floatingButton);
                    AccountController.getInstance().setIswindow(false);
                } catch (Exception e) {
                    // 打印异常堆栈信息
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拨打电话的方法
     *
     * @param phone 需要拨打的电话号码
     */
    private void callPhone(String phone) {
        // 检查电话号码是否为空
        if (TextUtils.isEmpty(phone)) return;

        // 创建一个拨号意图
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));

        // 设置意图标志，允许在新任务中启动Activity
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 启动拨号界面
        startActivity(dialIntent);
    }

    // 显示悬浮按钮窗口
    @SuppressLint("WrongConstant")
    private void showFloatWindow() {
        // 获取WindowManager对象
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // 获取DisplayMetrics对象，以获取屏幕尺寸信息
        DisplayMetrics windowMetrics = getResources().getDisplayMetrics();
        // 获取屏幕宽度
        int displayWidth = windowMetrics.widthPixels;
        // 获取屏幕高度
        int displayHeight = windowMetrics.heightPixels;

        // 设置WindowManager的布局参数
        windowParams = ((MyApplication) getApplication()).getFloatLayoutParams();
        // The params object belongs to MyApplication and is changed in place, so every holder of
        // getFloatLayoutParams() sees these values.
        WindowManager.LayoutParams params = windowParams;
        // 根据Android版本设置窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Build.VERSION_CODES.O and later need TYPE_APPLICATION_OVERLAY for app overlays;
            // earlier versions use TYPE_SYSTEM_ALERT.
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置窗口格式
        params.format = PixelFormat.RGBA_8888;
        // 设置窗口标志 先让悬浮view能够点击
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置窗口显示位置，左上角
        params.gravity = Gravity.LEFT | Gravity.TOP;

        // 根据屏幕尺寸设置窗口坐标和大小
        params.x = displayWidth - 150; // 向右偏移
        // On a 1080 by 2340 screen the button's top-left corner lands at 930, 2230, and with its
        // 250px size the numbers extend past the right and bottom edges.
        params.y = displayHeight - 110; // 留出底部空间
        params.width = 250;
        params.height = 250;

        // 创建并初始化浮动按钮
        floatingButton = new CustomeMovebutton(getApplicationContext());
        floatingButton.setImageResource(R.mipmap.ic_noremote_control);
        // If the overlay cannot be added, the method returns before marking the window shown or
        // attaching the tap listener, so a later onDestroy while casting tries again.
        try {
            // 将浮动按钮添加到WindowManager中
            windowManager.addView(floatingButton, windowParams);
            // 标记浮动窗口已显示
            AccountController.getInstance().setIswindow(true);
        } catch (Exception e) {
            return;
        }
        // 设置浮动按钮的监听器
        setFloatButtonListener();
    }

    /**
     * 更新底部布局的可见性
     */
    private void updateBottomLayoutVisibility() {
        // 根据课程是否是VIP课程，获取相关信息
        boolean isVip = TextUtils.equals("1", courseDetail.getIsVipCourse());

        // 定义一个布尔变量，用于确定是否应该隐藏底部布局
        boolean shouldHideBottomLayout = false;
        // Since && binds tighter than ||, the condition reads: training, or not signed, or (signed
        // and settled). The bar is then hidden only when that holds and the matching switch is
        // off: the first-training switch for isTraining "0", the second one for "1". Example:
        // isTraining "0", firstTrainSwitch "0", not signed gives a hidden bar; with the switch "1"
        // it is shown.
        if (isVip) {
            // 判断是否特训、未签到，或已签到且已结算
            shouldHideBottomLayout = TextUtils.equals("1", courseDetail.getIsTraining()) ||
                    !TextUtils.equals(courseDetail.getIsAlreadySigned(), "1") ||
                    TextUtils.equals("1", courseDetail.getIsAlreadySigned()) &&
                            TextUtils.equals("1", courseDetail.getIsSettle());
        } else {
            // 判断是否特训、未签到，或已签到且已结算
            shouldHideBottomLayout = TextUtils.equals("1", courseDetail.getIsTraining()) ||
                    !TextUtils.equals(courseDetail.getIsAlreadySigned(), "1") ||
                    TextUtils.equals("1", courseDetail.getIsAlreadySigned()) &&
                            TextUtils.equals("1", courseDetail.getIsSettle());
        }

        // 根据courseDetail是否为空，处理其他可能影响底部布局可见性的条件
        if (courseDetail != null) {
            // 如果不是特训且第一次特训开关关闭，隐藏底部布局
            boolean isTraining = TextUtils.equals("0",courseDetail.getIsTraining())
                    && TextUtils.equals("0",courseDetail.getFirstTrainSwitch());
            if (isTraining && shouldHideBottomLayout) {
                classView.bottomLayout.setVisibility(View.GONE);
                classView.lineView.setVisibility(View.GONE);
                // Setting hideBottomPadding makes adjustViewPagerLayout drop the 55dp bottom
                // margin.
                hideBottomPadding=true;
                return; // 直接返回，无需继续检查
            }
            // 如果是特训且第二次特训开关关闭，隐藏底部布局
            isTraining = TextUtils.equals("1",courseDetail.getIsTraining())
                    && TextUtils.equals("0",courseDetail.getSecondTrainSwitch());
            if (isTraining && shouldHideBottomLayout) {
                classView.bottomLayout.setVisibility(View.GONE);
                classView.lineView.setVisibility(View.GONE);
                hideBottomPadding=true;
                return; // 直接返回，无需继续检查
            }
        }

        // 如果没有其他条件影响，确保底部布局可见
        classView.bottomLayout.setVisibility(View.VISIBLE);
        classView.lineView.setVisibility(View.VISIBLE);
    }

    //按钮可见性(可见，有交作业，有评论按钮)
    private void updateBottomViewsByState(boolean isOpen, boolean hasHand, boolean hasComment) {
        // hasHand is tested before hasComment, so (true, true, true) shows the homework button and
        // hides the comment entry; (true, false, false) shows the bar with neither.
        if (!isOpen) {
            classView.bottomLayout.setVisibility(View.GONE);
            classView.lineView.setVisibility(View.GONE);
        } else if (isOpen && !hasHand && !hasComment) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.handText.setVisibility(View.GONE);
            classView.commentLayout.setVisibility(View.GONE);
        } else if (isOpen && hasHand) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.commentLayout.setVisibility(View.GONE);
            updateHandTextVisibility();
        } else if (isOpen && hasComment) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.commentLayout.setVisibility(View.VISIBLE);
            classView.handText.setVisibility(View.GONE);
        }
    }

    /**
     * 执行设置数据的核心方法
     * 此方法负责初始化课程详情、视图加载、按钮状态、AI标签等逻辑。
     * 具体流程如下：
     * 1. 清除所有占位符，加载实际数据
     * 2. 设置课程标题、课时信息和报名人数
     * 3. 根据课程状态显示主讲人或时间地址
     * 4. 控制底部布局、购买布局和折扣的显示
     * 5. 初始化并配置Tab页内容（介绍、AI功能、分享等）
     * 6. 配置播放器、分享按钮、收藏、评论等交互元素
     */
    private void setData() {
        //设置分享内容
        buildShareContent();
        //设置解密key
        if (!TextUtils.isEmpty(courseDetail.getAppKeyRsa())) {
            // The tracking tag comes from the RSA-encrypted key when present, otherwise from the
            // plain key.
            TrackingCodes.logTag = RsaUtils2.decrypt(courseDetail.getAppKeyRsa());
        } else {
            TrackingCodes.logTag = courseDetail.getAppKey();
        }
        //宣传视频
        videoUrl = courseDetail.getPropagateVideo();
        videoTitle = courseDetail.getScheduleNum();

        // Each successful load appends the promotional video; playIndex 0 casts the first entry.
        propagateVideoList.add(courseDetail.getPropagateVideo());
        // The placeholders added in initData are removed before the real texts are set.
        broccoli.clearAllPlaceholders();//清除所有占位符，显示真实数据

        String title = courseDetail.getCourseName() + courseDetail.getScheduleNum();
        classView.titleText.setText(title);

        //课程信息
        classView.periodText.setText(String.format(getString(R.string.study_offline_class_period), courseDetail.getCourseScheduleNums()));
        classView.joinText.setText("  |  " + String.format(getString(R.string.study_offline_class_join), courseDetail.getTotalStudentNums()));
        //封面显示
        GlideImageUtils.getInstance().loadCenterCrop(mInstance, courseDetail.getDetailCoverImg(), classView.imageView);
        classView.imageView.setVisibility(View.VISIBLE);//显示封面
        classView.speakerLayout.setVisibility(View.GONE);//隐藏主讲人
        classView.linearLayout.setVisibility(View.GONE);//隐藏时间地址布局
        // 根据课程状态显示不同的内容
        if (TextUtils.equals(courseDetail.getScheduleStatus(), "2")) {//状态为2，显示主讲人
            classView.speakerLayout.setVisibility(View.VISIBLE);
            classView.speaker.setText(getString(R.string.study_offline_class_speaker) + courseDetail.getTeacherNames());
        } else {//其他状态，显示时间、地址和主讲人
            classView.linearLayout.setVisibility(View.VISIBLE);
            classView.timeText.setText("时间：" + courseDetail.getClassStartDate());
            classView.addressText.setText("地址：" + courseDetail.getClassAddress());
            classView.speakerText.setText(getString(R.string.study_offline_class_speaker) + courseDetail.getTeacherNames());
        }

        //底部布局、购买布局、报名人数和折扣
        updateBottomLayoutVisibility();
        // These run before the tabs are built; updateJoinAndDiscount also sets aiEnabled, which
        // the AI fragments receive at the end of this method.
        updateBuyLayout(true);
        updateJoinAndDiscount();
        //设置了用户标签组时隐藏分享
        if (TextUtils.equals(courseDetail.getIsSetUserLabelGroup(), "1")) {
            // A course with a user label group hides the player's share icons; shareEnabled then
            // also hides the centre share button and the share icon shown while casting or after
            // an error.
            shareEnabled = false;
            classView.videoView.mWindowPlayer.shareImage.setVisibility(View.INVISIBLE);
            classView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.INVISIBLE);
        } else {
            classView.videoView.mWindowPlayer.shareImage.setVisibility(View.VISIBLE);
            classView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.VISIBLE);
            shareEnabled = true;
        }
        // tabs
        tabTitles = new ArrayList<>();
        //课程简介
        tabTitles.add(getString(R.string.study_offline_course_is_an_introduction_to));
        //根据AI标签配置
        if (!TextUtils.equals("0", aiEnabled2)) {
            // Titles are added in the same order and under the same conditions as the fragments
            // below: introduction, write ("3"), learn ("1"), practise ("2"), share.
            if (containsExcludedId("3")) {
                tabTitles.add(getString(R.string.study_class_ai_write));
            }
            if (containsExcludedId("1")) {
                tabTitles.add(getString(R.string.study_class_ai_learn));
            }
            if (containsExcludedId("2")) {
                tabTitles.add(getString(R.string.study_class_ai_practise));
            }
        }
        //同学分享
        tabTitles.add(getString(R.string.study_offline_students_share));

        // Clearing keeps a reload from stacking a second set of fragments beside the new titles.
        fragments.clear();
        introduceFragment = new StudyOfflineIntroduceFragment();
        Bundle bundle = new Bundle();
        //课程id
        bundle.putString("id", courseDetail.getCourseScheduleId());
        introduceFragment.setArguments(bundle);
        fragments.add(introduceFragment);
        if (!TextUtils.equals("0", aiEnabled2)) {
            if (containsExcludedId("3")) {
                writeFragment = new StudyAiWriteOffLineClasFragment(courseDetail.getCourseId(), courseDetail.getCourseScheduleId());
                fragments.add(writeFragment);
            }
            if (containsExcludedId("1")) {
                learnFragment = new StudyAiLearnFragment(courseDetail.getCourseId(), "", "1", "", courseDetail.getCourseAiId(), "", "");
                //设置最近一次课程信息
                learnFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                fragments.add(learnFragment);
            }
            if (containsExcludedId("2")) {
                practiseFragment = new StudyAiPractiseFragment(courseDetail.getCourseId(), "", "1", "", courseDetail.getCourseAiId(), "", "");
                //设置最近一次课程信息
                practiseFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                fragments.add(practiseFragment);
            }
        }

        shareFragment = new StudyOfflineShareFragment(courseId, "1", shareTabType);
        fragments.add(shareFragment);

        //tab样式是否为可拉伸
        classView.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Fixed tabs hold up to four titles; five, which needs all three AI tabs, switch the bar
        // to scrolling.
        if (!TextUtils.equals("0", aiEnabled2) && tabTitles != null && tabTitles.size() > 4) {
            classView.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        adjustViewPagerLayout();
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        classView.viewPager.setAdapter(pagerAdapter);
        classView.tabLayout.setupWithViewPager(classView.viewPager); // 关键代码：将TabLayout与ViewPager关联
        // Keeping every page alive means each fragment is created once per load and keeps its
        // state across tab switches.
        classView.viewPager.setOffscreenPageLimit(tabTitles.size());
        for (int i = 0; i < classView.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = classView.tabLayout.getTabAt(i);
            // Assumes the tab view holds its text at child index 1; a different tab layout would
            // make this cast fail.
            TextView textView = (TextView) tab.view.getChildAt(1);//这里根据xml布局的结构所决定
            textView.setTextSize(16.0F);
        }


        //需要时打开同学分享tab
        if (openShareTab) {
            // The share tab is searched after setupWithViewPager, so the index refers to the
            // adapter built here.
            currentTabIndex = 0;
            if (tabTitles != null && tabTitles.size() > 0) {
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (TextUtils.equals(tabTitles.get(i), getString(R.string.study_offline_students_share))) {
                        currentTabIndex = i;
                        break;
                    }
                }
            }
            classView.viewPager.setCurrentItem(currentTabIndex);
        }

        if (!TextUtils.isEmpty(courseDetail.getPropagateVideo())) {
            classView.videoView.setVisibility(View.VISIBLE);
            classView.videoView.play(courseDetail.getPropagateVideo(), title);
        }
        if (shareEnabled) {
            classView.centreShareLLay.setVisibility(View.VISIBLE);
            classView.lineV1.setVisibility(View.VISIBLE);
        } else {
            classView.centreShareLLay.setVisibility(View.GONE);
            classView.lineV1.setVisibility(View.GONE);
        }
        // Reapplies currentTabIndex, either the intent's index or the share tab found above, and
        // tabIndex copies it below so later layout decisions match the page shown.
        classView.viewPager.setCurrentItem(currentTabIndex);

        classView.vipView.setVisibility(View.GONE);

        // The VIP bar appears only with both a rights name and a rights id, overrides included.
        if (!TextUtils.isEmpty(getRightsName()) && !TextUtils.isEmpty(getRightsId())) {
            classView.vipView.setVisibility(View.VISIBLE);
            classView.vipView.setVipText(getRightsName());
        }
        tabIndex = currentTabIndex;

        //优惠券
        if (!TextUtils.isEmpty(courseDetail.getCouponBizId())) {
            // The coupon banner shows the server's tip text, or a default text when that is empty.
            classView.bcfFlay.setVisibility(View.VISIBLE);
            String couponTips = "您有一张待使用的优惠券";
            if (!TextUtils.isEmpty(courseDetail.getCouponTips())) {
                couponTips = courseDetail.getCouponTips();
            }
            classView.bcfTextTv.setText(couponTips);
        }
        //是否收藏
        updateCollectState(courseDetail.getIsCollect(), courseDetail.getSumCollectNum());
        //评论数目
        classView.centreCommentTv.setText(courseDetail.getReplyNum());
        classView.centreCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_comment_icon, 0, 0, 0);
        //分享数目
        classView.centreShareTv.setText(courseDetail.getShareNum());
        classView.centreShareTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_share_icon, 0, 0, 0);
        // The AI fragments receive the purchase state that updateJoinAndDiscount computed earlier
        // in this method.
        if (writeFragment != null) {
            writeFragment.setBuy(aiEnabled);
        }
        if (learnFragment != null) {
            learnFragment.setBuy(aiEnabled);
        }
        if (practiseFragment != null) {
            practiseFragment.setBuy(aiEnabled);
        }
    }

    //更新报名人数和折扣
    private void updateJoinAndDiscount() {
        // chooseBuyFlow renders the price area first. A course neither settled nor training counts
        // as not bought: aiEnabled becomes false and the discount is shown when isOrderDiscount is
        // "1", using the rate converted by CommonUtils.parseFloatTimesTen with 0 on failure. Any
        // other combination counts as bought: aiEnabled is true and the discount hidden.
        chooseBuyFlow();
        if (courseDetail.getTotalStudentNums() != null && !courseDetail.getTotalStudentNums().equals("")) {
            classView.joinText.setText("  |  " + String.format(getString(R.string.study_offline_class_join), courseDetail.getTotalStudentNums()));
        }
        if (TextUtils.equals("0", courseDetail.getIsSettle()) && TextUtils.equals("0", courseDetail.getIsTraining())) {//没报名，没有结算
            aiEnabled = false;
            if (TextUtils.equals("1", courseDetail.getIsVipCourse())) {
                TextUtils.equals(courseDetail.getIsHavingVipMap(), "0");
            }
            //显示折扣
            if (TextUtils.equals("1", courseDetail.getIsOrderDiscount())) {
                classView.discountText.setVisibility(View.VISIBLE);
                classView.discountText.setText(String.format(getString(R.string.enjoy_discount), CommonUtils.parseFloatTimesTen(courseDetail.getDiscountRate(), 0.0F) + ""));
            }
        } else {
            aiEnabled = true;
            classView.discountText.setVisibility(View.GONE);
        }

    }

    private void parseHomeworkIds() {
        // Empty or "0" leaves excludedIds as it was; "1,2" becomes ["1", "2"] and a single "3"
        // becomes ["3"].
        if (!TextUtils.isEmpty(aiEnabled2) && !TextUtils.equals("0", aiEnabled2)) {
            if (aiEnabled2.contains(",")) {
                excludedIds = aiEnabled2.split(",");
            } else {
                excludedIds = new String[]{aiEnabled2};
            }
        }
    }

    private void updateBuyButtonBackground(boolean isAvailable) {
        // Grey when unavailable, and also for the course isUnsettledSpecialCourse matches even
        // when the caller passes true; red otherwise.
        if (!isAvailable) {
            classView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        } else {
            if (isUnsettledSpecialCourse()) {
                classView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            } else {
                classView.buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            }
        }
    }

    /**
     * 加载点赞等数字
     */
    private void loadFollowLikeShareNum() {
        // Refreshes the comment, collect and share counts on screen and writes them back into
        // courseDetail so later reads of the bean agree with what is shown.
        if (courseDetail == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("courseSchedule", courseDetail.getCourseScheduleId());
        params.put("courseType", "1");
        presenter.getCourseFollowLikeShareNum(params, new ICourseFollowLikeShareNumView() {
            @Override
            public void getCourseFollowLikeShareNum(CourseFollowLikeShareNumBean body) {
                if (body != null && body.getData() != null) {
                    classView.centreCommentTv.setText(body.getData().getReplyNum());
                    classView.centreCollectTv.setText(body.getData().getSumCollect());
                    classView.centreShareTv.setText(body.getData().getShareNum());
                    if (courseDetail != null) {
                        courseDetail.setSumCollectNum(body.getData().getSumCollect());
                        courseDetail.setReplyNum(body.getData().getReplyNum());
                        courseDetail.setShareNum(body.getData().getShareNum());
                    }
                }
            }

            @Override
            public void getCourseFollowLikeShareNumError(int code, String err) {
                Logger2.error("appcourse", err);
            }
        });
    }

    /**
     * 生成课程json
     */
    private String buildScheduleJson() {
        // Returns "" without data; the course id goes under the key "scheduleId", with course type
        // "1".
        if (courseDetail == null) {
            return "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("scheduleId", courseDetail.getCourseId());
        map.put("courseType", "1");
        return new Gson().toJson(map);
    }

    //判断保证金状态  0 无
    private int getDepositStatus(StudyOfflineClassBean.DataBean mData) {
        // Returns 0 unless the course takes a deposit, is not training and the deposit button was
        // tapped; then 2 when mData's payStatus is "2" and 1 otherwise. The conditions come from
        // courseDetail, the pay status from mData.
        if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee()) && TextUtils.equals("0", courseDetail.getIsTraining())) {
            if (depositPending) {
                return TextUtils.equals("2", mData.getPayStatus()) ? 2 : 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    private void initIntentData() {
        // The tab extras are strings that must hold integers: defaultSelectedIndex "2" selects the
        // third page, and a missing value means the first.
        fromScreenCast = getIntent().getBooleanExtra("falgscreencast", false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        playIndex = getIntent().getIntExtra("videoPlayIndex", 0);
        memberRightsId = getIntent().getStringExtra("memberRightsId");
        memberRightsName = getIntent().getStringExtra("memberRightsName");
        memberRightsPrice = getIntent().getStringExtra("memberRightsPrice");
        memberRightsType = getIntent().getStringExtra("memberRightsType");
        lastDoctorCourseInfo = getIntent().getStringExtra("lastYbDoctorCourseInfo");
        String defaultIndex = getIntent().getStringExtra("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultIndex)) {
            currentTabIndex = 0;
        } else {
            currentTabIndex = Integer.parseInt(defaultIndex);
        }
        String subDefaultIndex = getIntent().getStringExtra("subComDefSelectedIndex");
        if (TextUtils.isEmpty(subDefaultIndex)) {
            subTabIndex = 0;
        } else {
            subTabIndex = Integer.parseInt(subDefaultIndex);
        }
        String defaultTab = getIntent().getStringExtra("defaultSelectedIndexTab");
        if (!TextUtils.isEmpty(defaultTab)) {
            if (tabTitles != null && tabTitles.size() > 0) {
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (tabTitles.get(i).equals(defaultTab)) {
                        currentTabIndex = i;
                        break;
                    }
                }
            }
        }
        courseId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("current");
        // strShare, when present, wins over the boolean extra "share": "1" opens the share tab and
        // any other text does not.
        String strShare = getIntent().getStringExtra("strShare");
        if (!TextUtils.isEmpty(strShare)) {
            if (TextUtils.equals("1", strShare)) {
                openShareTab = true;
            } else {
                openShareTab = false;
            }
        } else {
            openShareTab = getIntent().getBooleanExtra("share", false);
        }
        streamPlanId = getIntent().getStringExtra("streamPlanId");
    }

    private String getRightsId() {
        // Same override rule as the other rights getters; courseDetail must be non-null whenever
        // the override is empty.
        return TextUtils.isEmpty(memberRightsId) ? courseDetail.getRightsId() : memberRightsId;
    }


    public void setHandTextEnabled(boolean z) {
        // true greys the homework button and makes it unclickable; false restores the red,
        // clickable state.
        if (z) {
            classView.handText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            classView.handText.setClickable(false);
        } else {
            classView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            classView.handText.setClickable(true);
        }
    }

    /**
     * Acts only when AI is bought and enabled and the write tab is showing: it hides the buy
     * controls, shows the homework button according to the tenant and makes it red and clickable.
     */
    public void onAiWriteStatusChanged(boolean isLoading, String homeworkId, String status) {
        aiWriting = isLoading;
        if (aiEnabled && !TextUtils.equals("0", aiEnabled2)) {
            if (tabTitles != null && TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_write))) {
                updateBuyLayout(false);
                updateHandTextVisibility();
                classView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                classView.handText.setClickable(true);
            }
        }
    }

    public void updateHandTextVisibility() {
        // Tenant "1" shows the homework button; others make it INVISIBLE, so it still takes its
        // space in the bar.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            classView.handText.setVisibility(View.VISIBLE);
        } else {
            classView.handText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateHandWriteText(final int status) {
        // Posted through AndroidUtilities.post. Only the start and continue labels are swapped, by
        // aiWriting; any other text, such as the deadline-passed text from updateHandText, is
        // kept.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String text = classView.handText.getText().toString();
                if (TextUtils.equals(text, getString(R.string.study_class_homework_hand_ai_write))) {
                    text = getString(R.string.study_class_homework_hand_ai_write);
                    if (aiWriting) {
                        text = getString(R.string.study_class_homework_go_on_ai_write);
                    }
                } else if (TextUtils.equals(text, getString(R.string.study_class_homework_go_on_ai_write))) {
                    text = getString(R.string.study_class_homework_hand_ai_write);
                    if (aiWriting) {
                        text = getString(R.string.study_class_homework_go_on_ai_write);
                    }
                }
                classView.handText.setText(text);
            }
        });
    }

    public boolean isAiEnabled() {
        return aiEnabled;
    }

    /**
     * Builds the AI practice URL from the timestamp in seconds, the access token, the course id as
     * scheduleId, the student id as user, pageItem as given and the device header. A JSON pageItem
     * with a "title" key names the dialog, otherwise "AI练习" is used. Any exception, such as
     * malformed JSON, is printed and no dialog opens.
     */
    public void openAiPracticeUrl(final String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String url = "https://ai.example/ai/index?timestamp=" +
                        Long.toString(System.currentTimeMillis() / 1000);
                url = url + "&type=PracticeTrumpet";
                String open_id = "";
                String userId = "";
                if (userInfo != null) {
                    open_id = userInfo.getUserId();
                    userId = userInfo.getStudentId();
                }
                String item = "";
                if (!TextUtils.isEmpty(pageItem)) {
                    item = pageItem;
                }
                String title = "AI练习";
                try {
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject jsonObject = new JSONObject(pageItem);
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }
                    }
                    String appHeader = DeviceParams.buildRequestParams(mInstance, open_id);
                    StringBuffer child = new StringBuffer().append(url)
                            .append("&token=").append(CacheStore.getAccessToken())
                            .append("&scheduleId=").append(courseDetail.getCourseId())
                            .append("&user=").append(userId)
                            .append("&courseType=").append("1")
                            .append("&pageItem=").append(item)
                            .append("&appHeader=").append(appHeader);
                    showAiPracticeDialog(title, child.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Every key of a JSON pageItem becomes a query parameter, so {"a":1,"b":"x"} adds &a=1&b=x in
     * the order the JSON object yields its keys. userInfo must be non-null; otherwise the
     * exception is caught and the page does not open.
     */
    public void openEvaluationPage(final String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String url = "https://ai.example/ai/index?timestamp=" +
                        Long.toString(System.currentTimeMillis() / 1000);
                try {
                    StringBuffer child = new StringBuffer();
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject map = new JSONObject(pageItem);
                        Iterator<String> keys = map.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = map.get(key);
                            child.append("&");
                            child.append(key);
                            child.append("=");
                            child.append(value.toString());
                        }
                    }
                    Logger2.error("jumpYDoctMainClick", child.toString());
                    url = url + child.toString();
                    String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
                    url = url + "&appHeader=" + appHeader;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("isNeedToken", "1");
                    bundle.putString("isShowShareBtn", "0");
                    bundle.putString("isGoBackDialog", "0");
                    bundle.putString("sourceAc", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a rationale first and requests the microphone only after confirmation; with the
     * permission already granted nothing happens.
     */
    public void applyForRecordAudioPermissions() {
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", true, new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    if (i == 1) {
                        PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                    }
                }
            });
        }
    }

    /**
     * Called by RateDialog with a label. "正常" becomes "1.0" so the switch and Float.parseFloat can
     * use it; labels outside the switch still reach setRate, so every other label must be numeric.
     * rateDialog must be the one onSpeed opened.
     */
    @Override
    public void click(String speed) {
        if (TextUtils.equals("正常", speed)) {
            currentSpeed = "1.0";
        } else {
            currentSpeed = speed;
        }
        switch (currentSpeed) {
            case "0.5":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed50.setChecked(true);
                break;
            case "0.75":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed75.setChecked(true);
                break;
            case "1.0":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed1.setChecked(true);
                break;
            case "1.25":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed125.setChecked(true);
                break;
            case "1.5":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed15.setChecked(true);
                break;
            case "2":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed2.setChecked(true);
                break;
            case "3":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed3.setChecked(true);
                break;
        }
        Toast.makeText(getApplicationContext(), "已切换至" + currentSpeed + "倍速播放", Toast.LENGTH_SHORT).show();
        classView.videoView.mSuperPlayer.setRate(Float.parseFloat(currentSpeed));
        rateDialog.dismiss();
    }


    /**
     * Creates the root view; classView exists from here on, so every view access in this class
     * depends on this having run.
     */
    @Override
    public View getLayoutView() {
        classView = new StudyOfflineClassView(mInstance);
        return classView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent s) {
        hideKeyboard();
    }

    /**
     * Dismisses the loading indicator that getData showed; the rights list itself is not used
     * here.
     */
    @Override
    public void getRightsListData(CheckIsHavingFamilyRightsBean rightsListData) {
        LoadingUtils.dismiss();
        if (rightsListData != null && rightsListData.getData() != null && rightsListData.getData().getRightsList() == null) {
        }
    }


    /**
     * Registers page tracking, creates the presenter, shows placeholders over the title, period,
     * join and counter texts until setData clears them, starts getData and registers the Home
     * receiver that onDestroy unregisters.
     */
    @Override
    public void initData() {
        Map<String, String> config = new HashMap<>();
        config.put("title", "线下课详情");
        GrowingAutotracker.get().autotrackPage(this, StudyOfflineClassActivity.class.getSimpleName(), config);
        presenter = new StudyOfflineClassPresenter(mInstance);
        currentUser = CacheStore.getUserInfo();

        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        ImmersionBar.with(this).keyboardEnable(key).statusBarDarkFont(false, 0.2f).init();
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        //初始化loading动画
        broccoli = new Broccoli();
        broccoli.addPlaceholders(classView.titleText, classView.periodText, classView.joinText, classView.centreCommentTv, classView.centreCollectTv, classView.centreShareTv);
        broccoli.show();

        getData();
        //监听home键
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, iFilter);
    }

    /**
     * Wires every view listener; the windowed player is allowed into floating mode and this
     * activity becomes the player's callback target.
     */
    @Override
    public void initListeners() {
        classView.addressText.setOnClickListener(view -> onDetailClick(view));
        classView.videoView.setFloatingWindow(true);
        bindTabClicks();
        bindVideoErrorRetry();
        bindBackClick();
        bindShareClick();
        classView.cast2TvIngView.setCast2TvIngClickListener(castClickListener);
        bindProgressCallback();
        bindCommentClick();
        bindCollectClick();
        bindBuyClicks();
        bindHandTextClick();
        setSpeedChangeListener();
        bindPageChangeListener();
        initShareButton();
        classView.videoView.setPlayerViewCallback(this);
        bindVipTextClick();
        setPlayerCallback();
        classView.goUseBtnTv.setOnClickListener(view -> onCouponClick(view));
        classView.bcfCloseIv.setOnClickListener(view -> onBcfCloseClick(view));
    }

    /**
     * initIntentData runs first so courseId and the tab extras are ready. Declining the course
     * agreement (index 0) finishes the screen. castHandler is created before any casting code in
     * this method. The comment bar keeps only its collect button visible; the message, share and
     * like buttons and the centre share button are hidden.
     */
    @Override
    public void initView() {
        setPageTitle(getString(R.string.study_class_detail));

        initIntentData();

        classView.bcfFlay.setVisibility(View.GONE);
        AgreementDialogManager agreementManager = AgreementDialogManager.getInstance();
        agreementManager.withActivity(mInstance);
        agreementManager.checkCourseAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                if (which == 0) {
                    finish();
                }
            }
        });

        castHandler = new CastHandler(StudyOfflineClassActivity.this);

        showCastingState();

        //设置分享图标
        classView.videoView.mWindowPlayer.shareImage.setImageResource(R.drawable.img_share);

        commentTextView = classView.commentSubLayout.commentText;
        //评论发表按钮
        msgLayout = classView.commentSubLayout.rightSubMsgRlay;
        //分享
        shareLayout = classView.commentSubLayout.rightSubShareRlay;
        //收藏
        collectLayout = classView.commentSubLayout.rightSubCollectRlay;
        bottomCollectIcon = classView.commentSubLayout.findViewById(R.id.iv_study_famous_comment_icon_collect);
        //点赞
        likeLayout = classView.commentSubLayout.rightSubLikeRlay;
        //评论数
        msgCountText = classView.commentSubLayout.findViewById(R.id.tv_study_famous_comment_cm_msg);


        if (collectLayout != null) {
            collectLayout.setVisibility(View.VISIBLE);
        }
        if (msgLayout != null) {
            msgLayout.setVisibility(View.GONE);
            classView.centreShareLLay.setVisibility(View.GONE);
            classView.lineV1.setVisibility(View.GONE);
        }
        if (shareLayout != null) {
            shareLayout.setVisibility(View.GONE);
        }
        if (likeLayout != null) {
            likeLayout.setVisibility(View.GONE);
        }

        stopAudio(true);
    }

    /**
     * 提示开启悬浮窗权限
     */
    public void showFloatPermissionTip() {
        // Confirm opens this package's overlay settings with request code 1001; onActivityResult
        // switches to floating mode if the permission was granted.
        DialogUtils.showPlainDialog(mInstance, "\u63d0\u793a", "\u5c0f\u7a97\u53e3\u64ad\u653e\u89c6\u9891\u9700\u8981\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u662f\u5426\u524d\u5f80\u5f00\u542f\u6743\u9650\uff1f", "\u53d6\u6d88", "\u53bb\u5f00\u542f", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

    /**
     * Flattens a JSON object into string extras and routes by routeContentAndroid: "studentMain"
     * opens the expert list, any other value is used as the route with the course JSON added as
     * lastYbDoctorCourseInfo. A missing route key throws inside the try and nothing opens.
     */
    public void jumpCourseClick(String json) {
        Bundle bundle = new Bundle();
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                //解析
                try {
                    if (!TextUtils.isEmpty(json)) {
                        if (json.contains("{")) {
                            JSONObject obj = new JSONObject(json);
                            Iterator<String> keys = obj.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = obj.get(key);
                                bundle.putString(key, value.toString());
                            }
                        }
                    }

                    if (bundle.getString("routeContentAndroid").equals("studentMain")) {
                        RouteNavigator.navigateSimple(mInstance,"0","/activity/expertconsultlistnew","0");
                    } else {
                        String jsonStr = buildScheduleJson();
                        bundle.putString("lastYbDoctorCourseInfo", jsonStr);

                        RouteNavigator.navigate(mInstance,"0",bundle.getString("routeContentAndroid"),bundle,"0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void showCastPermissionTip() {
        // Used while casting: cancel finishes the screen, confirm opens overlay settings with
        // 1002, and onActivityResult finishes on return whether or not the permission was granted.
        DialogUtils.showPlainDialog(mInstance, "\u63d0\u793a", "\u6295\u5c4f\u9065\u63a7\u9700\u8981\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u662f\u5426\u524d\u5f80\u5f00\u542f\u6743\u9650\uff1f", "\u53d6\u6d88", "\u53bb\u5f00\u542f", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 0) {
                    finish();
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }
    /**
     * Returns true when the caller must stop: below Build.VERSION_CODES.M it returns false, and
     * without overlay permission it shows the cast or floating tip dialog and returns true.
     * Callers proceed only on false.
     */
    public boolean checkFloatPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (!Settings.canDrawOverlays(this)) {
            if (isCasting) {
                showCastPermissionTip();
            } else {
                showFloatPermissionTip();
            }
            return true;
        }
        return false;
    }

    //处理权限回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A device choice is matched by result code 100, with the device under "device" and its
        // name under "deviceName". A chosen device turns on the cast controls, casts
        // propagateVideoList[playIndex] and saves device, name and list to AccountController.
        // Request codes 1001 and 1002 re-check the overlay permission.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100){
            if (data != null) {
                //投屏选中的设备
                selectedDevice = (LelinkServiceInfo)data.getParcelableExtra("device");
                AccountController.getInstance().setmSelectInfo(selectedDevice);
                if (selectedDevice != null) {//表示进行了投屏
                    classView.backImage.setVisibility(View.VISIBLE);
                    if (shareEnabled) {
                        classView.shareImage.setVisibility(View.VISIBLE);
                    }
                    classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.GONE);//隐藏了全屏模式下的返回按钮
                    classView.videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
                    classView.cast2TvIngView.setVisibility(View.VISIBLE);
                    classView.cast2TvIngView.castBack.setVisibility(View.GONE);
                    classView.cast2TvIngView.setDeviceName(data.getStringExtra("deviceName"));
                    classView.TvBuyLayout.setVisibility(View.GONE);
                    isCasting = true;
                    startLelinkPlay(propagateVideoList.get(playIndex));     //投放视频
                    AccountController.getInstance().setDeviceName(data.getStringExtra("deviceName"));
                    AccountController.getInstance().setmDeviceList(deviceList);
                    PreferenceHelper.putString("videoUrl", videoUrl);
                    PreferenceHelper.putString("videoTitle", videoTitle);
                }
            }
        } else if (requestCode == 1001) {
            //申请悬浮窗权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    // SYSTEM_ALERT_WINDOW 权限申请成功
                    switchToFloatMode();
                } else {
                    // SYSTEM_ALERT_WINDOW 权限申请失败
                    ToastUtil.toastShortMessage("\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650\u5931\u8d25");
                }
            }
        } else if( requestCode == 1002){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    // SYSTEM_ALERT_WINDOW 权限申请成功
                    finish();
                } else {
                    // SYSTEM_ALERT_WINDOW 权限申请失败
                    finish();
                    ToastUtil.toastShortMessage("\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650\u5931\u8d25");
                }
            }
        }
    }

    /**
     * 返回的时候需要判断改用哪一种操作
     */
    @Override
    public void onBackPressed() {
        // Back in fullscreen only returns to the windowed player.
        if (classView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            classView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Unregisters the player from PlayerViewManager before resetting it, then leaves.
     */
    @Override
    public void onClickFloatCloseBtn() {
        //点击浮窗关闭按钮，page back
        PlayerViewManager.getInstance().unregister(classView.videoView);
        classView.videoView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        //点击返回按钮，退出界面
        finish();
    }

    /**
     * Releases the player and resets it unless it is floating, in which case PlayerViewManager
     * keeps it. While casting, the course, video and class name are saved to AccountController and
     * the floating remote button is shown unless one is already up. The AI dialog is dismissed
     * last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        homeKeyReceiver = null;

        if (classView != null) {
            if (classView.videoView != null) {
                //释放视频播放器资源
                classView.videoView.release();
                if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    classView.videoView.resetPlayer();
                }
            }

        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        if (isCasting) {
            //传值浮层的条件
            AccountController.getInstance().setWindowid(courseId);
            AccountController.getInstance().setVideoUrl(videoUrl);
            AccountController.getInstance().setVideoTitle(videoTitle);
            AccountController.getInstance().setVideoPlayIndex(playIndex);

            AccountController.getInstance().setBeClass(mInstance.getClass().getName());
            if (!AccountController.getInstance().getIswindow()) {
                showFloatWindow();
            }
        }
        if (aiPracticeDialog != null){
            aiPracticeDialog.dismiss();
            aiPracticeDialog = null;
        }
    }


    //播放错误显示
    @Override
    public void onError() {
        // Shows the error overlay with the cover and the back icon, plus the share icon when
        // sharing is allowed; bindVideoErrorRetry hides them again.
        classView.backImage.setVisibility(View.VISIBLE);
        if (shareEnabled) {
            classView.shareImage.setVisibility(View.VISIBLE);
        }
        classView.videoErrorLayout.setVisibility(View.VISIBLE);
        classView.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first Back press outside fullscreen is handled here; in fullscreen it falls
        // through to onBackPressed, which returns to the windowed player.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                && classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FULLSCREEN) {
            if (isCasting) {
                if (!checkFloatPermission()) {
                    finish();
                }

            } else {
                //通知刷新学习进度
                EventBus.getDefault().post(new LearningProgressEvent(true));
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageEvent(Object eventObj) {
        // A LoginEvent reopens this screen with the same id so all data reloads for the new user.
        super.onMessageEvent(eventObj);

        //登录成功
        if (eventObj instanceof LoginEvent) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            RouteNavigator.navigate(mInstance,"0","/activity/stuofflinedetails",bundle,"0");
        }

        if (eventObj instanceof PaySuccessEvent) {
            // Type 0 is a rights purchase: for this course's rights the mapping is set to "1" and
            // the buy areas redrawn. Other types concern a schedule; for this one a deposit course
            // reloads from the server, otherwise the sign-up is applied locally: remaining seats
            // "5" become "4", with 0 as the floor, and the student count "10" becomes "11". A
            // calendar reminder is requested when the saved choice is empty or "1".
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) eventObj;
            //报名成功通知更新
            if (paySuccessEvent.getType() == 0) {
                if (TextUtils.equals(paySuccessEvent.getId(), getRightsId())) {
                    //购买了会员
                    courseDetail.setIsHavingVipMap("1");
                    updateBuyLayout(true);
                    initData2();
                }
            } else {
                if (TextUtils.equals(paySuccessEvent.getCourseScheduleId(), courseId)) {
                    if (TextUtils.equals("1", courseDetail.getIsDepositFee())) {
                        //支付了定金 再次请求刷新数据
                        loadCourseDetail();
                        return;
                    } else {
                        //更新选课状态
                        if (TextUtils.equals("0", courseDetail.getIsTraining())) {
                            courseDetail.setIsSettle("1");
                        } else {
                            courseDetail.setIsAlreadySigned("1");
                        }
                        int remainingSignedUserNum = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(),0);
                        remainingSignedUserNum--;
                        if (remainingSignedUserNum < 0) {
                            remainingSignedUserNum = 0;
                        }
                        courseDetail.setRemainingSignedUserNum(remainingSignedUserNum + "");

                        int totalStudentNums = CommonUtils.parseIntFloor(courseDetail.getTotalStudentNums(),0);
                        totalStudentNums += 1;
                        courseDetail.setTotalStudentNums(totalStudentNums + "");

                        updateBuyLayout(true);
                        initData2();
                        //添加日历提醒
                        String calendarChecked = AccountController.getInstance().getCalendarChecked();
                        if (TextUtils.isEmpty(calendarChecked) || "1".equals(calendarChecked)) {
                            requestCalendarPermission(16488);
                        }
                    }
                }
            }
            // The share fragment refreshes with the purchase state after any pay event that did
            // not return early above.
            shareFragment.requestRefresh(aiEnabled);
        }

        if (eventObj instanceof RefundResultEvent) {
            RefundResultEvent refundResultMessage = (RefundResultEvent) eventObj;
            loadCourseDetail();
        }

        if (eventObj instanceof VideoEvent) {
            // Pauses only when not floating and not at the end, the same rule as onPause.
            String data = ((VideoEvent) eventObj).getPause();
            if (data.equals("pause")) {
                if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                        && classView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                    classView.videoView.onPause();
                }
            }
        }

        if (eventObj instanceof StudyFamousCommentEvent) {
            loadFollowLikeShareNum();
        }

        // Only like events of type 8 refresh the counters, and only after data has loaded.
        if (eventObj instanceof CircleLikeEvent) {
            if (courseDetail == null) {
                return;
            }
            CircleLikeEvent likeEvent = (CircleLikeEvent) eventObj;
            if (likeEvent.getType() == 8) {
                loadFollowLikeShareNum();
            }
        }
    }

    /**
     * A floating player keeps running when the activity goes to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                && classView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            classView.videoView.onPause();
        }
    }

    @Override
    public void onProjectionScreen() {
        refreshData();
    }

    /**
     * Location (4353): the first denial only records a marker; the next shows the settings dialog
     * and clears it, so the dialog appears on every second denial, and a grant also clears it.
     * Calendar (16488): only the first grant in this screen adds the reminder. Code 4098 re-runs
     * initScreenCast. Audio (168): the first denial records a marker and every later denial shows
     * the dialog until a grant clears it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4353) {
            //位置权限
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                String result = CacheStore.getStringValue(locationPermissions[0]);
                if (TextUtils.isEmpty(result)) {
                    CacheStore.saveString(locationPermissions[0], "1");
                    return;
                } else {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }
            if (!TextUtils.isEmpty(CacheStore.getStringValue(locationPermissions[0]))) {
                CacheStore.removeKey(locationPermissions[0]);
            }
        }

        if (requestCode == 16488) {
            //添加日历提醒
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionRequestCount++;
                if (permissionRequestCount == 1) {
                    //添加提醒
                    if (!CalendarUtils.isCalendarInaccessible(this)) {
                        addCalendarReminder();
                    } else {
                        CalendarPermissionUtil.showCalendarReminderDialog(this);
                    }
                }
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        }

        if (requestCode == overlayRequestCode){
            initScreenCast();
        }

        if (requestCode == 168) {
            //录音权限
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(audioPermissions[0]))) {
                    CacheStore.removeKey(audioPermissions[0]);
                }
            } else {
                //第一次禁止不提示，第二次提示
                String audioResult = CacheStore.getStringValue(audioPermissions[0]);
                if (TextUtils.isEmpty(audioResult)) {
                    CacheStore.saveString(audioPermissions[0], "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        }
    }

    /**
     * Resumes only a paused player, and not while casting or while the AI practice dialog is open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //投屏中不恢复播放
        if (isCasting) {
            return;
        }
        //恢复播放逻辑
        if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE && aiPracticeDialog == null) {
            classView.videoView.onResume();
        }
    }

  /**
   * Empty hook that the cast onStop callback calls before its teardown.
   */
  protected void onPrepare() {}

  /**
   * Share entry from the player controls. Unlike showShareDialog it checks login and does not
   * check shareEnabled2; it uses share dialog type 2 and tags the share with "5".
   */
  @Override
  public void onShare() {
    if (ActivityStack.isFastClick()) {
      return;
    }
    // 登录
    if (!CommonUtils.checkLogin(mInstance)) {
      return;
    }
    if (!canShare) {
      if (!TextUtils.isEmpty(tipMessage)) {
        ToastHelper.show(tipMessage);
      }
      return;
    }
    UserInfoBean m = CacheStore.getUserInfo();
    int shareMediaType = 2;
     String seniorShareImg;
    if (m != null && !TextUtils.isEmpty(m.getInviteCode())) {
      seniorShareImg = m.getInviteCode();
    } else {
      seniorShareImg = "";
    }
    String str = courseDetail.getPersonalPortrait();
    if (TextUtils.isEmpty(str)) {
      str = courseDetail.getHeadPortrait();
    }
    String shareUrl = "https://share.example/sharepage/page5.html"
        + "?id=" + courseDetail.getCourseScheduleId()
        + "&inviteCode=" + seniorShareImg
        + "&jumpContent=" + jumpContent;
    ShareDialog shareDialog = new ShareDialog(shareMediaType);
    shareDialog.setCourseShareInfo(courseDetail.getCourseName(), str,Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(),
        shareUrl, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(),
        "5"
    );
    String title = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName()+" "+courseDetail.getScheduleNum();
    String rightsName = getRightsName();
    String companyCoverImgUrl = courseDetail.getDetailCoverImg();
    String studentCount = courseDetail.getTotalStudentNums();
    String pointsText = TextUtils.isEmpty(getRightsId()) ? "" : rightsName;
    shareDialog.setQrCodeParams(title, companyCoverImgUrl, studentCount, pointsText, null);
    HttpUtils.fetchCourseShortLink(mInstance,
        courseDetail.getCourseId(),
        courseDetail.getCourseScheduleId(),
        shareUrl, new HttpUtils.OnShortLinkCallback() {
          @Override public void onSuccess(String str) {
            shareDialog.setShareTag(str);
          }
          @Override public void onError(String str) {

          }
        });
    shareDialog.show(getSupportFragmentManager(), "share");
    shareDialog.setViewListener(new OnViewListener() {
      @Override public void onViewClickListenter(View view) {
        shareDialog.dismiss();
        StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
        listBean.setCourseName(courseDetail.getCourseName());
        listBean.setCourseId(courseDetail.getCourseId());
        listBean.setIsVip(courseDetail.getIsVipCourse());
        listBean.setScheduleNum(courseDetail.getScheduleNum());
        listBean.setCourseType("1");
        listBean.setListCoverImg(courseDetail.getListCoverImg());
        listBean.setStudentNums(courseDetail.getTotalStudentNums());
        listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",listBean);
        RouteNavigator.navigate(mInstance,"0", "/activity/sendcircle",bundle,"0");
      }
    });
  }

  @Override
  public void onReport() {}

  /**
   * The dialog is kept in rateDialog so click(String) can dismiss it.
   */
  @Override
  public void onSpeed() {
    rateDialog = new RateDialog(this, currentSpeed);
    rateDialog.show(getSupportFragmentManager(), "rate");
  }

  /**
   * Expands the video container to fill the screen and hides the status view and bottom bar. The
   * fullscreen comment icon is shown only when AI is bought, and the more-menu share buttons go
   * through shareTo.
   */
  @Override
  public void onStartFullScreenPlay() {
    autoPlay = true;
    classView.relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.MATCH_PARENT));
    baseView.statuView.setVisibility(View.GONE);
    classView.bottomLayout.setVisibility(View.GONE);
    classView.lineView.setVisibility(View.GONE);
    classView.videoView.setHideSpeedAndFixedTime();
    classView.videoView.setCourseData(false, false, null);
    classView.videoView.mFullScreenPlayer.mVodMoreView.setShareListener(new VodMoreView.shareListener() {
      @Override public void share(int type) {
        if (ActivityStack.isFastClick()) {
          return;
        }
        shareTo(type);
      }
    });
    new Handler().postDelayed(new Runnable() {
      @Override public void run() {
        if (classView.videoView.mFullScreenPlayer.getWidth() > 0 &&
            classView.videoView.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
            classView.videoView.mFullScreenPlayer.getWidth();
            classView.videoView.mTXCloudVideoView.getHWVideoView().getWidth();
        }
      }
    }, 500L);
    classView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.GONE);
    if (aiEnabled) {
      classView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void pauseVideo() {

  }

  /**
   * While casting, a local player that starts playing is paused so only the receiver plays; the
   * screen is kept on while playing.
   */
  @Override
  public void playStart() {
    if (isCasting) {
      if (classView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
        classView.videoView.onPause();
      }
    }
    classView.imageView.setVisibility(View.GONE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Calls aiLearnOutWord on both AI fragments when the activity stops, as onPageSelected does when
   * another page is chosen.
   */
  @Override
  protected void onStop() {
    super.onStop();
    if (learnFragment != null) {
      learnFragment.aiLearnOutWord();
    }
    if (practiseFragment != null) {
      practiseFragment.aiLearnOutWord();
    }
  }

  @Override public void onAudioPlayer() {

  }

  @Override
  public void reStart() {

  }

  /**
   * Restores a 377:212 video area: a 1080px wide screen gives 1080 * 212 / 377 = 607px with
   * integer division. The bottom bar and AI controls are then set again for the current tab.
   */
  @Override
  public void onStopFullScreenPlay() {
    autoPlay = false;
    int width = ScreenUtils2.getScreenWidth(mInstance);
    int height = width * 212/377;
    classView.relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    baseView.statuView.setVisibility(View.VISIBLE);
    updateBottomLayoutVisibility();
    updateAiFragments();
  }

  @Override
  public void onStartFloatWindowPlay() {

  }

  @Override
  public void onFixedTime() {
  }

  /**
   * Clears the keep-screen-on flag that playStart set.
   */
  @Override
  public void playStop() {
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * Used by showAiPracticeDialog to stop the video while the practice dialog is open.
   */
  public void pausePlayer() {
    classView.videoView.onPause();
  }

  @Override
  public void onsuspeComment() {
    showCommentDialog(1);
  }

  /**
   * Floating mode from the player's button follows the same permission rule as Home.
   */
  @Override
  public void onsuspension() {
    if (!checkFloatPermission()) {
      switchToFloatMode();
    }
  }

  /**
   * Skipped in fullscreen; otherwise re-measures the pager 120 ms later through
   * AndroidUtilities.runOnUIThread.
   */
  public void scheduleDelayedRefresh() {
    if (autoPlay) {
      return;
    }
    AndroidUtilities.runOnUIThread(() -> adjustViewPagerLayout(), 120);
  }

  /**
   * Reloads everything through getData.
   */
  @Override
  public void refresh() {
    getData();
  }

  /**
   * Without WRITE_CALENDAR the permission is requested with the given code. With it but no
   * calendar account, a dialog is shown and the reminder added on type 1. With both, no reminder
   * is added here: the first call only saves a marker and later calls show the reminder dialog. A
   * RuntimeException from the permission check ends the call.
   */
  public void requestCalendarPermission(int i) {
    int permission;
    // 获取日历写入权限
    try {
      permission = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_CALENDAR);
    } catch (RuntimeException e) {
      e.printStackTrace();
      return;
    }
    if (permission != PackageManager.PERMISSION_GRANTED) {
      CalendarPermissionUtil.requestCalendarPermission(this,i);
    } else {
      if (!CalendarUtils.hasCalendarAccount(this)) {
        CalendarPermissionUtil.checkCalendarPermission(this, new CalendarClickListener() {
          @Override public void click(int type) {
            if (type == 1) {
              addCalendarReminder();
              if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
              }
            }
          }
        });
        return;
      }
      String s = CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR);
      if (TextUtils.isEmpty(s)) {
        CacheStore.saveString(Manifest.permission.WRITE_CALENDAR,"1");
      } else {
        CalendarPermissionUtil.showCalendarReminderDialog(this);
      }
    }
  }

  /**
   * Shares straight to a platform chosen by type: 1 WeChat, 2 WeChat Moments, 3 a circle post, 4
   * QQ, 5 QZone; other values do nothing. The dialog is configured but not shown, and no short
   * link is requested.
   */
  public void shareTo(int type) {
    if (!shareEnabled2) {
      return;
    }
    if (ActivityStack.isFastClick()) {
      return;
    }
    if (!canShare) {
      if (!TextUtils.isEmpty(tipMessage)) {
        ToastHelper.show(tipMessage);
      }
      return;
    }
    UserInfoBean m = CacheStore.getUserInfo();
    String seniorShareImg;
    if (m != null && !TextUtils.isEmpty(m.getInviteCode())) {
      seniorShareImg = m.getInviteCode();
    } else {
      seniorShareImg = "";
    }
    String str = courseDetail.getPersonalPortrait();
    if (TextUtils.isEmpty(str)) {
      str = courseDetail.getHeadPortrait();
    }
    String shareUrl = "https://share.example/sharepage/page5.html"
        + "?id=" + courseDetail.getCourseScheduleId()
        + "&inviteCode=" + seniorShareImg
        + "&jumpContent=" + jumpContent;
    ShareDialog shareDialog = new ShareDialog(1);
    shareDialog.setCourseShareInfo(courseDetail.getCourseName(), str,Html.fromHtml(courseDetail.getCourseIntroduction(), null, null).toString(),
        shareUrl, courseDetail.getCourseId(), courseDetail.getCourseScheduleId(),
        "5"
    );
    String title = TextUtils.equals(courseDetail.getCourseType(), "5") ? courseDetail.getCourseName() : courseDetail.getCourseName()+" "+courseDetail.getScheduleNum();
    String rightsName = getRightsName();
    String companyCoverImgUrl = courseDetail.getDetailCoverImg();
    String studentCount = courseDetail.getTotalStudentNums();
    String pointsText = TextUtils.isEmpty(getRightsId()) ? "" : rightsName;
    shareDialog.setQrCodeParams(title, companyCoverImgUrl, studentCount, pointsText, null);

    if (type == 1) {
      shareDialog.shareToPlatform(Wechat.NAME);
    }
    if (type == 2) {
      shareDialog.shareToPlatform(WechatMoments.NAME);
    }
    if (type == 3) {
      StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
      listBean.setCourseName(courseDetail.getCourseName());
      listBean.setCourseId(courseDetail.getCourseId());
      listBean.setIsVip(courseDetail.getIsVipCourse());
      listBean.setScheduleNum(courseDetail.getScheduleNum());
      listBean.setCourseType("1");
      listBean.setListCoverImg(courseDetail.getListCoverImg());
      listBean.setStudentNums(courseDetail.getTotalStudentNums());
      listBean.setFirst_training_price(courseDetail.getFirstTrainingPrice());
      Bundle bundle = new Bundle();
      bundle.putSerializable("data", listBean);
      RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle",bundle, "0");
    }
    if (type == 4) {
      shareDialog.shareToPlatform(QQ.NAME);
    }
    if (type == 5) {
      shareDialog.shareToPlatform(QZone.NAME);
    }
  }

  /**
   * Applies the controls for the current tab by title: write shows the homework button, learn and
   * practise hide the bottom bar, share shows the comment entry, and the introduction tab is left
   * alone. Then the AI purchase state goes to every AI fragment that exists.
   */
  public void updateAiFragments() {
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_write))) {
        updateBuyLayout(false);
        updateBottomViewsByState(true, true, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_learn))) {
        updateBuyLayout(false);
        updateBottomViewsByState(false, false, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_class_ai_practise))) {
        updateBuyLayout(false);
        updateBottomViewsByState(false, false, false);
      }
    }
    if (tabTitles != null) {
      if (TextUtils.equals(tabTitles.get(tabIndex),getString(R.string.study_offline_students_share))) {
        updateBuyLayout(false);
        updateBottomViewsByState(true, false, true);
      }
    }
    if (writeFragment != null) {
      writeFragment.switchBuyState(aiEnabled);
    }
    if (learnFragment != null) {
      learnFragment.upData(aiEnabled, null);
    }
    if (practiseFragment != null) {
      practiseFragment.upData(aiEnabled, null);
    }
  }

  /**
   * true shows the deadline-passed text, which updateHandWriteText leaves in place; false restores
   * the start label.
   */
  public void updateHandText(boolean state) {
    if (state) {
      classView.handText.setText("已过作业提交时间");
    } else {
      classView.handText.setText(getString(R.string.study_class_homework_hand_ai_write));
    }
  }

  /**
   * Homework id later read by openHomework.
   */
  public void setRemoteUrl(String url) {
    remoteUrl = url;
  }

  /**
   * Relabels the homework button through updateHandWriteText.
   */
  public void refreshCurrentTab() {
    updateHandWriteText(tabIndex);
  }

  // Handles screen-cast events: device list, messages, connection and progress.
  private static class CastHandler extends Handler {
    /**
     * Held weakly so queued messages do not keep a finished activity alive; messages that arrive
     * after it is collected are dropped.
     */
    private WeakReference<StudyOfflineClassActivity> activityRef;

    CastHandler(StudyOfflineClassActivity activity) {
      this.activityRef = new WeakReference(activity);
    }

    /**
     * Message 100 carries the browse result: a non-empty list stops browsing and opens the device
     * picker with request code 100, an empty one shows the cast button again. 101 toasts text, 102
     * stores the connected device, 103 updates the cast progress and castDuration. Exceptions in
     * 100 and 102 are swallowed.
     */
    @Override
    public void handleMessage(Message msg) {
      StudyOfflineClassActivity activity = null;
      if (this.activityRef != null) {
        activity = this.activityRef.get();
      }

      if (activity == null) {
        return;
      }

      switch(msg.what) {
        case 100:
          try {
            if (msg.obj != null) {
              ArrayList<LelinkServiceInfo> mDeviceList = (ArrayList) msg.obj;
              activity.deviceList = mDeviceList;
              if (mDeviceList.size() > 0) {
                LelinkSourceSDK.getInstance().stopBrowse();
                activity.classView.backImage.setVisibility(View.GONE);
                activity.classView.TvBuyLayout.setVisibility(View.GONE);
                activity.classView.searchDeviceLl.setVisibility(View.GONE);

                Intent it = new Intent(activity,DevicesListActivity.class);
                it.putParcelableArrayListExtra("devices",mDeviceList);
                activity.startActivityForResult(it, 100);
              } else {
                activity.classView.backImage.setVisibility(View.VISIBLE);
                activity.classView.TvBuyText.setVisibility(View.VISIBLE);
                activity.classView.searchDeviceLl.setVisibility(View.GONE);
              }
            }
          }
          catch (Exception exception) {
            // ignored
          }
          break;
        case 101:
          if (msg.obj != null) {
            ToastHelper.show(msg.obj.toString());
          }
          break;
        case 102:
          try {
            if (msg.obj != null) {
              LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
              ToastHelper.show(info.getName() + "连接成功");
              activity.selectedDevice = info;
            }
          } catch (Exception e) {
            // ignored
          }
          break;
        case 103:
          activity.castDuration = msg.arg2;
          activity.classView.cast2TvIngView.setProgressTime(msg.arg1, msg.arg2);
          activity.classView.cast2TvIngView.setSeekBarProgress(msg.arg1, msg.arg2);
          break;
        default:
      }
      super.handleMessage(msg);
    }
  }
}
