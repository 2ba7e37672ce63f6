package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.OpenNotificaDlgCancelListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.NotificationUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.Cast2TvIngView;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 课程详情
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    /**
     * The only permission this screen lists is RECORD_AUDIO.
     */
    private String[] permissions = {"android.permission.RECORD_AUDIO"};
    /**
     * Static, so the value is shared by every instance of this activity.
     */
    public static int castVolume;
    public CourseAiPracticeDialog aiPracticeDialog;
    /**
     * 课程数据
     */
    private StudyClassBean.DataBean courseData;
    private CastHandler activityHandler;
    public StudyClassDetailView detailView;

    private int videoPlayIndex;
    //存储倍速信息
    private String normalStatus = "正常";  // 当前的倍速选项
    //购买状态
    private boolean isPurchased = true;
    private String courseId;
    private String courseType;
    private String videoTitle;
    private boolean isAutoPlay;

    private boolean canPlayFree;
    private boolean isHomeworkSubmitted = false;
    private List<String> tabTitles = new ArrayList<>();
    private boolean isHandInProgress;
    private boolean dataLoaded = false;
    private List<String> catalogueCourseList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;
    private String videoUrl = "";
    private String currentVideoTitle = "";
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    private LelinkServiceInfo castDevice;
    private List<LelinkServiceInfo> foundDevices = new ArrayList<>();
    boolean isCasting = false;
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
    private boolean showUpdateText = true;
    private boolean isShareEnabled = false;
    private int castDuration = 0;

    private String aiType = "";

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
            if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
            if (!TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
                if (!TextUtils.isEmpty(videoUrl) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
            refreshShareLayout();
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
            if (!dataLoaded && !TextUtils.isEmpty(courseData.getVideoUrl()) && !TextUtils.isEmpty(CacheStore.getToken())) {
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
            if (!MyApplication.getInstance().isCastInitialized()) {
                MyApplication.getInstance().initCast();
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
        // The dialog appears only when isNewDayByKeyF() is true and notifications are off; 16418
        // is passed as its request code.
        if (DateUtils2.isNewDayByKeyF() && !NotificationUtils.isNotificationEnabled(mInstance)) {
            NotificationUtils.showOpenNotificationDialog(mInstance, "通知栏音频播放功能通知需要在系统设置中开启通知权限，是否前往开启权限？", 16418,
                    new OpenNotificaDlgCancelListener() {
                        @Override
                        public void cancelClick() {
                            // Only cancelling continues here. Choosing to open settings does not
                            // call proceedAfterNotification from this method.
                            proceedAfterNotification();
                        }
                    });
        } else {
            proceedAfterNotification();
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

}
