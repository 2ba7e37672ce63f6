/*
 * Builds the study-map home screen in code; its widgets are public fields that the caller fills
 * and shows. The root stacks a SmartRefreshLayout holding the main page, several overlays and,
 * added last so it draws on top, the search dropdown. Whenever the coloured progress card or the
 * statistics row lays out, applyMapTopInset is posted; it pads the map RecyclerView and sizes a
 * page-coloured mask to the lower card's bottom plus 10dp. Search runs as a loop with the caller:
 * showSearchMode swaps the title row for the search header, the text watcher reports trimmed
 * queries through OnSearchListener, showSearchResults rebuilds and places the dropdown, and a row
 * click reports its index.
 */
package com.pridavan.dyzx.activity.student.study.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LevelProgressBar;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.OmniDraggablePackUpImageView;
import com.pridavan.dyzx.view.SlideRecycleView;
import com.pridavan.dyzx.view.student.member.ExcluCusMadeNotZyFrgView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.List;

import www.yishanxiang.R;

/**
 * Draw order among the root's children follows the order of the addView calls in initView and its
 * helpers. refreshLayout comes first, then the full-size ExcluCusMadeNotZyFrgView, the no-family
 * prompt, the growth board, the dim animation overlay, and finally searchDropScroll. Reordering
 * those calls changes which overlay covers which.
 */
public class StudyMapHomeView extends RelativeLayout {
    /**
     * 页面底色
     */
    public static final int PAGE_BG_COLOR = -71467;

    /**
     * Single content child of refreshLayout. It parents the top card, contentLayout, mapLayout and
     * the bottom level panel built in initLevelLay.
     */
    public RelativeLayout excluCustZyLay;

    /**
     * A SlideRecycleView inside contentLayout with 16-pixel-dp side padding and a white rounded
     * background. It starts GONE, and nothing here shows it.
     */
    public RecyclerView futurePlanRv;

    // 标题、任务与关卡控件
    public TextView tasktv;
    public TextView planTv;
    /**
     * Title of the coloured progress card, wrapped to at most two lines and ellipsized at the end.
     */
    public TextView levelTaskTv;
    public TextView taskNumber;
    public TextView levelTaskProgressTv;
    /**
     * A 20dp circular badge that starts GONE and is pulled up and to the right so it overlaps the
     * corner of studyPlanSwitchIv.
     */
    public TextView switchPlanBadgeTv;
    public ImageView studyPlanSwitchIv;
    /**
     * Level and task bars in the hidden bottom panel, both reset to 0 when built.
     */
    public LevelProgressBar progressBarGk;
    public LevelProgressBar progressBarRw;
    public TextView planStudentNameTv;

    // 学习进度条相关
    public ProgressBar progressBar;
    /**
     * Sits right of progressBar; the bar's weight gives it whatever width this text leaves free.
     */
    public TextView progressBarTv;

    // 搜索与计划详情入口
    public ImageView studySearchIv;
    public ImageView searchBackIv;
    public ImageView searchInputIconIv;
    public ImageView planDetailEntryIconIv;
    public ImageView planDetailEntryArrowIv;
    public LinearLayout planDetailEntryLay;
    public LinearLayout searchInputLay;
    public LinearLayout searchDropLay;
    public ScrollView searchDropScroll;
    public EditText searchInputEt;
    public TextView searchActionTv;
    public TextView planDetailEntryTv;
    /**
     * The same width is used in three places that must agree: the entry column's fixed width, part
     * of redContentLay's right margin, and the divider position in the red card background.
     */
    private static final int PLAN_DETAIL_ENTRY_WIDTH_DP = 87;
    /**
     * Colour of the vertical divider drawn between the card text and the plan-detail entry.
     */
    private static final int PLAN_DETAIL_DIVIDER_COLOR = 0x29000000;
    private static final int PLAN_DETAIL_DIVIDER_WIDTH_DP = 2;
    /**
     * The divider stops this many dp above the card's bottom edge, while its top reaches the
     * card's top.
     */
    private static final int PLAN_DETAIL_DIVIDER_BOTTOM_MARGIN_DP = 3;
    /**
     * Last top inset in pixels applied to the map list and mask; -1 means none yet.
     * applyMapTopInset compares against it so repeated posts with an unchanged value skip
     * setPadding and setLayoutParams.
     */
    private int mapTopInset = -1;
    /** 标题行 */
    private LinearLayout titleContainer;
    /**
     * Shares the top row of cardLayout with titleContainer. showSearchMode and hideSearchMode flip
     * which of the two is visible.
     */
    public RelativeLayout searchHeaderLay;
    // 统计布局
    public LinearLayout statisticLayout;
    /**
     * The four statistic fields live in statisticLayout, which starts GONE. Each number view sits
     * beside a fixed unit label built in initView.
     */
    public TextView completeCourseStatisticTv;
    public TextView completeCourseNumTv;
    public TextView continuousDaysStatisticTv;
    public TextView continuousDaysTv;
    /**
     * Placed BELOW cardLayout. It stacks the red card, the statistics row, the map list, the top
     * mask and mapNoDataView.
     */
    public RelativeLayout mapLayout;
    /**
     * Fills mapAreaLay. Its top padding is set by applyMapTopInset, and clipToPadding is false, so
     * rows can scroll up into the padded strip, where the mask and cards cover them.
     */
    public RecyclerView recyclerView;
    /** 地图顶部遮罩（{@code PAGE_BG_COLOR}），高度随顶部卡片与统计区调整 */
    public View mapTopMaskView;
    /** 地图列表所在容器 */
    public FrameLayout mapAreaLay;

    // 动画
    public RelativeLayout animViewLay;
    /**
     * Centred inside animViewLay, so the image sits in the middle of the dimmed full-screen
     * overlay.
     */
    public ImageView animIv;

    //任务布局
    public RelativeLayout addTaskRlay;
    /**
     * Level and task values in the bottom panel; the number views start at "0" and the total views
     * at "/0".
     */
    public TextView levelNumber, leveltv, planName, studentName;

    /**
     * 没有创建家庭的布局
     */
    public LinearLayout noCreateFamilyLay;
    /**
     * 没有创建
     */
    public TextView noCreateFamTv;
    /**
     * 没有创建的
     */
    public TextView noCreateFamHintTv;
    /**
     * 创建家庭
     */
    public TextView createFamBtnTv;

    /**
     * 未创建家庭提示图
     */
    public ImageView noCreateFamHintIv;


    //标题栏以及标题下方内容区域
    /**
     * 成长看板悬浮控件
     */
    public OmniDraggablePackUpImageView fmGrowupBoard;
    /**
     * Vertical column placed BELOW cardLayout with a 150dp bottom margin. It holds futurePlanRv
     * and baseNoDataView, and mapLayout, added later to the same parent, draws over it where they
     * overlap.
     */
    public LinearLayout contentLayout;
    /**
     * Left part of the red card row; its right margin leaves room for the divider and the
     * plan-detail entry.
     */
    public LinearLayout redContentLay;
    /**
     * Starts GONE. While it is hidden or has zero height, applyMapTopInset ignores it.
     */
    public LinearLayout redCardLayout;

    /**
     * Kept from initView because later builders use it: the dropdown rows in showSearchResults,
     * keyboard calls and RoundTagSpan.
     */
    private Context context;
    public SmartRefreshLayout refreshLayout;
    public ExcluCusMadeNotZyFrgView excluCusMadeNotZyFrgView;
    public BaseNoDataView mapNoDataView;
    public BaseNoDataView baseNoDataView;


    /**
     * 搜索回调
     */
    private OnSearchListener onSearchListener;

    /**
     * 搜索输入变化监听（自动更新按钮状态）
     */
    private TextWatcher searchInputWatcher;

    /**
     * Callbacks run from click and text-change handlers. onQueryChanged receives the trimmed text,
     * including an empty string when showSearchMode or hideSearchMode clears the box.
     * onResultClick receives the position in the list last passed to showSearchResults.
     * onSearchCancel fires from the back icon and from the action button in its cancel state, not
     * from hideSearchMode itself.
     */
    public interface OnSearchListener {
        /** 输入内容变化时回调 */
        void onQueryChanged(String query);
        /** 点击某条搜索结果回调，index 为结果在列表中的下标 */
        void onResultClick(int index);
        /** 退出或取消搜索时回调 */
        void onSearchCancel();
    }

    /**
     * Every constructor ends in initView, so a view made in code and one inflated from XML build
     * the same tree; attrs and style arguments reach only the superclass.
     */
    public StudyMapHomeView(Context context) {
        super(context);
        initView(context);
    }

    public StudyMapHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StudyMapHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21.
     */
    public StudyMapHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
    /**
     * Build order matters here. cardLayout gets a fixed id before contentLayout and mapLayout
     * reference it with BELOW. studyPlanSwitchIv is created before the search icon, badge and
     * search header, which reference its generated id. applyRedCardBackground runs only after
     * redCardLayout is assigned, because it returns early on null. initSearchDropPanel runs last
     * so the dropdown is the topmost child of the root.
     */
    private void initView(Context context) {
        this.context = context;
        //包含了所有内容区域
        refreshLayout = new SmartRefreshLayout(context);
        // RelativeLayout params fill the root, and the refresh header and footer are attached
        // before any content is added.
        ViewGroup.LayoutParams refreshLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        // Added first, so every later child of the root draws above the page content.
        addView(refreshLayout);

        // 系统未启用时顶部占位条
        excluCusMadeNotZyFrgView = new ExcluCusMadeNotZyFrgView(context);
        ViewGroup.LayoutParams excluCusMadeNotZyFrgViewPrams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        excluCusMadeNotZyFrgView.setLayoutParams(excluCusMadeNotZyFrgViewPrams);
        // Same full size as refreshLayout and added after it, so whenever it is visible it covers
        // the whole main page.
        addView(excluCusMadeNotZyFrgView);

        //未创建家庭布局
        initNoCreateFamilyLay();

        //创建家庭之后的布局
        excluCustZyLay = new RelativeLayout(context);
        ViewGroup.LayoutParams excluCustZyLayPrams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        excluCustZyLay.setLayoutParams(excluCustZyLayPrams);
        // The refresh container receives excluCustZyLay as its content view.
        refreshLayout.addView(excluCustZyLay);

        // The status bar height is added to the card's top margin below, so the title row starts
        // under the status bar area.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        excluCustZyLay.setBackgroundColor(PAGE_BG_COLOR);
        // excluCustZyLay and cardLayout both turn clipping off, which lets the plan-switch badge
        // draw above the card's top edge.
        excluCustZyLay.setClipChildren(false);
        excluCustZyLay.setClipToPadding(false);

        // 1. 顶部卡片布局
        RelativeLayout cardLayout = new RelativeLayout(context);
        // Fixed id because contentLayout and mapLayout are positioned BELOW it.
        cardLayout.setId(R.id.experience_card_layout);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Example: if the status bar is 72px and dp2px(12) returns 36, the card starts 108px from
        // the top of excluCustZyLay.
        cardParams.topMargin = statusBarHeight + ScreenUtils2.dp2px(context, 12);
        cardParams.bottomMargin = ScreenUtils2.dp2px(context, 16);
        cardLayout.setLayoutParams(cardParams);
        // The 16dp side padding also insets every icon aligned to the card's right edge.
        cardLayout.setPadding(ScreenUtils2.dp2px(context, 16), 0, ScreenUtils2.dp2px(context, 16), 0);
        // 允许学习计划切换的红色角标略微压到顶栏外
        cardLayout.setClipChildren(false);
        cardLayout.setClipToPadding(false);
        excluCustZyLay.addView(cardLayout);

        // 1.0 最右侧学习计划切换按钮
        studyPlanSwitchIv = new ImageView(context);
        // Generated id for the RelativeLayout rules of the search icon, the badge and the search
        // header.
        studyPlanSwitchIv.setId(View.generateViewId());
        studyPlanSwitchIv.setImageResource(R.mipmap.ic_switch_study_plan);
        // 与 plan_tv 等靠上一档：相对 cardLayout 顶边略收紧
        LayoutParams studyPlanSwitchPrams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the card's top-right; the icons and the title chain leftward from here.
        studyPlanSwitchPrams.addRule(ALIGN_PARENT_RIGHT);
        studyPlanSwitchPrams.addRule(ALIGN_PARENT_TOP);
        studyPlanSwitchPrams.topMargin = ScreenUtils2.dp2px(context, 2);
        studyPlanSwitchPrams.rightMargin = ScreenUtils2.dp2px(context, 8);
        studyPlanSwitchIv.setLayoutParams(studyPlanSwitchPrams);
        cardLayout.addView(studyPlanSwitchIv);

        // 1.0 搜索图标（位于切换按钮左侧）
        studySearchIv = new ImageView(context);
        studySearchIv.setId(View.generateViewId());
        studySearchIv.setImageResource(R.mipmap.ic_study_search_orange);
        LayoutParams studySearchPrams = new LayoutParams(
                ScreenUtils2.dp2px(context, 24),
                ScreenUtils2.dp2px(context, 24)
        );
        // Chain of LEFT_OF rules, right to left: switch icon, search icon, then titleContainer, so
        // a long plan title stops 8dp before the icons.
        studySearchPrams.addRule(LEFT_OF, studyPlanSwitchIv.getId());
        studySearchPrams.addRule(ALIGN_PARENT_TOP);
        // 与 plan_tv 等靠上一档：相对 cardLayout 顶边略收紧
        studySearchPrams.topMargin = ScreenUtils2.dp2px(context, 1);
        studySearchPrams.rightMargin = ScreenUtils2.dp2px(context, 10);
        studySearchIv.setLayoutParams(studySearchPrams);
        // A tap switches the top row to the search header and opens the keyboard.
        studySearchIv.setOnClickListener(v -> showSearchMode());
        cardLayout.addView(studySearchIv);

        // Horizontal row holding planTv; showSearchMode hides it and hideSearchMode shows it
        // again.
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleContainerParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        titleContainerParams.addRule(ALIGN_PARENT_LEFT);
        titleContainerParams.addRule(ALIGN_PARENT_TOP);
        // Both ALIGN_PARENT_LEFT and LEFT_OF are set, so the row's width is bounded on the right
        // by the search icon.
        titleContainerParams.addRule(LEFT_OF, studySearchIv.getId());
        titleContainerParams.rightMargin = ScreenUtils2.dp2px(context, 8);
        titleContainer.setLayoutParams(titleContainerParams);
        cardLayout.addView(titleContainer);


        // 搜索头与标题行同处顶栏，默认隐藏
        initSearchHeader(cardLayout);

        // 1.1 计划标题（靠左且自适应宽度）
        planTv = new TextView(context);
        // Fixed id plan_tv; its text is set directly or through setPlanTitleWithStudent.
        planTv.setId(R.id.plan_tv);
        planTv.setText("");
        planTv.setTextColor(getResources().getColor(R.color.black));
        planTv.setTextSize(16f);
        planTv.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams planTvParamss = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Wrap-content width inside titleContainer, so the title stays at the left of the row.
        titleContainer.addView(planTv, planTvParamss);

        // 1.0.1 切换入口小红点：顶栏角标为空载白边点，盖在图标右上
        switchPlanBadgeTv = new TextView(context);
        // Hidden until the caller shows it; the white text at 9sp allows a short count inside the
        // red circle.
        switchPlanBadgeTv.setVisibility(GONE);
        switchPlanBadgeTv.setTextColor(Color.WHITE);
        switchPlanBadgeTv.setTextSize(9f);
        switchPlanBadgeTv.setTypeface(Typeface.DEFAULT_BOLD);
        switchPlanBadgeTv.setGravity(Gravity.CENTER);
        switchPlanBadgeTv.setIncludeFontPadding(false);
        switchPlanBadgeTv.setBackgroundResource(R.drawable.shape_circle_red_white);

        // A 20dp square aligned to the switch icon's top and right edges, then shifted by negative
        // margins. The icon has a 2dp top margin, so a -9dp top margin puts the badge 7dp above
        // the card edge, and -6dp pushes it 6dp past the icon's right side.
        int switchPlanBadgeSize = ScreenUtils2.dp2px(context, 20);
        LayoutParams switchPlanBadgeParams = new LayoutParams(switchPlanBadgeSize, switchPlanBadgeSize);
        switchPlanBadgeParams.addRule(ALIGN_TOP, studyPlanSwitchIv.getId());
        switchPlanBadgeParams.addRule(ALIGN_RIGHT, studyPlanSwitchIv.getId());
        switchPlanBadgeParams.topMargin = -ScreenUtils2.dp2px(context, 9);
        switchPlanBadgeParams.rightMargin = -ScreenUtils2.dp2px(context, 6);
        switchPlanBadgeTv.setLayoutParams(switchPlanBadgeParams);
        cardLayout.addView(switchPlanBadgeTv);

        // 2. 中部内容区域
        contentLayout = new LinearLayout(context);
        // contentLayout starts below the card and fills the rest of excluCustZyLay, apart from the
        // 150dp bottom margin.
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Depends on cardLayout's fixed id being set before this rule is added.
        contentParams.addRule(RelativeLayout.BELOW, cardLayout.getId());
        // 底部预留高度
        contentParams.bottomMargin = ScreenUtils2.dp2px(context, 150);
        contentLayout.setLayoutParams(contentParams);
        excluCustZyLay.addView(contentLayout);

        //未来学习计划列表
        futurePlanRv = new SlideRecycleView(context);
        // Hidden at start; the padding values come from TrackingCodes.dpInPixels rather than
        // dp2px.
        futurePlanRv.setVisibility(GONE);
        futurePlanRv.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        futurePlanRv.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        futurePlanRv.setLayoutParams(layoutParams);
        // Turns off the overscroll glow at the list edges.
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentLayout.addView(futurePlanRv);

        // 空状态组件
        baseNoDataView = new BaseNoDataView(context);
        // Hidden empty-state view for the content column; mapLayout has its own separate
        // mapNoDataView.
        baseNoDataView.setVisibility(GONE);
        contentLayout.addView(baseNoDataView);

        //创建成长看板悬浮框
        fmGuBoardFloatWindowView();

        //初始化动画
        initAnimView();

        //初始化level任务布局
        initLevelLay(context);

        // 3. 地图布局
        mapLayout = new RelativeLayout(context);
        // mapLayout matches the parent's width and sits BELOW the card, same as contentLayout, and
        // is added after it, so it draws on top.
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params3.addRule(RelativeLayout.BELOW, cardLayout.getId());
        mapLayout.setLayoutParams(params3);
        excluCustZyLay.addView(mapLayout);

        // 3.0 红色卡片布局
        redCardLayout = new LinearLayout(context);
        // Hidden at start. Its visibility and height feed applyMapTopInset, which ignores it while
        // it is GONE or zero-high.
        redCardLayout.setVisibility(GONE);
        // Fixed id so statisticLayout can be placed BELOW it.
        redCardLayout.setId(R.id.red_card_layout);
        RelativeLayout.LayoutParams redlayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        redlayout.setMargins(ScreenUtils2.dp2px(context, 16), 0, ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 10));
        redCardLayout.setLayoutParams(redlayout);
        redCardLayout.setOrientation(LinearLayout.VERTICAL);
        redCardLayout.setPadding(0, 0, 0, 0);
        // Sets the first of the six card backgrounds with the divider layered on top;
        // setRedCardBackgroundColor swaps it later.
        applyRedCardBackground(R.mipmap.task_progress_bg_1);
        mapLayout.addView(redCardLayout);

        // A RelativeLayout row lets the text block and the entry column overlap horizontally and
        // centre vertically against each other.
        RelativeLayout redCardRow = new RelativeLayout(context);
        redCardRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        redCardLayout.addView(redCardRow);

        // Vertical column pinned to the row's right edge at a fixed width, with an icon above a
        // "计划详情" label and an arrow.
        planDetailEntryLay = new LinearLayout(context);
        planDetailEntryLay.setId(View.generateViewId());
        planDetailEntryLay.setOrientation(LinearLayout.VERTICAL);
        planDetailEntryLay.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams planDetailEntryParams = new LayoutParams(
                ScreenUtils2.dp2px(context, PLAN_DETAIL_ENTRY_WIDTH_DP),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // ALIGN_PARENT_RIGHT together with CENTER_VERTICAL keeps the entry centred however tall
        // the text block grows.
        planDetailEntryParams.addRule(ALIGN_PARENT_RIGHT);
        planDetailEntryParams.addRule(CENTER_VERTICAL);
        planDetailEntryLay.setLayoutParams(planDetailEntryParams);
        redCardRow.addView(planDetailEntryLay);

        planDetailEntryIconIv = new ImageView(context);
        planDetailEntryIconIv.setImageResource(R.mipmap.ic_plan_detail_entry);
        // 24dp icon at the top of the entry column.
        planDetailEntryLay.addView(planDetailEntryIconIv, new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 24),
                ScreenUtils2.dp2px(context, 24)
        ));

        // Label and arrow sit side by side, 8dp below the icon.
        LinearLayout planDetailEntryTextRow = new LinearLayout(context);
        planDetailEntryTextRow.setOrientation(LinearLayout.HORIZONTAL);
        planDetailEntryTextRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams planDetailEntryTextRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Gap between the entry icon and its label row.
        planDetailEntryTextRowParams.topMargin = ScreenUtils2.dp2px(context, 8);
        planDetailEntryTextRow.setLayoutParams(planDetailEntryTextRowParams);
        planDetailEntryLay.addView(planDetailEntryTextRow);

        planDetailEntryTv = new TextView(context);
        planDetailEntryTv.setText("计划详情");
        planDetailEntryTv.setTextColor(getResources().getColor(R.color.white));
        planDetailEntryTv.setTextSize(12);
        // A single line, because the column has a fixed width.
        planDetailEntryTv.setSingleLine();
        planDetailEntryTv.setIncludeFontPadding(false);
        planDetailEntryTextRow.addView(planDetailEntryTv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        planDetailEntryArrowIv = new ImageView(context);
        planDetailEntryArrowIv.setImageResource(R.mipmap.ic_plan_detail_arrow);
        LinearLayout.LayoutParams planDetailEntryArrowParams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 12),
                ScreenUtils2.dp2px(context, 12)
        );
        // 3dp gap between the label and its 12dp arrow.
        planDetailEntryArrowParams.leftMargin = ScreenUtils2.dp2px(context, 3);
        planDetailEntryArrowIv.setLayoutParams(planDetailEntryArrowParams);
        planDetailEntryTextRow.addView(planDetailEntryArrowIv);

        // Vertical text block: title, progress text, then the bar row, with 16dp side and 10dp top
        // and bottom padding.
        redContentLay = new LinearLayout(context);
        redContentLay.setOrientation(LinearLayout.VERTICAL);
        redContentLay.setPadding(
                ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 10),
                ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 10)
        );
        RelativeLayout.LayoutParams redContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        redContentParams.addRule(ALIGN_PARENT_LEFT);
        redContentParams.addRule(CENTER_VERTICAL);
        // Reserves the entry width plus the divider width, 87 + 2 = 89dp, so the title and bar end
        // just left of the divider drawn in the background.
        redContentParams.rightMargin = ScreenUtils2.dp2px(context, PLAN_DETAIL_ENTRY_WIDTH_DP + PLAN_DETAIL_DIVIDER_WIDTH_DP);
        redContentLay.setLayoutParams(redContentParams);
        redCardRow.addView(redContentLay);

        //1.1  标题
        levelTaskTv = new TextView(context);
        levelTaskTv.setId(R.id.task_tv);
        levelTaskTv.setText("");
        levelTaskTv.setTextColor(getResources().getColor(R.color.white));
        levelTaskTv.setTextSize(16f);
        // At most two lines; longer titles end with an ellipsis instead of pushing the bar down
        // further.
        levelTaskTv.setMaxLines(2);
        levelTaskTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levelTaskTv.setLayoutParams(llParams);
        redContentLay.addView(levelTaskTv);

        // 1.2 进度文字
        levelTaskProgressTv = new TextView(context);
        levelTaskProgressTv.setId(R.id.progress_tv);
        levelTaskProgressTv.setText("");
        levelTaskProgressTv.setTextColor(getResources().getColor(R.color.white));
        levelTaskProgressTv.setTextSize(14f);
        // One ellipsized line keeps the block height stable for any progress wording.
        levelTaskProgressTv.setSingleLine();
        levelTaskProgressTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams levelTaskProgressTvParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 10dp above and below separate the progress text from the title and from the bar row.
        levelTaskProgressTvParams1.setMargins(
                ScreenUtils2.dp2px(context, 0),
                ScreenUtils2.dp2px(context, 10),
                ScreenUtils2.dp2px(context, 0),
                ScreenUtils2.dp2px(context, 10)
        );
        levelTaskProgressTv.setLayoutParams(levelTaskProgressTvParams1);
        redContentLay.addView(levelTaskProgressTv);

        // 1.3 进度部分：进度条+进度提示文本
        LinearLayout progressBarLayout = new LinearLayout(context);
        // Fixed id on the bar row; nothing here positions other views against it.
        progressBarLayout.setId(R.id.study_progress_bar_layout);
        // 宽度填满父容器，内部元素靠左布局
        LinearLayout.LayoutParams progressBarLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Full-width row whose gravity centres the 10dp bar against the taller percentage text.
        progressBarLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        progressBarLayout.setLayoutParams(progressBarLayoutParams);
        progressBarLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressBarLayout.setGravity(Gravity.CENTER_VERTICAL);
        redContentLay.addView(progressBarLayout);

        // 进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // ContextCompat.getDrawable loads the progress layers; the drawable replaces the style's
        // default track and fill.
        Drawable layerDrawable = ContextCompat.getDrawable(context, R.drawable.layer_study_progressbar_bg_1);
        progressBar.setProgressDrawable(layerDrawable);
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                0,
                ScreenUtils2.dp2px(context, 10)
        );
        // Zero width with weight 1 lets the bar take whatever width progressBarTv leaves in the
        // row.
        progressBarParams.weight = 1;
        progressBar.setLayoutParams(progressBarParams);
        progressBarLayout.addView(progressBar);

        // 1.4 进度条右侧百分比提示文本
        progressBarTv = new TextView(context);
        // Fixed id on the percentage label; its text starts empty.
        progressBarTv.setId(R.id.study_progress_bar_tv);
        progressBarTv.setText("");
        progressBarTv.setTextColor(getResources().getColor(R.color.white));
        progressBarTv.setTextSize(14f);
        LinearLayout.LayoutParams progressBarTvParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 4dp gap between the bar and the percentage.
        progressBarTvParams.leftMargin = ScreenUtils2.dp2px(context, 4);
        progressBarTv.setLayoutParams(progressBarTvParams);
        progressBarTv.setGravity(Gravity.CENTER_VERTICAL);
        progressBarLayout.addView(progressBarTv);

        // Hidden at start. When visible and laid out, applyMapTopInset uses its bottom instead of
        // the red card's whenever it is lower.
        statisticLayout = new LinearLayout(context);
        statisticLayout.setVisibility(GONE);
        statisticLayout.setId(R.id.statistic_layout);
        RelativeLayout.LayoutParams statisticLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // Positioned BELOW redCardLayout inside mapLayout, so the two cards stack vertically.
        statisticLayoutParams.addRule(RelativeLayout.BELOW, redCardLayout.getId());
        statisticLayout.setLayoutParams(statisticLayoutParams);
        mapLayout.addView(statisticLayout);

        // 完课/连续统计：各占一半宽度，均匀分布
        LinearLayout statisticLayout1 = new LinearLayout(context);
        // Holds two equal cards side by side, with 16dp side margins and 10dp under the row.
        statisticLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams statisticLayout1Params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        statisticLayout1Params.setMargins(
                ScreenUtils2.dp2px(context, 16),
                0,
                ScreenUtils2.dp2px(context, 16),
                ScreenUtils2.dp2px(context, 10)
        );
        statisticLayout1.setLayoutParams(statisticLayout1Params);
        statisticLayout.addView(statisticLayout1);

        // 1. 已学完课程
        RelativeLayout linearLayoutTx = new RelativeLayout(context);
        // Left statistic card, 70dp high, on a rounded red-tinted shape.
        linearLayoutTx.setId(R.id.statistic_layout_1);
        linearLayoutTx.setBackgroundResource(R.drawable.shape_color_ff4d4d_10);
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
                0,
                ScreenUtils2.dp2px(context, 70)
        );
        // Both cards use weight 1 on zero width. The right card also has a 10dp left margin, so
        // each gets half of the row minus that gap.
        leftLayoutParams.weight = 1;
        linearLayoutTx.setLayoutParams(leftLayoutParams);
        statisticLayout1.addView(linearLayoutTx);


        // 1.1 标题
        TextView taskText2 = new TextView(context);
        // Fixed id so numContainerLayout2 can be placed BELOW and ALIGN_LEFT against this title.
        taskText2.setId(R.id.complete_course_tv);
        taskText2.setText("已学完课程");
        taskText2.setTextSize(14);
        taskText2.setTextColor(Color.BLACK);
        // The 12dp padding sits inside the title's bounds, so its left edge stays at the card's
        // edge while the text starts 12dp in.
        taskText2.setPadding(ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 12), 0, 0);
        RelativeLayout.LayoutParams taskText2Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        taskText2.setLayoutParams(taskText2Params);
        linearLayoutTx.addView(taskText2);

        // 1.2 数字+单位布局（底部对齐）
        LinearLayout numContainerLayout2 = new LinearLayout(context);
        // Fixed id because the statistic pill aligns its bottom to this container.
        numContainerLayout2.setId(R.id.num_container_1);
        numContainerLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines the 24sp number and the 14sp unit up along their lower edges.
        numContainerLayout2.setGravity(Gravity.BOTTOM);
        RelativeLayout.LayoutParams numContainerLayout2Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        numContainerLayout2Params.addRule(RelativeLayout.BELOW, taskText2.getId());
        numContainerLayout2Params.addRule(RelativeLayout.ALIGN_LEFT, taskText2.getId());
        // ALIGN_LEFT matches the title's outer edge, and the 12dp margin matches its inner
        // padding, so the number starts exactly under the title text.
        numContainerLayout2Params.leftMargin = ScreenUtils2.dp2px(context, 12);
        numContainerLayout2Params.topMargin = ScreenUtils2.dp2px(context, 6);
        numContainerLayout2.setLayoutParams(numContainerLayout2Params);
        linearLayoutTx.addView(numContainerLayout2);

        // 数字2
        completeCourseNumTv = new TextView(context);
        completeCourseNumTv.setId(R.id.complete_course_num_tv);
        completeCourseNumTv.setText("");
        completeCourseNumTv.setTextSize(24);
        completeCourseNumTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        completeCourseNumTv.setTextColor(Color.BLACK);
        // Without font padding, the bold digits sit flush with the bottom edge shared with the
        // unit.
        completeCourseNumTv.setIncludeFontPadding(false);
        numContainerLayout2.addView(completeCourseNumTv);

        // 单位2
        TextView numUnit2 = new TextView(context);
        numUnit2.setId(R.id.complete_course_num_unit_tv);
        numUnit2.setText("个");
        numUnit2.setTextSize(14);
        numUnit2.setTextColor(Color.BLACK);
        numUnit2.setIncludeFontPadding(false);
        LinearLayout.LayoutParams numUnitParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        numUnitParams2.leftMargin = ScreenUtils2.dp2px(context, 2);
        // Bottom gravity on the unit itself, plus the container's gravity, keeps the unit on the
        // number's lower edge.
        numUnitParams2.gravity = Gravity.BOTTOM;
        numUnit2.setLayoutParams(numUnitParams2);
        numContainerLayout2.addView(numUnit2);

        // 1.3 右侧统计文本（右下角居中显示）
        completeCourseStatisticTv = new TextView(context);
        completeCourseStatisticTv.setText("");
        completeCourseStatisticTv.setTextSize(11);
        // Small orange label in a rounded pill at the card's right, its bottom aligned with the
        // number row.
        completeCourseStatisticTv.setTextColor(Color.parseColor("#FF5F05"));
        completeCourseStatisticTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams completeCourseStatisticTvPrams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        completeCourseStatisticTvPrams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // ALIGN_BOTTOM with numContainerLayout2 puts the pill on the same bottom line as the
        // count.
        completeCourseStatisticTvPrams2.addRule(RelativeLayout.ALIGN_BOTTOM, numContainerLayout2.getId());
        completeCourseStatisticTvPrams2.rightMargin = ScreenUtils2.dp2px(context, 12);
        completeCourseStatisticTv.setLayoutParams(completeCourseStatisticTvPrams2);
        completeCourseStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffede2_20);
        completeCourseStatisticTv.setPadding(
                ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4),
                ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4)
        );
        linearLayoutTx.addView(completeCourseStatisticTv);

        // 2. 连续学习天数提示
        RelativeLayout linearLayoutTx2 = new RelativeLayout(context);
        // Right statistic card, built the same way as the left one apart from its ids and texts.
        linearLayoutTx2.setId(R.id.statistic_layout_2);
        linearLayoutTx2.setBackgroundResource(R.drawable.shape_color_ff4d4d_10);
        LinearLayout.LayoutParams linearLayoutTx2Params = new LinearLayout.LayoutParams(
                0,
                ScreenUtils2.dp2px(context, 70)
        );
        linearLayoutTx2Params.weight = 1;
        // The only asymmetry between the two cards: a 10dp gap taken from the right card's half.
        linearLayoutTx2Params.leftMargin = ScreenUtils2.dp2px(context, 10);
        linearLayoutTx2.setLayoutParams(linearLayoutTx2Params);
        statisticLayout1.addView(linearLayoutTx2);

        // 2.1 标题
        TextView taskText3 = new TextView(context);
        // Fixed id for the BELOW and ALIGN_LEFT rules of numContainerLayout3.
        taskText3.setId(R.id.continuous_study_tv);
        taskText3.setText("连续学习");
        taskText3.setTextSize(14);
        taskText3.setTextColor(Color.BLACK);
        taskText3.setPadding(ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 12), 0, 0);
        RelativeLayout.LayoutParams taskText3Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        taskText3.setLayoutParams(taskText3Params);
        linearLayoutTx2.addView(taskText3);

        // 2.2 数字+单位布局（底部对齐）
        LinearLayout numContainerLayout3 = new LinearLayout(context);
        // Fixed id for the pill's ALIGN_BOTTOM rule.
        numContainerLayout3.setId(R.id.num_container_2);
        numContainerLayout3.setOrientation(LinearLayout.HORIZONTAL);
        numContainerLayout3.setGravity(Gravity.BOTTOM);
        RelativeLayout.LayoutParams numContainerLayout3Params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // BELOW plus ALIGN_LEFT with the 12dp margin aligns the day count with the title text, as
        // in the left card.
        numContainerLayout3Params.addRule(RelativeLayout.BELOW, taskText3.getId());
        numContainerLayout3Params.addRule(RelativeLayout.ALIGN_LEFT, taskText3.getId());
        numContainerLayout3Params.leftMargin = ScreenUtils2.dp2px(context, 12);
        numContainerLayout3Params.topMargin = ScreenUtils2.dp2px(context, 6);
        numContainerLayout3.setLayoutParams(numContainerLayout3Params);
        linearLayoutTx2.addView(numContainerLayout3);

        // 数字3
        continuousDaysTv = new TextView(context);
        continuousDaysTv.setId(R.id.continuous_study_num_tv);
        continuousDaysTv.setText("");
        continuousDaysTv.setTextSize(24);
        continuousDaysTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        continuousDaysTv.setTextColor(Color.BLACK);
        // Same font-padding choice as the course count, so the two cards match.
        continuousDaysTv.setIncludeFontPadding(false);
        numContainerLayout3.addView(continuousDaysTv);

        // 单位3
        TextView numUnit3 = new TextView(context);
        numUnit3.setId(R.id.continuous_study_num_unit_tv);
        numUnit3.setText("天");
        numUnit3.setTextSize(14);
        numUnit3.setTextColor(Color.BLACK);
        numUnit3.setIncludeFontPadding(false);
        LinearLayout.LayoutParams numUnit3Params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        numUnit3Params.leftMargin = ScreenUtils2.dp2px(context, 2);
        // Keeps the "天" unit on the count's lower edge.
        numUnit3Params.gravity = Gravity.BOTTOM;
        numUnit3.setLayoutParams(numUnit3Params);
        numContainerLayout3.addView(numUnit3);

        // 2.3 右侧统计文本（右下角居中显示）
        continuousDaysStatisticTv = new TextView(context);
        continuousDaysStatisticTv.setText("");
        continuousDaysStatisticTv.setTextSize(11);
        continuousDaysStatisticTv.setTextColor(Color.parseColor("#FF5F05"));
        continuousDaysStatisticTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams continuousDaysStatisticTvPrams3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        continuousDaysStatisticTvPrams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The pill's bottom lines up with the day count row.
        continuousDaysStatisticTvPrams3.addRule(RelativeLayout.ALIGN_BOTTOM, numContainerLayout3.getId());
        continuousDaysStatisticTvPrams3.rightMargin = ScreenUtils2.dp2px(context, 12);
        continuousDaysStatisticTv.setLayoutParams(continuousDaysStatisticTvPrams3);
        continuousDaysStatisticTv.setBackgroundResource(R.drawable.shape_color_ffffede2_20);
        continuousDaysStatisticTv.setPadding(
                ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4),
                ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4)
        );
        linearLayoutTx2.addView(continuousDaysStatisticTv);

        // Clips the map list to its own bounds, even though recyclerView and mapLayout turn
        // clipping off.
        mapAreaLay = new FrameLayout(context);
        mapAreaLay.setClipChildren(true);
        mapAreaLay.setClipToPadding(true);

        // mapLayout must not clip, and it is painted in the page colour behind the list and cards.
        mapLayout.setClipChildren(false);
        mapLayout.setClipToPadding(false);
        mapLayout.setBackgroundColor(PAGE_BG_COLOR);
        RelativeLayout.LayoutParams mapAreaParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills mapLayout, so the list starts at the top and relies on padding, not position, to
        // begin below the cards.
        mapLayout.addView(mapAreaLay, mapAreaParams);

        // 4. 底部区域 - 任务列表
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        // Item heights vary, so the list does not assume a fixed size.
        recyclerView.setHasFixedSize(false);
        recyclerView.setClipChildren(false);
        // clipToPadding false lets rows draw inside the top padding. They stay visible while
        // scrolling up under the mask instead of being cut off at the padding line.
        recyclerView.setClipToPadding(false);
        mapAreaLay.addView(recyclerView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Zero height until applyMapTopInset sets it to the same value as the list's top padding.
        mapTopMaskView = new View(context);
        mapTopMaskView.setBackgroundColor(PAGE_BG_COLOR);
        RelativeLayout.LayoutParams mapTopMaskParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                0
        );
        // Added after mapAreaLay, so it draws over the list; the bringToFront calls below then
        // lift both cards above it.
        mapLayout.addView(mapTopMaskView, mapTopMaskParams);
        // Layout-change listeners fire during layout, so the inset is posted, and the padding and
        // mask change after the current pass instead of inside it.
        redCardLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mapLayout.post(this::applyMapTopInset));
        statisticLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                mapLayout.post(this::applyMapTopInset));
        // Moves both cards to the end of mapLayout's child order, above the list and the mask.
        redCardLayout.bringToFront();
        statisticLayout.bringToFront();
        // One initial post, because the listeners only fire once the cards lay out.
        mapLayout.post(this::applyMapTopInset);

        // 空态视图：初始隐藏，按需展示
        mapNoDataView = new BaseNoDataView(context);
        // Added after the bringToFront calls, so this empty view draws above the cards as well.
        mapNoDataView.setVisibility(GONE);
        mapLayout.addView(mapNoDataView);

        // Built last so the dropdown is the final child of the root and draws over every other
        // layer.
        initSearchDropPanel();
    }

    /** 空实现 */
    @Deprecated
    public void syncMapBgOffset() {
    }

    /**
     * Takes the lower of the red card's and the statistics row's bottom edges in mapLayout
     * coordinates, adds dp2px(10), then applies the sum as the list's top padding and the mask's
     * height. Example: red card bottom 300px, statistics bottom 520px, dp2px(10) = 30 gives 550.
     * If neither card is visible with a height, the sum stays at 0 and the method returns, so the
     * last applied inset remains.
     */
    private void applyMapTopInset() {
        if (recyclerView == null || mapTopMaskView == null || redCardLayout == null) {
            return;
        }
        int targetTop = 0;
        // A hidden or not-yet-measured red card contributes nothing.
        if (redCardLayout.getVisibility() != VISIBLE || redCardLayout.getHeight() <= 0) {
            targetTop = 0;
        } else {
            targetTop = redCardLayout.getBottom();
        }
        // Statistics count only when visible and measured; Math.max keeps whichever bottom is
        // lower.
        if (statisticLayout != null && statisticLayout.getVisibility() == VISIBLE && statisticLayout.getHeight() > 0) {
            targetTop = Math.max(targetTop, statisticLayout.getBottom());
        }
        // Nothing measured yet; the earlier padding and mask height stay as they were.
        if (targetTop <= 0) {
            return;
        }
        // 10dp of extra space between the lower card and the first list row.
        targetTop = targetTop + ScreenUtils2.dp2px(context, 10);
        // Unchanged value: skip resetting padding and layout params, which would request another
        // layout.
        if (targetTop == mapTopInset) {
            return;
        }
        mapTopInset = targetTop;
        // Only the top padding changes; the other three sides keep their current values.
        recyclerView.setPadding(
                recyclerView.getPaddingLeft(),
                targetTop,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom()
        );
        // Mask height equals the list's top padding, so the mask covers exactly the strip the rows
        // scroll through.
        ViewGroup.LayoutParams maskParams = mapTopMaskView.getLayoutParams();
        maskParams.height = targetTop;
        mapTopMaskView.setLayoutParams(maskParams);
    }

    /**
     * Builds a two-layer background for the red card: the given image, then a drawn vertical
     * divider at the left edge of the plan-detail column. It returns without change if the card is
     * not built yet or the resource gives no drawable.
     */
    private void applyRedCardBackground(int backgroundResId) {
        if (redCardLayout == null) {
            return;
        }
        Drawable backgroundDrawable = ContextCompat.getDrawable(context, backgroundResId);
        if (backgroundDrawable == null) {
            return;
        }
        // Pixel sizes are computed once here and captured by the anonymous drawable's draw method.
        final int dividerWidth = ScreenUtils2.dp2px(context, PLAN_DETAIL_DIVIDER_WIDTH_DP);
        final int entryWidth = ScreenUtils2.dp2px(context, PLAN_DETAIL_ENTRY_WIDTH_DP);
        final int dividerVerticalMargin = ScreenUtils2.dp2px(context, PLAN_DETAIL_DIVIDER_BOTTOM_MARGIN_DP);
        // An inline Drawable is used because the divider's position depends on the card's current
        // bounds, which change with its height.
        Drawable dividerDrawable = new Drawable() {
            private final Paint dividerPaint = new Paint();

            @Override
            public void draw(@NonNull Canvas canvas) {
                Rect bounds = getBounds();
                // Measured from the right edge. Example: bounds.right 1000, entry 261px, divider
                // 6px gives a divider from x 733 to 739, directly left of the entry column.
                float dividerLeft = bounds.right - entryWidth - dividerWidth;
                dividerPaint.setColor(PLAN_DETAIL_DIVIDER_COLOR);
                // Vertical extent runs from the card's top to dividerVerticalMargin above its
                // bottom.
                canvas.drawRect(dividerLeft, bounds.top, dividerLeft + dividerWidth,
                        bounds.bottom - dividerVerticalMargin, dividerPaint);
            }

            @Override
            public void setAlpha(int alpha) {
                // Alpha and colour filter are forwarded to the paint, so LayerDrawable-wide
                // changes also reach the divider.
                dividerPaint.setAlpha(alpha);
            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {
                dividerPaint.setColorFilter(colorFilter);
            }

            @Override
            public int getOpacity() {
                return PixelFormat.OPAQUE;
            }
        };
        // LayerDrawable draws the array in order, so the divider paints over the image, with both
        // layers set to the card's bounds.
        redCardLayout.setBackground(new LayerDrawable(new Drawable[]{backgroundDrawable, dividerDrawable}));
    }

    /**
     * 设置计划标题；学生名不为空时以圆角标签显示在计划名称之后。
     */
    public void setPlanTitleWithStudent(String planNameText, @Nullable String studentNameText) {
        // An empty or null student name falls back to the plain plan title, without a span.
        if (TextUtils.isEmpty(studentNameText)) {
            planTv.setText(planNameText);
            return;
        }
        // The no-break space keeps the name tag on the same line as the plan name. Example: plan
        // "ABC" and student "Tom" give a 7-char string, nameStart 4 and nameEnd 7, so the span
        // covers exactly "Tom".
        String full = planNameText + "\u00a0" + studentNameText;
        int nameStart = planNameText.length() + 1;
        int nameEnd = full.length();
        SpannableString spannable = new SpannableString(full);
        // 圆角背景 span，自行测量与绘制
        spannable.setSpan(new RoundTagSpan(context, studentNameText), nameStart, nameEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // RoundTagSpan replaces the covered characters; their own glyphs are never drawn.
        planTv.setText(spannable);
    }

    /** 按下标切换红色卡片背景，共 6 种循环使用 */
    public void setRedCardBackgroundColor(int index) {
        // Six backgrounds cycle: index 7 gives 1, the second image. The index must be zero or
        // positive, since Java's % keeps the sign of a negative operand, which would index outside
        // the array.
        int bgIndex = index % 6;
        applyRedCardBackground((new int[]{R.mipmap.task_progress_bg_1, R.mipmap.task_progress_bg_2,
                R.mipmap.task_progress_bg_3, R.mipmap.task_progress_bg_4, R.mipmap.task_progress_bg_5,
                R.mipmap.task_progress_bg_6})[bgIndex]);
    }

    /**
     * 白色圆角背景 + 黑色文字的标签 span。
     * <p>自行测量文字宽度并绘制圆角矩形。
     */
    private static class RoundTagSpan extends ReplacementSpan {
        /**
         * The tag text is stored at construction; draw uses it rather than the characters the span
         * covers.
         */
        private final String text;
        private final TextPaint textPaint;
        private final int horizontalPadding;
        private final int verticalOffset;
        private final int textSizePx;
        private final int cornerRadius;
        private final int leftMargin;

        /**
         * All sizes are converted from dp once. The text uses a separate 14dp black paint,
         * independent of planTv's size and colour.
         */
        RoundTagSpan(Context ctx, String tagText) {
            this.text = tagText;
            this.textSizePx = ScreenUtils2.dp2px(ctx, 14);
            this.horizontalPadding = ScreenUtils2.dp2px(ctx, 4);
            this.verticalOffset = ScreenUtils2.dp2px(ctx, 2);
            this.cornerRadius = ScreenUtils2.dp2px(ctx, 10);
            this.leftMargin = ScreenUtils2.dp2px(ctx, 5);

            textPaint = new TextPaint();
            textPaint.setTextSize(textSizePx);
            textPaint.setColor(Color.BLACK);
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }

        /**
         * Reported width is leftMargin + text width + 2 × horizontalPadding. When fm is given, the
         * line's ascent and descent are widened to fit the tag box. Example: textSizePx 42 and
         * verticalOffset 6 give top −39 (from −39.6) and bottom 14 (from 14.4).
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence s, int start, int end,
                           @Nullable Paint.FontMetricsInt fm) {
            // Cast to int after adding the padding, so fractional text width is truncated once.
            int textWidth = (int) (textPaint.measureText(text) + horizontalPadding * 2);
            int totalWidth = leftMargin + textWidth;

            if (fm != null) {
                // The 0.8/0.2 split of text size above and below the baseline is the same split
                // draw uses, so the reserved height matches the painted box.
                int top = (int) (-(textSizePx * 0.8f + verticalOffset));
                int bottom = (int) (textSizePx * 0.2f + verticalOffset);
                fm.ascent = top;
                fm.top = top;
                fm.descent = bottom;
                fm.bottom = bottom;
            }
            return totalWidth;
        }

        /**
         * Paints a white rounded rectangle, then the tag text at baseline y, using the same
         * geometry getSize reserved. The start moves right by leftMargin so the tag does not touch
         * the plan name.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence s, int start, int end,
                         float x, int top, int y, int bottom, @NonNull Paint paint) {
            // 实际绘制起点 = 传入 x + leftMargin（向右移）
            float tagLeft = x + leftMargin;
            float textWidth = textPaint.measureText(text);
            float tagWidth = textWidth + horizontalPadding * 2;

            // Same offsets as getSize, kept in float here; the box can extend up to a pixel past
            // the int metrics.
            float tagTop = y - (textSizePx * 0.8f + verticalOffset);
            float tagBottom = y + (textSizePx * 0.2f + verticalOffset);
            RectF tagRect = new RectF(tagLeft, tagTop, tagLeft + tagWidth, tagBottom);

            Paint bgPaint = new Paint();
            bgPaint.setColor(Color.WHITE);
            bgPaint.setStyle(Paint.Style.FILL);
            // Background first, text second, so the text lands on top of the white pill.
            canvas.drawRoundRect(tagRect, cornerRadius, cornerRadius, bgPaint);

            float textX = tagLeft + horizontalPadding;
            // The text starts horizontalPadding inside the pill and sits on the surrounding line's
            // baseline y.
            canvas.drawText(text, textX, y, textPaint);
        }
    }

    /**
     * Builds the hidden bottom panel: a title row, then a white box with a level row and a task
     * row. Each row has a label, a fixed-width "n/total" pair and a progress bar that fills the
     * rest.
     */
    private void initLevelLay(Context context) {
        //1.任务背景栏
        addTaskRlay = new RelativeLayout(context);
        // Hidden at start and aligned to the bottom of excluCustZyLay, where it overlays the map
        // area when shown.
        addTaskRlay.setVisibility(GONE);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.mipmap.comment_level_tab_icon);
        addTaskRlay.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16)
        );
        // The params from LayoutParamsUtils carry the ALIGN_PARENT_BOTTOM rule added above.
        excluCustZyLay.addView(addTaskRlay, params);

        //1.1 背景主体
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearLayoutParams);
        addTaskRlay.addView(linearLayout);

        //1.1.1 标题
        LinearLayout spxName = new LinearLayout(context);
        LinearLayout.LayoutParams spxNameParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        spxName.setLayoutParams(spxNameParams);
        spxName.setOrientation(LinearLayout.HORIZONTAL);
        spxName.setGravity(RelativeLayout.CENTER_VERTICAL);
        linearLayout.addView(spxName);
        //标题1
        studentName = new TextView(context);
        LinearLayout.LayoutParams studentNameLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 10dp gap between the student name chip and the plan name.
        studentNameLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        studentName.setLayoutParams(studentNameLayoutParams);
        studentName.setTextSize(12);
        studentName.setText("大宝");
        studentName.setTextColor(ContextCompat.getColor(context, R.color.white));
        studentName.setPadding(
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4)
        );
        studentName.setBackgroundResource(R.drawable.shape_round_ff6d4f_4);
        spxName.addView(studentName);
        // 标题2
        planName = new TextView(context);
        // The plan name wraps to two lines and then ellipsizes.
        planName.setMaxLines(2);
        planName.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams planNameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        planName.setLayoutParams(planNameParams);
        planName.setTextSize(14);
        planName.setText("0-1岁亲子沟通养成计划");
        planName.setTypeface(Typeface.DEFAULT_BOLD);
        planName.setTextColor(ContextCompat.getColor(context, R.color.black));
        spxName.addView(planName);

        //1.1.2 收拾箱背景栏
        LinearLayout spxBackgroundLls = new LinearLayout(context);
        spxBackgroundLls.setGravity(Gravity.CENTER_VERTICAL);
        spxBackgroundLls.setOrientation(LinearLayout.VERTICAL);
        spxBackgroundLls.setBackgroundResource(R.drawable.shape_round_white_8);
        LinearLayout.LayoutParams spxBackgroundLlsParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 10dp between the title row and the white box, whose 16dp padding insets both progress
        // rows.
        spxBackgroundLlsParams.topMargin = TrackingCodes.dpInPixels.get(10);
        spxBackgroundLls.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16)
        );
        spxBackgroundLls.setLayoutParams(spxBackgroundLlsParams);
        linearLayout.addView(spxBackgroundLls);
        //收拾箱背景主体
        LinearLayout spxBackgroundLay = new LinearLayout(context);
        spxBackgroundLay.setOrientation(LinearLayout.VERTICAL);
        spxBackgroundLay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spxBackgroundLls.addView(spxBackgroundLay);

        //关卡部分
        LinearLayout gkLlay = new LinearLayout(context);
        gkLlay.setOrientation(LinearLayout.HORIZONTAL);
        gkLlay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gkLlay.setGravity(Gravity.CENTER_VERTICAL);
        // Level row: label, value pair, then the bar.
        spxBackgroundLay.addView(gkLlay);
        //关卡文案
        TextView gkTv = new TextView(context);
        gkTv.setText("关卡：");
        gkTv.setTextSize(14);
        LinearLayout.LayoutParams gkTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 6dp gap between the label and the value.
        gkTvParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        gkTv.setLayoutParams(gkTvParams);
        gkTv.setTextColor(getResources().getColor(R.color.gray_666666));
        gkLlay.addView(gkTv);
        //关卡文案结果
        LinearLayout gkResSkllay = new LinearLayout(context);
        gkResSkllay.setOrientation(LinearLayout.HORIZONTAL);
        // A fixed 50 width for the value pair, also used in the task row, so both bars start at
        // the same x whatever the digit count.
        gkResSkllay.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(50), ViewGroup.LayoutParams.WRAP_CONTENT));
        gkLlay.addView(gkResSkllay);

        //关卡文案结果
        levelNumber = new TextView(context);
        levelNumber.setText("0");
        levelNumber.setTextSize(14);
        LinearLayout.LayoutParams levelNumberParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levelNumber.setLayoutParams(levelNumberParams);
        // The current value is coloured differently from the "/total" part next to it.
        levelNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        gkResSkllay.addView(levelNumber);

        leveltv = new TextView(context);
        leveltv.setText("/0");
        leveltv.setTextSize(14);
        LinearLayout.LayoutParams leveltvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leveltv.setLayoutParams(leveltvParams);
        leveltv.setTextColor(getResources().getColor(R.color.black));
        gkResSkllay.addView(leveltv);
        //关卡进度
        progressBarGk = new LevelProgressBar(context);
        RelativeLayout.LayoutParams gkProgressBarPrams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBarGk.setLayoutParams(gkProgressBarPrams);
        // Starts empty until the caller sets progress.
        progressBarGk.setProgress(0);
        gkLlay.addView(progressBarGk);

        //任务部分
        LinearLayout rw = new LinearLayout(context);
        rw.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams paramss = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // 10dp between the level row and the task row.
        paramss.topMargin = TrackingCodes.dpInPixels.get(10);
        rw.setLayoutParams(paramss);
        rw.setGravity(Gravity.CENTER_VERTICAL);
        spxBackgroundLay.addView(rw);
        //任务文案
        TextView taskTv = new TextView(context);
        taskTv.setText("任务：");
        taskTv.setTextSize(14);
        LinearLayout.LayoutParams phoneTvParamss = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        phoneTvParamss.rightMargin = TrackingCodes.dpInPixels.get(6);
        taskTv.setLayoutParams(phoneTvParamss);
        taskTv.setTextColor(getResources().getColor(R.color.gray_666666));
        rw.addView(taskTv);
        //任务文案结果
        LinearLayout taskResSkllay = new LinearLayout(context);
        taskResSkllay.setOrientation(LinearLayout.HORIZONTAL);
        // Same fixed 50 width as the level row's value pair, keeping the two bars aligned.
        taskResSkllay.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(50), ViewGroup.LayoutParams.WRAP_CONTENT));
        rw.addView(taskResSkllay);

        //任务文案结果
        taskNumber = new TextView(context);
        taskNumber.setText("0");
        taskNumber.setTextSize(14);
        LinearLayout.LayoutParams taskNumberParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        taskNumber.setLayoutParams(taskNumberParams);
        taskNumber.setTextColor(getResources().getColor(R.color.color_f92c1b));
        taskResSkllay.addView(taskNumber);

        tasktv = new TextView(context);
        tasktv.setText("/0");
        tasktv.setTextSize(14);
        LinearLayout.LayoutParams tasktvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tasktv.setLayoutParams(tasktvParams);
        tasktv.setTextColor(getResources().getColor(R.color.black));
        taskResSkllay.addView(tasktv);
        //任务进度
        progressBarRw = new LevelProgressBar(context);
        RelativeLayout.LayoutParams progressBarPrams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBarRw.setLayoutParams(progressBarPrams);
        // Task bar starts at 0, like the level bar.
        progressBarRw.setProgress(0);
        rw.addView(progressBarRw);
    }

    /**
     * 创建家庭
     */
    private void initNoCreateFamilyLay() {
        //没有创建家庭的布局
        noCreateFamilyLay = new LinearLayout(context);
        // Hidden at start; added directly to the root with a 50 top margin, so it lies above the
        // refresh container when shown.
        noCreateFamilyLay.setVisibility(GONE);
        noCreateFamilyLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams noCreateFamilyLayPrams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        noCreateFamilyLayPrams.topMargin = TrackingCodes.dpInPixels.get(50);
        noCreateFamilyLay.setLayoutParams(noCreateFamilyLayPrams);
        // Centres the image, texts and button horizontally in the column.
        noCreateFamilyLay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added to the root right after the placeholder, before the growth board and overlays,
        // which draw above it.
        addView(noCreateFamilyLay);

        //未创建家庭提示图
        noCreateFamHintIv = new ImageView(context);
        LinearLayout.LayoutParams noCreateFamHintIvParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        noCreateFamHintIv.setLayoutParams(noCreateFamHintIvParams);
        noCreateFamHintIv.setImageResource(R.mipmap.xy_no_create_fam_icon);
        noCreateFamilyLay.addView(noCreateFamHintIv);

        //您还未创建家庭
        noCreateFamTv = new TextView(context);
        noCreateFamTv.setText("您还未创建家庭");
        noCreateFamTv.setTextSize(16);
        LinearLayout.LayoutParams noCreateFamTvPrams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noCreateFamTv.setLayoutParams(noCreateFamTvPrams);
        noCreateFamTv.setTextColor(getResources().getColor(R.color.black));
        noCreateFamilyLay.addView(noCreateFamTv);

        //添加家庭成员提示
        noCreateFamHintTv = new TextView(context);
        noCreateFamHintTv.setText("添加家庭成员，定制专属成长计划");
        noCreateFamHintTv.setTextSize(14);
        LinearLayout.LayoutParams noCreateFamHintTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noCreateFamHintTvParams.topMargin = TrackingCodes.dpInPixels.get(5);
        noCreateFamHintTv.setLayoutParams(noCreateFamHintTvParams);
        // Secondary hint, 5 below the title, in a lighter grey.
        noCreateFamHintTv.setTextColor(getResources().getColor(R.color.color_868686));
        noCreateFamilyLay.addView(noCreateFamHintTv);

        //创建家庭btn
        createFamBtnTv = new TextView(context);
        // Fixed id on the create button; its click handling is not set here.
        createFamBtnTv.setId(R.id.excm_plan_my_track_btn_tv);
        createFamBtnTv.setText("创建家庭");
        createFamBtnTv.setTextSize(16);
        LinearLayout.LayoutParams createFamBtnTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        createFamBtnTvParams.topMargin = TrackingCodes.dpInPixels.get(35);
        createFamBtnTv.setLayoutParams(createFamBtnTvParams);
        createFamBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        createFamBtnTv.setTextColor(getResources().getColor(R.color.white));
        createFamBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Wide 68 side padding gives the pill button its size around the short label.
        createFamBtnTv.setPadding(
                TrackingCodes.dpInPixels.get(68),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(68),
                TrackingCodes.dpInPixels.get(9)
        );
        noCreateFamilyLay.addView(createFamBtnTv);
    }

    /** 创建占满宽度的学习路径容器 */
    private FrameLayout createStudyPath() {
        FrameLayout studyPathLay = new FrameLayout(context);
        studyPathLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return studyPathLay;
    }

    /**
     * 创建成长看板悬浮控件
     */
    private void fmGuBoardFloatWindowView() {
        // 获取状态栏高度和屏幕高度
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        // The screen height drives both the start position and the lower drag limit.
        int screenHeight = ScreenUtils2.getScreenHeight(context);

        // 计算topMargin：距离顶部 152/400
        int topMargin = (int) NumberUtils.scaleByRatio(screenHeight, 152.0F / 400);

        // 计算底部限制距离：距离底部 105dp
        int bottomMarginPx = ScreenUtils2.dp2px(context, 105);
        // Lower drag limit. Example: screen 2400px with dp2px(105) = 315 gives maxY 2085.
        int maxY = screenHeight - bottomMarginPx;

        // 创建指导看板悬浮控件
        fmGrowupBoard = new OmniDraggablePackUpImageView(context);
        // 92 square, pinned to the root's end edge, starting at the computed ratio-based top
        // margin, 152/400 = 0.38 of the screen height.
        LayoutParams fmGrowupBoardParams = new LayoutParams(
                TrackingCodes.dpInPixels.get(92),
                TrackingCodes.dpInPixels.get(92)
        );
        fmGrowupBoardParams.topMargin = topMargin; // 设置垂直方向起点
        fmGrowupBoardParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        fmGrowupBoard.setLayoutParams(fmGrowupBoardParams);
        fmGrowupBoard.setImageResource(R.mipmap.fm_growup_board_icon);
        // Hidden until the caller shows it.
        fmGrowupBoard.setVisibility(GONE);

        // 设置拖拽范围：顶部为状态栏高度，底部距屏幕底 105dp
        fmGrowupBoard.setDragRange(statusBarHeight, maxY);

        // 添加到根布局
        addView(fmGrowupBoard);
    }

    /**
     * 初始化动画
     */
    private void initAnimView() {
        // 初始化遮罩动画view
        animViewLay = new RelativeLayout(context);
        // Full-size overlay tinted with black_50, added after the growth board so it covers it,
        // and below the search dropdown.
        LayoutParams animViewLayParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        animViewLay.setLayoutParams(animViewLayParams);
        animViewLay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
        addView(animViewLay);
        // Hidden after being added; nothing here shows it.
        animViewLay.setVisibility(GONE);
        //动画图片
        animIv = new ImageView(context);
        LayoutParams animIvParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Centers the image in the dim overlay.
        animIvParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Wrap-content size, so the image keeps its own dimensions in the centre.
        animIv.setLayoutParams(animIvParams);
        animViewLay.addView(animIv);
    }

    /**
     * 在输入框下方显示搜索结果列表
     */
    public void showSearchResults(List<CharSequence> results) {
        // Does nothing until initSearchDropPanel has built the panel.
        if (searchDropScroll == null || searchDropLay == null) {
            return;
        }
        // 移除之前的数据
        searchDropLay.removeAllViews();

        // Null and empty lists both produce one grey message row with no click handler.
        if (results == null || results.isEmpty()) {
            // 空态提示
            TextView tvEmpty = new TextView(context);
            tvEmpty.setText("暂无相关任务，换个关键词试试~");
            tvEmpty.setTextSize(14);
            tvEmpty.setTextColor(android.graphics.Color.parseColor("#999999"));
            tvEmpty.setGravity(Gravity.CENTER);
            tvEmpty.setPadding(
                    ScreenUtils2.dp2px(context, 12),
                    ScreenUtils2.dp2px(context, 14),
                    ScreenUtils2.dp2px(context, 12),
                    ScreenUtils2.dp2px(context, 14)
            );
            ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            searchDropLay.addView(tvEmpty, emptyParams);
        } else {
            // 有搜索结果
            for (int i = 0; i < results.size(); i++) {
                // Effectively-final copy of i for the click lambda, which reports this position.
                final int index = i;
                // 构建列表
                LinearLayout itemLayout = new LinearLayout(context);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setGravity(Gravity.CENTER_VERTICAL);
                itemLayout.setPadding(
                        ScreenUtils2.dp2px(context, 12),
                        0,
                        ScreenUtils2.dp2px(context, 12),
                        0
                );

                // 任务标题，最多一行
                TextView tvTitle = new TextView(context);
                // Accepts a CharSequence, so any spans the caller puts on a result, such as a
                // highlight, are kept by setText.
                tvTitle.setText(results.get(i));
                tvTitle.setTextSize(14);
                tvTitle.setTextColor(android.graphics.Color.parseColor("#333333"));
                tvTitle.setMaxLines(1);
                tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                );
                tvTitle.setLayoutParams(titleParams);
                itemLayout.addView(tvTitle);
                // 点击逻辑
                itemLayout.setOnClickListener(v -> {
                    // Order on click: close the dropdown, hide the keyboard, then report the
                    // index. The search header stays open; leaving search mode is up to the
                    // caller.
                    hideSearchResults();
                    //收起键盘
                    hideKeyboard();
                    if (onSearchListener != null) {
                        onSearchListener.onResultClick(index);
                    }
                });

                // Each row is a fixed 40dp high, which clampSearchDropHeight's measurement relies
                // on.
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        ScreenUtils2.dp2px(context, 40)
                );
                searchDropLay.addView(itemLayout, itemParams);

                // 分割线
                if (i < results.size() - 1) {
                    // 最后一项之后不加分割线
                    View divider = new View(context);
                    divider.setBackgroundColor(android.graphics.Color.parseColor("#F0F0F0"));
                    // A one-pixel divider inset 12dp on each side to match the row padding.
                    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            1
                    );
                    dividerParams.leftMargin = ScreenUtils2.dp2px(context, 12);
                    dividerParams.rightMargin = ScreenUtils2.dp2px(context, 12);
                    searchDropLay.addView(divider, dividerParams);
                }
            }
        }

        // 调整外层 ScrollView 的位置和高度
        layoutSearchDropUnderInput();
        // Sets an explicit panel height of at most 240dp before the panel becomes visible.
        clampSearchDropHeight();
        // Shown only after position and height are set for the new content.
        searchDropScroll.setVisibility(VISIBLE);
        // Positions are read again after the next layout, because the first reading may come from
        // an input row that has not been laid out yet.
        searchDropScroll.post(this::layoutSearchDropUnderInput);
    }

    /**
     * 隐藏并清空搜索结果列表
     */
    public void hideSearchResults() {
        // Both parts are null-checked, so this is callable before the panel exists; hiding also
        // empties the rows.
        if (searchDropScroll != null) {
            searchDropScroll.setVisibility(GONE);
        }
        if (searchDropLay != null) {
            searchDropLay.removeAllViews();
        }
    }

    /**
     * 关闭输入法键盘
     */
    private void hideKeyboard() {
        // Without the input there is no window token to pass.
        if (searchInputEt == null) {
            return;
        }
        // Uses the input's window token, so it works whichever view in the window holds focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchInputEt.getWindowToken(), 0);
        }
    }

    /**
     * 切换到「搜索模式」：隐藏标题区和搜索图标，展示搜索框
     */
    public void showSearchMode() {
        // Hides the title row and search icon and shows the search header. It then clears the
        // input and, on the next frame, focuses it and asks for the keyboard.
        if (titleContainer != null) {
            titleContainer.setVisibility(GONE);
        }
        if (studySearchIv != null) {
            studySearchIv.setVisibility(GONE);
        }
        if (searchHeaderLay != null) {
            searchHeaderLay.setVisibility(VISIBLE);
        }
        if (searchInputEt != null) {
            // 每次进入搜索模式时清空上一次输入，并获取焦点、弹出键盘
            searchInputEt.setText("");
            // Posted so focus and the keyboard request happen after the header becomes visible;
            // showSoftInput on a hidden view would not open the keyboard.
            searchInputEt.post(() -> {
                if (searchInputEt == null) {
                    return;
                }
                searchInputEt.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchInputEt, InputMethodManager.SHOW_IMPLICIT);
                }
            });
        }
    }

    /**
     * 退出「搜索模式」：恢复标题与搜索图标，隐藏搜索输入区和搜索下拉
     */
    public void hideSearchMode() {
        // The reverse of showSearchMode: close the dropdown and keyboard, clear the text, then
        // show the title row and icon. Callers send onSearchCancel themselves afterwards.
        hideSearchResults();
        hideKeyboard();
        if (searchInputEt != null) {
            // 退出搜索模式时清空输入内容，避免下次进入还残留上次关键词
            searchInputEt.setText("");
        }
        if (searchHeaderLay != null) {
            searchHeaderLay.setVisibility(GONE);
        }
        if (titleContainer != null) {
            titleContainer.setVisibility(VISIBLE);
        }
        if (studySearchIv != null) {
            studySearchIv.setVisibility(VISIBLE);
        }
    }

    /**
     * 注册搜索回调
     */
    public void setOnSearchListener(OnSearchListener listener) {
        // Replaces any earlier listener; null turns all search callbacks off.
        this.onSearchListener = listener;
    }

    /**
     * 程序化更新搜索框内容（不会触发 onQueryChanged 回调）
     */
    public void setSearchInputText(String text) {
        // Sets the input text without notifying the listener. The watcher is detached around
        // setText, and the action label is then set by hand.
        if (searchInputEt == null) {
            return;
        }
        // Null is treated as empty, which yields the "搜索" label.
        if (text == null) {
            text = "";
        }
        // 暂时移除监听，避免触发联想搜索
        if (searchInputWatcher != null) {
            // While the watcher is detached, neither onQueryChanged nor the watcher's label update
            // runs.
            searchInputEt.removeTextChangedListener(searchInputWatcher);
        }
        searchInputEt.setText(text);
        if (text.length() > 0) {
            // Cursor goes to the end of the new text.
            searchInputEt.setSelection(text.length());
        }
        // 恢复监听
        if (searchInputWatcher != null) {
            // Reattached, so typing after this call reaches the listener again.
            searchInputEt.addTextChangedListener(searchInputWatcher);
        }
        // 同步更新按钮文案
        if (searchActionTv != null) {
            // This check uses the untrimmed length, whereas the watcher and the button click trim
            // first.
            if (text.length() == 0) {
                searchActionTv.setText("搜索");
                searchActionTv.setTextColor(android.graphics.Color.parseColor("#FF4D4D"));
            } else {
                searchActionTv.setText("取消");
                searchActionTv.setTextColor(android.graphics.Color.parseColor("#666666"));
            }
        }
    }

    /**
     * 初始化搜索态布局（默认隐藏）
     */
    private void initSearchHeader(RelativeLayout cardLayout) {
        // 搜索头：默认隐藏，位于切换按钮左侧
        searchHeaderLay = new RelativeLayout(context);
        // Hidden at start. It spans from the card's left edge to the switch icon, so the switch
        // stays usable during a search.
        searchHeaderLay.setVisibility(GONE);
        LayoutParams searchHeaderPrams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The same LEFT_OF anchor as the title chain, with an 8dp gap before the switch icon.
        searchHeaderPrams.addRule(LEFT_OF, studyPlanSwitchIv.getId());
        searchHeaderPrams.addRule(ALIGN_PARENT_TOP);
        searchHeaderPrams.rightMargin = ScreenUtils2.dp2px(context, 8);
        searchHeaderLay.setLayoutParams(searchHeaderPrams);
        cardLayout.addView(searchHeaderLay);

        // 搜索态返回按钮
        searchBackIv = new ImageView(context);
        // Generated id so the input container can be placed RIGHT_OF it.
        searchBackIv.setId(View.generateViewId());
        searchBackIv.setImageResource(R.mipmap.ic_study_search_back);
        LayoutParams searchBackPrams = new LayoutParams(
                ScreenUtils2.dp2px(context, 24),
                ScreenUtils2.dp2px(context, 24)
        );
        searchBackPrams.addRule(ALIGN_PARENT_LEFT);
        searchBackPrams.addRule(CENTER_VERTICAL);
        searchBackIv.setLayoutParams(searchBackPrams);
        // Back exits search mode first, then tells the listener the search was cancelled.
        searchBackIv.setOnClickListener(v -> {
            hideSearchMode();
            if (onSearchListener != null) {
                onSearchListener.onSearchCancel();
            }
        });
        searchHeaderLay.addView(searchBackIv);

        // 搜索输入容器
        searchInputLay = new LinearLayout(context);
        searchInputLay.setOrientation(LinearLayout.HORIZONTAL);
        searchInputLay.setGravity(Gravity.CENTER_VERTICAL);
        searchInputLay.setBackgroundResource(R.drawable.shape_study_search_input);
        searchInputLay.setPadding(
                ScreenUtils2.dp2px(context, 10),
                0,
                ScreenUtils2.dp2px(context, 4),
                0
        );

        // 38dp fixed bar height; the back icon and the bar are both vertically centred in the
        // header.
        int searchBarHeight = ScreenUtils2.dp2px(context, 38);
        LayoutParams searchInputPrams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                searchBarHeight
        );
        // 输入框宽铺满：位于返回键右侧，与返回图标同一中轴
        searchInputPrams.addRule(RIGHT_OF, searchBackIv.getId());
        // Match-parent width with RIGHT_OF the back icon, so the bar fills the space between the
        // back icon and the header's right edge.
        searchInputPrams.addRule(CENTER_VERTICAL);
        searchInputPrams.leftMargin = ScreenUtils2.dp2px(context, 8);
        searchInputLay.setLayoutParams(searchInputPrams);
        searchHeaderLay.addView(searchInputLay);

        // 搜索图标
        searchInputIconIv = new ImageView(context);
        searchInputIconIv.setImageResource(R.mipmap.ic_study_search_normal);
        LinearLayout.LayoutParams searchInputIconPrams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 18),
                ScreenUtils2.dp2px(context, 18)
        );
        searchInputIconPrams.gravity = Gravity.CENTER_VERTICAL;
        searchInputIconIv.setLayoutParams(searchInputIconPrams);
        searchInputLay.addView(searchInputIconIv);

        // 输入框
        searchInputEt = new EditText(context);
        // A null background removes the EditText's default underline, so only the rounded
        // container shape shows.
        searchInputEt.setBackground(null);
        searchInputEt.setTextSize(14);
        searchInputEt.setTextColor(android.graphics.Color.parseColor("#333333"));
        // 搜索状态：单行显示，超出部分禁止换行
        searchInputEt.setSingleLine(true);
        searchInputEt.setMaxLines(1);
        // The keyboard shows a search action key; no editor-action handler is attached here.
        searchInputEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LinearLayout.LayoutParams searchInputEtPrams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
        );
        // Zero width with weight 1 lets the input take the space between the search icon and the
        // action text.
        searchInputEtPrams.weight = 1;
        searchInputEtPrams.gravity = Gravity.CENTER_VERTICAL;
        searchInputEtPrams.leftMargin = ScreenUtils2.dp2px(context, 6);
        searchInputEt.setLayoutParams(searchInputEtPrams);
        searchInputLay.addView(searchInputEt);

        // 搜索/取消文字按钮（无边框背景）
        searchActionTv = new TextView(context);
        // Initial label and colour match the empty-input state the watcher would set.
        searchActionTv.setText("搜索");
        searchActionTv.setTextSize(14);
        searchActionTv.setTextColor(android.graphics.Color.parseColor("#FF4D4D"));
        searchActionTv.setPadding(

                ScreenUtils2.dp2px(context, 6),
                ScreenUtils2.dp2px(context, 6),
                ScreenUtils2.dp2px(context, 6),
                ScreenUtils2.dp2px(context, 6)
        );
        LinearLayout.LayoutParams searchActionTvPrams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        searchActionTvPrams.gravity = Gravity.CENTER_VERTICAL;
        searchActionTvPrams.leftMargin = ScreenUtils2.dp2px(context, 4);
        searchActionTv.setLayoutParams(searchActionTvPrams);
        // The label doubles as the mode. With empty trimmed input, "搜索" only hides the keyboard.
        // With text present, "取消" exits search mode and reports onSearchCancel.
        searchActionTv.setOnClickListener(v -> {
            if (searchInputEt == null) {
                return;
            }
            // Trimmed like the watcher's text, so whitespace-only input counts as empty here.
            String text = searchInputEt.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // 搜索：收起键盘
                hideKeyboard();
            } else {
                // 取消：退出搜索模式并通知外部取消搜索
                hideSearchMode();
                if (onSearchListener != null) {
                    onSearchListener.onSearchCancel();
                }
            }
        });
        searchInputLay.addView(searchActionTv);

        // 监听输入变化，自动切换按钮文案
        searchInputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText while attached. It swaps
                // the label between "搜索" and "取消", then forwards the trimmed text, possibly empty,
                // to onQueryChanged.
                String text = s == null ? "" : s.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    searchActionTv.setText("搜索");
                    searchActionTv.setTextColor(android.graphics.Color.parseColor("#FF4D4D"));
                } else {
                    searchActionTv.setText("取消");
                    searchActionTv.setTextColor(android.graphics.Color.parseColor("#666666"));
                }
                // The label update happens even with no listener; only the callback is skipped.
                if (onSearchListener != null) {
                    onSearchListener.onQueryChanged(text);
                }
            }
        };
        // The watcher is stored in a field so setSearchInputText can detach and reattach this same
        // instance.
        searchInputEt.addTextChangedListener(searchInputWatcher);
    }

    /**
     * 初始化搜索下拉面板，添加在根布局顶层，最高 240dp
     */
    private void initSearchDropPanel() {
        // Subclassed ScrollView that measures normally, then cuts its measured height to 240dp, so
        // long result lists scroll inside the panel.
        searchDropScroll = new ScrollView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                // Reads the outer class's context, since this anonymous ScrollView has a context
                // field of its own from View.
                int maxPx = ScreenUtils2.dp2px(StudyMapHomeView.this.context, 240);
                // Shorter content keeps its natural height; only taller content is capped.
                if (getMeasuredHeight() > maxPx) {
                    setMeasuredDimension(getMeasuredWidth(), maxPx);
                }
            }
        };
        // Hidden until showSearchResults fills and positions it.
        searchDropScroll.setVisibility(GONE);
        // 去掉滑动边缘阴影效果
        searchDropScroll.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        // No scrollbar and no overscroll glow inside the rounded card.
        searchDropScroll.setVerticalScrollBarEnabled(false);
        LayoutParams searchDropScrollPrams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // 先相对当前根布局定位，配合 topMargin 微调，与输入框底对齐
        searchDropScrollPrams.addRule(ALIGN_PARENT_TOP);
        // 16dp side margins match cardLayout's padding and the width that clampSearchDropHeight
        // measures with.
        searchDropScrollPrams.leftMargin = ScreenUtils2.dp2px(context, 16);
        searchDropScrollPrams.rightMargin = ScreenUtils2.dp2px(context, 16);
        // Zero until layoutSearchDropUnderInput sets the real offset below the input.
        searchDropScrollPrams.topMargin = 0;
        searchDropScroll.setLayoutParams(searchDropScrollPrams);

        searchDropLay = new LinearLayout(context);
        searchDropLay.setOrientation(LinearLayout.VERTICAL);
        // 圆角卡片背景
        searchDropLay.setBackgroundResource(R.drawable.shape_round_ffffff_16);

        // 卡片本身不额外提高层级
        searchDropLay.setElevation(0f);

        // 外层 ScrollView 作为卡片的滚动容器
        ViewGroup.LayoutParams searchDropLayPrams = new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        // The card is the ScrollView's single child, as ScrollView requires.
        searchDropScroll.addView(searchDropLay, searchDropLayPrams);

        // 将下拉结果添加到根容器顶层，避免被其他子视图覆盖
        addView(searchDropScroll);
    }

    /** 按内容测量搜索下拉面板高度，最高 240dp */
    private void clampSearchDropHeight() {
        // Measures the card at an exact width and unbounded height, then keeps the smaller of that
        // and 240dp. Example: display 1080px with dp2px(16) = 48 gives width 984. Three 40dp rows
        // plus two 1px dividers at 3px per dp measure 362px, under the 720px cap.
        if (searchDropScroll == null || searchDropLay == null) {
            return;
        }
        // The width is screen width minus both 16dp margins, since the panel is not laid out yet
        // when this runs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                context.getResources().getDisplayMetrics().widthPixels
                        - ScreenUtils2.dp2px(context, 16) - ScreenUtils2.dp2px(context, 16),
                View.MeasureSpec.EXACTLY);
        // UNSPECIFIED height lets the card report its full content height before the cap is
        // applied.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        searchDropLay.measure(widthSpec, heightSpec);
        int dropHeight = Math.min(searchDropLay.getMeasuredHeight(), ScreenUtils2.dp2px(context, 240));
        LayoutParams dropParams = (LayoutParams) searchDropScroll.getLayoutParams();
        // Layout params are reassigned only when the height actually changes, avoiding a needless
        // layout request.
        if (dropParams.height != dropHeight) {
            dropParams.height = dropHeight;
            searchDropScroll.setLayoutParams(dropParams);
        }
    }

    /** 将搜索下拉面板定位到搜索输入框下方 */
    private void layoutSearchDropUnderInput() {
        // Computes the input bar's bottom edge relative to this view, from both views' window
        // positions, and uses it as the dropdown's top margin.
        if (searchDropScroll == null || searchInputLay == null || excluCustZyLay == null) {
            return;
        }
        int[] inputPos = new int[2];
        int[] rootPos = new int[2];
        searchInputLay.getLocationInWindow(inputPos);
        getLocationInWindow(rootPos);
        // Example: input top at 150px in the window, root top at 0 and input height 114 give a top
        // margin of 264px.
        int topMargin = inputPos[1] - rootPos[1] + searchInputLay.getHeight();
        // A negative offset is raised to 0, keeping the panel's top no higher than this view's
        // top.
        if (topMargin < 0) {
            topMargin = 0;
        }

        LayoutParams currentParams =
                (LayoutParams) searchDropScroll.getLayoutParams();
        // ALIGN_PARENT_TOP is added again so the margin always measures from the root's top edge.
        currentParams.addRule(ALIGN_PARENT_TOP);
        currentParams.topMargin = topMargin;
        searchDropScroll.setLayoutParams(currentParams);
    }
}
