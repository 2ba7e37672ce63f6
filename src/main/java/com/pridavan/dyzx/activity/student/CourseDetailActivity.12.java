package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.VodMoreView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.dialog.FixedTimeDialog;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.presenter.WaterMarkPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 课程播放
 */
@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    public static int castVolume;
    public static int castPlayState;

    private StudyClassDetailView detailView;
    private WaterMarkPresenter waterMarkPresenter;
    public CourseAiPracticeDialog aiPracticeDialog;
    private RateDialog rateDialog; //倍速对话框
    private FixedTimeDialog fixedTimeDialog; //定时关闭对话框

    //权限
    private String[] permissions = {"android.permission.RECORD_AUDIO"};

    private Runnable runnable;
    private int viewPagerHeight;

    private String courseType; //课程类型
    /**
     * Holds either the label "正常" or a numeric rate string such as "1.5".
     */
    private String normalStatus = "正常"; //播放速度
    private String chapterName;

    private String scheduleId;
    private boolean isPurchased = true;
    private StudyClassBean.DataBean courseData;

    /**
     * Kept as decimal strings so they can be fed to BigDecimal.
     */
    private String startPosition = "0"; //开始位置
    private String endPosition = "0"; //结束位置
    private long playStartTime = 0L;

    private ViewPageAdapter viewPageAdapter;
    private List<String> tabTitles = new ArrayList<>();
    private int currentTabIndex2 = 1;
    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;
    private boolean chapterSwitched = false;
    private boolean layoutLocked = false;
    private String aiType = "";
    private boolean noBottomMargin = false; //为 true 时不留底部外边距

    @Override
    public View getLayoutView() {
        detailView = new StudyClassDetailView(mInstance);
        waterMarkPresenter = new WaterMarkPresenter(mInstance);
        return detailView;
    }

    //事件接收--暂停
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(VideoEvent s) {
        if (s.getPause().equals("pause")) {
            // Float mode is not paused, so the floating window keeps playing. A finished (END)
            // player is left alone.
            if (detailView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT && detailView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                detailView.videoView.onPause();
            }

            VodMoreView vodMoreView = detailView.videoView.mFullScreenPlayer.mVodMoreView;
            if (vodMoreView != null) {
                vodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getTimingName(), getTimeoutMillis());
            }

            if (courseData != null) {
                // Progress is uploaded only once course data is loaded and a play start time has
                // been recorded.
                if (playStartTime > 0) {
                    uploadLearnProgress();
                }
            }
        }
    }

    @Override
    public void getRightsListData(CheckIsHavingFamilyRightsBean rightsBean) {
        // The loading indicator is dismissed whatever the response holds.
        LoadingUtils.dismiss();
        if (rightsBean != null && rightsBean.getData() != null && rightsBean.getData().getRightsList() == null) {}
    }

    //拼接参数后打开测评页面
    public void jumpToEvaluation(String params) {
        // Posted to the UI thread so this method can be called from any thread.
        AndroidUtilities.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Timestamp is in seconds. Extra query pairs are added only when params looks like
                // JSON (contains "{"); otherwise the URL carries just the timestamp and appHeader.
                String baseurl = "https://evaluation.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000);
                try {
                    StringBuffer sb = new StringBuffer();
                    // Only top-level keys are appended, each as "&key=value" using the value's
                    // toString(). Malformed JSON throws JSONException into the catch below, so no
                    // page is opened.
                    if (!TextUtils.isEmpty(params) && params.contains("{")) {
                        JSONObject jsonob = new JSONObject(params);
                        Iterator<String> iterator = jsonob.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            Object value = jsonob.get(key);
                            sb.append("&").append(key).append("=").append(value.toString());
                        }
                    }
                    Logger2.error("jumpYDoctMainClick", sb.toString());
                    String query = sb.toString();
                    baseurl += query;
                    baseurl = baseurl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
                    Bundle bundle = new Bundle();
                    bundle.putString("url", baseurl);
                    bundle.putString("isNeedToken", "1");
                    bundle.putString("isShowShareBtn", "0");
                    bundle.putString("isGoBackDialog", "0");
                    bundle.putString("sourceAc", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private class HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Assumes the intent carries an action.
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                String reason = intent.getStringExtra("reason");
                // The "reason" extra may be absent.
                if (reason == null) return;
                // Only the home key continues. It is ignored on rapid repeats, when there is no
                // video URL, or when playback is already paused.
                if (reason.equals("homekey")) {
                    /**快速点击*/
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    /**地址为空*/
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }

                    /**已暂停*/
                    if (detailView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }

                    boolean isFloatPermission = checkOverlayPermission();
                    if (!isFloatPermission) {
                        startFloatPlayback();
                    }
                }
            }
        }
    }

    public void adjustViewPagerLayout(boolean isOther) {
        // One-shot skip: the first call after a chapter switch only clears the flag and does
        // nothing else.
        if (chapterSwitched) {
            chapterSwitched = false;
            return;
        }
        // Posted so the heights are read after layout; before that, getHeight() returns 0.
        detailView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int topMarginHeight = 0;
                int topClassMarginHeight = detailView.vipView.getHeight();
                // If vipView is unmeasured or has height 0, 48dp is used instead.
                if (topClassMarginHeight <= 0) {
                    topClassMarginHeight = ScreenUtils2.dp2px(mInstance, 48f);
                }
                int topChapterHeight = detailView.topLayout.getHeight();
                topMarginHeight = topClassMarginHeight + topChapterHeight;

                //底部栏占用的高度，取决于是否购买、课程类型和当前标签页
                int bottomMarginHeight = 0;
                if (!isPurchased) bottomMarginHeight = detailView.bottomLayout.getHeight();
                else {
                    if (TextUtils.equals(courseType, "4")) {
                        // && binds tighter than ||. The homework tab always reserves the bottom
                        // bar; the AI-write tab reserves it only when aiType is not "0" and type
                        // "3" is allowed. currentTabIndex2 must be a valid index into tabTitles,
                        // or get() throws.
                        if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_homework)) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)) && !TextUtils.equals("0", aiType) && isAllowedType("3")) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        } else if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.share)) && TextUtils.equals("0", aiType) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.share)) && !TextUtils.equals("0", aiType)) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        }
                    }
                    else if (TextUtils.equals(courseType, "5")) {
                        // The AI-write tab gets no bottom space in this course type. The comment
                        // tab reserves it whatever aiType is.
                        if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_class_ai_write)) && !TextUtils.equals("0", aiType) && isAllowedType("3")) {
                        } else if (TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_famous_class_comment)) && TextUtils.equals("0", aiType) || TextUtils.equals(tabTitles.get(currentTabIndex2), getString(R.string.study_famous_class_comment)) && !TextUtils.equals("0", aiType)) {
                            bottomMarginHeight = detailView.bottomLayout.getHeight();
                        }
                    }
                }

                // 54.5dp bottom margin, applied only in the isOther layout and dropped when
                // noBottomMargin is true.
                int extraHeight = ScreenUtils2.dp2px(mInstance, 54.5f);

                int marginPx = extraHeight;
                if (noBottomMargin) marginPx = 0;

                // 剩余区域高度 = 总高度 - 状态栏 - 视频高度 - 底部栏高度
                int remainingHeight = detailView.getHeight() - ScreenUtils2.getStatusBarHeight(mInstance) - detailView.videoLayout.getHeight() - bottomMarginHeight;

                if (isOther) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailView.coordinatorLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video); // 确保coordinatorLayout放在视频下方
                    layoutParams.setMargins(0, 0, 0, marginPx); // 设置底部外边距为marginPx
                    detailView.coordinatorLayout.setLayoutParams(layoutParams); // 应用设置

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, remainingHeight);
                    params.setMargins(0, topMarginHeight, 0, 0);
                    params.setBehavior(new CustomBehavior(mInstance));
                    // The pager's params are replaced only while layoutLocked is false.
                    if (layoutLocked == false) {
                        detailView.viewPager.setLayoutParams(params);
                        layoutLocked = false;
                    }
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) detailView.coordinatorLayout.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video); // 确保coordinatorLayout放在视频下方
                    layoutParams.setMargins(0, 0, 0, 0); // 不留外边距
                    detailView.coordinatorLayout.setLayoutParams(layoutParams); // 应用设置

                    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, remainingHeight);
                    params.setBehavior(new CustomBehavior(mInstance));
                    params.setMargins(0, topMarginHeight, 0, 0);
                    if (layoutLocked == false) {
                        detailView.viewPager.setLayoutParams(params);
                        layoutLocked = false;
                    }
                    Logger2.error("aabbcc", "++++++++++");
                }
                // Read in the same pass as setLayoutParams, so this is the height from the
                // previous layout, not the new one.
                viewPagerHeight = detailView.viewPager.getHeight();
            }
        });
    }

    public void updateHandTextVisibility() {
        String jl = MyApplication.getInstance().tenantId;
        // Only tenant "1" shows handText. INVISIBLE keeps its space in the layout.
        if (TextUtils.equals("1", jl)) {
            detailView.handText.setVisibility(View.VISIBLE);
        } else {
            detailView.handText.setVisibility(View.INVISIBLE);
        }
    }


    //申请录音权限
    public void applyForRecordAudioPermissions() {
        if (!PermissionUtils2.hasPermissions(mInstance, permissions)) {
            DialogUtils.showDialog(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    switch (which) {
                        // Only the confirm button (which == 1) requests the permission. Request
                        // code 168 must match the result handling.
                        case 1:
                            PermissionUtils2.requestPermissions(mInstance, permissions, 168);
                            break;
                    }
                }
            });
        }
    }

    //AI暂停数据
    public void pauseAiPlayback() {
        // Each fragment is null-checked, since they may not have been created.
        if (profAiWriteFragment != null) {
            profAiWriteFragment.disAiPlay();
        }
        if (aiLearnFragment != null) {
            aiLearnFragment.disAiPlay();
        }
        if (aiPractiseFragment != null) {
            aiPractiseFragment.disAiPlay();
        }
    }

    //跳转到指定位置播放
    public void seekVideo(int position) {
        SuperPlayerView videoView = detailView.videoView;
        if (videoView == null) return;
        // A paused player is resumed first. The seek runs 300 ms later, re-reading videoView
        // inside the lambda.
        if (videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            detailView.videoView.onResume();
        }
        AndroidUtilities.postDelayed(() -> detailView.videoView.mSuperPlayer.seek(position), 300L);
    }

    //暂停播放
    public void pauseVideo2() {
        detailView.videoView.onPause();
    }

    @Override
    public void click(String callBackStatus) {
        // The label "正常" is turned into "1.0" because Float.parseFloat would throw
        // NumberFormatException on it.
        if (TextUtils.equals("正常", callBackStatus)) {
            normalStatus = "1.0";
        } else {
            normalStatus = callBackStatus;
        }
        checkSpeedOption();

        // Mapped again after checkSpeedOption() so parseFloat below never sees the label.
        if (normalStatus.equals("正常")) {
            normalStatus = "1.0";
        }
        detailView.videoView.mSuperPlayer.setRate(Float.parseFloat(normalStatus));
        MyApplication.userId = normalStatus;
        MyApplication.userPhone = scheduleId;
        //定时为"播完本章"时按新的播放速度重新计时
        if (MyApplication.getInstance().videoTimingManager != null && MyApplication.getInstance().videoTimingManager.getTimingName().equals("播完本章")) {
            MyApplication.getInstance().videoTimingManager.cancel();
            // Both positions must be numeric strings, or BigDecimal throws NumberFormatException.
            BigDecimal bTime1 = new BigDecimal(endPosition);
            BigDecimal bTime2 = new BigDecimal(startPosition);
            BigDecimal bDuration = bTime1.subtract(bTime2);
            long result = bDuration.longValue();
            // Restarts the chapter timer for the new rate, rounding down. Example: end 600, start
            // 0, rate "1.5" gives 600 / 1.5 = 400. The result is in the same unit as the
            // positions.
            long forHourMinute = new BigDecimal(result).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_DOWN).longValue();
            String time = DateUtils2.formatClock(forHourMinute);
            long curTime = DateUtils2.parseDurationMillis(time);
            if (curTime > 0) {
                MyApplication.getInstance().videoTimingManager.startTiming("播完本章", curTime);
            }
        }

        // rateDialog has no null check, so it must be assigned before this callback can fire.
        rateDialog.dismiss();
    }

    @Override
    public void clickFixedTime(String time) {
        if (fixedTimeDialog != null) fixedTimeDialog.dismiss();
        if (MyApplication.getInstance().videoTimingManager != null) {
            // Any running timer is cancelled first. "不开启", or a duration that is not positive,
            // leaves no timer running.
            MyApplication.getInstance().videoTimingManager.cancel();
            long curTime = 0L;
            if (!time.equals("不开启")) {
                if (time.equals("播完本章")) {
                    BigDecimal bTime1 = new BigDecimal(endPosition);
                    BigDecimal bTime2 = new BigDecimal(startPosition);
                    BigDecimal bDuration = bTime1.subtract(bTime2);
                    long result = bDuration.longValue();
                    if (normalStatus.equals("正常")) {
                        normalStatus = "1.0";
                    }
                    // Same chapter duration as in click(), but rounded up. Example: 100 / 1.5 =
                    // 66.67 becomes 67.
                    long forHourMinute = new BigDecimal(result).divide(new BigDecimal(Float.parseFloat(normalStatus)), 0, BigDecimal.ROUND_UP).longValue();
                    String time1 = DateUtils2.formatClock(forHourMinute);
                    curTime = DateUtils2.parseDurationMillis(time1);
                } else {
                    // Any other label is parsed directly as a duration.
                    curTime = DateUtils2.parseDurationMillis(time);
                }
                if (curTime > 0) {
                    MyApplication.getInstance().videoTimingManager.startTiming(time, curTime);
                }
            }
        }
    }
}
