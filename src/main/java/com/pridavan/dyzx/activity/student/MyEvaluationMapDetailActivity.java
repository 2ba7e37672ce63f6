/*
 * Shows the answers of one evaluation record and lets them be changed through a two-step button.
 * The record id, display name and title come from the intent extras. loadDetail fetches the
 * record, and showDetail turns it into a header section plus one section per question, shown
 * read-only. The first press of the confirm button sets the modifying flag on the loaded data and
 * makes the adapter editable. The second press gathers each question whose temporary selection
 * differs from its selected answer, posts them as raw JSON and reloads on success, which returns
 * the list to read-only.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationMapDetailAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapCommitBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailSectionEntity;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapRecordResult;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

@Route(path = "/activity/myevalmapdetail")
public class MyEvaluationMapDetailActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MyEvaluationMapDetailAdapter adapter;
    /**
     * Latest parsed response. The modifying flag and each question's temporary selection live on
     * its data, and the button handler and buildCommitBean read both from here.
     */
    private EvalMapDetailResult detailResult;
    private String title = "";
    /**
     * Read from the "evaluaId" extra; used as the GET query parameter and as the commit's
     * recordId.
     */
    private String recordId = "";
    /**
     * Used as the title of the single header section that buildSections puts first.
     */
    private String evalName = "";
    private List<EvalMapDetailSectionEntity> sectionList = new ArrayList<>();
    private TextView confirmButton;

    private TextView descriptionView;

    @Override
    public View getLayoutView() {
        return LayoutInflater.from(mInstance).inflate(R.layout.activity_evaluate_map_detail, null);
    }

    @Override
    public void initData() {
        loadDetail();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void initListeners() {
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        // The header is closed as soon as the reload is sent, not when it completes.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            loadDetail();
            refreshlayout.finishRefresh();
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
                EvalMapRecordResult.EvalMapRecordItem item = (EvalMapRecordResult.EvalMapRecordItem) adapter.getItem(position);
                openEvaluationPage(item.getId(),item.getEvaluationName());
            }
        });

    }

    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // Bundle.getString returns null for any missing key, so recordId can become null and
        // appear as "null" in the query string.
        title = bundle.getString("title");
        recordId = bundle.getString("evaluaId");
        evalName = bundle.getString("evalName");
    }


    @Override
    public void initView() {
        baseView.statuView.setVisibility(View.GONE);
        baseView.topView.setVisibility(View.GONE);
        refreshLayout = findViewById(R.id.refresh_layout);
        confirmButton = findViewById(R.id.tv_confirm);
        descriptionView = findViewById(R.id.tv_eval_descript);
        refreshLayout.setRefreshHeader(new MClassicsHeader(this));
        refreshLayout.setRefreshFooter(new MClassicsFooter(this));
        recyclerView = findViewById(R.id.rv_data_map);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(this, R.drawable.shape_line_one);
        itemDecoration.setDrawBorderTopAndBottom(false);
        recyclerView.addItemDecoration(itemDecoration);

        // Two row layouts, one for the section title and one for the question checkboxes, over the
        // shared sectionList.
        adapter = new MyEvaluationMapDetailAdapter(R.layout.item_eval_detail_typetitle, R.layout.item_eval_detail_checkbox,sectionList);
        recyclerView.setAdapter(adapter);

        mIntent();
        setPageTitle(title);
        baseView.topView.rightText.setVisibility(View.GONE);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this,v);
                // Until a response with data has arrived, a press only shows a toast and changes
                // nothing.
                if (detailResult == null || detailResult.getData() == null ) {
                    ToastHelper.showTipToast("暂未获得测评信息");
                    return;
                }
                // The flag on the loaded data chooses the step: a second press submits, a first
                // press switches to edit mode.
                if (detailResult.getData().isModifying()) {
                    commitModify();
                } else {
                    enterModifyMode();
                }
            }
        });
    }

    private void updateConfirmButton() {
        if (detailResult == null || detailResult.getData() == null ) return;
        // Order matters: a record the server marks as already modified disables the button even
        // while the modifying flag is set.
        if ("1".equals(detailResult.getData().getIsAlreadyModify())) {
            confirmButton.setText("已修改");
            confirmButton.setEnabled(false);
        } else if (detailResult.getData().isModifying()){
            confirmButton.setText(" 确 定 ");
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setText("修改答案");
            confirmButton.setEnabled(true);
        }
    }
    private void loadDetail() {
        String queryURL = ApiUrls.getEvaluationListRecordByIdUrl + "?recordId=" + recordId;
        ApiRequest request = ApiRequest.newInstance(this);
        request.setUrl(queryURL);
        request.get(new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String errMsg) {

            }

            @Override
            public void onSuccess(String result) {
                // This local variable shadows the field; showDetail stores it into the field.
                EvalMapDetailResult detailResult = JSON.parseObject(result, EvalMapDetailResult.class);
                showDetail(detailResult);
            }
        });
    }

    private void showDetail(EvalMapDetailResult detailResult) {
        // The field is overwritten even with null and the list is cleared first, so an empty reply
        // empties the screen.
        this.detailResult = detailResult;
        sectionList.clear();
        if (this.detailResult != null && this.detailResult.getData() != null) {
            updateConfirmButton();
            List<EvalMapDetailSectionEntity> detailSectionList = buildSections(detailResult);
            if (detailSectionList != null) {
                sectionList.addAll(detailSectionList);
            }
        }
        // Every load ends read-only; this is how a successful commit, which reloads, leaves edit
        // mode.
        adapter.setEditable(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null only when data is missing, and an empty list when questionList is null, with no
     * header in that case. For example, three questions give four entries: the header with
     * evalName, then questions indexed 0, 1 and 2.
     */
    private List<EvalMapDetailSectionEntity> buildSections(EvalMapDetailResult detailResult) {
        if (detailResult != null && detailResult.getData() != null ) {
            List<EvalMapDetailSectionEntity> sectionEntities = new ArrayList<>();
            List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questionList = detailResult.getData().getQuestionList();
            if (questionList == null) return sectionEntities;
            sectionEntities.add(new EvalMapDetailSectionEntity(evalName));
            int index = 0;
            for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionDTO : questionList) {
                // setIndex writes the position into the question object itself, so the index
                // follows list order on every load.
                questionDTO.setIndex(index);
                sectionEntities.add(new EvalMapDetailSectionEntity(questionDTO));
                index++;
            }
            return sectionEntities;
        }
        return null;
    }

    private void enterModifyMode() {
        // Called only after the click guard has confirmed that detailResult and its data are
        // non-null.
        detailResult.getData().setModifying(true);
        updateConfirmButton();
        adapter.setEditable(true);
        adapter.notifyDataSetChanged();

    }

    /**
     * 提交修改
     */
    private void commitModify() {
        EvalMapCommitBean commitBean = buildCommitBean();
        if (commitBean == null) {
            ToastHelper.showTipToast("构建提交信息失败");
            return;
        }
        List<EvalMapCommitBean.EvaluationRecordDTO> doctorEvaluationListRecord = commitBean.getDoctorEvaluationListRecord();
        // An empty list means no question had a temporary selection that differed from its
        // selected answer.
        if (doctorEvaluationListRecord == null || doctorEvaluationListRecord.size() == 0) {
            ToastHelper.showTipToast("未检测到修改");
            return;
        }

        ApiRequest request = ApiRequest.newInstance(this);
        request.setUrl(ApiUrls.updateAnswerUrl);
        // The bean is sent as a raw JSON body rather than as form fields.
        request.postRawBody(JSON.toJSONString(commitBean), new HttpStringCallBack() {

            @Override
            public void onFailure(int errCode, String errMsg) {
                Logger2.error("App", errCode + "--errmsg:--" + errMsg);
                ToastHelper.showTipToast("提交失败：" + errMsg);
            }

            @Override
            public void onSuccess(String result) {
                Log.w("commitEvalMapModifyInfo", result);
                ToastHelper.showTipToast("提交成功");
                // Reloading replaces detailResult and rebuilds the sections from the server's
                // state.
                loadDetail();
            }
        });
    }

    private EvalMapCommitBean buildCommitBean() {
        EvalMapCommitBean commitBean = new EvalMapCommitBean();
        commitBean.setRecordId(recordId);
        commitBean.setIsLast("1");
        List<EvalMapCommitBean.EvaluationRecordDTO> list = new ArrayList<>();
        commitBean.setDoctorEvaluationListRecord(list);
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questionList = detailResult.getData().getQuestionList();
        // A null question list returns the bean with an empty list, which commitModify reports as
        // no change.
        if (questionList == null) return commitBean;
        for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionDTO : questionList) {
            EvalMapCommitBean.EvaluationRecordDTO recordDTO = new EvalMapCommitBean.EvaluationRecordDTO();
            String tmpSelectOption = questionDTO.getTmpSelectOption();
            // Questions the user never touched carry no temporary selection and are left out.
            if (tmpSelectOption == null ) continue;
            List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> selectAnswerList = questionDTO.getSelectAnswerList();
            // Only the first answer marked isSelect == 1 is checked. If no answer is marked, the
            // question adds nothing even when it has a temporary selection. For example, with "B"
            // selected: a temporary "C" adds a record, while a temporary "B" breaks out and is
            // skipped.
            for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO : selectAnswerList) {
                if (answerDTO.getIsSelect() == 1) {
                    // the first selected answer decides; an unchanged answer is skipped
                    if (tmpSelectOption.equals(answerDTO.getQuestionOption())) {
                        break;
                    }
                    // findOptionId looks up the answer whose option equals the temporary selection
                    // and returns that answer's getQuestionId value, which is stored here as the
                    // option id.
                    recordDTO.setOptionId(findOptionId(questionDTO,tmpSelectOption));
                    recordDTO.setQuestionId(questionDTO.getId());

                    // A null option id means the temporary selection matched no answer, so the
                    // record is logged and dropped.
                    if (recordDTO.getOptionId() != null) {
                        list.add(recordDTO);
                    } else {
                        Log.e("setOptionId", "获取选项失败：" + tmpSelectOption + "," + answerDTO.getQuestionOption());
                    }
                    break;
                }
            }

        }
        return commitBean;
    }

    /**
     * Linear scan that returns the first answer with a matching option, or null when none matches.
     */
    private String findOptionId(EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionDTO, String tmpSelectOption) {
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> selectAnswerList = questionDTO.getSelectAnswerList();
        for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO : selectAnswerList) {
            if (tmpSelectOption.equals(answerDTO.getQuestionOption())) {
                return answerDTO.getQuestionId();
            }
        }
        return null;
    }

    private void openEvaluationPage(String packageResultId, String packageName) {
        Bundle bundle = new Bundle();
        // Built the same way as in MyEvaluationMapActivity: seconds timestamp, packageName passed
        // as stageName, and sourceAc "4".
        String url = "https://h5.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L)
                + "&type=evaluationNewPage&packageResultId=" + packageResultId+"&stageName="+packageName;
        url = url + "&appHeader=" + DeviceParams.buildRequestParams(mInstance, userInfo.getUserId());
        bundle.putString("url", url);
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        bundle.putString("sourceAc", "4");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }

}
