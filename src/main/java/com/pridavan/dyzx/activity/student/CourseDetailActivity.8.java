package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放页
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    public StudyClassDetailView detailView;//学习课程详情页的界面
    private ProfessionalCoursePresenter coursePresenter;
    private StudyClassBean.DataBean courseData;//课程内容
    /**
     * Must stay a numeric string; the timer math parses it with BigDecimal.
     */
    private String startPosition = "0";//当前播放位置
    private String endLength = "0";//课程结束时的时间
    /**
     * Must stay a numeric string; the timer math parses it with BigDecimal.
     */
    private String endPosition = "0";//课程总时长
    private long accumulatedTime = 0;    //当前播放进度

    private boolean hasSyncedProgress = false;
    private String streamPlanId;
    private StudyAiLookFragment aiLookFragment;//AI看课
    /**
     * Static, so its value is shared by every instance of this page.
     */
    public static int castPlayState;
    private String courseType;
    private String configId, taskId, scheduleId, chapterId, courseName;
    private boolean isAutoPlay;
    private int currentTabIndex = 1;
    private String normalStatus = "正常";//当前播放倍速
    private boolean canPlayFree;// 为true时不做试看限制
    private boolean isPlayerReady;
    private boolean isNoPermission;//无观看权限或者加入权限
    private List<String> tabTitles = new ArrayList<>();//标签标题
    /**
     * When not empty, it replaces the end length from the server before playback starts.
     */
    private String courseIdText = "";//不为空时作为课程的结束时长
    private boolean isChapterFree = false;//是否为试听课程
    private boolean isChapterChanged = false;//是否是切换的下一课
    private boolean isPurchased = true;//课程是否已经购买
    private ShareDialog shareDialog;
    private boolean canShare = false;//是否能分享到分享页
    private String disabledTips;// 不可分享的提示
    private String sourceTag;
    /**
     * null or "-1" means no pending pause, and "1" asks the progress callback to pause once.
     */
    private String audioStopFlag = null;
    private boolean isAutoPlay2 = true, isMuted = false;
    private int castProgress = 0, videoPlayIndex;
    private boolean countCoverProgress = false, coverGuideFlag = false, hideCoverNow = false;
    public int lastChapterPos = 0;
    private String aiType = "";// AI类型
    private String[] aiTypes = null;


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
                canShare = false;// 不能分享到分享页
                disabledTips = "暂无数据"; // 不可分享的提示
            }

            @Override
            public void getDetailNoData() {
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
                    if (MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
                        MyApplication.getInstance().videoTimingManager.cancel();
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
                        long times = DateUtils2.toMillis(DateUtils2.toTime(allTime));// 转换成时分秒，再转换成毫秒
                        // A result of 0 or less leaves the timer cancelled rather than restarted.
                        if (times > 0)
                            MyApplication.getInstance().videoTimingManager.start("播完本章", times);// 设置播完本章的定时时长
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
                        if (MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
                            BigDecimal b1 = new BigDecimal(endPosition);
                            BigDecimal b2 = new BigDecimal(startPosition);
                            BigDecimal b3 = new BigDecimal(6);
                            // 计算剩余时长 = 总时长-当前位置
                            b1 = b1.subtract(b2);
                            // b3 > b1
                            if (b3.compareTo(b1) == 1) {
                                MyApplication.getInstance().videoTimingManager.cancel();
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
                                    mVodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getTimingName(), getTimeoutMillis());// 恢复为默认定时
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
}
