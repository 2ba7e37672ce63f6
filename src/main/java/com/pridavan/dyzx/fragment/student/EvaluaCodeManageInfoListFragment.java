/*
 * Shows a paged list of evaluation codes for one system, fetched 15 rows per page from one of two
 * endpoints chosen by the tab type. getLayoutView builds the view and initListeners attaches to
 * its refresh layout. initData then calls loadData, which on first use installs placeholder rows
 * and the adapter before requesting the current page. Each response goes through requestPage into
 * either a full replace on page 1 or appendPage, then updateList pushes rows to the adapter and
 * toggles load-more. pageNum is shared by the refresh, load-more and failure paths, and
 * rollbackPage undoes an increment when a later page fails.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluaCodeMageInfoListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.EvaluaCodeManageInfoListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IEvaluaCodeMageInfoApClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.myevalua.EvaluaCodeMageInfoListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Also serves as the adapter's click listener, so row taps arrive in onAdapterClick.
 */
public class EvaluaCodeManageInfoListFragment extends BaseFragment implements IEvaluaCodeMageInfoApClickListener {
    private MyEvaluaCodeMageInfoListAdapter adapter;
    /**
     * Last accepted response; its data total bounds load-more, and after appends its data holds
     * the combined rows.
     */
    private EvaluaCodeManageInfoListBean listBean;
    public EvaluaCodeMageInfoListView listView;
    /**
     * 1-based page of the latest request: reset to 1 on refresh, incremented on load-more,
     * decremented by rollbackPage.
     */
    private int pageNum = 1;
    /**
     * Rows currently shown; page 1 replaces this list and later pages are added to it in place.
     */
    private List<EvaluaCodeManageInfoListBean.DataBean.RowsBean> rows;
    private String systemId;
    /**
     * 1 selects the used-code endpoint and list style; any other value selects the unused-code
     * endpoint.
     */
    private int tabType = 0;

    public EvaluaCodeManageInfoListFragment(int type, String systemId) {
        this.tabType = type;
        this.systemId = systemId;
    }

    @Override
    public View getLayoutView() {
        // Kept in listView because every other method reaches the recycler and refresh layout
        // through it, so this must run before initListeners.
        EvaluaCodeMageInfoListView evaluaCodeMageInfoListView = new EvaluaCodeMageInfoListView(this.mInstance);
        this.listView = evaluaCodeMageInfoListView;
        return evaluaCodeMageInfoListView;
    }

    @Override
    public void initData() {
        removeTopView();
        loadData();
    }

    private void enableLoadMore() {
        EvaluaCodeMageInfoListView evaluaCodeMageInfoListView = this.listView;
        // Both load-more toggles do nothing when the view or its refresh layout does not exist
        // yet.
        if (evaluaCodeMageInfoListView != null) {
            SmartRefreshLayout refreshLayout = evaluaCodeMageInfoListView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(true);
                this.listView.refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    private void disableLoadMore() {
        EvaluaCodeMageInfoListView evaluaCodeMageInfoListView = this.listView;
        if (evaluaCodeMageInfoListView != null) {
            SmartRefreshLayout refreshLayout = evaluaCodeMageInfoListView.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setEnableAutoLoadMore(false);
                this.listView.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Formats now as yyyy-MM-dd in the default time zone, so isExpired compares it with validTime
     * at day granularity.
     */
    private String getToday() {
        try {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initListeners() {
        this.listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1, which makes requestPage replace
                // rows instead of appending.
                EvaluaCodeManageInfoListFragment.this.pageNum = 1;
                EvaluaCodeManageInfoListFragment evaluaCodeManageInfoListFragment = EvaluaCodeManageInfoListFragment.this;
                evaluaCodeManageInfoListFragment.requestPage(evaluaCodeManageInfoListFragment.pageNum, EvaluaCodeManageInfoListFragment.this.systemId);
                // Ends the refresh animation at once; the request is asynchronous, so the list
                // changes later in the callback.
                EvaluaCodeManageInfoListFragment.this.listView.refreshLayout.finishRefresh();
            }
        });
        this.listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 已加载条数达到总数时不再请求下一页
                int page = (int) NumberUtils.multiply(EvaluaCodeManageInfoListFragment.this.pageNum, 15.0d);
                // pageNum times the page size of 15 used in requestPage is how many rows should
                // already be loaded. For example, pageNum 2 with total 30 gives 30 >= 30 and
                // stops, while total 31 requests page 3. The check is skipped while listBean or
                // its data is null.
                if (EvaluaCodeManageInfoListFragment.this.listBean != null && EvaluaCodeManageInfoListFragment.this.listBean.getData() != null && page >= EvaluaCodeManageInfoListFragment.this.listBean.getData().getTotal()) {
                    if (EvaluaCodeManageInfoListFragment.this.listView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) EvaluaCodeManageInfoListFragment.this.listView.refreshLayout.getRefreshFooter()).setMmTitleText(EvaluaCodeManageInfoListFragment.this.getResources().getString(R.string.load_more_pr_text));
                        // Shows the end-of-list footer text and closes the load-more state after
                        // 600 ms.
                        EvaluaCodeManageInfoListFragment.this.listView.refreshLayout.finishLoadMore(600);
                        return;
                    }
                    return;
                }
                // Advanced before the request; if that page fails, rollbackPage restores it.
                EvaluaCodeManageInfoListFragment.this.pageNum++;
                EvaluaCodeManageInfoListFragment evaluaCodeManageInfoListFragment = EvaluaCodeManageInfoListFragment.this;
                evaluaCodeManageInfoListFragment.requestPage(evaluaCodeManageInfoListFragment.pageNum, EvaluaCodeManageInfoListFragment.this.systemId);
                EvaluaCodeManageInfoListFragment.this.listView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * Returns true only when currentDate is strictly after expiredDate, so a code is still usable
     * on its validTime day. Both strings are parsed as yyyy-MM-dd, so only the date part counts.
     */
    public boolean isExpired(String currentDate, String expiredDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = format.parse(currentDate);
            dt2 = format.parse(expiredDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            return true;
        }
        if (dt1.getTime() >= dt2.getTime()) {
            return false;
        }
        return false;
    }

    private void loadData() {
        if (this.listBean == null) {
            // 首次加载先显示占位数据
            EvaluaCodeManageInfoListBean data = new Gson().fromJson("{'code':0,'msg':'获取测评码管理-测评码明细-未使用成功','data':{'total':3,'rows':[{'evaluateSystemId':'001','shareStudentId':'0005feefc7924889a084521b22b9ea7a','validTime':'2021-12-30','evaluateCode':'TPG1QZ7M','evaluateSystemName':'测试体系1','activeDate':'2021-12-08 23:45:38','useStudentName':'王小明','useStatus':0},{'evaluateSystemId':'001','shareStudentId':'0005feefc7924889a084521b22b9ea7a','validTime':'2021-12-30','evaluateCode':'TPG1QZ7M','evaluateSystemName':'测试体系1','activeDate':'2021-12-08 23:45:38','useStudentName':'王小明','useStatus':0},{'evaluateSystemId':'001','shareStudentId':'0005feefc7924889a084521b22b9ea7a','validTime':'2021-12-30','evaluateCode':'TPG1QZ7M','evaluateSystemName':'测试体系1','activeDate':'2021-12-08 23:45:38','useStudentName':'王小明','useStatus':0},{'evaluateSystemId':'001','shareStudentId':'0005feefc7924889a084521b22b9ea7a','validTime':'2021-12-30','evaluateCode':'TPG1QZ7M','evaluateSystemName':'测试体系1','activeDate':'2021-12-08 23:45:38','useStudentName':'王小明','useStatus':0}]}}", EvaluaCodeManageInfoListBean.class);
            // The placeholder flag makes setupAdapter put the adapter into placeholder mode for
            // these rows.
            data.setPlacehData(true);
            this.listBean = data;
            this.rows = data.getData().getRows();
            // Load-more stays off so the placeholder rows never drive paging.
            disableLoadMore();
            // The adapter is created only here, so it exists only after the first loadData;
            // updateList skips the adapter until then.
            setupAdapter();
        }
        // Runs on every call, including repeat calls from switchTabUpData, using the current
        // pageNum.
        requestPage(this.pageNum, this.systemId);
    }

    private void requestPage(final int page, String systemId) {
        // Loading is dismissed on both failure and success, before any parsing.
        LoadingUtils.showLoading(this.mInstance);
        String url = ApiUrls.getMyEvaluateCodeUnUseUrl;
        if (this.tabType == 1) {
            url = ApiUrls.getMyEvaluateCodeUseUrl;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("evaluateSystemId", systemId);
        params.put("pageNum", page);
        // Must match the 15.0 multiplier in the load-more listener, or the end-of-list check goes
        // wrong.
        params.put("pageSize", 15);
        ApiRequest request = ApiRequest.newInstance(this.mInstance);
        request.setUrl(url);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String errorMsg) {
                LoadingUtils.dismissLoading();
                EvaluaCodeManageInfoListFragment.this.rollbackPage(page);
                ToastHelper.showTipToast(errorMsg);
            }

            @Override
            public void onSuccess(final String json) {
                LoadingUtils.dismissLoading();
                // Parsing and UI updates are posted as a separate message on a Handler bound to
                // the calling thread's looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluaCodeManageInfoListBean listBean = new Gson().fromJson(json, EvaluaCodeManageInfoListBean.class);
                            // Only code 0 counts as success. Any other code shows the no-data
                            // layout with the server message on page 1, and on later pages rolls
                            // pageNum back and toasts the message.
                            if (listBean != null && listBean.getCode() == 0) {
                                // A success with no data is treated as empty on page 1 and as a
                                // failed page otherwise.
                                if (listBean.getData() == null) {
                                    if (page == 1) {
                                        EvaluaCodeManageInfoListFragment evaluaCodeManageInfoListFragment = EvaluaCodeManageInfoListFragment.this;
                                        evaluaCodeManageInfoListFragment.showNoDataLay(evaluaCodeManageInfoListFragment.listView.recyclerView, EvaluaCodeManageInfoListFragment.this.listView.baseNoDataView, listBean.getMsg(), 1);
                                        return;
                                    } else {
                                        EvaluaCodeManageInfoListFragment.this.rollbackPage(page);
                                        ToastHelper.showTipToast("获得数据失败");
                                        return;
                                    }
                                }
                                // Real data clears the placeholder flag, so updateList below
                                // always receives false and the adapter leaves placeholder mode.
                                listBean.setPlacehData(false);
                                if (page > 1) {
                                    EvaluaCodeManageInfoListFragment.this.appendPage(listBean);
                                } else {
                                    // Page 1 replaces both listBean and rows, dropping the
                                    // placeholder list.
                                    EvaluaCodeManageInfoListFragment.this.listBean = listBean;
                                    EvaluaCodeManageInfoListFragment.this.rows = listBean.getData().getRows();
                                }
                                EvaluaCodeManageInfoListFragment.this.updateList(listBean.isPlacehData(), EvaluaCodeManageInfoListFragment.this.rows);
                                return;
                            }
                            if (page == 1) {
                                EvaluaCodeManageInfoListFragment evaluaCodeManageInfoListFragment2 = EvaluaCodeManageInfoListFragment.this;
                                evaluaCodeManageInfoListFragment2.showNoDataLay(evaluaCodeManageInfoListFragment2.listView.recyclerView, EvaluaCodeManageInfoListFragment.this.listView.baseNoDataView, listBean.getMsg(), 1);
                            } else {
                                EvaluaCodeManageInfoListFragment.this.rollbackPage(page);
                                ToastHelper.showTipToast(listBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Decrements only when the failed page is still the current one. A late failure for page 3
     * after a refresh reset pageNum to 1 leaves it at 1, and page 1 failures never decrement.
     */
    private void rollbackPage(int page) {
        if (page > 1 && this.pageNum == page) {
            this.pageNum--;
        }
    }

    /**
     * Adds the new page's rows to the shared rows list, stores that combined list in the new
     * response's data and installs it on listBean. The getTotal used by load-more therefore comes
     * from the latest response. Does nothing when data, its payload or rows is null.
     */
    private void appendPage(EvaluaCodeManageInfoListBean data) {
        if (data != null && data.getData() != null && this.rows != null) {
            EvaluaCodeManageInfoListBean.DataBean dateBean = data.getData();
            for (EvaluaCodeManageInfoListBean.DataBean.RowsBean rowsBean : data.getData().getRows()) {
                this.rows.add(rowsBean);
            }
            dateBean.setRows(this.rows);
            this.listBean.setData(dateBean);
        }
    }

    /**
     * Placeholder mode and list type are set before data is added, so the first bind uses the
     * right style.
     */
    private void setupAdapter() {
        MyEvaluaCodeMageInfoListAdapter myEvaluaCodeMageInfoListAdapter = new MyEvaluaCodeMageInfoListAdapter(this);
        this.adapter = myEvaluaCodeMageInfoListAdapter;
        myEvaluaCodeMageInfoListAdapter.setShowPlaceholder(this.listBean.isPlacehData());
        this.adapter.setListType(this.tabType);
        this.listView.recyclerView.setAdapter(this.adapter);
        this.adapter.addData(this.rows);
    }

    /**
     * Load-more is enabled only when there are rows. With an adapter and rows, the list layout is
     * shown and its contents replaced; with no rows, the no-data layout appears only while pageNum
     * is 1.
     */
    private void updateList(boolean isPlaceholder, List<EvaluaCodeManageInfoListBean.DataBean.RowsBean> rows) {
        List<EvaluaCodeManageInfoListBean.DataBean.RowsBean> rowsBeans = this.rows;
        if (rowsBeans != null && rowsBeans.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        MyEvaluaCodeMageInfoListAdapter myEvaluaCodeMageInfoListAdapter = this.adapter;
        if (myEvaluaCodeMageInfoListAdapter != null && this.rows != null && this.rows.size() > 0) {
            showListLay(this.listView.recyclerView, this.listView.baseNoDataView);
            this.adapter.setShowPlaceholder(isPlaceholder);
            this.adapter.setListType(this.tabType);
            // Every caller passes this.rows here, so the adapter receives the full accumulated
            // list.
            this.adapter.setList(rows);
            return;
        }
        int i = this.pageNum;
        if (i == 1) {
            EvaluaCodeMageInfoListView evaluaCodeMageInfoListView = this.listView;
            showNoDataLay(evaluaCodeMageInfoListView.recyclerView, evaluaCodeMageInfoListView.baseNoDataView, null, 1);
        }
    }

    @Override
    public void onAdapterClick(View view1, EvaluaCodeManageInfoListBean.DataBean.RowsBean rowsBean) {
        // Ignores rapid repeated taps.
        if (ActivityStack.isFastClick()) {
            return;
        }
        // The expiry check runs before the view id check, so tapping any part of an expired row
        // shows the toast. Only the share button on a valid row opens the share screen, passing
        // the code.
        if (isExpired(getToday(), rowsBean.getValidTime())) {
            ToastHelper.showTipToast("测评码已过期 ！");
        } else if (view1.getId() == R.id.evalua_code_manage_info_share_btn_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("evaluateCode", rowsBean.getEvaluateCode());
            RouteNavigator.navigate(this.mInstance, "0", "/activity/evaluationshare", bundle, "0");
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Reloads only when nothing real is loaded yet: no bean, placeholder data or no rows.
     * Otherwise the cached list is kept and tabType is left unchanged.
     */
    public void switchTabUpData(int tabType) {
        EvaluaCodeManageInfoListBean evaluaCodeManageInfoListBean = this.listBean;
        if (evaluaCodeManageInfoListBean == null || evaluaCodeManageInfoListBean.isPlacehData() || this.rows.size() <= 0) {
            this.tabType = tabType;
            loadData();
        }
    }
}
