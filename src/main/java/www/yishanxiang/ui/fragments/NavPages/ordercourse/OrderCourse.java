/*
 * Shows a paged, pull-to-refresh list of orders in a tab, with a placeholder page for the loading
 * and empty states. The constructor builds the swipe layout, recycler and placeholder, then starts
 * with the spinner shown and the list hidden. initData, onRefresh and onLoadMore ask
 * OrderCoursePresenter for a page, and the answer comes back through setData or onError.
 * currentPage, list and the swipe layout's refreshing and loading-more flags are the shared state
 * that tells setData whether to replace or append rows. Row button taps go through
 * courseClickListener, which picks an action from the order's type and button state.
 */
package www.yishanxiang.ui.fragments.NavPages.ordercourse;

import android.content.Context;
import android.content.Intent;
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

/**
 * 待参课订单列表
 */
public class OrderCourse extends BaseSmartTabLayout implements OrderCourseView {

    /**
     * Created in the constructor with this view. Every page request goes through it, always with
     * the same second argument, 5.
     */
    private OrderCoursePresenter presenter;
    /**
     * The context passed to the constructor, used here to build the scanner Intent.
     */
    private Context activity;

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private OrderMainPayAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    private DefaultView defaultPageView;
    private final MRecyclerView mRecycler;

    /**
     * Last requested page number. It is reset to 1 by initData and refresh, raised by load more,
     * and stepped back when a load more fails.
     */
    private int currentPage = 1;
    /**
     * Rows shown so far. A first load or refresh replaces it and load more appends to it; it also
     * tells an empty later page apart from an empty first page.
     */
    private List<OrderDetail> list;
    /**
     * The latest page as cast in setData, before it is merged into list.
     */
    private List<OrderDetail> orderInfo;

    public OrderCourse(Context activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(0xfff0f0f0);
        // Inflated without a parent, so it gets its layout params from the addView call below.
        FrameLayout swiptteLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.swipttoloadlayout, null);
        addView(swiptteLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeToLoadLayout = swiptteLayout.findViewById(R.id.swipeToLoadLayout);
        // This view is its own listener, so the swipe gestures land in onRefresh and onLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = swiptteLayout.findViewById(R.id.swipe_target);
        mRecycler.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        // Adds a 10dp gap under each row, on top of the 10dp recycler padding set above.
        mRecycler.addItemDecoration(new OrderCourseSpaceDecoration());
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycler.setLayoutManager(mLinearLayoutManager);
        adapter = new OrderMainPayAdapter(activity);
        // courseClickListener is a field initializer, so it already exists by the time this
        // constructor body runs.
        adapter.setOnCourseListener(courseClickListener);
        mRecycler.setAdapter(adapter);

        // 创建 P 层对象
        presenter = new OrderCoursePresenter(this, null);

        defaultPageView = new DefaultView(activity);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // The retry button shows the spinner, re-requests currentPage (not page 1) and hides the
        // list until setData or onError decides what to show.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.getNetWork(currentPage, 5);
                mRecycler.setVisibility(GONE);
            }
        });
        swiptteLayout.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        // Starting state: spinner shown and list hidden until the first setData or onError.
        defaultPageView.show(DefaultType.LOADING);
        mRecycler.setVisibility(View.GONE);
    }

    private OrderMainPayAdapter.CourseListener courseClickListener = new OrderMainPayAdapter.CourseListener() {
        @Override
        public void courseStatus(OrderDetail orderInfoBean, int posion) {
            // Repeated fast taps are dropped before any order field is read.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Only order types "2", "10" and "15" get a course action; for example, type "3"
            // returns here.
            if (!orderInfoBean.getOrderType().equals("2") && !"10".equals(orderInfoBean.getOrderType()) && !"15".equals(orderInfoBean.getOrderType())) {
                return;
            }
            //5 改期
            if (orderInfoBean.getButState().equals("5") || orderInfoBean.getButState().equals("6")) {
                //退款中,不允许改期
                if (orderInfoBean.getIsRecharge() == 1) {
                    // An order with a refund applied (isRecharge 1) can't change date. This check
                    // runs before the schedule check.
                    baseActivity.showToast("申请退款后无法改期");
                    return;
                }
                //该课程暂未排期
                if (orderInfoBean.getHasClasses() == 0) {
                    // hasClasses 0 means there is no schedule to choose from, so seat selection is
                    // not opened.
                    ToastUtils.show(context, "该课程暂未排期");
                    return;
                }
                // Button states "5" and "6" open seat selection in change mode. paramValue is
                // passed as the courseNo and must parse as a long.
                Bundle bundle = new Bundle();
                bundle.putLong("courseNo", Long.valueOf(orderInfoBean.getParamValue()));
                bundle.putLong("orderNo", Long.valueOf(orderInfoBean.getOrderNo()));
                bundle.putBoolean("isChange", true);
                baseActivity.startPage(new SeatSelectActivity(), bundle);
            } else if (orderInfoBean.getButState().equals("4")) {
                // Button state "4" opens the QR scanner screen.
                Intent intent1 = new Intent(activity, CaptureActivity.class);
                baseActivity.startActivity(intent1);
            } else if ("8".equals(orderInfoBean.getButState())) {
                //取消参课
                showconfirmdialog("确定取消参课", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        // The loading view stays up until the cancel call answers. On success,
                        // onRefresh reloads page 1 so the new state of the cancelled order shows.
                        showLoading("请稍等");
                        ApplicationLoader.apiClient.saveCancelJoinClass(orderInfoBean.getOrderNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult apiResult) {
                                dissLoading();
                                if (apiResult.isOk()) {
                                    baseActivity.showToast("已取消参课");
                                    onRefresh();
                                } else {
                                    // On failure the status from the result is added to the
                                    // message.
                                    baseActivity.showToast("取消参课失败" + apiResult.getstatus());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            } else if ("7".equals(orderInfoBean.getButState())) {
                //申请选座
                Bundle bundle = new Bundle();
                // Button state "7" opens the same change-mode seat selection as "5" and "6", but
                // skips the refund and schedule checks.
                bundle.putLong("courseNo", Long.valueOf(orderInfoBean.getParamValue()));
                bundle.putLong("orderNo", Long.valueOf(orderInfoBean.getOrderNo()));
                bundle.putBoolean("isChange", true);
                baseActivity.startPage(new SeatSelectActivity(), bundle);
            }
        }

        @Override
        public void refund(OrderDetail orderInfoBean, int posion) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // An isRecharge of 0 opens the course refund screen and 1 opens the recharge exam info
            // screen; any other value does nothing.
            if (orderInfoBean.getIsRecharge() == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderNo", orderInfoBean.getOrderNo());
                baseActivity.startPage(new OfflineCourseRefundActivity(), bundle);
            } else if (orderInfoBean.getIsRecharge() == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("orderNo", orderInfoBean.getOrderNo());
                baseActivity.startPage(new RechargeExamInfoActivity(), bundle);
            }
        }
    };

    @Override
    public void initData() {
        // First load: always page 1.
        currentPage = 1;
        presenter.getNetWork(1, 5);
    }


    @Override
    public void setData(Object data) {
        defaultPageView.dismiss();
        // Unchecked cast, so the presenter must pass a List<OrderDetail> or null; any other type
        // throws ClassCastException.
        orderInfo = (List<OrderDetail>) data;
        if (orderInfo != null && orderInfo.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // If presenter.getRows() returns 0, pull-to-refresh is turned off even when rows are
            // shown.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
            // The swipe flag shows which request this page answers: refreshing replaces the rows,
            // loading-more appends, and neither (initData or retry) replaces.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(orderInfo);
                list = orderInfo;
                // Load more stays on while getRows() exceeds the shown count. For example, 12
                // against 5 rows keeps it on, and 12 against 12 turns it off.
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(orderInfo);
                // list grows in step with adapter.addList, so the empty-page check below sees the
                // earlier pages.
                list.addAll(orderInfo);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            } else {
                list = orderInfo;
                adapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled((presenter.getRows() > adapter.getItemCount()) ? true : false);
            }
        } else if (swipeToLoadLayout.isLoadingMore() && list != null && !list.isEmpty()) {
            // An empty later page with rows already shown just ends load more. The rows stay, and
            // currentPage keeps its raised value.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        } else {
            // Any other null or empty result hides the list and shows the no-data page. Refresh is
            // turned off, so only the placeholder button can reload.
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            defaultPageView.show(DefaultType.NONETDATA);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so it asks for the next page; onError undoes this
        // if the request fails.
        currentPage = currentPage + 1;
        presenter.getNetWork(currentPage, 5);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, and setData sees isRefreshing and replaces the rows.
        currentPage = 1;
        presenter.getNetWork(1, 5);
    }

    @Override
    public void onError(int code) {
        // A failed load more steps currentPage back so the next try asks for the same page. It
        // leaves the rows and placeholder as they are.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage = currentPage - 1;
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // The no-data page appears only when no rows are visible, so a failed refresh keeps the
        // old rows on screen.
        if (mRecycler.getVisibility() != View.VISIBLE) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }



    @Override
    public void succe(boolean isOk) {

    }

    @Override
    public String getTitle() {
        // Label shown on this tab.
        return "待参课";
    }


    /**
     * 列表 item 底部间隔
     */
    public class OrderCourseSpaceDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only a bottom offset is set, so each row gets a 10dp gap below it and none above.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10));
        }
    }
}
