/*
 * Shows the learned-course list, paged, searchable and refreshable, with requests made through
 * LearnPresenter; setData and onError, the LearnView callbacks, apply the results. initData,
 * setExdata, onRefresh, onLoadMore and the retry button set currpager and searchText, then call
 * getData with 3 as the last argument. setData replaces the list on a refresh or page 1 and
 * appends it during load-more. Load-more is enabled only when a page has at least 10 items.
 * Tapping an item opens a live or course page through the parent fragment.
 */
package www.yishanxiang.ui.fragments.learn.subLayout;

import android.content.Context;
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

public class LearnedFragment extends NavBasePage implements LearnView {
    /**
     * False until the first initData call; only that first call shows the loading page.
     */
    private boolean inited;

    private FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;

    private DefaultView defaultPageView;
    private LearnAdapter learnAdapter;
    private LearnPresenter learnPresenter;
    /**
     * Page counter starting at 1. The retry button passes it as it stands, without resetting it.
     */
    private int currpager = 1;
    /**
     * Keyword of the current search, carried into load-more requests. It is cleared by initData,
     * refresh, retry and a Boolean true passed to setExdata.
     */
    private String searchText = "";

    /**
     * Same direction reporting as the class list: positive dy while c is true records DOWN,
     * otherwise UP. onComputeScroll sends the recorded direction once, then resets it to NONE.
     */
    private MRecyclerView.OnScrollChangeListener onScrollChangeListener = new MRecyclerView.OnScrollChangeListener() {
        @Override
        public void onChange(int dy, boolean c) {
            if (c) {
                if (dy > 0) {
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

    /**
     * Null items are ignored. Course type 3 opens the live detail page with courseNo and liveNo;
     * any other type opens the course info page with courseNo only.
     */
    private BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<Learn, NewLearnItem>() {
        @Override
        public void onClick(Learn learn, int i, NewLearnItem view) {
            if (learn != null) {
                Bundle bundle = new Bundle();
                if (learn.getCourseType() == 3) {
                    bundle.putInt("courseNo", learn.getCourseNo());
                    bundle.putInt("liveNo", learn.getLiveNo());
                    baseFragment.startPage(new LiveDetailActivity(), bundle);
                } else {
                    bundle.putInt("courseNo", learn.getCourseNo());
                    baseFragment.startPage(new CourseInfoActivity(), bundle);
                }
            }
        }
    };

    public LearnedFragment(Context context,BaseFragment parent) {
        super(context);
        setBackgroundColor(0xffffffff);
        this.baseFragment = parent;

        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xffffffff);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        defaultPageView = new DefaultView(context);
        defaultPageView.setVisibility(View.GONE);
        defaultPageView.setNoDataDesc("暂无已学课程");
        defaultPageView.setBtnText("刷新");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                frameLayout.setVisibility(View.GONE);
                defaultPageView.show(DefaultType.LOADING);
                searchText = "";
                learnPresenter.getData(currpager, "", 3);
            }
        });

        addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        MRecyclerView mRecyclerView = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        // Adds the spacing defined by SpacingItemDecoration at the end of this class.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnScrollChangeListener(onScrollChangeListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        learnAdapter = new LearnAdapter(context);
        learnAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(learnAdapter);

        learnPresenter = new LearnPresenter(LearnedFragment.this, null);
    }

    @Override
    public void initData() {
        // The search is dropped on every initData, so returning to this page always shows the
        // unfiltered list.
        searchText = "";
        if (inited) {
            currpager = 1;
            learnPresenter.getData(currpager, "", 3);
            return;
        }

        inited = true;

        frameLayout.setVisibility(View.GONE);
        defaultPageView.show(DefaultType.LOADING);
        learnPresenter.getData(currpager, "", 3);
    }

    @Override
    public void setExdata(Object extras) {
        if (extras instanceof String) {
            baseFragment.showLoading("请稍等...");
            String keyWord = (String) extras;
            searchText = keyWord;
            currpager = 1;
            learnPresenter.getData(currpager, keyWord, 3);
        } else if (extras instanceof Boolean) {
            boolean keyWord = (Boolean) extras;
            if (keyWord) {
                baseFragment.showLoading("请稍等...");
                searchText = "";
                currpager = 1;
                learnPresenter.getData(currpager, "", 3);
            }
        }
    }

    @Override
    public void setData(CcApiResult.LearnListPager learnPager) {
        baseFragment.dissLoading();
        frameLayout.setVisibility(View.VISIBLE);
        defaultPageView.setVisibility(View.GONE);

        if (learnPager != null) {
            List<Learn> learns = learnPager.getStudyIngList();

            // The spinner state is read here, before it is cleared below, to tell a refresh from a
            // load-more.
            if (swipeToLoadLayout.isRefreshing() || currpager == 1) {
                if (learns == null || learns.isEmpty()) {
                    frameLayout.setVisibility(View.GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                } else {
                    learnAdapter.setList(learnPager.getStudyIngList());
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                learnAdapter.addList(learnPager.getStudyIngList());
            }

            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }

            // Fewer than 10 items, or none, marks the last page.
            swipeToLoadLayout.setLoadMoreEnabled(learns == null || learns.size() < 10 ? false : true);
        } else {
            // A null pager hides the list on any page, including during a load-more.
            frameLayout.setVisibility(View.GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        }

        // Repeated outside the null check so a null pager also stops the spinners.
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
            currpager--;
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Code 401, or any error while the list is hidden, switches to the empty page.
        if (code == 401 || frameLayout.getVisibility() != View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onCollection(int index) {

    }

    /*加载下一页*/
    @Override
    public void onLoadMore() {
        // Pre-increment, so currpager already holds the requested page when setData or onError
        // runs.
        learnPresenter.getData(++currpager, searchText, 3);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also drops any active search and reloads the full list from page 1.
        currpager = 1;
        searchText = "";
        learnPresenter.getData(currpager, "", 3);
    }

    @Override
    public void didReceivedNotification(int id, String... args) {

    }

    @Override
    public String getTitle() {
        return "已学";
    }

    /**
     * Gives every item 15dp left and right and 10dp above, with none below, so neighbouring items
     * sit 10dp apart.
     */
    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
    }
}
