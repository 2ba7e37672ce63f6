/*
 * Asks a new student how they found the app, shows the channel choices as a two-column grid of
 * tiles, and reports the chosen channel to the server. initData calls loadChannels, which fetches
 * the channel list. A usable reply fills dataBeans; otherwise the built-in channelNames and
 * channelIcons are used. Either way renderChannels builds the tiles and one shared click handler
 * that keeps a single tile checked and shows the free-text box for the "other" channel. goNextStep
 * turns the checked index into channelType and submit posts it; a successful reply, or the skip
 * button, routes to the second customer page.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.NewCutonmerPageBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.presenter.ExclusiveInforMadePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.GlideOptions;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.member.newCustomerPageView;

import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 新客户引导页面Activity
 * 用户选择客户来源渠道
 */
@Route(path = "/activity/customerpage")
public class NewCustomerPageActivity extends BaseActivity {

    /**
     * Created in getLayoutView; every listener and render method reads its child views without a
     * null check, so it must be set before initListeners or renderChannels run.
     */
    public newCustomerPageView pageView;
    /**
     * Null until loadChannels gets a success code with a non-empty list. When non-null and
     * non-empty, index k of radioButtons is dataBeans.get(k) ("dynamic mode"); otherwise index k
     * is channelNames[k] and channelIcons[k] ("static mode").
     */
    private List<NewCutonmerPageBean.DataBean> dataBeans;

    // 客户来源渠道名称
    final String[] channelNames = {
            "朋友/家人推荐", "微信公众号", "视频号", "抖音", "快手短视频", "小红书",
            "线下读书会", "讲座", "助教老师", "直播", "应用商店搜索", "朋友圈", "其他"
    };

    // 对应的渠道图标
    final int[] channelIcons = {
            R.mipmap.ic_xk_py_bg,
            R.mipmap.ic_xk_wxgzh_bg,
            R.mipmap.ic_xk_sph_bg,
            R.mipmap.ic_xk_dy_bg,
            R.mipmap.ic_xk_ks_bg,
            R.mipmap.ic_xk_xhs_bg,
            R.mipmap.ic_xk_dsh_bg,
            R.mipmap.ic_xk_jz_bg,
            R.mipmap.ic_xk_zjls_bg,
            R.mipmap.ic_xk_zb_bg,
            R.mipmap.ic_xk_yysd_bg,
            R.mipmap.ic_xk_pyq_bg,
            R.mipmap.ic_xk_qt_bg
    };

    // 动态创建的单选按钮数组
    private RadioButton[] radioButtons;
    /**
     * Same length and indexing as radioButtons. The tick at index k is made visible only by the
     * click handler, when radioButtons[k] becomes the checked tile.
     */
    private ImageView[] checkMarks;
    /**
     * Server code of the chosen channel, written by goNextStep just before it calls submit and
     * empty until then. In static mode it is the index plus one, so index 3 gives "4" and the last
     * index, 12, gives "13". In dynamic mode it is the item's getType(). "13" marks the "other"
     * channel throughout this class.
     */
    String channelType = "";

    public NewCustomerPageActivity() {
    }

    /**
     * 提交用户选择的客户来源
     */
    private void submit() {
        // The spinner shown here is hidden at the start of both callbacks, so it never outlives
        // the request.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();

        // 调用上报接口
        map.put("studentId", CacheStore.getUserInfo().getUserId());
        // submit does no checks of its own and reads whatever goNextStep last stored, so it must
        // only be called after channelType has been set.
        map.put("sourceChannel", channelType);
        // The free-text remark is sent only for the "other" code; the text is trimmed before
        // sending.
        if(channelType.equals("13")){
            map.put("remark", pageView.otherInput.getText().toString().trim());
        }
        ApiRequest newInstance = ApiRequest.newInstance(mInstance);
        newInstance.setUrl(ApiUrls.saveGuidanceUrl);
        // The request body is the map above; the callback receives the raw JSON reply as a string.
        newInstance.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.hideLoading();
                // Parsing and navigation are posted to a Handler on the thread running onSuccess,
                // so they run on a later pass of that thread's message loop rather than inside the
                // callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            BaseBean beanMan = gson.fromJson(response, BaseBean.class);

                            // Both 200 and 0 count as success; any other code shows the server's
                            // message and leaves the user on this page to try again.
                            if (beanMan != null && (beanMan.getCode() == 200 || beanMan.getCode() == 0)) {
                                // Success goes to the same route the skip button uses; this
                                // activity is not finished, so it stays on the back stack.
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/customerpagetwo", "0");
                            } else {
                                // 其他错误
                                ToastHelper.showActivityToast(mInstance, beanMan.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged: the user sees no message and stays
                            // on this page.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The returned view becomes the activity's content, and its fields are what every other
        // method reads.
        pageView = new newCustomerPageView(mInstance);
        ExclusiveInforMadePresenter PlanPresenter = new ExclusiveInforMadePresenter(mInstance);
        return pageView;
    }

    @Override
    public void initView() {
        // 移除顶部导航栏
        removeTopView();
        // 处理Intent参数
        mIntent();
    }

    @Override
    public void refresh() {
    }

    /**
     * The tiles are not built here; they appear only once the channel request finishes, through
     * one of its callbacks.
     */
    @Override
    public void initData() {
        // 加载渠道选项
        loadChannels();
    }

    /**
     * Each handler delegates to a private method, and each of those methods starts with the same
     * rapid-click guard, so a double tap acts once.
     */
    @Override
    public void initListeners() {
        // 返回按钮点击事件
        pageView.backImage.setOnClickListener(view -> {
            onBackClicked(view);
        });

        // 右上角跳过按钮点击事件
        pageView.rightText.setOnClickListener(view -> {
            // Skipping navigates forward without calling submit, so no channel is reported.
            skipToNextPage(view);
        });

        // 上一步按钮点击事件
        pageView.prevStepBtn.setOnClickListener(view -> {
            onPrevClicked(view);
        });

        // 下一步按钮点击事件
        pageView.nextStepBtn.setOnClickListener(view -> {
            goNextStep(view);
        });
    }

    /**
     * 处理Activity传递的参数
     */
    private void mIntent() {
        // Returns early when the activity was started without an Intent or without extras.
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        // 获取传递的参数
        String id = bundle.getString("id");
        String planName = bundle.getString("planName");
        String planId = bundle.getString("planId");
        String levelId = bundle.getString("levelId");
        String studentsName = bundle.getString("studentName");
        String studentsId = bundle.getString("studentId");
        String isDetailed = bundle.getString("isDetailed");
    }

    /**
     * 处理返回点击事件
     */
    private void onBackClicked(View view) {
        // Returns without acting when ActivityStack.isRapidClick() reports true.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    /**
     * The previous-step button behaves exactly like the back button: it only finishes this
     * activity.
     */
    private void onPrevClicked(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        finish();
    }

    /**
     * 跳过到下一页面
     */
    private void skipToNextPage(View view) {
        // Uses the same route and arguments as a successful submit.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        RouteNavigator.navigateSimple(mInstance, "0", "/activity/customerpagetwo", "0");
    }

    /**
     * 下一步按钮点击事件
     * 获取用户选择的渠道并提交
     */
    private void goNextStep(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // 渠道选项尚未创建
        if (radioButtons == null) {
            return;
        }

        // 获取选中的渠道
        int selectedIndex = -1;
        // The click handler unchecks all the others before checking one, so the first checked tile
        // found is the only one.
        for (int i = 0; i < radioButtons.length; i++) {
            if (radioButtons[i] != null && radioButtons[i].isChecked()) {
                selectedIndex = i;
                break;
            }
        }

        // 确保有选择
        if (selectedIndex != -1) {
            // If no tile is checked, the method ends here with no message and no request.
            String selectedChannel = "";

            // 如果没有接口数据，使用默认的渠道名称
            if (dataBeans == null || dataBeans.isEmpty()) {
                // Static mode: the index maps straight into the built-in names.
                selectedChannel = channelNames[selectedIndex];

                // 如果是"其他"选项，获取输入框内容
                if (selectedIndex == channelNames.length - 1) {
                    // The last built-in entry (index 12 of 13) is "other" and gets code "13".
                    selectedChannel = "其他: " + pageView.otherInput.getText().toString().trim();
                    channelType = "13";
                } else {
                    // Any other static index becomes its one-based position: index 0 gives "1",
                    // index 11 gives "12".
                    channelType = (selectedIndex+1) + "";
                }
            }else{
                // Dynamic mode: the index is in range because renderChannels sized radioButtons to
                // dataBeans.size() when it built these tiles.
                NewCutonmerPageBean.DataBean dataBean =  dataBeans.get(selectedIndex);
                // The server's type string is sent unchanged; only "13" is treated as "other".
                channelType= dataBean.getType();
                if ("13".equals(channelType)) {
                    selectedChannel = "其他: " + pageView.otherInput.getText().toString().trim();
                }else{
                    selectedChannel = dataBean.getTroubleChannel();
                }

            }
            // Called only when a tile was checked, after channelType has been updated above.
            submit();
        }
    }

    /**
     * 从接口加载渠道信息
     */
    public void loadChannels() {
        // The spinner is hidden in both callbacks before any tiles are drawn.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Android's TextUtils.replace swaps the "@1" placeholder in the URL template for the
        // dictionary key that selects the register-source channel list.
        String perplexChannelUrl = TextUtils.replace(ApiUrls.perplexChannelUrl, new String[]{"@1"}, new String[]{"student_register_source_channel"}).toString();

        ApiRequest newInstance = ApiRequest.newInstance(mInstance);
        newInstance.setUrl(perplexChannelUrl);
        // The request carries an empty parameter map; everything the server needs is in the URL.
        newInstance.getEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                // On failure the spinner is hidden and the built-in channels are shown.
                LoadingUtils.hideLoading();
                renderChannels();
            }

            @Override
            public void onSuccess(final String response) {
                LoadingUtils.hideLoading();
                try {
                    Gson gson = new Gson();
                    NewCutonmerPageBean beanMan = gson.fromJson(response, NewCutonmerPageBean.class);

                    // Success codes match submit: 200 or 0.
                    if ( beanMan != null && (beanMan.getCode() == 200 || beanMan.getCode() == 0)) {
                        // A successful response with an empty list is treated like an error: it
                        // shows the message and the built-in channels.
                        if (beanMan.getData() != null && beanMan.getData().size() > 0) {
                            // Storing the list switches renderChannels, goNextStep and both
                            // listeners to dynamic mode.
                            dataBeans = beanMan.getData();
                            pageView.radioContainer.removeAllViews();
                            renderChannels();
                        } else {
                            // 显示错误提示
                            ToastHelper.showActivityToast(mInstance, beanMan.getMsg());
                        }
                    } else {
                        // 显示错误提示
                        ToastHelper.showActivityToast(mInstance, beanMan.getMsg());
                    }
                } catch (Exception e) {

                }
                // Covers every path where dynamic tiles were not built (error code, empty list, or
                // a parse exception caught above): static tiles are drawn, so the page always ends
                // up with choices. After a dynamic render, radioButtons is non-null and this step
                // is skipped.
                if (radioButtons == null) {
                    renderChannels();
                }
            }
        });


    }

    /**
     * 渲染渠道选项，支持两列布局
     */
    public void renderChannels() {
        // 设置渠道数据
        // 如果不提供，使用静态数据
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        // Each side of the grid keeps 24 dp of space.
        int paddingInDp = 24; // 左右各24dp的padding
        // For a 1080 px screen where 48 dp converts to 144 px, each tile is (1080 - 144) / 2 = 468
        // px wide.
        int itemWidth = (screenWidth - ScreenUtils2.dp2px(mInstance, paddingInDp * 2)) / 2; // 减去总的padding宽度，然后除以2得到每个按钮的宽度

        // 清空现有的容器
        pageView.radioContainer.removeAllViews();

        // 使用动态数据或静态数据作为渠道数量
        int channelCount = (dataBeans != null && !dataBeans.isEmpty()) ? dataBeans.size() : channelNames.length;
        // Uses the same test as channelCount, so the mode and the count always agree.
        boolean useDynamicData = (dataBeans != null && !dataBeans.isEmpty());

        // 初始化数组
        radioButtons = new RadioButton[channelCount];
        // Both arrays are rebuilt on every call, so they only ever refer to the tiles now in the
        // container.
        checkMarks = new ImageView[channelCount];

        // 循环创建每一行选项（每行显示两个选项）
        for (int i = 0; i < channelCount; i += 2) {
            // 创建水平线性布局来存放一行两个选项
            LinearLayout rowLayout = new LinearLayout(mInstance);
            // Each row holds indexes i and i + 1. With the 13 built-in channels there are 7 rows,
            // and the last row has only the left tile, index 12.
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            rowLayout.setLayoutParams(rowParams);

            // 创建第一个选项（左列）

            RelativeLayout firstOptionLayout = new RelativeLayout(mInstance);
            // The left wrapper is 16 dp wider than its tile and the right wrapper only 10 dp
            // wider; the extra width is the gap between columns.
            LinearLayout.LayoutParams firstOptionParams = new LinearLayout.LayoutParams(
                    itemWidth + ScreenUtils2.dp2px(mInstance, 16), // 加大宽度以提供间距
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            firstOptionParams.setMargins(0, ScreenUtils2.dp2px(mInstance, 4), 0, 0); // 设置上间距
            firstOptionLayout.setLayoutParams(firstOptionParams);

            RadioButton firstRadioButton = new RadioButton(mInstance);
            // The standard circle is hidden, so the checked state shows only through the selector
            // background and the tick image.
            firstRadioButton.setButtonDrawable(android.R.color.transparent); // 隐藏默认圆圈
            firstRadioButton.setBackgroundResource(R.drawable.radio_button_selector);
            firstRadioButton.setGravity(Gravity.CENTER_VERTICAL);
            firstRadioButton.setPadding(0, 0, 0, 0);
            // The click handler reads this tag back to find the matching tick and to decide
            // whether "other" was picked, so the tag must equal the array index.
            firstRadioButton.setTag(i); // 存储索引
            RelativeLayout.LayoutParams firstRadioParams = new RelativeLayout.LayoutParams(
                    itemWidth, // 固定宽度
                    ScreenUtils2.dp2px(mInstance, 60)   // 固定高度
            );
            firstRadioParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // 添加顶部间距
            firstRadioParams.topMargin = ScreenUtils2.dp2px(mInstance, 6);
            // The radio button is added first so that the icon, text and tick added later draw on
            // top of it.
            firstOptionLayout.addView(firstRadioButton, firstRadioParams);

            // 添加左侧图标
            ImageView leftIcon = new ImageView(mInstance);

            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                    ScreenUtils2.dp2px(mInstance, 24), // 24dp宽度
                    ScreenUtils2.dp2px(mInstance, 24)  // 24dp高度
            );
            // The icon sits 15 dp in from the left edge of the tile and is centred vertically.
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
            iconParams.setMargins(ScreenUtils2.dp2px(mInstance, 15), 0, ScreenUtils2.dp2px(mInstance, 10), 0);
            firstOptionLayout.addView(leftIcon, iconParams);

            // 添加文本
            TextView firstOptionText = new TextView(mInstance);
            firstOptionText.setTextSize(15);
            firstOptionText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    0, // 宽度随后设置
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            textParams.addRule(RelativeLayout.RIGHT_OF, leftIcon.getId());
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textParams.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 30), 0);
            // 设置宽度，稍微小于RadioButton的宽度，留出空间给图标和对勾
            textParams.width = itemWidth - ScreenUtils2.dp2px(mInstance, 60); // 留出空间给图标和对勾
            // The text width is 60 dp less than the tile, leaving room for the icon on the left
            // and the tick on the right.
            firstOptionLayout.addView(firstOptionText, textParams);

            // 设置文本和图标
            if (useDynamicData) {
                // Dynamic mode: the label comes from getTroubleChannel and the icon is loaded by
                // Glide from getPicture, using the application context.
                NewCutonmerPageBean.DataBean dataBean = dataBeans.get(i);
                firstOptionText.setText(dataBean.getTroubleChannel());
                Glide.with(mInstance.getApplicationContext()).load(dataBean.getPicture()).apply(GlideOptions.defaultOptions()).into(leftIcon);
            } else {
                firstOptionText.setText(channelNames[i]);
                try {
                    // Static mode: channelIcons has the same 13 entries as channelNames, so index
                    // i has a matching icon.
                    leftIcon.setImageResource(channelIcons[i]);
                } catch (Exception e) {
                }
            }

            // 添加对勾图标
            ImageView checkMark1 = new ImageView(mInstance);
            checkMark1.setImageResource(R.mipmap.ic_xk_checked_bg); // 使用指定的图片资源
            // Hidden until this tile is chosen.
            checkMark1.setVisibility(View.GONE);
            RelativeLayout.LayoutParams checkParams1 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            checkParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The tick is pinned to the top-right corner of the tile.
            checkParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            // 设置右边距
            checkParams1.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 6), 0);
            firstOptionLayout.addView(checkMark1, checkParams1);

            // 将第一个选项添加到行布局
            rowLayout.addView(firstOptionLayout);

            // Stored at its own index, matching the tag set above.
            radioButtons[i] = firstRadioButton;
            checkMarks[i] = checkMark1;

            // 检查是否还有第二个选项
            if (i + 1 < channelCount) {
                // 创建第二个选项（右列）
                RelativeLayout secondOptionLayout = new RelativeLayout(mInstance);

                // The right column follows the same layout as the left column and differs only in
                // the spacing values.
                LinearLayout.LayoutParams secondOptionParams = new LinearLayout.LayoutParams(
                        itemWidth + ScreenUtils2.dp2px(mInstance, 10), // 设置宽度
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                secondOptionParams.setMargins(0, ScreenUtils2.dp2px(mInstance, 4), 0, 0); // 设置上外边距
                secondOptionLayout.setLayoutParams(secondOptionParams);

                RadioButton secondRadioButton = new RadioButton(mInstance);
                secondRadioButton.setButtonDrawable(android.R.color.transparent); // 隐藏默认圆圈
                secondRadioButton.setBackgroundResource(R.drawable.radio_button_selector);
                secondRadioButton.setGravity(Gravity.CENTER_VERTICAL);
                secondRadioButton.setPadding(0, 0, 0, 0);
                secondRadioButton.setTag(i + 1); // 存储索引
                RelativeLayout.LayoutParams secondRadioParams = new RelativeLayout.LayoutParams(
                        itemWidth, // 固定宽度
                        ScreenUtils2.dp2px(mInstance, 60)   // 固定高度
                );
                secondRadioParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The radio button is added first so the icon, text and tick added later draw on
                // top of it.
                secondOptionLayout.addView(secondRadioButton, secondRadioParams);
                // 添加顶部间距
                secondRadioParams.topMargin = ScreenUtils2.dp2px(mInstance, 6);

                // 添加左侧图标
                ImageView leftIcon2 = new ImageView(mInstance);
                RelativeLayout.LayoutParams iconParams2 = new RelativeLayout.LayoutParams(
                        ScreenUtils2.dp2px(mInstance, 24), // 24dp宽度
                        ScreenUtils2.dp2px(mInstance, 24)  // 24dp高度
                );
                iconParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                iconParams2.setMargins(ScreenUtils2.dp2px(mInstance, 15), 0, ScreenUtils2.dp2px(mInstance, 10), 0);
                secondOptionLayout.addView(leftIcon2, iconParams2);

                // 添加文本
                TextView secondOptionText = new TextView(mInstance);
                secondOptionText.setTextSize(15);
                secondOptionText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                RelativeLayout.LayoutParams secondTextParams = new RelativeLayout.LayoutParams(
                        0, // 宽度随后设置
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                secondTextParams.addRule(RelativeLayout.RIGHT_OF, leftIcon2.getId());
                secondTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
                secondTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                secondTextParams.setMargins(0, 0, ScreenUtils2.dp2px(mInstance, 30), 0);
                // 设置宽度，稍微小于RadioButton的宽度，留出空间给图标和对勾
                secondTextParams.width = itemWidth - ScreenUtils2.dp2px(mInstance, 60); // 留出空间给图标和对勾
                // Only the right-column label gets this 8 dp left padding.
                secondOptionText.setPadding(
                        ScreenUtils2.dp2px(mInstance, 8), 0, 0, 0
                );
                secondOptionLayout.addView(secondOptionText, secondTextParams);

                // 设置文本和图标
                if (useDynamicData) {
                    // i + 1 is known to be in range because of the check that guards this block.
                    NewCutonmerPageBean.DataBean dataBean = dataBeans.get(i + 1);
                    secondOptionText.setText(dataBean.getTroubleChannel());
                    Glide.with(mInstance.getApplicationContext()).load(dataBean.getPicture()).apply(GlideOptions.defaultOptions()).into(leftIcon2);
                } else {
                    secondOptionText.setText(channelNames[i + 1]);
                    try {
                        leftIcon2.setImageResource(channelIcons[i + 1]);
                    } catch (Exception e) {
                    }
                }

                // 添加对勾图标
                ImageView checkMark2 = new ImageView(mInstance);
                checkMark2.setImageResource(R.mipmap.ic_xk_checked_bg); // 使用指定的图片资源
                checkMark2.setVisibility(View.GONE);
                RelativeLayout.LayoutParams checkParams2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                checkParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                checkParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                // 不设边距
                checkParams2.setMargins(0, 0, 0, 0);
                // Unlike the left tick, this one has no right margin and sits flush with the
                // corner.
                secondOptionLayout.addView(checkMark2, checkParams2);

                // 将第二个选项添加到行布局
                rowLayout.addView(secondOptionLayout);

                // Stored at index i + 1, which matches the tag set on this button.
                radioButtons[i + 1] = secondRadioButton;
                checkMarks[i + 1] = checkMark2;
            }

            // 将行添加到容器
            pageView.radioContainer.addView(rowLayout);
        }

        // 创建统一的点击监听器
        View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
            // Each button sits in its own wrapper rather than in a shared RadioGroup, so single
            // selection is enforced by hand: every button and tick is cleared, then only the
            // clicked one is set.
            @Override
            public void onClick(View v) {
                // 取消所有选项
                for (int j = 0; j < radioButtons.length; j++) {
                    if (radioButtons[j] != null) {
                        radioButtons[j].setChecked(false);
                    }
                    if (checkMarks[j] != null) {
                        checkMarks[j].setVisibility(View.GONE);
                    }
                }
                // 设置当前选项
                RadioButton selectedRadioButton = (RadioButton) v;
                selectedRadioButton.setChecked(true);
                // 显示对应的对勾图标
                int index = (Integer) v.getTag();
                if (checkMarks[index] != null) {
                    checkMarks[index].setVisibility(View.VISIBLE);
                }

                // 检查是否选择了"其他"选项，适用于动态和静态渠道
                boolean isOtherSelected = false;
                // "Other" means type "13" in dynamic mode and the last built-in entry in static
                // mode, the same rule goNextStep uses.
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    // 动态渠道时根据类型13判断"其他"选项
                    isOtherSelected = (index < dataBeans.size() &&
                            "13".equals(dataBeans.get(index).getType()));
                } else {
                    // 静态渠道时最后一项为"其他"
                    isOtherSelected = (index == channelNames.length - 1);
                }

                if (isOtherSelected) {
                    // While "other" is chosen and its box is empty or only spaces, the next button
                    // is disabled and uses the disabled background.
                    pageView.otherInput.setVisibility(View.VISIBLE);
                    // 检查输入框内容是否为空
                    if (pageView.otherInput.getText().toString().trim().isEmpty()) {
                        pageView.nextStepBtn.setEnabled(false);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg);
                    } else {
                        pageView.nextStepBtn.setEnabled(true);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_bg);
                    }
                } else {
                    // Choosing any channel other than "other" hides the box and always re-enables
                    // the next button.
                    pageView.otherInput.setVisibility(View.GONE);
                    pageView.nextStepBtn.setEnabled(true);
                    pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_bg);
                }
            }
        };

        // 为所有RadioButton设置点击监听器
        for (RadioButton radioButton : radioButtons) {
            // Every tile gets the same handler; the handler tells tiles apart only by their tag.
            if (radioButton != null) {
                radioButton.setOnClickListener(radioButtonClickListener);
            }
        }

        // 监听其他输入框文本变化，适用于动态和静态渠道
        pageView.otherInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Re-checks the next button while the user types, but only when the "other" tile is
            // checked; for any other choice the button is left as the click handler set it.
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // 检查当前是否选择了"其他"选项
                boolean isOtherSelected = false;

                // 找到当前选中的radio button
                int selectedIndex = -1;
                // The same first-checked scan that goNextStep uses.
                for (int i = 0; i < radioButtons.length; i++) {
                    if (radioButtons[i] != null && radioButtons[i].isChecked()) {
                        selectedIndex = i;
                        break;
                    }
                }

                // With nothing checked, the button is left as it is.
                if (selectedIndex == -1) {
                    // 没有选中项
                    return;
                }

                // 确定是否选择了"其他"选项
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    // 动态渠道时根据类型13判断"其他"选项
                    isOtherSelected = (selectedIndex < dataBeans.size() &&
                            "13".equals(dataBeans.get(selectedIndex).getType()));
                } else {
                    // 静态渠道时最后一项为"其他"
                    isOtherSelected = (selectedIndex == channelNames.length - 1);
                }

                // 如果选中了其他选项，则根据输入框内容启用/禁用下一步按钮
                if (isOtherSelected) {
                    // The text is trimmed first, so typing only spaces keeps the button disabled.
                    if (s.toString().trim().isEmpty()) {
                        pageView.nextStepBtn.setEnabled(false);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg);
                    } else {
                        pageView.nextStepBtn.setEnabled(true);
                        pageView.nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_bg);
                    }
                }
            }

        });
    }
}
