/*
 * Shows the user's feedback history as a paged list inside a SwipeToLoadLayout. startInitData
 * requests page 1 behind a loading pager, onLoadMore and onRefresh move currentPage and request
 * again, and the presenter answers through setData or onError. Those two read the layout's
 * refreshing and loading-more flags to tell which request finished. They then replace or append
 * rows, and switch the load-more gesture on only while the reported row total exceeds the rows
 * shown. currentPage is the state shared by all of them, and onError rolls it back when a
 * load-more fails.
 */
package www.yishanxiang.ui.activity.myfeedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AdviceAnswerHistoryList;
import www.yishanxiang.model.MyFeedBackRoot;
import www.yishanxiang.ui.adapters.MyFeedBackAdapter;
import www.yishanxiang.ui.cell.MyFeedBackHisFather;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class MyFeedBackActivity extends BaseActivity implements MyFeecbackView {
    private MRecyclerView mRecycler;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MyFeedBackAdapter feedAdapter;
    /**
     * One-based page number of the last request sent to the presenter.
     */
    private int currentPage = 1;
    private MyFeedBackPresenter feedPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View createView() {
        defaultPagerView.setNoDataDesc("您还没有任何反馈记录哦!");
        defaultPagerView.showBtn(false);
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Pull-down refresh stays off until a response reports a nonzero row total.
        swipeToLoadLayout.setRefreshEnabled(false);
        mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.addItemDecoration(new DividerItemDecoration(this, 0, AndroidUtilities.dp(1), 0xfff0f0f0));
        feedAdapter = new MyFeedBackAdapter(this);
        feedAdapter.setOnItemClickListener(onDetailClickListener);
        mRecycler.setAdapter(feedAdapter);
        // No request is sent here; the first one comes from startInitData.
        feedPresenter = new MyFeedBackPresenter(this, null);
        return frameLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        showDefaultPager(DefaultType.LOADING);
        feedPresenter.getNetWork(currentPage);
    }

    @Override
    public void setData(MyFeedBackRoot data) {
        dissDefaultPager();
        if (data != null) {
            swipeToLoadLayout.setRefreshEnabled(data.getRows() != 0);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                feedAdapter.setList(data.getAdviceAnswerHistoryList());
                // For example, if getRows() reports 25 and pages bring 10, 10 and 5 items,
                // load-more stays on after 10 and 20 rows and turns off at 25.
                swipeToLoadLayout.setLoadMoreEnabled(data.getRows() > feedAdapter.getItemCount());
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
                feedAdapter.addList(data.getAdviceAnswerHistoryList());
                swipeToLoadLayout.setLoadMoreEnabled(data.getRows() > feedAdapter.getItemCount());
            } else {
                if (data.getAdviceAnswerHistoryList().size() == 0) {
                    showDefaultPager(DefaultType.NONETDATA);
                } else {
                    feedAdapter.setList(data.getAdviceAnswerHistoryList());
                    swipeToLoadLayout.setLoadMoreEnabled(data.getRows() > feedAdapter.getItemCount());
                }
            }
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }
    }


    private BaseRecycleAdapter.OnItemClickListener<AdviceAnswerHistoryList, MyFeedBackHisFather> onDetailClickListener = new BaseRecycleAdapter.OnItemClickListener<AdviceAnswerHistoryList, MyFeedBackHisFather>() {
        @Override
        public void onClick(AdviceAnswerHistoryList Serializable, int position, MyFeedBackHisFather cell) {

        }
    };


    @Override
    public void onError(int pstatus) {
        dissDefaultPager();
        // Captured before any rollback so the message below reflects the page that actually
        // failed.
        int failedPage = currentPage;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        } else if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // The page did not arrive, so the next load-more asks for it again.
            currentPage--;
        }
        // Status 1 and any status of 500 or more are reported as network failures: a full-screen
        // error pager when page 1 failed, a toast otherwise; other statuses go to handlerError.
        if (pstatus == 1 || pstatus >= 500) {
            int page = failedPage;
            if (page == 1) {
                showDefaultPager(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(pstatus);
        }
    }

    @Override
    public void onLoadMore() {//上拉加载更多
        // Incremented before the request; onError undoes this if the page fails.
        currentPage++;
        feedPresenter.getNetWork(currentPage);
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Refresh always restarts from page 1, and setData then replaces the list instead of
        // appending.
        currentPage = 1;
        feedPresenter.getNetWork(currentPage);
    }

    @Override
    public String getActionBarTitle() {
        return "我的反馈";
    }
}
