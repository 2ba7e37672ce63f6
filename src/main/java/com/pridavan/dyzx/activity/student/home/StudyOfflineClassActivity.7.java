package com.pridavan.dyzx.activity.student.home;
import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.mine.CourseFollowLikeShareNumBean;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseFollowLikeShareNumView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import www.yishanxiang.R;

//线下班
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {

    public StudyOfflineClassView classView;
    private StudyOfflineClassPresenter presenter;
    private List<String> tabTitles;
    private ViewPageAdapter pagerAdapter;
    private StudyOfflineClassBean.DataBean courseDetail;
    private String courseId;
    private RateDialog rateDialog;
    private UserInfoBean currentUser;
    public RelativeLayout containerLayout;
    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    private String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
    private String currentSpeed = "正常";
    private String videoUrl = "";
    private String videoTitle = "";
    private int playIndex;
    private boolean fromScreenCast;
    private boolean depositPending = false;
    private int currentTabIndex = 0;
    private int subTabIndex = 0;
    private int tabIndex = 0;
    private String memberRightsId = null;
    private String memberRightsName = null;
    private String memberRightsPrice = null;
    private String memberRightsType = null;
    private boolean openShareTab;
    private Broccoli broccoli;
    private HomeKeyReceiver homeKeyReceiver;
    /**
     * These cast fields are static, so their values are shared by every instance and outlive this
     * activity.
     */
    public static int castPosition;
    public static int castDuration2;
    public static String castVideoUrl = "";
    public static int castIndex;

    private void parseHomeworkIds() {
        // An empty value or "0" leaves excludedIds untouched, which is null until first set. A
        // comma list such as "a,b" becomes {"a", "b"}; a single value becomes a one-element array.
        if (!TextUtils.isEmpty(aiEnabled2) && !TextUtils.equals("0", aiEnabled2)) {
            if (aiEnabled2.contains(",")) {
                excludedIds = aiEnabled2.split(",");
            } else {
                excludedIds = new String[]{aiEnabled2};
            }
        }
    }

    private void updateBuyButtonBackground(boolean isAvailable) {
        if (!isAvailable) {
            classView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        } else {
            // Grey when unavailable or an unsettled special course; red only when available and
            // not in that state.
            if (isUnsettledSpecialCourse()) {
                classView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            } else {
                classView.buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            }
        }
    }

    /**
     * 加载点赞等数字
     */
    private void loadFollowLikeShareNum() {
        if (courseDetail == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Counts are keyed by the schedule id, while buildScheduleJson sends the course id.
        params.put("courseSchedule", courseDetail.getCourseScheduleId());
        params.put("courseType", "1");
        presenter.getCourseFollowLikeShareNum(params, new ICourseFollowLikeShareNumView() {
            @Override
            public void getCourseFollowLikeShareNum(CourseFollowLikeShareNumBean body) {
                if (body != null && body.getData() != null) {
                    classView.centreCommentTv.setText(body.getData().getReplyNum());
                    classView.centreCollectTv.setText(body.getData().getSumCollect());
                    classView.centreShareTv.setText(body.getData().getShareNum());
                    // The callback arrives after the request, so courseDetail is checked again.
                    // The counts are stored back so later readers see the refreshed numbers.
                    if (courseDetail != null) {
                        courseDetail.setSumCollectNum(body.getData().getSumCollect());
                        courseDetail.setReplyNum(body.getData().getReplyNum());
                        courseDetail.setShareNum(body.getData().getShareNum());
                    }
                }
            }

            @Override
            public void getCourseFollowLikeShareNumError(int code, String err) {
                Logger2.error("appcourse", err);
            }
        });
    }

    /**
     * 生成课程json
     */
    private String buildScheduleJson() {
        if (courseDetail == null) {
            return "";
        }
        Map<String, String> map = new HashMap<>();
        // The key is "scheduleId" but the value is the course id, e.g.
        // {"scheduleId":"<courseId>","courseType":"1"}. An empty string is returned when no detail
        // is loaded.
        map.put("scheduleId", courseDetail.getCourseId());
        map.put("courseType", "1");
        return new Gson().toJson(map);
    }

    //判断保证金状态  0 无
    private int getDepositStatus(StudyOfflineClassBean.DataBean mData) {
        if (courseDetail != null && TextUtils.equals("1", courseDetail.getIsDepositFee()) && TextUtils.equals("0", courseDetail.getIsTraining())) {
            // Returns 0 unless the course charges a deposit ("1") and is not a training course
            // ("0") and a deposit is pending; then 2 when mData's pay status is "2", otherwise 1.
            // mData must be non-null once that branch is reached.
            if (depositPending) {
                return TextUtils.equals("2", mData.getPayStatus()) ? 2 : 1;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    private void initIntentData() {
        // The extra key is spelled exactly as the sender writes it; both sides must match.
        fromScreenCast = getIntent().getBooleanExtra("falgscreencast", false);
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoTitle");
        playIndex = getIntent().getIntExtra("videoPlayIndex", 0);
        memberRightsId = getIntent().getStringExtra("memberRightsId");
        memberRightsName = getIntent().getStringExtra("memberRightsName");
        memberRightsPrice = getIntent().getStringExtra("memberRightsPrice");
        memberRightsType = getIntent().getStringExtra("memberRightsType");
        lastDoctorCourseInfo = getIntent().getStringExtra("lastYbDoctorCourseInfo");
        String defaultIndex = getIntent().getStringExtra("defaultSelectedIndex");
        if (TextUtils.isEmpty(defaultIndex)) {
            currentTabIndex = 0;
        } else {
            // Integer.parseInt throws NumberFormatException on a non-numeric extra, so callers
            // must pass digits here.
            currentTabIndex = Integer.parseInt(defaultIndex);
        }
        String subDefaultIndex = getIntent().getStringExtra("subComDefSelectedIndex");
        if (TextUtils.isEmpty(subDefaultIndex)) {
            subTabIndex = 0;
        } else {
            subTabIndex = Integer.parseInt(subDefaultIndex);
        }
        // The tab-title extra wins over the numeric index, but only when tabTitles is already
        // filled and one title matches exactly; otherwise the index parsed above stays.
        String defaultTab = getIntent().getStringExtra("defaultSelectedIndexTab");
        if (!TextUtils.isEmpty(defaultTab)) {
            if (tabTitles != null && tabTitles.size() > 0) {
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (tabTitles.get(i).equals(defaultTab)) {
                        currentTabIndex = i;
                        break;
                    }
                }
            }
        }
        courseId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("current");
        String strShare = getIntent().getStringExtra("strShare");
        // A non-empty strShare decides alone: only "1" opens the share tab, any other value closes
        // it. The boolean "share" extra is read only when strShare is absent or empty.
        if (!TextUtils.isEmpty(strShare)) {
            if (TextUtils.equals("1", strShare)) {
                openShareTab = true;
            } else {
                openShareTab = false;
            }
        } else {
            openShareTab = getIntent().getBooleanExtra("share", false);
        }
        streamPlanId = getIntent().getStringExtra("streamPlanId");
    }

    private String getRightsId() {
        // When no rights id came with the intent, courseDetail must already be loaded.
        return TextUtils.isEmpty(memberRightsId) ? courseDetail.getRightsId() : memberRightsId;
    }


    public void setHandTextEnabled(boolean z) {
        // The flag is inverted relative to the name: true greys the button and makes it
        // unclickable, false makes it red and clickable.
        if (z) {
            classView.handText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            classView.handText.setClickable(false);
        } else {
            classView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            classView.handText.setClickable(true);
        }
    }

    private boolean aiWriting = false;

    private String aiEnabled2;

    public void onAiWriteStatusChanged(boolean isLoading, String homeworkId, String status) {
        aiWriting = isLoading;
        if (aiEnabled && !TextUtils.equals("0", aiEnabled2)) {
            // tabIndex must be a valid index into tabTitles. The button is only reset while the
            // AI-write tab is the current one.
            if (tabTitles != null && TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_write))) {
                updateBuyLayout(false);
                updateHandTextVisibility();
                classView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                classView.handText.setClickable(true);
            }
        }
    }

    public void updateHandTextVisibility() {
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            // INVISIBLE keeps the button's space in the layout, so the bottom bar does not shift
            // for tenants other than "1".
            classView.handText.setVisibility(View.VISIBLE);
        } else {
            classView.handText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateHandWriteText(final int status) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String text = classView.handText.getText().toString();
                // Both branches produce the same result: the continue label while aiWriting is
                // true, else the hand-write label. Text matching neither label is left unchanged.
                if (TextUtils.equals(text, getString(R.string.study_class_homework_hand_ai_write))) {
                    text = getString(R.string.study_class_homework_hand_ai_write);
                    if (aiWriting) {
                        text = getString(R.string.study_class_homework_go_on_ai_write);
                    }
                } else if (TextUtils.equals(text, getString(R.string.study_class_homework_go_on_ai_write))) {
                    text = getString(R.string.study_class_homework_hand_ai_write);
                    if (aiWriting) {
                        text = getString(R.string.study_class_homework_go_on_ai_write);
                    }
                }
                classView.handText.setText(text);
            }
        });
    }

    private String streamPlanId;
    private String lastDoctorCourseInfo;

    public boolean isAiEnabled() {
        return aiEnabled;
    }

    private boolean aiEnabled = false;

    public void openAiPracticeUrl(final String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // The timestamp is in seconds: 1700000000123 ms becomes 1700000000.
                String url = "https://ai.example/ai/index?timestamp=" +
                        Long.toString(System.currentTimeMillis() / 1000);
                url = url + "&type=PracticeTrumpet";
                String open_id = "";
                String userId = "";
                if (userInfo != null) {
                    open_id = userInfo.getUserId();
                    userId = userInfo.getStudentId();
                }
                String item = "";
                if (!TextUtils.isEmpty(pageItem)) {
                    item = pageItem;
                }
                String title = "AI练习";
                try {
                    // The title is read from pageItem only when it looks like JSON; otherwise
                    // "AI练习" stays and pageItem is passed on as-is.
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject jsonObject = new JSONObject(pageItem);
                        if (jsonObject.has("title")) {
                            title = jsonObject.getString("title");
                        }
                    }
                    String appHeader = DeviceParams.buildRequestParams(mInstance, open_id);
                    StringBuffer child = new StringBuffer().append(url)
                            .append("&token=").append(CacheStore.getAccessToken())
                            .append("&scheduleId=").append(courseDetail.getCourseId())
                            .append("&user=").append(userId)
                            .append("&courseType=").append("1")
                            .append("&pageItem=").append(item)
                            .append("&appHeader=").append(appHeader);
                    showAiPracticeDialog(title, child.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void openEvaluationPage(final String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                String url = "https://ai.example/ai/index?timestamp=" +
                        Long.toString(System.currentTimeMillis() / 1000);
                try {
                    StringBuffer child = new StringBuffer();
                    // Each JSON key becomes "&key=value" in the order JSONObject iterates. A
                    // pageItem that is not JSON adds nothing, leaving only the timestamp and
                    // appHeader.
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject map = new JSONObject(pageItem);
                        Iterator<String> keys = map.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Object value = map.get(key);
                            child.append("&");
                            child.append(key);
                            child.append("=");
                            child.append(value.toString());
                        }
                    }
                    Logger2.error("jumpYDoctMainClick", child.toString());
                    url = url + child.toString();
                    // A null userInfo throws here and is caught below, so the page does not open.
                    String appHeader = DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
                    url = url + "&appHeader=" + appHeader;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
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

    public void applyForRecordAudioPermissions() {
        // Nothing happens if the microphone permission is already granted. Otherwise the system
        // request starts only after the user picks button 1 (confirm).
        if (!PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
            DialogUtils.showDialogWithContentGravity(mInstance, "提示", "此功能需要您授权麦克风权限，才能发送语音消息", "取消", "确认", true, new DialogClickListener() {
                @Override
                public void click(int i, Dialog dialog) {
                    if (i == 1) {
                        // 168 identifies this request in the permission result callback.
                        PermissionUtils2.requestPermissions(mInstance, audioPermissions, 168);
                    }
                }
            });
        }
    }

    @Override
    public void click(String speed) {
        // "正常" is mapped to "1.0" so that Float.parseFloat below gets a number. A speed outside
        // the listed cases still sets the rate but checks no radio button, and a non-numeric one
        // throws before the dialog is dismissed.
        if (TextUtils.equals("正常", speed)) {
            currentSpeed = "1.0";
        } else {
            currentSpeed = speed;
        }
        switch (currentSpeed) {
            case "0.5":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed50.setChecked(true);
                break;
            case "0.75":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed75.setChecked(true);
                break;
            case "1.0":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed1.setChecked(true);
                break;
            case "1.25":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed125.setChecked(true);
                break;
            case "1.5":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed15.setChecked(true);
                break;
            case "2":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed2.setChecked(true);
                break;
            case "3":
                classView.videoView.mFullScreenPlayer.mVodMoreView.mRbSpeed3.setChecked(true);
                break;
        }
        Toast.makeText(getApplicationContext(), "已切换至" + currentSpeed + "倍速播放", Toast.LENGTH_SHORT).show();
        classView.videoView.mSuperPlayer.setRate(Float.parseFloat(currentSpeed));
        // rateDialog must already exist when this callback fires.
        rateDialog.dismiss();
    }


    @Override
    public View getLayoutView() {
        classView = new StudyOfflineClassView(mInstance);
        return classView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent s) {
        hideKeyboard();
    }

    private String[] excludedIds = null;
    public boolean autoPlay = false;

    @Override
    public void getRightsListData(CheckIsHavingFamilyRightsBean rightsListData) {
        LoadingUtils.dismiss();
        if (rightsListData != null && rightsListData.getData() != null && rightsListData.getData().getRightsList() == null) {
        }
    }


    @Override
    public void initData() {
        Map<String, String> config = new HashMap<>();
        config.put("title", "线下课详情");
        GrowingAutotracker.get().autotrackPage(this, StudyOfflineClassActivity.class.getSimpleName(), config);
        presenter = new StudyOfflineClassPresenter(mInstance);
        currentUser = CacheStore.getUserInfo();

        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        ImmersionBar.with(this).keyboardEnable(key).statusBarDarkFont(false, 0.2f).init();
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        //初始化loading动画
        broccoli = new Broccoli();
        broccoli.addPlaceholders(classView.titleText, classView.periodText, classView.joinText, classView.centreCommentTv, classView.centreCollectTv, classView.centreShareTv);
        // Placeholders cover the header and counters until getData fills them.
        broccoli.show();

        getData();
        //监听home键
        homeKeyReceiver = new HomeKeyReceiver();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver is created and registered on every initData call; it stays registered until
        // it is unregistered.
        registerReceiver(homeKeyReceiver, iFilter);
    }

    @Override
    public void initListeners() {
        classView.addressText.setOnClickListener(view -> onAddressClick(view));
        classView.videoView.setFloatingWindow(true);
        initTabListener();
        initVideoListener();
        initBackListener();
        initShareListener();
        classView.cast2TvIngView.setCast2TvIngClickListener(castClickListener);
        initCast2TvListener();
        initCommentListener();
        initCollectListener();
        initBuyListener();
        initHandListener();
        initSpeedListener();
        initPageChangeListener();
        initScrollListener();
        classView.videoView.setPlayerViewCallback(this);
        initBottomListener();
        initFloatWindowListener();
        classView.goUseBtnTv.setOnClickListener(view -> onGoUseClick(view));
        classView.bcfCloseIv.setOnClickListener(view -> onBcfCloseClick(view));
    }


    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Home presses arrive as ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey"; any other
            // reason or a missing reason is ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                //表示按了home键,程序到了后台
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    // Floating mode needs all of these: no rapid repeat, a video URL set, the
                    // player not paused, and checkFloatPermission() returning false.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    if (!checkFloatPermission()) {
                        switchToFloatMode();
                    }
                }
            }
        }
    }

}
