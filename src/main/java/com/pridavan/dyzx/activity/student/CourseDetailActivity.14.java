package com.pridavan.dyzx.activity.student;
import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.dialog.StudyAnswerVoiceDialog;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.SynChProgressEvent;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.DialogVoiceTouchListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {

    public StudyClassDetailView detailView;
    public CourseAiPracticeDialog aiPracticeDialog;
    private StudyClassBean.DataBean courseData;
    private List<Fragment> fragments = new ArrayList<>();
    private int videoPlayIndex;
    private ShareDialog shareDialog;
    private RateDialog rateDialog;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private String normalStatus = "正常";
    /**
     * Starts as true, so a course counts as purchased until set otherwise.
     */
    private boolean isPurchased = true, isAutoPlay, canPlayFree;
    private String courseType, scheduleId, chapterId, currentChapterId, sourceTag, jumpContent, courseTagText;
    private StudyDirectoryFragment directoryFragment;
    /**
     * Kept as decimal text for the BigDecimal math in shareCourse.
     */
    private String startPosition = "0", endPosition = "0";
    private List<String> catalogueCourseList = new ArrayList<>();
    private String videoUrl = "", currentVideoTitle = "";
    //投屏设备信息
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    //当前正在投屏的设备信息
    private LelinkServiceInfo castDevice;
    /**
     * Static, so these values are shared by all instances and outlive this activity.
     */
    public static int castPlayState = 0;
    public static int castVolume = 0;
    boolean isCasting = false;
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
    private boolean canShare = false;
    private boolean overlayPermissionRequested;
    private String disabledTips;

    //切换音频播放时记录的章节id与进度
    private String lastLiveId = null;
    private String lastLiveTitle = null;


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
                MyApplication.getInstance().videoTimingManager.cancelTimer();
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
                    MyApplication.getInstance().videoTimingManager.startTimer(timingType, dateDateToZong);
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
                        RouteNavigator.navigateTo(mInstance, "0", "/activity/expertconsultlistnew", "0");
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
            refreshCourseList();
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
            MyApplication.getInstance().videoTimingManager.cancelTimer();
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

}
