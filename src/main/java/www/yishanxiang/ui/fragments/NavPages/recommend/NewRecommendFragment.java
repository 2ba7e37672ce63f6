/*
 * Builds and drives the home "推荐" tab: a pull-to-refresh scroll page stacking a banner carousel, a
 * menu, and live, column, Q&A, knowledge, new-course and recommended-course sections. The
 * constructor lays out the views, creates a RecommendPresenter, and registers for two home
 * notifications. initData asks the presenter for data, and the presenter answers through the
 * RecommendView callbacks: setSource fills every section, moreRecommend appends pages,
 * remindMemberInfo may open a card reminder dialog, and onError shows the retry page. Most click
 * listeners send a logged-out user to one-key login and otherwise open a page through
 * baseFragment. destory must be called to drop the notification observers and stop the carousel.
 */
package www.yishanxiang.ui.fragments.NavPages.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.FirstPageData;
import www.yishanxiang.model.HomeInfo;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.RemindMember;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.model.YBLocation;
import www.yishanxiang.ui.activity.DaiDongListActivity;
import www.yishanxiang.ui.activity.cardpack.MyCardPackActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantInfoActivity;
import www.yishanxiang.ui.activity.consultant.ConsultantListActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.activity.evaluation.EvaluationListActivity;
import www.yishanxiang.ui.activity.knowlegeInfo.KnowlegeInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveCourse.list.LiveCourseListActivity;
import www.yishanxiang.ui.activity.liveCourse.live.LiveLessonLiveActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailActivity;
import www.yishanxiang.ui.activity.menuList.MenuListActivity;
import www.yishanxiang.ui.activity.offlinecourselist.OfflineCourseListActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.consultant.ConsultantItem;
import www.yishanxiang.ui.cell.home.DaidongShuoItem;
import www.yishanxiang.ui.cell.home.NewCourseItem;
import www.yishanxiang.ui.cell.newHome.DaidongshuoView;
import www.yishanxiang.ui.cell.newHome.HomeLiveItem;
import www.yishanxiang.ui.cell.newHome.HomeLiveView;
import www.yishanxiang.ui.cell.newHome.HomeMenuView;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.cell.newHome.HomeRecommendView;
import www.yishanxiang.ui.cell.newHome.QuestAndAnswerView;
import www.yishanxiang.ui.cell.newHome.TodayKnowLedgeView;
import www.yishanxiang.ui.cell.newHome.TodayNewCourseView;
import www.yishanxiang.ui.component.CircleScrollPagerView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.HomeUseVipDialog;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.SpanTextBuilder;
import www.yishanxiang.utils.ClickUtils;

public class NewRecommendFragment extends NavBasePage implements RecommendView {

    private static final String TAG = "NewRecommendFragment";
    private final HomeRecommendView recommendView;
    private final TodayNewCourseView todayNewCourseView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private final FrameLayout frameLayout;
    private final HomeLiveView homeLiveView;
    private final DaidongshuoView daidongshuoView;
    private final QuestAndAnswerView questAndAnswerView;

    private final TodayKnowLedgeView todayKnowledgeView;

    /**
     * Gate for initData; both home notifications clear it before reloading.
     */
    private boolean inited;
    /**
     * Full-size overlay added after frameLayout, so it covers the content while it shows the
     * loading or no-data state; its refresh button retries getData.
     */
    private final DefaultView defaultPageView;
    private CircleScrollPagerView scrollPagerView;
    private RecommendPresenter recommendPresenter;
    /**
     * Recommend page index; onRefresh resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int page = 1;
    /**
     * Static, so it is shared by every instance; once the VIP reminder dialog has been shown, no
     * later remindMemberInfo call shows it again, since nothing here sets it back to true.
     */
    private static boolean isShowRemindMember = true;


    @Override
    public void destory() {
        // Removes the two observers registered at the end of the constructor; without this the
        // controller would keep calling this page.
        NotificationController.getInstance().removeObserver(this, NotificationController.refreshHomeData);
        NotificationController.getInstance().removeObserver(this, NotificationController.reloadHomeData);
        if (scrollPagerView != null) {
            scrollPagerView.destory();
        }
    }

    /**
     * 直播点击
     */
    private BaseRecycleAdapter.OnItemClickListener<LiveModel, HomeLiveItem> onLiveListener = (model, position, item) -> {
        // Ignores rapid repeat taps before any login check or navigation.
        if (ClickUtils.isFastClick()) return;
        if (!AccountController.getInstance().isLogin()) {
            new OneKeyLogin();
            OneKeyLogin.initLogin(mContext, false);
        } else {
            if (model != null) {
                // liveType 1 always goes to the appointment page, whatever the price or purchase
                // fields hold.
                if (model.getLiveType() == 1) {//是预约直播
                    Bundle bundle = new Bundle();
                    bundle.putInt("liveNo", model.getLiveNo());
                    baseFragment.startPage(new LiveAppointmentActivity(), bundle);
                } else {
                    int isFree = model.getIsFree();
                    int buyStatus = model.getBuyStatus();
                    int status = model.getStatus();
                    // Opens the live room only when the item is free (isFree != 0) or buyStatus is
                    // 2, and status is 3; e.g. isFree 0, buyStatus 2, status 3 starts
                    // LiveLessonLiveActivity, while isFree 0, buyStatus 1 goes to the detail page.
                    if (isFree != 0 || buyStatus == 2) {
                        if (status == 3) {
                            Bundle bundle = new Bundle();
                            // Starts the activity directly with an Intent instead of
                            // baseFragment.startPage, nesting the arguments under the "bundle"
                            // extra, so LiveLessonLiveActivity must read them from there.
                            Intent intent = new Intent(mContext, LiveLessonLiveActivity.class);
                            bundle.putInt("liveNo", model.getLiveNo());
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        } else {//去详情页
                            Bundle bundle = new Bundle();
                            bundle.putInt("courseNo", model.getCourseNo());
                            bundle.putInt("liveNo", model.getLiveNo());
                            baseFragment.startPage(new LiveDetailActivity(), bundle);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("courseNo", model.getCourseNo());
                        bundle.putInt("liveNo", model.getLiveNo());
                        baseFragment.startPage(new LiveDetailActivity(), bundle);
                    }
                }
            }
        }
    };

    /**
     * 大咖推荐点击更多
     */
    private ViewClickListener onMoreCourseListener = new ViewClickListener(mContext) {
        @Override
        public void click(View view) {
            if (!AccountController.getInstance().isLogin()) {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
            } else {
                Bundle bundle = new Bundle();
                // Same title and courseType 1 as the TEACHERCOURSE menu entry, so "more" and that
                // menu item open the same list.
                bundle.putString("title", "名师课");
                bundle.putInt("courseType", 1);
                baseFragment.startPage(new MenuListActivity(), bundle);
            }
        }
    };

    /**
     * 点击全部提问，跳转到提问列表
     */
    private ViewClickListener onAllQuestAnswerListener = new ViewClickListener(mContext) {
        @Override
        public void click(View view) {
            // Unlike most listeners here, this one opens the question list without a login check.
            baseFragment.startPage(new ConsultantListActivity());
        }
    };

    private DaidongshuoView.OnDaiDongHeadCourseClickListener onDaiDongHeadCourseClickListener = new DaidongshuoView.OnDaiDongHeadCourseClickListener() {
        @Override
        public void onClick(int courseNo) {
            if (!AccountController.getInstance().isLogin()) {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
            } else {
                Bundle bundle = new Bundle();
                // courseNo arrives as an int but is stored with putLong, so the target page must
                // read it as a long.
                bundle.putLong("courseNo", courseNo);
                baseFragment.startPage(new DaiDongShuoInfoActivity(), bundle);
            }
        }

        @Override
        public void onAllClick() {
            if (!AccountController.getInstance().isLogin()) {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
            } else {
                baseFragment.startPage(new DaiDongListActivity());
            }
        }
    };

    /**
     * 专栏课程点击
     */
    private BaseRecycleAdapter.OnItemClickListener<TodayKnowledge, DaidongShuoItem> onDaidongshuoListener = (knowledge, position, item) -> {
        if (knowledge != null) {
            if (!AccountController.getInstance().isLogin()) {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
            } else {
                Bundle bundle = new Bundle();
                // The column item opens DaiDongShuoInfoActivity keyed by the trailer number, not
                // the course number.
                bundle.putLong("courseNo", knowledge.getCourseTrailerNo());
                baseFragment.startPage(new DaiDongShuoInfoActivity(), bundle);
            }
        }
    };

    /**
     * 点击提问或是回答
     */
    private BaseRecycleAdapter.OnItemClickListener<Consultant, ConsultantItem> onQuestAndAnwserListener = (consultant, position, item) -> {
        if (consultant != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("askRedNo", consultant.getAskRedNo());
            // isOwn is treated as a flag: any non-zero value marks the question as the user's own.
            bundle.putBoolean("isMine", consultant.getIsOwn() != 0);
            baseFragment.startPage(new ConsultantInfoActivity(), bundle);
        }
    };


    private SwipeToLoadLayout.OnPrepareListener onPrepareListener = new SwipeToLoadLayout.OnPrepareListener() {
        @Override
        public void onMove(boolean isRefresh, int offset) {
            // Keeps the banner auto-paging while a refresh is running or the pull is under 20; a
            // longer pull calls destory on the pager, which stops it until the next small move or
            // refresh.
            if (isRefresh || offset < 20) {

                scrollPagerView.autoChangePage();
            } else {
                scrollPagerView.destory();
            }
        }
    };

    /**
     * 点击知识专栏
     */
    private BaseRecycleAdapter.OnItemClickListener<TodayKnowledge, NewCourseItem> onknowledgeListener = new BaseRecycleAdapter.OnItemClickListener<TodayKnowledge, NewCourseItem>() {
        @Override
        public void onClick(TodayKnowledge knowledge, int position, NewCourseItem item) {
            if (knowledge != null) {
                if (!AccountController.getInstance().isLogin()) {
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext, false);
                } else {
                    Bundle bundle = new Bundle();
                    // The knowledge item uses the same key and long type as the column item but
                    // opens KnowlegeInfoActivity.
                    bundle.putLong("courseNo", knowledge.getCourseTrailerNo());
                    baseFragment.startPage(new KnowlegeInfoActivity(), bundle);
                }
            }
        }
    };

    /**
     * 点击推荐列表内容
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onRecommendListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {
        @Override
        public void onClick(RecommendCourse course, int position, HomeRecommendItem item) {
            if (course != null) {
                if (!AccountController.getInstance().isLogin()) {
                    new OneKeyLogin();
                    OneKeyLogin.initLogin(mContext, false);
                } else {
                    Bundle bundle = new Bundle();
                    // Shared by the daily new-course section and the recommend section, so both
                    // open CourseInfoActivity with an int courseNo.
                    bundle.putInt("courseNo", course.getCourseNo());
                    baseFragment.startPage(new CourseInfoActivity(), bundle);
                }

            }
        }
    };

    /**
     * 点击首页菜单
     */
    private HomeMenuView.OnHomeMenuClickListener onHomeMenuClickListener = new HomeMenuView.OnHomeMenuClickListener() {
        @Override
        public void onItemClick(HomeMenuView.MenuType type) {
            if (!AccountController.getInstance().isLogin()) {
                new OneKeyLogin();
                OneKeyLogin.initLogin(mContext, false);
            } else {
                // The fast-click check comes after the login branch, so rapid taps while logged
                // out can each start login.
                if (ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                if (type == HomeMenuView.MenuType.FREECOURSE) {
                    baseFragment.startPage(new DaiDongListActivity());
                } else if (type == HomeMenuView.MenuType.OFFLINECOURSE) {
                    // This title is put in the bundle but OfflineCourseListActivity is started
                    // without it.
                    bundle.putString("title", "线下课");
                    baseFragment.startPage(new OfflineCourseListActivity());
                } else if (type == HomeMenuView.MenuType.TEACHERCOURSE) {
                    bundle.putString("title", "名师课");
                    bundle.putInt("courseType", 1);
                    baseFragment.startPage(new MenuListActivity(), bundle);
                } else if (type == HomeMenuView.MenuType.TODAYANSWER) {
                    baseFragment.startPage(new ConsultantListActivity());
                } else if (type == HomeMenuView.MenuType.EVALUATION) {
                    baseFragment.startPage(new EvaluationListActivity());
                } else if (type == HomeMenuView.MenuType.LIVELESSON) {
                    baseFragment.startPage(new LiveCourseListActivity());
                }
            }
        }
    };


    /**
     * Instance field initializers, including every listener above and onPagerClickListener below,
     * run before this body, so they already exist when the sections are wired; they read
     * baseFragment only at click time, after it is assigned here.
     */
    public NewRecommendFragment(Context context, BaseFragment baseFragment) {
        super(context);
        this.baseFragment = baseFragment;
        // Content root starts GONE and only becomes visible once setSource receives non-null data.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xFFFFFFFF);
        frameLayout.setVisibility(GONE);
        this.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        // This page is both load-more and refresh listener, ending in onLoadMore and onRefresh
        // below.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnPrepareListener(onPrepareListener);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Re-requests the home data only; the VIP reminder is not requested again here.
                recommendPresenter.getData();
            }
        });
        this.addView(defaultPageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        CusScrollView scrollView = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);
        // Turns raw scroll offsets into a direction for onScollerListener.
        scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int t, int oldt, boolean isTouch) {
                // Only touch-driven scrolls set a direction; t greater than oldt (moving further
                // down the content) is DOWN, anything else UP.
                if (isTouch) {
                    if (t > oldt) {
                        scrollStatus = BaseFragment.ScrollStatus.DOWN;
                    } else {
                        scrollStatus = BaseFragment.ScrollStatus.UP;
                    }
                }
            }

            @Override
            public void onComputeScroll() {
                // Reports a pending direction once and resets it to NONE, so each touch scroll is
                // forwarded at most once per compute pass.
                if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                    if (onScollerListener != null) {
                        onScollerListener.onChange(scrollStatus);
                    }
                    scrollStatus = BaseFragment.ScrollStatus.NONE;
                }
            }
        });

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundColor(0xfff0f0f0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Every section below is appended to this vertical layout, so the order of the addView
        // calls is the on-screen order.
        scrollView.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        TextView textView = new TextView(context);
        textView.setBackgroundColor(0xFFFFFFFF);
        // A 10-unit white strip above the carousel.
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 10));

        /**循环滚动的广告页**/
        scrollPagerView = new CircleScrollPagerView(context);
        scrollPagerView.setOnPagerClickListener(onPagerClickListener);
        linearLayout.addView(scrollPagerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , 155));
        /**菜单模块**/
        HomeMenuView homeMenuView = new HomeMenuView(context);
        homeMenuView.setOnHomeMenuClickListener(onHomeMenuClickListener);
        linearLayout.addView(homeMenuView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT));
        /**直播模块**/
        homeLiveView = new HomeLiveView(context);
        homeLiveView.setOnItemClickListener(onLiveListener);
        linearLayout.addView(homeLiveView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        /**课程专栏模块**/
        daidongshuoView = new DaidongshuoView(context);
        daidongshuoView.setOnCourseItemClick(onDaidongshuoListener);
        daidongshuoView.setOnDaiDongHeadCourseClickListener(onDaiDongHeadCourseClickListener);
        linearLayout.addView(daidongshuoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        /**问答模块**/
        questAndAnswerView = new QuestAndAnswerView(context);
        // Hidden at build time; setSource passes its data without changing its visibility here.
        questAndAnswerView.setVisibility(View.GONE);
        questAndAnswerView.setOnAllLisListener(onAllQuestAnswerListener);
        questAndAnswerView.setOnItemClickListener(onQuestAndAnwserListener);
        linearLayout.addView(questAndAnswerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        todayKnowledgeView = new TodayKnowLedgeView(context);
        todayKnowledgeView.setBaseFragment(baseFragment);
        todayKnowledgeView.setOnCourseItemClick(onknowledgeListener);
        linearLayout.addView(todayKnowledgeView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        /**每日新课模块**/
        todayNewCourseView = new TodayNewCourseView(context);
        todayNewCourseView.setOnItemClickListener(onRecommendListener);
        linearLayout.addView(todayNewCourseView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        /**推荐模块**/
        recommendView = new HomeRecommendView(context);
        recommendView.setOnMoreCourseListener(onMoreCourseListener);
        recommendView.setOnItemClickListener(onRecommendListener);
        linearLayout.addView(recommendView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT
                , LayoutHelper.WRAP_CONTENT, 0.0F, 10.0F, 0.0F, 0.0F));
        // Created last, after all views exist, because its callbacks write straight into them.
        recommendPresenter = new RecommendPresenter(this, null);
        // Both notifications lead to the same full reload in didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.refreshHomeData);
        NotificationController.getInstance().addObserver(this, NotificationController.reloadHomeData);
    }


    @Override
    public String getTitle() {
        return "推荐";
    }

    @Override
    public void initData() {
        // Shows the loading overlay, hides content, then requests the home data and the card
        // reminder in parallel.
        if (!inited) {
            frameLayout.setVisibility(GONE);
            defaultPageView.show(DefaultType.LOADING);
            recommendPresenter.getData();
            recommendPresenter.getRemindMemberInfo();
        }
    }

    @Override
    public void setSource(HomeInfo homeInfo) {
        // Clears the overlay and stops the pull spinner before the result is checked, so both end
        // in either branch.
        if (defaultPageView != null) {
            defaultPageView.dismiss();
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (homeInfo != null) {
            // Re-enables paging and refresh, which an earlier null result or a short page may have
            // turned off.
            swipeToLoadLayout.setLoadMoreEnabled(true);
            swipeToLoadLayout.setRefreshEnabled(true);
            frameLayout.setVisibility(View.VISIBLE);
            scrollPagerView.setSource(homeInfo.getBannerList());
            /**直播**/
            if (homeInfo.getLiveInfo() == null || homeInfo.getLiveInfo().isEmpty()) {
                homeLiveView.setVisibility(GONE);
            } else {
                homeLiveView.setData(homeInfo.getLiveInfo());
                homeLiveView.setVisibility(View.VISIBLE);
            }
            daidongshuoView.setData(homeInfo.getDaiDongTalkInfo());
            questAndAnswerView.setData(homeInfo.getAskAdviserInfo());
            todayKnowledgeView.setData(homeInfo.getTodayknowledgeList());
            todayNewCourseView.setData(homeInfo.getEverydayForNewCourse());
            recommendView.setData(homeInfo.getRecommendCourseList());
        } else {
            // With no data the no-data page shows and pull-to-refresh is disabled, leaving the
            // overlay's refresh button as the way to retry.
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setRefreshEnabled(false);
        }
    }

    @Override
    public void setData(FirstPageData data) {
        // Updates only the banners; the other sections keep their current content.
        if (defaultPageView != null) {
            defaultPageView.dismiss();
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (data != null) {
            scrollPagerView.setSource(data.getBannerList());
        } else {
            swipeToLoadLayout.setRefreshEnabled(false);
        }
    }

    private CircleScrollPagerView.OnPagerClickListener<Banner> onPagerClickListener = new CircleScrollPagerView.OnPagerClickListener<Banner>() {
        @Override
        public void onClick(Banner banner, int position) {
            // Banner navigation is delegated to the presenter, which gets baseFragment to start
            // the target page.
            recommendPresenter.gotoPager(baseFragment, banner);
        }

        @Override
        public void onPageChange(int page) {

        }
    };

    @Override
    public void moreRecommend(CcApiResult.RecommendPager recommendPager) {
        // Stops the load-more spinner first so it ends even when the result is null.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (recommendPager != null) {
            List<RecommendCourse> recommendCourseList = recommendPager.getRecommendCourseList();
            if (recommendCourseList != null) {
                recommendView.addData(recommendCourseList);
                // A page with fewer than 5 items is taken as the last one; e.g. 3 items appends
                // them and disables load-more, while 5 or more keeps it on; a null list leaves the
                // setting unchanged.
                swipeToLoadLayout.setLoadMoreEnabled(recommendCourseList.size() >= 5);
            }

        }
    }

    @Override
    public void remindMemberInfo(List<RemindMember> remindMembers) {
        if (remindMembers != null && !remindMembers.isEmpty()) {
            // Checked after the emptiness test, so an empty result never uses up the single
            // showing.
            if (!isShowRemindMember) return;
            boolean isContainRecord = false;
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
            for (RemindMember remindMember : remindMembers) {
                String cardName = remindMember.getCarName();
                // Cards with a count of 0 or less add no line; e.g. counts [0, 2] give one line
                // for the second card and still open the dialog.
                if (remindMember.getChangeCount() <= 0) {
                    continue;
                }
                isContainRecord = true;
                spanBuilder.append(getTips(remindMember.getChangeCount(), cardName));
            }
            // The dialog opens only if at least one card contributed a line.
            if (isContainRecord) {
                showUseVipDialog(spanBuilder);
            }
        }
    }

    @Override
    public void onError(int code) {
        // Dismisses the overlay in every case; the other branch hands the code to baseFragment
        // without showing it again.
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Code 1 or any code from 500 up stops the refresh spinner and shows the no-data page;
        // e.g. 404 goes to handlerError and leaves a running refresh spinner as it is.
        if (code == 1 || code >= 500) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            defaultPageView.show(DefaultType.NONETDATA);
        } else {
            baseFragment.handlerError(code);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more after a refresh asks for page 2.
        page++;
        recommendPresenter.moreRecommendList(page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Requests only the home data; recommend paging restarts from page 1 on the next
        // load-more.
        recommendPresenter.getData();
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Both notification ids reset inited and reload the same way.
        if (id == NotificationController.refreshHomeData) {
            inited = false;
            initData();
        } else if (id == NotificationController.reloadHomeData) {
            inited = false;
            initData();
        }
    }

    @Override
    public void locationSuccess(YBLocation location) {
    }

    @Override
    public void locationFaild(YBLocation.ErrorType loctionState, String msg) {

    }


    /**
     * 使用VIP
     */
    private void showUseVipDialog(SpannableStringBuilder stringBuilder) {
        // Cleared before the dialog is built, so later reminder results are ignored even if the
        // user cancels.
        isShowRemindMember = false;
        HomeUseVipDialog comfirmDialog = new HomeUseVipDialog(mContext);
        comfirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onCancle() {

            }

            @Override
            public void onOkClick() {
                // OK opens the card pack page; cancel only closes the dialog.
                baseFragment.startPage(new MyCardPackActivity());
            }
        });
        comfirmDialog.setSubTipText(stringBuilder);
        comfirmDialog.show();
    }


    private SpannableStringBuilder getTips(int count, String carName) {
        // Builds one line per card with colours set between the segments; the trailing newline
        // stacks several cards in the dialog's sub text.
        return SpanTextBuilder.getBuilder(mContext, "您有")//开头
                .setForegroundColor(0xFF000000)
                .append((count + "张"))
                .setForegroundColor(0xFFFF0000)
                .append("待使用的" + carName + "\n")//提示
                .setForegroundColor(0xFF000000)
                .create();
    }
}
