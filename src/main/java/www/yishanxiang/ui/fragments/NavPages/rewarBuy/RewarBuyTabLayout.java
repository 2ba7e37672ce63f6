/*
 * Shows diamond detail rows fetched through RewarBuyPresenter in pages of 10, with the first
 * request sent from the constructor behind a loading dialog. setData rebuilds the list and passes
 * the total diamond count to an optional TotalDiamondNumChange listener; onError only stops the
 * swipe indicators. currentPage is only ever set to 1 here, so each response clears and replaces
 * the list, and a pull-up closes its indicator without asking for more. Tapping a row opens
 * PayIncomeDetailActivity.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarBuy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RewarBuy;
import www.yishanxiang.ui.activity.withDrawSucc.PayIncomeDetailActivity;
import www.yishanxiang.ui.adapters.RewarBuyAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.rewarIn.RewarInTabLayout;

public class RewarBuyTabLayout extends BaseSmartTabLayout implements OnLoadMoreListener, OnRefreshListener, RewarBuyView {

    private int currentPage = 1;
    /**
     * Latest total from a response, also read through getTotalDiamondNum.
     */
    private int totalDiamondNum;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final MRecyclerView mRecycler;
    private RewarBuyAdapter adapter;
    private DefaultView defaultPageView;
    private RewarBuyPresenter presenter;
    /**
     * Null until setTotalDiamondNumChange is called; setData checks it before use.
     */
    private RewarInTabLayout.TotalDiamondNumChange totalDiamondNumChange;
    /**
     * Rows handed to the adapter; setData clears it on page 1 before adding the new rows.
     */
    private List<RewarBuy.DiamondDetailListBean> list = new ArrayList<>();
    private BaseRecycleAdapter.OnItemClickListener recordClickListener = new BaseRecycleAdapter.OnItemClickListener<RewarBuy.DiamondDetailListBean, View>() {
        @Override
        public void onClick(RewarBuy.DiamondDetailListBean list, int position, View view) {
            // The Bundle stays empty, so the opened page gets no data from the tapped row.
            Bundle bundle = new Bundle();
            baseActivity.startPage(new PayIncomeDetailActivity(), bundle);
        }
    };

    public RewarBuyTabLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up is on, but onLoadMore only closes its indicator.
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        setBackgroundColor(Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new RewarBuyAdapter(context);
        adapter.setOnItemClickListener(recordClickListener);
        mRecycler.setAdapter(adapter);
        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // The overlay sits above the RecyclerView in the same FrameLayout.
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        presenter = new RewarBuyPresenter(this, null);
        // Loading starts here, so the empty initData needs to do nothing.
        showLoading("加载中");
        presenter.getData(currentPage, 10);
    }

    /**
     * Does nothing; the first request was already sent by the constructor.
     */
    @Override
    public void initData() {
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // The dialog is closed again by dissLoading in setData.
        showLoading("加载中");
        presenter.getData(currentPage, 10);
    }

    @Override
    public void onLoadMore() {
        // Ends the pull-up at once; no page is fetched and currentPage stays 1.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setData(Object data) {
        // Both the dialog and any earlier overlay are cleared before the response is judged.
        dissLoading();
        defaultPageView.dismiss();
        // Null data shows the no-data page, stops the refresh indicator and returns.
        if (data == null) {
            defaultPageView.show(DefaultType.NONETDATA);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            return;
        }
        RewarBuy buy = (RewarBuy) data;
        totalDiamondNum = buy.getTotalDiamondNum();
        // The total is stored on every response but passed to the listener only for page 1.
        if (currentPage == 1 && totalDiamondNumChange != null) {
            totalDiamondNumChange.setTotalDiamondNum(totalDiamondNum);
        }
        List<RewarBuy.DiamondDetailListBean> diamondDetailList = buy.getDiamondDetailList();
        // A null detail list leaves the rows as they were but still stops the indicators below.
        if (diamondDetailList!=null) {
            mRecycler.setVisibility(VISIBLE);
            if (currentPage == 1) {
                list.clear();
                // An empty first page hides the list and shows the no-data overlay instead.
                if (diamondDetailList.isEmpty()) {
                    mRecycler.setVisibility(GONE);
                    defaultPageView.show(DefaultType.NONETDATA);
                    defaultPageView.setVisibility(VISIBLE);
                } else {
                    mRecycler.setVisibility(VISIBLE);
                    defaultPageView.setVisibility(GONE);
                }
            }
            // Example: a first page of 10 rows leaves list at 10 after the clear.
            list.addAll(diamondDetailList);
            adapter.setList(list);
        }
        // Each indicator is stopped only if it is running, whatever the data held.
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }



    @Override
    public String getTitle() {
        return "充值明细";
    }

    @Override
    public void onError(int type) {

        // No error page is shown; the rows already loaded stay on screen and type is ignored.
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()){
            swipeToLoadLayout.setRefreshing(false);
        }
    }


    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    /**
     * Registers the listener that setData passes each page-1 total to.
     */
    public void setTotalDiamondNumChange(RewarInTabLayout.TotalDiamondNumChange totalDiamondNumChange) {
        this.totalDiamondNumChange = totalDiamondNumChange;
    }

    public interface TotalDiamondNumChange {
        void setTotalDiamondNum(int totalDiamondNum);
    }
}
