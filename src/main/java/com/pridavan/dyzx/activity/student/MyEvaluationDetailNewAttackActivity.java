/*
 * Shows one saved evaluation record and lets the user change answers and resubmit them. initData
 * reads the intent extras and starts an asynchronous load. The load callback builds the question
 * adapter, sets the right button and gathers the currently selected answers into selectedAnswers,
 * one list position per question. Each answer tap rewrites a position in selectedAnswers and
 * re-runs refreshSelectableAnswers, which counts "是" answers in questions 1–12 and 13–24 and then
 * locks, unlocks or auto-selects options of question 25. The right button first switches into
 * modifying mode, then validates with checkModifyError and submits only the changed options.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.adapter.student.myevalua.MyEvaluationQuestionAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapCommitBean;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.interfaces.IEvaluationMapView;
import com.pridavan.dyzx.presenter.MyEvaluationPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationDetailsView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Opened by routing path; the caller supplies evalId, evaluaId, evalName and isEdit as extras,
 * which mIntent reads.
 */
@Route(path = "/activity/myevalmapdetailnewattack")
public class MyEvaluationDetailNewAttackActivity extends BaseActivity {
    /**
     * Created in getLayoutView; its tvRightBtn, tvModifyDesc, mRecyclerView and backImage are used
     * by every UI step below.
     */
    private MyEvaluationDetailsView detailsView;
    private MyEvaluationPresenter presenter;
    /**
     * The same id is also sent as the record id of the commit bean.
     */
    private String evaluaId = "" ;   //目标评估记录表id 用于请求

    /**
     * Stays null until the load callback fires, which is why every method begins with the same
     * null and empty guard.
     */
    private EvalMapDetailResult detailResult;   //原始数据
    /**
     * Compared in updateButtonState against two fixed ids that hide the modify controls.
     */
    private String evalId = "" ;
    /**
     * Passed to the adapter as its title.
     */
    private String evalName = "";
    private MyEvaluationQuestionAdapter questionAdapter;
    /**
     * Read from the "isEdit" extra and checked only once, in initData.
     */
    private String editFlag = "" ;  //编辑标记 为1的时候 隐藏修改按钮


    //跟踪攻击评量的选中答案及两个计数
    private List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> selectedAnswers = new ArrayList<>();//从用户点击的地方 更新答案信息
    /**
     * Both counts are rebuilt by refreshSelectableAnswers and only read by checkModifyError, so
     * validation uses whatever the last refresh computed.
     */
    private int internalCount = 0; // 对内攻击数
    private int externalCount = 0; // 对外攻击数

    /**
     * The loading dialog is closed in requestError or requestFinish. The success path only stores
     * the result and builds the adapter.
     */
    private void loadDetails() {
        LoadingUtils.showLoading(mInstance);
        presenter.requestMyEvaluationDetails(evaluaId,new IEvaluationMapView<EvalMapDetailResult>() {
            @Override
            public void requestEvaluationMap(EvalMapDetailResult result) {
                // Must be stored before setupAdapter, which reads detailResult and returns early
                // while it is null.
                detailResult = result ;
                setupAdapter();

            }

            @Override
            public void requestError(int errorCode, String message) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }


    /**
     * Does nothing until data with at least one question has loaded. In the normal state a click
     * enters modifying mode. In modifying mode a click validates the answers and submits them.
     */
    private void onRightButtonClick() {
        if(detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()) {
            return;
        }
        // The modifying flag lives on the loaded data itself, so updateButtonState and
        // commitModify read the same state.
        if(detailResult.getData().isModifying()){  //修改状态
            // 尝试提交 如果有失败信息 则弹出提示信息
            String errorMsg = checkModifyError();
            if(!TextUtils.isEmpty(errorMsg)){
                ToastHelper.showTipToast(errorMsg);
            }else {
                // Submission happens only when checkModifyError returns an empty string.
                commitModify();
            }
        }else { //正常状态
            //更新按钮文本
            detailsView.tvRightBtn.setText("确定");
            detailsView.tvRightBtn.setEnabled(true);
            //更新状态
            detailResult.getData().setModifying(true);
            // The adapter can still be null if the load failed, hence the check before making
            // answers tappable.
            if(questionAdapter !=null){
                questionAdapter.setSelectable(true);
            }
            //设置可选择状态
            refreshSelectableAnswers();
        }


    }



    /**
     * Runs once from setupAdapter. It chooses the button's text, background and enabled state from
     * evalId, the server's isAlreadyModify flag and the local modifying flag.
     */
    private void updateButtonState() {
        if(detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()){
            return;
        }

        //evalId 为以下两个时 已修改按钮和修改说明文字都隐藏
        if(!TextUtils.isEmpty(evalId) && (evalId.equals("fe5030ec9add4e0e916e168a6070a189") || evalId.equals("92d1a75c2e8f4c50bdb0087784670dab"))){
            // For these ids the button is disabled and greyed before being hidden, so it stays
            // inert even if shown again.
            detailsView.tvRightBtn.setText("已修改");
            detailsView.tvRightBtn.setEnabled(false);
            detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);
            detailsView.tvRightBtn.setVisibility(View.GONE);
            detailsView.tvModifyDesc.setVisibility(View.GONE);

        }else {
            // A record already modified on the server gets a grey, disabled button, so it can be
            // changed only once.
            if("1".equals(detailResult.getData().getIsAlreadyModify())){  //已修改
                detailsView.tvRightBtn.setText("已修改");
                detailsView.tvRightBtn.setEnabled(false);
                detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);
            }else {  //未修改
                // The red background marks an unmodified record. The text then shows whether the
                // user is in the middle of editing.
                detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_f12556_16);

                if(detailResult.getData().isModifying()){
                    detailsView.tvRightBtn.setText("确定");
                    detailsView.tvRightBtn.setEnabled(true);
                }else {
                    detailsView.tvRightBtn.setText("修改答案");
                    detailsView.tvRightBtn.setEnabled(true);
                }
            }
        }


    }

    /**
     * Enforces the rule for question 25 (index 24), which depends on how many of questions 1–12
     * and 13–24 were answered "是". It is called after every answer tap and when editing starts. It
     * refreshes only the adapter item for question 25.
     */
    private void refreshSelectableAnswers() {
        if(detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()){
            return;
        }

        //判断是不是攻击表单 题目数需要超过24
        if(detailResult.getData().getQuestionList().size() <= 24){
            // With 24 or fewer questions there is no 25th question to constrain, so the form is
            // not treated as an attack form.
            return;
        }
        if(selectedAnswers.isEmpty()){
            return;
        }

        // 遍历selectedAnswers 统计两个攻击量中选"是"的个数
        if(selectedAnswers.size() <= 24){
            // The later selectedAnswers.get(24) needs at least 25 collected answers.
            return;
        }
        // Counts are reset so each refresh reflects only the current answers.
        internalCount = 0;
        externalCount = 0;
        for(int i = 0; i < selectedAnswers.size(); i ++){
            EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO;
            answerDTO = selectedAnswers.get(i);

            // Positions 0–11 feed the internal count and 12–23 the external count. Position 24 and
            // beyond are not counted.
            if(i >= 0 && i <= 11){  //对内攻击
                if(answerDTO.getQuestionDescribe().equals("是")){
                    internalCount ++;
                }

            }else if(i >= 12 && i <= 23){   //对外攻击
                if(answerDTO.getQuestionDescribe().equals("是")){
                    externalCount ++;
                }
            }
        }
        //拿到第25个question
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questions = detailResult.getData().getQuestionList();
        // These options of the 25th question are the ones locked, unlocked or auto-selected below.
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> finalAnswers = questions.get(24).getSelectAnswerList();

        //设置可点击
        if(internalCount > 0 && internalCount < 12  && externalCount == 0){
            //所有选项上锁 仅对内攻击选项若未选中 则自动选上
            String finalTmpOption = "";
            // Example: internal 3 and external 0. Every option is locked. If "仅对内攻击" is not
            // already selected, its option value becomes the pending choice of both the question
            // and that option, and selectedAnswers[24] points to it.
            for(int i = 0;i < finalAnswers.size(); i ++){
                finalAnswers.get(i).setCanSelect(false);
                if(finalAnswers.get(i).getQuestionDescribe().equals("仅对内攻击")){
                    if(finalAnswers.get(i).getIsSelect() == 0){  //目前未选择
                        finalTmpOption = finalAnswers.get(i).getQuestionOption();
                        //修改selectAnswers
                        questions.get(24).setTmpSelectOption(finalTmpOption);
                        finalAnswers.get(i).setTmpSelectOption(finalTmpOption);
                        // Updating selectedAnswers[24] lets checkModifyError see a final answer.
                        replaceAnswer(24,i);
                    }
                }else{
                    // Other options take finalTmpOption as it stands when each one is visited, so
                    // only those after the matched option get its value.
                    finalAnswers.get(i).setTmpSelectOption(finalTmpOption);
                }

            }

        } else if(internalCount == 0 && externalCount > 0 && externalCount < 12) {
            //所有选项上锁 仅对外攻击选项若未选中 则自动选上
            String finalTmpOption = "";
            // Mirror of the internal-only case: internal 0 and external 1–11 lock all options and
            // auto-select "仅对外攻击".
            for(int i = 0;i < finalAnswers.size(); i ++){
                finalAnswers.get(i).setCanSelect(false);
                if(finalAnswers.get(i).getQuestionDescribe().equals("仅对外攻击")){
                    if(finalAnswers.get(i).getIsSelect() == 0){
                        finalTmpOption = finalAnswers.get(i).getQuestionOption();
                        questions.get(24).setTmpSelectOption(finalTmpOption);
                        finalAnswers.get(i).setTmpSelectOption(finalTmpOption);
                        replaceAnswer(24,i);
                    }
                }else{
                    finalAnswers.get(i).setTmpSelectOption(finalTmpOption);
                }

            }
        } else if(internalCount > 0 && internalCount < 12 && externalCount > 0 && externalCount < 12){
            //仅对内/仅对外攻击选项上锁并清空临时选择 其余选项解锁
            //若原先选的是这两项之一 则将question [24]的选择重置
            boolean isToEmpty = false;
            // Example: internal 5 and external 2. Both "only" options are locked with their
            // pending choice cleared, and every other option becomes selectable.
            for(int i = 0;i < finalAnswers.size(); i ++){
                if(finalAnswers.get(i).getQuestionDescribe().equals("仅对内攻击") || finalAnswers.get(i).getQuestionDescribe().equals("仅对外攻击")){
                    finalAnswers.get(i).setCanSelect(false);
                    //如果选项对应
                    if( (!TextUtils.isEmpty(questions.get(24).getTmpSelectOption()) && questions.get(24).getTmpSelectOption().equals(finalAnswers.get(i).getQuestionOption())) || selectedAnswers.get(24) == finalAnswers.get(i)){//选择了仅对内攻击 或者仅对外攻击
                        // A match is detected either by the question's pending option value or by
                        // selectedAnswers[24] being the very same option object.
                        isToEmpty = true;
                    }
                    finalAnswers.get(i).setTmpSelectOption("");
                }else{
                    finalAnswers.get(i).setCanSelect(true);
                }

            }
            // Clearing position 24 makes checkModifyError require the user to pick one of the
            // unlocked options.
            if(isToEmpty){
                selectedAnswers.set(24, null);
                questions.get(24).setTmpSelectOption("");
            }
        }else if(internalCount == 0 && externalCount == 0) {
            //全部可选
            for(int i = 0; i < finalAnswers.size(); i++){
                // No "是" anywhere: every option of question 25 is open.
                finalAnswers.get(i).setCanSelect(true);
            }

        }else if(internalCount == 12 && externalCount == 12){
            //全部可选
            for(int i = 0; i < finalAnswers.size(); i ++){
                // All 24 answered "是": every option is open. Other combinations, such as 12 and 0,
                // match no branch and leave the canSelect flags as they were.
                finalAnswers.get(i).setCanSelect(true);
            }
        }
        // Only the question-25 row is redrawn, not the whole list.
        if(questionAdapter !=null){
            questionAdapter.refreshItemAt24();
        }
    }

    /**
     * Overwrites the selectedAnswers entry at the question's position with the tapped option,
     * after bounds checks on both positions. The isSelect flags in detailResult keep the server's
     * original choice, which buildCommitBean relies on to detect changes.
     */
    private void replaceAnswer(int questionPositon,int answerPositon) {

        if(detailResult == null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()){
            return;
        }

        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questions = detailResult.getData().getQuestionList();
        if(questionPositon < 0 || questionPositon >= questions.size()){
            return;
        }
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> answers = questions.get(questionPositon).getSelectAnswerList();
        if(answers == null || answers.isEmpty() ){
            return;
        }

        if(answerPositon < 0 || answerPositon >= answers.size()){
            return;
        }

        EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO = questions.get(questionPositon).getSelectAnswerList().get(answerPositon);
        // Logs both positions of every replacement.
        LogUtils.d("TAG","替换答案：  questionPositon = " + questionPositon + "   answerPosition=" + answerPositon);
        //更新selectedAnswer
        selectedAnswers.set( questionPositon,answerDTO);//不能插入，要改变


    }

    /**
     * Bundle.getString returns null for an absent key, so these fields can become null.
     * TextUtils.isEmpty and "1".equals, used where they are read, accept null.
     */
    private void mIntent() {
        Bundle bundle = getIntent().getExtras();
        if(bundle == null ){
            return;
        }
        evalId = bundle.getString("evalId");
        evaluaId = bundle.getString("evaluaId");
        evalName = bundle.getString("evalName");
        editFlag = bundle.getString("isEdit");


    }

    /**
     * Builds the change list and submits it only if at least one record exists. On code 0 the
     * screen leaves modifying mode and the button is locked as modified. Other outcomes only show
     * a message.
     */
    private void commitModify() {
        EvalMapCommitBean commitBean;
        commitBean = buildCommitBean();
        if(commitBean == null){
            ToastHelper.showTipToast("构建提交信息失败");
            return;
        }

        List<EvalMapCommitBean.EvaluationRecordDTO> recordList;
        recordList = commitBean.getDoctorEvaluationListRecord();
        // An empty list means every pending option equals the originally selected one.
        if(recordList == null || recordList.size() == 0){
            ToastHelper.showTipToast("未检测到修改");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        presenter.commitAnswerResult(commitBean,new IEvaluationMapView<BaseBean>() {
            @Override
            public void requestEvaluationMap(BaseBean baseBean) {
                if(baseBean != null) {
                    // Code 0 is the only value treated as success.
                    if(baseBean.getCode() == 0) {
                        //更新按钮文本
                        detailsView.tvRightBtn.setText("已修改");
                        detailsView.tvRightBtn.setEnabled(false);
                        //更新状态
                        detailResult.getData().setModifying(false);
                        detailsView.tvRightBtn.setBackgroundResource(R.drawable.shape_round_color_e5e5e5_16);

                        if(questionAdapter !=null){
                            questionAdapter.setSelectable(false);
                        }

                    }else {
                        // Falls back to a generic failure text when the server sends no message.
                        String message = baseBean.getMsg();
                        if(TextUtils.isEmpty(message)){
                            message = "修改失败";
                        }
                        ToastHelper.showTipToast(message);
                    }
                }else {
                    ToastHelper.showTipToast("修改失败");
                }
            }

            @Override
            public void requestError(int errorCode, String message) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void requestFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }


    //构建评估图提交的数据
    private EvalMapCommitBean buildCommitBean(){
        // Produces one record per question whose pending option differs from its originally
        // selected option (isSelect == 1). Questions without a pending choice, or without an
        // originally selected option, contribute nothing.
        EvalMapCommitBean bean = new EvalMapCommitBean();
        bean.setRecordId(evaluaId);
        // Always marks the submission as the last one.
        bean.setIsLast("1");

        List<EvalMapCommitBean.EvaluationRecordDTO> evaList = new ArrayList<>();
        // The list is attached first and filled afterwards, so the returned bean holds every
        // record added below.
        bean.setDoctorEvaluationListRecord(evaList);
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questionList = detailResult.getData().getQuestionList();

        for(EvalMapDetailResult.EvalMapDetailData.QuestionDTO question : questionList){
            EvalMapCommitBean.EvaluationRecordDTO dto = new EvalMapCommitBean.EvaluationRecordDTO();
            String tmpSelectOption = question.getTmpSelectOption();
            // A null pending option means the question was never touched in this session.
            if(tmpSelectOption == null){
                continue;
            }
            // 寻找选项id
            for(EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO : question.getSelectAnswerList()){
                if(answerDTO.getIsSelect() == 1){
                    // Example: original option "B" and pending "B" means no change, so no record
                    // is added.
                    if(tmpSelectOption.equals(answerDTO.getQuestionOption())){   //未变，不需添加
                        break;
                    }
                    // Maps the pending option value to the id the server expects.
                    String option = findOptionId(question,tmpSelectOption);
                    dto.setOptionId(option);
                    dto.setQuestionId(question.getId());
                    if(dto.getOptionId() != null){
                        evaList.add(dto);
                    }else {
                        // When no option carries the pending value, the record is dropped and only
                        // a log entry remains.
                        Log.e("setOptionId","获取选项失败：" +tmpSelectOption+ "," + answerDTO.getQuestionOption());

                    }
                    break;   //只处理原先选中的那一项
                }
            }
        }

        return bean;
    }

    /**
     * Returns the id of the first option whose questionOption equals the pending value, or null if
     * none match.
     */
    private String findOptionId(EvalMapDetailResult.EvalMapDetailData.QuestionDTO question,String tmpSelectOption){
        for(EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO : question.getSelectAnswerList()){
            if(tmpSelectOption.equals(answerDTO.getQuestionOption())){
                return answerDTO.getOptionId();
            }
        }
        return null;
    }


    /**
     * Rebuilds selectedAnswers in question order, then option order, from the server's isSelect
     * flags. Positions line up with question indices only when each question has exactly one
     * selected option.
     */
    private void collectSelectedAnswers() {
        // 防空判断
        if(detailResult==null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()){
            return;
        }

        //如果之前有残存 先清除
        selectedAnswers.clear();

        //遍历数据 收集选中答案
        // 1、遍历问题
        List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> questionList = detailResult.getData().getQuestionList();
        for(int i = 0; i< questionList.size(); i++){
            EvalMapDetailResult.EvalMapDetailData.QuestionDTO questionDTO = questionList.get(i);
            List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> answerDTOList = questionDTO.getSelectAnswerList();
            // 2、遍历当前问题下所有的选择
            for(int j = 0; j < answerDTOList.size(); j++){
                //获取当前选择项的选择状态
                EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO answerDTO = answerDTOList.get(j);
                if(answerDTO.getIsSelect() == 1){ //选中
                    // 加入数据集中
                    selectedAnswers.add(answerDTO);
                }
            }
        }

    }


    private void setupAdapter() {
        if(detailResult==null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty()){
            return;
        }
        // The adapter gets the same question list that refreshSelectableAnswers and
        // buildCommitBean modify, so changes to the flags show up after a refresh.
        questionAdapter = new MyEvaluationQuestionAdapter(detailResult.getData().getQuestionList());
        questionAdapter.setTitle(evalName);
        //设置adapter的点击回调
        questionAdapter.setAnswerItemClickListener(new MyEvaluationQuestionAdapter.OnAnswerItemClickListener() {
            @Override
            public void onAnswerItemClick(int questionPositon, int answerPositon) {

                // Replacing first means the refresh counts the newly tapped answer.
                replaceAnswer(questionPositon,answerPositon);
                //调用刷新方法
                refreshSelectableAnswers();

            }
        });
        detailsView.mRecyclerView.setAdapter(questionAdapter);
        // Runs after the adapter is attached. selectedAnswers is then filled from the freshly
        // loaded data.
        updateButtonState();
        collectSelectedAnswers();


    }



    /**
     * Returns an error text or an empty string when the answers pass. A mixed count, or counts of
     * 0 and 0 or 12 and 12, require a choice at question 25.
     */
    private String checkModifyError(){
        if(detailResult==null || detailResult.getData() == null || detailResult.getData().getQuestionList() == null || detailResult.getData().getQuestionList().isEmpty() || detailResult.getData().getQuestionList().size() <= 24){
            return "暂无数据，不可修改";
        }

        // Reading position 24 requires selectedAnswers to hold at least 25 entries.
        boolean isSelectFinal = selectedAnswers.get(24) != null;

        // Example: internal 4 and external 7 with position 24 cleared by the last refresh gives
        // the "请至少选择一项…" message.
        if(internalCount > 0 && internalCount <12 && externalCount > 0 && externalCount <12){
            if(!isSelectFinal){
                return "请至少选择一项先对内攻击后对外攻击或者先对外攻击后对内攻击";
            }

        } else if(internalCount == 0 && externalCount == 0){
            if(!isSelectFinal){
                return "请选择至少一个攻击行为";
            }
        }else if(internalCount == 12 && externalCount == 12){
            if(!isSelectFinal){
                return "请选择至少一个攻击行为";
            }
        }


        // Single-sided counts such as 3 and 0 pass here because refreshSelectableAnswers already
        // auto-selected the matching option.
        return ""; //通过检验

    }



    @Override
    public View getLayoutView() {
        // The view is created here so later steps can reach its widgets through detailsView.
        detailsView = new MyEvaluationDetailsView(mInstance);
        return detailsView;
    }

    @Override
    public void initData() {
        // Extras are read first because loadDetails needs evaluaId and the edit check needs
        // editFlag.
        mIntent();
        presenter = new MyEvaluationPresenter(mInstance);
        loadDetails();
        // updateButtonState never makes these views visible again, so hiding them here still holds
        // after the asynchronous load finishes.
        if("1".equals(editFlag)){  //不能修改
            detailsView.tvRightBtn.setVisibility(View.GONE);
            detailsView.tvModifyDesc.setVisibility(View.GONE);
        }


    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        // 关闭按钮
        detailsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while ActivityStack.isRapidClick reports true.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                finish();
            }
        });

        // 右上角按钮
        detailsView.tvRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // All right-button logic lives in onRightButtonClick, behind the same rapid-click
                // guard.
                onRightButtonClick();
            }
        });
    }


}
