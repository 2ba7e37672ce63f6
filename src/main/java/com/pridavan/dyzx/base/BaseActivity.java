/*
 * Base screen that every activity in the app extends. In onCreate it checks the app state, builds
 * a shared BaseActivityView shell (title bar, content area, error and empty overlays) and places
 * the subclass's own view inside it. It then calls the subclass hooks in a fixed order: init,
 * initView, initData, initListeners. Each instance joins ActivityStack and the default EventBus,
 * and only the top activity acts on a forced-logout event. It also hides the keyboard on taps
 * outside an EditText, applies status-bar styling and a fixed font scale, and hands learning
 * progress and rights checks to a BaseAcPresenter. It hooks this activity into the
 * application-wide audio and video timers.
 */
package com.pridavan.dyzx.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.AudioPlayerManage;
import com.pridavan.dyzx.activity.SplashActivity;
import com.pridavan.dyzx.bean.CheckIsHavingFamilyRightsBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.db.study.StudyDirectoryDao;
import com.pridavan.dyzx.event.student.AudioCloseEvent;
import com.pridavan.dyzx.event.student.AudioEvent;
import com.pridavan.dyzx.event.student.IMEvent;
import com.pridavan.dyzx.event.student.IMLogOutEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.professionalcourse.IBaseAcView;
import com.pridavan.dyzx.notifcation.NotificationReceiver;
import com.pridavan.dyzx.notifcation.NotificationUtils;
import com.pridavan.dyzx.presenter.BaseAcPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AudioTimingManageUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.SoftKeyboardStateWatcher;
import com.pridavan.dyzx.utils.VideoTimingManageUtils;
import com.pridavan.dyzx.view.BaseActivityView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseAcView {

    /**
     * Set to this activity in onCreate and used as the Context for helpers. It stays null when
     * onCreate leaves early for the splash screen.
     */
    public Activity mInstance;
    /**
     * True while setLoadShow has made an overlay visible. setLoadGone reads it to skip hiding when
     * nothing is shown.
     */
    public boolean isLoadShow = false;
    /**
     * Read by onCreate after init runs, so a subclass can set it to false in init to keep its own
     * window soft-input mode.
     */
    public boolean isSetSoftInputMode = true;
    /**
     * Passed to ImmersionBar.keyboardEnable in every status-bar call. Setting it in init takes
     * effect, because setStatusBar runs after init.
     */
    protected boolean key = true;//键盘监听

    public String TAG = this.getClass().getSimpleName();
    /**
     * Filled from CacheStore by getUserInfoFromDB, and only when an access token exists. Otherwise
     * it stays null.
     */
    public UserInfoBean userInfo;

    /**
     * Tracks the LoadingUtils dialog: showLoaddingDialog sets it and cancelLoadingDialog clears
     * it.
     */
    protected boolean isLoadding = false;//loadding

    /**
     * Root view set as the content view. Most helpers below reach their widgets through it, so
     * they assume onCreate got past its early return.
     */
    public BaseActivityView baseView;
    /**
     * Kept up to date by the SoftKeyboardStateWatcher listener set up in onCreate. The
     * keyboard-hiding code reads it.
     */
    private boolean keyShow = false;

    /**
     * Overlay types passed to setLoadShow. Only NET_ERROR makes a tap on the overlay call
     * refresh().
     */
    protected static final int NET_ERROR = 0;//无网络
    protected static final int NO_DATA = 1;//无数据
    protected static final int NO_SEARCH_DATA = 2;//无搜索数据
    protected static final int NO_PARENT_BG = 3;//家长必读背景 -- 此类型二次点击无反应
    protected static final int NO_PAYMENT_BG = 4;//缴费背景 -- 此类型二次点击无反应
    /**
     * Type of the overlay shown last. It starts at 0, which equals NET_ERROR, so a tap on the
     * overlay calls refresh() even before any typed setLoadShow call.
     */
    private int errCode;

    /**
     * Runs before the soft-input mode and status bar are applied and before the content view is
     * attached. It is the place to change isSetSoftInputMode or key.
     */
    protected void init(Bundle savedInstanceState) {}

    public abstract void initView();


    public abstract void initData();

    public abstract void initListeners();

    public abstract void refresh();

    /**
     * Returns the subclass's page view. onCreate inserts it into baseView.contentLayout at full
     * width and height.
     */
    public abstract View getLayoutView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A state of -1 sends the user back to SplashActivity in a fresh task and ends this
        // activity before any base view exists. onDestroy still runs afterwards, so its EventBus
        // check stays guarded.
        if (AppState.getInstance().getState() == -1){
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }
        // Removes the window background drawable, so the shell view's own background is what
        // shows.
        getWindow().setBackgroundDrawable(null);
        // An exception in any step below is printed, and the remaining setup steps are skipped.
        try {
            mInstance = this;
            baseView = new BaseActivityView(this);
            setContentView(baseView);

            // Registration happens before init, so subclasses are already on the activity stack
            // and event bus when their hooks run. isRegistered keeps a second register call from
            // being made.
            ActivityStack.getInstance().add(this);
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // init comes before setSoftInputMode and setStatusBar, so flags a subclass changes
            // here are the ones applied.
            init(savedInstanceState);
            setSoftInputMode(isSetSoftInputMode);
            setStatusBar();
            //加载具体的子view
            baseView.contentLayout.addView(getLayoutView(),0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Cached user info is loaded only when an access token is stored. Otherwise userInfo
            // stays null.
            if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                getUserInfoFromDB();
            }
            // The presenter is created before initView and initData, so subclasses can call
            // addStudentLearnProgressNew or getCheckIsHavingFamilyRights from those hooks. Both
            // methods return early while it is null.
            if (baseAcPresenter == null) {
                baseAcPresenter = new BaseAcPresenter(mInstance);
            }
            initView();
            initData();
            baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isRapidClick filters repeated taps, so a fast double tap on back does not
                    // call finish twice.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    finish();
                }
            });
            baseView.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the no-network overlay retries, by calling the subclass's refresh().
                    // Taps on every other overlay type are ignored.
                    if (errCode == NET_ERROR){//断网刷新效果 -- 其他效果二次点击无反应
                        refresh();
                    }
                }
            });
            // Listeners are attached last, after views and data are set up.
            initListeners();
            //软键盘状态变化监听
            new SoftKeyboardStateWatcher(baseView,this).addListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {

                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    // Tracks whether the keyboard is open. dispatchTouchEvent and hideKeyboard
                    // both need this, because toggling a hidden keyboard would open it.
                    keyShow = true;
                }

                @Override
                public void onSoftKeyboardClosed() {
                    keyShow = false;
                }
            });

            // Both timer hooks run for every activity created. Each new activity therefore
            // installs its own callback on the managers held by MyApplication.
            videoDelayedTimeListener();//添加到基类中
            audioDelayedTimeListener();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //获取用户信息 - from db
    protected void getUserInfoFromDB() {
        // Reads the user from CacheStore and overwrites any earlier value of userInfo.
        userInfo =  CacheStore.getUserInfo();
    }

    protected <T extends View> T getView(int id) {
        try {
            // Returns null when the id is not found. An exception thrown by the lookup is also
            // turned into null.
            return findViewById(id);
        } catch (Exception e) {
            return null;
        }
    }

    protected void addLayout(View v) {
        // Appends after the page view added at index 0, so views added here draw above it.
        baseView.contentLayout.addView(v);
    }

    /**
     * Hides both the status-bar spacer and the title bar, so the page view reaches the top of the
     * shell.
     */
    protected void removeTopView() {
        baseView.statuView.setVisibility(View.GONE);
        baseView.topView.setVisibility(View.GONE);
    }

    public void setTopVis(int type, int visType) {
        // Type 0 is the back button, 1 the divider line, 2 the title-bar background and 3 the
        // status spacer. Any other type does nothing. visType should be a View visibility
        // constant.
        switch (type) {
            case 0:
                baseView.topView.backImage.setVisibility(visType);
                break;
            case 1:
                baseView.topView.lineView.setVisibility(visType);
                break;
            case 2:
                baseView.topView.bgLayout.setVisibility(visType);
                break;
            case 3:
                baseView.statuView.setVisibility(visType);
                break;
        }
    }

    public void setBaseBgImg(int type) {
        if (baseView == null) {
            return;
        }
        // Only type 1 shows the background image. Every other value hides it.
        if (type == 1) {
            baseView.popupWinBgImage.setVisibility(View.VISIBLE);
        } else {
            baseView.popupWinBgImage.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only the alpha of popupWinBgImage, and does nothing before baseView exists.
     */
    public void setImageAlpha(float imageAlpha) {
        if (baseView != null){
            baseView.popupWinBgImage.setAlpha(imageAlpha);
        }
    }

    //页面数据加载中
    public void setLoadShow(String msg) {
        // This variant sets only the text. It leaves errCode as it was, so a tap acts on the
        // overlay type set last.
        baseView.linearLayout.setVisibility(View.VISIBLE);
        baseView.errText.setText(msg);
        isLoadShow = true;
    }

    //页面数据加载中
    public void setLoadShow(String msg, int type) {
        // errSv is hidden first and shown again only for NO_PARENT_BG, so the scrolling image view
        // does not stay visible from an earlier call.
        baseView.linearLayout.setVisibility(View.VISIBLE);
        baseView.errSv.setVisibility(View.GONE);

        isLoadShow = true;
        errCode = type;
        // NET_ERROR, NO_DATA and NO_SEARCH_DATA use the same image and differ only by message.
        // Other types, such as NO_PAYMENT_BG, only show the empty overlay here.
        switch (type) {
            case NET_ERROR://无网络状态
                baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                baseView.errText.setText(msg);
                break;
            case NO_DATA://无数据状态
                baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                baseView.errText.setText(msg);
                break;
            case NO_SEARCH_DATA://无搜索数据状态
                baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                baseView.errText.setText(msg);
                break;
            case NO_PARENT_BG://家长必读背景
                // The parent overlay swaps the icon and text for three stacked images, sized and
                // loaded by setLearnErrImage.
                baseView.errImage.setVisibility(View.GONE);
                baseView.errText.setVisibility(View.GONE);
                baseView.errSv.setVisibility(View.VISIBLE);
                baseView.errImgView1.setVisibility(View.VISIBLE);
                baseView.errImgView2.setVisibility(View.VISIBLE);
                baseView.errImgView3.setVisibility(View.VISIBLE);
                // The sizes are worked out from the query strings before the images load, so each
                // view already has its final height.
                setLearnErrImage();
                break;
        }
    }

    //页面数据加载中 -- 添加背景颜色设置
    public void setLoadShow(String msg, int type, int colorId) {
        // colorId is a color resource id. ContextCompat resolves it, which needs mInstance to be
        // set.
        baseView.linearLayout.setVisibility(View.VISIBLE);
        baseView.linearLayout.setBackgroundColor(ContextCompat.getColor(mInstance, colorId));
        isLoadShow = true;
        errCode = type;
        String msgStr = null;
        switch (type) {
            case NET_ERROR://无网络状态
                baseView.errImage.setImageResource(R.mipmap.net_error);
                // An empty or null msg falls back to a default string for NET_ERROR and NO_DATA.
                // NO_SEARCH_DATA and NO_PAYMENT_BG show msg exactly as passed.
                msgStr = TextUtils.isEmpty(msg) ? getString(R.string.the_network_cannot_be_connected) : msg;
                baseView.errText.setText(msgStr);
                break;
            case NO_DATA://无数据状态
                msgStr = TextUtils.isEmpty(msg) ? getString(R.string.no_data_pr_text) : msg;
                baseView.errImage.setImageResource(R.mipmap.no_data);
                baseView.errText.setText(msgStr);
                break;
            case NO_SEARCH_DATA://无搜索数据状态
                baseView.errImage.setImageResource(R.mipmap.undraw_house_searching);
                baseView.errText.setText(msg);
                break;
            case NO_PAYMENT_BG://缴费背景
                // The payment type hides the regular overlay and shows the separate payment layout
                // instead. setLoadGone hides both, so either one can be cleared.
                baseView.linearLayout.setVisibility(View.GONE);
                baseView.paylinearLayout.setVisibility(View.VISIBLE);
                baseView.paylinearLayout.setBackgroundColor(ContextCompat.getColor(mInstance, colorId));
                baseView.payerrImage.setImageResource(R.mipmap.ic_payment_bg);
                baseView.payerrText.setText(msg);
                break;
        }
    }

    //适配器 -- 隐藏无数据状态
    public void setLoadGone(BaseProviderMultiAdapter mAdapter, SmartRefreshLayout smartRefreshLayout){
        // Undoes setLoadShow for adapters. It removes every header view from the adapter,
        // including headers not added by that method, then turns load-more back on.
        if(mAdapter == null){
            return;
        }
        mAdapter.removeAllHeaderView(); //移除头部内容
        //设置默认都true
        if (smartRefreshLayout != null){
            smartRefreshLayout.setEnableAutoLoadMore(true);
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    //适配器 -- 展示无数据状态
    public void setLoadShow(BaseProviderMultiAdapter mAdapter, SmartRefreshLayout smartRefreshLayout, String msg, int imgResId, int colorId){
        // Adds a fresh BaseNoDataView as an adapter header on each call, so two calls without
        // setLoadGone between them show two empty views. Load-more is turned off so an empty list
        // does not trigger paging.
        if(mInstance == null || mAdapter == null){
            return;
        }
        if (smartRefreshLayout != null){
            smartRefreshLayout.setEnableAutoLoadMore(false);
            smartRefreshLayout.setEnableLoadMore(false);
        }
        BaseNoDataView noDataView = new BaseNoDataView(mInstance);
        noDataView.setLoadShow(msg, imgResId, colorId);
        mAdapter.addHeaderView(noDataView);
    }

    //页面数据加载中
    public void setLoadGone() {
        // The isLoadShow check lets this run harmlessly when no overlay is up. Both the normal and
        // the payment overlay are hidden.
        if (isLoadShow) {
            baseView.linearLayout.setVisibility(View.GONE);
            baseView.paylinearLayout.setVisibility(View.GONE);
            isLoadShow = false;
        }
    }

    //setting页面title值
    public void setPageTitle(String title) {
        // Writes straight to the shell's title bar, so it needs baseView to exist.
        baseView.topView.titleText.setText(title);
    }

    //setting页面title值
    public void setPageTitle(int strId) {
        setPageTitle(getString(strId));
    }

    protected void setText(TextView text, String msg) {
        if (text != null) {
            try {
                // A null msg clears the field to an empty string. Exceptions from setText are
                // printed, not thrown.
                if (msg != null) {
                    text.setText(msg);
                } else {
                    text.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passing a null view is ignored instead of failing.
     */
    protected void setListener(View textView, View.OnClickListener listener) {
        if (textView != null) {
            try {
                textView.setOnClickListener(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the text with surrounding whitespace removed, for example "  abc " gives "abc".
     */
    protected String text(TextView text) {
        return text.getText().toString().trim();
    }

    protected void cancelLoadingDialog() {
        isLoadding = false;
        LoadingUtils.dismissLoading();
    }

    /**
     * Uses mInstance as the dialog context. onPause also dismisses the dialog but leaves
     * isLoadding unchanged.
     */
    protected void showLoaddingDialog() {
        isLoadding = true;
        LoadingUtils.showLoading(mInstance);
    }

    //无数据时展示
    protected void showNoDataLay(RecyclerView recyclerView,BaseNoDataView noDataView,String msg,int imgResId){
        // Switches the list and the empty view by visibility. showListLay reverses this, and
        // neither method does anything if a view is null.
        if(recyclerView == null || noDataView == null){
            return;
        }
        recyclerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        noDataView.setLoadShow(msg,imgResId);
    }

    //有数据时展示
    protected void showListLay(RecyclerView recyclerView,BaseNoDataView noDataView){
        if(recyclerView == null || noDataView == null){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    //列表非空时返回true
    public boolean listEmpty(List list) {
        // For example, null gives false, an empty list gives false and a one-item list gives true.
        return list != null && list.size() > 0;
    }

    @Override
    public Resources getResources() {
        // 获取系统配置文件
        Resources res = super.getResources();
        // A new Configuration reset to defaults, whose font scale is 1, is applied to the
        // resources on every call. Text size therefore ignores the system font-size setting.
        Configuration config = new Configuration();
        // 将字体设置为标准的大小并重新设置到系统中
        config.fontScale = 1.0f;// 设置正常字体大小的倍数
        config.setToDefaults();// 设置默认设置.
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onDestroy() {
        // The exit report is sent before super.onDestroy and before the activity leaves the stack,
        // with this activity set as the manager's context.
        AppManager manager = AppManager.getInstance();
        manager.setContext(mInstance);
        manager.reportExit();
        try {
            // A failure in the framework's onDestroy is printed, so the stack removal and EventBus
            // unregister below still run.
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }

        ActivityStack.getInstance().remove(this);
        // Unregistering keeps the bus from delivering events to a destroyed activity. The check
        // avoids an error when onCreate left before registering.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any loading dialog when the screen loses the foreground, so it does not stay
        // over the next activity.
        LoadingUtils.dismissLoading();
    }

    /**
     * The parameter type is Object, so every event posted on the default bus reaches this method
     * on the main thread, in every registered activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        //互踢监听
        if (event instanceof IMLogOutEvent) {
            // All live activities receive the logout event. Only the one on top of ActivityStack
            // acts, so the logout runs once.
            if (ActivityStack.getInstance().isTop(mInstance)) {
                // The stream stop request is posted before the user info is cleared and the logout
                // starts.
                EventBus.getDefault().post(new IMEvent("stopPublishingStreamNew", "stopPublishingStream"));
                CacheStore.clearUserInfo();
                CommonUtils.logout(
                        mInstance,
                        getString(R.string.logon_lose),
                        10
                );
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, and super is always called, so the touch still reaches the
        // views after the keyboard is hidden.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The keyboard is hidden only when the focused view is an EditText, the touch lands
            // outside it and the watcher reports the keyboard open.
            if (isShouldHideKeyboard(v, ev) && keyShow) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts the target without finishing this activity.
     */
    public void jumpToAct(Class<?> jumpClass) {
        Intent intent = new Intent();
        intent.setClass(mInstance, jumpClass);
        startActivity(intent);
    }

    public void jumpToAct(Class<?> jumpClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mInstance, jumpClass);
        // The whole bundle goes in as one extra under "data", so the target must read
        // getBundleExtra("data"), not the bundle's own keys.
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    /**
     * Finishes this activity right after starting the target, so back will not return here.
     */
    public void goToNextActivity(Class<?> jumpClass) {
        this.startActivity(new Intent(this, jumpClass));
        this.finish();
    }

    public void goToActivity(Class<?> jumpClass) {
        this.startActivity(new Intent(this, jumpClass));
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput(Context mContext) {
        // Toggles the input method state without checking keyShow, unlike hideKeyboard.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断当前软键盘是否展示
     *
     * @param v
     * @param event
     * @return
     */
    protected boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Any focused view that is not an EditText, or a null one, returns false, so the keyboard
        // is left alone.
        if (v != null && v instanceof EditText) {
            // Bounds are in window coordinates, which match the activity-level touch coordinates.
            // Example: an EditText at (100,400) sized 500x80 covers x 100 to 600 and y 400 to 480.
            // A tap at (300,450) returns false and a tap at (300,700) returns true.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // A tap inside keeps the field focusable in touch mode, so it can take focus.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示键盘
     */
    public void showSoftKeyboard(View view) {
        try {
            // The keyboard is requested only if the view accepts focus. SHOW_IMPLICIT marks the
            // request as not made directly by the user.
            if (view.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view,
                        InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        try {
            // Toggling when the keyboard is closed would open it, so the toggle runs only while
            // keyShow says it is open.
            if (keyShow) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Expects text ending in "width=W&height=H" and returns a height that keeps that aspect ratio
     * at full screen width. Example: width=750&height=1500 on a 1080-pixel screen gives 1500/750 =
     * 2, so 2160. Without both keys it returns the screen height.
     */
    public int getImgHeight(String content) {
        int height = 0;
        int screenW = ScreenUtils2.getScreenWidth(mInstance);
        if (content.contains("width=") && content.contains("&height=")) {
            // The width is the text between "width=" and "&height". The height is everything after
            // "&height=", so nothing may follow the height value.
            String width_str = content.substring(content.indexOf("width=") + 6, content.indexOf("&height"));
            String height_str = content.substring(content.indexOf("&height=") + 8);

            // Each side is parsed with a fallback value of 1.
            float width_f = CommonUtils.parseFloatOrDefault(width_str,1f);
            float height_f = CommonUtils.parseFloatOrDefault(height_str,1f);

            float size = height_f / width_f;
            // The cast to int drops the fraction, so the result is rounded down.
            height = (int)(screenW * size);
        } else {
            height = ScreenUtils2.getScreenHeight(mInstance);
        }
        return height;
    }

    /**
     * Same as the one-argument version, except that dp, converted to pixels, is added to the
     * parsed width before the ratio is taken. Example: 750 and 1500 with dp worth 30 px on a 1080
     * screen gives 1080*1500/780, truncated to 2076.
     */
    public int getImgHeight(String content,int dp) {
        int height = 0;
        int screenW = ScreenUtils2.getScreenWidth(mInstance);
        if (content.contains("width=") && content.contains("&height=")) {
            String width_str = content.substring(content.indexOf("width=") + 6, content.indexOf("&height"));
            String height_str = content.substring(content.indexOf("&height=") + 8);

            float width_f = CommonUtils.parseFloatOrDefault(width_str,1f) + ScreenUtils2.dp2px(mInstance,dp);
            float height_f = CommonUtils.parseFloatOrDefault(height_str,1f);

            float size = height_f / width_f;
            height = (int)(screenW * size);
        } else {
            height = ScreenUtils2.getScreenHeight(mInstance);
        }
        return height;
    }

    /**
     * 隐藏键盘
     */
    public void setSoftInputMode(boolean isSetSoftInputMode) {
        // STATE_HIDDEN keeps the keyboard closed when the window opens, and ADJUST_RESIZE shrinks
        // the layout when the keyboard appears. Passing false leaves the window mode unchanged.
        if (isSetSoftInputMode)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar(boolean isFANS) {
        // isFANS picks dark status-bar text when true and light text when false.
        ImmersionBar.with(this)
                .keyboardEnable(key)
                .statusBarDarkFont(isFANS, 0.2f)
                .init();
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        // Same as setStatusBar(true). onCreate calls it after init.
        ImmersionBar.with(this)
                .keyboardEnable(key)
                .statusBarDarkFont(true, 0.2f)
                .init();

    }

    protected int getResColor(int color) {
        return ContextCompat.getColor(mInstance, color);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape hides the system bars. Any other orientation shows them again, with the same
        // keyboard and font settings used in onCreate.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .keyboardEnable(key)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .keyboardEnable(key)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 课程章节信息相关代码
     */
    protected long mCurrProgress = 0;//上一节学习时长
    /**
     * mCurrProgress and mCurrChapterId are written by stopAudio and hold what the player reported
     * just before it stopped.
     */
    protected String mCurrChapterId = null;//上一节课程id


    /**
     * 音频控制
     */
    //关闭播放器  改变值
    public void stopAudio(boolean isFinish) {
        //存录数据
        mCurrChapterId = AudioPlayerManage.getInstance().currChapterId;//上一节课程id
        // stopAudio saves the player's chapter and progress into these fields, then reports
        // progress only when a chapter id exists. Next it stops the player, deletes all
        // StudyDirectoryDao records, stops the notification service and posts AudioCloseEvent.
        mCurrProgress = AudioPlayerManage.getInstance().mCurrProgress;//上一节课时长
        if (!TextUtils.isEmpty(AudioPlayerManage.getInstance().currChapterId))
            addStudentLearnProgressNew(AudioPlayerManage.getInstance().currChapterId, AudioPlayerManage.getInstance().mCurrProgress, AudioPlayerManage.getInstance().isTraining, isFinish);
        // Stopping happens after the report call, so the values passed are the ones read just
        // before.
        AudioPlayerManage.getInstance().onStop(true);
        StudyDirectoryDao.getInstance().deleteAll();
        NotificationUtils.stopAudioService(mInstance);
        EventBus.getDefault().post(new AudioCloseEvent(true));

        //关闭类型定时器
        if(MyApplication.getInstance().audioTimingManager != null){
            // The sleep timer, if one exists, is stopped and its display name reset. The playback
            // rate name is reset in every case.
            MyApplication.getInstance().audioTimingManager.stopTiming();
            AudioPlayerManage.getInstance().fixedName = "不开启";//重置
        }
        //重置类型
        AudioPlayerManage.getInstance().rateName = "正常";
    }

    //视频延迟时间返回监听 - 会导致每个页面都会进行监听
    public void videoDelayedTimeListener() {
        // With no video timing manager on the application this does nothing. Otherwise this
        // activity's callback is installed on that shared manager.
        if (MyApplication.getInstance().videoTimingManager != null) {
            MyApplication.getInstance().videoTimingManager.setCallBack(new VideoTimingManageUtils.IVudioTimingCallBack() {
                @Override
                public void onTick(int remaining) {
                    Log.e("baseDelayedTime",remaining + "");
                    // Every tick is logged. Once the remaining time reaches zero or below, a pause
                    // VideoEvent with code 1 is posted.
                    if (remaining <= 0) {
                        //发送事件1 --- 关闭播放器
                        EventBus.getDefault().post(new VideoEvent("pause",1));
                    }
                }
            });
        }
    }

    //音频延迟返回监听 - 会导致每个页面都会进行监听
    public void audioDelayedTimeListener() {
        // Like the video hook, but on the application's audio timing manager.
        if (MyApplication.getInstance().audioTimingManager != null) {
            MyApplication.getInstance().audioTimingManager.setCallBack(new AudioTimingManageUtils.IAudioTimingCallBack() {
                @Override
                public void onRemainingChanged(int remaining) {
                    Log.e("baseDelayedTime",remaining + "");
                    // At zero or below a "pause" AudioEvent is posted. Any positive value posts
                    // "timing", so listeners can show the remaining time.
                    if (remaining <= 0) {
                        //发送事件 --- 关闭播放器
                        EventBus.getDefault().post(new AudioEvent("pause"));
                    }else {
                        //发送播放器 --- 回显数据
                        EventBus.getDefault().post(new AudioEvent("timing"));
                    }
                }
            });
        }
    }

    /**
     * Created in onCreate if still null. The progress and rights methods return without a request
     * while it is null.
     */
    private BaseAcPresenter baseAcPresenter;

    /**
     * @param chapterId     课程id
     * @param successMs     学习时长
     * @param isBroadcast   课程类型
     * @param isFinished    是否结束
     */
    public void addStudentLearnProgressNew(String chapterId, long successMs, String isBroadcast,boolean isFinished) {
        // An empty chapter id sends nothing. this is passed as the view, so the presenter's
        // results come back to the IBaseAcView callbacks below.
        if(baseAcPresenter == null){
            return;
        }
        if (!TextUtils.isEmpty(chapterId)){
            baseAcPresenter.addStudentLearnProgressNew(chapterId, successMs, isBroadcast,isFinished,this);
        }
    }

    //-----------------------------------------------------通知---------------------------------------------

    /***
     * 通知
     */
    public void registerAudioReceiver() {
        // The receiver is kept on the application and registered only once, on the application
        // context, with play/pause, next, previous and close actions.
        if (MyApplication.getInstance().notificationReceiver == null) {
            // Because of the null check, later calls from any activity do nothing. The action
            // strings added below are the broadcasts the receiver will get.
            MyApplication.getInstance().notificationReceiver = NotificationReceiver.getInstance();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("aplay");//接收播暂停的广播
            intentFilter.addAction("next");//接收下一集的广播
            intentFilter.addAction("last");//接收上一集的广播
            intentFilter.addAction("close");//接收关闭的广播
            // Registering on the application context, not on this activity, lets the receiver
            // outlive this screen.
            getApplicationContext().registerReceiver(MyApplication.getInstance().notificationReceiver, intentFilter);
        }
    }

    //-----------------------------------------------------正版权---------------------------------------------

    /***
     * 查询当前用户是否有家长权限
     * @param studentId 学生id
     */
    public void getCheckIsHavingFamilyRights(String studentId) {
        // An empty student id or a missing presenter skips the request.
        if (baseAcPresenter == null || TextUtils.isEmpty(studentId)) {
            return;
        }
        // The result arrives in getRightsListData or getRightsListDataError.
        baseAcPresenter.getCheckIsHavingFamilyRights(studentId, this);
    }

    /**
     * These IBaseAcView callbacks only dismiss the loading dialog here. Subclasses override them
     * to use the data.
     */
    @Override
    public void getSlpNewData(String versionId) {
        LoadingUtils.dismissLoading();
    }

    @Override
    public void getChaptersNewError(int code, String msg) {
        LoadingUtils.dismissLoading();
    }

    @Override
    public void getRightsListData(CheckIsHavingFamilyRightsBean checkIsHavingFamilyRightsBean) {//校验家长权限
        LoadingUtils.dismissLoading();
    }

    @Override
    public void getRightsListDataError(int code, String msg) {//校验家长权限
        LoadingUtils.dismissLoading();
    }

    //家长必读背景图
    private void setLearnErrImage() {
        // Each address ends with its image's width and height, which getImgHeight reads to size
        // the matching view.
        String imag_str1 ="https://cdn.example/App_bigImage/parent1.jpg?width=900&height=4727";
        String imag_str2 = "https://cdn.example/App_bigImage/parent2.jpg?width=900&height=4536";
        String imag_str3 = "https://cdn.example/App_bigImage/parent3.jpg?width=900&height=4917";
        // Each view gets the full screen width and a height that keeps the proportions given in
        // its query string.
        int height_str1 = getImgHeight(imag_str1);
        int height_str2 = getImgHeight(imag_str2);
        int height_str3 = getImgHeight(imag_str3);
        //设置图片
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_str1);
        // Layout params are set before the images load, so the scroll view has its full height
        // before any image arrives.
        baseView.errImgView1.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_str2);
        baseView.errImgView2.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height_str3);
        baseView.errImgView3.setLayoutParams(params3);
        // The three images load through GlideImageUtils into errImgView1, errImgView2 and
        // errImgView3.
        GlideImageUtils.getInstance().loadDrawable(mInstance,imag_str1,baseView.errImgView1);
        GlideImageUtils.getInstance().loadDrawable(mInstance,imag_str2,baseView.errImgView2);
        GlideImageUtils.getInstance().loadDrawable(mInstance,imag_str3,baseView.errImgView3);
    }
}
