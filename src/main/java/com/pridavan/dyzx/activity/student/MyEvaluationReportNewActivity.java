/*
 * Shows the student's evaluation reports as a paged list with pull-to-refresh and load-more,
 * fetched through EvaluationreportNewPresenter 15 rows per page. getData fills rowList with five
 * null placeholder rows and attaches a new adapter before the first request. Each reply either
 * replaces the list (page 1) or appends to it (later pages) and reaches the adapter through
 * showRows, while pageNum and the total in bean decide in onLoadMore whether another page is
 * requested. Tapping a row opens its report file in a viewer route, or shows a toast when the row
 * has no report URL.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationReportNewAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MyEvaluationReportListNewBean;
import com.pridavan.dyzx.interfaces.IEvaluationReportNewView;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportNewClickListener;
import com.pridavan.dyzx.presenter.EvaluationreportNewPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationReportNewView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 测评报告 - 我的测评报告 的界面
 */
@Route(path = "/activity/myevareportnew")
public class MyEvaluationReportNewActivity
        extends BaseActivity
        implements IMyEvaluationReportNewClickListener {

    /**
     * Created together with reportView in getLayoutView; loadReports uses it without a null check.
     */
    private EvaluationreportNewPresenter presenter;
    private MyEvaluationReportNewView reportView;
    private MyEvaluationReportNewAdapter adapter;
    /**
     * Last response that contained rows; onLoadMore reads its total to decide whether more pages
     * exist.
     */
    private MyEvaluationReportListNewBean bean;
    /**
     * Accumulated rows across loaded pages; before the first reply it holds only null
     * placeholders.
     */
    private List<MyEvaluationReportListNewBean.DataBean.RowsBean> rowList = new ArrayList<>();
    /**
     * 1-based page number sent by loadReports; refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    private int pageNum = 1;

    /**
     * Left empty; reloads come from the refresh and load-more listeners.
     */
    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        reportView = new MyEvaluationReportNewView(mInstance);
        presenter = new EvaluationreportNewPresenter(mInstance);
        return reportView;
    }

    @Override
    public void initView() {
        this.setPageTitle(R.string.my_evrecord_report_new_title);
        setTopVis(1, View.GONE);

        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        if(bean == null){
            // 占位项，等待数据加载
            for (int i = 0; i < 5; i++) {
                // Null entries act as placeholder rows, so the adapter has to handle null items
                // until the first page replaces them.
                rowList.add(null);
            }
            setAdapter();
        }

        loadReports();
    }

    private void setAdapter(){
        adapter = new MyEvaluationReportNewAdapter(this);

        reportView.recyclerView.setAdapter(adapter);
        adapter.addData(rowList);
    }

    /**
     * load reports
     */
    private void loadReports(){
        LoadingUtils.showLoading(mInstance);
        HashMap<String ,Object> map = new HashMap<>();
        // pageSize 15 here must match the 15 used in onLoadMore, or the last-page check would be
        // wrong.
        map.put("pageNum", pageNum);
        map.put("pageSize", 15);
        presenter.reqUrlGetData(map, new IEvaluationReportNewView() {
            @Override
            public void rspDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void rspEvalReportListData(MyEvaluationReportListNewBean reportNew) {
                LoadingUtils.dismissLoading();
                // Success needs code 0 and a non-empty rows list; anything else shows the no-data
                // layout and turns load-more off.
                if(reportNew != null && reportNew.getCode() == 0){
                    if (reportNew.getData() != null
                            && reportNew.getData().getRows() != null
                            && reportNew.getData().getRows().size() > 0) {
                        // bean only changes when a page has rows, so the total checked by
                        // onLoadMore comes from the last non-empty page.
                        bean = reportNew;
                        // The first page replaces the whole list; later pages are appended.
                        if (pageNum > 1) {
                            // Copies into a new ArrayList before appending, so the list taken from
                            // the previous response object is not modified in place; for example
                            // 15 rows plus a 15-row second page gives 30 rows to showRows.
                            rowList = new ArrayList<>(rowList);
                            rowList.addAll(reportNew.getData().getRows());
                        } else {
                            // Page 1 replaces everything, which also drops the five null
                            // placeholders.
                            rowList = reportNew.getData().getRows();
                        }
                        showRows(rowList);
                    } else {
                        showNoDataLay(
                                reportView.recyclerView, reportView.baseNoDataView,
                                reportNew.getMsg(), 1);
                        disableLoadMore();
                        return;
                    }
                }else {
                    showNoDataLay(
                            reportView.recyclerView, reportView.baseNoDataView,
                            reportNew != null ? reportNew.getMsg() : null, 1);
                    disableLoadMore();
                }
            }
        });
    }

    /**
     * 显示数据
     * @param data  data list
     */
    private void showRows(List<MyEvaluationReportListNewBean.DataBean.RowsBean> data){
        if(adapter == null
                || data == null || data.size() <= 0){
            showNoDataLay(
                    reportView.recyclerView, reportView.baseNoDataView, null, 1);
            disableLoadMore();
            return;
        }

        // Every non-empty page re-enables load-more, undoing an earlier disableLoadMore.
        enableLoadMore();
        showListLay(reportView.recyclerView, reportView.baseNoDataView);
        // setList gets the full accumulated list, not just the newest page.
        adapter.setList(data);
    }

    /**
     * 允许上拉加载
     */
    private void enableLoadMore() {
        if (reportView != null
                && reportView.refreshLayout != null){
            reportView.refreshLayout.setEnableAutoLoadMore(true);
            reportView.refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void initListeners() {
        reportView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the next reply replace the list.
                pageNum = 1;
                loadReports();
                // Closes the refresh header right after the request starts, without waiting for
                // the reply.
                reportView.refreshLayout.finishRefresh();
            }
        });
        reportView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Number of rows covered by the pages loaded so far: pageNum times the page size
                // of 15; with pageNum 2 this is 30.
                int maxPage = (int) NumberUtils.multiply(pageNum, 15d);
                try {
                    // With a total of "27", 30 >= 27 ends loading; with "40", pageNum becomes 3
                    // and page 3 is requested; if bean is still null the check is skipped and the
                    // next page is requested.
                    if (bean != null
                            && bean.getData() != null
                            && maxPage >= Integer.parseInt(bean.getData().getTotal())){

                        // The footer text is changed, and load-more finished after 600 ms, only
                        // when the footer is an MClassicsFooter.
                        if (reportView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                            ((MClassicsFooter) reportView.refreshLayout.getRefreshFooter()).setMmTitleText(
                                    getResources().getString(R.string.load_more_pr_text));
                            reportView.refreshLayout.finishLoadMore(600);
                        }
                        return;
                    }

                    pageNum++;
                    loadReports();
                } catch (Exception e){
                    // Reached when parsing the total fails, for example on a non-numeric string;
                    // no page is requested then.
                    reportView.refreshLayout.finishLoadMore(100);
                }

                // Finishes the load-more animation after 500 ms whether or not the reply has
                // arrived yet.
                reportView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    /**
     * 禁止上拉加载
     */
    private void disableLoadMore() {
        if (reportView != null
                && reportView.refreshLayout != null){
            reportView.refreshLayout.setEnableAutoLoadMore(false);
            reportView.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 测评 - 我的测评报告 - 查看报告
     * @param view      列表项View
     * @param rowsBean  报告详情bean
     */
    @Override
    public void btnOnClickListener(View view, MyEvaluationReportListNewBean.DataBean.RowsBean rowsBean) {
        // Null rows are ignored, and ActivityStack.isRapidClick drops taps that it reports as
        // rapid.
        if (rowsBean == null) return;

        if (ActivityStack.isRapidClick()) return;

        Bundle bundle = new Bundle();
        String arouter = "";
        switch (view.getId()) {
            case R.id.my_evaluation_parent_llay:
                bundle.putString("title", "测评报告");
                bundle.putString("url", rowsBean.getEvaluateReport());
                arouter = "/activity/tbsfileac";
                break;
        }
        // Checked after the switch, so a row without a report URL shows a toast and never
        // navigates.
        if (TextUtils.isEmpty(rowsBean.getEvaluateReport())) {
            ToastHelper.showTipToast("暂无测评报告");
            return;
        }

        RouteNavigator.navigate(mInstance,
                "0",
                arouter,
                bundle, "0");
    }
}
