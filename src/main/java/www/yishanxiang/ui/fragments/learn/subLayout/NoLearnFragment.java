/*
 * Shows the not-yet-studied page as a pull-to-refresh, load-more list, built the same way as the
 * learning page but always asking LearnPresenter for list type 2. Requests start from initData,
 * setExdata, onRefresh, onLoadMore or the retry button, each passing a page number and search text
 * to getData. setData and onError handle the replies: they show either the list or the DefaultView
 * overlay and stop the swipe layout's spinners. The shared currpager and searchText fields tie the
 * paths together, so later pages follow the search that loaded page 1.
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

/**
 * 未学界面
 *
 */
public class NoLearnFragment extends NavBasePage implements LearnView {
    private SwipeToLoadLayout swipeToLoadLayout;
    private FrameLayout frameLayout;
    private LearnAdapter mAdapter;
    /**
     * Page last asked for, starting at 1. onLoadMore moves it forward first, and onError steps it
     * back when that load-more fails.
     */
    private int currpager = 1;
    /**
     * Search behind the rows on screen. onLoadMore sends it again so added pages match, while
     * refresh, retry and initData clear it.
     */
    private String searchText = "";
    private LearnPresenter mPresenter;
    /**
     * Set by the first initData. Only that first call hides the list behind the loading overlay;
     * later calls reload page 1 silently.
     */
    private boolean inited;
    private DefaultView dvErrorView;


    /**
     * Inflates the swipe layout and overlay, then makes this page the refresh and load-more
     * listener. mPresenter is assigned at the end, so it is still null while the constructor runs.
     */
    public NoLearnFragment(Context context, BaseFragment baseFragment) {
        super(context);
        setBackgroundColor(Color.WHITE);
        this.baseFragment = baseFragment;
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(
                R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(Color.WHITE);
        addView(frameLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Stands in for the list during the first load, when a first page is empty, and after some
        // failures. frameLayout is hidden whenever it is shown.
        dvErrorView = new DefaultView(context);
        dvErrorView.setVisibility(GONE);
        dvErrorView.setNoDataDesc("暂无未学课程");
        dvErrorView.setBtnText("刷新");
        dvErrorView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                frameLayout.setVisibility(GONE);
                dvErrorView.show(DefaultType.LOADING);
                // The retry keeps the current page number. The loading view shows until setData or
                // onError replaces it.
                searchText = "";
                mPresenter.getData(currpager, "", 2);
            }
        });
        addView(dvErrorView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        MRecyclerView mRecyclerView = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new NoLearnSpacingDecoration());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnScrollChangeListener(onScrollChangeListener);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LearnAdapter(context);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new LearnPresenter(this, null);
    }


    @Override
    public void initData() {
        searchText = "";
        // Repeat calls go back to page 1 without the overlay, leaving the old rows in place until
        // setData replaces them.
        if (inited) {
            currpager = 1;
            mPresenter.getData(currpager, "", 2);
        } else {
            inited = true;
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.LOADING);
            mPresenter.getData(currpager, "", 2);
        }
    }

    @Override
    public void setExdata(Object data) {
        // A String becomes the search text, and true reloads with none. False and any other type
        // are ignored. Both start again from page 1.
        if (data instanceof String) {
            baseFragment.showLoading("请稍等...");
            currpager = 1;
            String searchStr = (String) data;
            searchText = searchStr;
            mPresenter.getData(currpager, searchStr, 2);
        } else if (data instanceof Boolean) {
            if ((boolean) data) {
                baseFragment.showLoading("请稍等...");
                searchText = "";
                currpager = 1;
                mPresenter.getData(currpager, "", 2);
            }
        }
    }

    @Override
    public void setData(CcApiResult.LearnListPager pager) {
        baseFragment.dissLoading();
        frameLayout.setVisibility(VISIBLE);
        dvErrorView.setVisibility(GONE);
        if (pager != null) {
            List<Learn> learn = pager.getStudyIngList();
            if (swipeToLoadLayout.isRefreshing() || currpager == 1) {
                // An empty first page leaves the adapter untouched and shows the no-data overlay
                // over it.
                if (learn != null && !learn.isEmpty()) {
                    mAdapter.setList(pager.getStudyIngList());
                } else {
                    frameLayout.setVisibility(GONE);
                    dvErrorView.show(DefaultType.NONETDATA);
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                mAdapter.addList(pager.getStudyIngList());
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            // Fewer than 10 rows ends paging. A page of 4 disables load-more, a page of 10 keeps
            // it. A null list also disables it.
            swipeToLoadLayout.setLoadMoreEnabled(learn == null || learn.size() < 10 ? false : true);
        } else {
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.NONETDATA);
        }
        // Also reached when pager is null, so both spinners always stop here.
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
            currpager--;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // 401, or any failure while the loading view covers the list, leads to the no-data view
        // with its retry button. Other codes leave the list as it is.
        if (code == 401 || dvErrorView.getVisibility() == VISIBLE) {
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // The increment happens before the call, so currpager already holds the page being
        // fetched.
        mPresenter.getData(++currpager, searchText, 2);
    }

    @Override
    public void onRefresh() {
        // A pull from the top forgets any search and reloads from page 1.
        currpager = 1;
        searchText = "";
        mPresenter.getData(currpager, "", 2);
    }

    @Override
    public String getTitle() {
        return "未学";
    }

    @Override
    public void didReceivedNotification(int id, String... args) {

    }

    @Override
    public void onCollection(int state) {

    }

    // 滚动方向变化监听
    private MRecyclerView.OnScrollChangeListener onScrollChangeListener = new MRecyclerView.OnScrollChangeListener() {
        @Override
        public void onChange(int currentY, boolean scrollEnd) {
            // Only the end of a scroll sets a direction: currentY above 0 means DOWN, and anything
            // else means UP.
            if (scrollEnd) {
                if (currentY > 0) {
                    scrollStatus = BaseFragment.ScrollStatus.DOWN;
                } else {
                    scrollStatus = BaseFragment.ScrollStatus.UP;
                }
            }
        }

        @Override
        public void onComputeScroll() {
            // Forwards a pending direction once to onScollerListener, if one is set, then clears
            // it to NONE.
            if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                if (onScollerListener != null) {
                    onScollerListener.onChange(scrollStatus);
                }
                scrollStatus = BaseFragment.ScrollStatus.NONE;
            }
        }
    };

    /**
     * recycleview 中item 间距
     */
    private class NoLearnSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Every row gets 15dp left and right and 10dp on top, with no bottom gap, giving 10dp
            // between rows.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10),
                    AndroidUtilities.dp(15), 0);
        }
    }

    private BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem> onItemClickListener
            = new BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem>() {
        @Override
        public void onClick(Learn data, int position, NewLearnItem holder
        ) {
            // Opens the course page with only the row's course number. Null rows are ignored.
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", data.getCourseNo());
                baseFragment.startPage(new CourseInfoActivity(), bundle);
            }
        }
    };

}
