/*
 * Shows a paged list of account records in a swipe layout that supports pull-down refresh and
 * pull-up or scroll-to-bottom loading, fetching each page through ExpensesRecordPresenter with the
 * arguments page, 10 and 3. Requests go out from initData, onRefresh, onLoadMore or the default
 * page's button, and the presenter answers through setData or onError. setData tells the three
 * kinds of reply apart by the swipe layout's refreshing state and the isLoading flag, so the flag
 * must be set before a load-more request and cleared when its reply arrives. currentPage is the
 * shared page cursor, and tapping a record opens its detail page.
 */
package www.yishanxiang.ui.fragments.NavPages.incomeRecord;

import android.content.Context;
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
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordPresenter;
import www.yishanxiang.ui.fragments.NavPages.expensesRecord.ExpensesRecordView;

/**
 * 我的收入页面
 */
public class IncomeRecord extends BaseSmartTabLayout implements ExpensesRecordView {

    private boolean inited;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private AccountRecordAdapter recordAdapter;
    private DefaultView defaultPageView;//默认页面
    private ExpensesRecordPresenter presenter;
    /**
     * Page of the latest request, starting at 1; initData and onRefresh reset it, onLoadMore
     * advances it and onError steps it back when a load-more fails.
     */
    private int currentPage = 1;
    private List<UserAccountList> userAccountList;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * Records shown so far, kept in step with the adapter: a refresh or first load replaces it
     * with the reply list, and a load-more appends to it.
     */
    private List<UserAccountList> list;
    private boolean isLoading = false;

    public IncomeRecord(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up stays off until setData learns from presenter.getRows() that more records exist
        // than are shown.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);

        mRecycler = (MRecyclerView) view.findViewById(R.id.swipe_target);
        setBackgroundColor(0xffffffff);
        LinearLayoutManager gl = new LinearLayoutManager(context);
        gl.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(gl);
        recordAdapter = new AccountRecordAdapter(context);
        recordAdapter.setOnItemClickListener(onDetailClickListener);
        mRecycler.setAdapter(recordAdapter);
        //recyclerView的滑动监听，主要用来判断何时滚动到了底部 以此来实现自动加载更多
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = recyclerView.getAdapter().getItemCount();
                int lastPos = manager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // Loads the next page only once scrolling stops with the last item on screen and
                // the adapter holds fewer items than getRows(); e.g. 20 shown of 25 triggers a
                // load, 25 of 25 does nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastPos == itemCount - 1 && childCount > 0 && recordAdapter.getItemCount() < presenter.getRows()) {
                    // The same request as a pull-up; onLoadMore skips it while a page is in flight.
                    onLoadMore();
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
                mRecycler.setVisibility(View.GONE);
                // Retries with currentPage as it stands, which is 1 unless a load-more has already
                // advanced it.
                presenter.getData(currentPage, 10, 3);
            }
        });
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        defaultPageView.show(DefaultType.LOADING);
        mRecycler.setVisibility(View.GONE);
        // Created last; the scroll and click listeners above read presenter only when they fire,
        // which is after construction.
        presenter = new ExpensesRecordPresenter(this, null);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getData(currentPage, 10, 3);
    }

    @Override
    public void setData(Object data) {
        this.userAccountList = (List<UserAccountList>) data;
        defaultPageView.dismiss();
        if (this.userAccountList != null && this.userAccountList.size() > 0) {
            //有数据
            mRecycler.setVisibility(View.VISIBLE);
            // A total of 0 from getRows() turns pull-down off even though this reply has records.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows() != 0);
            // A reply counts as a refresh only while the pull-down spinner is still showing, so
            // this check has to come before the spinner is stopped.
            if (swipeToLoadLayout.isRefreshing()) {
                //下拉刷新的数据
                swipeToLoadLayout.setRefreshing(false);
                recordAdapter.setList(userAccountList);
                list = this.userAccountList;
                // Pull-up stays on only while the total exceeds what is shown; e.g. total 25 with
                // 20 shown keeps it on, and once a 5-record page brings it to 25 it turns off.
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());
            } else if (isLoading){
                //加载更多的数据
                isLoading = false;
                swipeToLoadLayout.setLoadingMore(false);
                // Appends to the adapter and to list alike, so both hold every page fetched so
                // far.
                recordAdapter.addList(this.userAccountList);
                list.addAll(this.userAccountList);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());
            } else {
                //第一次加载数据
                list = userAccountList;
                // Reached for the initial reply or a default-page retry, when neither a refresh
                // nor a load-more is pending.
                recordAdapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > recordAdapter.getItemCount());
            }
        } else {
            //无数据
            defaultPageView.show(DefaultType.NONETDATA);
            // With pull-down off, the no-data page's button is the way to request again.
            swipeToLoadLayout.setRefreshEnabled(false);
            // Stops any pull-up or pull-down spinner, because an empty result never reaches the
            // branches that end it.
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMore() {
        // Advances the page and sets isLoading, so setData appends this page to the list.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The page advances before the request; if it fails, onError moves it back so the next
        // pull-up asks for the same page.
        currentPage++;
        presenter.getData(currentPage, 10, 3);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; setData sees the refreshing spinner and replaces the whole list with
        // this reply.
        currentPage = 1;
        presenter.getData(currentPage, 10, 3);
    }

    @Override
    public void onError(int errorCode) {
        // Errors are routed by what was pending: a load-more rolls back the page and clears its
        // flag, a refresh only stops its spinner, and otherwise the network-error page is shown;
        // e.g. a failed request for page 3 leaves currentPage at 2.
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
    public String getTitle() {
        return "收入记录";
    }


    /**
     * Opens the detail page for a tapped record, passing a Transfer that carries the record number
     * as a string and kind type 3 under the bundle key transfer.
     */
    private BaseRecycleAdapter.OnItemClickListener onDetailClickListener = new BaseRecycleAdapter.OnItemClickListener<UserAccountList, MyAccountRecordItem>() {
        @Override
        public void onClick(UserAccountList data, int position, MyAccountRecordItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setCashRecordNo(String.valueOf(data.getRecordNo()));
            transfer.setKindType(3);
            bundle.putSerializable("transfer", transfer);
            baseActivity.startPage(new PayIncomeDetailActivity(), bundle);
        }
    };
    @Override
    public void onStatus(int status) {

    }
}
