package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import www.yishanxiang.R;

/**
 * 课程详情主页面.
 *
 * 该 Activity 承载课程视频播放、章节目录、评论、分享、投屏等学习入口。
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    public StudyClassDetailView detailView;
    private boolean initialDataRefreshed = false;
    private List<Fragment> fragments = new ArrayList<>();
    //默认选中第一个目录
    private String chapterIndex = "1";
    private String talkId;
    private String courseType;
    private String courseId;
    private String scheduleId;

    private String videoName;
    private String videoImg;

    private ProfessionalCoursePresenter coursePresenter;
    private StudyDirectoryFragment directoryFragment;

    // 精选推荐跳转的课程内容.
    private String jumpContent;

    private String directoryTitle;

    // 为 "1" 时进入页面不停止音频播放.
    private String audioStopFlag = null;
    public TextView commentMsgText, commentText;
    public RelativeLayout liveVideoReLayout;
    private RelativeLayout liveVideoLayout, castLayout, coverLayout;
    private ImageView castIcon;

    private boolean fixedTimeSet = false;
    // 本章起止位置，用于计算"播完本章"的定时时长.
    private String startPosition = "0", endPosition = "0";

    // 当前倍速名称，"正常" 即 1.0 倍速.
    private String normalStatus = "正常";

    /**
     * These cast fields are static, so they are shared by every instance of this page.
     */
    public static int castPlayState;
    public static int castDuration2;
    public static int castVolume;

    private boolean fiveMinuteTaskEnabled = false; //5分钟任务设置

    private Handler delayHandler = new Handler();
    private Runnable pendingRunnable2;

    // 精品课程.
    private StudyClassBean.DataBean courseData;
    private boolean btnContainerHidden = false; // 按钮容器是否已隐藏
    private int appBarOffset = 0; // 当前AppBarLayout偏移量
    private ShareDialog shareDialog;
    private String videoTitle;
    private boolean overlayPermissionRequested = false;

    private CastHandler activityHandler;
    private HomeKeyReceiver homeKeyReceiver;
    private Broccoli brocoliLoader;

    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver is registered only for ACTION_CLOSE_SYSTEM_DIALOGS. A "homekey" reason
            // then means the Home key was pressed.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                // Closes without a reason extra are ignored.
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // 点击了home键
                    if (ActivityStack.isRapidClick()) return;
                    // The video goes to float playback only when there is a video URL, the player
                    // is not paused, the click is not rapid, and checkOverlayPermission() reports
                    // false.
                    if (TextUtils.isEmpty(videoUrl)) return;
                    if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    if (checkOverlayPermission()) return;
                    startFloatPlayback();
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
        String mListImage = courseData.getCourseShareLink();
        String mTeacherId = courseData.getCourseScheduleId();
        String mImageUrl2 = courseData.getCourseCoverImg();
        // Course type "4" shares the detail cover, the course id and a fixed share page instead of
        // the schedule link.
        if (TextUtils.equals("4", courseType)){
            mImageUrl2 = courseData.getDetailCoverImg();
            mTeacherId = courseData.getCourseId();
            mListImage = "https://share.example/sharepage/exclusivePageinfo.html";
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
                    mListImage + "?id=" + mTeacherId + "&chapterIndex=" + chapterIndex
                            + "&inviteCode=" + mInviteCode + "&jumpContent=" + jumpContent, courseData.getCourseId()
                    , courseData.getCourseScheduleId(), courseType);
        } else {
            shareDialog.setCourseShareInfo(mTitle, mImageUrl2,
                    courseData.getCourseDescribe(),
                    mListImage + "?id=" + mTeacherId + "&chapterIndex=" + chapterIndex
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
                MyApplication.getInstance().videoTimingManager.cancelTiming();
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
        detailView.goUseBtnTv.setOnClickListener(view -> onGoUseClick(view));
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

}
