/*
 * Builds, entirely in code, a vertical panel for one study plan's tasks. From top to bottom it
 * holds a stats card with task counts and a progress bar, the plan title, a rounded search box,
 * and a list area where a dropdown overlay floats above a RecyclerView. Every constructor stores
 * the context and then calls initView, which adds these sections in a fixed order. The search
 * field, clear icon, list, container and dropdown are public so the owning code can attach
 * adapters, listeners and dropdown rows. The stats and title views are private and change only
 * through setPlanTitle and setTotalProgress.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class PlanAllCourseView extends LinearLayout {

    /**
     * Kept because every init method needs it for dp conversion and for creating child views; each
     * constructor assigns it before calling initView.
     */
    private Context context;

    private RelativeLayout statsLayout;
    private TextView planTitleTv;
    private TextView totalPlanTv;
    private ProgressBar totalProgressBar;
    private TextView progressPercentTv;

    /**
     * The view never sets an adapter or item decorations; the host supplies them through this
     * field.
     */
    public RecyclerView recyclerView;
    public EditText searchEt;
    /**
     * Starts GONE, and nothing here toggles it; showing it and clearing the text are left to the
     * caller.
     */
    public ImageView searchClearIv;

    public FrameLayout listContainer;
    /**
     * Starts GONE with no children; the caller fills it with rows and controls its visibility.
     */
    public LinearLayout searchDropdownLl;
    public PlanAllCourseView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    /**
     * A vertical LinearLayout stacks children in the order they are added, so these calls fix the
     * on-screen order. The list area must come last because its weighted height takes whatever
     * space remains below the other sections.
     */
    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, ScreenUtils2.dp2px(context, 8), 0, ScreenUtils2.dp2px(context, 16));
        initStatsArea();
        initPlanTitleArea();
        initSearchArea();
        initRecyclerView();
    }

    /**
     * 顶部统计卡：总览标签 + 任务统计 + 进度条与百分比
     */
    private void initStatsArea() {
        int pad = ScreenUtils2.dp2px(context, 14);

        statsLayout = new RelativeLayout(context);
        statsLayout.setBackgroundResource(R.mipmap.ic_plan_detail_card_bg);
        statsLayout.setPadding(pad, pad, pad, pad);
        // This LayoutParams is LinearLayout's own, because the card is a direct child of this
        // view.
        LayoutParams statsParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        statsParams.setMargins(ScreenUtils2.dp2px(context, 16), 0,
                ScreenUtils2.dp2px(context, 16), 0);
        addView(statsLayout, statsParams);


        // 第一行：总览标签
        TextView tvLabel = new TextView(context);
        // The id is required because RelativeLayout BELOW rules find their anchor by id; without
        // it the count line would overlap the label.
        tvLabel.setId(R.id.plan_course_all_label);
        tvLabel.setText("总览");
        tvLabel.setTextColor(0xCCFFFFFF);
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statsLayout.addView(tvLabel, lp1);

        // 第二行：任务总数 / 已完成数
        totalPlanTv = new TextView(context);
        totalPlanTv.setId(R.id.plan_course_total_tv);
        totalPlanTv.setText("共0个任务 / 已完成0个");
        totalPlanTv.setTextColor(0xFFFFFFFF);
        totalPlanTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        totalPlanTv.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.BELOW, R.id.plan_course_all_label);
        lp2.topMargin = ScreenUtils2.dp2px(context, 6);
        statsLayout.addView(totalPlanTv, lp2);

        // 第三行：进度条 + 百分比
        LinearLayout progressRow = new LinearLayout(context);
        progressRow.setOrientation(LinearLayout.HORIZONTAL);
        progressRow.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchors the progress row under the count text, giving the card three rows without nested
        // vertical layouts.
        lp3.addRule(RelativeLayout.BELOW, R.id.plan_course_total_tv);
        lp3.topMargin = ScreenUtils2.dp2px(context, 10);
        statsLayout.addView(progressRow, lp3);

        // The horizontal style attribute gives a determinate bar; the two-argument constructor
        // would give an indeterminate spinner.
        totalProgressBar = new ProgressBar(context, null,
                android.R.attr.progressBarStyleHorizontal);
        totalProgressBar.setId(R.id.plan_course_total_progress);
        // A max of 100 lets setTotalProgress pass its percent straight in as the progress value.
        totalProgressBar.setMax(100);
        totalProgressBar.setProgress(32); // 初始占位
        // The 4dp corner is half of the bar's 8dp height, so both ends are fully rounded.
        Drawable progressDrawable = buildProgressDrawable(
                0x66FFFFFF, Color.WHITE, ScreenUtils2.dp2px(context, 4));
        totalProgressBar.setProgressDrawable(progressDrawable);
        LinearLayout.LayoutParams pbParams = new LinearLayout.LayoutParams(
                0, ScreenUtils2.dp2px(context, 8), 1f);
        progressRow.addView(totalProgressBar, pbParams);

        progressPercentTv = new TextView(context);
        progressPercentTv.setText("25%");
        progressPercentTv.setTextColor(Color.WHITE);
        progressPercentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        progressPercentTv.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams pllParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pllParams.leftMargin = ScreenUtils2.dp2px(context, 8);
        progressRow.addView(progressPercentTv, pllParams);
    }


    private void initPlanTitleArea(){
        // "学习计划"区域
        planTitleTv = new TextView(context);
        planTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        // The one-argument setTextSize uses sp, which matches the explicit COMPLEX_UNIT_SP calls
        // elsewhere.
        planTitleTv.setTextSize(15);
        planTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        planTitleTv.setSingleLine(true);
        planTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        planTitleTv.setPadding(ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 16),
                0);
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(planTitleTv, lp4);
    }

    /**
     * 搜索框：圆角描边 + 左侧搜索图标 + 右侧清除按钮
     */
    private void initSearchArea() {
        int hPad = ScreenUtils2.dp2px(context, 14);
        int height = ScreenUtils2.dp2px(context, 40);

        LinearLayout searchLayout = new LinearLayout(context);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable searchBg = new GradientDrawable();
        // A radius of half the height gives pill-shaped ends; for example, a 40dp height gives a
        // 20dp radius.
        searchBg.setCornerRadius(height / 2f);
        searchBg.setColor(Color.WHITE);
        searchBg.setStroke(ScreenUtils2.dp2px(context, 1), 0xFFF1E9E9);
        searchLayout.setBackground(searchBg);
        searchLayout.setPadding(hPad, 0, hPad, 0);
        LayoutParams searchParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        searchParams.setMargins(ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 16), 0);
        addView(searchLayout, searchParams);

        // 搜索图标
        ImageView ivSearch = new ImageView(context);
        ivSearch.setImageResource(R.mipmap.ic_search);
        ivSearch.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 16));
        searchLayout.addView(ivSearch, iparams);

        // 输入框
        searchEt = new EditText(context);
        searchEt.setId(R.id.plan_course_search_et);
        searchEt.setHint("搜索任务名称");
        searchEt.setHintTextColor(0xFF999999);
        searchEt.setTextColor(ContextCompat.getColor(context, R.color.black));
        searchEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Clearing the background removes the EditText's default underline, so only the rounded
        // outline of the container shows.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // Shows a search key on the keyboard; acting on it requires an editor action listener set
        // by the caller.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setPadding(ScreenUtils2.dp2px(context, 8), 0,
                ScreenUtils2.dp2px(context, 8), 0);
        LinearLayout.LayoutParams sparams = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1f);
        searchLayout.addView(searchEt, sparams);

        // 清除按钮（默认隐藏）
        searchClearIv = new ImageView(context);
        searchClearIv.setId(R.id.plan_course_search_clear);
        searchClearIv.setImageResource(R.mipmap.ic_search_clear);
        searchClearIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        searchClearIv.setVisibility(View.GONE);
        LinearLayout.LayoutParams cparams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 16));
        cparams.leftMargin = ScreenUtils2.dp2px(context, 8);
        searchLayout.addView(searchClearIv, cparams);
    }

    /**
     * 任务列表 RecyclerView
     * 包裹在 FrameLayout 中，以便叠加搜索下拉浮层
     */
    private void initRecyclerView() {
        // FrameLayout 容器：承载 RecyclerView，并在其上叠加下拉浮层
        listContainer = new FrameLayout(context);
        // Height 0 with weight 1 lets the container absorb all vertical space left after the
        // stats, title and search rows. This only works when the parent gives this view a bounded
        // height.
        LayoutParams containerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 1f);
        containerParams.topMargin = ScreenUtils2.dp2px(context, 8);
        addView(listContainer, containerParams);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));
        FrameLayout.LayoutParams rvLp = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        listContainer.addView(recyclerView, rvLp);

        // Added after the RecyclerView, so FrameLayout draws it on top and the dropdown covers the
        // list's top edge when visible.
        searchDropdownLl = new LinearLayout(context);
        searchDropdownLl.setOrientation(LinearLayout.VERTICAL);
        // 圆角白底背景
        GradientDrawable ddBg = new GradientDrawable();
        ddBg.setCornerRadius(ScreenUtils2.dp2px(context, 16));
        ddBg.setColor(Color.WHITE);
        ddBg.setStroke(ScreenUtils2.dp2px(context, 1), 0xFFF1E9E9);
        searchDropdownLl.setBackground(ddBg);
        searchDropdownLl.setPadding(0, ScreenUtils2.dp2px(context, 4),
                0, ScreenUtils2.dp2px(context, 8));
        searchDropdownLl.setVisibility(View.GONE);

        FrameLayout.LayoutParams dropdownParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the top of the list area, just under the search box, with a 4dp gap.
        dropdownParams.gravity = Gravity.TOP;
        dropdownParams.setMargins(ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 4),
                ScreenUtils2.dp2px(context, 16), 0);
        listContainer.addView(searchDropdownLl, dropdownParams);
    }

    /**
     * 构建带圆角的 ProgressBar Drawable
     *
     * @param bgColor 背景色
     * @param progColor 进度色
     * @param corner 圆角
     */
    private Drawable buildProgressDrawable(int bgColor, int progColor, int corner) {
        // 背景层
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(bgColor);
        bgShape.setCornerRadius(corner);
        // 进度层（裁剪）
        GradientDrawable progShape = new GradientDrawable();
        progShape.setColor(progColor);
        progShape.setCornerRadius(corner);
        ClipDrawable clip = new ClipDrawable(progShape,
                Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{bgShape, clip});
        // Without these ids ProgressBar would not know which layer to clip, and the whole bar
        // would render as a flat stack.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * 设置计划标题，为空时显示默认标题
     */
    public void setPlanTitle(String planName) {
        // The null checks guard against calls made before initView has created the views.
        if (planTitleTv != null) {
            // A null or empty name falls back to the default title rather than leaving the line
            // blank.
            planTitleTv.setText(TextUtils.isEmpty(planName) ? "学习计划" : planName);
        }
    }

    /**
     * 以任务数和已完成数更新总进度
     */
    public void setTotalProgress(int totalTask, int completedTask) {
        // Passes -1 so the three-argument version computes the percent from the counts.
        setTotalProgress(totalTask, completedTask, -1);
    }

    /**
     * 以任务数、已完成数和指定百分比更新总进度（百分比小于 0 时按完成数计算）
     */
    public void setTotalProgress(int totalTask, int completedTask, int percentOverride) {
        if (totalPlanTv != null) {
            totalPlanTv.setText("共" + totalTask + "个任务 / "
                    + "已完成" + completedTask + "个");
        }
        // Any override of 0 or more wins outright. Otherwise the percent uses integer division,
        // which truncates: 2 of 3 tasks gives 200 / 3 = 66. A total of 0 yields 0 instead of
        // dividing by zero. The count text still shows the raw numbers whichever path is taken.
        int percent = percentOverride >= 0 ? percentOverride
                : (totalTask > 0 ? completedTask * 100 / totalTask : 0);
        // Clamps to 0 through 100, so an override such as 150 shows 100%. Completed counts above
        // the total, or negative ones, are capped the same way.
        percent = Math.min(percent, 100);
        percent = Math.max(percent, 0);
        if (totalProgressBar != null) {
            totalProgressBar.setProgress(percent);
        }
        if (progressPercentTv != null) {
            progressPercentTv.setText(percent + "%");
        }
    }

    /**
     * Used when inflating from XML. Attributes go to LinearLayout only, and the children are still
     * built in code.
     */
    public PlanAllCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Like the other constructors, it stores the context before initView, because every init
     * method reads that field.
     */
    public PlanAllCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
}
