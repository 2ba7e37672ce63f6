/*
 * Shows the user's feedback history as a paged list: getData sends the current pageNum with a page
 * size of 15 through the presenter, and its callback either reports an error or hands the reply to
 * setData, which replaces or appends rows. Pull-to-refresh resets pageNum to 1 and pull-up
 * load-more advances it, while the callbacks read pageNum when the reply arrives, so both share
 * that field. getLayoutView must run before initData, and initData before initListeners, because
 * later steps dereference contentView, mPresenter and adapter created by earlier ones. dataList
 * doubles as a loaded flag that lets switchTabUpData skip refetching once any reply has reached
 * setData.
 */
package com.pridavan.dyzx.ydoctorai.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiListResponse;
import com.pridavan.dyzx.ydoctorai.event.YdAiUpFbHiListEvent;
import com.pridavan.dyzx.ydoctorai.mvp.presenter.YDoctorAiFbHiPresenter;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiFbHiListView;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiFbHiDetailActivity;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YiDoctorFbHiSubListAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFindSubListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class AiFbHistorySubFragment extends BaseLazyFragment {
    private YDoctorAiFindSubListView contentView;
    private YDoctorAiFbHiPresenter mPresenter;
    private YiDoctorFbHiSubListAdapter adapter;

    /**
     * Rows of the last reply passed to setData; it stays null until the first reply, and it is
     * reassigned even when that reply has no rows list.
     */
    private List<YDoctorAiFbHiListResponse.RowsBean> dataList = null;
    /**
     * One-based page index. The callbacks read it when a reply arrives, not when the request was
     * sent.
     */
    private int pageNum = 1;

    /**
     * The show flag only controls the loading overlay. The page size of 15 sent here must match
     * the 15-row threshold in setData that decides when the end of the data is reached.
     */
    private void getData(boolean show) {
        if (show) {
            LoadingUtils.show(mInstance);
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);
        data.put("pageSize", 15);

        mPresenter.getHiData(data, new IYDoctorAiFbHiListView() {
            @Override
            public void aiFbHiListError(int code, String error) {
                LoadingUtils.dismiss();
                // A failure on the first page replaces the list with the empty-state view. On a
                // later page the rows already shown stay and only a toast appears.
                if (pageNum == 1) {
                    // Code -1 shows the built-in network message instead of the server's error
                    // text.
                    if (code == -1) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0, R.mipmap.yd_no_data_img, R.color.white);
                    } else {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, error, 0, R.mipmap.yd_no_data_img, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(error);
                }
                // Both finish calls run so that whichever gesture started this request, refresh or
                // load-more, stops its animation.
                contentView.refreshLayout.finishRefresh();
                contentView.refreshLayout.finishLoadMore();
            }

            @Override
            public void getAiFbHiListSuccess(YDoctorAiFbHiListResponse aiFbHiListResponse) {
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        contentView.refreshLayout.finishRefresh();
                        contentView.refreshLayout.finishLoadMore();
                        try {
                            // A first-page reply clears the adapter, re-enables load-more and
                            // restores the classic footer. This undoes the no-more-data state and
                            // footer that a previous short page left behind.
                            if (pageNum == 1) {
                                adapter.setNewInstance(new ArrayList<>());
                                contentView.refreshLayout.setNoMoreData(false);
                                MClassicsFooter classicsFooter = new MClassicsFooter(mInstance);
                                contentView.refreshLayout.setRefreshFooter(classicsFooter);
                            }

                            // Both 200 and 0 count as success. A null reply or any other code gets
                            // the fixed empty-state message on page 1, or the server message as a
                            // toast on later pages.
                            if (aiFbHiListResponse != null && (aiFbHiListResponse.getCode() == 200 || aiFbHiListResponse.getCode() == 0)) {
                                setData(aiFbHiListResponse);
                            } else {
                                if (pageNum == 1) {
                                    showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, "未查询到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
                                } else {
                                    ToastHelper.showTipToast(aiFbHiListResponse.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling the reply is printed and
                            // swallowed. The refresh and load-more animations were already stopped
                            // above it.
                            e.printStackTrace();
                        }
                    }
                });


            }


        });

    }

    private void initAdapter() {
        adapter = new YiDoctorFbHiSubListAdapter();
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        contentView.recyclerView.setAdapter(adapter);

    }

    /**
     * Non-empty rows switch to the list view, then replace the adapter data on page 1 or append on
     * later pages. An empty or missing row list shows the empty state on page 1 and marks the end
     * of data on later pages.
     */
    private void setData(YDoctorAiFbHiListResponse aiFbHiListResponse) {
        if (aiFbHiListResponse != null) {
            dataList = aiFbHiListResponse.getRows();
        }

        if (aiFbHiListResponse != null && aiFbHiListResponse.getRows() != null && aiFbHiListResponse.getRows().size() != 0) {
            setLoadGone();
            showListLay(contentView.recyclerView, contentView.baseNoDataView);
            if (pageNum == 1) {
                adapter.setNewInstance(aiFbHiListResponse.getRows());
            } else {
                adapter.addData(aiFbHiListResponse.getRows());
            }
            // A page shorter than the requested 15 means the server has no more rows. For example,
            // page 3 returning 7 rows appends them and switches to the no-more-data footer, while
            // a page of exactly 15 keeps load-more enabled.
            if (aiFbHiListResponse.getRows().size() < 15) {
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                HomeFooterView classicsFooter = new HomeFooterView(mInstance, "");
                contentView.refreshLayout.setRefreshFooter(classicsFooter);
            }
        } else {
            if (pageNum == 1) {
                showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, "未查询到相关结果", 1, R.mipmap.yd_no_data_img, R.color.white);
            } else {
                // An empty later page, such as the one after a last page of exactly 15 rows, ends
                // loading with the no-more-data footer.
                contentView.refreshLayout.setNoMoreData(true);
                contentView.refreshLayout.finishLoadMoreWithNoMoreData();
                HomeFooterView classicsFooter = new HomeFooterView(mInstance, "");
                contentView.refreshLayout.setRefreshFooter(classicsFooter);
            }
        }

    }


    @Override
    public View getLayoutView() {
        // The presenter is created together with the view so that both exist before initData and
        // the listeners use them.
        contentView = new YDoctorAiFindSubListView(mInstance);
        mPresenter = new YDoctorAiFbHiPresenter(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The adapter is created here because initListeners attaches the item-click listener to
        // it.
        initAdapter();
    }


    @Override
    public void initListeners() {
        // Load-more is enabled and auto-load starts disabled, so the load-more listener below runs
        // when the user pulls up at the end of the list.
        contentView.refreshLayout.setEnableLoadMore(true);
        contentView.refreshLayout.setEnableAutoLoadMore(false);
        contentView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, and that reply clears the old
                // rows.
                pageNum = 1;
                getData(true);
            }
        });

        contentView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, so the reply handlers see a page
                // above 1 and append.
                pageNum += 1;
                getData(true);
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Repeated quick taps are dropped so the detail screen opens once.
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // The clicked row's id is passed under the detail activity's LIST_ITEM_ID key to the
            // route.
            YDoctorAiFbHiListResponse.RowsBean rowsBean = (YDoctorAiFbHiListResponse.RowsBean) baseQuickAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString(YiDoctorAiFbHiDetailActivity.LIST_ITEM_ID, rowsBean.getId());
            RouteNavigator.navigate(mInstance, "0", "/activity/YdAiFbHiDetails", bundle, "0");
        });

    }

    @Override
    protected void lazyLoad() {
        // The first lazy load fetches whatever page pageNum holds, which is 1 until refresh or
        // load-more changes it.
        getData(true);
    }


    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(Object paramObject) {
        super.onMessageEvent(paramObject);
        // The list update event triggers a quiet reload of the current pageNum, without the
        // loading overlay.
        if (paramObject instanceof YdAiUpFbHiListEvent) {
            getData(false);
        }
    }

    public void switchTabUpData() {
        // Once any reply has reached setData, switching to this tab keeps the shown list instead
        // of fetching again.
        if (dataList != null) return;
        pageNum = 1;
        getData(true);
    }
}
