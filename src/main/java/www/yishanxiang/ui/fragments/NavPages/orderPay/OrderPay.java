/*
 * Shows paid orders as one tab page: a list with pull-to-refresh and load-more, filled in pages by
 * OrderPayPresenter, which reports back through setData or onError. currentPage is shared state.
 * Refresh and initData reset it to 1, and load-more raises it before each request. onError lowers
 * it again when a load-more request fails. A placeholder page covers the list while loading or
 * when nothing can be shown. Taps inside each order card go to courseClickListener, which uses
 * order type and button state to open seat selection, the scanner, attendance cancellation or the
 * refund pages.
 */
package www.yishanxiang.ui.fragments.NavPages.orderPay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.google.zxing.activity.CaptureActivity;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.activity.offlineCourseRefund.OfflineCourseRefundActivity;
import www.yishanxiang.ui.activity.offlineCourseRefund.RechargeExamInfoActivity;
import www.yishanxiang.ui.activity.seat.SeatSelectActivity;
import www.yishanxiang.ui.adapters.OrderMainPayAdapter;
import www.yishanxiang.ui.adapters.OrderPayAdapter;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;

public class OrderPay extends BaseSmartTabLayout implements OrderPayView {
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private Context activity;
    private SwipeToLoadLayout swipeToLoadLayout;
    private final MRecyclerView mRecycler;
    private OrderPayAdapter adapter;
    /**
     * Rows from the latest response only; the rows on screen are kept in list.
     */
    private List<OrderDetail> orderInfo;
    private OrderPayPresenter presenter;
    private DefaultView defaultPageView;
    /**
     * Rows on screen: replaced on refresh or first load and appended to on load-more; null until
     * the first non-empty response.
     */
    private List<OrderDetail> list;
    /**
     * One-based page of the latest request.
     */
    private int currentPage = 1;


    public OrderPay(Context mContext) {
        super(mContext);
        this.activity = mContext;

        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(0xfff0f0f0);
        // Inflated without a parent, then added with match-parent size so the swipe layout fills
        // this tab.
        FrameLayout containerLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.swipttoloadlayout, null);
        addView(containerLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = containerLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = containerLayout.findViewById(R.id.swipe_target);
        mRecycler.setPadding(AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F), AndroidUtilities.dp(10.0F));
        mRecycler.addItemDecoration(new ItemSpaceDecoration());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);

        adapter = new OrderPayAdapter(mContext);
        adapter.setOnCourseListener(courseClickListener);
        mRecycler.setAdapter(adapter);
        presenter = new OrderPayPresenter(this, null);
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // Retry from the placeholder asks again for currentPage rather than page 1, and hides the
        // list until setData shows it.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.getNetWork(currentPage, 6);
                mRecycler.setVisibility(GONE);
            }
        });

        containerLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Start in the loading state with the list hidden; setData or onError decides what becomes
        // visible.
        defaultPageView.show(DefaultType.LOADING);
        mRecycler.setVisibility(GONE);


    }

    @Override
    public void initData() {
        // Back to the first page so the tab reloads from the top.
        currentPage = 1;
        presenter.getNetWork(currentPage, 6);
    }

    @Override
    public void succe(boolean isSuccess) {

    }

    @Override
    public void setData(Object data) {

        defaultPageView.dismiss();
        orderInfo = (List<OrderDetail>) data;
        if (orderInfo != null && orderInfo.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // A reported row count of zero turns pull-to-refresh off.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // Which gesture is running decides whether this page replaces or extends the list.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(orderInfo);
                list = orderInfo;
                // Load-more stays on while the row count exceeds the items shown: with 15 rows and
                // 6 shown it stays on, and once 15 are shown it turns off.
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(orderInfo);
                list.addAll(orderInfo);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            } else {
                list = orderInfo;
                adapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
            }
        } else if (swipeToLoadLayout.isLoadingMore() && list != null && !list.isEmpty()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            defaultPageView.show(DefaultType.NONETDATA);
            mRecycler.setVisibility(GONE);
        }


    }

    @Override
    public void onError(int type) {
        // onLoadMore raised currentPage before requesting, so a failed page is undone: a failure
        // on page 3 leaves 2, and the next load-more asks for 3 again.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage = currentPage - 1;
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // The placeholder appears only when no list is showing, so rows already loaded stay
        // visible after a failed refresh.
        if (mRecycler.getVisibility() != View.VISIBLE) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increment so the request uses the next page; onError reverses it on failure.
        presenter.getNetWork(++currentPage, 6);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.getNetWork(currentPage, 6);
    }

    @Override
    public String getTitle() {
        return "已支付";
    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts 10dp below every item; together with the recycler's 10dp padding this spaces
            // the cards.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10.0F));
        }
    }

    /**
     * Handles the two actions on an order card; both return early when ClickUtils.isFastClick
     * reports a repeated tap.
     */
    private OrderMainPayAdapter.CourseListener courseClickListener = new OrderMainPayAdapter.CourseListener() {
        @Override
        public void courseStatus(final OrderDetail orderDetail, int position) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Only order types 2, 10 and 15 respond here; other types ignore the tap.
            if (orderDetail.getOrderType().equals("2") || "10".equals(orderDetail.getOrderType())||"15".equals(orderDetail.getOrderType())) {
                // Button states 5 and 6 open seat selection in change mode, unless the order is a
                // recharge (isRecharge 1), which only gets a toast.
                if (orderDetail.getButState().equals("5") || orderDetail.getButState().equals("6")) {
                    if (orderDetail.getIsRecharge() == 1) { //充值
                        baseActivity.showToast("申请退款后无法改期");
                    } else {
                        // A course with hasClasses 0 has no schedule to pick seats from, so stop
                        // with a toast.
                        if (orderDetail.getHasClasses() == 0) {
                            ToastUtils.show(context, "该课程暂未排期");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putLong("courseNo", Long.valueOf(orderDetail.getParamValue()));
                        bundle.putLong("orderNo", Long.valueOf(orderDetail.getOrderNo()));
                        bundle.putBoolean("isChange", true);//出现选择座位界面
                        baseActivity.startPage(new SeatSelectActivity(), bundle);
                    }
                } else if (orderDetail.getButState().equals("4")) {
                    // Button state 4 opens the zxing capture activity.
                    Intent intent1 = new Intent(activity, CaptureActivity.class);
                    baseActivity.startActivity(intent1);
                } else if ("8".equals(orderDetail.getButState())) {
                    // Button state 8 asks for confirmation, then cancels attendance through the
                    // API client. It reloads page 1 on success and shows the returned status on
                    // failure.
                    showconfirmdialog("确定取消参课", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            showLoading("请稍等");
                            ApplicationLoader.apiClient.saveCancelJoinClass(orderDetail.getOrderNo(), new CcApiClient.OnCcListener() {
                                @Override
                                public void onResponse(CcApiResult result) {
                                    dissLoading();
                                    if (result.isOk()) {
                                        baseActivity.showToast("已取消参课");
                                        // Called directly, not through the swipe gesture, so
                                        // setData takes its plain branch and replaces the list.
                                        onRefresh();
                                    } else {
                                        baseActivity.showToast("取消参课失败" + result.getstatus());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancle() {

                        }
                    });

                } else if ("7".equals(orderDetail.getButState())) { //选择座位
                    // State 7 opens seat selection the same way but skips the hasClasses check.
                    Bundle bundle = new Bundle();
                    bundle.putLong("courseNo", Long.valueOf(orderDetail.getParamValue()));
                    bundle.putLong("orderNo", Long.valueOf(orderDetail.getOrderNo()));
                    bundle.putBoolean("isChange", true);//出现选择座位界面
                    baseActivity.startPage(new SeatSelectActivity(), bundle);

                }
            }
        }

        @Override
        public void refund(OrderDetail orderDetail, int positon) {

            if (ClickUtils.isFastClick()) {
                return;
            }
            // isRecharge 0 opens the refund page and 1 opens the recharge info page; any other
            // value does nothing.
            if (orderDetail.getIsRecharge() == 0) {//退款
                Bundle bundle = new Bundle();
                bundle.putInt("orderNo", orderDetail.getOrderNo());
                baseActivity.startPage(new OfflineCourseRefundActivity(), bundle);
            } else if (orderDetail.getIsRecharge() == 1) { // 充值class
                Bundle bundle = new Bundle();
                bundle.putInt("orderNo", orderDetail.getOrderNo());
                baseActivity.startPage(new RechargeExamInfoActivity(), bundle);
            }
        }
    };
}
