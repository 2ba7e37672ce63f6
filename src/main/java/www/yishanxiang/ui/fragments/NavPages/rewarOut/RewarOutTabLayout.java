/*
 * Shows a tab that lists reward-expense diamond records. It is built the same way as the income
 * tab: a pull-to-refresh RecyclerView, a DefaultView overlay, and a presenter that is started from
 * the constructor. The presenter reports back through setData or onError. The cached total goes to
 * a listener of RewarInTabLayout's TotalDiamondNumChange type, so one listener object can serve
 * both tabs.
 */
package www.yishanxiang.ui.fragments.NavPages.rewarOut;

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
import www.yishanxiang.model.RewarOut;
import www.yishanxiang.ui.activity.withDrawSucc.PayIncomeDetailActivity;
import www.yishanxiang.ui.adapters.RewarOutAdapter;
import www.yishanxiang.ui.cell.RewarOutItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.rewarIn.RewarInTabLayout;

public class RewarOutTabLayout extends BaseSmartTabLayout implements OnLoadMoreListener,
        OnRefreshListener, RewarOutView {
    /**
     * Never advanced past 1 in this class, so setData always takes its first-page branches and
     * replaces the rows.
     */
    private int currentPage = 1;
    /**
     * Handed to adapter.setList after each non-null response; the same instance is cleared and
     * refilled.
     */
    private List<RewarOut.DiamondDetailListBean> list = new ArrayList<>();
    private int totalDiamondNum;
    /**
     * Typed with the income tab's interface, so a single callback can receive totals from both
     * tabs.
     */
    private RewarInTabLayout.TotalDiamondNumChange totalDiamondNumChange;

    public RewarOutTabLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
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
        adapter = new RewarOutAdapter(context);
        // The field initializer for recordClickListener has already run before this constructor
        // body, so the listener set here is non-null.
        adapter.setOnItemClickListener(recordClickListener);
        mRecycler.setAdapter(adapter);

        defaultPageView = new DefaultView(context);
        defaultPageView.setBtnText("刷新");
        defaultPageView.setNoDataDesc("暂无数据");

        // Stacked above the swipe layout inside the FrameLayout, so the overlay covers the list
        // while it is visible.
        frameLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The request is sent during construction, so a listener set afterwards may miss the first
        // total; getTotalDiamondNum still returns the cached value.
        presenter = new RewarOutPresenter(this, null);
        showLoading("加载中");
        presenter.getData(currentPage, 10);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // Here the request is issued before the loading indicator is shown, the reverse of the
        // constructor's order.
        presenter.getData(currentPage, 10);
        showLoading("加载中");
    }

    @Override
    public void onLoadMore() {
        // No paging: end the load-more gesture right away
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void setData(Object data) {
        dissLoading();
        // Every response first clears the loading indicator and any previous overlay, then picks
        // the overlay state again.
        defaultPageView.dismiss();
        // A null result keeps the old rows and total, stops only the refresh spinner and shows the
        // no-data page.
        if (data == null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            defaultPageView.show(DefaultType.NONETDATA);
            return;
        }
        RewarOut rewarOut = (RewarOut) data;
        // Cached before the listener check, so the getter is current even when no callback is
        // registered.
        totalDiamondNum = rewarOut.getTotalDiamondNum();
        if (currentPage == 1) {
            if (totalDiamondNumChange != null){
                totalDiamondNumChange.setTotalDiamondNum(totalDiamondNum);
            }
        }
        List<RewarOut.DiamondDetailListBean> diamondDetailListBeans = rewarOut.getDiamondDetailList();
        // A null detail list skips the row update entirely; only the spinners below are stopped.
        if (diamondDetailListBeans != null) {
            mRecycler.setVisibility(VISIBLE);
            if (currentPage == 1) {
                list.clear();
                // Example: zero records hide the RecyclerView and show the no-data page; five
                // records clear the old rows, add all five and hide the overlay.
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
        // Run after every non-null response, so a pull gesture is always ended whichever branch
        // ran.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(int code) {
        // Only the spinners are stopped; the code is ignored and the rows, total and overlay stay
        // as they were.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    /**
     * The tapped record is not passed on; every row opens the same detail page with an empty
     * Bundle.
     */
    private BaseRecycleAdapter.OnItemClickListener recordClickListener = new BaseRecycleAdapter.OnItemClickListener<RewarOut.DiamondDetailListBean, RewarOutItem>() {
        @Override
        public void onClick(RewarOut.DiamondDetailListBean item, int pos, RewarOutItem view) {
            Bundle bundle = new Bundle();
            baseActivity.startPage(new PayIncomeDetailActivity(), bundle);
        }
    };
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final MRecyclerView mRecycler;
    private RewarOutAdapter adapter;
    private DefaultView defaultPageView;
    private RewarOutPresenter presenter;

    public int getTotalDiamondNum() {
        return totalDiamondNum;
    }

    public void setTotalDiamondNumChange(RewarInTabLayout.TotalDiamondNumChange totalDiamondNumChange) {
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
        return "打赏支出";
    }

}
