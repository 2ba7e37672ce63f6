/*
 * Shows one tab of an account-balance transaction list, with pull-to-refresh and paged load-more.
 * The constructor maps the tab index to a request type. loadData first fills the adapter with rows
 * parsed from a built-in sample flagged as placeholder data, then asks AccBalanceListFrgPresenter
 * for page pageNum. The presenter answers through rspAccBalanceData, which replaces rows on page 1
 * and appends on later pages, or through rspDataError, which steps pageNum back. Both callbacks
 * act on the pageNum current when the answer arrives.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.RightsNewListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.AccountBalanceBean;
import com.pridavan.dyzx.bean.student.ImgFolderBean;
import com.pridavan.dyzx.interfaces.AccBalanceFrgView;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.presenter.AccBalanceListFrgPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.RightsNewListRecycler;

import java.util.List;

import www.yishanxiang.R;

public class RightsNewListFragment  extends BaseFragment implements IAccBalanceAdapterClickListener, AccBalanceFrgView {

    private RightsNewListRecycler listLayout;
    private RightsNewListAdapter adapter;
    /**
     * Null until loadData first runs; then holds the placeholder rows, then the rows of the last
     * page-1 response with later pages appended.
     */
    private List<AccountBalanceBean.DataBean.DataListBean.RowsBean> rows;
    /**
     * Holds the latest successful response, and its total drives the end-of-list check in load
     * more; null means no successful response yet.
     */
    private AccountBalanceBean balance = null;

    /**
     * Sets the request type sent to the presenter from the tab index: 0→1, 1→3, 2→7, 3→2.
     */
    private int type = 1;
    /**
     * Stays 1 and is passed unchanged on every request; only pageNum moves.
     */
    private int startPage = 1;
    /**
     * Holds the 1-based page last requested; the load-more check assumes 15 rows per page.
     */
    private int pageNum = 1;
    private AccBalanceListFrgPresenter presenter;
    private int tabIndex = 0;//规定当前tab下标
    private int currentTab = 0;//当前用户选择的tab下标

    /**
     * 构造方法
     **/
    public RightsNewListFragment(int tabIndex, int currentTab) {
        this.tabIndex = tabIndex;
        this.currentTab = currentTab;

        // A tab index outside 0..3 leaves type at its default of 1; switchTabUpData repeats the
        // same mapping.
        if (tabIndex == 0) {
            this.type = 1;
        } else if (tabIndex == 1) {
            this.type = 3;
        } else if (tabIndex == 2) {
            this.type = 7;
        } else if (tabIndex == 3) {
            this.type = 2;
        }
    }

    @Override
    public View getLayoutView() {
        listLayout = new RightsNewListRecycler(mInstance);

        // The null check keeps a single presenter bound to this view even if getLayoutView is
        // called again.
        if (presenter == null) {
            presenter = new AccBalanceListFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return listLayout;
    }

    @Override
    public void initData() {
        removeTopView();
        // Only the tab the user is on loads at once; the other tabs wait for switchTabUpData.
        if (currentTab == tabIndex) {
            loadData();
        }
    }

    @Override
    public void initListeners() {
        listLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the response replaces rows instead of appending
                // to them.
                pageNum = 1;
                requestData(type);
                // The refresh ends at once, not when the response arrives; the loading dialog
                // opened in requestData stays up until a callback closes it.
                listLayout.finishRefresh();
            }
        });

        listLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Computes the rows requested so far: pageNum 2 gives 30. If that is at least the
                // server total, say 28, no request is made and the footer shows the no-more text.
                int currentDataNum = (int) NumberUtils.multiply(pageNum, 15.0);
                if (balance != null && balance.getData() != null && balance.getData().getDataList() != null && currentDataNum >= balance.getData().getDataList().getTotal()) {
                    if (listLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) listLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        listLayout.finishLoadMore(600);
                    }
                    return;
                }
                // pageNum advances before the request, so rspAccBalanceData sees pageNum > 1 and
                // appends; rspDataError steps it back if the request fails.
                pageNum++;
                requestData(type);
                listLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void refresh() {

    }

    /**
     * 添加数据
     */
    private void appendRows(AccountBalanceBean.DataBean data) {
        // Null data, list or rows add nothing. rows must already exist, which holds once loadData
        // has run.
        if (data != null && data.getDataList() != null && data.getDataList().getRows() != null) {
            if (rows != null) {
                // Appends in response order after the existing rows, with no check for repeated
                // ids.
                for (AccountBalanceBean.DataBean.DataListBean.RowsBean bean : data.getDataList().getRows()) {
                    rows.add(bean);
                }
            }
        }
    }

    @Override
    public void onAdapterClick(int position, View view, List<ImgFolderBean> imgList) {

    }

    /**
     * 切换条目刷新数据
     *
     * @param tabIndex ： 切换的tab下标
     */
    public void switchTabUpData(int tabIndex) {
        // Skips the reload when non-placeholder data with at least one row is already shown;
        // otherwise it updates type and loads.
        if (balance != null && !balance.isPlacehData() && rows.size() > 0) {
            return;
        }

        if (tabIndex == 0) {
            this.type = 1;
        } else if (tabIndex == 1) {
            this.type = 3;
        } else if (tabIndex == 2) {
            this.type = 7;
        } else if (tabIndex == 3) {
            this.type = 2;
        }
        loadData();
    }

    // 加载占位图数据，然后请求网络数据
    private void loadData() {
        // Placeholders are built only on the first call; later calls just send the request.
        if (rows == null) {
            Gson gson = new Gson();
            // The sample is parsed locally and only fills the list until the first real response.
            AccountBalanceBean loadBalance = gson.fromJson("{'code':0,'msg':'查询成功','data':{'dataList':{'total':3,'rows':[{'tradeAmount':300000,'incomeExpenseType':1,'createTime':'2021-11-12 14:11','tradeStatus':6,'id':'f05c97fabe1140b790700368ab18b961','tradeType':1,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'},{'tradeAmount':10000,'incomeExpenseType':2,'createTime':'2021-11-12 14:11','tradeStatus':6,'id':'d6b9d91e3b3940a0bde5f09ccdedd299','tradeType':3,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'},{'tradeAmount':10,'incomeExpenseType':1,'createTime':'2021-10-19 15:10','tradeStatus':1,'id':'d47bc0e8a31843a8af8ccc9e31dd838e','tradeType':1,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'}]},'accountBalance':188010}}", AccountBalanceBean.class);


            // Marks the sample as placeholder data; the same flag goes to adapter.setLoading and
            // lets switchTabUpData tell it apart from real data.
            loadBalance.setPlacehData(true);
            rows = loadBalance.getData().getDataList().getRows();
            // Load more stays off while only placeholder rows show; showRows turns it on once real
            // rows arrive.
            disableLoadMore(); //禁止上拉加载
            adapter = new RightsNewListAdapter(this);
            adapter.setLoading(loadBalance.isPlacehData());
            // The layout manager and adapter are attached only here, so the list shows nothing
            // before the first loadData.
            listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            listLayout.recyclerView.setAdapter(adapter);
            adapter.addData(rows);
        }
        // Runs on every call; on the first call it follows the placeholder setup.
        requestData(type);
    }

    /**
     * 禁止上拉加载
     */
    private void disableLoadMore() {
        if (listLayout == null) {
            return;
        }
        listLayout.setEnableAutoLoadMore(false);
        listLayout.setEnableLoadMore(false);
    }

    /**
     * 请求网络数据
     */
    private void requestData(int type) {
        if (presenter != null) {
            // Both response callbacks close this loading dialog. Without a presenter, nothing is
            // requested or shown.
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlGetAccBalanceData(type, startPage, pageNum);
        }
    }

    /**
     * 显示列表数据，无数据时显示空页面
     */
    private void showRows(boolean isPlacehData, AccountBalanceBean.DataBean data, List<AccountBalanceBean.DataBean.DataListBean.RowsBean> rows) {
        // Load more is turned on for any non-empty combined list and turned off for an empty one.
        if (rows != null && rows.size() > 0) {
            enableLoadMore(); // 允许上拉加载
        } else {
            disableLoadMore(); //禁止上拉加载
        }
        // setList hands over the whole accumulated list, so a page-2 response redraws pages 1 and
        // 2 together.
        if (adapter != null && rows != null && rows.size() > 0) {
            showListLay(listLayout.recyclerView, listLayout.baseNoDataView);
            adapter.setLoading(isPlacehData);
            adapter.setList(rows);
        } else {
            // Only page 1 switches to the no-data view; on later pages an empty result leaves the
            // screen as it is.
            if (pageNum == 1) {
                showNoDataLay(listLayout.recyclerView, listLayout.baseNoDataView, null, 1);
            }
        }
    }

    /**
     * 允许上拉加载
     */
    private void enableLoadMore() {
        if (listLayout == null) {
            return;
        }
        listLayout.setEnableAutoLoadMore(true);
        listLayout.setEnableLoadMore(true);
    }

    @Override
    public void rspAccBalanceData(AccountBalanceBean data) {
        LoadingUtils.dismissLoading();
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            // Clearing the flag means showRows passes false to adapter.setLoading, which leaves
            // placeholder mode.
            data.setPlacehData(false);
            // balance is set only on success, so the load-more end check always uses the last good
            // total.
            this.balance = data;
            // Later pages append to rows; page 1 replaces rows with the response's own list, which
            // also drops the placeholders.
            if (pageNum > 1) {
                appendRows(data.getData());
            } else {
                rows = data.getData().getDataList().getRows();
            }
            AccountBalanceBean.DataBean dataBean = data.getData();
            List<AccountBalanceBean.DataBean.DataListBean.RowsBean> rows = this.rows;
            showRows(data.isPlacehData(), dataBean, rows);

        } else {
            // A response with a non-zero code or no data shows the no-data view on page 1, with
            // the server message or null if data is null. On later pages it only toasts, and
            // pageNum is not stepped back.
            if (pageNum == 1) {
                showNoDataLay(listLayout.recyclerView, listLayout.baseNoDataView, data != null ? data.getMsg() : null, 1);
            } else if (data != null) {
                ToastHelper.showTipToast(data.getMsg());
            }
        }
    }

    @Override
    public void rspDataError(int code, String msg) {
        // A null or empty message falls back to a fixed network-check text.
        if (TextUtils.isEmpty(msg)) {
            msg = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        // A failed later page is requested again on the next load more.
        if (pageNum > 1) {
            pageNum--;
        }
        // Errors only show a toast; whatever rows are on screen, placeholders included, stay as
        // they are.
        ToastHelper.showTipToast(msg);
    }
}
