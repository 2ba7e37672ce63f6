/*
 * Shows a health-value bank screen: a spline chart of emotion amounts by week, month or year, a
 * hint line with the remaining expert consultations, and a two-page ViewPager of detail fragments.
 * A floating copy of the page tabs appears once the app bar scrolls. getLayoutView builds
 * healthBankView and presenter, and every other hook dereferences them, so it has to run first.
 * getData fires two independent presenter requests. Their callbacks dismiss the loading dialog,
 * accept codes 200 or 0, and then either feed loadChart → drawChart or fill the hint via
 * buildHintSpan. dateType is shared by switchPeriod, loadEmotionData and loadChart, so the chart
 * labels always match the period that was requested.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.chart.ChartOptionsFactory;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ByWeekMonthAndYearBean;
import com.pridavan.dyzx.bean.student.ExchangeRecordAndNumBean;
import com.pridavan.dyzx.fragment.student.HealthNmbDetailsFragment;
import com.pridavan.dyzx.interfaces.minemodule.IByWeekMonthAndYearView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.presenter.HealthBankPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.HealthBankViewNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registers the activity at this ARouter path. It implements OnRefershEvent so the detail
 * fragments can ask it to reload both requests.
 */
@Route(path = "/activity/healthbank")
public class HealthBankActivity extends BaseActivity implements HealthNmbDetailsFragment.OnRefershEvent {

    private HealthBankViewNew healthBankView;
    private HealthBankPresenter presenter;
    private ViewPageAdapter pagerAdapter;
    /**
     * Holds the two detail fragments in page order, so a list index equals both the ViewPager
     * position and the tab index used by onPageSelected and initView.
     */
    private List<Fragment> fragments = new ArrayList<>();
    //月、年、周
    private String dateType = "month";
    /**
     * Sent with both requests and passed to each fragment's constructor.
     */
    private int bizType = 4;
    //健康值
    private double healthValue = 0.0d;
    //默认选中哪个tab
    private int selectedIndex=0;
    //获得规则页面地址
    private String ruleUrl;

    @Override
    public void onRefresh3() {
        // Called back by the fragments, so a pull-to-refresh reloads both the consultation count
        // and the chart.
        getData();
    }

    @Override
    public void onLoadMore3() {

    }

    @Override
    public void refresh() {

    }


    /**
     * Opens the expert consult list. The isRapidClick guard drops repeated taps.
     */
    private void onConsultClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/expertconsultlistnew", "0");
    }

    /**
     * Floating-tab views are looked up by bindTabViews inside floatTabLay; initListeners attaches
     * clicks only to the two layouts that were found.
     */
    private LinearLayout emonmbTabLayout;
    private TextView emonmbTabText;
    private View emonmbIndicator;
    private LinearLayout convTabLayout;
    private TextView convTabText;
    private View convIndicator;

    private void onEmonmbTabClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Styles the floating tab before switching pages. A swipe reaches the same styling through
        // onPageSelected, so both paths keep the tabs in step.
        updateTabStyles(0);
        healthBankView.viewPager.setCurrentItem(0);
    }

    private void onConvTabClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        updateTabStyles(1);
        healthBankView.viewPager.setCurrentItem(1);
    }

    //显示悬浮tab的滑动距离阈值
    private int showTabThreshold = 10;

    /**
     * AppBarLayout offsets are zero or negative, hence abs. With a fadeDistance of 200, an offset
     * of -15 gives alpha 0, -100 gives 0.5 and -250 gives 1, so the fade starts at 20 px at 0.1.
     */
    private void updateHeaderAlpha(int scrollY, View contentView) {
        try {
            if (Math.abs(scrollY) >= (fadeDistance)) {
                contentView.setAlpha(1);
            } else if (Math.abs(scrollY) < 20) {
                contentView.setAlpha(0);
            } else {
                float alpha = (float) Math.abs(scrollY) / fadeDistance;
                contentView.setAlpha(alpha);
            }

            if (Math.abs(scrollY) >= showTabThreshold) {
                healthBankView.floatTabLay.setVisibility(View.VISIBLE);
            } else {
                healthBankView.floatTabLay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载图表
     */
    private void loadChart(List<ByWeekMonthAndYearBean.DataBean> dataBeanList) {
        // A null or empty list returns early and leaves the chart that is already drawn.
        if (dataBeanList == null) {
            return;
        }
        if (dataBeanList.size() == 0) {
            return;
        }

        try {
            // Both arrays run parallel to the list by index; a category stays null when its date
            // is empty.
            String[] categoriesStr = new String[dataBeanList.size()];
            Object[] values = new Object[dataBeanList.size()];

            for (int i = 0; i < dataBeanList.size(); i++) {
                if (!TextUtils.isEmpty(dataBeanList.get(i).getDate())) {
                    //周和月
                    if (dataBeanList.get(i).getDate().contains("-")) {
                        categoriesStr[i] = DateUtils.reformatDate(dataBeanList.get(i).getDate(), "MM-dd", "MM.dd");
                    } else {//年
                        if (dateType.equals("year")) {
                            categoriesStr[i] = dataBeanList.get(i).getDate() + "月";
                        } else {//其它
                            categoriesStr[i] = dataBeanList.get(i).getDate();
                        }
                    }
                }
                // Each point is the entry's emotion amount, boxed as an Object for the chart
                // series.
                values[i] = (dataBeanList.get(i).getEmotionAmount());
            }
            drawChart(categoriesStr, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 悬浮tab的选中状态
    private void updateTabStyles(int position) {
        // Positions other than 0 and 1 leave both tabs unchanged; both states use the same size
        // and differ only in weight, colour and indicator.
        if (position == 0) {
            // 第一个 tab
            emonmbTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            emonmbTabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            emonmbTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            emonmbIndicator.setVisibility(View.VISIBLE);

            convTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            convTabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            convTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            convIndicator.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            // 第二个 tab
            convTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            convTabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            convTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            convIndicator.setVisibility(View.VISIBLE);

            emonmbTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            emonmbTabText.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            emonmbTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            emonmbIndicator.setVisibility(View.INVISIBLE);
        }
    }


    //选中某个按钮后，其它的状态  将设置为非选中状态
    private void selectPeriodButton(TextView selectedButton) {
        // A null argument returns before any reset, so the current highlight stays.
        if (selectedButton == null) return;
        // 重置所有按钮状态
        healthBankView.weekTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        healthBankView.weekTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));

        healthBankView.monthTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        healthBankView.monthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));

        healthBankView.yearTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        healthBankView.yearTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));

        // 设置选中按钮的状态
        selectedButton.setBackgroundResource(R.drawable.shape_circle_color_f12556);
        selectedButton.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }


    private void switchPeriod(View view) {
        // An unmatched id keeps the previous dateType but still restyles and reloads.
        switch (view.getId()) {
            case R.id.family_growth_gt_tr_month_tv:
                dateType = "month";
                break;
            case R.id.family_growth_gt_tr_week_tv:
                dateType = "week";
                break;
            case R.id.family_growth_gt_tr_year_tv:
                dateType = "year";
                break;
        }

        if (view instanceof TextView) {
            selectPeriodButton((TextView) view);
        }

        //重新加载数据
        loadEmotionData();
    }

    /**
     * Starts both requests without waiting; each callback dismisses the loading dialog on its own.
     */
    private void getData() {
        loadExchangeRecord();
        loadEmotionData();
    }


    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 健康值兑换 专家咨询
     */
    private void onConvertHealClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // A value of 999.5 gets the "insufficient" toast; 1000 or more falls through to the second
        // toast.
        if (healthValue < 1000.0d) {
            ToastHelper.showTipToast("健康值不足，无法兑换");
            return;
        }

        ToastHelper.showTipToast("此功能正在开发中，尽情期待...");
    }

    /**
     * 接收传递参数
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // The extra is read as a String. Missing or empty gives tab 0, "1" gives the second tab,
        // and a non-numeric value makes parseInt throw NumberFormatException.
        String index_num = extras.getString("defaultSelectedIndex");

        if (TextUtils.isEmpty(index_num)) {
            selectedIndex=0;
        }else{
            selectedIndex= Integer.parseInt(index_num);
        }
    }


    /**
     * 加载图表
     *
     * @param categories 横坐标数据
     * @param emoValues  点数据
     */
    private void drawChart(String[] categories, Object[] emoValues) {
        // A null or empty category array returns early and leaves the chart view untouched.
        if (categories == null) {
            return;
        }
        if (categories.length == 0) {
            return;
        }
        // Fixed chart settings: a spline curve, an empty title and series name, and one line
        // colour.
        String chartType = "spline";
        String chartTitleName = "";
        String colorsString1 = "#eb4035";
        String seriesName = "";
        AAOptions aaOptions = ChartOptionsFactory.buildOptions(chartType, chartTitleName, colorsString1, seriesName, categories, emoValues);
        healthBankView.emoAAChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 加载绘图数据
     */
    private void loadEmotionData() {
        // familyId comes from userInfo, so the chart covers the user's family for the chosen
        // period and bizType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", dateType);
        map.put("bizType", bizType);
        map.put("familyId", userInfo.getFamilyId());

        presenter.getByWeekMonthAndYear(map, new IByWeekMonthAndYearView() {
            @Override
            public void getByWeekMonthAndYearSuccess(ByWeekMonthAndYearBean byWeekMonthAndYearBean) {
                LoadingUtils.dismiss();
                try {
                    if (null != byWeekMonthAndYearBean) {
                        // Only codes 200 and 0 count as success. Any other code, or null data,
                        // leaves the chart as it was with no message.
                        if (byWeekMonthAndYearBean.getCode() == 200 || byWeekMonthAndYearBean.getCode() == 0) {
                            if ((byWeekMonthAndYearBean.getData() == null)) {
                                return;
                            }

                            loadChart(byWeekMonthAndYearBean.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getByWeekMonthAndYearError(int code, String msg) {
                LoadingUtils.dismiss();
            }
        });

    }


    /**
     * 获取剩余专家咨询次数
     */
    private void loadExchangeRecord() {
        HashMap<String, Object> map = new HashMap<>();
        // Asks for page 1 with a size of 2; only getExchangeNum from the response is shown here.
        map.put("pageNum", 1);
        map.put("pageSize", 2);
        map.put("bizType", bizType);

        presenter.getExchangeRecordAndNum(map, new IExchangeRecordAndNumView() {
            @Override
            public void getExchangeRecordAndNumSuccess(ExchangeRecordAndNumBean exchangeRecordAndNumBean) {
                LoadingUtils.dismiss();
                try {
                    if (null != exchangeRecordAndNumBean) {
                        if (exchangeRecordAndNumBean.getCode() == 200 || exchangeRecordAndNumBean.getCode() == 0) {
                            if ((exchangeRecordAndNumBean.getData() == null)) {
                                // Null data shows a count of 0. An exchangeNum of 3 yields
                                // 您还有3次专家咨询, with the "3" in the highlight style.
                                healthBankView.healNmbHintTv.setText(buildHintSpan("您还有", "0", "次专家咨询", R.style.TextViewTextStyle17));
                                return;
                            }
                            healthBankView.healNmbHintTv.setText(buildHintSpan("您还有", exchangeRecordAndNumBean.getData().getExchangeNum() + "", "次专家咨询", R.style.TextViewTextStyle17));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void getExchangeRecordAndNumError(int code, String msg) {
                LoadingUtils.dismiss();
            }
        });

    }

    @Override
    public View getLayoutView() {
        // The view is created before the presenter, and the activity itself is passed to the
        // presenter.
        healthBankView = new HealthBankViewNew(this);
        presenter = new HealthBankPresenter(this);
        return healthBankView;
    }

    /**
     * Set in initView and used as the divisor and the full-opacity cutoff in updateHeaderAlpha.
     */
    private int fadeDistance; // 完全不透明的滑动距离

    @Override
    public void initData() {
        // Highlights month to match the default dateType, then loads both data sets.
        selectPeriodButton(healthBankView.monthTv);
        getData();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        healthBankView.backImage.setOnClickListener(v -> onBackClick(v));
        // Opens the web page titled 获得规则 with ruleUrl as its address.
        healthBankView.rightBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "获得规则");
                bundle1.putString("url", ruleUrl);
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle1, "0");
            }
        });

        // 设置 TabLayout 的点击事件
        healthBankView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's custom view is cast to TextView; a tab without a TextView custom view
                // would throw here.
                TextView tab_txt = (TextView) tab.getCustomView();
                tab_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_txt.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                tab_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tab_txt = (TextView) tab.getCustomView();
                tab_txt.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab_txt.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                tab_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        healthBankView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes fragments directly, so it must be 0 or 1.
                if (fragments == null) {
                    return;
                }
                currentFragment = (HealthNmbDetailsFragment) fragments.get(position);
                // Tells the newly shown fragment which position it now occupies.
                currentFragment.switchTabUpData(position);

                // 同步悬浮tab状态
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //监听周 月 年 切换
        healthBankView.weekTv.setOnClickListener(v -> switchPeriod(v));
        healthBankView.monthTv.setOnClickListener(v -> switchPeriod(v));
        healthBankView.yearTv.setOnClickListener(v -> switchPeriod(v));

        healthBankView.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger2.error("zhangsan", "*********scrollY*********" + verticalOffset);

                // Fades bgView and toggles the floating tab from the same offset.
                updateHeaderAlpha(verticalOffset, healthBankView.bgView);
            }
        });

        healthBankView.goUseBtnTv.setOnClickListener( v -> onConsultClick(v));
        healthBankView.convertHealBtnTv.setOnClickListener(v -> onConvertHealClick(v));

        if (emonmbTabLayout != null) {
            emonmbTabLayout.setOnClickListener(v -> onEmonmbTabClick(v));
        }
        if (convTabLayout != null) {
            convTabLayout.setOnClickListener(v -> onConvTabClick(v));
        }

    }

    @Override
    public void initView() {
        removeTopView();
        mIntent();
        bindTabViews();

        // 完全不透明的滑动距离
        fadeDistance = ScreenUtils2.getStatusBarHeight(mInstance) + TrackingCodes.sizeMap.get(44).intValue();

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.heal_bank_use_details));
        tabTitles.add(getString(R.string.heal_bank_conver_record));

        // Both fragments share bizType and refreshLayout, take their own index 0 or 1, and get
        // this activity as the refresh callback.
        fragments.add(new HealthNmbDetailsFragment(bizType, 0, healthBankView.refreshLayout, this));
        fragments.add(new HealthNmbDetailsFragment(bizType, 1, healthBankView.refreshLayout, this));

        // The anonymous adapter serves page titles from tabTitles by position.
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        healthBankView.viewPager.setAdapter(pagerAdapter);
        //预加载更多的 fragment，设置ViewPager的离屏页面限制
        healthBankView.viewPager.setOffscreenPageLimit(fragments.size());
        //聚焦page 与TabLayout组件联动
        healthBankView.tabLayout.setupWithViewPager(healthBankView.viewPager);

        // Posted so that it runs after layout, when topContentLay has a real height. A 600 px
        // header plus 44 dp (132 px at density 3) gives a top margin of 732 px, so the pager
        // starts below the header and tab row.
        healthBankView.linearLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) healthBankView.viewPager.getLayoutParams();

                int mHeight = healthBankView.topContentLay.getHeight();

                layoutParams.setMargins(0, mHeight + ScreenUtils2.dp2px(mInstance, 44.0F), 0, 0);
                healthBankView.viewPager.setLayoutParams(layoutParams);
            }
        });

        healthBankView.tabLayout.addDataList(tabTitles);
        healthBankView.viewPager.setCurrentItem(selectedIndex);
        // 获取 TabLayout 中索引位置为 selectedIndex 的选项卡（Tab）
        TextView tab_txt = (TextView) healthBankView.tabLayout.getTabAt(selectedIndex).getCustomView();
        tab_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_txt.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        tab_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));

        // 手动触发一次初始状态更新
        updateTabStyles(selectedIndex);
        // Points currentFragment at the page shown first; onPageSelected updates it afterwards.
        currentFragment = (HealthNmbDetailsFragment) fragments.get(selectedIndex);
    }

    // 绑定悬浮Tab中的视图
    private void bindTabViews() {

        // 初始化悬浮Tab中的视图
        emonmbTabLayout = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_lay);
        emonmbTabText = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_tv);
        emonmbIndicator = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_Indica_iv);

        convTabLayout = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_lay);
        convTabText = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_tv);
        convIndicator = healthBankView.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_Indica_iv);
    }


    /**
     * Always holds the fragment of the page currently shown.
     */
    public HealthNmbDetailsFragment currentFragment;


    /**
     * @param content1  前段文字
     * @param content2  中段文字（使用突出样式）
     * @param content3  后段文字
     * @param textStyle 样式
     * @return 拼接后的文字，出错时为 null
     */
    public SpannableString buildHintSpan(String content1, String content2, String content3, int textStyle) {
        // With 您还有, 3 and 次专家咨询, end1 = 3, end2 = 4 and the total length is 9. The spans cover
        // [0,3) and [4,9) in textStyle and [3,4) in TextViewTextStyle16_1. An empty middle part
        // makes end2 equal end1, so the third span is skipped. A null part throws before the try.
        int end1 = content1.length();
        int end2 = content2.length() + end1;
        String finalString = content1 + content2 + content3;

        try {
            SpannableString ss = new SpannableString(finalString);

            ss.setSpan(new TextAppearanceSpan(mInstance, textStyle), 0, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle16_1), end1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end2 != content1.length()) {
                ss.setSpan(new TextAppearanceSpan(mInstance, textStyle), end2, finalString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
