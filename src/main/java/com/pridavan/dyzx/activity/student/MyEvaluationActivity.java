/*
 * Shows the evaluations under one catalogue and opens an evaluation's question page when its start
 * button is tapped. initData reads the catalogue id from the route extras first. getData then
 * fills a new adapter with placeholder rows parsed from an embedded JSON string and asks the
 * server for the real list. The first load and each pull-to-refresh both go through
 * loadEvaluations. On success it swaps the adapter's rows for the server's list; on a bad or empty
 * reply it shows the no-data layout. The catalogue id, the current bean and the received extras
 * are fields shared by these steps.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 我的测评目录页
 */
@Route(path = "/activity/myevaluationac")
public class MyEvaluationActivity extends BaseActivity implements IMyEvaluationClickListener {
    private MyEvaluationView view;
    private MyEvaluationAdapter adapter;
    /**
     * Null until getData stores the placeholder bean, so the null check there builds the adapter
     * only on its first call.
     */
    private MyEvaluationCatalogueListBean catalogueBean;
    /**
     * Starts empty; getData points it at the placeholder list, and each successful response
     * replaces it with the server's list.
     */
    private List<MyEvaluationCatalogueListBean.DataBean> evaluations = new ArrayList<>();
    /**
     * Stays the empty string when the intent or its extras are missing; otherwise it takes the
     * extra, which is null if the key is absent. It is the only request parameter sent by
     * loadEvaluations.
     */
    private String evaluateSystemId = "";
    private Bundle extras;  // 接收通过路由传递过来的参数

    @Override
    public View getLayoutView() {
        view = new MyEvaluationView(mInstance);
        return view;
    }

    @Override
    public void initData() {
        // mIntent must run before getData, because the request sends evaluateSystemId, which is
        // only filled in from the extras here.
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Only pull-to-refresh is enabled; the list is fetched whole, with no paging.
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEvaluations(evaluateSystemId);
                // The refresh header closes as soon as the request is sent, not when it returns;
                // the loading dialog shown in loadEvaluations covers the wait.
                view.refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void initView() {
        setPageTitle(R.string.my_evaluation_title);

        // The top bar's right-hand text has no use on this page.
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    // 请求数据
    private void getData() {
        if (catalogueBean == null) {
            Gson gson = new Gson();

            // Five identical placeholder entries are parsed the same way as a real response, so
            // the list can show rows before the server answers.
            MyEvaluationCatalogueListBean tBean = gson.fromJson("{'code':0,'msg':'获取测评目录成功','data':[{'searchValue':null,'createBy':'1','createTime':'2021-12-09 22:15:23','updateBy':'1','updateTime':'2021-12-09 22:15:27','remark':'','params':{},'id':'001','indexNo':1,'evaluateSystemId':'001','evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':'','totalScore':100,'evaluateRecommendVideo':'','delFlag':'0','bizEvaluateListScoreSectionList':null,'testNumber':0},{'searchValue':null,'createBy':'1','createTime':'2021-12-09 22:15:23','updateBy':'1','updateTime':'2021-12-09 22:15:27','remark':'','params':{},'id':'001','indexNo':1,'evaluateSystemId':'001','evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':'','totalScore':100,'evaluateRecommendVideo':'','delFlag':'0','bizEvaluateListScoreSectionList':null,'testNumber':0},{'searchValue':null,'createBy':'1','createTime':'2021-12-09 22:15:23','updateBy':'1','updateTime':'2021-12-09 22:15:27','remark':'','params':{},'id':'001','indexNo':1,'evaluateSystemId':'001','evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':'','totalScore':100,'evaluateRecommendVideo':'','delFlag':'0','bizEvaluateListScoreSectionList':null,'testNumber':0},{'searchValue':null,'createBy':'1','createTime':'2021-12-09 22:15:23','updateBy':'1','updateTime':'2021-12-09 22:15:27','remark':'','params':{},'id':'001','indexNo':1,'evaluateSystemId':'001','evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':'','totalScore':100,'evaluateRecommendVideo':'','delFlag':'0','bizEvaluateListScoreSectionList':null,'testNumber':0},{'searchValue':null,'createBy':'1','createTime':'2021-12-09 22:15:23','updateBy':'1','updateTime':'2021-12-09 22:15:27','remark':'','params':{},'id':'001','indexNo':1,'evaluateSystemId':'001','evaluateName':'亲子关系40问','evaluateBriefIntroduction':'暂无简介','listCoverImg':'','totalScore':100,'evaluateRecommendVideo':'','delFlag':'0','bizEvaluateListScoreSectionList':null,'testNumber':0}]}", MyEvaluationCatalogueListBean.class);
            // setAdapter passes this flag to the adapter as its loading state, so these rows are
            // drawn in the placeholder look.
            tBean.setPlacehData(true);

            catalogueBean = tBean;
            evaluations = tBean.getData();
            setAdapter();
        }

        // The real request is sent on every call, whether or not placeholder data was just set.
        loadEvaluations(evaluateSystemId);
    }

    /**
     * @Description: 接收传递过来的值
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        // 测评目录id
        evaluateSystemId = extras.getString("evaluateSystemId");
    }

    // 设置适配器
    private void setAdapter() {
        // The activity itself is passed in; it implements IMyEvaluationClickListener, whose
        // btnOnClickListener handles the start button.
        adapter = new MyEvaluationAdapter(this);
        adapter.setLoading(catalogueBean.isPlacehData());
        view.recyclerView.setAdapter(adapter);

        // Placeholder rows go in with addData on the freshly built adapter; later loads go through
        // setList in showEvaluations instead.
        adapter.addData(evaluations);
    }

    /**
     * @param evaluateSystemId
     * @Description: 我的测评列表
     */
    private void loadEvaluations(String evaluateSystemId) {
        // Hidden again at the start of both onFailure and onSuccess.
        LoadingUtils.showLoading(mInstance);

        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("evaluateSystemId", evaluateSystemId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getBizEvaluateListUrl);
        apiRequest.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // 提示框
                LoadingUtils.hideLoading();

                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                // 提示框
                LoadingUtils.hideLoading();

                // Parsing and view updates are posted to a Handler bound to the Looper of the
                // thread that runs onSuccess.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MyEvaluationCatalogueListBean tBean = gson.fromJson(result, MyEvaluationCatalogueListBean.class);

                            // 数据缺失情况处理
                            if (tBean == null || tBean.getCode() != 0) {
                                showNoDataLay(view.recyclerView, view.baseNoDataView, tBean == null ? null : tBean.getMsg(), 1);
                                return;
                            } else if (tBean.getData() == null) {
                                showNoDataLay(view.recyclerView, view.baseNoDataView, tBean.getMsg(), 1);
                                return;
                            }

                            // Clearing the flag makes showEvaluations pass false to the adapter,
                            // which ends the placeholder look.
                            tBean.setPlacehData(false);

                            catalogueBean = tBean;
                            evaluations = tBean.getData();
                            showEvaluations(tBean.isPlacehData(), evaluations);
                        } catch (Exception e) {
                            // A parse error is only logged; whatever rows were on screen stay
                            // there.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * @param isPlacehData
     * @param tLists
     * @Description: 显示列表
     */
    private void showEvaluations(boolean isPlacehData, List<MyEvaluationCatalogueListBean.DataBean> tLists) {
        // An adapter that was never built, or a null or empty list, falls back to the no-data
        // layout. For example, a reply with code 0 and data [] lands here.
        if (adapter == null || tLists == null || tLists.size() <= 0) {
            showNoDataLay(view.recyclerView, view.baseNoDataView, null, 1);
            return;
        }

        // 显示数据
        showListLay(view.recyclerView, view.baseNoDataView);

        adapter.setLoading(isPlacehData);
        adapter.setList(tLists);
    }

    /*
        view 组件的当前信息
     */
    @Override
    public void btnOnClickListener(View view, MyEvaluationCatalogueListBean.DataBean data) {
        // Only the start button's id is handled; clicks from other views fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.my_evaluation_start_btn:  // 测评
                // The bundle received from the route is reused, so its extras, such as
                // evaluateSystemId, are forwarded as well. A new bundle is made only when none
                // arrived.
                if (extras == null) {
                    extras = new Bundle();
                }
                // Written into the shared extras, so each tap overwrites the evaluateId and
                // titleTv left by the previous one.
                extras.putString("evaluateId", data.getId());
                extras.putString("titleTv", data.getEvaluateName());
                RouteNavigator.navigate(mInstance, "0", "/activity/myevalquest", extras, "0");
                break;
        }
    }
}
