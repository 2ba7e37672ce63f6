/*
 * Builds a teacher page with a collapsible header, a tab row and a five-card list of online
 * courses, live streams, offline courses, questions and circles, all filled from one presenter
 * request. The header shows the first video with its teacher, follow and share controls. initData
 * sets up tabs, the layout manager, a five-placeholder adapter and the list layout, then loadData
 * calls setData, which fills the header and swaps in five real cards. The app-bar offset listener
 * switches collapsed styling and pauses or resumes the video, while tab taps and list scrolling
 * keep the selected tab matched to the first visible card. fullScreenState chooses whether pause,
 * resume and restart act on the host activity's player (full screen) or the embedded one, and bus
 * events update follow state, circle counters and the return from full screen.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerMode;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef.PlayerState;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.DaidongListNewActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.daidong.DaidongListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.VideoWindowEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IDaidongListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.presenter.DaidongListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.TimeUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.daidong.DaidongFragView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registers itself as the embedded player's callback in initListeners, so full-screen, start and
 * stop events from that player arrive here. Any code path guarded by pageType == 1 casts the host
 * to DaidongListNewActivity, so that page type must only be used inside that activity.
 */
public class DaidongFragment extends BaseFragment implements SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Set to true by the app-bar offset listener once the scrolled distance reaches
     * collapseHeight, and false below it; nothing else in this class writes it.
     */
    public boolean headerCollapsed;
    private DaidongFragView contentView;
    /**
     * Measured lazily from collapsingToolbarLayout on the first offset change, since the height is
     * unknown before layout; zero or less means not measured yet.
     */
    private int collapseHeight;
    /**
     * Scroll distance past which the video is paused: collapsing height minus teacher block and
     * tab heights, measured lazily. onResume treats 0 as unmeasured and resumes instead of
     * pausing.
     */
    private int pauseOffset = 0;
    /**
     * Last absolute app-bar offset; repeated callbacks with the same value are skipped, and
     * onResume uses it to decide whether the video should stay paused.
     */
    private int lastOffset = 0;

    private DaidongListPresenter presenter;
    private List<String> tabNames;
    private DaidongListAdapter adapter;
    /**
     * Holds exactly five entries whose index equals the card type (0 online, 1 live, 2 offline, 3
     * questions, 4 circles); tab indices, scroll targets and click handlers all rely on this
     * order.
     */
    private List<DaidongBean> cardItems;
    private LinearLayoutManager layoutManager;
    /**
     * Last successful response body; subscribeLive and the CircleLikeEvent handler change its live
     * and circle rows in place and then notify the adapter.
     */
    private DaidongListBean.DataBean dataBean;
    /**
     * Only element 0 is ever read: it supplies the header video, teacher details, share content
     * and the follow flag.
     */
    private List<DaidongListBean.DataBean.VideoListBean> videoList;
    /**
     * 1 while the host activity's player is in full screen, 0 otherwise; pausePlayer, resumeVideo
     * and restartVideo use it to pick which player to act on.
     */
    private int fullScreenState = 0;
    /**
     * Player view owned by StudentMainActivity, used only for full-screen playback; it stays null
     * when the fragment sits in any other host.
     */
    private SuperPlayerView playerView;
    /**
     * True right after a tab tap so the scroll listener does not re-select a tab while the list
     * moves to the tapped card; cleared on idle or on the next onScrolled.
     */
    private boolean tabClickScroll = false;
    /**
     * First visible card index from the last user scroll; initTabs restores this selection when
     * the tabs are rebuilt.
     */
    private int firstVisiblePos = 0;
    /**
     * Only assigned here; 1 enables autoplay in setData and resuming in onResume.
     */
    private int autoPlayMode = 1;
    /**
     * Set by playStart; playStop only restarts the video once a start has been reported.
     */
    private boolean playStarted = false;
    /**
     * Becomes true only when the first video has a non-empty play URL; onResume does nothing while
     * it is false.
     */
    private boolean hasVideo = false;
    /**
     * Kept together with videoTitle so onStartFullScreenPlay can hand the same stream to the
     * full-screen player.
     */
    private String playUrl = null;
    private String videoTitle = null;
    /**
     * 0 for the default page; 1 for the page hosted by DaidongListNewActivity, which hides the
     * card view, skips autoplay and drives that activity's title and status bar.
     */
    private int pageType = 0;

    public DaidongFragment() {
        this.pageType = 0;
    }

    public DaidongFragment(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Reads streamTime by fixed character positions, so it expects a "yyyy-MM-dd HH:mm" layout:
     * year at 0-4, month at 5-7, day at 8-10, hour at 11-13, minute at 14-16. The month is passed
     * one lower, giving the helper a zero-based month. A shorter or differently shaped string
     * throws inside the try, the stack trace is printed and no event is added.
     */
    private void addStreamCalendarEvent(BaseStringBean bean) {
        try {
            if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getStreamTime())) {
                String time = bean.getData().getStreamTime();
                int hour = Integer.parseInt(time.substring(11, 13));
                int minute = Integer.parseInt(time.substring(14, 16));
                long startTime = TextHelper.toTimeMillis(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5, 7)) - 1, Integer.parseInt(time.substring(8, 10)), hour, minute);
                CalendarUtils.addCalendarEvent(getActivity(), bean.getData().getStreamName(), "您预约的直播《" + bean.getData().getStreamName() + "》将于" + time + "开播，请提前安排好时间参课哦。", startTime, 0);
                // After inserting, looks the event up by stream name; when it cannot be found the
                // reminder dialog is shown instead of the success toast.
                if (!CalendarUtils.hasEventWithTitle(getActivity(), bean.getData().getStreamName()))
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                else {
                    ToastHelper.showTipToast("开播提醒添加成功！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three outcomes: without WRITE_CALENDAR it requests the permission with requestCode; with it
     * but an inaccessible calendar, the first call only stores the marker "1" under the permission
     * name and later calls show the reminder dialog; otherwise it asks the user and, on choice 1,
     * adds the event and clears the marker.
     */
    public void checkCalendarPermission(int requestCode, BaseStringBean bean) {
        int hasPermission;
        try {
            // A RuntimeException here, such as a null context when the fragment is detached, ends
            // the method quietly without requesting anything.
            hasPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }

        if (hasPermission != PackageManager.PERMISSION_GRANTED)
            CalendarPermissionUtil.requestCalendarPermission(getActivity(), requestCode);
        else {
            if (CalendarUtils.isCalendarInaccessible(getActivity())) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR)))
                    CacheStore.saveString(Manifest.permission.WRITE_CALENDAR, "1");
                else
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
            } else {
                CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                    @Override
                    public void click(int position) {
                        // Only choice 1 confirms; any other position leaves the calendar and the
                        // stored marker untouched.
                        if (position == 1) {
                            addStreamCalendarEvent(bean);
                            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR)))
                                CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
                        }
                    }
                });
            }
        }
    }

    /**
     * Called from playStop; restarts the player that is currently in charge only if it still
     * reports PLAYING, and leaves paused or stopped players alone.
     */
    private void restartVideo() {
        if (fullScreenState == 1) {
            if (playerView != null) {
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PLAYING) {
                    playerView.mSuperPlayer.reStart();
                }
            }
        } else {
            if (contentView != null && contentView.videoView != null) {
                SuperPlayerView playerView = contentView.videoView;
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PLAYING) {
                    playerView.mSuperPlayer.reStart();
                }
            }
        }
    }

    /**
     * Five null placeholders give the adapter one row per tab before data arrives, so
     * scrollToItem's bounds check and tab syncing work from the first frame; setData later
     * replaces them with real cards.
     */
    private void initAdapter() {
        cardItems = new ArrayList<>();
        cardItems.add(null);
        cardItems.add(null);
        cardItems.add(null);
        cardItems.add(null);
        cardItems.add(null);
        adapter = new DaidongListAdapter();
        contentView.recyclerView.setAdapter(adapter);
        adapter.setNewInstance(cardItems);
    }

    private void initLayoutManager() {
        // Vertical and not reversed, so adapter position 0 is the top card and matches tab 0.
        layoutManager = new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false);
        contentView.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Does nothing when the presenter is null. A successful response is applied only when code is
     * 0 and data is non-null; any other code just hides the loading dialog with no message.
     * Network errors show the server text, or a default message when it is empty.
     */
    public void loadData() {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getListData(new IDaidongListView() {
                @Override
                public void rspOrderListData(DaidongListBean bean) {
                    LoadingUtils.dismissLoading();
                    if (bean != null) {
                        if (bean.getCode() == 0 && bean.getData() != null) {
                            dataBean = bean.getData();
                            setData();
                        }
                    }
                }

                @Override
                public void rspOrderListError(int code, String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        msg = "请检查您的网络是否正常";
                    }
                    LoadingUtils.dismissLoading();
                    ToastHelper.showTipToast(msg);
                }
            });
        }
    }

    /**
     * Toggles a live subscription; postion is the row index inside the live card's list. bizType
     * "2" marks the row subscribed (status 1) and may add a calendar event; bizType "1" marks it
     * unsubscribed (status 0) and deletes calendar events with the stream's name. Code 2009 offers
     * a purchase dialog instead.
     */
    public void subscribeLive(String streamId, int postion) {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("streamId", streamId);
        presenter.reqStreamRemind(paramMap, new IDaidongLiveSubscribeView() {
            @Override
            public void getStreamRemindData(BaseStringBean bean) {
                if (bean.getCode() == 0 && bean.getData() != null) {
                    int subscribeNum = bean.getData().getMemberNum();
                    // Returning here also skips the message toast at the end.
                    if (dataBean == null || dataBean.getLiveList() == null) return;
                    List<DaidongListBean.DataBean.LiveListBean> liveList = dataBean.getLiveList();
                    if (bean.getData().getBizType().equals("2")) {
                        liveList.get(postion).setSubscribeStatus(1);
                        liveList.get(postion).setSubscribeNum(subscribeNum);
                        // Position 1 is the live card, so only that card is rebound.
                        adapter.notifyItemChanged(1);
                        String isShowCalendar = AccountController.getInstance().getCalendarChecked();
                        // The calendar step runs when the account setting is unset or "1"; any
                        // other value skips it.
                        if (TextUtils.isEmpty(isShowCalendar) || "1".equals(isShowCalendar)) {
                            // 16488 is the request code passed on to the permission request when
                            // WRITE_CALENDAR has not been granted.
                            checkCalendarPermission(16488, bean);
                        }
                    } else if (bean.getData().getBizType().equals("1")) {
                        liveList.get(postion).setSubscribeStatus(0);
                        liveList.get(postion).setSubscribeNum(subscribeNum);
                        adapter.notifyItemChanged(1);
                        // Deletion is only attempted when the calendar is reachable and the
                        // response carries a stream time; both early exits also skip the final
                        // toast.
                        if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                            if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getStreamTime()))
                                return;
                            CalendarUtils.deleteEventsByTitle(mInstance, bean.getData().getStreamName());
                        }
                    }
                } else if (bean.getCode() == 2009) {
                    // Stay empty when the response has no data, so the dialog and course-detail
                    // route then receive empty strings.
                    String name = "", scheduleId = "";
                    if (bean.getData() != null) {
                        name = bean.getData().getName();
                        scheduleId = bean.getData().getCourseScheduleId();
                    }
                    final String finalScheduleId = scheduleId;
                    DialogUtils.showLiveMakeDialog(mInstance, bean.getMsg(), name, "立即购买", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            if (position == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("courseType", "4");
                                bundle.putString("scheduleId", finalScheduleId);
                                bundle.putBoolean("fromLive", true);
                                // Opens the course detail as courseType "4" with fromLive set,
                                // using the schedule id captured from the 2009 response.
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                            }
                        }
                    });
                    return;
                }
                // Reached for code 0 after the row update and for every other code except 2009, so
                // the server message is shown in both cases.
                ToastHelper.showTipToast(bean.getMsg());
            }

            @Override
            public void getStreamRemindDataError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Ignores positions outside 0..itemCount-1. scrollToPosition only makes the card visible; if
     * the card is already laid out its top offset is then scrolled away so the card sits flush at
     * the list top, for example a view at top 300 gives scrollBy(0, 300). If the view is not laid
     * out yet, only the first scroll happens.
     */
    private void scrollToItem(RecyclerView recyclerView, int position) {
        if (position < 0 || position >= layoutManager.getItemCount()) return;
        recyclerView.scrollToPosition(position);
        View targetView = layoutManager.findViewByPosition(position);
        if (targetView != null) {
            recyclerView.scrollBy(0, targetView.getTop());
        }
    }

    /**
     * With isThemeRender true (collapsed header) the status-bar height is added to both the tab
     * height and its top padding so the tabs clear the status bar. For pageType 1 the height gains
     * a second status-bar height plus dpInPixels(10), and the padding gains 44dp plus
     * dpInPixels(5). When expanded the tabs use dpInPixels(55) height and dpInPixels(10) padding.
     * Side padding is always 16dp.
     */
    private void adjustTabLayoutPadding(boolean isThemeRender) {
        if (isThemeRender) {
            int paddingTop = ScreenUtils.getStatusBarHeight(mInstance) + TrackingCodes.dpInPixels.get(18);
            int height = TrackingCodes.dpInPixels.get(55) + ScreenUtils.getStatusBarHeight(mInstance);
            if (pageType == 1) {
                height = TrackingCodes.dpInPixels.get(55) + ScreenUtils.getStatusBarHeight(mInstance) + ScreenUtils.getStatusBarHeight(mInstance) + TrackingCodes.dpInPixels.get(10);
                paddingTop = ScreenUtils.getStatusBarHeight(mInstance) + TrackingCodes.dpInPixels.get(18) + ScreenUtils.dp2px(mInstance, 44) + TrackingCodes.dpInPixels.get(5);
            }
            ((AppBarLayout.LayoutParams) contentView.tabLayout.getLayoutParams()).height = height;
            contentView.tabLayout.setPadding(ScreenUtils.dp2px(mInstance, 16), paddingTop, ScreenUtils.dp2px(mInstance, 16), 0);
        } else {
            int paddingTop = TrackingCodes.dpInPixels.get(10);
            int height = TrackingCodes.dpInPixels.get(55);
            ((AppBarLayout.LayoutParams) contentView.tabLayout.getLayoutParams()).height = height;
            contentView.tabLayout.setPadding(ScreenUtils.dp2px(mInstance, 16), paddingTop, ScreenUtils.dp2px(mInstance, 16), 0);
        }
    }

    /**
     * Only acts for pageType 1, showing the host activity's title when collapsed and hiding it
     * otherwise.
     */
    private void setActivityCollapsed(boolean isCollapsed) {
        if (pageType == 1) {
            if (isCollapsed) {
                ((DaidongListNewActivity) mInstance).setTitleVisible(true);
            } else {
                ((DaidongListNewActivity) mInstance).setTitleVisible(false);
            }
        }
    }

    /**
     * Uses the first video for the header. Autoplay starts only when autoPlayMode is 1 and
     * pageType is not 1, but the URL and title are stored either way for full-screen use. Cover,
     * portrait, name, introduction, tags and follow state are set even when the URL is empty. The
     * card list is then rebuilt in the fixed tab order.
     */
    private void setData() {
        if (dataBean == null) return;
        videoList = dataBean.getVideoList();
        if (videoList != null && videoList.size() > 0) {
            DaidongListBean.DataBean.VideoListBean videoBean = videoList.get(0);
            if (!TextUtils.isEmpty(videoBean.getPlayUrl())) {
                this.playUrl = videoBean.getPlayUrl();
                this.videoTitle = videoBean.getVideoName();
                if (autoPlayMode == 1 && pageType != 1) {
                    contentView.videoView.play(videoBean.getPlayUrl(), videoBean.getVideoName());
                }
                hasVideo = true;
            }
            GlideImageUtils.getInstance().loadBackground(mInstance, videoBean.getCoverImg(), contentView.videoView.mTXCloudVideoView);
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, videoBean.getPersonalPortrait(), contentView.headImage, R.mipmap.people);
            contentView.nameTv.setText(videoBean.getTeacherName());
            contentView.tvTopIntroduce.setText(videoBean.getExportIntroduction());
            List<String> tagList = null;
            if (!TextUtils.isEmpty(videoBean.getTeacherLabel())) {
                // split drops trailing empty strings, so "a,b," gives two tags; Arrays.asList
                // wraps the cloned array as a fixed-size list.
                tagList = Arrays.asList(videoBean.getTeacherLabel().split(",").clone());
            }
            if (tagList != null && tagList.size() > 0) {
                contentView.leabView.createTag(tagList, R.color.color_79889F, 10, R.drawable.shape_round_f6f8fa_2);
            }
            // The follow button is hidden once the user already follows (1) and shown for any
            // other value.
            if (videoBean.getIsMineFollow() == 1) {//关注;0否;1是
                contentView.attentionTv.setVisibility(View.GONE);
            } else {
                contentView.attentionTv.setVisibility(View.VISIBLE);
            }
        }
        if (cardItems == null) {
            cardItems = new ArrayList<>();
        }
        // Clearing drops the five null placeholders or older cards, so the list always ends with
        // exactly five cards whose index equals their type.
        cardItems.clear();
        //在线课程
        DaidongBean onlineItem = new DaidongBean(0, dataBean.getBusinessCourseOnLineList());
        cardItems.add(onlineItem);
        //直播
        DaidongBean liveItem = new DaidongBean(1, dataBean.getLiveList());
        cardItems.add(liveItem);
        //线下课
        DaidongBean offlineItem = new DaidongBean(2, dataBean.getBusinessCourseList());
        cardItems.add(offlineItem);
        //问答
        DaidongBean questionItem = new DaidongBean(3, dataBean.getQuestionList());
        cardItems.add(questionItem);
        //圈子
        DaidongBean circleItem = new DaidongBean(4, dataBean.getCircleList());
        cardItems.add(circleItem);
        // setList hands the rebuilt list to the adapter, which then replaces what it was showing.
        adapter.setList(cardItems);
    }

    @Override
    public View getLayoutView() {
        // The presenter is created together with the view, so it already exists when initData
        // calls loadData.
        contentView = new DaidongFragView(mInstance);
        presenter = new DaidongListPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        ((LinearLayout.LayoutParams) contentView.stateBarHeiView.getLayoutParams()).height = ScreenUtils.getStatusBarHeight(mInstance);
        if (mInstance instanceof StudentMainActivity) {
            // Only StudentMainActivity supplies a shared player; the cast, share and speed
            // controls of its full-screen controller are hidden for this page.
            playerView = ((StudentMainActivity) mInstance).mainView.videoView;
            playerView.mFullScreenPlayer.screenImage.setVisibility(View.INVISIBLE);  //投屏
            playerView.mFullScreenPlayer.mIvShare.setVisibility(View.INVISIBLE);     //分享按钮
            playerView.mFullScreenPlayer.playerSpeed.setVisibility(View.INVISIBLE);  //倍速
        }
        // The page-type-1 layout drops the card view and gives the teacher block a dpInPixels(16)
        // top margin instead.
        if (pageType == 1) {
            contentView.cardView.setVisibility(View.GONE);
            if (contentView.teacherLlay != null) {
                ((LinearLayout.LayoutParams) contentView.teacherLlay.getLayoutParams()).topMargin = TrackingCodes.dpInPixels.get(16);
            }
        }
        initTabs();
        initLayoutManager();
        initAdapter();
        updateRecyclerLayout(false);
        loadData();
    }

    @Override
    public void initListeners() {
        contentView.refreshLayout.setEnableAutoLoadMore(false);//是否开启自动加载更多
        contentView.refreshLayout.setEnableLoadMore(false);
        if (pageType == 1) {
            ((MClassicsHeader) contentView.refreshLayout.getRefreshHeader()).setiPullDownListener(new MClassicsHeader.IPullDownListener() {
                @Override
                public void pullDowningListener(RefreshState state) {
                    if (!headerToggled) {
                        setActivityCollapsed(false);
                        headerToggled = true;
                    } else {
                        setActivityCollapsed(true);
                        headerToggled = false;
                    }
                }
            });
        }
        // A refresh reloads the data but ends the pull animation at once; the loading dialog from
        // loadData covers the request.
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();//加载数据
                contentView.refreshLayout.finishRefresh();
            }
        });
        // The flag is set before scrolling so the scroll listener does not override the tapped
        // tab; the tab index is used directly as the card position.
        contentView.tabLayout.setmICustomTabLayoutTabClickListener((us, position) -> {
            tabClickScroll = true;
            contentView.tabLayout.setTabSelect(position);
            scrollToItem(contentView.recyclerView, position);
        });
        contentView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when expanded and becomes more negative as the bar
                // collapses, so its absolute value is the scrolled distance.
                int positionOffset = Math.abs(verticalOffset);
                if (lastOffset == positionOffset) return;
                //折叠高度
                if (collapseHeight <= 0) {
                    collapseHeight = contentView.collapsingToolbarLayout.getHeight();
                }
                //滑动暂停距离
                if (pauseOffset <= 0) {
                    // Example: collapsing layout 600 px, teacher block 200 px and tabs 100 px give
                    // a pause point of 300 px scrolled.
                    pauseOffset = contentView.collapsingToolbarLayout.getHeight() - contentView.teacherLlay.getHeight() - contentView.tabLayout.getHeight();
                }
                // While not fully collapsed the list layout is recomputed for the expanded state
                // on every offset change.
                if (positionOffset < collapseHeight) {
                    updateRecyclerLayout(false);
                }
                Logger2.error("zhangsan", "onOffsetChanged: " + positionOffset);
                // At or past full collapse the host status bar and title bar switch to the
                // collapsed style and the tabs get status-bar padding; below it everything
                // reverts.
                if (positionOffset >= collapseHeight) {
                    headerCollapsed = true;
                    if (pageType == 1) {
                        ((DaidongListNewActivity) mInstance).applyStatusBar(true);
                        ((DaidongListNewActivity) mInstance).styleTitleBar(true);
                    } else {
                        if (mInstance instanceof StudentMainActivity) {
                            ((StudentMainActivity) mInstance).setStatusBarStyle(true);
                        }
                    }
                    adjustTabLayoutPadding(true);
                } else {
                    headerCollapsed = false;
                    if (pageType == 1) {
                        ((DaidongListNewActivity) mInstance).applyStatusBar(false);
                        ((DaidongListNewActivity) mInstance).styleTitleBar(false);
                    } else {
                        if (mInstance instanceof StudentMainActivity) {
                            ((StudentMainActivity) mInstance).setStatusBarStyle(false);
                        }
                    }
                    adjustTabLayoutPadding(false);
                }
                // Scrolling past the pause point pauses a playing video, and scrolling back
                // resumes it; resumeVideo acts only on a paused player, so a stopped one is not
                // started.
                if (positionOffset >= pauseOffset) {
                    pausePlayer();
                } else {
                    resumeVideo();
                }
                lastOffset = positionOffset;
            }
        });
        contentView.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first real scroll always selects a tab.
            int lastFirstVisible = -1;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling settles, tab taps no longer hold back tab syncing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tabClickScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null) {
                    int firstVisible = manager.findFirstVisibleItemPosition();
                    int lastVisible = manager.findLastVisibleItemPosition();
                    if (!tabClickScroll) {
                        // Selects the tab of the first visible card only when it changed and is a
                        // valid tab index, bounded by the number of tab views created.
                        if (firstVisible != lastFirstVisible && firstVisible >= 0 && firstVisible < contentView.tabLayout.parentLay.getChildCount()) {
                            Logger2.error("zhangsan", "------recyclerView页面滑动监听--First Visible:---" + firstVisible + ", Last Visible: " + lastVisible);
                            contentView.tabLayout.setTabSelect(firstVisible);
                        }
                        lastFirstVisible = firstVisible;
                        firstVisiblePos = firstVisible;
                    }
                    // Cleared after any scroll callback, so a tab tap only holds back the first
                    // onScrolled that follows it.
                    tabClickScroll = false;
                }
            }
        });
        // The "all" link on each card opens that card's full list; positions 0-4 map to the five
        // list screens in card order.
        adapter.addChildClickViewIds(R.id.dd_all_tv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // Needs a video because the teacher id and follow flag passed on come from the
                // first video.
                if (videoList == null || videoList.size() == 0) return;
                String toActivity = null;
                Bundle bundle = new Bundle();
                switch (position) {
                    case 0:
                        toActivity = "/activity/ddcourslistaccspe";
                        break;
                    case 1:
                        toActivity = "/activity/ddlivelist";
                        break;
                    case 2:
                        toActivity = "/activity/ddofflinecourselist";
                        break;
                    case 3:
                        toActivity = "/activity/ddissueanswlist";
                        break;
                    case 4:
                        toActivity = "/activity/ddcirclerlist";
                        break;
                }
                bundle.putString("isMineFollow", videoList.get(0).getIsMineFollow() + "");
                bundle.putString("teacherId", videoList.get(0).getTeacherId());
                RouteNavigator.navigate(mInstance, "0", toActivity, bundle, "0");
            }
        });
        // position is the card index, positionType the clicked view id and subPosition the row
        // index inside that card's list.
        adapter.setChildClickListener((object, position, positionType, type, subPosition) -> {
            if (ActivityStack.isRapidClick()) return;
            if (position == 1) {
                if (positionType == R.id.dd_live_learn_state) {//直播
                    DaidongListBean.DataBean.LiveListBean liveBean = null;
                    if (object instanceof DaidongListBean.DataBean.LiveListBean)
                        liveBean = (DaidongListBean.DataBean.LiveListBean) object;
                    if (liveBean == null) return;
                    // Status 0 or 1 goes through subscribeLive, which the server answers with
                    // subscribe or unsubscribe; any other status opens the live room.
                    if (liveBean.getSubscribeStatus() == 0) {
                        subscribeLive(liveBean.getStreamId(), subPosition);
                    } else if (liveBean.getSubscribeStatus() == 1) {
                        subscribeLive(liveBean.getStreamId(), subPosition);
                    } else {
                        openLive(liveBean);
                    }
                }
            } else if (position == 4) {//圈子
                CircleListBean.DataBean.DataListBean.RowsBean circleBean = null;
                if (object instanceof CircleListBean.DataBean.DataListBean.RowsBean)
                    circleBean = (CircleListBean.DataBean.DataListBean.RowsBean) object;
                if (circleBean == null) return;
                ShareDialog shareDialog = new ShareDialog(3);
                String shareIcon = circleBean.getPersonImg();
                String shareUrl = circleBean.getCircleShareLink();
                switch (positionType) {
                    case R.id.tv_share_icon:
                    case R.id.tv_sc_share:
                        // Stays empty when no user or invite code is cached, giving a link such as
                        // "...?id=42&inviteCode=".
                        String inviteCode = "";
                        UserInfoBean userBean = CacheStore.getUserInfo();
                        if (userBean != null && !TextUtils.isEmpty(userBean.getInviteCode())) {
                            inviteCode = userBean.getInviteCode();
                        }
                        shareDialog.setShareInfo("知行课堂", shareIcon, "", shareUrl + "?id=" + circleBean.getCircleId() + "&inviteCode=" + inviteCode, circleBean.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                        break;
                    case R.id.tv_sc_star:
                    case R.id.tv_givelike_icon:
                        try {
                            // Sends the current agree flag as a string with the circle id and the
                            // fixed type "5"; any exception from the request is swallowed.
                            HttpUtils.toggleLikeOrCollect(getActivity(), circleBean.getIsAgree() + "", circleBean.getCircleId(), "5", circleBean.getStudentId(), new CircleLikeCallback(this, circleBean));
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.circle_curriculum:
                        // For non-live circles an isShowFlag of "0" blocks opening and shows a
                        // not-open dialog.
                        if (circleBean.getCircleType() != 4 && !TextUtils.isEmpty(circleBean.getIsShowFlag()) && "0".equals(circleBean.getIsShowFlag())) {
                            DialogUtils.showHighlightedDialog(mInstance, "", "该课程暂不对外开放", "", null);
                            return;
                        }
                        // Circle types 1, 2, 3 and 5 link to courses: course types "1" and "4"
                        // open the course list by courseId, while any other type opens the course
                        // detail by schedule id. A missing course object ends the click.
                        if (circleBean.getCircleType() == 3 || circleBean.getCircleType() == 5 || circleBean.getCircleType() == 2 || circleBean.getCircleType() == 1) { //课程
                            String toActivity;
                            Bundle bundle = new Bundle();
                            if (circleBean.getCourseObj() == null)
                                return;
                            if (TextUtils.equals("1", circleBean.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", circleBean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "1");
                                toActivity = "/activity/coursedetaillist";
                            } else if (TextUtils.equals("4", circleBean.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", circleBean.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                                toActivity = "/activity/coursedetaillist";
                            } else {
                                toActivity = "/activity/coursedetail";
                                bundle.putString("title", circleBean.getCourseObj().getCourseName());
                                bundle.putString("courseType", circleBean.getCourseObj().getCourseType());
                                bundle.putString("scheduleId", circleBean.getCourseObj().getCourseScheduleId());
                            }
                            RouteNavigator.navigate(mInstance, "0", toActivity, bundle, "0");
                        } else if (circleBean.getCircleType() == 4) { //直播
                            AccountController.getInstance().setLiveEvent("6");
                            Bundle bundle = new Bundle();
                            if (TextUtils.equals("1", circleBean.getStreamType())) {
                                bundle.putString("chapterId", circleBean.getChapterId());
                            }
                            bundle.putString("id", circleBean.getStreamPlanId());
                            bundle.putString("liveType", TextUtils.isEmpty(circleBean.getStreamStatus()) || !"2".equals(circleBean.getStreamStatus()) ? "0" : "1");
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                        break;
                }
            }
        });
        // Row clicks are dispatched by card index; a row object of the wrong type arrives as null,
        // which openLive ignores.
        adapter.setItemClickListener((object, position, positionType) -> {
            if (position == 0) {
                openOnlineCourse(object instanceof DaidongListBean.DataBean.BusinessCourseOnLineListBean ? (DaidongListBean.DataBean.BusinessCourseOnLineListBean) object : null);
            } else if (position == 1) {
                openLive(object instanceof DaidongListBean.DataBean.LiveListBean ? (DaidongListBean.DataBean.LiveListBean) object : null);
            } else if (position == 2) {
                openOfflineCourse(object instanceof DaidongListBean.DataBean.BusinessCourseListBean ? (DaidongListBean.DataBean.BusinessCourseListBean) object : null);
            } else if (position == 3) {
                openQuestion(object instanceof DaidongListBean.DataBean.QuestionListBean ? (DaidongListBean.DataBean.QuestionListBean) object : null);
            } else if (position == 4) {
                openCircleItem(object instanceof CircleListBean.DataBean.DataListBean.RowsBean ? (CircleListBean.DataBean.DataListBean.RowsBean) object : null);
            }
        });

        contentView.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                String inviteCode = "";
                UserInfoBean user = CacheStore.getUserInfo();
                if (user != null && !TextUtils.isEmpty(user.getInviteCode())) {
                    inviteCode = user.getInviteCode();
                }
                // Sharing needs the first video; the share URL always gets an inviteCode
                // parameter, empty when the user has none.
                if (videoList != null && videoList.size() > 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareContent(videoList.get(0).getTitle(), videoList.get(0).getShareImg(),
                            videoList.get(0).getContent(), videoList.get(0).getShareUrl() + "?inviteCode=" + inviteCode);
                    shareDialog.show(getChildFragmentManager(), "daidong");
                }
            }
        });
        contentView.attentionTv.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            if (videoList != null && videoList.size() > 0) {
                // Passes the teacher id and the current follow flag as a string, such as "0" or
                // "1".
                HttpUtils.followExpertSimple(mInstance, videoList.get(0).getTeacherId(), videoList.get(0).getIsMineFollow() + "");
            }
        });
        contentView.headImage.setOnClickListener(v -> openExpertHome(v));
        // Makes the embedded player report its events to the callback methods below.
        contentView.videoView.setPlayerViewCallback(this);
    }

    /**
     * If the agreement is not yet accepted, checkLiveAgreement returns false and the live room opens from
     * the dialog callback instead. If it is accepted, it opens right away.
     */
    private void openLive(DaidongListBean.DataBean.LiveListBean liveBean) {
        if (liveBean == null) return;
        // The bundle only goes to the agreement check; the dialog callback ignores the bundle it
        // gets back and opens the captured liveBean.
        Bundle bundle = new Bundle();
        AgreementDialogManager manager = AgreementDialogManager.getInstance();
        manager.withActivity(mInstance);
        if (!manager.checkLiveAgreement(bundle, new IProtocolDialogBundleListener() {
            @Override
            public void mOnClick(Bundle bundle) {
                startLive(liveBean);
            }
        })) return;
        startLive(liveBean);
    }

    private void openCircleItem(CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        // Circle types 2 and 5 open the cvdetails screen with entryType "88" and a fixed
        // teacherName string; every other type opens the circle detail and also passes the whole
        // row as a Serializable.
        if (2 == rowsBean.getCircleType() || 5 == rowsBean.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", rowsBean.getCircleId());
            bundle.putString("entryType", "88");
            bundle.putString("teacherName", "王明");
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", rowsBean.getCircleId());
            bundle.putSerializable("data", rowsBean);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        }
    }

    /**
     * Course type "5" needs a login and opens the detail by schedule id, with the schedule number
     * as title; type "4" opens the course list by courseId; any other type does nothing.
     */
    private void openOnlineCourse(DaidongListBean.DataBean.BusinessCourseOnLineListBean businessCourseOnLineListBean) {
        Bundle bundle = new Bundle();
        if (TextUtils.equals("5", businessCourseOnLineListBean.getCourseType())) {
            if (!CommonUtils.checkLogin(mInstance)) return;
            bundle.putString("title", businessCourseOnLineListBean.getScheduleNum());
            bundle.putString("courseType", businessCourseOnLineListBean.getCourseType());
            bundle.putString("scheduleId", businessCourseOnLineListBean.getCourseScheduleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
        } else if (TextUtils.equals("4", businessCourseOnLineListBean.getCourseType())) {
            bundle.putString("courseId", businessCourseOnLineListBean.getCourseId());
            bundle.putString("courseType", businessCourseOnLineListBean.getCourseType());
            RouteNavigator.navigate(mInstance, "0", "/activity/coursedetaillist", bundle, "0");
        }
    }

    private void openQuestion(DaidongListBean.DataBean.QuestionListBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getBizId());
        // Always marks the question detail as opened from a teacher's list with "1".
        bundle.putString("isOrderByTeacher", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
    }

    private void openOfflineCourse(DaidongListBean.DataBean.BusinessCourseListBean bean) {
        Bundle bundle = new Bundle();
        // The offline detail is keyed by the course schedule id, not the course id.
        bundle.putString("id", bean.getCourseScheduleId());
        RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
    }

    private void startLive(DaidongListBean.DataBean.LiveListBean item) {
        // The live event marker "6" is stored before navigating; liveType is "1" only for
        // streamStatus 2, otherwise "0".
        AccountController.getInstance().setLiveEvent("6");
        Bundle bundle = new Bundle();
        bundle.putString("liveType", item.getStreamStatus() == 2 ? "1" : "0");
        bundle.putString("id", item.getStreamId());
        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
    }

    /**
     * Does nothing on rapid clicks or when no teacher id is available from the first video.
     */
    private void openExpertHome(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        String teacherId = "";
        if (videoList != null && videoList.size() > 0) {
            teacherId = videoList.get(0).getTeacherId();
        }
        if (TextUtils.isEmpty(teacherId)) return;
        bundle.putString("id", teacherId);
        RouteNavigator.navigate(mInstance, "0", "/activity/expertshome", bundle, "0");
    }

    private void initTabs() {
        // Posted so the tabs are built after the current pass. The five names match the card
        // order, and the last remembered tab is re-selected only when tab views were actually
        // created.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                tabNames = new ArrayList<>();
                tabNames.add("课程");
                tabNames.add("直播");
                tabNames.add("线下课");
                tabNames.add("问答");
                tabNames.add("圈子");
                contentView.tabLayout.addDataList(tabNames);
                if (contentView.tabLayout.parentLay.getChildCount() > 0)
                    contentView.tabLayout.setTabSelect(firstVisiblePos);
            }
        });
    }

    /**
     * Posted to topLayout so the heights read are measured ones. The top margin is dpInPixels(40),
     * plus the collapsing height when isThemeRender is false. The height is the root height minus
     * the status bar and 10dp: with root 2000, status bar 60 and 10dp = 30, the list gets 1910 px.
     * New params with a fresh CustomBehavior replace the old ones each time.
     */
    public void updateRecyclerLayout(boolean isThemeRender) {
        contentView.topLayout.post(new Runnable() {
            @Override
            public void run() {
                int topMargin = TrackingCodes.dpInPixels.get(40);
                if (!isThemeRender)
                    topMargin += contentView.collapsingToolbarLayout.getHeight();
                int height = (contentView.getHeight() - ScreenUtils.getStatusBarHeight(mInstance) - ScreenUtils.dp2px(mInstance, 10));
                CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                params.setMargins(0, topMargin, 0, 0);//左、上、右、底
                params.setBehavior(new CustomBehavior(mInstance));
                contentView.recyclerView.setLayoutParams(params);
            }
        });
    }

    /**
     * Pauses through the controller callback only when the active player reports PLAYING, so a
     * stopped or already paused player is left alone.
     */
    private void pausePlayer() {
        if (fullScreenState == 1) {
            if (playerView != null) {
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PLAYING) {
                    playerView.mWindowPlayer.mControllerCallback.onPause();
                }
            }
        } else {
            if (contentView != null && contentView.videoView != null) {
                SuperPlayerView playerView = contentView.videoView;
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PLAYING) {
                    playerView.mWindowPlayer.mControllerCallback.onPause();
                }
            }
        }
    }

    /**
     * Resumes only from PAUSE, so this never starts a video that was stopped or never played.
     */
    private void resumeVideo() {
        if (fullScreenState == 1) {
            if (playerView != null) {
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PAUSE) {
                    playerView.mWindowPlayer.mControllerCallback.onResume();
                }
            }
        } else {
            if (contentView != null && contentView.videoView != null) {
                SuperPlayerView playerView = contentView.videoView;
                if (playerView.mWindowPlayer.mCurrentPlayState == PlayerState.PAUSE) {
                    playerView.mWindowPlayer.mControllerCallback.onResume();
                }
            }
        }
    }

    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        // Follow changes matter only when the event's id matches the header teacher: type "0"
        // marks followed and hides the button, any other type marks unfollowed and shows it.
        if (message instanceof ExpertFocusEvent) {
            ExpertFocusEvent event = (ExpertFocusEvent) message;
            if (videoList != null && videoList.size() > 0 && TextUtils.equals(event.getId(), videoList.get(0).getTeacherId())) {
                if (TextUtils.equals("0", event.getType())) {//关注
                    videoList.get(0).setIsMineFollow(1);
                    contentView.attentionTv.setVisibility(View.GONE);
                } else {//取消
                    videoList.get(0).setIsMineFollow(0);
                    contentView.attentionTv.setVisibility(View.VISIBLE);
                }
            }
        } else if (message instanceof VideoWindowEvent) {
            VideoWindowEvent videoEvent = (VideoWindowEvent) message;
            try {
                fullScreenState = 0;
                if (playerView != null) {
                    playerView.onPause();
                    playerView.setVisibility(View.GONE);
                }
                AndroidUtilities.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int seekTime = videoEvent.getSeek();
                        videoEvent.getProgress();
                        if (contentView.videoView != null) {
                            if (contentView.videoView.getPlayerMode() == PlayerMode.FULLSCREEN) {
                                contentView.videoView.switchPlayMode(PlayerMode.WINDOW);
                            }
                            contentView.videoView.mWindowPlayer.mControllerCallback.onSeekTo(seekTime);
                            contentView.videoView.onResume();
                        }
                    }
                }, 300);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message instanceof CircleLikeEvent) {
            CircleLikeEvent event = (CircleLikeEvent) message;
            if (dataBean != null && dataBean.getCircleList() != null) {
                List<CircleListBean.DataBean.DataListBean.RowsBean> circleList = dataBean.getCircleList();
                for (int i = 0; i < circleList.size(); i++) {
                    if (TextUtils.equals(event.getId(), circleList.get(i).getCircleId())) {
                        switch (event.getType()) {
                            case 0:// 点赞
                                circleList.get(i).setIsAgree(1);
                                circleList.get(i).setNeedAnimation(true);
                                circleList.get(i).setAgreeNum((CommonUtils.parseIntFloor(circleList.get(i).getAgreeNum(), 0) + 1) + "");
                                break;
                            case 1:// 取消点赞
                                circleList.get(i).setIsAgree(0);
                                circleList.get(i).setAgreeNum((CommonUtils.parseIntFloor(circleList.get(i).getAgreeNum(), 0) - 1) + "");
                                break;
                            case 2:// 评论增加
                                circleList.get(i).setCommentNum((CommonUtils.parseIntFloor(circleList.get(i).getCommentNum(), 0) + 1) + "");
                                break;
                            case 7:// 浏览量增加
                                circleList.get(i).setViewNum(circleList.get(i).getViewNum() + 1);
                                break;
                            case 6:// 评论减少
                                circleList.get(i).setCommentNum((CommonUtils.parseIntFloor(circleList.get(i).getCommentNum(), 0) - 1) + "");
                                break;
                            case 9:// 分享增加
                                circleList.get(i).setShareNum((CommonUtils.parseIntFloor(circleList.get(i).getShareNum(), 0) + 1) + "");
                                break;
                        }
                        // Runs once per matching row, since the loop does not stop at the first
                        // match.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    /**
     * Flipped by the page-type-1 pull-down listener to alternate the title visibility.
     */
    private boolean headerToggled = false;

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses whichever player is active.
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming is only handled in autoplay mode with a playable video.
        if (autoPlayMode != 1) return;
        if (!hasVideo) return;
        // Stays paused if the last known scroll was past the pause point; a pauseOffset of 0 means
        // it was never measured, so the video resumes.
        if (lastOffset >= pauseOffset && pauseOffset != 0) {
            pausePlayer();
        } else {
            resumeVideo();
        }
    }

    @Override
    public void onAudioPlayer() {

    }

    @Override
    public void onShare() {

    }

    /**
     * Full screen runs on the host activity's player: it plays the same URL, triggers its
     * full-screen button and pauses the embedded one. After 300 ms it seeks the host player to the
     * time shown on the embedded player's current-time label. Without a host player only the state
     * changes.
     */
    @Override
    public void onStartFullScreenPlay() {
        fullScreenState = 1;
        if (playerView == null) return;
        playerView.setVisibility(View.VISIBLE);
        playerView.setHideFixedTime();
        playerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        playerView.play(playUrl, videoTitle);
        playerView.mWindowPlayer.mIvFullScreen.performClick();
        if (contentView.videoView.mWindowPlayer.mCurrentPlayState == PlayerState.PLAYING) {
            contentView.videoView.mWindowPlayer.mControllerCallback.onPause();
        }
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The position is taken from the embedded player's time label text, turned into
                // seconds by TimeUtils.
                String currentTime = contentView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                playerView.onPause();
                playerView.mFullScreenPlayer.mControllerCallback.onSeekTo(TimeUtils.toSeconds(currentTime));
                playerView.onResume();
            }
        }, 300);
        // Paused right after scheduling, while the delayed task still reads its label.
        contentView.videoView.onPause();
    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {
        // Returns pause, resume and restart control to the embedded player.
        fullScreenState = 0;
    }

    @Override
    public void pauseVideo() {
        Logger2.error("zhangsan", "-----------pauseVideo---------------");
    }

    @Override
    public void playStart() {
        // Marks that playback began, which playStop needs, and stops the host's audio so two
        // sources do not play at once.
        playStarted = true;
        Logger2.error("zhangsan", "-----------playStart----1111-----------");
        if (mInstance instanceof StudentMainActivity) {
            ((StudentMainActivity) mInstance).stopAudio(true);
        }
    }

    @Override
    public void playStop() {
        Logger2.error("zhangsan", "-----------playStop---------------");
        // A stop before any start is ignored; afterwards restartVideo restarts only a player still
        // reporting PLAYING.
        if (!playStarted) return;
        restartVideo();
    }

    /**
     * Restarting after a stop goes through playStop and restartVideo, not this callback.
     */
    @Override
    public void reStart() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onSpeed() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onsuspeComment() {

    }
}
