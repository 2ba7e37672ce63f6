/*
 * Runs the second pager tab, a pull-to-refresh, load-more list that is built like the welfare tab
 * and also reads welfare entries from BoonPackModel. initData and onRefresh request page 1 from
 * FreeclasPresenter, and onLoadMore requests the next page. Results are handled by setData,
 * setLoadMoreData or onError. All of them share currpager and the DefaultView overlay stacked over
 * the RecyclerView.
 */
package www.yishanxiang.ui.activity.family.boonDetail.right;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.BoonPackModel;
import www.yishanxiang.ui.adapters.ListRecyclerAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

/**
 * @描述 TA人转售
 */
public class FreeclasTab extends BaseSmartTabLayout implements FreeclasView, OnLoadMoreListener, OnRefreshListener {
    private Context mContext;
    private final ListRecyclerAdapter adapter;
    private final DefaultView defaultPageView;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final FreeclasPresenter presenter = new FreeclasPresenter(this, null);
    /**
     * Page counter for requests, starting at 1; onError undoes an increment but never goes below
     * 1.
     */
    private int currpager = 1;

    public FreeclasTab(Context context) {
        super(context);
        mContext = context;
        // Inflating without a parent drops the root's XML layout params, which is why addView
        // passes explicit ones.
        FrameLayout swipeTar = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.swipttoloadlayout, null);
        addView(swipeTar, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = swipeTar.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView recyclerView = (MRecyclerView) swipeTar.findViewById(R.id.swipe_target);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 0, AndroidUtilities.dp(1f), 0xfff0f0f0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ListRecyclerAdapter(mContext);
        recyclerView.setAdapter(adapter);

        // Sits above the swipe layout in the FrameLayout and covers the list while loading or when
        // it is empty.
        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无数据");
        swipeTar.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
    }

    @Override
    public void initData() {
        currpager = 1;
        defaultPageView.show(DefaultType.LOADING);
        presenter.initData(currpager);
    }

    @Override
    public void onLoadMore() {
        // Incremented ahead of the request: from page 1 the presenter is asked for page 2, and a
        // failure brings the counter back to 1.
        currpager += 1;
        defaultPageView.show(DefaultType.LOADING);
        presenter.loadMoreData(currpager);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        defaultPageView.show(DefaultType.LOADING);
        presenter.initData(currpager);
    }

    @Override
    public void setData(Object o) {
        // Cleared up front so that neither the overlay nor the refresh spinner is left running,
        // even on a null reply.
        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);
        if (o == null){
            defaultPageView.show(DefaultType.NONETDATA);
            www.yishanxiang.ui.component.ToastUtils.show(mContext,"暂无数据");
            return;
        }
        // Here o is non-null, so the cast result is too; the branch decides only on the welfare
        // list.
        BoonPackModel model = (BoonPackModel)o;
        if (model != null && model.getWelfareList() != null && !model.getWelfareList().isEmpty()){
            defaultPageView.dismiss();
            swipeToLoadLayout.setLoadMoreEnabled(true);
        }else{
            // An empty or absent list shows no-data and disables load more, so an empty first page
            // also stops paging.
            defaultPageView.show(DefaultType.NONETDATA);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
        List<BoonPackModel.WelfareListBean> list = model.getWelfareList();
        // First-page rows go to setList; later pages are passed to addList in setLoadMoreData.
        adapter.setList(list);
    }

    @Override
    public void setLoadMoreData(Object o) {
        // Ends the load-more spinner first; nothing is appended for a null or empty page, and load
        // more stays on.
        defaultPageView.dismiss();
        swipeToLoadLayout.setLoadingMore(false);
        if (o == null){
            return;
        }
        BoonPackModel model = (BoonPackModel)o;
        if (model != null && model.getWelfareList() != null && !model.getWelfareList().isEmpty()){
            List<BoonPackModel.WelfareListBean> list = model.getWelfareList();
            adapter.addList(list);
        }
    }

    @Override
    public void onError(int code) {
        // The error code is ignored; the overlay and spinners are hidden and a failed page is retried next time.
        defaultPageView.dismiss();
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        // With currpager at 1 nothing changes, so after a failed refresh the next request is still
        // for page 1.
        if (currpager > 1) {
            currpager -= 1;
        }
    }

    @Override
    public String getTitle() {
        // Label returned by getTitle for this page.
        return "TA人转售";
    }
}
