package com.pridavan.dyzx.activity.student;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.WaterMarkRemarkData;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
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
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import www.yishanxiang.R;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {


    //视频课程分类
    private String courseType;
    private String chapterId;
    private String scheduleId;


    public StudyClassDetailView detailView;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};

    /*************** 标签页管理 ****************************/
    public static int pageState = 0;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Defaults to the second tab. setupTabs clamps it to the last page if fewer pages exist.
     */
    private int currentTabIndex = 1;//当前标签页下标
    private StudyIntroduceFragment introduceFragment; //简介
    private StudyDirectoryFragment directoryFragment; //目录
    public CourseAiPracticeDialog aiPracticeDialog;
    public TextView infoText;


    private ViewPageAdapter viewPageAdapter;
    /**
     * Defaults to purchased, which hides the buy bar until the state is changed.
     */
    private boolean isPurchased = true;//是否已经购买
    private String startPosition = "0";
    private Timer fixedTimer;
    private long playStartTime = 0;
    private Runnable pendingRunnable2;


    boolean isCasting = false;
    private String aiType = "";
    private LelinkServiceInfo castDevice;//当前投屏设备信息
    private boolean isCastPaused; //是否暂停


    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();

    private StudyHomeworkFragment homeworkFragment;
    private boolean hasLearned = false;
    private int currentTabIndex2 = 1;
    private int shareMode = 0;


    private StudyAiWriteFragment aiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;
    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyOfflineShareFragment offlineShareFragment;
    private StudyLearnDataFragment learnDataFragment;
    private StudyAiLookFragment aiLookFragment;


    private String directoryTitle;
    private boolean showUpdateText = true;
    private boolean btnContainerHidden = false;
    private StudyClassBean.DataBean courseData;

    private String disabledTips;
    private String configId;
    private String taskId;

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

    private boolean canShare = false;
    private String lastDoctorCourseInfo;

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
                            requestWaterMarkData();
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

    private String castStatusText = "";

    private int castRetryCount = 0;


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


    private boolean guideEnabled = false;
    private boolean guideVisible = false;
    private boolean guidePlayed = false;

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

    private int videoPlayIndex;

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

}
