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

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener, DialogFixedTimeListener {

    /**
     * Listens for the system-dialog close broadcast so that pressing Home can hand the lesson over
     * to floating playback.
     */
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
     */
    public static int castPlayState;
    public static int castCurrentIndex;
    public static int castDuration2;
    public static int castVolume;
    public static String castVideoUrl = "";
    private ViewPageAdapter viewPageAdapter;
    private StudyClassBean.DataBean courseData;
    private RateDialog rateDialog;
    private FixedTimeDialog fixedTimeDialog;
    private LelinkServiceInfo selectedDevice;
    private int appBarOffset;
    private WaterMarkPresenter waterMarkPresenter;
    private boolean isCastPaused;
    private int lastDuration;
    private String sourceTag;
    private Broccoli brocoliLoader;
    private String courseId;
    private String userId;
    private WindowManager windowManager;
    private String scheduleId;
    private WindowManager.LayoutParams windowLayoutParams;
    private String chapterId;
    private CustomeMovebutton floatingButton;
    private String courseType;
    private String currentFlag;
    private String talkId;
    private String streamPlanId;
    private String configId;
    public String courseIdValue;
    private String jumpContent;
    private String jumpChannel;
    private int castVideoWidth;
    private int castVideoHeight;
    private String disabledTips;
    private int castVideoRotation;
    private String taskId;
    private boolean fromLive;
    private boolean isHandInProgress;
    private Runnable pendingRunnable;
    private boolean fiveMinuteTaskEnabled;
    private ShareDialog shareDialog;
    private boolean btnContainerHidden;
    private Timer fixedTimer;
    private String lastDoctorCourseInfo;
    private boolean hasCachedAccount;
    private String videoTitle;
    private HomeKeyReceiver homeKeyReceiver;
    public CourseAiPracticeDialog aiPracticeDialog;
    private String courseTimeText;
    private StudyIntroduceFragment introduceFragment;
    private StudyDirectoryFragment directoryFragment;
    private String courseTagText;
    private StudyHomeworkFragment homeworkFragment;
    private boolean showUpdateText;
    private Runnable delayedRunnable;
    private StudyAiLookFragment aiLookFragment;
    private boolean canPlayFree;
    private StudyAiWriteFragment aiWriteFragment;
    private StudyProfAiWriteFragment profAiWriteFragment;
    public TextView tipsTextView;
    private StudyAiLearnFragment aiLearnFragment;
    public RelativeLayout tipsLayout;
    private StudyAiPractiseFragment aiPractiseFragment;
    public TextView tipsActionTextView;
    private TeacherHomeworkFragment teacherHomeworkFragment;
    private RelativeLayout headerLayout;
    private StudyOfflineShareFragment offlineShareFragment;
    private RelativeLayout contentLayout;
    private StudyLearnDataFragment learnDataFragment;
    private RelativeLayout footerLayout;
    private MemberFragment memberFragment;
    private ImageView iconImageView;
    private ProfessionalCoursePresenter professionalCoursePresenter;
    private String professionalCourseId;
    private CastHandler activityHandler;
    private int videoPlayIndex;
    public StudyClassDetailView detailView;
    private String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Literal status text, in the same language as the toasts below.
     */
    private String normalStatus = "正常";
    private String courseTitle = "";
    private boolean isFirstLoad = true;
    private boolean hasLoadedData = false;
    private String studyProgress = "0";
    private String studyDuration = "0";
    private String studyCount = "0";
    private long startTime = 0L;
    private long endTime = 0L;
    private boolean isFullScreen = false;
    private boolean isPlaying = false;
    private List<String> tabTitles = new ArrayList<>();
    private boolean isTeacher = false;
    private boolean isAiCourse = false;
    private boolean isProfessionalCourse = false;
    public String[] recordPermissions = {"android.permission.RECORD_AUDIO"};
    private List<String> catalogueCourseList = new ArrayList<>();
    private String videoUrl = "";
    private String currentVideoTitle = "";
    private String playType = "1";
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();
    private List<LelinkServiceInfo> foundDevices = new ArrayList<>();
    boolean isCasting = false;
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
    private String audioStopFlag = null;
    private boolean isPaused = false;
    private boolean canShowTips = true;
    private boolean hasShownTips = false;
    public boolean isHomeworkMode = false;
    public boolean isTeacherMode = false;
    private int retryCount = 0;
    private boolean isVideoPrepared = false;
    private boolean isAudioMode = false;
    private boolean isSpeedSet = false;
    private boolean isFixedTimeEnabled = false;
    public int currentTabIndex = 0;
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
    private Handler delayHandler = new Handler();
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
}
