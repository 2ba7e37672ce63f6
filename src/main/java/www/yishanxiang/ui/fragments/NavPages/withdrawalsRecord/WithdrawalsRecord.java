/*
 * Shows a paged list of account records in a tab page, with pull-to-refresh, load-more and a
 * placeholder for the loading, no-data and network-error states. Requests go through
 * ExpensesRecordPresenter, which calls back setData or onError. currentPage and isLoading are
 * shared between the request paths, so a callback can tell a load-more from a refresh or a first
 * load. On load-more the page is appended; otherwise it replaces the list. Tapping a row opens a
 * detail page for that record.
 */
package www.yishanxiang.ui.fragments.NavPages.withdrawalsRecord;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.UserAccountList;
import www.yishanxiang.ui.activity.withDrawSucc.WithRefundActivity;
import www.yishanxiang.ui.adapters.AccountRecordAdapter;
import www.yishanxiang.ui.cell.MyAccountRecordItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordView;
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordPresenter;

public class WithdrawalsRecord extends BaseSmartTabLayout implements ExpensesRecordView {
    private ExpensesRecordPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private DefaultView defaultPageView;
    private MRecyclerView mRecycler;
    private AccountRecordAdapter recordAdapter;
    private int currentPage = 1;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private boolean isLoading;
    /**
     * Holds the last page received from the presenter.
     */
    private List<UserAccountList> userAccountList;
    /**
     * Holds the rows shown so far: it is set to a received page on a replace, and later pages are
     * appended to it.
     */
    private List<UserAccountList> list;
    public WithdrawalsRecord(Context context) {
        super(context);
        isLoading = false;
        setOrientation(LinearLayout.VERTICAL);
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts off; setData turns it on only while getRows() exceeds the rows already
        // shown.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) layout.findViewById(R.id.swipe_target);
        setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        recordAdapter = new AccountRecordAdapter(context);
        recordAdapter.setOnItemClickListener(onDetailClickListener);
        mRecycler.setAdapter(recordAdapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totallItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // If childCount is 0, nothing is laid out, so no page is requested.
                int childCount = recyclerView.getChildCount();
                // Load the next page once scrolling stops on the last item and more rows remain
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totallItemCount - 1) {
                    // For example, with 10 rows shown and getRows() at 25, this asks for the next
                    // page. Once 25 are shown, it stops.
                    if (childCount > 0 && recordAdapter.getItemCount() < presenter.getRows()) {
                        isLoading = true;
                        currentPage++;
                        // Every request in this class passes the same last two arguments; only the
                        // page number changes.
                        presenter.getData(currentPage, 10, 2);
                    }
                }
            }
        });
        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(GONE);
                // The retry button re-requests currentPage, which onError has already rolled back
                // after a failed load-more.
                presenter.getData(currentPage, 10, 2);
            }
        });
        layout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        defaultPageView.show(DefaultType.LOADING);
        // The list stays hidden behind the loading placeholder until setData or onError changes
        // the state; the constructor itself sends no request.
        mRecycler.setVisibility(GONE);
        // The presenter is built last. The listeners above that use it only run after construction
        // has finished.
        presenter = new ExpensesRecordPresenter(this,null);
    }
    @Override
    public void initData() {
        currentPage = 1;
        // Sets the page counter and the request back to page 1, so reopening the tab starts a
        // fresh list.
        presenter.getData(1, 10, 2);
    }

    @Override
    public void setData(Object data) {
        // This is an unchecked cast, so data must be a List<UserAccountList>. A null or empty list
        // falls through to the no-data placeholder.
        userAccountList = (List<UserAccountList>) data;
        defaultPageView.dismiss();
        if (userAccountList != null && userAccountList.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // Pull-to-refresh stays enabled only while the presenter reports a nonzero row total.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
            // There are three cases. A pull-to-refresh replaces the list, a load-more page (scroll or
            // swipe, isLoading) appends, and anything else replaces. Each case then keeps load-more on
            // only while getRows() exceeds the items shown; for example, 25 rows with 20 shown
            // keeps it on.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                recordAdapter.setList(userAccountList);
                list = userAccountList;
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());

            } else if (isLoading) {
                isLoading = false;
                swipeToLoadLayout.setLoadingMore(false);
                recordAdapter.addList(userAccountList);
                list.addAll(userAccountList);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());
            } else {
                list = userAccountList;
                recordAdapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());
            }
        } else {
            // With no rows, refresh is disabled, so the placeholder's button is the only way to
            // reload.
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Appends to the adapter only; the list field is left unchanged.
     */
    public void setLoad(List<UserAccountList> list) {
        recordAdapter.addList(list);
    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onError(int code) {
        // A failed load-more rolls currentPage back by one, so the next attempt asks for the same
        // page again.
        if (isLoading) {
            isLoading = false;
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        } else if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            // Anything else is treated as a failed first load and shows the error placeholder with
            // its retry button.
            defaultPageView.show(DefaultType.NETERROR);
        }
    }

    @Override
    public void onLoadMore() {
        // This assignment simply increments currentPage by one. isLoading makes setData append the
        // result.
        currentPage = ++currentPage;
        isLoading = true;
        presenter.getData(currentPage, 10, 2);
    }

    @Override
    public void onRefresh() {
        // isLoading is not set here; setData sees the refresh spinner and replaces the list.
        currentPage = 1;
        presenter.getData(currentPage, 10, 2);
    }

    @Override
    public String getTitle() {
        return "提现记录";
    }
    /**
     * Builds a Transfer from the tapped row's record number and a kind of 2, then passes it as the
     * serializable "transfer" extra to the new page.
     */
    private BaseRecycleAdapter.OnItemClickListener onDetailClickListener = new BaseRecycleAdapter.OnItemClickListener<UserAccountList, MyAccountRecordItem>() {
        @Override
        public void onClick(UserAccountList data, int position, MyAccountRecordItem cell) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setCashRecordNo(String.valueOf(data.getRecordNo()));
            transfer.setKindType(2);
            bundle.putSerializable("transfer",transfer);
            baseActivity.startPage(new WithRefundActivity(),bundle);
        }
    };
}
