/*
 * Shows a titled page of planned live entries in a list with pull-down refresh and pull-up paging,
 * fetched through a presenter that has this page as its view. initData restarts from page 1, and
 * the load-more listener asks for currentPage plus one. setData uses the loading-more flag to
 * choose between replacing and appending the adapter's items. onError undoes the page step of a
 * failed load-more and shows a toast for the error code. A placeholder view lies over the list
 * while the adapter is empty, and debounced item taps are forwarded to an optional listener.
 */
package www.yishanxiang.ui.fragments.liveCourse;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.ui.activity.liveCourse.list.LiveCourseListPresenter;
import www.yishanxiang.ui.activity.liveCourse.list.LiveCourseListView;
import www.yishanxiang.ui.adapters.LivePlanAdapter;
import www.yishanxiang.ui.cell.LivePlanItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.ClickUtils;

public class LivePlanPager extends NavBasePage implements LiveCourseListView {

    /**
     * Takes this page as its LiveCourseListView; setData and onError below are the callbacks of
     * that view.
     */
    private LiveCourseListPresenter presenter = new LiveCourseListPresenter(this, null);
    /**
     * Page number of the latest request. It is 1 after initData, goes up by one for each
     * load-more, and down by one again in onError when that load-more fails.
     */
    private int currentPage = 1;
    /**
     * Type value passed with each request from this page; the replay pager passes 2.
     */
    private final int type = 1;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final LivePlanAdapter adapter;
    private final DefaultView defaultView;
    public OnItemClickListener onItemClickListener;


    public LivePlanPager(Context context) {
        super(context);
        // Inflated without a parent, so the match-parent params given to addView below decide its
        // size.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        //初始化swipe自定义
        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(() -> initData());
        //上拉加载
        swipeToLoadLayout.setOnLoadMoreListener(() -> {
            baseActivity.showLoading("请稍等");
            // The increment happens before the request, so a failed load-more must be undone; for
            // example, page 3 requested from 2 falls back to 2 in onError.
            presenter.initData(++currentPage, type);
        });

        //启用上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(true);
        //启用下拉刷新
        swipeToLoadLayout.setRefreshEnabled(true);

        MRecyclerView recyclerView = frameLayout.findViewById(R.id.swipe_target);
        recyclerView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //初始化list
        adapter = new LivePlanAdapter(context);
        // Rapid repeat taps, as judged by ClickUtils, are ignored; other taps go to
        // onItemClickListener only if one is set.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LiveCourseData.LiveListBean, LivePlanItem>() {
            @Override
            public void onClick(LiveCourseData.LiveListBean obj, int position, LivePlanItem itemview) {
                if (ClickUtils.isFastClick()) {
                    return;
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(obj, position, itemview);
                }

            }
        });
        recyclerView.setAdapter(adapter);
        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.dismiss();
        // Added last to the FrameLayout, so it sits above the list when shown; it is dismissed
        // until an empty result arrives.
        frameLayout.addView(defaultView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    public interface OnItemClickListener {
        void onItemClick(LiveCourseData.LiveListBean news, int position, LivePlanItem itemView);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initData() {
        baseActivity.showLoading("请稍等");
        // currentPage is reset first, so a pull-up after this refresh asks for page 2.
        currentPage = 1;
        presenter.initData(1, type);
    }

    @Override
    public void setData(Object object) {
        baseActivity.dissLoading();
        // Captured before the flags are reset below. If it were read afterwards it would always be
        // false, and appended pages would replace the list instead.
        boolean loadingMore = swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore();

        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }

        LiveCourseData liveCourseData = (LiveCourseData) object;
        // When the result or its list is null, only the loading indicators are stopped; items and
        // placeholder keep their state.
        if (liveCourseData != null && liveCourseData.getLiveList() != null) {
            List<LiveCourseData.LiveListBean> list = liveCourseData.getLiveList();
            if (loadingMore) {
                adapter.addList(list);
            } else {
                adapter.setList(list);
                // Only a refresh sets this: an empty first page disables pull-up loading, and a
                // non-empty one enables it again.
                swipeToLoadLayout.setLoadMoreEnabled(!list.isEmpty());
            }
            // Looks at every item held by the adapter, so an empty appended page still leaves
            // earlier items visible without the placeholder.
            if (adapter.getObjectList().isEmpty()) {
                defaultView.show(DefaultType.NONETDATA);
            } else {
                defaultView.dismiss();
            }
        }

    }

    @Override
    public void onError(final int code) {
        baseActivity.dissLoading();

        if (swipeToLoadLayout != null) {
            // Must be read before setLoadingMore(false) below; a refresh that fails leaves
            // currentPage unchanged at 1.
            if (swipeToLoadLayout.isLoadingMore()) {
                currentPage--;
            }
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }

        // Code 1 gives a network hint; other codes are shown after the failure text, for example
        // 404 gives "请求失败404".
        if (code == 1) {
            baseActivity.showToast("请检查网络");
        } else {
            baseActivity.showToast("请求失败" + code);
        }
    }

    @Override
    public String getTitle() {
        return "直播计划";
    }
}
