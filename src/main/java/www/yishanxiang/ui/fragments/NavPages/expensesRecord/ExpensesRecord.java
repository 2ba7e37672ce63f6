/*
 * Shows a tab page of account records in pages of ten, with pull-to-refresh, scroll-triggered
 * paging and a full-screen placeholder. Every request goes through
 * ExpensesRecordPresenter.getData(page, 10, 1), and currentPage holds the page last requested.
 * isLoading marks a pending next-page request. It lets onLoadMore drop repeat calls and tells
 * setData and onError to append or roll back. A refresh, the initial load and a placeholder retry
 * all replace the list. Tapping a record opens a detail page with its record number and type.
 */
package www.yishanxiang.ui.fragments.NavPages.expensesRecord;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import www.yishanxiang.ui.activity.withDrawSucc.PayIncomeDetailActivity;
import www.yishanxiang.ui.adapters.AccountRecordAdapter;
import www.yishanxiang.ui.cell.MyAccountRecordItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

public class ExpensesRecord extends BaseSmartTabLayout implements ExpensesRecordView {

    private ExpensesRecordPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private AccountRecordAdapter expensesAdapter;
    private MRecyclerView mRecycler;
    private DefaultView defaultPageView;
    private List<UserAccountList> userAccountList;
    /**
     * Tracks the same rows as the adapter: replaced on refresh and initial load, extended on
     * load-more.
     */
    private List<UserAccountList> list;

    private int currentPage = 1;
    /**
     * Kind value sent to the detail page with each tapped record; always 1 here.
     */
    private int type = 1;

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void onLoadMore() {
        // Drops the call while a page request is pending, so repeated scroll events cannot ask for
        // the same page twice.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Pre-increment, so currentPage names the page being requested; onError rolls it back if
        // that request fails.
        presenter.getData(++currentPage, 10, 1);
    }

    @Override
    public void onRefresh() {
        // Resets currentPage so that the next load-more asks for page 2.
        currentPage = 1;
        presenter.getData(1, 10, 1);
    }

    @Override
    public String getTitle() {
        return "消费记录";
    }

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * True from onLoadMore until setData or onError handles the page it asked for.
     */
    private  boolean isLoading = false;

    public ExpensesRecord(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Load-more starts off; setData turns it on once the row total exceeds the rows shown.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = view.findViewById(R.id.swipe_target);
        setBackgroundColor(Color.WHITE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        expensesAdapter = new AccountRecordAdapter(context);
        expensesAdapter.setOnItemClickListener(recordClickListener);
        mRecycler.setAdapter(expensesAdapter);
        // Loads the next page once scrolling stops on the last item
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager lay = (LinearLayoutManager) recyclerView.getLayoutManager();
                int count = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = lay.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Fires only once scrolling has stopped with the last row visible. In an empty
                // list the last position and count - 1 are both -1, so childCount > 0 keeps that
                // case out.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItem == count - 1) && (childCount > 0)) {
                    // Only fetches while fewer rows are shown than the server total. onLoadMore
                    // skips the request while a page is in flight.
                    if(expensesAdapter.getItemCount()<presenter.getRows()){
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
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(GONE);
                // Retries with the current page number, which is not necessarily page 1.
                presenter.getData(currentPage, 10, 1);
            }
        });
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        defaultPageView.show(DefaultType.LOADING);
        // Created last; the listeners set up above only use it once they fire.
        presenter = new ExpensesRecordPresenter(this, null);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getData(currentPage, 10, 1);
        mRecycler.setVisibility(GONE);
    }

    @Override
    public void onError(int what) {
        // A pending load-more is checked first, then a refresh. Only a failed initial load or
        // retry shows the full-screen error.
        if (isLoading) {
            isLoading = false;
            // For example, a failed request for page 3 leaves currentPage at 2, so the next scroll
            // asks for page 3 again.
            currentPage--;
            swipeToLoadLayout.setLoadingMore(false);
        } else if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        } else {
            defaultPageView.show(DefaultType.NETERROR);
        }
    }

    @Override
    public void setData(Object o) {
        userAccountList = (List<UserAccountList>) o;
        defaultPageView.dismiss();
        if (userAccountList != null && userAccountList.size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // When a refresh is showing, this branch runs even if isLoading is also set.
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                expensesAdapter.setList(userAccountList);
                list  = userAccountList;
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > expensesAdapter.getItemCount());
            } else if (isLoading) {
                isLoading = false;
                swipeToLoadLayout.setLoadingMore(false);
                expensesAdapter.addList(userAccountList);
                // Keeps list in step with the rows just appended to the adapter.
                list.addAll(userAccountList);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > expensesAdapter.getItemCount());
            } else {
                list  = userAccountList;
                expensesAdapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > expensesAdapter.getItemCount());
            }
        } else {
            // An empty or null page shows the no-data placeholder, ends both swipe states and
            // turns pull-to-refresh off.
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    private BaseRecycleAdapter.OnItemClickListener recordClickListener = new BaseRecycleAdapter.OnItemClickListener<UserAccountList,MyAccountRecordItem>(){

        @Override
        public void onClick(UserAccountList item, int position, MyAccountRecordItem itemView) {
            Bundle bundle = new Bundle();
            Transfer transfer =  new  Transfer();
            // The record number is passed as a string along with the fixed type.
            transfer.setCashRecordNo(String.valueOf(item.getRecordNo()));
            transfer.setKindType(type);
            bundle.putSerializable("transfer", transfer);
            baseActivity.startPage(new PayIncomeDetailActivity(), bundle);
        }
    };
}
