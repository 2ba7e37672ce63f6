/*
 * Runs the audience side of a live or replay room. initData reads the extras, builds the tab pages
 * and starts loadLiveInfo. applyLiveInfo then picks what the video area shows: a purchase layer, a
 * countdown, a replay, or the live cover with a Zego whiteboard. The fragments reach back through
 * the public fields and methods grouped below: the balance, the voice-link state, the button texts
 * and the stream card. onClick and the player callbacks route user actions. onDestroy undoes what
 * the load joined: the live room, the IM group, the Zego room and board, the timer and the player.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.BaseAmaoutBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.live.GiftSuccessBean;
import com.pridavan.dyzx.bean.student.live.LiveInfoBean;
import com.pridavan.dyzx.bean.student.live.LiveIntroductionBean;
import com.pridavan.dyzx.bean.student.live.LiveRoomData;
import com.pridavan.dyzx.dialog.LiveAnswerInputDialog;
import com.pridavan.dyzx.dialog.LiveGiftDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.fragment.student.LianMaiFragment;
import com.pridavan.dyzx.fragment.student.LiveAskFragment;
import com.pridavan.dyzx.fragment.student.LiveIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyAnswerFragment;
import com.pridavan.dyzx.im.PublishStreamMessage;
import com.pridavan.dyzx.interfaces.LiveDialogInputStringListener;
import com.pridavan.dyzx.interfaces.live.IGetZegoTokenView;
import com.pridavan.dyzx.interfaces.live.IStreamPointForgiftView;
import com.pridavan.dyzx.interfaces.live.IStreanPlanRemindView;
import com.pridavan.dyzx.interfaces.live.IjoinWatchStreamPlanView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.IMHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.live.LiveAudienceView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import im.zego.superboard.ZegoSuperBoardManager;
import im.zego.superboard.ZegoSuperBoardView;
import im.zego.superboard.model.ZegoSuperBoardInitConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 直播间（观众端）. Reached through utils.LiveAudienceNavigator with the extras "id" (stream plan),
 * "liveType" ("0" live, "1" replay), optional "chapterId" and "title". The room detail decides
 * what the video area shows: the countdown before the start, the replay, or the live cover; the
 * tabs below hold the introduction, the chat, the questions and, while live, the voice link.
 */
@Route(path = "/activity/liveaudience")
public class LiveAudienceActivity extends BaseActivity implements
        View.OnClickListener,
        SuperPlayerView.OnSuperPlayerViewCallback {

    public LiveAudienceView liveView;
    private LivePresenter presenter;
    private String liveId;
    private String chapterId;
    /**
     * 0 live room, 1 replay.
     */
    private int liveType = 0;
    /**
     * Room detail from the last successful load, null until then. Buying, the voice link, the mute
     * check and teardown all test it for null before use.
     */
    private LiveInfoBean.DataBean liveInfo;

    /**
     * Tab fragments in page order: introduction 0, chat 1, questions 2, and voice link 3 only in a
     * live room. currentPage, onPageSelected and the input dialog's routing all rely on this
     * order.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private StudyAnswerFragment studyAnswerFragment;
    private LiveAskFragment liveAskFragment;
    private LianMaiFragment lianMaiFragment;
    private LiveIntroduceFragment introduceFragment;
    /**
     * Page of the tab bar; the input dialog sends chat on page 1 and questions on page 2.
     */
    private int currentPage = 1;
    private CountDownTimer countDownTimer;
    /**
     * Counted down by the timer's onTick, one per tick, instead of being taken from the timer's
     * millisUntilFinished.
     */
    private long remainingSeconds = 0;
    /** The Zego room the whiteboard is logged in to. */
    private String zegoRoomId;

    /* ---- read and written by the fragments of this room ---- */
    /** 学点余额, filled by StudyAnswerFragment before the gift panel opens; null while not known. */
    public String accountPoint;
    /** 连麦房间数据, from LianMaiFragment. */
    public LiveRoomData.DataBean roomData;
    /** 主讲老师 id, from LianMaiFragment. */
    public String pageTitle;
    /** Set while the voice-link button waits for the link switch to be known. */
    public boolean waitSwitchStatus = true;
    /** 连麦开关状态 ("1"/"OPEN" open). */
    public String courseId;
    /** Stream of the user now on the voice link. */
    public String currentStreamId;
    /** Set when the introduction opened an expert's page, so returning keeps the room as it was. */
    public boolean openedExpertHome = false;
    public LiveIntroductionBean.DataBean introductionBean;

    @Override
    public View getLayoutView() {
        liveView = new LiveAudienceView(mInstance);
        // Every network call of the room (detail, token, reminder, gift, entering and leaving the
        // room) goes through this presenter.
        presenter = new LivePresenter(mInstance);
        return liveView;
    }

    /**
     * Closing the input dialog posts this event. It is handled on the main thread because hiding
     * the keyboard touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent event) {
        hideKeyboard();
    }

    @Override
    public void initView() {
        baseView.statuView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.black));
        // Light status-bar text over the black status view that sits above the video.
        ImmersionBar.with(this)
                .keyboardEnable(key)
                .statusBarDarkFont(false, 0.2f)
                .init();
        // Both parts of the base title bar are hidden, so the room's own back image over the video
        // is the way out.
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        liveView.backImage.setVisibility(View.VISIBLE);
        liveView.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Only one live room stays open.
        ActivityStack.getInstance().finishOtherLiveAudience(this);
        // Without extras, liveId stays null. The tabs are still built, but loadLiveInfo returns at
        // once, so no room data ever arrives.
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle != null) {
            liveId = bundle.getString("id");
            chapterId = bundle.getString("chapterId");
            // Only the string "1" makes a replay. A missing or any other value opens a live room.
            liveType = TextUtils.equals("1", bundle.getString("liveType")) ? 1 : 0;
            liveView.titleText.setText(bundle.getString("title", ""));
        }

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.study_class_introduce));//介绍
        titles.add(getString(R.string.live_interaction));//互动
        titles.add(getString(R.string.ask_question));//提问
        introduceFragment = new LiveIntroduceFragment(liveId);
        fragments.add(introduceFragment);
        // The chat fragment starts with no group. applyLiveInfo hands it the IM group id through
        // showChat once the detail is known.
        studyAnswerFragment = new StudyAnswerFragment(null, false);
        fragments.add(studyAnswerFragment);
        liveAskFragment = new LiveAskFragment(liveId);
        fragments.add(liveAskFragment);
        // The voice-link page and its title are added only for live rooms. lianMaiFragment
        // therefore stays null in a replay, and every use of it checks for that.
        if (liveType == 0) {
            titles.add("连麦");
            lianMaiFragment = new LianMaiFragment();
            fragments.add(lianMaiFragment);
        }
        liveView.viewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // titles and fragments are filled in the same order, so a position indexes both
                // lists alike.
                return titles.get(position);
            }
        });
        // A limit of 4 keeps every tab alive off screen, so switching pages does not rebuild the
        // chat or voice-link fragments.
        liveView.viewPager.setOffscreenPageLimit(4);
        // Starts on the chat page, which matches the starting value 1 of currentPage.
        liveView.viewPager.setCurrentItem(1);
        liveView.tabLayout.setupWithViewPager(liveView.viewPager);
        liveView.giftImage.setVisibility(View.VISIBLE);
        liveView.inputText.setText(R.string.live_input_text);

        // The whole state of the video area comes from this request. Its answer drives
        // applyLiveInfo.
        loadLiveInfo();
    }

    @Override
    public void initListeners() {
        // The activity receives full-screen, error, share and play start/stop events from the
        // player.
        liveView.videoView.setPlayerViewCallback(this);
        liveView.backImage.setOnClickListener(v -> finish());
        liveView.inputLayout.setOnClickListener(this);
        liveView.giftImage.setOnClickListener(this);
        liveView.lianmaiLayout.setOnClickListener(this);
        liveView.videoBuyText.setOnClickListener(this);
        liveView.buyBackImage.setOnClickListener(this);
        liveView.buyShareImage.setOnClickListener(this);
        liveView.detailText.setOnClickListener(this);
        liveView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentPage is stored before the switch, so the updateMuteState call for page 1
                // sees the new page and does not return early.
                currentPage = position;
                switch (position) {
                    case 1://互动
                        liveView.bottomLayout.setVisibility(View.VISIBLE);
                        liveView.giftImage.setVisibility(View.VISIBLE);
                        liveView.inputText.setText(R.string.live_input_text);
                        // Page 2 clears the mute look with noForbiddenWords, so returning to the
                        // chat must apply the room's mute flags again.
                        updateMuteState();
                        break;
                    case 2://提问
                        liveView.noForbiddenWords();
                        liveView.bottomLayout.setVisibility(View.VISIBLE);
                        liveView.giftImage.setVisibility(View.GONE);
                        liveView.inputText.setText(R.string.study_answer_want_to_say);
                        // The question list is asked for its first page on every visit to this
                        // tab.
                        liveAskFragment.loadFirstPage();
                        break;
                    case 3://连麦
                        liveView.bottomLayout.setVisibility(View.GONE);
                        // Page 3 exists only in a live room, but the null check keeps this branch
                        // harmless in a replay.
                        if (lianMaiFragment != null) {
                            lianMaiFragment.loadIfNeeded();
                        }
                        break;
                    default://介绍
                        // The default branch covers page 0, the introduction, which has no input
                        // bar. loadIntroductionIfNeeded is called with true.
                        liveView.bottomLayout.setVisibility(View.GONE);
                        introduceFragment.loadIntroductionIfNeeded(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refresh() {
        // A refresh from the base activity simply reloads the detail, and the detail rebuilds the
        // video area.
        loadLiveInfo();
    }

    /**
     * 直播间详情 (live) or 回放详情 (replay).
     */
    private void loadLiveInfo() {
        // With no id there is nothing to ask for, and no loading indicator is shown.
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        // A live room and a replay read their detail from different endpoints, but both answers
        // parse as LiveInfoBean.
        String apiUrl = liveType == 0 ? ApiUrls.newLiveStreamDetailUrl : ApiUrls.livePlaybackDetailsUrl;
        presenter.getLiveInfo(liveId, apiUrl, new IjoinWatchStreamPlanView() {
            @Override
            public void getJoinWatchStreamData(String data) {
                LoadingUtils.dismissLoading();
                try {
                    LiveInfoBean bean = new Gson().fromJson(data, LiveInfoBean.class);
                    // Only code 0 with data is accepted. A null bean toasts 暂无数据, and any other
                    // answer toasts the server's msg without changing the page.
                    if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                        ToastHelper.showTipToast(bean == null ? "暂无数据" : bean.getMsg());
                        return;
                    }
                    applyLiveInfo(bean.getData());
                } catch (Exception e) {
                    // Parse and apply errors are only printed. The loading indicator has already
                    // been dismissed above, so it never stays on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void getJoinWatchStreamError(int errorCode, String msg) {
                LoadingUtils.dismissLoading();
                // A failed request shows the refresh layer with type 1 (network problem). Tapping
                // it reloads through onClick.
                showRefresh(1);
            }
        });
    }

    private void applyLiveInfo(LiveInfoBean.DataBean data) {
        // liveInfo is set first because the methods below (loginWhiteBoard, updateMuteState,
        // playStreams) read it, not their argument.
        liveInfo = data;
        liveView.titleText.setText(data.getStreamName());
        if (!TextUtils.isEmpty(data.getCourseName())) {
            liveView.courseLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.getTeacherName())) {
            liveView.anchorName.setText(data.getTeacherName());
            liveView.anchorName.setVisibility(View.VISIBLE);
            liveView.anchorAvatar.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, data.getPersonalPortrait(), liveView.anchorAvatar, R.mipmap.people);
        }
        // The group is joined only when the detail names one. onDestroy leaves the same group
        // under the same condition.
        if (!TextUtils.isEmpty(data.getImGroupId())) {
            IMHelper.joinGroup(data.getImGroupId());
            studyAnswerFragment.showChat(data.getImGroupId());
        }
        if (lianMaiFragment != null) {
            // The voice-link fragment needs the room id and IM group in any case. Here it is given
            // 0 as its third argument.
            lianMaiFragment.setLiveParams(liveId, data.getImGroupId(), 0);
        }
        // The detail carries the room-wide and per-user mute flags, so the chat input is checked
        // again now that they are known.
        updateMuteState();

        // A paid course that is not bought shows only the purchase layer.
        if (TextUtils.equals("0", data.getIsFree()) && TextUtils.equals("0", data.getBuyStatus())) {
            // When isFree and buyStatus are both "0", the method returns here. No player,
            // countdown or whiteboard starts until the page is loaded again after buying.
            liveView.videoBuyLayout.setVisibility(View.VISIBLE);
            return;
        }
        liveView.videoBuyLayout.setVisibility(View.GONE);

        // The branch is chosen like this. A replay always plays the recording. In a live room,
        // streamStatus "0" shows the countdown and "2" plays the recording of the finished stream.
        // Any other status, e.g. "1", enters the live room.
        if (liveType == 1) {
            playReplay(data);
        } else if (TextUtils.equals("0", data.getStreamStatus())) {
            showRemind(data);
        } else if (TextUtils.equals("2", data.getStreamStatus())) {
            playReplay(data);
        } else {
            // Entering the room, showing the cover and starting the whiteboard happen only on this
            // branch. onDestroy calls exitLiveRoom for any loaded live room.
            presenter.intoLiveRoom(liveId);
            showLiveCover(data);
            initWhiteBoard(data);
        }
    }

    /**
     * 白板: the room's Zego token comes with the room detail or is asked for.
     */
    private void initWhiteBoard(LiveInfoBean.DataBean data) {
        // A token delivered with the detail saves the extra request.
        if (!TextUtils.isEmpty(data.getZegoToken())) {
            loginWhiteBoard(data.getZegoToken());
            return;
        }
        presenter.getZegoToken(liveId, ApiUrls.getZegoTokenUrl, new IGetZegoTokenView() {
            @Override
            public void getZegoTokenData(String data) {
                try {
                    BaseAmaoutBean bean = new Gson().fromJson(data, BaseAmaoutBean.class);
                    // Login happens only on code 0 with a non-empty token. Any other answer, a
                    // parse error or a request error leaves the whiteboard area empty and says
                    // nothing.
                    if (bean != null && bean.getCode() == 0 && !TextUtils.isEmpty(bean.getData())) {
                        loginWhiteBoard(bean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getZegoTokenDataError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Logs in to the Zego room and puts the super board into the whiteboard area; it shows the
     * room's top whiteboard once the board list is known.
     */
    private void loginWhiteBoard(String token) {
        // The shared engine is created on first use and reused by later rooms.
        if (MyApplication.getInstance().zegoEngine == null) {
            MyApplication.getInstance().initZegoEngine();
        }
        // zegoRoomId becomes non-null here. onDestroy uses that as the sign that the board and the
        // Zego room must be released.
        zegoRoomId = liveInfo.getStreamRoomId();
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.token = token;
        // The user id from getSessionId is used both for the room login and for the board's
        // userID, so both refer to the same user.
        MyApplication.getInstance().zegoEngine.loginRoom(zegoRoomId, new ZegoUser(getSessionId()), roomConfig);

        ZegoSuperBoardInitConfig config = new ZegoSuperBoardInitConfig();
        config.appID = MyApplication.ZEGO_APP_ID;
        config.token = token;
        config.userID = getSessionId();
        ZegoSuperBoardManager.getInstance().init(getApplication(), config, errorCode -> {
            // On a non-zero init code the board view is never added, and the whiteboard area stays
            // empty even when handleScreenFlag shows it.
            if (errorCode != 0) {
                return;
            }
            ZegoSuperBoardView boardView = ZegoSuperBoardManager.getInstance().getSuperBoardView();
            liveView.mWhiteBoardView.addView(boardView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // The board view itself switches to the top whiteboard of the list.
            ZegoSuperBoardManager.getInstance().querySuperBoardSubViewList((code, subViewModelList, extendInfo) -> {
            });
        });
    }

    /**
     * 回放: the replay address plays in the window player.
     */
    private void playReplay(LiveInfoBean.DataBean data) {
        // A replay without an address shows the refresh layer with type 0 (fault) instead of
        // starting the player.
        if (TextUtils.isEmpty(data.getPlaybackVideoUrl())) {
            showRefresh(0);
            return;
        }
        liveView.liveCoverIv.setVisibility(View.GONE);
        // The cover is hidden first so that it does not cover the player, and setVideo prepares
        // the player before play is given the address and title.
        liveView.videoView.setVideo();
        liveView.videoView.play(data.getPlaybackVideoUrl(), data.getStreamName());
    }

    /**
     * 直播中: the room's picture comes through the live engine; until it arrives the cover shows.
     */
    private void showLiveCover(LiveInfoBean.DataBean data) {
        // The live picture is not drawn here. This cover image stays visible, with the people
        // image as the fallback on load errors.
        liveView.liveCoverIv.setVisibility(View.VISIBLE);
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, data.getDetailCoverImg(), liveView.liveCoverIv, R.mipmap.people);
    }

    /**
     * 未开始: counts down to the start time, with the reminder button.
     */
    private void showRemind(LiveInfoBean.DataBean data) {
        // The server's current time is passed along so that the countdown follows the server clock
        // instead of the device's.
        remainingSeconds = secondsUntil(data.getStreamDateTime(), data.getCurrentTime());
        // The reminder view starts from the subscribed flag ("1" shows that the reminder is
        // already set) and the seconds left.
        View remind = liveView.initLiveRemind(TextUtils.equals("1", data.getSubscribeStatus()), remainingSeconds);
        liveView.videoLayout.addView(remind);
        liveView.titlebackImage.setOnClickListener(v -> finish());
        liveView.titleshareImage.setOnClickListener(v -> new ShareDialog().show(getSupportFragmentManager(), "share"));
        liveView.remindText.setOnClickListener(this);
        // A reload can reach showRemind again. Cancelling the old timer keeps two timers from
        // counting down the same field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The total time is in milliseconds with one tick per second. For example, 90 remaining
        // seconds give a 90000 ms timer and about 90 ticks.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                --remainingSeconds;
                // formatLongToTimeStr returns four comma-separated parts, read in order as days,
                // hours, minutes and seconds.
                String[] strings = liveView.formatLongToTimeStr(remainingSeconds).split(",");
                liveView.dayText.setText(strings[0]);
                liveView.hourText.setText(strings[1]);
                liveView.minuteText.setText(strings[2]);
                liveView.secondText.setText(strings[3]);
            }

            @Override
            public void onFinish() {
                // The start time has come: the room detail is read again.
                liveView.videoLayout.removeView(liveView.remindLayout);
                // The countdown's title layout is taken off the whole view, and the reload then
                // shows whatever state the room has reached.
                liveView.removeView(liveView.titleLayout);
                loadLiveInfo();
            }
        };
        // With 0 seconds, for example when the start time could not be parsed, the timer never
        // starts. The reminder view then keeps its initial figures and no reload follows.
        if (remainingSeconds > 0) {
            countDownTimer.start();
        }
    }

    /**
     * Seconds from now (the server's current time when given) to the start; 0 when unknown.
     */
    private long secondsUntil(String startTime, String currentTime) {
        try {
            // Both times must use this exact pattern. A different format makes parse throw, and
            // the result is 0.
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
            long start = format.parse(startTime).getTime();
            long now = TextUtils.isEmpty(currentTime) ? System.currentTimeMillis() : format.parse(currentTime).getTime();
            // Integer division drops the fraction. For example, start minus now of 90500 ms gives
            // 90, and a start already passed gives a negative value that max turns into 0.
            return Math.max(0, (start - now) / 1000);
        } catch (Exception e) {
            // A null or unparsable start time, or an unparsable server time, ends here.
            return 0;
        }
    }

    /**
     * type 1 网络问题, other 故障.
     */
    private void showRefresh(int type) {
        // The previous refresh layer is removed first, so repeated failures never stack several
        // layers in the video area.
        if (liveView.refreshLayout != null) {
            liveView.videoLayout.removeView(liveView.refreshLayout);
        }
        liveView.videoLayout.addView(liveView.initRefresh(type));
        // The listener is set again on each new layer, because initRefresh builds a fresh view.
        liveView.refreshText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // When ActivityStack.isRapidClick reports a rapid tap, the click is dropped before any
        // branch runs. This includes the gift and voice-link requests.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.live_back:
                finish();
                break;
            case R.id.live_share:
                new ShareDialog().show(getSupportFragmentManager(), "share");
                break;
            case R.id.live_click_refresh://加载失败，点击刷新
                // The layer is removed before reloading. A new failure then adds a fresh one
                // through showRefresh.
                liveView.videoLayout.removeView(liveView.refreshLayout);
                loadLiveInfo();
                break;
            case R.id.live_gift:
                // The balance is asked for first; StudyAnswerFragment opens the panel with it. Once it
                // is known, whatever it is, a tap opens the panel here.
                studyAnswerFragment.requestAccountPoint(1);
                if (accountPoint != null) {
                    showGiftDialog();
                }
                break;
            case R.id.tv_study_class_video_buy:
                // Buying needs the course schedule id from the detail, so the tap does nothing
                // until the detail has loaded.
                if (liveInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", liveInfo.getCourseScheduleId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "1");
                }
                break;
            case R.id.live_list_live_remind:
                subscribeRemind();
                break;
            case R.id.ll_study_class_answer_input:
                // A fresh dialog is created for each tap. The listener is set after show, and it
                // only acts when the user sends.
                LiveAnswerInputDialog inputDialog = new LiveAnswerInputDialog();
                inputDialog.setReplyName("");
                inputDialog.show(getSupportFragmentManager(), "input");
                inputDialog.setListener(new LiveDialogInputStringListener() {
                    @Override
                    public void click(String content, boolean mAnonymous) {
                        // The text goes to the tab that is current at send time: page 1 sends a
                        // chat message, and page 2 sends a question with the anonymous choice.
                        // Other pages send nothing.
                        if (currentPage == 1) {
                            studyAnswerFragment.sendTextMessage(content);
                        } else if (currentPage == 2) {
                            liveAskFragment.sendQuestion(content, mAnonymous);
                        }
                    }
                });
                break;
            default:
                // The voice-link layout and the detail text are matched by reference, not by id.
                if (view == liveView.lianmaiLayout) {
                    onLianMaiClick();
                } else if (view == liveView.detailText && liveInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", liveInfo.getCourseScheduleId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "1");
                }
                break;
        }
    }

    /**
     * 预约提醒
     */
    private void subscribeRemind() {
        // On a null answer or a request error the button stays unchanged and nothing is shown.
        presenter.subscribePlayRemind(liveId, new IStreanPlanRemindView() {
            @Override
            public void getStreanPlanRemind(BaseStringBean bean) {
                if (bean == null) {
                    return;
                }
                ToastHelper.showTipToast(bean.getMsg());
                // On success the button is disabled and restyled, so the same room cannot be
                // subscribed twice from this screen. The server's msg is toasted either way.
                if (bean.getCode() == 0) {
                    liveView.remindText.setEnabled(false);
                    liveView.remindText.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
                    liveView.remindText.setText(getString(R.string.live_aleardy_live_remind));
                    liveView.remindText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
                }
            }

            @Override
            public void getStreanPlanRemindError(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The voice-link button sends the next step of the link (apply, cancel, hang up).
     */
    private void onLianMaiClick() {
        // The voice link exists only in a live room whose detail has loaded.
        if (lianMaiFragment == null || liveInfo == null) {
            return;
        }
        // While the switch is closed or not yet known, the tap only toasts, and no request is
        // built.
        if (!isLinkOpen()) {
            ToastHelper.showTipToast(getString(R.string.teacher_no_open_lianmai));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The map carries the fragment's current apply status with the room and user details.
        // onApplyClick decides from the status whether to apply, cancel or hang up.
        map.put("applyStatus", lianMaiFragment.getApplyStatus());
        map.put("groupId", liveInfo.getImGroupId());
        map.put("livePlanId", liveId);
        map.put("avatar", CacheStore.getUserInfo().getHeadPortrait());
        map.put("nick", CacheStore.getUserInfo().getNickName());
        lianMaiFragment.onApplyClick(map);
    }

    private boolean isLinkOpen() {
        // The link switch is read from courseId. Only "1" or "OPEN" counts as open, and null or
        // any other value means closed.
        return TextUtils.equals("1", courseId) || TextUtils.equals("OPEN", courseId);
    }

    /* ---------------- called by the fragments ---------------- */

    /**
     * The id this user has in the room: the user id.
     */
    public String getSessionId() {
        // This user id is also the Zego room user and the board userID in loginWhiteBoard.
        return CacheStore.getUserInfo().getUserId();
    }

    /**
     * 礼物面板: a sent gift is paid with points, then shown in the chat.
     */
    public void showGiftDialog() {
        LiveGiftDialog giftDialog = new LiveGiftDialog();
        giftDialog.setSendGiftClick(new LiveGiftDialog.SendGiftClick() {
            @Override
            public void onSendGift(int num, String price, int type) {
                // The loading indicator covers the deduction request and is dismissed on every
                // answer, including a null one.
                LoadingUtils.showLoading(mInstance);
                presenter.deductPointForGift(price, "直播间礼物", new IStreamPointForgiftView() {
                    @Override
                    public void getStreamPointForgift(GiftSuccessBean bean) {
                        LoadingUtils.dismissLoading();
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 0) {
                            // The balance the panel showed and checked (AccountController's, which
                            // CheckInActivity also writes) is lowered by the price.
                            accountPoint = new BigDecimal(AccountController.getInstance().getAccountPoint()).subtract(new BigDecimal(price)).toPlainString();
                            // The new balance is written back to AccountController, so the next
                            // gift panel checks it against the lowered amount. Both strings must
                            // be decimal numbers. For example, a balance of "100" and a price of
                            // "9.9" give "90.1", and toPlainString keeps it out of exponent
                            // notation.
                            AccountController.getInstance().setAccountPoint(accountPoint);
                            // The gift animation plays only after the server has taken the points.
                            studyAnswerFragment.playGift(String.valueOf(type));
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void getStreamPointForgiftError(int errorCode, String errorMsg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showTipToast(errorMsg);
                    }
                });
            }
        });
        giftDialog.show(getSupportFragmentManager(), "gift");
    }

    /**
     * 禁言: the chat input is closed while the room or this user is muted.
     */
    public void updateMuteState() {
        // Muting concerns only the chat input, so other pages keep their own input state.
        if (currentPage != 1) {
            return;
        }
        // Either flag set to "1" mutes the input. A missing detail counts as not muted.
        if (liveInfo != null && (TextUtils.equals("1", liveInfo.getAllMuted()) || TextUtils.equals("1", liveInfo.getMuted()))) {
            liveView.forbiddenWords();
        } else {
            liveView.noForbiddenWords();
            // The gift icon returns with an open input, because it is shown only on the chat page.
            liveView.giftImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the voice-link button once the link switch is known.
     */
    public void updateLianMaiButton() {
        // Clearing waitSwitchStatus marks the link switch as known. This overload shows the switch
        // state, while updateLianmaiButton(String) shows the link step.
        waitSwitchStatus = false;
        liveView.lianmaiLayout.setVisibility(View.VISIBLE);
        if (isLinkOpen()) {
            liveView.lianmaiTv.setText(R.string.live_apply_lianmai_ing);
            liveView.lianmaiTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        } else {
            liveView.lianmaiTv.setText(R.string.wait_for_open_lianmai);
            liveView.lianmaiTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_999999));
        }
    }

    /**
     * The button text follows the next step of the voice link.
     */
    public void updateLianmaiButton(String applyStatus) {
        liveView.lianmaiLayout.setVisibility(View.VISIBLE);
        liveView.lianmaiTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        // Mapping of status to text: STATUS_CANCEL_APPLY means the user is queued,
        // STATUS_CLOSE_CONNECTION means the user is on the link, and any other status offers to
        // apply.
        if (TextUtils.equals(LianMaiFragment.STATUS_CANCEL_APPLY, applyStatus)) {
            liveView.lianmaiTv.setText(R.string.live_lianmai_line_up_ing);
        } else if (TextUtils.equals(LianMaiFragment.STATUS_CLOSE_CONNECTION, applyStatus)) {
            liveView.lianmaiTv.setText(R.string.live_lianmai_ing);
        } else {
            liveView.lianmaiTv.setText(R.string.live_apply_lianmai_ing);
        }
    }

    /**
     * 连麦接通: the teacher's card shows while this user talks.
     */
    public void playStreams(List<PublishStreamMessage.DataBean> streams) {
        // An empty or null stream list leaves the card hidden.
        if (streams == null || streams.isEmpty()) {
            return;
        }
        liveView.cardView.setVisibility(View.VISIBLE);
        // Without a loaded detail an empty address is passed, and the people image is the error
        // fallback.
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, liveInfo == null ? "" : liveInfo.getPersonalPortrait(), liveView.headImage, R.mipmap.people);
    }

    /**
     * 连麦结束: back to the room's own picture.
     */
    public void switchToPlayback() {
        liveView.cardView.setVisibility(View.GONE);
        // currentStreamId is cleared together with hiding the card, so no stream is recorded as on
        // the link after it ends.
        currentStreamId = null;
    }

    /**
     * 屏幕共享: "1" shows the whiteboard area over the video, anything else the video.
     */
    public void handleScreenFlag(String screenFlag) {
        // Only the exact string "1" shows the whiteboard. A null or any other value hides it.
        liveView.mWhiteBoardView.setVisibility(TextUtils.equals("1", screenFlag) ? View.VISIBLE : View.GONE);
    }

    /* ---------------- player callbacks ---------------- */

    @Override
    public void onBackPressed() {
        // In full screen the first back press only returns the player to window mode. A second
        // press then leaves the room.
        if (liveView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            liveView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStartFullScreenPlay() {//切换横屏
        // In full screen the video area fills the parent and the status view is hidden.
        // onStopFullScreenPlay restores both.
        liveView.videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        baseView.statuView.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {//切换竖屏
        int w = ScreenUtils2.getScreenWidth(mInstance);
        // The window player keeps a 377:212 shape. For example, a width of 1080 gives 1080 * 212 /
        // 377 = 607 after integer division.
        int h = w * 212 / 377;
        liveView.videoLayout.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        baseView.statuView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {//播放失败
        // A playback error shows the same refresh layer (type 0) as a replay without an address.
        showRefresh(0);
    }

    @Override
    public void onReport() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onClickSmallReturnBtn() {
        finish();
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onShare() {
        new ShareDialog().show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void playStart() {
        // The screen stays on while the player runs, and playStop clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopAudio(true);
    }

    @Override
    public void playStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void reStart() {

    }

    @Override
    public void onsuspeComment() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops its onFinish from reloading the detail after the page is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        // exitLiveRoom is sent only for a live room whose detail loaded, the only case in which
        // applyLiveInfo could have entered it.
        if (liveType == 0 && liveInfo != null) {
            presenter.exitLiveRoom(liveId);
        }
        // The IM group is left under the same condition under which applyLiveInfo joined it.
        if (liveInfo != null && !TextUtils.isEmpty(liveInfo.getImGroupId())) {
            IMHelper.leaveGroup(liveInfo.getImGroupId());
        }
        // A non-null zegoRoomId means loginWhiteBoard ran. The board is released before the room
        // is logged out, and the shared engine itself stays alive.
        if (zegoRoomId != null) {
            ZegoSuperBoardManager.getInstance().unInit();
            if (MyApplication.getInstance().zegoEngine != null) {
                MyApplication.getInstance().zegoEngine.logoutRoom(zegoRoomId);
            }
        }
        if (liveView != null && liveView.videoView != null) {
            liveView.videoView.release();
            // The player is always released, but it is reset only when it is not in float mode.
            if (liveView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                liveView.videoView.resetPlayer();
            }
        }
        // The base class is called last, after every room resource above has been released.
        super.onDestroy();
    }
}
