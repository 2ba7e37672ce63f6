/*
 * Shows a student's answer records, fetched directly with ApiRequest as an encrypted POST, with
 * pull-to-refresh and no load-more. initView builds the RecyclerView around the shared records
 * list and reads the extras. initData then posts studentId and childId; the success callback
 * parses the JSON with fastjson, refills that same list in place and notifies the adapter. Tapping
 * a row or one of its child views opens the detail screen for that record. refreshLayout and
 * adapter are assigned in initView, so initListeners and the network callbacks depend on it having
 * run.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationMapRecordAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapRecordResult;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 答题记录
 */
@Route(path = "/activity/myevalmaprecord")
public class MyEvaluationMapRecordActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyEvaluationMapRecordAdapter adapter;

    private String pageTitle = "";
    private String studentId = "";
    private String childId = "";

    /**
     * The adapter is built over this list, and showRecords only clears and refills it rather than
     * assigning a new one.
     */
    private List<EvalMapRecordResult.EvalMapRecordItem> records = new ArrayList<>();

    /**
     * The record's listRecordId is passed as evaluaId along with its name, and the older detail
     * route is used.
     */
    private void openRecordDetail(EvalMapRecordResult.EvalMapRecordItem item) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluaId", item.getListRecordId());
        bundle.putString("evalName", item.getEvaluationName());
        RouteNavigator.navigate(mInstance, "0", "/activity/myevalmapdetail", bundle, "0");
    }

    /**
     * With no extras the fields keep their empty defaults. A missing key sets the field to null,
     * and pageTitle then reaches setPageTitle as null.
     */
    private void mIntent() {

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        pageTitle = bundle.getString("title");
        studentId = bundle.getString("StudentId");
        childId = bundle.getString("ChildId");
    }

    /**
     * A null result or null data leaves the list empty. A response without data therefore clears
     * the old rows instead of keeping them.
     */
    private void showRecords(EvalMapRecordResult evalMapResult) {
        records.clear();
        if (evalMapResult != null && evalMapResult.getData() != null) {
            records.addAll(evalMapResult.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both callbacks dismiss loading even though this method never shows it. A failure toasts the
     * server message and leaves the current rows untouched.
     */
    private void requestRecords() {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("studentId", studentId);
        paramsMap.put("childId", childId);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.getEvaluationRecordInfoUrl);
        request.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String data) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(data);
            }

            @Override
            public void onSuccess(String data) {
                LoadingUtils.dismissLoading();
                EvalMapRecordResult evalMapResult = JSON.parseObject(data, EvalMapRecordResult.class);
                showRecords(evalMapResult);
            }
        });
    }

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(mInstance).inflate(R.layout.activity_evaluate_map_record, null);
    }

    @Override
    public void initData() {
        requestRecords();
    }

    @Override
    public void initListeners() {
        // Load-more is switched off, so pull-to-refresh is the only way to reload.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            requestRecords();
            // finishRefresh runs as soon as the request starts, so the header closes before the
            // response arrives and the rows update later in onSuccess.
            refreshlayout.finishRefresh();
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                onBackPressed();
            }
        });

        // Row-child taps and whole-row taps both cast the item at that position and open the same
        // detail screen.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EvalMapRecordResult.EvalMapRecordItem item = (EvalMapRecordResult.EvalMapRecordItem) adapter.getItem(position);
                openRecordDetail(item);
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                EvalMapRecordResult.EvalMapRecordItem item = (EvalMapRecordResult.EvalMapRecordItem) adapter.getItem(position);
                openRecordDetail(item);
            }
        });
    }

    @Override
    public void initView() {
        // The base status and top bars are hidden because the inflated layout has its own back
        // image.
        baseView.statuView.setVisibility(View.GONE);
        baseView.topView.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(this));
        refreshLayout.setRefreshFooter(new MClassicsFooter(this));

        recyclerView = findViewById(R.id.rv_data_map);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(this, R.drawable.shape_line_one);
        itemDecoration.setDrawBorderTopAndBottom(false);
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is bound to records once here, and later loads change only the list's
        // contents.
        adapter = new MyEvaluationMapRecordAdapter( records);
        recyclerView.setAdapter(adapter);
        // mIntent runs inside initView here, so pageTitle is already set when setPageTitle is
        // called next.
        mIntent();
        setPageTitle(pageTitle);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }
}
