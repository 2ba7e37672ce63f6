/*
 * Shows one page of account records as a tab, fetching pages of 10 through an
 * ExpensesRecordPresenter that answers in setData or onError. initData and pull-to-refresh reload
 * page 1; a pull-up, or scrolling to the last row, asks for the next page while the adapter holds
 * fewer rows than presenter.getRows(). isLoading and the refresh indicator together tell setData
 * whether to replace or append. A DefaultView overlay covers the list while loading, when a page
 * is empty and after an error, and tapping a row opens WithRefundActivity.
 */
package www.yishanxiang.ui.fragments.NavPages.refundRecord;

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
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordPresenter;
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordView;

public class RefundRecord extends BaseSmartTabLayout implements ExpensesRecordView {

    /**
     * 1-based page number of the latest request; onLoadMore raises it before asking and onError
     * lowers it again if that load-more fails, e.g. 2 becomes 3 and goes back to 2.
     */
    private int currentPage = 1;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * Set only by onLoadMore and cleared in setData or onError; setData reads it to pick the
     * append branch.
     */
    private boolean isLoading = false; //是否正在加载更多
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private AccountRecordAdapter recordAdapter;
    private DefaultView defaultPageView;
    private ExpensesRecordPresenter presenter;
    /**
     * The page most recently received by setData.
     */
    private List<UserAccountList> userAccountList;
    /**
     * Builds a Transfer from the tapped row and passes it under the key "transfer" to the opened
     * page.
     */
    private BaseRecycleAdapter.OnItemClickListener onDetailClickListener = new BaseRecycleAdapter.OnItemClickListener<UserAccountList, MyAccountRecordItem>() {
        @Override
        public void onClick(UserAccountList userAccountList, int position, MyAccountRecordItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            // Appending "" turns the record number into the string the Transfer expects.
            transfer.setCashRecordNo(userAccountList.getRecordNo() + "");
            transfer.setKindType(4);
            bundle.putSerializable("transfer", transfer);
            baseActivity.startPage(new WithRefundActivity(), bundle);
        }
    };
    /**
     * All rows shown so far; a replacing page makes it point at that same List object, so a later
     * addAll grows the received list itself.
     */
    private List<UserAccountList> list;

    public RefundRecord(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated without a parent, so its own root layout params are dropped. The
        // addView below supplies them instead.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up starts off and is turned on by setData only while getRows() is above the adapter
        // count.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        recordAdapter = new AccountRecordAdapter(context);
        recordAdapter.setOnItemClickListener(onDetailClickListener);
        mRecycler.setAdapter(recordAdapter);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // getChildCount is the number of attached row views, not a position; the check
                // only requires at least one row on screen.
                int firstVisibleItem = recyclerView.getChildCount();
                // Fires once scrolling stops with the last row visible; e.g. with 10 rows loaded,
                // index 9 must be visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1 && firstVisibleItem > 0) {
                    // Stops when every row has been loaded, e.g. 20 shown of 20.
                    if (recordAdapter.getItemCount() < presenter.getRows()) {
                        // The same request as a pull-up, which sets isLoading so setData appends.
                        onLoadMore();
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
                // Retry repeats the request for currentPage rather than page 1, behind the loading
                // overlay.
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(GONE);
                presenter.getData(currentPage, 10, 4);
            }
        });
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // The list stays hidden until setData gets a non-empty page.
        defaultPageView.show(DefaultType.LOADING);
        mRecycler.setVisibility(GONE);
        presenter = new ExpensesRecordPresenter(this, null);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getData(currentPage, 10, 4);
    }

    @Override
    public void setData(Object object) {
        // Unchecked cast; anything that is not a List throws ClassCastException here.
        userAccountList = (List<UserAccountList>) object;
        defaultPageView.dismiss();
        if (userAccountList != null && userAccountList.size() > 0) {
            mRecycler.setVisibility(VISIBLE);
            // Refresh stays possible only when the presenter reports a non-zero row total.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
            // Refresh is checked before isLoading. A refreshed page always replaces the list, and
            // only a load-more page (pull-up or scroll) is appended.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                recordAdapter.setList(userAccountList);
                list = userAccountList;
                // Example: getRows() 25 with 10 rows shown enables pull-up; 25 of 25 turns it off.
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount() ? true : false);
            } else if (isLoading) {
                isLoading = false;
                swipeToLoadLayout.setLoadingMore(false);
                recordAdapter.addList(userAccountList);
                list.addAll(userAccountList);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount() ? true : false);
            } else {
                // First load or overlay retry, with no indicator running, so the page replaces the
                // list.
                list = userAccountList;
                recordAdapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount() ? true : false);
            }
        } else {
            // A null or empty page, including an empty load-more page, shows the no-data overlay
            // over the list.
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onError(int type) {
        // Checked first so a failed load-more takes back its page increment; a failed refresh
        // keeps the old rows and only stops the indicator; otherwise the error overlay appears.
        if (isLoading) {
            isLoading = false;
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        } else if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            defaultPageView.show(DefaultType.NETERROR);
        }
    }

    @Override
    public void onStatus(int type) {

    }


    @Override
    public void onLoadMore() {
        isLoading = true;
        // Pre-increment, so the request carries the next page number.
        presenter.getData(++currentPage, 10, 4);
    }

    @Override
    public void onRefresh() {
        // Page 1 while the refresh indicator is on makes setData replace the list.
        currentPage = 1;
        presenter.getData(currentPage, 10, 4);
    }

    @Override
    public String getTitle() {
        return "退款记录";
    }

}
