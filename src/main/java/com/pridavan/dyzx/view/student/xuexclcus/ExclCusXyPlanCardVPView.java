/*
 * Builds, entirely in code, a vertical card made of a plan block and a completion image below it.
 * The plan block is a RelativeLayout that stacks a stretched background image, a content column
 * (tag row, title row, progress row, course and task stats with two buttons) and a hidden
 * evaluation image, so later children draw over earlier ones. Every constructor stores the context
 * and runs createView, which builds the plan block before the completion block; that call order
 * fixes their vertical order. Widgets that callers fill or toggle are kept in public fields, and
 * the two stat value TextViews can only be reached through their resource ids.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomProgressBar;

import www.yishanxiang.R;

/**
 * 学业独立定制
 * 计划卡片页面
 */
public class ExclCusXyPlanCardVPView extends LinearLayout {
    /**
     * Kept from the constructor because every builder method below creates its views and resolves
     * colors with it.
     */
    private Context context;
    /**
     * Root of the plan block; as a RelativeLayout its children overlap instead of stacking, which
     * lets the content and the evaluation image sit over the background image.
     */
    public RelativeLayout parentPlanLay;
    public ImageView topImgBg;
    public LinearLayout havePlanLay;//有计划布局
    public TextView tagTv;
    public TextView defCheckedTv;
    public TextView titleTv;
    public ImageView exclTagIv;
    public LinearLayout centreContentLay;
    public RelativeLayout progressBarLlay;
    public CustomProgressBar progressBar;
    public LinearLayout bottomLay;
    public LinearLayout courseLay;
    public LinearLayout taskLay;
    public TextView lookDetailsBtn;
    public TextView lookReportBtn;
    /**
     * Starts GONE and nothing in this class makes it visible.
     */
    public LinearLayout addEvaluationLay;
    public TextView addNewPlanTv;
    /**
     * Second child of this vertical LinearLayout, so when shown it appears under parentPlanLay; it
     * also starts GONE.
     */
    public RelativeLayout compEvalLay;
    public ImageView compEvalBgIv;
    public View lineV;

    public ExclCusXyPlanCardVPView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public ExclCusXyPlanCardVPView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclCusXyPlanCardVPView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        // All three constructors end here, so the child tree exists as soon as the view is
        // constructed.
        this.setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);
        initPlanView();
        // Must run after initPlanView: addView appends, so this order puts the completion block
        // below the plan block.
        initCompEvalLay();
    }

    //----------------------------------------计划卡片----------------------------------
    private void initPlanView() {
        // Screen width is used only to derive the background image height below.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        parentPlanLay = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentPlanLay.setLayoutParams(params);
        parentPlanLay.setBackgroundResource(R.drawable.shape_round_white_8);
        this.addView(parentPlanLay);

        //图片高度
        int imgHeight = 105 * screenWidth / 274;
        // imgHeight keeps a 274:105 width-to-height ratio of the screen width; multiplying first
        // matters because 105 / 274 in int math is 0. For a width of 1080: 105 * 1080 = 113400,
        // then / 274 = 413 after truncation.
        topImgBg = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight);
        // The 1.2f dp inset on left, top and right matches the inset tagTv uses, so the tag badge
        // lines up with the image corner.
        params1.leftMargin = ScreenUtils2.dp2px(context, 1.2f);
        params1.topMargin = ScreenUtils2.dp2px(context, 1.2f);
        params1.rightMargin = ScreenUtils2.dp2px(context, 1.2f);
        topImgBg.setLayoutParams(params1);
        // FIT_XY stretches the drawable to exactly the full width by imgHeight, ignoring its own
        // aspect ratio.
        topImgBg.setScaleType(ImageView.ScaleType.FIT_XY);
        topImgBg.setImageResource(R.mipmap.exclcm_frg_xy_plan_card_bg);
        // Added first, so havePlanLay and addEvaluationLay draw over this image.
        parentPlanLay.addView(topImgBg);

        //有计划布局
        havePlanView(parentPlanLay);
        //无评估卡片显示
        addEvaluationView(parentPlanLay);
    }

    //有计划布局
    private void havePlanView(RelativeLayout parentPlanLay) {
        havePlanLay = new LinearLayout(context);
        havePlanLay.setOrientation(LinearLayout.VERTICAL);
        // Fills parentPlanLay, so the content column covers the background image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        havePlanLay.setLayoutParams(params);
        // The four builders that follow append their rows in call order, which is the
        // top-to-bottom order inside the card.
        parentPlanLay.addView(havePlanLay);

        //=============================标签布局===============================
        initTagLay(havePlanLay);
        //---------------------------------标题布局---------------------------
        initTitleLay(havePlanLay);
        //=============================内容布局===============================
        initCentreContentLay(havePlanLay);
        //底层信息布局
        initBottomInfoLay(havePlanLay);
    }

    /**
     * 标签布局
     *
     * @param havePlanLay
     */
    private void initTagLay(LinearLayout havePlanLay) {
        // A RelativeLayout row lets the tag stay at the start while the default label is pinned to
        // the end of the same line.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        havePlanLay.addView(relativeLayout);

        tagTv = new TextView(context);
        // Fixed ids on these views allow RelativeLayout rules and findViewById lookups to refer to
        // them.
        tagTv.setId(R.id.excm_plan_list_item_tag_tv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils2.dp2px(context, 1.2f);
        params.topMargin = ScreenUtils2.dp2px(context, 1.2f);
        tagTv.setLayoutParams(params);
        // The int is taken in sp, the default unit of TextView.setTextSize.
        tagTv.setTextSize(15);
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_tl_br_ff7b45_8);
        tagTv.setText("优选计划");
        tagTv.setGravity(Gravity.CENTER);
        // Spacing here and throughout these cards is read from TrackingCodes.dpInPixels
        // by index. Changing an index changes the size used.
        tagTv.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(4));
        relativeLayout.addView(tagTv);

        defCheckedTv = new TextView(context);
        defCheckedTv.setId(R.id.excm_plan_list_item_def_ck_tv);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END plus CENTER_VERTICAL pins the default label to the row end, vertically
        // centered against the row, whose height is that of its tallest child.
        params1.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        params1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        defCheckedTv.setLayoutParams(params1);
        defCheckedTv.setTextSize(12);
        defCheckedTv.setText("默认");
        defCheckedTv.setTextColor(ContextCompat.getColor(context, R.color.color_2a9eff));
        defCheckedTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // A relative start drawable keeps the icon before the text in both left-to-right and
        // right-to-left layouts.
        defCheckedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_frg_xy_df_icon, 0, 0, 0);
        defCheckedTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(8));
        relativeLayout.addView(defCheckedTv);
    }

    /**
     * 标题布局
     */
    private void initTitleLay(LinearLayout havePlanLay) {
        // Title row with side margins from the same index table as the rest of the card.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(5);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        params.rightMargin = TrackingCodes.dpInPixels.get(6);
        relativeLayout.setLayoutParams(params);
        havePlanLay.addView(relativeLayout);

        // Decorative image without an id; added before titleTv so the title text draws over it.
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(params1);
        imageView.setImageResource(R.mipmap.exclcm_frg_plan_list_item_title_bg);
        relativeLayout.addView(imageView);

        titleTv = new TextView(context);
        titleTv.setId(R.id.excm_plan_list_item_title_tv);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no horizontal rule the title sits at the row start, over the decorative image,
        // centered vertically in the row.
        params2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(params2);
        // One line with an end ellipsis keeps a long title from wrapping and growing the row.
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(17);
        titleTv.setText("--------");
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        relativeLayout.addView(titleTv);

        //独立班级
        exclTagIv = new ImageView(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF depends on the id given to titleTv above; without that id the tag would not be
        // placed after the title. No image is set here.
        params3.addRule(RelativeLayout.RIGHT_OF, R.id.excm_plan_list_item_title_tv);
        params3.leftMargin = TrackingCodes.dpInPixels.get(6);
        params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        exclTagIv.setLayoutParams(params3);
        relativeLayout.addView(exclTagIv);
    }

    /**
     * 中部内容布局
     *
     * @param havePlanLay
     */
    private void initCentreContentLay(LinearLayout havePlanLay) {
        // Holds the progress row; the bar and its end icon live in a nested RelativeLayout so they
        // can overlap.
        centreContentLay = new LinearLayout(context);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(7);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        params.rightMargin = TrackingCodes.dpInPixels.get(12);
        centreContentLay.setLayoutParams(params);
        havePlanLay.addView(centreContentLay);

        //---------------------------------进度条---------------------------
        progressBarLlay = new RelativeLayout(context);
        // The id lets the progress row be located or referenced by rules outside this method.
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarLlay.setLayoutParams(params2);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);

        progressBar = new CustomProgressBar(context);
        // The bar spans the full row width, with its height read from index 18 of the table.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(params1);
        progressBarLlay.addView(progressBar);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon is pinned to the right edge and centered vertically; added after the bar, it
        // draws over the bar's right end.
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(params3);
        imageView.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(imageView);
    }

    /**
     * 底层信息布局
     */
    private void initBottomInfoLay(LinearLayout havePlanLay) {
        bottomLay = new LinearLayout(context);
        bottomLay.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives this block whatever height havePlanLay has left after the
        // earlier rows, and Gravity.BOTTOM below pushes its row to the bottom edge of the card.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        params.topMargin = TrackingCodes.dpInPixels.get(9);
        params.leftMargin = TrackingCodes.dpInPixels.get(10);
        params.rightMargin = TrackingCodes.dpInPixels.get(12);
        params.bottomMargin = TrackingCodes.dpInPixels.get(8);
        bottomLay.setLayoutParams(params);
        bottomLay.setGravity(Gravity.BOTTOM);
        havePlanLay.addView(bottomLay);

        LinearLayout bottomLay1 = new LinearLayout(context);
        bottomLay1.setOrientation(LinearLayout.HORIZONTAL);
        bottomLay1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLay1.setGravity(Gravity.CENTER_VERTICAL);
        bottomLay.addView(bottomLay1);

        // Course stat column; only its container is kept, so its value TextView must be found
        // through the id passed here.
        courseLay = initBottomItemLay(R.id.excl_cust_card_plan_course_lable_tv,
                R.id.excl_cust_card_plan_course_value_tv, "课程");
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseLay.setLayoutParams(params2);
        bottomLay1.addView(courseLay);

        taskLay = initBottomItemLay(R.id.excl_cust_card_plan_task_lable_tv,
                R.id.excl_cust_card_plan_task_value_tv, "任务");
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Horizontal gap between the course and task columns.
        params3.leftMargin = TrackingCodes.dpInPixels.get(30);
        taskLay.setLayoutParams(params3);
        bottomLay1.addView(taskLay);

        LinearLayout bottomItemLay2 = new LinearLayout(context);
        bottomItemLay2.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 takes the rest of the row after the two stat columns;
        // Gravity.RIGHT then pushes both buttons to the row end.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.weight = 1;
        params4.gravity = Gravity.CENTER_VERTICAL;
        bottomItemLay2.setLayoutParams(params4);
        bottomItemLay2.setGravity(Gravity.RIGHT);
        bottomLay1.addView(bottomItemLay2);

        lookDetailsBtn = new TextView(context);
        // Ids on both buttons let click handling tell them apart.
        lookDetailsBtn.setId(R.id.excl_cust_card_exa_detail_tv);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lookDetailsBtn.setLayoutParams(params5);
        lookDetailsBtn.setTextSize(13);
        lookDetailsBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        lookDetailsBtn.setText("详情");
        lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        lookDetailsBtn.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6));
        lookDetailsBtn.setTypeface(Typeface.DEFAULT_BOLD);
        bottomItemLay2.addView(lookDetailsBtn);

        lookReportBtn = new TextView(context);
        lookReportBtn.setId(R.id.excl_cust_card_exa_report_tv);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Small gap so the report button does not touch the details button.
        params6.leftMargin = TrackingCodes.dpInPixels.get(5);
        lookReportBtn.setLayoutParams(params6);
        lookReportBtn.setTextSize(13);
        lookReportBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        lookReportBtn.setText("报告");
        lookReportBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        lookReportBtn.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6));
        lookReportBtn.setTypeface(Typeface.DEFAULT_BOLD);
        bottomItemLay2.addView(lookReportBtn);
    }

    /**
     * Builds one stat column with a bold label over a larger bold value, both horizontally
     * centered. The caller replaces the params set here with its own before adding the column. The
     * two ids are applied to the label and value so the value can be updated later through
     * findViewById; for example the call with "课程" yields a column whose label reads 课程 and whose
     * value view carries the course value id.
     */
    private LinearLayout initBottomItemLay(int taskLableTvId, int taskValueTvId, String taskLableStr) {
        LinearLayout bottomItemLay = new LinearLayout(context);
        bottomItemLay.setOrientation(LinearLayout.VERTICAL);
        bottomItemLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomItemLay.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView taskLabelTv = new TextView(context);
        taskLabelTv.setId(taskLableTvId);
        taskLabelTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        taskLabelTv.setTextSize(14);
        taskLabelTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        taskLabelTv.setText(taskLableStr);
        taskLabelTv.setTypeface(Typeface.DEFAULT_BOLD);
        bottomItemLay.addView(taskLabelTv);

        TextView taskValueTv = new TextView(context);
        taskValueTv.setId(taskValueTvId);
        taskValueTv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        taskValueTv.setTextSize(18);
        taskValueTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        taskValueTv.setText("--");
        taskValueTv.setTypeface(Typeface.DEFAULT_BOLD);
        bottomItemLay.addView(taskValueTv);

        return bottomItemLay;
    }

    /**
     * 评估卡片显示
     *
     * @param parentPlanLay
     */
    private void addEvaluationView(RelativeLayout parentPlanLay) {
        // Evaluation overlay inside parentPlanLay.
        addEvaluationLay = new LinearLayout(context);
        addEvaluationLay.setId(R.id.excl_cust_card_add_new_plan_lay);
        addEvaluationLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centered vertically in parentPlanLay and added after havePlanLay, so when shown it draws
        // over the content column.
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addEvaluationLay.setLayoutParams(params);
        addEvaluationLay.setGravity(Gravity.CENTER);
        parentPlanLay.addView(addEvaluationLay);
        addEvaluationLay.setVisibility(View.GONE);


        // FIT_XY below stretches the image to whatever size the wrap_content params give it.
        ImageView addNewPlanIv = new ImageView(context);
        addNewPlanIv.setId(R.id.excl_cust_card_add_new_plan_iv);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addNewPlanIv.setLayoutParams(params1);
        addNewPlanIv.setImageResource(R.mipmap.evaluation_eval_item_img);
        addNewPlanIv.setScaleType(ImageView.ScaleType.FIT_XY);
        addEvaluationLay.addView(addNewPlanIv);
    }

    /**
     * 初始化计划完成页面
     */
    private void initCompEvalLay() {
        // Completion block placed under parentPlanLay in this vertical layout.
        compEvalLay = new RelativeLayout(context);
        compEvalLay.setId(R.id.excl_cust_card_plan_comp_eval_lay);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        compEvalLay.setLayoutParams(params);
        addView(compEvalLay);
        compEvalLay.setVisibility(View.GONE);

        // bgHeight keeps a 336:135 width-to-height ratio, multiplying before dividing so the int
        // math does not collapse to 0. For a width of 1080: 1080 * 135 = 145800, then / 336 = 433
        // after truncation.
        int bgHeight = ScreenUtils2.getScreenWidth(context) * 135 / 336;
        compEvalBgIv = new ImageView(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bgHeight);
        compEvalBgIv.setLayoutParams(params1);
        compEvalBgIv.setImageResource(R.mipmap.comp_eval_item_img);
        // FIT_XY stretches the image to the full width and bgHeight regardless of its own
        // proportions.
        compEvalBgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        compEvalLay.addView(compEvalBgIv);
    }
}
