/*
 * Drives the student home screen inside a ModularFindRecycler: a carousel grid, a live list, hot
 * offline courses, a user status bar, server-configured recommendation modules and a paged circle
 * feed. lazyLoad, refresh and login/logout events call loadDictionaryAndPlanState, whose callback
 * sets the plan state and fires every section loader through loadHomeData2; refreshHomeData
 * rebuilds the status bar and the modules. Module resources pass a location gate that can hold
 * them until location settles, and all module results are then rendered in one bindModules call.
 * Scrolling and resume run checkExposure, which reports each card once after 500 ms half visible;
 * EventBus events patch feed rows or trigger reloads.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pridavan.dyzx.activity.learnoptplan.NewCustomerPageActivity;
import com.pridavan.dyzx.activity.learnoptplan.NewCustomerPageTwoActivity;
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.adapter.student.home.HomeLiveAdapter;
import com.pridavan.dyzx.adapter.student.home.HomeOfflineCourseAdapter;
import com.pridavan.dyzx.adapter.student.mine.HotCourseLIstAdapter;
import com.pridavan.dyzx.adapter.student.provider.question.StudentCircleProvider2;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider;
import com.pridavan.dyzx.adapter.student.provider.question.QuestionCircleProvider2;
import com.pridavan.dyzx.adapter.student.question.CircleCommentHotAdapter;
import com.pridavan.dyzx.adapter.student.question.CityCircleAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ApplyFroTeacheringBean;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.ConsultationTagBean;
import com.pridavan.dyzx.bean.DictionBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.Banner;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.bean.student.home.CarouselBean;
import com.pridavan.dyzx.bean.student.home.EvaluationResultsBean;
import com.pridavan.dyzx.bean.student.home.HomeLiveBean;
import com.pridavan.dyzx.bean.student.home.RecommendLiveBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleDataBean;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.bean.student.home.module.RecommendModuleBean;
import com.pridavan.dyzx.bean.student.home.module.RecommendModuleListBean;
import com.pridavan.dyzx.bean.student.home.module.RecommendResourceBean;
import com.pridavan.dyzx.bean.student.home.module.RecommendResourceListBean;
import com.pridavan.dyzx.bean.student.study.HotListBean;
import com.pridavan.dyzx.dialog.FollowDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.AccLogoutEvent;
import com.pridavan.dyzx.event.student.CircleEvent;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.event.student.DelCircleEvent;
import com.pridavan.dyzx.event.student.ExpertFocusEvent;
import com.pridavan.dyzx.event.student.LiveEndUpdataEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.ParentChildEvaluEvent;
import com.pridavan.dyzx.event.student.ReleaseEvent;
import com.pridavan.dyzx.event.student.UserInfoEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.studyhome.IEvaluationResultsView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendModuleListView;
import com.pridavan.dyzx.interfaces.studyhome.IRecommendResourceView;
import com.pridavan.dyzx.interfaces.studyhome.IStudentHomeLivePlanView;
import com.pridavan.dyzx.interfaces.studyhome.IkingKongCarouselView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IApplyForTeachingView;
import com.pridavan.dyzx.interfaces.studyofflineclass.ILoPolPubCoruPostLableView;
import com.pridavan.dyzx.interfaces.wisdomcity.IAttentionAndCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.ICityCircleDelCircleView;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.presenter.ActionNewPresenter;
import com.pridavan.dyzx.presenter.MineCollectPresenter;
import com.pridavan.dyzx.presenter.RecommendModulePresenter;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.presenter.StudyOfflinePresenter;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.BundleUtils;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationPermissionNotice;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.UuidUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.ModularFindRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.home.WhiteClassicsFooter;
import com.pridavan.dyzx.view.student.home.module.BaseModuleView;
import com.pridavan.dyzx.view.student.home.module.ModuleFactory;
import com.pridavan.dyzx.view.student.mine.HomeAddMenuView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * 模块化首页
 */
public class ModularFindFragment extends BaseLazyFragment implements AdapterClickListener, ExpandTextListener {

    static {
        LoggerFactory.getLogger(ModularFindFragment.class);
    }

    /** 定位权限申请的请求码 */
    private static final int LOCATION_PERMISSION_REQUEST = 4354;

    /**
     * Root view built in getLayoutView; every section view, the refresh layout, the scroll view
     * and the module container are reached through it. It is null before getLayoutView runs, which
     * is why the exposure, status-bar and module-render methods return early when it is missing.
     */
    protected ModularFindRecycler recycler;

    // ---- Presenters ----
    private MineCollectPresenter mineCollectPresenter;
    /**
     * Created in getLayoutView rather than lazily, because loadPostLabels and applyForTeaching
     * call it directly without a null check.
     */
    private ActionNewPresenter actionPresenter;
    /**
     * Shared by the module-list request and every per-slot resource request; whichever of them
     * runs first creates it.
     */
    private RecommendModulePresenter recommendModulePresenter;
    private WisdomCityPresenter wisdomCityPresenter;
    /**
     * Created on the first loadCarousel call.
     */
    private StudentHomePresenter studentHomePresenter;

    // ---- Data ----
    private CircleListBean.DataBean circleData;
    /**
     * Holds the data of the last recommend-live response whose code was 200 or 0; a failed request
     * leaves the previous value in place.
     */
    private RecommendLiveBean.DataBean recommendLiveData;

    // ---- Adapters ----
    private HomeLiveAdapter homeLiveAdapter;
    /**
     * Feeds the hot offline-course list; its row click opens the course detail and its
     * teaching-apply button starts the label dialog flow.
     */
    private HomeOfflineCourseAdapter offlineCourseAdapter;
    /**
     * The three item providers share circleAdapter and are registered in initData in the order C,
     * B, A; each is constructed with the value circleTab has at that moment, which is 1.
     */
    private QuestionCircleProvider2 questionProviderA;
    private QuestionCircleProvider questionProviderB;
    private StudentCircleProvider2 questionProviderC;
    private CityCircleAdapter circleAdapter;
    private CircleCommentHotAdapter hotCommentAdapter;
    private HotCourseLIstAdapter hotCourseAdapter;
    /**
     * Replaced with a new dialog on every feed "more" tap; see showFollowDialog.
     */
    private FollowDialog followDialog;

    /**
     * Cleared in both feed callbacks, success and error.
     */
    private boolean loading;
    /**
     * 1-based page of the circle feed. Tab switches, refreshes and several events reset it to 1
     * before reloading, while load-more increments it first. The feed callback replaces the
     * adapter data when it is 1 and appends otherwise.
     */
    private int pageNum = 1;

    // ---- State ----
    private StudyOfflineListNewBean.DataBean.ItemBean selectedOfflineItem = null;

    // ===== 定位相关 =====
    private final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /** 定位是否已完成（成功或兜底） */
    private boolean locationReady = false;

    /** 是否走定位流程（用户同意或已有权限） */
    private boolean locationRequested = false;

    /** 定位权限弹窗是否正在显示，防止重复弹窗 */
    private boolean locationDialogShowing = false;

    /** 是否正在等待定位结果返回 */
    private boolean locating = false;

    /**
     * 待定位回调队列：定位未完成前到达的所有推荐位请求参数。
     * 定位完成（成功/失败）后统一flush。
     */
    private final List<PendingResourceRequest> pendingRequests = new ArrayList<>();

    /** 定位成功后的位置信息 */
    private boolean hasLocation = false;
    /**
     * cityName, cityCode, latitude and longitude are filled only by a successful location fetch
     * and are sent with resource requests only when withLocation is true; cityName also goes into
     * feedback as ipCity.
     */
    private String cityName = "";
    private String cityCode = "";
    private double latitude = 0;
    private double longitude = 0;

    /**
     * Feed tab selector read by loadAttentionCircles and the detail routing: onTabOneClick sets 1,
     * the initial value, and onTabTwoClick sets 0; 2 and 3 select the student-circle endpoint with
     * type "2" and "1" respectively.
     */
    public int circleTab = 1;
    /**
     * Sent as expertId only for tabs 2 and 3.
     */
    private String expertId;
    /**
     * Base share URL taken from the last feed response; every share appends
     * ?id=<circleId>&inviteCode=<code> to it.
     */
    private String shareLink;
    /**
     * Counted down by the banner and dictionary callbacks on both success and failure. onDestroy
     * sets it to null, and each countDown call checks for null, so a callback arriving after
     * destruction skips it.
     */
    private CountDownLatch initLatch = new CountDownLatch(6);
    /**
     * zyRightsTrueCover and zyRightsFalseCover are reset and then picked from the banner list by
     * routeParameter in loadBanners, then handed on to the user-info step.
     */
    private String zyRightsTrueCover = null;
    private String zyRightsFalseCover = null;
    /**
     * Set from the tapped post's person image on every feed child click, so share dialogs opened
     * from the feed or from its "more" dialog use the image of the last post touched.
     */
    private String shareImageUrl;
    /**
     * Filled by loadEvaluationResults; loadRecommendLive adds its three flags only when it is
     * non-null.
     */
    private EvaluationResultsBean.DataBean evaluationResult = null;
    /**
     * 0 while the hot tab is selected, 1 for the newest-comment tab; the feed callback hides the
     * hot list again when it is 1 after replacing the hot data.
     */
    private int hotTab = 0;

    // ==================== 推荐位曝光/点击跟踪 ====================

    /** 已曝光过的 key，同一 key 只上报一次，避免重复曝光 */
    private final Set<String> exposedKeys = new HashSet<>();
    /** 防抖任务：滑动过程中取消旧任务，滑静后重置计时器 */
    private final Map<View, Runnable> pendingExposureTasks = new HashMap<>();
    /** 进入防抖时记录的 item，出区域时用于取消对应的防抖任务 */
    private final Map<View, ModuleItemBean> exposedItems = new HashMap<>();
    /** 进入防抖时记录的 module，同上 */
    private final Map<View, ModuleDataBean> exposedData = new HashMap<>();
    /** 在主线程运行防抖任务 */
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** 记录 fragment 最后进入后台的时间戳 */
    private long pausedAt = 0;

    /**
     * Builds the layout in code instead of inflating XML; actionPresenter is created here so it
     * exists before any click handler that uses it can fire.
     */
    @Override
    public View getLayoutView() {
        recycler = new ModularFindRecycler(mInstance);
        if (actionPresenter == null)
            actionPresenter = new ActionNewPresenter(mInstance);
        return recycler;
    }

    /**
     * Sets up the screen once: tags the page for GrowingIO autotracking, enables pull-to-refresh,
     * builds the live and offline adapters, then the circle adapter with its three providers and
     * header, and finally the hot-comment list with the hot tab selected. It ends with refreshAll,
     * which renders the status bar and recommendation modules; the feed itself is loaded later
     * through the dictionary chain.
     */
    @Override
    public void initData() {
        // GIO 自定义埋点：页面标题
        Map<String, String> gioAttrs = new HashMap<>();
        gioAttrs.put("title", "首页");
        GrowingAutotracker.get().autotrackPage(this, ModularFindFragment.class.getSimpleName(), gioAttrs);
        removeTopView();
        recycler.refreshLayout.setEnableRefresh(true);
        // Temporary footer; the feed callback swaps it for MClassicsFooter or HomeFooterView
        // depending on whether more pages remain.
        recycler.refreshLayout.setRefreshFooter(new WhiteClassicsFooter(mInstance));
        setupPresenters();
        initAdapter();

        circleAdapter = new CityCircleAdapter();
        recycler.recyclerView.setAdapter(circleAdapter);

        questionProviderC = new StudentCircleProvider2(circleTab);
        questionProviderC.setExpandTextListener(this);
        circleAdapter.addItemProvider(questionProviderC);

        questionProviderB = new QuestionCircleProvider(circleTab);
        questionProviderB.setListener(this);
        circleAdapter.addItemProvider(questionProviderB);

        questionProviderA = new QuestionCircleProvider2(circleTab);
        questionProviderA.setExpandListener(this);
        circleAdapter.addItemProvider(questionProviderA);

        // linearLayout1 becomes the adapter header, so the section above the feed scrolls together
        // with the posts.
        circleAdapter.addHeaderView(recycler.linearLayout1);

        hotCommentAdapter = new CircleCommentHotAdapter(mInstance);
        recycler.hotRecyclerView.setAdapter(hotCommentAdapter);

        // Initial tab state matches hotTab = 0: hot tab highlighted, and both the tab bar and the
        // hot list visible.
        selectTab(recycler.hotTabIv);
        setHotListVisible(true);
        setHotTabVisible(true);

        refreshAll();
    }

    /**
     * Only refreshes the status bar and the modules; the feed and the other sections are loaded
     * through loadDictionaryAndPlanState.
     */
    private void refreshAll() {
        refreshHomeData();
    }

    /**
     * Toggles only the hot list; setHotTabVisible toggles the tab bar as well.
     */
    private void setHotListVisible(boolean visible) {
        if (visible) {
            recycler.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            recycler.hotRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setHotTabVisible(boolean visible) {
        if (visible) {
            recycler.hotTabLay.setVisibility(View.VISIBLE);
            recycler.hotRecyclerView.setVisibility(View.VISIBLE);
        } else {
            recycler.hotTabLay.setVisibility(View.GONE);
            recycler.hotRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets both tab labels to the unchecked background and dark text, then marks the given one
     * checked; a null view leaves both labels unchanged.
     */
    private void selectTab(TextView tv) {
        if (tv == null) return;
        recycler.hotTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        recycler.newTabIv.setBackgroundResource(R.mipmap.comment_hn_tab_icon);
        recycler.hotTabIv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_040202));
        recycler.newTabIv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_040202));
        tv.setBackgroundResource(R.mipmap.comment_hn_tab_checked_icon);
        tv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }

    @Override
    public void initListeners() {
        // Pull-to-refresh goes through refreshCircles, which reloads every section, not only the
        // feed.
        recycler.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshCircles();
        });

        // ---- 滚动监听：滚动超过 300 后显示悬浮入口，并检查曝光 ----
        recycler.nsv.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 300 px of vertical scroll is the threshold for the back-to-top button; the
            // visibility checks keep each scroll frame from restarting the fade animation.
            if (scrollY > 300) {
                if (recycler.sendPinned.getVisibility() != View.VISIBLE) {
                    recycler.sendPinned.setVisibility(View.VISIBLE);
                    recycler.sendPinned.animate().alpha(1f).setDuration(200).start();
                }
            } else {
                if (recycler.sendPinned.getVisibility() != View.GONE) {
                    // The button fades out first and becomes GONE only when the animation ends.
                    recycler.sendPinned.animate().alpha(0f).setDuration(200).withEndAction(() -> recycler.sendPinned.setVisibility(View.GONE)).start();
                }
            }
            // Runs on every scroll change; the 500 ms debounce in scheduleExposure keeps a card
            // that merely scrolls past from being reported.
            checkExposure();
        });
        recycler.sendPinned.setOnClickListener(v -> onScrollToTopClick(v));

        if (recycler.aiDoctorLayout != null)
            recycler.aiDoctorLayout.setOnClickListener(v -> onAiDoctorClick(v));

        if (recycler.checkTv != null)
            recycler.checkTv.setOnClickListener(v -> onGuideClick(v));

        // 直播列表
        bindLiveItemClick();

        // 分页加载
        recycler.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the callback sees pageNum > 1 and
                // appends the rows instead of replacing them.
                pageNum = pageNum + 1;
                loadAttentionCircles();
            }
        });

        // 线下课点击
        offlineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Null rows are ignored; a valid row opens the offline course detail by its
            // scheduleId.
            if (adapter.getData().get(position) == null) return;
            if (ActivityStack.isRapidClick()) return;
            StudyOfflineListNewBean.DataBean.ItemBean item = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getScheduleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        });

        // 申请授课按钮
        offlineCourseAdapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        offlineCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tapped row is stored before the id check because the label dialog opened later
            // reads it when the user confirms.
            selectedOfflineItem = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getItem(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // Starts the chain loadPostLabels → showApplyPositionDialog → applyForTeaching,
                // with a loading indicator shown until the label list arrives or fails.
                loadPostLabels(true);
            }
        });

        // 直播相关
        recycler.homeLiveView.liveTv.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;
        });
        recycler.homeLiveView.moreTv.setOnClickListener(v -> onMoreLiveClick(v));

        // 关注tab / 新tab
        recycler.circleMoreTv.setOnClickListener(v -> onCircleListClick(v));
        recycler.TabText1.setOnClickListener(v -> onTabOneClick(v));
        recycler.TabText2.setOnClickListener(v -> onTabTwoClick(v));

        // 热榜tab/最新评论tab
        recycler.hotTabIv.setOnClickListener(v -> onHotTabClick(v));
        recycler.newTabIv.setOnClickListener(v -> onNewTabClick(v));

        // 热榜
        hotCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;
            // Hot-comment rows carry no feed row object, so openCircleDetailWithId receives null
            // and substitutes an empty row.
            openCircleDetailWithId(hotCommentAdapter.getData().get(position).getId(), hotCommentAdapter.getData().get(position).getStudentId(), hotCommentAdapter.getData().get(position).getCircleType(), null);
        });

        // 关注
        recycler.followTv.setOnClickListener(v -> onFollowClick(v));

        // 隐藏界面提示（计时器未启动）
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                recycler.linearLayout2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                recycler.linearLayout2.setVisibility(View.GONE);
            }
        };

        // 圈子 item 点击
        circleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                onCircleItemClick(position);
            }
        });

        // One share dialog is created per initListeners call and reused for every share tap in the
        // feed, with its share info rewritten before each show.
        ShareDialog shareDialog = new ShareDialog(3);

        // Only these child view ids reach onItemChildClick below.
        circleAdapter.addChildClickViewIds(
                R.id.tv_sc_star,
                R.id.tv_givelike_icon,
                R.id.rl_sc_follow,
                R.id.image_sc_more,
                R.id.tv_sc_share,
                R.id.tv_share_icon,
                R.id.circle_curriculum,
                R.id.image_sc_head);
        circleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                // Tapping the avatar works without login; every other child action requires it.
                if (view.getId() != R.id.image_sc_head && !CommonUtils.checkLogin(mInstance)) return;
                CircleListBean.DataBean.DataListBean.RowsBean data = circleAdapter.getData().get(position);
                shareImageUrl = data.getPersonImg();

                Bundle bundle = new Bundle();
                String routePath;
                switch (view.getId()) {
                    // On the user's own post the follow area opens the delete menu; on someone
                    // else's post it follows only when isfollow is "0", so an already-followed
                    // author is left unchanged.
                    case R.id.rl_sc_follow: {
                        if (TextUtils.equals(data.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                            showCircleMenu(view, data.getCircleId());
                        } else {
                            if (TextUtils.equals("0", data.getIsfollow())) {
                                HttpUtils.followExpertSimple(mInstance, data.getPersonId(), "0");
                            }
                        }
                        break;
                    }
                    case R.id.image_sc_more:
                        showFollowDialog(data.getCircleId(), data.getPersonId());
                        break;
                    case R.id.tv_sc_star:
                    case R.id.tv_givelike_icon: {
                        try {
                            // Sends the current isAgree so the server toggles it. The row itself
                            // is not changed here: on success, isAgree 0 means the post was just
                            // liked and a type-0 CircleLikeEvent is posted, otherwise type 1, and
                            // onMessageEvent updates flag and count. Example: isAgree 0, agreeNum
                            // "12" → event 0 → isAgree 1, agreeNum "13".
                            HttpUtils.toggleLikeOrCollect(getActivity(), data.getIsAgree() + "", data.getCircleId(), "5", data.getStudentId(), new HttpUtils.OnSuccess() {
                                @Override
                                public void onSucceed() {
                                    if (circleAdapter.getData().get(position).getIsAgree() == 0) {
                                        ToastHelper.showIconToast(getResources().getString(R.string.question_like_tip));
                                        EventBus.getDefault().post(new CircleLikeEvent(0, circleAdapter.getData().get(position).getCircleId(), ""));
                                    } else {
                                        EventBus.getDefault().post(new CircleLikeEvent(1, circleAdapter.getData().get(position).getCircleId(), ""));
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case R.id.tv_sc_share:
                    case R.id.tv_share_icon: {
                        UserInfoBean userInfo = CacheStore.getUserInfo();
                        String inviteCode = "";
                        if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                            inviteCode = userInfo.getInviteCode();
                        }
                        // The invite code falls back to an empty string when no user or no code is
                        // cached, giving a link that ends in inviteCode=.
                        shareDialog.setShareInfo("示例应用", shareImageUrl, "", shareLink + "?id=" + data.getCircleId() + "&inviteCode=" + inviteCode, data.getCircleId(), "");
                        shareDialog.show(getChildFragmentManager(), "circle");
                        break;
                    }
                    case R.id.image_sc_head:
                        // Avatar taps on tab 3 do nothing. personType "2" routes to the personal
                        // home page and "1" to the expert home page, both with the person id.
                        if (circleTab == 3) return;
                        String type = data.getPersonType();
                        routePath = "";
                        if (TextUtils.equals("2", type)) {
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                            routePath = "/activity/perhomepage";
                        } else if (TextUtils.equals("1", type)) {
                            bundle.putString("id", circleAdapter.getData().get(position).getPersonId());
                            routePath = "/activity/expertshome";
                        }
                        RouteNavigator.navigate(mInstance, "0", routePath, bundle, "0");
                        break;
                    case R.id.circle_curriculum: {
                        // Except for live posts (type 4), an isShowFlag of "0" stops the tap with
                        // a notice dialog.
                        if (data.getCircleType() != 4 && data != null && !TextUtils.isEmpty(data.getIsShowFlag())) {
                            if ("0".equals(data.getIsShowFlag())) {
                                DialogUtils.showTipDialog(mInstance, "", "该课程暂不对外开放", "", null);
                                return;
                            }
                        }
                        // Course posts (types 1, 2, 3, 5) need a course object. Course types "1"
                        // and "4" open the course list page with the circle id; any other type
                        // opens the course detail by schedule id and records a course-enter
                        // tracking event with enterSourceType "1".
                        if (data.getCircleType() == 3 || data.getCircleType() == 5 || data.getCircleType() == 2
                                || data.getCircleType() == 1) {
                            if (data.getCourseObj() == null) return;
                            if (TextUtils.equals("1", data.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", data.getCourseObj().getCourseId());
                                bundle.putString("courseType", "1");
                                bundle.putString("circleId", data.getCircleId());
                                routePath = "/activity/coursedetaillist";
                            } else if (TextUtils.equals("4", data.getCourseObj().getCourseType())) {
                                bundle.putString("courseId", data.getCourseObj().getCourseId());
                                bundle.putString("courseType", "4");
                                bundle.putString("circleId", data.getCircleId());
                                routePath = "/activity/coursedetaillist";
                            } else {
                                bundle.putString("title", data.getCourseObj().getCourseName());
                                bundle.putString("courseType", data.getCourseObj().getCourseType());
                                bundle.putString("scheduleId", data.getCourseObj().getCourseScheduleId());
                                routePath = "/activity/coursedetail";
                                // GIO: 课程点击（圈子）
                                Map<String, String> gioAttrs = new HashMap<>();
                                gioAttrs.put("courseId", data.getCourseObj().getCourseId());
                                gioAttrs.put("courseName", data.getCourseObj().getCourseName());
                                gioAttrs.put("courseType", data.getCourseObj().getCourseType());
                                gioAttrs.put("scheduleId", data.getCourseObj().getCourseScheduleId());
                                gioAttrs.put("scheduleName", data.getCourseObj().getScheduleName());
                                gioAttrs.put("circleId", data.getCircleId());
                                gioAttrs.put("goodsType", "课程");
                                gioAttrs.put("enterSourceType", "1");
                                EventTracker.trackEvent("App_Courses_Enter_Course", gioAttrs);
                            }
                            // Course event and circle id are stored on the shared
                            // AccountController before navigating.
                            AccountController.getInstance().setCourseEvent("1");
                            AccountController.getInstance().setCircleId(data.getCircleId());
                            RouteNavigator.navigate(mInstance, "0", routePath, bundle, "0");
                        } else if (data.getCircleType() == 4) {
                            AccountController.getInstance().setLiveEvent("8");
                            if (TextUtils.equals("1", data.getStreamType())) {
                                bundle.putString("chapterId", data.getChapterId());
                            }
                            bundle.putString("id", data.getStreamPlanId());
                            bundle.putString("liveType", TextUtils.isEmpty(data.getStreamStatus()) ? "0" : ("2".equals(data.getStreamStatus()) ? "1" : "0"));
                            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // 跳转发布状态
        recycler.commontInputContentLay.setOnClickListener(v -> {
            onCommentInputClick(v);
        });
    }

    private void onCommentInputClick(View v) {
        openSendCircle();
    }

    /**
     * Opens the post composer after the rapid-click and login checks.
     */
    private void openSendCircle() {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;

        Bundle bundle = new Bundle();
        RouteNavigator.navigate(mInstance, "0", "/activity/sendcircle", bundle, "0");
    }

    public void setupPresenters() {
    }

    /**
     * Creates the live and offline-course adapters and attaches them; the fragment itself is the
     * live adapter's listener, handled in onAdapterClick.
     */
    private void initAdapter() {
        List<HomeLiveBean.DataBean> liveList = new ArrayList<>();
        homeLiveAdapter = new HomeLiveAdapter();
        recycler.homeLiveView.recyclerView.setAdapter(homeLiveAdapter);
        homeLiveAdapter.setListener(this);
        offlineCourseAdapter = new HomeOfflineCourseAdapter(this, "1");
        recycler.recyclerView1.setAdapter(offlineCourseAdapter);
    }

    /**
     * 加载广告图，按 requestFlag 决定是否继续拉取用户信息
     */
    public void loadBanners(int requestFlag) {
        // Requests the splash/load-page ads with advertiseType "10" and parses the body in a
        // posted Runnable. The response counts only when code is 200 or 0 and the list is
        // non-empty. requestFlag 1 hands the covers straight to onUserInfoLoaded with no user; any
        // other value first fetches user info.
        HashMap<String, Object> map = new HashMap<>();
        map.put("advertiseType", "10");
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.splashScreenOrLoadPageUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismissLoading();
                // The latch is counted down before parsing, so a response that later fails to
                // parse still counts.
                if (initLatch != null) initLatch.countDown();

                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Banner bannerEntity = new Gson().fromJson(res, Banner.class);
                            // An empty list or any other code leaves the covers unchanged and
                            // skips the user-info step.
                            if (bannerEntity != null && bannerEntity.getData() != null && bannerEntity.getData().size() != 0 && (bannerEntity.getCode() == 200 || bannerEntity.getCode() == 0)) {
                                zyRightsTrueCover = null;
                                zyRightsFalseCover = null;
                                // Later matches overwrite earlier ones, so the last entry for each
                                // routeParameter wins. An entry with a null routeParameter throws
                                // here, the catch swallows it and the user-info step is skipped.
                                for (int i = 0; i < bannerEntity.getData().size(); i++) {
                                    if (bannerEntity.getData().get(i).getRouteParameter().equals("zyRights-true")) {
                                        zyRightsTrueCover = bannerEntity.getData().get(i).getCoverImg();
                                    } else if (bannerEntity.getData().get(i).getRouteParameter().equals("zyRights-false")) {
                                        zyRightsFalseCover = bannerEntity.getData().get(i).getCoverImg();
                                    }
                                }
                                if (requestFlag == 1) {
                                    onUserInfoLoaded(null, zyRightsTrueCover, zyRightsFalseCover);
                                } else {
                                    loadUserInfo(zyRightsTrueCover, zyRightsFalseCover);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                if (initLatch != null) initLatch.countDown();
            }
        });
    }

    /**
     * 拉取用户信息
     */
    private void loadUserInfo(String zyRightsTrueCover, String zyRightsFalseCover) {
        // Fetches the user profile. Code 0 parses and caches it; with a cached non-empty user id
        // the evaluation results are loaded, otherwise onLogout runs. onUserInfoLoaded then
        // receives the user (null when code was not 0) and both covers. Failures and parse errors
        // are ignored.
        HashMap<String, Object> map = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getUserInfoUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject obj = new JSONObject(res);
                            UserInfoBean user = null;
                            if (obj.getInt("code") == 0) {
                                String data = obj.getString("data");
                                user = new Gson().fromJson(data, UserInfoBean.class);
                                CacheStore.saveUserInfo(user);
                            }
                            if (user != null && !TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                                loadEvaluationResults();
                            } else {
                                onLogout();
                            }
                            onUserInfoLoaded(user, zyRightsTrueCover, zyRightsFalseCover);
                        } catch (Exception e) {
                        }

                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Requests evaluation results for the cached user id; a 200 or 0 response replaces
     * evaluationResult and an error keeps the old value. It needs mineCollectPresenter, which
     * loadHomeData2 creates.
     */
    private void loadEvaluationResults() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", CacheStore.getUserInfo().getUserId());
        mineCollectPresenter.getEvaluationResults(map, new IEvaluationResultsView() {
            @Override
            public void getEvaluationResults(EvaluationResultsBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    evaluationResult = bean.getData();
                }
            }

            @Override
            public void getEvaluationResultsError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * GET request for consultation tags; unlike most calls here only code 200 counts. Empty labels
     * are dropped, and setTags runs only when at least one label remains, so an empty answer keeps
     * the previous tags.
     */
    private void loadConsultationTags() {
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.consultationTagUrl);
        apiRequest.getEncrypted(new HashMap<>(), new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ConsultationTagBean tagBean = new Gson().fromJson(res, ConsultationTagBean.class);
                            if (tagBean != null && tagBean.getCode() == 200 && tagBean.getData() != null) {
                                List<String> tags = new ArrayList<>();
                                for (ConsultationTagBean.DataBean tag : tagBean.getData()) {
                                    if (!TextUtils.isEmpty(tag.getLabel())) {
                                        tags.add(tag.getLabel());
                                    }
                                }
                                if (recycler != null && !tags.isEmpty()) {
                                    recycler.setTags(tags);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /**
     * Loads page 1 of hot offline courses with a fresh presenter each time and replaces the
     * adapter data; a response missing data or rows throws inside the try and leaves the list as
     * it was.
     */
    private void loadHotOfflineCourses() {
        StudyOfflinePresenter presenter = new StudyOfflinePresenter(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("isHotCourse", "1");
        presenter.getStudyOfflineList(map, 1, new IStudyOffLineListView() {
            @Override
            public void getStudyOffLineList(StudyOfflineListNewBean bean) {
                try {
                    offlineCourseAdapter.setNewInstance(bean.getData().getRows());
                } catch (Exception e) {
                }
            }

            @Override
            public void getStudyOffLineListError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Entered after the user agrees to enable location. With the system location service off it
     * settles immediately without location; with permission it fetches; otherwise it shows a
     * notice and the system permission prompt, whose answer arrives in onRequestPermissionsResult.
     */
    private void requestLocation() {
        if (!PermissionUtils2.isLocationEnabled(mInstance)) {
            locationReady = true;
            showNoLocationFallback();
            flushPendingRequests(false);
            return;
        }
        if (hasLocationPermission()) {
            startLocationFetch();
        } else {
            LocationPermissionNotice.show(getActivity());
            requestPermissions(locationPermissions, LOCATION_PERMISSION_REQUEST);
        }
    }

    /**
     * 系统定位服务关闭时提示用户前往设置
     */
    private void showNoLocationFallback() {
        // Button index 1 is the second button and opens the system location settings; cancelling
        // does nothing further because the caller has already marked location settled and flushed
        // the queue.
        DialogUtils.showConfirmDialog(mInstance, "提示", "定位服务需要打开位置信息服务开关，请先打开位置服务开关", "取消", "去设置", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (position == 1) {
                    Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                    mInstance.startActivity(intent);
                }
            }
        });
    }

    /**
     * Either fine or coarse location permission is enough.
     */
    private boolean hasLocationPermission() {
        return PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                || PermissionUtils2.hasPermissions(mInstance, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    /**
     * A result counts as failure when it is null, has no city, or has a latitude at or below zero;
     * the pending queue is then flushed without location, and otherwise with the stored city and
     * coordinates. locating and locationReady are set after the flush.
     */
    private void startLocationFetch() {
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String errorMsg) {
                if (location == null || TextUtils.isEmpty(location.getCity()) || location.getLatitude() <= 0) {
                    LogUtils.warn("ModularFind", "获取真实定位失败，推荐位不带位置入参：" + errorMsg);
                    hasLocation = false;
                    flushPendingRequests(false);
                }
                else {
                    cityName = location.getCity();
                    cityCode = location.getCityCode();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    hasLocation = true;
                    flushPendingRequests(true);
                }
                locating = false;
                locationReady = true;
            }
        });
    }
    // ==================== 推荐位：资源请求 ====================

    /**
     * 请求推荐位资源数据，统一处理定位流程：
     * 1. 不允许定位 / 用户已拒绝定位权限 → 直接不带位置请求
     * 2. 定位已完成 → 按定位结果请求
     * 3. 需要定位 → 加入待处理队列，定位完成后统一flush
     *
     * @param slotId   槽位ID
     * @param callback 请求完成回调
     */
    private void requestRecommendResourceWithLocation(String slotId, RecommendResourceCallback callback) {
        // When location may not be used at all, the request goes out at once without location and
        // the flags are set so later calls also skip the location flow.
        if (!CommonUtils.canUseLocation()) {
            locationReady = true;
            locationRequested = false;
            hasLocation = false;
            requestRecommendResourceList(slotId, callback, false);
            return;
        }
        // A granted permission clears the persisted denied flag; a flag of "1" left by an earlier
        // denial sends the request without location and without asking again.
        if (hasLocationPermission()) {
            CacheStore.removeKey("location_permission_denied");
        } else if (TextUtils.equals("1", CacheStore.getStringValue("location_permission_denied"))) {
            locationReady = true;
            locationRequested = false;
            hasLocation = false;
            requestRecommendResourceList(slotId, callback, false);
            return;
        }
        // Once location has settled, later slots go straight out using the stored result.
        if (locationReady) {
            requestRecommendResource(slotId, callback);
            return;
        }
        // The request is queued first; only a caller that finds no dialog showing and no fetch
        // running starts the flow, the rest wait for the flush. Example: three modules call in a
        // row without permission → the first queues and shows the dialog, the other two queue and
        // return; tapping 开启 leads to one fetch whose flush sends all three.
        pendingRequests.add(new PendingResourceRequest(slotId, callback));
        if (!locationDialogShowing && !locating) {
            if (!PermissionUtils2.isLocationEnabled(mInstance)) {
                locationReady = true;
                showNoLocationFallback();
                flushPendingRequests(false);
                return;
            }
            if (hasLocationPermission()) {
                locationRequested = true;
                locating = true;
                startLocationFetch();
                return;
            }
            // Set before the dialog shows so the following slot requests do not open a second
            // dialog.
            locationDialogShowing = true;
            DialogUtils.showConfirmDialog(mInstance, "开启定位服务", "开启后，为您提供更精准的课程活动", "取消", "开启", new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    locationDialogShowing = false;
                    // Marked settled as soon as the dialog closes; slots arriving afterwards skip
                    // the queue and use requestRecommendResource, which adds location only once
                    // hasLocation is true.
                    locationReady = true;
                    if (position == 1) {
                        locationRequested = true;
                        // Agreeing does not fetch directly; requestLocation rechecks the service
                        // and the permission and may show the system prompt first.
                        requestLocation();
                    } else {
                        flushPendingRequests(false);
                    }
                }
            });
        }
    }

    /**
     * 按当前定位状态请求推荐位资源
     *
     * @param slotId   槽位ID
     * @param callback 请求完成回调
     */
    private void requestRecommendResource(String slotId, RecommendResourceCallback callback) {
        // Location is attached only if the user chose location, a fetch succeeded and the system
        // location service is still on.
        requestRecommendResourceList(slotId, callback, locationRequested && hasLocation && PermissionUtils2.isLocationEnabled(mInstance));
    }

    /**
     * 实际发起推荐位请求（内部方法）
     *
     * @param slotId         槽位ID
     * @param callback       完成回调
     * @param withLocation   是否附带当前定位（城市名、经纬度）
     */
    private void requestRecommendResourceList(String slotId, RecommendResourceCallback callback, boolean withLocation) {
        // Sends one resource request for a slot. A null slot id becomes "", the user id is empty
        // when no user is cached or reading it throws, and the four location keys are added only
        // with withLocation. Each presenter callback calls the given callback once: a 200 or 0
        // response passes its list and requestId, with nulls replaced by an empty list or "", and
        // anything else passes an empty list and "". loadRecommendModules counts completions on
        // this.
        if (recommendModulePresenter == null) {
            recommendModulePresenter = new RecommendModulePresenter(mInstance);
        }

        // 构建请求参数
        HashMap<String, Object> map = new HashMap<>();
        map.put("slotId", slotId == null ? "" : slotId);
        // 用户ID：未登录传空
        String userId = "";
        try {
            UserInfoBean userInfo = CacheStore.getUserInfo();
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                userId = userInfo.getUserId();
            }
        } catch (Exception ignored) {
        }
        map.put("userId", userId);
        map.put("deviceId", UuidUtils.getDeviceUuid());
        map.put("mode", "");
        if (withLocation) {
            map.put("cityName", cityName);
            map.put("cityCode", cityCode);
            map.put("latitude", latitude);
            map.put("longitude", longitude);
        }

        recommendModulePresenter.getRecommendResourceList(map, new IRecommendResourceView() {
            @Override
            public void getRecommendResourceList(RecommendResourceListBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    List<RecommendResourceBean> resources = bean.getData();
                    callback.onResourcesLoaded(resources != null ? resources : new ArrayList<>(), bean.getRequestId() != null ? bean.getRequestId() : "");
                } else {
                    LogUtils.warn("ModularFind", "推荐位资源接口返回异常 slotId=" + slotId + " bean=" + bean);
                    callback.onResourcesLoaded(new ArrayList<>(), "");
                }
            }

            @Override
            public void getRecommendResourceListError(int errCode, String errMsg) {
                LogUtils.warn("ModularFind", "推荐位资源接口失败 slotId=" + slotId + " errCode=" + errCode + " errMsg=" + errMsg);
                callback.onResourcesLoaded(new ArrayList<>(), "");
            }
        });
    }

    /**
     * 推荐位资源请求回调
     */
    private interface RecommendResourceCallback {
        /**
         * Receives the slot's resources, never null when called from requestRecommendResourceList,
         * and the response requestId.
         */
        void onResourcesLoaded(List<RecommendResourceBean> resources, String requestId);
    }

    /**
     * 等待定位的推荐位请求项
     */
    private static final class PendingResourceRequest {
        /**
         * Holds a slot id and its callback while location is pending; flushPendingRequests replays
         * them.
         */
        final String slotId;
        final RecommendResourceCallback callback;

        PendingResourceRequest(String slotId, RecommendResourceCallback callback) {
            this.slotId = slotId;
            this.callback = callback;
        }
    }

    // ==================== 推荐位：点击事件路由 ====================

    /**
     * 处理推荐位资源区域内 Item 点击事件
     *
     * @param module 所属模块数据
     * @param item   被点击的 Item 数据
     */
    private void onModuleItemClick(ModuleDataBean module, ModuleItemBean item) {
        // Routes a module card tap by module type after the click has been tracked, so the click
        // is reported even when the route then stops for a missing id or login. future_edu and
        // carnival_report both open the read-club detail, group_run chooses by
        // isExcellentParentsCamp, and task or unknown types are only tracked.
        if (module == null || item == null) return;
        if (ActivityStack.isRapidClick()) return;
        trackRecommendClick(module, item);
        String moduleType = module.getModuleType();
        if ("pro_course".equals(moduleType)) {
            openCourseDetail(item);
        } else if ("live".equals(moduleType)) {
            openLiveRoom(item);
        } else if ("offline_course".equals(moduleType)) {
            openOfflineCourseDetail(item);
        } else if ("ai_doctor_practice".equals(moduleType)) {
            openAgentPractice(item);
        } else if ("yibo_baodian".equals(moduleType)) {
            openBaikeArticle(item);
        } else if ("custom_run".equals(moduleType)) {
            openCustomRunDetail(item);
        } else if ("group_run".equals(moduleType)) {
            openGroupRunDetail(item);
        } else if ("future_edu".equals(moduleType)) {
            openReadClubDetail(item);
        } else if ("carnival_report".equals(moduleType)) {
            openReadClubDetail(item);
        }
    }

    private void onMoreLiveClick(View view) {
        // Header "more" link of the live list: records the tap and opens the live list page.
        if (ActivityStack.isRapidClick()) return;
        EventTracker.trackEvent("clickHomepageMoreLive");
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/livelistnew", "0");
    }

    /**
     * 根据模块类型获取“更多”按钮的跳转路由
     */
    private String moduleTypeRoute(ModuleDataBean module) {
        // ai_doctor_practice and task have no route here and return null; the "more" handler sends
        // ai_doctor_practice to a tab switch instead, and a null route makes the tap do nothing
        // after tracking.
        if (module == null) return null;
        String moduleType = module.getModuleType();
        if ("pro_course".equals(moduleType)) {
            return "/activity/profcour";
        } else if ("live".equals(moduleType)) {
            return "/activity/livelistnew";
        } else if ("offline_course".equals(moduleType)) {
            return "/activity/courseschedule";
        } else if ("yibo_baodian".equals(moduleType)) {
            return "/activity/yibobaodianhomeactivity";
        } else if ("custom_run".equals(moduleType)) {
            return "/activity/oneononerun";
        } else if ("group_run".equals(moduleType)) {
            return "/activity/vipparentaction";
        } else if ("future_edu".equals(moduleType)) {
            return "/activity/readingclub";
        } else if ("carnival_report".equals(moduleType)) {
            return "/activity/courseschedule";
        }
        return null;
    }

    /**
     * 按模块类型构建“更多”跳转携带的参数
     *
     * @param moduleData 模块数据
     * @return Bundle 参数，不需要则返回 null
     */
    private Bundle buildModuleBundle(ModuleDataBean moduleData) {
        // offline_course and carnival_report share a route and differ only by isShowShareBtn, "0"
        // and "3"; group_run also gets "0". A null result makes the caller use navigateSimple
        // without extras.
        if (moduleData == null) return null;
        String moduleType = moduleData.getModuleType();
        if ("offline_course".equals(moduleType) || "carnival_report".equals(moduleType)) {
            Bundle bundle = new Bundle();
            bundle.putString("isShowShareBtn", "carnival_report".equals(moduleType) ? "3" : "0");
            return bundle;
        }
        if ("group_run".equals(moduleType)) {
            Bundle bundle = new Bundle();
            bundle.putString("isShowShareBtn", "0");
            return bundle;
        }
        return null;
    }
    private void openBaikeArticle(ModuleItemBean item) {
        // Opens the encyclopedia article by id together with a fixed share page; a missing id is
        // logged and the tap does nothing.
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位艺博宝典缺少 id，无法跳转详情");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("baikeID", item.getId());
        bundle.putString("shareLink", "https://book.app.example/sharepage/articleDetails.html");
        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
    }

    /**
     * Returns a new empty list; passing it to bindModules removes every module view.
     */
    private List<ModuleDataBean> emptyModuleList() {
        return new ArrayList<>();
    }

    private void openLiveRoom(ModuleItemBean item) {
        // Requires login and an id. streamStatus "2" gives liveType "1", anything else "0". The
        // refresh-home flag is saved before leaving. streamWay "3" opens the web live page with
        // course event "7"; other ways open the native audience screen.
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位直播缺少 id，无法跳转直播间");
            return;
        }
        AccountController.getInstance().setLiveEvent("2");
        // GIO: 点击直播
        Map<String, String> gioAttrs = new HashMap<>();
        gioAttrs.put("streamId", item.getId());
        gioAttrs.put("streamName", item.getTitle() != null ? item.getTitle() : "");
        EventTracker.trackEvent("clickHomepageLivestream", gioAttrs);
        String liveType = TextUtils.equals("2", item.getStreamStatus()) ? "1" : "0";
        Bundle bundle = new Bundle();
        bundle.putString("liveType", liveType);
        bundle.putString("id", item.getId());
        CacheStore.saveString(CacheStore.refreshHomeKey, "1");
        if (TextUtils.equals("3", item.getStreamWay())) {
            AccountController.getInstance().setCourseEvent("7");
            bundle.putString("title", "直播");
            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
        } else {
            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
        }
    }

    private void openCourseDetail(ModuleItemBean item) {
        // Uses the item id as scheduleId and defaults courseType to "5" when the resource gave
        // none; unlike the other openers it does not check for an empty id.
        Bundle bundle = new Bundle();
        bundle.putString("courseType", TextUtils.isEmpty(item.getCourseType()) ? "5" : item.getCourseType());
        bundle.putString("scheduleId", item.getId());
        bundle.putString("title", item.getTitle());
        RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
    }

    private void openOfflineCourseDetail(ModuleItemBean item) {
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位线下课缺少 id，无法跳转详情");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
    }

    private void openAgentPractice(ModuleItemBean item) {
        // Needs login and a cached user; passes sourceId, not id, to the agent jump helper.
        if (!CommonUtils.checkLogin(mInstance)) return;
        UserInfoBean userInfo = CacheStore.getUserInfo();
        if (userInfo == null) return;

        CustomPlanTaskJump
                .getInstance()
                .setContext(mInstance)
                .setUserInfo(userInfo)
                .jumpH5HomeRecommendedAgents(item.getSourceId());
    }

    private void openCustomRunDetail(ModuleItemBean item) {
        // The custom-run detail is keyed by scheduleId taken from the item id; a missing id is
        // logged and ignored.
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位定制陪跑缺少 id，无法跳转详情");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", item.getId());
        RouteNavigator.navigate(mInstance, "0", "/activity/oneononerundetail", bundle, "0");
    }

    private void openGroupRunDetail(ModuleItemBean item) {
        // Excellent-parents camp items open their own detail; all other group-run items share the
        // read-club detail.
        if (item.isExcellentParentsCamp())
            openExcellentParentsDetail(item);
        else
            openReadClubDetail(item);
    }
    private void openExcellentParentsDetail(ModuleItemBean item) {
        // Opens the camp detail with courseType "4" and the item id as courseScheduleId; empty ids
        // are logged and ignored.
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位社群陪跑缺少 id，无法跳转详情");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", item.getId());
        bundle.putString("courseType", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/excellentparentsdetail", bundle, "0");
    }
    private void openReadClubDetail(ModuleItemBean item) {
        // Shared target for future_edu, carnival_report and non-camp group_run items, sent with
        // goodsType "8"; an empty id is logged and ignored.
        if (TextUtils.isEmpty(item.getId())) {
            LogUtils.warn("ModularFind", "推荐位缺少 id，无法跳转 ReadClubActDetailsActivity");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("goodsType", "8");
        RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
    }

    /**
     * 切换到宿主的艺博士 Tab
     */
    private void switchToCreativeTab() {
        // Selects host tab index 2 when the host is StudentMainActivity; any other host only gets
        // a log line.
        if (ActivityStack.isRapidClick()) return;
        if (mInstance == null) return;

        if (mInstance instanceof StudentMainActivity) {
            ((StudentMainActivity) mInstance).selectTab(2);
        } else {
            LogUtils.warn("ModularFind", "宿主非 StudentMainActivity，无法切换艺博士 tab");
        }
    }

    /**
     * 将客户端 moduleType 转换为推荐位反馈的 recommendType（两位数字符串）
     *
     * @return recommendType 字符串，不在范围内则返回空串
     */
    private String moduleTypeToRecommendType(String moduleType) {
        // Used for the extra.recommendType field of backend feedback. Example: group_run → "10",
        // live → "03"; null or unknown types give "".
        if (moduleType == null) return "";
        if ("pro_course".equals(moduleType)) return "01";
        if ("offline_course".equals(moduleType)) return "02";
        if ("live".equals(moduleType)) return "03";
        if ("task".equals(moduleType)) return "04";
        if ("carnival_report".equals(moduleType)) return "05";
        if ("ai_doctor_practice".equals(moduleType)) return "06";
        if ("yibo_baodian".equals(moduleType)) return "07";
        if ("future_edu".equals(moduleType)) return "08";
        if ("custom_run".equals(moduleType)) return "09";
        if ("group_run".equals(moduleType)) return "10";
        return "";
    }

    /**
     * 将 moduleType 映射为埋点用的 recommendType 名称（与后端 recommendMark 一致），不在范围内则返回空串
     */
    private String moduleTypeToTrackName(String moduleType) {
        // Inverse of mapRecommendMark, used for tracking attributes: "liveStreaming" → live →
        // "liveStreaming", so a mark survives the round trip unchanged.
        if (moduleType == null) return "";
        if ("pro_course".equals(moduleType)) return "majorCourses";
        if ("offline_course".equals(moduleType)) return "offlineClass";
        if ("live".equals(moduleType)) return "liveStreaming";
        if ("task".equals(moduleType)) return "currentTaskCard";
        if ("carnival_report".equals(moduleType)) return "carnivalPresentationClass";
        if ("ai_doctor_practice".equals(moduleType)) return "intelligentAgentPractice";
        if ("yibo_baodian".equals(moduleType)) return "yiBoEncyclopedia";
        if ("future_edu".equals(moduleType)) return "futureEducationCenter";
        if ("custom_run".equals(moduleType)) return "customizedRunningCompanion";
        if ("group_run".equals(moduleType)) return "communityCompanionRunning";
        return "";
    }

    /**
     * 将 moduleType 映射为模块默认标题
     */
    private String moduleTypeTitle(String moduleType) {
        // Fallback titles for modules whose backend title is empty; unknown or null types give "".
        if (moduleType == null) return "";
        switch (moduleType) {
            case "live":
                return "直播";
            case "pro_course":
                return "专业课";
            case "offline_course":
                return "线下课";
            case "carnival_report":
                return "嘉年华/汇报课";
            case "ai_doctor_practice":
                return "艺博士专属对练";
            case "yibo_baodian":
                return "艺博宝典";
            case "custom_run":
                return "定制陪跑";
            case "group_run":
                return "社群陪跑";
            case "future_edu":
                return "未来教育中心";
            case "task":
                return "当前任务卡";
            default:
                return "";
        }
    }

    /**
     * 模块标题：优先使用后端配置的标题，否则按模块类型取默认标题
     */
    private String resolveModuleTitle(RecommendModuleBean module) {
        // A non-empty backend title wins; otherwise recommendMark is mapped to a module type and
        // that type's default title is used, which is "" for unsupported marks.
        if (module == null) return "";
        if (!TextUtils.isEmpty(module.getRecommendTitle())) {
            return module.getRecommendTitle();
        }
        return moduleTypeTitle(mapRecommendMark(module.getRecommendMark()));
    }

    // ==================== 用户状态栏 ====================

    private void onUserInfoLoaded(UserInfoBean info, String rights, String boolo) {
    }

    public void loadAttentionCircles() {
        // Builds the feed request for the current tab with page size 15. Tab 0 sends pageNum and
        // pageSize as flat keys; tabs 1 to 3 wrap them through buildPageParams under "params".
        // Without an access token each tab switches to its alternate endpoint. An unrecognised tab
        // sends an empty URL with an empty map.
        HashMap<String, Object> map = new HashMap<>();
        String url;
        switch (circleTab) {
            case 0:
                map.put("pageNum", pageNum);
                map.put("pageSize", 15);
                url = ApiUrls.myConcernSocialCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newLivePlaybackListAppUrl;
                }
                break;
            case 1:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.newListV5Url;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newListV5SocialUrl;
                }
                map.put("circleType", "1");
                break;
            case 2:
            case 3:
                map.put("params", HttpUtils.buildPageParams(pageNum, 15));
                url = ApiUrls.newStudentCircleListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.newStudentCircleListWisdomUrl;
                }
                if (circleTab == 2) {
                    map.put("type", "2");
                } else if (circleTab == 3) {
                    map.put("type", "1");
                }
                // Tabs 2 and 3 hit the same endpoint and differ only by type: "2" for tab 2, "1"
                // for tab 3.
                map.put("expertId", expertId);
                break;
            default:
                url = "";
                break;
        }

        if (wisdomCityPresenter == null)
            wisdomCityPresenter = new WisdomCityPresenter(mInstance);
        wisdomCityPresenter.getAttentionAndCircle(map, url, new IAttentionAndCircleView() {
            @Override
            public void getAttentionAndCircle(CircleListBean bean) {
                // Every response stops the loading dialog and both refresh animations, and removes
                // placeholders and the loading header before the data is looked at.
                LoadingUtils.dismissLoading();
                loading = false;

                recycler.refreshLayout.finishRefresh();
                recycler.refreshLayout.finishLoadMore();
                try {
                    questionProviderC.clearPlaceholders();
                    questionProviderB.clearPlaceholders();
                    circleAdapter.removeHeaderView(recycler.loadLayout);

                    // Only code 0 is treated as data; other codes fall to the branch at the end.
                    if (bean.getCode() == 0) {
                        circleData = bean.getData();

                        // An empty or missing top list leaves the hot-comment list as it was.
                        if (bean.getData().getTopList() == null || bean.getData().getTopList().isEmpty()) {
                        } else {
                            List<CircleListBean.DataBean.TopListBean> topList = bean.getData().getTopList();
                            hotCommentAdapter.setNewInstance(topList);
                            if (hotTab == 1) {
                                setHotListVisible(false);
                            }
                        }

                        if (bean.getData().getDataList() != null) {
                            List<CircleListBean.DataBean.DataListBean.RowsBean> mainList =
                                    bean.getData().getDataList().getRows();
                            shareLink = bean.getData().getCircleShareLink();
                            // Reset to the regular footer whenever a data list is present;
                            // replaced below with HomeFooterView when the last page is reached.
                            recycler.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                            if (mainList != null && mainList.size() > 0) {
                                // Tab 0 uses loadLayout as its empty state and the other tabs use
                                // baseNoDataView, so each branch restores the matching view.
                                if (circleTab == 0) {
                                    circleAdapter.removeHeaderView(recycler.loadLayout);
                                } else {
                                    showListLay(recycler.recyclerView, recycler.baseNoDataView);
                                }
                                if (pageNum == 1) {
                                    circleAdapter.setNewInstance(mainList);
                                } else {
                                    circleAdapter.addData(mainList);
                                }
                                // A page shorter than 15 rows is treated as the last one. Example:
                                // page 3 returns 7 rows → they are appended and no-more-data is
                                // set, so load-more stops. Exactly 15 rows allows another request;
                                // an empty reply then reaches the branch below and ends paging.
                                if (mainList.size() < 15) {
                                    recycler.refreshLayout.setNoMoreData(true);
                                    recycler.refreshLayout.finishLoadMoreWithNoMoreData();
                                    recycler.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                }
                            } else {
                                // An empty first page clears the list; an empty later page keeps
                                // the rows already shown.
                                if (pageNum == 1) {
                                    circleAdapter.setNewInstance(new ArrayList<>());
                                    if (circleTab == 0) {
                                        circleAdapter.addHeaderView(recycler.loadLayout);
                                    } else {
                                        showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, bean.getMsg(), 1);
                                    }
                                }
                                recycler.refreshLayout.setNoMoreData(true);
                                recycler.refreshLayout.finishLoadMoreWithNoMoreData();
                                recycler.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            if (pageNum == 1) {
                                circleAdapter.setNewInstance(new ArrayList<>());
                                if (circleTab == 0) {
                                    circleAdapter.addHeaderView(recycler.loadLayout);
                                } else {
                                    showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, bean.getMsg(), 1);
                                }
                            }
                            recycler.refreshLayout.setNoMoreData(true);
                            recycler.refreshLayout.finishLoadMoreWithNoMoreData();
                            recycler.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // A non-zero code shows the empty state only on page 1; on later pages the
                        // current rows stay and only a toast appears.
                        if (pageNum == 1) {
                            if (circleTab == 0) {
                                circleAdapter.addHeaderView(recycler.loadLayout);
                            } else {
                                showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, bean.getMsg(), 1);
                            }
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getAttentionAndCircleError(int errCode, String errMsg) {
                LoadingUtils.dismissLoading();
                loading = false;
                if (pageNum == 1) {
                    // errCode -1 shows the no-network text instead of the server message; later
                    // pages only toast.
                    if (errCode == -1) {
                        showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(recycler.recyclerView, recycler.baseNoDataView, errMsg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(errMsg);
                }

                recycler.refreshLayout.finishRefresh();
                recycler.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows a small popup under the follow area of the user's own post with a single delete
     * action; the other menu entries are hidden. The popup is focusable, so the back key reaches
     * the view's key listener and closes it.
     */
    public void showCircleMenu(View view, String id) {
        try {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater == null) return;
            // 创建PopWindow视图View
            HomeAddMenuView homeAddMenuView = new HomeAddMenuView(getContext());
            homeAddMenuView.setFocusable(true);
            homeAddMenuView.setFocusableInTouchMode(true);
            homeAddMenuView.imageView0.setVisibility(View.GONE);
            homeAddMenuView.sendCircle.setVisibility(View.GONE);

            homeAddMenuView.setGravity(Gravity.CENTER);
            homeAddMenuView.suspension.setText("删除");
            homeAddMenuView.suspension.setTextSize(14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            homeAddMenuView.suspension.setLayoutParams(lp);
            homeAddMenuView.suspension.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_del_cir, 0, 0, 0);
            homeAddMenuView.suspension.setPadding(TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(7));
            // 创建PopWindow对象
            int width = ScreenUtils2.dp2px(getContext(), TrackingCodes.dpInPixels.get(27));
            PopupWindow popupWindow = new PopupWindow(homeAddMenuView, width, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            homeAddMenuView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            });

            // The popup is passed along so the delete handler can close it.
            homeAddMenuView.suspension.setOnClickListener((view1) -> confirmDeleteCircle(popupWindow, id, view1));
            popupWindow.showAsDropDown(view, -130, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmDeleteCircle(PopupWindow popupWindow, String id, View v) {
        // The popup is dismissed first, so it closes even when the rapid-click or login check then
        // stops the delete. Button index 1 confirms.
        popupWindow.dismiss();
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;

        DialogUtils.showConfirmDialog(mInstance, "", getString(R.string.sure_you_want_to_delete_it), "", "", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (position == 1) {
                    deleteCircle(id);
                }
            }
        });
    }

    public void deleteCircle(String id) {
        // On success posts DelCircleEvent; this fragment's own handler then refreshes the feed if
        // the id is in the list, and other subscribers can react too. A non-zero code shows the
        // server message.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("circleId", id);
        if (wisdomCityPresenter == null) wisdomCityPresenter = new WisdomCityPresenter(mInstance);
        wisdomCityPresenter.getCityCircleDelCircle(map, new ICityCircleDelCircleView() {
            @Override
            public void getCityCircleDelCircle(BaseBean bean) {
                LoadingUtils.dismissLoading();
                try {
                    if (bean.getCode() == 0) {
                        EventBus.getDefault().post(new DelCircleEvent(id));
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getCityCircleDelCircleError(int errCode, String errMsg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(errMsg);
            }
        });
    }

    /**
     * 加载岗位标签，成功后弹出申请授课弹窗
     */
    public void loadPostLabels(boolean isShowLoading) {
        // Loads the identity labels for the teaching application; an empty list or a bad code
        // shows nothing, and errors only hide the loading indicator.
        if (isShowLoading)
            LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("lableType", "msk_sys_conference_identity");
        actionPresenter.getLoPolPubCoruPostDiction(map, new ILoPolPubCoruPostLableView() {
            @Override
            public void getPostLableDataSuccess(LableDictionBean lableDictionBean) {
                LoadingUtils.dismissLoading();
                if (lableDictionBean != null && (lableDictionBean.getCode() == 200 || lableDictionBean.getCode() == 0)) {
                    if (lableDictionBean.getData() == null || lableDictionBean.getData().size() <= 0) {
                    } else {
                        showApplyPositionDialog(lableDictionBean.getData());
                    }
                }
            }

            @Override
            public void getPostLableDataError(int errCode, String errMsg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    /**
     * Dialog callback data: objects[0] is the chosen label and objects[1] the typed reason. The
     * apply call uses selectedOfflineItem's course and schedule ids with courseType "1", and does
     * nothing when no row was stored.
     */
    public void showApplyPositionDialog(List<LableDictionBean.DataBean> dataBeans) {
        if (dataBeans == null || dataBeans.size() == 0) return;
        if (selectedOfflineItem != null)
            if (TextUtils.equals("1", selectedOfflineItem.getIsAlreadySigned())) {
            }
        DialogUtils.showLabelSelectDialog(mInstance, "请选择申请岗位", dataBeans, "1", new YbDoctorFbDialogClickListener() {
            @Override
            public void click(int position, Dialog dialog, Object... objects) {
                if (selectedOfflineItem == null) return;
                LableDictionBean.DataBean selLabel = (LableDictionBean.DataBean) objects[0];
                String reason = (String) objects[1];
                applyForTeaching(selLabel.getDictValue(), selectedOfflineItem.getCourseId(), selectedOfflineItem.getScheduleId(), "1", reason);
            }

            @Override
            public void click(int position, Dialog dialog) {
            }
        });
    }

    /**
     * 申请授课
     */
    public void applyForTeaching(String conferenceIdentity, String courseId, String courseScheduleId, String courseType, String applyReason) {
        // Posts the application. Success shows a toast and reruns loadDictionaryAndPlanState,
        // which reloads the home sections; failure shows the server message, or a default text
        // when the message is missing.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("conferenceIdentity", conferenceIdentity);
        map.put("courseId", courseId);
        map.put("courseScheduleId", courseScheduleId);
        map.put("courseType", courseType);
        map.put("applyReason", applyReason);
        actionPresenter.applyForTeachering(map, new IApplyForTeachingView() {
            @Override
            public void getDataError(int errCode, String errMsg) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void getDataSuccess(ApplyFroTeacheringBean applyForTeacheringBean) {
                LoadingUtils.dismissLoading();
                if (applyForTeacheringBean != null && (applyForTeacheringBean.getCode() == 200 || applyForTeacheringBean.getCode() == 0)) {
                    ToastHelper.showTipToast("申请成功");
                    loadDictionaryAndPlanState();
                } else {
                    ToastHelper.showTipToast(applyForTeacheringBean != null && !TextUtils.isEmpty(applyForTeacheringBean.getMsg()) ? applyForTeacheringBean.getMsg() : "申请失败，请重新申请！");
                }
            }
        });
    }

    /**
     * 圈子更多操作弹窗（分享 / 关注）
     */
    private void showFollowDialog(String id, String personId) {
        // Position 0 of the dialog shares the post with the same link format as the feed share
        // button; position 1 follows the author with flag "1", where the feed follow area uses
        // "0".
        followDialog = new FollowDialog();
        followDialog.setClickListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(int position, View v, int type) {
                UserInfoBean userInfo = CacheStore.getUserInfo();
                String inviteCode = "";
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCode = userInfo.getInviteCode();
                }
                if (position == 0) {
                    ShareDialog shareDialog = new ShareDialog(3);
                    shareDialog.setShareInfo("示例应用", shareImageUrl, "", shareLink + "?id=" + id + "&inviteCode=" + inviteCode, id, "");
                    shareDialog.show(getChildFragmentManager(), "circle");
                } else if (position == 1) {
                    HttpUtils.followExpertSimple(mInstance, personId, "1");
                }
            }
        });
        followDialog.show(getChildFragmentManager(), "follow");
    }

    /**
     * loadLivePlans 直播 相关
     */
    private void loadLivePlans() {
        // Shows the live section only when the list is non-empty and hides it otherwise; errors
        // leave it as it was.
        mineCollectPresenter.getLivePlan(new IStudentHomeLivePlanView() {
            @Override
            public void getLivePlan(HomeLiveBean bean) {
                if (bean.getData().size() > 0) {
                    recycler.homeLiveView.setVisibility(View.VISIBLE);
                    homeLiveAdapter.setNewInstance(bean.getData());
                } else {
                    recycler.homeLiveView.setVisibility(View.GONE);
                }
            }

            @Override
            public void getLivePlanError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 查询字典配置，更新计划状态后加载首页数据
     */
    private void loadDictionaryAndPlanState() {
        // Builds the dictionary URL by replacing the "@1" placeholder with the dictionary key,
        // then reads the first entry: dictValue 1 sets plan state "1", any other number "0", and
        // an empty or bad response also "0". Both outcomes continue to loadHomeData2. A
        // non-numeric dictValue throws inside the try so the sections are not loaded; a network
        // failure also ends the chain.
        final HashMap<String, Object> dictionMap = new HashMap<>();
        String[] find = {"@1"};
        String[] replace = {"is_show_outstand_family"};
        CharSequence dictionUrl = TextUtils.replace(ApiUrls.dictDataTypeEighthUrl, find, replace);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(dictionUrl.toString());
        apiRequest.getEncrypted(dictionMap, new HttpStringCallBack() {
            @Override
            public void onSuccess(final String res) {
                // Counted down on success and failure alike, before parsing.
                if (initLatch != null) initLatch.countDown();
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DictionBean dictionBean = new Gson().fromJson(res, DictionBean.class);
                            if (dictionBean != null && dictionBean.getData() != null && dictionBean.getData().size() != 0 && (dictionBean.getCode() == 200 || dictionBean.getCode() == 0)) {
                                if (Integer.parseInt(dictionBean.getData().get(0).getDictValue()) == 1) {
                                    AccountController.getInstance().setPlanState("1");
                                } else {
                                    AccountController.getInstance().setPlanState("0");
                                }
                                loadHomeData2();
                            } else {
                                AccountController.getInstance().setPlanState("0");
                                loadHomeData2();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (initLatch != null) initLatch.countDown();
            }
        });
    }

    /**
     * 加载推荐直播
     */
    private void loadRecommendLive() {
        // Sends the cached user id; the three evaluation flags are added only when
        // evaluationResult was filled by an earlier response, since loadEvaluationResults runs
        // asynchronously in the same batch.
        HashMap<String, Object> map = new HashMap<>();
        map.put("studentId", CacheStore.getUserInfo().getUserId());
        if (evaluationResult != null) {
            map.put("isHvFSP", evaluationResult.getIsHvFSP());
            map.put("isHvSDI", evaluationResult.getIsHvSDI());
            map.put("isHvLPDH", evaluationResult.getIsHvLPDH());
        }
        mineCollectPresenter.getRecommendLive(map, new IRecommendLivePlanView() {
            @Override
            public void getLivePlan(RecommendLiveBean recommendLiveBean) {
                if (recommendLiveBean != null && (recommendLiveBean.getCode() == 200 || recommendLiveBean.getCode() == 0)) {
                    recommendLiveData = recommendLiveBean.getData();
                }
            }

            @Override
            public void getLivePlanError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * 加载首页各区块数据；已登录且未处于新客页流程时切回主页
     */
    public void loadHomeData2() {
        // Fires the carousel, feed, banner, offline-course, tag, live, recommend-live and
        // evaluation requests one after another without waiting for any of them. Afterwards a
        // logged-in user whose newCustomerFlag is empty or "0" triggers MainEvent(0, 0) and,
        // unless a new-customer page is on the activity stack, a StudentMainActivity start.
        if (mineCollectPresenter == null) {
            mineCollectPresenter = new MineCollectPresenter(mInstance);
        }
        loadCarousel();
        loadAttentionCircles();
        loadBanners(0);
        loadHotOfflineCourses();
        loadConsultationTags();
        loadLivePlans();
        loadRecommendLive();
        loadEvaluationResults();
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())
                && (TextUtils.isEmpty(MyApplication.getInstance().newCustomerFlag) || TextUtils.equals("0", MyApplication.getInstance().newCustomerFlag))) {
            EventBus.getDefault().post(new MainEvent(0, 0));
            if (!hasCustomerPageActivity()) {
                startActivity(new Intent(mInstance, StudentMainActivity.class));
                postEmptyDelayed();
            }
        }
    }

    private void postEmptyDelayed() {
        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500L);
    }

    /**
     * Attaches the "more" and item listeners to a freshly created module view; reused views keep
     * the listeners set at creation. The "more" tap is tracked before the login check, so taps by
     * guests are reported too.
     */
    private void bindModuleListeners(BaseModuleView view) {
        view.setOnMoreClickListener(new BaseModuleView.OnMoreClickListener() {
            @Override
            public void onMoreClick(ModuleDataBean data) {
                trackMoreClick(data);
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (data != null && "ai_doctor_practice".equals(data.getModuleType())) {
                    switchToCreativeTab();
                    return;
                }
                String route = moduleTypeRoute(data);
                if (!TextUtils.isEmpty(route)) {
                    Bundle b = buildModuleBundle(data);
                    if (b != null)
                        RouteNavigator.navigate(mInstance, "0", route, b, "0");
                    else
                        RouteNavigator.navigateSimple(mInstance, "0", route, "0");
                }
            }
        });
        view.setOnItemClickListener(new BaseModuleView.OnItemClickListener() {
            @Override
            public void onItemClick(ModuleDataBean data, ModuleItemBean item) {
                onModuleItemClick(data, item);
            }
        });
    }

    private boolean hasCustomerPageActivity() {
        // True when either new-customer page is anywhere on the app's activity stack; an empty or
        // missing stack counts as none.
        ArrayList<Activity> activities = ActivityStack.getInstance().getActivities();
        if (activities == null || activities.isEmpty()) return false;
        for (Activity activity : activities) {
            if (activity instanceof NewCustomerPageActivity
                    || activity instanceof NewCustomerPageTwoActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback from HomeLiveAdapter: type 0 toggles the subscription of that row, any other type
     * opens the live room.
     */
    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (type == 0) {
            subscribeLive(homeLiveAdapter.getData().get(position).getId(), position);
        } else {
            onLiveItemClick(position);
        }
    }

    public void subscribeLive(String streamId, int position) {
        // Toggles the live subscription; the response's bizType tells which way it went. "2" marks
        // the row subscribed, updates the count, offers a calendar reminder when the calendar
        // setting is empty or "1", and reports the booking. "1" marks it unsubscribed and removes
        // calendar events titled with the stream name. Code 2009 offers a purchase dialog that
        // opens the course detail with fromLive.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.updateSubscribeStatusUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean statusEntity = new Gson().fromJson(res, BaseStringBean.class);
                    if (statusEntity.getCode() == 0 && statusEntity.getData() != null) {
                        int num = statusEntity.getData().getMemberNum();
                        if (statusEntity.getData().getBizType().equals("2")) {
                            homeLiveAdapter.getData().get(position).setSubscribeStatus("1");
                            homeLiveAdapter.getData().get(position).setSubscribeNum(num + "");
                            homeLiveAdapter.notifyDataSetChanged();
                            String calendarChecked = AccountController.getInstance().getCalendarChecked();
                            if (TextUtils.isEmpty(calendarChecked) || "1".equals(calendarChecked)) {
                                handleCalendarPermission(16488, statusEntity);
                            }
                            // GIO: 预约直播
                            Map<String, String> gioAttrs = new HashMap<>();
                            gioAttrs.put("streamId", statusEntity.getData().getStreamId());
                            gioAttrs.put("streamName", statusEntity.getData().getStreamName());
                            gioAttrs.put("streamWay", statusEntity.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book", gioAttrs);
                            reportIndicator("app_live_book", statusEntity.getData().getStreamId(), statusEntity.getData().getMemberNum() + "", "");
                        } else if (statusEntity.getData().getBizType().equals("1")) {
                            homeLiveAdapter.getData().get(position).setSubscribeStatus("0");
                            homeLiveAdapter.getData().get(position).setSubscribeNum(num + "");
                            homeLiveAdapter.notifyDataSetChanged();
                            if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                                // An empty streamTime returns here, skipping the cancel tracking
                                // and the toast.
                                if (statusEntity.getData() == null || TextUtils.isEmpty(statusEntity.getData().getStreamTime())) {
                                    return;
                                }
                                CalendarUtils.deleteEventsByTitle(mInstance, statusEntity.getData().getStreamName());
                            }
                            Map<String, String> gioAttrs = new HashMap<>();
                            gioAttrs.put("streamId", statusEntity.getData().getStreamId());
                            gioAttrs.put("streamName", statusEntity.getData().getStreamName());
                            gioAttrs.put("streamWay", statusEntity.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book_cancel", gioAttrs);
                        }
                    } else if (statusEntity.getCode() == 2009) {
                        String title = "";
                        String id = "";
                        if (statusEntity.getData() != null) {
                            title = statusEntity.getData().getName();
                            id = statusEntity.getData().getCourseScheduleId();
                        }
                        String finalId = id;
                        DialogUtils.showPurchaseDialog(mInstance, statusEntity.getMsg(), title, "立即购买", new DialogClickListener() {
                            @Override
                            public void click(int position, Dialog dialog) {
                                if (position == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseType", "4");
                                    bundle.putString("scheduleId", finalId);
                                    bundle.putBoolean("fromLive", true);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                                }
                            }
                        });
                        return;
                    }
                    // Reached after both bizType branches and for other codes, so the server
                    // message is always shown except for code 2009 and the early return above.
                    ToastHelper.showTipToast(statusEntity.getMsg());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismissLoading();
            }
        });
    }

    private void addLiveCalendarEvent(BaseStringBean statusEntity) {
        // Reads streamTime by fixed character positions, so it expects the form yyyy-MM-dd HH:mm:
        // year 0-4, month 5-7, day 8-10, hour 11-13, minute 14-16; a shorter or differently shaped
        // string throws and is caught. Month is passed minus one as a zero-based month. After
        // adding, the event is looked up by title: found shows a success toast, missing shows the
        // reminder dialog.
        try {
            if (statusEntity != null && statusEntity.getData() != null && !TextUtils.isEmpty(statusEntity.getData().getStreamTime())) {
                String streamTime = statusEntity.getData().getStreamTime();
                int hour = Integer.parseInt(streamTime.substring(11, 13));
                int min = Integer.parseInt(streamTime.substring(14, 16));
                int year = Integer.parseInt(streamTime.substring(0, 4));
                int month = Integer.parseInt(streamTime.substring(5, 7));
                int day = Integer.parseInt(streamTime.substring(8, 10));
                long endTimeMillis = TextHelper.toTimeMillis(year, month - 1, day, hour, min);

                CalendarUtils.addCalendarEvent(getActivity(), statusEntity.getData().getStreamName(), "您预约的直播《" + statusEntity.getData().getStreamName() + "》将于" + streamTime + "开播，请提前安排好时间参课哦。", endTimeMillis, 0);
                if (CalendarUtils.hasEventWithTitle(getActivity(), statusEntity.getData().getStreamName())) {
                    ToastHelper.showTipToast("开播提醒添加成功！");
                } else {
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * loadCarousel 轮播图
     */
    public void loadCarousel() {
        // Only code 0 is rendered; errors are logged.
        if (studentHomePresenter == null) {
            studentHomePresenter = new StudentHomePresenter(mInstance);
        }
        studentHomePresenter.getCarousel(new IkingKongCarouselView() {
            @Override
            public void getCarousel(CarouselBean carouselBean) {
                if (carouselBean.getCode() == 0) {
                    showKingKongCarousel(carouselBean);
                }
            }

            @Override
            public void getCarouselError(int code, String msg) {
                Logger2.error("shPresenter.getCarousel", "***********" + msg);
            }
        });
    }

    /**
     * An empty or missing list returns before the top view is shown, so the carousel area stays as
     * it was.
     */
    private void showKingKongCarousel(CarouselBean carouselBean) {
        if (carouselBean == null || carouselBean.getData() == null || carouselBean.getData().size() == 0)
            return;
        showHomeTopView();
        recycler.kingKongMultiRowManager.setData(carouselBean.getData());
        bindKingKongManager();
    }

    private void showHomeTopView() {
        recycler.newHomeTopRel.setVisibility(View.VISIBLE);
    }

    /**
     * Reattaches the click listener each time new data is set.
     */
    private void bindKingKongManager() {
        if (recycler.kingKongMultiRowManager != null) {
            recycler.kingKongMultiRowManager.setOnItemClickListener((item, position) -> handleKingKongClick(item));
        }
    }

    /**
     * Ignores items without an Android route. Resets the course event to "0", records
     * title-specific tracking (three titles also set right event "2" with rightsType 4, 7 or 11,
     * and one branch covering two titles sets course event "6"), then records the general grid
     * click. Route parameters are converted from JSON into a Bundle; the habit-square route
     * additionally needs login.
     */
    private void handleKingKongClick(CarouselBean.DataBean item) {
        if (item == null) return;
        if (TextUtils.isEmpty(item.getRouteContentAndroid())) return;
        AccountController.getInstance().setCourseEvent("0");
        if (TextUtils.equals("卓越家族", item.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> gioAttrs = new HashMap<>();
            gioAttrs.put("rightsType", "4");
            EventTracker.trackEvent("App_HomeClick_rightsType", gioAttrs);
        } else if (TextUtils.equals("卓培计划", item.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> gioAttrs = new HashMap<>();
            gioAttrs.put("rightsType", "7");
            EventTracker.trackEvent("App_HomeClick_rightsType", gioAttrs);
        } else if (TextUtils.equals("私董会", item.getKkTitle())) {
            AccountController.getInstance().setRightEvent("2");
            Map<String, String> gioAttrs = new HashMap<>();
            gioAttrs.put("rightsType", "11");
            EventTracker.trackEvent("App_HomeClick_rightsType", gioAttrs);
        }else if (TextUtils.equals("专业课", item.getKkTitle())){
            // GIO: 专业课
            EventTracker.trackEvent("clickProfessionalCourseOnHomePage");
        }else if (TextUtils.equals("研修课", item.getKkTitle()) || TextUtils.equals("陪学营", item.getKkTitle())){
            // GIO: 陪学营
            EventTracker.trackEvent("clickStudyCampOnHomePage");
            AccountController.getInstance().setCourseEvent("6");
        }else if (TextUtils.equals("线下课", item.getKkTitle())){
            // GIO: 线下课
            EventTracker.trackEvent("clickOfflineCourseOnHomePage");
        }else if (TextUtils.equals("习惯广场", item.getKkTitle())){
            // GIO: 习惯广场
            EventTracker.trackEvent("clickHabitSquareOnHomePage");
        }
        // GIO: 金刚区点击
        Map<String, String> gioAttrs = new HashMap<>();
        gioAttrs.put("buttonName", item.getKkTitle());
        gioAttrs.put("routePage", item.getRouteContentAndroid());
        EventTracker.trackEvent("app_clickKingKongArea", gioAttrs);
        Bundle bundle = BundleUtils.getInstance().jsonToBundle(item.getRouteParameterAndroid());
        if (TextUtils.equals("/activity/habitsquarehome", item.getRouteContentAndroid())) {
            if (!CommonUtils.checkLogin(mInstance)) return;
            if (bundle == null) {
                bundle = new Bundle();
            }
            if (userInfo != null) {
                bundle.putString("AnswerStudentId", userInfo.getStudentId());

            }
        }
        RouteNavigator.navigate(
                mInstance,
                "0",
                item.getRouteContentAndroid(),
                bundle,
                "0"
        );
    }

    private void onCircleListClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/circlelistnew", "0");
    }

    /**
     * Switches to tab 1: larger red label with the indicator on the first tab, smaller grey label
     * on the second, then reloads page 1.
     */
    private void onTabOneClick(View view) {
        recycler.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 18));
        recycler.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        recycler.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
        recycler.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
        recycler.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
        recycler.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        pageNum = 1;
        circleTab = 1;
        loadAttentionCircles();
    }

    /**
     * Mirror of onTabOneClick, selecting tab 0.
     */
    private void onTabTwoClick(View view) {
        recycler.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
        recycler.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
        recycler.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        recycler.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 18));
        recycler.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        recycler.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));
        pageNum = 1;
        circleTab = 0;
        loadAttentionCircles();
    }

    /**
     * Hot and newest tabs only change highlighting and hot-list visibility; no request is made.
     */
    private void onHotTabClick(View view) {
        hotTab = 0;
        selectTab(recycler.hotTabIv);
        setHotListVisible(true);
    }

    private void onNewTabClick(View view) {
        hotTab = 1;
        selectTab(recycler.newTabIv);
        setHotListVisible(false);
    }

    /**
     * On tab 0 opens the recommendation page; on other tabs posts CircleEvent(2) for another
     * subscriber to handle.
     */
    private void onFollowClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;

        if (circleTab == 0) {
            RouteNavigator.navigateSimple(mInstance, "0", "/activity/recommendnewac", "0");
        } else {
            EventBus.getDefault().post(new CircleEvent(2));
        }
    }

    private void onScrollToTopClick(View v) {
        recycler.nsv.smoothScrollTo(0, 0);
    }

    /**
     * Login is checked before opening, and the click is tracked after the page is launched.
     */
    private void onAiDoctorClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        openAiTrumpet();
        EventTracker.trackEvent("eDoctor_clickHomeYiBoShiEntry");
    }

    /**
     * 打开 AI 艺博士 H5 页面
     */
    private void openAiTrumpet() {
        // Builds the assistant page URL from the current time in seconds, type trumpetIndex, the
        // student id and the device request parameters for the user, then opens it in the web page
        // with a token. Audio is stopped and all players released so playback does not continue
        // behind it.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        Bundle bundle = new Bundle();
        String url = "https://ai.app.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L);
        url += "&type=trumpetIndex";
        url += "&StudyExcellenceStudentId=" + userInfo.getStudentId();
        url += "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
        mInstance.stopAudio(true);
        PlayerViewManager.getInstance().releaseAll();
    }

    /**
     * Opens the tapped live row. streamStatus 2 (an int here, a string in openLiveRoom) gives
     * liveType "1". streamWay "3" opens the web live page after a login check; otherwise chapterId
     * is added for streamType 1 and the native audience screen opens.
     */
    private void onLiveItemClick(int position) {
        AccountController.getInstance().setLiveEvent("2");
        // GIO: 点击直播
        Map<String, String> gioAttrs = new HashMap<>();
        gioAttrs.put("streamId", homeLiveAdapter.getData().get(position).getId());
        gioAttrs.put("streamName", homeLiveAdapter.getData().get(position).getStreamName());
        EventTracker.trackEvent("clickHomepageLivestream", gioAttrs);
        String liveType = homeLiveAdapter.getData().get(position).getStreamStatus() == 2 ? "1" : "0";
        Bundle bundle = new Bundle();
        bundle.putString("liveType", liveType);
        bundle.putString("id", homeLiveAdapter.getData().get(position).getId());
        CacheStore.saveString(CacheStore.refreshHomeKey, "1");
        if(TextUtils.equals("3",homeLiveAdapter.getData().get(position).getStreamWay())){
            if (!CommonUtils.checkLogin(mInstance)) return;
            AccountController.getInstance().setCourseEvent("7");
            bundle.putString("title", "直播");
            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
        }else{
            if (1 == homeLiveAdapter.getData().get(position).getStreamType()) {
                bundle.putString("chapterId",homeLiveAdapter.getData().get(position).getChapterId());
            }
            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
        }
    }

    /**
     * 跳转到艺博宝典界面
     */
    private void onGuideClick(View v) {
        // Login-gated entry to the encyclopedia home page, with a tracking event.
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        EventTracker.trackEvent("clickViewGuideOnHomePage");
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/yibobaodianhomeactivity", "0");

    }

    private void bindLiveItemClick() {
        // Item taps on the live list need login before onLiveItemClick runs; the adapter's own
        // callbacks go to onAdapterClick.
        homeLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                onLiveItemClick(position);
            }
        });
    }

    /**
     * The first lazy load starts the full chain: page 1, the dictionary request, then every
     * section.
     */
    @Override
    protected void lazyLoad() {
        pageNum = 1;
        loadDictionaryAndPlanState();
    }

    /**
     * Dispatches app-wide events. Login and logout reload the whole page; UserInfoEvent only
     * redraws the status bar; ReleaseEvent reloads feed page 1; like, delete, follow and collect
     * events patch or reload affected rows; ParentChildEvaluEvent reloads banners;
     * LiveEndUpdataEvent reloads lives and modules.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            pageNum = 1;
            loadDictionaryAndPlanState();
            refreshHomeData();
        } else if (event instanceof UserInfoEvent) {
            refreshUserInfoBar();
        } else if (event instanceof AccLogoutEvent) {
            onLogout();
            refreshUserInfoBar();
            pageNum = 1;
            loadDictionaryAndPlanState();
            refreshHomeData();
        } else if (event instanceof VideoEvent) {
            // 视频事件无需处理
        } else if (event instanceof ReleaseEvent) {
            pageNum = 1;
            loadAttentionCircles();
        } else if (event instanceof CircleLikeEvent) {
            // Updates every row with the event's circle id. Counts stored as strings go through
            // CommonUtils.parseIntFloor with 0 as fallback. Types: 0 like (+1, with animation), 1
            // unlike (-1), 2 and 6 comment +1 and -1, 7 view +1 on an int field, 9 share +1; other
            // types only trigger a redraw.
            CircleLikeEvent e = (CircleLikeEvent) event;
            if (circleAdapter.getData() == null || circleAdapter.getData().size() <= 0) return;
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(e.getId(), circleAdapter.getData().get(i).getCircleId())) {
                    switch (e.getType()) {
                        case 0: //点赞
                            circleAdapter.getData().get(i).setIsAgree(1);
                            circleAdapter.getData().get(i).setNeedAnimation(true);
                            circleAdapter.getData().get(i).setAgreeNum(CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) + 1 + "");
                            break;
                        case 1: //取消点赞
                            circleAdapter.getData().get(i).setIsAgree(0);
                            circleAdapter.getData().get(i).setAgreeNum(CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getAgreeNum(), 0) - 1 + "");
                            break;
                        case 2: //增加评论数
                            circleAdapter.getData().get(i).setCommentNum(CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) + 1 + "");
                            break;
                        case 6: //减少评论数
                            circleAdapter.getData().get(i).setCommentNum(CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getCommentNum(), 0) - 1 + "");
                            break;
                        case 7: //增加帖子浏览数
                            circleAdapter.getData().get(i).setViewNum(circleAdapter.getData().get(i).getViewNum() + 1);
                            break;
                        case 9: //增加分享数
                            circleAdapter.getData().get(i).setShareNum(CommonUtils.parseIntFloor(circleAdapter.getData().get(i).getShareNum(), 0) + 1 + "");
                            break;
                    }
                    circleAdapter.notifyDataSetChanged();
                }
            }
        } else if (event instanceof DelCircleEvent) {
            // The feed is refreshed only when the deleted post is present; autoRefresh goes
            // through the refresh listener and so reloads every section.
            String id = ((DelCircleEvent) event).getId();
            for (int i = 0; i < circleAdapter.getData().size(); i++) {
                if (TextUtils.equals(circleAdapter.getData().get(i).getCircleId(), id)) {
                    recycler.refreshLayout.autoRefresh();
                    break;
                }
            }
        } else if (event instanceof ParentChildEvaluEvent) {
            loadBanners(0);
        } else if (event instanceof ExpertFocusEvent) {
            // On tab 0 the followed authors define the list, so it reloads. On other tabs each
            // post by that person gets isfollow "1" for type "0" and "0" for any other type.
            if (circleTab == 0) {
                pageNum = 1;
                loadAttentionCircles();
            } else {
                String id = ((ExpertFocusEvent) event).getId();
                String type = ((ExpertFocusEvent) event).getType();
                for (int i = 0; i < circleAdapter.getData().size(); i++) {
                    if (circleAdapter.getData().get(i) != null && TextUtils.equals(circleAdapter.getData().get(i).getPersonId(), id)) {
                        if (TextUtils.equals("0", type)) {
                            circleAdapter.getData().get(i).setIsfollow("1");
                        } else {
                            circleAdapter.getData().get(i).setIsfollow("0");
                        }
                    }
                }
                circleAdapter.notifyDataSetChanged();
            }
        } else if (event instanceof CollectEvent) {
            String[] params = ((CollectEvent) event).getParams();
            String scheduleId = "";
            String isMember = "";
            String collect = "";
            String isAddCollect = "";
            // Positions: 0 collect value, 1 schedule id, 2 member flag, 3 add-collect flag; a
            // non-empty array shorter than four throws.
            if (params != null && params.length > 0) {
                collect = params[0];
                scheduleId = params[1];
                isMember = params[2];
                isAddCollect = params[3];
            }
            int cour = -1;
            //精品课和家族会
            List<HotListBean.ListBean> listBeanList = hotCourseAdapter != null ? hotCourseAdapter.getData() : null;
            if (listBeanList != null && listBeanList.size() > 0) {
                for (int i = 0; i < listBeanList.size(); i++) {
                    if (TextUtils.equals(scheduleId, listBeanList.get(i).getCourseScheduleId())) {
                        cour = i;
                        break;
                    }
                }
            }
            // isAddCollect "1" reloads the whole page instead of patching a row.
            if (TextUtils.equals("1", isAddCollect)) {
                pageNum = 1;
                loadDictionaryAndPlanState();
                return;
            }
            // Otherwise the matching hot course row, if one was found, gets the new collect value
            // and is redrawn alone.
            if (cour != -1) {
                hotCourseAdapter.getData().get(cour).setIsMcollect(collect);
                hotCourseAdapter.notifyItemChanged(cour);
            }
        } else if (event instanceof LiveEndUpdataEvent) {
            loadLivePlans();
            refreshHomeData();
        }
    }

    /**
     * After a pause of more than 30 minutes (1,800,000 ms) all exposure records are cleared so
     * cards can be reported again. Example: paused 45 minutes → reset; 10 minutes → old keys kept.
     * Visible cards are then rechecked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pausedAt > 0) {
            long pauseDuration = System.currentTimeMillis() - pausedAt;
            if (pauseDuration > 30 * 60 * 1000) {
                resetExposureState();
            }
            pausedAt = 0;
        }
        if (recycler != null) checkExposure();
    }

    /**
     * Stores the pause time and cancels pending exposure tasks so nothing is reported while the
     * page is hidden; keys already reported are kept.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausedAt = System.currentTimeMillis();
        clearPendingExposures();
    }

    /**
     * 检查模块内可见子 View 的曝光 / 退出曝光。
     *
     * <p>子 View 在屏幕上露出面积 >= 总高度的一半视为"可见"，
     * 通过各模块的 RecyclerView 取当前子 View 判断。</p>
     */
    private void checkExposure() {
        // Walks every module view that has an exposure RecyclerView and data, maps each attached
        // card to its item by adapter position, and decides per card: an already-reported key
        // cancels any pending task, half visibility schedules one, anything else cancels. Attached
        // cards count as present even off screen; only tasks whose card is no longer attached are
        // purged at the end.
        if (recycler == null || recycler.moduleContainer == null) return;

        int childCount = recycler.moduleContainer.getChildCount();
        Set<View> visibleViews = new HashSet<>();
        for (int idx = 0; idx < childCount; idx++) {
            View child = recycler.moduleContainer.getChildAt(idx);
            if (!(child instanceof BaseModuleView)) continue;
            BaseModuleView moduleView = (BaseModuleView) child;
            RecyclerView rv = moduleView.getExposeRecyclerView();
            if (rv == null) continue;
            ModuleDataBean moduleData = moduleView.getData();
            if (moduleData == null) continue;
            List<ModuleItemBean> items = moduleData.getItems();
            if (items == null) continue;

            int rvChildCount = rv.getChildCount();
            for (int jdx = 0; jdx < rvChildCount; jdx++) {
                View cardView = rv.getChildAt(jdx);
                if (cardView == null) continue;
                int position = rv.getChildAdapterPosition(cardView);
                // Adapter positions outside the module's item list are skipped so a stale card
                // cannot map to the wrong item.
                if (position == RecyclerView.NO_POSITION || position < 0 || position >= items.size()) continue;
                ModuleItemBean item = items.get(position);
                if (item == null) continue;

                visibleViews.add(cardView);
                String exposureKey = buildExposureKey(moduleData, item);

                if (exposedKeys.contains(exposureKey)) {
                    // 已曝光：取消该 View 的待曝光任务
                    cancelExposure(cardView);
                    continue;
                }

                boolean isHalf = isViewHalfVisible(cardView);
                if (isHalf) {
                    scheduleExposure(cardView, moduleData, item, exposureKey);
                } else {
                    cancelExposure(cardView);
                }
            }
        }

        // 清理已不在窗口或已隐藏的 view 对应的防抖任务
        Iterator<Map.Entry<View, Runnable>> iterator = pendingExposureTasks.entrySet().iterator();
        // Removes debounce tasks whose view left its RecyclerView, keeping the three maps in step
        // with the handler.
        while (iterator.hasNext()) {
            Map.Entry<View, Runnable> entry = iterator.next();
            View v = entry.getKey();
            if (!visibleViews.contains(v)) {
                handler.removeCallbacks(entry.getValue());
                exposedItems.remove(v);
                exposedData.remove(v);
                iterator.remove();
            }
        }
    }

    /**
     * 判断子 View 在屏幕上的可见高度是否达到总高度的一半。
     */
    private boolean isViewHalfVisible(View child) {
        // Intersects the view's visible rectangle with its on-screen bounds and compares the
        // visible height to the full height. Example: height 200, 120 px visible → 0.6 → true; 80
        // px → 0.4 → false. Views not shown, with zero height or with no visible part return
        // false.
        if (child == null || !child.isShown()) return false;
        int childHeight = child.getHeight();
        if (childHeight <= 0) return false;
        Rect globalRect = new Rect();
        boolean result = child.getGlobalVisibleRect(globalRect);
        if (!result) return false;
        int[] childLoc = new int[2];
        child.getLocationOnScreen(childLoc);
        int top = Math.max(globalRect.top, childLoc[1]);
        int bottom = Math.min(globalRect.bottom, childLoc[1] + childHeight);
        int visibleHeight = bottom - top;
        if (visibleHeight <= 0) return false;
        return (float) visibleHeight / (float) childHeight >= 0.5f;
    }

    /**
     * 进入可见区域后启动防抖计时器，500ms 后仍可见则上报曝光。
     */
    private void scheduleExposure(View childView, ModuleDataBean moduleData, ModuleItemBean item, String exposureKey) {
        // 已经在等待曝光的，不重复提交
        if (pendingExposureTasks.containsKey(childView)) return;

        // A view already waiting keeps its task, so the 500 ms timer is not restarted on every
        // scroll frame. When the task runs it clears its bookkeeping first, then reports only if
        // the view is still half visible and the key was not reported meanwhile. Example: a card
        // half visible for 500 ms is reported once; one that leaves after 300 ms is cancelled by
        // checkExposure.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                pendingExposureTasks.remove(childView);
                exposedItems.remove(childView);
                exposedData.remove(childView);
                if (!isViewHalfVisible(childView)) return;
                if (exposedKeys.contains(exposureKey)) return;
                exposedKeys.add(exposureKey);
                trackRecommendExposure(moduleData, item);
            }
        };
        pendingExposureTasks.put(childView, task);
        exposedItems.put(childView, item);
        exposedData.put(childView, moduleData);
        handler.postDelayed(task, 500);
    }

    /**
     * 取消指定子 View 的待曝光任务
     */
    private void cancelExposure(View childView) {
        // Safe to call for a view with no task; only a found task is removed from the handler.
        Runnable task = pendingExposureTasks.remove(childView);
        exposedItems.remove(childView);
        exposedData.remove(childView);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * 清除所有 pending 曝光任务和缓存
     */
    private void clearPendingExposures() {
        // Cancels every debounce task but keeps exposedKeys, so already-reported cards stay
        // reported.
        if (pendingExposureTasks.isEmpty()) return;
        for (Runnable task : pendingExposureTasks.values()) {
            handler.removeCallbacks(task);
        }
        pendingExposureTasks.clear();
        exposedItems.clear();
        exposedData.clear();
    }

    /**
     * 重置所有曝光去重记录
     */
    private void resetExposureState() {
        // Also forgets reported keys; bindModules calls it after every render, so freshly bound
        // module data can be reported again.
        clearPendingExposures();
        exposedKeys.clear();
    }

    /**
     * 构建曝光去重 key，格式：moduleType:contentId
     */
    private String buildExposureKey(ModuleDataBean moduleData, ModuleItemBean itemData) {
        // Key format moduleType:contentId, for example live:123. Missing parts become "", so all
        // id-less items of one type share the key "live:" and only the first of them is reported
        // until the next reset.
        String moduleType = moduleData != null && moduleData.getModuleType() != null ? moduleData.getModuleType() : "";
        String contentId = itemData != null && itemData.getId() != null ? itemData.getId() : "";
        return moduleType + ":" + contentId;
    }

    /**
     * 点击推荐位内容卡片 → app_Recommend_click
     */
    private void trackRecommendClick(ModuleDataBean moduleData, ModuleItemBean itemData) {
        // Sends the tracking event and then the backend CLICK feedback; a null module or item
        // throws and is swallowed, skipping both.
        try {
            UserInfoBean userInfo = CacheStore.getUserInfo();
            Map<String, String> attrs = new HashMap<>();
            attrs.put("recommendType", moduleTypeToTrackName(moduleData.getModuleType()));
            attrs.put("contentId", itemData.getId() != null ? itemData.getId() : "");
            attrs.put("contentName", itemData.getTitle() != null ? itemData.getTitle() : "");
            attrs.put("rightsType", userInfo != null ? userInfo.getOwnRights() : "");
            EventTracker.trackEvent("app_Recommend_click", attrs);
            reportRecommendFeedback("CLICK", moduleData, itemData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 推荐位内容卡片进入可视区域 → app_Recommend_exposure
     *
     * @param moduleData 模块数据，提供 moduleType 用于映射 recommendType
     */
    private void trackRecommendExposure(ModuleDataBean moduleData, ModuleItemBean itemData) {
        // Same attributes as the click event, with the exposure event name and EXPOSURE feedback.
        try {
            UserInfoBean userInfo = CacheStore.getUserInfo();
            Map<String, String> attrs = new HashMap<>();
            attrs.put("recommendType", moduleTypeToTrackName(moduleData.getModuleType()));
            attrs.put("contentId", itemData.getId() != null ? itemData.getId() : "");
            attrs.put("contentName", itemData.getTitle() != null ? itemData.getTitle() : "");
            attrs.put("rightsType", userInfo != null ? userInfo.getOwnRights() : "");
            EventTracker.trackEvent("app_Recommend_exposure", attrs);
            reportRecommendFeedback("EXPOSURE", moduleData, itemData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击“更多”按钮 → app_clickHomeRecommendMore
     */
    private void trackMoreClick(ModuleDataBean moduleData) {
        // A null module gives an empty recommendType rather than failing.
        try {
            Map<String, String> attrs = new HashMap<>();
            String moduleType = moduleData != null ? moduleData.getModuleType() : null;
            attrs.put("recommendType", moduleTypeToTrackName(moduleType));
            EventTracker.trackEvent("app_clickHomeRecommendMore", attrs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报推荐位行为反馈
     *
     * @param eventType  CLICK / EXPOSURE
     * @param moduleData 模块数据，提供 requestId 字段
     * @param itemData   点击/曝光的资源条目
     */
    private void reportRecommendFeedback(String eventType, ModuleDataBean moduleData, ModuleItemBean itemData) {
        // Sends feedback only with a request id (item first, module as fallback) and a positive
        // integer resource id. Example: " 42 " → 42 and sent; "abc" or "0" → logged and skipped.
        // Each call creates a random eventId with the evt_ prefix and a millisecond timestamp, and
        // the extra block repeats the ids with user, rights and location context. Failures are
        // only logged.
        if (itemData == null) return;
        try {
            String requestId = itemData.getRequestId();
            if (TextUtils.isEmpty(requestId) && moduleData != null) {
                requestId = moduleData.getRequestId();
            }
            if (TextUtils.isEmpty(requestId)) {
                LogUtils.warn("ModularFind", "推荐行为反馈跳过：requestId 为空 eventType=" + eventType);
                return;
            }
            String rawResourceId = itemData.getResourceId();
            if (TextUtils.isEmpty(rawResourceId)) {
                LogUtils.warn("ModularFind", "推荐行为反馈跳过：resourceId 为空 eventType=" + eventType);
                return;
            }
            long resourceId;
            try {
                resourceId = Long.parseLong(rawResourceId.trim());
            } catch (NumberFormatException e) {
                LogUtils.warn("ModularFind", "推荐行为反馈跳过：resourceId 非整数 eventType=" + eventType + " id=" + rawResourceId);
                return;
            }
            if (resourceId <= 0) {
                LogUtils.warn("ModularFind", "推荐行为反馈跳过：resourceId <= 0 eventType=" + eventType + " id=" + rawResourceId);
                return;
            }

            String eventId = "evt_" + UUID.randomUUID().toString().toLowerCase(Locale.US);
            long times = System.currentTimeMillis();

            HashMap<String, Object> body = new HashMap<>();
            body.put("eventId", eventId);
            body.put("eventType", eventType);
            body.put("requestId", requestId);
            body.put("resourceId", resourceId);
            body.put("times", times);

            // extra 补充字段
            UserInfoBean userInfo = CacheStore.getUserInfo();
            String userId = userInfo != null && !TextUtils.isEmpty(userInfo.getUserId()) ? userInfo.getUserId() : "";
            String mobile = userInfo != null && !TextUtils.isEmpty(userInfo.getMobile()) ? userInfo.getMobile() : "";
            String rightsType = userInfo != null ? userInfo.getOwnRights() : "";
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("recommendType", moduleTypeToRecommendType(moduleData == null ? null : moduleData.getModuleType()));
            extra.put("contentId", itemData.getId() != null ? itemData.getId() : "");
            extra.put("contentName", itemData.getTitle() != null ? itemData.getTitle() : "");
            extra.put("requestId", requestId);
            extra.put("resourceId", resourceId);
            extra.put("position", itemData.getPosition());
            extra.put("userId", userId);
            extra.put("mobile", mobile);
            extra.put("rightsType", rightsType);
            extra.put("membershipLevel", membershipLevelName(rightsType));
            extra.put("moduleId", moduleData != null && moduleData.getModuleId() != null ? moduleData.getModuleId() : "");
            extra.put("sourceTable", itemData.getSourceTable() != null ? itemData.getSourceTable() : "");
            extra.put("ipCity", currentCityName());
            extra.put("sessionId", generateSessionId());
            body.put("extra", extra);

            ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
            apiRequest.setUrl(ApiUrls.recommendationFeedbackUrl);
            apiRequest.postEncrypted(body, new HttpStringCallBack() {
                @Override
                public void onSuccess(String result) {
                    LogUtils.info("推荐行为反馈成功 eventType=" + eventType + " eventId=" + eventId);
                }

                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.warn("ModularFind", "推荐行为反馈失败 eventType=" + eventType + " eventId=" + eventId + " code=" + code + " msg=" + msg);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 进程内共用的会话 ID，所有反馈共用 */
    private static String sessionId;

    /**
     * Creates the id on the first call; every later call, from any instance, returns the same
     * value for the life of the process.
     */
    private static String generateSessionId() {
        if (sessionId == null) {
            sessionId = "sess_" + UUID.randomUUID().toString().toLowerCase(Locale.US);
        }
        return sessionId;
    }

    /**
     * 获取当前城市名，无则返回空字符串
     */
    private String currentCityName() {
        // Empty until a location fetch succeeds.
        return cityName != null ? cityName : "";
    }

    /**
     * 将 rightsType 映射为会员等级中文名称
     */
    private String membershipLevelName(String rightsType) {
        // Maps rights codes to display names after trimming: "12", "4", and both "3" and "7" have
        // names; anything else, including empty, gives "".
        if (TextUtils.isEmpty(rightsType)) return "";
        switch (rightsType.trim()) {
            case "12": return "18元体验卡";
            case "4":  return "卓越家族会员";
            case "3":
            case "7":  return "卓越家族培养计划";
            default:   return "";
        }
    }

    /**
     * Full reload from page 1, the same path as pull-to-refresh.
     */
    @Override
    public void refresh() {
        pageNum = 1;
        loadDictionaryAndPlanState();

        refreshHomeData();
    }


    /**
     * Called by the providers when expandable text is tapped; data is expected to be the feed row.
     */
    @Override
    public void textOnClick(View v, Object data) {
        openCircleDetail(data);
    }


    /**
     * Drops the latch so late network callbacks skip their countDown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (initLatch != null) {
            initLatch = null;
        }
    }

    /**
     * Stops the pull-to-refresh animation at once, then redraws the status bar and reloads the
     * recommendation modules; the feed callback stops the animation again when it arrives. Returns
     * early before the view exists.
     */
    private void refreshHomeData() {
        if (recycler == null || recycler.moduleContainer == null) return;
        if (recycler.refreshLayout != null) {
            recycler.refreshLayout.finishRefresh();
        }
        // 用户状态区
        refreshUserInfoBar();
        // 模块化推荐区
        loadRecommendModuleList();
    }

    /**
     * Pull-to-refresh handler: page 1, the dictionary chain, then status bar and modules.
     */
    public void refreshCircles() {
        pageNum = 1;
        loadDictionaryAndPlanState();
        refreshHomeData();
    }

    /**
     * Passes the full row so it can travel as the data extra of the detail page.
     */
    private void onCircleItemClick(int position) {
        openCircleDetailWithId(circleAdapter.getData().get(position).getCircleId(),
                circleAdapter.getData().get(position).getStudentId(),
                circleAdapter.getData().get(position).getCircleType(),
                circleAdapter.getData().get(position));
    }

    /**
     * 打开圈子详情：图文/视频类进入 cvdetails，其余进入 circledetail
     */
    private void openCircleDetail(Object data) {
        // Types 2 and 5 go to cvdetails with studentId and entryType ("1" on tab 0, "2" on tabs 2
        // and 3, none on tab 1); every other type goes to circledetail with the row serialized.
        // Data that is not a row is ignored.
        CircleListBean.DataBean.DataListBean.RowsBean row;
        if (data instanceof CircleListBean.DataBean.DataListBean.RowsBean) {
            row = (CircleListBean.DataBean.DataListBean.RowsBean) data;
        } else {
            row = null;
        }
        if (row == null) return;
        if (2 != row.getCircleType() && 5 != row.getCircleType()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", row.getCircleId());
            bundle.putSerializable("data", row);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", row.getCircleId());
            if (circleTab == 0) {
                bundle.putString("studentId", row.getStudentId());
                bundle.putString("entryType", "1");
            } else if (circleTab == 2 || circleTab == 3) {
                bundle.putString("studentId", row.getStudentId());
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        }
    }

    /**
     * Same routing as openCircleDetail for callers that only have ids; a null row is replaced by
     * an empty RowsBean so the data extra is present on the circledetail route.
     */
    private void openCircleDetailWithId(String circleId, String studentId, int circleType, CircleListBean.DataBean.DataListBean.RowsBean row) {
        CircleListBean.DataBean.DataListBean.RowsBean emptyRow = new CircleListBean.DataBean.DataListBean.RowsBean();
        if (row == null) {
            row = emptyRow;
        }
        if (2 != circleType && 5 != circleType) {
            Bundle bundle = new Bundle();
            bundle.putString("id", circleId);
            bundle.putSerializable("data", row);
            RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", circleId);
            if (circleTab == 0) {
                bundle.putString("studentId", studentId);
                bundle.putString("entryType", "1");
            } else if (circleTab == 2 || circleTab == 3) {
                bundle.putString("studentId", studentId);
                bundle.putString("entryType", "2");
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
        }
    }

    /**
     * Posts an indicator value after a booking; the caller does not wait for it and failures are
     * ignored.
     */
    private void reportIndicator(String indicatorType, String bizId, String indicatorValue, String remark) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("indicatorType", indicatorType);
        map.put("bizId", bizId);
        map.put("indicatorValue", indicatorValue);
        map.put("remark", remark);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.reportIndicatorUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onSuccess(String res) {
                new android.os.Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseStringBean reportEntity = new Gson().fromJson(res, BaseStringBean.class);
                            if (reportEntity != null && reportEntity.getCode() == 0) {
                            } else {
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
    /**
     * Without calendar write permission it asks for it with the given request code. With it and an
     * accessible calendar, a confirmation dialog adds the event on type 1 and clears the stored
     * marker. With permission but an inaccessible calendar, the first time only stores a marker
     * and later times show the reminder dialog. A permission check that throws returns silently.
     */
    public void handleCalendarPermission(int requestCode, BaseStringBean constructionBean) {
        int calendarPermission;
        try {
            calendarPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (calendarPermission != PackageManager.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(getActivity(), requestCode);
        } else {
            if (!CalendarUtils.isCalendarInaccessible(getActivity())) {
                CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                    @Override
                    public void click(int type) {
                        if (type == 1) {    //允许
                            addLiveCalendarEvent(constructionBean);
                            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                                CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
                            }
                        }
                    }
                });
            } else {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                    CacheStore.saveString(Manifest.permission.WRITE_CALENDAR, "1");
                } else {
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                }
            }
        }
    }

    /**
     * 刷新用户状态栏：登录时显示，未登录时隐藏。
     */
    private void refreshUserInfoBar() {
        // Hidden and emptied when logged out. When logged in it reuses the first child if it is a
        // module view, otherwise creates one; a null from the factory leaves the bar empty. Data
        // is rebound on every call.
        if (recycler == null || recycler.userInfoContainer == null) return;
        if (!isLoggedIn()) {
            recycler.userInfoContainer.removeAllViews();
            recycler.userInfoContainer.setVisibility(View.GONE);
            return;
        }
        recycler.userInfoContainer.setVisibility(View.VISIBLE);
        // 已存在则更新数据，不存在则创建
        BaseModuleView infoView = null;
        if (recycler.userInfoContainer.getChildCount() > 0
                && recycler.userInfoContainer.getChildAt(0) instanceof BaseModuleView) {
            infoView = (BaseModuleView) recycler.userInfoContainer.getChildAt(0);
        }
        if (infoView == null) {
            infoView = ModuleFactory.createModule(mInstance, createUserStatusModule());
            if (infoView == null) return;
            recycler.userInfoContainer.addView(infoView);
        }
        infoView.bindData(createUserStatusModule());
    }

    /**
     * Login is judged only by the presence of an access token.
     */
    private boolean isLoggedIn() {
        return !TextUtils.isEmpty(CacheStore.getAccessToken());
    }

    private void onLogout() {
    }

    /**
     * 构建用户状态栏数据。
     */
    private ModuleDataBean createUserStatusModule() {
        // Status bar model: type user_status_bar, a fixed title, no items.
        return new ModuleDataBean("user_status_bar", "今日学习", null);
    }

    /**
     * 加载推荐模块配置，过滤排序后逐项请求资源
     */
    private void loadRecommendModuleList() {
        // Fetches module configuration. A 200 or 0 response with no usable modules clears the
        // module area; a bad code or an error leaves the current modules on screen and only logs.
        if (recommendModulePresenter == null) {
            recommendModulePresenter = new RecommendModulePresenter(mInstance);
        }
        HashMap<String, Object> map = new HashMap<>();
        recommendModulePresenter.getRecommendModuleList(map, new IRecommendModuleListView() {
            @Override
            public void getRecommendModuleList(RecommendModuleListBean bean) {
                if (bean != null && (bean.getCode() == 200 || bean.getCode() == 0)) {
                    List<RecommendModuleBean> modules = filterAndSortModules(bean.getData());
                    if (modules != null && !modules.isEmpty()) {
                        loadRecommendModules(modules);
                        return;
                    }
                    bindModules(emptyModuleList());
                    return;
                }
                LogUtils.warn("ModularFind", "推荐位配置接口返回异常 bean=" + bean);
            }

            @Override
            public void getRecommendModuleListError(int errCode, String errMsg) {
                LogUtils.warn("ModularFind", "推荐位配置接口失败 errCode=" + errCode + " errMsg=" + errMsg);
            }
        });
    }

    /**
     * 校验推荐模块列表：过滤无效项 + 按 recommendSort 升序排列。
     * <p>
     * 过滤规则：
     * 1. enableStatus != 1（不启用）→ 跳过
     * 2. delFlag == "2"（逻辑删除）→ 跳过
     * 排序：recommendSort 升序，相同值保持原始顺序。
     */
    private List<RecommendModuleBean> filterAndSortModules(List<RecommendModuleBean> modules) {
        // Sorting subtracts the sort values, so a lower recommendSort comes first;
        // Collections.sort is stable, keeping equal values in input order. Example: sorts 3, 1a,
        // 1b → 1a, 1b, 3. Null entries are dropped as well.
        if (modules == null || modules.isEmpty()) return new ArrayList<>();
        List<RecommendModuleBean> result = new ArrayList<>();
        for (RecommendModuleBean m : modules) {
            if (m == null) continue;
            if (m.getEnableStatus() != 1) continue;
            if ("2".equals(m.getDelFlag())) continue;
            result.add(m);
        }
        Collections.sort(result, (a, b) -> a.getRecommendSort() - b.getRecommendSort());
        return result;
    }

    /**
     * 将后端传来的 recommendMark 映射为前端 moduleType。
     * 不支持的 mark 返回 null，对应模块将被跳过不展示。
     */
    private String mapRecommendMark(String mark) {
        // Maps backend marks to the module types used across routing, tracking and item building;
        // empty or unknown marks give null.
        if (TextUtils.isEmpty(mark)) return null;
        switch (mark) {
            case "liveStreaming":
                return "live";
            case "majorCourses":
                return "pro_course";
            case "offlineClass":
                return "offline_course";
            case "carnivalPresentationClass":
                return "carnival_report";
            case "intelligentAgentPractice":
                return "ai_doctor_practice";
            case "yiBoEncyclopedia":
                return "yibo_baodian";
            case "customizedRunningCompanion":
                return "custom_run";
            case "communityCompanionRunning":
                return "group_run";
            case "futureEducationCenter":
                return "future_edu";
            case "currentTaskCard":
                return "task";
            default:
                return null;
        }
    }

    /**
     * 处理待加载的推荐模块：逐项请求资源数据后重建模块卡片列表并渲染。
     * 所有模块请求完成后一次性 bindModules()，避免逐项渲染导致的闪烁。
     */
    private void loadRecommendModules(List<RecommendModuleBean> modules) {
        // 过滤无效模块（mark 不支持）
        List<RecommendModuleBean> validModules = new ArrayList<>();
        // Modules with unsupported marks are dropped before requests start, so the completion
        // count equals the number of requests sent.
        for (RecommendModuleBean rm : modules) {
            String moduleType = mapRecommendMark(rm.getRecommendMark());
            if (!TextUtils.isEmpty(moduleType)) {
                validModules.add(rm);
            }
        }
        if (validModules.isEmpty()) {
            bindModules(emptyModuleList());
            return;
        }

        // 按原始顺序存放各模块结果，用于后续重建列表
        int total = validModules.size();
        // Results land in modelsByIndex at each module's sorted position, so the rendered order
        // follows recommendSort whatever order responses arrive in; a one-element array holds the
        // counter so the lambda can change it.
        final int[] completed = {0};
        ModuleDataBean[] modelsByIndex = new ModuleDataBean[total];

        for (int i = 0; i < validModules.size(); i++) {
            final int index = i;
            final RecommendModuleBean rm = validModules.get(i);
            final String moduleType = mapRecommendMark(rm.getRecommendMark());
            // The module's third-party id is used as the slot id.
            requestRecommendResourceWithLocation(rm.getRecommendThirdId(), (resources, requestId) -> {
                List<ModuleItemBean> sectionItems = buildModuleItems(moduleType, resources, requestId);
                // A module whose resources produce no items stays null and is left out. Example:
                // three modules where the second returns nothing → bindModules receives the first
                // and third.
                if (sectionItems != null && !sectionItems.isEmpty()) {
                    ModuleDataBean model = new ModuleDataBean(
                            moduleType,
                            resolveModuleTitle(rm),
                            sectionItems
                    );
                    model.setShowMore("1".equals(rm.getIsShowMore()));
                    model.setRequestId(requestId != null ? requestId : "");
                    model.setModuleId(rm.getId() != null ? rm.getId() : "");
                    modelsByIndex[index] = model;
                }

                completed[0]++;
                // Rendering waits for the last callback; until every request has called back,
                // nothing from this batch is rendered.
                if (completed[0] == total) {
                    // 所有模块请求完成，一次性重建列表并渲染
                    bindModules(filterNonNullModules(modelsByIndex));
                }
            });
        }
    }

    /**
     * 将原始列表中的非空元素收集到新的列表中，保持原顺序。
     */
    private List<ModuleDataBean> filterNonNullModules(ModuleDataBean[] models) {
        // Keeps order and drops nulls; a null array gives an empty list.
        List<ModuleDataBean> result = new ArrayList<>();
        if (models == null) return result;
        for (ModuleDataBean model : models) {
            if (model != null) result.add(model);
        }
        return result;
    }

    /**
     * 判断当前已渲染的模块与新数据的模块类型、顺序是否完全一致
     */
    private boolean isSameModuleLayout(List<ModuleDataBean> modules) {
        // True only when the child count and every child's module type match the new list position
        // by position; a non-module child or a null entry makes it false.
        if (recycler.moduleContainer.getChildCount() != modules.size()) return false;
        for (int i = 0; i < modules.size(); i++) {
            View child = recycler.moduleContainer.getChildAt(i);
            ModuleDataBean module = modules.get(i);
            if (!(child instanceof BaseModuleView) || module == null) return false;
            String moduleType = module.getModuleType();
            String viewModuleType = ((BaseModuleView) child).getModuleType();
            if (moduleType == null || !moduleType.equals(viewModuleType)) return false;
        }
        return true;
    }

    /**
     * 渲染推荐模块：布局一致时只刷新数据，否则按模块类型复用已有 View 重建
     */
    private void bindModules(List<ModuleDataBean> modules) {
        // Same layout: data is rebound in place. Otherwise all children are detached, one view per
        // type is kept for reuse, and the list is rebuilt, creating and wiring new views only
        // where needed. Either way exposure state is reset, checked now, and checked again after
        // the next layout pass, when the new cards have real sizes.
        if (recycler == null || recycler.moduleContainer == null) return;
        if (modules == null) {
            modules = new ArrayList<>();
        }
        if (isSameModuleLayout(modules)) {
            for (int i = 0; i < modules.size(); i++) {
                View child = recycler.moduleContainer.getChildAt(i);
                if (child instanceof BaseModuleView) {
                    ((BaseModuleView) child).bindData(modules.get(i));
                }
            }
            resetExposureState();
            checkExposure();
            recycler.moduleContainer.post(() -> checkExposure());
            return;
        }
        Map<String, BaseModuleView> reusableViews = new HashMap<>();
        // Removing from the end keeps indexes valid; the first view met per type, the lowest one
        // on screen, is the one kept for reuse, and extra views of a type are dropped.
        for (int i = recycler.moduleContainer.getChildCount() - 1; i >= 0; i--) {
            View child = recycler.moduleContainer.getChildAt(i);
            recycler.moduleContainer.removeView(child);
            if (child instanceof BaseModuleView) {
                BaseModuleView moduleView = (BaseModuleView) child;
                String moduleType = moduleView.getModuleType();
                if (moduleType != null && !reusableViews.containsKey(moduleType)) {
                    reusableViews.put(moduleType, moduleView);
                }
            }
        }
        for (ModuleDataBean module : modules) {
            if (module == null) continue;
            String moduleType = module.getModuleType();
            BaseModuleView moduleView;
            if (moduleType == null) {
                moduleView = null;
            } else {
                moduleView = reusableViews.remove(moduleType);
            }
            if (moduleView == null) {
                moduleView = ModuleFactory.createModule(mInstance, module);
                if (moduleView == null) continue;
                bindModuleListeners(moduleView);
            }
            moduleView.bindData(module);
            recycler.moduleContainer.addView(moduleView);
        }
        resetExposureState();
        checkExposure();
        recycler.moduleContainer.post(() -> checkExposure());
    }

    /**
     * 将推荐位资源转换为模块卡片数据
     */
    private List<ModuleItemBean> buildModuleItems(String moduleType, List<RecommendResourceBean> resources, String fallbackRequestId) {
        // Converts slot resources into card data. Each item gets a title, a requestId (the
        // resource's own, else the response's, else ""), id and sourceId from sourceId, resourceId
        // from the resource id (what feedback parses) and sourceTable; type-specific fields
        // follow. position is the index in the output list, so skipped null resources leave no
        // gaps. Example: [a, null, b] → positions 0 and 1.
        List<ModuleItemBean> items = new ArrayList<>();
        if (moduleType != null && resources != null && !resources.isEmpty()) {
            for (RecommendResourceBean resource : resources) {
                if (resource == null) continue;
                ModuleItemBean item = new ModuleItemBean();
                item.setTitle(nullToEmpty(resource.getResourceName()));
                String requestId = resource.getRequestId();
                if (requestId == null || requestId.isEmpty()) {
                    if (fallbackRequestId == null) {
                        requestId = "";
                    } else {
                        requestId = fallbackRequestId;
                    }
                }
                item.setRequestId(requestId);
                item.setId(nullToEmpty(resource.getSourceId()));
                item.setResourceId(nullToEmpty(resource.getId()));
                item.setSourceTable(nullToEmpty(resource.getSourceTable()));
                item.setSourceId(nullToEmpty(resource.getSourceId()));
                // A null module type yields no items because of the check above, so the switch
                // never receives null.
                switch (moduleType) {
                    case "live":
                        item.setCoverImg(nullToEmpty(resource.getDetailCoverImg()));
                        item.setLiveTime(formatLiveTime(resource.getClassTime()));
                        item.setTeacherName(firstNonEmpty(resource.getTeacherNames(), ""));
                        item.setLiveStatus(liveStatusText(resource));
                        item.setWatchNum(watchNumText(resource));
                        item.setStreamStatus(nullToEmpty(resource.getStreamStatus()));
                        item.setStreamWay(nullToEmpty(resource.getStreamWay()));
                        item.setMantisUrl(nullToEmpty(resource.getMantisUrl()));
                        item.setHeadPortraits(resource.getHeadPortraits());
                        item.setSubscribeStatus(nullToEmpty(resource.getSubscribeStatus()));
                        item.setSubscribeNum(nullToEmpty(resource.getSubscribeNum()));
                        break;
                    case "pro_course":
                        item.setCoverImg(nullToEmpty(resource.getListCoverImg()));
                        item.setTags(normalizeTags(resource.getCourseLabelNames()));
                        item.setCourseTeacher(firstNonEmpty(resource.getTeacherNames(), ""));
                        item.setChapterCount(nullToEmpty(resource.getChapterNum()));
                        item.setStudentNum(nullToEmpty(resource.getJoinNum()));
                        item.setCourseType(nullToEmpty(resource.getCourseType()));
                        break;
                    case "offline_course":
                        item.setCoverImg(nullToEmpty(resource.getDetailCoverImg()));
                        item.setMainTitle(nullToEmpty(resource.getResourceName()));
                        item.setMainTeacher(nullToEmpty(resource.getTeacherNames()));
                        item.setOpenedPeriods(nullToEmpty(resource.getHoldNum()));
                        item.setTotalParticipants(nullToEmpty(resource.getTotalJoinNum()));
                        break;
                    case "ai_doctor_practice":
                        item.setCoverImg(nullToEmpty(resource.getDetailCoverImg()));
                        item.setTagText("艺博士专属对练");
                        item.setTitle(nullToEmpty(resource.getResourceName()));
                        item.setSubTitle(nullToEmpty(resource.getSubtitle()));
                        item.setActionText("去练习 >");
                        item.setConfigId(nullToEmpty(resource.getConfigId()));
                        item.setTaskId(nullToEmpty(resource.getTaskId()));
                        item.setTaskType(nullToEmpty(resource.getTaskType()));
                        item.setPersonExplainId(nullToEmpty(resource.getPersonExplainId()));
                        break;
                    case "yibo_baodian":
                        item.setCoverImg(nullToEmpty(resource.getDetailCoverImg()));
                        item.setTags(normalizeTags(resource.getTags()));
                        break;
                    case "custom_run":
                        item.setCoverImg(nullToEmpty(resource.getDetailCoverImg()));
                        item.setTitle(nullToEmpty(resource.getResourceName()));
                        item.setRightsType(nullToEmpty(resource.getRightsType()));
                        item.setRightsName(nullToEmpty(resource.getRightsName()));
                        item.setBadgeText(rightsBadgeText(resource));
                        item.setPeriodText(nullToEmpty(resource.getScheduleNum()));
                        break;
                    case "group_run":
                        item.setCoverImg(nullToEmpty(resource.getListCoverImg()));
                        item.setSpeaker(prefixIfNotEmpty("讲师：", resource.getTeacherNames()));
                        item.setEventTime(prefixIfNotEmpty("时间：", resource.getClassTime()));
                        item.setCourseType(nullToEmpty(resource.getCourseType()));
                        item.setScheduleType(nullToEmpty(resource.getScheduleType()));
                        item.setBizType(nullToEmpty(resource.getBizType()));
                        item.setDeliverWay(nullToEmpty(resource.getDeliverWay()));
                        item.setCornerBadge("");
                        break;
                    case "future_edu":
                        item.setCoverImg(nullToEmpty(resource.getListCoverImg()));
                        item.setSpeaker(prefixIfNotEmpty("讲师：", resource.getTeacherNames()));
                        item.setEventTime(prefixIfNotEmpty("时间：", resource.getClassTime()));
                        item.setAddress(prefixIfNotEmpty("地址：", resource.getAddress()));
                        item.setDeliverWay(nullToEmpty(resource.getDeliverWay()));
                        item.setCornerBadge("");
                        item.setCourseType(nullToEmpty(resource.getCourseType()));
                        item.setScheduleType(nullToEmpty(resource.getScheduleType()));
                        break;
                    case "carnival_report":
                        item.setCoverImg(nullToEmpty(resource.getListCoverImg()));
                        item.setSpeaker(prefixIfNotEmpty("讲师：", resource.getTeacherNames()));
                        item.setEventTime(prefixIfNotEmpty("时间：", resource.getClassTime()));
                        item.setAddress(prefixIfNotEmpty("地址：", resource.getAddress()));
                        item.setDeliverWay(nullToEmpty(resource.getDeliverWay()));
                        item.setCourseSecondType(nullToEmpty(resource.getCourseSecondType()));
                        break;
                    case "task":
                        item.setTagText(nullToEmpty(resource.getCourseLabel()));
                        item.setSubTitle(nullToEmpty(resource.getSubtitle()));
                        item.setMainTitle(nullToEmpty(resource.getTitle()));
                        item.setActionText(nullToEmpty(resource.getSummary()));
                        break;
                    default:
                        break;
                }
                item.setPosition(items.size());
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 定制陪跑角标：按权益类型取固定文案，否则用权益名称
     */
    private String rightsBadgeText(RecommendResourceBean resource) {
        // Rights "3" or "7" and "4" get fixed badge texts; any other code uses the trimmed rights
        // name, which may be empty.
        if (resource == null) return "";
        switch (nullToEmpty(resource.getRightsType()).trim()) {
            case "3":
            case "7":
                return "卓培版";
            case "4":
                return "卓越版";
            default:
                return nullToEmpty(resource.getRightsName()).trim();
        }
    }

    /**
     * Status priority: streamStatus "1" live, "2" replay, then subscribed, else the subscribe
     * prompt.
     */
    private String liveStatusText(RecommendResourceBean resource) {
        String streamStatus = nullToEmpty(resource.getStreamStatus());
        if ("1".equals(streamStatus)) return "直播中";
        if ("2".equals(streamStatus)) return "回放";
        if ("1".equals(nullToEmpty(resource.getSubscribeStatus()))) return "已预约";
        return "预约";
    }

    /**
     * 观看人数，为空时取预约人数
     */
    private String watchNumText(RecommendResourceBean resource) {
        // Falls back to the subscribe count when the watch count is null or empty.
        String watchNum = nullToEmpty(resource.getWatchNum());
        return watchNum.isEmpty() ? nullToEmpty(resource.getSubscribeNum()) : watchNum;
    }

    /**
     * 将直播时间格式化为“M月d日 HH:mm”，无法解析时原样返回
     */
    private String formatLiveTime(String time) {
        // Tries four patterns, dash or slash dates with or without seconds, in order; the first
        // that parses is reformatted as M月d日 HH:mm, with no leading zero on month or day. Input
        // without seconds fails the first pattern and matches the second. Unparseable text is
        // returned trimmed.
        if (TextUtils.isEmpty(time)) return "";
        String trimmed = time.trim();
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(trimmed);
                return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
            } catch (Exception ignored) {
            }
        }
        return trimmed;
    }

    /**
     * 将各种分隔符统一为英文逗号，并去掉空标签
     */
    private String normalizeTags(String tags) {
        // Turns full-width and ASCII separators and whitespace runs into commas, then drops empty
        // parts. Example: "a|b / c;;d" → "a,b,,,c,,d" after replacement → "a,b,c,d".
        if (TextUtils.isEmpty(tags)) return "";
        String normalized = tags.replace('\uff0c', ',').replace('\u3001', ',').replace('|', ',').replace('/', ',')
                .replace('\uff1b', ',').replace(';', ',').replaceAll("\\s+", ",");
        StringBuilder builder = new StringBuilder();
        for (String part : normalized.split(",")) {
            String tag = part.trim();
            if (!tag.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(tag);
            }
        }
        return builder.toString();
    }

    /**
     * Empty values stay empty so a label prefix never appears on its own.
     */
    private String prefixIfNotEmpty(String prefix, String value) {
        if (TextUtils.isEmpty(value)) return "";
        return prefix + value;
    }

    /**
     * Returns the fallback for null or empty values.
     */
    private String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * Keeps setters from receiving null.
     */
    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Only the location request code is handled. Granted: clears the stored prompt marker and the
     * denied flag and fetches, which flushes the queue. Denied: the first denial only stores a
     * marker, the next shows the settings dialog and clears it, so the dialog appears on every
     * second denial; the denied flag is persisted, the queue is flushed without location, and
     * location is marked settled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != LOCATION_PERMISSION_REQUEST) return;
        LocationPermissionNotice.dismiss(getActivity());
        if (hasLocationPermission()) {
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // 允许 → 清除拒绝标记，走定位请求推荐位
            CacheStore.removeKey("location_permission_denied");
            startLocationFetch();
        } else {
            if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
            } else {
                PermissionUtils2.showLocationDialog(mInstance);
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            // 拒绝 → 记录拒绝标记，推荐位不带位置请求
            CacheStore.saveString("location_permission_denied", "1");
            LogUtils.warn("ModularFind", "用户拒绝定位权限，推荐位不带位置入参");
            flushPendingRequests(false);
            locating = false;
            locationReady = true;
        }
    }

    /**
     * Replays the queue directly through requestRecommendResourceList, bypassing the location gate
     * so nothing is queued again.
     */
    private void flushPendingRequests(boolean withLocation) {
        // 复制并清空待请求队列，避免回调中再次修改
        List<PendingResourceRequest> snapshot = new java.util.ArrayList<>(pendingRequests);
        pendingRequests.clear();
        for (PendingResourceRequest req : snapshot) {
            requestRecommendResourceList(req.slotId, req.callback, withLocation);
        }
    }
}
