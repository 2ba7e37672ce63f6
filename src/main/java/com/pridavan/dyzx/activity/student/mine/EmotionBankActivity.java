/*
 * Shows the emotion bank screen: a line chart of emotion amounts by week, month or year, a hint
 * giving the exchange count, and two pages of EmotionNmbDetailsFragment under a TabLayout plus a
 * floating copy of that tab bar. initView reads the start page from the intent, binds the floating
 * tab views and builds the pager, while initData marks the month button and calls getData, which
 * sends two presenter requests whose callbacks fill the hint text and the chart. The field
 * timeType is shared: the time buttons write it and loadEmotionChart sends it and setChartData
 * reads it. The AppBarLayout offset drives the background alpha and whether the floating tab bar
 * is shown.
 */
package com.pridavan.dyzx.activity.student.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.pridavan.dyzx.fragment.student.EmotionNmbDetailsFragment;
import com.pridavan.dyzx.interfaces.minemodule.IByWeekMonthAndYearView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.presenter.EmotionBankPresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.mine.EmotionBankViewNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 情感银行
 */
@Route(path = "/activity/emotionbank")
public class EmotionBankActivity extends BaseActivity implements EmotionNmbDetailsFragment.OnRefershEvent {
    private EmotionBankViewNew binding;
    private EmotionBankPresenter presenter;
    /**
     * Holds exactly two pages, the usage-details page at index 0 and the exchange-record page at
     * index 1; pager positions index straight into it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter adapter;
    //悬浮tab文案
    private TextView topTabTv;
    //悬浮tablinelay
    private LinearLayout topTabLay;
    //悬浮tab指示线
    private View topTabIndicator;
    private LinearLayout convTabLay;
    private TextView convTabTv;
    private View convTabIndicator;
    /**
     * Tracks the page shown; set in initView from initialTab and replaced in onPageSelected.
     */
    public EmotionNmbDetailsFragment currentFragment;
    /**
     * Scroll distance at which the background view reaches full alpha, computed in initView as the
     * 44 entry of TrackingCodes.dpSizes plus the status bar height; updateTitleAlpha divides by
     * it.
     */
    private int headerOffset;
    private String ruleUrl;
    /**
     * Sent as the request type for the chart, and when it equals year, bare month numbers get a
     * month suffix; the default month matches the button that initData highlights.
     */
    private String timeType = "month";
    /**
     * Sent as bizType in both requests and passed to each fragment.
     */
    private int bizType = 3;
    private double emotionValue = 0.0;
    //悬浮tab出现的滑动距离
    private int fancyLineTop = 10;

    @Override
    public View getLayoutView() {
        binding = new EmotionBankViewNew(this);
        presenter = new EmotionBankPresenter(this);
        return binding;
    }

    @Override
    public void initData() {
        highlightTimeButton(binding.monthTv);
        getData();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        // Each tab's custom view is restyled here, bold dark grey when selected and normal lighter
        // grey when not, both at 16sp, so the tab shown as selected stands out.
        binding.backImage.setOnClickListener(v -> finish());
        binding.rightBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "获得规则");
                bundle.putString("url", ruleUrl);
                RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
                ScreenUtils.identityPx(mInstance, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                ScreenUtils.identityPx(mInstance, 16);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (null == fragments) return;
                // Keeps currentFragment, the fragment's own tab data and the floating tab bar in
                // step with the page the user swiped to.
                currentFragment = (EmotionNmbDetailsFragment) fragments.get(position);
                currentFragment.switchTabUpData(position);
                updateTopTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.weekTv.setOnClickListener(v -> {
            //周
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // timeType is set from the clicked view's id; an id outside the three cases leaves
            // timeType unchanged, and the chart is still reloaded with the previous type.
            switch (v.getId()) {
                case R.id.family_growth_gt_tr_month_tv:
                    timeType = "month";
                    break;
                case R.id.family_growth_gt_tr_week_tv:
                    timeType = "week";
                    break;
                case R.id.family_growth_gt_tr_year_tv:
                    timeType = "year";
                    break;
                default:
                    break;
            }
            // A rapid repeat click returns before timeType changes or any request is sent.
            if (v instanceof TextView) {
                highlightTimeButton((TextView) v);
            }
            loadEmotionChart();
        });
        binding.monthTv.setOnClickListener(v -> {
            //月
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // Same id switch as the other two time buttons, so all three share one rule for
            // mapping a view to week, month or year.
            switch (v.getId()) {
                case R.id.family_growth_gt_tr_month_tv:
                    timeType = "month";
                    break;
                case R.id.family_growth_gt_tr_week_tv:
                    timeType = "week";
                    break;
                case R.id.family_growth_gt_tr_year_tv:
                    timeType = "year";
                    break;
                default:
                    break;
            }
            if (v instanceof TextView) {
                highlightTimeButton((TextView) v);
            }
            loadEmotionChart();
        });
        binding.yearTv.setOnClickListener(v -> {
            //年
            if (ActivityStack.isRapidClick()) {
                return;
            }
            // After the switch, the clicked button is highlighted and the chart is fetched again
            // for the new time range.
            switch (v.getId()) {
                case R.id.family_growth_gt_tr_month_tv:
                    timeType = "month";
                    break;
                case R.id.family_growth_gt_tr_week_tv:
                    timeType = "week";
                    break;
                case R.id.family_growth_gt_tr_year_tv:
                    timeType = "year";
                    break;
                default:
                    break;
            }
            if (v instanceof TextView) {
                highlightTimeButton((TextView) v);
            }
            loadEmotionChart();
        });
        //列表滑动监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset from AppBarLayout is zero when fully expanded and grows negative
                // as it collapses, which is why updateTitleAlpha works on its absolute value.
                Logger2.error("devlog", "*********scrollY*********" + verticalOffset);
                updateTitleAlpha(verticalOffset, binding.bgView);
            }
        });
        binding.convertBtnTv.setOnClickListener(v -> {
            //立即兑换
            onConvertClick(v);
        });
        // The floating tab views come from bindTopTabViews, so these listeners are only attached
        // if those lookups have already run and found the views.
        if (null != topTabLay) {
            topTabLay.setOnClickListener(v -> {
                //情感值使用明细tab
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Restyles the floating bar first and then moves the pager to page 0, which also
                // fires onPageSelected and restyles it again.
                updateTopTabStyle(0);
                binding.viewPager.setCurrentItem(0);
            });
        }
        if (null != convTabLay) {
            convTabLay.setOnClickListener(v -> {
                //兑换记录tab
                onConvertRecordTabClick(v);
            });
        }
    }

    /**
     * 立即兑换
     */
    private void onConvertClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Values below 1500 show an insufficient-value tip; 1500 or more shows a different tip
        // toast, and no exchange request is made in either case.
        if (emotionValue < 1500) {
            ToastHelper.showTipToast("情感值不足，无法兑换");
        } else {
            ToastHelper.showTipToast("此功能正在开发中，尽情期待...");
        }
    }

    /**
     * 兑换记录tab被点击时，切换到兑换记录页
     */
    private void onConvertRecordTabClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Mirrors the usage-details tab handler for page 1: debounced, restyles the floating bar,
        // then switches the pager.
        updateTopTabStyle(1);
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * 更新背景的透明度
     *
     * @param scrollY 滑动的距离
     */
    private void updateTitleAlpha(int scrollY, View bgView) {
        //上滑，渐变把bgView的背景色铺满
        try {
            //完成背景填入
            if (Math.abs(scrollY) >= headerOffset) {
                // Three bands of abs(scrollY): at or past headerOffset alpha is 1, under 20 alpha
                // is 0, otherwise it is the linear ratio, for example 100 over a headerOffset of
                // 200 gives 0.5.
                bgView.setAlpha(1.0f);
            } else if (Math.abs(scrollY) < 20) {
                bgView.setAlpha(0);
            } else {
                bgView.setAlpha(((float) Math.abs(scrollY) / headerOffset));
            }

            //额外加一个悬浮的顶部Tab的显示和消失
            if (Math.abs(scrollY) >= fancyLineTop) {
                // The floating tab bar appears once the header has moved 10px or more
                // (fancyLineTop) and is gone again when scrolled back under that.
                binding.floatTabLay.setVisibility(View.VISIBLE);
            } else {
                binding.floatTabLay.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Exceptions from the view calls are printed and otherwise ignored, so one failure
            // leaves alpha and visibility as they were.
            e.printStackTrace();
        }
    }


    /**
     * 给chartView赋值
     */
    private void setChartData(List<ByWeekMonthAndYearBean.DataBean> data) {
        // A null or empty list returns early and leaves the chart last drawn by this screen in
        // place.
        if (null == data || data.size() == 0) {
            return;
        }
        try {
            // The two arrays stay aligned by index, so label i names the point dat[i].
            String[] categories = new String[data.size()];
            Object[] dat = new Object[data.size()];
            for (int i = 0; i < data.size(); i++) {
                if (!TextUtils.isEmpty(data.get(i).getDate())) {
                    // A date with a dash goes through DateUtils.reformatDate with the patterns
                    // MM-dd and MM.dd; a bare value such as 3 becomes 3 plus the month character
                    // in year mode and is used as is otherwise; an empty date leaves its label
                    // null while its amount is still plotted.
                    if (data.get(i).getDate().contains("-")) {
                        categories[i] = DateUtils.reformatDate(data.get(i).getDate(), "MM-dd", "MM.dd");
                    } else {
                        if (timeType.equals("year")) {
                            categories[i] = data.get(i).getDate() + "月";
                        } else {
                            categories[i] = data.get(i).getDate();
                        }
                    }
                }
                dat[i] = data.get(i).getEmotionAmount();
            }
            // Any exception while building the arrays is printed and the chart is not redrawn.
            drawChart(categories, dat);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 切换Tab导航更新Tab显示样式
     */
    private void updateTopTabStyle(int position) {
        // Positions 0 and 1 are the only ones handled; any other value changes nothing.
        if (position == 0) {
            topTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            topTabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            ScreenUtils.identityPx(mInstance, 16);
            topTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // The indicator of the unselected tab is made INVISIBLE rather than GONE so both tabs
            // keep the same layout.
            topTabIndicator.setVisibility(View.VISIBLE);
            convTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            convTabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            ScreenUtils.identityPx(mInstance, 16);
            convTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            convTabIndicator.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            convTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            convTabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
            ScreenUtils.identityPx(mInstance, 16);
            convTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            convTabIndicator.setVisibility(View.VISIBLE);
            topTabTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            topTabTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
            ScreenUtils.identityPx(mInstance, 16);
            topTabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            topTabIndicator.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 重写刷新，不做处理
     */
    @Override
    public void refresh() {

    }

    /**
     * 加载更多回调，不做处理
     */
    @Override
    public void onLoadMore2() {

    }

    @Override
    public void onRefresh2() {
        // Reloads both the exchange hint and the chart for the current timeType.
        getData();
    }


    //设置按钮的背景样式
    private void highlightTimeButton(TextView selectedTv) {
        // Every button is reset to the grey background and text first, so only the one passed in
        // ends up highlighted whatever was selected before.
        if (null == selectedTv) return;
        // 设置所有按钮为默认状态
        binding.weekTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        binding.weekTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        binding.monthTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        binding.monthTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        binding.yearTv.setBackgroundResource(R.drawable.shape_circle_color_f8f8f8);
        binding.yearTv.setTextColor(ContextCompat.getColor(mInstance, R.color.color_9f9f9f));
        // 设置选中的按钮高亮
        selectedTv.setBackgroundResource(R.drawable.shape_circle_color_f12556);
        selectedTv.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
    }

    private void getData() {
        // The two requests are independent; each callback dismisses the loading indicator on its
        // own when it returns.
        loadExchangeInfo();
        loadEmotionChart();
    }

    @Override
    public void initView() {
        // mIntent must run before initialTab is used below, and bindTopTabViews before
        // updateTopTabStyle, which reads the floating tab fields.
        removeTopView();
        mIntent();
        //初始化控件
        bindTopTabViews();
        int statusBarHeight = ScreenUtils.getStatusBarHeight(mInstance);
        // 顶部背景完全显示所需的滑动距离
        headerOffset = TrackingCodes.dpSizes.get(44).intValue() + statusBarHeight;
        // Tab 标题数组
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.emo_bank_use_details));
        titles.add(getString(R.string.emo_bank_conver_record));
        // 添加对应的 Fragment
        fragments.add(new EmotionNmbDetailsFragment(bizType, 0, binding.refreshLayout, this));
        fragments.add(new EmotionNmbDetailsFragment(bizType, 1, binding.refreshLayout, this));

        adapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles and fragments share the same index order, so page 0 is titled usage
                // details and page 1 exchange record.
                return titles.get(position);
            }
        };

        binding.viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching pages does not recreate their
        // fragments.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Posting defers the work until after layout, when topContentLay has a real height; the
        // pager is then pushed down by that height plus 44dp so it starts below the header and tab
        // row.
        binding.topContentLay.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams lp = (CoordinatorLayout.LayoutParams) binding.viewPager.getLayoutParams();
                lp.setMargins(0, binding.topContentLay.getHeight() + ScreenUtils.dp2px(mInstance, 44.0f), 0, 0);
                binding.viewPager.setLayoutParams(lp);
            }
        });
        binding.tabLayout.addDataList(titles);

        // 设置 ViewPager 当前页
        binding.viewPager.setCurrentItem(initialTab);
        // The TabLayout listener only fires on later changes, so the starting tab is styled here
        // by hand with the same bold dark 16sp look.
        TextView textView = (TextView) binding.tabLayout.getTabAt(initialTab).getCustomView();
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_333333));
        ScreenUtils.identityPx(mInstance, 16);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        updateTopTabStyle(initialTab);
        currentFragment = (EmotionNmbDetailsFragment) fragments.get(initialTab);
    }

    private void bindTopTabViews() {
        // All six views are looked up inside floatTabLay; a missing id leaves its field null.
        topTabLay = binding.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_lay);
        topTabTv = binding.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_tv);
        topTabIndicator = binding.floatTabLay.findViewById(R.id.fam_bank_top_emonmb_ftab_Indica_iv);
        convTabLay = binding.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_lay);
        convTabTv = binding.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_tv);
        convTabIndicator = binding.floatTabLay.findViewById(R.id.fam_bank_top_conv_ftab_Indica_iv);
    }

    /**
     * Page to show first; stays 0 unless the intent supplies defaultSelectedIndex.
     */
    private int initialTab = 0;

    private void mIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            // The index arrives as a string extra; empty or absent gives 0, and a non-numeric
            // value makes Integer.parseInt throw.
            String defaultSelectedIndex = bundle.getString("defaultSelectedIndex");
            if (TextUtils.isEmpty(defaultSelectedIndex)) {
                initialTab = 0;
            } else {
                initialTab = Integer.parseInt(defaultSelectedIndex);
            }
        }
    }

    private void drawChart(String[] category, Object[] data) {
        // Empty labels mean nothing to draw, so the chart view keeps what it shows.
        if (null == category || category.length == 0) {
            return;
        }
        // Builds a spline chart with empty title and Y-axis name, one line colour, the labels on
        // the X axis and the amounts as points, then hands the options to the chart view.
        AAOptions aaOptions = ChartOptionsFactory.buildOptions(
                "spline",
                "",//设置图表的标题
                "#eb4035",//设置折线颜色
                "",//设置Y轴名称
                category,//x轴分类
                data//折线点数据
        );
        binding.emoAAChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * 加载图表
     */
    private void loadEmotionChart() {
        HashMap<String, Object> params = new HashMap<>();
        // familyId comes from the inherited userInfo, and timeType decides which week, month or
        // year series the server returns.
        params.put("type", timeType);
        params.put("bizType", bizType);
        params.put("familyId", userInfo.getFamilyId());
        presenter.getByWeekMonthAndYear(params, new IByWeekMonthAndYearView() {
            @Override
            public void getByWeekMonthAndYearError(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getByWeekMonthAndYearSuccess(ByWeekMonthAndYearBean response) {
                LoadingUtils.dismiss();
                if (null != response) {
                    try {
                        // Both 200 and 0 count as success; other codes and null data are dropped
                        // silently after the loader is hidden.
                        if (response.getCode() == 200 || response.getCode() == 0) {
                            //请求成功
                            if (null == response.getData()) {
                                return;
                            }
                            setChartData(response.getData());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 兑换信息
     */
    private void loadExchangeInfo() {
        HashMap<String, Object> params = new HashMap<>();
        // Asks for page 1 with a page size of 2; only the exchange count from the response is used
        // on this screen.
        params.put("pageNum", 1);
        params.put("pageSize", 2);
        params.put("bizType", bizType);
        presenter.getExchangeRecordAndNum(params, new IExchangeRecordAndNumView() {
            @Override
            public void getExchangeRecordAndNumError(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
            }

            @Override
            public void getExchangeRecordAndNumSuccess(ExchangeRecordAndNumBean response) {
                LoadingUtils.dismiss();
                try {
                    if (null != response) {
                        if (response.getCode() == 200 || response.getCode() == 0) {
                            //请求成功
                            if (null == response.getData()) {
                                // Missing data on a successful response still shows the hint, with
                                // 0 as the count, so the text is never left empty after success.
                                binding.emoNmbHintTv.setText(buildHintText("您已有", "0", "棵梭梭树", R.style.TextViewTextStyle17));
                                return;
                            }
                            // The count is turned into a string and placed as the highlighted
                            // middle part of the hint.
                            binding.emoNmbHintTv.setText(buildHintText(
                                    "您已有",
                                    response.getData().getExchangeNum() + "",
                                    "棵梭梭树", R.style.TextViewTextStyle17));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 动态拼接
     *
     * @param start  起始 文案
     * @param center 中间颜色加粗的文本
     * @param end    结束文案
     * @param style  样式
     */
    public SpannableString buildHintText(String start, String center, String end, int style) {
        SpannableString spannableString;
        int startIndex = 0;
        // Example: start 您已有 has length 3 and center 12 has length 2, so center_end is 5 and text
        // length is 9; spans cover 0 to 3 in the given style, 3 to 5 in TextViewTextStyle16_1, and
        // 5 to 9 in the given style.
        int center_end = start.length() + center.length();
        String text = start + center + end;
        try {
            spannableString = new SpannableString(text);
            spannableString.setSpan(new TextAppearanceSpan(mInstance, style), startIndex, start.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(mInstance, R.style.TextViewTextStyle16_1), start.length(), center_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With an empty center, center_end equals start.length and the span on the end text is
            // not added.
            if (center_end != start.length()) {
                spannableString.setSpan(new TextAppearanceSpan(mInstance, style), center_end, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only when building the spans throws, so callers receive null instead of styled
        // text.
        return null;
    }
}
