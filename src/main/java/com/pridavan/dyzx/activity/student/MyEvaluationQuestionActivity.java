/*
 * Runs a one-question-at-a-time questionnaire screen. initData reads the Intent extras, and
 * loadQuestions fetches the question rows and renders the first one through showQuestion. Option
 * taps come back through answerItemOnClickListener, which repaints the option rows and records the
 * choice in selectedOptions. Multi-choice answers are merged into comma-joined id, index and score
 * strings. The left and right buttons move the 1-based currentIndex and re-render; on the last
 * question submitAnswers sends either the family-flow list (sourceAc "1") or the codeActiveId
 * comma-string form. The overridden finish asks for confirmation unless a successful submit has
 * set finishAllowed first.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.FamEvaluaSubmitBean;
import com.pridavan.dyzx.bean.student.EvaluateListQuestionNewBean;
import com.pridavan.dyzx.bean.student.EvaluateSubmitResultBean;
import com.pridavan.dyzx.event.student.EvaProposalEvent;
import com.pridavan.dyzx.event.student.FamEvaluaResultEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IMyEvaluationQuesClickListener;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.lottie.model.AnswerLabels;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationQuestionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 我的测评 - 答题页面
 */
@Route(path = "/activity/myevalquest")
public class MyEvaluationQuestionActivity extends BaseActivity implements IMyEvaluationQuesClickListener {

    /**
     * Custom view holding the title, progress bar, option container, custom scroll bar and bottom
     * buttons. It is created in getLayoutView and dereferenced by nearly every other method.
     */
    private MyEvaluationQuestionView questionView;

    /**
     * Payload of the question request; getTotal() is the question count that drives progress, the
     * next/submit switch and the completeness checks. It stays null until loadQuestions succeeds.
     */
    private EvaluateListQuestionNewBean.DataBean dataBean;//问题的实体类

    /**
     * Questions in display order; the entry at currentIndex - 1 is the one on screen.
     */
    private List<EvaluateListQuestionNewBean.DataBean.RowsBean> questionRows = null;//测评问题集合
    /**
     * The selection code keeps one entry per answered question. For multi-choice, the entry's id,
     * optionIndex and optionScore hold comma-joined values in matching order, e.g. options 11 and
     * 14 give id "11,14". Its size is compared with the question count before moving on and before
     * submitting.
     */
    private List<EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean> selectedOptions = null;//选中的选项集合

    /**
     * 1-based position of the question on screen; showQuestion subtracts one to index
     * questionRows.
     */
    private int currentIndex = 1;//当前显示的问题角标
    private String evaluateId;//测评ID
    private String examId;//平台数据id
    /**
     * sourceAc is "1" for the family evaluation flow and is normalised to "-1" when absent. It
     * chooses the load and submit endpoints and the title format.
     */
    private String titleText, sourceAc, codeActiveId;//测评码激活ID
    private Bundle extrasBundle;
    /**
     * The overridden finish closes directly only when this is true. It is set just before finish()
     * after a successful submit, so the leave-confirmation dialog is skipped in that case.
     */
    boolean finishAllowed = false;

    @Override
    public View getLayoutView() {
        // Built here so that questionView exists before initView, initListeners and initData
        // dereference it.
        questionView = new MyEvaluationQuestionView(mInstance);
        return questionView;
    }

    @Override
    public void initData() {
        //接收数据
        mIntent();

        // mIntent has to run first, because titleText and sourceAc come from the extras.
        questionView.titleTv.setText(titleText);
        //sourceAc=1判断是优家测评
        if (TextUtils.equals("1", sourceAc)) {
            setPageTitle(R.string.fam_evaluation_title);
            // In the family flow the raw title is replaced by formatTitle's two-part form joined
            // with a full-width colon.
            questionView.titleTv.setText(formatTitle(titleText));
        }

        //获取数据
        getData();
    }

    private void getData() {
        loadQuestions(evaluateId);
    }

    @Override
    public void initListeners() {
        // The back arrow goes through the overridden finish, so it shows the leave dialog unless a
        // submit already succeeded.
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        questionView.answerNsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // off is the scrollable distance: content bottom minus viewport height. When the
                // content fits, off is 0 and the bar is left as it is, which also avoids dividing
                // by zero.
                int off = v.getChildAt(0).getBottom() - v.getHeight();
                if (off != 0) {
                    // Example: content 1500 tall in a 1000-high viewport gives off 500. scrollY
                    // 250 gives percent 0.5, so a 100-high bar gets topMargin 0.5 * (1000 - 100) =
                    // 450.
                    float percent = (float) scrollY / off;
                    //这里拿到的 percent是当前滑动 占 总的布局长度的百分比
                    //所以当前自定义条滑动距离为 ：自定义条可滑动的总距离 * 百分比
                    int topMargin = (int) (percent * (v.getHeight() - questionView.customScBar.getHeight()));
                    //更新自定义条的marginTop
                    updateScrollBarMargin(topMargin);
                }
            }
        });
    }

    @Override
    public void initView() {
        //更改标题
        setPageTitle(R.string.my_evaluation_title);
        setTopVis(1, 8);
        baseView.topView.rightText.setVisibility(View.GONE);
        //设置监听
        questionView.setiMyEvaluationQuesClickListener(this);
        //初始化选中集合
        selectedOptions = new ArrayList<>();
    }

    /**
     * 获取Intent传递过来的数据
     */
    private void mIntent() {
        Intent intent = getIntent();
        // Without an intent or extras every id stays null, and submitAnswers later stops with a
        // toast because evaluateId is empty.
        if (intent == null) return;
        extrasBundle = intent.getExtras();
        if (extrasBundle == null) return;
        evaluateId = extrasBundle.getString("evaluateId");//测评ID
        examId = extrasBundle.getString("examId");//平台数据ID
        codeActiveId = extrasBundle.getString("codeActiveId");//测评码激活ID
        titleText = extrasBundle.getString("titleTv");
        sourceAc = extrasBundle.getString("sourceAc");
        // Normalising to "-1" means the later TextUtils.equals("1", sourceAc) checks compare
        // against a real string instead of null.
        if (TextUtils.isEmpty(sourceAc)) sourceAc = "-1";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 更新自定义滚动条的marginTop
     */
    private void updateScrollBarMargin(int height) {
        // The cast requires the scroll bar's parent to be a RelativeLayout. topMargin is the bar's
        // offset from the top, and passing 0 puts it back at the top, as the bottom buttons do on
        // every page change.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) questionView.customScBar.getLayoutParams();
        params.topMargin = height;
        questionView.customScBar.setLayoutParams(params);
    }

    /**
     * 处理选项的点击事件
     * view 当前选中的view
     * bean 选中的实体类
     */
    @Override
    public void answerItemOnClickListener(View view, EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean, int questionType) {
        // The whole tap handler is wrapped so that an exception from a view lookup or a bean
        // accessor is printed instead of crashing.
        try {
            if (null == selectedOptions) selectedOptions = new ArrayList<>();

            if (questionView.answerLlay == null) return;

            // Views are repainted before selectedOptions changes, because for multi-choice
            // refreshAnswerViews calls isOptionSelected to decide whether this tap turns the
            // option on or off.
            refreshAnswerViews(view, bean, questionType);

            if (selectedOptions.size() == 0) {
                //将选中的选项加入选中选项集合中
                bean.setCheck(true);
                // The first answer is stored as a copy, so later comma-merging of multi-choice ids
                // edits the copy and not the bean bound to the row.
                selectedOptions.add(new EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean(bean));
            } else {
                //多选
                if (questionType == 2) {
                    //之前未选中就勾选，之前选中了就清空
                    updateMultiSelection(bean);
                } else {
                    // Single choice replaces any earlier answer to the same question.
                    updateSingleSelection(bean);
                }
            }

            // A one-question evaluation never reaches the next-question step, so the right button
            // becomes submit as soon as anything is picked.
            if (dataBean.getTotal() == 1 && selectedOptions.size() > 0) {
                questionView.rightBtnTv.setText("确认提交");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshAnswerViews(View currentView, EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean, int questionType) {
        try {
            // Each option row is a LinearLayout with a tag. Rows are matched by comparing trimmed
            // tag strings, not by view identity.
            Object tag = ((LinearLayout) currentView).getTag();
            if (null == bean || null == tag) {
                return;
            }

            String currentTag = tag.toString().trim();
            int childCount = questionView.answerLlay.getChildCount();

            // Walks every option row. Multi-choice flips only the tapped row: it is highlighted if
            // it was not yet stored and cleared if it was. Single choice highlights the tapped row
            // and clears all the others.
            for (int i = 0; i < childCount; i++) {
                LinearLayout childView = (LinearLayout) questionView.answerLlay.getChildAt(i);
                TextView indexTv = childView.findViewById(R.id.evaluation_item_index_tv);
                TextView contentTv = childView.findViewById(R.id.evaluation_item_tv);

                String childViewTag = "";
                Object childViewTagObj = childView.getTag();
                if (null != childViewTagObj) {
                    childViewTag = childViewTagObj.toString().trim();
                }
                //多选
                if (questionType == 2) {
                    if (TextUtils.equals(childViewTag, currentTag)) {
                        if (isOptionSelected(bean)) {
                            questionView.setAnswerViewSelect(childView, indexTv, contentTv, false);
                        } else {
                            questionView.setAnswerViewSelect(childView, indexTv, contentTv, true);
                        }
                    }
                }
                //单选
                else {
                    if (TextUtils.equals(childViewTag, currentTag)) {
                        questionView.setAnswerViewSelect(childView, indexTv, contentTv, true);
                    } else {
                        questionView.setAnswerViewSelect(childView, indexTv, contentTv, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitAnswers() {
        // Covers extras that never arrived and a question load that did not succeed.
        if (TextUtils.isEmpty(evaluateId) || null == dataBean) {
            ToastHelper.showTipToast("数据丢失，请您返回上一页，重新进入测评！");
            return;
        }
        // Each answered question adds one entry, so a count below the total means unanswered
        // questions (e.g. 9 entries for 10 questions). A count above the total means the list no
        // longer matches the questions.
        if (selectedOptions.size() < dataBean.getTotal()) {
            ToastHelper.showTipToast("请您把所有题目都完成后再提交！");
            return;
        } else if (selectedOptions.size() > dataBean.getTotal()) {
            ToastHelper.showTipToast("测评数据出现错乱，请您返回上一页，重新进入测评！");
            return;
        }

        // Two submit paths: sourceAc "1" posts to the family endpoint even without codeActiveId,
        // while any other source needs a codeActiveId.
        if ((!TextUtils.isEmpty(sourceAc) && TextUtils.equals("1", sourceAc)) || !TextUtils.isEmpty(codeActiveId)) {
            if (!TextUtils.isEmpty(sourceAc) && TextUtils.equals("1", sourceAc)) {
                // One FamEvaluaSubmitBean per stored entry; a multi-choice entry passes its
                // comma-joined index and score strings as they are.
                List<FamEvaluaSubmitBean> list = new ArrayList<>();
                for (int i = 0; i < selectedOptions.size(); i++) {
                    list.add(new FamEvaluaSubmitBean(
                            selectedOptions.get(i).getEvaluateQuestionId(),
                            selectedOptions.get(i).getOptionIndex(),
                            selectedOptions.get(i).getOptionScore(),
                            selectedOptions.get(i).getBaseScore(),
                            ""
                    ));
                }
                submitFamEvaluation(examId, evaluateId, list);
            } else {
                StringBuffer questionIdArr = new StringBuffer();
                StringBuffer optionIdArr = new StringBuffer();
                StringBuffer optionIndexArr = new StringBuffer();

                // Builds three parallel lists, each item followed by a comma. Questions q1 and q2
                // answered 11 and 20 give "q1,q2," and "11,20,". A multi-choice entry adds its
                // whole joined string, so the option list can hold more items than the question
                // list.
                for (EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean : selectedOptions) {
                    questionIdArr.append(bean.getEvaluateQuestionId()).append(",");
                    optionIdArr.append(bean.getId()).append(",");
                    optionIndexArr.append(bean.getOptionIndex()).append(",");
                }

                if (TextUtils.isEmpty(questionIdArr) || TextUtils.isEmpty(optionIdArr) || TextUtils.isEmpty(optionIndexArr)) {
                    ToastHelper.showTipToast("数据丢失，请您返回上一页，重新进入测评！");
                    return;
                }

                // Drops the trailing comma: "q1,q2," has length 6, and substring(0, 5) gives
                // "q1,q2".
                String questionIds = StringUtils.substring(questionIdArr.toString(), 0, questionIdArr.length() - 1);
                String optionIds = StringUtils.substring(optionIdArr.toString(), 0, optionIdArr.length() - 1);
                String optionIndexs = StringUtils.substring(optionIndexArr.toString(), 0, optionIndexArr.length() - 1);
                submitEvaluation(codeActiveId, evaluateId, questionIds, optionIds, optionIndexs);
            }
        } else {
            ToastHelper.showTipToast("暂无测评码激活ID，请确认是否已激活该测评！");
        }
    }

    private String formatTitle(String oldText) {
        if (TextUtils.isEmpty(oldText)) {
            return "";
        }
        // Splits on "-" and joins the first two parts with a full-width colon, e.g. "Family-Part
        // A" becomes "Family：Part A". A title without a dash has one part, so dashText[1] throws
        // and the catch returns the original text. Parts after the second are dropped.
        String[] dashText = TextUtils.split(oldText, "-");
        String newText = "";
        if (null == dashText || dashText.length == 0) {
            return oldText;
        } else {
            StringBuffer buffer = new StringBuffer();
            try {
                newText = buffer.append(dashText[0]).append("：").append(dashText[1]).toString();
            } catch (Exception e) {
                e.printStackTrace();
                newText = oldText;
            }
        }
        return newText;
    }

    /**
     * 判断答案是否已经选中
     */
    private boolean isOptionSelected(EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean) {
        // Checks every stored entry for the same question and splits its id on commas, because
        // multi-choice entries hold several ids. Example: stored "11,14" with tapped option 14
        // returns true.
        boolean isSelected = false;

        for (int i = 0; i < selectedOptions.size(); i++) {
            if (TextUtils.equals(bean.getEvaluateQuestionId(), selectedOptions.get(i).getEvaluateQuestionId())) {
                String[] oIds = selectedOptions.get(i).getId().split(",");
                if (null != oIds && oIds.length > 0) {
                    for (int j = 0; j < oIds.length; j++) {
                        if (TextUtils.equals(bean.getId(), oIds[j])) {
                            isSelected = true;
                            break;
                        }
                    }
                }
            }
            if (isSelected) {
                break;
            }
        }
        return isSelected;
    }

    /**
     * 判断答案是否已经选中
     */
    private boolean isOptionSelectedAt(EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean, int index) {
        // Same test as isOptionSelected but limited to the entry at index, so showOptionView can
        // stop at the first match. index must be a valid position in selectedOptions.
        boolean isSelected = false;

        if (TextUtils.equals(bean.getEvaluateQuestionId(), selectedOptions.get(index).getEvaluateQuestionId())) {
            String[] oIds = selectedOptions.get(index).getId().split(",");
            if (null != oIds && oIds.length > 0) {
                for (int j = 0; j < oIds.length; j++) {
                    if (TextUtils.equals(bean.getId(), oIds[j])) {
                        isSelected = true;
                        break;
                    }
                }
            }
        }
        return isSelected;
    }

    private void openResultPage(String title, String evaluateResultId, String from) {
        // Arguments for the analysis page. from is forwarded as sourceAc so that page receives the
        // flow that produced the result.
        Bundle bundle = new Bundle();
        bundle.putString("evaluateId", evaluateId);
        bundle.putString("evaluateResultId", evaluateResultId);
        bundle.putString("title", title);
        bundle.putString("sourceAc", from);
        RouteNavigator.navigate(mInstance, "0", "/activity/myevalanalyse", bundle, "0");
    }

    /**
     * 删除数组中某个下标的数据
     */
    private String[] removeArrayItem(int index, String[] oldArray) throws Exception {
        // Returns a copy one element shorter with index removed, e.g. index 1 of {"11","14","20"}
        // gives {"11","20"}. An out-of-range index, including -1 for an id that was not found,
        // yields an empty array.
        String[] newArray = new String[0];
        if (index >= 0 && index < oldArray.length) {
            newArray = new String[oldArray.length - 1];
            // 将index前面的数据复制到新数组中
            for (int i = 0; i < index; i++) {
                newArray[i] = oldArray[i];
            }
            // 将index后面的数据复制到新数组中
            for (int i = index; i < oldArray.length - 1; i++) {
                newArray[i] = oldArray[i + 1];
            }
        }
        return newArray;
    }

    /**
     * 根据传递过来的evaluateId获取问卷问题列表
     */
    private void loadQuestions(String evaluateId) {
        // Each callback below dismisses this loading indicator, on failure as well as on success.
        LoadingUtils.showLoading(mInstance);
        //获取数据
        String url = ApiUrls.getBizEvaluateListQuestionNewUrl;
        HashMap<String, Object> map = new HashMap<>();
        // The family flow uses its own list endpoint and sends the id under "examListNo"; other
        // flows send it as "evaluateId".
        if (!TextUtils.isEmpty(sourceAc) && TextUtils.equals("1", sourceAc)) {
            url = ApiUrls.getBizEvaluateListQuestionExcellenceFamilyUrl;
            map.put("examListNo", evaluateId);
        } else {
            map.put("evaluateId", evaluateId);
        }
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {

            @Override
            public void onFailure(int code, String e) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(e);
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismissLoading();
                // Parsing and rendering are queued on a Handler bound to the Looper of the thread
                // running this callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluateListQuestionNewBean bean = new Gson().fromJson(responseBody, EvaluateListQuestionNewBean.class);
                            // Code 0 means success; any other code shows the server's message.
                            if (null == bean || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            if (null == bean.getData() || null == bean.getData().getRows()) {
                                ToastHelper.showTipToast("获得数据失败");
                                return;
                            }
                            // Both fields are set before rendering, because the buttons and
                            // submitAnswers read them later.
                            dataBean = bean.getData();
                            questionRows = bean.getData().getRows();

                            //设置初始显示问题角标
                            currentIndex = 1;

                            //显示问题
                            showQuestion(currentIndex, dataBean, questionRows);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 提交测评答案
     */
    private void submitEvaluation(String codeActiveId, String evaluateId, String evaluateQuestionIds, String evaluateOptionIds, String optionIndexs) {
        LoadingUtils.showLoading(mInstance);
        //获取数据
        HashMap<String, Object> map = new HashMap<>();
        // Keys and comma-joined values as built in submitAnswers; the three list strings stay
        // position-aligned with one another.
        map.put("codeActiveId", codeActiveId);
        map.put("evaluateId", evaluateId);
        map.put("evaluateQuestionIds", evaluateQuestionIds);
        map.put("evaluateOptionIds", evaluateOptionIds);
        map.put("optionIndexs", optionIndexs);

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.saveBizEvaluateListQuestionResultUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String e) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(e);
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EvaluateSubmitResultBean bean = new Gson().fromJson(responseBody, EvaluateSubmitResultBean.class);
                            if (null == bean || bean.getCode() != 0 || null == bean.getData()) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }
                            // The result id from the response is handed to the analysis page.
                            // finishAllowed is set before finish() so this screen closes without
                            // the confirmation dialog.
                            openResultPage("我的测评结果", bean.getData().getBizEvaluateListResultId(), sourceAc);
                            finishAllowed = true;
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void submitFamEvaluation(String examId, String evaluateId, List<FamEvaluaSubmitBean> familyQuestList) {
        LoadingUtils.showLoading(mInstance);
        //获取数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("examId", examId);
        map.put("examListId", evaluateId);
        // The list is serialised with Gson and re-parsed with fastjson, so "detail" holds a parsed
        // JSON structure rather than a JSON string.
        map.put("detail", toJsonObject(familyQuestList));

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.saveBizEvaluateExcellenceFamilyUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String e) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(e);
            }

            @Override
            public void onSuccess(final String responseBody) {
                LoadingUtils.dismissLoading();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                            if (null == bean || bean.getCode() != 0) {
                                ToastHelper.showTipToast(bean.getMsg());
                                return;
                            }

                            // Tells EventBus subscribers that the family evaluation was saved. In
                            // this flow the logged-in user's student id is passed as the result
                            // id.
                            EventBus.getDefault().post(new FamEvaluaResultEvent(true));
                            openResultPage("测评结果", userInfo.getStudentId(), sourceAc);
                            finishAllowed = true;
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * 展示问题
     */
    private void showQuestion(final int index, EvaluateListQuestionNewBean.DataBean dataBean, final List<EvaluateListQuestionNewBean.DataBean.RowsBean> rows) {
        if (null == questionView || null == rows || rows.size() <= 0) return;
        // index arrives 1-based; this local shadows the field and is the 0-based position in rows.
        final int currentIndex = index - 1;//当前显示的问题角标
        //计算进度条
        questionView.computeProgressBar(index, dataBean.getTotal());

        // Type 2 (multi-choice) gets a prefix; every other type gets none.
        questionView.topicTv.setText(getQuestionTypePrefix(rows.get(currentIndex).getQuestionType()) + rows.get(currentIndex).getEvaluateTitle());

        //测评问题描述
        questionView.evaluateDescriptionTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(rows.get(currentIndex).getEvaluateDescription())) {
            questionView.evaluateDescriptionTv.setVisibility(View.VISIBLE);
            questionView.evaluateDescriptionTv.setText(rows.get(currentIndex).getEvaluateDescription());
        }

        //设置底部按钮的方案
        questionView.setBotBtnTextColor(index, dataBean.getTotal());

        //删除子布局
        if (questionView.answerLlay != null && questionView.answerLlay.getChildCount() > 0) {
            // Old rows are removed and the bottom buttons hidden until the posted runnable has
            // added the new rows, so the buttons cannot act on a half-built question.
            questionView.removeAllAnswerViews(questionView.answerLlay);

            //设置底部按钮容器不可用
            questionView.bottomBtnLlay.setVisibility(View.GONE);
        }

        //通过Handler在主线程的下一次消息中添加选项视图
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //选项列表
                List<EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean> optionList = new ArrayList<>();
                // Each option is copied and unchecked before display, so the checked state shown
                // comes only from selectedOptions through showOptionView.
                optionList.addAll(rows.get(currentIndex).getBizEvaluateListQuestionOptionList());

                if (optionList.size() > 0) {
                    for (int i = 0; i < optionList.size(); i++) {
                        EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean = new EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean(optionList.get(i));
                        // Labels are taken by position from AnswerLabels. If there are more
                        // options than labels, every option is labelled "*".
                        String indexText = AnswerLabels.getLabels().length >= optionList.size() ? AnswerLabels.getLabels()[i] : "*";
                        bean.setCheck(false);
                        showOptionView(rows.get(currentIndex).getQuestionType(), indexText, bean);
                    }

                    //隐藏自定义条
                    questionView.customScBar.setVisibility(View.GONE);
                    // The custom bar is hidden by default and shown only for questions with more
                    // than five options.
                    if (optionList.size() > 5) {//大于5个选项时显示自定义条
                        questionView.customScBar.setVisibility(View.VISIBLE);
                    }
                }
                //设置底部按钮容器可用
                questionView.bottomBtnLlay.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 展示选项
     */
    private void showOptionView(int questionType, String indexText, EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean) {
        //判断当前问题选项是否被选中，并初始化勾选状态
        //可多选的时候判断是否选中并初始化状态
        if (selectedOptions.size() > 0) {
            // Restores the check state when a question is revisited. Multi-choice matches against
            // the comma-split ids of an entry, while single choice compares the whole stored id
            // string.
            for (int j = 0; j < selectedOptions.size(); j++) {
                //可多选的时候
                if (questionType == 2) {
                    if (isOptionSelectedAt(bean, j)) {
                        bean.setCheck(true);
                        break;
                    }
                } else {
                    if (bean.getId().equals(selectedOptions.get(j).getId())) {
                        bean.setCheck(true);
                        break;
                    }
                }
            }
        }
        // The row text is the label followed by a dot, then the option content; the row reports
        // taps back through the listener registered in initView.
        questionView.selectItemView(questionView.answerLlay, indexText + ".", bean.getOptionContent(), bean, questionType);
    }

    /**
     * 获取问题类型的前缀
     */
    private String getQuestionTypePrefix(int type) {
        // Only type 2 has a prefix; unknown types fall through with an empty string.
        String prefix = "";
        switch (type) {
            case 1:
                prefix = "";
                break;
            case 2:
                prefix = "(多选) ";
                break;
        }
        return prefix;
    }

    /**
     * 处理单选
     */
    private void updateSingleSelection(EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean) {
        //勾选当前选择的方案
        bean.setCheck(true);

        //选中的问题集合中清空当前已选的问题
        for (int i = 0; i < selectedOptions.size(); i++) {
            // Removes this question's earlier answer before appending the new one. Unlike the
            // first-answer path, the tapped bean itself is stored, not a copy.
            if (bean.getEvaluateQuestionId().equals(selectedOptions.get(i).getEvaluateQuestionId())) {
                selectedOptions.remove(i);
            }
        }
        //添加到选中的问题集合
        selectedOptions.add(bean);
    }

    /**
     * 处理多选
     */
    private void updateMultiSelection(EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean) {
        try {
            //之前未选中就勾选
            if (!isOptionSelected(bean)) {
                int i;
                for (i = 0; i < selectedOptions.size(); i++) {
                    if (bean.getEvaluateQuestionId().equals(selectedOptions.get(i).getEvaluateQuestionId())) {
                        break;
                    }
                }
                //未找到同一问题的已选记录
                if (i >= selectedOptions.size()) {
                    // -1 marks that no entry exists for this question, so a new copy is added
                    // below.
                    i = -1;
                }
                if (i > -1) {
                    String oldId = selectedOptions.get(i).getId();
                    String oldIndex = selectedOptions.get(i).getOptionIndex();
                    String oldScore = selectedOptions.get(i).getOptionScore();
                    // Extends all three lists in the same order, e.g. id "11" plus option 14
                    // becomes "11,14". This keeps index and score aligned with the ids.
                    String newId = oldId + "," + bean.getId();
                    String newIndex = oldIndex + "," + bean.getOptionIndex();
                    String newScore = oldScore + "," + bean.getOptionScore();
                    Logger2.error("chenke", "-----------" + newId);
                    selectedOptions.get(i).setId(newId);
                    selectedOptions.get(i).setOptionIndex(newIndex);
                    selectedOptions.get(i).setOptionScore(newScore);
                    selectedOptions.get(i).setCheck(true);
                } else {
                    //勾选选中状态
                    bean.setCheck(true);
                    //添加到选中的问题集合中
                    selectedOptions.add(new EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean(bean));
                }
            }
            //之前已选中就清空当前选项
            else {
                for (int i = 0; i < selectedOptions.size(); i++) {
                    if (bean.getEvaluateQuestionId().equals(selectedOptions.get(i).getEvaluateQuestionId())) {
                        String oldId = selectedOptions.get(i).getId();
                        String oldIndex = selectedOptions.get(i).getOptionIndex();
                        String oldScore = selectedOptions.get(i).getOptionScore();

                        // Deselecting: split this question's three parallel lists.
                        String[] oldIdArr = TextUtils.split(oldId, ",");
                        String[] oldIndexArr = TextUtils.split(oldIndex, ",");
                        String[] oldScoreArr = TextUtils.split(oldScore, ",");

                        // Removing the last chosen option drops the whole entry, so the question
                        // counts as unanswered again.
                        if (oldIdArr.length == 1) {
                            selectedOptions.remove(i);
                        } else {
                            int removeIndex = -1;
                            // Finds the tapped id's position and removes the same position from
                            // all three lists. Example: ids "11,14,20" with 14 tapped become
                            // "11,20".
                            for (int j = 0; j < oldIdArr.length; j++) {
                                if (oldIdArr[j].equals(bean.getId())) {
                                    removeIndex = j;
                                    break;
                                }
                            }

                            String[] newIdArr = removeArrayItem(removeIndex, oldIdArr);
                            String[] newIndexArr = removeArrayItem(removeIndex, oldIndexArr);
                            String[] newScoreArr = removeArrayItem(removeIndex, oldScoreArr);
                            Logger2.error("chenke", "----aaaa-------" + newIdArr.toString());
                            selectedOptions.get(i).setId(joinArray(newIdArr));
                            selectedOptions.get(i).setOptionIndex(joinArray(newIndexArr));
                            selectedOptions.get(i).setOptionScore(joinArray(newScoreArr));
                        }
                        // There is only one entry per question, so the loop ends after the first
                        // match.
                        return;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses TextUtils.split on commas: {"11","20"} gives "11,20", and null or empty gives "".
     */
    private String joinArray(String[] array) {
        if (null == array || array.length == 0) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < array.length; i++) {
            result.append(array[i]);
            if (i < array.length - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    @Override
    public void btnOnClickListener(View view) {
        int id = view.getId();
        // Previous: steps back unless already on question 1, then hides the left button once
        // question 1 is shown.
        if (id == R.id.evaluation_left_btn) {
            updateScrollBarMargin(0);
            questionView.leftBtnTv.setVisibility(View.VISIBLE);
            questionView.rightBtnTv.setText("下一题");
            //当前显示的角标减一
            if (currentIndex > 1) {
                currentIndex -= 1;
            }
            //显示问题
            showQuestion(currentIndex, dataBean, questionRows);

            if (currentIndex <= 1) {
                questionView.leftBtnTv.setVisibility(View.GONE);
            }
        } else if (id == R.id.evaluation_right_btn) {
            updateScrollBarMargin(0);
            // Moving on needs at least currentIndex stored entries; e.g. on question 3 with two
            // entries the step is refused. This compares counts, not which questions are answered.
            if (selectedOptions.size() < currentIndex) {
                ToastHelper.showTipToast("答案没有选中，不能跳下一题！");
                return;
            }

            if (dataBean.getTotal() > 1) {
                questionView.leftBtnTv.setVisibility(View.VISIBLE);
            }

            // On the last question the button opens a confirmation; flag 1 in the callback is the
            // confirm choice, and submitAnswers then runs its own completeness checks.
            if (currentIndex >= dataBean.getTotal()) {
                DialogUtils.showConfirmDialog(mInstance, "温馨提示", "确认提交", "取消", "确定"
                        , new DialogClickListener() {
                            @Override
                            public void click(int flag, Dialog dialog) {
                                if (flag == 1) {
                                    submitAnswers();
                                }
                            }
                        });
                return;
            }

            //当前显示的角标加一
            if (currentIndex < dataBean.getTotal()) {
                currentIndex += 1;
            }
            showQuestion(currentIndex, dataBean, questionRows);
            // Reaching the last question relabels the right button as submit.
            if ((currentIndex) >= dataBean.getTotal()) {
                questionView.rightBtnTv.setText("确认提交");
            }
        }
    }

    @Override
    public void refresh() {

    }

    @Override
    public void finish() {
        // Closes only after a successful submit; otherwise it warns that the answers will be lost
        // and waits for confirmation.
        if (finishAllowed) {
            super.finish();
        } else {
            DialogUtils.showDialog(MyEvaluationQuestionActivity.this, "提示", "返回上一页会清空当前答过的测评，是否确定返回？", "取消", "确定", 3, new DialogClickListener() {
                @Override
                public void click(int flag, Dialog dialog) {
                    if (flag == 1) {
                        // Calls the superclass directly, because calling finish() here would
                        // reopen this dialog.
                        MyEvaluationQuestionActivity.super.finish();
                    }
                }
            });
        }
    }

    /**
     * Gson serialises the beans, and fastjson parses the result back into a JSON object tree for
     * the request map.
     */
    private Object toJsonObject(List<FamEvaluaSubmitBean> familyQuestList) {
        String json = new Gson().toJson(familyQuestList);
        return JSON.parse(json);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaProposalEvent e) {
        // A "goBack" event closes the screen through the overridden finish, so the leave dialog
        // still appears unless a submit succeeded.
        if (null != e && !TextUtils.isEmpty(e.getGoBack()) && "goBack".equals(e.getGoBack())) {
            finish();
        }
    }
}
