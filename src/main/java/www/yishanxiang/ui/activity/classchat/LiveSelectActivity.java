/*
 * Lets the user pick one live session from a paged list and return it to the caller. createView
 * builds the pull-to-refresh list, and startInitData loads page 1. onRefresh and onLoadMore set
 * currPager before getData, whose reply replaces the rows on page 1 and appends them otherwise.
 * selectLiveModel starts as the first item of page 1, follows taps, and is sent back by the right
 * action-bar button. When a later page fails or comes back without a pager, currPager is stepped
 * back so the next load-more asks for the same page again.
 */
package www.yishanxiang.ui.activity.classchat;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.adapters.LiveCourseAdapter;
import www.yishanxiang.ui.cell.LiveCouserItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveSelectActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Holds the rows; replaced on page 1 and extended on later pages.
     */
    private LiveCourseAdapter selectLiveCourseAdapter;
    /**
     * One-based page index; it is advanced before a load-more request and rolled back if that
     * request yields nothing usable.
     */
    private int currPager = 1;
    /**
     * Value returned on confirm; null until page 1 has an item or a row is tapped.
     */
    private LiveModel selectLiveModel;
    private RecyclerView recyclerView;

    @Override
    public View createView() {
        actionBarView.setBackGraound(0xffEDEDED);
        actionBarView.setTitleViewText("直播选择");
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

        selectLiveCourseAdapter = new LiveCourseAdapter(this);
        selectLiveCourseAdapter.setOnItemClickListener(onItemClickListener);
        // RecyclerView rejects a change to stable ids once the adapter has observers, so this must
        // come before setAdapter.
        selectLiveCourseAdapter.setHasStableIds(true);
        recyclerView.setAdapter(selectLiveCourseAdapter);

        return contentView;
    }

    @Override
    public void startInitData() {
        // Base setup runs first, then the loading pager covers the list until the reply calls
        // dissDefaultPager.
        super.startInitData();
        showDefaultPager(DefaultType.LOADING);
        getData();
    }

    @Override
    protected void onRightActionBarClick() {
        super.onRightActionBarClick();
        Intent intent = getIntent();
        intent.putExtra("result", selectLiveModel);
        // Result code 102, with the choice under the "result" key of the launching intent; the
        // value may be null if no page loaded and nothing was tapped.
        setResult(102, intent);
        finish();
    }

    private void getData() {
        // Only the page index is sent; no page size is passed, yet 10 is used below as the
        // full-page threshold.
        ApplicationLoader.apiClient.liveSelectList(currPager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissDefaultPager();
                if (ccApiResult.isOk()) {
                    CcApiResult.LiveModelPager liveModelPager = (CcApiResult.LiveModelPager) ccApiResult.getData();
                    // A successful reply with no pager object is handled the same way as a
                    // failure.
                    if (liveModelPager != null) {
                        List<LiveModel> liveModels = liveModelPager.getLiveSelectList();
                        if (currPager == 1) {
                            if (liveModels == null || liveModels.isEmpty()) {
                                showDefaultPager(DefaultType.NONETDATA);
                            } else {
                                // Pre-selects the first live item so that confirming without a tap
                                // still returns something.
                                selectLiveModel = liveModels.get(0);
                                liveModels.get(0).setSelect(true);
                                selectLiveCourseAdapter.setList(liveModels);
                            }
                        } else {
                            // Empty or null later pages add no rows; paging is then switched off
                            // below, since their size is under 10.
                            if (liveModels != null && !liveModels.isEmpty()) {
                                selectLiveCourseAdapter.addList(liveModels);
                            }
                        }
                        // 结束刷新
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        // Example: a page of 10 keeps load-more on, while a page of 4 turns it off
                        // as the last page.
                        swipeToLoadLayout.setLoadMoreEnabled(liveModels != null
                                && liveModels.size() >= 10);
                    } else {
                        // 结束刷新
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (currPager == 1) {
                            showDefaultPager(DefaultType.NONETDATA);
                        } else {
                            // Example: from page 2, onLoadMore sets 3; if this reply has no pager,
                            // currPager goes back to 2, so the next pull requests page 3 again
                            // instead of skipping it.
                            currPager--;
                        }
                    }
                } else {
                    // 结束刷新
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                    if (currPager == 1) {
                        // A page 1 failure shows the no-data pager; a later failure keeps the
                        // loaded rows and undoes the page step.
                        showDefaultPager(DefaultType.NONETDATA);
                    } else {
                        currPager--;
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so getData sends the next page; the reply branches undo
        // this if the request fails.
        currPager++;
        getData();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces the list and re-selects its first item.
        currPager = 1;
        getData();
    }

    private BaseRecycleAdapter.OnItemClickListener<LiveModel, LiveCouserItem> onItemClickListener
            = new BaseRecycleAdapter.OnItemClickListener<LiveModel, LiveCouserItem>() {
        @Override
        public void onClick(LiveModel liveModel, int position, LiveCouserItem view) {
            // Stores only the tapped model; nothing here changes its select flag.
            selectLiveModel = liveModel;
        }
    };

    private class MyDiv extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each row is inset 15dp left and right and 10dp at the top, with no bottom offset.
            outRect.set(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), 0);
        }
    }

}
