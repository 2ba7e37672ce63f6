/*
 * Shows the list of evaluation reports for one code record and opens a chosen report file in
 * another screen. The layout view is built first, the record id is read from the launching
 * Intent's extras, and then a list parsed from embedded JSON fills the adapter in loading mode.
 * Next, an encrypted POST fetches the real list, and the response is parsed and either swapped
 * into the same adapter or turned into the no-data layout. Pull-to-refresh repeats the fetch, and
 * tapping an item sends its report URL and a title on to a file screen.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationSubReportAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.MyEvaluationSubReportListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMyEvaluationSubReportClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationSubReportView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

@Route(path = "/activity/myevalsubreport")
public class MyEvaluationSubReportActivity extends BaseActivity implements
        IMyEvaluationSubReportClickListener {

    /**
     * Created in getLayoutView; every later method reaches the recycler, empty-state and refresh
     * views through it, so it must exist before initView or initData run.
     */
    private MyEvaluationSubReportView view;
    /**
     * Created only once, in setAdapter; showRecords falls back to the no-data layout while it is
     * still null.
     */
    private MyEvaluationSubReportAdapter adapter;

    private List<MyEvaluationSubReportListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Stays null until getData fills it, and that null check is what makes the adapter get built
     * just once.
     */
    private MyEvaluationSubReportListBean listBean;



    /**
     * Stays null when the Intent or its extras are missing; loadReport then posts a null
     * codeRecordId.
     */
    private String recordId = null;


    @Override
    public View getLayoutView() {
        view = new MyEvaluationSubReportView(mInstance);
        return view;
    }

    @Override
    public void initView() {

        setPageTitle(R.string.my_evrecord_report_title);
        setTopVis(1,8);
        baseView.topView.rightText.setVisibility(View.GONE);
        mIntent();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Repeat calls skip the parse once listBean is set, so only the network load runs again.
     */
    private void getData() {

        // Show placeholder entries until the real list has loaded
        if (listBean == null) {
            String textStr = "{'code':0,'msg':'获取我的测评报告-体系列表成功','data':[{'evaluateSystemId':'f3bfcc7ad37e45dbada5afdd62e4b2ef','codeRecordId':'2aa2247e66cf426e9e8750353f8e477e','evaluateSystemName':'测评体系测试1','systemBriefIntroduction':'家胡搜啊家胡搜啊','listCoverImg':'https://files.example/group1/M00/00/31/rBQAAmI9VP2AWP-ZAAI3Kb1DAs0830.jpg','updateTime':'2022年03月29日','evaluateReport':'https://files.example/group1/M00/00/32/rBQAAmJCbcKAFqg3AAXfdAIbEoU84.docx','evaluateReportName':'测评接口.docx'},{'evaluateSystemId':'f3bfcc7ad37e45dbada5afdd62e4b2ef','codeRecordId':'2aa2247e66cf426e9e8750353f8e477e','evaluateSystemName':'测评体系测试1','systemBriefIntroduction':'家胡搜啊家胡搜啊','listCoverImg':'https://files.example/group1/M00/00/31/rBQAAmI9VP2AWP-ZAAI3Kb1DAs0830.jpg','updateTime':'2022年03月29日','evaluateReport':'https://files.example/group1/M00/00/32/rBQAAmJCbb-AZWrbAAAx15hc5Kk87.docx','evaluateReportName':'服务器配置.docx'},{'evaluateSystemId':'f3bfcc7ad37e45dbada5afdd62e4b2ef','codeRecordId':'2aa2247e66cf426e9e8750353f8e477e','evaluateSystemName':'测评体系测试1','systemBriefIntroduction':'家胡搜啊家胡搜啊','listCoverImg':'https://files.example/group1/M00/00/31/rBQAAmI9VP2AWP-ZAAI3Kb1DAs0830.jpg','updateTime':'2022年03月28日','evaluateReport':'https://files.example/group1/M00/00/32/rBQAAmJBfZGAFf_bAAAtn7SnbzM76.docx','evaluateReportName':'测试.docx'}]}";
            Gson gson = new Gson();
            MyEvaluationSubReportListBean recordsListBean = gson.fromJson(textStr, MyEvaluationSubReportListBean.class);
            // Marking the bean true puts the adapter into loading mode in setAdapter until a
            // successful response sets the flag false.
            recordsListBean.setPlacehData(true);
            listBean = recordsListBean;
            dataList = recordsListBean.getData();
            setAdapter();


        }

        // Runs on every call, whether or not the embedded list was shown, and depends on mIntent
        // having already set recordId.
        loadReport(recordId);

    }

    /**
     * Reads only the "codeRecordId" extra and returns quietly, leaving recordId null, when there
     * is no Intent or Bundle.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        recordId = bundle.getString("codeRecordId");

    }


    /**
     * Builds a new adapter with this activity as the click listener, so item taps reach
     * btnOnClickListener.
     */
    private void setAdapter() {
        adapter = new MyEvaluationSubReportAdapter(this);
        adapter.setLoading(listBean.isPlacehData());
        view.recyclerView.setAdapter(adapter);
        adapter.addData(dataList);
    }

    /**
     * Removes the extension from the report file name, splitting at the first dot: "a.b.docx"
     * becomes "a", and a name with no dot is kept whole. A null item or empty name gives the fixed
     * default title.
     */
    private String reportTitle(MyEvaluationSubReportListBean.DataBean item){
        String title = "我的测评报告";

        if (item != null && !TextUtils.isEmpty(item.getEvaluateReportName())){
            title = StringUtils.substringBefore(item.getEvaluateReportName(), ".");
        }

        return title;
    }

    /**
     * The loading dialog opened here is closed in both callbacks before any parsing happens.
     */
    private void loadReport(String recordId) {

        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        map.put("codeRecordId", recordId);


        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        String url = ApiUrls.getMyEvaluateReportListUrl;
        apiRequest.setUrl(url);

        apiRequest.postEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onSuccess(String response) {


                LoadingUtils.dismissLoading();
                // A Handler built with no arguments uses the current thread's looper, so the
                // parsing and view updates run on a later pass of that loop.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            // This local shadows the field; the field is only replaced once code
                            // is 0 and data is non-null.
                            MyEvaluationSubReportListBean listBean = gson.fromJson(response, MyEvaluationSubReportListBean.class);
                            if (listBean != null) {

                                if (listBean.getCode() == 0) {

                                    if (listBean.getData() != null) {

                                        List<MyEvaluationSubReportListBean.DataBean> infoBeanList = listBean.getData();
                                        if (infoBeanList != null) {

                                            listBean.setPlacehData(false);
                                            MyEvaluationSubReportActivity.this.listBean = listBean;
                                            dataList = infoBeanList;
                                            // The flag was just set false, so the adapter leaves
                                            // loading mode and shows the real rows.
                                            showRecords(listBean.isPlacehData(), dataList);

                                        } else {

                                            showNoDataLay(view.recyclerView, view.baseNoDataView, listBean.getMsg(), 1);
                                        }

                                    } else {

                                        showNoDataLay(view.recyclerView, view.baseNoDataView, listBean.getMsg(), 1);

                                    }


                                } else {

                                    showNoDataLay(view.recyclerView, view.baseNoDataView, listBean.getMsg(), 1);
                                }

                            } else {

                                // A null message is passed when Gson yields nothing, for example
                                // from an empty response body.
                                showNoDataLay(view.recyclerView, view.baseNoDataView, null, 1);
                            }

                        } catch (Exception e) {

                            // A parse failure is only printed, so the screen keeps whatever list
                            // it showed before.
                            e.printStackTrace();
                        }


                    }

                });


            }

            @Override
            public void onFailure(int statusCode, String error) {

                LoadingUtils.dismissLoading();
                // On a network failure the list stays as it was and only a toast with the error
                // text appears.
                ToastHelper.showTipToast(error);
            }
        });

    }

    /**
     * An empty list or a missing adapter switches to the no-data layout; otherwise the list layout
     * is shown again and its rows are replaced, not appended.
     */
    private void showRecords(boolean isPlaceholder, List<MyEvaluationSubReportListBean.DataBean> mDatas) {
        if (adapter != null && mDatas != null) {
            if (mDatas.size() > 0) {
                showListLay(view.recyclerView, view.baseNoDataView);
                adapter.setLoading(isPlaceholder);
                adapter.setList(mDatas);


            } else {

                showNoDataLay(view.recyclerView, view.baseNoDataView, null, 1);
            }

        } else {

            showNoDataLay(view.recyclerView, view.baseNoDataView, null, 1);
        }

    }


    @Override
    public void initListeners() {
        // Only pull-to-refresh is used; load-more is turned off because the whole list comes back
        // in one response.
        view.refreshLayout.setEnableAutoLoadMore(false);
        view.refreshLayout.setEnableLoadMore(false);
        view.refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadReport(recordId);
                // The refresh header closes at once, without waiting for the request, which still
                // shows its own loading dialog.
                view.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void btnOnClickListener(View view, MyEvaluationSubReportListBean.DataBean item) {

        if (item == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("title",reportTitle(item));
        bundle.putString("url",item.getEvaluateReport());

        RouteNavigator.navigate(mInstance, "0",
                "/activity/tbsfileac",bundle, "0");

    }

}
