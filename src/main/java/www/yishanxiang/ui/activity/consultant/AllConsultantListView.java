/*
 * Shows a paged list of consultants inside a swipe layout: pulling down reloads page 1, pulling up
 * asks for the next page, and a DefaultView covers the loading, empty and network-error states.
 * Requests go out through ConsultantPresenter and results come back through setData and onError.
 * Between those calls curpager is the shared state that decides whether setData replaces or
 * appends and what onError rolls back. Tapping a row opens ConsultantInfoActivity for that item,
 * and a consultantListRefresh notification restarts the list at page 1.
 */
package www.yishanxiang.ui.activity.consultant;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Consultant;
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.ui.adapters.ConsultantAdapter;
import www.yishanxiang.ui.cell.consultant.ConsultantItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class AllConsultantListView extends NavBasePage implements
        ConsultantImpView, OnLoadMoreListener, OnRefreshListener {

    private final SwipeToLoadLayout swipeToLoadLayout;
    private final DefaultView defaultView;
    private final MRecyclerView mRecyclerView;
    private final ConsultantPresenter consultantPresenter;
    private final ConsultantAdapter consultantAdapter;
    private boolean inited;
    /**
     * One-based number of the page last requested, moved before the response arrives.
     */
    private int curpager = 1;


    public AllConsultantListView(Context context) {
        super(context);

        FrameLayout layout = (FrameLayout) LayoutInflater.from(context)
                .inflate(R.layout.swipttoloadlayout, null);
        addView(layout,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        layout.setBackgroundColor(Color.WHITE);

        swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        //默认布局
        defaultView = new DefaultView(context);
        defaultView.setNoDataDesc("暂无数据");
        defaultView.showBtn(false);
        layout.addView(
                defaultView,
                LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,
                        Gravity.CENTER));

        mRecyclerView = (MRecyclerView) layout.findViewById(R.id.swipe_target);
        // Kept hidden behind the default view until setData has rows to show.
        mRecyclerView.setVisibility(GONE);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        consultantAdapter = new ConsultantAdapter(context);
        consultantAdapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(consultantAdapter);
        // The presenter reports back through this view's ConsultantImpView methods.
        consultantPresenter = new ConsultantPresenter(this, null);
    }

    @Override
    public void initData() {
        defaultView.show(DefaultType.LOADING);
        // Asks for curpager, which is 1 on the first call but stays at the last page reached if
        // initData runs again.
        consultantPresenter.getData(curpager, false);


    }

    @Override
    public void onLoadMore() {
        // Pre-increment: after page 1 this requests page 2, and onError undoes the step if it
        // fails.
        consultantPresenter.getData(++curpager, false);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes setData replace the list instead of appending.
        curpager = 1;
        consultantPresenter.getData(1, false);
    }

    @Override
    public String getTitle() {
        return "有问必答";
    }

    @Override
    public void consultDetelte(int askRedNo) {

    }

    /**
     * Passes the item's askRedNo and an isMine flag that is true for any non-zero getIsOwn, so 0
     * gives false and 2 gives true.
     */
    private BaseRecycleAdapter.OnItemClickListener<Consultant, ConsultantItem> onItemClickListener = (item, position, view) -> {
        Bundle bundle = new Bundle();
        bundle.putInt("askRedNo", item.getAskRedNo());
        bundle.putBoolean("isMine",item.getIsOwn()==0?false:true);
        ((BaseActivity) mContext).startPage(new ConsultantInfoActivity(), bundle);
    };

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Other notification ids are ignored.
        if (id == NotificationController.consultantListRefresh) {
            curpager = 1;
            consultantPresenter.getData(1,false);
        }
    }

    @Override
    public void setData(List<Consultant> data) {

        defaultView.dismiss();
        //数据
        mRecyclerView.setVisibility(VISIBLE);
        for (int i = 0; i < data.size(); i++) {
            // Every received item is marked with setIsAll(0) before the adapter sees it.
            data.get(i).setIsAll(0);
        }
        // Page 1 replaces the adapter's rows and falls back to the no-data view when empty; later
        // pages are appended.
        if (curpager == 1) {
            consultantAdapter.setList(data);
            if (data == null || data.isEmpty()) {
                defaultView.show(DefaultType.NONETDATA);
                mRecyclerView.setVisibility(GONE);
            }
        } else {
            consultantAdapter.addList(data);
        }
        // Both spinners are stopped whichever gesture started the request.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // The load-more flag set below is then recomputed from this batch: with a pageSize of 20,
        // 20 rows keep it on and 7 rows switch it off.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        // a full page means more may follow
        swipeToLoadLayout.setLoadMoreEnabled(data.size() >= ApplicationLoader.apiClient.pageSize);
    }

    @Override
    public void onError(int requestCode) {
        // A failed load-more rolls the page counter back so the same page is requested again.
        if (swipeToLoadLayout.isLoadingMore()) {
            // If page 3 fails, curpager drops back to 2, so the next pull asks for page 3 again.
            curpager--;
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        // Only request code 1 switches to the network-error view. Other codes only stop the spinners.
        if (requestCode == 1) {
            // The list is hidden so that only the error view shows.
            mRecyclerView.setVisibility(GONE);
            //去加载失败界面
            defaultView.show(DefaultType.NETERROR);
        }
    }

    @Override
    public void onConsultantInfo(ConsultantInfo info) {

    }
}
