/*
 * Shows a tab that lists reward-expense diamond records in a pull-to-refresh RecyclerView, with a
 * DefaultView overlay for the empty and failed states. The constructor builds the views, creates
 * the presenter and sends the first request. The presenter answers through setData on success and
 * onError on failure. setData caches the total diamond count, passes it to an optional
 * TotalDiamondNumChange listener and refills the adapter's list.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarIn;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RewarIn;
import www.yishanxiang.ui.activity.withDrawSucc.PayIncomeDetailActivity;
import www.yishanxiang.ui.adapters.RewarInAdapter;
import www.yishanxiang.ui.cell.RewarInItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

public class RewarInTabLayout extends BaseSmartTabLayout implements OnLoadMoreListener, OnRefreshListener, RewarInView {
    /**
     * Only ever set to 1, here and in onRefresh, so the page-1 branches in setData run on every
     * response.
     */
    private int currentPage = 1;
    /**
     * The same instance goes to adapter.setList on each response, so it is cleared and refilled
     * rather than replaced.
     */
    private List<RewarIn.DiamondDetailListBean> list = new ArrayList<>();
    private int totalDiamondNum;
    /**
     * Optional; with no listener the total is only cached and read back through
     * getTotalDiamondNum.
     */
    private TotalDiamondNumChange totalDiamondNumChange;

    public RewarInTabLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with no parent, so createLinear(MATCH_PARENT, MATCH_PARENT) supplies the only layout params.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new RewarInAdapter(context);
        // recordClickListener is declared further down, but as a field initializer it runs before
        // this constructor body, so a non-null listener is attached here.
        adapter.setOnItemClickListener(recordClickListener);
        mRecycler.setAdapter(adapter);

        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setNoDataDesc("暂无数据");

        // Added to the FrameLayout after the swipe layout, so when shown it draws on top of the
        // list.
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The first load starts inside the constructor, so its result may arrive before a
        // TotalDiamondNumChange listener is registered; getTotalDiamondNum still returns the
        // cached value.
        presenter = new RewarInPresenter(this, null);
        showLoading("加载中");
        presenter.getData(currentPage, 10);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        showLoading("加载中");
        presenter.getData(currentPage, 10);
    }

    @Override
    public void onLoadMore() {
        // No paging: end the load-more gesture right away
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setData(Object data) {
        // The loading indicator and any earlier overlay are cleared first, so each response
        // decides the overlay afresh.
        dissLoading();
        defaultPageView.dismiss();
        // A null result shows the no-data page and stops only the refresh spinner, leaving the
        // rows and the cached total untouched.
        if (data == null) {
            defaultPageView.show(DefaultType.NONETDATA);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            return;
        }
        RewarIn rewarIn = (RewarIn) data;
        totalDiamondNum = rewarIn.getTotalDiamondNum();
        if (currentPage == 1) {
            if (totalDiamondNumChange != null){
                totalDiamondNumChange.setTotalDiamondNum(totalDiamondNum);
            }
        }
        List<RewarIn.DiamondDetailListBean> diamondDetailListBeans = rewarIn.getDiamondDetailList();
        // A null detail list keeps the old rows; only the spinners below are stopped.
        if (diamondDetailListBeans != null) {
            mRecycler.setVisibility(VISIBLE);
            if (currentPage == 1) {
                list.clear();
                // Example: an empty list on page 1 hides the RecyclerView and shows the no-data
                // page; three items instead clear the old rows, add the three and hide the
                // overlay.
                if (diamondDetailListBeans.isEmpty()) {
                    mRecycler.setVisibility(GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                    defaultPageView.setVisibility(VISIBLE);
                }else {
                    mRecycler.setVisibility(VISIBLE);
                    defaultPageView.setVisibility(GONE);
                }
            }
            list.addAll(diamondDetailListBeans);
            adapter.setList(list);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code) {
        // The error code is not inspected; rows, total and overlay keep whatever the last setData
        // left.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * Item and position are ignored: every row opens the same detail page with an empty Bundle.
     */
    private BaseRecycleAdapter.OnItemClickListener recordClickListener = new BaseRecycleAdapter.OnItemClickListener<RewarIn.DiamondDetailListBean, RewarInItem>() {
        @Override
        public void onClick(RewarIn.DiamondDetailListBean item, int pos, RewarInItem view) {
            Bundle bundle = new Bundle();
            baseActivity.startPage(new PayIncomeDetailActivity(), bundle);
        }
    };
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final MRecyclerView mRecycler;
    private RewarInAdapter adapter;
    private DefaultView defaultPageView;
    private RewarInPresenter presenter;

    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    public void setTotalDiamondNumChange(TotalDiamondNumChange totalDiamondNumChange) {
        this.totalDiamondNumChange = totalDiamondNumChange;
    }


    public interface TotalDiamondNumChange {
        void setTotalDiamondNum(int totalDiamondNum);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitle() {
        return "打赏收入";
    }

}
