/*
 * Shows the family evaluation list for one evaluation system and the user's signature and report
 * state. getLayoutView creates the EvaluationZyjzPresenter with this activity as its view, so
 * results come back through reqUrlZyjzEvalua, reqUrlIsSignState and rspDataError. initData first
 * fills the adapter with five null placeholder rows, then asks for the list and the sign state.
 * The list reply replaces those rows. Pull-to-refresh and the three event types reload the list,
 * the sign state or both. The sign-state reply stores signStateData, which gates opening the
 * report page.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.FamEvaluationAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.EvaluaZyjzIsSignStateBean;
import com.pridavan.dyzx.bean.student.EvaluaZyjzListBean;
import com.pridavan.dyzx.event.student.EvaluaFamilyInfoEvent;
import com.pridavan.dyzx.event.student.FamEvaluaReportEvent;
import com.pridavan.dyzx.event.student.FamEvaluaResultEvent;
import com.pridavan.dyzx.interfaces.EvaluationZyjzView;
import com.pridavan.dyzx.presenter.EvaluationZyjzPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.myevalua.FamEvaluationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 家庭测评
 * FamEvaluationActivity
 */
@Route(path = "/activity/famevaluation")
public class FamEvaluationActivity extends BaseActivity implements EvaluationZyjzView {
    /**
     * 视图
     */
    private FamEvaluationView view;
    /**
     * 数据适配器
     */
    private FamEvaluationAdapter adapter;
    /**
     * 数据源
     */
    private List<EvaluaZyjzListBean.DataBean> dataList = null;

    /**
     * Set to 1 on refresh; the reply handlers treat 1 as the first page and show failures on the
     * no-data layout instead of a toast.
     */
    private int pageNum = 1;
    private EvaluationZyjzPresenter presenter;
    /**
     * 测评体系ID
     */
    private String evaluateSystemId;
    /**
     * 是否签字信息 实体类数据
     */
    private EvaluaZyjzIsSignStateBean.DataBean signStateData = null;


    @Override
    public View getLayoutView() {
        view = new FamEvaluationView(mInstance);
        // The presenter is created here, before initData sends any request, and receives this
        // activity as its callback view.
        if (presenter == null) {
            presenter = new EvaluationZyjzPresenter(mInstance);
            presenter.setView(this);
        }
        return view;
    }

    @Override
    public void initData() {
        getData();
        //当前用户签字状态
        loadSignState();
    }

    @Override
    public void initListeners() {
        // Load-more is switched off because the whole list comes in one request; only
        // pull-to-refresh reloads it.
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadEvaluaData();
                //当前用户签字状态
                loadSignState();
                // Ends the pull spinner right away without waiting for replies; loadEvaluaData's
                // loading dialog shows the progress instead.
                view.refreshLayout.finishRefresh();
            }
        });

        view.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        view.evaluaReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // Until a sign-state reply with a non-empty isSign arrives, tapping the report
                // entry does nothing.
                if (signStateData == null || TextUtils.isEmpty(signStateData.getIsSign())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("isSign", signStateData.getIsSign());
                bundle.putString("isDoReport", signStateData.getIsDoReport());
                bundle.putString("reportUrl", signStateData.getReportUrl());
                RouteNavigator.navigate(mInstance, "0", "/activity/famreport", bundle, "0");
            }
        });

        baseView.topView.rightText.setOnClickListener(v -> {
            openEvaluaRecord(v);
        });

        // The close icon only hides the completion banner.
        view.clearImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            view.completeRlay.setVisibility(View.GONE);
        });

        // The lambda's adapter and view parameters shadow the fields. Placeholder null rows and
        // rows with an empty no are ignored.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            EvaluaZyjzListBean.DataBean dataBean = (EvaluaZyjzListBean.DataBean) adapter.getData().get(position);
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getNo())) {
                Bundle bundle = new Bundle();
                bundle.putString("evaluaNo", dataBean.getNo());
                bundle.putString("examId", dataBean.getExamId());
                bundle.putString("titleTv", dataBean.getTitle());
                bundle.putString("evaluateSystemId", evaluateSystemId);
                RouteNavigator.navigate(mInstance, "0", "/activity/famrecords", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        view.centerText.setText("家庭测评");
        view.centerText.setTextColor(getResources().getColor(R.color.black));

        view.backImage.setImageResource(R.mipmap.base_back);
        //读取测评体系ID
        readEvaluateSystemId();
    }

    private void getData() {
        // Runs only on the first call: builds the adapter with five null placeholder rows. The
        // adapter exists only after this, so the item click listener set in initListeners depends
        // on it having run.
        if (dataList == null) {
            dataList = new ArrayList<>();
            dataList.add(null);
            dataList.add(null);
            dataList.add(null);
            dataList.add(null);
            dataList.add(null);
            setAdapter();
        }
        loadEvaluaData();
    }

    /**
     * 获取当前用户签字状态
     */
    private void loadSignState() {
        if (presenter != null) {
            presenter.getIsSignState();
        }
    }

    private void readEvaluateSystemId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        evaluateSystemId = bundle.getString("evaluateSystemId");
    }

    private void setAdapter() {
        // The adapter is built with the family identity from the base class userInfo.
        adapter = new FamEvaluationAdapter(userInfo.getFamilyIdentity());
        view.recyclerView.setAdapter(adapter);
        adapter.addData(dataList);
    }

    /**
     * 查看测评记录
     */
    private void openEvaluaRecord(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/myevarecor", "0");
    }

    /**
     * 获取测评列表
     */
    private void loadEvaluaData() {
        if (presenter == null) {
            return;
        }
        LoadingUtils.showLoading(mInstance);
        Map<String, Object> params = new HashMap<>();
        // When no id came from the intent, a fixed default id is used and stored in the field, so
        // later reloads reuse it.
        if (TextUtils.isEmpty(evaluateSystemId)) {
            evaluateSystemId = "14ca4238a0b923820dcc509a6f75849";
        }
        params.put("evaluateSystemId", evaluateSystemId);
        presenter.reqUrlZyjzEvaluaGetData(params);
    }

    private void showEvaluaList(List<EvaluaZyjzListBean.DataBean> beanList) {
        showListLay(view.recyclerView, view.baseNoDataView);
        // Replacing dataList with the server list keeps getData from rebuilding the placeholders.
        this.dataList = beanList;
        adapter.setList(beanList);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EvaluaFamilyInfoEvent) {
            //刷新
            pageNum = 1;
            // autoRefresh fires the refresh listener, which reloads both the list and the sign
            // state.
            view.refreshLayout.autoRefresh();
        }
        if (event instanceof FamEvaluaResultEvent) {
            //刷新测评数据
            loadEvaluaData();
        }
        if (event instanceof FamEvaluaReportEvent) {
            //刷新签字状态
            loadSignState();
        }
    }

    /**
     * 获取 当前用户签名信息
     */
    @Override
    public void reqUrlIsSignState(EvaluaZyjzIsSignStateBean boon) {
        if (boon == null || boon.getCode() != 0 || boon.getData() == null) {
            return;
        }
        signStateData = boon.getData();
        // Only an isSign of "1" reads as signed; any other value, including null, shows the
        // pending text.
        String signState = "待签字";
        if (TextUtils.equals("1", boon.getData().getIsSign())) {
            signState = "已签字";
        }
        // The status text stays hidden unless isDoReport is "1", which also hides the completion
        // banner.
        view.textEvaluaReport.setVisibility(View.GONE);
        if (TextUtils.equals("1", boon.getData().getIsDoReport())) {
            view.completeRlay.setVisibility(View.GONE);
            view.textEvaluaReport.setVisibility(View.VISIBLE);
        }
        view.textEvaluaReport.setText(signState);
    }

    /**
     * 获取测评数据信息
     */
    @Override
    public void reqUrlZyjzEvalua(EvaluaZyjzListBean boon) {
        LoadingUtils.hideLoading();
        if (boon == null || boon.getCode() != 0) {
            // A null reply is treated as a failure with an empty message.
            String msg = boon == null ? "" : boon.getMsg();
            if (pageNum == 1) {
                showNoDataLay(view.recyclerView, view.baseNoDataView, msg, 1);
            } else {
                ToastHelper.showTipToast(msg);
            }
            return;
        }
        // A successful reply without data shows the no-data layout on a first page and otherwise
        // leaves the list as it is.
        if (boon.getData() == null) {
            if (pageNum == 1) {
                showNoDataLay(view.recyclerView, view.baseNoDataView, boon.getMsg(), 1);
            }
            return;
        }
        showEvaluaList(boon.getData());

    }

    @Override
    public void rspDataError(int type, String msg) {
        // An empty message is replaced by the network hint. The error type is not used, and the
        // loading dialog is always hidden.
        msg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        LoadingUtils.hideLoading();
        ToastHelper.showTipToast(msg);
    }

    @Override
    public void refresh() {
    }
}
