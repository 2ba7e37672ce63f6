/*
 * Shows a form where a student rates an expert's consultation on three star bars, a five-option
 * satisfaction row and up to 200 characters of text, then posts the evaluation. Launch extras
 * supply the consult id, and a details request then decides the mode. A server answer status of
 * "3" makes the screen read-only and loads the saved evaluation into the same widgets; any other
 * status leaves it editable with every score preset to 5. The score fields are shared by the
 * rating listeners, the satisfaction click handler and the submit request, so what is sent is
 * whatever the controls last reported. A successful submit posts an EventBus event and closes the
 * screen.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.ExperEvaluateBean;
import com.pridavan.dyzx.bean.ExpertSatisfBean;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultDetailsBean;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IExpertSatisfListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.view.student.expert.ExpertEvaluateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * description:专家评价
 */
@Route(path = "/activity/evaluateac")
public class ExpertEvaluateActivity extends BaseActivity implements IExpertSatisfListener {

    private ExpertEvaluateView expertView;

    /**
     * Derived rather than copied: a status of "3", from the extras or the server, maps to "1"
     * here, and every other status maps to "0". showConsultInfo only tests for "1".
     */
    private String answerStatus = "0";//为1时只读展示已有评价
    private String consultId = "";//咨询id
    private String teacherName = "";//专家名称
    private String teacherHeadImg = "";//专家头像
    /**
     * The four scores start at 5.0 so that a user who touches nothing submits the values the
     * screen shows, since all three bars are set to 5 and the fifth satisfaction option is
     * pre-checked. consultTotalScore changes only in click; the others change only in their rating
     * bar listeners.
     */
    private float consultTotalScore = 5.0f;
    private float replyQualityScore = 5.0f;
    private float serviceAttitudeScore = 5.0f;
    private float replySpeedScore = 5.0f;

    //满意度
    private List<ExpertSatisfBean> satisfactionBeans;

    @Override
    public View getLayoutView() {
        // fillSatisfactionItems adds to the list created here without creating it, so it must
        // exist before any request callback can reach that method.
        expertView = new ExpertEvaluateView(mInstance);
        // Registering this activity routes taps on the satisfaction options to click below.
        expertView.setiExpertSatisfListener(this);
        satisfactionBeans = new ArrayList<>();
        return expertView;
    }

    @Override
    public void initView() {
        setPageTitle("评价");
        setTopVis(1, View.GONE);
    }

    @Override
    public void initData() {
        // Order matters: mIntent must set consultId before loadConsultDetails checks it and sends
        // it.
        mIntent();
        loadConsultDetails();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initListeners() {

        // Each listener copies the bar's latest value into its score field, and submitEvaluate
        // reads those fields rather than the bars.
        expertView.qualityRB.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {

                replyQualityScore = RatingCount;

            }
        });

        expertView.serviceRB.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {

                serviceAttitudeScore = RatingCount;


            }
        });

        expertView.speedRB.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {

                replySpeedScore = RatingCount;

            }
        });

        expertView.btnEvaluate.setOnClickListener(view -> {

            submitEvaluate();
        });

        //监听 计算输入字数
        expertView.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing or pasting past 200 characters keeps only the first 200. For example, 250
                // pasted characters become the first 200, with the cursor at the end. The setText
                // call re-enters this method with length 200, which takes the else branch and sets
                // the counter again.
                int len = s.toString().length();

                if (len > 200) {
                    ToastHelper.showTipToast("最多输入200字");
                    String str = s.toString().substring(0, 200);
                    expertView.et.setText(str);
                    expertView.et.setSelection(200);

                    expertView.countText.setText("200/200");

                } else {
                    expertView.countText.setText(len + "/200");
                }
            }
        });
    }


    /**
     * Rebuilds the five options from lowest to highest and checks the one matching
     * satisfactionState. A state of 1 or less checks the first option, 2 to 5 check the option at
     * that position, and a value above 5 checks none. Each bean pairs a view id with a label and
     * plain and checked icons, and click later matches taps on that id.
     */
    private void fillSatisfactionItems(int satisfactionState) {

        // Clearing first keeps a repeated call from appending a second set of five options.
        if (satisfactionBeans != null)
            satisfactionBeans.clear();

        //非常不满意
        ExpertSatisfBean veryDisSatisfacitonBean;
        veryDisSatisfacitonBean = new ExpertSatisfBean(R.id.expert_evl_sa_item_very_dissa, "不满意", R.mipmap.very_dissa_icon, R.mipmap.very_dissa_icon_checked, satisfactionState <= 1 ? true : false);
        satisfactionBeans.add(veryDisSatisfacitonBean);

        //不太满意
        ExpertSatisfBean dissatisfacitonBean;
        dissatisfacitonBean = new ExpertSatisfBean(R.id.expert_evl_sa_item_dissa, "不太满意", R.mipmap.dis_sa_icon, R.mipmap.dis_sa_icon_chekced, satisfactionState == 2 ? true : false);
        satisfactionBeans.add(dissatisfacitonBean);

        //一般
        ExpertSatisfBean ordSatisfacitonBean;
        ordSatisfacitonBean = new ExpertSatisfBean(R.id.expert_evl_sa_item_ord, "一般", R.mipmap.ord_icon, R.mipmap.ord_icon_checked, satisfactionState == 3 ? true : false);
        satisfactionBeans.add(ordSatisfacitonBean);

        //满意
        ExpertSatisfBean saSatisfacitonBean;
        saSatisfacitonBean = new ExpertSatisfBean(R.id.expert_evl_sa_item_sa, "满意", R.mipmap.sa_icon, R.mipmap.sa_icon_checked, satisfactionState == 4 ? true : false);
        satisfactionBeans.add(saSatisfacitonBean);

        //非常满意
        ExpertSatisfBean saveryFacitonBean;
        saveryFacitonBean = new ExpertSatisfBean(R.id.expert_evl_sa_item_very_sa, "非常满意", R.mipmap.very_sa_icon, R.mipmap.very_sa_icon_checked, satisfactionState == 5 ? true : false);
        satisfactionBeans.add(saveryFacitonBean);
    }


    //填充满意度
    private void bindSatisfactionView() {

        if (expertView.satisfactionLlay == null)
            return;

        // Hands the current bean list to the view, which adds the option views into the container.
        expertView.dynAddAatisfaItemView(expertView.satisfactionLlay, satisfactionBeans);

    }


    //查看已有评价
    private void getData() {

        //创建一个Map
        HashMap<String, Object> params = new HashMap<>();
        // Only showConsultInfo calls this, and only in read-only mode, after it has set its own
        // 5-star defaults, so the saved values overwrite them.
        params.put("expertConsultId", consultId);

        //设置访问地址、添加参数并发起请求
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.getExpertConsultEvaluateUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String e) {
                // On failure the read-only screen keeps the 5-star defaults and shows no message.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {

                // The ratings arrive as strings and are parsed here. A malformed number or a
                // missing field throws and lands in the catch, and any widget not yet set keeps
                // its default.
                try {
                    //解析数据
                    ExperEvaluateBean evaluateBean = new Gson().fromJson(response, ExperEvaluateBean.class);
                    //判断返回码是否正确
                    if (evaluateBean.getCode() == 0 && evaluateBean.getData() != null) {
                        expertView.qualityRB.setStar(Float.parseFloat(evaluateBean.getData().getReplyQuality()));
                        expertView.serviceRB.setStar(Float.parseFloat(evaluateBean.getData().getServiceAttitude()));
                        expertView.speedRB.setStar(Float.parseFloat(evaluateBean.getData().getReplySpeed()));
                        expertView.et.setText(evaluateBean.getData().getServiceFeels());
                        //满意度下标
                        fillSatisfactionItems(Integer.parseInt(evaluateBean.getData().getConsultTotal()));

                        // The list is drawn only after it has been rebuilt from the saved overall
                        // score, so the saved option appears checked.
                        bindSatisfactionView();
                    } else {
                        //提示错误即可
                        ToastHelper.showTipToast(evaluateBean.getMsg());
                        LoadingUtils.dismissLoading();
                    }
                } catch (Exception e) {
                    LoadingUtils.dismissLoading();
                }
            }
        });
    }

    private void mIntent() {

        Intent intent = getIntent();
        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;

        // Only a status of exactly "3" means read-only; a missing key defaults to "" and yields
        // "0". This value is provisional, because loadConsultDetails overwrites it from the server
        // response.
        if (TextUtils.equals("3", bundle.getString("answerStatus", ""))) {
            answerStatus = "1";
        } else {
            answerStatus = "0";
        }
        // getString returns null when the key is absent, and loadConsultDetails treats null like
        // an empty id and stops.
        consultId = bundle.getString("myConsultId");
        teacherName = bundle.getString("teacherName");
        teacherHeadImg = bundle.getString("teacherHeadImg");

    }


    //提交评价
    private void submitEvaluate() {

        String evaluateStr = expertView.et.getText().toString();
        // After trimming, text made only of whitespace counts as empty, so the request is blocked
        // and a prompt is shown.
        evaluateStr = TextHelper.trimWhitespace(evaluateStr);
        if (android.text.TextUtils.isEmpty(evaluateStr)) {
            ToastHelper.showTipToast(getString(R.string.study_famous_class_comment_input_tip));
            return;
        }
        if (TextUtils.isEmpty(evaluateStr)) {
            ToastHelper.showTipToast(getString(R.string.input_error));
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("expertConsultId", consultId);
        params.put("serviceFeels", evaluateStr);
        // Scores go out as floats: for example 4.0 after the 满意 option is tapped, and 5.0 for bars
        // left untouched.
        params.put("consultTotal", consultTotalScore);
        params.put("replyQuality", replyQualityScore);
        params.put("serviceAttitude", serviceAttitudeScore);
        params.put("replySpeed", replySpeedScore);
        // Both callbacks dismiss this loading indicator before doing anything else.
        LoadingUtils.showLoading(mInstance);

        //设置访问地址、添加参数并发起请求
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.addExpertConsultEvaluateUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String e) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(e);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                try {
                    //解析数据
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    //判断返回码是否正确
                    if (baseBean.getCode() == 0) {
                        //通知评价已提交
                        EventBus.getDefault().post(new StudyFamousCommentEvent(0, "", "", 0));
                        // The screen closes only on code 0. Any other code, or a parse error,
                        // keeps the form open so the user can try again.
                        finish();
                    } else {
                        //提示错误即可
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    //加载咨询详情
    private void loadConsultDetails() {

        // With no id the method stops here: no loading indicator appears and showConsultInfo is
        // never reached, so the satisfaction options are never built.
        if (TextUtils.isEmpty(consultId)) {
            ToastHelper.showTipToast("咨询id不存在");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", consultId);
        //设置访问地址、添加参数并发起请求
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.expertConsultAnswerInfoUrl);
        request.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String e) {
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismissLoading();
                try {
                    //解析数据
                    MyExpertsConsultDetailsBean detailsBean = new Gson().fromJson(response, MyExpertsConsultDetailsBean.class);
                    //判断返回码是否正确
                    if (detailsBean.getCode() == 0 && detailsBean.getData() != null) {
                        // The server's status, avatar and name replace the values read from the
                        // extras, so the server response decides between read-only and editable.
                        if (TextUtils.equals("3", detailsBean.getData().getAnswerStatus())) {
                            answerStatus = "1";
                        } else {
                            answerStatus = "0";
                        }
                        teacherHeadImg = detailsBean.getData().getAnswerExpertHeadPortrait();
                        teacherName = detailsBean.getData().getAppointExpertName();
                        showConsultInfo();
                    } else {
                        ToastHelper.showTipToast(detailsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //显示相关咨询信息
    private void showConsultInfo() {
        GlideImageUtils.getInstance().loadPeopleImage(mInstance, teacherHeadImg, expertView.ivAvatar);
        expertView.tvTitle.setText("您对本次服务的评价");
        expertView.tvName.setText(teacherName);
        expertView.tvIdentity.setText("星河学苑导师");

        // Stars start at 5 in both modes; in read-only mode getData replaces them once the saved
        // evaluation arrives.
        expertView.qualityRB.setStar(5.0f);
        expertView.serviceRB.setStar(5.0f);
        expertView.speedRB.setStar(5.0f);

        if (answerStatus.equals("1")) {
            expertView.btnEvaluate.setVisibility(View.GONE);

            // Read-only mode disables the text box and the rating bars, and the submit button is
            // already hidden, so nothing can be sent again.
            expertView.et.setEnabled(false);
            expertView.et.setClickable(false);
            expertView.qualityRB.setClickable(false);
            expertView.serviceRB.setClickable(false);
            expertView.speedRB.setClickable(false);
            getData();
        } else {//如果还未评价

            //满意度下标
            fillSatisfactionItems(5);

            // An unanswered consult pre-checks the fifth option, which matches the initial
            // consultTotalScore of 5.0.
            bindSatisfactionView();
        }

    }

    @Override
    public void click(View view) {

        // Single choice: the tapped option's bean is checked and every other bean is unchecked,
        // then the view redraws the check states from the list.
        if (satisfactionBeans != null && satisfactionBeans.size() > 0) {
            for (int i = 0; i < satisfactionBeans.size(); i++) {
                ExpertSatisfBean satisfactionBean = satisfactionBeans.get(i);
                if (satisfactionBean != null && satisfactionBean.getTvId() == view.getId()) {
                    satisfactionBean.setChecked(true);
                } else {
                    satisfactionBean.setChecked(false);
                }
                satisfactionBeans.set(i, satisfactionBean);
            }
            expertView.setCheckState(expertView.satisfactionLlay, satisfactionBeans);//点击单个后刷新
        }

        // Each case records the overall satisfaction score that matches the clicked option.
        switch (view.getId()) {
            // A view id that is not one of these five leaves consultTotalScore unchanged.
            case R.id.expert_evl_sa_item_very_dissa://非常不满意
                consultTotalScore = 1.0f;
                break;
            case R.id.expert_evl_sa_item_dissa://不太满意
                consultTotalScore = 2.0f;
                break;
            case R.id.expert_evl_sa_item_ord://一般
                consultTotalScore = 3.0f;
                break;
            case R.id.expert_evl_sa_item_sa://满意
                consultTotalScore = 4.0f;
                break;
            case R.id.expert_evl_sa_item_very_sa://非常满意
                consultTotalScore = 5.0f;
                break;
        }
    }
}
