/*
 * Shows a paged list of records for one queryType, fetched by an encrypted POST, using a
 * SmartRefreshLayout handed in by the host rather than one the fragment builds itself. initData
 * sets up the RecyclerView and loads at once only when queryType equals selectedType; otherwise
 * loading waits for refresh or switchTabUpData. The pull-to-refresh and load-more listeners set
 * page and call loadData. Its callback replaces the list on page 1 or appends on later pages, and
 * rolls page back when a later page fails. The host's OnRefershEvent is told before each
 * listener-driven reload.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.ScholarShipAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.mine.ScholarshipBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.ScholarShipFragmentView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

public class ScholarShipFragment extends BaseFragment {
    private ScholarShipFragmentView fragmentView;
    /**
     * Data part of the last response with code 0. switchTabUpData uses it to decide whether
     * anything has been loaded yet.
     */
    private ScholarshipBean.DataBean dataBean;
    /**
     * 1-based page index: reset to 1 by pull-to-refresh, raised by load-more, lowered again when a
     * later page fails.
     */
    private int page = 1;
    /**
     * Sent to the server as "queryType" and given to the adapter; selectedType is read only in
     * initData to decide on eager loading.
     */
    private int queryType;
    private int selectedType = 0;
    private ScholarShipAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private OnRefershEvent onRefershEvent;

    /**
     * Lets the host react to a refresh or load-more gesture before this fragment reloads.
     */
    public interface OnRefershEvent {
        void onRefreshRequested();
        void onLoadMoreRequested();
    }
    public ScholarShipFragment(int queryType, int selectedType,SmartRefreshLayout refreshLayout,OnRefershEvent onRefershEvent) {
        this.queryType = queryType;
        this.selectedType = selectedType;
        this.refreshLayout = refreshLayout;
        this.onRefershEvent = onRefershEvent;

    }

    @Override
    public View getLayoutView() {
        fragmentView = new ScholarShipFragmentView(mInstance);
        return fragmentView;
    }

    @Override
    public void initData() {
        removeTopView();
        fragmentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        adapter = new ScholarShipAdapter(queryType);
        fragmentView.recyclerView.setAdapter(adapter);
        fragmentView.recyclerView.addItemDecoration(new ItemDecoration(getContext(),
                R.drawable.shape_recycler_divider_bg));
        fragmentView.recyclerView.setPadding(ScreenUtils2.dp2px(mInstance, 16.0F), 0,
                ScreenUtils2.dp2px(mInstance, 16.0F), 0);
        // Only the tab that starts out selected loads during init, so hidden tabs make no request
        // until asked.
        if (queryType == selectedType){
            loadData();
        }
    }

    private void loadData() {

        HashMap param = new HashMap<>();
        param.put("queryType", queryType+"");
        // Page size 15; the `< 15` check in onSuccess relies on this same number.
        param.put("params", HttpUtils.buildPageParams(page, 15));
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.familyFortunePointUrl);
        request.postEncrypted(param, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                LoadingUtils.dismissLoading();
                // A failed first page replaces the screen with an error state, using the
                // no-network text for code -1; later pages only show a toast.
                if (page == 1) {
                    if (errorCode == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    }else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    // Undo the load-more increment so the next attempt asks for the same page,
                    // e.g. page 3 fails, page returns to 2, and the next load-more requests 3
                    // again.
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }

            @Override
            public void onSuccess(String returnInfo) {
                LoadingUtils.dismissLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any exception while parsing or updating is caught and dropped, leaving the list
                // as it was; the refresh and load-more spinners are already stopped above.
                try {
                    ScholarshipBean bean = new Gson().fromJson(returnInfo, ScholarshipBean.class);
                    //刷新时清空刷新footer
                    if (page == 1) {
                        // On page 1 the old rows are cleared and the no-more-data state and footer
                        // are reset before the code is checked, so even an error response empties
                        // the list.
                        adapter.setNewInstance(new ArrayList<>());
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (bean.getCode() == 0){
                        dataBean = bean.getData();
                        // No rows: page 1 shows the empty state, while a later page marks the end
                        // of the list.
                        if (bean.getData() == null || (bean.getData().getDataList().getRows() == null || bean.getData().getDataList().getRows().size() == 0)){
                            if (page == 1){
                                setLoadShow("", 1);
                            }else {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                            return;
                        }
                        setLoadGone();
                        if (page == 1){
                            adapter.setNewInstance(bean.getData().getDataList().getRows());
                        }else {adapter.addData(bean.getData().getDataList().getRows());}
                        // A short page means the end, e.g. 37 rows arrive as 15, 15 and 7, so the
                        // third page ends the list with no extra request; with exactly 30 rows, a
                        // fourth request returns empty and the branch above ends it.
                        if (bean.getData().getDataList().getRows().size()<15){
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }

                    }else {
                        if (page == 1){
                            setLoadShow("", 1);
                        }else {
                            ToastHelper.showTipToast(bean.getMsg());
                            page--;
                        }
                    }
                } catch (Exception e) { }


            }
        });
    }


    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (onRefershEvent != null){
                    onRefershEvent.onRefreshRequested();
                }
                // Pull-to-refresh always starts over from the first page.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (onRefershEvent != null){
                    onRefershEvent.onLoadMoreRequested();
                }
                page++;
                loadData();
            }
        });
    }

    @Override
    public void refresh() {
        // Shows the blocking loader that both callbacks dismiss; page is not reset here, so the
        // current page is requested again.
        LoadingUtils.showLoading(mInstance);
        loadData();
    }

    /**
     * Switches queryType and reloads only if no rows have been loaded yet; otherwise the rows
     * already shown stay.
     */
    public void switchTabUpData(int qType){
        this.queryType = qType;
        if (dataBean == null ||dataBean.getDataList() == null ||(dataBean.getDataList().getRows() == null || dataBean.getDataList().getRows().size() <= 0)){
            loadData();
        }

    }
}
