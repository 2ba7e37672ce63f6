/*
 * Shows a paged list of question rows for one problem type, taken from the intent extras "typeId"
 * and "typeTitle". initData reads the extras. getData then parses an embedded JSON string into a
 * bean flagged by setPlacehData(true), builds the adapter from its rows, and asks the presenter
 * for page 1. Results come back through the CommonFrgView callbacks reqUrlGetData or rspDataError:
 * page 1 replaces the shared rows list and later pages append to it. setAdapter and showData use
 * the views built in getLayoutView, so getLayoutView must run before initData. Tapping a row
 * routes to a web page built from the row's id.
 */
package com.pridavan.dyzx.activity.problem;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.CommonProblemDetailListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.CommonProblemBean;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;
import com.pridavan.dyzx.interfaces.CommonFrgView;
import com.pridavan.dyzx.interfaces.ICommProblemDetailAdapterClickListener;
import com.pridavan.dyzx.presenter.CommonListFrgPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.problem.CommonProblemDetailItemTitleView;
import com.pridavan.dyzx.view.problem.ProblemDetailView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 常见问题
 */
@Route(path = "/activity/commonprodet")
public class CommonProblemDetailActivity extends BaseActivity implements ICommProblemDetailAdapterClickListener,
        CommonFrgView {

    private ProblemDetailView detailView;
    private CommonProblemDetailItemTitleView titleView;
    private CommonProblemDetailListAdapter adapter;
    private CommonProblemDetailBean detailBean;
    private String typeId;
    private String typeTitle;
    /**
     * Holds every row shown so far. It is replaced on page 1, extended in place on later pages,
     * and handed to the adapter by showData.
     */
    private List<CommonProblemDetailBean.DataBean.RowsBean> rows = new ArrayList<>();
    private CommonListFrgPresenter presenter;
    /**
     * Page number starting at 1. Load-more raises it, refresh resets it, and rspDataError lowers
     * it again after a failed later page.
     */
    private int pageNum = 1;

    private void getData() {
        // Only runs while no bean exists, so the adapter is built once before the first request.
        if (detailBean == null) {
            String str = "{'code':0,'msg':null,'data':{'total':2,'rows':[{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}" +
                    ",{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'}]}}";
            detailBean = new Gson().fromJson(str, CommonProblemDetailBean.class);
            // The flag is passed to adapter.setLoading, and onLoadMore checks it so that no
            // further page is asked for until a real response has cleared it.
            detailBean.setPlacehData(true);
            rows = detailBean.getData().getRows();
            setAdapter();
        }

        requestData(typeId, pageNum);
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        typeId = bundle.getString("typeId");
        typeTitle = bundle.getString("typeTitle");
    }

    private void setAdapter() {
        adapter = new CommonProblemDetailListAdapter(this);
        adapter.setLoading(detailBean.isPlacehData());
        adapter.setHeaderView(titleView);
        detailView.recyclerView.setAdapter(adapter);
        adapter.addData(rows);
    }

    private void appendData(CommonProblemDetailBean detailBean) {
        // Stops when either bean or either rows list is missing, leaving rows and this.detailBean
        // as they were.
        if (detailBean == null || detailBean.getData().getRows() == null || rows == null) {
            return;
        }
        List<CommonProblemDetailBean.DataBean.RowsBean> list = detailBean.getData().getRows();
        for (CommonProblemDetailBean.DataBean.RowsBean rowsBean : list) {
            rows.add(rowsBean);
        }
        // The parameter hides the field. The incoming page's DataBean gets the accumulated rows
        // and is stored on this.detailBean, so the field keeps the latest total.
        CommonProblemDetailBean.DataBean data = detailBean.getData();
        data.setTotal(detailBean.getData().getTotal());
        data.setRows(rows);
        this.detailBean.setData(data);
    }

    /**
     * Does nothing until getLayoutView has created the presenter. The loading dialog shown here is
     * hidden in reqUrlGetData or rspDataError.
     */
    private void requestData(String id, int currentPage) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.reqUrlGetData(id, currentPage);
        }
    }

    private void showData(boolean placehData, List<CommonProblemDetailBean.DataBean.RowsBean> rows) {
        // The title is reset from typeTitle on every response, because the header view was
        // attached without text in setAdapter.
        titleView.titleTv.setText(typeTitle);
        if (adapter != null) {
            adapter.setLoading(placehData);
            adapter.setList(rows);
        }
    }

    @Override
    public View getLayoutView() {
        detailView = new ProblemDetailView(mInstance);
        titleView = new CommonProblemDetailItemTitleView(mInstance);
        if (presenter == null) {
            presenter = new CommonListFrgPresenter(mInstance);
            presenter.setView(this);
        }
        return detailView;
    }

    @Override
    public void initData() {
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        //下拉刷新
        detailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes reqUrlGetData replace rows instead of appending to
                // them.
                pageNum = 1;
                requestData(typeId, pageNum);
                // The refresh header closes at once, without waiting for the response; the loading
                // dialog from requestData covers the wait.
                detailView.refreshLayout.finishRefresh();
            }
        });

        //上拉加载
        detailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only after a real response has set the flag to false.
                // Otherwise it just closes the footer.
                if (detailBean != null && !detailBean.isPlacehData()) {
                    pageNum++;
                    requestData(typeId, pageNum);
                    // Closes the footer after a 500 ms delay. The response arrives through
                    // reqUrlGetData independently of this.
                    detailView.refreshLayout.finishLoadMore(500);
                    return;
                }
                detailView.refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("常见问题");
    }

    @Override
    public void onAdapterClick(int position, View view, CommonProblemDetailBean.DataBean.RowsBean rowsBean) {
        // Ignores taps that ActivityStack.isRapidClick reports as too quick.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (rowsBean == null) {
            return;
        }
        // Adds the row's id to the page address as a query parameter.
        String url = "https://share.example/sharepage/page15.html?id=" + rowsBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.common_problem_detail_title));
        bundle.putString("url", url);
        bundle.putString("issueTitle", rowsBean.getQuestionTitle());
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0",
                "/activity/x5web", bundle,
                "0");
    }

    @Override
    public void refresh() {

    }

    @Override
    public void reqUrlGetListData(CommonProblemBean problemBean) {

    }

    @Override
    public void reqUrlGetData(CommonProblemDetailBean bean) {
        LoadingUtils.hideLoading();
        // A null bean shows a generic message. A non-zero code shows the message from the
        // response, and rows stay unchanged.
        if (bean == null || bean.getCode() != 0) {
            ToastHelper.showTipToast(bean == null ? "获得数据失败" : bean.getMsg());
            return;
        }
        if (bean.getData() == null) {
            ToastHelper.showTipToast("获得数据失败");
            return;
        }
        // Clearing the flag switches the adapter out of its loading state and lets onLoadMore
        // request further pages.
        bean.setPlacehData(false);

        // For example, after two load-mores pageNum is 3, so the new rows are appended. After a
        // pull-to-refresh it is 1, so rows becomes the response's list.
        if (pageNum > 1) {
            appendData(bean);
        } else {
            detailBean = bean;
            rows = bean.getData().getRows();
        }
        showData(bean.isPlacehData(), rows);
    }

    @Override
    public void searchListData(CommonProblemDetailBean detailBean) {

    }

    @Override
    public void rspDataError(int code, String msg) {
        String str = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.hideLoading();
        // Undoes the increment from onLoadMore so the failed page is asked for again. For example,
        // a failure on page 3 sets pageNum back to 2, and the next load-more requests page 3.
        if (pageNum > 1) {
            pageNum--;
        }
        ToastHelper.showTipToast(str);
    }
}
