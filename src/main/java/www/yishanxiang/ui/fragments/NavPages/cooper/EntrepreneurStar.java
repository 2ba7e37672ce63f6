/*
 * A tab view that pages through AboutJoinUsList items from EventsGalleryPresenter with type code
 * 4, in a RecyclerView wrapped by a refresh and load-more layout. Construction builds the views
 * and shows a loading state. initData and onRefresh ask for page 1, and onLoadMore asks for the
 * next page only while the presenter reports more rows than are shown. The presenter's setData or
 * onError callback closes the active gesture and picks the list, an empty or error view, or a
 * toast. pagerNo tracks the requested page across these calls.
 */
package www.yishanxiang.ui.fragments.NavPages.cooper;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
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
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.eventsgallery.EventsGalleryPresenter;
import www.yishanxiang.ui.fragments.NavPages.eventsgallery.EventsGalleryView;
import www.yishanxiang.utils.AndroidUtilities;

public class EntrepreneurStar extends BaseSmartTabLayout implements EventsGalleryView {

    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView recyclerView;
    private DefaultView defaultPageView;
    private List<AboutJoinUsList> joinUsLists;
    private CooperationAdapter adapter;
    private EventsGalleryPresenter presenter;
    /**
     * Current page. It is reset to 1 on first load and refresh, incremented before each load-more
     * and decremented if that load-more fails.
     */
    private int pagerNo = 1;
    private Context activity;
    /**
     * Set to UP or DOWN while the scroll view moves, and back to NONE on computeScroll. Only that
     * listener changes it here.
     */
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    public EntrepreneurStar(Context context) {
        super(context);
        activity = context;
        setBackgroundColor(0xfff0f0f0);
        // No parent is given to the inflater, so the LayoutHelper params on addView set the size.
        FrameLayout inflate = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(inflate, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        swipeToLoadLayout = inflate.findViewById(R.id.swipeToLoadLayout);
        // The same view handles both gestures through onRefresh and onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        CusScrollView scrollView = inflate.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int scrollX, int scrollY, boolean isScroll) {
                if (isScroll) {
                    // DOWN only when the first reported value is strictly larger. Ties give UP.
                    if (scrollX > scrollY) {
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
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(row, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new MRecyclerView(activity);
        // The list does not handle nested scrolling, which leaves scrolling to the enclosing
        // CusScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new BottomSpaceDecoration());
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        row.addView(recyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter = new CooperationAdapter(activity);
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);
        defaultPageView = new DefaultView(activity);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // The view starts in loading state and stays over the list until setData or onError
        // dismisses it.
        defaultPageView.show(DefaultType.LOADING);
        inflate.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        presenter = new EventsGalleryPresenter(this, null);
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Retries with the current page number, the last page that was requested without
                // failing.
                presenter.getNetWork(4, pagerNo);
                // Hidden until a non-empty page comes back through setData.
                recyclerView.setVisibility(GONE);
            }
        });
    }

    @Override
    public void initData() {
        pagerNo = 1;
        presenter.getNetWork(4, 1);
    }

    private BaseRecycleAdapter.OnItemClickListener onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AboutJoinUsList, CooperationItem>() {
        @Override
        public void onClick(AboutJoinUsList bean, int position, CooperationItem cell) {
            // A logged-in click passes only type code 4 and the position to the detail page.
            if (AccountController.getInstance().isLogin()) {
                Bundle bundle = new Bundle();
                Transfer transfer = new Transfer();
                transfer.setPosition(position);
                transfer.setKindType(4);
                bundle.putSerializable("transfer", transfer);
                baseActivity.startPage(new CooperationDetailActivity(), bundle);
            } else {
                // A click without a login starts the one-key login instead.
                new OneKeyLogin();
                OneKeyLogin.initLogin(activity, false);
            }
        }
    };

    @Override
    public void onError(int error) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // Rolling back the counter after a failed load-more keeps the page sequence intact. For
        // example, a failed request for page 4 leaves pagerNo at 3.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            pagerNo--;
        }
        // Code 1 or 500 and above only. The full network-error view appears just on a failed first
        // load. Otherwise a toast is shown.
        if (error == 1 || error >= 500) {
            if (joinUsLists != null || pagerNo != 1) {
                ToastUtils.show(context, "网络异常,请检查网络");
            } else {
                defaultPageView.show(DefaultType.NETERROR);
            }
        }
        // The activity's handler sees every error, including codes with no local feedback.
        baseActivity.handlerError(error);
    }

    @Override
    public void onRefresh() {
            pagerNo = 1;
            presenter.getNetWork(4, 1);
    }

    @Override
    public void onLoadMore() {
        // For example, 30 rows with 20 shown requests the next page, and 30 with 30 requests
        // nothing.
        if (presenter.getRows() > adapter.getItemCount()) {
            presenter.getNetWork(4, ++pagerNo);
        }
    }

    @Override
    public void setData(Object object) {
            // This field keeps just the latest page. The adapter accumulates the pages on
            // load-more.
            this.joinUsLists = (List<AboutJoinUsList>) object;
            //    1.隐藏缺省页
            defaultPageView.dismiss();
            if (joinUsLists != null && joinUsLists.size() > 0) {
                recyclerView.setVisibility(VISIBLE);
                defaultPageView.dismiss();

                // Refresh is disabled whenever the presenter reports zero rows.
                swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
                // 是刷新操作
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    adapter.setList(this.joinUsLists);
                    // Load-more stays on only while the presenter's row count exceeds the
                    // adapter's item count.
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount() ? true : false);
                    return;
                }
                //是加载更多操作
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    adapter.addList(this.joinUsLists);
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount() ? true : false);
                    return;
                }
                // This runs on the initial load or a retry, where no gesture is active, and
                // replaces the list.
                adapter.setList(this.joinUsLists);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount() ? true : false);
            } else {
                if (swipeToLoadLayout.isRefreshing())
                    swipeToLoadLayout.setRefreshing(false);
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                // A null or empty page shows the no-data view unless it answers a load-more.
                defaultPageView.show(DefaultType.NONETDATA);
            }

    }

    @Override
    public String getTitle() {
        return "创业之星";
    }

    public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A 10dp bottom gap under each item, the last included.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10.0F));
        }
    }
}
