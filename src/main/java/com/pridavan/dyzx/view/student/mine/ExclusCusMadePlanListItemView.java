/*
 * Builds one card of a plan list in code: a rounded white panel with a banner image across its
 * top, a column of sections drawn over that banner, and a blank spacer below the card. createView
 * makes the panel and then calls four init methods in a fixed order. Each one appends one section
 * to the same column, so that order is the order on screen. Besides the banner, only the title row
 * and the add-plan button start visible; the rest start GONE. The class sets no data and no
 * listeners, leaving callers to fill text, toggle visibility and attach handlers through the
 * public fields and the ids set here.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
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

public class ExclusCusMadePlanListItemView extends LinearLayout {

    /**
     * createView and every init method build their children from this field, so each constructor
     * assigns it before calling createView.
     */
    private Context context;

    /**
     * Created by initTitleLay; all three sit in the title row, and each gets its own id there.
     */
    public TextView titleTv;
    public TextView anewBtnTv;
    public TextView amendLearnPlanBtnTv;

    /**
     * Created by initCentreContentLay; ccTitleLay, famValueNmbTv, progressBarLlay and learnPlanLay
     * start GONE, while addPlanLay and addPlanTvLay start visible.
     */
    public LinearLayout ccTitleLay;
    public TextView ccTitleTv;
    public TextView famValueNmbTv;
    public RelativeLayout progressBarLlay;
    public CustomProgressBar progressBar;

    public LinearLayout addPlanLay;
    public LinearLayout addPlanTvLay;
    public TextView addPlanTv;
    public LinearLayout learnPlanLay;
    public TextView learnPlanTv;
    public TextView goToLearnBtnTv;

    /**
     * Created by initGrowUpGenerateView; the whole block starts GONE and its label has fixed text.
     */
    public LinearLayout growUpGenerateLay;
    public TextView generateTv;

    /**
     * Created by initLookRepirtLay; lookRepirtLay starts GONE, which hides every other field in
     * this group along with it.
     */
    public LinearLayout lookRepirtLay;
    public LinearLayout repirtLay;
    public TextView repirtTtimeTv;
    public TextView lookRepirtTv;
    public View lineV;
    public LinearLayout evaluaRecordLay;
    public TextView evaluaRecordTv;


    /**
     * Stores the context before createView, because every child is built from that field.
     */
    public ExclusCusMadePlanListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    private void createView(){
        // Screen width as ScreenUtils2 returns it, read once and used only to size the banner.
        int width = ScreenUtils2.getScreenWidth(context);
        setOrientation(VERTICAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        // contentLay is a RelativeLayout and neither the banner nor beforeLearnLay gets a
        // placement rule, so both start at its top-left corner and overlap. beforeLearnLay is
        // added second, so its sections are drawn over the banner, and the card is as tall as the
        // taller of the two.
        RelativeLayout contentLay = new RelativeLayout(context);
        contentLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        contentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        addView(contentLay);

        // The banner's height keeps a 105:341 ratio to the screen width, multiplying before
        // dividing so integer division truncates only once. A width of 1080 gives 1080 * 105 =
        // 113400, and 113400 / 341 = 332 pixels. The banner's own width is the card's width less
        // its side margins, and FIT_XY stretches the image to fill whatever box results.
        int imgHei = width * 105 / 341;
        ImageView bannerIv = new ImageView(context);
        RelativeLayout.LayoutParams bannerIvParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,imgHei);
        // The value ScreenUtils2.dp2px returns for 1.5f insets the banner on the left, top and
        // right; its bottom edge has no margin.
        bannerIvParams.leftMargin = ScreenUtils2.dp2px(context,1.5f);
        bannerIvParams.topMargin = ScreenUtils2.dp2px(context,1.5f);
        bannerIvParams.rightMargin = ScreenUtils2.dp2px(context,1.5f);
        bannerIv.setLayoutParams(bannerIvParams);
        bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerIv.setImageResource(R.mipmap.exclcm_frg_plan_list_item_bg);
        contentLay.addView(bannerIv);

        LinearLayout beforeLearnLay = new LinearLayout(context);
        beforeLearnLay.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams beforeLearnLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        beforeLearnLay.setLayoutParams(beforeLearnLayParams);
        // The padding uses entries 14 (left, top, right) and 16 (bottom) of
        // TrackingCodes.dpInPixels as pixel values.
        beforeLearnLay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));
        contentLay.addView(beforeLearnLay);

        // These four calls run in the top-to-bottom order of the sections in beforeLearnLay: title
        // row, generating notice, centre content, then report links. Each call also assigns the
        // public fields of its section.
        initTitleLay(beforeLearnLay);
        initGrowUpGenerateView(beforeLearnLay);
        initCentreContentLay(beforeLearnLay);
        initLookRepirtLay(beforeLearnLay);


        // A spacer outside the card. It is added after contentLay, so it sits below the card. Its
        // height is entry 10 of TrackingCodes.dpInPixels, in pixels.
        View whiteLineV = new View(context);
        LayoutParams whiteLineVParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(10));
        whiteLineV.setLayoutParams(whiteLineVParams);
        addView(whiteLineV);

    }

    /**
     * Adds the title row as a RelativeLayout that holds a tag image, the title text and two text
     * buttons at the end. titleTv has no horizontal rule, so it starts at the left edge and is
     * drawn over the tag image, which is added first. The row is as tall as its tallest child.
     */
    private void initTitleLay(LinearLayout rootLay){

        RelativeLayout titleLay = new RelativeLayout(context);
        // Unqualified LayoutParams inside this LinearLayout subclass resolves to
        // LinearLayout.LayoutParams, the type rootLay expects.
        LayoutParams titleLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(titleLayParams);
        rootLay.addView(titleLay);

        ImageView titleTagIv = new ImageView(context);
        RelativeLayout.LayoutParams titleTagIvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTagIvParams.topMargin = TrackingCodes.dpInPixels.get(6);
        titleTagIv.setLayoutParams(titleTagIvParams);
        titleTagIv.setImageResource(R.mipmap.exclcm_frg_plan_list_item_title_bg);
        titleLay.addView(titleTagIv);

        titleTv = new TextView(context);
        titleTv.setId(R.id.excm_plan_list_item_title_tv);
        RelativeLayout.LayoutParams titleTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleLay.addView(titleTv);

        anewBtnTv = new TextView(context);
        anewBtnTv.setId(R.id.excm_plan_list_item_anew_tv);
        RelativeLayout.LayoutParams anewBtnTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Pinned to the row's end edge and centred vertically, so in a left-to-right layout this
        // is the rightmost element of the row.
        anewBtnTvParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        anewBtnTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        anewBtnTv.setLayoutParams(anewBtnTvParams);
        anewBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        anewBtnTv.setText("重新制定");
        anewBtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_3375ac));
        titleLay.addView(anewBtnTv);

        amendLearnPlanBtnTv = new TextView(context);
        amendLearnPlanBtnTv.setId(R.id.excm_plan_list_item_revise_anew_tv);
        RelativeLayout.LayoutParams amendLearnPlanBtnTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        amendLearnPlanBtnTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // RelativeLayout resolves this rule through the id set on anewBtnTv above, so changing
        // that id moves this button. The right margin of entry 14 of TrackingCodes.dpInPixels
        // separates the two buttons.
        amendLearnPlanBtnTvParams.addRule(RelativeLayout.LEFT_OF,R.id.excm_plan_list_item_anew_tv);
        amendLearnPlanBtnTvParams.rightMargin = TrackingCodes.dpInPixels.get(14);
        amendLearnPlanBtnTv.setLayoutParams(amendLearnPlanBtnTvParams);
        // Relative drawable arguments are start, top, end, bottom, so the icon sits before the
        // text, with entry 3 of dpInPixels between them.
        amendLearnPlanBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_frg_amend_lplan_icon,
                0,0,0);
        amendLearnPlanBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        amendLearnPlanBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        amendLearnPlanBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        amendLearnPlanBtnTv.setText("修改学习计划");
        amendLearnPlanBtnTv.setTextColor(ContextCompat.getColor(context,R.color.color_3375ac));
        titleLay.addView(amendLearnPlanBtnTv);

    }

    /**
     * Adds a centred image with a fixed label beneath it, hidden as a block until a caller shows
     * it. The image's top margin (entry 20) and the label's (entry 3) set the spacing.
     */
    private void initGrowUpGenerateView(LinearLayout rootLay){
        growUpGenerateLay = new LinearLayout(context);
        growUpGenerateLay.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams growUpGenerateLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        growUpGenerateLay.setLayoutParams(growUpGenerateLayParams);
        // CENTER_HORIZONTAL centres both wrap-content children across the full-width block.
        growUpGenerateLay.setGravity(Gravity.CENTER_HORIZONTAL);
        rootLay.addView(growUpGenerateLay);
        growUpGenerateLay.setVisibility(GONE);

        ImageView generateIv = new ImageView(context);
        LinearLayout.LayoutParams generateIvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        generateIvParams.topMargin = TrackingCodes.dpInPixels.get(20);
        generateIv.setLayoutParams(generateIvParams);
        generateIv.setImageResource(R.mipmap.exclu_cus_made_gg_img);
        growUpGenerateLay.addView(generateIv);

        generateTv = new TextView(context);
        LinearLayout.LayoutParams generateTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        generateTvParams.topMargin = TrackingCodes.dpInPixels.get(3);
        generateTv.setLayoutParams(generateTvParams);
        generateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        generateTv.setTextColor(ContextCompat.getColor(context, R.color.color_696969));
        generateTv.setText("成长方案生成中");
        growUpGenerateLay.addView(generateTv);

    }

    /**
     * Builds the middle section as a vertical column of three parts: heading row, progress row and
     * add-plan area. Only the add-plan area starts visible, and inside it only its button row. By
     * default this section therefore shows one button, and the other parts stay hidden until a
     * caller sets them VISIBLE.
     */
    private void initCentreContentLay(LinearLayout rootLay){
        LinearLayout centreContentLay = new LinearLayout(context);
        centreContentLay.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams centreContentLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        centreContentLay.setLayoutParams(centreContentLayParams);
        rootLay.addView(centreContentLay);

        ccTitleLay = new LinearLayout(context);
        ccTitleLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams ccTitleLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ccTitleLayParams.topMargin = TrackingCodes.dpInPixels.get(14);
        ccTitleLay.setLayoutParams(ccTitleLayParams);
        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        ccTitleLay.setVisibility(GONE);
        centreContentLay.addView(ccTitleLay);

        ccTitleTv = new TextView(context);
        // Zero width with weight 1 lets the heading take all the space left after famValueNmbTv,
        // which pushes that label to the row's end. learnPlanTv and repirtTtimeTv use the same
        // pattern.
        LinearLayout.LayoutParams ccTitleTvParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        ccTitleTvParams.weight = 1;
        ccTitleTv.setLayoutParams(ccTitleTvParams);
        ccTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        ccTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ccTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        ccTitleLay.addView(ccTitleTv);

        famValueNmbTv = new TextView(context);
        LinearLayout.LayoutParams famValueNmbTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        famValueNmbTv.setLayoutParams(famValueNmbTvParams);
        famValueNmbTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        famValueNmbTv.setTextColor(ContextCompat.getColor(context,R.color.color_5d5d5d));
        famValueNmbTv.setText("家庭值共计");
        ccTitleLay.addView(famValueNmbTv);
        // This label is hidden on its own as well, so making ccTitleLay visible shows only the
        // heading until this label is also made visible.
        famValueNmbTv.setVisibility(GONE);

        progressBarLlay = new RelativeLayout(context);
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams progressBarLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        progressBarLlayParams.topMargin = TrackingCodes.dpInPixels.get(14);
        progressBarLlay.setLayoutParams(progressBarLlayParams);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);
        progressBarLlay.setVisibility(GONE);

        progressBar = new CustomProgressBar(context);
        // The height is entry 18 of TrackingCodes.dpInPixels, in pixels. The width fills
        // the row.
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(progressBarParams);
        progressBarLlay.addView(progressBar);

        // The progress bar already spans the full width, so this icon, added after it and aligned
        // right, is drawn over the bar's right end.
        ImageView progressBarRightIconIv = new ImageView(context);
        RelativeLayout.LayoutParams progressBarRightIconIvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        progressBarRightIconIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        progressBarRightIconIvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        progressBarRightIconIv.setLayoutParams(progressBarRightIconIvParams);
        progressBarRightIconIv.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(progressBarRightIconIv);

        // addPlanLay holds addPlanTvLay, which starts visible, and learnPlanLay, which starts
        // GONE. Nothing here links their visibility, so a caller must change each one itself.
        addPlanLay = new LinearLayout(context);
        addPlanLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams addPlanLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addPlanLayParams.topMargin = TrackingCodes.dpInPixels.get(8);
        addPlanLay.setLayoutParams(addPlanLayParams);
        centreContentLay.addView(addPlanLay);

        addPlanTvLay = new LinearLayout(context);
        addPlanTvLay.setId(R.id.excm_plan_evalua_add_plan_tv_lay);
        addPlanTvLay.setOrientation(HORIZONTAL);
        LayoutParams addPlanTvLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        addPlanTvLayParams.topMargin = TrackingCodes.dpInPixels.get(6);
        addPlanTvLay.setLayoutParams(addPlanTvLayParams);
        // CENTER gravity centres the wrap-content addPlanTv within the full-width row over its
        // background image.
        addPlanTvLay.setGravity(Gravity.CENTER);
        addPlanTvLay.setBackgroundResource(R.mipmap.exclcm_frg_amend_lplan_add_bg);
        addPlanLay.addView(addPlanTvLay);

        addPlanTv = new TextView(context);
        LayoutParams addPlanTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        addPlanTv.setLayoutParams(addPlanTvParams);
        // The add icon sits before the text, with entry 8 of dpInPixels between them.
        addPlanTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_frg_amend_lplan_add_icon,0,0,0);
        addPlanTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        addPlanTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        addPlanTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        addPlanTv.setGravity(Gravity.CENTER);
        addPlanTv.setText("制定学习计划");
        addPlanTvLay.addView(addPlanTv);

        learnPlanLay = new LinearLayout(context);
        learnPlanLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams learnPlanLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        learnPlanLay.setLayoutParams(learnPlanLayParams);
        learnPlanLay.setGravity(Gravity.CENTER_VERTICAL);
        learnPlanLay.setBackgroundResource(R.drawable.shape_round_fff4f4_8);
        // Padding is entry 12 on the left and right and entry 10 on the top and bottom, inside the
        // rounded background.
        learnPlanLay.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(10));
        addPlanLay.addView(learnPlanLay);
        learnPlanLay.setVisibility(GONE);

        learnPlanTv = new TextView(context);
        LinearLayout.LayoutParams learnPlanTvParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        learnPlanTvParams.weight = 1;
        learnPlanTv.setLayoutParams(learnPlanTvParams);
        learnPlanTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        learnPlanTv.setTextColor(ContextCompat.getColor(context, R.color.color_843b3b));
        // Shows "--" until a caller sets the plan text.
        learnPlanTv.setText("--");
        learnPlanLay.addView(learnPlanTv);

        goToLearnBtnTv = new TextView(context);
        goToLearnBtnTv.setId(R.id.excm_plan_evalua_goto_learn_tv);
        LinearLayout.LayoutParams goToLearnBtnTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        goToLearnBtnTvParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        goToLearnBtnTv.setLayoutParams(goToLearnBtnTvParams);
        goToLearnBtnTv.setGravity(Gravity.CENTER);
        goToLearnBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        goToLearnBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        goToLearnBtnTv.setText("去学习");
        goToLearnBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
        // Padding is entry 11 on the sides and entry 4 on the top and bottom, which sizes the pill
        // shape around the label.
        goToLearnBtnTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4));
        learnPlanLay.addView(goToLearnBtnTv);

    }

    /**
     * Adds the report section, which is GONE as a whole: a row with a time text and an underlined
     * link, then a thin divider, then a centred record link with an end arrow. Its top margin of
     * entry 14 takes effect only when a caller shows it, because a GONE view takes no space.
     */
    private void initLookRepirtLay(LinearLayout rootLay){
        lookRepirtLay = new LinearLayout(context);
        lookRepirtLay.setOrientation(VERTICAL);
        LayoutParams lookRepirtLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        lookRepirtLayParams.topMargin = TrackingCodes.dpInPixels.get(14);
        lookRepirtLay.setLayoutParams(lookRepirtLayParams);
        rootLay.addView(lookRepirtLay);
        lookRepirtLay.setVisibility(GONE);

        repirtLay = new LinearLayout(context);
        repirtLay.setOrientation(HORIZONTAL);
        LayoutParams repirtLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The bottom margin of entry 16 spaces this row from the divider below it.
        repirtLayParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        repirtLay.setLayoutParams(repirtLayParams);
        repirtLay.setGravity(Gravity.CENTER_VERTICAL);
        lookRepirtLay.addView(repirtLay);

        repirtTtimeTv = new TextView(context);
        LayoutParams repirtTtimeTvParams = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        repirtTtimeTvParams.weight = 1;
        repirtTtimeTv.setLayoutParams(repirtTtimeTvParams);
        repirtTtimeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        repirtTtimeTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        // Shows "--" until a caller sets the time text.
        repirtTtimeTv.setText("--");
        repirtLay.addView(repirtTtimeTv);

        lookRepirtTv = new TextView(context);
        lookRepirtTv.setId(R.id.excm_plan_evalua_look_repirt_tv);
        LayoutParams lookRepirtTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lookRepirtTv.setLayoutParams(lookRepirtTvParams);
        lookRepirtTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        lookRepirtTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        lookRepirtTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_query_icon,0,0,0);
        // Both this padding of 5 and the padding of 4 on evaluaRecordTv are passed straight
        // through as pixels. Every other spacing in this class comes from dpInPixels entries or
        // ScreenUtils2.dp2px.
        lookRepirtTv.setCompoundDrawablePadding(5);
        lookRepirtTv.setGravity(Gravity.CENTER_VERTICAL);
        repirtLay.addView(lookRepirtTv);
        SpannableString lookRepirtTvStr = new SpannableString("查看测评报告");
        // The span runs from index 0 to 6, the full length of this six-character string, so the
        // whole label is underlined. If the text changes, the end index must change too, because
        // SpannableString throws IndexOutOfBoundsException for an end past the text.
        lookRepirtTvStr.setSpan(new UnderlineSpan(),0,6, 0);
        lookRepirtTv.setText(lookRepirtTvStr);

        lineV = new View(context);
        lineV.setBackgroundColor(ContextCompat.getColor(context,R.color.color_e6e6e6));
        // The divider's height is what ScreenUtils2.dp2px returns for 0.5f, and its bottom margin
        // of entry 15 spaces it from the record row.
        LayoutParams lineVParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        lineVParams.bottomMargin = TrackingCodes.dpInPixels.get(15);
        lineV.setLayoutParams(lineVParams);
        lookRepirtLay.addView(lineV);

        evaluaRecordLay = new LinearLayout(context);
        // The id goes on the full-width row rather than on its text, so a lookup by this id finds
        // the whole row.
        evaluaRecordLay.setId(R.id.excm_plan_evalua_record_lay);
        evaluaRecordLay.setOrientation(HORIZONTAL);
        LayoutParams evaluaRecordLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        evaluaRecordLay.setLayoutParams(evaluaRecordLayParams);
        evaluaRecordLay.setGravity(Gravity.CENTER);
        lookRepirtLay.addView(evaluaRecordLay);

        evaluaRecordTv = new TextView(context);
        LayoutParams evaluaRecordTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        evaluaRecordTv.setLayoutParams(evaluaRecordTvParams);
        evaluaRecordTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        evaluaRecordTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        // Relative arguments are start, top, end, bottom, so the arrow comes after the text, with
        // 4 pixels between them.
        evaluaRecordTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.exclcm_right_arrows_icon,0);
        evaluaRecordTv.setCompoundDrawablePadding(4);
        evaluaRecordTv.setText("测评记录");
        evaluaRecordTv.setGravity(Gravity.CENTER);
        evaluaRecordLay.addView(evaluaRecordTv);


    }


    /**
     * Passes attrs to LinearLayout but still builds every child in code through createView.
     */
    public ExclusCusMadePlanListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        createView();
    }
}
