/*
 * Shows completed orders as a tab page with pull-to-refresh and load-more, filled in pages by
 * OrderCompletePresenter, which reports back through setData or onError. currentPage is shared
 * state. initData and refresh reset it to 1, and load-more raises it before each request. onError
 * lowers it again when a load-more request fails. A placeholder page shows loading, no-data and
 * retry states over the list.
 */
package www.yishanxiang.ui.fragments.NavPages.ordercomplete;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.ui.adapters.OrderCompleteAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class OrderComplete extends BaseSmartTabLayout implements OrderCompleteView {
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    private boolean isdata = false;
    private SwipeToLoadLayout swipeToLoadLayout;
    private final MRecyclerView mRecycler;
    private OrderCompleteAdapter adapter;
    private List<OrderDetail> orderInfo;
    private boolean isLoaded;
    private Context mContext;
    private OrderCompletePresenter presenter;

    private DefaultView defaultPageView;
    /**
     * One-based page of the latest request.
     */
    private int currentPage=1;
    /**
     * Rows on screen: replaced on refresh or first load and appended to on load-more; null until
     * the first non-empty response.
     */
    private List<OrderDetail> list;

    public OrderComplete(Context mContext) {
        super(mContext);
        this.mContext = mContext;

        setOrientation(LinearLayout.VERTICAL);

        setBackgroundColor(0xfff0f0f0);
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

        adapter = new OrderCompleteAdapter(mContext);
        mRecycler.setAdapter(adapter);
        presenter = new OrderCompletePresenter(this, null);
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setBtnText("点击刷新");
        defaultPageView.setNoDataDesc("暂无数据");
        // Retry asks again for currentPage rather than page 1, and hides the list until setData
        // shows it.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.getNetWork(currentPage,4);
                mRecycler.setVisibility(GONE);
            }
        });
        containerLayout.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // Only the placeholder is set here; the recycler is hidden in initData.
        defaultPageView.show(DefaultType.LOADING);
    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.getNetWork(currentPage,4);
        mRecycler.setVisibility(GONE);
    }

    @Override
    public void succe(boolean isSucc) {

    }

    @Override
    public void setData(Object o) {
        orderInfo = (List<OrderDetail>) o;

        defaultPageView.dismiss();
        if(orderInfo!=null&&orderInfo.size()>0){
            mRecycler.setVisibility(View.VISIBLE);
            // A reported row count of zero turns pull-to-refresh off.
            swipeToLoadLayout.setRefreshEnabled(presenter.getRows()!=0);
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
                adapter.setList(orderInfo);
                list=orderInfo;
                // Load-more stays on while the row count exceeds the items shown, e.g. with 12
                // rows and 4 shown it stays on, and with 12 shown it turns off.
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows()>adapter.getItemCount());
            }else if(swipeToLoadLayout.isLoadingMore()){
                swipeToLoadLayout.setLoadingMore(false);
                adapter.addList(orderInfo);
                list.addAll(orderInfo);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows()>adapter.getItemCount());
            } else{
                list=orderInfo;
                adapter.setList(list);
                swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows()>adapter.getItemCount());
            }
        } else if (swipeToLoadLayout.isLoadingMore() && list != null && !list.isEmpty()) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }else{
            swipeToLoadLayout.setRefreshEnabled(false);
            swipeToLoadLayout.setLoadingMore(false);
            defaultPageView.show(DefaultType.NONETDATA);
        }


    }

    @Override
    public void onError(int type) {
        // Undo the page advance made by onLoadMore, so the next load-more asks for the same page
        // again.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            currentPage = currentPage - 1;
            return;
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // The placeholder appears only when the list isn't showing, so loaded rows survive a
        // failed refresh.
        if (mRecycler.getVisibility() != View.VISIBLE) {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increment so the request uses the next page; onError reverses it on failure.
        presenter.getNetWork(++currentPage,4);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.getNetWork(currentPage,4);
    }
    @Override
    public String getTitle() {
        return "已完成";
    }

    public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Puts 10dp below every item to space the cards.
            outRect.set(0, 0, 0, AndroidUtilities.dp(10.0F));
        }
    }
}
