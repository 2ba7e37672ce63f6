/*
 * Builds a vertically scrolling plan-detail page entirely in code. It has a header card with the
 * plan name, a percent label, a progress bar and a finished/total count, then a feedback panel
 * with an attribution line, then a two-column grid of study items. Every constructor stores the
 * context and calls initView, which creates one vertical container and fills it through the three
 * init methods in a fixed order. Public setters rewrite the header and feedback views.
 * addStudyContentItem appends grid cells using shared row, placeholder and count state, and
 * clearStudyContent resets that state.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 学习计划详情信息视图
 * 包含：计划进度区域、学生感悟区域、学习内容区域
 **/
public class PlanDetailInfoView extends NestedScrollView {
    /**
     * Set by each constructor before initView runs, and then used for every view creation,
     * resource lookup and dp conversion in the class.
     */
    private Context context;

    // 布局容器（在 NestedScrollView 内放一个 LinearLayout 作为实际内容）
    private LinearLayout containerLayout;

    // 本计划进度卡片（整卡 RelativeLayout）
    private RelativeLayout headerCardLayout;
    // 头部：计划名称
    private TextView planNameTv;
    // 头部：当前计划进度标签：当前计划进度 (24%)
    private TextView progressLabelTv;
    // 头部：进度条（左侧进度条，右侧完成数：4/6）
    private ProgressBar progressBar;
    /**
     * Shows the "finished/total" text; setCompleteCount rewrites it.
     */
    private TextView completeCountTv;

    // 学员感悟
    private LinearLayout feedbackLayout;
    /**
     * Starts empty and is filled only by setStudentFeedback.
     */
    private TextView feedbackContentTv;
    /**
     * Receives the spannable attribution line built in setStudentFeedback.
     */
    private TextView feedbackCountTv;

    // 本计划学习内容（卡片网格外层容器），两列网格，每项：圆角矩形、右侧图标底板(71宽)、右侧小图标
    private LinearLayout studyContentLayout;
    /** 网格：两列，用多个 LinearLayout 行容纳 */
    private LinearLayout studyContentGrid;
    /**
     * The row being filled. A new row is created for every left-column item, and clearStudyContent
     * sets this back to null.
     */
    private LinearLayout studyContentCurrentRow;
    /**
     * Only non-null while the current row holds a lone left cell. It is removed and nulled when
     * the right cell arrives, or nulled by clearStudyContent.
     */
    private View studyContentRightPlaceholder;
    /**
     * Counts cells added since the last clear. Its parity picks the column, and a non-zero value
     * gives new rows a top margin.
     */
    private int studyContentItemCount = 0;
    /**
     * Holds the cells in insertion order. Cells are only added here and cleared in
     * clearStudyContent.
     */
    private List<View> contentItemList = new ArrayList<>();

    private static final int GRID_ICON_PANEL_W_DP = 71;   // 图标底板宽度
    private static final int GRID_COL_GAP_DP = 10;        // 两列间距

    private static final int GRID_ROW_GAP_DP = 12;  // 行间距
    private static final int GRID_CELL_PAD_H_DP = 16;  // 内容水平padding
    private static final int GRID_ICON_PANEL_COLOR = 0xFFEDF1F8;  // 图标底板填充色
    private static final int GRID_TITLE_SP = 14;  // 标题
    private static final int GRID_SUBTITLE_SP = 12;  // 副标题
    private static final int GRID_TITLE_SUB_GAP_DP = 5;  // 标题与副标题间隔
    private static final int GRID_ICON_DP = 28;  // 右侧图标尺寸
    private static final int GRID_CELL_RADIUS_DP = 5;  // 单元格圆角
    private static final int GRID_CELL_HEIGHT_DP = 64;  // 每行格子高度
    /**
     * Used for the two left corners of the icon panel. Its right corners reuse GRID_CELL_RADIUS_DP
     * so they follow the cell's own rounded outline.
     */
    private static final int GRID_ICON_PANEL_RADIUS_DP = 22;  // 图标底板左侧圆角

    private static final int STUDY_PANEL_PAD_DP = 16;         // 面板内边距

    /**
     * All three constructors store the context and build the whole child tree at once, so every
     * field view exists as soon as construction returns.
     */
    public PlanDetailInfoView(Context context) {
        super(context);
        this.context = context;
        initView();

    }

    /**
     * This is the constructor used when the view is inflated from XML.
     */
    public PlanDetailInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PlanDetailInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 创建带 progressDrawable 背景的进度条
     */
    private android.graphics.drawable.Drawable buildProgressDrawable(int bgColor, int progressColor, int radiusPx) {
        // The bottom layer is the full-width track, drawn in bgColor.
        android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(radiusPx);
        android.graphics.drawable.GradientDrawable prog = new android.graphics.drawable.GradientDrawable();
        prog.setColor(progressColor);
        prog.setCornerRadius(radiusPx);
        // A ClipDrawable shows a share of its inner drawable in proportion to its level, clipped
        // from the left. ProgressBar sets that level from progress/max, so progress 24 with max
        // 100 reveals the left 24% of the white bar over the track.
        android.graphics.drawable.ClipDrawable clip = new android.graphics.drawable.ClipDrawable(prog, Gravity.LEFT, android.graphics.drawable.ClipDrawable.HORIZONTAL);
        android.graphics.drawable.LayerDrawable layer = new android.graphics.drawable.LayerDrawable(new android.graphics.drawable.Drawable[]{bg, clip});
        // ProgressBar looks up the layers tagged background and progress to decide which one to
        // clip. These ids must match the layer order: the track at index 0 and the clip at index
        // 1.
        layer.setId(0, android.R.id.background);
        layer.setId(1, android.R.id.progress);
        return layer;
    }

    /**
     * 初始化头部区域（计划名称 + 进度条）
     * 布局：卡片背景图，白色文字
     * 1. 计划名称
     * 2. 当前计划进度标签
     * 3. 进度条 + 完成数
     */
    private void initHeaderCard() {
        ScreenUtils2.getScreenWidth(context);
        // Gives 16dp side padding and 10dp top and bottom padding inside the card.
        int horizontalPadding = ScreenUtils2.dp2px(context, 16);
        int verticalPadding = ScreenUtils2.dp2px(context, 10);

        // 本计划进度卡片（整卡为 RelativeLayout）
        headerCardLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cardParams.topMargin = ScreenUtils2.dp2px(context, 6);
        headerCardLayout.setBackgroundResource(R.mipmap.ic_plan_detail_card_bg);
        headerCardLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        containerLayout.addView(headerCardLayout, cardParams);

        // 计划名称：在卡片内左上
        planNameTv = new TextView(context);
        // The id is needed because the progress label's BELOW rule refers to it. Without it the
        // label would stack over the name at the top-left.
        planNameTv.setId(R.id.plan_detail_info_plan_name);
        // Initial text that stays until setPlanName gets a non-empty value.
        planNameTv.setText("计划01 认识亲子关系");
        planNameTv.setTextColor(0xFFFFFFFF);
        planNameTv.setTextSize(17);
        planNameTv.setTypeface(Typeface.DEFAULT_BOLD);
        planNameTv.setMaxLines(1);
        planNameTv.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams planNameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerCardLayout.addView(planNameTv, planNameParams);

        // 进度标签：在计划名称下方
        progressLabelTv = new TextView(context);
        // Same reason as the name's id: the progress row's BELOW rule refers to this id.
        progressLabelTv.setId(R.id.plan_detail_info_progress_label);
        progressLabelTv.setText("当前计划进度 (24%)");
        progressLabelTv.setTextColor(0xFFEEEEEE);
        progressLabelTv.setTextSize(13);
        RelativeLayout.LayoutParams progressLabelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressLabelParams.addRule(RelativeLayout.BELOW, R.id.plan_detail_info_plan_name);
        progressLabelParams.topMargin = ScreenUtils2.dp2px(context, 8);
        headerCardLayout.addView(progressLabelTv, progressLabelParams);

        // 进度条 + 完成数：占满卡片，在进度标签下方
        LinearLayout progressRowLayout = new LinearLayout(context);
        progressRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        progressRowLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams progressRowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressRowParams.addRule(RelativeLayout.BELOW, R.id.plan_detail_info_progress_label);
        progressRowParams.topMargin = ScreenUtils2.dp2px(context, 8);
        headerCardLayout.addView(progressRowLayout, progressRowParams);

        // 进度条（左侧）：用 progressDrawable 实现圆角背景 + 圆角前景，无需任何外部 drawable 资源
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.plan_detail_info_progress_bar);
        // With a max of 100, the value passed to setProgress reads directly as a percentage.
        progressBar.setMax(100);
        progressBar.setProgress(24);
        progressBar.setProgressDrawable(buildProgressDrawable(0xFFFF796E, 0xFFFFFFFF, ScreenUtils2.dp2px(context, 4)));
        // Width 0 with weight 1 lets the bar take whatever width remains after the count text and
        // the 12dp gap.
        LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
                0,
                ScreenUtils2.dp2px(context, 8),
                1);
        progressBarParams.rightMargin = ScreenUtils2.dp2px(context, 12);
        progressRowLayout.addView(progressBar, progressBarParams);

        // 完成数：右侧，粗体
        completeCountTv = new TextView(context);
        completeCountTv.setText("4/6");
        completeCountTv.setTextColor(0xFFFFFFFF);
        completeCountTv.setTextSize(15);
        completeCountTv.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams completeCountParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        progressRowLayout.addView(completeCountTv, completeCountParams);
    }

    /**
     * 初始化学员感悟区域
     * 布局结构：标题行（图标+文字）、内容文本、学员序号行（右对齐）
     */
    private void initStudentFeedback() {
        ScreenUtils2.dp2px(context, 16);
        int contentPadding = ScreenUtils2.dp2px(context, 12);
        int smallMarginTop = ScreenUtils2.dp2px(context, 8);

        // The feedback panel sits 12dp below the header card and has 12dp padding on every side.
        feedbackLayout = new LinearLayout(context);
        feedbackLayout.setOrientation(LinearLayout.VERTICAL);
        feedbackLayout.setBackgroundResource(R.drawable.bg_btn_view_ffefef);
        feedbackLayout.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);

        LinearLayout.LayoutParams feedbackParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        feedbackParams.topMargin = ScreenUtils2.dp2px(context, 12);
        containerLayout.addView(feedbackLayout, feedbackParams);

        // 标题行：图标 + 文字
        LinearLayout titleRowLayout = new LinearLayout(context);
        titleRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleRowLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams titleRowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        feedbackLayout.addView(titleRowLayout, titleRowParams);

        // 图标
        ImageView feedbackIconIv = new ImageView(context);
        feedbackIconIv.setImageResource(R.mipmap.video_xygw_ic);
        feedbackIconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams feedbackIconParams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 18),
                ScreenUtils2.dp2px(context, 18));
        titleRowLayout.addView(feedbackIconIv, feedbackIconParams);

        // 标题文字
        TextView feedbackTitleTv = new TextView(context);
        feedbackTitleTv.setText(" 学员感悟");
        feedbackTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff6321));
        feedbackTitleTv.setTextSize(14);
        feedbackTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleRowLayout.addView(feedbackTitleTv);

        // 感悟内容文本
        feedbackContentTv = new TextView(context);
        feedbackContentTv.setText("");
        feedbackContentTv.setTextColor(0xFF666666);
        feedbackContentTv.setTextSize(13);
        // Adds 4dp of extra spacing between wrapped lines and keeps the line-height multiplier at
        // 1.
        feedbackContentTv.setLineSpacing(ScreenUtils2.dp2px(context, 4), 1);
        feedbackContentTv.setPadding(0, smallMarginTop, 0, 0);
        LinearLayout.LayoutParams feedbackContentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        feedbackLayout.addView(feedbackContentTv, feedbackContentParams);

        // 学员序号行（右对齐）
        LinearLayout feedbackCountLayout = new LinearLayout(context);
        feedbackCountLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is MATCH_PARENT, so right gravity pushes the attribution to the panel's right
        // edge.
        feedbackCountLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams feedbackCountLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        feedbackCountLayoutParams.topMargin = ScreenUtils2.dp2px(context, 8);
        feedbackLayout.addView(feedbackCountLayout, feedbackCountLayoutParams);

        // 学员序号文字
        feedbackCountTv = new TextView(context);
        feedbackCountTv.setText("");
        feedbackCountTv.setTextColor(0xFFFF6321);
        feedbackCountTv.setTextSize(11);
        feedbackCountLayout.addView(feedbackCountTv);
    }

    /**
     * 初始化本计划学习内容区域
     * 标题区：图标 + 文字
     */
    private void initStudyContent() {
        int smallMarginTop = ScreenUtils2.dp2px(context, 12);
        int panelPadding = ScreenUtils2.dp2px(context, STUDY_PANEL_PAD_DP);

        // The study panel uses the same background as the feedback panel, with 16dp padding.
        studyContentLayout = new LinearLayout(context);
        studyContentLayout.setOrientation(LinearLayout.VERTICAL);
        studyContentLayout.setBackgroundResource(R.drawable.bg_btn_view_ffefef);
        studyContentLayout.setPadding(panelPadding, panelPadding, panelPadding, panelPadding);
        LinearLayout.LayoutParams studyContentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        studyContentParams.topMargin = ScreenUtils2.dp2px(context, 12);
        containerLayout.addView(studyContentLayout, studyContentParams);

        // 标题行：图标 + 文字
        LinearLayout titleRowLayout = new LinearLayout(context);
        titleRowLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleRowLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Added with default LinearLayout params.
        studyContentLayout.addView(titleRowLayout);

        // 图标
        ImageView studyIconIv = new ImageView(context);
        studyIconIv.setImageResource(R.mipmap.video_bzxxnr_ic);
        studyIconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams studyIconParams = new LinearLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 18),
                ScreenUtils2.dp2px(context, 18));
        titleRowLayout.addView(studyIconIv, studyIconParams);

        // 标题文字
        TextView studyTitleTv = new TextView(context);
        studyTitleTv.setText(" 本计划学习内容");
        studyTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff6321));
        studyTitleTv.setTextSize(14);
        studyTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleRowLayout.addView(studyTitleTv);

        // 本计划学习内容：两列网格容器
        studyContentGrid = new LinearLayout(context);
        studyContentGrid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = smallMarginTop;
        studyContentLayout.addView(studyContentGrid, gridParams);
    }

    private void initView() {
        // fillViewport stretches the container to at least the viewport height when the content is
        // short. Over-scroll effects are turned off.
        setFillViewport(true);
        setOverScrollMode(OVER_SCROLL_NEVER);

        ScreenUtils2.getScreenWidth(context);
        int horizontalPadding = ScreenUtils2.dp2px(context, 16);
        ScreenUtils2.dp2px(context, 12);

        FrameLayout.LayoutParams scrollParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 内容容器
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setPadding(horizontalPadding, ScreenUtils2.dp2px(context, 8), horizontalPadding, ScreenUtils2.dp2px(context, 30));
        // A scroll view hosts a single direct child, so every section goes inside containerLayout.
        addView(containerLayout, scrollParams);

        // 初始化各个区域（依次添加到 containerLayout）
        initHeaderCard();

        // Each init method appends its panel to containerLayout, so the call order sets the
        // on-screen order: header, then feedback, then study content. containerLayout must exist
        // before any of them runs.
        initStudentFeedback();

        initStudyContent();

    }

    /**
     * Appends one item cell to the grid. The cell holds a title and a one-line subtitle on the
     * left and an icon over a tinted panel on the right. Call clearStudyContent first to rebuild
     * the list from scratch.
     */
    public void addStudyContentItem(String title, String content, String iconname, String option) {
        if (studyContentGrid == null) {
            return;
        }
        int cellPadH = ScreenUtils2.dp2px(context, GRID_CELL_PAD_H_DP);
        int gapPx = ScreenUtils2.dp2px(context, GRID_COL_GAP_DP);
        // Each side of the column gap gets half. For example, if dp2px turns 10dp into 30px, the
        // left cell's right margin and the right cell's left margin are 15px each.
        int colGap = gapPx / 2;  // 每侧半个列间距
        int rowGap = ScreenUtils2.dp2px(context, GRID_ROW_GAP_DP);
        int iconPanelW = ScreenUtils2.dp2px(context, GRID_ICON_PANEL_W_DP);
        // Counts 0, 2, 4… go to the left column and counts 1, 3, 5… go to the right.
        boolean isLeftCol = (studyContentItemCount % 2 == 0);
        // 单元格：圆角矩形，浅灰蓝色 #F5F7FB
        FrameLayout cell = new FrameLayout(context);
        android.graphics.drawable.GradientDrawable cellBg = new android.graphics.drawable.GradientDrawable();
        cellBg.setCornerRadius(ScreenUtils2.dp2px(context, GRID_CELL_RADIUS_DP));
        cellBg.setColor(0xFFF5F7FB);
        cell.setBackground(cellBg);

        int iconPanelColor = GRID_ICON_PANEL_COLOR;
        // 右侧图标底板：左侧大圆角，右侧小圆角
        View iconPanel = new View(context);
        android.graphics.drawable.GradientDrawable panelBg = new android.graphics.drawable.GradientDrawable();
        panelBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
        panelBg.setColor(iconPanelColor);
        float radH = ScreenUtils2.dp2px(context, GRID_ICON_PANEL_RADIUS_DP);
        float radV = ScreenUtils2.dp2px(context, GRID_CELL_RADIUS_DP);
        // The radii pairs run top-left, top-right, bottom-right, bottom-left. Both left corners
        // get the 22dp curve, and both right corners get the 5dp cell radius.
        panelBg.setCornerRadii(new float[]{radH, radH, radV, radV, radV, radV, radH, radH});
        iconPanel.setBackground(panelBg);
        // The panel is 71dp wide and full cell height, pinned to the cell's end edge.
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(iconPanelW, FrameLayout.LayoutParams.MATCH_PARENT);
        panelParams.gravity = Gravity.END;
        cell.addView(iconPanel, panelParams);

        // 两列等分；左列右边距 colGap，右列左边距 colGap
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                0,
                ScreenUtils2.dp2px(context, GRID_CELL_HEIGHT_DP),
                1);
        if (isLeftCol) {
            cellParams.rightMargin = colGap;
        } else {
            cellParams.leftMargin = colGap;
        }

        // A left-column item, or a right-column item with no row to join, starts a new row with
        // weightSum 2.
        if (isLeftCol || studyContentCurrentRow == null) {
            studyContentCurrentRow = new LinearLayout(context);
            studyContentCurrentRow.setOrientation(LinearLayout.HORIZONTAL);
            studyContentCurrentRow.setWeightSum(2);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first row has no top margin. Every later row is spaced by rowGap from the one
            // above.
            if (studyContentItemCount > 0) {
                rowParams.topMargin = rowGap;
            }
            studyContentGrid.addView(studyContentCurrentRow, rowParams);
            studyContentCurrentRow.addView(cell, cellParams);
            // 右列占位，保证单个格子只占半行
            studyContentRightPlaceholder = new View(context);
            LinearLayout.LayoutParams leperParams = new LinearLayout.LayoutParams(
                    0,
                    1, 1);
            // The placeholder's left margin mirrors the margin a right cell would have. A lone
            // left cell therefore has the same width as a left cell in a full row.
            leperParams.leftMargin = colGap;
            studyContentCurrentRow.addView(studyContentRightPlaceholder, leperParams);
        } else {
            // Right-column branch: the placeholder gives up its half of the row to the new cell.
            if (studyContentRightPlaceholder != null) {
                studyContentCurrentRow.removeView(studyContentRightPlaceholder);
                studyContentRightPlaceholder = null;
            }
            studyContentCurrentRow.addView(cell, cellParams);
        }
        // Incremented only after placement, so the next call sees the opposite parity.
        studyContentItemCount++;

        contentItemList.add(cell);

        LinearLayout studyContentItemllt = new LinearLayout(context);
        studyContentItemllt.setOrientation(LinearLayout.VERTICAL);
        studyContentItemllt.setGravity(Gravity.CENTER_VERTICAL);
        studyContentItemllt.setId(R.id.study_content_item_icon);
        FrameLayout.LayoutParams text = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        text.gravity = Gravity.CENTER_VERTICAL;
        text.leftMargin = cellPadH;
        // The right margin equals the icon panel width, so the title and subtitle ellipsize before
        // they reach the panel.
        text.rightMargin = iconPanelW;
        cell.addView(studyContentItemllt, text);
        // 标题
        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTextSize(GRID_TITLE_SP);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setIncludeFontPadding(false);
        studyContentItemllt.addView(titleTv);

        // 副标题（与标题间隔 5dp）
        TextView subtitleTv = new TextView(context);
        subtitleTv.setText(content);
        subtitleTv.setTextColor(0xFF999999);
        subtitleTv.setTextSize(GRID_SUBTITLE_SP);
        subtitleTv.setMaxLines(1);
        subtitleTv.setEllipsize(TextUtils.TruncateAt.END);
        subtitleTv.setIncludeFontPadding(false);
        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        subParams.topMargin = ScreenUtils2.dp2px(context, GRID_TITLE_SUB_GAP_DP);
        studyContentItemllt.addView(subtitleTv, subParams);

        // 右侧图标：网络地址用 Glide 加载，否则按名称取 mipmap 资源
        ImageView rightIconIv = new ImageView(context);
        // Only http and https values go through Glide, with ic_task as both placeholder and error
        // image. A null name falls through to the resource lookup.
        if (iconname != null && (iconname.startsWith("http://") || iconname.startsWith("https://"))) {
            // 是网络链接，使用 Glide 加载
            Glide.with(context).load(iconname).placeholder(R.mipmap.ic_task).error(R.mipmap.ic_task).into(rightIconIv);
        } else {
            // 是图标名称，从 mipmap 获取资源
            try {
                // getIdentifier returns 0 when no mipmap has that name, so for example an unknown
                // name yields 0 and the icon becomes ic_task. Any exception in this block also
                // falls back to ic_task.
                int iconResId = getResources().getIdentifier(iconname, "mipmap", context.getPackageName());
                if (iconResId != 0) {
                    rightIconIv.setImageResource(iconResId);
                } else {
                    rightIconIv.setImageResource(R.mipmap.ic_task);
                }
            } catch (Exception e) {
                rightIconIv.setImageResource(R.mipmap.ic_task);
            }
        }
        rightIconIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ScreenUtils2.dp2px(context, GRID_ICON_DP),
                ScreenUtils2.dp2px(context, GRID_ICON_DP));
        // A 28dp icon with a 16dp end margin spans 44dp from the edge, which lies inside the 71dp
        // panel.
        iconParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        iconParams.rightMargin = cellPadH;
        cell.addView(rightIconIv, iconParams);
    }

    /**
     * After this runs, the next added item starts a fresh left-column row with no top margin,
     * because the count is 0 again.
     */
    public void clearStudyContent() {
        contentItemList.clear();
        studyContentItemCount = 0;
        // Nulling the row and placeholder keeps the next add from attaching cells to views that
        // were just removed from the grid.
        studyContentCurrentRow = null;
        studyContentRightPlaceholder = null;
        if (studyContentGrid != null) {
            studyContentGrid.removeAllViews();
        }
    }

    public void setCompleteCount(int finished, int total) {
        if (completeCountTv != null) {
            // No checks are applied: (4, 6) shows "4/6", and negative or swapped values are shown
            // as given.
            completeCountTv.setText(finished + "/" + total);
        }
    }

    public void setPlanName(String trim) {
        // Null or empty names are ignored, so the previous text remains.
        if (planNameTv != null && !TextUtils.isEmpty(trim)) {
            planNameTv.setText(trim);
        }
    }

    public void setProgress(int progress, int progressTotal) {
        if (progressBar != null) {
            // ProgressBar keeps its value within 0..max, but the label below uses the raw number.
            // For example, 24 gives "当前计划进度 (24%)".
            progressBar.setProgress(progress);
        }
        if (progressLabelTv != null) {
            progressLabelTv.setText("当前计划进度 (" + progress + "%)");
        }
    }

    public void setStudentFeedback(String content, String i) {
        if (feedbackContentTv != null) {
            feedbackContentTv.setText(content);
        }
        if (feedbackCountTv != null) {
            // A null number becomes an empty string, which leaves "——来自第位学员".
            String text = "——来自第" + (i == null ? "" : i) + "位学员";
            SpannableString sp = new SpannableString(text);
            // Characters 0 to 4 ("——来自") are drawn black, and the rest keeps the TextView's
            // orange. The prefix is literal, so the span range always fits inside the text.
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            feedbackCountTv.setText(sp);
        }
    }
}
