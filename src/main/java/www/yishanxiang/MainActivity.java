/*
 * MainActivity is the app's home screen. It builds its layout in code: a fragment container, a
 * floating mini audio player, a bottom tab bar, a cast-to-TV shortcut and a gift-pack bubble. The
 * four tab fragments are all added once and then shown or hidden by selectTab, and they share the
 * same scroll and play listeners. At startup a chain of callbacks runs one server request after
 * another: agreement, notice, invite activity, gift state, then the app version check.
 * Push-notification clicks, NotificationController events and back presses are routed here to open
 * detail screens, switch tabs or drive the shared audio player.
 */
package www.yishanxiang;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.AppContextHolder;
import www.yishanxiang.core.AppCore;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.apis.DownloadUtil;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AppVersion;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.IsReceiveRoot;
import www.yishanxiang.model.Notic;
import www.yishanxiang.model.Time;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.Type;
import www.yishanxiang.model.User;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.Modules.DialogPageViewFactory;
import www.yishanxiang.ui.Modules.voicemodule.OnVoiceCallBack;
import www.yishanxiang.ui.Modules.voicemodule.SamllMediaPlayer;
import www.yishanxiang.ui.activity.agreement.ElectronicAgreementActivity;
import www.yishanxiang.ui.activity.cast2tv.util.CastJumpHelper;
import www.yishanxiang.ui.activity.consultant.AnswerInfoActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.evaluation.EvaluationListActivity;
import www.yishanxiang.ui.activity.goodsDetail.GoodsDetailActivity;
import www.yishanxiang.ui.activity.inviterPerson.InvitePeopleActivity;
import www.yishanxiang.ui.activity.knowlegeInfo.KnowlegeInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.ActionDialog;
import www.yishanxiang.ui.component.AgreementDialog;
import www.yishanxiang.ui.component.HotfixDialog;
import www.yishanxiang.ui.component.MainReceiveGiftView;
import www.yishanxiang.ui.component.NoticeDialog;
import www.yishanxiang.ui.component.TabView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.UpdateVersionDialog;
import www.yishanxiang.ui.fragments.Home.HomeFragment;
import www.yishanxiang.ui.fragments.Mine.MineFragment;
import www.yishanxiang.ui.fragments.OnPlayListener;
import www.yishanxiang.ui.fragments.find.FindFragment;
import www.yishanxiang.ui.fragments.learn.LearnFragment;
import www.yishanxiang.ui.im.ImManager;
import www.yishanxiang.ui.live.TCGlobalConfig;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DownloadNotification;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * Implementing the delegate lets NotificationController call didReceivedNotification for each id
 * this activity registers in onCreate; every id added there is removed again in onDestroy.
 */
public class MainActivity extends FragmentActivity implements NotificationController.NotificationControllerDelegate{

    /**
     * Taken from getSupportFragmentManager in onCreate; every tab transaction goes through it
     * using commitAllowingStateLoss.
     */
    private FragmentManager fragmentManager;

    /**
     * Holds the tab fragments; it is given the id main_frame so that fragment transactions can
     * target it.
     */
    private FrameLayout frameLayout;

    /**
     * One-shot flag read by the switchToLearnTab event: a value of 200 sends that event to
     * position 2 and is then reset to 0, and any other value means position 1.
     */
    public static int tabSwitchCode;

    private TabView tabView;

    /**
     * Result of the last gift query; only its first entry is ever read.
     */
    private List<IsReceiveRoot> receiveList;

    private SamllMediaPlayer samllMediaPlayer;

    private DialogPageViewFactory voiceModule;

    /**
     * Set on the first back press and cleared by resetExitRunnable, so that a second press before
     * the reset actually leaves the screen.
     */
    private boolean exitPending = false;

    /**
     * Position matters: 0 home, 1 learn, 2 find, 3 mine, matching the indices that TabView and the
     * notification handlers pass to selectTab.
     */
    private List<BaseFragment> fragments;

    private FindFragment findFragment;
    private MineFragment mineFragment;
    private HomeFragment homeFragment;
    private LearnFragment learnFragment;

    private NoticeDialog noticeDialog;

    private MainReceiveGiftView giftView;

    private AgreementDialog agreementDialog;

    private OneKeyLogin.NetworkChangedReceiver networkReceiver;

    private ImageView castTvImg;

    /**
     * Installed on AppCore in onCreate, so push clicks with a custom action open a detail screen
     * on top of this activity.
     */
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

        @Override
        public void dealWithCustomAction(Context context, UMessage msg) {
            if(msg == null) {
                return;
            }

            // The payload sits in the message extras under bindParam as a JSON string holding an
            // openAppType code and a paramValue object with the ids for that screen.
            Map<String, String> extra = msg.extra;
            try {
                JSONObject pushExtra = new JSONObject(extra.get("bindParam"));
                if(pushExtra.has("openAppType")) {
                    int pushType = pushExtra.getInt("openAppType");
                    JSONObject pushChild = pushExtra.getJSONObject("paramValue");
                    if(pushChild == null) {
                        return;
                    }

                    // Each recognised code reads its own keys from paramValue and starts one
                    // activity, passing a Bundle under the extra name bundle; codes outside 2 to 9
                    // are ignored.
                    switch (pushType){
                        case 2:
                            // Code 2 opens a consultant question with isMine false; for example
                            // paramValue {"askRedNo":15} becomes askRedNo 15 in the bundle.
                            int answerId2 = pushChild.getInt("askRedNo");

                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("askRedNo", answerId2);
                            bundle2.putBoolean("isMine",false);
                            Intent intent2 = new Intent(MainActivity.this, ConsultantInfoActivity.class);
                            intent2.putExtra("bundle",bundle2);
                            MainActivity.this.startActivity(intent2);
                            break;
                        case 3:
                            // The JSON key answerRedNo is stored under the bundle key answerNo,
                            // which is the name AnswerInfoActivity receives.
                            int answerId = pushChild.getInt("answerRedNo");

                            Bundle bundle = new Bundle();
                            bundle.putInt("answerNo",answerId);
                            Intent intent = new Intent(MainActivity.this, AnswerInfoActivity.class);
                            intent.putExtra("bundle",bundle);
                            MainActivity.this.startActivity(intent);
                            break;

                        case 4:
                            Intent intent4 = new Intent(MainActivity.this, EvaluationListActivity.class);
                            MainActivity.this.startActivity(intent4);
                            break;
                        case 5:
                            int redirectCourseNo = pushChild.getInt("courseNo");

                            Bundle bundle5 = new Bundle();
                            bundle5.putInt("courseNo",redirectCourseNo);
                            Intent intent5 = new Intent(MainActivity.this, CourseInfoActivity.class);
                            intent5.putExtra("bundle",bundle5);
                            MainActivity.this.startActivity(intent5);
                            break;
                        case 6:
                            int redirectDaiDongShuo = pushChild.getInt("courseTrailerNo");

                            Bundle bundle6 = new Bundle();
                            // The int courseTrailerNo is widened and stored as a long under
                            // courseNo; code 7 does the same for KnowlegeInfoActivity.
                            bundle6.putLong("courseNo",redirectDaiDongShuo);
                            Intent intent6 = new Intent(MainActivity.this, DaiDongShuoInfoActivity.class);
                            intent6.putExtra("bundle",bundle6);
                            MainActivity.this.startActivity(intent6);
                            break;
                        case 7:
                            int redirectKnowlege = pushChild.getInt("courseTrailerNo");

                            Bundle bundle7 = new Bundle();
                            bundle7.putLong("courseNo",redirectKnowlege);
                            Intent intent7 = new Intent(MainActivity.this, KnowlegeInfoActivity.class);
                            intent7.putExtra("bundle",bundle7);
                            MainActivity.this.startActivity(intent7);
                            break;
                        case 8:
                            int goodsNo = pushChild.getInt("goodsNo");

                            Bundle bundle8 = new Bundle();
                            // Goods detail takes its id inside a Serializable Transfer object
                            // rather than as a plain int.
                            Transfer transfer8 = new Transfer();
                            transfer8.setGoodsNo(goodsNo);
                            bundle8.putSerializable("transfer",transfer8);
                            Intent intent8 = new Intent(MainActivity.this, GoodsDetailActivity.class);
                            intent8.putExtra("bundle",bundle8);
                            MainActivity.this.startActivity(intent8);
                            break;
                        case 9:
                            // All three ints must be present; if any key is missing, getInt throws
                            // and the catch below drops the whole click.
                            int offlineCourseNo = pushChild.getInt("courseNo");
                            int classesNo = pushChild.getInt("classesNo");
                            int courseStatus = pushChild.getInt("status");

                            Bundle bundle9 = new Bundle();
                            bundle9.putInt("courseNo",offlineCourseNo);
                            bundle9.putInt("courseStatus",courseStatus);
                            bundle9.putInt("classesNo",classesNo);
                            Intent intent9 = new Intent(MainActivity.this, OfflineCourseActivity.class);
                            intent9.putExtra("bundle",bundle9);
                            MainActivity.this.startActivity(intent9);
                            break;
                    }
                }

            } catch (JSONException e) {
                // Malformed or incomplete payloads are only logged, so a bad push never crashes
                // the home screen.
                LogUtils.e("MainActivity",e);
            }
        }
    };

    private OnVoiceCallBack onVoiceCallBack = new OnVoiceCallBack() {
        @Override
        public void onCallBack(int type, int status) {

        }
    };

    /**
     * Posted two seconds after the first back press; it ends the window in which a second press
     * exits.
     */
    private Runnable resetExitRunnable = new Runnable() {

        @Override
        public void run() {
            exitPending = false;
        }
    };

    @Override
    protected void onDestroy() {
        // Clears only this activity's list; the fragments themselves are torn down with the
        // activity.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.clear();
        }
        if(voiceModule != null){
            voiceModule.onDestroy();
        }
        // The player is a process-wide singleton that outlives this screen, so the mini player
        // must stop listening or it would keep receiving play events after destruction.
        AudioPlayerNew.getInstance().removeOnPlayEventListener(samllMediaPlayer);

        if(resetExitRunnable != null) {
            // The shared handler would otherwise still run the pending reset after the activity is
            // gone.
            ApplicationLoader.handler.removeCallbacks(resetExitRunnable);
        }

        if(noticeDialog != null){
            noticeDialog.dismiss();
        }

        if(giftView != null){
            giftView.showNow(false);
        }

        // These five removals mirror the five addObserver calls in onCreate; keep the two lists in
        // step when adding events.
        NotificationController.getInstance().removeObserver(this, NotificationController.showSmallPlayer);
        NotificationController.getInstance().removeObserver(this, NotificationController.playerStatusChanged);
        NotificationController.getInstance().removeObserver(this, NotificationController.selectMineTab);
        NotificationController.getInstance().removeObserver(this, NotificationController.switchToLearnTab);
        NotificationController.getInstance().removeObserver(this, NotificationController.showLearnExtra);
        // Pairs with registerBroadcastReceiver in onCreate.
        NotificationController.getInstance().unregisterBroadcastReceiver();

        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate so that the status bar style is in place before any window
        // content is created.
        AndroidUtilities.setWhiteStatusBar(this);

        super.onCreate(savedInstanceState);

        BaseActivity.clearTask();

        // Reads the platform's status bar height resource; a result of 0 means it was not found,
        // and the shared statusBarHeight keeps its previous value.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            AndroidUtilities.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        //广播监听变化,用于一键登录
        networkReceiver = new OneKeyLogin.NetworkChangedReceiver();
        // CONNECTIVITY_ACTION broadcasts are delivered to the one-key login receiver whenever
        // network state changes.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);

        fragments = new ArrayList<>();
        FrameLayout fragmentLayout = new FrameLayout(MainActivity.this);
        // The light grey background shows through wherever a fragment leaves space uncovered.
        frameLayout = new FrameLayout(MainActivity.this);
        frameLayout.setBackgroundColor(0xffeeeeee);
        frameLayout.setId(R.id.main_frame);
        // The bottom margin of 48 equals the tab bar's height, so fragments end where the tab bar
        // begins.
        fragmentLayout.addView(frameLayout, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP, 0, 0, 0, 48));

        samllMediaPlayer = new SamllMediaPlayer(MainActivity.this);
        samllMediaPlayer.setVisibility(View.GONE);
        samllMediaPlayer.setOnVoiceCallBack(onVoiceCallBack);
        samllMediaPlayer.setOnSamllMediaClickListener(onSamllMediaClickListener);

        // Same 48 bottom margin as the fragment area, so the mini player floats just above the tab
        // bar with 10 of inset on each side; it starts GONE until something opens it.
        fragmentLayout.addView(samllMediaPlayer, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 10, 0, 10, 48));

        tabView = new TabView(MainActivity.this);
        tabView.setBackgroundColor(0xffffffff);
        tabView.setOnItemClickListener(tabClickListener);
        fragmentLayout.addView(tabView, LayoutHelper.createFrame(FrameLayout.LayoutParams.MATCH_PARENT, 48, Gravity.BOTTOM));

        castTvImg = new ImageView(MainActivity.this);
        castTvImg.setImageResource(R.mipmap.video_cast_to_tv_flag);
        castTvImg.setClickable(true);
        // BaseActivity.isShowCast is static state set elsewhere; onResume re-applies it because it
        // can change while other screens are on top.
        castTvImg.setVisibility(BaseActivity.isShowCast ?  View.VISIBLE : View.GONE);
        fragmentLayout.addView(castTvImg, LayoutHelper.createFrame(45, 45.0f,
                Gravity.CENTER_VERTICAL, 10, 200, 0, 0));
        castTvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("MainActivity","jumpIndex-->"+BaseActivity.jumpIndex+"-base_castUrl->"+BaseActivity.base_castUrl);
                CastJumpHelper jumpHelper = new CastJumpHelper(MainActivity.this);
                // BaseActivity.jumpIndex picks which kind of screen is being cast: 1 course, 2
                // trailer, 3 offline course, each using the matching base_ fields; any other value
                // makes the tap do nothing.
                if(BaseActivity.jumpIndex == 1){
                    jumpHelper.jumpCourseInfoActivity(BaseActivity.base_courseInfoNo,BaseActivity.base_showRightAnim);
                }else if(BaseActivity.jumpIndex == 2){
                    jumpHelper.jumpDaiDongShuoInfoActivity(BaseActivity.base_daidongshuoNo);
                }else if(BaseActivity.jumpIndex == 3){
                    jumpHelper.jumpOfflineCourseActivity(BaseActivity.base_offlineCourseNo,
                            BaseActivity.base_offlineClassNo,BaseActivity.base_offlineCourseStatus,
                            BaseActivity.base_offlinecurMenuIndex,BaseActivity.base_showRightAnim);
                }
            }
        });


        fragmentManager = getSupportFragmentManager();

        homeFragment = new HomeFragment();
        homeFragment.setOnScollerListener(onScollerListener);
        // Every tab fragment is added once and kept alive; switching tabs only shows or hides
        // them, so their state survives tab changes.
        fragmentManager.beginTransaction().add(frameLayout.getId(), homeFragment).commitAllowingStateLoss();
        fragments.add(homeFragment);

        learnFragment = new LearnFragment();
        learnFragment.setOnScollerListener(onScollerListener);
        fragmentManager.beginTransaction().add(frameLayout.getId(),  learnFragment).commitAllowingStateLoss();
        // Hidden straight after being added so that home is the only visible tab until
        // onAttachedToWindow picks the real starting tab.
        fragmentManager.beginTransaction().hide( learnFragment).commitAllowingStateLoss();
        fragments.add( learnFragment);

        findFragment = new FindFragment();
        findFragment.setActivity(MainActivity.this);
        findFragment.setOnScollerListener(onScollerListener);
        fragmentManager.beginTransaction().add(frameLayout.getId(), findFragment).commitAllowingStateLoss();
        fragmentManager.beginTransaction().hide(findFragment).commitAllowingStateLoss();
        fragments.add(findFragment);

        mineFragment = new MineFragment();
        mineFragment.setOnScollerListener(onScollerListener);
        fragmentManager.beginTransaction().add(frameLayout.getId(), mineFragment).commitAllowingStateLoss();
        fragmentManager.beginTransaction().hide(mineFragment).commitAllowingStateLoss();
        fragments.add(mineFragment);

        //礼品包弹窗
        giftView = new MainReceiveGiftView(MainActivity.this);
        // Stays hidden until loadGiftState, near the end of the startup chain, decides whether to
        // show it.
        giftView.setVisibility(View.GONE);
        fragmentLayout.addView(giftView, LayoutHelper.createFrame(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 15, 100));
        //语音播放，视频播放
        voiceModule = new DialogPageViewFactory(this, fragmentLayout);
        // The voice, video and practice panels are attached over the whole root layout; the mini
        // player's onOpen and onPlay callbacks open them.
        voiceModule.createVoiceModule();
        voiceModule.setOnVoiceCallBack(onVoiceCallBack);

        // A logged-out user is sent to one-key login instead of the gift pack, since the gift
        // needs an account.
        giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AccountController.getInstance().isLogin()) {
                    OneKeyLogin login = new OneKeyLogin();
                    login.initLogin(MainActivity.this, false);

                } else{
                    giftView.showNow(true);
                }
            }
        });

        // The root layout is fully assembled in code and set as the content in one step; there is
        // no XML layout.
        setContentView(fragmentLayout);

        // Observers are registered only after the views exist, because the handlers touch tabView,
        // giftView and the mini player.
        NotificationController.getInstance().registerBroadcastReceiver();
        NotificationController.getInstance().addObserver(this, NotificationController.showSmallPlayer);
        NotificationController.getInstance().addObserver(this, NotificationController.playerStatusChanged);
        NotificationController.getInstance().addObserver(this, NotificationController.selectMineTab);
        NotificationController.getInstance().addObserver(this, NotificationController.switchToLearnTab);
        NotificationController.getInstance().addObserver(this, NotificationController.showLearnExtra);

        // Starts the sequential startup chain: agreement, then notice, then invite activity, then
        // gift state and version check, each step started from the previous one's callback.
        showAgreement();

        AppCore.getInstance().setNotificationListener(notificationClickHandler);

        //有待加载的补丁时弹窗提示
        if(PreferenceUtils.getBoolean("load_hotfix", false)) {
            // The flag is cleared right after showing the dialog, so the hotfix prompt appears
            // only once per stored flag.
            HotfixDialog dialog = new HotfixDialog(this);
            dialog.show();
            PreferenceUtils.setBoolean("load_hotfix", false);
        }

        if(AccountController.getInstance().isLogin()) {
            AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
                @Override
                public void onInfo(User user) {
                    // A non-empty userSig from the server is saved into both the live config and
                    // AccountController; otherwise the previously stored signature is reused, and
                    // messaging login then proceeds with the user's id, nickname and avatar.
                    if(user != null) {
                        if(!TextUtils.isEmpty(user.getUserSig())) {
                            TCGlobalConfig.userSig = user.getUserSig();
                            AccountController.getInstance().setUserSig(user.getUserSig());
                        }else {
                            TCGlobalConfig.userSig = AccountController.getInstance().getUserSig();
                        }

                        ImManager.getInstance().login(String.valueOf(user.getUserId()),
                                user.getNickName(), user.getUserImg());
                    }
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Any non-default font scale is reset through getResources before the framework applies
        // the new configuration.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Pins text to the default scale: when system font size is anything but 1, the resources
        // are updated to a default Configuration, so layouts built with fixed sizes keep their
        // proportions.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }


    /**
     * 控制礼包弹窗的显示
     */
    private void loadGiftState() {
        // Only a logged-in user's gift state can be queried; every path through this method ends
        // in checkAppVersion.
        if (AccountController.getInstance().isLogin()) {
            ApplicationLoader.apiClient.giftIsReceive(new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        receiveList = (List<IsReceiveRoot>) result.getData();
                        if(receiveList != null && receiveList.size() > 0) {
                            // Only the first entry decides: a giftGetState of 1 means the gift was
                            // already taken, so the bubble is hidden; any other value shows it
                            // with that pack's number and description.
                            if(receiveList.get(0).getGiftGetState() == 1) {
                                giftView.setVisibility(View.GONE);
                                giftView.showNow(false);
                            }else {
                                giftView.setVisibility(View.VISIBLE);
                                giftView.setGiftNo(receiveList.get(0).getGiftPackNo(),receiveList.get(0).getGiftPackDescribe());
                                giftView.showNow(true);
                            }
                        }
                    } else {
                        // A failed query hides the bubble but still lets the version check run
                        // below.
                        giftView.setVisibility(View.GONE);
                    }

                    checkAppVersion();
                }
            });

        } else {
            // Logged-out users always see the bubble; tapping it leads to login through the click
            // listener set in onCreate.
            giftView.setVisibility(View.VISIBLE);
            giftView.showNow(true);
            checkAppVersion();
        }
    }

    private void handleNotificationIntent() {
        // The player's notification launches this activity with this extra; replacing the intent
        // afterwards keeps the same extra from reopening the voice panel again.
        if (getIntent().hasExtra("me.wcy.music.notification")) {
            voiceModule.showVoice();
            setIntent(new Intent());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    public void onBackPressed() {
        // An open voice, video or practice panel takes the back press first and is closed without
        // starting the exit countdown.
        if (voiceModule != null && voiceModule.isShow()) {
            voiceModule.hidden();
        } else {
            // Double press to exit: a first press at 0 ms shows the toast and schedules the reset
            // for 2000 ms; a second press at 1500 ms finishes the activity, while one at 2500 ms
            // only shows the toast again.
            if (exitPending) {
                super.onBackPressed();
            } else {
                ToastUtils.show(this, "再次点击退出");
                exitPending = true;

                ApplicationLoader.handler.postDelayed(resetExitRunnable, 2000);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        //首次学习时默认选中第二个标签
        if(AccountController.getInstance().learnIsFirst()){
            // The starting tab is chosen here rather than in onCreate: learn (position 1) for a
            // user whose learning is still first-time, home (0) otherwise; the tab bar highlight
            // is set to match.
            selectTab(1);
            tabView.curSelected(1);
        }else {
            selectTab(0);
            tabView.curSelected(0);
        }
        // Each fragment gets the shared play listener, so play actions in any tab drive this
        // activity's mini player.
        if(homeFragment != null){
            homeFragment.setOnPalyListener(playListener);
        }
        if(learnFragment != null){
            learnFragment.setOnPalyListener(playListener);
        }
        if(findFragment != null){
            findFragment.setOnPalyListener(playListener);
        }
        if(mineFragment != null){
            mineFragment.setOnPalyListener(playListener);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so handleNotificationIntent reads the newly delivered extras.
        setIntent(intent);
        handleNotificationIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cast flag may have changed while another screen was on top.
        castTvImg.setVisibility(BaseActivity.isShowCast ?  View.VISIBLE : View.GONE);
        // Registers this activity as the current context in the shared holder each time it comes
        // to the foreground.
        AppContextHolder.getInstance().setContext(MainActivity.this);
        if(voiceModule != null){
            voiceModule.onResume();
        }
        // If audio kept playing while another screen was in front, the mini player is brought back
        // when returning here.
        if(AudioPlayerNew.getInstance() != null){
            if(AudioPlayerNew.getInstance().isPlaying()){
                if(samllMediaPlayer != null && !samllMediaPlayer.isShow()){
                    samllMediaPlayer.open();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(voiceModule != null){
            voiceModule.onPause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Precondition: currentPosition is 0 to 3, an index into fragments; a larger value throws. The
     * target is shown and notified only when it was hidden, so re-tapping the current tab does
     * nothing to it.
     */
    private void selectTab(int currentPosition) {
        if (fragments != null && !fragments.isEmpty()) {
            if (!fragments.get(currentPosition).isVisible()) {
                fragmentManager.beginTransaction().show(fragments.get(currentPosition)).commitAllowingStateLoss();
                fragments.get(currentPosition).onVisible();
                fragments.get(currentPosition).setOnPalyListener(playListener);
            }
            // Every other fragment is hidden in its own transaction, so exactly one tab stays
            // visible; for example position 2 hides 0, 1 and 3.
            for (int i = 0; i < fragments.size(); i++) {
                if (i != currentPosition) {
                    fragmentManager.beginTransaction().hide(fragments.get(i)).commitAllowingStateLoss();
                }
            }
        }
    }


    /**
     * Shared by all four fragments; the three callbacks set the mini player's mode to voice, video
     * or practice.
     */
    private OnPlayListener playListener = new OnPlayListener<Course,Course,Course>() {

        @Override
        public void onPlayVoice(Course data) {
            samllMediaPlayer.setType(Type.VOICE);
            // Whether a tap toggles or starts new audio depends on the content number currently
            // loaded in the player singleton.
            int playingCourseNo = AudioPlayerNew.getInstance().getMusicData().getCourseContentNo();
            // Same part as the loaded one: the tap toggles pause and play and the mini player's
            // animation follows. For example, loaded content 42 playing and a tap on part 42
            // pauses it.
            if (data.getCoursePartNo() == playingCourseNo) {
                if (AudioPlayerNew.getInstance().isPlaying()){
                    AudioPlayerNew.getInstance().pausePlayer();
                    samllMediaPlayer.anim(false);
                }
                else{
                    AudioPlayerNew.getInstance().playPause();
                    samllMediaPlayer.anim(true);
                }

            } else {
                // A different part is loaded by course and part number, and the mini player is
                // opened so the user sees the new track.
                AudioPlayerNew.getInstance().getMusic(data.getCurrentNo(),data.getCoursePartNo());
                samllMediaPlayer.open();
                LogUtils.d("setMusic", "courseNO:" + data.getCurrentNo() + ",partNo:" + data.getCoursePartNo());
                AudioPlayerNew.getInstance().setType(Type.VOICE);
            }
        }

        @Override
        public void onPlayVideo(Course data) {
            // Video and practice only open the mini player in the given mode; their panels open
            // later through onOpen.
            samllMediaPlayer.setType(Type.VIDEO);
            samllMediaPlayer.open();
        }

        @Override
        public void onZhangz(Course data) {
            samllMediaPlayer.setType(Type.PRACTICE);
            samllMediaPlayer.open();
        }
    };

    /**
     * Bridges mini player taps to the full-screen panels in voiceModule.
     */
    private SamllMediaPlayer.OnSamllMediaClickListener onSamllMediaClickListener = new SamllMediaPlayer.OnSamllMediaClickListener() {

        @Override
        public void onClose() {
            samllMediaPlayer.close();
        }

        @Override
        public void onPlay() {
            // The panel opens only when voiceModule reports that none is showing, so a tap never
            // stacks a second panel.
            if (!voiceModule.voiceIsShow()) {
                voiceModule.showVoice();
            }
        }

        @Override
        public void onOpen(Type type) {
            // Maps the mini player's mode to the matching panel; each branch is guarded by the
            // same voiceIsShow check.
            if (type == Type.VIDEO) {
                if (!voiceModule.voiceIsShow()) {
                    voiceModule.showVideo();
                }
            } else if (type == Type.VOICE) {
                if (!voiceModule.voiceIsShow()) {
                    voiceModule.showVoice();
                }
            }else if (type == Type.PRACTICE) {
                if (!voiceModule.voiceIsShow()) {
                    voiceModule.showZhangZ();
                }
            }
        }

        @Override
        public void onStop() {
        }
    };

    /**
     * Shared by every tab: scrolling down calls down() on the mini player and scrolling up calls
     * up().
     */
    private BaseFragment.OnScollerListener onScollerListener = new BaseFragment.OnScollerListener() {
        @Override
        public void onChange(BaseFragment.ScrollStatus status) {
            if (status == BaseFragment.ScrollStatus.DOWN) {
                samllMediaPlayer.down();
            }
            else if (status == BaseFragment.ScrollStatus.UP) {
                samllMediaPlayer.up();
            }
        }
    };



    /**
     * The last step of the startup chain; prompts only when the server reports a higher version
     * code than the installed one.
     */
    private void checkAppVersion() {

        ApplicationLoader.apiClient.checkAPPVersion(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    AppVersion data = (AppVersion) result.getData();
                    // Compares integer version codes; for example server 120 against installed 118
                    // shows the dialog, while 118 against 118 does nothing.
                    if (data != null && data.getVersion() > AndroidUtilities.getAppVersionCode(MainActivity.this)) {

                        // The dialog lives in this listener object, so each checkAppVersion call
                        // creates its own dialog on the first newer-version response.
                        if (dialog == null) {
                            dialog = new UpdateVersionDialog(MainActivity.this);
                        }
                        dialog.setVersion(data);
                        dialog.setOnAppupdateListener(new UpdateVersionDialog.OnAppupdateListener() {

                            @Override
                            public void onUpdate() {
                                DownloadNotification.getInstance().createNotification();
                                // Shows the download as started at once, before the first real
                                // progress report.
                                dialog.setProgress(1);

                                // The package is saved under a fixed file name in the app-specific
                                // Downloads directory from getExternalFilesDir, so each download
                                // writes to the same path.
                                DownloadUtil.get().download(data.getPathUrl(), getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/", "yibojiaoyu.apk", new DownloadUtil.OnDownloadListener() {

                                    @Override
                                    public void onDownloadSuccess(File file) {

                                        DownloadNotification.getInstance().cancel();

                                        // Download callbacks come off the main thread, so the
                                        // install step is posted to the UI thread.
                                        AndroidUtilities.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                AndroidUtilities.installApk(MainActivity.this, file.getAbsolutePath());
                                            }
                                        });

                                    }

                                    @Override
                                    public void onDownloading(final int progress) {
                                        // Progress goes to the dialog on the UI thread, while the
                                        // system notification is updated directly from the
                                        // callback thread.
                                        AndroidUtilities.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                dialog.setProgress(progress);
                                            }
                                        });

                                        DownloadNotification.getInstance().updateProgress( progress);
                                    }

                                    @Override
                                    public void onDownloadFailed(Exception e) {
                                        // On failure only the notification is removed; the dialog
                                        // stays open showing its last progress.
                                        DownloadNotification.getInstance().cancel();
                                    }
                                });

                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onBack() {
                                // An isForceUpdate value of 1 means the dialog is not simply
                                // closed: back goes through the activity's double-press exit
                                // logic.
                                if (data.getIsForceUpdate() == 1) {
                                    MainActivity.this.onBackPressed();
                                }
                                else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }

            // Holds the dialog for this response so the nested update and back callbacks can reach
            // it.
            UpdateVersionDialog dialog;
        });

    }

    /**
     * Tab bar taps pass their index straight to selectTab; the bar updates its own highlight.
     */
    private TabView.OnTabItemClickListener  tabClickListener = new TabView.OnTabItemClickListener() {
        @Override
        public void onClick(int index) {
            selectTab(index);

        }
    };

    private void showAgreement(){
        // When isShowAgreement returns true the agreement dialog is skipped and the chain moves
        // straight to the notice.
        if(AccountController.getInstance().isShowAgreement()) {
            showNotic();

        }else {

            if (agreementDialog == null) {
                agreementDialog = new AgreementDialog(this);
            }
            agreementDialog.setOnAgreementListener(new AgreementDialog.OnAgreementListener() {
                @Override
                public void onNoAgree() {
                    // Refusing the agreement closes the home screen.
                    MainActivity.this.finish();
                }

                @Override
                public void onClickAgreement() {
                    Intent intent = new Intent(MainActivity.this, ElectronicAgreementActivity.class);
                    MainActivity.this.startActivity(intent);
                }

                @Override
                public void onAgree() {
                    // Agreeing continues the startup chain with the notice request.
                    showNotic();
                }
            });
            agreementDialog.show();
        }
    }

    public void showNotic() {

        // The notice dialog appears only when the server marks it viewable; checkActivityTime runs
        // after every response, shown, skipped or failed.
        ApplicationLoader.apiClient.updateNotice(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    Notic notic = (Notic) result.getData();
                    if(notic != null && notic.isView()) {
                        if(noticeDialog == null) {
                            noticeDialog = new NoticeDialog(MainActivity.this);
                        }
                        noticeDialog.setOnNoticListener(new NoticeDialog.OnNoticListener(){
                            @Override
                            public void onOk() {
                                // isClose decides whether the notice can be dismissed: when false,
                                // both confirming and pressing back finish the activity.
                                if(notic.isClose()){
                                    noticeDialog.dismiss();
                                }else {
                                    MainActivity.this.finish();
                                }
                            }

                            @Override
                            public boolean onCanBack() {
                                // Returning true lets the dialog close on back; for a notice that
                                // cannot be closed the activity is finished instead and false is
                                // returned.
                                if(notic.isClose()){
                                    return true;
                                }
                                MainActivity.this.finish();
                                return false;
                            }
                        });
                        noticeDialog.setData(notic.getUpdateTitle(), notic.getMessge(), notic.getUpdateTime(), notic.isClose());
                        noticeDialog.show();
                    }
                }

                //邀新任务活动
                checkActivityTime();
            }
        });
    }

    //活动进行中时弹出邀请活动窗口，否则检查礼包状态
    private void checkActivityTime(){
        // Decides which of the remaining startup steps run, based on the server's activity state.
        ApplicationLoader.apiClient.getHttpTime(new CcApiClient.OnCcListener(){

            @Override
            public void onResponse(CcApiResult result) {

                if(result.isOk()){
                    Time mTime = (Time) result.getData();
                    if(mTime != null){
                        // An activity state of 1 shows the invite dialog and goes straight to the
                        // version check, skipping the gift state for this launch.
                        if(mTime.getActivityState() == 1){
                            ActionDialog dialog = new ActionDialog(MainActivity.this);
                            // Logged-out users are sent to login and the dialog stays open;
                            // logged-in users go to the invite screen and the dialog closes.
                            dialog.setClickListener((v) -> {

                                if (!AccountController.getInstance().isLogin()) {
                                    OneKeyLogin login = new OneKeyLogin();
                                    login.initLogin(MainActivity.this, false);

                                }else {
                                    Intent intent = new Intent(MainActivity.this, InvitePeopleActivity.class);
                                    MainActivity.this.startActivity(intent);
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                            checkAppVersion();
                        }else {
                            // Any other state, or null data, falls back to the gift step, which
                            // ends in the version check.
                            loadGiftState();
                        }
                    }else {
                        loadGiftState();
                    }
                }else {
                    // A failed time request skips the gift step but still checks the version.
                    checkAppVersion();
                }
            }
        });
    }

    /**
     * Called by NotificationController for the ids registered in onCreate.
     */
    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.showSmallPlayer) {
            if (samllMediaPlayer != null) {
                samllMediaPlayer.open();
            }
        }else if (id == NotificationController.switchToLearnTab) {
            // A tabSwitchCode of 200 is consumed here (reset to 0), selects position 2 and passes
            // 2 to onExtraChange; any other value selects position 1 and passes 1. Both hide the
            // gift bubble.
            if (tabSwitchCode == 200) {
                tabSwitchCode = 0;
                tabView.curSelected(2);

                giftView.setVisibility(View.GONE);
                selectTab(2);
                learnFragment.onExtraChange(2);
            }else {
                tabView.curSelected(1);

                giftView.setVisibility(View.GONE);
                selectTab(1);
                learnFragment.onExtraChange(1);
            }

        } else if (id == NotificationController.playerStatusChanged) {
            samllMediaPlayer.setPlayerStatus();
        } else if (id == NotificationController.selectMineTab) {
            // Only the tab bar highlight moves to position 3 and mineTabSelected is broadcast;
            // selectTab is not called in this branch.
            tabView.curSelected(3);
            NotificationController.getInstance().postNotification(NotificationController.mineTabSelected);

        } else if(id == NotificationController.selectFindTab) {
            tabView.curSelected(2);

            giftView.setVisibility(View.GONE);
            selectTab(2);
        } else if(id == NotificationController.showLearnExtra) {
            // Opens the learn tab and passes 100 to onExtraChange, the value this event uses,
            // unlike the 1 and 2 used by switchToLearnTab.
            tabView.curSelected(1);
            selectTab(1);

            learnFragment.onExtraChange(100);
        }
    }
}
