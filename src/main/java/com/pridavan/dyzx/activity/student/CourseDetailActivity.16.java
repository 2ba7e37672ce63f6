package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.IMGroupChangeEvent;
import com.pridavan.dyzx.event.student.JumpLiveEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.fragment.student.StudyLearnDataFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {

    private StudyClassBean.DataBean courseData;
    private LelinkServiceInfo castDevice;
    private String courseId;
    private String chapterId;
    private String courseName;
    private String lastChapterId;
    private boolean isCastMode;
    private boolean isCastFullscreen;
    public CourseAiPracticeDialog aiPracticeDialog;
    private StudyDirectoryFragment directoryFragment;
    private Runnable delayedTask;
    private StudyAiLookFragment aiLookFragment;
    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;
    private StudyLearnDataFragment learnDataFragment;
    private int videoPlayIndex;
    public StudyClassDetailView detailView;
    private String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    /**
     * This starts as true, so before the course data arrives the page behaves as purchased, for
     * example by showing the comment button in fullscreen.
     */
    private boolean isPurchased = true;
    /**
     * Playback positions are kept as strings and parsed with Long.parseLong in playStop, so they
     * must stay numeric.
     */
    private String startPosition = "0";
    private String endLength = "0";
    private String endPosition = "0";
    private long playStartTime = 0L;
    private long accumulatedTime = 0L;
    private boolean hasSyncedProgress = false;
    private boolean isStopped = false;
    private boolean isChapterFree = false;
    private boolean isChapterChanged = false;
    private String videoUrl = "";
    private ArrayList<LelinkServiceInfo> castDevices = new ArrayList<>();
    boolean isCasting = false;
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();

    /**
     * 当前选中的tab的索引
     */
    private int currentTabIndex2 = 1;

    public boolean isFullScreen = false;
    private boolean exitedFullScreen = false;
    private boolean isControlsVisible = false;
    private boolean hasStartedPlaying = false;
    private boolean isPlayerReady = false;
    public int lastChapterPos = 0;
    private int castDuration = 0;
    private boolean isActivityStopped = false;
    private String castStatusText = "";
    private String aiType = "";
    private boolean isDetailLoaded = false;
    private boolean isPageResumed = false;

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
                    if (MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
                        Log.e("changeChapters", MyApplication.getInstance().videoTimingManager.getTimingName());
                        MyApplication.getInstance().videoTimingManager.cancel();
                        if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                            Log.e("changeChapters2", MyApplication.getInstance().videoTimingManager.getTimingName());
                            detailView.videoView.mFullScreenPlayer.mVodMoreView
                                    .setFixedTimeName(MyApplication.getInstance()
                                            .videoTimingManager.getTimingName(), getTimeoutMillis());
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
                            .videoTimingManager.getTimingName(), getTimeoutMillis());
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
        refreshTab(detailView.viewPager.getCurrentItem());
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
                if (!MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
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

    private boolean overlayPermissionRequested;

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
            refreshTab(currentTabIndex2);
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
            if (MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
                MyApplication.getInstance().videoTimingManager.cancel();
                if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                    detailView.videoView.mFullScreenPlayer.mVodMoreView
                            .setFixedTimeName(MyApplication.getInstance()
                                    .videoTimingManager.getTimingName(), getTimeoutMillis());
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
            learnDataFragment.updateChapterId(chapterId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent myEvent) {
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(IMGroupChangeEvent myEvent) {
        //刷新或者获取群聊id
        loadGroupChatId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(JumpLiveEvent myEvent) {
    }


    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is handled. A missing reason
            // is ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // 获取广播原因
                final String reason = intent.getStringExtra("reason");
                if (reason == null) return;

                if (reason.equals("homekey")) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // The floating window is skipped when no chapter URL is set or the local
                    // player is paused. It starts only if the overlay permission is already
                    // granted.
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    //本地悬浮窗播放
                    if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    if (!checkOverlayPermission()) {
                        startFloatPlayback();
                    }
                }
            }
        }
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
