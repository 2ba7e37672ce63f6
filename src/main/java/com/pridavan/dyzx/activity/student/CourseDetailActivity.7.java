package com.pridavan.dyzx.activity.student;
import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.AudioStudyDirecBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.event.student.AudioReadEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyLearnDataFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.fragment.teacher.MemberFragment;
import com.pridavan.dyzx.fragment.teacher.TeacherHomeworkFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import com.pridavan.dyzx.notifcation.NotificationHelper;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import www.yishanxiang.R;

/**
 * ARouter opens this screen by this path.
 */
@Route(path = "/activity/coursedetail")
/**
 * 课程详情
 */
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {

    /**
     * Static, so the value is shared by every instance of this screen.
     */
    public static int fixedTime;
    public StudyClassDetailView detailView;
    private StudyClassBean.DataBean courseData;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private List<Fragment> fragments = new ArrayList<>(); //页面集合
    private ViewPageAdapter viewPageAdapter; //适配器

    private StudyIntroduceFragment introduceFragment; //学习课程介绍
    private StudyDirectoryFragment directoryFragment; //课程目录信息
    private TeacherHomeworkFragment homeworkFragment2; // 讲师作业
    private MemberFragment memberFragment; // 成员列表
    private StudyAiLookFragment aiLookFragment; // AI 看课
    private StudyProfAiWriteFragment profAiWriteFragment; // 专业AI写作
    private StudyAiLearnFragment aiLearnFragment; // AI 课堂
    private StudyAiPractiseFragment aiPractiseFragment; // AI 自学训练
    private StudyLearnDataFragment learnDataFragment; // 学习资料
    private StudyOfflineShareFragment offlineShareFragment; // 离线分享
    private ProfessionalCoursePresenter coursePresenter;
    public CourseAiPracticeDialog aiPracticeDialog;

    private String videoTitle;  //视频标题
    private String courseId;    //课程Id
    private String scheduleId;  //教程档期Id
    private String chapterId;   //章节Id
    private String playingChapterId;
    private String configId;    //配置Id 用于免费任务
    private String courseType;  //课程类型
    private boolean isAutoPlay;    //是否自动播放
    private boolean canPlayFree;    //是否可以播放试听
    private String directoryTitle;  //课程目录名称
    private FixedTimeDialog fixedTimeDialog;   //定时弹窗
    private String normalStatus = "正常"; //正常
    /**
     * Starts true, and is set to false only where a type "4" course is found not bought.
     */
    private boolean isPurchased = true;      //是否已购买
    private boolean canShare = false;      //是否可以分享
    /**
     * Positions are kept as strings and parsed with Integer or Long, so they must hold plain
     * integer digits.
     */
    private String startPosition = "0";
    private String endLength = "0";
    private String endPosition = "0";
    private long accumulatedTime = 0;

    private boolean isShareEnabled = false;

    private String audioStopFlag = null;
    private boolean dataLoaded = false;
    private boolean hasSyncedProgress = false;
    private boolean flagA1 = false;
    private Runnable pendingRunnable2;

    private String currentFlag = null;
    private String taskId;

    private int currentTabIndex = 1;
    private String aiType = "";

    private String disabledTips;

    private boolean hasOwnedBefore = false;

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

                // The cached position mCurrPress is used only when it belongs to the chapter now
                // playing. Both ids are cleared afterwards, so the cache is consumed at most once.
                if (!TextUtils.isEmpty(mCurrChapterId) && !TextUtils.isEmpty(playingChapterId)
                        && TextUtils.equals(mCurrChapterId, playingChapterId) && mCurrPress > 0) {//课程一致，才可以缓存时长跳转
                    time2 = (int) mCurrPress;
                    // When currentFlag already differs from the cache, the flag is updated and
                    // time keeps the endLength value. Only otherwise does the cached position
                    // replace endLength.
                    if (!TextUtils.isEmpty(currentFlag) && Integer.parseInt(currentFlag) != mCurrPress) {
                        currentFlag = mCurrPress + "";
                    } else if (time != mCurrPress) {
                        time = time2;
                    }
                    Logger2.error("progress_sync", "---------2计算11------------" + time);

                    mCurrChapterId = null;
                    mCurrPress = 0;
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
        // DimensionValues.get(20) of 40 give (1080-40)*3/10 = 312.
        layoutParams.setMargins((ScreenUtils2.getScreenWidth(mInstance) - TrackingCodes.DimensionValues.get(20)) * 3 / 10, 0, 0, 0);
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
        NotificationHelper.showVoiceNotification(mInstance, "示例课堂", courseId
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
                        learnDataFragment.updateChapterId(chapterId);
                    }
                    Logger2.error("PaySuccessEvent", "getData");

                }
            }

            @Override
            public void getDetailError(int code, String msg) {
                // On any failure, sharing is turned off and a tip is kept for later display.
                canShare = false;
                disabledTips = "暂无数据";
            }

            @Override
            public void getDetailNoData() {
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
}
