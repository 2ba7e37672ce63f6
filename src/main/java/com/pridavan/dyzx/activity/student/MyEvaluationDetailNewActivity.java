/*
 * Shows the questions and chosen answers of one submitted evaluation record, and lets the user
 * change answers once and resubmit only the changed ones. initData reads the intent extras,
 * creates the presenter and starts an asynchronous detail load. When the load succeeds,
 * setupAdapter binds the question list and refreshButtonState picks the right button's text,
 * colour and enabled state. The modifying flag stored in the detail data turns the right button
 * into a two-step control: the first click makes the adapter selectable, and the second builds a
 * commit bean from each question's temporary selection and submits it. A successful commit clears
 * the flag and locks both the button and the adapter.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationQuestionAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapCommitBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.presenter.MyEvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationDetailsView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Reached by this routing path; it reads the string extras evalId, evaluaId, evalName and isEdit.
 */
@Route(path = "/activity/myevalmapdetailnew")
public class MyEvaluationDetailNewActivity extends BaseActivity {

    private MyEvaluationDetailsView detailsView;
    private MyEvaluationPresenter presenter;
    private MyEvaluationQuestionAdapter questionAdapter;
    /**
     * Stays null until the detail request returns code 200 or 0; each handler that reads it first
     * checks it and its question list.
     */
    private EvalMapDetailResult detailResult;
    /**
     * These start as empty strings, but Bundle.getString returns null for a missing key, so after
     * mIntent any of them can be null.
     */
    private String recordId = "";
    private String evalId = "";
    private String evalName = "";
    private String isEdit = "";

    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the empty-string defaults are kept, and the detail request is sent with
        // an empty record id.
        if (bundle == null) return;
        evalId = bundle.getString("evalId");
        recordId = bundle.getString("evaluaId");
        evalName = bundle.getString("evalName");
        isEdit = bundle.getString("isEdit");
    }

    /**
     * 提交修改的答案
     */
    private void commitModification() {
        EvalMapCommitBean commitBean = buildCommitBean();
        if (commitBean == null) {
            ToastHelper.showTipToast("构建提交信息失败");
            return;
        }
        // An empty list means no question has a temporary selection that differs from its
        // originally selected option, so nothing is sent.
        List<EvalMapCommitBean.EvaluationRecordDTO> recordList = commitBean.getDoctorEvaluationListRecord();
        if (recordList == null || recordList.size() == 0) {
            //没有修改
            ToastHelper.showTipToast("未检测到修改");
            return;
        }
        // The loading dialog is dismissed in requestError or requestFinish, not in
        // requestEvaluationMap.
        LoadingUtils.showLoading(mInstance);
        presenter.commitAnswerResult(commitBean, new IEvaluationMapView<BaseBean>() {
            @Override
            public void requestEvaluationMap(BaseBean result) {
                if (result != null) {
                    // Commit success is only code 0, while the detail load also accepts 200.
                    if (result.getCode() == 0) {
                        //提交成功
                        detailsView.tvRightBtn.setText("已修改");
                        detailsView.tvRightBtn.setEnabled(false);
                        // Clearing the flag, disabling the button and making the adapter
                        // unselectable ends edit mode, so the same screen cannot submit a second
                        // change.
                        detailResult.getData().setModifying(false);
                        detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);
                        if (questionAdapter != null) {
                            questionAdapter.setSelectable(false);
                        }
                    } else {
                        String showMsg = result.getMsg();
                        if (TextUtils.isEmpty(showMsg)) {
                            showMsg = "修改失败";
                        }
                        ToastHelper.showTipToast(showMsg);
                    }
                } else {
                    ToastHelper.showTipToast("修改失败");
                }
            }

            @Override
            public void requestError(int code, String error) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }

    //构建要提交的信息
    private EvalMapCommitBean buildCommitBean() {
        EvalMapCommitBean commitBean = new EvalMapCommitBean();
        commitBean.setRecordId(recordId);
        // Every submission is marked as the last one.
        commitBean.setIsLast("1");
        List<EvalMapCommitBean.EvaluationRecordDTO> evaluationList = new ArrayList<>();
        commitBean.setDoctorEvaluationListRecord(evaluationList);
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questions = detailResult.getData().getQuestionList();
        for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO question : questions) {
            EvalMapCommitBean.EvaluationRecordDTO recordDTO = new EvalMapCommitBean.EvaluationRecordDTO();
            // A null temporary selection is treated as no pending choice for this question, so the
            // question is skipped.
            String tmpSelected = question.getTmpSelectOption();
            if (tmpSelected == null) {
                continue;
            }
            // Only the first option with isSelect 1 is checked. Example: options A and B with A
            // selected. A temporary choice of A breaks out as unchanged, while B adds a record
            // with B's option id. If no option is marked selected, the question adds nothing.
            for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answer : question.getSelectAnswerList()) {
                if (answer.getIsSelect() == 1) { //标记哪个选中了
                    if (tmpSelected.equals(answer.getQuestionOption())) {
                        break; //未修改
                    }
                    recordDTO.setOptionId(findOptionId(question, tmpSelected));
                    recordDTO.setQuestionId(question.getId());
                    // If the temporary choice matches no option text, the question is logged and
                    // left out rather than sent with a null id.
                    if (recordDTO.getOptionId() != null) {
                        evaluationList.add(recordDTO);
                    } else {
                        //没找到目标的ID
                        Log.e("setOptionId", "获取选项失败：" + tmpSelected + "," + answer.getQuestionOption());
                    }
                    break;
                }
            }
        }
        return commitBean;
    }

    //查找目标选项
    private String findOptionId(EvalMapDetailResult.EvalMapDetailData.QuestionDTO question, String target) {
        for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answer : question.getSelectAnswerList()) {
            // Options are matched by their text, and the first match wins; target is never null
            // here because buildCommitBean skips null selections.
            if (target.equals(answer.getQuestionOption())) {
                return answer.getOptionId();
            }
        }
        return null;
    }

    private void setupAdapter() {
        // With no data the adapter stays null and the button keeps its layout defaults, so
        // onRightButtonClick also returns early.
        if (detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()) {
            return;
        }
        questionAdapter = new MyEvaluationQuestionAdapter(detailResult.getData().getQuestionList());
        questionAdapter.setTitle(evalName);
        detailsView.mRecyclerView.setAdapter(questionAdapter);
        // Called only after the adapter is bound, so the button state matches the loaded
        // isAlreadyModify and modifying values.
        refreshButtonState();
    }

    private void loadDetails() {
        //异步加载
        LoadingUtils.showLoading(mInstance);
        presenter.requestMyEvaluationDetails(recordId, new IEvaluationMapView<EvalMapDetailResult>() {

            @Override
            public void requestEvaluationMap(EvalMapDetailResult result) {
                // Codes 200 and 0 both count as success; any other non-null result shows its
                // message, and a null result shows nothing.
                if (result != null && (result.getCode() == 200 || result.getCode() == 0)) {
                    MyEvaluationDetailNewActivity.this.detailResult = result;
                    setupAdapter();
                } else if (result != null) {
                    ToastHelper.showActivityToast(mInstance, result.getMsg());
                }
            }

            @Override
            public void requestError(int code, String error) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }

    private void onRightButtonClick() {
        if (detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()) {
            return;
        }
        // The first click only enters edit mode; the commit is sent on the next click, while the
        // flag is still true.
        if (detailResult.getData().isModifying()) {
            commitModification();
        } else {
            detailsView.tvRightBtn.setText("确定");
            detailsView.tvRightBtn.setEnabled(true);
            detailResult.getData().setModifying(true);
            if (questionAdapter != null) {
                questionAdapter.setSelectable(true);
            }
        }
    }

    private void refreshButtonState() {
        if (detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()) {
            return;
        }
        // These two evaluation ids never allow changes: the button and the modify description are
        // hidden whatever the record says.
        if (!TextUtils.isEmpty(evalId) && (evalId.equals("fe5030ec9add4e0e916e168a6070a189") || evalId.equals("92d1a75c2e8f4c50bdb0087784670dab"))) {
            //这两份不提供修改
            detailsView.tvRightBtn.setText("已修改");
            detailsView.tvRightBtn.setEnabled(false);
            detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);
            detailsView.tvRightBtn.setVisibility(View.GONE);
            detailsView.tvModifyDesc.setVisibility(View.GONE);
        } else if (!"1".equals(detailResult.getData().getIsAlreadyModify())) {
            detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_f12556_16);
            if (detailResult.getData().isModifying()) {
                detailsView.tvRightBtn.setText("确定");
                detailsView.tvRightBtn.setEnabled(true);
            } else {
                detailsView.tvRightBtn.setText("修改答案");
                detailsView.tvRightBtn.setEnabled(true);
            }
        } else {
            detailsView.tvRightBtn.setText("已修改");
            detailsView.tvRightBtn.setEnabled(false);
            detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);
        }
    }

    @Override
    public View getLayoutView() {
        detailsView = new MyEvaluationDetailsView(mInstance);
        return detailsView;
    }

    @Override
    public void initData() {
        mIntent(); //读取传递过来的参数
        presenter = new MyEvaluationPresenter(mInstance);
        loadDetails();

        // isEdit is null when the extra is absent, so the check avoids calling equals on null.
        if (isEdit == null) return;
        // Hiding happens before the asynchronous load finishes, and refreshButtonState changes
        // visibility only in the fixed-id branch, so the button stays hidden.
        if (isEdit.equals("1")) {
            //不让编辑
            detailsView.tvRightBtn.setVisibility(View.GONE);
            detailsView.tvModifyDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListeners() {
        //添加回退按钮监听
        detailsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Clicks that come too quickly after the previous one are ignored, which keeps a
                // double tap from closing twice.
                if (ActivityStack.isRapidClick()) return;
                finish();
            }
        });

        detailsView.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The same guard keeps a double tap from entering edit mode and submitting at
                // once.
                if (ActivityStack.isRapidClick()) return;
                onRightButtonClick();
            }
        });
    }

    @Override
    public void initView() {
        // The screen draws its own header through MyEvaluationDetailsView, which supplies the back
        // image and right button.
        removeTopView();
    }

    @Override
    public void refresh() {

    }
}
