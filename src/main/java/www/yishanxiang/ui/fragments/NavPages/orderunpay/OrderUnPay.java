/*
 * Shows the unpaid-order list as a paged, pull-to-refresh tab. It inflates a swipe layout that
 * holds a recycler and lays a default page view over it for the loading and no-data states.
 * Refresh, load-more and the retry button each call presenter.getNetWork with a page number kept
 * in currentPage. setData takes the returned page and picks replace or append from the swipe
 * layout's current state. Load-more stays enabled while presenter.getRows() is larger than the
 * adapter's item count, and onError undoes the page step of a failed load-more.
 */
package www.yishanxiang.ui.fragments.NavPages.orderunpay;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.adapters.OrderMainUnpayAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderUnPay  extends BaseSmartTabLayout implements OrderUnpayView {

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    /**
     * Mirrors the adapter's items. It is replaced on a first page and appended on load-more, and
     * it stays null until a non-empty page arrives.
     */
    private List<OrderDetail> list;
    private boolean isdata=false;
    private Context mContext;
    private OrderMainUnpayAdapter adapter;
    private MRecyclerView mRecycler;
    private SwipeToLoadLayout swipeToLoadLayout;
    private DefaultView defaultPageView;
    private OrderUnpayPresenter presenter;
    private boolean isLoaded;
    /**
     * One-based page last requested. Refresh, initData and retry reset it to 1, onLoadMore raises
     * it before asking, and onError lowers it again after a failed load-more.
     */
    private int currentPage = 1;
    private List<OrderDetail> orderInfo;

    public OrderUnPay(Context context) {
        super(context);
        mContext = context;

        // Inflated with no parent, so its size comes from the params passed to addView on the next
        // line.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.swipttoloadlayout, null);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = layout.findViewById(R.id.swipeToLoadLayout);
        // Pull gestures call back into onLoadMore and onRefresh of this view.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) layout.findViewById(R.id.swipe_target);
        mRecycler.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(10),AndroidUtilities.dp(10),AndroidUtilities.dp(10));

        // The decoration below leaves a 10dp gap under every row.
        mRecycler.addItemDecoration(new OrderUnPay.SpacingItemDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new OrderMainUnpayAdapter(mContext);
        mRecycler.setAdapter(adapter);

        // The presenter is given this view. Every request made here passes 1 as the second
        // argument to getNetWork.
        presenter = new OrderUnpayPresenter(this, null);

        defaultPageView = new DefaultView(context);
        // 文本默认点击 一般用于网络异常点击重新刷新
        defaultPageView.setBtnText("点击刷新");
        // 文本 用于显示没有数据的提示 如网络异常
        defaultPageView.setNoDataDesc("暂无数据");
        // 当文本被点击事件 一般用于访问网络异常点击时重新发送请求
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                // Retry reloads from page 1, because setData replaces the whole list on a retry.
                currentPage = 1;
                presenter.getNetWork(1, 1);

                // Hiding the list matters beyond looks: onError shows the no-data page only while
                // the recycler is not visible.
                mRecycler.setVisibility(View.GONE);
            }
        });
        // Added to the same FrameLayout after the list, so it draws on top of the recycler.
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Starts in the loading state. No request is sent here; initData sends the first one.
        defaultPageView.show(DefaultType.LOADING);
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        currentPage = 1;
        // Asks for the first page. setData then takes the final else branch, because neither
        // refresh nor load-more is running.
        presenter.getNetWork(1, 1);
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked. A payload that is not a List fails with ClassCastException on
        // this line.
        orderInfo = (List<OrderDetail>) data;
        // Dismissed in every case; the empty branch shows the view again as no-data.
        defaultPageView.dismiss();
        if (orderInfo != null && orderInfo.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            // Pull-to-refresh is allowed only when the total row count is not zero.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // Refreshing replaces the items, loading more appends to them, and the first load or a
            // retry replaces them.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(orderInfo);
                list = orderInfo;
                // Example: with 25 rows in total and 10 shown, more can load. After the third page
                // all 25 are shown and load-more turns off.
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(orderInfo);
                // The list must be appended together with the adapter so both hold the same items.
                list.addAll(orderInfo);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else {
                list = orderInfo;
                adapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            }
        } else if (swipeToLoadLayout.isLoadingMore() && list != null && !list.isEmpty()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            // An empty or null page turns off refresh and stops a pending load-more spinner. Only
            // the no-data view's button can then reload.
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            defaultPageView.show(DefaultType.NONETDATA);
        }

    }


    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 10dp gap below each item, the last one included.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }

    @Override
    public void onLoadMore() {
        // Page 1 is followed by a request for page 2. If that request fails, onError takes the
        // counter back to 1.
        currentPage++;
        presenter.getNetWork(currentPage,1);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.getNetWork(1,1);
    }

    @Override
    public String getTitle() {
        return "待付款";
    }

    @Override
    public void onError(int errorCode) {
        // A failed load-more keeps the list and steps the page back, so the next pull asks for the
        // same page again.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage = currentPage - 1;
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // After a failed refresh, a list that is already visible stays on screen. Only an empty
        // screen switches to no-data.
        if (mRecycler.getVisibility() != View.VISIBLE) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void succe(boolean success) {

    }
}
