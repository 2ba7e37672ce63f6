/*
 * Shows a screen with a header video, an expert portrait with a description, and two tabbed
 * fragment pages, and fills the header from a single list request. initData builds the pager and
 * starts loadData, whose success callback stores the data so setData can play the first video
 * entry in the inline player. The activity is the inline player's callback: a full-screen request
 * opens a landscape dialog holding a second player that replays the same URL from the saved
 * position, and stopping copies position and play state back before dismissing and returning to
 * portrait. The inFullScreen flag guards both moves, savedPosition and savedPlaying carry state
 * into the dialog, and the dialog player's own state carries it back. Lifecycle events and the
 * header's scroll offset decide whether the inline video pauses or resumes.
 */
package com.pridavan.dyzx.activity.student.yibobaodian;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.fragment.student.yibobaodian.Yibo0_18_BaikeFragment;
import com.pridavan.dyzx.fragment.student.yibobaodian.Yibo0_18_SystemFragment;
import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListView;
import com.pridavan.dyzx.presenter.DaidongListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.yibobaodian.YiBoBaoDianHomeView2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered under this route path so other screens can open it by path, and acts as the inline
 * player's view callback so full-screen and playback events arrive here.
 */
@Route(path = "/activity/yibobaodianhomeactivity")
public class YiBaoBaoDianHomeActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Root view built in getLayoutView; every other method reaches the pager, tabs, header and
     * inline player through it, so it must exist before initData or initListeners run.
     */
    private YiBoBaoDianHomeView2 homeView;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pageAdapter;
    private DaidongListPresenter presenter;
    /**
     * Payload of the last successful list response, or null until one arrives; setData returns
     * early while it is null.
     */
    private DaidongListBean.DataBean listBean;
    /**
     * Video entries from listBean; only index 0 is used, for playback, the portrait, the
     * description and the expert id.
     */
    private List<DaidongListBean.DataBean.VideoListBean> videoList;
    private Yibo0_18_BaikeFragment baikeFragment;
    private Yibo0_18_SystemFragment systemFragment;
    /**
     * URL and title of the video started in setData, kept so the full-screen dialog can replay the
     * same source; an empty URL means the dialog opens without playing.
     */
    private String playUrl = "";
    private String videoName = "";
    /**
     * Set by playStart; playStop does nothing until at least one start has been reported.
     */
    private boolean playing = false;
    /**
     * True only once setData has started a non-empty URL; onResume skips all playback handling
     * while it is false.
     */
    private boolean hasVideo = false;
    /**
     * Last absolute app-bar offset in pixels, compared with scrollHeight in onResume to tell
     * whether the header has been scrolled out of view.
     */
    private int lastOffset = 0;
    private int headerHeight;
    /**
     * Height of the scrolling header, captured from scrLayout on the first offset change; zero
     * means not yet measured, and onResume then never pauses because of scrolling.
     */
    private int scrollHeight = 0;
    private Dialog fullScreenDialog;
    private SuperPlayerView fullScreenPlayer;
    /**
     * True between onStartFullScreenPlay and onStopFullScreenPlay; it makes both of them run only
     * once per transition and routes back presses and onPause to the close path.
     */
    private boolean inFullScreen = false;
    /**
     * Inline player position and play state captured by savePlayback just before the dialog opens,
     * and applied to the dialog player after its start delay.
     */
    private long savedPosition = 0;
    private boolean savedPlaying = false;

    @Override
    public View getLayoutView() {
        homeView = new YiBoBaoDianHomeView2(mInstance);
        return homeView;
    }

    /**
     * Order matters here: the pager must have its adapter before loadData runs, because the
     * response is handled without touching the pager.
     */
    @Override
    public void initData() {
        headerHeight = ScreenUtils2.dp2px(mInstance, 60f);
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("0-18岁基础认知");
        tabTitles.add("0-18岁成长体系");
        presenter = new DaidongListPresenter(mInstance);
        baikeFragment = new Yibo0_18_BaikeFragment();
        systemFragment = new Yibo0_18_SystemFragment();

        fragments.add(baikeFragment);
        fragments.add(systemFragment);
        // Titles come from the local two-entry list, so the adapter must hold exactly two
        // fragments; a third page would index past the list.
        pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        homeView.viewPager.setAdapter(pageAdapter);
        // With only two pages, a limit of 4 keeps both fragments retained while switching tabs.
        homeView.viewPager.setOffscreenPageLimit(4);
        loadData();
    }

    /**
     * Uses only the first video entry; an empty or null list leaves the header unchanged, and an
     * entry with an empty URL still updates the portrait and description but sets no playUrl and
     * leaves hasVideo false.
     */
    private void setData() {
        if (listBean == null) {
            return;
        }
        videoList = listBean.getVideoList();
        if (videoList != null && videoList.size() > 0) {
            DaidongListBean.DataBean.VideoListBean videoBean = videoList.get(0);
            if (!TextUtils.isEmpty(videoBean.getPlayUrl())) {
                playUrl = videoBean.getPlayUrl();
                videoName = videoBean.getVideoName();
                homeView.videoView.play(videoBean.getPlayUrl(), videoBean.getVideoName());
                hasVideo = true;
            }
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance,
                    videoBean.getPersonalPortrait(), homeView.headImage, R.mipmap.people);
            homeView.daidongDesc.setText(videoBean.getExportIntroduction());

        }
    }

    /**
     * Shows the loading indicator and hides it in both callbacks, so neither outcome leaves it on
     * screen.
     */
    private void loadData() {
        LoadingUtils.showLoading(mInstance);
        presenter.getListData(new IDaidongListView() {
            @Override
            public void rspOrderListData(DaidongListBean bean) {
                LoadingUtils.hideLoading();
                // Only code 0 with non-null data is applied; any other successful response just
                // hides the loader with no message.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    listBean = bean.getData();
                    setData();

                }
            }

            @Override
            public void rspOrderListError(int code, String errorMessage) {
                // An empty server message is replaced with a fixed network-check message so the
                // toast is never blank.
                errorMessage = TextUtils.isEmpty(errorMessage) ? "请检查您的网络是否正常" : errorMessage;
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errorMessage);
            }
        });
    }

    @Override
    public void initListeners() {
        homeView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        // Tracks how far the header has collapsed; lastOffset is what onResume later reads to
        // decide pause versus resume.
        homeView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative while collapsing, so the absolute value grows
                // as the header scrolls away, for example -420 gives 420.
                int offset = Math.abs(verticalOffset);
                if (lastOffset == offset) {
                    return;
                }
                if (headerHeight <= 0) {
                    headerHeight = homeView.scrLayout.getHeight();
                }
                // The height is read lazily here instead of in initData because the layout has a
                // real size only after it has been measured.
                if (scrollHeight <= 0) {
                    scrollHeight = homeView.scrLayout.getHeight();
                }
                // Repeated offsets return earlier without reaching this line, so lastOffset
                // changes only when the offset really moves.
                lastOffset = offset;
            }
        });
        homeView.headImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            Bundle bundle = new Bundle();
            String teacherId = "";
            if (videoList != null && videoList.size() > 0) {
                teacherId = videoList.get(0).getTeacherId();
            }
            if (TextUtils.isEmpty(teacherId)) {
                return;
            }
            bundle.putString("id", teacherId);
            RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
        });
        homeView.headImage.setOnClickListener(view -> {
            openDaidongList(view);
        });
        homeView.videoView.setPlayerViewCallback(this);
        homeView.tabText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                selectFirstTab();
            }
        });
        homeView.tabText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                selectSecondTab();
            }
        });
        homeView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    selectFirstTab();
                } else {
                    selectSecondTab();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The View argument is not read; the rapid-click guard drops quick repeat taps before
     * navigating to the list route.
     */
    private void openDaidongList(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/daidonglistnew", "0");

    }

    @Override
    public void initView() {
        removeTopView();
    }

    /**
     * While the dialog is up, back closes full screen and restores the inline player instead of
     * finishing the activity.
     */
    @Override
    public void onBackPressed() {
        if (inFullScreen) {
            onStopFullScreenPlay();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes the dialog and resets its player before destroying the inline player's engine, so no
     * player outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
            fullScreenDialog = null;
        }
        if (fullScreenPlayer != null) {
            fullScreenPlayer.resetPlayer();
            fullScreenPlayer = null;
        }
        // mSuperPlayer is checked separately because the inline view can exist without an engine.
        if (homeView.videoView != null && homeView.videoView.mSuperPlayer != null) {
            homeView.videoView.mSuperPlayer.destroy();
        }
    }

    @Override
    public void onMessageEvent(Object obj) {
        super.onMessageEvent(obj);
    }

    /**
     * Tabs are styled by hand: the selected one gets 18sp bold black text with the indicator
     * drawable at its bottom, the other gets 16sp normal grey text with no drawable.
     */
    private void selectFirstTab() {
        ScreenUtils2.identityPx(mInstance, 18);
        homeView.tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        homeView.tabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color000000));
        homeView.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        homeView.tabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.drawable.shape_tab_indicator_3));
        ScreenUtils2.identityPx(mInstance, 16);
        homeView.tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        homeView.tabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        homeView.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeView.tabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Setting the current item can fire onPageSelected, which calls back into this method; the
        // restyle is the same, so the repeat is harmless.
        homeView.viewPager.setCurrentItem(0);
    }

    /**
     * Mirror of selectFirstTab with the two tab views swapped, selecting page 1.
     */
    private void selectSecondTab() {
        ScreenUtils2.identityPx(mInstance, 18);
        homeView.tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        homeView.tabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color000000));
        homeView.tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        homeView.tabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.drawable.shape_tab_indicator_3));
        ScreenUtils2.identityPx(mInstance, 16);
        homeView.tabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        homeView.tabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        homeView.tabText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        homeView.tabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        homeView.viewPager.setCurrentItem(1);
    }

    /**
     * Leaving the screen first tears down full screen, which may resume the inline player from the
     * dialog state, and then pauses it so nothing plays in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (inFullScreen) {
            onStopFullScreenPlay();
        }
        pausePlayback();
    }

    /**
     * Resumes the inline video only when one was started and the header is still visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasVideo) {
            return;
        }
        // Example: scrollHeight 400 and lastOffset 420 means the header is off screen, so playback
        // stays paused; lastOffset 120 resumes it.
        if (lastOffset >= scrollHeight && scrollHeight != 0) {
            pausePlayback();
        } else {
            resumeIfPaused();
        }
    }

    /**
     * Pauses only from the PLAYING state by calling the window player's controller callback, so
     * the player's own pause handling runs; other states are left alone.
     */
    private void pausePlayback() {
        if (homeView == null) {
            return;
        }
        if (homeView.videoView == null) {
            return;
        }
        if (homeView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {

            homeView.videoView.mWindowPlayer.mControllerCallback.onPause();

        }
    }

    /**
     * Resumes only from PAUSE, so a stopped, loading or finished player is not restarted when the
     * screen comes back.
     */
    private void resumeIfPaused() {
        if (homeView == null) {
            return;
        }
        if (homeView.videoView == null) {
            return;
        }
        if (homeView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {

            homeView.videoView.mWindowPlayer.mControllerCallback.onResume();

        }
    }

    /**
     * Builds the full-screen experience from scratch each time: a black fullscreen dialog holding
     * a fresh SuperPlayerView that replays playUrl, while the inline player stays paused
     * underneath.
     */
    private void openFullScreenDialog() {
        try {

            // Captures the inline position and play state and pauses it before the second player
            // starts, so two players never sound at once.
            savePlayback();

            fullScreenDialog = new Dialog(
                    this,
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
            );

            // Touch-outside or cancel dismisses the dialog, and the dismiss listener below then
            // routes into the normal close path.
            fullScreenDialog.setCancelable(true);
            fullScreenDialog.setCanceledOnTouchOutside(true);

            FrameLayout rootView = new FrameLayout(this);
            rootView.setBackgroundColor(Color.BLACK);
            fullScreenDialog.setContentView(rootView);
            fullScreenDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Reacts on key release only, so a single back press closes full screen once
                    // instead of on both down and up.
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        onStopFullScreenPlay();
                        return true;
                    }
                    return false;
                }
            });
            // Controls that would need features this screen does not provide are hidden before the
            // player is attached.
            fullScreenPlayer = new SuperPlayerView(this);
            FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            fullScreenPlayer.setHideFixedTime();
            fullScreenPlayer.mFullScreenPlayer.playerSpeed.setVisibility(View.GONE);
            fullScreenPlayer.mFullScreenPlayer.mPlayNext.setVisibility(View.GONE);
            fullScreenPlayer.mFullScreenPlayer.mIvShare.setVisibility(View.GONE);
            fullScreenPlayer.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
            rootView.addView(fullScreenPlayer, playerParams);

            // Callbacks from the dialog player; only the stop, small-return and playback events
            // are handled, and the stop and return events lead to the activity's close path.
            fullScreenPlayer.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
                @Override
                public void onStartFullScreenPlay() {
                }

                @Override
                public void onStopFullScreenPlay() {
                    YiBaoBaoDianHomeActivity.this.onStopFullScreenPlay();
                }

                @Override
                public void onClickFloatCloseBtn() {
                }

                @Override
                public void onClickSmallReturnBtn() {
                    YiBaoBaoDianHomeActivity.this.onStopFullScreenPlay();
                }

                @Override
                public void onStartFloatWindowPlay() {
                }

                @Override
                public void onsuspension() {

                }

                @Override
                public void onsuspeComment() {

                }

                @Override
                public void onReport() {
                }

                @Override
                public void onSpeed() {
                }

                @Override
                public void onFixedTime() {
                }

                @Override
                public void onProjectionScreen() {

                }

                @Override
                public void onShare() {
                }

                // Marks playback as started and asks the hosting activity to stop audio while
                // video plays.
                @Override
                public void playStart() {
                    playing = true;
                    if (mInstance instanceof YiBaoBaoDianHomeActivity) {
                        ((YiBaoBaoDianHomeActivity) mInstance).stopAudio(true);
                    }
                }

                // Only restarts the inline player when full screen has already ended; while the
                // dialog is open the event is ignored.
                @Override
                public void playStop() {
                    if (!playing) {
                        return;
                    }
                    if (!inFullScreen) {
                        restartIfPlaying();
                    }
                }

                @Override
                public void reStart() {
                }

                @Override
                public void pauseVideo() {
                }

                @Override
                public void onAudioPlayer() {
                }

                @Override
                public void onError() {
                }
            });
            // Covers dismissals that bypass onStopFullScreenPlay, such as cancel or touch outside;
            // the inFullScreen check keeps it from repeating a close already in progress.
            fullScreenDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (inFullScreen) {
                        onStopFullScreenPlay();
                    }
                }
            });

            // Landscape is requested before the dialog is shown; closeFullScreenDialog switches
            // back to portrait.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            );
            fullScreenDialog.show();
            // Applied after show because the dialog's decor view is only ready once the window
            // exists; sticky immersive mode hides the status and navigation bars and brings them
            // back hidden after a swipe.
            hideSystemUi(fullScreenDialog);

            // With no URL the dialog shows an empty black player and the saved position is never
            // applied.
            if (!TextUtils.isEmpty(playUrl)) {
                fullScreenPlayer.play(playUrl, videoName);

                // Wait for the player to start before restoring position and switching to full screen
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fullScreenPlayer != null && fullScreenPlayer.mSuperPlayer != null) {
                            // The 500 ms delay lets the new player begin before seeking and
                            // switching its layout; the null check covers a dialog closed within
                            // that time.
                            long position = savedPosition;

                            // The saved position is narrowed to int for the seek call.
                            fullScreenPlayer.mSuperPlayer.seek((int) position);
                            // Clicking the window player's full-screen button switches the new
                            // player into its own full-screen layout.
                            fullScreenPlayer.mWindowPlayer.mIvFullScreen.performClick();

                            // Playback resumes only if the inline player was playing when the
                            // dialog opened, so a paused video opens paused.
                            if (savedPlaying) {
                                fullScreenPlayer.onResume();
                            }
                        }
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads currents and the window state from the inline player before pausing it, because
     * pausing changes that state.
     */
    private void savePlayback() {
        if (homeView.videoView == null) {
            return;
        }
        savedPosition = homeView.videoView.currents;
        savedPlaying = homeView.videoView.mWindowPlayer.mCurrentPlayState
                == SuperPlayerDef.PlayerState.PLAYING;
        homeView.videoView.onPause();
    }

    /**
     * Copies playback back to the inline player before resetting the dialog player, since the copy
     * reads the dialog player's position and state.
     */
    private void closeFullScreenDialog() {
        try {

            // The null and not-showing check makes repeated close calls return early.
            if (fullScreenDialog == null || !fullScreenDialog.isShowing()) {
                return;
            }

            restorePlayback();
            if (fullScreenPlayer != null) {

                fullScreenPlayer.resetPlayer();
                // The player was added to rootView, which sits inside the dialog content frame, so
                // this removal finds it only if rootView itself is not placed there directly.
                ViewGroup root = fullScreenDialog.findViewById(android.R.id.content);
                if (root != null) {
                    root.removeView(fullScreenPlayer);
                }

                fullScreenPlayer = null;
            }
            fullScreenDialog.dismiss();
            fullScreenDialog = null;

            // Returns to portrait only after the dialog is gone, undoing the landscape request
            // made on open.
            setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog without a window is skipped, since the flags are set on its decor view.
     */
    private void hideSystemUi(Dialog dialog) {

        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        View decorView = dialog.getWindow().getDecorView();
        // The layout flags keep content sized as if the bars were hidden, so nothing jumps when
        // they appear briefly.
        int uiOptions =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);

    }

    /**
     * Prefers the dialog player's live position and state; the values saved on open are used only
     * when that player is already gone.
     */
    private void restorePlayback() {
        if (homeView.videoView == null || homeView.videoView.mSuperPlayer == null) {
            return;
        }

        long position = savedPosition;
        boolean shouldPlay = savedPlaying;

        // Example: opened at position 30 while playing and watched up to 95 in the dialog, the
        // inline player seeks to 95 and resumes.
        if (fullScreenPlayer != null) {
            position = fullScreenPlayer.currents;
            shouldPlay = fullScreenPlayer.mWindowPlayer.mCurrentPlayState
                    == SuperPlayerDef.PlayerState.PLAYING;
        }

        homeView.videoView.mSuperPlayer.seek((int) position);
        if (shouldPlay) {
            homeView.videoView.onResume();
        }
        // After 500 ms the back button of the inline view's full-screen layout is clicked, so the
        // inline view leaves any full-screen layout it entered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeView.videoView.mFullScreenPlayer.mIvBack.performClick();
            }
        }, 500);
    }

    /**
     * Restarts the inline engine only when its window player is in PLAYING; any other state is
     * left unchanged.
     */
    private void restartIfPlaying() {

        if (homeView.videoView == null) {
            return;
        }

        if (homeView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {

            homeView.videoView.mSuperPlayer.reStart();
        }

    }

    @Override
    public void reStart() {

    }

    @Override
    public void pauseVideo() {

    }

    /**
     * Called by the inline player when full screen is requested; the flag check means a second
     * request while the dialog is open does nothing.
     */
    @Override
    public void onStartFullScreenPlay() {
        if (inFullScreen) {
            return;
        }
        openFullScreenDialog();
        // The flag is set after the dialog is built, so callbacks fired during setup still see the
        // previous value.
        inFullScreen = true;
    }

    /**
     * Single entry point for leaving full screen, used by back presses, the dialog key and dismiss
     * listeners, the dialog player's callbacks and onPause.
     */
    @Override
    public void onStopFullScreenPlay() {
        if (!inFullScreen) {
            return;
        }
        closeFullScreenDialog();
        inFullScreen = false;
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onReport() {

    }

    /**
     * Same as the dialog player's handler: records that playback started and asks the host to stop
     * audio.
     */
    @Override
    public void playStart() {
        playing = true;
        if (mInstance instanceof YiBaoBaoDianHomeActivity) {
            ((YiBaoBaoDianHomeActivity) mInstance).stopAudio(true);
        }

    }

    /**
     * Ignores stop events until a start has been seen, then restarts the inline player only if it
     * reports PLAYING.
     */
    @Override
    public void playStop() {
        if (!playing) {
            return;
        }
        restartIfPlaying();
    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onAudioPlayer() {

    }

}
