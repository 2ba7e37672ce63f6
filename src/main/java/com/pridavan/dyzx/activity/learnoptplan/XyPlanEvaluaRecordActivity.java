/*
 * Lists the answers recorded for one evaluation. initData reads evaluaId and calls loadRecords,
 * which asks the presenter for the record list. A non-empty result goes to processRecords, which
 * flattens the records into one display row per question on a background thread and hands the rows
 * back on the main thread to showRecords. Empty results, failed codes and request errors end in
 * the no-data layout instead. Pull-to-refresh repeats the same load, and load-more is switched
 * off.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.myevalua.XyPlanEvaluaRecordAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.XyPlanEvaluaRecordListBean;
import com.pridavan.dyzx.bean.student.XyPlanEvaluaRecordShowModle;
import com.pridavan.dyzx.interfaces.IXyPlanEvaluaRecordListView;
import com.pridavan.dyzx.presenter.XyPlanEvaluaRecordListPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.myevalua.XyPlanEvaluationRecordView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

//测评记录
@Route(path = "/activity/XyPlanevaluaac")
public class XyPlanEvaluaRecordActivity extends BaseActivity {
    private XyPlanEvaluationRecordView recordView;
    private XyPlanEvaluaRecordAdapter recordAdapter;
    private XyPlanEvaluaRecordListPresenter recordPresenter;
    /**
     * Null unless the "evaluaId" extra exists; it is sent as the "id" parameter.
     */
    private String evaluaId;

    private void getData() {
        loadRecords();
    }

    private void mIntent() {
        Intent mIntent = getIntent();
        if (mIntent == null) return;
        Bundle mBundle = mIntent.getExtras();
        if (mBundle == null) return;
        evaluaId = mBundle.getString("evaluaId");
    }

    private void setAdapter() {
        recordAdapter = new XyPlanEvaluaRecordAdapter();
        recordView.recyclerView.setAdapter(recordAdapter);
    }

    //加载数据
    private void loadRecords() {
        // The loading dialog is dismissed on every path below, including the caught-exception one
        // and the background-processing one.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", evaluaId);
        recordPresenter.getEvaluaRecordListData(params, new IXyPlanEvaluaRecordListView() {
            @Override
            public void getEvaluaRecordListData(XyPlanEvaluaRecordListBean bean) {
                try {
                    if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
                        // A missing data block, a missing record list or an empty list all show
                        // the empty layout with no message.
                        if (null == bean.getData() || null == bean.getData().getRecordList() || bean.getData().getRecordList().isEmpty()) {
                            LoadingUtils.dismissLoading();
                            showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, "", 1);
                            return;
                        }
                        // 先处理数据
                        processRecords(bean.getData(), new DataProcessCallback() {
                            @Override
                            public void onDataProcessed(List<XyPlanEvaluaRecordShowModle> recordShowList) {
                                LoadingUtils.dismissLoading();
                                // 数据处理完成后显示记录
                                if (recordShowList != null) {
                                    showRecords(recordShowList);
                                } else {
                                    // A null list comes from processRecords either when it threw
                                    // or when it found no records.
                                    showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, "数据解析失败", 1);
                                }
                            }
                        });
                    } else {
                        LoadingUtils.dismissLoading();
                        showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, "", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingUtils.dismissLoading();
                }
            }

            @Override
            public void getEvaluaRecordListError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // Code -1 shows the app's no-network text, and any other code shows the server
                // message. Errors pass 0 as the last argument, while empty results pass 1.
                if (code == -1) {
                    showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                } else {
                    showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, msg, 0);
                }
            }
        });


    }

    // 数据处理完成的回调
    public interface DataProcessCallback {
        /**
         * Receives the flattened rows, or null when there was nothing to process or processing
         * failed.
         */
        void onDataProcessed(List<XyPlanEvaluaRecordShowModle> recordShowList);
    }

    /**
     * responseData must be non-null, since getRecordList is called on it straight away.
     */
    public void processRecords(XyPlanEvaluaRecordListBean.DataBean responseData, DataProcessCallback callback) {
        // Repeats loadRecords' own check so direct callers get the same empty layout; the callback
        // still fires, with null.
        if (null == responseData.getRecordList() || responseData.getRecordList().isEmpty()) {
            LoadingUtils.dismissLoading();
            showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, "", 1);
            if (callback != null) callback.onDataProcessed(null);
            return;
        }
        // 创建新线程处理数据
        new Thread(() -> {
            List<XyPlanEvaluaRecordShowModle> recordShowList = new ArrayList<>();
            // Holds the index of the last record that added a row, or -1 before any; it decides
            // which row carries the record title.
            int tempCount = -1;
            try {
                for (int i = 0; i < responseData.getRecordList().size(); i++) {
                    XyPlanEvaluaRecordListBean.DataBean.RecordListBean LearnEvaluaed = responseData.getRecordList().get(i);
                    List<XyPlanEvaluaRecordListBean.DataBean.RecordListBean.QuestionListBean> questionListBeans = LearnEvaluaed.getQuestionList();
                    if (null == questionListBeans || questionListBeans.isEmpty()) {
                        continue;
                    }
                    for (int j = 0; j < questionListBeans.size(); j++) {
                        XyPlanEvaluaRecordListBean.DataBean.RecordListBean.QuestionListBean questionListBean = questionListBeans.get(j);
                        XyPlanEvaluaRecordShowModle recordShow = new XyPlanEvaluaRecordShowModle();
                        // The flag goes on the first question of each record that is added to
                        // the list.
                        if (tempCount != i) {
                            recordShow.setShowParentTitle(true);
                        } else {
                            recordShow.setShowParentTitle(false);
                        }
                        recordShow.setId(LearnEvaluaed.getId());
                        recordShow.setEvaluationListId(LearnEvaluaed.getEvaluationListId());
                        recordShow.setLatitudeNames(LearnEvaluaed.getLatitudeNames());
                        recordShow.setEvaluationName(LearnEvaluaed.getEvaluationName());
                        recordShow.setFamilyIdentity(LearnEvaluaed.getFamilyIdentity());
                        recordShow.setEvaluationQuestionId(questionListBean.getEvaluationQuestionId());
                        // Numbers follow the position in the record's question list, so dropped
                        // questions leave gaps. If question 1 is dropped, the first shown row
                        // reads "2. …" and, since tempCount was not yet set to this record, it
                        // also carries the title.
                        recordShow.setQuestion((j + 1) + ". " + questionListBean.getQuestion());
                        recordShow.setAnswer(questionListBean.getAnswer());
                        List<XyPlanEvaluaRecordListBean.DataBean.RecordListBean.QuestionListBean.OptionListBean> optionListBeans = questionListBean.getOptionList();
                        // A question with no options is kept without a description.
                        if (null == optionListBeans || optionListBeans.isEmpty()) {
                            recordShowList.add(recordShow);
                            tempCount = i;
                            continue;
                        }
                        for (int k = 0; k < optionListBeans.size(); k++) {
                            XyPlanEvaluaRecordListBean.DataBean.RecordListBean.QuestionListBean.OptionListBean optionListBean = optionListBeans.get(k);
                            // TextUtils.equals treats two nulls as equal, and a question whose
                            // answer matches no option is dropped entirely. Answer "B" with option
                            // "B" and description "Often" gives "B.Often".
                            if (TextUtils.equals(questionListBean.getAnswer(), optionListBean.getQuestionOption())) {
                                String questionDescribe = optionListBean.getQuestionOption() + "." + optionListBean.getQuestionDescribe();
                                recordShow.setQuestionDescribe(questionDescribe);
                                recordShowList.add(recordShow);
                                tempCount = i;
                                // Only the first matching option is used.
                                break;
                            }
                        }
                    }
                }
                // 回到主线程再回调
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The list is fully built before this post, and the main looper lets the
                    // callback touch views.
                    if (callback != null) callback.onDataProcessed(recordShowList);
                });

            } catch (Exception e) {
                e.printStackTrace();
                // 出错时也回到主线程回调
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callback != null) callback.onDataProcessed(null);
                });
            }
        }).start();
    }


    //显示记录
    private void showRecords(List<XyPlanEvaluaRecordShowModle> recordShowList) {
        // The empty layout here gets a null message.
        if (null == recordAdapter || null == recordShowList || recordShowList.size() <= 0) {
            showNoDataLay(recordView.recyclerView, recordView.baseNoDataView, null, 1);
            return;
        }
        showListLay(recordView.recyclerView, recordView.baseNoDataView);
        // The adapter is given the row count before the rows themselves.
        recordAdapter.setLastItemPosition(recordShowList.size());
        recordAdapter.setList(recordShowList);
    }


    @Override
    public View getLayoutView() {
        recordView = new XyPlanEvaluationRecordView(mInstance);
        recordPresenter = new XyPlanEvaluaRecordListPresenter(mInstance);
        return recordView;
    }

    @Override
    public void initData() {
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Load-more is off, so only pull-to-refresh reloads.
        recordView.refreshLayout.setEnableAutoLoadMore(false);
        recordView.refreshLayout.setEnableLoadMore(false);
        recordView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
                // finishRefresh runs at once, not when the request returns; the loading dialog
                // from loadRecords covers the wait.
                recordView.refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void initView() {
        setPageTitle(R.string.zy_plan_evrecord_title);
        baseView.topView.rightText.setVisibility(View.GONE);
        // The adapter is attached here; showRecords falls back to the empty layout if it is still
        // null.
        setAdapter();
    }

    @Override
    public void refresh() {

    }


}
