/*
 * Lets the user pick one recommended course from a paged list and hands it back to the caller.
 * createView builds a pull-to-refresh list, and startInitData fetches page 1. onRefresh and
 * onLoadMore reset or advance currPager before calling getData, whose reply either replaces or
 * appends the adapter rows. The choice lives in selectRecommendCourse: it starts as the first item
 * of page 1, taps overwrite it, and the right action-bar button returns it as the activity result.
 */
package www.yishanxiang.ui.activity.classchat;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.adapters.CourseSelectAdapter;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 选择课程
 */
public class CourSelectActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Used by both gesture callbacks and by the network reply, which stops its refresh and
     * load-more spinners.
     */
    private SwipeToLoadLayout swipeToLoadLayout;
    private CourseSelectAdapter courseSelectAdapter;
    /**
     * One-based page index sent with each request; 1 means a fresh list, and any higher value
     * means an appended page.
     */
    private int currPager = 1;
    /**
     * Course returned on confirm; stays null until page 1 loads with at least one item or a row is
     * tapped.
     */
    private RecommendCourse selectRecommendCourse;

    @Override
    public View createView() {
        actionBarView.setBackGraound(0xffEDEDED);
        actionBarView.setTitleViewText("课程选择");
        actionBarView.setRightTitle("确定");
        actionBarView.setRightColor(0xffFF7800);
        actionBarView.showDivLine(false);
        if (statusView != null) {
            statusView.setBackgroundColor(0xffEDEDED);
        }
        FrameLayout contentView = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        contentView.setBackgroundColor(0xffFFFFFF);

        swipeToLoadLayout = (SwipeToLoadLayout) contentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        MRecyclerView recyclerView = (MRecyclerView) contentView.findViewById(R.id.swipe_target);
        recyclerView.addItemDecoration(new MyDiv());
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        courseSelectAdapter = new CourseSelectAdapter(this);
        // Taps go to onItemClickListener, which only records the tapped course.
        courseSelectAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(courseSelectAdapter);

        return contentView;
    }

    @Override
    protected void onRightActionBarClick() {
        super.onRightActionBarClick();
        Intent intent = getIntent();
        // The launching intent is reused as the result and carries the current choice under the
        // "result" key, possibly null if nothing loaded; the result code is 101.
        intent.putExtra("result", selectRecommendCourse);
        setResult(101, intent);
        finish();
    }

    @Override
    public void startInitData() {
        // The loading pager stays up until getData's reply calls dissDefaultPager.
        showDefaultPager(DefaultType.LOADING);
        getData();
    }

    private void getData() {
        // Requests page currPager at 10 items per page; the same 10 is the threshold below which
        // load-more is switched off.
        ApplicationLoader.apiClient.moreRecommendList(currPager, 10, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissDefaultPager();
                if (ccApiResult.isOk()) {
                    CcApiResult.RecommendPager recommendPager = (CcApiResult.RecommendPager) ccApiResult.getData();
                    // Page 1 replaces the list, and its first course is both marked selected and
                    // stored, so confirming without a tap returns it.
                    if (currPager == 1) {
                        // 下拉刷新
                        if (recommendPager == null || recommendPager.getRecommendCourseList() == null
                                || recommendPager.getRecommendCourseList().isEmpty()) {
                            showDefaultPager(DefaultType.NONETDATA);
                        } else {
                            selectRecommendCourse = recommendPager.getRecommendCourseList().get(0);
                            recommendPager.getRecommendCourseList().get(0).setSelect(true);
                            courseSelectAdapter.setList(recommendPager.getRecommendCourseList());
                        }
                    } else {
                        // Later pages are appended; a null list adds nothing.
                        if (recommendPager != null && recommendPager.getRecommendCourseList() != null) {
                            courseSelectAdapter.addList(recommendPager.getRecommendCourseList());
                        }
                    }
                    // 结束刷新
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // A short page ends paging: with 10 per page, a reply of 7 courses disables
                    // load-more, while 10 keeps it on because another page may follow; a null
                    // reply also disables it.
                    swipeToLoadLayout.setLoadMoreEnabled(recommendPager != null && recommendPager.getRecommendCourseList() != null && recommendPager.getRecommendCourseList().size() >= 10);
                } else {
                    // 结束刷新
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // On failure only page 1 switches to the no-data pager, so rows already shown
                    // from earlier pages stay visible.
                    if (currPager == 1) {
                        showDefaultPager(DefaultType.NONETDATA);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        currPager++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 sends the reply down the replace branch instead of appending.
        currPager = 1;
        getData();
    }


    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onItemClickListener
            = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {

        @Override
        public void onClick(RecommendCourse courseModel, int position, HomeRecommendItem view) {
            // Only the stored choice changes here; this method does not touch the tapped row's
            // select flag.
            selectRecommendCourse = courseModel;
        }
    };

    private class MyDiv extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Per-item insets: 15dp left and right, 10dp above, nothing below.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
    }

}
