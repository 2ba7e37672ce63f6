/*
 * Builds a membership rights card entirely in code, with no layout inflation: every constructor
 * runs init, which stores the context and calls createView, and createView calls noBuyView to
 * assemble one RelativeLayout and add it as the only child. noBuyView stacks a full-width image, a
 * label row, a title, a two-line description, a join button, an overlapping pair of buy buttons
 * from createEarnPayCardBottBtn, and a price line on top of that image. The widgets are kept in
 * public fields, so callers can change their text and visibility after construction without
 * looking them up by id.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MemberRightsCardListItemView extends LinearLayout {

    /**
     * Public handles to the widgets built in noBuyView and createEarnPayCardBottBtn; each is null
     * until init has run, and every constructor calls init.
     */
    public RelativeLayout topViewRlay;
    public ImageView imgView;
    public TextView leabTv;
    public TextView nmberTv;
    public TextView topCardTitleTv;
    public TextView topCardContent;
    public TextView priceUnitTv;
    public TextView priceTv;
    public TextView nmbPeeeTv;
    public TextView joinTv;

    public LinearLayout leftBtnLlay;
    public TextView earnPriceTv;
    public LinearLayout rightBtnLlay;
    public TextView rightPriceTv;
    public TextView rightLeabTv;
    /**
     * Set once in init before createView, because every child view and the screen width
     * calculation read this context.
     */
    private Context mContext;
    public LinearLayout topCardTitleLay;
    public LinearLayout earnBtnLay;

    /**
     * All four constructors pass their arguments to the matching LinearLayout constructor and then
     * build the same tree, so a view declared in XML and one created in code look the same.
     */
    public MemberRightsCardListItemView(Context context) {
        super(context);
        init(context);
    }

    public MemberRightsCardListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberRightsCardListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MemberRightsCardListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext=context;
        createView();
    }

    /**
     * Vertical orientation and MATCH_PARENT by WRAP_CONTENT layout params are set on the card
     * itself, and a parent may replace those params when it adds the card.
     */
    private void createView() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        //非购买
        topViewRlay = noBuyView();
        // The fixed id lets outside code find the inner RelativeLayout with findViewById.
        topViewRlay.setId(R.id.member_right_list_item_v);
        addView(topViewRlay);
    }

    /**
     * 未购买View
     */
    private RelativeLayout noBuyView() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LayoutParams llp=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(llp);
        // Padding is set on the outer card, not on the RelativeLayout being built, so the whole
        // card is inset from both sides.
        setPadding(TrackingCodes.dpSizes.get(16), 0, TrackingCodes.dpSizes.get(16), 0);
        // The image width is the screen width less the pixel value of 32dp, which is the two 16dp
        // side insets; the height keeps a 343:168 width to height ratio. Example: a 1080px screen
        // at density 3 gives 1080 - 96 = 984, and 984 * 168 / 343 = 165312 / 343, which integer
        // division truncates to 481.
        int top_left_width = ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 16*2);
        int top_img_height = top_left_width * 168 / 343;
        imgView= new ImageView(mContext);
        imgView.setId(R.id.member_365_top_img_iv);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(top_left_width, top_img_height);
        imgView.setLayoutParams(rlp);
        imgView.setImageResource(R.mipmap.member_365_top_img_list);
        // FIT_XY stretches the image to exactly the computed box, so the artwork fills the width
        // and height worked out above.
        imgView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imgView);

        // Label row at the top left of the image. Its two labels have no horizontal rule, so both
        // sit at the row's left edge, and the child added later is drawn on top.
        RelativeLayout leanRlay= new RelativeLayout(mContext);
        leanRlay.setId(R.id.member_365_top_card_lean_lay);
        RelativeLayout.LayoutParams llplayP=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llplayP.topMargin=TrackingCodes.dpSizes.get(33);
        llplayP.leftMargin=TrackingCodes.dpSizes.get(16);
        leanRlay.setLayoutParams(llplayP);
        leanRlay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(leanRlay);

        rightLeabTv= new TextView(mContext);
        rightLeabTv.setId(R.id.member_365_top_right_lean_tv);
        RelativeLayout.LayoutParams rlpleabTv1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlpleabTv1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLeabTv.setLayoutParams(rlpleabTv1);
        rightLeabTv.setTextSize(10);
        rightLeabTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightLeabTv.setText("--");
        // The 45 left padding pushes this label's text to the right, so the text stays visible
        // beside the label drawn over its left end.
        rightLeabTv.setPadding(TrackingCodes.dpSizes.get(45), ScreenUtils2.dp2px(mContext,1.5f),TrackingCodes.dpSizes.get(9), ScreenUtils2.dp2px(mContext,1.5f));
        rightLeabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_00000000_8);
        leanRlay.addView(rightLeabTv);

        // Added after rightLeabTv, so it is drawn over the left part of that label.
        leabTv= new TextView(mContext);
        leabTv.setId(R.id.member_365_top_card_lean_tv);
        RelativeLayout.LayoutParams rlpleabTv=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlpleabTv.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leabTv.setLayoutParams(rlpleabTv);
        leabTv.setTextSize(10);
        leabTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_e73833));
        leabTv.setText("未购");
        leabTv.setPadding(TrackingCodes.dpSizes.get(9), ScreenUtils2.dp2px(mContext,1.5f),TrackingCodes.dpSizes.get(9), ScreenUtils2.dp2px(mContext,1.5f));
        leabTv.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_ffffff_8);
        leanRlay.addView(leabTv);

        // Hidden by default. When shown, it sits to the end of rightLeabTv, 7 further to the
        // right.
        nmberTv= new TextView(mContext);
        nmberTv.setId(R.id.member_365_top_card_lean_tv);
        RelativeLayout.LayoutParams rlp5=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp5.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlp5.addRule(RelativeLayout.END_OF, rightLeabTv.getId());
        rlp5.leftMargin=TrackingCodes.dpSizes.get(7);
        nmberTv.setLayoutParams(rlp5);
        nmberTv.setTextSize(10);
        nmberTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmberTv.setText("人次学习");
        leanRlay.addView(nmberTv);
        nmberTv.setVisibility(View.GONE);

        // The title row is anchored below the label row by id. The 106 right margin keeps the
        // title out of the right side of the card.
        topCardTitleLay = new LinearLayout(mContext);
        topCardTitleLay.setId(R.id.member_365_top_card_title_lay);
        topCardTitleLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams rlp3=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp3.addRule(RelativeLayout.BELOW, R.id.member_365_top_card_lean_lay);
        rlp3.leftMargin=TrackingCodes.dpSizes.get(16);
        rlp3.rightMargin= TrackingCodes.dpSizes.get(106);
        rlp3.topMargin = TrackingCodes.dpSizes.get(5);
        topCardTitleLay.setLayoutParams(rlp3);
        topCardTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(topCardTitleLay);

        topCardTitleTv= new TextView(mContext);
        topCardTitleTv.setId(R.id.member_365_top_card_title_tv);
        LayoutParams llp3=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topCardTitleTv.setLayoutParams(llp3);
        // A single line keeps the title from wrapping, so the description below stays at the same
        // height.
        topCardTitleTv.setMaxLines(1);
        topCardTitleTv.setText("----------");
        topCardTitleTv.setTextSize(16);
        topCardTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        topCardTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        topCardTitleLay.addView(topCardTitleTv);

        // The description spans the width less a 91 right margin and is limited to two lines. The
        // dashes are placeholder text until a caller sets the real content.
        topCardContent = new TextView(mContext);
        topCardContent.setId(R.id.member_365_top_card_content_tv);
        RelativeLayout.LayoutParams rlp4=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlp4.addRule(RelativeLayout.BELOW, R.id.member_365_top_card_title_lay);
        rlp4.leftMargin=TrackingCodes.dpSizes.get(16);
        rlp4.topMargin=TrackingCodes.dpSizes.get(4);
        rlp4.rightMargin=TrackingCodes.dpSizes.get(91);
        topCardContent.setLayoutParams(rlp4);
        topCardContent.setMaxLines(2);
        topCardContent.setText("-----------------------");
        topCardContent.setTextSize(10);
        topCardContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        relativeLayout.addView(topCardContent);

        // The purchase button is pinned to the bottom-end corner of the image with ALIGN_BOTTOM
        // and ALIGN_PARENT_END. Its bottom margin of 15 lifts it above the image edge.
        joinTv= new TextView(mContext);
        joinTv.setId(R.id.member_365_top_join_btn_tv);
        RelativeLayout.LayoutParams rlp2=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp2.rightMargin= TrackingCodes.dpSizes.get(16);
        rlp2.bottomMargin = TrackingCodes.dpSizes.get(15);
        rlp2.addRule(RelativeLayout.ALIGN_BOTTOM, imgView.getId());
        rlp2.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        joinTv.setLayoutParams(rlp2);
        joinTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        joinTv.setBackgroundResource(R.drawable.shape_round_ffffff_ffc3c3_50);
        joinTv.setTextSize(14);
        joinTv.setGravity(Gravity.CENTER);
        joinTv.setText("立即购买");
        joinTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_f52b26));
        joinTv.setPadding(TrackingCodes.dpSizes.get(21), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(21), TrackingCodes.dpSizes.get(6));
        relativeLayout.addView(joinTv);
        // This must run after imgView is assigned, because createEarnPayCardBottBtn reads
        // imgView.getId() to anchor the row. The row also aligns to the image bottom and fills the
        // width, so it lies over the area of joinTv and the price line, and none of them is hidden
        // here.
        earnBtnLay = createEarnPayCardBottBtn();
        relativeLayout.addView(earnBtnLay);

        // The price line is built from three views in a chain: the currency sign at the left, the
        // amount to its right, and the suffix to the right of the amount. The first two share
        // their bottom edge with joinTv.
        priceUnitTv= new TextView(mContext);
        priceUnitTv.setId(R.id.member_365_top_price_unit_tv);
        RelativeLayout.LayoutParams rlp6=new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp6.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        rlp6.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_join_btn_tv);
        rlp6.leftMargin=TrackingCodes.dpSizes.get(16);
        rlp6.bottomMargin=TrackingCodes.dpSizes.get(2);
        priceUnitTv.setLayoutParams(rlp6);
        priceUnitTv.setTextSize(12);
        priceUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        priceUnitTv.setText("¥");
        relativeLayout.addView(priceUnitTv);

        // The large Bebas amount starts at "0" until a caller sets the real price; the currency
        // sign's 2 bottom margin raises it slightly against the amount.
        priceTv= new TextView(mContext);
        priceTv.setId(R.id.member_365_top_price_tv);
        RelativeLayout.LayoutParams rlp7=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp7.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_unit_tv);
        rlp7.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_join_btn_tv);
        priceTv.setLayoutParams(rlp7);
        priceTv.setTextSize(24);
        priceTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        priceTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        priceTv.setText("0");
        relativeLayout.addView(priceTv);

        // No id is set, because no other view positions itself against this suffix. It aligns to
        // the amount's bottom and is raised by 2.
        nmbPeeeTv = new TextView(mContext);
        RelativeLayout.LayoutParams rlp8=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rlp8.addRule(RelativeLayout.RIGHT_OF, R.id.member_365_top_price_tv);
        rlp8.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.member_365_top_price_tv);
        rlp8.leftMargin=TrackingCodes.dpSizes.get(5);
        rlp8.bottomMargin=TrackingCodes.dpSizes.get(2);
        nmbPeeeTv.setLayoutParams(rlp8);
        nmbPeeeTv.setTextSize(12);
        nmbPeeeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmbPeeeTv.setText("人次学习");
        relativeLayout.addView(nmbPeeeTv);
        return relativeLayout;
    }

    //定金库卡
    private LinearLayout createEarnPayCardBottBtn() {
        LinearLayout mLinearLayout=new LinearLayout(mContext);
        mLinearLayout.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams rlp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlp.rightMargin=TrackingCodes.dpSizes.get(9);
        rlp.leftMargin=TrackingCodes.dpSizes.get(7);
        rlp.bottomMargin=TrackingCodes.dpSizes.get(2);
        // Anchored to the image bottom just like joinTv, so it needs imgView to exist and to have
        // its id set first.
        rlp.addRule(RelativeLayout.ALIGN_BOTTOM, imgView.getId());
        mLinearLayout.setLayoutParams(rlp);

        leftBtnLlay=new LinearLayout(mContext);
        // The ids on both button containers let outside code find the click areas with
        // findViewById.
        leftBtnLlay.setId(R.id.member_earn_buy_lay);
        leftBtnLlay.setOrientation(VERTICAL);
        // Zero width plus weight lets the row share its width between the two buttons in a 5.8 :
        // 4.2 ratio.
        LinearLayout.LayoutParams rlp2=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        rlp2.weight=5.8f;
        leftBtnLlay.setLayoutParams(rlp2);
        leftBtnLlay.setGravity(Gravity.CENTER);
        leftBtnLlay.setBackgroundResource(R.mipmap.member_365_top_l_btn_icon);
        mLinearLayout.addView(leftBtnLlay);
        earnPriceTv = new TextView(mContext);
        LinearLayout.LayoutParams llpearnPriceTv=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpearnPriceTv.rightMargin = TrackingCodes.dpSizes.get(6);
        earnPriceTv .setLayoutParams(llpearnPriceTv);
        earnPriceTv .setTextSize(14);
        earnPriceTv .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        earnPriceTv .setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Hidden by default. The "--" placeholder stands for an amount a caller can fill in and
        // show above the static caption.
        earnPriceTv .setText("--起");
        earnPriceTv.setVisibility(View.GONE);
        leftBtnLlay.addView(earnPriceTv);

        // A static caption that no field holds, so callers cannot change it later.
        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams llp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.rightMargin = TrackingCodes.dpSizes.get(6);
        tv .setLayoutParams(llp);
        tv .setTextSize(14);
        tv .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setPadding(0, TrackingCodes.dpSizes.get(2), 0, TrackingCodes.dpSizes.get(8));
        tv .setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv .setText("定金购买");
        leftBtnLlay.addView(tv);

        rightBtnLlay=new LinearLayout(mContext);
        rightBtnLlay.setId(R.id.member_right_buy_lay);
        rightBtnLlay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams rlp3=new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        rlp3.weight=4.2f;
        // The negative left margin pulls the right button over the left one, and it is drawn on
        // top because it is added later. Example: in a 300px row with a -20px margin, LinearLayout
        // shares 320px, so the left button gets 185.6, the right gets 134.4, and the right starts
        // at 165.6.
        rlp3.leftMargin =- TrackingCodes.dpSizes.get(20);
        rightBtnLlay.setLayoutParams(rlp3);
        rightBtnLlay.setGravity(Gravity.CENTER);
        rightBtnLlay.setBackgroundResource(R.mipmap.member_top_r_btn_icon);
        mLinearLayout.addView(rightBtnLlay);
        // The right button's price is filled in by callers through this field and starts as the
        // "--" placeholder.
        rightPriceTv = new TextView(mContext);
        LinearLayout.LayoutParams llpRightPriceTv=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpRightPriceTv.leftMargin = TrackingCodes.dpSizes.get(6);
        rightPriceTv .setLayoutParams(llpRightPriceTv);
        rightPriceTv .setTextSize(14);
        rightPriceTv .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightPriceTv .setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        rightPriceTv .setText("--");
        rightBtnLlay.addView(rightPriceTv);

        // Like the left caption, this label is not kept in a field, so its text is fixed after
        // construction.
        TextView tv1 = new TextView(mContext);
        LinearLayout.LayoutParams llp1=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp1.leftMargin = TrackingCodes.dpSizes.get(6);
        tv1 .setLayoutParams(llp1);
        tv1 .setTextSize(10);
        tv1.setPadding(0, TrackingCodes.dpSizes.get(2), 0, TrackingCodes.dpSizes.get(8));
        tv1 .setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        tv1 .setText("开通权益");
        rightBtnLlay.addView(tv1);

        return mLinearLayout;
    }
}
