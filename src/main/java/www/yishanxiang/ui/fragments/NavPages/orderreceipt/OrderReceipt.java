/*
 * Shows a paged, pull-to-refresh list of orders whose rows open a bill status detail page. It
 * follows the same load, replace and append flow as OrderCourse, but asks OrderReceiptPresenter
 * with a second argument of 2. The constructor builds the views and shows the loading placeholder.
 * initData, onRefresh and onLoadMore request pages, and setData or onError handle the answers.
 * currentPage, list and the swipe layout's flags decide whether a page replaces or extends the
 * rows.
 */
package www.yishanxiang.ui.fragments.NavPages.orderreceipt;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.activity.goodsReceipt.BillStatusDetailActivity;
import www.yishanxiang.ui.adapters.OrderReceiptAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 物流回执
 */
public class OrderReceipt extends BaseSmartTabLayout implements OrderReceiptView {

    /**
     * Every page request goes through it, always with a second argument of 2.
     */
    private OrderReceiptPresenter presenter;
    private Context mContext;

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private OrderReceiptAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    private DefaultView defaultPageView;
    private MRecyclerView mRecycler;

    /**
     * Reset to 1 by initData and refresh, raised by load more, and stepped back when a load more
     * fails.
     */
    private int currentPage = 1;
    /**
     * Rows shown so far. It is replaced on a first load or refresh and appended to on load more.
     */
    private List<OrderDetail> list;
    private List<OrderDetail> orderInfo;

    public OrderReceipt(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff0f0f0);
        // Inflated without a parent, so it gets its layout params from addView.
        FrameLayout swiptteLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(swiptteLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeToLoadLayout = swiptteLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = swiptteLayout.findViewById(R.id.swipe_target);
        mRecycler.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        mRecycler.addItemDecoration(new OrderReceiptSpaceDecoration());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        adapter = new OrderReceiptAdapter(context);
        // receiptListener is a field initializer, so it is already set when this runs.
        adapter.setOnRecriptListener(receiptListener);
        mRecycler.setAdapter(adapter);

        // 创建 P 层对象
        presenter = new OrderReceiptPresenter(this, null);

        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                // Retry re-requests currentPage and hides the list until the answer arrives.
                defaultPageView.show(DefaultType.LOADING);
                presenter.getNetWork(currentPage, 2);
                mRecycler.setVisibility(GONE);
            }
        });
        swiptteLayout.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // Unlike OrderCourse, the list is not hidden here; initData hides it when the first
        // request goes out.
        defaultPageView.show(DefaultType.LOADING);
    }

    private OrderReceiptAdapter.RecriptListener receiptListener = new OrderReceiptAdapter.RecriptListener() {
        @Override
        public void receipt(OrderDetail orderInfoBean, int posion) {
            // Builds a Course that carries only the order number and course type 2 for the detail
            // page.
            Bundle bundle = new Bundle();
            Course course = new Course();
            course.setOrderNo(orderInfoBean.getOrderNo());
            bundle.putSerializable("course", course);
            course.setCourseType(2);
            baseActivity.startPage(new BillStatusDetailActivity(), bundle);
        }
    };

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getNetWork(1, 2);
        // The list stays hidden until setData has rows to show.
        mRecycler.setVisibility(View.GONE);
    }


    @Override
    public void setData(Object data) {
        defaultPageView.dismiss();
        // Unchecked cast: the presenter must pass a List<OrderDetail> or null.
        orderInfo = (List<OrderDetail>) data;
        if (orderInfo != null && orderInfo.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // If getRows() returns 0, pull-to-refresh is turned off even when rows are shown.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
            // A refresh replaces the rows, a load more appends, and a first load or retry (neither
            // flag set) replaces.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(orderInfo);
                list = orderInfo;
                // Load more stays on while getRows() exceeds the shown count; for example, 7
                // against 2 keeps it on.
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(orderInfo);
                list.addAll(orderInfo);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else {
                list = orderInfo;
                adapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            }
        } else if (swipeToLoadLayout.isLoadingMore() && list != null && !list.isEmpty()) {
            // An empty later page with rows already shown only ends load more.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            // Any other null or empty result shows the no-data page and turns refresh off. The
            // list's visibility is left unchanged here.
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; onError steps it back on failure.
        currentPage = currentPage + 1;
        presenter.getNetWork(currentPage, 2);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1.
        currentPage = 1;
        presenter.getNetWork(1, 2);
    }

    @Override
    public String getTitle() {
        // Label shown on this tab.
        return "待收货";
    }

    @Override
    public void onError(int code) {
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load more steps back so the same page is asked for next time.
            currentPage = currentPage - 1;
            swipeToLoadLayout.setLoadingMore(false);
        } else {
            // Any other failure stops the refresh spinner. The no-data page shows only when no
            // rows are visible.
            swipeToLoadLayout.setRefreshing(false);
            if (mRecycler.getVisibility() != View.VISIBLE) {
                defaultPageView.show(DefaultType.NONETDATA);
            }
        }
    }


    @Override
    public void succe(boolean isOk) {

    }


    /**
     * 列表 item 底部间隔
     */
    public class OrderReceiptSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // A 10dp bottom gap under each row.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }
}
