package com.pridavan.dyzx.activity.student;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.event.student.SynChProgressEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteFragment;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.fragment.student.StudyHomeworkFragment;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.professionalcourse.IAudioProgressSynDataView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CustomeMovebutton;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RsaUtils2;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements
        View.OnClickListener , SuperPlayerView.OnSuperPlayerViewCallback , DialogRateStringListener , DialogFixedTimeListener{

    public StudyClassDetailView detailView;
    private String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private Broccoli brocoliLoader;
    private ProfessionalCoursePresenter coursePresenter;
    private String memberRightsId = null , memberRightsName = null , memberRightsPrice = null , memberRightsType = null;
    private String scheduleId, courseType, courseId, chapterId,configId,taskId,talkId;
    private StudyClassBean.DataBean courseData;
    private String startPosition = "0", courseIdText = "", videoUrl = "";
    private long playStartTime = 0L;
    private int currentTabIndex = 1, currentTabIndex2 = 1, videoPlayIndex;
    private boolean isPurchased = true, isChapterChanged = false, canPlayFree;
    private boolean fromLive;
    private List<String> tabTitles = new ArrayList<>();
    private int shareMode = 0;

    private StudyIntroduceFragment introduceFragment;
    private StudyDirectoryFragment directoryFragment;
    private StudyHomeworkFragment homeworkFragment;
    private StudyAiLookFragment aiLookFragment;
    private StudyAiWriteFragment aiWriteFragment;
    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;

    public boolean isFullScreen = false;
    public boolean isSeeking = false;

    private boolean hasOwnedBefore;
    private boolean trainingCoursePurchased = false;
    private boolean fixedTimeSet = false;

    private boolean fiveMinuteTaskEnabled = false;

    public static int castVolume;
    private WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;
    private CustomeMovebutton floatingButton;
    private FixedTimeDialog fixedTimeDialog;
    public CourseAiPracticeDialog aiPractiseDialog;
    private boolean hasCachedAccount,showUpdateText=true;
    private String videoTitle;
    private String streamPlanId;
    private String audioStopFlag = null;
    private String courseTimeText,currentVideoTitle = "";
    private String lastDoctorCourseInfo,currentFlag;
    private String currentChapterId;
    private String aiType = "";

    private void readIntentExtras() {
        scheduleId = getIntent().getStringExtra("scheduleId");
        courseType = getIntent().getStringExtra("courseType");
        chapterId = getIntent().getStringExtra("chapterId");
        courseTimeText = getIntent().getStringExtra("chapterId");
        // canPlayFree comes from the isTeacher extra and skips both progress uploads.
        canPlayFree = getIntent().getBooleanExtra("isTeacher", false);
        currentFlag = getIntent().getStringExtra("current");
        hasCachedAccount = getIntent().getBooleanExtra("falgscreencast",false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        currentVideoTitle = getIntent().getStringExtra("videoTitle");
        videoPlayIndex = getIntent().getIntExtra("videoPlayIndex", 0);
        fromLive = getIntent().getBooleanExtra("fromLive", false);
        audioStopFlag = getIntent().getStringExtra("sourceType");
        courseIdText = getIntent().getStringExtra("chapterSectStartTime");
        configId = getIntent().getStringExtra("configId");
        taskId = getIntent().getStringExtra("taskId");
        talkId = getIntent().getStringExtra("talkId");
        memberRightsId = getIntent().getStringExtra("memberRightsId");
        memberRightsName = getIntent().getStringExtra("memberRightsName");
        memberRightsPrice = getIntent().getStringExtra("memberRightsPrice");
        memberRightsType = getIntent().getStringExtra("memberRightsType");
        lastDoctorCourseInfo = getIntent().getStringExtra("lastYbDoctorCourseInfo");
        streamPlanId = getIntent().getStringExtra("streamPlanId");
        fiveMinuteTaskEnabled = getIntent().getBooleanExtra("showTimerToast", false);
        String defaultSelectedIndex = getIntent().getStringExtra("defaultSelectedIndex");
        // A missing or empty extra selects tab 1. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if(TextUtils.isEmpty(defaultSelectedIndex)) {
            currentTabIndex = 1;
        }else{
            currentTabIndex = Integer.parseInt(defaultSelectedIndex);
        }
        String subCompanyDefaultIndex = getIntent().getStringExtra("subComDefSelectedIndex");
        if(TextUtils.isEmpty(subCompanyDefaultIndex)) {
            shareMode = 0;
        }else{
            shareMode = Integer.parseInt(subCompanyDefaultIndex);
        }
        String defaultSelectedIndexTab = getIntent().getStringExtra("defaultSelectedIndexTab");
        // A tab named by title overrides the numeric index, but only when tabTitles already holds
        // entries. The first title that matches exactly wins.
        if(!TextUtils.isEmpty(defaultSelectedIndexTab) && tabTitles != null && tabTitles.size() > 0){
            for (int i=0;i<tabTitles.size();i++){
                String title = tabTitles.get(i);
                if(title.equals(defaultSelectedIndexTab)){
                    currentTabIndex = i;
                    break;
                }
            }
        }
    }

    private void bindPlayerCallbacks() {
        // isSeeking is only ever set true here, when the user starts dragging the progress bar.
        if (detailView.videoView != null) {
            detailView.videoView.setiOnPBarChangeCallback(new WindowPlayer.IOnPBarChangeCallback() {
                @Override
                public void onStartTrackingTouch() {
                    isSeeking = true;
                }
            });
        }
    }

    private String resolveShowStatus() {
        String showStatus = courseData.getShowStatus();
        // For type "4", the status comes from the lock flag instead: lockStatus "1" maps to "0",
        // and any other value, null included, maps to "1".
        if (TextUtils.equals("4", courseType)) {
            showStatus = TextUtils.equals("1", courseData.getLockStatus()) ? "0" : "1";
        }
        return showStatus;
    }

    private void setData() {
        buildShareRoute();
        // The RSA-encrypted key wins when present, and the plain app key is only the fallback. The
        // result goes into a static field shared by all callers of TrackingCodes.
        if(!TextUtils.isEmpty(courseData.getAppKeyRsa())){
            TrackingCodes.logTag = RsaUtils2.decrypt(courseData.getAppKeyRsa());
        }else{
            TrackingCodes.logTag = courseData.getAppKey();
        }
        brocoliLoader.clearAllPlaceholders();
        videoUrl = courseData.getVideoUrl();
        currentVideoTitle = courseData.getScheduleNum();
        courseId = courseData.getCourseId();
        chapterId = courseData.getChapterId();
        currentChapterId = courseData.getChapterId();
        // The cover image shows only when there is no video URL. Type "4" uses the detail cover
        // instead of the course cover.
        if (TextUtils.isEmpty(videoUrl)) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
            String url = courseData.getCourseCoverImg();
            if (TextUtils.equals("4", courseType)) {
                url = courseData.getDetailCoverImg();
            }
            GlideImageUtils.getInstance().loadDrawable(mInstance, url, detailView.imageView);
        }
        // Type "5" titles use the course name alone; others append the schedule number, e.g. name
        // "Math" and schedule "3" give "Math3".
        if (TextUtils.equals("5", courseType)) {
            videoTitle = courseData.getCourseName();
        } else {
            videoTitle = courseData.getCourseName() + courseData.getScheduleNum();
        }

        // The posted block runs after setData returns, so the fragments get the purchase state and
        // the tab is reselected on a later pass. showUpdateText is cleared before selectTab, so
        // that selection sees it as false.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                handleChapterState();
                bindCourseInfo();
                bindTags();
                refreshPlayerLayout();

                if (isChapterChanged) {
                    isChapterChanged = false;
                }

                String showStatus = resolveShowStatus();

                if (homeworkFragment != null) {
                    homeworkFragment.updateBuyState(isPurchased, hasOwnedBefore, showStatus);
                }
                if (aiWriteFragment != null) {
                    aiWriteFragment.updateBuyState(isPurchased, hasOwnedBefore, showStatus);
                    // getIsFree must be non-null here; only the exact text "1" marks the course
                    // free.
                    aiWriteFragment.setCourseFree(courseData.getIsFree().equals("1"));
                }
                if (aiLookFragment != null) {
                    aiLookFragment.setBuy(isPurchased);
                }
                if (profAiWriteFragment != null) {
                    profAiWriteFragment.setBuy(isPurchased);
                }
                if (aiLearnFragment != null) {
                    aiLearnFragment.setBuy(isPurchased);
                }
                if (aiPractiseFragment != null) {
                    aiPractiseFragment.setBuy(isPurchased);
                }
                if (directoryFragment != null) {
                    directoryFragment.updateBuyState(isPurchased, canPlayFree);
                }

                showUpdateText = false;
                selectTab(currentTabIndex2);
            }
        });
        bindCertificateClick();
        // The VIP view is reset first and shown only when both the rights name and id resolve, so
        // a reused screen does not keep an old badge.
        detailView.vipView.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(getMemberRightsName()) && !TextUtils.isEmpty(getMemberRightsId())) {
            detailView.vipView.setVisibility(View.VISIBLE);
            detailView.vipView.setVipText(getMemberRightsName());
        }
        // The remaining-time row is shown only when an end time is set, and that end time is
        // displayed as the row text.
        detailView.remaininglay.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(courseData.getValidEndTime())){
            detailView.remaininglay.setVisibility(View.VISIBLE);
            detailView.createVipCardBtnTv.setText(courseData.getValidEndTime());
        }
        // The coupon banner shows only for non-"5" courses that are unbought and carry a coupon
        // id. The built-in text is used when the server sends no tips. courseType must be non-null
        // here.
        if (!courseType.equals("5") && "0".equals(courseData.getCourseIsBuy()) && !TextUtils.isEmpty(courseData.getCouponBizId())) {
            detailView.bcfFlay.setVisibility(View.VISIBLE);
            String tips = "您有一张待使用的优惠券";
            if (!TextUtils.isEmpty(courseData.getCouponTips())) {
                tips = courseData.getCouponTips();
            }
            detailView.bcfTextTv.setText(tips);
        }
        updateCollectState(courseData.getIsCollect(), courseData.getSumCollectNum());
        detailView.commentTopTv.setText(courseData.getReplyNum());
        detailView.shareTopTv.setText(courseData.getShareNum());
        loadWaterMark(courseData.getCourseId());
        // The saved start position is broadcast 800 ms later. A non-numeric value throws inside
        // the posted lambda, not here.
        if (!TextUtils.isEmpty(courseIdText)) {
            AndroidUtilities.postDelayed(() -> EventBus.getDefault().post(new SynChProgressEvent(Integer.parseInt(courseIdText))), 800L);
        }
    }

    /**
     * Each rights getter prefers the non-empty intent extra and falls back to the course data.
     */
    private String getMemberRightsId() {
        return TextUtils.isEmpty(memberRightsId) ? courseData.getRightsId() : memberRightsId;
    }

    private String getMemberRightsName() {
        return TextUtils.isEmpty(memberRightsName) ? courseData.getRightsName() : memberRightsName;
    }

    private String getLearnPriceText() {
        return TextUtils.isEmpty(memberRightsPrice) ? courseData.getLearnPrice() : memberRightsPrice;
    }

    @SuppressLint("WrongConstant")
    private void showFloatingButton() {
        /*
         * 获取屏幕的尺寸.
         */
        windowManager = (WindowManager) getApplicationContext().getSystemService("window");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 获取WindowManager.LayoutParams
        windowLayoutParams = ((MyApplication) getApplication()).getFloatLayoutParams();
        // TYPE_PHONE cannot be used from API 26 on, so overlays there must use
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= 26) {
            // >= 8.0
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        windowLayoutParams.format = PixelFormat.RGBA_8888;
        // 设置Window flag
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // 设置悬浮球位置，默认在屏幕的右侧。
        windowLayoutParams.x = screenWidth - 150;
        windowLayoutParams.y = screenHeight - 110;
        // 设置悬浮球长宽, 单位是像素
        windowLayoutParams.width = 250;
        windowLayoutParams.height = 250;
        // 创建悬浮球
        floatingButton = new CustomeMovebutton(getApplicationContext());
        floatingButton.setImageResource(R.mipmap.ic_noremote_control);
        // If addView fails, the method returns before the click listener is set, and the window
        // flag stays unset.
        try {
            windowManager.addView(floatingButton, windowLayoutParams);
            AccountController.getInstance().setIswindow(true);
        } catch (Exception e) {
            return;
        }
        floatingButton.setOnSpeakListener(new CustomeMovebutton.OnSpeakListener() {
            @Override
            public void onSpeak() {
                try {
                    // The target activity is rebuilt by class name from AccountController. Another
                    // course detail gets course, chapter and schedule; any other target gets id
                    // and liveType.
                    Intent intent = new Intent(mInstance, Class.forName(AccountController.getInstance().getBeClass()));
                    if (AccountController.getInstance().getBeClass().contains("CourseDetailActivity")) {
                        intent.putExtra("courseType", AccountController.getInstance().getCourseType());
                        intent.putExtra("chapterId", AccountController.getInstance().getChapterId());
                        intent.putExtra("scheduleId", AccountController.getInstance().getScheduleId());
                    } else {
                        intent.putExtra("id", AccountController.getInstance().getWindowid());
                        intent.putExtra("liveType", "" + AccountController.getInstance().getLiveType());
                    }
                    intent.putExtra("videoUrl", AccountController.getInstance().getVideoUrl());
                    intent.putExtra("videoTitle", AccountController.getInstance().getVideoTitle());
                    intent.putExtra("videoPlayIndex", AccountController.getInstance().getVideoPlayIndex());
                    // This extra marks the reopened screen as coming from the bubble; it is read
                    // back into hasCachedAccount.
                    intent.putExtra("falgscreencast", true);
                    startActivity(intent);
                    // The bubble is removed only after startActivity succeeds. If Class.forName or
                    // the launch throws, the bubble stays on screen.
                    windowManager.removeView(floatingButton);
                    AccountController.getInstance().setIswindow(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 播放进度上传
    private void syncLearnProgress(String chapterId, long time, String isTraining, boolean isFromScreenChange) {
        // No progress is reported when the isTeacher extra set canPlayFree.
        if (!canPlayFree) {
            if (coursePresenter != null) {
                Map<String, String> params = new HashMap<>();
                params.put("chapterId", chapterId);
                params.put("watchLength", "" + time);
                params.put("isTraining", isTraining);
                coursePresenter.addStudentLearnProgressNew(params, new IAudioProgressSynDataView() {
                    @Override
                    public void getAudioProgressSynData() {
                        if (isFromScreenChange) {
                            StudyClassBean.DataBean data = courseData;
                        }
                    }
                });
            }
        }
    }

    private String getMemberRightsType() {
        return TextUtils.isEmpty(memberRightsType) ? courseData.getRightsType() : memberRightsType;
    }

    private void updateBottomLayout() {
        // currentTabIndex2 must be a valid index into tabTitles, or get throws. The bar shows on
        // the homework tab, or on the AI-write tab for type "4", and never in full screen.
        if ((TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_homework)) || (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)))) && !isFullScreen) {
            detailView.bottomLayout.setVisibility(View.VISIBLE);
            detailView.lineView.setVisibility(View.VISIBLE);
            updateHandTextVisibility();
            // For type "4" with the phase switch at "0", the buy layout is hidden instead of
            // resizing the pager. Only the last branch reflows the pager, 100 ms later.
            if(TextUtils.equals(courseType, "4") && TextUtils.equals("0", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && detailView.buyLayout.getVisibility() == View.VISIBLE){
                detailView.buyLayout.setVisibility(View.GONE);
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getSecondTrainSwitch()) && detailView.buyLayout.getVisibility() == View.VISIBLE){
                detailView.buyLayout.setVisibility(View.GONE);
            }else {
                AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(true), 100L);
            }
        } else if (isPurchased && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_look)) && !TextUtils.equals("0", aiType)) {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(false), 100L);
        } else if(isPurchased && TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_practise)) && !TextUtils.equals("0", aiType)){
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            AndroidUtilities.postDelayed(() -> adjustViewPagerLayout(false), 100L);
        }

    }

    // 播放进度上传
    private void uploadLearnProgress() {
        // Progress is always reported as starting at "0" and ending at startPosition, with
        // playStartTime sent as the watch length.
        if (canPlayFree) return;
        Map<String, String> params = new HashMap<>();
        params.put("chapterId", courseData.getChapterId());
        params.put("startLength", "0");
        params.put("endLength", "" + startPosition);
        params.put("watchLength", "" + playStartTime);
        params.put("isTraining", courseData.getIsTraining());
        coursePresenter.addStudentLearnProgress(params);
    }

    private void fetchUserInfo() {
        showLoaddingDialog();
        coursePresenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String result) {
                cancelLoadingDialog();
                try {
                    JSONObject object = new JSONObject(result);
                    // Only code 0 stores the fetched user. Any other code overwrites the cache
                    // with an empty UserInfoBean, and a parse failure leaves the cache untouched.
                    if (object.getInt("code") == 0) {
                        String data = object.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        if(TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())){
                            CacheStore.saveUserInfo(userInfo);
                        }else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // handlePurchase runs on success, on a server error code and on a network error
                // alike, so the purchase flow never waits on a valid user.
                handlePurchase();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                handlePurchase();
            }
        });
    }

    private void updateTrainingVisibility() {
        // isNeedHide is true only when the course is not bought and the current phase is locked:
        // the first phase (isTraining not "1") is neither free nor bought here, or the second
        // phase (isTraining "1") is not marked free. When the user owns the rights, only course
        // type "4" can yield true.
        boolean isNeedHide = TextUtils.equals("1", courseData.getIsVipCourse()) ?
                (TextUtils.equals("1", courseData.getIsOwnRights()) ? (TextUtils.equals("4", courseType) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&&!TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree()) ))) : (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree()) )))
        ) :
                (TextUtils.equals("1", courseData.getIsOwnRights()) ? (TextUtils.equals("4", courseType) && !TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree())))) : (!TextUtils.equals("1", courseData.getCourseIsBuy()) && ((!TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getCourseIsFree())&& !trainingCoursePurchased) || (TextUtils.equals("1", courseData.getIsTraining())&& !TextUtils.equals("1",courseData.getIsSecondTrainFree())))));
        if(courseData != null){
            // Each branch that hides the bars also sets fixedTimeSet. Type "5" checks only the
            // first-phase switch, while type "4" checks the switch for whichever phase isTraining
            // names.
            if(TextUtils.equals(courseType, "5") && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.buyLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("0", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getFirstTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else if(TextUtils.equals(courseType, "4") && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getSecondTrainSwitch()) && isNeedHide == true){
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                fixedTimeSet = true;
            }else{
                detailView.bottomLayout.setVisibility(View.VISIBLE);
                detailView.lineView.setVisibility(View.VISIBLE);
            }
        }else{
            detailView.bottomLayout.setVisibility(View.VISIBLE);
            detailView.lineView.setVisibility(View.VISIBLE);
        }
    }

    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The system sends CLOSE_SYSTEM_DIALOGS with reason "homekey" when Home is pressed,
            // and only that reason is handled.
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                if (null == reason) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // Floating playback starts only when the tap is not a rapid repeat, a video
                    // URL exists, the player is not paused, and checkOverlayPermission returns
                    // false.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if(TextUtils.isEmpty(videoUrl)){
                        return;
                    }
                    if(detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
                        return;
                    }
                    if(checkOverlayPermission()){
                        return;
                    }
                    startFloatPlayback();
                }
            }
        }
    }

}
