/*
 * Shows a paged list of cooperation entries as a tab page, with pull-to-refresh, load-more and a
 * full-screen placeholder for loading, network-error and no-data states. The constructor wraps a
 * custom scroll view in the inflated swipe layout, puts a RecyclerView inside it, and adds the
 * placeholder on top. initData, onRefresh, onLoadMore and the placeholder retry request pages
 * through EventsGalleryPresenter, always with first argument 3 and the page number kept in
 * pagerNo. The results come back through setData or onError. Both read the swipe layout's
 * refreshing or loading-more state to decide whether to replace the list, append to it, or show a
 * placeholder. Tapping an item opens a detail page for logged-in users and starts the login flow
 * for everyone else.
 */
package www.yishanxiang.ui.fragments.NavPages.eventsgallery;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.cooperDetail.CooperationDetailActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.adapters.CooperationAdapter;
import www.yishanxiang.ui.cell.CooperationItem;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class EventsGallery extends BaseSmartTabLayout implements EventsGalleryView {

    /**
     * Keeps the constructor's context so the item click handler can start the login flow with it.
     */
    private Context activity;
    private SwipeToLoadLayout swipeToLoadLayout;
    private CooperationAdapter adapter;
    private MRecyclerView recyclerView;
    private List<AboutJoinUsList> joinUsLists    ;
    private DefaultView defaultPageView;
    private EventsGalleryPresenter presenter;
    /**
     * Written only by the scroll listener below. It becomes DOWN or UP when the scroll view
     * reports reaching the bottom, and goes back to NONE on the next computeScroll.
     */
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * One-based number of the last requested page. It is reset to 1 by initData and onRefresh,
     * raised by onLoadMore, and lowered again in onError when a load-more fails.
     */
    private int pagerNo = 1;

    public EventsGallery(Context ctx) {
        super(ctx);
        activity = ctx;
        setBackgroundColor(0xfff0f0f0);
        FrameLayout view = (FrameLayout) LayoutInflater.from(ctx).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView scrollView = view.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int firstVisibleItem, int lastVisibleItem, boolean isScrollToBottom) {
                if (isScrollToBottom) {
                    if (firstVisibleItem > lastVisibleItem) {
                        scrollStatus = BaseFragment.ScrollStatus.DOWN;
                    } else {
                        scrollStatus = BaseFragment.ScrollStatus.UP;
                    }
                }
            }

            @Override
            public void onComputeScroll() {
                if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                    scrollStatus = BaseFragment.ScrollStatus.NONE;
                }
            }
        });
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        recyclerView = new MRecyclerView(ctx);
        // Turning nested scrolling off leaves scroll gestures to the enclosing CusScrollView
        // instead of the list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        adapter = new CooperationAdapter(ctx);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);

        defaultPageView = new DefaultView(ctx);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // Starts in the loading state so the placeholder covers the empty list until the first
        // page arrives.
        defaultPageView.show(DefaultType.LOADING);
        // Added to the inflated frame after the swipe layout, so it draws above the list.
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));

        presenter = new EventsGalleryPresenter(this, null);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Retries with the current pagerNo.
                presenter.getNetWork(3, pagerNo);
                // The list stays hidden until setData receives a non-empty page and makes it
                // visible again.
                recyclerView.setVisibility(GONE);
            }
        });


    }

    @Override
    public String getTitle() {
        return "活动展示";
    }


    @Override
    public void initData() {
        pagerNo = 1;
        presenter.getNetWork(3, pagerNo);
        recyclerView.setVisibility(GONE);
    }

    @Override
    public void onError(int what) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Undoes the increment made by onLoadMore so the next attempt asks for the same page.
            // For example, a failed request for page 3 leaves pagerNo at 2.
            pagerNo--;
        }
        // Codes 1 and 500 or above count as network errors. The full-screen error shows only when
        // no page has been received yet and pagerNo is 1; otherwise a toast appears and the
        // current list stays in place.
        if (what == 1 || what >= 500) {
            if (joinUsLists == null && pagerNo == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            }else {
                ((BaseActivity)context).showToast("网络异常,请检查网络");
            }
        }
        // Every code still reaches the activity's handler after the local handling above.
        baseActivity.handlerError(what);
    }

    @Override
    public void onRefresh() {
        pagerNo = 1;
        presenter.getNetWork(3, pagerNo);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page only while the presenter's row total exceeds the items shown.
        // With 25 rows and 20 shown, the request goes out for pagerNo + 1; with 25 shown, nothing
        // is sent.
        if (presenter.getRows() > adapter.getItemCount()) {
            presenter.getNetWork(3, ++pagerNo);
        }
    }

    @Override
    public void setData(Object o) {
        // Unchecked cast: setData expects a List of AboutJoinUsList or null.
        joinUsLists = (List<AboutJoinUsList>) o;
        defaultPageView.dismiss();
        if (joinUsLists != null && joinUsLists.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            defaultPageView.dismiss();
            // Pull-to-refresh stays available only while the presenter reports a nonzero total.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // The swipe state tells which request this page answers. A refresh replaces the list,
            // a load-more appends to it, and anything else (the initial load or a placeholder
            // retry) replaces it.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(joinUsLists);
                // Load-more stays on while rows remain. For example, a total of 25 with 20 shown
                // keeps it on, and it turns off once all 25 are shown.
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else {
                adapter.setList(joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled( presenter.getRows() > adapter.getItemCount());
            }
        } else {
            // An empty or null page ends any refresh or load-more and leaves the adapter as it
            // was. An empty load-more keeps the current list; otherwise the no-data placeholder
            // is shown.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                return;
            }
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    /**
     * The detail page receives only the clicked position and kind 3, not the item itself.
     */
    private BaseRecycleAdapter.OnItemClickListener onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AboutJoinUsList, CooperationItem>() {
        @Override
        public void onClick(AboutJoinUsList item, int position, CooperationItem itemView) {
            if (AccountController.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setPosition(position);
                transfer.setKindType(3);
                bundle.putSerializable("transfer", transfer);
                baseActivity.startPage(new CooperationDetailActivity(), bundle);
            } else {
                new OneKeyLogin().initLogin(activity, false);
            }
        }
    };


    // Adds a 10dp gap below each item
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));

        }
    }
}
