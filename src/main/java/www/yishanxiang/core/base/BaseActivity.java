/*
 * Abstract base for the app's screens: onCreate builds a fixed view tree inside a swipe-back
 * container, then calls the subclass hooks createView, createModule and startInitData in that
 * order. The tree is a white column holding an optional status-bar spacer, the action bar and a
 * frame. That frame stacks a placeholder pager, the subclass content, a cast-to-TV badge, an
 * optional bottom mini player and the dialog page factory's area. Static fields shared by every
 * instance hold the cast badge's jump target and a registry of activities that clearTask finishes.
 * Two seconds after creation the screen binds the playback service and reports it through
 * onServiceBound; onDestroy unbinds and cancels that pending work. It also provides shared
 * dialogs, toasts, a loading indicator and login-expiry handling, and it forces the font scale
 * back to the default.
 */
package www.yishanxiang.core.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.connect.common.Constants;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.AppContextHolder;
import www.yishanxiang.core.AppCore;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.model.Type;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.music.service.PlayServiceNew;
import www.yishanxiang.ui.Modules.DialogPageViewFactory;
import www.yishanxiang.ui.Modules.voicemodule.OnVoiceCallBack;
import www.yishanxiang.ui.Modules.voicemodule.SamllMediaPlayer;
import www.yishanxiang.ui.activity.LogoutGuideActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipeback.SwipeBackLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Set to this in onCreate, so it is still null in anything that runs earlier, such as an
     * overridden initStatusBar.
     */
    public Context mContext;
    public ActionBarView actionBarView;

    /**
     * Static registry shared by all screens. addActivityList appends to it and onDestroy removes
     * one occurrence. The shown onCreate never registers a screen, so only explicit
     * addActivityList calls put entries here, and adding the same screen twice leaves one entry
     * after it is destroyed.
     */
    public static List<AppCompatActivity> baseActivityList = new ArrayList<>();
    protected DialogPageViewFactory dialogPageViewFactory;
    /**
     * Non-null only when createBottomSmallPlayer returns true; it starts hidden.
     */
    protected SamllMediaPlayer samllMediaPlayer;
    /**
     * Created only on Lollipop and above, so it stays null on older releases.
     */
    protected View statusView;
    /**
     * Whatever createView returned, possibly null; the default pager methods toggle its
     * visibility.
     */
    protected View subContent;
    /**
     * The three dialogs are created lazily and reused, so each show call replaces the text and
     * listener set by the previous one.
     */
    private ConfirmDialog confirmdialog;
    private AlterDialog alterDialog;
    private LoadingDialog loadingDialog;
    protected DefaultView defaultPagerView;
    private SwipeBackLayout swipeBackLayout;

    /**
     * Stays null until the delayed bind connects, at least two seconds after onCreate.
     */
    protected PlayServiceNew playService;
    /**
     * Stays null until bindService runs, so a screen destroyed inside the two-second delay has
     * nothing to unbind.
     */
    private ServiceConnection serviceConnection;

    /**
     * Forwards the mini player's status and progress to the overridable OnVoiceCallBack method.
     */
    protected OnVoiceCallBack onVoiceCallBack = (status, progress) -> OnVoiceCallBack(status, progress);
    /**
     * Posted with a 2000 ms delay in onCreate. It hops onto the UI thread before binding, and
     * onDestroy removes it if it has not run yet.
     */
    private Runnable initMusicRun = () -> AndroidUtilities.runOnUIThread(() ->
            bindService());

    /**
     * 播放类型跳转
     */
    public static String base_castUrl = "";
    /**
     * Picks the cast badge's click target: 1 opens course info, 2 opens DaiDongShuo, 3 opens the
     * offline course. Any other value, including the default 0, makes the click do nothing.
     */
    public static int jumpIndex = 0;
    //在线直播课跳转
    public static int base_courseNo = 0;
    /**
     * The shown code only resets this and the next three fields in jumpParamsDefault;
     * base_showRightAnim is also read by targets 1 and 3.
     */
    public static int base_classesNo = 0;
    public static int base_courseStatus = 0;
    public static int base_curMenuIndex = 0;
    public static boolean base_showRightAnim = false;
    //在线课
    public static int base_courseInfoNo = 0;
    //带动说
    public static int base_daidongshuoNo = 0;
    //点播跳转
    public static int base_offlineCourseNo = 0;
    /**
     * These offline values are passed unchanged to jumpOfflineCourseActivity when jumpIndex is 3.
     */
    public static int base_offlineClassNo = 0;
    public static int base_offlineCourseStatus = 0;
    public static int base_offlinecurMenuIndex = 0;

    /**
     * Shared action bar listener. The title tap is ignored, and the back and right taps go through
     * the overridable hooks.
     */
    protected ActionBarView.OnActionBarItemClickListener onActionBarItemClickListener = new ActionBarView.OnActionBarItemClickListener() {
        @Override
        public void onBackClick() {
            // A subclass consumes the back tap by returning true from onBackActionBarClick;
            // otherwise the screen finishes.
            if (!onBackActionBarClick()) {
                finish();
            }
        }

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick() {
            onRightActionBarClick();
        }
    };
    /**
     * Mini player callbacks. Close, open and play act on the player, the dialog factory and a
     * toast; stop does nothing.
     */
    private SamllMediaPlayer.OnSamllMediaClickListener onSamllMediaClickListener = new SamllMediaPlayer.OnSamllMediaClickListener() {
        @Override
        public void onClose() {
            if (samllMediaPlayer != null) {
                samllMediaPlayer.close();
            }
        }

        @Override
        public void onOpen(Type type) {
            // VIDEO opens the video page, VOICE the voice page and PRACTICE showZhangZ, while any
            // other type falls back to the voice page. Every branch first checks voiceIsShow, so a
            // tap while it returns true opens nothing.
            if (type == Type.VIDEO) {
                if (!dialogPageViewFactory.voiceIsShow()) {
                    dialogPageViewFactory.showVideo();
                }
            } else if (type == Type.VOICE) {
                if (!dialogPageViewFactory.voiceIsShow()) {
                    dialogPageViewFactory.showVoice();
                }
            } else if (type == Type.PRACTICE) {
                if (!dialogPageViewFactory.voiceIsShow()) {
                    dialogPageViewFactory.showZhangZ();
                }
            } else {
                if (!dialogPageViewFactory.voiceIsShow()) {
                    dialogPageViewFactory.showVoice();
                }
            }
        }

        @Override
        public void onPlay() {
            ToastUtils.show(BaseActivity.this, "开始播放");
        }

        @Override
        public void onStop() {

        }
    };
    /**
     * Static, so one flag drives the badge on every screen; showCastImg reads it on each onResume.
     */
    public static boolean isShowCast =false;
    private ImageView castTvImg;

    /**
     * Depends on castTvImg, which exists only after onCreate has run.
     */
    protected void hiddenCastFlag() {
        castTvImg.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before mContext or any view is set, so an override must
        // not touch this class's fields.
        initStatusBar();
        super.onCreate(savedInstanceState);
        mContext = this;
        swipeBackLayout = new SwipeBackLayout(this);
        // The direction and enable flag come from the overridable swipeBackMode and
        // swipeBackEnable hooks; edge swiping and the 0.5 factor are fixed for all screens.
        swipeBackLayout.setDirectionMode(swipeBackMode());
        swipeBackLayout.setSwipeBackEnabled(swipeBackEnable());
        swipeBackLayout.setSwipeFromEdge(true);
        swipeBackLayout.setSwipeBackFactor(0.5f);

        // The column's children stack top to bottom in the order added: status spacer, action bar,
        // then the content frame.
        LinearLayout swipeLayout = new LinearLayout(this);
        swipeLayout.setBackgroundColor(Color.WHITE);
        swipeLayout.setOrientation(LinearLayout.VERTICAL);
        swipeBackLayout.addView(swipeLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            statusView = new View(this);
            statusView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.getStatusBarHeight(this)));
            statusView.setBackgroundColor(Color.TRANSPARENT);
            // showDarkStatus returns true by default, so the transparent spacer takes up the
            // status-bar height unless a subclass returns false.
            statusView.setVisibility(showDarkStatus() ? View.VISIBLE : View.GONE);
            swipeLayout.addView(statusView);
        }

        actionBarView = new ActionBarView(this);
        // The title is set only when non-empty; getActionBarTitle is called twice, so it should
        // return the same value both times.
        if (!TextUtils.isEmpty(getActionBarTitle())) {
            actionBarView.setTitleViewText(getActionBarTitle());
        }
        actionBarView.setOnActionBarItemClickListener(onActionBarItemClickListener);
        swipeLayout.addView(actionBarView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));

        // Frame children drawn later sit above earlier ones. The placeholder pager is added first,
        // so subContent covers it until showDefaultPager hides the content.
        FrameLayout subLayout = new FrameLayout(this);
        swipeLayout.addView(subLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        defaultPagerView = new DefaultView(this);
        subLayout.addView(defaultPagerView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Abstract hook. A null result is allowed, and then the frame shows only the placeholder,
        // badge and optional player.
        subContent = createView();
        if (subContent != null) {
            subLayout.addView(subContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        //云端投屏标示
        castTvImg = new ImageView(mContext);
        // The badge starts hidden, and showCastImg in onResume reveals it when isShowCast is set.
        castTvImg.setImageResource(R.mipmap.video_cast_to_tv_flag);
        castTvImg.setClickable(true);
        castTvImg.setVisibility(View.GONE);
        subLayout.addView(castTvImg, LayoutHelper.createFrame(45, 45, Gravity.CENTER_VERTICAL,10,200,0,0));
        castTvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static jump fields must be filled before the badge is tapped; they are read
                // at click time, not when the badge was created.
                LogUtils.e(TAG,"jumpIndex-->"+jumpIndex+"-base_castUrl->"+base_castUrl);
                if(jumpIndex==1){
                    jumpCourseInfoActivity(base_courseInfoNo,base_showRightAnim);
                }else if(jumpIndex==2){
                    jumpDaiDongShuoInfoActivity(base_daidongshuoNo);
                }else if(jumpIndex==3){
                    jumpOfflineCourseActivity(base_offlineCourseNo,base_offlineClassNo,base_offlineCourseStatus,base_offlinecurMenuIndex,base_showRightAnim);
                }
            }
        });

        // The mini player is added at the frame's bottom and wired to both listeners only when the
        // subclass opts in.
        if (createBottomSmallPlayer()) {
            samllMediaPlayer = new SamllMediaPlayer(this);
            samllMediaPlayer.setVisibility(View.GONE);
            samllMediaPlayer.setOnSamllMediaClickListener(onSamllMediaClickListener);
            samllMediaPlayer.setOnVoiceCallBack(onVoiceCallBack);
            subLayout.addView(samllMediaPlayer, LayoutHelper.createFrame(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }

        // The factory is built over the content frame and handed to createModule before
        // setContentView, so modules are registered before the tree is attached.
        dialogPageViewFactory = new DialogPageViewFactory(this, subLayout);
        createModule(dialogPageViewFactory);

        setContentView(swipeBackLayout);
        // Data loading starts only after setContentView, so the views made above already exist
        // when startInitData runs.
        startInitData();

        ApplicationLoader.handler.postDelayed(initMusicRun, 2000);

        // Runs on every screen creation, not only the first.
        AppCore.getInstance().onAppStart(this);
    }

    /**
     * 重置投屏跳转参数
     */
    protected void jumpParamsDefault(){
        // Resets every cast jump field to its default; isShowCast is left unchanged, so the badge
        // may stay visible while its target is reset to none.
        jumpIndex =0;
        base_castUrl = "";
        base_courseNo = 0;
        base_classesNo = 0;
        base_courseStatus = 0;
        base_curMenuIndex = 0;
        base_showRightAnim = false;
        base_courseInfoNo = 0;
        base_daidongshuoNo = 0;
        base_offlineCourseNo = 0;
        base_offlineClassNo = 0;
        base_offlineCourseStatus = 0;
        base_offlinecurMenuIndex = 0;
    }

    public void showCastImg(){
        if(isShowCast){
            castTvImg.setVisibility(View.VISIBLE);
        }else{
            castTvImg.setVisibility(View.GONE);
        }
    }

    /**
     * 主动跳转到在线课的详情
     */
    public void jumpCourseInfoActivity(int courseInfoNo,boolean showRightAnim){
        // The bundle is nested under the "bundle" extra key, which getBundle reads on the target
        // screen. The same bundle is also passed as the startActivity options argument.
        Intent it = new Intent(mContext, CourseInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("courseNo", courseInfoNo);
        bundle.putBoolean("showRightAnim",showRightAnim);
        bundle.putString("castUrl",base_castUrl);
        it.putExtra("bundle", bundle);
        startActivity(it, bundle);
    }
    /**
     * 主动跳转到带动说的详情
     */
    public void jumpDaiDongShuoInfoActivity(int courseNo){
        Intent it = new Intent(mContext, DaiDongShuoInfoActivity.class);
        Bundle bundle = new Bundle();
        // The course number is stored as a long here, while the other two jump methods use putInt,
        // so the target must read it with getLong.
        bundle.putLong("courseNo", courseNo);
        bundle.putString("castUrl",base_castUrl);
        it.putExtra("bundle", bundle);
        startActivity(it, bundle);
    }

    /**
     * 主动跳转到点播界面
     */
    public void jumpOfflineCourseActivity(int openCourseNo,int classesNo,int courseStatus,int curMenuIndex,boolean showRightAnim) {
        Intent it = new Intent(mContext, OfflineCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("courseNo", openCourseNo);
        bundle.putInt("classesNo",classesNo);
        bundle.putInt("courseStatus",courseStatus);
        bundle.putInt("curMenuIndex",curMenuIndex);
        bundle.putBoolean("showRightAnim",showRightAnim);
        bundle.putString("castUrl",base_castUrl);
        it.putExtra("bundle", bundle);
        startActivity(it, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Makes the resumed screen the app-wide context held by AppContextHolder.
        AppContextHolder.getInstance().setContext(this);
        MobclickAgent.onResume(this);

        // Re-evaluates the badge on each resume, so a change to isShowCast made on another screen
        // shows up on return.
        showCastImg();
    }

    public void addActivityList(BaseActivity activity) {
        if (baseActivityList != null) {
            baseActivityList.add(activity);
        }
    }

    /**
     * Returns null until showconfirmdialog or initConfirmDialog has created the dialog.
     */
    public ConfirmDialog getConfirmDialog() {
        if (confirmdialog != null) {
            return confirmdialog;
        }
        return null;
    }

    /**
     * 主动设置fontScale为1
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called only for its side effect: getResources resets the font scale before the
            // framework applies the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();

        // Example: with a system font scale of 1.3, the branch replaces the resources
        // configuration with defaults, whose font scale is 1. Later calls then see 1 and skip the
        // branch, so text sizes ignore the system font setting.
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

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 播放器绑定Service
     */
    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayServiceNew.class);
        serviceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE starts the service if it is not already running; the connection is kept
        // so onDestroy can unbind it.
        this.bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void finish() {
        super.finish();

        // Applied after every finish, including the one from the action bar back tap, so all
        // screens share the same exit animation.
        overridePendingTransition(0, R.anim.page_left_to_right_a);
    }

    protected void initStatusBar() {
        AndroidUtilities.setWhiteStatusBar(this);
    }


    /**
     * Controls only the status spacer's visibility, and only on Lollipop and above where the
     * spacer exists.
     */
    protected boolean showDarkStatus() {
        return true;
    }

    public void showDefaultPager(DefaultType type) {
        if (defaultPagerView != null) {
            defaultPagerView.show(type);
            // Tapping the placeholder switches it to LOADING and runs startInitData again, so
            // startInitData must tolerate repeated calls.
            defaultPagerView.setOnDefaultPageClickListener(() -> {
                defaultPagerView.show(DefaultType.LOADING);
                startInitData();
            });
        }
        if (subContent != null) {
            subContent.setVisibility(View.GONE);
        }
    }

    public void dissDefaultPager() {
        if (defaultPagerView != null) {
            defaultPagerView.dismiss();
        }
        if (subContent != null) {
            subContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // An open dialog page takes priority: the first back press only hides it, and the next one
        // reaches the canBackPressed gate.
        if (dialogPageViewFactory != null && dialogPageViewFactory.isShow()) {
            dialogPageViewFactory.hidden();
            return;
        }
        if (canBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * 清除结束所有是Activity
     */
    public static void clearTask() {
        try {
            // Calls finish on each registered screen without removing it; each entry leaves the
            // list later through its own onDestroy. Exceptions are only logged.
            if (!baseActivityList.isEmpty()) {
                for (AppCompatActivity a : baseActivityList) {
                    a.finish();
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * 清除结束指定的基本Actiity
     */
    public static void clearTask(BaseActivity baseActivity) {
        // Wraps the single screen in a list so the list overload applies the same registry check.
        if (baseActivity != null) {
            List<BaseActivity> baseActivities = new ArrayList<>();
            baseActivities.add(baseActivity);
            clearTask(baseActivities);
        }
    }

    /**
     * 结束列表中指定的基本Actiity
     */
    public static void clearTask(List<BaseActivity> baseActivities) {
        try {
            if (!baseActivityList.isEmpty()) {
                if (baseActivities != null && !baseActivities.isEmpty()) {
                    // Only screens that appear in both lists are finished; ones missing from the
                    // registry are ignored. Example: with registry [A, B] and argument [B, C],
                    // only B finishes.
                    for (AppCompatActivity a : baseActivityList) {
                        for (BaseActivity baseActivity : baseActivities) {
                            if (baseActivity == a) {
                                baseActivity.finish();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * 跳转到指定的Activity
     */
    public void startPage(BaseActivity activity) {
        try {
            // Only the class of the given instance is used, so none of that instance's state
            // reaches the new screen.
            Intent intent = new Intent(this, activity.getClass());
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * 跳转到指定的Activity
     */
    public void startPage(BaseActivity activity, Bundle bundle) {
        try {
            Intent intent = new Intent(this, activity.getClass());
            if(bundle!=null) {
                // Nested under the same "bundle" key that getBundle reads; with a null bundle the
                // target's getBundle returns null.
                intent.putExtra("bundle", bundle);
            }
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    protected void startLoginAct(){
        OneKeyLogin oneKeyLogin = new OneKeyLogin();
        // The false flag here contrasts with the true passed in the expired-login path of
        // handlerError.
        oneKeyLogin.initLogin(mContext,false);
    }

    public Bundle getBundle() {
        Bundle bundle = null;
        try {
            // Returns null when the intent has no "bundle" extra; callers must check before
            // reading values.
            bundle = getIntent().getBundleExtra("bundle");
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return bundle;
    }

    /**
     * Does nothing in this class; the DefaultType overload above is the one that shows the
     * placeholder.
     */
    public void showDefaultPager(DefaultPageView.DefaultType defaultType, String tips) {

    }

    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }

    public void showToastLong(String msg) {
        ToastUtils.showLong(this, msg);
    }

    public void showconfirmdialog(String tipText, ConfirmDialog.OnComfirmDialogListener listener) {
        if (confirmdialog == null) {
            confirmdialog = new ConfirmDialog(this);
        }
        confirmdialog.setTipText(tipText);
        confirmdialog.setOnComfirmDialogListener(listener);
        confirmdialog.show();
    }

    /**
     * Same setup as showconfirmdialog but leaves the dialog hidden for the caller to show.
     */
    public void initConfirmDialog(String tipText, ConfirmDialog.OnComfirmDialogListener listener) {
        if (confirmdialog == null) {
            confirmdialog = new ConfirmDialog(this);
        }
        confirmdialog.setTipText(tipText);
        confirmdialog.setOnComfirmDialogListener(listener);
    }


    public void dismissconfirmdialog() {
        if (confirmdialog != null)
            confirmdialog.dismiss();
    }

    public void showAlterDialog(String tipText, boolean canceledOnTouch, AlterDialog.OnAlterDialogClickListener listener) {
        if (alterDialog == null) {
            alterDialog = new AlterDialog(this);
        }
        alterDialog.setCanceledOnTouch(canceledOnTouch);
        alterDialog.setTipText(tipText);
        alterDialog.setOnAlterDialogClickListener(listener);
        alterDialog.show();
    }

    /**
     * The red cancel colour, the cancel text and the hidden flag text stay on the shared dialog,
     * because the other overloads do not reset them.
     */
    public void showAlterDialog(String tipText,String cancelStr, boolean canceledOnTouch, AlterDialog.OnAlterDialogClickListener listener) {
        if (alterDialog == null) {
            alterDialog = new AlterDialog(this);
        }
        alterDialog.setCanceledOnTouch(canceledOnTouch);
        alterDialog.setTipText(tipText);
        alterDialog.setCancleViewTextColor(Color.parseColor("#FF002C"));
        alterDialog.setCancleViewText(cancelStr);
        alterDialog.showFlagTv(false);
        alterDialog.setOnAlterDialogClickListener(listener);
        alterDialog.show();
    }

    public void showAlterDialog(String tipText, AlterDialog.OnAlterDialogClickListener listener) {
        // Defaults to letting a touch cancel the dialog.
        showAlterDialog(tipText, true, listener);
    }

    public void dismissAlterDialog() {
        if (alterDialog != null)
            alterDialog.dismiss();
    }

    public AlterDialog getAlterDialog() {
        if (alterDialog == null) {
            alterDialog = new AlterDialog(this);
        }
        return alterDialog;
    }

    /**
     * msg is used only when the dialog is first created, so later calls keep the first message. A
     * dialog that is already showing is dismissed and shown again.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    public void dissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean handlerError(int code) {
        // Code -2003 is treated as an expired login and returns true to tell the caller it was
        // handled; any other code returns false with no action.
        if (code == -2003) {
            showconfirmdialog("您的登录状态已失效,请重新登录!", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Both buttons clear the stored account and the access token before leaving,
                    // so no stale session survives either choice.
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");

                    OneKeyLogin oneLogin = new OneKeyLogin();
                    oneLogin.initLogin(mContext,true);
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    Intent intent = new Intent(BaseActivity.this, LogoutGuideActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every existing screen of the task,
                    // leaving only the logout guide.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: unbind the service, cancel the pending bind, leave the registry, release
        // dialog modules, and then detach the mini player from the shared audio player.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        if (initMusicRun != null) {
            ApplicationLoader.handler.removeCallbacks(initMusicRun);
        }
        if (baseActivityList != null) {
            baseActivityList.remove(this);
        }
        if (dialogPageViewFactory != null) {
            dialogPageViewFactory.onDestroy();
        }
        AudioPlayerNew.getInstance().removeOnPlayEventListener(samllMediaPlayer);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG,"-->onActivityResult requestCode== " + requestCode + " resultCode=" + resultCode);
        // Only QQ and QZone share requests are forwarded to the Tencent SDK; every result still
        // reaches super.
        if (requestCode == Constants.REQUEST_QQ_SHARE || requestCode == Constants.REQUEST_QZONE_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new QQShareListener(this));//只处理QQ分享的回调
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private class PlayServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because the bound service returns PlayServiceNew.PlayBinder;
            // playService is set before onServiceBound, so the hook can use it.
            playService = ((PlayServiceNew.PlayBinder) service).getService();
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e(getClass().getSimpleName(), "service disconnected");
        }
    }

    /**
     * Return false to swallow a back press once no dialog page is open.
     */
    public boolean canBackPressed() {
        return true;
    }

    public boolean createBottomSmallPlayer() {
        return false;
    }

    /**
     * Supplies the screen's main content, placed above the placeholder pager; null is allowed.
     */
    public abstract View createView();

    /**
     * Called once in onCreate before setContentView, receiving the same factory that the back
     * handling later checks.
     */
    protected void createModule(DialogPageViewFactory dialogPageViewFactory) {

    }

    protected boolean onBackActionBarClick() {
        return false;
    }

    protected void onRightActionBarClick() {

    }

    public String getActionBarTitle() {
        return "";
    }

    /**
     * Runs once at the end of onCreate and again on every placeholder retry tap.
     */
    public void startInitData() {

    }

    /**
     * 如果需要回调进度就需要重写
     *
     * @param status   播放状态
     * @param progress 音/视频播放进度
     */
    protected void OnVoiceCallBack(int status, int progress) {

    }

    /**
     * Runs on the UI thread at least two seconds after onCreate, once playService is set.
     */
    protected void onServiceBound() {

    }

    /**
     * 设置右滑删除模式
     */
    public int swipeBackMode() {
        // The returned value goes straight to SwipeBackLayout.setDirectionMode.
        return 1;
    }

    /**
     * 设置是否开启右滑删除
     */
    public boolean swipeBackEnable() {
        // Returning false turns off swipe-back for the screen; the layout is still built around
        // it.
        return true;
    }
}
