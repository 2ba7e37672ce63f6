/*
 * Shows the summary tab of the statistics screen: a StatisticsHeader filled from a
 * StaticsHeaderRoot, then a divider, then a task list. All of it sits inside one scroll view that
 * is the pull-to-refresh and load-more target. initData asks the presenter for the header and for
 * the first list page with type 1. setData receives the header, taskList receives each list page,
 * and onError covers failures. Two DefaultView overlays split the empty and error states:
 * defaultPageView covers the whole page and listDefaultView only the list area under the header.
 */
package www.yishanxiang.ui.fragments.NavPages.statisticsPages;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.StaticsHeaderRoot;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.adapters.StatisticsAdapter;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.StatisticsHeader;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class StatisticsHomePage extends BaseSmartTabLayout implements StatisticsHomeView {
    private Context mContext;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Shows the header's date message as a toast.
     */
    private StatisticsHeader.DateClickListener dateClickListener = new StatisticsHeader.DateClickListener() {
        @Override
        public void dateClick(String message) {
            ToastUtils.show(mContext, message);
        }
    };
    private StatisticsAdapter.EditerListener editListener = new StatisticsAdapter.EditerListener() {
        @Override
        public void edit(TaskList bean, int position) {
        }
    };
    private StatisticsHeader statisticsHeader;
    private MRecyclerView mRecycler;
    private StatisticsAdapter adapter;
    private int studyClassNo;
    private int studyTaskNo;
    /**
     * Starts at 1. onRefresh resets it, onLoadMore increments it before asking, and an empty
     * load-more page steps it back.
     */
    private int currentPage = 1;
    private StatisticsPresenter presenter;
    private DefaultView defaultPageView;
    private DefaultView listDefaultView;
    private List<TaskList> tempList;
    private List<TaskList> askList;

    public StatisticsHomePage(Context context, int studyClassNo, int studyTaskNo) {
        super(context);
        this.studyClassNo = studyClassNo;
        this.studyTaskNo = studyTaskNo;
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);

        // This layout's swipe_target is a CusScrollView, so the header scrolls and refreshes
        // together with the list.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        CusScrollView scrollView = (CusScrollView) view.findViewById(R.id.swipe_target);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        statisticsHeader = new StatisticsHeader(context);
        contentLayout.addView(statisticsHeader, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        statisticsHeader.setOnDateClickListener(dateClickListener);

        View line = new View(context);
        line.setBackgroundColor(0xfff0f0f0);
        // Gray divider 5 high with a top margin of 30, in LayoutHelper's units.
        contentLayout.addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5, 0.0F, 30.0F, 0.0F, 0.0F));

        FrameLayout frameLayout = new FrameLayout(context);
        contentLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        mRecycler = new MRecyclerView(context);
        // The list sits inside the outer scroll view and does not scroll by itself, so the scroll
        // view moves header and list together.
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setMaxHeight(true);
        frameLayout.addView(mRecycler, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new StatisticsSpacingDecoration());
        adapter = new StatisticsAdapter(context);
        adapter.setOnEditerListener(editListener);
        mRecycler.setAdapter(adapter);

        // Starts GONE and is shown by taskList only when a list request returns no items.
        listDefaultView = new DefaultView(mContext);
        listDefaultView.setNoDataDesc("暂无数据");
        listDefaultView.setVisibility(View.GONE);
        listDefaultView.showBtn(false);
        listDefaultView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // Retry re-requests only the list at currentPage and leaves the header as it is.
                listDefaultView.show(DefaultType.LOADING);
                presenter.staticsList(studyClassNo, studyTaskNo, 1, currentPage);
                mRecycler.setVisibility(GONE);
            }
        });
        frameLayout.addView(listDefaultView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));


        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Retry from the full-page view reloads both the header and the list through
                // initData.
                initData();
            }
        });
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        defaultPageView.show(DefaultType.LOADING);

        // Assigned last, so initData and the retry listeners must not run before the constructor
        // ends.
        presenter = new StatisticsPresenter(this, null);
    }

    @Override
    public void setData(Object obj) {
        // A non-null header fills StatisticsHeader, while null covers the page with the full-page
        // no-data view. The cast throws if obj is some other type.
        defaultPageView.dismiss();
        StaticsHeaderRoot root = (StaticsHeaderRoot) obj;
        if (root != null) {
            statisticsHeader.setdata(root);
        } else {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public String getTitle() {
        return "作业统计";
    }

    @Override
    public void initData() {
        // The header and list requests go out one after the other, and their replies are handled
        // separately by setData and taskList.
        presenter.staticsHeader(studyClassNo, studyTaskNo);
        presenter.staticsList(studyClassNo, studyTaskNo, 1, currentPage);
        // The list stays hidden until taskList gets a non-empty page.
        mRecycler.setVisibility(GONE);
    }

    @Override
    public void onError(int errorCode) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // Codes 1 and 500 and above show the full-page no-data view rather than a network error
        // view. Other codes only stop the spinners.
        if (errorCode == 1 || errorCode >= 500) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; taskList steps it back if the page comes back empty.
        currentPage++;
        presenter.staticsList(studyClassNo, studyTaskNo, 1, currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.staticsList(studyClassNo, studyTaskNo, 1, 1);
    }

    @Override
    public void taskList(List<TaskList> askList) {
        // Stored before the empty check, so a null or empty reply also replaces askList.
        this.askList = askList;
        if (askList != null && askList.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            listDefaultView.setVisibility(GONE);
            // A non-empty page hides both overlays, including a full-page one left by setData or
            // onError.
            defaultPageView.setVisibility(GONE);
            // A getRows() of 0 disables pull-to-refresh, and any other value re-enables it.
            if (presenter.getRows() == 0) {//不让刷新
                swipeToLoadLayout.setRefreshEnabled(false);
            } else {
                swipeToLoadLayout.setRefreshEnabled(true);
            }
            // A refresh replaces the list, a load-more appends to it, and a reply to neither
            // (first load or list retry) replaces it.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(this.askList);
                tempList = this.askList;
                // For example, getRows() returning 25 with 20 items shown keeps load-more on; once
                // 25 are shown it goes off.
                if (presenter.getRows() > adapter.getItemCount())
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                else
                    swipeToLoadLayout.setLoadMoreEnabled(false);

            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(this.askList);
                // tempList holds the list object from the last replace, so this appends into that
                // object.
                tempList.addAll(this.askList);
                if (presenter.getRows() > adapter.getItemCount()) {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            } else {
                adapter.setList(this.askList);
                tempList = this.askList;
                if (presenter.getRows() > adapter.getItemCount())
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                else
                    swipeToLoadLayout.setLoadMoreEnabled(false);
            }
        } else {
            // An empty load-more page keeps the list as it is and undoes the page increment.
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                currentPage--;
                return;
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                mRecycler.setVisibility(GONE);
            }
            // The view was created GONE and is hidden again whenever data arrives, so it is made
            // visible here alongside show.
            listDefaultView.show(DefaultType.NONETDATA);
            listDefaultView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void taskError(int errorCode) {

    }

    /**
     * Puts a 10dp gap above every list item.
     */
    public class StatisticsSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(10.0F), 0, 0);
        }
    }
}
