/*
 * Shows a list of evaluation records for the id in selectId and opens a result screen when a
 * record is tapped. On first load, initRequest fills the adapter with placeholder records in
 * loading mode, then asks the presenter for the real list. The presenter answers through
 * EvaluationRecord, which swaps in the real records or shows the no-data layout, or through
 * rspDataError, which hides the loading dialog and shows a toast. Pull-to-refresh and
 * switchTabUpData resend the same request. selectId is kept across saved instance state.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationRecordAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationRecordClickListener;
import com.pridavan.dyzx.interfaces.MyEvaluationFrgView;
import com.pridavan.dyzx.presenter.MyEvaluationFrgPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationRecordView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class MyEvaluationRecordFragment extends BaseFragment implements IMyEvaluationRecordClickListener, MyEvaluationFrgView {
    private MyEvaluationRecordView mView;
    private MyEvaluationFrgPresenter mPresenter;
    private MyEvaluationRecordAdapter mAdapter;
    private MyEvaluationRecordListBean mData;
    private List<MyEvaluationRecordListBean.DataBean> mList = new ArrayList<>();
    private String selectId = "";
    /**
     * Only the id is stored; the next request uses it as its query value.
     */
    public MyEvaluationRecordFragment(int layoutid,String id) {
        selectId = id;
    }

    public MyEvaluationRecordFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The stored value is the default, so a bundle without the key leaves selectId as it
            // was.
            selectId = savedInstanceState.getString("selectId", selectId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectId", selectId);
    }

    /**
     * 发起请求获取列表（首次先显示占位数据）
     */
    private void initRequest() {
        // The placeholder bean is parsed and flagged only while mData is null, so the adapter is
        // built once. Later calls attach it to the current list and send a new request.
        if (mData==null){
            // Parsing a fixed JSON body gives one record with the real bean shape, so the adapter
            // can draw a loading row before any response arrives.
            MyEvaluationRecordListBean data = new Gson().fromJson("{'code':0,'msg':'获取我的测评记录成功','data':[{'searchValue':null,'createBy':'877','createTime':'2022-03-31 16:14:54','updateBy':'877','updateTime':'2022-03-31 17:29:12','remark':null,'params':{},'id':'febb1f8a0b234a5a854ea43878a869da','evaluateId':'0728ccaa5aa94ee8a3d21d960b9b9769','evaluateStudentId':'7221625ebcb5407bb3299ed36fd94011','evaluateScore':22,'evaluateReport':null,'validStatus':1,'delFlag':'0','videoName':null,'videoUrl':null,'detailList':[],'evaluateName':'测试测试测试','evaluateBriefIntroduction':'测试测试测试测试测试测试测试测试测试测试测试测试','listCoverImg':'https://cdn.example/group1/M00/00/31/rBQAAmI9VP2AD3f0AAHApY3MeW0105.jpg','evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7'}]}",MyEvaluationRecordListBean.class);
            data.setPlacehData(true);
            mData = data;
            mList = mData.getData();
            initAdapter();
        } else if (mAdapter != null) {
            mView.recyclerView.setAdapter(mAdapter);
        }
        requstData(selectId);
    }
    /**
     * Nothing is sent while mPresenter is null; getLayoutView creates it.
     */
    private void requstData(String id){
        if (mPresenter!=null){
            LoadingUtils.showLoading(mInstance);
            mPresenter.EvaluationRecord(id);
        }
    }

    private void initAdapter() {
        mAdapter = new MyEvaluationRecordAdapter(MyEvaluationRecordFragment.this);
        mAdapter.setLoading(mData.isPlacehData());
        mView.recyclerView.setAdapter(mAdapter);
        // The adapter is filled from mList, which at this point holds the placeholder records.
        mAdapter.addData(mList);
    }
    private void updataList(boolean placehData, List<MyEvaluationRecordListBean.DataBean> data) {
        // A missing adapter or an empty list both fall back to the no-data layout, with no message
        // passed.
        if (mAdapter == null || data == null || data.size() <= 0) {
            showNoDataLay(mView.recyclerView,mView.baseNoDataView,null,1);
            return;
        }
        showListLay(mView.recyclerView,mView.baseNoDataView);
        // The loading flag is set before the list is replaced, so the adapter draws the new rows
        // in the right mode.
        mAdapter.setLoading(placehData);
        mAdapter.setList(data);

    }
    /**
     * 我的测评记录获取回调 失败成功都在这
     */
    @Override
    public void EvaluationRecord(MyEvaluationRecordListBean data) {
        // For a null response the message is null; otherwise the server's msg is shown, for
        // example when code is 1.
        if (data==null||data.getCode()!=0){
            showNoDataLay(mView.recyclerView,mView.baseNoDataView,data == null ? null : data.getMsg(),1);
            return;
        }
        // A success code with a null list is treated like a failure and shows the server's
        // message.
        if (data.getData()==null){
            showNoDataLay(mView.recyclerView,mView.baseNoDataView,data.getMsg(),1);
            return;
        }
        // The response is marked as real data, so updataList turns off the adapter's loading mode.
        data.setPlacehData(false);
        mData = data;
        mList = mData.getData();
        updataList(mData.isPlacehData(),mList);
    }
    /**
     * item列表点击回调
     */
    @Override
    public void btnOnClickListener(View view, MyEvaluationRecordListBean.DataBean bean) {
        if (bean == null) return;
        // A second tap in quick succession is dropped, so only one result screen is opened.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The record's id is passed as the result id that the result screen reads.
        bundle.putString("evaluateResultId",bean.getId());
        bundle.putString("title","我的测评结果");
        String cmdId = "0";
        RouteNavigator.navigate(mInstance,cmdId,"/activity/myevalanalyse",bundle,cmdId);
    }

    @Override
    public View getLayoutView() {
        // A new view is built on each call, but the presenter is created only once and keeps this
        // fragment as its view.
        mView = new MyEvaluationRecordView(mInstance);
        mView.setBackgroundResource(R.mipmap.evaluation_bg);
        if (mPresenter == null) {
            mPresenter = new MyEvaluationFrgPresenter(mInstance);
            mPresenter.setView(this);
        }
        return mView;
    }

    @Override
    public void initData() {
        // initRequest uses mView and mPresenter, so this relies on getLayoutView having run first.
        removeTopView();
        initRequest();
    }

    @Override
    public void initListeners() {
        // Only pull-to-refresh is active, because the list is fetched in a single request.
        mView.refreshLayout.setEnableAutoLoadMore(false);
        mView.refreshLayout.setEnableLoadMore(false);
        mView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requstData(selectId);
                // The refresh indicator is closed at once instead of waiting for the response,
                // which comes back through EvaluationRecord.
                mView.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void refresh() {
    }

    /**
     * 错误返回
     */
    @Override
    public void rspDataError(int type, String msg) {
        String str = msg;
        if (TextUtils.isEmpty(msg)) {
            // An empty or null message is replaced by a network hint, so the toast always has
            // text.
            str = "请检查您的网络是否正常";
        }
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(str);
    }
    /**
     * 切换顶部Tab
     */
    public void switchTabUpData(int id) {
        // The id argument is not used; the request is resent with the stored selectId.
        initRequest();
    }
}
