/*
 * Shows the analysis of one evaluation result in one of two modes, chosen by the sourceAc extra.
 * "1" loads a family result through FamEvaluationAnalyseBean and FamEvaluationAnalyseAdapter; any
 * other value loads a personal result through MyEvaluationAnalyseBean and
 * MyEvaluationAnalyseAdapter. initView reads the extras. initData then fills the chosen adapter
 * with placeholder data parsed from embedded JSON and sends the matching request; pull-to-refresh
 * repeats only the request. setData writes the header title and rows for the active mode. The
 * bottom button closes pages in mode "1", otherwise it opens the proposal page with the loaded
 * result id.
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
import com.pridavan.dyzx.adapter.student.myevalua.FamEvaluationAnalyseAdapter;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationAnalyseAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.FamEvaluationAnalyseBean;
import com.pridavan.dyzx.bean.student.MyEvaluationAnalyseBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationAnalyseItemHeadView;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationAnalyseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的测评-测评分析
 */
@Route(path = "/activity/myevalanalyse")
public class MyEvaluationAnalyseActivity extends BaseActivity {
    private MyEvaluationAnalyseView analyseView;
    private MyEvaluationAnalyseAdapter analyseAdapter;
    /**
     * Personal-mode data: set to the placeholder in getData and replaced after a successful load.
     * The bottom button reads its evaluateResultId.
     */
    private MyEvaluationAnalyseBean.DataBean evaluationData;
    private List<MyEvaluationAnalyseBean.DataBean.DetailListParentBean> detailList;
    /**
     * Built together with the page view and used as the header of whichever adapter is set up;
     * setData writes its titleTv.
     */
    private MyEvaluationAnalyseItemHeadView headView;
    private String title = "";
    private Bundle extras;
    /**
     * Sent as evaluateResultId in personal mode, but under the studentId key in family mode.
     */
    private String resultId;    // 测评结果id
    /**
     * Sent, as examListNo, only in family mode.
     */
    private String evaluateId;    // 测评id
    /**
     * "1" selects family mode everywhere in this class; every other value, null included, selects
     * personal mode.
     */
    private String sourceAc;            // 来源页面
    /**
     * Family-mode data, set and read only when sourceAc is "1".
     */
    private FamEvaluationAnalyseBean.DataBean     famData;
    private List<FamEvaluationAnalyseBean.DataBean.RowsBean> rows;
    private FamEvaluationAnalyseAdapter famAdapter;

    @Override
    public View getLayoutView() {
        analyseView = new MyEvaluationAnalyseView(mInstance);
        headView = new MyEvaluationAnalyseItemHeadView(mInstance);

        return analyseView;
    }

    @Override
    public void initData() {
        // sourceAc must already be set here. mIntent fills it from initView; if this ran first, it
        // would be null and the personal-mode label would be chosen.
        String btnStr = TextUtils.equals("1", sourceAc) ? "返回测评" : "测评建议";
        analyseView.evalProposalBtn.setText(btnStr);
        getData();
    }

    @Override
    public void initListeners() {
        analyseView.refreshLayout.setEnableAutoLoadMore(false);
        analyseView.refreshLayout.setEnableLoadMore(false);
        analyseView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the server request is repeated; the placeholder data is not shown again.
                requestData();
                // Closed at once; the loading dialog shown by requestData covers the wait.
                analyseView.refreshLayout.finishRefresh();
            }
        });

        analyseView.evalProposalBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored whenever ActivityStack.isRapidClick() returns true.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (TextUtils.equals("1", sourceAc)) {  // 返回上几页
                    // In family mode the button label is 返回测评, and finishTop(2) is called on the
                    // activity stack instead of opening the proposal page.
                    ActivityStack.getInstance().finishTop(2);
                    return;
                }

                // 查看测评建议
                if (evaluationData == null || evaluationData.isPlacehData()
                        || TextUtils.isEmpty(evaluationData.getEvaluateResultId())) {
                    // The result id comes from the loaded data, not from the intent. The check
                    // passes only when real data has been set, never for placeholder data.
                    DialogUtils.showHighlightedDialog(mInstance, "", "未获得测评结果ID,请刷新页面", "", null);
                    return;
                }

                // A new bundle carries only evaluateResultId; the extras this page received are
                // not forwarded.
                Bundle bundle = new Bundle();
                bundle.putString("evaluateResultId", evaluationData.getEvaluateResultId());
                RouteNavigator.navigate(mInstance, "0", "/activity/myevalproposal", bundle, "0");
            }
        });
    }

    @Override
    public void initView() {
        // Both lists start empty here; getData later reassigns them from the placeholder beans.
        detailList = new ArrayList<>();
        rows = new ArrayList<>();

        // Must run before initData reads sourceAc; it also supplies the title set on the next
        // line.
        mIntent();

        setPageTitle(title);
        baseView.topView.rightText.setVisibility(View.GONE);
    }

    @Override
    public void refresh() {

    }

    private void requestData() {
        // Shown once for either mode and hidden in both callbacks of the request that follows.
        LoadingUtils.showLoading(mInstance);
        if (TextUtils.equals("1", sourceAc)) {
            loadFamResultDetail();
            return;
        }

        loadResultDetail();
    }

    // 设置适配器
    private void setupAdapter() {
        famAdapter = new FamEvaluationAnalyseAdapter();
        // getData sets famData before calling this, so the header is attached whenever the
        // placeholder parsed into a non-null data object.
        if (famData != null) {
            famAdapter.setHeaderView(headView);
        }

        analyseView.recyclerView.setAdapter(famAdapter);
    }

    /*
        测评结果(来源页面为 1 时)
     */
    private void loadFamResultDetail() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // The result id from the extras goes under the studentId key and the evaluation id under
        // examListNo.
        hashMap.put("studentId", resultId);
        hashMap.put("examListNo", evaluateId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getBizEvaluateListQuestionExcellenceFamilyUrl);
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

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            FamEvaluationAnalyseBean tBean = gson.fromJson(result, FamEvaluationAnalyseBean.class);

                            // 数据缺失情况处理
                            if (tBean == null || tBean.getCode() != 0) {
                                // A null bean or a nonzero code shows the no-data layout with the
                                // server message, and famData and rows keep their earlier values.
                                showNoDataLay(analyseView.recyclerView, analyseView.baseNoDataView, tBean == null ? null : tBean.getMsg(), 1);
                                return;
                            } else if (tBean.getData() == null) {
                                showNoDataLay(analyseView.recyclerView, analyseView.baseNoDataView, tBean.getMsg(), 1);
                                return;
                            }

                            // 数据获取成功
                            famData.setPlacehData(false);

                            famData = tBean.getData();
                            rows = tBean.getData().getRows();

                            // setData re-reads sourceAc, takes the family branch, and pushes the
                            // new rows and header time to the adapter.
                            setData();
                        } catch (Exception e) {
                            // Any exception here is only logged; the rows already shown stay on
                            // screen.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /*
        测评结果
     */
    private void loadResultDetail() {
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        // Personal mode sends only the result id.
        hashMap.put("evaluateResultId", resultId);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getMyBizEvaluateListResultRecordUrl);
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

                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            MyEvaluationAnalyseBean tBean = gson.fromJson(result, MyEvaluationAnalyseBean.class);

                            // 数据缺失情况处理
                            if (tBean == null || tBean.getCode() != 0) {
                                // Same handling as the family request: the no-data layout with the
                                // server message, and earlier data kept.
                                showNoDataLay(analyseView.recyclerView, analyseView.baseNoDataView, tBean == null ? null : tBean.getMsg(), 1);
                                return;
                            } else if (tBean.getData() == null) {
                                showNoDataLay(analyseView.recyclerView, analyseView.baseNoDataView, tBean.getMsg(), 1);
                                return;
                            }

                            // 数据获取成功
                            evaluationData.setPlacehData(false);

                            evaluationData = tBean.getData();
                            detailList = tBean.getData().getDetailList();

                            setData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * @Description: 先显示占位数据，再请求数据
     */
    private void getData() {
        // Placeholder data is parsed first so the header and rows can be drawn before the server
        // answers; setData shows it and requestData then fetches the real data.
        Gson gson = new Gson();
        if (TextUtils.equals("1", sourceAc)) {
            // The family placeholder is parsed from the same JSON text as the personal one below,
            // only into a different bean class.
            FamEvaluationAnalyseBean tFamBean = gson.fromJson("{'code':0,'msg':'获取我的测评记录-测评结果-成功','data':{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateTime':'2022-03-31 17:29','detailList':[{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'4eaa35aef74244f7a16a09165564eca9','evaluateOptionId':'92c41f60e7ab4bdb8621996eca798d57','indexNo':0,'evaluateTitle':'测试测试测试','evaluateDescription':'测试测试测试测试','detailList':[{'evaluateQuestionId':'4eaa35aef74244f7a16a09165564eca9','evaluateOptionId':'92c41f60e7ab4bdb8621996eca798d57','optionIndex':1,'optionContent':'1111111','isSelect':'1'}]},{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'f083cd65feb648d09469dc15200fcd24','indexNo':0,'evaluateTitle':'踩踩踩踩踩踩从','evaluateDescription':null,'detailList':[{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'85065b3a5a7e45d4b7c93f4598bc3b27','optionIndex':1,'optionContent':'222','isSelect':'0'},{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'f083cd65feb648d09469dc15200fcd24','optionIndex':2,'optionContent':'2222','isSelect':'1'},{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'53cef5c2de23499888157714edbe16d1','optionIndex':3,'optionContent':'333','isSelect':'0'}]}]}}", FamEvaluationAnalyseBean.class);

            famData = tFamBean.getData();
            rows = tFamBean.getData().getRows();

            // Flagged as placeholder so setData tells the adapter to draw its placeholder look.
            famData.setPlacehData(true);

            // Built only after famData is set, because setupAdapter adds the header only when
            // famData is not null.
            setupAdapter();
        } else {
            MyEvaluationAnalyseBean tBean = gson.fromJson("{'code':0,'msg':'获取我的测评记录-测评结果-成功','data':{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateTime':'2022-03-31 17:29','detailList':[{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'4eaa35aef74244f7a16a09165564eca9','evaluateOptionId':'92c41f60e7ab4bdb8621996eca798d57','indexNo':0,'evaluateTitle':'测试测试测试','evaluateDescription':'测试测试测试测试','detailList':[{'evaluateQuestionId':'4eaa35aef74244f7a16a09165564eca9','evaluateOptionId':'92c41f60e7ab4bdb8621996eca798d57','optionIndex':1,'optionContent':'1111111','isSelect':'1'}]},{'evaluateResultId':'febb1f8a0b234a5a854ea43878a869da','evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'f083cd65feb648d09469dc15200fcd24','indexNo':0,'evaluateTitle':'踩踩踩踩踩踩从','evaluateDescription':null,'detailList':[{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'85065b3a5a7e45d4b7c93f4598bc3b27','optionIndex':1,'optionContent':'222','isSelect':'0'},{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'f083cd65feb648d09469dc15200fcd24','optionIndex':2,'optionContent':'2222','isSelect':'1'},{'evaluateQuestionId':'b63600d5b460426c87105fc42b659742','evaluateOptionId':'53cef5c2de23499888157714edbe16d1','optionIndex':3,'optionContent':'333','isSelect':'0'}]}]}}", MyEvaluationAnalyseBean.class);
            evaluationData = tBean.getData();
            detailList = tBean.getData().getDetailList();

            evaluationData.setPlacehData(true);

            setAdapter();
        }

        // setData picks the same mode again from sourceAc, so each branch above must leave its own
        // adapter in place.
        setData();
        requestData();
    }

    /**
     * @Description: 接收传递过来的值
     */
    private void mIntent() {
        Intent intent = getIntent();
        // With no extras, every field below keeps its initial value; sourceAc then stays null
        // rather than "-1", which still selects personal mode.
        extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        // 页面标题
        title = extras.getString("title");

        // 测评结果id
        resultId = extras.getString("evaluateResultId");

        // 测评基本信息id
        evaluateId = extras.getString("evaluateId");

        // 来源页面，为空时取 "-1"
        sourceAc = extras.getString("sourceAc");
        // An empty or missing sourceAc becomes "-1", which selects personal mode.
        if (TextUtils.isEmpty(sourceAc)) {
            sourceAc = "-1";
        }
    }


    // 设置适配器
    private void setAdapter() {
        analyseAdapter = new MyEvaluationAnalyseAdapter();
        if (evaluationData != null) {
            analyseAdapter.setHeaderView(headView);
        }

        analyseView.recyclerView.setAdapter(analyseAdapter);
    }

    private void setData() {
        if (TextUtils.equals("1", sourceAc)) {
            if (famData == null) {  // 数据为空
                return;
            }

            // The header uses the first row's updateTime; with a null or empty row list the title
            // is just " 测评".
            String evaluateTime = rows != null && rows.size() > 0 ?
                    rows.get(0).getUpdateTime() : "";
            headView.titleTv.setText(evaluateTime + " 测评");
            // The flag comes from the famData now held: true for the placeholder, and after a load
            // whatever the parsed bean carries.
            famAdapter.setShowPlaceholder(famData.isPlacehData());
            famAdapter.setList(rows);
            return;
        }

        if (evaluationData == null) {
            return;
        }

        // The time string and " 测评" are joined as they are, so the header shows the time exactly
        // as the data gives it.
        headView.titleTv.setText(evaluationData.getEvaluateTime() + " 测评");

        // The loading flag comes from evaluationData, so placeholder rows are drawn with the
        // loading look and loaded rows follow the parsed bean's flag.
        analyseAdapter.setLoading(evaluationData.isPlacehData());
        analyseAdapter.setList(detailList);
    }
}
