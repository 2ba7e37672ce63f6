/*
 * Shows one tab of account balance records: trade history filtered by a trade type derived from
 * the tab index, paged through AccBalanceListFrgPresenter, which answers via rspAccBalanceData or
 * rspDataError. The first loadData creates the adapter and fills it with rows parsed from an
 * embedded JSON string flagged setPlacehData(true), then sends the real request. A successful page
 * 1 replaces rows, later pages are appended, and showBalanceData hands the whole list to the
 * adapter and the balance to the host activity. The fragment loads in initData only when its tab
 * was selected at construction, and otherwise through switchTabUpData; page, rows and balanceBean
 * are shared by the listeners and callbacks.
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
import com.pridavan.dyzx.activity.student.AccBalanceListActivity;
import com.pridavan.dyzx.adapter.student.AccBalanceListAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.AccountBalanceBean;
import com.pridavan.dyzx.bean.student.ImgFolderBean;
import com.pridavan.dyzx.interfaces.AccBalanceFrgView;
import com.pridavan.dyzx.interfaces.IAccBalanceAdapterClickListener;
import com.pridavan.dyzx.presenter.AccBalanceListFrgPresenter;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;

import java.util.List;

import www.yishanxiang.R;

public class AccBalanceListFragment extends BaseFragment implements IAccBalanceAdapterClickListener, AccBalanceFrgView {

    /**
     * Root view built in getLayoutView, holding the recycler, the no-data view and the refresh and
     * load-more controls.
     */
    private BaseRefreshRecycler refreshRecycler;

    private AccBalanceListAdapter adapter;

    /**
     * The list the adapter shows; null until loadData, and addDatas appends later pages into it.
     */
    private List<AccountBalanceBean.DataBean.DataListBean.RowsBean> rows;

    /**
     * Last successful response; its total bounds load-more and its isPlacehData flag gates
     * switchTabUpData.
     */
    private AccountBalanceBean balanceBean = null;


    /**
     * Sent with each request and set from the tab index by setTradeType; the default 1 matches tab
     * 0.
     */
    private int tradeType = 1;
    /**
     * Passed unchanged as the request's state argument.
     */
    private int state = 1;
    private int page = 1;


    private int tabIndex = 0;

    private int selectedIndex = 0;

    private AccBalanceListFrgPresenter presenter;

    /**
     * Derives tradeType from pageIndex now, and tIndex decides in initData whether this tab loads
     * at once.
     */
    public AccBalanceListFragment(int pageIndex, int tIndex) {
        super();
        tabIndex = pageIndex;
        selectedIndex = tIndex;
        setTradeType(tabIndex);
    }

    /**
     * Returns without change when any level of the response, or rows itself, is null, so nothing
     * is appended before loadData creates rows.
     */
    private void addDatas(AccountBalanceBean.DataBean dataBean) {
        if (dataBean == null) return;
        if (dataBean.getDataList() == null) return;
        if (dataBean.getDataList().getRows() == null) return;
        if (rows == null) return;

        for (AccountBalanceBean.DataBean.DataListBean.RowsBean row : dataBean.getDataList().getRows()) {
            rows.add(row);
        }
    }

    /**
     * Only on the first call, while rows is null, does it build the adapter from the parsed
     * embedded rows with setLoading(true) and load-more disabled. Every call then sends the real
     * request for the current tradeType and page.
     */
    private void loadData() {
        if (rows == null) {
            // placeholder rows shown until the first response arrives
            Gson gson = new Gson();
            String data = "{'code':0,'msg':'查询成功','data':{'dataList':{'total':3,'rows':[{'tradeAmount':300000,'incomeExpenseType':1,'createTime':'2021-11-12 14:11','tradeStatus':6,'id':'f05c97fabe1140b790700368ab18b961','tradeType':1,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'},{'tradeAmount':10000,'incomeExpenseType':2,'createTime':'2021-11-12 14:11','tradeStatus':6,'id':'d6b9d91e3b3940a0bde5f09ccdedd299','tradeType':3,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'},{'tradeAmount':10,'incomeExpenseType':1,'createTime':'2021-10-19 15:10','tradeStatus':1,'id':'d47bc0e8a31843a8af8ccc9e31dd838e','tradeType':1,'scheduleNum':'','courseType':'1','orderId':'adfadf131242135rasdfcas','cardType':'1','goodsType':'1','orderContent':'《汉字有真传》'}]},'accountBalance':188010}}";
            AccountBalanceBean bean = gson.fromJson(data, AccountBalanceBean.class);
            bean.setPlacehData(true);
            rows = bean.getData().getDataList().getRows();
            disableLoadMore();
            adapter = new AccBalanceListAdapter(this);
            adapter.setLoading(bean.isPlacehData());
            refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
            refreshRecycler.recyclerView.setAdapter(adapter);
            adapter.addData(rows);
        }

        requestBalance(tradeType);
    }

    // maps the tab index to the trade type sent with the request
    private void setTradeType(int intParam){
        // Example: tab 2 gives tradeType 7; an index outside 0 to 3 leaves tradeType as it was.
        if (intParam == 0) {
            tradeType = 1;
        } else if (intParam == 1) {
            tradeType = 3;
        } else if (intParam == 2) {
            tradeType = 7;
        } else if (intParam == 3) {
            tradeType = 2;
        }
    }

    private void disableLoadMore() {
        if (refreshRecycler == null) return;
        refreshRecycler.setEnableAutoLoadMore(false);
        refreshRecycler.setEnableLoadMore(false);
    }

    /**
     * Does nothing, not even show loading, until getLayoutView has created the presenter; the
     * parameter shadows the field.
     */
    private void requestBalance(int tradeType){
        if (null != presenter){
            LoadingUtils.show(mInstance);
            presenter.reqUrlGetAccBalanceData(tradeType, state, page);
        }

    }

    /**
     * Enables load-more only when vRows has rows and writes the account balance into the host
     * AccBalanceListActivity's text view. It then replaces the adapter's whole list with vRows,
     * the accumulated rows, which is why later pages are appended to rows first. Empty rows on
     * page 1 show the no-data layout, and on later pages the list is left as it was.
     */
    private void showBalanceData(boolean showLoadSuccess,
                                 AccountBalanceBean.DataBean dataBean,
                                 List<AccountBalanceBean.DataBean.DataListBean.RowsBean> vRows) {
        if (vRows != null && vRows.size() > 0){
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        if (mInstance instanceof AccBalanceListActivity
                && ((AccBalanceListActivity) mInstance).balanceTextView != null) {
            ((AccBalanceListActivity) mInstance).balanceTextView.setText(String.valueOf(dataBean.getAccountBalance()));
        }
        if (adapter != null && vRows != null && vRows.size() > 0) {
            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
            // showLoadSuccess is false for real responses, since rspAccBalanceData clears the
            // flag, which switches the adapter's loading state off.
            adapter.setLoading(showLoadSuccess);
            adapter.setList(vRows);
        } else {
            if (page == 1){
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, null, 1);
            }
        }
    }

    private void enableLoadMore(){
        if (refreshRecycler == null) return;
        refreshRecycler.setEnableAutoLoadMore(true);
        refreshRecycler.setEnableLoadMore(true);
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        if (null == presenter){
            presenter = new AccBalanceListFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();

        // Only the tab selected at construction loads now; the others wait for switchTabUpData.
        if (selectedIndex == tabIndex) {
            loadData();
        }

    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestBalance(tradeType);

                // Ends the refresh animation at once, without waiting for the response.
                refreshRecycler.finishRefresh();
            }

        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The value NumberUtils.computeOffset(page, 15.0) returns is compared with the
                // server's total. When it reaches the total, no request is sent; if the footer is
                // an MClassicsFooter it shows the end text and load-more finishes after 600 ms.
                int totalIndex = (int)NumberUtils.computeOffset(page, 15.0);
                if (balanceBean != null && balanceBean.getData() != null
                        && balanceBean.getData().getDataList() != null
                        && totalIndex >= balanceBean.getData().getDataList().getTotal()) {
                    if (refreshRecycler.getRefreshFooter() instanceof MClassicsFooter) {
                        MClassicsFooter mFooter = (MClassicsFooter) refreshRecycler.getRefreshFooter();
                        mFooter.setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        refreshRecycler.finishLoadMore(600);
                    }
                    return;
                } else {
                    // Otherwise the next page is requested and the animation ends after 500 ms,
                    // whenever the response arrives.
                    page++;
                    requestBalance(tradeType);

                    refreshRecycler.finishLoadMore(500);
                }
            }

        });
    }

    @Override
    public void onAdapterClick(int clickType, View view, List<ImgFolderBean> folderBeans) {
    }

    @Override
    public void refresh() {

    }

    /**
     * Skips reloading when a real, non-empty response is already loaded; otherwise it recomputes
     * tradeType from pageIndex and calls loadData.
     */
    public void switchTabUpData(int pageIndex){
        if (balanceBean != null && !balanceBean.isPlacehData()
                && rows.size() > 0) return;
        setTradeType(pageIndex);
        loadData();
    }

    /**
     * Success needs code 0 and non-null data. Pages after the first are appended into rows, and
     * page 1 replaces rows. A failure shows the no-data layout with the server message on page 1,
     * and a toast on later pages; a null result (an empty answer) has no message to show.
     */
    @Override
    public void rspAccBalanceData(AccountBalanceBean result) {
        LoadingUtils.hide();
        if (null != result && result.getCode() == 0 && result.getData() != null){
            // Clearing the flag turns the adapter's loading state off and lets switchTabUpData
            // skip later reloads.
            result.setPlacehData(false);
            balanceBean = result;
            if (page > 1){
                addDatas(result.getData());
            } else {
                rows = result.getData().getDataList().getRows();
            }

            showBalanceData(result.isPlacehData(), result.getData(), rows);
        } else {
            if (page == 1){
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, result != null ? result.getMsg() : null, 1);
            } else if (result != null) {
                ToastHelper.showTipToast(result.getMsg());
            }
        }

    }

    @Override
    public void rspDataError(int errorCode, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = "请检查您的网络是否正常";
        }
        LoadingUtils.hide();
        ToastHelper.showTipToast(errorMsg);
    }
}
