/*
 * Lists the records of one family evaluation. initData reads the evaluation number, exam id and
 * page title from the intent extras, splits the title into header text, attaches the adapter and
 * calls getData. getData sends both ids to the presenter with an inline callback, which hides the
 * loading indicator, updates the top banner, and then either fills the adapter or shows an empty
 * placeholder. Pull-to-refresh, refresh() and a FamEvaluaResultEvent all call getData again. The
 * start button opens the question page and a row tap opens the result analysis page, and both pass
 * the evaluation number taken from the intent.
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
import com.pridavan.dyzx.adapter.student.mine.FamRecordsListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.EvaluaZyjzFamListBean;
import com.pridavan.dyzx.event.student.FamEvaluaResultEvent;
import com.pridavan.dyzx.interfaces.IFamRecordsListView;
import com.pridavan.dyzx.presenter.FamRecordsListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.FamRecordsListView;

import java.util.HashMap;
import java.util.Map;

import www.yishanxiang.R;

@Route(path = "/activity/famrecords")
public class FamRecordsListActivity extends BaseActivity {

    private FamRecordsListView recordsView;
    private FamRecordsListAdapter adapter;
    private FamRecordsListPresenter presenter;

    /**
     * Starts at 1 and is only ever reset to 1, since load-more is turned off; the pageNum == 1
     * checks therefore always choose the placeholder over a toast.
     */
    private int pageNum = 1;
    /**
     * parseTitle fills these from the parts of the page title before and after "-"; both stay
     * empty when no title arrives.
     */
    private String contentTitle = "", contentTypeTitle = ""; // 标题
    private Bundle intentExtras;
    private String evaluateNo;
    private String examId, pageTitle;

    /**
     * When the server reports the report as generated (1), this hides the start button and swaps
     * the header image. Any other value leaves the layout unchanged, so a later call never brings
     * the button back.
     */
    private void updateTopBanner(EvaluaZyjzFamListBean.DataBean data) {
        if (data == null) return;

        int isGenerateReport = data.getIsGenerateReport(); // 报告生成状态：1=已生成
        if (isGenerateReport == 1) {
            recordsView.goEvalBtn.setVisibility(View.GONE);
            recordsView.topBgIv.setImageResource(R.mipmap.fam_records_top_no_sign_bg);

        }
    }

    // 获取数据
    private void getData() {
        LoadingUtils.showLoading(mInstance);

        Map<String, Object> map = new HashMap<>();
        map.put("evaluateSystemId", examId);
        map.put("examListNo", evaluateNo);

        // A new callback is created for each request. It reads pageNum, recordsView and adapter
        // when the response arrives, so initData must have set them up before then.
        presenter.getInviteFriendsPicture(map, new IFamRecordsListView() {
            @Override
            public void getFamRecordsListError(int code, String errMsg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(errMsg);
            }

            @Override
            public void getFamRecordsListSuccess(EvaluaZyjzFamListBean bean) {
                LoadingUtils.hideLoading();

                try {
                    // Code 0 is success here. A successful but empty list shows the "no records"
                    // placeholder on the first page and returns without replacing the adapter's
                    // list.
                    if (bean != null && bean.getCode() == 0) {
                        updateTopBanner(bean.getData()); // 更新页头

                        if (bean.getData() == null || bean.getData().getListFamilyDetail() == null || bean.getData().getListFamilyDetail().size() == 0) {
                            if (pageNum == 1) {
                                showNoDataLay(recordsView.recyclerView, recordsView.baseNoDataView, "暂无测评记录", 1);
                            }
                            return;
                        }

                        showListLay(recordsView.recyclerView, recordsView.baseNoDataView);
                        // setList replaces the adapter contents rather than appending to them,
                        // which matches the single-page loading.
                        adapter.setList(bean.getData().getListFamilyDetail());
                    } else {
                        if (pageNum == 1) {
                            showNoDataLay(recordsView.recyclerView, recordsView.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the extras once. If the intent or its bundle is missing, evaluateNo, examId and
     * pageTitle stay null and are put as nulls into the request map and the navigation bundles.
     */
    private void mIntent() {
        Intent dataIntent = getIntent();
        if (dataIntent == null) return;

        intentExtras = dataIntent.getExtras();
        if (intentExtras == null) return;
        evaluateNo = intentExtras.getString("evaluaNo"); // 测评编号
        examId = intentExtras.getString("examId"); // 考试编号
        pageTitle = intentExtras.getString("titleTv"); // 测评题目
        String evaluateId = intentExtras.getString("evaluateSystemId");
    }

    /**
     * Splits on "-": for "A-B" the title becomes "A" and the subtitle "【B】". With no "-" the
     * single part becomes the title, reading index 1 throws, and the empty catch swallows the
     * error, so the subtitle stays empty.
     */
    private void parseTitle(String titleTv) {
        if (TextUtils.isEmpty(titleTv)) return;

        String[] titleStr = TextUtils.split(titleTv, "-");
        if (titleStr == null || titleStr.length == 0) return;

        StringBuffer sp = new StringBuffer();
        try {
            contentTitle = titleStr[0]; // 测评标题
            contentTypeTitle = sp.append("【").append(titleStr[1]).append("】").toString(); // 测评子标题
        } catch (Exception e) {
        }
    }


    /**
     * 开始答题
     */
    private void openEvaluationQuestions(View view) {
        if (ActivityStack.isRapidClick()) return;

        Bundle mBundle = new Bundle();
        mBundle.putString("evaluateId", evaluateNo); // 测评编号
        mBundle.putString("examId", examId); // 考试编号
        mBundle.putString("titleTv", pageTitle); // 测评题目
        // The value "1" tells the question page which page opened it.
        mBundle.putString("sourceAc", "1"); // 区分 评测二级页面 来源

        RouteNavigator.navigate(mInstance, "0", "/activity/myevalquest", mBundle, "0");
    }

    @Override
    public View getLayoutView() {
        recordsView = new FamRecordsListView(mInstance);
        presenter = new FamRecordsListPresenter(this);
        return recordsView;
    }

    @Override
    public void refresh() {
        getData();
    }

    @Override
    public void initData() {
        mIntent();
        parseTitle(pageTitle);

        adapter = new FamRecordsListAdapter();
        recordsView.recyclerView.setAdapter(adapter);

        recordsView.contentTitleTv.setText(contentTitle);
        recordsView.contentTitleTypeTv.setText(contentTypeTitle);

        getData();
    }

    @Override
    public void initListeners() {
        recordsView.refreshLayout.setEnableAutoLoadMore(false);
        recordsView.refreshLayout.setEnableLoadMore(false);
        recordsView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page and requests again; finishRefresh is called right away
                // rather than when the response arrives.
                pageNum = 1;
                getData();
                recordsView.refreshLayout.finishRefresh();
            }
        });

        recordsView.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });

        recordsView.goEvalBtn.setOnClickListener(view -> {
            openEvaluationQuestions(view);
        });

        // 测评结果解读 - 跳转至 测评结果 页面
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (ActivityStack.isRapidClick()) return;

            // Reads the bean from the adapter's current data. Its student_id is passed as the
            // result id, together with the evaluation number from the intent.
            EvaluaZyjzFamListBean.DataBean.ListFamilyDetailBean itemBean = (EvaluaZyjzFamListBean.DataBean.ListFamilyDetailBean) adapter.getData().get(position);
            if (itemBean == null) {
                return;
            }

            Bundle mBundle = new Bundle();
            mBundle.putString("evaluateId", evaluateNo);
            mBundle.putString("evaluateResultId", itemBean.getStudent_id()); // 测评结果编码
            mBundle.putString("title", "测评结果");
            mBundle.putString("sourceAc", "1");

            RouteNavigator.navigate(mInstance, "0", "/activity/myevalanalyse", mBundle, "0");
        });

    }

    @Override
    public void initView() {
        removeTopView();

        recordsView.titleText.setText("测评学员记录");
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);

        // A FamEvaluaResultEvent reloads the list, so new records and the banner state appear
        // without leaving the page.
        if (event instanceof FamEvaluaResultEvent) {
            getData();
        }
    }
}
