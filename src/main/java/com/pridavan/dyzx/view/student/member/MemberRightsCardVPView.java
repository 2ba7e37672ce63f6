/*
 * Builds a member rights card in code as two panels inside one RelativeLayout. One panel is for a
 * card not yet bought: a banner image, labels, a title, a description, a price line and purchase
 * buttons. The other is for an expired card: a shorter banner, the card name, an expiry line and
 * upgrade, details and renewal controls. The constructor calls init, which builds both panels,
 * adds them at the same spot and hides the expired one, so the not-bought panel shows first. Each
 * child that callers need is kept in a public field, and callers switch panels by changing the
 * visibility of noBuyView and alreadyBuyView. Sizes come from the screen width and from
 * TrackingCodes.dpValues entries looked up by integer key, and positions come from RelativeLayout
 * rules that point at sibling ids.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Neither panel gets a positioning rule in this layout, so both sit at its top-left corner and
 * only their visibility decides which one is seen.
 */
public class MemberRightsCardVPView extends RelativeLayout {

    /**
     * Set in the constructor before init runs, because both panel builders use it to create views,
     * resolve colors and convert sizes.
     */
    private Context mContext;

    //未购买View
    public RelativeLayout noBuyView;
    //已过期
    public LinearLayout alreadyBuyView;
    //过期卡图片
    public ImageView imgRpdView;
    /**
     * Banner of the not-bought panel. Its id anchors joinTv, remainingTv and the button row, and
     * its computed height sets most of that panel's height.
     */
    public ImageView imgView;

    /**
     * Has no id and no default text, so it shows nothing until a caller sets text, and no sibling
     * can anchor to it.
     */
    public TextView remainingTv;
    /**
     * Row holding the two purchase buttons, built by createEarnPayCardBottBtn and laid along the
     * banner's bottom edge.
     */
    public LinearLayout earnBtnLay;
    public LinearLayout leftBtnLlay;
    public LinearLayout rightBtnLlay;
    /**
     * Horizontal holder for topCardTitleTv, placed below the label row; the description is
     * positioned below this holder's id.
     */
    public LinearLayout topCardTitleLay;
    public TextView topCardTitleTv;
    public TextView topCardContent;
    public TextView leabTv;
    public TextView rightLeabTv;

    /**
     * Starts hidden; once made visible it follows rightLeabTv in the label row.
     */
    public TextView nmberTv;

    //立即购买
    public TextView joinTv;
    //元
    public TextView priceUnitTv;
    public TextView priceTv;
    //人次学习
    public TextView nmbPeeeTv;
    //定金购买价格
    public TextView earnPriceTv;
    //开通权益价格
    public TextView rightPriceTv;

    //权益卡名称
    public TextView cardNameTv;
    //权益到期时间
    public TextView pastDueContentTv;
    //续费
    public TextView renewTv;

    /**
     * Overlays the top-right corner of the expired panel's banner.
     */
    public TextView tvDetails;


    /**
     * Button at the end of the upgrade line in the expired panel; text and style are fixed here,
     * and only its placement in Linear2980Tv decides where it appears.
     */
    public TextView upgradeTv;
    /**
     * Horizontal row under the expiry line that pairs a single-line promotional text with
     * upgradeTv.
     */
    public LinearLayout Linear2980Tv;


    /**
     * Only this one-argument constructor exists, so the view is meant to be created in code.
     * mContext must be assigned before init because every builder reads it.
     */
    public MemberRightsCardVPView(@NonNull @NotNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    /**
     * Both panels are built before either is added. alreadyBuyView is added second, so it would
     * draw over noBuyView if both were visible, which is why it is set to GONE at the end.
     */
    private void init() {
        noBuyView = noBuyView();
        alreadyBuyView = alreadyBuyView();
        addView(noBuyView);
        addView(alreadyBuyView);
        alreadyBuyView.setVisibility(GONE);

    }




    /**
     * 权益卡没有购买
     */
    private RelativeLayout noBuyView(){
        // Root of the not-bought panel. Its width follows the parent, and its height wraps the
        // children, so in practice the banner sets it.
        RelativeLayout mainFlow = new RelativeLayout(mContext);
        mainFlow.setId(R.id.member_no_buy_lay);
        mainFlow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //上部
        int width_iv = ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 32.0f);
        imgView = new ImageView(mContext);
        imgView.setId(R.id.member_365_top_img_iv);
        // The height keeps a 343:190 shape using integer division. For example, with a 1080 px
        // screen and a 96 px inset, width_iv is 984 and the height is 984 * 190 / 343 = 545 px,
        // with the remainder dropped.
        RelativeLayout.LayoutParams params_iv = new RelativeLayout.LayoutParams(width_iv, width_iv * 190 / 343);
        imgView.setLayoutParams(params_iv);
        imgView.setImageResource(R.mipmap.member_365_top_img);
        // FIT_XY stretches the bitmap to exactly the computed box, ignoring its own aspect ratio.
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        mainFlow.addView(imgView);

        // Label row laid over the banner's top-left corner, offset by entries 33 and 16. It holds
        // rightLeabTv, leabTv and nmberTv, and other views anchor to it by its id.
        RelativeLayout leanLay = new RelativeLayout(mContext);
        leanLay.setId(R.id.member_365_top_card_lean_lay);
        RelativeLayout.LayoutParams params_lay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params_lay.topMargin = TrackingCodes.dpValues.get(33).intValue();
        params_lay.leftMargin = TrackingCodes.dpValues.get(16).intValue();
        leanLay.setLayoutParams(params_lay);
        leanLay.setGravity(Gravity.CENTER_VERTICAL);
        mainFlow.addView(leanLay);



        rightLeabTv = new TextView(mContext);
        rightLeabTv.setId(R.id.member_365_top_right_lean_tv);
        RelativeLayout.LayoutParams paramsLean = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With only a vertical rule, this label starts at the row's left edge.
        paramsLean.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLeabTv.setLayoutParams(paramsLean);
        rightLeabTv.setTextSize(10);
        rightLeabTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightLeabTv.setText("--");
        // The left padding uses entry 45 while leabTv uses entry 9. leabTv also starts at the left
        // edge and is drawn over this label, so the wider left padding is what places this label's
        // text to the right of leabTv.
        rightLeabTv.setPadding(TrackingCodes.dpValues.get(45).intValue(), ScreenUtils2.dp2px(mContext, 1.5f), TrackingCodes.dpValues.get(9).intValue(), ScreenUtils2.dp2px(mContext, 1.5f));
        rightLeabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_00000000_8);

        leanLay.addView(rightLeabTv);

        leabTv = new TextView(mContext);
        leabTv.setId(R.id.member_365_top_card_lean_tv);
        RelativeLayout.LayoutParams paramsLean2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same position as rightLeabTv, with no horizontal rule. Being added later, this label is
        // drawn on top of the left part of rightLeabTv.
        paramsLean2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leabTv.setLayoutParams(paramsLean2);
        leabTv.setTextSize(10);
        leabTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_e73833));
        leabTv.setText("未购");
        leabTv.setPadding(TrackingCodes.dpValues.get(9).intValue(), ScreenUtils2.dp2px(mContext, 1.5f), TrackingCodes.dpValues.get(9).intValue(), ScreenUtils2.dp2px(mContext, 1.5f));
        leabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_ffffff_8);
        leanLay.addView(leabTv);

        nmberTv = new TextView(mContext);
        nmberTv.setId(R.id.member_365_top_card_lean_tv);
        RelativeLayout.LayoutParams paramsLeanNumber = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLeanNumber.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // END_OF measures from rightLeabTv's full width, padding included, so the text starts
        // after that label's background plus the margin from entry 7.
        paramsLeanNumber.addRule(RelativeLayout.END_OF, rightLeabTv.getId());
        paramsLeanNumber.leftMargin = TrackingCodes.dpValues.get(7).intValue();
        nmberTv.setLayoutParams(paramsLeanNumber);
        nmberTv.setTextSize(10);
        nmberTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmberTv.setText("人次学习");
        leanLay.addView(nmberTv);
        nmberTv.setVisibility(GONE);

        //中间
        topCardTitleLay = new LinearLayout(mContext);
        topCardTitleLay.setId(R.id.member_365_top_card_title_lay);
        topCardTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams paramsTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // BELOW uses the label row's resource id, so the title follows the row's height, including
        // its padding. The right margin from entry 106 is much wider than the left one and narrows
        // the single title line.
        paramsTitle.addRule(RelativeLayout.BELOW, R.id.member_365_top_card_lean_lay);
        paramsTitle.leftMargin = TrackingCodes.dpValues.get(16).intValue();
        paramsTitle.rightMargin = TrackingCodes.dpValues.get(106).intValue();
        paramsTitle.topMargin = TrackingCodes.dpValues.get(5).intValue();
        topCardTitleLay.setLayoutParams(paramsTitle);
        topCardTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        mainFlow.addView(topCardTitleLay);

        topCardTitleTv = new TextView(mContext);
        topCardTitleTv.setId(R.id.member_365_top_card_title_tv);
        LinearLayout.LayoutParams paramsTitleT = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topCardTitleTv.setLayoutParams(paramsTitleT);
        // One line only, so a long title is cut off instead of pushing the description down.
        topCardTitleTv.setMaxLines(1);
        topCardTitleTv.setText("----------");
        topCardTitleTv.setTextSize(16);
        topCardTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        topCardTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topCardTitleLay.addView(topCardTitleTv);

        topCardContent = new TextView(mContext);
        topCardContent.setId(R.id.member_365_top_card_content_tv);
        // Spans the panel width minus entries 16 and 91 and shows at most two lines below the
        // title holder.
        RelativeLayout.LayoutParams paramsContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsContent.addRule(RelativeLayout.BELOW, R.id.member_365_top_card_title_lay);
        paramsContent.leftMargin = TrackingCodes.dpValues.get(16).intValue();
        paramsContent.topMargin = TrackingCodes.dpValues.get(4).intValue();
        paramsContent.rightMargin = TrackingCodes.dpValues.get(91).intValue();
        topCardContent.setLayoutParams(paramsContent);
        topCardContent.setMaxLines(2);
        topCardContent.setText("-----------------------");
        topCardContent.setTextSize(10);
        topCardContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        mainFlow.addView(topCardContent);

        joinTv = new TextView(mContext);
        joinTv.setId(R.id.member_365_top_join_btn_tv);
        RelativeLayout.LayoutParams paramsJoin = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsJoin.rightMargin = TrackingCodes.dpValues.get(16).intValue();
        paramsJoin.bottomMargin = TrackingCodes.dpValues.get(37).intValue();
        // Bottom-right of the banner, lifted by the margin from entry 37 and inset by entry 16
        // from the end.
        paramsJoin.addRule(RelativeLayout.ALIGN_BOTTOM, imgView.getId());
        paramsJoin.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        joinTv.setLayoutParams(paramsJoin);
        joinTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc3c3_50);
        joinTv.setTextSize(14);
        joinTv.setGravity(Gravity.CENTER);
        joinTv.setText("立即购买");
        joinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f52b26));
        joinTv.setPadding(TrackingCodes.dpValues.get(21).intValue(), TrackingCodes.dpValues.get(6).intValue(), TrackingCodes.dpValues.get(21).intValue(), TrackingCodes.dpValues.get(6).intValue());
        mainFlow.addView(joinTv);

        remainingTv = new TextView(mContext);
        RelativeLayout.LayoutParams paramsRemaining = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsRemaining.rightMargin = TrackingCodes.dpValues.get(30).intValue();
        paramsRemaining.bottomMargin = TrackingCodes.dpValues.get(32).intValue();
        // Same anchor as joinTv but with larger end and smaller bottom margins, so it sits
        // slightly lower and further in than the button.
        paramsRemaining.addRule(RelativeLayout.ALIGN_BOTTOM, imgView.getId());
        paramsRemaining.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        remainingTv.setLayoutParams(paramsRemaining);
        remainingTv.setTextSize(12);
        remainingTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mainFlow.addView(remainingTv);

        //底部按钮
        earnBtnLay = createEarnPayCardBottBtn();
        // createEarnPayCardBottBtn reads imgView.getId(), so it must run after imgView is created and
        // given its id. The row shares the image's bottom edge with joinTv and, being added later,
        // draws over it when both are visible.
        mainFlow.addView(earnBtnLay);

        //价格
        priceUnitTv = new TextView(mContext);
        priceUnitTv.setId(R.id.member_365_top_price_unit_tv);
        RelativeLayout.LayoutParams paramsUnit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsUnit.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Aligned to joinTv's bottom instead of the banner's, so the whole price line moves with
        // the button's margin. The bottom margin from entry 2 raises the small unit sign a little.
        paramsUnit.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_join_btn_tv);
        paramsUnit.leftMargin = TrackingCodes.dpValues.get(16).intValue();
        paramsUnit.bottomMargin = TrackingCodes.dpValues.get(2).intValue();
        priceUnitTv.setLayoutParams(paramsUnit);
        priceUnitTv.setTextSize(12);
        priceUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        priceUnitTv.setText("¥");
        mainFlow.addView(priceUnitTv);

        priceTv = new TextView(mContext);
        priceTv.setId(R.id.member_365_top_price_tv);
        RelativeLayout.LayoutParams paramsPriceTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsPriceTv.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_unit_tv);
        // Placed directly after the unit sign and bottom-aligned with joinTv, so the large number
        // and the button share a bottom edge.
        paramsPriceTv.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_join_btn_tv);
        priceTv.setLayoutParams(paramsPriceTv);
        priceTv.setTextSize(24);
        priceTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        priceTv.setText("0");
        mainFlow.addView(priceTv);

        nmbPeeeTv = new TextView(mContext);
        RelativeLayout.LayoutParams paramsCount = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsCount.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_tv);
        // Follows the price number and is bottom-aligned to it. The margin from entry 2 lifts the
        // smaller text slightly off the number's bottom.
        paramsCount.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_price_tv);
        paramsCount.leftMargin = TrackingCodes.dpValues.get(5).intValue();
        paramsCount.bottomMargin = TrackingCodes.dpValues.get(2).intValue();
        nmbPeeeTv.setLayoutParams(paramsCount);
        nmbPeeeTv.setTextSize(12);
        nmbPeeeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmbPeeeTv.setText("人次学习");
        mainFlow.addView(nmbPeeeTv);

        // All later rules that use R.id constants resolve inside this one RelativeLayout, so every
        // anchor view must stay a direct child of mainFlow.
        return mainFlow;
    }


    /**
     * Builds the two-button purchase row. leftBtnLlay, earnPriceTv, rightBtnLlay and rightPriceTv
     * are kept in fields for callers. The two label TextViews are locals, so their text is fixed
     * once built.
     */
    private LinearLayout createEarnPayCardBottBtn() {
        LinearLayout mainLLay = new LinearLayout(mContext);
        mainLLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams paramsmainLLay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsmainLLay.rightMargin = TrackingCodes.dpValues.get(9).intValue();
        paramsmainLLay.leftMargin = TrackingCodes.dpValues.get(7).intValue();
        paramsmainLLay.bottomMargin = TrackingCodes.dpValues.get(2).intValue();
        // The row spans the panel width and is lifted from the banner's bottom by entry 2, with
        // small side insets from entries 7 and 9.
        paramsmainLLay.addRule(RelativeLayout.ALIGN_BOTTOM, imgView.getId());
        mainLLay.setLayoutParams(paramsmainLLay);

        leftBtnLlay = new LinearLayout(mContext);
        leftBtnLlay.setId(R.id.member_earn_buy_lay);
        leftBtnLlay.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 5.8 against 4.2 on the right button gives the free row width a 58
        // to 42 split. For example, 960 px of free width becomes about 557 px and 403 px.
        LinearLayout.LayoutParams paramsLeftBtnLlay = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 5.8f);
        leftBtnLlay.setLayoutParams(paramsLeftBtnLlay);
        leftBtnLlay.setGravity(Gravity.CENTER);
        leftBtnLlay.setBackgroundResource(R.mipmap.member_365_top_l_btn_icon);
        mainLLay.addView(leftBtnLlay);

        earnPriceTv = new TextView(mContext);
        earnPriceTv.setId(R.id.member_earn_price_tv);
        LinearLayout.LayoutParams paramsEarn = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsEarn.rightMargin = TrackingCodes.dpValues.get(6).intValue();
        earnPriceTv.setLayoutParams(paramsEarn);
        earnPriceTv.setTextSize(14);
        earnPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        earnPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        earnPriceTv.setText("--起");
        // Hidden by default, so the left button shows only its fixed label until a caller sets
        // this price and makes it visible.
        earnPriceTv.setVisibility(GONE);
        leftBtnLlay.addView(earnPriceTv);

        TextView payTv = new TextView(mContext);
        LinearLayout.LayoutParams paramsPayTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsPayTv.rightMargin = TrackingCodes.dpValues.get(6).intValue();
        payTv.setLayoutParams(paramsPayTv);
        payTv.setTextSize(14);
        payTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The bottom padding from entry 8 is larger than the top padding from entry 2 and sets the
        // gap below the label inside the button background.
        payTv.setPadding(0, TrackingCodes.dpValues.get(2).intValue(), 0, TrackingCodes.dpValues.get(8).intValue());
        payTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        payTv.setText("定金购买");
        leftBtnLlay.addView(payTv);


        rightBtnLlay = new LinearLayout(mContext);
        rightBtnLlay.setId(R.id.member_right_buy_lay);
        rightBtnLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams paramsRightBtnLlay = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4.2f);
        // The negative left margin pulls the right button left so the two backgrounds overlap.
        // Because LinearLayout counts margins in its total length, the negative value also adds
        // that amount to the free width the weights share.
        paramsRightBtnLlay.leftMargin = -TrackingCodes.dpValues.get(20).intValue();
        rightBtnLlay.setLayoutParams(paramsRightBtnLlay);
        rightBtnLlay.setGravity(Gravity.CENTER);
        rightBtnLlay.setBackgroundResource(R.mipmap.member_top_r_btn_icon);
        mainLLay.addView(rightBtnLlay);

        rightPriceTv = new TextView(mContext);
        rightPriceTv.setId(R.id.member_right_price_tv);
        LinearLayout.LayoutParams paramsRightPriceTv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsRightPriceTv.leftMargin = TrackingCodes.dpValues.get(6).intValue();
        rightPriceTv.setLayoutParams(paramsRightPriceTv);
        rightPriceTv.setTextSize(14);
        rightPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        rightPriceTv.setText("--");
        // Starts as a placeholder; callers replace it with the actual price above the fixed label.
        rightBtnLlay.addView(rightPriceTv);

        TextView nameTv = new TextView(mContext);
        LinearLayout.LayoutParams nameTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameTvParams.leftMargin = TrackingCodes.dpValues.get(6).intValue();
        nameTv.setLayoutParams(nameTvParams);
        nameTv.setTextSize(10);
        nameTv.setPadding(0, TrackingCodes.dpValues.get(2).intValue(), 0, TrackingCodes.dpValues.get(8).intValue());
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        nameTv.setText("开通权益");
        rightBtnLlay.addView(nameTv);

        return mainLLay;
    }

    /**
     * 权益卡过期
     */
    private LinearLayout alreadyBuyView(){
        // Vertical LinearLayout root of the expired panel; its only child is the
        // banner-and-overlay block.
        LinearLayout frameLayout = new LinearLayout(mContext);
        frameLayout.setId(R.id.member_no_buy_lay);
        frameLayout.setOrientation(LinearLayout.VERTICAL);
        // Written without a qualifier inside a RelativeLayout subclass, LayoutParams here is
        // RelativeLayout.LayoutParams, matching the parent this panel is added to.
        frameLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //上部
        RelativeLayout relativeLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams paramsRela = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin from entry 5 starts the expired panel slightly lower than the not-bought
        // panel.
        paramsRela.topMargin = TrackingCodes.dpValues.get(5).intValue();
        relativeLay.setLayoutParams(paramsRela);
        frameLayout.addView(relativeLay);

        //过期卡图片
        int width = ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 32.0f);
        imgRpdView = new ImageView(mContext);
        imgRpdView.setId(R.id.sc_expert_sub_image);
        // Uses the same inset width as the other banner, with a 316:80 shape. For example, a width
        // of 984 px gives 984 * 80 / 316 = 249 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width * 80 / 316);
        imgRpdView.setLayoutParams(params);
        imgRpdView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgRpdView.setImageResource(R.mipmap.member_pastdue_top_item);
        relativeLay.addView(imgRpdView);


        //下部
        RelativeLayout linearPastdueLay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams paramsLinearPastdueLay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // relativeLay wraps its children, so when the banner is its tallest child this rule
        // centers the text block vertically on the banner.
        paramsLinearPastdueLay.addRule(RelativeLayout.CENTER_VERTICAL);
        // The left margin from entry 53 leaves the left part of the banner uncovered by text.
        paramsLinearPastdueLay.leftMargin = TrackingCodes.dpValues.get(53).intValue();
        linearPastdueLay.setLayoutParams(paramsLinearPastdueLay);
        linearPastdueLay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLay.addView(linearPastdueLay);

        //权益卡名称
        cardNameTv = new TextView(mContext);
        cardNameTv.setId(R.id.member_pastdue_card_name_tv);
        RelativeLayout.LayoutParams paramsCard = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top line of the text block; the expiry line anchors below it by id.
        paramsCard.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        paramsCard.rightMargin = TrackingCodes.dpValues.get(16).intValue();
        cardNameTv.setLayoutParams(paramsCard);
        cardNameTv.setMaxLines(1);
        cardNameTv.setTextSize(16);
        cardNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        cardNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        cardNameTv.setText("权益卡");
        linearPastdueLay.addView(cardNameTv);

        //权益到期时间
        pastDueContentTv = new TextView(mContext);
        pastDueContentTv.setId(R.id.member_pastdue_content_tv);
        RelativeLayout.LayoutParams paramsPastContent = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsPastContent.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Sits under the card name, and its own id anchors the upgrade row below it. It holds one
        // line, and callers replace the placeholder date.
        paramsPastContent.addRule(RelativeLayout.BELOW, R.id.member_pastdue_card_name_tv);
        paramsPastContent.rightMargin = TrackingCodes.dpValues.get(16).intValue();
        paramsPastContent.topMargin = TrackingCodes.dpValues.get(2).intValue();
        pastDueContentTv.setLayoutParams(paramsPastContent);
        pastDueContentTv.setMaxLines(1);
        pastDueContentTv.setTextSize(11);
        pastDueContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        pastDueContentTv.setText("权益将于xx年xx月xx日过期");
        linearPastdueLay.addView(pastDueContentTv);

        Linear2980Tv = new LinearLayout(mContext);
        Linear2980Tv.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams Linear2980Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Linear2980Params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        // Placed below the expiry line and spanning the block's width, less the margin from entry
        // 10.
        Linear2980Params.addRule(RelativeLayout.BELOW, R.id.member_pastdue_content_tv);
        Linear2980Params.rightMargin = TrackingCodes.dpValues.get(10).intValue();
        Linear2980Tv.setLayoutParams(Linear2980Params);
        linearPastdueLay.addView(Linear2980Tv);

         TextView text2980Tv = new TextView(mContext);
        LinearLayout.LayoutParams Params2980Tv = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero width plus weight 1 lets this text take whatever width upgradeTv leaves. With one
        // line allowed, a long text is cut off instead of squeezing the button.
        Params2980Tv.weight=1;
        text2980Tv.setLayoutParams(Params2980Tv);
        text2980Tv.setMaxLines(1);
        text2980Tv.setTextSize(12);
        text2980Tv.setTypeface(Typeface.DEFAULT_BOLD);
        text2980Tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fbec22));
        text2980Tv.setText("9800元升级免费享一年指定线下课");
        Linear2980Tv.addView(text2980Tv);


        upgradeTv = new TextView(mContext);
        upgradeTv.setId(R.id.riv_instructor_certificate);
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        upgradeTv.setLayoutParams(Params);
        upgradeTv.setTextSize(12);
        upgradeTv.setTypeface(Typeface.DEFAULT_BOLD);
        upgradeTv.setPadding(TrackingCodes.dpValues.get(10).intValue(),TrackingCodes.dpValues.get(4).intValue(),TrackingCodes.dpValues.get(10).intValue(),TrackingCodes.dpValues.get(4).intValue());
        upgradeTv.setText("立即升级");
        upgradeTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f52b26));
        upgradeTv.setBackgroundResource(R.drawable.shape_round_color_ffc3c3_50);
        // Gravity only aligns the text inside the pill; the pill's place in the row comes from
        // being added after the weighted text.
        upgradeTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        Linear2980Tv.addView(upgradeTv);


        tvDetails = new TextView(mContext);
        tvDetails.setId(R.id.tv_instructor_certificate_title);
        RelativeLayout.LayoutParams mParamsDetail =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParamsDetail.addRule(RelativeLayout.ALIGN_TOP, imgRpdView.getId());
        // Aligning top and right to imgRpdView pins this label to the banner's top-right corner.
        // Being added after the text block, it is drawn above it.
        mParamsDetail.addRule(RelativeLayout.ALIGN_RIGHT, imgRpdView.getId());
        mParamsDetail.rightMargin = TrackingCodes.dpValues.get(10).intValue();
        mParamsDetail.topMargin = TrackingCodes.dpValues.get(6).intValue();
        tvDetails.setLayoutParams(mParamsDetail);
        tvDetails.setTextColor(getResources().getColor(R.color.white));
        tvDetails.setTextSize(10);
        tvDetails.setText("升级详情>");
        tvDetails.setGravity(Gravity.CENTER);
        tvDetails.setPadding(TrackingCodes.dpValues.get(8).intValue(),TrackingCodes.dpValues.get(4).intValue(),TrackingCodes.dpValues.get(5).intValue(),TrackingCodes.dpValues.get(4).intValue());
        relativeLay.addView(tvDetails);


        //续费
        renewTv = new TextView(mContext);
        renewTv.setId(R.id.member_pastdue_renew_tv);
        RelativeLayout.LayoutParams paramsRenew =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsRenew.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Centered vertically and pinned to the end of the text block, inset by entry 9, so it
        // sits to the right of the name and expiry lines.
        paramsRenew.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        paramsRenew.rightMargin = TrackingCodes.dpValues.get(9).intValue();
        renewTv.setLayoutParams(paramsRenew);
        renewTv.setBackgroundResource(R.drawable.shape_round_fff0c6_50);
        renewTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        renewTv.setTextSize(12);
        renewTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fe4e50));
        renewTv.setPadding(TrackingCodes.dpValues.get(11).intValue(), TrackingCodes.dpValues.get(4).intValue(), TrackingCodes.dpValues.get(11).intValue(), TrackingCodes.dpValues.get(4).intValue());
        renewTv.setText("立即续费");
        renewTv.setGravity(Gravity.CENTER);
        linearPastdueLay.addView(renewTv);


        // The returned panel holds no reference to the not-bought panel; init is what hides it by
        // default.
        return frameLayout;
    }
}
