/*
 * Shows a student's evaluation map as a vertical list and opens web pages or a record screen from
 * it. initView builds the list and reads the title and the two student ids from the intent extras.
 * initListeners and initData then use the refresh layout, adapter, history view and ids that
 * initView set, so initView has to run first. loadEvalMap posts the two ids encrypted, parses the
 * reply and refills the adapter's list in place. Pull-to-refresh repeats that request, and item
 * taps pick a web page by item type.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationMapAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapMultiEntity;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapResult;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DeviceParams;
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

@Route(path = "/activity/myevalmap")
public class MyEvaluationMapActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyEvaluationMapAdapter adapter;
    private String title = "";

/**
 * Read from the "ChildId" extra; sent as evaluateStudentId in the map request and passed on as
 * ChildId to the record page.
 */
private String childId = "";//学员id
/**
 * Read from the "AnswerStudentId" extra; sent as answerStudentId, used as StudyExcellenceStudentId
 * in the non-type-3 web page, and passed on as StudentId to the record page.
 */
private String answerStudentId = "";
    /**
     * Backing list handed to the adapter in initView; showResult clears and refills this same
     * instance, so the adapter never needs a new list.
     */
    private List<EvalMapMultiEntity> evalMapList = new ArrayList<>();//地图集合
    /**
     * Assigned in initView and only given a click listener in initListeners.
     */
    private View testHistoryView;

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(mInstance).inflate(R.layout.activity_evaluate_map, null);
    }

    @Override
    public void initData() {
        loadEvalMap();
    }


    @Override
    public void refresh() {
    }

    @Override
    public void initListeners() {
        // The map arrives in a single request, so only pull-to-refresh is enabled and there is no
        // paging.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadEvalMap();
            // finishRefresh runs right after the request is sent, so the header closes before the
            // response arrives.
            refreshlayout.finishRefresh();
        });
        testHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);
                openRecordPage();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);
                onBackPressed();
            }
        });


        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                EvalMapMultiEntity item = (EvalMapMultiEntity) adapter.getItem(position);
                // Type 3 items open the evaluation web page for that item's id and package name.
                // Every other type opens the same page, keyed only by answerStudentId and not by
                // the tapped item.
                if (item.getItemType() == 3) {
                    openEvaluationPage(item.getEvalMapItem().getId(),item.getEvalMapItem().getPackageName());
                } else {
                    openTrumpetPage(answerStudentId);
                }
            }
        });
    }

    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, the fields keep their empty-string defaults. With extras,
        // Bundle.getString returns null for any missing key, so a null id can reach the request
        // and the URLs.
        if (bundle == null) return;
        title = bundle.getString("title");
        childId = bundle.getString("ChildId");
        answerStudentId = bundle.getString("AnswerStudentId");
        Log.w("MyEvaluationMapActivity",childId+","+answerStudentId);
    }


    @Override
    public void initView() {
        // The base status and top bars are hidden; this layout supplies its own back button,
        // img_back.
        baseView.statuView.setVisibility(View.GONE);
        baseView.topView.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(this));
        refreshLayout.setRefreshFooter(new MClassicsFooter(this));
        recyclerView = findViewById(R.id.rv_data_map);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(this, R.drawable.shape_line_one);
        itemDecoration.setDrawBorderTopAndBottom(false);
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new MyEvaluationMapAdapter(evalMapList);
        recyclerView.setAdapter(adapter);


        // The extras are read only after the adapter is set up, and the title is applied right
        // after they are read.
        mIntent();
        setPageTitle(title);
        baseView.topView.rightText.setVisibility(View.GONE);
        testHistoryView = findViewById(R.id.tv_test_his);

    }


    private void loadEvalMap() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("evaluateStudentId", childId);
        hashMap.put("answerStudentId", answerStudentId);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.getEvaluationMapInfoUrl);
        // Failure and success both dismiss the loading indicator. Failure also shows the server
        // message and leaves the current list untouched.
        request.postEncrypted(hashMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(errMsg);
            }
            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                System.out.println("reqEvaResultData:"+result);
                // A reply that parses to null, or has no data, becomes an empty list in
                // convertToEntities, which clears the screen.
                EvalMapResult evalMapResult = JSON.parseObject(result, EvalMapResult.class);
                showResult(evalMapResult);
            }
        });
    }

    private void showResult(EvalMapResult response) {
        List<EvalMapMultiEntity> mList = convertToEntities(response);
        // Clearing and refilling the shared list, followed by notifyDataSetChanged, redraws every
        // row.
        evalMapList.clear();
        evalMapList.addAll(mList);
        adapter.notifyDataSetChanged();
    }

    @NonNull
    private List<EvalMapMultiEntity> convertToEntities(EvalMapResult response) {
        // A null response or null data gives a fresh empty list rather than null, so showResult
        // can always addAll.
        if (response == null || response.getData() == null) return  new ArrayList<>();
        List<EvalMapMultiEntity> mList = new ArrayList<>();
        List<EvalMapResult.EvalMapItem> data = response.getData();
        for (int i = 0; i < data.size(); i++) {
            EvalMapMultiEntity entity = new EvalMapMultiEntity();
            entity.setEvalMapItem(data.get(i));
            mList.add(entity);
        }
        return mList;
    }

    private void openTrumpetPage(String answerStudentId) {

        Bundle bundle = new Bundle();
        // The timestamp is in whole seconds, for example 1700000000123 ms divided by 1000 gives
        // 1700000000; the id is appended as is.
        String triUrl = "https://h5.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L)
                + "&type=trumpetIndex&StudyExcellenceStudentId=" + answerStudentId;

        // appHeader carries the device and request parameters built for the current user id.
        triUrl = triUrl + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", triUrl);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "3");
        // Opens the shared web-view route; sourceAc "3" marks this entry, while the evaluation
        // page uses "4".
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");

    }

    private void openEvaluationPage(String packageResultId,String stageName) {
        Bundle bundle = new Bundle();
        String url = "https://h5.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L)
                + "&type=evaluationNewPage&packageResultId=" + packageResultId+"&stageName="+stageName;
        url = url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

    private void openRecordPage() {
        Bundle bundle = new Bundle();
        bundle.putString("StudentId",answerStudentId);
        bundle.putString("ChildId",childId);
        // The record screen receives the same two ids under the keys StudentId and ChildId.
        RouteNavigator.navigate(mInstance, "0", "/activity/myevalmaprecord", bundle, "0");
    }
}
