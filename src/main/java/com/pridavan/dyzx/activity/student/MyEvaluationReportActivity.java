/*
 * Lists evaluation report groups returned by the server in a pull-to-refresh list, following the
 * same placeholder-then-network flow as the record screen. getData parses a built-in one-entry
 * JSON sample, flags it as placeholder and seeds a new adapter. loadReports then posts an
 * encrypted request whose successful reply replaces bean and dataList and reaches the adapter
 * through showReports. Taps are routed by view id: the button opens the report file in a viewer
 * route with a title from getReportTitle, and the row opens a sub-report screen keyed by
 * codeRecordId.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationReportAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MyEvaluationReportListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationReportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * 测评报告 - 我的测评报告 的界面
 */
@Route(path = "/activity/myevareport")
public class MyEvaluationReportActivity extends BaseActivity implements IMyEvaluationReportClickListener {

    private MyEvaluationReportView reportView;
    private MyEvaluationReportAdapter adapter;
    /**
     * Last parsed response; null until getData first runs, which is the test for building
     * placeholder content.
     */
    private MyEvaluationReportListBean bean;
    /**
     * Rows currently given to the adapter; each successful load replaces it.
     */
    private List<MyEvaluationReportListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Left empty; reloads come from the pull-to-refresh listener.
     */
    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        // The later lifecycle methods use reportView's children without null checks, so they rely
        // on this assignment.
        reportView = new MyEvaluationReportView(mInstance);
        return reportView;
    }

    @Override
    public void initView() {
        this.setPageTitle(R.string.my_evrecord_report_title);
        setTopVis(1, View.GONE);

        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Only the first call builds the placeholder; later calls only reload from the network.
        if(bean == null){
            // One-entry sample response used as a skeleton row while the real request is pending.
            String json ="{'code':0,'msg':'获取我的测评报告-体系列表成功','data':[{'evaluateSystemId':'f3bfcc7ad37e45dbada5afdd62e4b2ef','codeRecordId':'2aa2247e66cf426e9e8750353f8e477e','evaluateSystemName':'测评体系测试1','systemBriefIntroduction':'家胡搜啊家胡搜啊','listCoverImg':'https://files.example/group1/M00/00/31/rBQAAmI9VP2AWP-ZAAI3Kb1DAs0830.jpg','updateTime':'2022年03月29日','evaluateReport':'https://files.example/group1/M00/00/32/rBQAAmJCbcKAFqg3AAXfdAIbEoU84.docx','evaluateReportName':'测评接口.docx'}]}";

            MyEvaluationReportListBean bean1 = new Gson().fromJson(
                    json, MyEvaluationReportListBean.class
            );

            // setAdapter passes this flag to adapter.setLoading, so the sample row is drawn in
            // loading style.
            bean1.setPlacehData(true);
            bean = bean1;
            dataList = bean1.getData();

            setAdapter();
        }

        // Runs on every call, so the placeholder is replaced as soon as a successful reply is
        // handled.
        loadReports();
    }

    /**
     * Creates a fresh adapter with this activity as click listener, attaches it and seeds it with
     * addData; later loads go through setList in showReports.
     */
    private void setAdapter(){
        adapter = new MyEvaluationReportAdapter(this);
        adapter.setLoading(bean.isPlacehData());

        reportView.recyclerView.setAdapter(adapter);
        adapter.addData(dataList);
    }

    /**
     * Uses the report file name up to its first "."; for example "summary.final.docx" gives
     * "summary", a name without "." is kept whole, and a null or empty name keeps the default
     * title.
     */
    private String getReportTitle(MyEvaluationReportListBean.DataBean dataBean){
        String title = "我的测评报告";
        if(dataBean != null && !TextUtils.isEmpty(dataBean.getEvaluateReportName())){
            title = StringUtils.substringBefore(dataBean.getEvaluateReportName(), ".");
        }
        return title;
    }

    /**
     * load reports
     */
    private void loadReports(){
        LoadingUtils.showLoading(mInstance);

        // Empty parameter map: the request sends no fields.
        HashMap<String ,Object> map = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyEvaluateReportUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int error_code, String error_msg) {
                LoadingUtils.dismissLoading();
                // On failure the rows already shown, placeholder included, remain; only a toast
                // appears.
                ToastHelper.showTipToast(error_msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();

                // Parsing and UI changes are posted to the Handler of the thread running onSuccess
                // and run after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyEvaluationReportListBean bean1 = new Gson().fromJson(
                                    result, MyEvaluationReportListBean.class
                            );

                            // Code 0 means success; any other code shows the no-data layout with
                            // the server's message.
                            if(bean1 != null && bean1.getCode() == 0){
                                if (bean1.getData() != null) {
                                    // Clearing the flag before showReports takes the adapter out
                                    // of its loading style.
                                    bean1.setPlacehData(false);
                                    bean = bean1;
                                    dataList = bean1.getData();
                                    // A non-null empty list still reaches showReports, which then
                                    // shows the no-data layout with no message.
                                    showReports(bean1.isPlacehData(), dataList);

                                } else {
                                    //显示没有数据的界面
                                    showNoDataLay(
                                            reportView.recyclerView, reportView.baseNoDataView,
                                            bean1.getMsg(), 1);
                                }
                            }else {
                                showNoDataLay(
                                        reportView.recyclerView, reportView.baseNoDataView,
                                        bean1.getMsg(), 1);
                            }

                        }catch (Exception e){
                            // Exceptions are only printed, leaving the list as it was.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示测评报告
     * @param placehData  fake data or not
     * @param data  data list
     */
    private void showReports(boolean placehData, List<MyEvaluationReportListBean.DataBean> data){
        // No adapter or an empty or null list gives the no-data layout; otherwise the list layout
        // is shown and the rows are replaced.
        if(adapter == null
                || data == null || data.size() <= 0){
            showNoDataLay(
                    reportView.recyclerView, reportView.baseNoDataView, null, 1);
            return;
        }

        showListLay(reportView.recyclerView, reportView.baseNoDataView);
        adapter.setLoading(placehData);
        adapter.setList(data);
    }

    @Override
    public void initListeners() {
        // Load-more is off because all report groups come in a single response.
        reportView.refreshLayout.setEnableAutoLoadMore(false);
        reportView.refreshLayout.setEnableLoadMore(false);
        reportView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadReports();
                // Closes the refresh header right after the request starts, without waiting for
                // the reply.
                reportView.refreshLayout.finishRefresh();
            }
        });
        
    }

    /**
     * 测评 - 我的测评报告 - 列表项/按钮点击
     * @param btnView   被点击的View
     * @param dataBean  报告数据
     */
    @Override
    public void btnOnClickListener(View btnView, MyEvaluationReportListBean.DataBean dataBean) {
        if (dataBean == null) return;

        // A tap is dropped when ActivityStack.isRapidClick returns true.
        if (ActivityStack.isRapidClick()) return;

        Bundle bundle = new Bundle();
        String arouter = "";
        // The list button opens the report URL in the file-viewer route and the whole row opens
        // the sub-report route; any other view id leaves arouter empty, so nothing navigates.
        switch (btnView.getId()) {
            case R.id.my_evaluation_evaluation_list_btn:
                bundle.putString("title", getReportTitle(dataBean));
                bundle.putString("url", dataBean.getEvaluateReport());
                arouter = "/activity/tbsfileac";
                break;
            case R.id.my_evaluation_parent_llay:
                bundle.putString("codeRecordId", dataBean.getCodeRecordId());
                arouter = "/activity/myevalsubreport";
                break;
        }
        if (!TextUtils.isEmpty(arouter)) {
            RouteNavigator.navigate(mInstance,
                    "0",
                    arouter,
                    bundle, "0");
        }
    }
}
