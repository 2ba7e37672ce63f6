/*
 * Lists the evaluation records returned by the server in a pull-to-refresh list. On the first
 * load, getData parses a built-in JSON sample, marks it as placeholder data and seeds a new
 * adapter with it. loadRecords then posts an encrypted request, and a successful reply replaces
 * bean and dataList and reaches the same adapter through showRecords with the placeholder flag
 * cleared. setAdapter must run before showRecords, which otherwise falls back to the no-data
 * layout. Tapping a record routes to the proposal screen with that record's id.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationRecordAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMyEvaluationRecordClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationRecordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 测评记录 - 我的测评记录 的界面
 */
@Route(path = "/activity/myevarecor")
public class MyEvaluationRecordActivity extends BaseActivity implements IMyEvaluationRecordClickListener {

    /**
     * Set in getLayoutView; the other methods use its recyclerView, refreshLayout and
     * baseNoDataView without null checks.
     */
    private MyEvaluationRecordView recordView;
    private MyEvaluationRecordAdapter adapter;
    /**
     * Last parsed response; it stays null until getData first runs, and that null test decides
     * whether placeholder rows are built.
     */
    private MyEvaluationRecordListBean bean;
    /**
     * Rows currently given to the adapter; each successful load replaces it rather than appending.
     */
    private List<MyEvaluationRecordListBean.DataBean> dataList = new ArrayList<>();

    /**
     * Left empty; list reloads go through the pull-to-refresh listener in initListeners.
     */
    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        recordView = new MyEvaluationRecordView(mInstance);
        return recordView;
    }

    @Override
    public void initView() {
        this.setPageTitle(R.string.my_evrecord_title);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Only the first call builds placeholder content; later calls go straight to the network
        // load.
        if(bean == null){
            // Sample response with four identical entries, used only as skeleton rows while the
            // real request is pending.
            String json ="{'code':0,'msg':'获取我的测评记录成功','data':[{'searchValue':null,'createBy':'526','createTime':'2021-12-09 22:47:51','updateBy':'526','updateTime':'2021-12-09 22:47:51','remark':null,'params':{},'id':'62dce52ea39d4d62ab36b44dcca74b76','evaluateId':'001','evaluateStudentId':'0005feefc7924889a084521b22b9ea7a','evaluateScore':null,'evaluateReport':null,'validStatus':1,'delFlag':'0','detailList':[],'evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':''},{'searchValue':null,'createBy':'526','createTime':'2021-12-09 22:47:51','updateBy':'526','updateTime':'2021-12-09 22:47:51','remark':null,'params':{},'id':'62dce52ea39d4d62ab36b44dcca74b76','evaluateId':'001','evaluateStudentId':'0005feefc7924889a084521b22b9ea7a','evaluateScore':null,'evaluateReport':null,'validStatus':1,'delFlag':'0','detailList':[],'evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':''},{'searchValue':null,'createBy':'526','createTime':'2021-12-09 22:47:51','updateBy':'526','updateTime':'2021-12-09 22:47:51','remark':null,'params':{},'id':'62dce52ea39d4d62ab36b44dcca74b76','evaluateId':'001','evaluateStudentId':'0005feefc7924889a084521b22b9ea7a','evaluateScore':null,'evaluateReport':null,'validStatus':1,'delFlag':'0','detailList':[],'evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':''},{'searchValue':null,'createBy':'526','createTime':'2021-12-09 22:47:51','updateBy':'526','updateTime':'2021-12-09 22:47:51','remark':null,'params':{},'id':'62dce52ea39d4d62ab36b44dcca74b76','evaluateId':'001','evaluateStudentId':'0005feefc7924889a084521b22b9ea7a','evaluateScore':null,'evaluateReport':null,'validStatus':1,'delFlag':'0','detailList':[],'evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':''}]}";

            MyEvaluationRecordListBean bean1 = new Gson().fromJson(
                    json, MyEvaluationRecordListBean.class
            );
            // The flag travels through bean to adapter.setLoading in setAdapter, so the adapter
            // draws these rows in its loading style.
            bean1.setPlacehData(true);
            bean = bean1;
            dataList = bean1.getData();

            // setAdapter reads bean and dataList, so both are assigned first.
            setAdapter();
        }

        // Runs on every call, including the first, so the placeholder rows last only until the
        // reply is handled.
        loadRecords();
    }

    /**
     * Builds a fresh adapter with this activity as its click listener, attaches it and seeds it
     * once with addData; later loads use setList in showRecords instead.
     */
    private void setAdapter(){
        adapter = new MyEvaluationRecordAdapter(this);
        adapter.setLoading(bean.isPlacehData());

        recordView.recyclerView.setAdapter(adapter);
        adapter.addData(dataList);
    }

    /**
     * load records
     */
    private void loadRecords(){
        // Dismissed in both onFailure and onSuccess, so every finished request closes it.
        LoadingUtils.showLoading(mInstance);

        // Empty parameter map: the request carries no fields.
        HashMap<String ,Object> map = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyBizEvaluateListResultUrl);
        apiRequest.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int error_code, String error_msg) {
                LoadingUtils.dismissLoading();
                // On failure the current rows, placeholders included, stay on screen; only the
                // message is shown as a toast.
                ToastHelper.showTipToast(error_msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();

                // Parsing and UI updates are posted to the Handler of the thread running
                // onSuccess, so they run after this callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MyEvaluationRecordListBean bean1 = new Gson().fromJson(
                                    result, MyEvaluationRecordListBean.class
                            );
                            // Code 0 means success; any other code shows the no-data layout with
                            // the server's message.
                            if(bean1 != null && bean1.getCode() == 0){
                                if (bean1.getData() != null) {
                                    // Clearing the flag before showRecords makes the adapter leave
                                    // the loading style.
                                    bean1.setPlacehData(false);
                                    bean = bean1;
                                    dataList = bean1.getData();
                                    // A non-null but empty list still reaches showRecords, which
                                    // then shows the no-data layout with no message.
                                    showRecords(bean1.isPlacehData(), dataList);

                                } else {
                                    //显示没有数据的界面
                                    showNoDataLay(
                                            recordView.recyclerView, recordView.baseNoDataView,
                                            bean1.getMsg(), 1);
                                }
                            }else {
                                showNoDataLay(
                                        recordView.recyclerView, recordView.baseNoDataView,
                                        bean1.getMsg(), 1);
                            }

                        }catch (Exception e){
                            // Parse or UI exceptions are only printed, so the list keeps whatever
                            // it showed before.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 显示记录
     * @param placehData  fake data or not
     * @param data  data list
     */
    private void showRecords(boolean placehData, List<MyEvaluationRecordListBean.DataBean> data){
        // A missing adapter or an empty or null list both end in the no-data layout; otherwise the
        // list layout is shown and the adapter's rows are replaced with setList.
        if(adapter == null
                || data == null || data.size() <= 0){
            showNoDataLay(
                    recordView.recyclerView, recordView.baseNoDataView, null, 1);
            return;
        }

        showListLay(recordView.recyclerView, recordView.baseNoDataView);
        adapter.setLoading(placehData);
        adapter.setList(data);
    }

    @Override
    public void initListeners() {
        // Load-more is turned off because the whole record list arrives in one response.
        recordView.refreshLayout.setEnableAutoLoadMore(false);
        recordView.refreshLayout.setEnableLoadMore(false);
        recordView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
                // Called right after the request is started, so the refresh header closes without
                // waiting for the reply; the loading dialog covers the wait.
                recordView.refreshLayout.finishRefresh();
            }
        });
        
    }

    /**
     * 测评 - 我的测评记录 - 按钮点击
     * @param btnView   被点击的View
     * @param dataBean  记录数据
     */
    @Override
    public void btnOnClickListener(View btnView, MyEvaluationRecordListBean.DataBean dataBean) {
        // Null rows are ignored; otherwise the record's id goes into the bundle under
        // "evaluateResultId" for the proposal screen.
        if (dataBean == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("evaluateResultId", dataBean.getId());
        RouteNavigator.navigate(mInstance,
                "0",
                "/activity/myevalproposal",
                bundle, "0");
    }
}
