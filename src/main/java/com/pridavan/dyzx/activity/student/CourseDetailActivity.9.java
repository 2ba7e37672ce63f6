package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.BizSerSdQRCodeBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteFragment;
import com.pridavan.dyzx.fragment.student.StudyLearnDataFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.professionalcourse.IBizServiceScheduleQRCodeView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import www.yishanxiang.R;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    public static int sharedState;
    private String chapterId;
    private String scheduleId;
    private boolean depositMode = false;
    private Timer fixedTimer;
    private StudyClassBean.DataBean courseData;
    private boolean isPurchased = true;
    private boolean isAutoPlay;

    private boolean isStopped = false;
    private Runnable pendingRunnable2;

    private String video;
    private boolean dataLoaded = false;
    private String videoUrl = "";
    private int currentTabIndex2 = 1;
    public boolean isFullScreen = false;

    public StudyClassDetailView detailView;

    private String disabledTips;
    private String jumpContent;
    private boolean canShare = false;
    private boolean isShareEnabled = false;

    private String videoTitle;

    private String audioStopFlag = null;

    private String courseId;
    public boolean isSeeking = false;

    private String aiType = "";
    private String courseType;

    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;
    private StudyOfflineShareFragment offlineShareFragment;
    private ProfessionalCoursePresenter coursePresenter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();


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
            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                    if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                    if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && TextUtils.equals("1", show) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getToken())) {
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

            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                refreshTabPage(currentTabIndex2);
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
        return MyApplication.getInstance().videoTimingManager.getTimeoutSeconds() * 1000;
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
}
