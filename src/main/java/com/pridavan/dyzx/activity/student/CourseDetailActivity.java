package com.pridavan.dyzx.activity.student;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteFragment;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.fragment.student.StudyHomeworkFragment;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyLearnDataFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.fragment.teacher.MemberFragment;
import com.pridavan.dyzx.fragment.teacher.TeacherHomeworkFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.presenter.WaterMarkPresenter;
import com.pridavan.dyzx.utils.CustomeMovebutton;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import android.widget.SeekBar;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.interfaces.OpenNotificaDlgCancelListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.NotificationUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.Cast2TvIngView;
import www.yishanxiang.R;
import android.app.Dialog;
import android.util.Log;
import com.google.gson.Gson;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.model.modelview.CircleSendFunction;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.PlaybackUtils;
import com.pridavan.dyzx.utils.RightsUtils;
import com.pridavan.dyzx.utils.RouterUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import java.util.HashMap;
import java.util.Map;
import androidx.core.content.ContextCompat;
import com.pridavan.dyzx.activity.LoginActivity;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.camp.CheckCnRsdCdBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.OnViewListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberCheckCnRsdCdView;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import android.Manifest;
import android.os.Build;
import android.provider.Settings;
import com.tencent.liteav.demo.superplayer.model.WindowController;
import com.pridavan.dyzx.event.student.MainEvent;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.WaterMarkRemarkData;
import com.pridavan.dyzx.utils.ScreenUtils2;
import java.util.TimerTask;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.event.student.AudioReadEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import org.litepal.LitePal;
import android.graphics.Typeface;
import android.widget.Toast;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import java.math.BigDecimal;
import androidx.viewpager.widget.ViewPager;
import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.SynChProgressEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.IAudioProgressSynDataView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.utils.RsaUtils2;
import org.json.JSONObject;
import android.graphics.Color;
import com.pridavan.dyzx.bean.WaterMarkAndCourseData;
import com.pridavan.dyzx.interfaces.WaterMarkView;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.UniqueStringRecorder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import java.util.Iterator;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.IntentFilter;
import android.net.Uri;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import android.text.InputType;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.dialog.StudyAnswerVoiceDialog;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.DialogVoiceTouchListener;
import android.app.Activity;
import android.view.KeyEvent;
import com.pridavan.dyzx.event.student.AppActivityStoppedEvent;
import com.pridavan.dyzx.event.student.AssignChapterPlayEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.IMGroupChangeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.JumpLiveEvent;
import java.lang.ref.WeakReference;

/**
 * 课程详情主页面.
 *
 * 该 Activity 承载课程视频播放、章节目录、评论、分享、投屏等学习入口。
 * Course detail screen, opened through the "/activity/coursedetail" route. It also receives player
 * callbacks and the answers from the rate and fixed-time dialogs.
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener, DialogFixedTimeListener {

    /**
     * Listens for the system-dialog close broadcast so that pressing Home can hand the lesson over
     * to floating playback.
     */
    // 监听Home键
    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared without a null check, so this receiver expects every
            // delivered intent to carry an action.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // The close broadcast is also sent for other reasons and sometimes with no reason
                // at all; a null reason ends the handling here.
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // Each early return below leaves playback as it is: a rapid repeat press, no
                    // lesson URL, or a player already paused.
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    if (TextUtils.isEmpty(videoUrl)){
                        return;
                    }
                    if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
                        return;
                    }
                    // Floating playback starts only when checkOverlayPermission() returns false.
                    if (!checkOverlayPermission()){
                        startFloatPlayback();
                    }
                }
            }
        }
    }

    /**
     * Public statics hold a snapshot of the last cast session, readable without an instance;
     * onLoading fills them when the TV starts loading.
     * Static, so its value is shared by every instance of this page.
     * These cast fields are static, so they are shared by every instance of this page.
     * Static, so these values are shared by all instances and outlive this activity.
     */
    public static int castPlayState;
    public static int castCurrentIndex;
    public static int castDuration2;
    /**
     * Static, so the value is shared by every instance of this activity.
     * This field is static, so every instance of this activity shares one value within the
     * process.
     */
    public static int castVolume;
    public static String castVideoUrl = "";
    private ViewPageAdapter viewPageAdapter; //适配器
    /**
     * 课程数据
     */
    // 精品课程.
    private StudyClassBean.DataBean courseData;//课程内容
    //倍速
    private RateDialog rateDialog; //倍速对话框
    //定时关闭对话框
    private FixedTimeDialog fixedTimeDialog;   //定时弹窗
    private LelinkServiceInfo selectedDevice;
    // 当前AppBarLayout偏移量
    private int appBarOffset;
    private WaterMarkPresenter waterMarkPresenter;
    private boolean isCastPaused; //是否暂停
    private int lastDuration;
    private String sourceTag;
    private Broccoli brocoliLoader;
    private String courseId;    //课程Id
    private String userId;
    private WindowManager windowManager;
    //排课id
    private String scheduleId;  //教程档期Id
    private WindowManager.LayoutParams windowLayoutParams;
    //章节id
    private String chapterId;   //章节Id
    private CustomeMovebutton floatingButton;
    //视频课程分类
    //课程类型
    private String courseType;  //课程类型
    private String currentFlag;
    private String talkId;
    private String streamPlanId;
    private String configId;    //配置Id 用于免费任务
    public String courseIdValue;
    // 精选推荐跳转的课程内容.
    private String jumpContent;
    private String jumpChannel;
    private int castVideoWidth;
    private int castVideoHeight;
    //禁止分享的提示
    private String disabledTips;// 不可分享的提示
    private int castVideoRotation;
    private String taskId;
    private boolean fromLive;//直播过来
    private boolean isHandInProgress;
    /**
     * Holds the debounced learn-time callback; null when nothing is pending.
     */
    private Runnable pendingRunnable;
    //5分钟任务设置
    private boolean fiveMinuteTaskEnabled;
    private ShareDialog shareDialog;//分享
    // 按钮容器是否已隐藏
    private boolean btnContainerHidden;
    private Timer fixedTimer;
    private String lastDoctorCourseInfo;
    private boolean hasCachedAccount;
    //播放视频章节的标题
    private String videoTitle;  //视频标题
    private HomeKeyReceiver homeKeyReceiver;
    public CourseAiPracticeDialog aiPracticeDialog;
    private String courseTimeText;
    //学习课程介绍
    private StudyIntroduceFragment introduceFragment; //简介
    //课程目录信息
    private StudyDirectoryFragment directoryFragment; //目录
    private String courseTagText;
    private StudyHomeworkFragment homeworkFragment;
    private boolean showUpdateText = true;
    private Runnable delayedRunnable;
    //AI看课
    private StudyAiLookFragment aiLookFragment; // AI 看课
    // 为true时不做试看限制
    //能否免费播放
    private boolean canPlayFree;    //是否可以播放试听
    private StudyAiWriteFragment aiWriteFragment;
    private StudyProfAiWriteFragment profAiWriteFragment; // 专业AI写作
    public TextView tipsTextView;
    private StudyAiLearnFragment aiLearnFragment; // AI 课堂
    public RelativeLayout tipsLayout;
    private StudyAiPractiseFragment aiPractiseFragment; // AI 自学训练
    public TextView tipsActionTextView;
    private TeacherHomeworkFragment teacherHomeworkFragment;
    private RelativeLayout headerLayout;
    private StudyOfflineShareFragment offlineShareFragment; // 离线分享
    private RelativeLayout contentLayout;
    private StudyLearnDataFragment learnDataFragment; // 学习资料
    private RelativeLayout footerLayout;
    private MemberFragment memberFragment; // 成员列表
    private ImageView iconImageView;
    private ProfessionalCoursePresenter professionalCoursePresenter;
    private String professionalCourseId;
    private CastHandler activityHandler;
    public int videoPlayIndex;
    public StudyClassDetailView detailView;//学习课程详情页的界面
    private String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Literal status text, in the same language as the toasts below.
     * Holds either the label "正常" or a numeric rate string such as "1.5".
     */
    //存储倍速信息
    //倍速
    //正常
    //当前播放倍速
    //播放速度
    // 当前倍速名称，"正常" 即 1.0 倍速.
    private String normalStatus = "正常";  // 当前的倍速选项
    private String courseTitle = "";
    private boolean isFirstLoad = true;
    private boolean hasLoadedData = false;
    private String studyProgress = "0";
    private String studyDuration = "0";
    private String studyCount = "0";
    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * 是否全屏
     */
    public boolean isFullScreen = false;
    private boolean isPlaying = false;
    private List<String> tabTitles = new ArrayList<>();//标签标题
    private boolean isTeacher = false;
    private boolean isAiCourse = false;
    private boolean isProfessionalCourse = false;
    public String[] recordPermissions = {"android.permission.RECORD_AUDIO"};
    private List<String> catalogueCourseList = new ArrayList<>();
    private String videoUrl = "";//视频播放url
    private String currentVideoTitle = "";//当前播放视频的标题
    private String playType = "1";
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();
    private List<LelinkServiceInfo> foundDevices = new ArrayList<>();
    boolean isCasting = false;
    /**
     * restoreCastState replaces this list with the one cached in AccountController, so it can
     * change after a restore.
     */
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
    private boolean isFloatShowing = false;
    private int pageIndex = 1;
    private int selectedPage = 0;
    private int playMode = 1;
    private String shareTitle = null;
    private String shareContent = null;
    private String shareUrl = null;
    private String shareImage = null;
    private boolean isFirstResume = true;
    public boolean isLive = false;
    private boolean isCollected = false;
    private boolean isReceiverRegistered = false;
    private boolean isFloatPlaying = false;
    /**
     * null or "-1" means no pending pause, and "1" asks the progress callback to pause once.
     */
    // 为 "1" 时进入页面不停止音频播放.
    private String audioStopFlag = null;//音读
    private boolean isPaused = false;
    private boolean canShowTips = true;
    private boolean hasShownTips = false;
    public boolean isHomeworkMode = false;
    public boolean isTeacherMode = false;
    public boolean isCastingVideo = false;//评论有变动，下次切换页面时刷新
    private int retryCount = 0;
    private boolean isVideoPrepared = false;
    private boolean isAudioMode = false;
    private boolean isSpeedSet = false;
    private boolean isFixedTimeEnabled = false;
    /**
     * Defaults to the second tab. setupTabs clamps it to the last page if fewer pages exist.
     */
    //当前标签页下标
    private int currentTabIndex = 1;//当前标签页下标
    private boolean isOfflineCourse = false;
    private boolean isFreeCourse = false;
    private int castDuration = 0;
    private boolean isBuyDialogShowing = false;
    private String orderId = null;
    private String payType = null;
    private String shareCode = "";
    private int studyTime = 0;
    private String classId = "";
    private String[] tabNames = null;
    private boolean isLandscape = false;
    private int pendingRequestCode = 4098;
    private boolean isWaterMarkShown = false;
    private Handler delayHandler = new Handler();  // 用于延迟执行的Handler
    private boolean isShareShowing = false;
    private boolean isPracticeShowing = false;
    private boolean isPractiseDone = false;
    private Handler tipsHandler = new Handler();
    private boolean isTipsShowing = false;

    // what 1: show the live entrance for the given course, what 2: last lesson reached
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // For what 1, msg.obj must be a StudyCourseBean. It is captured as final so
                    // both click listeners see the same course, and each such message replaces the
                    // earlier listeners.
                    final StudyCourseBean courseBean = (StudyCourseBean) msg.obj;
                    detailView.liveVideoReLayout.setVisibility(View.VISIBLE);
                    detailView.liveVideoLayout.setVisibility(View.VISIBLE);
                    detailView.liveBtnTextBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands the click to the GrowingIO auto-tracking hook before the app's
                            // own handling.
                            ViewClickInjector.viewOnClick(this, v);
                            detailView.liveVideoReLayout.setVisibility(View.GONE);
                            detailView.liveVideoLayout.setVisibility(View.GONE);
                        }
                    });
                    detailView.liveBtnText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ViewClickInjector.viewOnClick(this, view);
                            if (directoryList == null) {
                                return;
                            }
                            StudyDirectoryBean.StudyDirectoryListBean bean = null;
                            // When several entries share the chapter id, the last one wins.
                            if (directoryList.size() > 0) {
                                for (int i = 0; i < directoryList.size(); i++) {
                                    if (courseData.getChapterId().equals(directoryList.get(i).getId())) {
                                        bean = directoryList.get(i);
                                    }
                                }
                            }
                            // A missing course ends the click before the cover is hidden, so the
                            // page keeps its current state.
                            if (courseBean == null) {
                                return;
                            }
                            detailView.coverRlay.setVisibility(View.GONE);
                            String chapter = chapterId;
                            // With no chapter id on this page, the course's own id is used as the
                            // chapter.
                            if (TextUtils.isEmpty(chapter)) {
                                chapter = courseBean.getId();
                            }
                            AccountController.getInstance().setLiveEvent("5");
                            Bundle bundle = new Bundle();
                            // chapterId and classDetail are sent together and only when a chapter
                            // is known; the live page receives neither otherwise.
                            if (!TextUtils.isEmpty(chapter)) {
                                bundle.putString("chapterId", chapter);
                                bundle.putBoolean("classDetail", true);
                            }
                            // liveType is "1" only when the stream status is exactly "2", and "0"
                            // in every other case, including empty.
                            bundle.putString("liveType", !TextUtils.isEmpty(courseBean.getStreamStatus()) && "2".equals(courseBean.getStreamStatus()) ? "1" : "0");
                            bundle.putString("id", courseBean.getRelCourseData());
                            // Stream way "3" opens the web live page and requires login first.
                            // Every other way opens the native audience screen, which this code
                            // reaches without a login check.
                            if (TextUtils.equals("3", courseBean.getStreamWay())) {
                                if (!CommonUtils.checkLogin(mInstance))
                                    return;
                                bundle.putString("title", "直播");
                                RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                            } else {
                                LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                            }
                        }
                    });
                    break;
                case 2:
                    ToastHelper.showTipToast("已经是最后一讲了");
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each browse callback replaces foundDevices with the list the SDK passes in rather than
     * merging into it. Type -1 reports failed authorization, and the toast is posted so it runs on
     * the handler's thread.
     */
    IBrowseListener browseListener = new IBrowseListener() { // 设置查找设备监听
        @Override
        public void onBrowse(int type, List<LelinkServiceInfo> lelinkServiceInfos) {
            foundDevices = lelinkServiceInfos;
            if (type == -1) {
                activityHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShortMessage("授权失败");
                    }
                });
            }

        }
    };

    /**
     * Connection results are turned into messages for activityHandler: what 102 carries the
     * connect type in arg1 and the device in obj, and what 101 carries the disconnect text in obj.
     */
    IConnectListener connectListener = new IConnectListener() { // 设置连接监听

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int type) {

            if (activityHandler != null) {
                Message message = Message.obtain(null, 102, type, 0, lelinkServiceInfo);
                activityHandler.sendMessage(message);
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int type, int errorCode) {
            String text = null;
            // Type 212000 is a plain disconnect. A device without a name is shown as a PIN-code
            // connection.
            if (type == 212000) {
                if (activityHandler != null) {
                    text = (TextUtils.isEmpty(lelinkServiceInfo.getName())) ? "pin码连接断开" :
                            lelinkServiceInfo.getName() + "连接断开";
                }
            } else if (type == 212010) {
                // Type 212010 is a failed connection, and errorCode picks the reason. Codes
                // outside this list leave the text null.
                if (errorCode == 212011) {
                    text = lelinkServiceInfo.getName() + "连接失败";
                } else if (errorCode == 212012) {
                    text = lelinkServiceInfo.getName() + "等待确认";
                } else if (errorCode == 212013) {
                    text = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (errorCode == 212014) {
                    text = lelinkServiceInfo.getName() + "连接超时";
                } else if (errorCode == 212015) {
                    text = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            // The 101 message is sent even when no text was set, so its receiver gets a null obj
            // for unmapped codes.
            if (activityHandler != null) {
                Message message= Message.obtain(null, 101, text);
                activityHandler.sendMessage(message);
            }

        }

    };

    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        @Override
        public void onCompletion() {
            // Player callbacks may arrive off the main thread, so UI work is posted through
            // activityHandler.
            activityHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("播放完成");
                    // The index advances only from 0 up to size - 2. With 5 lessons, index 3 moves
                    // to 4, and at 4 nothing changes. The new index is also used on directoryList,
                    // so both lists must stay in the same order and length.
                    if (videoPlayIndex > -1 && videoPlayIndex < catalogueCourseList.size() - 1) {
                        videoPlayIndex = videoPlayIndex + 1;
                        if (videoPlayIndex == catalogueCourseList.size() - 1) {
                            videoPlayIndex = catalogueCourseList.size() - 1;
                        }
                        ToastUtil.toastShortMessage("已为您切换到下一讲");
                        videoUrl = catalogueCourseList.get(videoPlayIndex);
                        // The next lesson's URL and title are saved before the catalogue event is
                        // posted, so that a listener reading the preferences sees the new values.
                        PreferenceHelper.putString("videoUrl", videoUrl);
                        PreferenceHelper.putString("videoTitle", currentVideoTitle);
                        EventBus.getDefault().post(new CatalogueEvent(directoryList.get(videoPlayIndex).getId()));
                    }
                }
            });
        }

        // One field is shared by every onError call and read later, on the handler thread, by the
        // posted Runnable.
        String errorMessage = null;

        @Override
        public void onError(int what, int extra) {
            if (what == 210000) {
                if (extra == 210001) {
                    errorMessage = "文件不存在";
                } else if (extra == 210004) {
                    errorMessage = "IM TV不在线";
                } else if (extra == 210002) {
                } else if (extra == 210003) {
                    errorMessage = "IM不支持的媒体类型";
                } else {
                    errorMessage = "未知";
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
                } else if (what == 210040 && extra == 210012) {
                    errorMessage = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    errorMessage = "接收端断开";
                } else if (extra == 211030) {
                    errorMessage = "镜像被抢占";
                }
            } else if (what == 211020 && extra == 211036) {
                errorMessage = "镜像网络断开";
            }
            if (activityHandler != null) {
                activityHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Unmapped codes that leave the field null produce no toast.
                        if (errorMessage != null) {
                            ToastUtil.toastShortMessage(errorMessage);
                        }
                    }
                });
            }
        }

        @Override
        public void onInfo(int what, int extra) {
        }

        @Override
        public void onLoading() {
            activityHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始加载");
                    // The cast view shows a preparing state until onStart reports playback.
                    detailView.cast2TvIngView.setCastStatus("准备中...");
                    // castPlayState 1 marks a cast that is loading. The other statics copy this
                    // instance's values under their own names as they stand.
                    castPlayState = 1;
                    castVideoUrl = videoUrl;
                    castCurrentIndex = castVideoWidth;
                    castDuration2 = castVideoHeight;
                    castVolume = castVideoRotation;
                }
            });

        }

        @Override
        public void onPause() {
            // The pause flag is set on the callback thread right away, while the toast and status
            // text follow on the handler thread.
            isCastPaused = true;
            activityHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("暂停播放");
                    detailView.cast2TvIngView.setCastStatus("投屏已暂停");
                }
            });
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            if (activityHandler != null) {
                Message message = new Message();
                message.what = 103;
                // The SDK gives long values, and Message args are int, so values above
                // Integer.MAX_VALUE wrap when cast.
                message.arg1 = (int) duration;
                message.arg2 = (int) position;
                activityHandler.sendMessage(message);
            }
        }

        @Override
        public void onSeekComplete(int arg0) {
        }

        @Override
        public void onStart() {
            // Clears the pause flag set in onPause before the status text changes.
            isCastPaused = false;
            activityHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("开始播放");
                    detailView.cast2TvIngView.setCastStatus("投放中");
                }
            });
        }

        @Override
        public void onStop() {
            activityHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastShortMessage("投屏播放停止");
                    // onLayoutReady runs on every stop. The local-player restore below runs only
                    // while a cast is marked active.
                    onLayoutReady();
                    if (isCasting) {
                        // The local player resumes at castDuration, so the lesson picks up where
                        // the TV left off.
                        detailView.videoView.mSuperPlayer.seek(castDuration);
                        detailView.cast2TvIngView.setCastStatus("正在关闭投屏...");
                        detailView.cast2TvIngView.setVisibility(View.GONE);
                        detailView.backImage.setVisibility(View.GONE);
                        detailView.shareIv.setVisibility(View.GONE);
                        detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                        detailView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                        // isCasting is cleared before stopPlay, so any later onStop skips this
                        // block and only runs onLayoutReady.
                        isCasting = false;
                        LelinkSourceSDK.getInstance().stopPlay();
                    }
                }
            });
        }

        @Override
        public void onVolumeChanged(float percent) {
        }
    };

    /**
     * The only permission this screen lists is RECORD_AUDIO.
     * Microphone permission used by this screen.
     */
    //权限
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    //购买状态
    /**
     * Defaults to purchased, which hides the buy bar until the state is changed.
     * Starts true, and is set to false only where a type "4" course is found not bought.
     * Starts as true, so a course counts as purchased until set otherwise.
     * This starts as true, so before the course data arrives the page behaves as purchased, for
     * example by showing the comment button in fullscreen.
     */
    //是否已购买
    //课程是否已经购买
    private boolean isPurchased = true;//是否已经购买
    private boolean isAutoPlay;    //是否自动播放
    //是否已提交作业
    private boolean isHomeworkSubmitted = false;
    //课程是否加载完毕
    private boolean dataLoaded = false;
    // 投屏设备列表
    //投屏设备信息
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    // 投屏设备
    //当前正在投屏的设备信息
    private LelinkServiceInfo castDevice;//当前投屏设备信息
    private boolean isShareEnabled = false;

    private String aiType = "";// AI类型

    private Cast2TvIngView.Cast2TvIngClickListener castClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {
        private boolean isPaused;

        @Override
        public void castBack() {
            // Closing the cast screen finishes the activity with finishWithProgress(true).
            finishWithProgress(true);
        }

        @Override
        public void changeDevice() {
            // 切换设备
            Intent intent = new Intent(mInstance, DevicesListActivity.class);
            // The device list goes to the picker under the key "devices"; the result comes back
            // with request code 100.
            intent.putParcelableArrayListExtra("devices", castDevices);
            startActivityForResult(intent, 100);
        }

        @Override
        public void closeCast() {
            // 停止投屏
            detailView.videoView.mSuperPlayer.seek(castDuration);
            detailView.cast2TvIngView.setCastStatus("正在关闭投屏...");
            detailView.cast2TvIngView.setVisibility(View.GONE);
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
            detailView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
            // The flag is cleared before stopPlay() is called on the SDK.
            isCasting = false;
            LelinkSourceSDK.getInstance().stopPlay();
        }

        @Override
        public void nextVideo() {
            // With an empty catalogue, size() - 1 is -1, so this check and the range check below
            // both fail and nothing happens.
            if (videoPlayIndex == catalogueCourseList.size() - 1) {
                ToastUtil.toastShortMessage("已经是最后一讲");
                return;
            }
            if (videoPlayIndex > -1) {
                if (videoPlayIndex < catalogueCourseList.size() - 1) {
                    videoPlayIndex++;
                    if (videoPlayIndex == catalogueCourseList.size() - 1) {
                        // Can only set the index to the value it already has; the increment cannot
                        // pass the last item.
                        videoPlayIndex = catalogueCourseList.size() - 1;
                    }
                    ToastUtil.toastShortMessage("已切换到下一讲");
                    // directoryList must line up with catalogueCourseList index for index, because
                    // both lists are read with the same index.
                    videoUrl = catalogueCourseList.get(videoPlayIndex);
                    PreferenceHelper.putString("videoUrl", videoUrl);
                    // currentVideoTitle is stored as it stands; switching the lesson does not
                    // change it here.
                    PreferenceHelper.putString("videoTitle", currentVideoTitle);
                    EventBus.getDefault().post(new CatalogueEvent(directoryList.get(videoPlayIndex).getId()));
                }
            }
        }

        @Override
        public void pauseCast() {
            // isPaused starts as false, so the first call takes the resume branch. After that,
            // calls alternate between pause and resume.
            if (isPaused) {
                detailView.cast2TvIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isPaused = false;
                detailView.cast2TvIngView.setPauseStatus(R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                isPaused = true;
                detailView.cast2TvIngView.setPauseStatus(R.mipmap.live_stop);
            }
        }

        @Override
        public void preVideo() {
            // Index 0 returns early, so the decrement below never reaches -1 and the clamp never
            // applies.
            if (videoPlayIndex == 0) {
                ToastUtil.toastShortMessage("正在播放第一讲");
                return;
            }
            if (videoPlayIndex > -1) {
                videoPlayIndex--;
                if (videoPlayIndex == -1) {
                    videoPlayIndex = 0;
                }
                videoUrl = catalogueCourseList.get(videoPlayIndex);
                ToastUtil.toastShortMessage("已切换到上一讲");
                PreferenceHelper.putString("videoUrl", videoUrl);
                PreferenceHelper.putString("videoTitle", currentVideoTitle);
                // Other screens learn about the lesson switch through this CatalogueEvent, which
                // carries the directory item's id.
                EventBus.getDefault().post(new CatalogueEvent(directoryList.get(videoPlayIndex).getId()));
            }
        }

        @Override
        public void seekBarPos(SeekBar seekBar) {
            // 播放进度
            LelinkSourceSDK.getInstance().seekTo(seekBar.getProgress());
        }
    };
    public static int currentState;
    private String endLength = "0";//课程结束时的时间
    private boolean isChapterFree = false;//是否为试听课程
    private String memberRightsId;
    private String routeParam;
    private Runnable pendingRunnable2;  // 延迟任务

    private String[] aiTypes = null;

    /**
     * 是否学过当前课程
     */
    private boolean hasLearned = false;

    //是否能分享到分享页
    //能分享
    private boolean canShare = false;      //是否可以分享

    private boolean chapterSwitched = false;


    /**
     * 是否是定金
     */
    private boolean depositMode = false;
    private ImageView castIcon;
    private String collectState;
    private boolean overlayPermissionRequested;
    /**
     * Used as the chapterIndex in the share link when no directory entry is selected, so a shared
     * link always carries a value.
     */
    //默认选中第一个目录
    private String chapterIndex = "1";
    private ProfessionalCoursePresenter coursePresenter;
    private ViewPageAdapter pageAdapter;

    /**
     * Static, so the value is shared by every instance of this screen and outlives it.
     */
    public static int selectedIndex;

    public static int selectedType;

    private boolean hasStudyAccess;

    private Handler mHandler = new Handler();

    /*************** 标签页管理 ****************************/
    public static int pageState = 0;
    private List<Fragment> fragments = new ArrayList<>(); //页面集合
    public TextView infoText;
    /**
     * Positions are kept as strings and parsed with Integer or Long, so they must hold plain
     * integer digits.
     * Must stay a numeric string; the timer math parses it with BigDecimal.
     * Kept as decimal strings so they can be fed to BigDecimal.
     * Kept as decimal text for the BigDecimal math in shareCourse.
     * Playback positions are kept as strings and parsed with Long.parseLong in playStop, so they
     * must stay numeric.
     */
    //开始位置
    // 本章起止位置，用于计算"播完本章"的定时时长.
    private String startPosition = "0";//当前播放位置
    //播放开始时间
    private long playStartTime = 0;
    /**
     * This is used as an index into tabTitles, so it must stay below the number of tabs.
     * 当前选中的tab的索引
     */
    private int currentTabIndex2 = 1;
    private int shareMode = 0;


    private String directoryTitle;  //课程目录名称

    private String castStatusText = "";

    private int castRetryCount = 0;


    private boolean guideEnabled = false;
    private boolean guideVisible = false;
    private boolean guidePlayed = false;

    /**
     * Static, so the value is shared by every instance of this screen.
     */
    public static int fixedTime;
    private TeacherHomeworkFragment homeworkFragment2; // 讲师作业
    public String playingChapterId;
    /**
     * Must stay a numeric string; the timer math parses it with BigDecimal.
     */
    //结束位置
    private String endPosition = "0";//课程总时长
    private long accumulatedTime = 0;    //当前播放进度
    private boolean hasSyncedProgress = false;
    private boolean flagA1 = false;

    private boolean hasOwnedBefore = false;//之前是否拥有权益，默认为false
    private String courseName;
    private boolean isPlayerReady;
    private boolean isNoPermission;//无观看权限或者加入权限
    /**
     * When not empty, it replaces the end length from the server before playback starts.
     */
    private String courseIdText = "";//不为空时作为课程的结束时长
    private boolean isChapterChanged = false;//是否是切换的下一课
    private boolean isAutoPlay2 = true, isMuted = false;
    private int castProgress = 0;
    private boolean countCoverProgress = false, coverGuideFlag = false, hideCoverNow = false;
    public int lastChapterPos = 0;
    public static int sharedState;

    private boolean isStopped = false;

    private String video;
    public boolean isSeeking = false;
    private String memberRightsName = null, memberRightsPrice = null, memberRightsType = null;
    private boolean trainingCoursePurchased = false;
    private boolean fixedTimeSet = false;
    public CourseAiPracticeDialog aiPractiseDialog;
    private String currentChapterId;
    //切换音频播放时记录的章节id与进度
    private String lastLiveId = null;
    private String lastLiveTitle = null;

    private boolean commentFlag = false;

    private Runnable runnable;
    private int viewPagerHeight;
    private String chapterName;
    private boolean layoutLocked = false;
    private boolean noBottomMargin = false; //为 true 时不留底部外边距
    private boolean initialDataRefreshed = false;

    private String videoName;
    private String videoImg;
    public TextView commentMsgText, commentText;
    public RelativeLayout liveVideoReLayout;
    private RelativeLayout liveVideoLayout, castLayout, coverLayout;
    private String defaultChapterId; //课程首个可学习章节id
    private boolean commentTapped = false;
    private boolean shareTapped = false;
    private boolean likeTapped = false;

    private int castFlags = 4098;
    private Handler handler = new Handler();
    private String lastChapterId;
    private boolean isCastMode;
    private boolean isCastFullscreen;
    private Runnable delayedTask;
    private boolean exitedFullScreen = false;
    private boolean isControlsVisible = false;
    private boolean hasStartedPlaying = false;
    private boolean isActivityStopped = false;
    private boolean isDetailLoaded = false;
    private boolean isPageResumed = false;

    /**
     * 根据是否可免费播放刷新播放器区域与分享按钮
     */
    private void refreshPlayerLayout() {
        // A course that can be played free always counts as purchased, so the buy layout and the
        // purchase checks further on are skipped.
        if (canPlayFree) {
            isPurchased = true;
            // Sharing is turned on only when both a video URL and a login token exist. This branch
            // never turns it off, so an earlier true value stays.
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                isShareEnabled = true;
            }
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            adjustViewPagerLayout(false);
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.videoView.setVisibility(View.VISIBLE);
            // Playback needs the course's own video URL and a token. The rate is applied after
            // play() so it covers the source just loaded.
            if (!TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                applyPlaybackRate();
            }
        } else {
            //限制视频分享
            if (TextUtils.equals(courseData.getIsSetUserLabelGroup(), "1")) {
                isShareEnabled = false;
                detailView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.INVISIBLE);
                detailView.shareTopTv.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    detailView.shareIv.setVisibility(View.VISIBLE);
                    isShareEnabled = true;
                } else {
                    detailView.shareIv.setVisibility(View.GONE);
                    isShareEnabled = false;
                }
                //针对不同布局初始化分享按钮
                detailView.videoView.mWindowPlayer.shareImage.setVisibility(View.VISIBLE);
                detailView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.VISIBLE);
                detailView.shareTopTv.setVisibility(View.VISIBLE);
            }
            // Runs only for courses that are not free. The free branch sets the share views
            // directly.
            refreshCourseCover();
        }
        // Dismissed on both branches, so the loading dialog closes even when nothing is played.
        LoadingUtils.dismiss();
    }

    /**
     * 根据购买状态刷新评论区与底部布局
     */
    private void refreshCommentLayout() {
        // Does nothing at all for free courses; their layout is handled by refreshPlayerLayout.
        if (!canPlayFree) {
            if (isPurchased) {
                updateBuyLayout(false);
                detailView.handText.setVisibility(View.GONE);
                detailView.answerLayout.setVisibility(View.GONE);
                // ensureInitialized runs before the comment layout is shown, on both purchase
                // paths.
                ensureInitialized();
                detailView.commentLayout.setVisibility(View.VISIBLE);
                adjustViewPagerLayout(true);
                updateBottomLayout();
            } else {
                updateBuyLayout(true);
                detailView.handText.setVisibility(View.GONE);
                detailView.answerLayout.setVisibility(View.GONE);
                ensureInitialized();
                detailView.commentLayout.setVisibility(View.GONE);
                adjustViewPagerLayout(true);
                updateBottomLayout();
            }
            detailView.btnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 根据展示状态决定直接播放视频还是显示封面
     */
    private void refreshVideoLayout() {
        isPurchased = true;
        detailView.bottomLayout.setVisibility(View.GONE);
        detailView.lineView.setVisibility(View.GONE);
        adjustViewPagerLayout(false);
        detailView.videoBuyLayout.setVisibility(View.GONE);
        // Any show status other than "1", including null, shows the cover and turns auto-play off.
        if (!TextUtils.equals("1", resolveShowStatus())) {
            isAutoPlay = false;
            detailView.backImage.setVisibility(View.VISIBLE);
            if (isShareEnabled) {
                detailView.shareIv.setVisibility(View.VISIBLE);
            }
            detailView.coverRlay.setVisibility(View.VISIBLE);
        } else {
            isAutoPlay = true;
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.videoView.setVisibility(View.VISIBLE);
            // The dataLoaded check stops the video from being started again when the layout is
            // refreshed after the data has loaded.
            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                applyPlaybackRate();
            }
        }
    }

    /**
     * 搜索电视端设备
     */
    private void startTvSearch() {
        // The cast SDK is set up lazily, and only when the application instance exists.
        if (null != MyApplication.getInstance()) {
            if (!MyApplication.getInstance().isDisabled()) {
                MyApplication.getInstance().initLelink();
            }
        }
        // Listeners are registered before the connection query and browsing, so browse and connect
        // results reach this screen.
        registerLelinkListeners();

        List<LelinkServiceInfo> connectInfos = LelinkSourceSDK.getInstance().getConnectInfos();
        //是否有连接设备
        if (connectInfos != null && connectInfos.size() > 0) {
            // Only the first connected device is taken. It is appended without clearing the list,
            // so repeated calls can add the same device again.
            castDevice = connectInfos.get(0);
            foundDevices.add(castDevice);
        }
        detailView.videoBuyLayout.setVisibility(View.GONE);
        detailView.TvBuyLayout.setVisibility(View.VISIBLE);
        detailView.TvBuyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                detailView.searchDeviceLl.setVisibility(View.VISIBLE);
                detailView.TvBuyText.setVisibility(View.GONE);
                LelinkSourceSDK.getInstance().stopBrowse();
                // Stopping before starting restarts a scan that may still be running.
                LelinkSourceSDK.getInstance().startBrowse();
                // The scan runs for 3000 ms, then its results go to the handler as message 100.
                // The null check covers the handler being cleared before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        if (activityHandler!=null){
                            activityHandler.sendMessage(Message.obtain(null, 100, foundDevices));
                        }
                    }
                }, 3000);
            }
        });
        // The search view shows at once, but the click is only simulated after 3000 ms. The first
        // device list therefore arrives about 6 s after this call.
        detailView.searchDeviceLl.setVisibility(View.VISIBLE);
        detailView.TvBuyText.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                detailView.TvBuyText.performClick();
            }
        }, 3000);
    }

    /**
     * 注册投屏的搜索、连接与播放监听
     */
    private void registerLelinkListeners() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }


    private void refreshPortraitLayout() {
        if (isPurchased) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        } else {
            adjustViewPagerLayout(true);
            // Unpurchased courses need ensureInitialized before the buy layout is shown.
            ensureInitialized();
            updateBuyLayout(true);
        }
        // 复位 handText / answerLayout 的依赖状态
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        detailView.btnContainer.setVisibility(View.GONE);
        // INVISIBLE rather than GONE, so the update text keeps its space in the layout.
        if (!showUpdateText && detailView.updateText.getVisibility() == View.VISIBLE) {
            detailView.updateText.setVisibility(View.INVISIBLE);
        }
    }

    // 与 refreshPortraitLayout 相同，但不隐藏 btnContainer
    private void refreshPurchaseStateLayout() {
        if (isPurchased) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        } else {
            adjustViewPagerLayout(true);
            ensureInitialized();
            updateBuyLayout(true);
        }
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        if (!showUpdateText && detailView.updateText.getVisibility() == View.VISIBLE) {
            detailView.updateText.setVisibility(View.INVISIBLE);
        }
    }


    private void showAiPracticeDialog(String practiceType, String practiceData) {
        // The dialog is created and shown only once. Later calls keep the first type and data and
        // only pause the video.
        if (aiPracticeDialog == null) {
            aiPracticeDialog = new CourseAiPracticeDialog(practiceType, practiceData);
            aiPracticeDialog.show(getSupportFragmentManager(), "aiPractiseDialog");
        }
        //暂停视频
        pauseVideo2();
    }

    private void refreshHomeworkLayout() {
        // A course that can be played free hides all homework controls, whatever its course type.
        if (canPlayFree) {
            adjustViewPagerLayout(false);
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
        } else if (TextUtils.equals(courseType, "4")) {
            if (isPurchased) {
                updateBuyLayout(false);
                if (isHomeworkSubmitted) {
                    adjustViewPagerLayout(false);
                    detailView.bottomLayout.setVisibility(View.GONE);
                    detailView.lineView.setVisibility(View.GONE);
                    detailView.handText.setVisibility(View.GONE);
                    updateBottomLayout();
                } else {
                    adjustViewPagerLayout(true);
                    ensureInitialized();
                    updateHandTextVisibility();
                }
            } else {
                // While a hand-in is in progress, an unpurchased course is laid out like a
                // purchased one.
                if (isHandInProgress) {
                    updateBuyLayout(false);
                    if (isHomeworkSubmitted) {
                        adjustViewPagerLayout(false);
                        detailView.bottomLayout.setVisibility(View.GONE);
                        detailView.lineView.setVisibility(View.GONE);
                        detailView.handText.setVisibility(View.GONE);
                        updateBottomLayout();
                    } else {
                        adjustViewPagerLayout(true);
                        ensureInitialized();
                        updateHandTextVisibility();
                    }

                } else {
                    updateBuyLayout(true);
                    ensureInitialized();
                    detailView.handText.setVisibility(View.GONE);
                    adjustViewPagerLayout(true);
                }
            }
            detailView.btnContainer.setVisibility(View.GONE);
            detailView.answerLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals(courseType, "5")) {
            if (isPurchased) {
                updateBuyLayout(false);
                detailView.handText.setVisibility(View.GONE);
                detailView.answerLayout.setVisibility(View.GONE);
                ensureInitialized();
                detailView.commentLayout.setVisibility(View.VISIBLE);
                adjustViewPagerLayout(true);
            } else {
                updateBuyLayout(true);
                detailView.handText.setVisibility(View.GONE);
                detailView.answerLayout.setVisibility(View.GONE);
                ensureInitialized();
                detailView.commentLayout.setVisibility(View.GONE);
                adjustViewPagerLayout(true);
            }
            detailView.btnContainer.setVisibility(View.GONE);
        }
    }

    private void bindCertificateClick() {
        detailView.certificateStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the certificate is opened.
                ViewClickInjector.viewOnClick(this, v);
                openCertificate();
            }
        });
    }

    private void checkSpeedOption() {
        // The cases are speed strings. The default value "正常" matches none of them, so no speed
        // button is checked.
        switch (normalStatus) {
            case "2":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed2.setChecked(true);
                break;
            case "1.5":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed15.setChecked(true);
                break;
            case "1.25":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed125.setChecked(true);
                break;
            case "1.0":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed1.setChecked(true);
                break;
            case "3":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed3.setChecked(true);
                break;
            case "0.75":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed75.setChecked(true);
                break;
            case "0.5":
                detailView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed50.setChecked(true);
                break;
        }

    }

    /**
     * 根据当前选中的 tab 更新交作业按钮的文字
     */
    private void updateHandStatus(final int position) {
        // Posted rather than run at once, so the check sees the button text set by earlier work.
        // position must be a valid index into tabTitles.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String nowButtonText = detailView.handText.getText().toString();
                // The current button text is compared with string resources. Editing those strings
                // changes which branch runs.
                if (TextUtils.equals(nowButtonText, (getString(R.string.study_class_homework_hand)))) {
                    if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_homework)))) {
                        nowButtonText = (getString(R.string.study_class_homework_hand));
                        if (isHomeworkSubmitted) {
                            nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                        }
                    } else if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_ai_write)))) {
                        // An aiType of "0" leaves the text unchanged on the AI writing tab.
                        if (TextUtils.equals("0", aiType)) {
                        } else {
                            if (isAllowedType("3")) {
                                nowButtonText = (getString(R.string.study_class_homework_hand_ai_write));
                                if (isHomeworkSubmitted) {
                                    nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                                }
                            }
                        }
                    }
                    updateBottomLayout();
                } else if (TextUtils.equals(nowButtonText, (getString(R.string.study_class_homework_hand_ai_write)))) {
                    if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_homework)))) {
                        nowButtonText = (getString(R.string.study_class_homework_hand));
                        if (isHomeworkSubmitted) {
                            nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                        }
                    } else if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_ai_write)))) {
                        if (TextUtils.equals("0", aiType)) {
                        } else {
                            if (isAllowedType("3")) {
                                nowButtonText = (getString(R.string.study_class_homework_hand_ai_write));
                                if (isHomeworkSubmitted) {
                                    nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                                }
                            }
                        }
                    }
                    updateBottomLayout();
                } else if (TextUtils.equals(nowButtonText, (getString(R.string.study_class_homework_yet_hand_ai_write)))) {
                    if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_homework)))) {
                        nowButtonText = (getString(R.string.study_class_homework_hand));
                        if (isHomeworkSubmitted) {
                            nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                        }
                    } else if (TextUtils.equals(tabTitles.get(position), (getString(R.string.study_class_ai_write)))) {
                        if (TextUtils.equals("0", aiType)) {
                        } else {
                            if (isAllowedType("3")) {
                                nowButtonText = (getString(R.string.study_class_homework_hand_ai_write));
                                if (isHomeworkSubmitted) {
                                    nowButtonText = (getString(R.string.study_class_homework_yet_hand_ai_write));
                                }
                            }
                        }
                    }
                    updateBottomLayout();
                } else if (TextUtils.equals(nowButtonText, "已过作业提交时间")) {
                    updateBottomLayout();
                }
                detailView.handText.setText(nowButtonText);
            }
        });
    }

    private void checkNotificationPermission() {
        // The dialog appears only when isNewDayForNotificationPermission() is true and notifications are off; 16418
        // is passed as its request code.
        if (DateUtils2.isNewDayForNotificationPermission() && !NotificationUtils.isNotificationEnabled(mInstance)) {
            NotificationUtils.showOpenNotificationDialog(mInstance, "通知栏音频播放功能通知需要在系统设置中开启通知权限，是否前往开启权限？", 16418,
                    new OpenNotificaDlgCancelListener() {
                        @Override
                        public void cancelClick() {
                            // Only cancelling continues here. Choosing to open settings does not
                            // call openAudioPlay from this method.
                            openAudioPlay();
                        }
                    });
        } else {
            openAudioPlay();
        }
    }

    /**
     * Same purchase handling as refreshPortraitLayout, but the update text is left alone.
     */
    private void refreshAnswerLayout() {
        if (isPurchased) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        } else {
            adjustViewPagerLayout(true);
            ensureInitialized();
            updateBuyLayout(true);
        }
        //底部作业
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        detailView.btnContainer.setVisibility(View.GONE);

    }

    /**
     * 退出页面
     */
    private void bindBackClick() {
        detailView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    // 快速点击
                    return;
                }
                // While the buy panel is open, back closes it and restores the player's own back
                // buttons instead of leaving the page.
                if (detailView.TvBuyLayout.getVisibility() == View.VISIBLE) {
                    detailView.TvBuyLayout.setVisibility(View.GONE);
                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.TvBuyText.setVisibility(View.VISIBLE);
                    detailView.searchDeviceLl.setVisibility(View.GONE);
                    detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                    detailView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                } else {
                    if (isCasting) {
                        // While casting, a true result from the permission check keeps the page
                        // open.
                        boolean isRetrun=checkOverlayPermission();
                        if (!isRetrun){
                            finishWithProgress(true);
                        }

                    } else {
                        finishWithProgress(true);
                    }
                }
            }
        });
    }


    /**
     * 确认参课信息后进入定金或支付页面
     */
    private void confirmEnroll(int state, int type, int icon, String urlType, StudyClassBean.DataBean data, String path) {
        // Course type "5" skips the confirmation dialog and goes straight to the deposit or
        // checkout page.
        if (TextUtils.equals("5", courseType)) {
            if (state == 0) {
                openDepositPage();
            } else if (state == 1) {
                // Arguments pass on by position. From openPaymentConfirm, icon becomes
                // depositState and urlType becomes scheduleId. So openPaymentConfirm(0, 0, "",
                // data, img) arrives here as type 0 and opens /activity/ccstand.
                openCheckoutPage(type, icon, urlType, data, path);
            }
            return;
        }
        String scheduleNum = courseData.getScheduleNum();
        // Course type "4" prefixes the course name to the schedule number, so the dialog shows the
        // course and its session together.
        if (TextUtils.equals("4", courseType)) {
            scheduleNum = courseData.getCourseName() + courseData.getScheduleNum();
        }
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("lable", "参课学员姓名");
        map.put("value", userInfo.getRealName());
        list.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("lable", "课程信息");
        map1.put("value", scheduleNum);
        list.add(map1);
        DialogUtils.showConfirmInfoDialog(mInstance, "请再次确认参课信息，确保顺利参课", list,
                "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int id, Dialog dialog) {
                        // Only id 1, the confirm button, continues. Cancel does nothing, and the
                        // page stays as it was.
                        if (id == 1) {
                            if (state == 0) {
                                openDepositPage();
                            } else if (state == 1) {
                                openCheckoutPage(type, icon, urlType, data, path);
                            }
                        }
                    }
                });
    }

    private void logChatId() {
        if (courseData == null) {
            return;
        }
        Log.i("zhang", "---------" + courseData.getChatId());
    }


    private void openRightsItem(MemberRightsListBean.RightsItem item) {
        // The login check runs first, so a logged-out user is sent to log in even when the item is
        // missing.
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        if (item == null || TextUtils.isEmpty(item.getRightsId())) {
            return;
        }
        RightsUtils.openRights(mInstance, item, 0, "");
    }

    private boolean isAllowedType(String type) {
        // A null or empty aiTypes rejects every type. type must not be null.
        if (aiTypes != null && aiTypes.length > 0) {
            for (int i = 0; i < aiTypes.length; i++) {
                if (type.equals(aiTypes[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onLearnedUpdate(boolean learned) {
        if (!learned) {
            // The count is written back in parsed form, and the label is built from that value.
            int count = CommonUtils.parseIntFloor(courseData.getStudentCount(), 0);
            courseData.setStudentCount(count + "");
            detailView.learnedText.setText(courseData.getStudentCount() + getString(www.yishanxiang.R.string.study_list_people_learn_a));
        }
        hasLearned = true;
        dataLoaded = true;
        refreshCourseCover();
        // The current tab is applied again after the refresh so it reflects the learned state.
        onTabSelected(detailView.viewPager.getCurrentItem());
    }

    private void buildShareRoute() {
        //路由名字
        String controller = "YBMemberExclusiveDetailCourseViewController";
        String content = "/activity/coursedetail";
        // The iOS route gets course type "1" unless the course is type "5". The Android route
        // always gets the real courseType.
        String androidCourseType = "1";
        if (TextUtils.equals("4", courseType)) {
            content = "/activity/coursedetaillist";
        } else if (TextUtils.equals("5", courseType)) {
            controller = "StudyDetailViewController";
            androidCourseType = "5";
        }

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        // 页面标识符
        shareMsgBean.setRouteContentIos(controller);
        shareMsgBean.setRouteContentAndroid(content);
        // This local copy has the same value as the field.
        String courseType = this.courseType;
        String courseId = courseData.getCourseId();
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setCourseId(courseId);
        routeParameterAndroidBean.setScheduleId(scheduleId);
        routeParameterAndroidBean.setCourseType(courseType);
        ShareMsgBean.RouteParameterIosBean parameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        parameterIosBean.setCourseId(courseId);
        parameterIosBean.setScheduleId(scheduleId);
        parameterIosBean.setCourseType(androidCourseType);
        // The iOS detail type is always "5", whatever the course type.
        parameterIosBean.setCourseDetailType("5");
        // 需要携带的参数
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(parameterIosBean));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            // If serialization throws, jumpContent keeps its previous value.
            jumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPurchaseClicks() {
        detailView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }
                fetchUserInfo();
            }
        });
        detailView.onlyCoursePriceLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                // Cleared before the canShare check, so the flag stays false even when the click
                // is refused.
                depositMode = false;
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }

                fetchUserInfo();
            }
        });
        detailView.rightsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }
                // A running member page is reused. It opens the item directly only when its
                // current rights id matches this course's. Otherwise it is reopened at this
                // course's rights type.
                if (MemberSilverActivity.isRunning()) {
                    MemberRightsListBean.RightsItem currentItem = MemberSilverActivity.findCurrentRightsItem();
                    if (currentItem == null || TextUtils.isEmpty(currentItem.getRightsId())
                            || !TextUtils.equals(currentItem.getRightsId(), getMemberRightsId())) {
                        MemberSilverActivity.openIfRunning(mInstance, parseIntSafely(getMemberRightsType()));
                    } else {
                        openRightsItem(currentItem);
                    }
                } else {
                    MemberSilverActivity.start(mInstance, parseIntSafely(getMemberRightsType()));
                }
                // This is recorded on every click that passes the canShare check, whichever branch
                // opened the rights page.
                AccountController.getInstance().setRightEvent("5");
            }
        });
        detailView.onlydepositLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                // Set before the canShare check. A refused click still leaves depositMode true for
                // the next purchase.
                depositMode = true;
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }

                fetchUserInfo();
            }
        });
        detailView.endPayLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the deposit button's own handler, so the fast-click guard, the
                // canShare check and depositMode = true all apply.
                detailView.onlydepositLay.performClick();
            }
        });
    }

    private void applyPlaybackRate() {
        // "正常" and "1.0" both mean normal speed and leave the player alone. Any other value must
        // be numeric, e.g. "1.5", or Float.parseFloat throws.
        if (detailView.videoView.mSuperPlayer != null && !TextUtils.isEmpty(normalStatus) && !TextUtils.equals(normalStatus, "正常") && !TextUtils.equals(normalStatus, "1.0")) {
            detailView.videoView.mSuperPlayer.setRate(Float.parseFloat(normalStatus));
            if (detailView.videoView.mFullScreenPlayer != null && detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                checkSpeedOption();
            }
        }
    }


    private void bindCollectClick() {
        detailView.collectTopTv.setOnClickListener(view -> onCollectClick(view));
    }

    /**
     * 打开支付确认
     */
    private void openCheckoutPage(int type, int depositState, String scheduleId, StudyClassBean.DataBean data, String img) {
        // Type 1 uses the passed scheduleId and data. Any other type reads this.scheduleId and
        // courseData, and ignores both of those parameters.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("detailsId", scheduleId);
            bundle.putString("courseScheduleId", data.getCourseScheduleId());
            bundle.putString("courseId", data.getCourseId());
            bundle.putString("rightsType", "");
            bundle.putString("isTraining", data.getIsTraining());
            bundle.putString("type", "1");
            bundle.putInt("isDepositState", depositState);
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", streamPlanId);
            RouterUtils.navigate(mInstance, "0", "/activity/presellcheckstand", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("image", img);
            bundle.putString("courseScheduleId", this.scheduleId);
            bundle.putString("courseId", courseData.getCourseId());
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", streamPlanId);
            RouterUtils.navigate(mInstance, "0", "/activity/ccstand", bundle, "0");
        }
    }

    private void bindTags() {
        List<String> l = courseData.getLabelList();
        // A null label list leaves all three tags as they were. An empty list hides them all.
        if (l == null) {
            return;
        }
        // At most three labels are shown; any beyond the third are ignored.
        if (l.size() > 0) {
            detailView.tagOneText.setVisibility(View.VISIBLE);
            detailView.tagOneText.setText(l.get(0));
        } else {
            detailView.tagOneText.setVisibility(View.GONE);
        }
        if (l.size() > 1) {
            detailView.tagTwoText.setVisibility(View.VISIBLE);
            detailView.tagTwoText.setText(l.get(1));
        } else {
            detailView.tagTwoText.setVisibility(View.GONE);
        }
        if (l.size() > 2) {
            detailView.tagThreeText.setVisibility(View.VISIBLE);
            detailView.tagThreeText.setText(l.get(2));
        } else {
            detailView.tagThreeText.setVisibility(View.GONE);
        }
    }

    private void bindCommentClick() {
        detailView.commentTopTv.setOnClickListener(view -> onLastTabClick(view));
    }

    /**
     * 报名
     */
    private void handlePurchase() {
        if (checkEnrollmentBlocked()) {
            return;
        }
        String img = courseData.getCourseCoverImg();
        if (TextUtils.equals("4", courseType)) {
            img = courseData.getDetailCoverImg();
        }
        // The deposit path needs all four: deposit fee "1", not training ("0"), depositMode set by
        // the deposit button, and a course type other than "4".
        if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee()) && TextUtils.equals("0", courseData.getIsTraining()) && depositMode && !TextUtils.equals("4", courseType)) {
            confirmEnroll(0, -1, 1, null, null, null);
        } else {
            // Course type "4" always goes through checkPreOrder, whatever depositMode is.
            if (courseData != null && TextUtils.equals("4", courseType)) {
                checkPreOrder(courseData, img);
            } else {
                openPaymentConfirm(0, 0, "", courseData, img);
            }
        }
    }


    private void bindShareClick() {
        detailView.shareTopTv.setOnClickListener(view -> onVideoClick(view));
    }

    /***
     * 跳转到报名支付确认
     * **/
    private void openPaymentConfirm(int state, int type, String urlType, StudyClassBean.DataBean data, String img) {
        if (data == null) {
            return;
        }
        confirmEnroll(1, state, type, urlType, data, img);
    }


    /**
     * 更新水印信息
     */
    private void updateWaterMark(String url) {
        // 初始化参数
        try {
            RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) detailView.videoView.mWaterMark.getLayoutParams();
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // The watermark is always 40 dp wide. Full screen uses a 55 dp top and 45 dp right
            // margin; the window player uses 35 and 10.
            if (isFullScreen) {
                watermarkParams.width = Dimens.dpMap.get(40);
                watermarkParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                watermarkParams.topMargin = Dimens.dpMap.get(55);
                watermarkParams.rightMargin = Dimens.dpMap.get(45);
            } else {
                watermarkParams.width = Dimens.dpMap.get(40);
                watermarkParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                watermarkParams.topMargin = Dimens.dpMap.get(35);
                watermarkParams.rightMargin = Dimens.dpMap.get(10);
            }
            // With an empty URL the layout is still updated, but no image is loaded.
            if (!TextUtils.isEmpty(url)) {
                GlideImageUtils.getInstance().loadDrawable(mInstance, url, detailView.videoView.mWaterMark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放章节
     *
     * @param position
     * @param isFinish 手动点击，自动播放完成
     */
    private void playChapter(int position, int isFinish) {
        if (directoryList != null && directoryList.size() > 0) {
            if (position < directoryList.size()) {
                if (TextUtils.equals("0", directoryList.get(position).getShowStatus())) {
                    ToastUtils.show(getResources().getString(www.yishanxiang.R.string.study_class_lock_tips));
                } else {
                    // Set before the player is prepared and the event posted, so listeners see
                    // that the chapter change came from here.
                    chapterSwitched = true;
                    // isFinish 0 is a manual switch; any other value means the previous chapter
                    // finished playing.
                    if (isFinish == 0) {
                        ToastUtils.show("已切换至下一章");
                    } else {
                        ToastUtils.show("正在为您播放下一章");
                    }
                    // The player is prepared for the switch before CatalogueEvent asks for the new
                    // chapter id.
                    PlaybackUtils.prepareSwitch(this);
                    EventBus.getDefault().post(new CatalogueEvent(directoryList.get(position).getId()));
                }
            } else {
                // A position past the end of the list is handed to messageHandler as what = 2
                // instead of being played.
                Message message = new Message();
                message.what = 2;
                messageHandler.sendMessage(message);
            }
        }
        // The "play to end of chapter" timer is cleared on every call. This includes an empty
        // list, a locked chapter and a position past the end.
        if (MyApplication.getInstance().videoTimingManager != null && MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
            MyApplication.getInstance().videoTimingManager.stopTiming();
            if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null)
                detailView.videoView.mFullScreenPlayer.mVodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getStatus(), getTimeoutMillis());
        }
    }

    /**
     * 发表评论
     *
     * @param bundle
     */
    private void showCommentDialog(Bundle bundle, int type) {
        // This writes into the caller's bundle, so the caller sees id, type and content
        // afterwards.
        bundle.putString("id", scheduleId);
        bundle.putString("type", courseType);
        DialogUtils.showCommentInputDialog(mInstance, "发表评论", "", type, (id, dialog, strings) -> {
            hideKeyboard();
            // id 0 is cancel. Only the first input string is sent as the comment.
            if (id == 0) {
                return;
            }
            if (strings == null || strings.length == 0) {
                return;
            }
            bundle.putString("content", strings[0].toString());
            CircleSendFunction.getInstance().setContext(mInstance).checkData(bundle);
        });
    }

    private void applyCurrentChapter() {
        if (directoryList != null && directoryList.size() > 0 && videoPlayIndex >= 0) {
            StudyDirectoryBean.StudyDirectoryListBean bean = directoryList.get(videoPlayIndex);
            if (bean == null)
                return;
            courseData.setChapterId(bean.getId());
            courseData.setVideoUrl(bean.getVideoUrl());
            courseData.setIsFree(bean.getIsFree());
            courseData.setLockStatus(bean.getLockStatus());
            // The show status is the inverse of the lock status: lock "1" gives show "0", any
            // other lock value gives "1".
            String showStatus = "0";
            if (TextUtils.equals("1", courseData.getLockStatus())) {
                showStatus = "0";
            } else {
                showStatus = "1";
            }
            courseData.setShowStatus(showStatus);
            courseData.setCourseWay(bean.getCourseWay());
            setData();
            // A non-free chapter does not clear isChapterFree here.
            if (TextUtils.equals("1", courseData.getIsFree())) {
                isChapterFree = true;
            }
            canShare = true;
            // The audio button is hidden only when the chapter has an empty audio URL and the
            // course is not type "4". Type "4" always shows it.
            if (bean.getAuditUrl().equals("") && !TextUtils.equals(courseType, "4")) {
                detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.GONE);
            } else {
                detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 打开定金页面
     */
    private void openDepositPage() {
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", courseData.getCourseScheduleId());
        bundle.putString("courseId", courseData.getCourseId());
        bundle.putString("courseType", courseType);
        bundle.putString("streamPlanId", streamPlanId);
        RouterUtils.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
        // Reset after navigating, so the next purchase starts as a full payment unless the deposit
        // button sets the flag again.
        depositMode = false;
    }


    private void startDepositFlow() {
        showShareDialog(1);
    }

    /**
     * Asks the server whether a card can pay for this course, then either enrolls at once, shows a
     * card-bag prompt, or opens payment confirmation. rightsStatus is read once, before the
     * request, so both callbacks work with the same value.
     */
    private void checkPreOrder(StudyClassBean.DataBean courseBean, String sourceTag) {
        int rightsStatus = getRightsStatus(courseBean);
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", courseBean.getCourseId());
        map.put("isTraining", courseBean.getIsTraining());
        map.put("isSupportPreOrder", courseBean.getIsSupportPreOrder());
        map.put("isIndPreOrder", courseBean.getIsIndPreOrder());
        coursePresenter.checkCnRsdCd(map, new IMemberCheckCnRsdCdView() {
            @Override
            public void rspCnRsdCdData(CheckCnRsdCdBean bean) {
                LoadingUtils.hideLoading();
                // Code 2999 ends the session: user info is cleared, every activity above the root
                // is finished, and login is opened.
                if (bean != null && bean.getCode() == 2999) {
                    CacheStore.clearUserInfo();
                    Intent intent = new Intent(mInstance, LoginActivity.class);
                    ActivityStack.getInstance().finishAboveRoot();
                    mInstance.startActivity(intent);
                } else {
                    int cnRsdCdCode = 0;
                    String cardDetailId = "";
                    // Card data is taken only from a code-0 reply whose isCnRsdCd is 1. Otherwise
                    // it stays 0 and "", which means no card.
                    if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                        if (bean.getData().getIsCnRsdCd() == 1) {
                            cnRsdCdCode = bean.getData().getIsCnRsdCd();
                            cardDetailId = bean.getData().getCardDetailId();
                        }
                    }
                    // Flag 200121 only informs, with a single button. 200122 and 200123 offer to
                    // go and use a card from the card bag.
                    boolean hasData = bean != null && bean.getData() != null;
                    if (hasData && bean.getData().getFlag() == 200121) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", bean.getData().getMsg(), "我知道了", null);
                    } else if (hasData && bean.getData().getFlag() == 200122) {
                        DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用"
                                , new DialogClickListener() {
                                    @Override
                                    public void click(int comfig, Dialog dialog) {
                                        // Only the confirm button (comfig 1) navigates. Card type
                                        // 1 opens tab "1". Any other type opens tab "0", with the
                                        // sub tab taken from the rights type.
                                        if (comfig == 1) {
                                            Bundle bundle = new Bundle();
                                            if (bean.getData().getCardType() == 1) {
                                                bundle.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String subTypeCode = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                                bundle.putString("defaultSelectedIndex", "0");
                                                bundle.putString("subDefaultSelectedIndex", subTypeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                        }
                                    }
                                });
                    } else if (hasData && bean.getData().getFlag() == 200123) {
                        DialogUtils.showDialog(mInstance, "提示", bean.getData().getMsg(), "取消", "去自用"
                                , new DialogClickListener() {
                                    @Override
                                    public void click(int comfig, Dialog dialog) {
                                        if (comfig == 1) {
                                            Bundle bundle = new Bundle();
                                            if (bean.getData().getCardType() == 1) {
                                                bundle.putString("defaultSelectedIndex", "1");
                                            } else {
                                                String subTypeCode = MineCardBagActivity.convertCardTypeCode(bean.getData().getRightsType());
                                                bundle.putString("defaultSelectedIndex", "0");
                                                bundle.putString("subDefaultSelectedIndex", subTypeCode);
                                            }
                                            RouteNavigator.navigate(mInstance, "0", "/activity/minecardbag", bundle, "0");
                                        }
                                    }
                                });
                    } else {
                        // Together the two checks mean: go to payment when a card applies
                        // (cnRsdCdCode 1) or when rightsStatus is neither 1 nor 2. For example, no
                        // card with rightsStatus 2 enrolls directly, and no card with rightsStatus
                        // 0 goes to payment.
                        if (cnRsdCdCode == 1 || rightsStatus != 1) {
                            if (cnRsdCdCode == 1 || rightsStatus != 2) {
                                openPaymentConfirm(cnRsdCdCode, rightsStatus, cardDetailId, courseBean, sourceTag);
                                return;
                            }
                        }
                        confirmEnroll(0, -1, rightsStatus, null, null, null);
                    }
                }
            }

            @Override
            public void rspCnRsdCdDataError(int code, String msg) {
                // A failed check still leads to payment confirmation, with no card and an empty
                // card id, so the buy flow is not blocked.
                LoadingUtils.hideLoading();
                Logger2.error("course_dev", "***************校验预购失败！*************");
                openPaymentConfirm(0, rightsStatus, "", courseBean, sourceTag);
            }
        });
    }

    /**
     * Plays the entry after the current chapterId. Nothing happens while the activity is finishing
     * or destroyed, or when the list is null or empty.
     */
    private void playNextDirectory() {
        if (isFinishing() || isDestroyed() || directoryList == null || directoryList.size() <= 0) {
            return;
        }
        // If chapterId is not in the list, this stays 0 and entry 1 is played. If the current
        // chapter is at index 2, entry 3 is played.
        int nextPosition = 0;
        for (int i = 0; i < directoryList.size(); i++) {
            if (directoryList.get(i).getId().equals(chapterId)) {
                nextPosition = i;
                break;
            }
        }
        // The index is passed on even when the current chapter is the last one. This method does
        // no bounds check.
        playChapter(nextPosition + 1, 1);
    }

    private void showShareDialog(int templateType) {
        // Stays an empty string when there is no user or no invite code, so the link has
        // "inviteCode=" with no value.
        String shareMyInviteCode = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
            shareMyInviteCode = userInfo.getInviteCode();
        }
        shareDialog = new ShareDialog(templateType);
        // When several entries are selected, the last one gives the index. When none is selected,
        // the previous chapterIndex is kept.
        if (directoryFragment != null && directoryFragment.getCrossData() != null) {
            for (StudyDirectoryBean.StudyDirectoryListBean data : directoryFragment.getCrossData()) {
                if (data != null && data.isSelect()) {
                    chapterIndex = data.getChapterIndex();
                    data.getChapterName();
                }
            }
        }
        String shareTitle = courseData.getCourseName();
        // 获取分享的url
        String url = courseData.getCourseShareLink();
        // 获取分享图标
        String image = courseData.getCourseCoverImg();
        String shareId = courseData.getCourseScheduleId();
        // Type "4" shares the detail cover, uses the course id in place of the schedule id, and
        // uses a fixed share page URL.
        if (TextUtils.equals("4", courseType)) {
            image = courseData.getDetailCoverImg();
            shareId = courseData.getCourseId();
            url = "https://share.example/sharepage/exclusivePageinfo.html";
        }
        // The QR image prefers the detail cover and falls back to the chosen share image.
        String shareImage = TextUtils.isEmpty(courseData.getDetailCoverImg()) ? image : courseData.getDetailCoverImg();
        if (courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0) {/**有授课教师时使用首位教师头像*/
            // Example link: with shareId S1, chapterId C2, chapterIndex 1 and no invite code, the
            // link is url?id=S1&chapterId=C2&chapterIndex=1&inviteCode=&jumpContent=…
            shareDialog.setCourseShareInfo(shareTitle, courseData.getBaseTeachers().get(0).getPersonalPortrait(),
                    courseData.getCourseDescribe(), url + "?id=" + shareId + "&chapterId=" + courseData.getChapterId()
                            + "&chapterIndex=" + chapterIndex + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent,
                    courseData.getCourseId(), courseData.getCourseScheduleId(), courseType);
        } else {
            shareDialog.setCourseShareInfo(shareTitle, image, courseData.getCourseDescribe(),
                    url + "?id=" + shareId + "&chapterId=" + courseData.getChapterId()
                            + "&chapterIndex=" + chapterIndex + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent,
                    courseData.getCourseId(), courseData.getCourseScheduleId(), courseType);
        }
        if (courseData.getIsSetUserLabelGroup() != null) {
            shareDialog.setIconMode(courseData.getIsSetUserLabelGroup());
        }
        shareDialog.setSpeedName(normalStatus);
        // Every type except "5" adds the schedule number to the QR caption.
        String qrCodeName = !TextUtils.equals(courseType, "5") ? (courseData.getCourseName() + " " + courseData.getScheduleNum()) : courseData.getCourseName();
        String shareName = getMemberRightsName();
        // No rights name is shown unless the member has a rights id.
        if (TextUtils.isEmpty(getMemberRightsId())) {
            shareName = "";
        }
        shareDialog.setQrCodeParams(qrCodeName, shareImage, courseData.getStudentCount(), shareName,
                courseData.getLabelList());
        // The short link is built without the chapter parameters, unlike the full share link.
        String paramJson = url + "?id=" + shareId
                + "&inviteCode=" + shareMyInviteCode + "&jumpContent=" + jumpContent;
        HttpUtils.fetchCourseShortLink(mInstance, courseData.getCourseId(), shareId,
                paramJson, new HttpUtils.OnShortLinkCallback() {

                    @Override
                    public void onSuccess(String shortUrl) {
                        // The short link arrives after the dialog may already be showing. Errors
                        // are ignored, so the dialog keeps the tag it already had.
                        shareDialog.setShareTag(shortUrl);
                    }

                    @Override
                    public void onError(String message) {
                    }
                });
        shareDialog.show(getSupportFragmentManager(), "share");
        shareDialog.setViewListener(new OnViewListener() {
            @Override
            public void onViewClickListenter(View view) {
                // Turns the course into a list item and opens the post-to-circle page with it.
                // Type "5" uses the list cover image and not the course cover.
                shareDialog.dismiss();
                List<String> labelList = courseData.getLabelList();
                // 封面
                String listCoverImg = courseData.getCourseCoverImg();
                if (TextUtils.equals("5", courseType)) {
                    listCoverImg = courseData.getListCoverImg();
                }
                StudyClassListBean.ListBean listBean = new StudyClassListBean.ListBean();
                listBean.setCourseName(courseData.getCourseName());
                listBean.setCourseId(courseData.getCourseId());
                listBean.setKnowledgeGraphNames(courseData.getLabelList());
                listBean.setCourseScheduleId(scheduleId);
                listBean.setIsVip(courseData.getIsVipCourse());
                listBean.setScheduleNum(courseData.getScheduleNum());
                listBean.setLabelName(new Gson().toJson(labelList));
                listBean.setCourseType(courseType);
                listBean.setListCoverImg(listCoverImg);
                listBean.setStudentNums(courseData.getStudentCount());
                listBean.setFirst_training_price(courseData.getFirstTrainingPrice());
                listBean.setChapterCounts(courseData.getScheduleChapter().getSumCount());
                // 跳转到发送圈子页面
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", listBean);
                RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
            }
        });
        shareDialog.setSpeedItemClickListener(new ShareDialog.onSpeedItemClick() {
            @Override
            public void onItemClick() {
                // The share dialog is closed first so that only one dialog is open when the next
                // one appears.
                shareDialog.dismiss();
                onSpeed();
            }
        });

        shareDialog.setFixedTimeItemClickListener(new ShareDialog.onFixedTimeItemClick() {
            @Override
            public void onItemClick() {
                shareDialog.dismiss();
                onFixedTime();
            }
        });
    }

    /**
     * Comes back to a cast session that is still running. Player views are released, and the
     * overlay-permission flag is reset so the permission can be requested again.
     */
    private void restoreCastState() {
        overlayPermissionRequested = false;
        PlayerViewManager.getInstance().releaseAll();
        if (hasCachedAccount) {
            castDevice = AccountController.getInstance().getmSelectInfo();
            catalogueCourseList = AccountController.getInstance().getCataloguesCourseList();
            directoryList = AccountController.getInstance().getStudyListBean();
            // The casting UI is shown only when both the device and the catalogue were cached.
            // Otherwise isCasting keeps its current value.
            if (castDevice != null && catalogueCourseList != null) {
                // 设置投屏中
                isCasting = true;
                detailView.cast2TvIngView.setVisibility(View.VISIBLE);
                // While casting, the back button on the cast panel and the buy bar are hidden.
                detailView.cast2TvIngView.castBack.setVisibility(View.GONE);
                detailView.TvBuyLayout.setVisibility(View.GONE);
                detailView.cast2TvIngView.setDeviceName(AccountController.getInstance().getDeviceName());
                castDevices = AccountController.getInstance().getmDeviceList();
            }
        }
    }

    /**
     * 分享监听
     */
    private void bindShareClick2() {
        detailView.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is handed to ViewClickInjector before any early return, so blocked and
                // repeated taps are still recorded.
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // When sharing is disabled, the reason is shown only if one is set. Either way
                // nothing else happens.
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastHelper.showTipToast(disabledTips);
                    }
                    return;
                }
                startDepositFlow();
            }
        });
    }

    private void updateCollectState(String isCollect, String collectNum) {
        collectState = isCollect;
        detailView.collectTopTv.setText(collectNum);
        // Only "1" counts as collected. Any other value, including null, shows the not-collected
        // icons.
        if (TextUtils.equals(isCollect, "1")) {
            // 1.已收藏
            detailView.collectTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_top_checked_icon,
                    0, 0, 0);
            // castIcon is optional, so only the top text is updated when it is absent.
            if (castIcon != null) {
                castIcon.setImageResource(R.mipmap.collect_bottom_checked_icon);
            }
        } else {
            detailView.collectTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_top_no_check_icon,
                    0, 0, 0);
            if (castIcon != null) {
                castIcon.setImageResource(R.mipmap.collect_bottom_no_check_icon);
            }
        }
    }

    private void ensureInitialized() {
        // Training visibility is not updated in full-screen mode.
        if (!isFullScreen) {
            updateTrainingVisibility();
        }
    }

    /**
     * 课程收藏请求
     */
    private void requestCollect() {
        if (courseData == null) {
            return;
        }
        HttpUtils.collectCourse(mInstance, scheduleId, courseData.getCourseId(), courseType, new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean classBean) {
                // A null reply, or a reply with no data, changes nothing. Otherwise the view, the
                // cached courseData and listeners through CollectEvent are all updated, so other
                // screens match.
                if (classBean != null && classBean.getData() != null) {
                    updateCollectState(classBean.getData().getIsCollect(), "" + classBean.getData().getCollectNum());
                    courseData.setIsCollect(classBean.getData().getIsCollect());
                    courseData.setSumCollectNum("" + classBean.getData().getCollectNum());
                    EventBus.getDefault().post(new CollectEvent(true, classBean.getData().getIsCollect(),
                            scheduleId, courseData.getCourseId(), "1"));
                }
            }
        });
    }

    /**
     * Skips repeated taps, and also stops here when the login check fails.
     */
    private void onCollectClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        requestCollect();
    }

    private void updateBuyLayout(boolean isLoading) {
        // The deposit price is shown as a minimum, for example ¥99起. The balance is shown without
        // a suffix.
        detailView.onlydepositPrice.setText("¥" + CommonUtils.formatCount(courseData.getMinDepositPrice()) + "起");
        detailView.endPayPrice.setText("¥" + CommonUtils.formatCount(courseData.getBalancePaymentAmount()));
        // Every buy panel is hidden first. When isLoading is false they all stay hidden.
        detailView.buyRightsLayout.setVisibility(View.GONE);
        detailView.buyLayout.setVisibility(View.GONE);
        detailView.remindText.setVisibility(View.GONE);
        if (isLoading) {
            detailView.buyRightsLayout.setVisibility(View.GONE);
            detailView.buyLayout.setVisibility(View.VISIBLE);
            // Only the first branch that matches applies. For example, a non-training course with
            // a deposit not yet paid and a rights id gets the deposit-plus-rights panel. Without a
            // rights id it falls through to the deposit-only branch.
            if (courseData != null && TextUtils.equals("0", courseData.getIsTraining())
                    && !TextUtils.isEmpty(getMemberRightsId())
                    && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("1", courseData.getPayStatus())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("2", courseData.getPayStatus())
                    && TextUtils.equals("0", courseData.getIsTraining())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.remindText.setVisibility(View.VISIBLE);
                detailView.remindText.setText("您已支付定金，请尽快补缴尾款");
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.GONE);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.VISIBLE);
            } else if (courseData != null && TextUtils.equals("0", courseData.getIsTraining())
                    && !TextUtils.isEmpty(getMemberRightsId())) {
                /** 课程权益卡 */
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("1", courseData.getPayStatus())
                    && TextUtils.equals("0", courseData.getIsTraining())) {
                /** 定金预约 */
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                detailView.onlyCoursePrice.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
            } else if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee())
                    && TextUtils.equals("2", courseData.getPayStatus())
                    && !TextUtils.isEmpty(getMemberRightsId())
                    && TextUtils.equals("1", courseData.getIsOwnRights())
                    && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.remindText.setVisibility(View.VISIBLE);
                detailView.remindText.setText("您已支付定金，请尽快补缴尾款");
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.GONE);
                detailView.rightsLay.setVisibility(View.GONE);
                detailView.endPayLay.setVisibility(View.VISIBLE);
            }
            // Applied after the chain, so a type "5" course with a rights id always ends up with
            // the rights-card panel, whatever branch matched before.
            if (TextUtils.equals("5", courseType) && !TextUtils.isEmpty(getMemberRightsId())) {
                detailView.buyRightsLayout.setVisibility(View.VISIBLE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.onlydepositLay.setVisibility(View.GONE);
                detailView.onlyCoursePriceLay.setVisibility(View.VISIBLE);
                detailView.onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
                detailView.rightsLay.setVisibility(View.VISIBLE);
                detailView.endPayLay.setVisibility(View.GONE);
            }
        }
    }

    private void handlePlayerState(SuperPlayerDef.PlayerState playerState) {
        try {
            if (mHandler != null) {
                if (pendingRunnable != null) {
                    mHandler.removeCallbacks(pendingRunnable);
                }

                // Only the newest state survives the 500 ms window: an earlier pending record is
                // cancelled above, so fast PLAYING/PAUSED flips record just the last one.
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Every state other than PLAYING, including loading or end, closes the
                        // learn-time record.
                        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                            recordLearnTime(courseId, chapterId);
                        } else {
                            endLearnTimeRecord(chapterId);
                        }
                        pendingRunnable = null;
                    }
                };
                mHandler.postDelayed(pendingRunnable, 500); // 500ms防抖
            } else {
                // Without a handler there is no debounce; a start is posted to run later, but an
                // end runs right away.
                if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                    AndroidUtilities.post(() -> recordLearnTime(courseId, chapterId));
                } else {
                    endLearnTimeRecord(chapterId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLiveButtons() {
        if (!isPurchased || courseData == null || directoryList == null || directoryList.size() <= 0) {
            return;
        }
        // && binds tighter than ||, so the live layout shows when the course way is "3" or when
        // there is no video URL at all, whatever the course way.
        if (!TextUtils.isEmpty(courseData.getCourseWay()) && "3".equals(courseData.getCourseWay()) || TextUtils.isEmpty(courseData.getVideoUrl())) {
            detailView.liveVideoLayout.setVisibility(View.VISIBLE);
            detailView.liveVideoReLayout.setVisibility(View.VISIBLE);
        } else {
            detailView.liveVideoLayout.setVisibility(View.GONE);
            detailView.liveVideoReLayout.setVisibility(View.GONE);
        }

        detailView.liveBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (directoryList == null) {
                    return;
                }
                StudyDirectoryBean.StudyDirectoryListBean studyDirectoryListBean = null;
                if (directoryList.size() > 0) {
                    // No break, so when several directory entries share the chapter id the last
                    // one wins.
                    for (int i = 0; i < directoryList.size(); i++) {
                        if (courseData.getChapterId().equals(directoryList.get(i).getId())) {
                            studyDirectoryListBean = directoryList.get(i);
                        }
                    }
                }
                if (studyDirectoryListBean == null) {
                    return;
                }
                detailView.coverRlay.setVisibility(View.GONE);
                AccountController.getInstance().setLiveEvent("5");
                Bundle bundle = new Bundle();
                String cid = chapterId;
                // The chapter id from this screen takes priority; the matched directory entry's id
                // is only a fallback.
                if (TextUtils.isEmpty(cid)) {
                    cid = studyDirectoryListBean.getId();
                }
                if (!TextUtils.isEmpty(cid)) {
                    bundle.putString("chapterId", cid);
                    bundle.putBoolean("classDetail", true);
                }

                // liveType is "1" only when the stream status is "2"; empty or any other status
                // gives "0".
                bundle.putString("liveType", TextUtils.isEmpty(studyDirectoryListBean.getStreamStatus()) ? "0" : "2".equals(studyDirectoryListBean.getStreamStatus()) ? "1" : "0");
                bundle.putString("id", studyDirectoryListBean.getRelCourseData());
                // Stream way "3" opens a web page and needs login first; other ways go straight to
                // the audience screen without a login check here.
                if (TextUtils.equals("3", studyDirectoryListBean.getStreamWay())) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    bundle.putString("title", "直播");
                    RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                } else {
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                }
            }
        });

        detailView.liveBtnTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailView.liveVideoLayout.setVisibility(View.GONE);
                detailView.liveVideoReLayout.setVisibility(View.GONE);
            }
        });
    }

    private void refreshCourseLayout() {
        // An ongoing hand-in overrides every course type and purchase state and always hides the
        // bottom bar.
        if (isHandInProgress) {
            adjustViewPagerLayout(false);
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            updateBottomLayout();
        } else {
            if (TextUtils.equals(courseType, "4")) {
                if (isPurchased) {
                    updateBuyLayout(false);
                    if (isHomeworkSubmitted) {
                        adjustViewPagerLayout(false);
                        detailView.bottomLayout.setVisibility(View.GONE);
                        detailView.lineView.setVisibility(View.GONE);
                        detailView.handText.setVisibility(View.GONE);
                        updateBottomLayout();
                    } else {
                        adjustViewPagerLayout(true);
                        ensureInitialized();
                        updateHandTextVisibility();
                    }

                } else {
                    // For type "4", study access without a purchase gets the same layout as a
                    // purchase.
                    if (hasStudyAccess) {
                        updateBuyLayout(false);
                        if (isHomeworkSubmitted) {
                            adjustViewPagerLayout(false);
                            detailView.bottomLayout.setVisibility(View.GONE);
                            detailView.lineView.setVisibility(View.GONE);
                            detailView.handText.setVisibility(View.GONE);
                            updateBottomLayout();
                        } else {
                            adjustViewPagerLayout(true);
                            ensureInitialized();
                            updateHandTextVisibility();
                        }
                    } else {
                        updateBuyLayout(true);
                        ensureInitialized();
                        detailView.handText.setVisibility(View.GONE);
                        adjustViewPagerLayout(true);
                    }
                }
                // Type "4" never shows the answer layout, whatever the purchase state.
                detailView.answerLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals(courseType, "5")) {
                if (isPurchased) {
                    updateBuyLayout(false);
                    detailView.handText.setVisibility(View.GONE);
                    detailView.answerLayout.setVisibility(View.GONE);
                    ensureInitialized();
                    detailView.commentLayout.setVisibility(View.VISIBLE);
                    adjustViewPagerLayout(true);
                } else {
                    updateBuyLayout(true);
                    detailView.handText.setVisibility(View.GONE);
                    detailView.answerLayout.setVisibility(View.GONE);
                    ensureInitialized();
                    detailView.commentLayout.setVisibility(View.GONE);
                    adjustViewPagerLayout(true);
                }

            }

            detailView.btnContainer.setVisibility(View.GONE);
        }
    }

    // 跳转到最后一个标签页
    private void onLastTabClick(View view) {
        // Rapid repeat taps are ignored.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        List<String> titles = tabTitles;
        if (titles != null && titles.size() > 0) {
            // The last page index is size minus one, e.g. three tabs select item 2; an empty title
            // list leaves the page unchanged.
            detailView.viewPager.setCurrentItem(tabTitles.size() - 1);
        }
    }

    /**
     * Unlike startFloatWindowIfAllowed, this does not check the overlay permission and finishes
     * the whole activity stack.
     */
    private void startFloatPlayback() {
        overlayPermissionRequested = true;
        startTimer();
        // The window controller gets the course, schedule, chapter and window id before the player
        // switches to float mode.
        WindowController.getInstance().setCourseType(courseType);
        WindowController.getInstance().setScheduleId(scheduleId);
        WindowController.getInstance().setChapterId(chapterId);
        WindowController.getInstance().setWindowid(getIntent().getStringExtra("id"));
        WindowController.getInstance().setLiveListType(null);
        MyApplication.userId = normalStatus;
        MyApplication.userPhone = scheduleId;
        detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        // Registered after the mode switch so the manager holds the view already in float mode.
        PlayerViewManager.getInstance().register(detailView.videoView);
        // Notifies the main screen before the activity stack is finished.
        EventBus.getDefault().post(new MainEvent(0, 0));
        ActivityStack.getInstance().finishStack();
    }

    /**
     * Returns true when enrollment must stop, after a toast or dialog has told the user why.
     * Checks run in order and the first hit wins, so login and real-name checks come before any
     * age or purchase rule.
     */
    private boolean checkEnrollmentBlocked() {
        if (!CommonUtils.checkLogin(mInstance)) {
            return true;
        }
        // Real-name verification is required only for course type "1".
        if (userInfo != null && "0".equals(userInfo.getIsAuth()) && "1".equals(courseType)) {
            DialogUtils.showDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return true;
        }

        // These two checks cover limits with only one bound set; the block below handles courses
        // with both bounds, for every course type.
        if (!"4".equals(courseType)) {
            // Ages and limits go through Integer.parseInt, so any non-numeric value throws
            // NumberFormatException instead of blocking.
            if (!TextUtils.isEmpty(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseData.getMinAgeLimit()) && TextUtils.isEmpty(courseData.getMaxAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制");
                return true;
            }
            if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseData.getMaxAgeLimit()) && TextUtils.isEmpty(courseData.getMinAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + courseData.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制");
                return true;
            }
        }
        {
            if (!TextUtils.isEmpty(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(courseData.getMaxAgeLimit())) {
                String title = "该课程适合" + courseData.getMinAgeLimit() + "-" + courseData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
                // A maximum of 100 or more is shown as no upper bound, e.g. min 18, max 100 gives
                // "18岁以上" rather than "18-100".
                if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && Integer.parseInt(courseData.getMaxAgeLimit()) >= 100) {
                    title = "该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
                }
                ToastHelper.showTipToast(title);
                return true;
            }
            if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(courseData.getMinAgeLimit())) {
                String title = "该课程适合" + courseData.getMinAgeLimit() + "-" + courseData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
                if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && Integer.parseInt(courseData.getMaxAgeLimit()) >= 100) {
                    title = "该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
                }
                ToastHelper.showTipToast(title);
                return true;
            }
        }


        // Course type "4" checks run in priority order: unfinished training, past end time, full,
        // already enrolled, class settled, then deposit covered by rights.
        if (TextUtils.equals("4", courseType)) {
            if (courseData != null && TextUtils.equals("0", courseData.getCourseIsBuy()) && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getIsSettle())) {
                ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
                return true;
            }

            if (courseData != null && courseData.getButtonType().equals("5") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    // When a deposit is already paid (pay status "2"), a full or expired course
                    // offers a deposit refund instead of a plain toast.
                    showApplyRefundDialog("本期课程已过结课时间，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已过结课时间，不可报名");
                }
                return true;
            }

            if (courseData != null && courseData.getButtonType().equals("2") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    showApplyRefundDialog("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已满员，不可报名");
                }
                return true;
            }

            if (courseData != null && TextUtils.equals("1", courseData.getCourseIsBuy())) {
                ToastHelper.showTipToast("您已报名该期课程，不可重复报名");
                return true;
            } else if (courseData != null && TextUtils.equals("0", courseData.getCourseIsBuy()) && TextUtils.equals("1", courseData.getSettleClassStatus())) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    showApplyRefundDialog("本期课程已结课，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该课程已结课，暂无法进行报名");
                }
                return true;
            }

            // The deposit was paid for this same schedule and the user now holds the rights, so
            // the user is sent to refund the deposit and pay with the rights instead.
            if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(getMemberRightsId()) && TextUtils.equals("1", courseData.getIsOwnRights()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId())) {
                showApplyRefundDialog("您已获得《" + courseData.getRightsName() + "》权益，请在我的订单中申请退回" + "【" + courseData.getCourseName() + courseData.getDepositCourseScheduleName() + "】定金，使用会务费消费课程");
                return true;
            }
        }
        // A deposit refund in progress blocks purchase for every course type.
        if (TextUtils.equals("1", courseData.getIsDepositRefund())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您支付的课程定金正在退款中，暂时无法购买~", "确定", null);
            return true;
        }
        // The deposit belongs to a different schedule; while not in training this is a duplicate
        // enrollment, otherwise with no card name the user is offered a deposit refund.
        if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && !TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId()) && TextUtils.equals("0", courseData.getIsTraining())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您已支付了《" + courseData.getCourseName() + courseData.getDepositCourseScheduleName() + "》定金，不可重复报名", "确定", null);
            return true;
        } else if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && !TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId()) && TextUtils.isEmpty(courseData.getCardName())) {

            showApplyRefundDialog("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }
        return false;
    }

    /**
     * Does nothing below API 23, since the overlay permission check exists only from there on.
     */
    private void startFloatWindowIfAllowed(boolean showToast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mInstance)) {
                overlayPermissionRequested = true;
                startTimer();
                WindowController.getInstance().setCourseType(courseType);
                WindowController.getInstance().setScheduleId(scheduleId);
                WindowController.getInstance().setChapterId(chapterId);
                WindowController.getInstance().setWindowid(getIntent().getStringExtra("id"));
                WindowController.getInstance().setLiveListType(null);
                MyApplication.userId = normalStatus;
                MyApplication.userPhone = scheduleId;
                detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
                PlayerViewManager.getInstance().register(detailView.videoView);
                // Only this screen is closed here, not the whole activity stack.
                finishWithProgress(false);
            } else {
                // Cleared when the permission is missing, so the flag is true only after float
                // playback actually started.
                overlayPermissionRequested = false;
                if (showToast) {
                    ToastUtil.toastShortMessage("获取悬浮窗权限失败");
                }
            }
        }
    }

    /**
     * Builds the tab titles and the page fragments in two parallel passes. Both passes must test
     * the same conditions in the same order, because the title at position i labels fragment i; a
     * title with no matching fragment is never shown, and a page past the end of titles gets an
     * empty label.
     */
    private void setupTabs(List<String> titles) {
        if (fragments != null && fragments.size() > 0) fragments.clear();
        if (titles != null && titles.size() > 0) fragments.clear();
        // courseType must not be null, since switching on a null String throws
        // NullPointerException. Only "5" and "4" build pages; any other value leaves the pager
        // with no fragments.
        switch (courseType) {
            case "5": {
                titles.add(getString(R.string.study_class_introduce));
                titles.add(directoryTitle);
                if (TextUtils.equals("1", courseData.getIsShowInformation())) {
                    titles.add(getString(R.string.study_learn_data));
                }
                // AI tabs appear only when the schedule status is not "2" and aiType is not "0".
                // Type "1" adds two tabs (look and learn) on either side of the "3" tab.
                if (!TextUtils.equals("2", courseData.getScheduleStatus()) && !TextUtils.equals("0", aiType)) {
                    if (isAllowedType("1")) {
                        titles.add(getString(R.string.study_class_ai_look));

                    }
                    if (isAllowedType("3")) {
                        titles.add(getString(R.string.study_class_ai_write));
                    }
                    if (isAllowedType("1")) {
                        titles.add(getString(R.string.study_class_ai_learn));
                    }
                    if (isAllowedType("2")) {
                        titles.add(getString(R.string.study_class_ai_practise));
                    }
                }
                titles.add(getString(R.string.study_famous_class_comment));
                introduceFragment = new StudyIntroduceFragment();
                fragments.add(introduceFragment);

                directoryFragment = new StudyDirectoryFragment(scheduleId, courseData.getChapterId(), courseType, isPurchased, courseData.getCourseIsFree(), courseData.getIsTraining(), courseData.getIsSecondTrainFree(), configId, taskId);
                fragments.add(directoryFragment);

                if (TextUtils.equals("1", courseData.getIsShowInformation())) {
                    learnDataFragment = new StudyLearnDataFragment(scheduleId, courseType, courseData.getChapterId());
                    fragments.add(learnDataFragment);
                }
                if (!TextUtils.equals("2", courseData.getScheduleStatus()) && !TextUtils.equals("0", aiType)) {
                    if (isAllowedType("1")) {
                        // getEndLength() must hold a whole number, because Long.parseLong throws
                        // NumberFormatException on null or non-numeric text.
                        aiLookFragment = new StudyAiLookFragment(scheduleId, chapterId, Long.parseLong(courseData.getEndLength()), "5");
                        fragments.add(aiLookFragment);
                    }
                    if (isAllowedType("3")) {
                        profAiWriteFragment = new StudyProfAiWriteFragment(scheduleId, chapterId,"5", courseData.getSessionId(), courseData.getCourseAiId(), courseData.getHistoryDialogId(), courseData.getHomeworkAiId());
                        fragments.add(profAiWriteFragment);
                    }
                    if (isAllowedType("1")) {
                        aiLearnFragment = new StudyAiLearnFragment(scheduleId, chapterId,  "5", courseData.getSessionId(), courseData.getCourseAiId(), courseData.getHistoryDialogId(), courseData.getHomeworkAiId());
                        aiLearnFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                        fragments.add(aiLearnFragment);
                    }
                    if (isAllowedType("2")) {

                        aiPractiseFragment = new StudyAiPractiseFragment(scheduleId, chapterId, "5", courseData.getSessionId(), courseData.getCourseAiId(), courseData.getHistoryDialogId(), courseData.getHomeworkAiId());
                        aiPractiseFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                        fragments.add(aiPractiseFragment);
                    }

                }
                offlineShareFragment = new StudyOfflineShareFragment(scheduleId, "5", shareMode);
                fragments.add(offlineShareFragment);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Integer pixel arithmetic. With a width of 1080 and dpCache.get(15) returning 45,
                // the left margin is 540 - 45 = 495.
                params.setMargins(ScreenUtils2.getScreenWidth(mInstance) / 2 - TrackingCodes.dpCache.get(15), 0, 0, 0);
                detailView.updateText.setLayoutParams(params);
                // Clamps the requested tab to the last page, for example index 7 with 5 pages
                // opens index 4. The default of 1 always fits, because at least three pages are
                // added.
                if (currentTabIndex >= fragments.size()) {
                    currentTabIndex = fragments.size() - 1;
                }

            }

            break;

            case "4": {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Multiplies before dividing. With a width of 1080 and dpCache.get(20) returning
                // 60, the margin is 1020 * 3 / 10 = 306.
                params.setMargins((ScreenUtils2.getScreenWidth(mInstance) - TrackingCodes.dpCache.get(20)) * 3 / 10, 0, 0, 0);
                detailView.updateText.setLayoutParams(params);
                titles.add(getString(R.string.study_class_introduce));
                titles.add(directoryTitle);
                if (TextUtils.equals("1", courseData.getIsShowInformation())) {
                    titles.add(getString(R.string.study_learn_data));
                }
                // In this branch, the writing slot always has a page: aiType "0" gives only the
                // homework tab, and without type "3" homework takes the AI writing position.
                if (!TextUtils.equals("2", courseData.getScheduleStatus())) {
                    if (TextUtils.equals("0", aiType)) {
                        titles.add(getString(R.string.study_class_homework));
                    } else {
                        if (isAllowedType("1")) {

                            titles.add(getString(R.string.study_class_ai_look));
                        }
                        if (isAllowedType("3")) {
                            titles.add(getString(R.string.study_class_ai_write));
                        }else{
                            titles.add(getString(R.string.study_class_homework));
                        }
                        if (isAllowedType("1")) {
                            titles.add(getString(R.string.study_class_ai_learn));
                        }
                        if (isAllowedType("2")) {
                            titles.add(getString(R.string.study_class_ai_practise));
                        }
                    }
                }
                titles.add(getString(R.string.share));

                introduceFragment = new StudyIntroduceFragment();
                fragments.add(introduceFragment);
                directoryFragment = new StudyDirectoryFragment(scheduleId, courseData.getChapterId(), courseType, isPurchased, courseData.getCourseIsFree(), courseData.getIsTraining(), courseData.getIsSecondTrainFree(), configId, taskId);
                fragments.add(directoryFragment);

                if (TextUtils.equals("1", courseData.getIsShowInformation())) {
                    learnDataFragment = new StudyLearnDataFragment(scheduleId, courseType,courseData.getChapterId());
                    fragments.add(learnDataFragment);
                }
                if (!TextUtils.equals("2", courseData.getScheduleStatus())) {
                    if (TextUtils.equals("0", aiType)) {
                        homeworkFragment = new StudyHomeworkFragment(courseData.getChapterId(), scheduleId);
                        fragments.add(homeworkFragment);
                    } else {
                        if (isAllowedType("1")) {
                            aiLookFragment = new StudyAiLookFragment(scheduleId, chapterId,  Long.parseLong(courseData.getEndLength()), "4");
                            fragments.add(aiLookFragment);

                        }
                        // Must mirror the title branch above. Either AI writing or homework fills
                        // this slot, so page indexes line up with the titles.
                        if (isAllowedType("3")) {
                            aiWriteFragment = new StudyAiWriteFragment(courseData.getChapterId(), scheduleId, courseData.getHomeworkAiId());
                            fragments.add(aiWriteFragment);
                        }else{
                            homeworkFragment = new StudyHomeworkFragment(courseData.getChapterId(), scheduleId);
                            fragments.add(homeworkFragment);
                        }
                        if (isAllowedType("1")) {
                            aiLearnFragment = new StudyAiLearnFragment(scheduleId, chapterId,  "4", courseData.getSessionId(), courseData.getCourseAiId(), courseData.getHistoryDialogId(), courseData.getHomeworkAiId());
                            aiLearnFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                            fragments.add(aiLearnFragment);
                        }
                        if (isAllowedType("2")) {
                            aiPractiseFragment = new StudyAiPractiseFragment(scheduleId, chapterId,  "4", courseData.getSessionId(), courseData.getCourseAiId(), courseData.getHistoryDialogId(), courseData.getHomeworkAiId());

                            aiPractiseFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                            fragments.add(aiPractiseFragment);
                        }

                    }
                }

                offlineShareFragment = new StudyOfflineShareFragment(scheduleId, "4", shareMode);
                fragments.add(offlineShareFragment);
                // Same clamp as in the "5" branch, so a remembered index never points past the
                // last page.
                if (currentTabIndex >= fragments.size()) {
                    currentTabIndex = fragments.size() - 1;
                }
            }
            break;
        }
        // Tabs stay fixed-width unless AI tabs are enabled and there are more than 5 titles. With
        // aiType "0" the bar never scrolls, whatever the count.
        detailView.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        if (!TextUtils.equals("0", aiType)) {
            if (titles != null && titles.size() > 5) {
                detailView.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return titles != null && position < titles.size() ? titles.get(position) : "";
            }
        };
        detailView.viewPager.setAdapter(viewPageAdapter);
        // The pager must have its adapter before the tab bar is linked to it, and must be linked
        // before the current item is set.
        detailView.tabLayout.setupWithViewPager(detailView.viewPager);
        // Passing the title count keeps every page alive, so switching tabs does not recreate
        // fragments or lose their state.
        detailView.viewPager.setOffscreenPageLimit(titles.size());
        // Records which tab the pager opened on.
        currentTabIndex2 = currentTabIndex;
        detailView.viewPager.setCurrentItem(currentTabIndex);
    }


    private void onVideoClick(View view) {
        // Repeated taps are dropped, and login is required before sharing.
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (!canShare) {
            if (!TextUtils.isEmpty(disabledTips)) {
                ToastHelper.showTipToast(disabledTips);
            }
        } else {
            // Share dialog mode 2 is used for the video entry.
            showShareDialog(2);
        }
    }

    private void loadWaterMark(String courseId) {
        // Hidden first, so the watermark shows only when this course id is found in the cached
        // list with a non-empty URL.
        detailView.videoView.mWaterMark.setVisibility(View.GONE);
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String jsonString = CacheStore.getStringValue("WaterMarkData");
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        WaterMarkRemarkData data = WaterMarkRemarkData.jsonToBean(jsonString);
                        String[] ids = data.getCourseIds();
                        boolean isContain = false;
                        if (ids != null && ids.length > 0) {
                            for (int i = 0; i < ids.length; i++) {//匹配当前课程id
                                // A null entry in ids throws here. That exception is caught below,
                                // and the watermark stays hidden.
                                if (ids[i].equals(courseId)) {
                                    isContain = true;
                                    break;
                                }
                            }
                        }
                        if (isContain) {
                            // castStatusText holds the watermark URL for this course.
                            castStatusText = data.getWatermarkUrl();
                            if (!TextUtils.isEmpty(castStatusText)) {
                                detailView.videoView.mWaterMark.setVisibility(View.VISIBLE);
                                updateWaterMark(castStatusText);

                            }
                        }
                    } else {
                        // When no watermark data is cached, it is requested again, at most 3 times
                        // (count 0, 1, 2). The counter is not reset here, so the limit applies for
                        // the life of this page.
                        if (castRetryCount < 3) {
                            fetchWaterMark();
                            castRetryCount++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private void setupCoverClick() {
        detailView.coverBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) return;
                // The first tap while the buy layout is visible only collapses it and shows the
                // player back buttons. The next tap closes the page.
                if (detailView.TvBuyLayout.getVisibility() == View.VISIBLE) {
                    detailView.TvBuyLayout.setVisibility(View.GONE);
                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.TvBuyText.setVisibility(View.VISIBLE);
                    detailView.searchDeviceLl.setVisibility(View.GONE);
                    detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                    detailView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                } else {

                    // While casting, the page closes only when checkOverlayPermission() returns
                    // false.
                    if (isCasting) {
                        if (!checkOverlayPermission()) {
                            finishWithProgress(true);
                        }
                    } else {
                        finishWithProgress(true);


                    }
                }
            }
        });
    }


    private void startCastPlay(String url) {
        if (castDevice == null) {
            ToastUtil.toastShortMessage("请选择接设备");
            return;
        }
        if (null != directoryList) {
            if (!isPurchased) {
                // Both getIsFree() and getShowStatus() must be non-null, and videoPlayIndex must
                // be a valid index into directoryList. Otherwise get() or equals() throws.
                if (!directoryList.get(videoPlayIndex).getIsFree().equals("1")) {
                    // An unpurchased course blocks sections that are not free, unless hasLearned
                    // is set.
                    if (!hasLearned) {
                        // Section numbers shown to the user are 1-based, so index 0 reads as
                        // section 1.
                        ToastUtil.toastShortMessage("第" + (videoPlayIndex + 1) + "节购买后可观看！");
                        return;
                    }
                }
                // Show status "0" blocks casting whether or not the course is purchased.
                if (directoryList.get(videoPlayIndex).getShowStatus().equals("0")) {
                    ToastUtil.toastShortMessage("第" + (videoPlayIndex + 1) + "节未更新！");
                    return;


                }
            } else {
                if (directoryList.get(videoPlayIndex).getShowStatus().equals("0")) {
                    ToastUtil.toastShortMessage("第" + (videoPlayIndex + 1) + "节未更新！");
                    return;


                }

            }
            // After a pause, casting resumes on the same device instead of starting the media
            // again.
            if (isCastPaused) {
                isCastPaused = false;
                LelinkSourceSDK.getInstance().resume();


            } else {

                //startPosition 为播放位置
                LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
                // With an empty url, neither the url nor the start position is set, but playback
                // is still started with the device info.
                if (!TextUtils.isEmpty(url)) {
                    lelinkPlayerInfo.setUrl(url);
                    // startPosition is kept as text and converted by CommonUtils.parseIntFloor,
                    // with 0 as the fallback.
                    lelinkPlayerInfo.setStartPosition(CommonUtils.parseIntFloor(startPosition, 0));
                }
                lelinkPlayerInfo.setType(102);
                lelinkPlayerInfo.setLelinkServiceInfo(castDevice);
                LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
            }
        }


    }

    private void bindWindowPlayerCallback() {

        // Each link is checked, because the window player may not exist yet when this is called.
        if (detailView != null && detailView.videoView != null && detailView.videoView.mWindowPlayer != null) {
            detailView.videoView.mWindowPlayer.setiVideoCustomListenerCallBack(new WindowPlayer.IVideoCustomListenerCallBack() {
                @Override
                public void onSingleTapConfirmed(MotionEvent e) {
                }

                @Override
                public void onTouchViewToggles() {


                    // When sharing is disabled, a tap hides the player controls and shows the page
                    // back button instead.
                    if (!canShare) {
                        if (!TextUtils.isEmpty(disabledTips)) {
                            ToastHelper.showTipToast(disabledTips);
                        }
                        detailView.videoView.mWindowPlayer.hide();
                        detailView.backImage.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onUpdatePlayState(SuperPlayerDef.PlayerState playState) {
                    // Only the PLAYING state is handled here; all other states are ignored.
                    if (SuperPlayerDef.PlayerState.PLAYING == playState) {
                        stopAudio(false);
                        // guidePlayed is set only when the guide is both enabled and visible at
                        // the moment playback starts.
                        if (guideEnabled && guideVisible) {
                            guidePlayed = true;
                        }

                        handlePlayerState(playState);
                    }
                }
            });
        }
    }

    private void startTimer() {
        // The null check keeps a single timer. playStartTime counts whole seconds, starting at
        // once and then every 1000 ms.
        if (fixedTimer == null) {
            fixedTimer = new Timer();
            fixedTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread, not the UI thread.
                    playStartTime++;
                }
            }, 0, 1000);
        }
    }

    private void refreshStudyState() {
        if (isPurchased) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        } else {
            adjustViewPagerLayout(true);
            // ensureInitialized() runs before updateBuyLayout(true) for courses that are not
            // purchased.
            ensureInitialized();
            updateBuyLayout(true);

        }
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        if (!btnContainerHidden) {
            // Scale is set to 0 before the container becomes visible, so the 500 ms grow animation
            // starts collapsed instead of flashing at full width.
            detailView.btnContainer.setScaleX(0);
            detailView.btnContainer.setVisibility(View.VISIBLE);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(detailView.btnContainer, "scaleX", 0f, 1f);
            scaleXAnimator.setDuration(500);
            scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleXAnimator.start();
        }
        if (TextUtils.equals("1", courseData.getIsHaveCert())) {
            detailView.certificateStatus.setVisibility(View.VISIBLE);
            detailView.certificateBtn.setText("恭喜您完成全部学习！");
            detailView.certificateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.certificate_pay, 0, 0, 0);
        } else {
            detailView.certificateStatus.setVisibility(View.GONE);
            detailView.certificateBtn.setText("证书正在等你，但得先完成学习哦！");
            detailView.certificateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.certificate_chak, 0, 0, 0);
        }
        if (showUpdateText == false) {
            if (detailView.updateText.getVisibility() == View.VISIBLE) {
                // INVISIBLE rather than GONE keeps the view's space, so its tab-aligned margin
                // still holds.
                detailView.updateText.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void hideBcfLayout(View view) {
        if (ActivityStack.isRapidClick()) return;
        detailView.bcfFlay.setVisibility(View.GONE);
    }

    private void endLearnTimeRecord(String chapterId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        // The result is ignored, and failures are silent.
        coursePresenter.endOnlineLearnTimeRecord(params, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataSuccess(BaseBean baseBean) {
            }

            @Override
            public void rspDataError(int code, String desc) {
            }
        });
    }

    // 延迟同步视频播放进度
    private void syncPlayProgress() {

        // Seeking waits 100 ms after this call. The timer starts only after the seek decision,
        // whichever branch is taken.
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                hasSyncedProgress = true;

                int time2 = 0;
                int time = CommonUtils.parseIntFloor(endLength, 0);

                // The cached position mCurrProgress is used only when it belongs to the chapter now
                // playing. Both ids are cleared afterwards, so the cache is consumed at most once.
                if (!TextUtils.isEmpty(mCurrChapterId) && !TextUtils.isEmpty(playingChapterId)
                        && TextUtils.equals(mCurrChapterId, playingChapterId) && mCurrProgress > 0) {//课程一致，才可以缓存时长跳转
                    time2 = (int) mCurrProgress;
                    // When currentFlag already differs from the cache, the flag is updated and
                    // time keeps the endLength value. Only otherwise does the cached position
                    // replace endLength.
                    if (!TextUtils.isEmpty(currentFlag) && Integer.parseInt(currentFlag) != mCurrProgress) {
                        currentFlag = mCurrProgress + "";
                    } else if (time != mCurrProgress) {
                        time = time2;
                    }
                    Logger2.error("progress_sync", "---------2计算11------------" + time);

                    mCurrChapterId = null;
                    mCurrProgress = 0;
                } else if (!TextUtils.isEmpty(currentFlag)) {
                    time = Integer.parseInt(currentFlag);
                }
                Logger2.error("progress_sync", "---------2计算------------" + time);
                // Positions within one unit of endPosition count as finished. With endPosition
                // "120", a time of 118 is sought directly, but 119 falls to the else branch. There
                // the cover is hidden and the player only jumps to the cached time2 if there is
                // one. Integer.parseInt throws on a non-numeric endPosition or currentFlag.
                if (time < Integer.parseInt(endPosition) - 1) {
                    detailView.videoView.mSuperPlayer.seek(time);

                    flagA1 = true;
                    Logger2.error("progress_sync", "----3if同步---" + time);
                } else {
                    Logger2.error("progress_sync", "----3else同步---" + time2);

                    if (time2 > 0) {
                        detailView.videoView.mSuperPlayer.seek(time2);
                    }

                    flagA1 = true;
                    detailView.coverRlay.setVisibility(View.GONE);

                }

                startTimer();
            }
        }, 100);

    }

    // 同步音频播放进度到视频
    private void syncAudioProgress() {
        // An empty startPosition counts as 0. Long.parseLong throws on any other non-numeric
        // value.
        long time = 0;
        if (!TextUtils.isEmpty(startPosition)) {
            time = Long.parseLong(startPosition);
        }
        // The audio track is compared against chapterId, falling back to playingChapterId when
        // chapterId is empty.
        String toJumpChapterId = chapterId;
        if (TextUtils.isEmpty(toJumpChapterId)) {
            toJumpChapterId = playingChapterId;
        }
        long audioProgress = AudioPlayerManage.audioPlayerManage.mCurrProgress;
        if (audioProgress != 0 && audioProgress != time && audioProgress != time
                && AudioPlayerManage.audioPlayerManage.currChapterId != null && AudioPlayerManage.audioPlayerManage.currChapterId.equals(toJumpChapterId)) {
            // Because && binds tighter than ||, ocrEnabled alone is enough to seek. audioStopFlag
            // "1" seeks only within the chapter-match branch above.
            if (!TextUtils.isEmpty(audioStopFlag) && audioStopFlag.equals("1") || MyApplication.getInstance().ocrEnabled) {
                detailView.videoView.mSuperPlayer.seek((int) AudioPlayerManage.audioPlayerManage.mCurrProgress);

            }

        } else {
            if (AudioPlayerManage.audioPlayerManage.isPlay) {
                detailView.videoView.mSuperPlayer.seek((int) AudioPlayerManage.audioPlayerManage.mCurrProgress);

            }

        }

    }

    private void updateDiscountDisplay() {
        // The discount label is shown for non-training type "4" courses and for type "5" courses,
        // when an order discount applies. In every other case the chapter pay count is refreshed
        // instead.
        if (TextUtils.equals("0", courseData.getIsTraining()) && TextUtils.equals("4", courseType)) {
            if (TextUtils.equals("1", courseData.getIsOrderDiscount())) {
                detailView.discountText.setVisibility(View.VISIBLE);
                // The rate is scaled by ten before formatting, and an unparsable rate shows 0.0.
                detailView.discountText.setText(String.format(getString(R.string.enjoy_discount), CommonUtils.parseFloatTimesTen(courseData.getDiscountRate(), 0.0F) + ""));
            } else {
                this.updateChapterPayNum();
            }
        } else {
            if (TextUtils.equals("5", courseType)) {
                if (TextUtils.equals("1", courseData.getIsOrderDiscount())) {
                    detailView.discountText.setVisibility(View.VISIBLE);
                    detailView.discountText.setText(String.format(getString(R.string.enjoy_discount), CommonUtils.parseFloatTimesTen(courseData.getDiscountRate(), 0.0F) + ""));
                } else {
                    this.updateChapterPayNum();
                }
            } else {
                this.updateChapterPayNum();
            }
        }
    }

    private void setupTabs2(List<String> list) {
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }
        // list must be non-null, as list.add below would throw otherwise. It should also arrive
        // empty, since titles are matched to fragments by position and only fragments is cleared
        // here.
        if (list != null && list.size() > 0) {
            fragments.clear();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The margin is integer arithmetic, multiplied before dividing. Screen width 1080 and a
        // dimensionValues.get(20) of 40 give (1080-40)*3/10 = 312.
        layoutParams.setMargins((ScreenUtils2.getScreenWidth(mInstance) - TrackingCodes.dimensionValues.get(20)) * 3 / 10, 0, 0, 0);
        detailView.updateText.setLayoutParams(layoutParams);
        detailView.memberCount.setVisibility(View.INVISIBLE);

        // These four titles must stay in the same order as the four fragments added below.
        list.add(getString(R.string.study_class_introduce));
        list.add(directoryTitle);
        list.add(getString(R.string.study_class_homework));
        list.add(getString(R.string.members_of_the));
        introduceFragment = new StudyIntroduceFragment(2);
        fragments.add(introduceFragment);
        directoryFragment = new StudyDirectoryFragment(scheduleId, courseData.getChapterId(), courseType, true,
                courseData.getCourseIsFree(), courseData.getIsTraining(), courseData.getIsSecondTrainFree(), configId, taskId);
        fragments.add(directoryFragment);
        homeworkFragment2 = new TeacherHomeworkFragment(courseData.getChapterId());
        fragments.add(homeworkFragment2);
        memberFragment = new MemberFragment(scheduleId);
        fragments.add(memberFragment);

        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (list != null && position < list.size()) {
                    return list.get(position);
                }
                return "";
            }
        };

        detailView.viewPager.setAdapter(viewPageAdapter);
        detailView.tabLayout.setupWithViewPager(detailView.viewPager);
        // The limit equals the tab count, so every fragment stays alive while the user switches
        // tabs.
        detailView.viewPager.setOffscreenPageLimit(list.size());
        // The page is selected before currentTabIndex is clamped, so the clamp only affects later
        // uses. The default of 1 opens the second tab.
        detailView.viewPager.setCurrentItem(currentTabIndex);
        logChatId();
        if (currentTabIndex >= fragments.size()) {
            currentTabIndex = fragments.size() - 1;
        }
    }

    private void postAudioReadEvent(final String videoUrl, final String chapterId, final String catalogName, boolean isPlayTime) {


        // This overwrites the shared audio progress before syncLearnProgress runs. So with
        // isPlayTime true the recorded progress is startPosition, not the audio player's own
        // position.
        if (!TextUtils.isEmpty(startPosition) && isPlayTime) {
            AudioPlayerManage.getInstance().mCurrProgress = Long.parseLong(startPosition);
        }

        if (AudioPlayerManage.getInstance().isPlay) {
            syncLearnProgress(AudioPlayerManage.audioPlayerManage.currChapterId, AudioPlayerManage.getInstance().mCurrProgress, AudioPlayerManage.audioPlayerManage.isTraining, false);
        }

        // 查询音频目录相关数据库信息
        List<AudioStudyDirecBean> finds = null;
        // On a database failure, or on a null directory list below, no AudioReadEvent is posted
        // and no notification is shown.
        try {
            finds = LitePal.findAll(AudioStudyDirecBean.class);
        } catch (Exception e) {
            Logger2.error("CourseDetail", "查询音频目录数据库失败: " + e.getMessage());
            return;
        }
        List<StudyDirectoryBean.StudyDirectoryListBean> directoryListBeans = StudyDirectoryDao.getInstance().toStudyDirectoryList(finds);
        if (directoryListBeans == null) {
            return;
        }
        EventBus.getDefault().post(new AudioReadEvent(catalogName, videoUrl, chapterId
                ,isPurchased,directoryListBeans));
        //展示语音通知栏
        com.pridavan.dyzx.notifcation.NotificationUtils.showVoiceNotification(mInstance, "示例课堂", courseId
                ,scheduleId, catalogName,
                directoryListBeans, 244, "ybedu_dyzx_4.0_down_notiftion_id");
    }

    private void refreshCourseState() {

                // With member rights, course type "4" still goes through the purchase and
                // free-access checks. Other types are treated as purchased, and the buy bar is
                // hidden.
                if (TextUtils.equals("1", courseData.getIsOwnRights())) {
                    if (TextUtils.equals("4", courseType)) {
                        if (TextUtils.equals("1", courseData.getCourseIsBuy())) {
                            refreshVideoLayout();
                        } else {
                            if (TextUtils.equals("1", courseData.getCourseIsFree())) {
                                this.showFreeCourse();
                            } else {
                                if (TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("1", courseData.getIsSecondTrainFree())) {
                                    this.showFreeCourse();
                                } else {
                                    applyFreeOrTrialAccess();
                                }
                            }
                        }
                    } else {
                        isPurchased = true;
                        detailView.videoBuyLayout.setVisibility(View.GONE);
                        detailView.bottomLayout.setVisibility(View.GONE);
                        detailView.lineView.setVisibility(View.GONE);
                        if (TextUtils.equals("4", courseType)&&TextUtils.equals("0", courseData.getCourseIsBuy())) {
                            isPurchased = false;
                            this.ensureInitialized();
                            this.updateBuyLayout(true);
                        }

                        this.adjustViewPagerLayout(false);
                        // Auto-play starts only on the first load, and only with both a video url
                        // and an access token. Otherwise the cover stays visible until the user
                        // acts.
                        if (TextUtils.equals("1", this.resolveShowStatus())) {
                            isAutoPlay = true;
                            detailView.backImage.setVisibility(View.GONE);
                            detailView.shareIv.setVisibility(View.GONE);
                            detailView.videoView.setVisibility(View.VISIBLE);
                            if (!dataLoaded) {
                                if (!TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                                    detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                                    this.applyPlaybackRate();
                                }
                            }
                        } else {
                            isAutoPlay = false;
                            detailView.backImage.setVisibility(View.VISIBLE);
                            detailView.shareIv.setVisibility(View.GONE);
                            detailView.coverRlay.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Without member rights, every course type goes through the same purchase,
                    // free and second-training-free chain.
                    if (TextUtils.equals("1", courseData.getCourseIsBuy())) {
                            refreshVideoLayout();

                    } else {
                        if (TextUtils.equals("1", courseData.getCourseIsFree())) {
                            this.showFreeCourse();
                        } else {
                            if (TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("1", courseData.getIsSecondTrainFree())) {
                                this.showFreeCourse();
                            } else {
                                applyFreeOrTrialAccess();
                            }
                        }
                    }
                }


    }

    // 处理支付成功事件
    private void onPaySuccess(PaySuccessEvent paySuccessEvent) {
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        params.put("courseType", courseType);
        params.put("chapterId", chapterId);
        // A non-empty configId marks the request as a free task, and both keys are sent together.
        if (!TextUtils.isEmpty(configId)) {
            params.put("configId", configId);
            params.put("isFreeTaskOfCharge", "1");
        }
        if (!TextUtils.isEmpty(taskId)) {
            params.put("taskId", taskId);
        }

        // The details are fetched again so that the UI reflects the purchase. A non-zero code
        // changes nothing.
        coursePresenter.getStudyCourseDetails(params, new ICourseDetailView() {
            @Override
            public void getDetailData(StudyClassBean studyClassBean) {
                LoadingUtils.hideLoading();
                if (studyClassBean.getCode() == 0) {
                    courseData = studyClassBean.getData();
                    aiType = courseData.getCourseAiType();
                    if(TextUtils.equals("5",courseType)){
                        aiType = courseData.getCourseAiTypeBusiness();
                    }

                    // 解析AI类型
                    parseAiTypes();

                    // 处理不同类型的支付成功事件
                    if (paySuccessEvent.getType() == 0) {
                        // 会员购买成功
                        if (TextUtils.equals(paySuccessEvent.getId(), getMemberRightsId())) {
                            // The rights flag is set locally so the UI unlocks even if the fresh
                            // response does not yet show the purchase.
                            if (!hasOwnedBefore) {
                                courseData.setIsOwnRights("1");
                            }
                            // 会员购买成功，刷新课程数据
                            bindCourseInfo();
                            // 更新UI显示
                            onLearnedUpdate(true);
                        }
                    } else {
                        // 课程购买成功
                        if (TextUtils.equals(paySuccessEvent.getCourseId(), courseData.getCourseId())
                                && TextUtils.equals(paySuccessEvent.getCourseScheduleId(), scheduleId)
                                && TextUtils.equals(paySuccessEvent.getCourseType(), courseType)) {
                            // payStatus "2" leaves the bought flag as the server returned it.
                            if (!TextUtils.equals("2", courseData.getPayStatus()) && !hasOwnedBefore) {
                                courseData.setCourseIsBuy("1");
                            }
                            // 更新UI显示
                            onLearnedUpdate(false);
                        }
                    }

                    // 更新Fragment数据
                    directoryFragment.setModes(isPurchased,canPlayFree);
                    if (offlineShareFragment != null) {
                        offlineShareFragment.requestRefresh(isPurchased);
                    }
                    if (aiLookFragment != null) {
                        aiLookFragment.updateArgs(isPurchased, chapterId, accumulatedTime);
                    }
                    if (profAiWriteFragment != null) {
                        profAiWriteFragment.upData(isPurchased, chapterId);
                    }
                    if (aiLearnFragment != null) {
                        aiLearnFragment.upData(isPurchased, chapterId);
                    }
                    if (aiPractiseFragment != null) {
                        aiPractiseFragment.upData(isPurchased, chapterId);
                    }
                    if (learnDataFragment != null) {
                        learnDataFragment.switchChapter(chapterId);
                    }
                    Logger2.error("PaySuccessEvent", "getData");

                }
            }

            @Override
            public void getDetailError(int code, String msg) {
                LoadingUtils.hideLoading();
                // On any failure, sharing is turned off and a tip is kept for later display.
                canShare = false;
                disabledTips = "暂无数据";
            }

            @Override
            public void getDetailNoData() {
                LoadingUtils.hideLoading();
                canShare = false;
                disabledTips = "暂无数据";
            }
        });
    }

    private void showFreeCourse() {
        // A free course is treated as purchased, so the directory and AI fragments unlock as if it
        // had been bought.
        isPurchased = true;
        detailView.bottomLayout.setVisibility(View.GONE);
        detailView.lineView.setVisibility(View.GONE);
        this.adjustViewPagerLayout(false);
        detailView.videoBuyLayout.setVisibility(View.GONE);
        if (TextUtils.equals("1", this.resolveShowStatus())) {
            isAutoPlay = true;
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.coverRlay.setVisibility(View.GONE);
            detailView.videoView.setVisibility(View.VISIBLE);
            if (!dataLoaded) {
                if (!TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                    this.applyPlaybackRate();
                }
            }
        } else {
            isAutoPlay = false;
            detailView.backImage.setVisibility(View.VISIBLE);
            // The share icon appears only on the cover screen, and only when sharing is enabled.
            if (isShareEnabled) {
                detailView.shareIv.setVisibility(View.VISIBLE);
            }
            detailView.coverRlay.setVisibility(View.VISIBLE);

        }
    }

    private void updateChapterPayNum() {
        // The chapter being viewed takes priority over the one playing. Nothing is sent when both
        // are empty.
        String target = chapterId;
        if (TextUtils.isEmpty(target))
            target = playingChapterId;
        if (TextUtils.isEmpty(target))
            return;
        coursePresenter.updateChapterPayNum(target);
    }


    // 解析AI类型，多个类型以逗号分隔
    private void parseAiTypes() {
        // An empty value or "0" leaves aiTypes as it was, null on first use. Only the ASCII comma
        // splits: "1,3" becomes {"1","3"}, and trailing empty parts are dropped.
        if (!TextUtils.isEmpty(aiType) && !TextUtils.equals("0", aiType)) {
            if (aiType.contains(",")) { // 判断是否包含逗号（，）
                aiTypes = aiType.split(",");
            } else { // 否则 把 AI 类型放到 aiTypes 数组里面
                aiTypes = new String[]{aiType};
            }
        }
    }

    private void getData() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("scheduleId", scheduleId);
        mHashMap.put("courseType", courseType);
        mHashMap.put("chapterId", chapterId);
        // A configId marks the request as a free task, so isFreeTaskOfCharge is sent with it.
        if (!TextUtils.isEmpty(configId)) {
            mHashMap.put("configId", configId);
            mHashMap.put("isFreeTaskOfCharge", "1");
        }
        if (!TextUtils.isEmpty(taskId)) {
            mHashMap.put("taskId", taskId);
        }
        coursePresenter.getStudyCourseDetails(mHashMap, new ICourseDetailView() {
            @Override
            public void getDetailData(StudyClassBean studyClassBean) {
                if (studyClassBean.getCode() == 0) { // 数据请求成功
                    isNoPermission = false;// 有访问权限
                    courseData = studyClassBean.getData();// 获取课程内容
                    // 课程为空
                    if (courseData == null) {
                        canShare = false;// 不能分享到分享页
                        disabledTips = studyClassBean.getMsg();// 不可分享提示
                        LoadingUtils.dismiss();
                        return;
                    }
                    aiType = courseData.getCourseAiType();
                    // Type "5" courses take their AI type from the business field instead.
                    if (TextUtils.equals("5", courseType)) {
                        aiType = courseData.getCourseAiTypeBusiness();
                    }
                    parseAiTypes();
                    courseData.setCourseScheduleId(scheduleId);
                    // 不为空则需要设置视频进度
                    if (!TextUtils.isEmpty(courseIdText)) {
                        courseData.setEndLength(courseIdText);
                    }
                    getCheckIsHavingFamilyRights(courseData.getCourseId());
                    // Type "4" courses are always shown unless lockStatus is "1".
                    if (TextUtils.equals("4", courseType)) {
                        courseData.setShowStatus("1");
                        if (TextUtils.equals("1", courseData.getLockStatus())) {
                            courseData.setShowStatus("0");
                        }
                    }
                    endLength = courseData.getEndLength();
                    // The end length, whether from the server or from courseIdText, must be a
                    // plain integer string, or Long.parseLong throws.
                    accumulatedTime = Long.parseLong(courseData.getEndLength());
                    setData();
                    // 试听课程
                    if (TextUtils.equals("1", courseData.getIsFree())) {
                        isChapterFree = true;
                    }
                    canShare = true;// 能分享到分享页
                    // The audio button stays visible for type "4" courses even without an audio
                    // link.
                    if (courseData.getAuditUrl().equals("") && !TextUtils.equals(courseType, "4")) { // 没有音频链接并且不是类型4的课程
                        detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.GONE);
                    } else {
                        detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.VISIBLE);
                    }
                } else if (studyClassBean.getCode() == 2001) {
                    isNoPermission = true;
                    LoadingUtils.dismiss();
                    Bundle bundle = new Bundle();
                    if (TextUtils.equals(courseType, "5")) { // 判断课程类型
                        bundle.putInt("type", 3);
                    } else {
                        bundle.putInt("type", 4);
                    }
                    bundle.putInt("errorCode", studyClassBean.getCode());
                    RouteNavigator.navigate(mInstance, "0",
                            "/activity/courseshelves", bundle, "0");
                    finishWithProgress(true);// 直接finish当前课程
                    canShare = true;// 能分享到分享页
                } else {
                    isNoPermission = true;
                    LoadingUtils.dismiss();
                    canShare = false;// 不能分享到分享页
                    disabledTips = studyClassBean.getMsg(); // 不可分享的提示
                    if (disabledTips.contains("无观看权限")) {
                        Bundle bundle = new Bundle();
                        if (TextUtils.equals(courseType, "5")) {// 判断课程类型
                            bundle.putInt("type", 3);
                        } else {
                            bundle.putInt("type", 4);
                        }
                        bundle.putString("title", disabledTips);
                        bundle.putInt("errorCode", studyClassBean.getCode());
                        RouteNavigator.navigate(mInstance, "0",
                                "/activity/courseshelves", bundle, "0");
                    } else {
                        ToastHelper.show(studyClassBean.getMsg());
                    }
                    finishWithProgress(true);// 直接finish当前课程
                }
            }

            // Error and no-data only mark the course as not shareable and keep the page open.
            @Override
            public void getDetailError(int errcode, String msg) {
                LoadingUtils.dismiss();
                canShare = false;// 不能分享到分享页
                disabledTips = "暂无数据"; // 不可分享的提示
            }

            @Override
            public void getDetailNoData() {
                LoadingUtils.dismiss();
                canShare = false;// 不能分享到分享页
                disabledTips = "暂无数据"; // 不可分享的提示
            }
        });
    }

    // 设置播放的速度
    private void initSpeedChangeListener() {
        detailView.videoView.mFullScreenPlayer.setOnSpeedChangeLinstenter(new FullScreenPlayer.OnSpeedChangeLinstenter() {
            @Override
            public void speedChanage(float speed) {
                // Speeds not listed here keep the previous label, which the toast then repeats.
                if (speed == 0.5f) {
                    normalStatus = "0.5";
                } else if (speed == 0.75f) {
                    normalStatus = "0.75";
                } else if (speed == 1) {
                    normalStatus = "正常";
                } else if (speed == 1.25f) {
                    normalStatus = "1.25";
                } else if (speed == 1.5f) {
                    normalStatus = "1.5";
                } else if (speed == 2f) {
                    normalStatus = "2";
                } else if (speed == 3f) {
                    normalStatus = "3";
                }
                Toast.makeText(getApplicationContext(), "已切换至" + normalStatus + "倍速播放", Toast.LENGTH_SHORT).show();

                // The speed label and scheduleId are kept in these application fields until
                // finishWithProgress clears them.
                MyApplication.userId = normalStatus;
                MyApplication.userPhone = scheduleId;

                if (MyApplication.getInstance().videoTimingManager != null) {
                    if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
                        MyApplication.getInstance().videoTimingManager.stopTiming();
                        // Only a "播完本章" timer depends on speed: it is cancelled and restarted with
                        // the remaining time divided by the new speed. Both positions must be
                        // numeric strings, which the progress callback keeps them as.
                        BigDecimal b1 = new BigDecimal(endPosition);
                        BigDecimal b2 = new BigDecimal(startPosition);
                        // 剩余播放时长 = 总时长-当前位置
                        long allTime = b1.subtract(b2).longValue();
                        // "正常" is not a number, so it is replaced with "1.0" here to let
                        // Float.parseFloat read it; speed 1 sets the label back to "正常" on the
                        // next change.
                        if (normalStatus.equals("正常")) {
                            normalStatus = "1.0";
                        }
                        BigDecimal b3 = new BigDecimal(allTime); // 根据倍速计算播放时长 = 播放时长/倍速
                        // Speed example: 300 left at 1.5x gives 300 / 1.5 = 200. Scale 0 with
                        // ROUND_DOWN drops the fraction, so 250 left at 0.75x gives 333, not
                        // 333.33.
                        allTime = b3.divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_DOWN).longValue();// 舍弃小数取整
                        long times = DateUtils2.parseDurationMillis(DateUtils2.formatDuration(allTime));// 转换成时分秒，再转换成毫秒
                        // A result of 0 or less leaves the timer cancelled rather than restarted.
                        if (times > 0)
                            MyApplication.getInstance().videoTimingManager.startTiming("播完本章", times);// 设置播完本章的定时时长
                    }
                }
            }
        });
    }

    // 章节内容处理
    private void handleChapterState() {
        // 未切换章节时
        if (!isChapterChanged) {
            // The update count is shown only for a non-empty index other than "0".
            if (!TextUtils.isEmpty(courseData.getNewestChapterIndex()) && !TextUtils.equals("0", courseData.getNewestChapterIndex())) {
                detailView.updateText.setVisibility(View.VISIBLE);
                detailView.updateText.setText(String.format(getString(www.yishanxiang.R.string.study_class_update_num), courseData.getNewestChapterIndex()));
            }
            if (canPlayFree) {
                setupTabs2(tabTitles);
            } else {
                setupTabs(tabTitles);
            }
            // 设置当前选中的标签
            detailView.viewPager.setCurrentItem(currentTabIndex);
            // 添加标签切换监听器
            detailView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    ViewClickInjector.tabLayoutOnTabSelected(this, tab);
                    ((TextView) tab.view.getChildAt(1)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    ((TextView) tab.view.getChildAt(1)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } else {// 切换下一课时
            // A chapter switch reuses the existing tabs and only announces the new chapter through
            // SwitchDirEvent.
            EventBus.getDefault().post(new SwitchDirEvent(scheduleId, courseData.getChapterId(), isPurchased, isAutoPlay,
                    courseData.getShowStatus(), isPlayerReady, lastChapterPos));
            Logger2.debug("dev_trace", "--isThiShapterFinish_-" + isPlayerReady + "-- lastChapterPos = ;" + lastChapterPos + "==videoPlayIndex==" + videoPlayIndex);
            // Cleared after posting, so the next switch reports false unless the player becomes
            // ready again.
            if (isPlayerReady) {
                isPlayerReady = false;
            }
        }
    }

    // 视频错误信息点击
    private void initVideoErrorClick() {
        // 错误信息点击
        detailView.videoErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // When the course is not shareable, tapping only shows the stored tip, if there is
                // one. Otherwise it restarts playback and hides the overlays.
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastHelper.show(disabledTips);
                    }
                } else {
                    detailView.videoView.mSuperPlayer.reStart();
                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.coverRlay.setVisibility(View.GONE);
                    detailView.videoErrorLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    // 通知刷新学习进度并关闭当前页面
    private void finishWithProgress(boolean clearPlayInfo) {
        // The progress event is posted before finishing so listeners can refresh.
        EventBus.getDefault().post(new LearningProgressEvent(true));
        finish(); // 关闭当前页面
        // Clears the speed label and scheduleId stored by the speed listener.
        if (clearPlayInfo) {
            MyApplication.userId = "";
            MyApplication.userPhone = "";
        }
    }

    // 视频进度与AI看课响应
    private void initProgressCallback() {
        detailView.videoView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long progress, long duration) {
                // Kept as strings because the timer math builds BigDecimals from them.
                startPosition = progress + "";
                endPosition = duration + "";
                accumulatedTime = progress;
                Logger2.debug("onPlayProgress", "---------------" + accumulatedTime + "--------------------");
                if (aiLookFragment != null) {
                    aiLookFragment.updateCurrentTime(accumulatedTime);
                }

                // 试看时长到达后弹出购买页
                if (courseData != null && !canPlayFree) {
                    if (TextUtils.equals("1", courseData.getIsVipCourse())) {
                        // Type "4" VIP courses are checked without isOwnRights. If this check does
                        // not fire, the check below still runs for them as well.
                        if (TextUtils.equals("4", courseType)) {
                            if (!TextUtils.equals("1", courseData.getCourseIsBuy())              // 没有购买
                                    && ((!TextUtils.equals("1", courseData.getIsTraining())      // 不是训练营课程
                                    && !TextUtils.equals("1", courseData.getCourseIsFree()))     // 不是免费课程
                                    || (TextUtils.equals("1", courseData.getIsTraining())        // 或者训练营课程
                                    && !TextUtils.equals("1", courseData.getIsSecondTrainFree())))
                                    && !TextUtils.equals("1", courseData.getIsFree())           // 不是试听课程
                                    && TextUtils.isEmpty(courseData.getValidEndTime())          // 没有有效期截止时间
                                    && progress >= 120) {
                                // The 200 ms delay lets the current tick finish first. Seeking to
                                // 0 brings progress back under 120, so the limit stays quiet until
                                // playback passes it again.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
                                        detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);
                                        detailView.videoView.onPause();            // 暂停视频
                                        detailView.videoBuyLayout.setVisibility(View.VISIBLE);
                                        detailView.videoView.mSuperPlayer.seek(0); // 需要设置时间定位到最开始
                                        Logger2.debug("dev_trace", "----55---");
                                    }
                                }, 200);
                                // Returning skips the cover, auto-pause, timer and progress sync
                                // steps for this tick.
                                return;
                            }
                        }
                        if (!TextUtils.equals("1", courseData.getIsOwnRights())
                                && !TextUtils.equals("1", courseData.getCourseIsBuy())
                                && ((!TextUtils.equals("1", courseData.getIsTraining())
                                && !TextUtils.equals("1", courseData.getCourseIsFree()))
                                || (TextUtils.equals("1", courseData.getIsTraining())
                                && !TextUtils.equals("1", courseData.getIsSecondTrainFree())))
                                && !TextUtils.equals("1", courseData.getIsFree())
                                && TextUtils.isEmpty(courseData.getValidEndTime())
                                && progress >= 120) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
                                    detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);
                                    detailView.videoView.onPause();
                                    detailView.videoBuyLayout.setVisibility(View.VISIBLE);
                                    detailView.videoView.mSuperPlayer.seek(0); // 需要设置时间定位到最开始
                                    Logger2.debug("dev_trace", "----55---");
                                }
                            }, 200);
                            return;
                        }
                    } else {
                        if (!TextUtils.equals("1", courseData.getCourseIsBuy())
                                && ((!TextUtils.equals("1", courseData.getIsTraining())
                                && !TextUtils.equals("1", courseData.getCourseIsFree()))
                                || (TextUtils.equals("1", courseData.getIsTraining())
                                && !TextUtils.equals("1", courseData.getIsSecondTrainFree())))
                                && !TextUtils.equals("1", courseData.getIsFree())
                                && TextUtils.isEmpty(courseData.getValidEndTime())
                                && progress >= 120) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
                                    detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);
                                    detailView.videoView.onPause();
                                    detailView.videoBuyLayout.setVisibility(View.VISIBLE);
                                    detailView.videoView.mSuperPlayer.seek(0); // 需要设置时间定位到最开始
                                    Logger2.debug("dev_trace", "----666---");
                                }
                            }, 200);
                            return;
                        }
                    }
                }

                // While muted, none of the steps below run, including the progress sync.
                if (isMuted) return;

                // castProgress counts progress ticks only while countCoverProgress is set. The
                // cover hides once it reaches 2.
                if (countCoverProgress) {
                    castProgress++;
                }
                // 引导页自动关闭处理
                if (hideCoverNow && detailView.coverRlay != null && detailView.coverRlay.getVisibility()
                        == View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailView.coverRlay.setVisibility(View.GONE);
                        }
                    }, 200);
                    countCoverProgress = false;
                    coverGuideFlag = false;
                    hideCoverNow = false;
                } else if (countCoverProgress && detailView.coverRlay.getVisibility() == View.VISIBLE
                        && castProgress >= 2) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailView.coverRlay.setVisibility(View.GONE);
                        }
                    }, 200);
                }

                // 需要暂停时延迟暂停一次
                if (isAutoPlay2 && !TextUtils.isEmpty(audioStopFlag)
                        && audioStopFlag.equals("1")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailView.videoView.onPause();
                        }
                    }, 120);
                    // 标记处理过
                    audioStopFlag = "-1";
                }

                // A zero duration means nothing is loaded yet, so the timer and sync steps wait
                // for a real duration.
                if (duration > 0) {
                    if (MyApplication.getInstance().videoTimingManager != null) {
                        if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
                            BigDecimal b1 = new BigDecimal(endPosition);
                            BigDecimal b2 = new BigDecimal(startPosition);
                            BigDecimal b3 = new BigDecimal(6);
                            // 计算剩余时长 = 总时长-当前位置
                            b1 = b1.subtract(b2);
                            // b3 > b1
                            if (b3.compareTo(b1) == 1) {
                                MyApplication.getInstance().videoTimingManager.stopTiming();
                                EventBus.getDefault().post(new VideoEvent("pause", 1));// 播放器暂停
                                if (shareDialog != null && shareDialog.shareView != null)
                                    if (shareDialog.shareView.timedImage != null) {
                                        shareDialog.shareView.timedImage.setImageResource(www.yishanxiang.R.mipmap.share_timed);// 恢复倒计时初始的图片
                                        shareDialog.shareView.timedText.setTextColor(getResources().getColor(www.yishanxiang.R.color.color_333333));// 恢复倒计时初始的字体颜色
                                        shareDialog.shareView.timedText.setText(www.yishanxiang.R.string.share_timed); // 恢复倒计时初始的文本
                                    }
                                // Shows the default timer name again now that the timer is
                                // cancelled.
                                VodMoreView mVodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
                                if (mVodMoreView != null)
                                    mVodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getStatus(), getTimeoutMillis());// 恢复为默认定时
                            }
                        }
                    }
                    // 切换视频的时候不设置课程进度
                    if (isChapterChanged) return;

                    // This runs on every tick while hasSyncedProgress stays false.
                    if (!hasSyncedProgress) {
                        syncPlayProgress();
                    }
                }
            }
        });
    }


    /**
     * Chooses between full playback and the paid trial view. Autoplay in every branch needs
     * dataLoaded false, a non-empty course video URL, a show status of "1" and a stored token.
     * isPurchased ends true both for bought courses and for free first or second trainings.
     */
    private void applyCourseAccess() {
        isAutoPlay = false;
        String isBuy = courseData.getCourseIsBuy();
        if (TextUtils.equals("1", isBuy)) {//已经购买课程
            isPurchased = true;
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            adjustViewPagerLayout(false);
            detailView.videoBuyLayout.setVisibility(View.GONE);
            //判断是否可以自动播放视频
            isAutoPlay = true;
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.videoView.setVisibility(View.VISIBLE);
            String show = resolveShowStatus();
            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                applyPlaybackRate();
            }
        } else {//未购买课程
            final String isFirstTrainingFree = courseData.getCourseIsFree();
            final String isTrainingStr = courseData.getIsTraining();
            final String isFreeTrialStr = courseData.getIsSecondTrainFree();
            // Access counts as free when the first training is free, or when it is a training
            // whose second session is free; both flags must be exactly "1".
            boolean isFirstTrainingFree0 = TextUtils.equals("1", isFirstTrainingFree);
            boolean condition2 = TextUtils.equals("1", isTrainingStr) && TextUtils.equals("1", isFreeTrialStr);
            if (isFirstTrainingFree0 || condition2) {
                isPurchased = true;
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                adjustViewPagerLayout(false);
                detailView.videoBuyLayout.setVisibility(View.GONE);
                isAutoPlay = true;
                detailView.backImage.setVisibility(View.GONE);
                detailView.shareIv.setVisibility(View.GONE);
                detailView.videoView.setVisibility(View.VISIBLE);
                String show = resolveShowStatus();
                if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                    applyPlaybackRate();
                }
            } else {
                // Unbought and not free: the buy bar shows only outside full screen, and the view
                // pager is resized to leave room for it.
                isPurchased = false;
                if (isFullScreen) {
                    detailView.bottomLayout.setVisibility(View.GONE);
                    detailView.lineView.setVisibility(View.GONE);
                    updateBuyLayout(false);
                } else {
                    ensureInitialized();
                    updateBuyLayout(true);
                }
                adjustViewPagerLayout(true);
                final String isFree = courseData.getIsFree();
                if (TextUtils.equals("1", isFree)) {
                    detailView.videoBuyLayout.setVisibility(View.GONE);
                    isAutoPlay = true;
                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.videoView.setVisibility(View.VISIBLE);
                    String show = resolveShowStatus();
                    if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                        detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                        applyPlaybackRate();
                    }
                } else {
                    isAutoPlay = false;
                    if (isFullScreen) {
                        detailView.bottomLayout.setVisibility(View.GONE);
                        detailView.lineView.setVisibility(View.GONE);
                        updateBuyLayout(false);
                    } else {
                        ensureInitialized();
                    }
                    detailView.videoBuyLayout.setVisibility(View.GONE);
                    // The try-see label is shown only when the videoUrl field is non-empty, which
                    // is not the course's own video URL checked below.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        detailView.coverRlay.setVisibility(View.GONE);
                        detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.VISIBLE);
                        detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.VISIBLE);
                    }

                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.videoView.setVisibility(View.VISIBLE);

                    String show = resolveShowStatus();
                    if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                        detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                        applyPlaybackRate();
                    }
                    // Hides the try-see label on both the full-screen and window players 5 * 1000
                    // = 5000 ms later, whether or not playback started.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
                            detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);
                        }
                    }, 5 * 1000);
                }
            }
        }
    }

    /**
     * Shows the QR dialog only when the id is non-empty, the response and its data are present,
     * the QR value is non-empty and code is 0; every other case returns without feedback.
     */
    private void loadWecomQrCode(String courseScheduleId) {
        if (TextUtils.isEmpty(courseScheduleId)) {
            return;
        }
        coursePresenter.getBizServiceScheduleQRCode(courseScheduleId, new IBizServiceScheduleQRCodeView() {
            @Override
            public void getBizSerSdQRCodeData(BizSerSdQRCodeBean bizSerSdQRCodeBean) {
                if (bizSerSdQRCodeBean == null) {
                    return;
                }
                if (bizSerSdQRCodeBean.getData() == null) {
                    return;
                }
                String wecomQrencryId = bizSerSdQRCodeBean.getData().getWecomQr();
                if (TextUtils.isEmpty(wecomQrencryId)) {
                    return;
                }
                if (bizSerSdQRCodeBean.getCode() == 0) {
                    String url = "";
                    url = bizSerSdQRCodeBean.getData().getWecomQr();
                    DialogUtils.showJoinClassQrDialog(mInstance, "手机截屏至微信扫码或\n识别二维码添加", url, true);
                }
            }

            @Override
            public void getBizSerSdQRCodeError(int code, String errorMsg) {
                // A failed lookup turns the VIP button off, and that button then toasts this tip
                // instead of navigating.
                canShare = false;
                disabledTips = "暂无数据";
            }
        });
    }

    /**
     * Unlike applyCourseAccess, in the free branch the show status decides whether the player or
     * the cover is shown. In the paid branch, autoplay does not check the show status, and the
     * try-see label is always shown.
     */
    private void applyFreeOrTrialAccess() {
        isPurchased = false;
        if (isFullScreen) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
        } else {
            ensureInitialized();
            updateBuyLayout(true);
        }
        adjustViewPagerLayout(true);
        if (TextUtils.equals("1", courseData.getIsFree())) {
            detailView.videoBuyLayout.setVisibility(View.GONE);
            final String isStatus = resolveShowStatus();
            if (TextUtils.equals("1", isStatus)) {
                isAutoPlay = true;
                detailView.backImage.setVisibility(View.GONE);
                detailView.shareIv.setVisibility(View.GONE);
                detailView.videoView.setVisibility(View.VISIBLE);
                if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                    applyPlaybackRate();
                }
            } else {
                isAutoPlay = false;
                // The share icon comes back only when sharing is enabled; otherwise it keeps its
                // earlier visibility.
                detailView.backImage.setVisibility(View.VISIBLE);
                if (isShareEnabled) {
                    detailView.shareIv.setVisibility(View.VISIBLE);
                }
                detailView.coverRlay.setVisibility(View.VISIBLE);
            }
        } else {
            isAutoPlay = false;
            if (isFullScreen) {
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                updateBuyLayout(false);
            } else {
                ensureInitialized();
            }
            detailView.videoBuyLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(videoUrl)) {
                detailView.coverRlay.setVisibility(View.VISIBLE);
            } else {
                detailView.coverRlay.setVisibility(View.GONE);
            }
            detailView.backImage.setVisibility(View.GONE);
            detailView.shareIv.setVisibility(View.GONE);
            detailView.videoView.setVisibility(View.VISIBLE);
            detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.VISIBLE);
            detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.VISIBLE);

            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                applyPlaybackRate();
            }
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
                    detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);
                }
            }, 5 * 1000);
        }
    }

    private void initPageChangeListener() {
        detailView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The index is stored before the login checks, so a refused login still leaves
                // currentTabIndex2 on the new page while the refresh steps below are skipped.
                currentTabIndex2 = position;
                hideKeyboard();
                // Homework and AI-write tabs of type "4" courses need a logged-in user
                if (TextUtils.equals(courseType, "4")
                        && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_homework))) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                // On type "4" courses the AI-write tab needs a login unless aiType is "0".
                if (TextUtils.equals(courseType, "4")
                        && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write))) {
                    if (!TextUtils.equals("0", aiType)) {
                        if (!CommonUtils.checkLogin(mInstance)) {
                            return;
                        }
                    }
                }

                // fragments and tabTitles are indexed by pager position, so both must stay in the
                // same order as the pager's pages.
                updateHandStatus(currentTabIndex2);
                if (fragments.get(currentTabIndex2) instanceof StudyOfflineShareFragment) {
                    offlineShareFragment = (StudyOfflineShareFragment) fragments.get(currentTabIndex2);
                }
                onTabSelected(currentTabIndex2);
                try {
                    String pageName = detailView.tabLayout.getTabAt(currentTabIndex2).getText().toString();
                } catch (Exception e) {

                }
                // AI and learning-data tabs collapse the app bar with animation so the page gets
                // the full height.
                if (fragments.get(currentTabIndex2) instanceof StudyAiWriteFragment) {
                    detailView.appBarLayout.setExpanded(false, true);
                }
                if (fragments.get(currentTabIndex2) instanceof StudyProfAiWriteFragment) {
                    detailView.appBarLayout.setExpanded(false, true);
                }
                if (fragments.get(currentTabIndex2) instanceof StudyAiLearnFragment) {
                    detailView.appBarLayout.setExpanded(false, true);
                }
                if (fragments.get(currentTabIndex2) instanceof StudyAiPractiseFragment) {
                    detailView.appBarLayout.setExpanded(false, true);
                }
                if (fragments.get(currentTabIndex2) instanceof StudyLearnDataFragment) {
                    detailView.appBarLayout.setExpanded(false, true);
                }
                // Each AI fragment kept in a field gets aiLearnOutWord whenever another page is
                // selected; a null field means that tab was never cached.
                if (!(fragments.get(currentTabIndex2) instanceof StudyProfAiWriteFragment)) {
                    if (profAiWriteFragment != null) {
                        profAiWriteFragment.aiLearnOutWord();
                    }
                }
                if (!(fragments.get(currentTabIndex2) instanceof StudyAiLearnFragment)) {
                    if (aiLearnFragment != null) {
                        aiLearnFragment.aiLearnOutWord();
                    }
                }
                if (!(fragments.get(currentTabIndex2) instanceof StudyAiPractiseFragment)) {
                    if (aiPractiseFragment != null) {
                        aiPractiseFragment.aiLearnOutWord();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onCouponClicked(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (courseData == null) return;
        // Switches the screen to the coupon's schedule. chapterId is cleared so the old chapter is
        // not kept alongside the new schedule.
        if (!TextUtils.isEmpty(courseData.getCouponBizId())) {
            scheduleId = courseData.getCouponBizId();
            chapterId = null;
            getData();
            detailView.bcfFlay.setVisibility(View.GONE);
        }
    }

    private long getTimeoutMillis() {
        // Converts seconds to milliseconds, e.g. 90 s gives 90000 ms.
        return MyApplication.getInstance().videoTimingManager.getRemainingSeconds() * 1000;
    }

    /**
     * Returns 0 for null, empty or non-integer text; surrounding spaces are trimmed, so " 12 "
     * gives 12 and "1.5" gives 0.
     */
    private int parseIntSafely(String text) {
        if (TextUtils.isEmpty(text)) return 0;
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void initVipClickListener() {
        detailView.vipView.vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Checks run in order: rapid click, login, then the share flag, so a failed QR
                // lookup blocks navigation with its tip.
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) ToastHelper.showTipToast(disabledTips);
                    return;
                }
                // getRightsType must hold an integer string here; Integer.parseInt is not guarded.
                int defType = Integer.parseInt(courseData.getRightsType());
                Bundle b = new Bundle();
                b.putInt("defType", defType);

                RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", b, "0");
                AccountController.getInstance().setRightEvent("7");
                ActivityStack.getInstance().finishAboveRoot();
            }
        });
    }

    private void loadFollowLikeShareNum() {
        Map<String, Object> data = new HashMap<>();
        data.put("courseSchedule", scheduleId);
        data.put("courseType", courseType);

        coursePresenter.getCourseFollowLikeShareNum(data, new ICourseFollowLikeShareNumView() {
            @Override
            public void getCourseFollowLikeShareNum(CourseFollowLikeShareNumBean courseFollowLikeShareNumBean) {
                // A missing body or data leaves the counters showing their previous text.
                if (courseFollowLikeShareNumBean == null || courseFollowLikeShareNumBean.getData() == null)
                    return;
                detailView.commentTopTv.setText(courseFollowLikeShareNumBean.getData().getReplyNum());
                detailView.collectTopTv.setText(courseFollowLikeShareNumBean.getData().getSumCollect());
                detailView.shareTopTv.setText(courseFollowLikeShareNumBean.getData().getShareNum());
                // Writes the fresh counts back into courseData so later reads of the bean match
                // what is on screen; the bean may still be null if the details have not loaded
                // yet.
                if (courseData != null) {
                    courseData.setSumCollectNum(courseFollowLikeShareNumBean.getData().getSumCollect());
                    courseData.setReplyNum(courseFollowLikeShareNumBean.getData().getReplyNum());
                    courseData.setShareNum(courseFollowLikeShareNumBean.getData().getShareNum());
                }
            }

            @Override
            public void getCourseFollowLikeShareNumError(int code, String errorMsg) {
                // Errors are only logged; the counters are left unchanged.
                Logger2.error("coursedemo", errorMsg);
            }
        });
    }

    private void refreshChapterInfo() {
        // Outside a seek, the progress sync and read event run 150 ms later, and only the first
        // teacher in the list is reported. During a seek the event is skipped, and the flag is
        // cleared for the next call.
        if (!isSeeking) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String teacherName = "";
                    String teacherImage = "";
                    if (courseData != null && courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0) {
                        teacherName = courseData.getBaseTeachers().get(0).getTeacherName();
                        teacherImage = courseData.getBaseTeachers().get(0).getPersonalPortrait();
                    }
                    syncAudioProgress();
                    postAudioReadEvent(teacherName, teacherImage, AudioPlayerManage.getInstance().currChapterId, false);
                    // Both paths end with audioStopFlag "0" and OCR disabled, but here that
                    // happens after the delay.
                    audioStopFlag = "0";
                    MyApplication.getInstance().ocrEnabled = false;
                }
            }, 150);
        } else {
            isSeeking = false;
            audioStopFlag = "0";
            MyApplication.getInstance().ocrEnabled = false;
        }
    }

    private String buildRequestJson() {
        Map<String, Object> map = new HashMap<>();
        map.put("scheduleId", scheduleId);
        map.put("chapterId", chapterId);
        map.put("courseType", courseType);
        // With Gson's default settings, null map values are left out, so a cleared chapterId is
        // absent from the JSON rather than sent as null.
        return new Gson().toJson(map);

    }

    private void stopPlayTimer() {
        // isStopped is set even when no timer exists. Timer.cancel drops any scheduled tasks, and
        // nulling the field makes repeat calls do nothing.
        isStopped = true;
        if (fixedTimer != null) {
            fixedTimer.cancel();
            fixedTimer = null;
        }
    }

    // 0 when no deposit rights apply, otherwise 2 if the order has pay status "2", else 1
    private int getRightsStatus(StudyClassBean.DataBean studyListBean) {
        // Pay status is read from the argument, which must be non-null once the deposit,
        // non-training and depositMode conditions all hold.
        if (courseData != null) {
            if (TextUtils.equals("1", courseData.getIsDepositFee()) && TextUtils.equals("0", courseData.getIsTraining())) {
                if (depositMode) {
                    if (TextUtils.equals("2", studyListBean.getPayStatus())) {
                        return 2;
                    }
                    return 1;
                }
            }
        }
        return 0;
    }

    private void refreshCourseData() {
        startTvSearch();
    }

    private void bindCourseInfo() {
        detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        String moneyText = CommonUtils.formatCount(courseData.getFirstTrainingPrice());
        String course = courseData.getScheduleNum();
        // Type "4" titles prefix the course name. Non-training courses show the course fee;
        // trainings show the conference price under the conference-fee label.
        if (TextUtils.equals("4", courseType)) {
            course = courseData.getCourseName() + courseData.getScheduleNum();
            if (TextUtils.equals("0", courseData.getIsTraining())) {
                moneyText = CommonUtils.formatCount(courseData.getFirstTrainingPrice());
                detailView.price.setText("课程费：");
            } else {
                moneyText = CommonUtils.formatCount(courseData.getConferencePrice());
                detailView.price.setText("会务费：");
            }
            if (courseData != null) {
                if (TextUtils.equals("0", courseData.getCourseIsBuy())) {
                    // An unbought, unsettled training keeps the conference-fee label and gets the
                    // grey button.
                    if (TextUtils.equals("0", courseData.getIsSettle()) && TextUtils.equals("1", courseData.getIsTraining())) {
                        detailView.price.setText("会务费：");
                        detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                    }
                }
            }
        }

        if (TextUtils.equals("4", courseType)) {
            // getButtonType must be non-null for type "4" because .equals is called on it. "2"
            // marks the class as full.
            if (courseData.getButtonType().equals("2")) {
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                detailView.buyText.setText("已满员");
            }
        }

        // Later backgrounds override earlier ones, so any grey state wins over the red default set
        // at the top.
        if (TextUtils.equals("0", courseData.getCourseIsBuy())) {
            if (TextUtils.equals("1", courseData.getSettleClassStatus())) {
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            }
        }

        String vipMoneyText = CommonUtils.formatCount(getLearnPriceText());
        detailView.moneyText.setText(moneyText);
        detailView.onlyCoursePrice.setText("¥" + moneyText);
        detailView.rightsPrice.setText("¥" + vipMoneyText);
        detailView.titleText.setText(course);
        // Normalises the student count to a whole number, with 0 as the default, and stores it
        // back so the bean and the label agree.
        int studentCount = CommonUtils.parseIntFloor(courseData.getStudentCount(), 0);
        courseData.setStudentCount("" + studentCount);
        detailView.learnedText.setText(courseData.getStudentCount() + getString(R.string.study_list_people_learn_a));
    }

    private void readIntentExtras() {
        scheduleId = getIntent().getStringExtra("scheduleId");
        courseType = getIntent().getStringExtra("courseType");
        chapterId = getIntent().getStringExtra("chapterId");
        courseTimeText = getIntent().getStringExtra("chapterId");
        // canPlayFree comes from the isTeacher extra and skips both progress uploads.
        canPlayFree = getIntent().getBooleanExtra("isTeacher", false);
        currentFlag = getIntent().getStringExtra("current");
        hasCachedAccount = getIntent().getBooleanExtra("falgscreencast",false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        currentVideoTitle = getIntent().getStringExtra("videoTitle");
        videoPlayIndex = getIntent().getIntExtra("videoPlayIndex", 0);
        fromLive = getIntent().getBooleanExtra("fromLive", false);
        audioStopFlag = getIntent().getStringExtra("sourceType");
        courseIdText = getIntent().getStringExtra("chapterSectStartTime");
        configId = getIntent().getStringExtra("configId");
        taskId = getIntent().getStringExtra("taskId");
        talkId = getIntent().getStringExtra("talkId");
        memberRightsId = getIntent().getStringExtra("memberRightsId");
        memberRightsName = getIntent().getStringExtra("memberRightsName");
        memberRightsPrice = getIntent().getStringExtra("memberRightsPrice");
        memberRightsType = getIntent().getStringExtra("memberRightsType");
        lastDoctorCourseInfo = getIntent().getStringExtra("lastYbDoctorCourseInfo");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        fiveMinuteTaskEnabled = getIntent().getBooleanExtra("showTimerToast", false);
        String defaultSelectedIndex = getIntent().getStringExtra("defaultSelectedIndex");
        // A missing or empty extra selects tab 1. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(TextUtils.isEmpty(defaultSelectedIndex)) {
            currentTabIndex = 1;
        }else{
            currentTabIndex = Integer.parseInt(defaultSelectedIndex);
        }
        String subCompanyDefaultIndex = getIntent().getStringExtra("subComDefSelectedIndex");
        if(TextUtils.isEmpty(subCompanyDefaultIndex)) {
            shareMode = 0;
        }else{
            shareMode = Integer.parseInt(subCompanyDefaultIndex);
        }
        String defaultSelectedIndexTab = getIntent().getStringExtra("defaultSelectedIndexTab");
        // A tab named by title overrides the numeric index, but only when tabTitles already holds
        // entries. The first title that matches exactly wins.
        if(!TextUtils.isEmpty(defaultSelectedIndexTab) && tabTitles != null && tabTitles.size() > 0){
            for (int i=0;i<tabTitles.size();i++){
                String title = tabTitles.get(i);
                if(title.equals(defaultSelectedIndexTab)){
                    currentTabIndex = i;
                    break;
                }
            }
        }
    }

    private void bindPlayerCallbacks() {
        // isSeeking is only ever set true here, when the user starts dragging the progress bar.
        if (detailView.videoView != null) {
            detailView.videoView.setiOnPBarChangeCallback(new WindowPlayer.IOnPBarChangeCallback() {
                @Override
                public void onStartTrackingTouch() {
                    isSeeking = true;
                }
            });
        }
    }

    private String resolveShowStatus() {
        String showStatus = courseData.getShowStatus();
        // For type "4", the status comes from the lock flag instead: lockStatus "1" maps to "0",
        // and any other value, null included, maps to "1".
        if (TextUtils.equals("4", courseType)) {
            showStatus = TextUtils.equals("1", courseData.getLockStatus()) ? "0" : "1";
        }
        return showStatus;
    }

    private void setData() {
        buildShareRoute();
        // The RSA-encrypted key wins when present, and the plain app key is only the fallback. The
        // result goes into a static field shared by all callers of TrackingCodes.
        if(!TextUtils.isEmpty(courseData.getAppKeyRsa())){
            TrackingCodes.logTag = RsaUtils2.decrypt(courseData.getAppKeyRsa());
        }else{
            TrackingCodes.logTag = courseData.getAppKey();
        }
        brocoliLoader.clearAllPlaceholders();
        videoUrl = courseData.getVideoUrl();
        currentVideoTitle = courseData.getScheduleNum();
        courseId = courseData.getCourseId();
        chapterId = courseData.getChapterId();
        currentChapterId = courseData.getChapterId();
        // The cover image shows only when there is no video URL. Type "4" uses the detail cover
        // instead of the course cover.
        if (TextUtils.isEmpty(videoUrl)) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
            String url = courseData.getCourseCoverImg();
            if (TextUtils.equals("4", courseType)) {
                url = courseData.getDetailCoverImg();
            }
            GlideImageUtils.getInstance().loadDrawable(mInstance, url, detailView.imageView);
        }
        // Type "5" titles use the course name alone; others append the schedule number, e.g. name
        // "Math" and schedule "3" give "Math3".
        if (TextUtils.equals("5", courseType)) {
            videoTitle = courseData.getCourseName();
        } else {
            videoTitle = courseData.getCourseName() + courseData.getScheduleNum();
        }

        // The posted block runs after setData returns, so the fragments get the purchase state and
        // the tab is reselected on a later pass. showUpdateText is cleared before selectTab, so
        // that selection sees it as false.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                handleChapterState();
                bindCourseInfo();
                bindTags();
                refreshPlayerLayout();

                if (isChapterChanged) {
                    isChapterChanged = false;
                }

                String showStatus = resolveShowStatus();

                if (homeworkFragment != null) {
                    homeworkFragment.applyPurchaseState(isPurchased, hasOwnedBefore, showStatus);
                }
                if (aiWriteFragment != null) {
                    aiWriteFragment.applyChapterState(isPurchased, hasOwnedBefore, showStatus);
                    // getIsFree must be non-null here; only the exact text "1" marks the course
                    // free.
                    aiWriteFragment.setShowSubmitTotal(courseData.getIsFree().equals("1"));
                }
                if (aiLookFragment != null) {
                    aiLookFragment.setBuy(isPurchased);
                }
                if (profAiWriteFragment != null) {
                    profAiWriteFragment.setBuy(isPurchased);
                }
                if (aiLearnFragment != null) {
                    aiLearnFragment.setBuy(isPurchased);
                }
                if (aiPractiseFragment != null) {
                    aiPractiseFragment.setBuy(isPurchased);
                }
                if (directoryFragment != null) {
                    directoryFragment.setModes(isPurchased, canPlayFree);
                }

                showUpdateText = false;
                onTabSelected(currentTabIndex2);
            }
        });
        bindCertificateClick();
        // The VIP view is reset first and shown only when both the rights name and id resolve, so
        // a reused screen does not keep an old badge.
        detailView.vipView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(getMemberRightsName()) && !TextUtils.isEmpty(getMemberRightsId())) {
            detailView.vipView.setVisibility(View.VISIBLE);
            detailView.vipView.setVipText(getMemberRightsName());
        }
        // The remaining-time row is shown only when an end time is set, and that end time is
        // displayed as the row text.
        detailView.remaininglay.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(courseData.getValidEndTime())){
            detailView.remaininglay.setVisibility(View.VISIBLE);
            detailView.createVipCardBtnTv.setText(courseData.getValidEndTime());
        }
        // The coupon banner shows only for non-"5" courses that are unbought and carry a coupon
        // id. The built-in text is used when the server sends no tips. courseType must be non-null
        // here.
        if (!courseType.equals("5") && "0".equals(courseData.getCourseIsBuy()) && !TextUtils.isEmpty(courseData.getCouponBizId())) {
            detailView.bcfFlay.setVisibility(View.VISIBLE);
            String tips = "您有一张待使用的优惠券";
            if (!TextUtils.isEmpty(courseData.getCouponTips())) {
                tips = courseData.getCouponTips();
            }
            detailView.bcfTextTv.setText(tips);
        }
        updateCollectState(courseData.getIsCollect(), courseData.getSumCollectNum());
        detailView.commentTopTv.setText(courseData.getReplyNum());
        detailView.shareTopTv.setText(courseData.getShareNum());
        loadWaterMark(courseData.getCourseId());
        // The saved start position is broadcast 800 ms later. A non-numeric value throws inside
        // the posted lambda, not here.
        if (!TextUtils.isEmpty(courseIdText)) {
            AndroidUtilities.postDelayed(() -> EventBus.getDefault().post(new SynChProgressEvent(Integer.parseInt(courseIdText))), 800L);
        }
    }

    /**
     * Each rights getter prefers the non-empty intent extra and falls back to the course data.
     */
    private String getMemberRightsId() {
        return TextUtils.isEmpty(memberRightsId) ? courseData.getRightsId() : memberRightsId;
    }

    private String getMemberRightsName() {
        return TextUtils.isEmpty(memberRightsName) ? courseData.getRightsName() : memberRightsName;
    }

    private String getLearnPriceText() {
        return TextUtils.isEmpty(memberRightsPrice) ? courseData.getLearnPrice() : memberRightsPrice;
    }

    @SuppressLint("WrongConstant")
    private void showFloatingButton() {
        /*
         * 获取屏幕的尺寸.
         */
        windowManager = (WindowManager) getApplicationContext().getSystemService("window");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 获取WindowManager.LayoutParams
        windowLayoutParams = ((MyApplication) getApplication()).getFloatLayoutParams();
        // TYPE_PHONE cannot be used from API 26 on, so overlays there must use
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // >= 8.0
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 设置悬浮球位置，默认在屏幕的右侧。
        windowLayoutParams.x = screenWidth - 150;
        windowLayoutParams.y = screenHeight - 110;
        // 设置悬浮球长宽, 单位是像素
        windowLayoutParams.width = 250;
        windowLayoutParams.height = 250;
        // 创建悬浮球
        floatingButton = new CustomeMovebutton(getApplicationContext());
        floatingButton.setImageResource(R.mipmap.ic_noremote_control);
        // If addView fails, the method returns before the click listener is set, and the window
        // flag stays unset.
        try {
            windowManager.addView(floatingButton, windowLayoutParams);
            AccountController.getInstance().setIswindow(true);
        } catch (Exception e) {
            return;
        }
        floatingButton.setOnSpeakListener(new CustomeMovebutton.OnSpeakListener() {
            @Override
            public void onSpeak() {
                try {
                    // The target activity is rebuilt by class name from AccountController. Another
                    // course detail gets course, chapter and schedule; any other target gets id
                    // and liveType.
                    Intent intent = new Intent(mInstance, Class.forName(AccountController.getInstance().getBeClass()));
                    if (AccountController.getInstance().getBeClass().contains("CourseDetailActivity")) {
                        intent.putExtra("courseType", AccountController.getInstance().getCourseType());
                        intent.putExtra("chapterId", AccountController.getInstance().getChapterId());
                        intent.putExtra("scheduleId", AccountController.getInstance().getScheduleId());
                    } else {
                        intent.putExtra("id", AccountController.getInstance().getWindowid());
                        intent.putExtra("liveType", "" + AccountController.getInstance().getLiveType());
                    }
                    intent.putExtra("videoUrl", AccountController.getInstance().getVideoUrl());
                    intent.putExtra("videoTitle", AccountController.getInstance().getVideoTitle());
                    intent.putExtra("videoPlayIndex", AccountController.getInstance().getVideoPlayIndex());
                    // This extra marks the reopened screen as coming from the bubble; it is read
                    // back into hasCachedAccount.
                    intent.putExtra("falgscreencast", true);
                    startActivity(intent);
                    // The bubble is removed only after startActivity succeeds. If Class.forName or
                    // the launch throws, the bubble stays on screen.
                    windowManager.removeView(floatingButton);
                    AccountController.getInstance().setIswindow(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 播放进度上传
    private void syncLearnProgress(String chapterId, long time, String isTraining, boolean isFromScreenChange) {
        // No progress is reported when the isTeacher extra set canPlayFree.
        if (!canPlayFree) {
            if (coursePresenter != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("chapterId", chapterId);
                params.put("watchLength", "" + time);
                params.put("isTraining", isTraining);
                coursePresenter.addStudentLearnProgressNew(params, new IAudioProgressSynDataView() {
                    @Override
                    public void getAudioProgressSynData() {
                        if (isFromScreenChange) {
                            StudyClassBean.DataBean data = courseData;
                        }
                    }
                });
            }
        }
    }

    private String getMemberRightsType() {
        return TextUtils.isEmpty(memberRightsType) ? courseData.getRightsType() : memberRightsType;
    }

    private void updateBottomLayout() {
        // currentTabIndex2 must be a valid index into tabTitles, or get throws. The bar shows on
        // the homework tab, or on the AI-write tab for type "4", and never in full screen.
        if ((TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_homework)) || (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)))) && !isFullScreen) {
            detailView.bottomLayout.setVisibility(View.VISIBLE);
            detailView.lineView.setVisibility(View.VISIBLE);
            updateHandTextVisibility();
            // For type "4" with the phase switch at "0", the buy layout is hidden instead of
            // resizing the pager. Only the last branch reflows the pager, 100 ms later.
            if(TextUtils.equals(courseType, "4") && TextUtils.equals("0", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && detailView.buyLayout.getVisibility() == View.VISIBLE){
                detailView.buyLayout.setVisibility(View.GONE);
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getSecondTrainSwitch()) && detailView.buyLayout.getVisibility() == View.VISIBLE){
                detailView.buyLayout.setVisibility(View.GONE);
            }else {
                AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(true), 100L);
            }
        } else if (isPurchased && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_look)) && !TextUtils.equals("0", aiType)) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(false), 100L);
        } else if(isPurchased && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_practise)) && !TextUtils.equals("0", aiType)){
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(false), 100L);
        }

    }

    // 播放进度上传
    private void uploadLearnProgress() {
        // Progress is always reported as starting at "0" and ending at startPosition, with
        // playStartTime sent as the watch length.
        if (canPlayFree) return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", courseData.getChapterId());
        params.put("startLength", "0");
        params.put("endLength", "" + startPosition);
        params.put("watchLength", "" + playStartTime);
        params.put("isTraining", courseData.getIsTraining());
        coursePresenter.addStudentLearnProgress(params);
    }

    private void fetchUserInfo() {
        showLoaddingDialog();
        coursePresenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String result) {
                cancelLoadingDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 0 stores the fetched user. Any other code overwrites the cache
                    // with an empty UserInfoBean, and a parse failure leaves the cache untouched.
                    if (object.getInt("code") == 0) {
                        String data = object.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        if(TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())){
                            CacheStore.saveUserInfo(userInfo);
                        }else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // handlePurchase runs on success, on a server error code and on a network error
                // alike, so the purchase flow never waits on a valid user.
                handlePurchase();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                handlePurchase();
            }
        });
    }

    private void updateTrainingVisibility() {
        // isNeedHide is true only when the course is not bought and the current phase is locked:
        // the first phase (isTraining not "1") is neither free nor bought here, or the second
        // phase (isTraining "1") is not marked free. When the user owns the rights, only course
        // type "4" can yield true.
        boolean isNeedHide = TextUtils.equals("1", courseData.getIsVipCourse()) ?
                (TextUtils.equals("1", courseData.getIsOwnRights()) ? (TextUtils.equals("4", courseType) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&&!TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree()) ))) : (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree()) )))
        ) :
                (TextUtils.equals("1", courseData.getIsOwnRights()) ? (TextUtils.equals("4", courseType) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree())))) : (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree())))));
        if(courseData != null){
            // Each branch that hides the bars also sets fixedTimeSet. Type "5" checks only the
            // first-phase switch, while type "4" checks the switch for whichever phase isTraining
            // names.
            if(TextUtils.equals(courseType, "5") && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("0", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getSecondTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else{
                detailView.bottomLayout.setVisibility(View.VISIBLE);
                detailView.lineView.setVisibility(View.VISIBLE);
            }
        }else{
            detailView.bottomLayout.setVisibility(View.VISIBLE);
            detailView.lineView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 记录在线学习时长
     */
    private void recordLearnTime(String courseId, String chapterId) {

        // With an empty course or chapter id no request is sent. Both callbacks are empty, so the
        // result is never used.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(chapterId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("chapterId", chapterId);
        coursePresenter.startOnlineLearnTimeRecord(params, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String msg) {
            }

            @Override
            public void rspDataSuccess(BaseBean data) {
            }
        });
    }

    private void fetchWaterMark() {
        waterMarkPresenter.getWatermarkData(new WaterMarkView() {
            @Override
            public void rspWatermarkData(WaterMarkAndCourseData courseData) {
                // Only a response with code 0 and a non-empty remark changes anything. Any other
                // response leaves the cached watermark as it was.
                if (courseData != null && courseData.getCode() == 0) {
                    if (courseData.getData() != null && !TextUtils.isEmpty(courseData.getData().getRemark())) {
                        CacheStore.saveString("WaterMarkData", courseData.getData().getRemark());
                        // The callback parameter is also named courseData and shadows the field,
                        // so the outer instance is needed to reach the current course. The remark
                        // is cached before the watermark is loaded.
                        loadWaterMark(CourseDetailActivity.this.courseData.getCourseId());
                    }
                }
            }

            @Override
            public void rspWatermarkDataError(int code, String msg) {
                castRetryCount = 3;
            }
        });
    }

    /**
     * With aiType "0", tabs are handled by position, so the fragment at index 1 must be a
     * StudyDirectoryFragment or the cast fails. In every other case tabs are matched by title, and
     * a title that matches nothing leaves the layout unchanged.
     */
    private void onTabSelected(int index) {
        if (TextUtils.equals("0", aiType)) {
            switch (index) {
                case 0:
                    refreshAnswerLayout();
                    break;
                case 1:
                    refreshStudyState();
                    directoryFragment = (StudyDirectoryFragment) fragments.get(index);
                    break;
                case 2:
                    // For courseType "4", index 2 may hold the learning-data tab instead of the
                    // course tab, so the title decides which layout is used.
                    if (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(index), getString(R.string.study_learn_data))) {
                        refreshAnswerLayout();
                    } else {
                        refreshCourseLayout();
                    }
                    break;
                case 3:
                case 4:
                    // Indices 3 and 4 share this branch. The homework title at either position
                    // gets the course layout.
                    if (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_homework))) {
                        refreshCourseLayout();
                    } else {
                        refreshCommentLayout();
                    }
                    break;

            }
        } else {
            if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_introduce))) {
                refreshAnswerLayout();
            } else if(TextUtils.equals(tabTitles.get(index), directoryTitle)) {
                refreshStudyState();
                directoryFragment = (StudyDirectoryFragment) fragments.get(index);
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_look))) {
                refreshPortraitLayout();
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_write))) {
                if(TextUtils.equals(courseType, "4")) {
                    refreshHomeworkLayout();
                } else {
                    refreshLayoutState();
                }
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_learn))) {
                refreshLayoutState();
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_practise))) {
                refreshPurchaseStateLayout();
            } else if (TextUtils.equals(tabTitles.get(index), getString(R.string.share)) || TextUtils.equals(tabTitles.get(index), getString(R.string.study_famous_class_comment))) {
                refreshCommentLayout();
            }
        }
        // This runs after the per-tab handling and overrides it. For courseType "4" with schedule
        // status "2", the share tab always counts as homework submitted with no hand-in in
        // progress.
        if (TextUtils.equals(courseType, "4") && TextUtils.equals("2", courseData.getScheduleStatus())) {
            if (TextUtils.equals(tabTitles.get(index), getString(R.string.share))) {
                isHandInProgress = false;
                isHomeworkSubmitted = true;
                refreshCommentLayout();
            }
        }
    }

    /**
     * Purchased courses hide the bottom bar and divider. Unpurchased ones show the buy layout
     * instead. The hand-in button, answer area and button row are hidden in both cases.
     */
    private void refreshLayoutState() {
        if (isPurchased){
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        }else {
            adjustViewPagerLayout(true);
            ensureInitialized();
            updateBuyLayout(true);
        }
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        detailView.btnContainer.setVisibility(View.GONE);
        // INVISIBLE keeps the update text's space in the layout, so the views around it do not
        // shift.
        if (!showUpdateText && detailView.updateText.getVisibility() == View.VISIBLE) {
            detailView.updateText.setVisibility(View.INVISIBLE);
        }
    }


    private void showApplyRefundDialog(String text) {
        // Only status 1 opens the order list. Any other status does nothing in this callback.
        DialogUtils.showTipDialog(mInstance, "提示", text, "取消", "申请退定金", new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {

                if (status == 1) {
                    RouteNavigator.navigateSimple(mInstance,"0","/activity/orderlist", "0");
                }
            }
        });
    }



    // 根据课程数据刷新封面、试看提示和各页签的购买状态
    private void refreshCourseCover() {
        String coverImgRes = courseData.getCourseCoverImg();
        // CourseType "4" uses the detail cover image instead of the course cover.
        if (TextUtils.equals("4",courseType)){
            coverImgRes = courseData.getDetailCoverImg();
        }
        // The cover is shown only before data has loaded, and only when there is an image URL.
        if (!dataLoaded && courseData != null && !TextUtils.isEmpty(coverImgRes)) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadDrawable(mInstance, coverImgRes, detailView.imageView);
        }

        // The trial hint starts hidden in both players. Whether it shows is decided elsewhere.
        detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
        detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);

        // 试看提示文字
        TextView textView2 = detailView.videoView.mFullScreenPlayer.mTvTrySee;

        // The full-screen and window players each get their own copy of the same hint, so a change
        // to the text must be made in both builders.
        SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(mInstance, "您可试看");
        spannableBuilder.setForegroundColor(Color.WHITE);
        spannableBuilder.setText("2");
        spannableBuilder.setForegroundColor(-9046);
        spannableBuilder.setText("分钟，购买课程可进行完整学习");
        spannableBuilder.setForegroundColor(Color.WHITE);

        textView2.setText(spannableBuilder.build());

        TextView textView3 = detailView.videoView.mWindowPlayer.mTvTrySee;

        SpannableBuilderUtil.SpannableBuilder spannableBuilder2 = SpannableBuilderUtil.newBuilder(mInstance, "您可试看");
        spannableBuilder2.setForegroundColor(Color.WHITE);
        spannableBuilder2.setText("2");
        spannableBuilder2.setForegroundColor(-9046);
        spannableBuilder2.setText("分钟，购买课程可进行完整学习");
        spannableBuilder2.setForegroundColor(Color.WHITE);

        textView3.setText(spannableBuilder2.build());

        // VIP courses and courses whose rights are owned take the same path. Only the rest go
        // through the access check.
        if (TextUtils.equals("1", courseData.getIsVipCourse())) {
            refreshCourseState();
        } else {
            if (TextUtils.equals("1", courseData.getIsOwnRights())) {
                refreshCourseState();
            } else {
                applyCourseAccess();
            }

        }

        // For an unpurchased course, a hand-in counts as in progress only when isFree is "1".
        if (!isPurchased) {
            if (TextUtils.equals("1", courseData.getIsFree())) {
                isHandInProgress = true;
            } else {
                isHandInProgress = false;
            }
            updateDiscountDisplay();
        }
        setupLiveButtons();
        if (isCasting) {
            detailView.backImage.setVisibility(View.VISIBLE);
        }

        if(TextUtils.equals("4",courseType) && !isChapterChanged) {
            logChatId();
        }
        if (isPurchased && TextUtils.equals("4",courseType)) {
            logChatId();
            String isLastChapter = resolveShowStatus();
            // The event goes out before the fragments are updated. Each fragment is null-checked
            // because it exists only when its tab was created.
            EventBus.getDefault().post(new SwitchDirEvent(scheduleId, courseData.getChapterId(), isPurchased, isAutoPlay,isLastChapter,isPlayerReady,lastChapterPos));
            if(homeworkFragment != null) {
                homeworkFragment.applyPurchaseState(isPurchased,isAutoPlay,isLastChapter);
            }

            if(aiLookFragment != null) {
                aiLookFragment.setBuy(isPurchased);
            }
            if(aiWriteFragment != null) {
                aiWriteFragment.applyChapterState(isPurchased,isAutoPlay,isLastChapter);
                // Free is true only when isFree is exactly "1".
                aiWriteFragment.setShowSubmitTotal(courseData.getIsFree().equals("1") ? true : false);
            }
            if(profAiWriteFragment != null) {
                profAiWriteFragment.setBuy(isPurchased);
            }
            if(aiLearnFragment != null) {
                aiLearnFragment.setBuy(isPurchased);
            }
            if (aiPractiseFragment != null) {
                aiPractiseFragment.setBuy(isPurchased);
            }
        }
        // The Runnable reads courseType and courseData when it runs, not when it is posted, so any
        // change made to them in between decides whether the QR code loads.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    // 采用唯一字符串累积器来处理
                    if (TextUtils.equals("4", courseType) && TextUtils.equals("1",courseData.getCourseIsBuy()) && TextUtils.equals("1",courseData.getScheduleStatus())) {
                        if(TextUtils.equals("1",courseData.getIsShowGroupCode())) {
                           // The QR code loads at most once per course schedule id while the
                           // recorder holds that id, because addIfAbsent succeeds only for a new
                           // id. All of these must hold: logged in, recording permission not
                           // refused, courseType "4", course bought, schedule status "1", and
                           // isShowGroupCode "1".
                           if(!isNoPermission && UniqueStringRecorder.getInstance().addIfAbsent(courseData.getCourseScheduleId())) {
                                loadWecomQrCode(courseData.getCourseScheduleId());
                            }
                        }
                    }
                }
            }
        });
        // 未登录时显示封面
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
        }

    }

    public void setDirectoryList(List<StudyDirectoryBean.StudyDirectoryListBean> directoryList) {
        this.directoryList = directoryList;
    }

    public void updateHandTextContent(boolean hasHomework) {
        if (hasHomework) {
            detailView.handText.setText("已过作业提交时间");
        } else {
            // currentTabIndex2 must point to an existing tab here, or get() throws.
            if (TextUtils.equals(tabTitles.get(currentTabIndex2),getString(R.string.study_class_homework))) {
                detailView.handText.setText(getString(R.string.study_class_homework_hand));
            } else {
                detailView.handText.setText(getString(R.string.study_class_homework_hand_ai_write));
            }
        }
    }

    public void collapseAppBar() {
        detailView.appBarLayout.setExpanded(false, true);
    }

    public void setCourseTitle(String result) {
        courseTitle = result;
    }

    public boolean checkPurchased() {
        return isPurchased;
    }

    public void refreshCurrentTab() {
        updateHandStatus(currentTabIndex2);
    }

    public void updateHandButtonStyle(boolean isDisabled) {
        if (isDisabled) {
            detailView.handText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            detailView.handText.setClickable(false);
        } else {
            detailView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            detailView.handText.setClickable(true);
        }
    }

    public void updateHomeworkSubmitState(boolean isSubmitted, String courseTagText, String sourceTag) {
        this.isHomeworkSubmitted = isSubmitted;
        this.courseTagText = courseTagText;
        this.sourceTag = sourceTag;
        // && binds tighter than ||, so this reads as (aiType "0" and page 2) or (aiType not "0"
        // and page 3). Only those pages react to the homework state.
        if (TextUtils.equals("0", aiType) && detailView.viewPager.getCurrentItem() == 2
            || !TextUtils.equals(  "0", aiType)     && detailView.viewPager.getCurrentItem() == 3) {
            if (isHomeworkSubmitted) {
                adjustViewPagerLayout(false);
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                detailView.handText.setVisibility(View.GONE);
                updateBottomLayout();
            } else {
                isHandInProgress = true;
                ensureInitialized();
                updateBuyLayout(false);
                updateHandTextVisibility();
                detailView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                detailView.handText.setClickable(true);
            }
        }
    }

    public void openAiPractice(String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
                String url = "https://school.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L) + "&type=PracticeTrumpet";
                String userId = "";
                String userName = "";
                // Without userInfo, both the user id and the user parameter are sent empty. The
                // user parameter carries the student id.
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                    userName = userInfo.getStudentId();
                }
                String item = "";
                if (!TextUtils.isEmpty(pageItem)) {
                    item = pageItem;
                }
                try {
                    String titleText = "";
                    // A title is read only when pageItem looks like JSON and has a "title" key.
                    // Otherwise "AI练习" is used. A parse failure is caught, and the dialog is not
                    // shown.
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject jsonObject = new JSONObject(pageItem);
                        if (jsonObject.has("title")) {
                            titleText = jsonObject.getString("title");
                        } else {
                            titleText = "AI练习";
                        }
                    } else {
                        titleText = "AI练习";
                    }
                    String appHeader = DeviceParams.buildRequestParams(mInstance, userId);
                    StringBuffer sb = new StringBuffer();
                    sb.append(url).append("&token=")
                            .append(CacheStore.getAccessToken())
                            .append("&scheduleId=")
                            .append(scheduleId)
                            .append("&chapterId=")
                            .append(chapterId)
                            .append("&user=")
                            .append(userName)
                            .append("&courseType=")
                            .append(courseType)
                            .append("&pageItem=")
                            .append(item)
                            .append("&appHeader=")
                            .append(appHeader);
                    showAiPracticeDialog(titleText,sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void openAudioPlay() {
        //进入音频播放页
        Bundle bundle = new Bundle();
        // The chapter sent to the audio page is the last one recorded in lastLiveId, not
        // chapterId.
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("courseId", courseData.getCourseId());
        bundle.putString("collectNmb", courseData.getSumCollectNum());
        bundle.putString("isCollect", collectState);

        bundle.putString("scheduleId", scheduleId);
        bundle.putString("chapterId", lastLiveId);

        bundle.putString("courseType", courseType);
        bundle.putString("isSetUserLabelGroup", courseData.getIsSetUserLabelGroup());
        bundle.putString("sourceType", "1");

        bundle.putString("videoProgress", "" + lastLiveTitle);

        bundle.putBoolean("isTeacher", canPlayFree);
        Logger2.error("devlog", "==tempPress==" + lastLiveTitle);

        RouteNavigator.navigate(mInstance, "0", "/activity/audioplay", bundle, "0" );

        // This is set only after navigation has been started.
        commentFlag = true;
    }

    @Override
    public View getLayoutView() {
        detailView = new StudyClassDetailView(mInstance);
        waterMarkPresenter = new WaterMarkPresenter(mInstance);
        return detailView;
    }

    //事件接收--暂停
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(VideoEvent s) {
        if (s.getPause().equals("pause")) {
            // Float mode is not paused, so the floating window keeps playing. A finished (END)
            // player is left alone.
            if (detailView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT && detailView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                detailView.videoView.onPause();
            }

            VodMoreView vodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
            if (vodMoreView != null) {
                vodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getStatus(), getTimeoutMillis());
            }

            if (courseData != null) {
                // Progress is uploaded only once course data is loaded and a play start time has
                // been recorded.
                if (playStartTime > 0) {
                    uploadLearnProgress();
                }
            }
        }
    }

    @Override
    public void getRightsListData(CheckIsHavingFamilyRightsBean rightsBean) {
        // The loading indicator is dismissed whatever the response holds.
        LoadingUtils.dismiss();
        if (rightsBean != null && rightsBean.getData() != null && rightsBean.getData().getRightsList() == null) {}
    }

    //拼接参数后打开测评页面
    public void jumpToEvaluation(String params) {
        // Posted to the UI thread so this method can be called from any thread.
        AndroidUtilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Timestamp is in seconds. Extra query pairs are added only when params looks like
                // JSON (contains "{"); otherwise the URL carries just the timestamp and appHeader.
                String baseurl = "https://evaluation.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
                try {
                    StringBuffer sb = new StringBuffer();
                    // Only top-level keys are appended, each as "&key=value" using the value's
                    // toString(). Malformed JSON throws JSONException into the catch below, so no
                    // page is opened.
                    if (!TextUtils.isEmpty(params) && params.contains("{")) {
                        JSONObject jsonob = new JSONObject(params);
                        Iterator<String> iterator = jsonob.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonob.get(key);
                            sb.append("&").append(key).append("=").append(value.toString());
                        }
                    }
                    Logger2.error("jumpYDoctMainClick", sb.toString());
                    String query = sb.toString();
                    baseurl += query;
                    baseurl = baseurl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", baseurl);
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

    public void adjustViewPagerLayout(boolean isOther) {
        // One-shot skip: the first call after a chapter switch only clears the flag and does
        // nothing else.
        if (chapterSwitched) {
            chapterSwitched = false;
            return;
        }
        // Posted so the heights are read after layout; before that, getHeight() returns 0.
        detailView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int topMarginHeight = 0;
                int topClassMarginHeight = detailView.vipView.getHeight();
                // If vipView is unmeasured or has height 0, 48dp is used instead.
                if (topClassMarginHeight <= 0) {
                    topClassMarginHeight = ScreenUtils2.dp2px(mInstance, 48f);
                }
                int topChapterHeight = detailView.topLayout.getHeight();
                topMarginHeight = topClassMarginHeight + topChapterHeight;

                //底部栏占用的高度，取决于是否购买、课程类型和当前标签页
                int bottomMarginHeight = 0;
                if (!isPurchased) bottomMarginHeight = detailView.bottomLayout.getHeight();
                else {
                    if (TextUtils.equals(courseType, "4")) {
                        // && binds tighter than ||. The homework tab always reserves the bottom
                        // bar; the AI-write tab reserves it only when aiType is not "0" and type
                        // "3" is allowed. currentTabIndex2 must be a valid index into tabTitles,
                        // or get() throws.
                        if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_homework)) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)) && !TextUtils.equals("0", aiType) && isAllowedType("3")) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        } else if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.share)) && TextUtils.equals("0", aiType) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.share)) && !TextUtils.equals("0", aiType)) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        }
                    }
                    else if (TextUtils.equals(courseType, "5")) {
                        // The AI-write tab gets no bottom space in this course type. The comment
                        // tab reserves it whatever aiType is.
                        if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)) && !TextUtils.equals("0", aiType) && isAllowedType("3")) {
                        } else if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_famous_class_comment)) && TextUtils.equals("0", aiType) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_famous_class_comment)) && !TextUtils.equals("0", aiType)) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        }
                    }
                }

                // 54.5dp bottom margin, applied only in the isOther layout and dropped when
                // noBottomMargin is true.
                int extraHeight = ScreenUtils2.dp2px(mInstance, 54.5f);

                int marginPx = extraHeight;
                if (noBottomMargin) marginPx = 0;

                // 剩余区域高度 = 总高度 - 状态栏 - 视频高度 - 底部栏高度
                int remainingHeight = detailView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance) - detailView.videoLayout.getHeight() - bottomMarginHeight;

                if (isOther) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailView.coordinatorLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video); // 确保coordinatorLayout放在视频下方
                    layoutParams.setMargins(0, 0, 0, marginPx); // 设置底部外边距为marginPx
                    detailView.coordinatorLayout.setLayoutParams(layoutParams); // 应用设置

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, remainingHeight);
                    params.setMargins(0, topMarginHeight, 0, 0);
                    params.setBehavior(new CustomBehavior(mInstance));
                    // The pager's params are replaced only while layoutLocked is false.
                    if (layoutLocked == false) {
                        detailView.viewPager.setLayoutParams(params);
                        layoutLocked = false;
                    }
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailView.coordinatorLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video); // 确保coordinatorLayout放在视频下方
                    layoutParams.setMargins(0, 0, 0, 0); // 不留外边距
                    detailView.coordinatorLayout.setLayoutParams(layoutParams); // 应用设置

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, remainingHeight);
                    params.setBehavior(new CustomBehavior(mInstance));
                    params.setMargins(0, topMarginHeight, 0, 0);
                    if (layoutLocked == false) {
                        detailView.viewPager.setLayoutParams(params);
                        layoutLocked = false;
                    }
                    Logger2.error("aabbcc", "++++++++++");
                }
                // Read in the same pass as setLayoutParams, so this is the height from the
                // previous layout, not the new one.
                viewPagerHeight = detailView.viewPager.getHeight();
            }
        });
    }

    public void updateHandTextVisibility() {
        String jl = MyApplication.getInstance().tenantId;
        // Only tenant "1" shows handText. INVISIBLE keeps its space in the layout.
        if (TextUtils.equals("1", jl)) {
            detailView.handText.setVisibility(View.VISIBLE);
        } else {
            detailView.handText.setVisibility(View.INVISIBLE);
        }
    }


    //申请录音权限
    public void applyForRecordAudioPermissions() {
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    switch (which) {
                        // Only the confirm button (which == 1) requests the permission. Request
                        // code 168 must match the result handling.
                        case 1:
                            PermissionUtils2.requestPermissions(mInstance, permissions, 168);
                            break;
                    }
                }
            });
        }
    }

    //AI暂停数据
    public void pauseAiPlayback() {
        // Each fragment is null-checked, since they may not have been created.
        if (profAiWriteFragment != null) {
            profAiWriteFragment.disAiPlay();
        }
        if (aiLearnFragment != null) {
            aiLearnFragment.disAiPlay();
        }
        if (aiPractiseFragment != null) {
            aiPractiseFragment.disAiPlay();
        }
    }

    //跳转到指定位置播放
    public void seekVideo(int position) {
        SuperPlayerView videoView = detailView.videoView;
        if (videoView == null) return;
        // A paused player is resumed first. The seek runs 300 ms later, re-reading videoView
        // inside the lambda.
        if (videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            detailView.videoView.onResume();
        }
        AndroidUtilities.postDelayed(() -> detailView.videoView.mSuperPlayer.seek(position), 300L);
    }

    //暂停播放
    public void pauseVideo2() {
        detailView.videoView.onPause();
    }

    @Override
    public void click(String callBackStatus) {
        // The label "正常" is turned into "1.0" because Float.parseFloat would throw
        // NumberFormatException on it.
        if (TextUtils.equals("正常", callBackStatus)) {
            normalStatus = "1.0";
        } else {
            normalStatus = callBackStatus;
        }
        checkSpeedOption();

        // Mapped again after checkSpeedOption() so parseFloat below never sees the label.
        if (normalStatus.equals("正常")) {
            normalStatus = "1.0";
        }
        detailView.videoView.mSuperPlayer.setRate(Float.parseFloat(normalStatus));
        MyApplication.userId = normalStatus;
        MyApplication.userPhone = scheduleId;
        //定时为"播完本章"时按新的播放速度重新计时
        if (MyApplication.getInstance().videoTimingManager != null && MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
            MyApplication.getInstance().videoTimingManager.stopTiming();
            // Both positions must be numeric strings, or BigDecimal throws NumberFormatException.
            BigDecimal bTime1 = new BigDecimal(endPosition);
            BigDecimal bTime2 = new BigDecimal(startPosition);
            BigDecimal bDuration = bTime1.subtract(bTime2);
            long result = bDuration.longValue();
            // Restarts the chapter timer for the new rate, rounding down. Example: end 600, start
            // 0, rate "1.5" gives 600 / 1.5 = 400. The result is in the same unit as the
            // positions.
            long forHourMinute = new BigDecimal(result).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_DOWN).longValue();
            String time = DateUtils2.formatClock(forHourMinute);
            long curTime = DateUtils2.parseDurationMillis(time);
            if (curTime > 0) {
                MyApplication.getInstance().videoTimingManager.startTiming("播完本章", curTime);
            }
        }

        // rateDialog has no null check, so it must be assigned before this callback can fire.
        rateDialog.dismiss();
    }

    @Override
    public void clickFixedTime(String time) {
        if (fixedTimeDialog != null) fixedTimeDialog.dismiss();
        if (MyApplication.getInstance().videoTimingManager != null) {
            // Any running timer is cancelled first. "不开启", or a duration that is not positive,
            // leaves no timer running.
            MyApplication.getInstance().videoTimingManager.stopTiming();
            long curTime = 0L;
            if (!time.equals("不开启")) {
                if (time.equals("播完本章")) {
                    BigDecimal bTime1 = new BigDecimal(endPosition);
                    BigDecimal bTime2 = new BigDecimal(startPosition);
                    BigDecimal bDuration = bTime1.subtract(bTime2);
                    long result = bDuration.longValue();
                    if (normalStatus.equals("正常")) {
                        normalStatus = "1.0";
                    }
                    // Same chapter duration as in click(), but rounded up. Example: 100 / 1.5 =
                    // 66.67 becomes 67.
                    long forHourMinute = new BigDecimal(result).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_UP).longValue();
                    String time1 = DateUtils2.formatClock(forHourMinute);
                    curTime = DateUtils2.parseDurationMillis(time1);
                } else {
                    // Any other label is parsed directly as a duration.
                    curTime = DateUtils2.parseDurationMillis(time);
                }
                if (curTime > 0) {
                    MyApplication.getInstance().videoTimingManager.startTiming(time, curTime);
                }
            }
        }
    }

    public void share2(int platformId) {
        // 设置分享详情
        String mTitle;
        // With no user or no invite code, the link still carries an empty "&inviteCode="
        // parameter.
        String mInviteCode = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
            mInviteCode = userInfo.getInviteCode();
        }

        //分享的课程地址
        mTitle = courseData.getCourseName();
        String shareLink = courseData.getCourseShareLink();
        String shareId = courseData.getCourseScheduleId();
        String shareImage = courseData.getCourseCoverImg();
        // Course type "4" shares the detail cover, the course id and a fixed share page instead of
        // the schedule link.
        if (TextUtils.equals("4", courseType)){
            shareImage = courseData.getDetailCoverImg();
            shareId = courseData.getCourseId();
            shareLink = "https://share.example/sharepage/exclusivePageinfo.html";
        }
        shareDialog = new ShareDialog(1);
        // chapterIndex is overwritten by the selected directory item. If no item is selected, it
        // keeps its previous value ("1" at start), and that value goes into the share link.
        if (directoryFragment != null && directoryFragment.getCrossData() != null) {
            // 循环遍历全部的目录Bean，拿到当前正在播放的目录item.
            for (StudyDirectoryBean.StudyDirectoryListBean bean : directoryFragment.getCrossData()) {
                if (bean != null) {
                    if (bean.isSelect()) {
                        chapterIndex = bean.getChapterIndex();
                        String mTitle2 = bean.getChapterName();
                    }
                }
            }
        }
        // A course with at least one teacher uses the first teacher's portrait as the share image.
        // Otherwise it uses the cover chosen above.
        if (courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0) {
            shareDialog.setCourseShareInfo(mTitle, courseData.getBaseTeachers().get(0).getPersonalPortrait(),
                    courseData.getCourseDescribe(),
                    shareLink + "?id=" + shareId + "&chapterIndex=" + chapterIndex
                            + "&inviteCode=" + mInviteCode + "&jumpContent=" + jumpContent, courseData.getCourseId()
                    , courseData.getCourseScheduleId(), courseType);
        } else {
            shareDialog.setCourseShareInfo(mTitle, shareImage,
                    courseData.getCourseDescribe(),
                    shareLink + "?id=" + shareId + "&chapterIndex=" + chapterIndex
                            + "&inviteCode=" + mInviteCode + "&jumpContent=" + jumpContent, courseData.getCourseId()
                    , courseData.getCourseScheduleId(), courseType);
        }
        if (courseData.getIsSetUserLabelGroup() != null) {
            shareDialog.setIconMode(courseData.getIsSetUserLabelGroup());
        }
        shareDialog.setSpeedName(normalStatus);
        // Platform ids: 1 WeChat friends, 2 moments, 3 posting to the in-app circle, 4 QQ, 5
        // QZone, and 6–11 the timed-close options.
        if (platformId == 1) shareDialog.shareToPlatformDirect(cn.sharesdk.wechat.friends.Wechat.NAME);
        if (platformId == 2) shareDialog.shareToPlatformDirect(cn.sharesdk.wechat.moments.WechatMoments.NAME);
        if (platformId == 3) {
            List<String> mLabelTxt = courseData.getLabelList();
            String coverImg = courseData.getCourseCoverImg();
            // Course type "5" posts its list cover instead of the course cover.
            if (TextUtils.equals("5", courseType)) {
                coverImg = courseData.getListCoverImg();
            }
            StudyClassListBean.ListBean bean = new StudyClassListBean.ListBean();
            bean.setCourseName(courseData.getCourseName());
            bean.setCourseId(courseData.getCourseId());
            bean.setKnowledgeGraphNames(courseData.getLabelList());
            bean.setCourseScheduleId(scheduleId);
            bean.setIsVip(courseData.getIsVipCourse());
            bean.setScheduleNum(courseData.getScheduleNum());
            bean.setLabelName(new Gson().toJson(mLabelTxt));
            bean.setCourseType(courseType);
            bean.setListCoverImg(coverImg);
            bean.setStudentNums(courseData.getStudentCount());
            bean.setFirst_training_price(courseData.getFirstTrainingPrice());
            // getScheduleChapter() must be non-null here, because its count is read directly.
            bean.setChapterCounts(courseData.getScheduleChapter().getSumCount());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");

        }
        if (platformId == 4) shareDialog.shareToPlatformDirect(cn.sharesdk.tencent.qq.QQ.NAME);
        if (platformId == 5) shareDialog.shareToPlatformDirect(cn.sharesdk.tencent.qzone.QZone.NAME);
        // 6~11: 定时关闭选项.
        if (platformId == 6 || platformId == 7 || platformId == 8 || platformId == 9 || platformId == 10 || platformId == 11) {
            if (MyApplication.getInstance().videoTimingManager != null) {
                // Any timer option first cancels the running timer, so a new choice replaces the
                // old one instead of stacking. Nothing happens at all when videoTimingManager is
                // null.
                MyApplication.getInstance().videoTimingManager.stopTiming();
                long timeEd = 0;
                String mShareName = "不开启";
                if (platformId == 7) {
                    // 本章剩余时长按当前倍速折算.
                    BigDecimal endBigDecimal = new BigDecimal(endPosition);
                    BigDecimal startBigDecimal = new BigDecimal(startPosition);
                    long time = endBigDecimal.subtract(startBigDecimal).longValue();
                    // "正常" is rewritten to "1.0" in the field itself, so Float.parseFloat can read
                    // it. Later code sees "1.0", including setSpeedName on the next share.
                    if (normalStatus.equals("正常")) {
                        normalStatus = "1.0";
                    }
                    // The remaining chapter time is divided by the current speed and rounded
                    // half-up to a whole number. For example, end "300" and start "0" at speed
                    // "1.5" give 300 / 1.5 = 200, and at "0.75" they give 400. normalStatus must
                    // therefore parse as a float.
                    long timeSs = new BigDecimal(time).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_HALF_UP).longValue();
                    String forSatMins = DateUtils2.formatClock(timeSs);
                    mShareName = "播完本章";
                    timeEd = DateUtils2.parseDurationMillis(forSatMins);
                }
                if (platformId == 8) {
                    // 60 × 60 × 1000 = 3,600,000 ms. The cases below give 1,800,000, 600,000 and
                    // 300,000 ms for 30, 10 and 5 minutes.
                    long time = new BigDecimal(60).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000)).longValue();
                    mShareName = "60:00";
                    timeEd = time;
                }
                if (platformId == 9) {
                    long time = new BigDecimal(30).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000)).longValue();
                    mShareName = "30:00";
                    timeEd = time;
                }
                if (platformId == 10) {
                    long time = new BigDecimal(10).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000)).longValue();
                    mShareName = "10:00";
                    timeEd = time;
                }
                if (platformId == 11) {
                    long time = new BigDecimal(5).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000)).longValue();
                    mShareName = "5:00";
                    timeEd = time;
                }
                // Option 6 ("不开启") leaves timeEd at 0, so the timer stays cancelled. Its name
                // still reaches the full-screen more-view below.
                if (timeEd > 0) {
                    MyApplication.getInstance().videoTimingManager.startTiming(mShareName, timeEd);
                }
                if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                    detailView.videoView.mFullScreenPlayer.mVodMoreView.setFixedTimeName(mShareName, getTimeoutMillis());
                }
            }
        }
    }

    @Override
    public void initData() {
        if (coursePresenter == null) {
            coursePresenter = new ProfessionalCoursePresenter(mInstance);
        }
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        ImmersionBar.with(this).keyboardEnable(key).statusBarDarkFont(false, 0.2f).init();

        // 设置顶部栏visibility
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);

        // 加载中的占位效果.
        brocoliLoader = new Broccoli();
        brocoliLoader
                .addPlaceholders(
                        //这里通过addPlaceholders添加要显示的占位View
                        detailView.titleText,
                        detailView.learnedText,
                        detailView.tagOneText,
                        detailView.tagTwoText,
                        detailView.tagThreeText,
                        detailView.collectTopTv,
                        detailView.commentTopTv,
                        detailView.shareTopTv
                );
        brocoliLoader.show();
        // The placeholders are shown before loading starts, so they cover the views until data
        // arrives. brocoliLoader stays in a field so it can be hidden later.
        getData();
        homeKeyReceiver = new HomeKeyReceiver();
        // Home键监听
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeKeyReceiver, homeFilter);

        // After 3000 ms the button container shrinks horizontally over 500 ms and is then removed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                android.animation.ObjectAnimator objectAnimator = android.animation.ObjectAnimator.ofFloat(detailView.btnContainer, "scaleX", 1f, 0f);
                objectAnimator.setDuration(500);
                objectAnimator.setInterpolator(new android.view.animation.AccelerateDecelerateInterpolator());
                objectAnimator.addListener(new android.animation.Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(android.animation.Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        detailView.btnContainer.setVisibility(View.GONE);
                        // scaleX is restored after hiding, so a later setVisibility(VISIBLE) shows
                        // it at full width.
                        detailView.btnContainer.setScaleX(1f); // 恢复按钮比例
                    }

                    @Override
                    public void onAnimationCancel(android.animation.Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(android.animation.Animator animation) {
                    }
                });
                objectAnimator.start();
                // 标记按钮容器已隐藏
                btnContainerHidden = true;
            }
        }, 3000);

        if (fiveMinuteTaskEnabled) {
            pendingRunnable2 = new Runnable() {
                @Override
                public void run() {
                    // The event may fire after the page has closed, so it is dropped once the
                    // activity is finishing or destroyed.
                    if (!isFinishing() && !isDestroyed()) {
                        Map<String, String> map = new HashMap<>();
                        // Null ids are reported as empty strings, so every key is always present.
                        map.put("courseId", courseId != null ? courseId : "");
                        map.put("courseName", videoTitle != null ? videoTitle : "");
                        map.put("courseType", courseType != null ? courseType : "");
                        map.put("scheduleId", scheduleId != null ? scheduleId : "");
                        map.put("talkId", talkId != null ? talkId : "");
                        map.put("goodsType", "课程");
                        EventTracker.trackEvent("eDoctor_recommendCourse_fiveMinutes", map);
                    }
                }
            };
            // 5 × 60 × 1000 = 300,000 ms, i.e. five minutes. The task is only scheduled when
            // fiveMinuteTaskEnabled is true.
            delayHandler.postDelayed(pendingRunnable2, 5 * 60 * 1000);
        }
    }

    @Override
    public void initListeners() {
        detailView.videoView.setFloatingWindow(true);
        initSpeedChangeListener();
        initVideoErrorClick();
        detailView.videoBuyText.setOnClickListener(this);
        detailView.tryAgaintTv.setOnClickListener(this);
        bindBackClick();
        setupCoverClick();
        bindShareClick2();
        bindShareClick();
        bindCommentClick();
        bindCollectClick();
        bindPurchaseClicks();

        initVipClickListener();

        detailView.videoView.setPlayerViewCallback(this);
        detailView.handText.setOnClickListener(this);
        detailView.inputLayout.setOnClickListener(this);
        detailView.voiceLayout.setOnClickListener(this);
        // Full screen requires login. Without it the player stays in window mode.
        detailView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FULLSCREEN);
            }
        });

        commentText.setOnClickListener(this);
        liveVideoReLayout.setOnClickListener(this);

        liveVideoLayout.setOnClickListener(this);

        castLayout.setOnClickListener(this);

        initPageChangeListener();

        initProgressCallback();

        // 投屏中操作回调
        detailView.cast2TvIngView.setCast2TvIngClickListener(castClickListener);

        bindWindowPlayerCallback();

        bindPlayerCallbacks();

        detailView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 保存当前滚动偏移量
                appBarOffset = verticalOffset;
            }
        });
        detailView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        detailView.goUseBtnTv.setOnClickListener(view -> onCouponClicked(view));
        detailView.bcfCloseIv.setOnClickListener(view -> {
            hideBcfLayout(view);
        });
    }

    @Override
    public void initView() {
        // 拿到外部传递的参数
        readIntentExtras();
        detailView.bcfFlay.setVisibility(View.GONE);
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        manager.checkCourseAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int isOk) {
                // A result of 0 from the course agreement dialog closes this page.
                if (isOk == 0) {
                    finishWithProgress(true);
                }
            }
        });
        directoryTitle = getString(R.string.study_class_directory);
        if (TextUtils.equals(courseType, "4")) {
            directoryTitle = getString(R.string.study_class_directory1);
        }
        activityHandler = new CastHandler(CourseDetailActivity.this);
        restoreCastState();
        // 保存的倍速只对同一课节生效，换了课节则清空.
        String userReg = MyApplication.userId;
        String userPhone = MyApplication.userPhone;
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.equals(userPhone, scheduleId)) {
            MyApplication.userId = "";
            MyApplication.userPhone = "";
            userReg = "";
        }
        if (!TextUtils.isEmpty(userReg)) {
            normalStatus = userReg;
        }
        commentText = detailView.commentSubLayout.commentText;
        liveVideoReLayout = detailView.commentSubLayout.rightSubMsgRlay;
        liveVideoLayout = detailView.commentSubLayout.rightSubShareRlay;
        castLayout = detailView.commentSubLayout.rightSubCollectRlay;
        castIcon = detailView.commentSubLayout.findViewById(R.id.iv_study_famous_comment_icon_collect);
        coverLayout = detailView.commentSubLayout.rightSubLikeRlay;
        commentMsgText = detailView.commentSubLayout.findViewById(R.id.tv_study_famous_comment_cm_msg);
        // Only the cast entry of the comment bar stays visible. The message, share and like
        // entries are hidden.
        if (castLayout != null) {
            castLayout.setVisibility(View.VISIBLE);
        }
        if (liveVideoReLayout != null) {
            liveVideoReLayout.setVisibility(View.GONE);
        }
        if (liveVideoLayout != null) {
            liveVideoLayout.setVisibility(View.GONE);
        }
        if (coverLayout != null) {
            coverLayout.setVisibility(View.GONE);
        }
        // Audio is stopped unless audioStopFlag is exactly "1". Null or any other value stops it.
        if (TextUtils.isEmpty(audioStopFlag) || !audioStopFlag.equals("1")) {
            stopAudio(true);
        }
    }

    public void showOverlayPermissionDialog() {
        DialogUtils.showPlainDialog(mInstance, "提示", "小窗口播放视频需要在应用设置中开启悬浮窗权限，是否前往开启权限？",
                "取消", "去开启", new DialogClickListener() {
                    @Override
                    public void click(int flag, Dialog dialog) {
                        // Cancelling clears overlayPermissionRequested. "去开启" opens the system
                        // overlay settings for this package, and the result returns to
                        // onActivityResult with request code 1001.
                        if (flag == 0) {
                            overlayPermissionRequested = false;
                        } else {
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1001);
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityStack.getInstance().finishCourseDetails();
        super.onCreate(savedInstanceState);
        ScreenUtils2.setTransparentStatusBar(this);
        Map<String, String> attributes = new HashMap<>();
        attributes.put("title", "课程详情");
        GrowingAutotracker.get().autotrackPage(this, CourseDetailActivity.class.getSimpleName(), attributes);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
    }


    /**
     * 分享课程，或设置定时关闭
     */
    public void shareCourse(int i) {
        // i picks the action: 1 WeChat, 2 WeChat Moments, 3 post to the in-app circle page, 4 QQ,
        // 5 QZone, 6 to 11 the timer options. Nothing happens until courseData is loaded.
        if (courseData == null) return;
        // Stays empty when there is no user info or invite code, so the link then carries an empty
        // inviteCode parameter.
        String inviteCode = "";
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getInviteCode())) {
                inviteCode = userInfo.getInviteCode();
            }
        }
        String shareUrl = courseData.getCourseShareLink();
        String courseScheduleId = courseData.getCourseScheduleId();
        String courseImage = courseData.getCourseCoverImg();
        // Course type "4" shares the course id, the detail cover and a fixed page instead of the
        // schedule link.
        if (TextUtils.equals("4", courseType)) {
            courseImage = courseData.getDetailCoverImg();
            courseScheduleId = courseData.getCourseId();
            shareUrl = "https://share.example/sharepage/exclusivePageinfo.html";
        }
        shareDialog = new ShareDialog();
        shareDialog.setCourseShareInfo(courseData.getCourseName(), courseImage, courseData.getCourseDescribe(), shareUrl + "?id=" + courseScheduleId + "&inviteCode=" + inviteCode + "&jumpContent=" + jumpContent, courseData.getCourseId(),
                courseData.getCourseScheduleId(), courseType);

        if (courseData.getIsSetUserLabelGroup() != null) {
            shareDialog.setIconMode(courseData.getIsSetUserLabelGroup());
        }
        shareDialog.setSpeedName(normalStatus);
        if (i == 1) {
            shareDialog.shareToPlatformDirect(Wechat.NAME);
        }
        if (i == 2) {
            shareDialog.shareToPlatformDirect(WechatMoments.NAME);
        }
        if (i == 3) {
            List<String> labelList = courseData.getLabelList();
            String courseCoverImg = courseData.getCourseCoverImg();
            // Course type "5" posts its list cover rather than the course cover.
            if (TextUtils.equals("5", courseType)) {
                courseCoverImg = courseData.getListCoverImg();
            }
            StudyClassListBean.ListBean dataBean = new StudyClassListBean.ListBean();
            dataBean.setCourseName(courseData.getCourseName());
            dataBean.setCourseId(courseData.getCourseId());
            dataBean.setKnowledgeGraphNames(courseData.getLabelList());
            dataBean.setCourseScheduleId(scheduleId);
            dataBean.setIsVip(courseData.getIsVipCourse());
            dataBean.setScheduleNum(courseData.getScheduleNum());
            dataBean.setLabelName(new Gson().toJson(labelList));
            dataBean.setCourseType(courseType);
            dataBean.setListCoverImg(courseCoverImg);
            dataBean.setStudentNums(courseData.getStudentCount());
            dataBean.setFirst_training_price(courseData.getFirstTrainingPrice());
            dataBean.setChapterCounts(courseData.getScheduleChapter().getSumCount());
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", dataBean);
            RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
        }
        if (i == 4) {
            shareDialog.shareToPlatformDirect(QQ.NAME);
        }
        if (i == 5) {
            shareDialog.shareToPlatformDirect(QZone.NAME);
        }
        // Options 6 to 11 set the auto-close timer and do nothing when videoTimingManager is null.
        // Any old timer is cancelled first. Option 6 falls to the final else and only turns the
        // timer off.
        if (i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11) {
            if (MyApplication.getInstance().videoTimingManager != null) {
                MyApplication.getInstance().videoTimingManager.stopTiming();
                long dateDateToZong;
                String timingType;
                if (i == 7) {
                    timingType = "播完本章";
                    // startPosition and endPosition must hold plain decimal text. Anything else
                    // makes the BigDecimal constructor throw. The fraction is dropped by
                    // longValue.
                    long divisor = new BigDecimal(endPosition).subtract(new BigDecimal(startPosition)).longValue();
                    if (normalStatus.equals("正常")) {
                        normalStatus = "1.0";
                    }
                    // Chapter span divided by the playback speed, rounded half up to a whole
                    // number. For example, a span of 600 at speed "1.5" gives 400. A speed text
                    // that is not numeric throws NumberFormatException, and "0" throws
                    // ArithmeticException.
                    BigDecimal bigDecimal = new BigDecimal(divisor).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_HALF_UP);
                    String dateStr = DateUtils2.formatClock(bigDecimal.longValue());
                    dateDateToZong = DateUtils2.parseDurationMillis(dateStr);
                } else if (i == 8) {
                    timingType = "60:00";
                    // 60 × 60 × 1000 = 3,600,000 ms.
                    BigDecimal convert60Mill = new BigDecimal(60).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));
                    dateDateToZong = convert60Mill.longValue();
                } else if (i == 9) {
                    timingType = "30:00";
                    // 30 × 60 × 1000 = 1,800,000 ms.
                    BigDecimal convert30Mill = new BigDecimal(30).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));
                    dateDateToZong = convert30Mill.longValue();
                } else if (i == 10) {
                    timingType = "10:00";
                    // 10 × 60 × 1000 = 600,000 ms.
                    BigDecimal convert10Mill = new BigDecimal(10).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));
                    dateDateToZong = convert10Mill.longValue();
                } else if (i == 11) {
                    timingType = "5:00";
                    // 5 × 60 × 1000 = 300,000 ms.
                    BigDecimal convert5Mill = new BigDecimal(5).multiply(new BigDecimal(60)).multiply(new BigDecimal(1000));
                    dateDateToZong = convert5Mill.longValue();
                } else {
                    timingType = "不开启";
                    dateDateToZong = 0;
                }
                // Only a positive duration starts a timer. Option 6, or a chapter span of zero or
                // less, leaves the timer cancelled.
                if (dateDateToZong > 0) {
                    MyApplication.getInstance().videoTimingManager.startTiming(timingType, dateDateToZong);
                }
                // The full-screen menu label is refreshed even when no timer was started.
                VodMoreView mVodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
                if (mVodMoreView != null)
                    mVodMoreView.setFixedTimeName(timingType, getTimeoutMillis());
            }
        }

    }

    /**
     * 按跳转内容跳转页面，或定位到本课程的章节
     */
    public void jumpCourseClick(String jumpContent1) {
        Bundle bundle = new Bundle();
        // The bundle is filled and read inside the posted Runnable, after this method has
        // returned.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // JSON is parsed only when the text contains "{". Every value is stored as a
                    // string, so nested objects arrive as their JSON text.
                    if (!TextUtils.isEmpty(jumpContent1) && jumpContent1.contains("{")) {
                        JSONObject jsonObject = new JSONObject(jumpContent1);
                        for (Iterator<String> iter = jsonObject.keys(); iter.hasNext(); ) {
                            String key = iter.next();
                            Object jsonValue = jsonObject.get(key);
                            bundle.putString(key, jsonValue.toString());
                        }
                    }
                    if (bundle.getString("routeContentAndroid").equals("studentMain")) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
                    } else {
                        // Same schedule: stay on this page and show tab 2. Any other schedule:
                        // open routeContentAndroid with the current course's request JSON
                        // attached.
                        if (bundle.containsKey("scheduleId") && bundle.getString("scheduleId").equals(scheduleId)) {
                            if (bundle.containsKey("chapterId") && bundle.getString("chapterId").equals(chapterId)) {
                                if (!TextUtils.isEmpty(bundle.getString("chapterSectStartTime"))) {
                                    EventBus.getDefault().post(new SynChProgressEvent(Integer.parseInt(bundle.getString("chapterSectStartTime"))));
                                }
                                detailView.viewPager.setCurrentItem(2);
                            } else {
                                // Another chapter of this course: the chapter switch event goes
                                // out first, and the seek follows 800 ms later.
                                EventBus.getDefault().post(new CatalogueEvent(bundle.getString("chapterId").toString()));
                                AndroidUtilities.postDelayed(() -> {
                                    if (!TextUtils.isEmpty(bundle.getString("chapterSectStartTime"))) {
                                        EventBus.getDefault().post(new SynChProgressEvent(Integer.parseInt(bundle.getString("chapterSectStartTime"))));
                                    }
                                }, 800);
                                detailView.viewPager.setCurrentItem(2);
                            }
                        } else {
                            String s = buildRequestJson();
                            bundle.putString("lastYbDoctorCourseInfo", s);
                            RouteNavigator.navigate(mInstance, "0", bundle.getString("routeContentAndroid"), bundle, "0");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 查看证书
     */
    public void openCertificate() {
        Bundle bundle = new Bundle();
        bundle.putString("id", courseData.getLearnCertId());
        bundle.putString("isDetailed", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/checkcertificate", bundle, "0");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 100 is checked before the request codes, so a returned device starts casting
        // whatever requestCode came back.
        if (resultCode == 100) {
            if (data != null) {
                castDevice = data.getParcelableExtra("device");
                AccountController.getInstance().setmSelectInfo(castDevice);
                if (castDevice != null) {
                    detailView.backImage.setVisibility(View.VISIBLE);
                    detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.GONE);
                    detailView.videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
                    detailView.cast2TvIngView.setVisibility(View.VISIBLE);
                    detailView.cast2TvIngView.castBack.setVisibility(View.GONE);
                    detailView.cast2TvIngView.setDeviceName(data.getStringExtra("deviceName"));
                    detailView.TvBuyLayout.setVisibility(View.GONE);
                    isCasting = true;
                    // fragments index 1 must hold the StudyDirectoryFragment, or the cast throws.
                    StudyDirectoryFragment fragment = (StudyDirectoryFragment) fragments.get(1);
                    directoryList = fragment.chapterRows;
                    catalogueCourseList = new ArrayList<>();
                    if (directoryList != null) {
                        // Every chapter URL is appended to catalogueCourseList. videoPlayIndex
                        // ends on the last selected row and keeps its old value if no row is
                        // selected.
                        for (int k = 0; k < directoryList.size(); k++) {
                            catalogueCourseList.add(directoryList.get(k).getVideoUrl());
                            if (directoryList.get(k).isSelect()) {
                                videoPlayIndex = k;
                            }
                        }
                    }
                    //设置投屏参数数据

                    AccountController.getInstance().setDeviceName(data.getStringExtra("deviceName"));
                    AccountController.getInstance().setmDeviceList(castDevices);
                    AccountController.getInstance().setCataloguesCourseList(catalogueCourseList);
                    AccountController.getInstance().setStudyListBean(directoryList);
                    startCastPlay(catalogueCourseList.get(videoPlayIndex));
                    PreferenceHelper.putString("videoUrl",videoUrl);
                    PreferenceHelper.putString("videoTitle",currentVideoTitle);
                }
            }
        } else if (requestCode == 1001) {//请求悬浮窗
            // Below API 23 the overlay results are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    startFloatPlayback();
                } else {
                    // Cleared so a later attempt can ask for the overlay permission again.
                    overlayPermissionRequested = false;
                    ToastUtil.toastShortMessage("获取悬浮窗权限失败");
                }
            }
        } else if (requestCode == 1002) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    finishWithProgress(true);
                } else {
                    finishWithProgress(true);
                    overlayPermissionRequested = false;
                    ToastUtil.toastShortMessage("获取悬浮窗权限失败");
                }
            }
        } else if (requestCode == 16418) {
            openAudioPlay();
        }
    }


    @Override
    public void onAudioPlayer() {
        if (ActivityStack.isRapidClick()) return;
        // The purchase gate is skipped when canPlayFree is set or courseData is not loaded. Flags
        // count as set only when exactly "1"; null counts as unset.
        if (courseData != null && !canPlayFree) {
            if (TextUtils.equals("1", courseData.getIsVipCourse())) {
                if (TextUtils.equals("4", courseType)) {
                    // Playback is allowed if the course is bought, or free as a normal course, or
                    // second-training free as a training course, or generally free.
                    if (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree())) || (TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree()))) && !TextUtils.equals("1", courseData.getIsFree())) {
                        ToastHelper.showTipToast("购买课程后，才可播放音频");
                        return;
                    }
                } else {
                    // VIP courses of other types also pass when the user owns rights.
                    if (!TextUtils.equals("1", courseData.getIsOwnRights()) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree())) || (TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree()))) && !TextUtils.equals("1", courseData.getIsFree())) {
                        ToastHelper.showTipToast("购买课程后，才可播放音频");
                        return;
                    }
                }

            } else {
                if (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree())) || (TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree()))) && !TextUtils.equals("1", courseData.getIsFree())) {
                    ToastHelper.showTipToast("购买课程后，才可播放音频");
                    return;
                }
            }
        }
        if (directoryFragment == null || directoryFragment.chapterRows == null || directoryFragment.chapterRows.size() <= 0) {
            ToastHelper.showTipToast("暂无可播放的章节");
            return;
        }
        if (courseData == null || TextUtils.isEmpty(courseData.getVideoUrl())) {
            ToastHelper.showTipToast("当前没有可播放的音频");
            return;
        }

        // A status of "0" means the chapter is locked.
        String showStatus = resolveShowStatus();
        if (TextUtils.equals("0", showStatus)) {
            ToastHelper.showTipToast(getResources().getString(www.yishanxiang.R.string.study_class_lock_tips1));
            return;
        }
        // Progress is uploaded before the resume point below is captured.
        uploadLearnProgress();
        // Falls back to chapterId when no chapter was switched to yet.
        lastLiveId = TextUtils.isEmpty(currentChapterId) ? chapterId : currentChapterId;
        // lastLiveTitle holds a playback position, not a title. When paused, the audio manager's
        // current progress replaces startPosition.
        lastLiveTitle = startPosition;
        if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            lastLiveTitle = AudioPlayerManage.getInstance().mCurrProgress + "";
        }
        checkNotificationPermission();
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only returns to the window player and keeps the page open.
        if (detailView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        // Click tracking runs before any early return, so blocked clicks are still reported.
        ViewClickInjector.viewOnClick(this, v);
        if (ActivityStack.isRapidClick()) return;
        // Every button here needs a login. When canShare is false, all of them only show
        // disabledTips, if there is one.
        boolean loginCheck = CommonUtils.checkLogin(mInstance);
        if (!loginCheck) return;
        if (!canShare) {
            if (!TextUtils.isEmpty(disabledTips)) {
                ToastHelper.showTipToast(disabledTips);
            }
            return;
        }

        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case www.yishanxiang.R.id.ll_study_class_answer_input://输入
                StudyAnswerInputDialog studyAnswerInputDialog = new StudyAnswerInputDialog();
                studyAnswerInputDialog.setHint("");
                studyAnswerInputDialog.setInputMode(InputType.TYPE_CLASS_TEXT);
                studyAnswerInputDialog.show(getSupportFragmentManager(), "input");
                studyAnswerInputDialog.setInputListener(new DialogInputStringListener() {
                    @Override
                    public void click(String data) {
                    }
                });
                break;
            case www.yishanxiang.R.id.ll_study_class_answer_voice://按住说话
                // An array so the listener can write it. It records whether pressing paused
                // playback, so release resumes only what the press paused.
                final boolean[] playInfo = {false};
                StudyAnswerVoiceDialog studyAnswerVoiceDialog = new StudyAnswerVoiceDialog();
                studyAnswerVoiceDialog.show(getSupportFragmentManager(), "voice");
                studyAnswerVoiceDialog.setVoiceTouchListener(new DialogVoiceTouchListener() {
                    @Override
                    public void down() {
                        SuperPlayerView videoView = detailView.videoView;
                        SuperPlayerDef.PlayerState state = videoView.mWindowPlayer.mCurrentPlayState;
                        if (state == SuperPlayerDef.PlayerState.PAUSE) {
                            playInfo[0] = false;
                        } else if (state == SuperPlayerDef.PlayerState.PLAYING) {
                            playInfo[0] = true;
                            videoView.onPause();
                        }
                    }

                    @Override
                    public void up() {
                        if (playInfo[0]) {
                            detailView.videoView.onResume();
                        }
                    }
                });
                studyAnswerVoiceDialog.setInputListener(new DialogInputStringListener() {
                    @Override
                    public void click(String data) {
                        studyAnswerVoiceDialog.dismiss();
                    }
                });
                break;
            case www.yishanxiang.R.id.rl_study_famous_comment_sub_collect://收藏
                requestCollect();
                break;
            case www.yishanxiang.R.id.rl_study_famous_comment_sub_msg:
            case www.yishanxiang.R.id.tv_study_famous_comment://评论
                showCommentDialog(bundle, 0);
                break;
            case www.yishanxiang.R.id.rl_study_famous_comment_sub_share://分享
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastHelper.showTipToast(disabledTips);
                    }
                    return;
                }
                showShareDialog(2);
                break;
            case www.yishanxiang.R.id.tv_study_class_hand_homework://提交作业
                // Homework needs a chapter id, which is set only after switching chapters.
                if (TextUtils.isEmpty(currentChapterId)) {
                    ToastHelper.showTipToast("章节id为空，请切换章节获得！");
                    return;
                }
                bundle.putString("scheduleId", scheduleId);
                bundle.putString("courseName", courseData.getCourseName());
                bundle.putString("chapterId", currentChapterId);
                bundle.putString("jobTitle", courseTagText);
                bundle.putString("jobContent", sourceTag);
                bundle.putBoolean("isBuy", isPurchased);
                RouteNavigator.navigate(mInstance, "0", "/activity/aishhomework", bundle, "0");
                break;
            case www.yishanxiang.R.id.tv_study_class_video_buy:
                // An unbought course that is not auto-playing leaves full screen before user info
                // is fetched.
                if (!isPurchased && !isAutoPlay) {
                    if (detailView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
                        detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
                    }
                }
                fetchUserInfo();
                break;
            case www.yishanxiang.R.id.tv_try_againt://重试
                detailView.videoBuyLayout.setVisibility(View.GONE);
                // Retry resumes only a paused player and never starts one.
                if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                    detailView.videoView.onResume();
                }
                break;
        }
    }

    /**
     * 浮动窗口的关闭按钮被点击
     */
    @Override
    public void onClickFloatCloseBtn() {
        // End time and progress are sent before the player is reset, while chapter state is still
        // in place.
        endLearnTimeRecord(chapterId);
        EventBus.getDefault().post(new LearningProgressEvent(true));
        PlayerViewManager.getInstance().unregister(detailView.videoView);
        //释放播放视频项
        detailView.videoView.resetPlayer();
        // The timer is cancelled so it cannot fire after the page closes.
        if (MyApplication.getInstance().videoTimingManager != null) {
            MyApplication.getInstance().videoTimingManager.stopTiming();
        }
        finishWithProgress(true);
    }

    /**
     * 小窗返回按钮被点击
     */
    @Override
    public void onClickSmallReturnBtn() {
        finishWithProgress(true);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the field is cleared; unregistering it twice would
        // throw.
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        MyApplication.getInstance().ocrEnabled = false;
        homeKeyReceiver = null;

        stopPlayTimer();
        // Drop the pending delayed task so it cannot run against a destroyed page.
        if (delayHandler != null && pendingRunnable2 != null) {
            delayHandler.removeCallbacks(pendingRunnable2);
            pendingRunnable2 = null;
        }
        super.onDestroy();
        if (detailView != null) {
            if (detailView.videoView != null) {
                detailView.videoView.release();  // 释放视频资源
                // In FLOAT mode the player is released but not reset, so the floating window keeps
                // its state.
                if (detailView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    detailView.videoView.resetPlayer();  // 重置播放器
                }
            }
        }
        // While casting, the current course, chapter, URL, title and index are handed to
        // AccountController before this page goes away, so casting can outlive it. The floating
        // button is shown only when getIswindow() is false.
        if (isCasting){
            AccountController.getInstance().setCourseType(courseType);
            AccountController.getInstance().setChapterId(chapterId);
            AccountController.getInstance().setScheduleId(scheduleId);
            AccountController.getInstance().setVideoUrl(videoUrl);
            AccountController.getInstance().setVideoTitle(currentVideoTitle);
            AccountController.getInstance().setVideoPlayIndex(videoPlayIndex);
            AccountController.getInstance().setBeClass(mInstance.getClass().getName());
            if (!AccountController.getInstance().getIswindow()){
                showFloatingButton();
            }
        }
        if (fromLive) {
            //通知群聊变更
            EventBus.getDefault().post(new IMGroupChangeEvent());
        }
        // 移除线程任务
        if (handler != null) {
            // After this the handler is null, so nothing may post to it later in teardown.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (aiPracticeDialog != null) {
            aiPracticeDialog.dismiss();
            aiPracticeDialog = null;
        }

    }

    @Override
    public void onError() {
        //退出全屏
        if (detailView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        }
        detailView.backImage.setVisibility(View.VISIBLE);
        if (isShareEnabled) {
            detailView.shareIv.setVisibility(View.VISIBLE);
        }
        detailView.videoErrorLayout.setVisibility(View.VISIBLE);
        detailView.coverRlay.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreatPagerEvent event) {
        if (ActivityStack.isRapidClick()) return;
        if (event.isUpData()) {
            detailView.appBarLayout.setExpanded(false, true); // 平滑收起  第二个参数：是否用动画
        } else {
            detailView.appBarLayout.setExpanded(true, true); // 平滑展开  第二个参数：是否用动画
        }

    }

    /**
     * 定时
     */
    @Override
    public void onFixedTime() {
        fixedTimeDialog = new FixedTimeDialog(this, MyApplication.getInstance().videoTimingManager.getStatus());
        fixedTimeDialog.show(getSupportFragmentManager(), "rate");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 makes a held back key act only once. The key is always consumed.
        // While casting, back does nothing if checkOverlayPermission() returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCasting) {
                if (!checkOverlayPermission()) {
                    finishWithProgress(true);
                }
            } else {
                if (detailView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN)
                    detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);//退出全屏
                else {
                    finishWithProgress(true);
                }

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            // The page is reopened with only courseType and scheduleId, so the logged-in state is
            // loaded fresh.
            finishWithProgress(true);
            //登录后重新打开当前课程
            Bundle data = new Bundle();
            data.putString("courseType",courseType);
            data.putString("scheduleId",scheduleId);
            RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", data, "0");
        }

        // Only submit events of type 0 hide the bottom homework area.
        if (event instanceof HomeworkSubmitEvent && ((HomeworkSubmitEvent) event).getType() == 0) {
            isHomeworkSubmitted = true;
            adjustViewPagerLayout(false);
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            updateBottomLayout();
        }
        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) event;
            // hasOwnedBefore is only ever set to true here, never back to false.
            if (!TextUtils.isEmpty(paySuccessEvent.getIsCnRsdCd())){
                if(TextUtils.equals("1",paySuccessEvent.getIsCnRsdCd())){
                    hasOwnedBefore = true;
                }
            }
            onPaySuccess(paySuccessEvent);
        }
        if (event instanceof RefundResultEvent) {
            RefundResultEvent refundResultEvent = (RefundResultEvent) event;
            getData();
        }
        if (event instanceof StudyFamousCommentEvent) {
            loadFollowLikeShareNum();
        }

        if (event instanceof CircleLikeEvent) {
            // This return leaves the whole handler, which is fine because one event matches only
            // one branch.
            if (courseData == null) {
                return;
            }
            if (((CircleLikeEvent) event).getType() == 8) {
                loadFollowLikeShareNum();
            }
        }
        if (event instanceof CollectEvent) {
            String[] array = ((CollectEvent) event).getParams();
            String courseId;
            // This local chapterId shadows the field, so these assignments never change the
            // chapter being played.
            String chapterId;
            String bookType;
            String teacherId;
            String status;
            String timeSource;
            // Params are read by position: courseId, chapterId, bookType, teacherId, then status
            // and timeSource when present. A null or empty array leaves all of them "".
            if (array != null && array.length > 0) {
                courseId = array[0];
                chapterId = array[1];
                bookType = array[2];
                teacherId = array[3];
                if (array.length > 4) {
                    status = array[4];
                    timeSource = array[5];
                } else {
                    status = "";
                    timeSource = "";
                }
            } else {
                courseId = "";
                chapterId = "";
                bookType = "";
                teacherId = "";
                status = "";
                timeSource = "";
            }
            // Only status "1" updates the collect state.
            if (TextUtils.equals("1", status)) {

                updateCollectState(courseId, timeSource);
            }
        }

        if (event instanceof SynChProgressEvent) {
            SynChProgressEvent event2 = (SynChProgressEvent) event;
            seekVideo(event2.getProgress());
        }
        if (event instanceof AppActivityStoppedEvent) {
            // 仅当App在后台运行时，才检查是否需要显示课程详情小窗口
            if (MyApplication.appInBackground) {
                if (mInstance != null && !mInstance.isFinishing()) {
                    // 只有当stoppedActivity为空或等于当前页面时，显示课程详情小窗口
                    Activity stoppedActivity = ((AppActivityStoppedEvent) event).getStoppedActivity();
                    // A null stoppedActivity counts as this page, so the small window is shown.
                    if (stoppedActivity != null && stoppedActivity != mInstance) {
                        Logger2.error("devuser", "------App进入后台：本页非栈顶页面，不弹课程详情小窗口------------");
                        return;
                    }
                    Logger2.error("devuser", "------App进入后台：本页在前台，弹课程详情小窗口------------");
                    startFloatWindowIfAllowed(false);
                }
            }
        }

        if (event instanceof AssignChapterPlayEvent) {
            //B端直播，是否开启了直播中
            boolean flagA = false;
            AssignChapterPlayEvent event2 = (AssignChapterPlayEvent) event;
            // flagA is true only for courseWay "3" with a non-empty streamStatus. A live stream
            // then blocks the automatic chapter playback below.
            if (event2 != null && !TextUtils.isEmpty(event2.getCourseWay()) && TextUtils.equals("3", event2.getCourseWay())) {
                if (!TextUtils.isEmpty(event2.getStreamStatus())) {
                    flagA = true;
                }
            }

            String url = event2.getVideoUrl();
            boolean isPlay = event2.isPlay();
            // courseTimeText is cleared after one automatic start, so later events need isPlay to
            // pass this gate.
            if(!TextUtils.isEmpty(courseTimeText) || isPlay){
                // Auto-play happens only when the course has no video URL yet. Storing the URL in
                // courseData makes every later event skip this block.
                if (courseData != null && TextUtils.isEmpty(courseData.getVideoUrl()) && !flagA) {
                    //未播放视频
                    if (!hasSyncedProgress && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                        detailView.coverRlay.setVisibility(View.GONE);
                        detailView.videoView.setVisibility(View.VISIBLE);
                        videoUrl = url;
                        courseData.setVideoUrl(videoUrl);
                        detailView.videoView.play(videoUrl, videoTitle);
                        applyPlaybackRate();
                        courseTimeText = "";
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isMuted = true;
        Logger2.error("devuser", "------onPause------------");
        //退出详情页  暂停
        if (detailView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT && detailView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            detailView.videoView.onPause();
        }
        //上传观影时长
        if (courseData != null && playStartTime > 0) {
            uploadLearnProgress();
        }

        //定时播放
        if (MyApplication.getInstance().videoTimingManager != null) {
            // The "play to end of chapter" timer is cancelled when leaving the page, unless
            // leaving was caused by the overlay permission request. The share dialog and
            // full-screen menu are then reset to the untimed state.
            if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章") && !overlayPermissionRequested) {
                MyApplication.getInstance().videoTimingManager.stopTiming();
                if (shareDialog != null && shareDialog.shareView != null && shareDialog.shareView.timedImage != null) {
                    shareDialog.shareView.timedImage.setImageResource(R.mipmap.share_timed);
                    shareDialog.shareView.timedText.setTextColor(getResources().getColor(R.color.color_333333));
                    shareDialog.shareView.timedText.setText(R.string.share_timed);
                }
                VodMoreView vodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
                if (vodMoreView != null) {
                    vodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getStatus(), getTimeoutMillis());
                }
            }
        }

        //音读
        String teacherImg = "";
        String teacherName = "";
        // Only the first teacher is used. Empty or missing teacher data falls back to "".
        if(courseData != null && courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0){
            teacherImg = courseData.getBaseTeachers().get(0).getPersonalPortrait();
            teacherName = courseData.getBaseTeachers().get(0).getTeacherName();
        }
        // An empty chapterId falls back to the course's first learnable chapter.
        String id = TextUtils.isEmpty(chapterId)?defaultChapterId:chapterId;

        postAudioReadEvent(teacherName, teacherImg, id, true);


        //学习时长
        if (!overlayPermissionRequested && !commentFlag && !AudioPlayerManage.audioPlayerManage.isPlay) {
            endLearnTimeRecord(chapterId);
        }

        commentTapped = false;
        shareTapped = false;
        likeTapped = false;
    }


    @Override
    public void onProjectionScreen() {
        // canPlayFree skips every purchase check. Without it, casting is allowed only if the
        // course is unlocked. That means bought, or isFree "1", or the middle clause passes. The
        // middle clause is (not training and courseIsFree "1") or (training and isSecondTrainFree
        // "1"), since && binds tighter than ||.
        if (courseData !=null && !canPlayFree){
            if (TextUtils.equals("1", courseData.getIsVipCourse())) {
                if (TextUtils.equals("4", courseType)) {
                    if (!TextUtils.equals("1", courseData.getCourseIsBuy()) && (!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree()) || TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree())) && !TextUtils.equals("1", courseData.getIsFree())) {
                        ToastHelper.showTipToast("购买课程后，才可投屏");
                        return;
                    }
                } else {
                    // For VIP courses outside type "4", owning rights (isOwnRights "1") also
                    // unlocks casting.
                    if (!TextUtils.equals("1", courseData.getIsOwnRights()) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && (!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree()) || TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree())) && !TextUtils.equals("1", courseData.getIsFree())) {
                        ToastHelper.showTipToast("购买课程后，才可投屏");
                        return;
                    }
                }
            }else{
                if (!TextUtils.equals("1", courseData.getCourseIsBuy()) && (!TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getCourseIsFree()) || TextUtils.equals("1", courseData.getIsTraining()) && !TextUtils.equals("1", courseData.getIsSecondTrainFree())) && !TextUtils.equals("1", courseData.getIsFree())) {
                    ToastHelper.showTipToast("购买课程后，才可投屏");
                    return;
                }

            }
        }

        refreshCourseData();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requests 10000 and 168 treat RECORD_AUDIO the same way. A first denial only stores the
        // marker "1" and returns quietly. A later denial, with the marker present, shows the
        // settings dialog. A grant clears the marker.
        if(requestCode==10000){
            if(PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.RECORD_AUDIO})){
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            }else{
                if(TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))){
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
        // The TV search starts whatever the permission result is.
        if (requestCode == castFlags) {
            startTvSearch();
        }
        if (requestCode == 168) {
            if (PermissionUtils2.hasPermissions(mInstance, this.permissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.removeKey(Manifest.permission.RECORD_AUDIO);
                }
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.RECORD_AUDIO))) {
                    CacheStore.saveString(Manifest.permission.RECORD_AUDIO, "1");
                    return;
                }
                PermissionUtils2.showPermissionDialog(mInstance);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isMuted = false;
        commentFlag = false;
        // While casting, local playback is not started or resumed.
        if (isCasting){
            return;
        }
        // dataLoaded is a one-shot flag: the loaded video auto-plays on the first resume only.
        if (dataLoaded && courseData != null) {
            dataLoaded = false;
            // Playback needs a video URL and a login token, and is skipped once progress has been
            // synced.
            if (!hasSyncedProgress && !TextUtils.isEmpty(courseData.getVideoUrl())&& !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                detailView.videoView.play(courseData.getVideoUrl(), videoTitle);
                applyPlaybackRate();
            }
        }
        // Resuming is blocked by audio stop flag "1" and by the app-wide OCR flag, which onDestroy
        // resets.
        if (isPurchased && (TextUtils.isEmpty(audioStopFlag) || !audioStopFlag.equals("1"))
                && !MyApplication.getInstance().ocrEnabled) {
            // 从其他页面返回时恢复播放
            if (detailView.videoView != null && aiPracticeDialog == null && detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                detailView.videoView.onResume();  // 只恢复暂停的播放，不重新播放
                applyPlaybackRate();
            }
        }

    }

    @Override
    public void onShare() {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        // When sharing is disabled the tip is shown only if one was given; otherwise the tap is
        // ignored silently.
        if (!canShare) {
            //设置不能分享
            if(!TextUtils.isEmpty(disabledTips)){
                ToastHelper.showTipToast(disabledTips);//禁止分享提示
            }
            return;
        }
        startDepositFlow();
    }

    @Override
    public void onSpeed() {
        rateDialog = new RateDialog(this, normalStatus);
        rateDialog.show(getSupportFragmentManager(), "rate");
    }

    protected void onLayoutReady() {
    }

    @Override
    public void onStartFullScreenPlay() {
        isFullScreen = true;
        detailView.videoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        detailView.videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        baseView.statuView.setVisibility(View.GONE);
        detailView.bottomLayout.setVisibility(View.GONE);
        detailView.lineView.setVisibility(View.GONE);

        if (detailView.bottomLayout.getVisibility() == View.VISIBLE) {
            isCastFullscreen = true;
            detailView.bottomLayout.setVisibility(View.GONE);
        } else {
            isCastFullscreen = false;
        }

        ArrayList<StudyCourseBean> courseList = new ArrayList<>();
        if (directoryList != null && directoryList.size() > 0) {
            int chapterSize = directoryList.size();
            for (int i = 0; i < chapterSize; i++) {
                StudyCourseBean bean = new StudyCourseBean();
                //遍历处理当前课程的章节数据
                if (directoryFragment.chapterRows.get(i) != null) {
                    bean.setId(directoryFragment.chapterRows.get(i).getId());
                    bean.setAlertMsg(directoryFragment.chapterRows.get(i).getAlertMsg());
                    bean.setChapterIndex(directoryFragment.chapterRows.get(i).getChapterIndex());
                    bean.setRelCourseData(directoryFragment.chapterRows.get(i).getRelCourseData());
                    bean.setCoverImg(directoryFragment.chapterRows.get(i).getCoverImg());
                    bean.setPlayNum(directoryFragment.chapterRows.get(i).getPlayNum());
                    bean.setChapterName(directoryFragment.chapterRows.get(i).getChapterName());
                    bean.setLockStatus(directoryFragment.chapterRows.get(i).getLockStatus());
                    bean.setIsCurrentLearnChapter(directoryFragment.chapterRows.get(i).getIsCurrentLearnChapter());
                    bean.setIsFree(directoryFragment.chapterRows.get(i).getIsFree());
                    bean.setTimeLength(directoryFragment.chapterRows.get(i).getTimeLength());
                    bean.setVideoUrl(directoryFragment.chapterRows.get(i).getVideoUrl());
                    bean.setStreamStatus(directoryFragment.chapterRows.get(i).getStreamStatus());
                    bean.setStreamWay(directoryFragment.chapterRows.get(i).getStreamWay());
                    // Purchase and free flags come from the course-level fields and are the same
                    // on every row, not taken from each chapter.
                    bean.setBuy(isPurchased);
                    bean.setChapterFree(isChapterFree);
                    bean.setSelect(directoryFragment.chapterRows.get(i).isSelect());
                    courseList.add(bean);

                    getApplicationContext().getSharedPreferences("setting",
                            Context.MODE_PRIVATE);
                }
            }
        }
        detailView.setCourseData(isChapterFree, isPurchased, courseList);
        detailView.videoView.mFullScreenPlayer.mVodMoreView.setChangeChapterListener(new VodMoreView.changeChapterListener() {
            @Override
            public void changeChapter(int index) {
                // 处理章节改变
                playChapter(index, 0);
            }
        });
        detailView.videoView.mFullScreenPlayer.mVodMoreView.setChangeChapterListeners(new VodMoreView.changeChapterListeners() {
            @Override
            public void changeChapters(StudyCourseBean selectedItem) {
                // 处理章节改变
                Message msg = new Message();
                // The chapter switch itself goes through messageHandler with what = 1 and the
                // selected bean as obj.
                msg.what = 1;
                msg.obj = selectedItem;
                messageHandler.sendMessage(msg);
                Log.e("changeChapters0", "changeChapters0");
                if (MyApplication.getInstance().videoTimingManager != null) {
                    // A "播完本章" timer is cancelled when the user picks another chapter from the
                    // fullscreen menu, and the menu label is then refreshed from the manager.
                    if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
                        Log.e("changeChapters", MyApplication.getInstance().videoTimingManager.getStatus());
                        MyApplication.getInstance().videoTimingManager.stopTiming();
                        if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                            Log.e("changeChapters2", MyApplication.getInstance().videoTimingManager.getStatus());
                            detailView.videoView.mFullScreenPlayer.mVodMoreView
                                    .setFixedTimeName(MyApplication.getInstance()
                                            .videoTimingManager.getStatus(), getTimeoutMillis());
                        }
                    }
                }
            }
        });
        detailView.videoView.mFullScreenPlayer.mVodMoreView.setShareListener(new VodMoreView.shareListener() {
            @Override
            public void share(int index) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (isCastMode) {
                    shareCourse(index);
                } else {
                    share2(index);
                }
                detailView.videoView.mFullScreenPlayer.mVodMoreView.setVisibility(View.GONE);
            }
        });
        if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
            detailView.videoView.mFullScreenPlayer.mVodMoreView
                    .setFixedTimeName(MyApplication.getInstance()
                            .videoTimingManager.getStatus(), getTimeoutMillis());
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (detailView != null && detailView.videoView != null &&
                        detailView.videoView.mFullScreenPlayer != null &&
                        detailView.videoView.mTXCloudVideoView.getHWVideoView() != null) {
                    if (detailView.videoView.mFullScreenPlayer.getWidth() > 0 &&
                            detailView.videoView.mTXCloudVideoView.getHWVideoView().getWidth() > 0) {
                        final int fullscreenWidth = detailView.videoView.mFullScreenPlayer.getWidth();
                        final int windowWidth = detailView.videoView.mTXCloudVideoView.getHWVideoView().getWidth();
                    }
                }
            }
        }, 500);
        updateWaterMark(castStatusText);

        detailView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.GONE);
        // The comment button is hidden first and shown again only for a purchased course.
        if (isPurchased) {
            detailView.videoView.mFullScreenPlayer.mIvComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // playStop checks this flag and uploads no progress after the activity has stopped.
        isActivityStopped = true;
        // Each AI tab is told to push out its pending input before the page goes to the
        // background.
        if (profAiWriteFragment != null)
            profAiWriteFragment.aiLearnOutWord();
        if (aiLearnFragment != null)
            aiLearnFragment.aiLearnOutWord();
        if (aiPractiseFragment != null)
            aiPractiseFragment.aiLearnOutWord();
    }

    @Override
    public void onStopFullScreenPlay() {
        exitedFullScreen = true;
        isFullScreen = false;
        int width = ScreenUtils2.getScreenWidth(mInstance);
        // The player area keeps a 377:212 ratio with integer division. For example, a 1080 px wide
        // screen gives 1080 * 212 / 377 = 607 px.
        int videoHeight = width * 212 / 377;
        detailView.videoLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
        baseView.statuView.setVisibility(View.VISIBLE);
        if (isCastFullscreen) {
            updateTrainingVisibility();
        }
        onTabSelected(detailView.viewPager.getCurrentItem());
        updateWaterMark(castStatusText);
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onReport() {

    }

    @Override
    public void reStart() {
    }

    @Override
    public void onsuspeComment() {
        showCommentDialog(new Bundle(), 1);
    }

    @Override
    public void onsuspension() {
        // Audio is stopped before the permission check, so it stays stopped even when the overlay
        // dialog is shown instead of the floating window.
        stopAudio(true);
        if (checkOverlayPermission()) {
            return;
        }
        startFloatPlayback();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void pauseVideo() {
        stopPlayTimer();
        endLearnTimeRecord(chapterId);
    }

    @Override
    public void playStart() {
        pauseAiPlayback();
        /**投屏状态 停止播放*/
        if (isCasting) {
            if (detailView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                detailView.videoView.onPause();
            }
        }
        // On a rapid repeat this returns before keep-screen-on, timer restart or chapter refresh.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        //禁止屏幕休眠
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The timer restarts only after a pause that followed a progress sync.
        if (hasSyncedProgress && isStopped) {
            isStopped = false;
            //重新启动计时器
            startTimer();
        }
        if (isControlsVisible) {
            isControlsVisible = false;
            return;
        }
        Logger2.error("chenke", "+++++++playStart+++++++");
        if (AudioPlayerManage.audioPlayerManage.isPlay) {
            refreshChapterInfo();
        }
        hasStartedPlaying = true;
    }

    @Override
    public void playStop() {
        // A rapid repeat also skips clearing keep-screen-on, the progress upload and auto-advance.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (hasSyncedProgress) {
            stopPlayTimer();
            try {
                //时间相减
                long difference = Long.parseLong(endPosition) - Long.parseLong(startPosition);
                if (!isActivityStopped && difference <= 5) {
                    startPosition = endPosition;
                    if (courseData != null && playStartTime > 0) {
                        uploadLearnProgress();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This runs even when parsing failed or the upload was skipped, so the next play
            // session always starts from zero.
            playStartTime = 0; // 无论如何都重置开始时间，准备下一次播放
            if (MyApplication.getInstance().videoTimingManager != null) {
                // Auto-advance to the next chapter happens only when the timer mode is not "播完本章".
                // In that mode playback stops at the end of this chapter. All of this needs
                // hasSyncedProgress to be true.
                if (!MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
                    isPlayerReady = true;
                    playNextDirectory();
                }
            }
        }
    }

    public StudyClassBean.DataBean getCourseData() {
        return courseData;
    }


    /**
     * 向系统申请开启悬浮窗
     */
    public void showOverlayPermissionDialog2() {
        DialogUtils.showPlainDialog(mInstance, "提示", "投屏遥控需要在应用设置中开启悬浮窗权限，是否前往开启权限？", "取消", "去开启", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                // Position 0 is "取消". It finishes the page and clears the request flag. Any other
                // position opens the system overlay settings with request code 1002.
                if (position == 0) {
                    finishWithProgress(true);
                    overlayPermissionRequested = false;
                } else {
                    //跳转到悬浮窗权限管理界面
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }

    /**
     * 检测是否开启了悬浮窗权限
     *
     * @return
     */
    public boolean checkOverlayPermission() {
        // The flag is set on every call, whatever the outcome.
        overlayPermissionRequested = true;
        // This returns true only when the overlay permission is missing and a dialog has been
        // shown. It is always false below Android M.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                // While casting, the casting-specific dialog is shown. Cancelling that one closes
                // the page.
                if (isCasting) {
                    showOverlayPermissionDialog2();
                } else {
                    showOverlayPermissionDialog();
                }
                return true;
            }
            return false;
        }
        return false;
    }

    public void refreshTabDelayed() {
        // The lambda reads currentTabIndex2 when it runs, 120 ms later, not when it is posted.
        AndroidUtilities.postDelayed(() -> {
            onTabSelected(currentTabIndex2);
        }, 120L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(CatalogueEvent myEvent) {
        Logger2.error("chenke", "-----------tempL:" + startPosition);
        if (profAiWriteFragment != null)
            profAiWriteFragment.aiLearnOutWord();
        if (aiLearnFragment != null)
            aiLearnFragment.aiLearnOutWord();
        if (aiPractiseFragment != null)
            aiPractiseFragment.aiLearnOutWord();
        // The outgoing chapter's position must be written to its entry before chapterId is
        // replaced below. Otherwise the saved position would land on the newly selected chapter.
        if (directoryList != null) {
            for (int i = 0; i < directoryList.size(); i++) {
                if (directoryList.get(i).getId().equals(chapterId)) {
                    directoryList.get(i).setEndLength(startPosition);
                    Logger2.error("chenke", "------0存储上次------------" + startPosition);
                    break;
                }
            }
        }
        // This flag makes the next playStart return early, once, before it marks playback as
        // started.
        isControlsVisible = true;
        // Picking the chapter that is already current stops here, after the position has been
        // saved and the AI input flushed.
        if (!TextUtils.isEmpty(chapterId) && chapterId.equals(myEvent.getChapterId())) {
            return;
        }
        detailView.coverRlay.setVisibility(View.GONE);
        // 如果本地视频正在播放且有播放进度，则上传进度到服务器
        if (courseData != null && playStartTime > 0) {
            if (detailView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                detailView.videoView.onPause();
            }
            uploadLearnProgress();
        }
        if (MyApplication.getInstance().videoTimingManager != null) {
            if (MyApplication.getInstance().videoTimingManager.getStatus().equals("播完本章")) {
                MyApplication.getInstance().videoTimingManager.stopTiming();
                if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                    detailView.videoView.mFullScreenPlayer.mVodMoreView
                            .setFixedTimeName(MyApplication.getInstance()
                                    .videoTimingManager.getStatus(), getTimeoutMillis());
                }
            }
        }
        //重置上次播放位置
        startPosition = "0";
        playStartTime = 0; // 重置播放时长
        hasSyncedProgress = false;
        // 更新当前章节ID
        chapterId = myEvent.getChapterId();
        lastChapterId = myEvent.getChapterId();
        isChapterChanged = true;
        if (directoryList != null) {
            //保存上一个index
            if (videoPlayIndex > 0) {
                lastChapterPos = videoPlayIndex;
            }
            for (int i = 0; i < directoryList.size(); i++) {
                if (directoryList.get(i).getId().equals(chapterId)) {
                    videoUrl = directoryList.get(i).getVideoUrl();
                    videoPlayIndex = i;
                    endLength = directoryList.get(i).getEndLength();
                    break;
                }
            }
        }
        Logger2.error("chenke", "------1选择------------" + endLength);
        applyCurrentChapter();
        if (isCasting) {
            if (directoryList != null) {
                // This loop has no break, so if ids repeat, the last matching entry decides
                // videoUrl and the index sent to the cast device.
                for (int i = 0; i < directoryList.size(); i++) {
                    if (directoryList.get(i).getId().equals(chapterId)) {
                        videoUrl = directoryList.get(i).getVideoUrl();
                        videoPlayIndex = i;
                    }
                }
            }
            startCastPlay(videoUrl);
        }
        String teacherName = "";
        String personalPortrait = "";
        if (courseData != null) {
            if (courseData.getBaseTeachers() != null && courseData.getBaseTeachers().size() > 0) {
                teacherName = courseData.getBaseTeachers().get(0).getTeacherName();
                personalPortrait = courseData.getBaseTeachers().get(0).getPersonalPortrait();
            }
        }
        postAudioReadEvent(teacherName, personalPortrait, chapterId, true);

        // When aiType is "0", the AI tabs keep their old chapter. Only the learn-data tab is
        // always updated.
        if (!TextUtils.equals("0", aiType)) {
            if (aiLookFragment != null) {
                aiLookFragment.updateArgs(isPurchased, chapterId, accumulatedTime);
            }
            if (profAiWriteFragment != null) {
                profAiWriteFragment.upData(isPurchased, chapterId);
            }
            if (aiLearnFragment != null) {
                aiLearnFragment.upData(isPurchased, chapterId);
            }
            if (aiPractiseFragment != null) {
                aiPractiseFragment.upData(isPurchased, chapterId);
            }
        }
        if (learnDataFragment != null)
            learnDataFragment.switchChapter(chapterId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent myEvent) {
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(IMGroupChangeEvent myEvent) {
        //刷新或者获取群聊id
        logChatId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(JumpLiveEvent myEvent) {
    }

    /**
     * The activity is held through a WeakReference so that queued cast messages do not keep a
     * finished activity alive. Messages that arrive after it is gone are dropped.
     */
    private static class CastHandler extends Handler {
        private WeakReference<CourseDetailActivity> activityRef;

        CastHandler(CourseDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseDetailActivity activity = activityRef.get();
            if (activity == null) return;

            // The codes are: 100 is the device search result, 101 is a toast text, 102 is a
            // connected device, and 103 is a cast progress update.
            switch (msg.what) {
                case 100:
                    try {
                        if (msg.obj != null) {
                            // An unexpected obj type throws ClassCastException, which is
                            // swallowed, so the message is ignored.
                            ArrayList<LelinkServiceInfo> lelinkServiceInfos = (ArrayList<LelinkServiceInfo>) msg.obj;
                            activity.castDevices = lelinkServiceInfos;
                            // A non-empty list stops browsing and opens the device picker with
                            // request code 100. An empty list brings back the back button and the
                            // cast text.
                            if (activity.castDevices.size() > 0) {
                                LelinkSourceSDK.getInstance().stopBrowse();
                                activity.detailView.backImage.setVisibility(View.GONE);
                                activity.detailView.TvBuyLayout.setVisibility(View.GONE);
                                activity.detailView.searchDeviceLl.setVisibility(View.GONE);
                                Intent intent = new Intent(activity, DevicesListActivity.class);
                                intent.putParcelableArrayListExtra("devices", lelinkServiceInfos);
                                activity.startActivityForResult(intent, 100);
                            } else {
                                activity.detailView.backImage.setVisibility(View.VISIBLE);
                                activity.detailView.TvBuyText.setVisibility(View.VISIBLE);
                                activity.detailView.searchDeviceLl.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;
                case 101:
                    if (msg.obj != null) {
                        ToastHelper.showTipToast(msg.obj.toString());
                    }
                    break;
                case 102:
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo lelinkServiceInfo = (LelinkServiceInfo) msg.obj;
                            ToastHelper.showTipToast(lelinkServiceInfo.getName() + "连接成功");

                            activity.castDevice = lelinkServiceInfo;
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;
                case 103:
                    // arg2 is kept as castDuration and passed with arg1 to both the time text and
                    // the seek bar.
                    activity.castDuration = msg.arg2;
                    activity.detailView.cast2TvIngView.setProgressTime(msg.arg1, msg.arg2);
                    activity.detailView.cast2TvIngView.setSeekBarProgress(msg.arg1, msg.arg2);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
