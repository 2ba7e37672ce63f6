/*
 * Shows one page of the learning screen as a pull-to-refresh, load-more list whose rows come from
 * LearnPresenter, always requested with a list type of 1. initData, setExdata, onRefresh,
 * onLoadMore and the retry button each call getData with a page number and search text. Replies
 * arrive through setData or onError, which choose between the list and the DefaultView overlay and
 * clear the swipe layout's refreshing and loading-more flags. currpager and searchText are shared
 * by all these paths, so a load-more page keeps the search that produced page 1.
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
 * 在学界面
 *
 */
public class LearningFragment extends NavBasePage implements LearnView {
    private SwipeToLoadLayout swipeToLoadLayout;
    private FrameLayout frameLayout;
    private LearnAdapter mAdapter;
    /**
     * Last page requested, starting at 1. onLoadMore raises it before asking, and onError lowers
     * it again if that load-more fails.
     */
    private int currpager = 1;
    private LearnPresenter mPresenter;
    /**
     * False until the first initData, which is the only call that covers the list with the loading
     * overlay; later calls reload page 1 while the current rows stay visible.
     */
    private boolean inited;
    private DefaultView dvErrorView;
    /**
     * Search text behind the current list, reused by onLoadMore so further pages match page 1.
     * Refresh, retry and initData reset it to empty.
     */
    private String searchText = "";


    /**
     * Builds the view tree, then registers this page as the swipe layout's refresh and load-more
     * listener. The presenter is created last, so mPresenter is null during construction.
     */
    public LearningFragment(Context context, BaseFragment baseFragment) {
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
        // Overlay that replaces the list while loading, when there is nothing to show, or after a
        // failure. It starts hidden, and each path that shows it hides frameLayout.
        dvErrorView = new DefaultView(context);
        dvErrorView.setVisibility(GONE);
        dvErrorView.setNoDataDesc("暂无在学课程");
        dvErrorView.setBtnText("刷新");
        dvErrorView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                frameLayout.setVisibility(GONE);
                dvErrorView.show(DefaultType.LOADING);
                // Retries with the current page number. The loading view stays until setData or
                // onError replaces it.
                searchText = "";
                mPresenter.getData(currpager, "", 1);
            }
        });
        addView(dvErrorView, LayoutHelper.createFrame(
                LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        MRecyclerView mRecyclerView = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new LearningSpacingDecoration());
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setOnScrollChangeListener(onScrollChangeListener);
        mAdapter = new LearnAdapter(context);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter = new LearnPresenter(this, null);
    }

    @Override
    public void initData() {
        searchText = "";
        // Later calls reset to page 1 without the overlay, so the old rows stay until setData
        // replaces them.
        if (inited) {
            currpager = 1;
            mPresenter.getData(currpager, "", 1);
        } else {  // 首次加载数据
            inited = true;
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.LOADING);
            mPresenter.getData(currpager, "", 1);
        }
    }

    @Override
    public void setExdata(Object data) {
        // A String is sent as the search text, and true reloads without one. False and other types
        // do nothing. Both ask for page 1.
        if (data instanceof String) {
            baseFragment.showLoading("请稍等...");
            String searchStr = (String) data;
            searchText = searchStr;
            currpager = 1;
            mPresenter.getData(currpager, searchStr, 1);
        } else if (data instanceof Boolean) {
            if ((boolean) data) {
                baseFragment.showLoading("请稍等...");
                searchText = "";
                currpager = 1;
                mPresenter.getData(currpager, "", 1);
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
                // An empty first page shows the no-data overlay without calling setList, so the
                // adapter keeps its older rows behind it.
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
            // A short page means no further pages. With 7 rows load-more turns off, and with 10 or
            // more it stays on. A null list also turns it off.
            swipeToLoadLayout.setLoadMoreEnabled(learn == null || learn.size() < 10 ? false : true);
        } else {
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.NONETDATA);
        }
        // Runs on the null-pager path as well, so the spinners stop whatever the reply.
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
        // 401, or any failure while the loading view covers the list, switches to the no-data view.
        if (code == 401 || dvErrorView.getVisibility() == VISIBLE) {
            frameLayout.setVisibility(GONE);
            dvErrorView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increments so currpager and the request both carry the new page, with the current
        // search kept.
        mPresenter.getData(++currpager, searchText, 1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always drops any search and starts again from page 1.
        currpager = 1;
        searchText = "";
        mPresenter.getData(currpager, "", 1);
    }

    @Override
    public String getTitle() {
        return "在学";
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
            // A direction is recorded only when a scroll ends: a positive currentY counts as DOWN,
            // and zero or negative as UP.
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
            // Passes a pending direction to onScollerListener once, then resets it to NONE so the
            // same scroll is not reported twice.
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
    private class LearningSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Each row gets 15dp on both sides and 10dp above, with none below. Rows are therefore
            // 10dp apart, and the first row sits 10dp below the top.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10),
                    AndroidUtilities.dp(15), 0);
        }
    }

    private BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem> onItemClickListener
            = new BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem>() {
        @Override
        public void onClick(Learn data, int position, NewLearnItem holder
        ) {
            // Opens the course page with the row's course number and current lesson number. A null
            // row does nothing.
            if (data != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", data.getCourseNo());
                bundle.putInt("currentLessonNum", data.getCurrentLessonNum());
                baseFragment.startPage(new CourseInfoActivity(), bundle);
            }
        }
    };


}
