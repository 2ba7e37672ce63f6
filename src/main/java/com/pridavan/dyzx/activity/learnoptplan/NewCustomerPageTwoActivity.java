/*
 * Collects a new customer's multi-choice answer to a list of trouble topics, saves it, and then
 * routes to /activity/wxbinding. initData fetches the topic list with an encrypted GET.
 * buildRadioOptions then lays out two options per row, taking labels, icons and type ids from the
 * server list when one arrived and from the built-in optionLabels and optionIcons otherwise. Taps
 * toggle entries in the parallel arrays optionButtons, checkMarks and checkedStates, show
 * otherInput while the "other" option is checked, and re-evaluate whether nextStepBtn is enabled.
 * onNextStep joins the checked type ids with commas into selectedTypes, and submitProblems posts
 * them with the cached user id; pageView, created in getLayoutView, must exist before any of these
 * run.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.NewCutonmerPageBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ImageLoadOptions;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.newCustomerPageTwoView;

import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered under this router path, which is how other screens open it.
 */
@Route(path = "/activity/customerpagetwo")
public class NewCustomerPageTwoActivity extends BaseActivity {

    /**
     * Created in getLayoutView; every other method reaches the buttons, otherInput and
     * radioContainer through it.
     */
    public newCustomerPageTwoView pageView;
    // -- 数据 --
    final String[] optionLabels = {
            "孩子学习成绩 学习方法", "厌学/不愿上学", "沉迷手机/游戏",
            "情绪问题（焦虑/孩子叛逆）", "亲子沟通问题", "没有目标 缺乏动力",
            "夫妻关系紧张", "自我提升困难", "其他"
    };
    /**
     * Icons for the built-in options, matched to optionLabels by index. Both arrays hold nine
     * entries, and the last index, 8, is treated as the "other" option, which is submitted as id
     * 9.
     */
    final int[] optionIcons = {
        R.mipmap.ic_xk_ks_bg,  R.mipmap.ic_xk_xhs_bg,  R.mipmap.ic_xk_dsh_bg,
        R.mipmap.ic_xk_jz_bg,  R.mipmap.ic_xk_zjls_bg, R.mipmap.ic_xk_zb_bg,
        R.mipmap.ic_xk_yysd_bg, R.mipmap.ic_xk_pyq_bg, R.mipmap.ic_xk_qt_bg
};
    /**
     * Holds one button per option, indexed the same way as checkMarks and checkedStates. All three
     * arrays are reallocated to the option count on every buildRadioOptions call, so earlier
     * selections are dropped.
     */
    private RadioButton[] optionButtons;
    private ImageView[] checkMarks;  // 对勾
    /**
     * This array, not the buttons, is the source of truth for selection; each button's checked
     * state is forced to match it.
     */
    private boolean[] checkedStates;  // 每个按钮的选中状态（支持多选）
    /**
     * Null until a load returns a successful, non-empty list. Once set, its order defines the
     * option indices, and each item's type is the id that gets submitted.
     */
    private List<NewCutonmerPageBean.DataBean> troubleItems;  // 接口返回的问题列表
    /**
     * Comma-joined ids of the checked options, rebuilt by onNextStep before each submit. For
     * example, checking built-in options 1 and 9 gives "1,9".
     */
    StringBuilder selectedTypes = new StringBuilder();

    /**
     * Sends whatever selectedTypes holds, so it must only run right after onNextStep has rebuilt
     * it. The body carries the cached user id as studentId and the id string as troubleProblem.
     * remark is added from otherInput whenever that string contains a 9, e.g. "2,9". Both
     * callbacks hide the loading dialog first, so it is dismissed on either outcome.
     */
    private void submitProblems() {
        // 调用保存接口
        LoadingUtils.showLoading(mInstance);
        final HashMap<String, Object> map = new HashMap();
        map.put("studentId",
                CacheStore.getUserInfo().getUserId());

        map.put("troubleProblem", selectedTypes.toString());
        if (selectedTypes.toString().contains("9")) {
            map.put("remark", pageView.otherInput.getText().toString().trim());
        }
        // 调用API保存数据
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.saveGuidanceUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(s);
            }

            @Override
            public void onSuccess(final String s) {
                LoadingUtils.hideLoading();
                // Parsing and navigation run in a Runnable queued on a Handler bound to the
                // current thread's Looper, after the loading dialog is already hidden.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BaseBean data = new Gson().fromJson(s, BaseBean.class);
                            // Codes 200 and 0 are both accepted as success, the same test
                            // loadTroubleList uses. Only then does the screen move to the binding
                            // route, with the same three extras that openWxBinding sends.
                            if (data != null && (data.getCode() == 200 || data.getCode() == 0)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("sourceTag", "2");
                                bundle.putString("isBindingWx", "1");
                                bundle.putString("isNewCustomer", "1");

                                RouteNavigator.navigate(mInstance, "0", "/activity/wxbinding", bundle, "0");
                            } else {
                                // A reply whose code is neither 200 nor 0 lands here. A null parse
                                // result throws at getMsg instead, and that exception, like any
                                // parse error, is caught and only printed, so the user stays on
                                // this screen.
                                ToastHelper.showActivityToast(mInstance, data.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Reads launch extras into local variables. It returns early when the activity was started
     * without an intent or without extras.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        String isDetailed = bundle.getString("isDetailed");
        String studentName = bundle.getString("studentName");//学生名字
        String planId = bundle.getString("planId");//方案id
        String levelId = bundle.getString("levelId");
        String studentId = bundle.getString("studentId");//学生id
        String planName = bundle.getString("planName");//方案名称
        String id = bundle.getString("id");

    }

    /**
     * Skips the questionnaire: opens the binding route with the same extras a successful save
     * uses, without sending any selection. Rapid repeated taps are ignored.
     */
    private void openWxBinding(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sourceTag", "2");
        bundle.putString("isBindingWx", "1");
        bundle.putString("isNewCustomer", "1");

        RouteNavigator.navigate(mInstance, "0", "/activity/wxbinding", bundle, "0");
    }

    /**
     * Turns checkedStates into ids. With a server list, each checked index maps to that item's
     * type; otherwise it maps to index + 1, so built-in indices 0 and 8 become "1,9". No request
     * is sent when nothing is checked.
     */
    private void onNextStep(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        selectedTypes.setLength(0);  // 清空之前的内容
        boolean hasSelected = false;
        for (int i = 0; i < checkedStates.length; i++) {
            if (checkedStates[i]) {
                String typeId = "";
                if (troubleItems != null && !troubleItems.isEmpty()) {
                    if (i < troubleItems.size()) typeId = troubleItems.get(i).getType();
                } else {
                    typeId = String.valueOf(i + 1);
                }
                // 用逗号分隔多个ID
                if (selectedTypes.length() > 0) {
                    selectedTypes.append(",");
                }
                selectedTypes.append(typeId);
                hasSelected = true;
            }
        }
        if (hasSelected) {
            submitProblems();
        }
    }


    @Override
    public View getLayoutView() {
        // The view is created here because all later callbacks and listeners read child views
        // through pageView.
        pageView = new newCustomerPageTwoView(mInstance);
        new ExclusiveInforMadePresenter(mInstance);
        return pageView;
    }

    @Override
    public void initData() {
        // The option grid is built only from the load callbacks, so it appears once the request
        // completes, whether it succeeds or fails.
        loadTroubleList();
    }

    @Override
    public void initListeners() {
        //返回
        pageView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        // rightText bypasses the selection and goes straight to the binding route.
        pageView.rightText.setOnClickListener(v -> {
            openWxBinding(v);
        });
        // Previous step behaves like back: it only finishes this activity.
        pageView.prevStepBtn.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) {
                return;
            }
            finish();
        });
        pageView.nextStepBtn.setOnClickListener(v -> {
            onNextStep(v);
        });

    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();
    }

    // 从接口请求困扰问题列表
    public void loadTroubleList() {
        LoadingUtils.showLoading(mInstance);
        final HashMap<String, Object> map = new HashMap();
        // TextUtils.replace swaps every "@1" in the channel URL for this list key to form the
        // request URL. The query map stays empty.
        String[] key = {"@1"};
        String[] value = {"student_register_trouble_problem"};
        CharSequence trim = TextUtils.replace(ApiUrls.perplexChannelUrl, key, value);
        String message = trim.toString();

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(message);
        request.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int i, String s) {
                LoadingUtils.hideLoading();
                // On a network failure, troubleItems is left untouched, so the built-in options
                // are drawn when no earlier load succeeded.
                buildRadioOptions();
            }

            @Override
            public void onSuccess(String s) {
                LoadingUtils.hideLoading();
                try {
                    Gson gson = new Gson();
                    NewCutonmerPageBean data = gson.fromJson(s, NewCutonmerPageBean.class);
                    // Only a successful response with a non-empty list uses the server items.
                    // Otherwise the built-in options are shown.
                    if (data != null) {
                        if (data.getCode() == 200 || data.getCode() == 0) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Storing the list before building makes buildRadioOptions take
                                // the server branch and size its arrays to this list.
                                troubleItems = data.getData();
                                pageView.radioContainer.removeAllViews();
                                buildRadioOptions();
                            } else {
                                ToastHelper.showActivityToast(mInstance, data.getMsg());
                            }
                        } else {
                            ToastHelper.showActivityToast(mInstance, data.getMsg());
                        }
                    }
                } catch (Exception ignored) {
                }
                // checkedStates is assigned only in buildRadioOptions and is never reset. It is
                // therefore still null exactly when the reply failed, was empty or could not be
                // parsed, and in those cases the built-in options are shown. After a successful
                // build, this step is skipped.
                if (checkedStates == null) {
                    buildRadioOptions();
                }

            }
        });
    }

    /**
     * Rebuilds the whole grid: clears radioContainer, picks the option source, reallocates the
     * three arrays, adds one row per pair of options, and wires the click and text listeners. With
     * nine options, rows start at i = 0, 2, 4, 6 and 8, and the last row holds a single button
     * because i + 1 = 9 is not less than count.
     */
    public void buildRadioOptions() {
        // 横向按钮：两个 RadioButton 横向排列，包含图标和文字
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int padding = ScreenUtils2.dp2px(mInstance, 48);  // 3份 *16
        // Example at 1080 px wide and 3 px per dp: 48dp is 144 px, so each button is (1080 - 144)
        // / 2 = 468 px wide.
        int itemWidth = (screenWidth - padding) / 2;

        pageView.radioContainer.removeAllViews();

        int count;
        boolean hasData = false;
        if (troubleItems != null && !troubleItems.isEmpty()) {
            count =  troubleItems.size();
            hasData = true;
        } else {
            count = optionLabels.length;
        }

        optionButtons = new RadioButton[count];   // 选项按钮
        checkMarks = new ImageView[count];// 右上角对勾
        checkedStates = new boolean[count];   // 初始化选中状态


        // 横向排列：每两个按钮放在一个 LinearLayout 里
        for (int i = 0; i < count; i += 2) {
            LinearLayout rowLayout = new LinearLayout(mInstance);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            rowLayout.setLayoutParams(rowLayoutParams);

            // 第一列按钮
            RadioButton radioBtn = new RadioButton(mInstance);
            // A transparent button drawable removes the radio circle, so the button shows only its
            // background resource.
            radioBtn.setButtonDrawable(android.R.color.transparent);
            radioBtn.setBackgroundResource(R.drawable.radio_button_selector);
            radioBtn.setGravity(Gravity.CENTER_VERTICAL);
            radioBtn.setPadding(0, 0, 0, 0);
            // The tag carries the option index that the shared click listener uses to address
            // checkedStates and checkMarks.
            radioBtn.setTag(i);
            RelativeLayout rowContainer = new RelativeLayout(mInstance);
            // 容器宽度为itemWidth + 16，右边透出16
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                    itemWidth + ScreenUtils2.dp2px(mInstance, 16), LinearLayout.LayoutParams.WRAP_CONTENT);
            containerParams.setMargins(0, ScreenUtils2.dp2px(mInstance, 4), 0, 0);  // 上边距
            // In the example, this container is 468 + 48 = 516 px wide. That leaves space to the
            // right of the 468 px button for the check mark, which is anchored to the container's
            // top-right corner.
            rowContainer.setLayoutParams(containerParams);
            // 按钮本身居于左侧，宽度为itemWidth
            RelativeLayout.LayoutParams radioBtnParams = new RelativeLayout.LayoutParams(
                    itemWidth, ScreenUtils2.dp2px(mInstance, 60));
            radioBtnParams.addRule(RelativeLayout.CENTER_VERTICAL);
            radioBtnParams.topMargin = ScreenUtils2.dp2px(mInstance, 6);
            rowContainer.addView(radioBtn, radioBtnParams);
            // 图标
            ImageView iconView = new ImageView(mInstance);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    ScreenUtils2.dp2px(mInstance, 24), ScreenUtils2.dp2px(mInstance, 24)
            );
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconParams.setMargins(ScreenUtils2.dp2px(mInstance, 15), 0, ScreenUtils2.dp2px(mInstance, 10), 0);
            rowContainer.addView(iconView, iconParams);

            // 文字
            TextView textView = new TextView(mInstance);
            textView.setMaxLines(2);
            textView.setTextSize(15);
            textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    0, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            textParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textParams.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 30), 0);
            // The 0 width given to the constructor is replaced here by itemWidth minus 60dp, e.g.
            // 468 - 180 = 288 px.
            textParams.width = itemWidth - ScreenUtils2.dp2px(mInstance, 60);
            rowContainer.addView(textView, textParams);
            // 设置文字和图标
            if (hasData) {
                // Server items supply the label through getTroubleChannel and an image URL that
                // Glide loads with the application context, so the load is tied to the application
                // rather than to this activity.
                NewCutonmerPageBean.DataBean item = troubleItems.get(i);
                textView.setText(item.getTroubleChannel());
                Glide.with(mInstance.getApplicationContext())
                        .load(item.getPicture())
                        .apply(ImageLoadOptions.defaultOptions())
                        .into(iconView);
            } else {
                textView.setText(optionLabels[i]);
                // The resource lookup is wrapped so that a failure leaves the icon blank instead
                // of aborting the build.
                try {
                    iconView.setImageResource(optionIcons[i]);
                } catch (Exception ignored) {
                }
            }

            // 右上角对勾
            ImageView checkMark = new ImageView(mInstance);
            checkMark.setImageResource(R.mipmap.ic_xk_checked_bg);  // 对勾
            // Every check mark starts hidden, matching the all-false checkedStates just allocated.
            checkMark.setVisibility(View.GONE);  // 默认隐藏
            RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            checkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            checkParams.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 6), 0);
            rowContainer.addView(checkMark, checkParams);

            rowLayout.addView(rowContainer);
            optionButtons[i] = radioBtn;
            // 保存对勾引用
            checkMarks[i] = checkMark;
            // The second column is added only when another option exists; for an odd count, the
            // last row keeps one column.
            if (i + 1 < count) {
                // 第二列按钮
                RelativeLayout rowContainer2 = new RelativeLayout(mInstance);
                // 容器宽度为itemWidth + 10
                LinearLayout.LayoutParams containerParams2 = new LinearLayout.LayoutParams(
                        itemWidth + ScreenUtils2.dp2px(mInstance, 10), LinearLayout.LayoutParams.WRAP_CONTENT);
                // The second container is only 10dp wider than its button, i.e. 468 + 30 = 498 px
                // in the example.
                containerParams2.setMargins(0, ScreenUtils2.dp2px(mInstance, 4), 0, 0);  // 上边距
                rowContainer2.setLayoutParams(containerParams2);
                RadioButton radioBtn2 = new RadioButton(mInstance);
                radioBtn2.setButtonDrawable(android.R.color.transparent);
                radioBtn2.setBackgroundResource(R.drawable.radio_button_selector);
                radioBtn2.setGravity(Gravity.CENTER_VERTICAL);
                radioBtn2.setPadding(0, 0, 0, 0);
                radioBtn2.setTag(i + 1);
                RelativeLayout.LayoutParams radioBtn2Params = new RelativeLayout.LayoutParams(
                        itemWidth, ScreenUtils2.dp2px(mInstance, 60));
                radioBtn2Params.addRule(RelativeLayout.CENTER_VERTICAL);
                radioBtn2Params.topMargin = ScreenUtils2.dp2px(mInstance, 6);
                rowContainer2.addView(radioBtn2, radioBtn2Params);


                ImageView iconView2 = new ImageView(mInstance);
                RelativeLayout.LayoutParams iconParams2 = new RelativeLayout.LayoutParams(
                        ScreenUtils2.dp2px(mInstance, 24), ScreenUtils2.dp2px(mInstance, 24)
                );
                iconParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams2.setMargins(ScreenUtils2.dp2px(mInstance, 15), 0, ScreenUtils2.dp2px(mInstance, 10), 0);
                rowContainer2.addView(iconView2, iconParams2);

                TextView textView2 = new TextView(mInstance);
                textView2.setMaxLines(2);
                textView2.setTextSize(15);
                textView2.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                RelativeLayout.LayoutParams textParams2 = new RelativeLayout.LayoutParams(
                        0, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                textParams2.addRule(RelativeLayout.RIGHT_OF, iconView2.getId());
                textParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                textParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textParams2.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 30), 0);
                textParams2.width = itemWidth - ScreenUtils2.dp2px(mInstance, 60);
                // Only the second column's text gets an extra 8dp of left padding.
                textView2.setPadding(ScreenUtils2.dp2px(mInstance, 8), 0, 0, 0);
                rowContainer2.addView(textView2, textParams2);

                if (hasData) {
                    NewCutonmerPageBean.DataBean item = troubleItems.get(i + 1);
                    textView2.setText(item.getTroubleChannel());
                    Glide.with(mInstance.getApplicationContext())
                            .load(item.getPicture())
                            .apply(ImageLoadOptions.defaultOptions())
                            .into(iconView2);
                } else {
                    textView2.setText(optionLabels[i + 1]);
                    try {
                        iconView2.setImageResource(optionIcons[i + 1]);
                    } catch (Exception ignored) {
                    }
                }


                // 右上角对勾
                ImageView checkMark2 = new ImageView(mInstance);
                checkMark2.setImageResource(R.mipmap.ic_xk_checked_bg);
                checkMark2.setVisibility(View.GONE);
                RelativeLayout.LayoutParams check2Params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                );
                check2Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                check2Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // Unlike the first column's check mark, this one has no right margin.
                check2Params.setMargins(0, 0, 0, 0);
                rowContainer2.addView(checkMark2, check2Params);

                rowLayout.addView(rowContainer2);
                optionButtons[i + 1] = radioBtn2;
                checkMarks[i + 1] = checkMark2;
            }

            pageView.radioContainer.addView(rowLayout);
        }

        // 下一步按钮刷新：选中了 type == "9" 的项时需 otherInput 不为空，否则有选中项即可用
        final Runnable refreshNextButton = new Runnable() {
            @Override
            public void run() {
                // The loop overwrites isOtherSelected for each checked option but stops at the
                // first checked "other". It therefore ends true exactly when some checked option
                // is "other". For example, if only "other" is checked and otherInput holds just
                // spaces, the button stays disabled.
                boolean isOtherSelected = false;
                boolean hasSelected = false;
                for (int j = 0; j < checkedStates.length; j++) {
                    if (checkedStates[j]) {
                        if (troubleItems != null && !troubleItems.isEmpty()) {
                            if (j < troubleItems.size()) {
                                NewCutonmerPageBean.DataBean item =
                                        troubleItems.get(j);
                                isOtherSelected = "9".equals(item.getType());
                            }
                        } else {
                            // Without a server list, the last built-in index, 8, is the "other"
                            // option.
                            isOtherSelected = (j == optionLabels.length - 1);
                        }
                        hasSelected = true;
                        if (isOtherSelected) break;
                    }
                }
                if (isOtherSelected) {
                    if (pageView.otherInput.getText().toString().trim().isEmpty()) {
                        pageView.nextStepBtn.setEnabled(false);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg);
                    } else {
                        pageView.nextStepBtn.setEnabled(true);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_bg);
                    }
                } else if (hasSelected) {
                    pageView.nextStepBtn.setEnabled(true);
                    pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_bg);
                } else {
                    pageView.nextStepBtn.setEnabled(false);
                    pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg);
                }
            }
        };

        // 重新为 optionButtons 绑定点击等监听
        View.OnClickListener optionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton clickedButton = (RadioButton) v;
                int index = (Integer) v.getTag();
                // Selection lives in checkedStates rather than in a RadioGroup, so any number of
                // options can be on. A RadioButton's own click can only turn it on; setting the
                // checked state from the toggled flag here lets a second tap uncheck it.
                checkedStates[index] = !checkedStates[index];
                clickedButton.setChecked(checkedStates[index]);
                // 对"其他"的特殊处理：显示/隐藏输入框
                boolean isOtherSelected = false;
                // This is the same scan that refreshNextButton runs: otherInput is shown while any
                // checked option is "other", not only when the tapped one is.
                for (int j = 0; j < checkedStates.length; j++) {
                    if (checkedStates[j]) {
                        // 当前被选中项判断是否为 type == 9
                        if (troubleItems != null && !troubleItems.isEmpty()) {
                            if (j < troubleItems.size()) {
                                NewCutonmerPageBean.DataBean item =
                                        troubleItems.get(j);
                                isOtherSelected = "9".equals(item.getType());
                            }
                        } else {
                            isOtherSelected = (j == optionLabels.length - 1);
                        }
                        if (isOtherSelected) break;
                    }
                }
                if (isOtherSelected) {
                    pageView.otherInput.setVisibility(View.VISIBLE);
                } else {
                    pageView.otherInput.setVisibility(View.GONE);
                }
                // 更新对勾显示
                if (checkMarks[index] != null) {
                    if (checkedStates[index]) {
                        checkMarks[index].setVisibility(View.VISIBLE);
                    } else {
                        checkMarks[index].setVisibility(View.GONE);
                    }
                }
                // 更新下一步按钮状态
                refreshNextButton.run();
            }
        };
        // Listeners are attached after all rows exist. One shared listener tells the buttons apart
        // by their tags.
        for (RadioButton btn : optionButtons) {
            if (btn != null) {
                btn.setOnClickListener(optionClickListener);
            }
        }
        // 监听输入变化，更新按钮状态
        pageView.otherInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing re-applies the enable rule, so entering text after checking "other"
                // enables the next button. A new watcher is added to otherInput on every call of
                // buildRadioOptions.
                refreshNextButton.run();
            }
        });
    }

    /**
     * Nothing is reloaded here; the option list is requested only from initData.
     */
    @Override
    public void refresh() {

    }

}
