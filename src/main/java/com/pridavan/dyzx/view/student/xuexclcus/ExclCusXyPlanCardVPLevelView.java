/*
 * Builds one plan card in code: a rounded image background with a content column laid over it. The
 * column holds a title row, a row with a report link and two pill buttons, and a list below them.
 * All three constructors store the context and call createView, which adds the card container and
 * background image and then calls havePlanView. havePlanView builds the title row, the button row
 * and the RecyclerView in that order, which is also their top-to-bottom order on screen. Callers
 * set the title, listeners and list adapter through the public fields. The list gets no layout
 * manager here, so the caller must supply one before any items show.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 计划卡片布局：标题、底部按钮和计划列表
 */
public class ExclCusXyPlanCardVPLevelView extends LinearLayout {
    /**
     * Assigned in each constructor before createView, because every child view is created with it.
     */
    private Context context;

    /** 右侧更多计划按钮 */
    public TextView  moreTv;


    /** 查看评测报告 */
    public TextView  lookReportBtn;
    /** 详情按钮 */
    public TextView  lookDetailsBtn;
    /** 推荐按钮布局 */
    public LinearLayout levelBtnlay;
    /** 激活全部计划按钮 */
    public TextView levelReportBtn;

    /**
     * The content column laid over topImgBg; it holds the title row, the button row and the list.
     */
    public LinearLayout havePlanLay;

    public RoundedImagView topImgBg;
    public ImageView compEvalBgIv;
    public ImageView registerIconIv;
    /** Item标题,计划标题 */
    public TextView titleTv;
    public View lineV;

    /** 底部布局：评测报告，详情按钮，推荐按钮 */
    public LinearLayout bottomLay;

    public LinearLayout addEvaluationLay;

    public TextView addNewPlanTv;
    public RecyclerView recyclerView;

    public RelativeLayout compEvalLay;

    /**
     * The card container and the only direct child of this view; topImgBg and havePlanLay both sit
     * inside it.
     */
    public RelativeLayout parentPlanLay;

   public ExclCusXyPlanCardVPLevelView(Context context) {
        super(context);
        this.context = context;

        createView();
    }

   public ExclCusXyPlanCardVPLevelView(Context context, @Nullable AttributeSet attrs) {
       super(context, attrs);
       this.context = context;

       createView();
   }

   public ExclCusXyPlanCardVPLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
       super(context, attrs, defStyleAttr);
       this.context = context;

       createView();
   }

    private void createView(){
        this.setOrientation(VERTICAL);
        // These params describe this view's own size only when a parent adds it without supplying
        // params of its own: a full-width, content-high card.
        this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        parentPlanLay = new RelativeLayout(context);
        parentPlanLay.setId(R.id.fam_bank_top_emonmb_ftab_lay);
        LinearLayout.LayoutParams parentLayParams  = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin separates the card from whatever sits above it in this vertical layout.
        parentLayParams.topMargin =  TrackingCodes.dpSizes.get(16);
        parentPlanLay.setLayoutParams(parentLayParams);
       parentPlanLay.setBackgroundResource(R.drawable.shape_round_white_12);
        this.addView(parentPlanLay);

        // Added first with no position rules, so havePlanLay, added later, is drawn over it.
        // CENTER_CROP fills the view by cropping the image instead of stretching it.
        topImgBg = new RoundedImagView(context);
        RelativeLayout.LayoutParams topImgLay = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topImgBg.setCornerRadius(10);
        topImgBg.setLayoutParams(topImgLay);
        topImgBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImgBg.setImageResource(R.mipmap.level_frg_xy_plan_bg);
        parentPlanLay.addView(topImgBg);

        havePlanView(parentPlanLay);
    }


    /**
     * Aligning to both parent edges stretches the column to the card's full width, and
     * CENTER_VERTICAL centres it over the card's height. Children are appended in call order:
     * title row, button row, then the list.
     */
    private void havePlanView(RelativeLayout parentPlanLay){
        havePlanLay = new LinearLayout(context);
        havePlanLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams havePlanParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        havePlanLay.setPadding(0, TrackingCodes.dpSizes.get(16), 0, TrackingCodes.dpSizes.get(16));
        havePlanParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        havePlanParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        havePlanParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        havePlanLay.setLayoutParams(havePlanParams);
        parentPlanLay.addView(havePlanLay);

        initTitleLay(havePlanLay);

        initBottomInfoLay(havePlanLay);

        recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerParams =new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerParams.topMargin = TrackingCodes.dpSizes.get(16);
        recyclerParams.leftMargin = TrackingCodes.dpSizes.get(16);
        recyclerParams.rightMargin = TrackingCodes.dpSizes.get(16);
        recyclerParams.bottomMargin = TrackingCodes.dpSizes.get(10);
        // Nested scrolling is turned off so the list does not scroll on its own when the card sits
        // inside an outer scrolling container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutParams(recyclerParams);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        havePlanLay.addView(recyclerView);
    }

    /**
     *  底部详情布局
     * @param parent 父布局
     */
    private void initBottomInfoLay(LinearLayout parent){
        // The row splits into the report link on the left and btnLay, which takes the remaining
        // width and holds the two pill buttons.
        bottomLay=  new LinearLayout(context);
        bottomLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams bottomParams =  new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLay.setLayoutParams(bottomParams);
        parent.addView(bottomLay);



        lookReportBtn = new TextView(context);
        lookReportBtn.setId(R.id.excl_cust_card_exa_report_tv);
        lookReportBtn.setText("查看测评报告 >");
        lookReportBtn.setTextSize(14);
        lookReportBtn.setPadding(0, TrackingCodes.dpSizes.get(6), 0, TrackingCodes.dpSizes.get(6));
        lookReportBtn.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        lookReportBtn.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams paramsReportEvaDetail = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        paramsReportEvaDetail.setMargins(TrackingCodes.dpSizes.get(28), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), 0);
        lookReportBtn.setLayoutParams(paramsReportEvaDetail);
        bottomLay.addView(lookReportBtn);


        LinearLayout btnLay = new LinearLayout(context);
        btnLay.setOrientation(LinearLayout.HORIZONTAL);
        btnLay.setGravity(Gravity.CENTER_VERTICAL);
        // Matching the parent width makes btnLay take all the width left after the report link,
        // which was added first with wrap-content width.
        LayoutParams btnLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        btnLayParams.setMargins(0, TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), 0);
        btnLay.setLayoutParams(btnLayParams);
        // This call replaces the CENTER_VERTICAL gravity set above rather than adding to it, so
        // the buttons are pushed to the right edge and aligned only horizontally.
        btnLay.setGravity(Gravity.RIGHT);
        bottomLay.addView(btnLay);

        lookDetailsBtn = new TextView(context);
        lookDetailsBtn.setId(R.id.excl_cust_card_exa_detail_tv);
        LinearLayout.LayoutParams btnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = TrackingCodes.dpSizes.get(4);
        lookDetailsBtn.setLayoutParams(btnParams);
        lookDetailsBtn.setTextSize(13);
        lookDetailsBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        lookDetailsBtn.setText("详情");
        lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        lookDetailsBtn.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(6));
        lookDetailsBtn.setTypeface(Typeface.DEFAULT_BOLD);
        btnLay.addView(lookDetailsBtn);

        // levelBtnlay wraps levelReportBtn. Its padding of 6 on each side leaves a band of the
        // wrapper's own background visible around the button. Hiding the wrapper hides the button
        // too, since it is the wrapper's only child.
        levelBtnlay = new LinearLayout(context);
        levelBtnlay.setId(R.id.layout_recommend);
        levelBtnlay.setOrientation(LinearLayout.HORIZONTAL);
        levelBtnlay.setBackgroundResource(R.drawable.shape_round_color_fbe2e6_50);
        levelBtnlay.setGravity(Gravity.CENTER);
        levelBtnlay.setPadding(TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(6));
        LayoutParams levParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levParams.leftMargin = TrackingCodes.dpSizes.get(5);
        btnLay.addView(levelBtnlay,levParams);

        levelReportBtn = new TextView(context);
        LinearLayout.LayoutParams linParams = new LayoutParams( LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        levelReportBtn.setLayoutParams(linParams);
        levelReportBtn.setTextSize(13);
        levelReportBtn.setTextColor(ContextCompat.getColor(context, R.color.white));
        levelReportBtn.setText("激活全部计划");
        levelReportBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Only a left drawable is set; the three zeros mean no top, right or bottom drawable, and
        // the icon sits 5 units from the text.
        levelReportBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_level_broadcast, 0, 0, 0);
        levelReportBtn.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5));
        levelReportBtn.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(6));
        levelReportBtn.setTypeface(Typeface.DEFAULT_BOLD);
        levelBtnlay.addView(levelReportBtn);
    }


    /**
     *  底部标题与数值布局
     * @param txtId 标题控件id
     * @param valueId 数值控件id
     * @param txtS 标题文字
     */
    private LinearLayout initBottomItemLay(int  txtId,int valueId, String txtS) {
        // Returns a new, unattached column with a bold label over a larger bold value, and the
        // caller must add it to a parent. Both TextViews get the passed ids so they can be looked
        // up later. The value shows "--" until it is set.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(linParams);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView txt = new TextView(context);
        txt.setId(txtId);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txt.setLayoutParams(params1);
        txt.setTextSize(14);
        txt.setTextColor(ContextCompat.getColor(context, R.color.black));
        txt.setText(txtS);
        txt.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(txt);

        TextView year = new TextView(context);
        year.setId(valueId);
        LinearLayout.LayoutParams paramsyEAR = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        year.setLayoutParams(paramsyEAR);
        year.setTextSize(18);
        year.setTextColor(ContextCompat.getColor(context, R.color.black));
        year.setText("--");
        year.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(year);

        return layout;
    }

    private void initTitleLay(LinearLayout havePlanLay){
        // Builds the title row. The row holds an icon, then a RelativeLayout taking the rest of
        // the width with the title, the right-aligned moreTv link and a decorative image under the
        // title.
        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams titleLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLayParams.topMargin = TrackingCodes.dpSizes.get(5);
        titleLayParams.rightMargin = TrackingCodes.dpSizes.get(10);
        titleLayParams.leftMargin = TrackingCodes.dpSizes.get(10);
        titleLay.setLayoutParams(titleLayParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        havePlanLay.addView(titleLay);

        registerIconIv = new ImageView(context);
        LinearLayout.LayoutParams regibutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        registerIconIv.setLayoutParams(regibutParams);
        registerIconIv.setImageResource(R.mipmap.level_butt_register_icon);
        titleLay.addView(registerIconIv);

        /* -------- 标题-----*/
        RelativeLayout titleRLay = new RelativeLayout(context);
        // Matching the parent inside this horizontal row fills the width left after the icon,
        // which was added first with wrap-content size.
        LinearLayout.LayoutParams  relParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relParams.leftMargin = TrackingCodes.dpSizes.get(10);
        titleRLay.setLayoutParams(relParams);
        titleLay.addView(titleRLay);

        /* -------- 标题-----*/
        titleTv = new TextView(context);
        // lineIv is placed BELOW this id in the same RelativeLayout, so the id must stay set.
        titleTv.setId(R.id.excm_plan_list_item_title_tv);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The 65-unit right margin leaves room for moreTv, which is aligned to the right edge of
        // the same RelativeLayout; the two overlap if moreTv grows wider than that. Titles longer
        // than two lines are cut with an ellipsis at the end.
        titleParams.rightMargin = TrackingCodes.dpSizes.get(65);
        titleTv.setLayoutParams(titleParams);
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleRLay.addView(titleTv);

        /* -------- 右边全部计划 -----*/


        moreTv = new TextView(context);
        moreTv.setId(R.id.learn_opco_item_address_value_tv);
        moreTv.setText("全部计划 >");
        moreTv.setTextSize(14);
        moreTv.setPadding(0, TrackingCodes.dpSizes.get(6), 0, TrackingCodes.dpSizes.get(6));
        moreTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        moreTv.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Positioned against titleRLay rather than against the title, so it stays centred
        // vertically even when the title wraps to two lines.
        moreParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        moreParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        moreTv.setLayoutParams(moreParams);
        titleRLay.addView(moreTv);


        // Sized by its drawable and placed under the title through the title's id, at the left
        // edge of titleRLay; nothing else refers to it.
        ImageView lineIv = new ImageView(context);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lineParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_item_title_tv);
        lineIv.setLayoutParams(lineParams);
        lineIv.setImageResource(R.mipmap.level_frg_plan_list_item_title_bg);

        titleRLay.addView(lineIv);

    }

}
