/*
 * Lists the user's bought learning items, one page at a time, from LearnPresenter. It supports
 * keyword search, pull-to-refresh, load-more and a placeholder view. currpager and searchText are
 * shared by every request path, so paging continues the current search. setData replaces the list
 * on refresh or page 1 and appends on load-more. onError rolls back the page count after a failed
 * load-more. Scroll direction is forwarded to onScollerListener. Tapping an item opens a live
 * detail page or a course info page, depending on its course type.
 */
package www.yishanxiang.ui.fragments.learn.subLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Learn;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailActivity;
import www.yishanxiang.ui.adapters.LearnAdapter;
import www.yishanxiang.ui.cell.learn.NewLearnItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.ui.fragments.learn.LearnView;
import www.yishanxiang.ui.fragments.learn.LearnPresenter;
import www.yishanxiang.utils.AndroidUtilities;

public class BoughtLearnFragment extends NavBasePage implements LearnView {
    private SwipeToLoadLayout swipeToLoadLayout;
    private DefaultView defaultPageView;
    private LearnAdapter learnAdapter;
    /**
     * The first initData shows the loading placeholder. Later calls reload page 1 quietly, over
     * the list already shown.
     */
    private boolean inited;
    private int currpager = 1;
    /**
     * Kept so that onLoadMore fetches further pages of the same search. Refresh and retry clear
     * it.
     */
    private String searchText = "";
    private FrameLayout frameLayout;
    private LearnPresenter learnPresenter;

    public BoughtLearnFragment(Context context, BaseFragment baseFragment) {
        super(context);
        setBackgroundColor(Color.WHITE);
        this.baseFragment = baseFragment;
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        // frameLayout and defaultPageView are sibling views; the code swaps their visibility, so
        // only one of them shows at a time.
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        defaultPageView = new DefaultView(context);
        defaultPageView.setVisibility(GONE);
        defaultPageView.setNoDataDesc("暂无已购课程");
        defaultPageView.setBtnText("刷新");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                frameLayout.setVisibility(GONE);
                defaultPageView.show(DefaultType.LOADING);
                searchText = "";
                // The retry button drops any keyword but keeps currpager, which onError has
                // already rolled back after a failed load-more.
                learnPresenter.getData(currpager, "", 4);
            }
        });
        addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        MRecyclerView mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        mRecycler.addItemDecoration(new ItemSpacingDecoration());
        mRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setOnScrollChangeListener(onScrollChangeListener);
        learnAdapter = new LearnAdapter(context);
        learnAdapter.setOnItemClickListener(onItemClickListener);
        mRecycler.setAdapter(learnAdapter);
        // The presenter is built last. The listeners above that use it only fire after
        // construction has finished.
        learnPresenter = new LearnPresenter(this, null);
    }

    @Override
    public void initData() {
        searchText = "";
        if (inited) {
            currpager = 1;
            learnPresenter.getData(1, "", 4);
        } else {
            inited = true;
            frameLayout.setVisibility(GONE);
            defaultPageView.show(DefaultType.LOADING);
            learnPresenter.getData(currpager, "", 4);
        }
    }

    /**
     * A String is run as a search keyword from page 1, Boolean true reloads page 1, and other
     * values are ignored. The keyword is kept for paging; refresh sends an empty keyword.
     */
    @Override
    public void setExdata(Object data) {
        if (data instanceof String) {
            baseFragment.showLoading("请稍等...");
            String keyword = (String) data;
            searchText = keyword;
            currpager = 1;
            learnPresenter.getData(currpager, keyword, 4);
        } else if (data instanceof Boolean) {
            boolean refresh = (boolean) data;
            if (refresh) {
                baseFragment.showLoading("请稍等...");
                searchText = "";
                currpager = 1;
                learnPresenter.getData(currpager, "", 4);
            }
        }
    }

    @Override
    public void setData(CcApiResult.LearnListPager pager) {
        // Hides the progress dialog that setExdata shows before a search or reload.
        baseFragment.dissLoading();
        frameLayout.setVisibility(VISIBLE);
        defaultPageView.setVisibility(GONE);
        if (pager != null) {
            List<Learn> list = pager.getStudyIngList();
            // A pull-to-refresh or page 1 replaces the list, and an empty first page switches to
            // the no-data placeholder. Otherwise the page is appended, but only while a load-more
            // is in progress.
            if ((swipeToLoadLayout.isRefreshing() || currpager == 1)) {
                if (list == null || list.isEmpty()) {
                    frameLayout.setVisibility(GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                } else {
                    learnAdapter.setList(pager.getStudyIngList());
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                learnAdapter.addList(pager.getStudyIngList());
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // A short page ends paging. For example, 7 items turn load-more off. A full page of 10
            // leaves it on, so a final page of exactly 10 needs one more request, which returns
            // empty.
            swipeToLoadLayout.setLoadMoreEnabled(list == null || list.size() < 10 ? false : true);
        } else {
            frameLayout.setVisibility(GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        }
        // This repeats the spinner reset so that it also runs on the null-pager branch.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code) {
        baseFragment.dissLoading();
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Rolls back the increment made in onLoadMore, so the next load-more asks for the same
            // page again.
            currpager--;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // 401, or any error while the list is hidden, switches to the no-data view. Other codes
        // leave the list as it is.
        if (code == 401 || frameLayout.getVisibility() != VISIBLE) {
            frameLayout.setVisibility(GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void didReceivedNotification(int id, String... args) {

    }

    @Override
    public String getTitle() {
        return "已购";
    }

    /**
     * Records a direction only when the list reports it has reached the bottom: a positive scroll
     * means DOWN, anything else means UP. onComputeScroll forwards that direction once, then
     * clears it to NONE, so each change is reported a single time.
     */
    private MRecyclerView.OnScrollChangeListener onScrollChangeListener = new MRecyclerView.OnScrollChangeListener() {
        @Override
        public void onChange(int scrolled, boolean isSlideToBottom) {
            if (isSlideToBottom) {
                if (scrolled > 0) {
                    scrollStatus = BaseFragment.ScrollStatus.DOWN;
                } else {
                    scrollStatus = BaseFragment.ScrollStatus.UP;
                }
            }
        }

        @Override
        public void onComputeScroll() {
            if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                if (onScollerListener != null) {
                    onScollerListener.onChange(scrollStatus);
                }
                scrollStatus = BaseFragment.ScrollStatus.NONE;
            }

        }
    };
    private BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem>() {
        @Override
        public void onClick(Learn data, int position, NewLearnItem cell) {
            if (data != null) {
                Bundle bundle = new Bundle();
                // Course type 3 opens the live detail page with courseNo and liveNo. Any other
                // type opens course info at the item's currentLessonNum. A null item is ignored.
                if (data.getCourseType() == 3) {
                    bundle.putInt("courseNo", data.getCourseNo());
                    bundle.putInt("liveNo", data.getLiveNo());
                    baseFragment.startPage(new LiveDetailActivity(), bundle);
                } else {
                    bundle.putInt("courseNo", data.getCourseNo());
                    bundle.putInt("currentLessonNum", data.getCurrentLessonNum());
                    baseFragment.startPage(new CourseInfoActivity(), bundle);
                }
            }
        }

    };

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives every item a 15dp margin on the left and right and a 10dp gap above it, with
            // no gap below.
            rect.set(AndroidUtilities.dp(15f), AndroidUtilities.dp(10f), AndroidUtilities.dp(15f), 0x00);
        }
    }

    @Override
    public void onCollection(int position) {

    }

    @Override
    public void onLoadMore() {
        // This simply increments currpager by one. It then requests that page with the current
        // search keyword.
        currpager = ++currpager;
        learnPresenter.getData(currpager, searchText, 4);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        searchText = "";
        // A refresh clears the search and reloads page 1. setData sees the refresh spinner and
        // replaces the list.
        learnPresenter.getData(currpager, "", 4);
    }
}
