/*
 * Shows the evaluation catalogue for one evaluation system id in a refreshable list. On the first
 * initData call, loadCatalogue fills the adapter from a built-in JSON string flagged with
 * setPlacehData(true), which the adapter receives through setLoading. It then requests the
 * catalogue from the evaluation catalogue endpoint. A valid reply replaces the list and calls
 * setLoading(false), while an error code or a null data field shows the no-data layout instead.
 * The fragment itself is the adapter's click listener: btnOnClickListener opens the question
 * screen for the tapped evaluation, but only when codeActiveId is present. Of the two ids, only
 * evaluateSystemId is written to and read back from instance state.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.ApiUrls;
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

public class MyEvaluationFragment extends BaseFragment implements IMyEvaluationClickListener {
    // 总布局
    private MyEvaluationView evaluationView;
    // 外部添加的测评ID
    private String evaluateSystemId = "";
    /**
     * Set only by the three-argument constructor; when it is null or empty, btnOnClickListener
     * shows a toast and opens nothing.
     */
    private String codeActiveId = null;
    // 适配器
    private MyEvaluationAdapter evaluationAdapter;
    // 考评目录bean
    private MyEvaluationCatalogueListBean catalogueBean;
    // 考评目录bean中数据集合
    private List<MyEvaluationCatalogueListBean.DataBean> catalogueItems = new ArrayList<>();

    /**
     * Position is not stored. systemId becomes the request parameter, and codeActiveId is passed
     * on when a screen is opened.
     */
    public MyEvaluationFragment(int Position, String systemId, String codeActiveId) {
        this.evaluateSystemId = systemId;
        this.codeActiveId = codeActiveId;
    }

    /**
     * Leaves evaluateSystemId as "" and codeActiveId as null; onCreate can restore only the
     * former.
     */
    public MyEvaluationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default argument keeps the constructor's value when the saved bundle lacks the
            // key.
            evaluateSystemId = savedInstanceState.getString("evaluateSystemId", evaluateSystemId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("evaluateSystemId", evaluateSystemId);
    }

    /**
     * Does nothing; reloading happens only through pull-to-refresh.
     */
    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        evaluationView = new MyEvaluationView(mInstance);
        evaluationView.setBackgroundResource(R.mipmap.evaluation_bg);
        return evaluationView;
    }

    @Override
    public void initData() {
        removeTopView();
        // Runs after removeTopView, so the catalogue load starts as soon as the view is set up.
        loadCatalogue();
    }

    @Override
    public void initListeners() {
        // The request carries no paging parameters and the whole catalogue arrives in one reply,
        // so load-more is turned off.
        evaluationView.refreshLayout.setEnableAutoLoadMore(false);
        evaluationView.refreshLayout.setEnableLoadMore(false);
        evaluationView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resends with the current evaluateSystemId and ends the refresh animation
                // immediately, not when the reply arrives.
                requestEvaluations(evaluateSystemId);
                evaluationView.refreshLayout.finishRefresh();
            }
        });
    }

    private void loadCatalogue() {
        // Only runs while no catalogue has been stored yet. Once a bean is held, later calls skip
        // the built-in data and only send the request.
        if (catalogueBean == null) {
            Gson gson = new Gson();
            // 占位数据，在接口返回前展示
            String json = "{'code':0,'msg':'\u83b7\u53d6\u6d4b\u8bc4\u76ee\u5f55\u6210\u529f','data':[{'searchValue':null,'createBy':'1','createTime':'2022-03-25 13:46:57','updateBy':'1','updateTime':'2022-03-30 14:15:00','remark':null,'params':{},'id':'0728ccaa5aa94ee8a3d21d960b9b9769','indexNo':0,'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateName':'\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5','evaluateBriefIntroduction':'\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5','listCoverImg':'https://cdn.example/group1/M00/00/31/rBQAAmI9VP2AD3f0AAHApY3MeW0105.jpg','totalScore':100,'evaluateRecommendVideo':null,'showStatus':1,'analysisShowStatus':1,'delFlag':'0','bizEvaluateListScoreSectionList':null,'bizEvaluateListQuestionList':null,'videoName':null,'videoUrl':null,'testNumber':4,'testStatus':'1'},{'searchValue':null,'createBy':'1369','createTime':'2022-03-11 11:33:41','updateBy':'1','updateTime':'2022-03-23 11:57:18','remark':null,'params':{},'id':'118c9f11c6864ed0a22d9427e507968b','indexNo':0,'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateName':'\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a','evaluateBriefIntroduction':'\u4f9d\u636e\u7236\u6bcd\u5bf9\u5b69\u5b50\u7684\u4e86\u89e3\uff0c\u6d4b\u8bc4\u5b69\u5b50\u7684\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd\u6d4b\u8bc4\uff08P\uff09\u4f18\u52bf\u667a\u80fd','listCoverImg':'https://cdn.example/group1/M00/00/2C/rBQAAmIqxX-Ae-a1ADoEApbJnTo814.png','totalScore':100,'evaluateRecommendVideo':'','showStatus':1,'analysisShowStatus':0,'delFlag':'0','bizEvaluateListScoreSectionList':null,'bizEvaluateListQuestionList':null,'videoName':null,'videoUrl':null,'testNumber':3,'testStatus':'1'},{'searchValue':null,'createBy':'1071','createTime':'2022-03-02 18:24:53','updateBy':'1','updateTime':'2022-03-03 11:50:40','remark':null,'params':{},'id':'2c5d6bb1b0e54a63a167ba9352e8b125','indexNo':0,'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateName':'\u81ea\u7136\u89c9\u77e5\u667a\u80fd','evaluateBriefIntroduction':'\u65e0','listCoverImg':'https://cdn.example/group1/M00/00/28/rBQAAmIgOsWAVVNSAAAmso9agFw928.png','totalScore':10,'evaluateRecommendVideo':'','showStatus':1,'analysisShowStatus':0,'delFlag':'0','bizEvaluateListScoreSectionList':null,'bizEvaluateListQuestionList':null,'videoName':null,'videoUrl':null,'testNumber':7,'testStatus':'1'},{'searchValue':null,'createBy':'1071','createTime':'2022-03-02 17:12:01','updateBy':'1071','updateTime':'2022-03-02 17:18:33','remark':null,'params':{},'id':'2eef779486ef4cec83df91a8047270ab','indexNo':0,'evaluateSystemId':'90b59617221c42609bfa3fa8bd6d2bb7','evaluateName':'\u8eab\u4f53\u52a8\u89c9\u667a\u80fd','evaluateBriefIntroduction':'\u65e0','listCoverImg':'https://cdn.example/group1/M00/00/18/rBQAAmHlMzyAaj93AAEIY-Ls9N0727.png','totalScore':8,'evaluateRecommendVideo':'','showStatus':1,'analysisShowStatus':0,'delFlag':'0','bizEvaluateListScoreSectionList':null,'bizEvaluateListQuestionList':null,'videoName':null,'videoUrl':null,'testNumber':5,'testStatus':'1'}]}";
            // Gson reads a String leniently, which is why the single-quoted keys and values in the
            // string above parse.
            MyEvaluationCatalogueListBean bean = gson.fromJson(json, MyEvaluationCatalogueListBean.class);
            // The true flag reaches the adapter through setLoading in setupAdapter and is later
            // cleared when a server reply is accepted.
            bean.setPlacehData(true);
            catalogueBean = bean;
            catalogueItems = bean.getData();
            // setupAdapter reads catalogueBean and catalogueItems, so both must be assigned before
            // this call.
            setupAdapter();
        }
        // Sent whether or not the built-in data was just shown.
        requestEvaluations(evaluateSystemId);
    }

    /**
     * The id is sent as given, including "" when the no-arg constructor was used. On failure,
     * loading is dismissed and a toast is shown, but the list is left as it was, so earlier rows
     * stay visible.
     */
    private void requestEvaluations(String evaluateSystemIdParam) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("evaluateSystemId", evaluateSystemIdParam);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.evaluationCatalogueUrl);
        apiRequest.postEncrypted(paramsMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String response) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(response);
            }

            @Override
            public void onSuccess(final String sourceResponse) {
                LoadingUtils.dismiss();
                // Defers parsing and list updates to a later message on the looper of the thread
                // running this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        MyEvaluationCatalogueListBean catalogueListBean;
                        try {
                            Gson gson = new Gson();
                            catalogueListBean = gson.fromJson(sourceResponse, MyEvaluationCatalogueListBean.class);
                            // A null parse result or a nonzero code shows the no-data layout,
                            // passing the server message when there is one. A reply with a null
                            // data field takes the same path below.
                            if (catalogueListBean == null || 0 != catalogueListBean.getCode()) {
                                showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView,
                                        catalogueListBean == null ? null : catalogueListBean.getMsg(), 1);
                                return;
                            }

                            if (catalogueListBean.getData() == null) {
                                showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, catalogueListBean.getMsg(), 1);
                                return;
                            }
                            // Clearing the flag makes showEvaluations call setLoading(false), so
                            // the adapter leaves the state it was given for the built-in rows.
                            catalogueListBean.setPlacehData(false);
                            catalogueBean = catalogueListBean;
                            catalogueItems = catalogueListBean.getData();
                            showEvaluations(catalogueListBean.isPlacehData(), catalogueItems);
                        } catch (Exception e) {
                            // Any exception while parsing or updating is printed, and the current
                            // list stays as it is.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * The adapter is created with this fragment as its click listener and attached to the list.
     * addData then appends the current items to the adapter's empty list.
     */
    private void setupAdapter() {
        evaluationAdapter = new MyEvaluationAdapter(this);
        evaluationAdapter.setLoading(catalogueBean.isPlacehData());
        evaluationView.recyclerView.setAdapter(evaluationAdapter);
        evaluationAdapter.addData(catalogueItems);
    }

    /**
     * Shows the no-data layout, with no message, in three cases: when setupAdapter never ran, when
     * the list is null, or when it is empty. For example, a reply whose data is [] passes the null
     * check in requestEvaluations but ends here with size 0. Otherwise the list layout is shown,
     * and setList replaces the adapter's contents.
     */
    private void showEvaluations(boolean placehData, List<MyEvaluationCatalogueListBean.DataBean> di) {
        if (evaluationAdapter == null || di == null || di.size() <= 0) {
            showNoDataLay(evaluationView.recyclerView, evaluationView.baseNoDataView, null, 1);
            return;
        }
        showListLay(evaluationView.recyclerView, evaluationView.baseNoDataView);
        evaluationAdapter.setLoading(placehData);
        evaluationAdapter.setList(di);
    }

    @Override
    public void btnOnClickListener(View view, MyEvaluationCatalogueListBean.DataBean dataBean) {
        // Checked before the view id, so without an activation id no tap on any catalogue item
        // opens a screen.
        if (TextUtils.isEmpty(codeActiveId)) {
            ToastHelper.showTipToast("\u6682\u65e0\u6d4b\u8bc4\u7801\u6fc0\u6d3bID\uff0c\u8bf7\u6c42\u786e\u8ba4\u662f\u5426\u5df2\u6fc0\u6d3b\u8be5\u6d4b\u8bc4\uff01");
            return;
        }
        // The start button and the whole item layout lead to the same screen; taps on any other
        // view id are ignored.
        switch (view.getId()) {
            case R.id.my_evaluation_start_btn:
            case R.id.my_evaluation_parent_llay:
                Bundle bundle = new Bundle();
                bundle.putString("evaluateId", dataBean.getId());//测评外键ID
                bundle.putString("codeActiveId", codeActiveId);//测评码激活ID
                bundle.putString("titleTv", dataBean.getEvaluateName());//测评标题
                RouteNavigator.navigate(mInstance, "0", "/activity/myevalquest", bundle, "0");
                break;
        }
    }
}
