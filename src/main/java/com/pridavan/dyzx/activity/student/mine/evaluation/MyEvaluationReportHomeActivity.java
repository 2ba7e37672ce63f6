/*
 * Lists the user's evaluation reports in pages of 15, with pull-to-refresh, load-more and a
 * date-range filter. Every reload goes through loadReports, which reads the shared pageIndex,
 * startDate and endDate fields. Page 1 replaces the adapter data, later pages append to it, and a
 * short page marks the list as finished. Tapping a report's button opens either one of two web
 * report types or a PDF reader, chosen from the cached user's right flags and the item's version
 * type. Tapping the record area opens the record screen for that child.
 */
package com.pridavan.dyzx.activity.student.mine.evaluation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridavan.dyzx.adapter.student.MyEvaluationReportAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.MyEvaluationReportData;
import com.pridavan.dyzx.dialog.DateSelectorDialog;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportNewView;
import com.pridavan.dyzx.presenter.MyEvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.myevaluation.MyEvaluationReportHomeView;

import www.yishanxiang.R;

@Route(path = "/activity/myevaluationreporthomeactivity")
public class MyEvaluationReportHomeActivity extends BaseActivity {
    private MyEvaluationReportHomeView homeView;
    private MyEvaluationReportAdapter reportAdapter;
    private MyEvaluationPresenter presenter;
    /**
     * Page number starting at 1. Refresh and date changes reset it to 1, load-more increments it,
     * and an error steps it back so the failed page can be requested again.
     */
    private int pageIndex = 1;
    /**
     * Both dates stay empty until a range is picked in the dialog, and they are passed unchanged
     * to every request.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    public View getLayoutView() {
        homeView = new MyEvaluationReportHomeView(this);
        return this.homeView;
    }

    @Override
    public void initData() {
        // The presenter must exist before the first load, because loadReports calls it.
        presenter = new MyEvaluationPresenter(mInstance);
        loadReports();
    }

    /**
     * Requests page pageIndex with page size 15 and the current date range. Both callbacks first
     * stop the loading indicator and the refresh and load-more animations.
     */
    private void loadReports() {
        LoadingUtils.showLoading(mInstance);
        presenter.requestMyEvaluationReport(pageIndex, 15, startDate, endDate, new IMyEvaluationReportNewView() {
            @Override
            public void getEvaluationReportNew(MyEvaluationReportData entity) {
                LoadingUtils.dismissLoading();
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                // A response counts as data only when entity, data and rows are all non-null and
                // rows is not empty.
                if (entity != null && entity.getData() != null && entity.getData().getRows() != null && entity.getData().getRows().size() != 0) {
                    showListLay(homeView.recyclerView, homeView.baseNoDataView);

                    //下拉刷新
                    if (pageIndex == 1) {
                        // Page 1 restores the normal footer and clears the no-more-data flag,
                        // which an earlier short or empty page may have set.
                        homeView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        homeView.refreshLayout.setNoMoreData(false);

                        // The adapter and its click listeners are created once, on the first
                        // non-empty page 1; later page-1 loads only replace the data.
                        if (null == reportAdapter) {
                            reportAdapter = new MyEvaluationReportAdapter();
                            homeView.recyclerView.setAdapter(reportAdapter);

                            // item child点击事件
                            reportAdapter.addChildClickViewIds(R.id.btn_view_myevaluation_report, R.id.layout_myevaluation_record);
                            reportAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                if (view.getId() == R.id.btn_view_myevaluation_report) {
                                    openReportDetail(reportAdapter.getData().get(position));
                                } else if (view.getId() == R.id.layout_myevaluation_record) {
                                    //评测记录
                                    Bundle bundle = new Bundle();
                                    // The record screen gets the row's child id and, when userInfo
                                    // is set, the student id.
                                    bundle.putString("ChildId", reportAdapter.getData().get(position).getChildId());
                                    if (null != userInfo) {
                                        bundle.putString("AnswerStudentId", userInfo.getStudentId());
                                    }
                                    RouteNavigator.navigate(mInstance, "0", "/activity/myevalmapnew", bundle, "0");
                                }
                            });

                            // item点击事件
                            reportAdapter.setOnItemClickListener((adapter, view, position) -> {
                                // An item click only runs the rapid-click check and opens nothing.
                                if (ActivityStack.isRapidClick()) {
                                    return;
                                }
                            });
                        }
                        reportAdapter.setNewInstance(entity.getData().getRows());
                    } else {
                        // Pages after the first append their rows to the existing list.
                        reportAdapter.addData(entity.getData().getRows());
                    }

                    // Fewer than 15 rows marks the last page. For example, 15 rows on page 2 keeps
                    // load-more enabled, while 7 rows ends it and swaps in HomeFooterView.
                    if (entity.getData().getRows().size() < 15) {
                        homeView.refreshLayout.setNoMoreData(true);
                        homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                        homeView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }

                } else {
                    // An empty page 1 shows the no-data view, while an empty later page only ends
                    // loading and leaves the list as it is.
                    if (pageIndex == 1) {
                        showNoDataLay(homeView.recyclerView, homeView.baseNoDataView, "", 1);
                    }

                    homeView.refreshLayout.setNoMoreData(true);
                    homeView.refreshLayout.finishLoadMoreWithNoMoreData();
                    homeView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            }

            @Override
            public void rspDataError(int code, String msg) {
                LoadingUtils.dismissLoading();
                homeView.refreshLayout.finishRefresh();
                homeView.refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again; page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Builds the report URL from the current time in seconds (for example, 1,700,000,500 ms gives
     * 1,700,000), the type evaluationNewPage, packageResultId, stageName and an appHeader built
     * from device parameters and userInfo's user id. It then opens evaluationwv with a token
     * required, the share button and back dialog off, sourceAc "4", and the item's report url as
     * the extension.
     */
    private void openNewEvaluationReport(String packageResultId, String stageName, String evaluateReportUrl) {
        Bundle bundle = new Bundle();

        long s = System.currentTimeMillis()/1000;
        String reportUrl = "https://reports.example/ai/index?timestamp="+Long.toString(s);

        //书写需登录的URL
        reportUrl = reportUrl+"&type=evaluationNewPage";
        //添加包ID--packageResultId
        reportUrl = reportUrl+"&packageResultId="+packageResultId;
        //添加子类型--stageName
        reportUrl = reportUrl+"&stageName="+stageName;
        //添加userID---appHeader
        reportUrl = reportUrl+"&appHeader="+DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());

        bundle.putString("url", reportUrl);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0"); // 是否显示分享按钮
        bundle.putString("isGoBackDialog", "0"); // 点击返回，是否显示返回弹框
        bundle.putString("sourceAc", "4");
        bundle.putString("extension", evaluateReportUrl);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Same as openNewEvaluationReport, except that the type parameter is evaluationTersePage.
     */
    private void openTerseEvaluationReport(String packageResultId, String stageName, String evaluateReportUrl) {
        Bundle bundle = new Bundle();

        long s = System.currentTimeMillis()/1000;
        String reportUrl = "https://reports.example/ai/index?timestamp="+Long.toString(s);

        //书写需登录的URL
        reportUrl = reportUrl+"&type=evaluationTersePage";
        //添加包ID--packageResultId
        reportUrl = reportUrl+"&packageResultId="+packageResultId;
        //添加子类型--stageName
        reportUrl = reportUrl+"&stageName="+stageName;
        //添加userID---appHeader

        reportUrl = reportUrl+"&appHeader="+DeviceParams.buildRequestParams(mInstance,userInfo.getUserId());

        bundle.putString("url", reportUrl);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0"); // 是否显示分享按钮
        bundle.putString("isGoBackDialog", "0"); // 点击返回，是否显示返回弹框
        bundle.putString("sourceAc", "4");
        bundle.putString("extension", evaluateReportUrl);
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    /**
     * Opens the PDF reader with a fixed title, the child's name as StudentName, and horizontal
     * swiping off.
     */
    private void openPdfReport(String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "测评报告");
        bundle.putString("url", url);
        bundle.putString("StudentName", name);
        bundle.putBoolean("isSwipeHorizontal", false);
        RouteNavigator.navigate(mInstance, "0", "/activity/pdffilehorreader", bundle, "0");
    }

    /**
     * If the cached user has both isZYRight and isHaveZYouRight equal to "0", the new web report
     * is always opened, whatever the versionType. Otherwise versionType 3 opens the PDF, 2 the
     * terse report, 1 the new report, and any other value opens nothing. For example, version 3
     * with both flags "0" opens the new web report, not the PDF.
     */
    private void openReportDetail(MyEvaluationReportData.DataDTO.RowsDTO item) {
        UserInfoBean info = CacheStore.getUserInfo();
        if (info != null && TextUtils.equals("0",info.getIsZYRight())&&TextUtils.equals("0",info.getIsHaveZYouRight())){
            openNewEvaluationReport(item.getId(), item.getStageName(),item.getEvaluateReportUrl());
        }else{
            if (item.getVersionType() == 3 ) {
                openPdfReport(item.getEvaluateReportUrl(), item.getChildName());
            } else if ( item.getVersionType() == 2){
                openTerseEvaluationReport(item.getId(), item.getStageName(),item.getEvaluateReportUrl());
            } else if ( item.getVersionType() == 1){
                openNewEvaluationReport(item.getId(), item.getStageName(),item.getEvaluateReportUrl());
            }
        }
    }

    @Override
    public void initListeners() {
        homeView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });

        // 下拉刷新/加载更多
        homeView.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ignored while isLoadding is set, so pageIndex is not advanced twice for a single
                // request.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadReports();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and keeps the current date range.
                pageIndex = 1;
                loadReports();
            }
        });

        // 时间
        homeView.rightLayout.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }

            DateSelectorDialog fragment = new DateSelectorDialog();
            fragment.setDateSelectedListener(new DateSelectorDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(int dateTag, String startDate, String endDate) {
                    MyEvaluationReportHomeActivity.this.startDate = startDate;
                    MyEvaluationReportHomeActivity.this.endDate = endDate;

                    // Tags 1, 2 and 3 get fixed range labels, tag 5 gets the generic time label,
                    // and any other tag gets the custom label.
                    if (dateTag == 1) {
                        homeView.tvRight.setText("近一个月");
                    } else if (dateTag == 2) {
                        homeView.tvRight.setText("近半年");
                    } else if (dateTag == 3) {
                        homeView.tvRight.setText("近一年");
                    } else if (dateTag == 5) {
                        homeView.tvRight.setText("时间");
                    } else {
                        homeView.tvRight.setText("自定义");
                    }

                    // A new range always restarts the list from page 1.
                    pageIndex = 1;
                    loadReports();
                }
            });
            fragment.show(getSupportFragmentManager(), "dateSelectorDialog");
        });
    }

    @Override
    public void initView() {
        // The base top bar is removed; this screen's back action comes from homeView.backImage,
        // set in initListeners.
        removeTopView();
    }

    @Override
    public void refresh() {
    }
}
