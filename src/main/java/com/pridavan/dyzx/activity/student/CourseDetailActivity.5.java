package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.WindowController;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {

    /**
     * Static, so the value is shared by every instance of this screen and outlives it.
     */
    public static int selectedIndex;

    public static int selectedType;

    private ViewPageAdapter pageAdapter;

    private StudyClassBean.DataBean courseData;

    public StudyClassDetailView detailView;

    private String courseId;

    private String chapterId;

    private String courseType;

    private String scheduleId;

    private String normalStatus = "正常";

    private boolean isPurchased = true;

    private boolean isHomeworkSubmitted = false;

    private boolean overlayPermissionRequested;

    /**
     * Holds the debounced learn-time callback; null when nothing is pending.
     */
    private Runnable pendingRunnable;

    private Runnable pendingRunnable2;

    private boolean isHandInProgress;

    private boolean hasStudyAccess;

    /**
     * Microphone permission used by this screen.
     */
    private String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };

    private List<String> tabTitles = new ArrayList<>();

    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();

    private Handler mHandler = new Handler();

    public CourseAiPracticeDialog aiPracticeDialog;

    private void handlePlayerState(SuperPlayerDef.PlayerState playerState) {
        try {
            if (mHandler != null) {
                if (pendingRunnable != null) {
                    mHandler.removeCallbacks(pendingRunnable);
                }

                // Only the newest state survives the 500 ms window: an earlier pending record is
                // cancelled above, so fast PLAYING/PAUSED flips record just the last one.
                pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Every state other than PLAYING, including loading or end, closes the
                        // learn-time record.
                        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                            startLearnTimeRecord(courseId, chapterId);
                        } else {
                            endLearnTimeRecord(chapterId);
                        }
                        pendingRunnable = null;
                    }
                };
                mHandler.postDelayed(pendingRunnable, 500); // 500ms防抖
            } else {
                // Without a handler there is no debounce; a start is posted to run later, but an
                // end runs right away.
                if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
                    AndroidUtilities.post(() -> startLearnTimeRecord(courseId, chapterId));
                } else {
                    endLearnTimeRecord(chapterId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupLiveButtons() {
        if (!isPurchased || courseData == null || directoryList == null || directoryList.size() <= 0) {
            return;
        }
        // && binds tighter than ||, so the live layout shows when the course way is "3" or when
        // there is no video URL at all, whatever the course way.
        if (!TextUtils.isEmpty(courseData.getCourseWay()) && "3".equals(courseData.getCourseWay()) || TextUtils.isEmpty(courseData.getVideoUrl())) {
            detailView.liveVideoLayout.setVisibility(View.VISIBLE);
            detailView.liveVideoReLayout.setVisibility(View.VISIBLE);
        } else {
            detailView.liveVideoLayout.setVisibility(View.GONE);
            detailView.liveVideoReLayout.setVisibility(View.GONE);
        }

        detailView.liveBtnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (directoryList == null) {
                    return;
                }
                StudyDirectoryBean.StudyDirectoryListBean studyDirectoryListBean = null;
                if (directoryList.size() > 0) {
                    // No break, so when several directory entries share the chapter id the last
                    // one wins.
                    for (int i = 0; i < directoryList.size(); i++) {
                        if (courseData.getChapterId().equals(directoryList.get(i).getId())) {
                            studyDirectoryListBean = directoryList.get(i);
                        }
                    }
                }
                if (studyDirectoryListBean == null) {
                    return;
                }
                detailView.coverRlay.setVisibility(View.GONE);
                AccountController.getInstance().setLiveEvent("5");
                Bundle bundle = new Bundle();
                String cid = chapterId;
                // The chapter id from this screen takes priority; the matched directory entry's id
                // is only a fallback.
                if (TextUtils.isEmpty(cid)) {
                    cid = studyDirectoryListBean.getId();
                }
                if (!TextUtils.isEmpty(cid)) {
                    bundle.putString("chapterId", cid);
                    bundle.putBoolean("classDetail", true);
                }

                // liveType is "1" only when the stream status is "2"; empty or any other status
                // gives "0".
                bundle.putString("liveType", TextUtils.isEmpty(studyDirectoryListBean.getStreamStatus()) ? "0" : "2".equals(studyDirectoryListBean.getStreamStatus()) ? "1" : "0");
                bundle.putString("id", studyDirectoryListBean.getRelCourseData());
                // Stream way "3" opens a web page and needs login first; other ways go straight to
                // the audience screen without a login check here.
                if (TextUtils.equals("3", studyDirectoryListBean.getStreamWay())) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    bundle.putString("title", "直播");
                    RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                } else {
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                }
            }
        });

        detailView.liveBtnTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailView.liveVideoLayout.setVisibility(View.GONE);
                detailView.liveVideoReLayout.setVisibility(View.GONE);
            }
        });
    }

    private void refreshCourseLayout() {
        // An ongoing hand-in overrides every course type and purchase state and always hides the
        // bottom bar.
        if (isHandInProgress) {
            adjustViewPagerLayout(false);
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            detailView.handText.setVisibility(View.GONE);
            updateBottomLayout();
        } else {
            if (TextUtils.equals(courseType, "4")) {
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
                    // For type "4", study access without a purchase gets the same layout as a
                    // purchase.
                    if (hasStudyAccess) {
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
                // Type "4" never shows the answer layout, whatever the purchase state.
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

            }

            detailView.btnContainer.setVisibility(View.GONE);
        }
    }

    // 跳转到最后一个标签页
    private void onLastTabClick(View view) {
        // Rapid repeat taps are ignored.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        List<String> titles = tabTitles;
        if (titles != null && titles.size() > 0) {
            // The last page index is size minus one, e.g. three tabs select item 2; an empty title
            // list leaves the page unchanged.
            detailView.viewPager.setCurrentItem(tabTitles.size() - 1);
        }
    }

    /**
     * Unlike startFloatWindowIfAllowed, this does not check the overlay permission and finishes
     * the whole activity stack.
     */
    private void startFloatPlayback() {
        overlayPermissionRequested = true;
        startTimer();
        // The window controller gets the course, schedule, chapter and window id before the player
        // switches to float mode.
        WindowController.getInstance().setCourseType(courseType);
        WindowController.getInstance().setScheduleId(scheduleId);
        WindowController.getInstance().setChapterId(chapterId);
        WindowController.getInstance().setWindowid(getIntent().getStringExtra("id"));
        WindowController.getInstance().setLiveListType(null);
        MyApplication.userId = normalStatus;
        MyApplication.userPhone = scheduleId;
        detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        // Registered after the mode switch so the manager holds the view already in float mode.
        PlayerViewManager.getInstance().register(detailView.videoView);
        // Notifies the main screen before the activity stack is finished.
        EventBus.getDefault().post(new MainEvent(0, 0));
        ActivityStack.getInstance().finishStack();
    }

    /**
     * Returns true when enrollment must stop, after a toast or dialog has told the user why.
     * Checks run in order and the first hit wins, so login and real-name checks come before any
     * age or purchase rule.
     */
    private boolean checkEnrollmentBlocked() {
        if (!CommonUtils.checkLogin(mInstance)) {
            return true;
        }
        // Real-name verification is required only for course type "1".
        if (userInfo != null && "0".equals(userInfo.getIsAuth()) && "1".equals(courseType)) {
            DialogUtils.showDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", new DialogClickListener() {
                @Override
                public void click(int type, Dialog dialog) {
                    if (type == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
            return true;
        }

        // These two checks cover limits with only one bound set; the block below handles courses
        // with both bounds, for every course type.
        if (!"4".equals(courseType)) {
            // Ages and limits go through Integer.parseInt, so any non-numeric value throws
            // NumberFormatException instead of blocking.
            if (!TextUtils.isEmpty(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseData.getMinAgeLimit()) && TextUtils.isEmpty(courseData.getMaxAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制");
                return true;
            }
            if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseData.getMaxAgeLimit()) && TextUtils.isEmpty(courseData.getMinAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + courseData.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制");
                return true;
            }
        }
        {
            if (!TextUtils.isEmpty(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseData.getMinAgeLimit()) && !TextUtils.isEmpty(courseData.getMaxAgeLimit())) {
                String title = "该课程适合" + courseData.getMinAgeLimit() + "-" + courseData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
                // A maximum of 100 or more is shown as no upper bound, e.g. min 18, max 100 gives
                // "18岁以上" rather than "18-100".
                if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && Integer.parseInt(courseData.getMaxAgeLimit()) >= 100) {
                    title = "该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
                }
                ToastHelper.showTipToast(title);
                return true;
            }
            if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseData.getMaxAgeLimit()) && !TextUtils.isEmpty(courseData.getMinAgeLimit())) {
                String title = "该课程适合" + courseData.getMinAgeLimit() + "-" + courseData.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
                if (!TextUtils.isEmpty(courseData.getMaxAgeLimit()) && Integer.parseInt(courseData.getMaxAgeLimit()) >= 100) {
                    title = "该课程适合" + courseData.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
                }
                ToastHelper.showTipToast(title);
                return true;
            }
        }


        // Course type "4" checks run in priority order: unfinished training, past end time, full,
        // already enrolled, class settled, then deposit covered by rights.
        if (TextUtils.equals("4", courseType)) {
            if (courseData != null && TextUtils.equals("0", courseData.getCourseIsBuy()) && TextUtils.equals("1", courseData.getIsTraining()) && TextUtils.equals("0", courseData.getIsSettle())) {
                ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
                return true;
            }

            if (courseData != null && courseData.getButtonType().equals("5") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    // When a deposit is already paid (pay status "2"), a full or expired course
                    // offers a deposit refund instead of a plain toast.
                    showDepositRefundDialog("本期课程已过结课时间，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已过结课时间，不可报名");
                }
                return true;
            }

            if (courseData != null && courseData.getButtonType().equals("2") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    showDepositRefundDialog("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已满员，不可报名");
                }
                return true;
            }

            if (courseData != null && TextUtils.equals("1", courseData.getCourseIsBuy())) {
                ToastHelper.showTipToast("您已报名该期课程，不可重复报名");
                return true;
            } else if (courseData != null && TextUtils.equals("0", courseData.getCourseIsBuy()) && TextUtils.equals("1", courseData.getSettleClassStatus())) {
                if (TextUtils.equals("2", courseData.getPayStatus())) {
                    showDepositRefundDialog("本期课程已结课，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该课程已结课，暂无法进行报名");
                }
                return true;
            }

            // The deposit was paid for this same schedule and the user now holds the rights, so
            // the user is sent to refund the deposit and pay with the rights instead.
            if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(getMemberRightsId()) && TextUtils.equals("1", courseData.getIsOwnRights()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId())) {
                showDepositRefundDialog("您已获得《" + courseData.getRightsName() + "》权益，请在我的订单中申请退回" + "【" + courseData.getCourseName() + courseData.getDepositCourseScheduleName() + "】定金，使用会务费消费课程");
                return true;
            }
        }
        // A deposit refund in progress blocks purchase for every course type.
        if (TextUtils.equals("1", courseData.getIsDepositRefund())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您支付的课程定金正在退款中，暂时无法购买~", "确定", null);
            return true;
        }
        // The deposit belongs to a different schedule; while not in training this is a duplicate
        // enrollment, otherwise with no card name the user is offered a deposit refund.
        if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && !TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId()) && TextUtils.equals("0", courseData.getIsTraining())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", "您已支付了《" + courseData.getCourseName() + courseData.getDepositCourseScheduleName() + "》定金，不可重复报名", "确定", null);
            return true;
        } else if (TextUtils.equals("1", courseData.getIsDepositFee()) && !TextUtils.isEmpty(courseData.getDepositCourseScheduleId()) && !TextUtils.equals(courseData.getDepositCourseScheduleId(), courseData.getCourseScheduleId()) && TextUtils.isEmpty(courseData.getCardName())) {

            showDepositRefundDialog("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }
        return false;
    }

    /**
     * Does nothing below API 23, since the overlay permission check exists only from there on.
     */
    private void startFloatWindowIfAllowed(boolean showToast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(mInstance)) {
                overlayPermissionRequested = true;
                startTimer();
                WindowController.getInstance().setCourseType(courseType);
                WindowController.getInstance().setScheduleId(scheduleId);
                WindowController.getInstance().setChapterId(chapterId);
                WindowController.getInstance().setWindowid(getIntent().getStringExtra("id"));
                WindowController.getInstance().setLiveListType(null);
                MyApplication.userId = normalStatus;
                MyApplication.userPhone = scheduleId;
                detailView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
                PlayerViewManager.getInstance().register(detailView.videoView);
                // Only this screen is closed here, not the whole activity stack.
                finishWithProgress(false);
            } else {
                // Cleared when the permission is missing, so the flag is true only after float
                // playback actually started.
                overlayPermissionRequested = false;
                if (showToast) {
                    ToastUtil.toastShortMessage("获取悬浮窗权限失败");
                }
            }
        }
    }
}
