package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AppActivityStoppedEvent;
import com.pridavan.dyzx.event.student.AssignChapterPlayEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.event.student.CreatPagerEvent;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.IMGroupChangeEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.SynChProgressEvent;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {

    public StudyClassDetailView detailView;
    private String[] permissions =new String[]{Manifest.permission.RECORD_AUDIO};
    public static int castVolume;

    private String courseType;//课程类型
    private String scheduleId;//排课id
    private String chapterId;//章节id
    private String defaultChapterId; //课程首个可学习章节id

    private ShareDialog shareDialog;//分享
    //倍速
    private String normalStatus = "正常";
    //是否已购买
    private boolean isPurchased = true;
    //是否已提交作业
    private boolean isHomeworkSubmitted = false;
    //播放开始时间
    private long playStartTime = 0L;
    private boolean hasSyncedProgress = false;
    private StudyClassBean.DataBean courseData;
    private RateDialog rateDialog;//倍速
    private FixedTimeDialog fixedTimeDialog;

    //课程是否加载完毕
    private boolean dataLoaded = false;
    private int videoPlayIndex;

    private String videoUrl = "";//视频播放url
    private String currentVideoTitle = "";//当前播放视频的标题
    private String videoTitle;//播放视频章节的标题

    private String courseTimeText;
    private boolean canPlayFree;//能否免费播放

    boolean isCasting = false;
    private boolean fromLive;//直播过来
    private boolean isShareEnabled = false;
    private boolean canShare;//能分享
    private String disabledTips;//禁止分享的提示
    private String audioStopFlag = null;//音读
    private boolean isMuted = false;
    private boolean commentTapped = false;
    private boolean shareTapped = false;
    private boolean likeTapped = false;
    private Runnable pendingRunnable2;  // 延迟任务
    private Handler delayHandler = new Handler();  // 用于延迟执行的Handler
    private boolean hasOwnedBefore = false;//之前是否拥有权益，默认为false
    private boolean overlayPermissionRequested;

    private int castFlags = 4098;
    public CourseAiPracticeDialog aiPracticeDialog;
    private Handler handler = new Handler();
    private boolean fixedTimeSet = false;
    private boolean commentFlag = false;
    // 监听Home键
    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A home-key press arrives as ACTION_CLOSE_SYSTEM_DIALOGS with the extra "reason" set
            // to "homekey"; other reasons and a missing reason are ignored.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // 短按Home键
                    if (ActivityStack.isRapidClick()) return;
                    // No floating playback without a video URL, or when the player is paused,
                    // since there would be nothing playing to carry over.
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    // 如果是暂停状态，直接返回
                    if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    // The floating playback starts only when checkOverlayPermission() returns
                    // false.
                    if (!checkOverlayPermission()) {
                        startFloatPlayback();
                    }
                }
            }
        }
    }

    private HomeKeyReceiver homeKeyReceiver;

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
        fixedTimeDialog = new FixedTimeDialog(this, MyApplication.getInstance().videoTimingManager.getFixedTimeName());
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
            if (MyApplication.getInstance().videoTimingManager.getFixedTimeName().equals("播完本章") && !overlayPermissionRequested) {
                MyApplication.getInstance().videoTimingManager.cancel();
                if (shareDialog != null && shareDialog.shareView != null && shareDialog.shareView.timedImage != null) {
                    shareDialog.shareView.timedImage.setImageResource(R.mipmap.share_timed);
                    shareDialog.shareView.timedText.setTextColor(getResources().getColor(R.color.color_333333));
                    shareDialog.shareView.timedText.setText(R.string.share_timed);
                }
                VodMoreView vodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
                if (vodMoreView != null) {
                    vodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getFixedTimeName(), getTimeoutMillis());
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

}
