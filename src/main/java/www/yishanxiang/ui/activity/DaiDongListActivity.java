/*
 * Shows a paged, pull-to-refresh list from the DaidongShuoList API and opens a detail page when an
 * item is tapped. startInitData loads page 1, and the swipe layout's refresh and load-more
 * callbacks drive getData through the shared currPager counter. Each response either replaces the
 * adapter's list (page 1) or appends to it (later pages), and it decides whether load-more stays
 * enabled. A jump_type of 1 in the launch bundle makes both back paths start MainActivity.
 */
package www.yishanxiang.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.MainActivity;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.ui.activity.daidongshuo.DaiDongShuoInfoActivity;
import www.yishanxiang.ui.adapters.DaiDongShuoAdapter;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class DaiDongListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private DaiDongShuoAdapter adapter;
    /**
     * Last page requested, 1-based. It is advanced before a load-more request and rolled back if
     * that request fails.
     */
    private int currPager = 1;
    /**
     * Stays -1 when no bundle is passed. Bundle.getInt gives 0 when the bundle lacks the key, so
     * only an explicit 1 triggers the MainActivity jump.
     */
    private int jumpType = -1;


    @Override
    protected boolean onBackActionBarClick() {
        // Returning true here consumes the click after MainActivity starts, so the base back
        // handling is skipped in this case.
        if (jumpType == 1) {
            startActivity(new Intent(mContext, MainActivity.class));
            return true;
        }
        return super.onBackActionBarClick();
    }

    @Override
    public View createView() {
        actionBarView.setTitleViewText("戴东说");
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        FrameLayout v = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        v.setBackgroundColor(Color.WHITE);
        swipeToLoadLayout = (SwipeToLoadLayout) v.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        MRecyclerView recyclerView = (MRecyclerView) v.findViewById(R.id.swipe_target);
        // No top padding because SpacingItemDecoration already puts 10dp above every item,
        // including the first.
        recyclerView.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        adapter = new DaiDongShuoAdapter(this);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        // jump_type is read here rather than in startInitData, so it is set before any back press
        // can happen.
        Bundle b = getBundle();
        if (b != null) {
            jumpType = b.getInt("jump_type");
        }
        return v;
    }

    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        getData(currPager);
    }

    private void getData(final int pager) {
        ApplicationLoader.apiClient.DaidongShuoList(pager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult data) {
                // The loading pager is hidden on every response. An empty first page or a
                // first-page failure then shows a different pager.
                dissDefaultPager();
                if (data.isOk()) {
                    List<TodayAnswerInfo> result = (List<TodayAnswerInfo>) data.getData();
                    // Page 1 covers both the first load and pull-to-refresh, so it replaces the
                    // list instead of appending to it.
                    if (pager == 1) {
                        adapter.setList(result);
                        if (result == null || result.isEmpty()) {
                            showDefaultPager(DefaultType.NONETDATA);
                        }
                    } else {
                        adapter.addList(result);
                    }
                    if (swipeToLoadLayout.isRefreshing())
                        swipeToLoadLayout.setRefreshing(false);
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                    // Load-more stays on only while a page comes back full-sized, measured against
                    // apiClient.maxRetry. For example, if that value were 10, a page of 7 items
                    // turns load-more off, while 10 or more keeps it on.
                    swipeToLoadLayout.setLoadMoreEnabled(result != null && result.size() >= ApplicationLoader.apiClient.maxRetry);
                } else {
                    if (pager == 1)
                        showDefaultPager(DefaultType.NETERROR);
                    else if (currPager == pager)
                        currPager = pager - 1;
                    if (swipeToLoadLayout.isRefreshing())
                        swipeToLoadLayout.setRefreshing(false);
                    if (swipeToLoadLayout.isLoadingMore()) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }
            }
        });
    }
    @Override
    public void onLoadMore() {
        // The counter is bumped before the request. The failure branch in getData undoes this.
        currPager = currPager + 1;
        getData(currPager);
    }

    @Override
    public void onRefresh() {
        currPager = 1;
        getData(currPager);
    }

    private BaseRecycleAdapter.OnItemClickListener<TodayAnswerInfo, DaiDongShuoItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<TodayAnswerInfo, DaiDongShuoItem>() {
        @Override
        public void onClick(TodayAnswerInfo item, int type, DaiDongShuoItem view) {
            if (item != null) {
                Bundle b = new Bundle();
                b.putLong("courseNo", item.getCourseTrailerNo());
                startPage(new DaiDongShuoInfoActivity(), b);
            }
        }
    };

    private class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike onBackActionBarClick, this path still falls through to super.onKeyDown after
            // starting MainActivity.
            if (jumpType == 1) {
                startActivity(new Intent(mContext, MainActivity.class));
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
