/*
 * Builds a checkout screen entirely in code: an item image with a title and fee rows, an optional
 * coupon row, payment toggles, and a bottom bar showing the payable amount and a confirm button.
 * The constructor creates a scrolling column and calls the init methods in a fixed order. Each of
 * them appends its widgets to the shared inner `layout`, so the call order is the top-to-bottom
 * order on screen. No amounts or choices are computed here. The widgets are exposed as public
 * fields so the owning screen can fill in text, switch rows between visible and gone, read the
 * toggles and attach click listeners.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpSizes;

/**
 * A vertical LinearLayout holding two children: a weighted ScrollView for the content, then the
 * fixed bottom bar (a divider image plus a RelativeLayout). Public fields are assigned once during
 * construction and never reassigned, so the owner can keep references to them.
 */
public class CardBagCheckstandView extends LinearLayout {

    /**
     * The scrolling column that every content init method appends to. It is assigned in the
     * constructor before any init call, so those methods may use it.
     */
    private LinearLayout layout;
    public TextView sureText;
    /**
     * Kept because the private init methods run after super() and build every widget, drawable and
     * string from it.
     */
    private Context context;
    /**
     * Starts with no text. Only the "¥" before it is static, so the owner must set the amount here
     * or the bar shows just the symbol.
     */
    public TextView bottomMoneyText;
    /**
     * couponTitleTv shows a fixed label. couponButton starts empty and carries an end arrow, so
     * the owner supplies its text and click handling.
     */
    public TextView couponTitleTv, couponButton;
    public TextView priceTv;
    public TextView cardPricePr, cardPrice;
    public TextView servicePricePr, servicePrice;
    public TextView managePricePr, managePrice;
    public TextView certFeePricePrTv, certFeePriceTv;

    /**
     * Each fee row is a separate horizontal LinearLayout, so the owner can hide one fee, for
     * example with GONE, without affecting the other rows.
     */
    public LinearLayout conferencePriceLay, servicePriceLay, managePriceLay, certFeeLay;
    public RoundedImagView imageView;
    public TextView titleText;
    public LinearLayout zxPayWaytLay;
    public CheckBox aliButton;
    public CheckBox wxButton;
    public CheckBox fdButton;
    public CheckBox accountButton;
    /**
     * These RadioGroups hold CheckBox children, not RadioButtons. RadioGroup only enforces single
     * selection among RadioButton children, so the four toggles can be checked independently and
     * any exclusivity has to be handled by the caller.
     */
    public RadioGroup zxRadioGroup;
    public RadioGroup fyRadioGroup;
    public View couponViewLine;
    public RelativeLayout couponRlay;
    /**
     * Assigned only inside initbuy, so it stays null until that method has run.
     */
    public TextView instructionsContent;
    /**
     * Shown directly under fdButton inside fyRadioGroup. It starts with no text, so the owner
     * provides the note.
     */
    public TextView fdPrTv;


    public CardBagCheckstandView(Context context) {
        super(context);
        this.context = context;
        // The root is white and full size, and its children are stacked vertically: scroll content
        // first, then the bottom bar.
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A height of 0 with weight 1 makes the ScrollView take whatever height the bottom bar
        // leaves. This keeps the bar pinned at the bottom while only the content scrolls.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        scrollView.setLayoutParams(layoutParams);
        addView(scrollView);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(VERTICAL);
        // Horizontal padding of dpSizes.get(16) on both sides insets every content section by the
        // same amount.
        layout.setPadding(dpSizes.get(16), 0, dpSizes.get(16), 0);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(layout);

        // initBottom adds to the root, not to layout. Because the ScrollView was already added,
        // the bar lands below it whatever the order of the other calls.
        initBottom();//初始化底部
        initPrice();
        initCouponView();
        initCouponLineView();

        // Order here is the visual order inside layout: price card, coupon row, coupon divider,
        // payment heading, the fd/account toggles, then the zx payment block.
        payWayTitleTv();
        initFdBalanView();
        initMethod();
    }

    /**
     * 底部布局
     */
    private void initBottom() {

        // The pay_line image sits as the first bottom child, directly above the bar, separating it
        // from the scrolling content.
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundResource(R.mipmap.pay_line);
        addView(imageView);

        RelativeLayout rLayout = new RelativeLayout(context);
        rLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(rLayout);

        //确认按钮
        sureText = new TextView(context);
        // The id is set so code outside this class can find the button. No rule in this file
        // refers to it.
        sureText.setId(R.id.card_bag_checkstand_sure_tv);
        RelativeLayout.LayoutParams vp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right-aligned and vertically centred in a WRAP_CONTENT RelativeLayout, so the button's
        // top and bottom margins of dpSizes.get(8) plus its padding decide the bar's height.
        vp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vp1.addRule(RelativeLayout.CENTER_VERTICAL);
        vp1.setMargins(0, dpSizes.get(8), dpSizes.get(12), dpSizes.get(8));
        sureText.setLayoutParams(vp1);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setGravity(Gravity.CENTER_HORIZONTAL);
        sureText.setPadding(dpSizes.get(32), dpSizes.get(10), dpSizes.get(32), dpSizes.get(10));
        sureText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        // Calling setGravity with CENTER here replaces the CENTER_HORIZONTAL set a few lines
        // earlier, so the label ends up centred both ways.
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(14);
        rLayout.addView(sureText);

        //应付款
        LinearLayout pl = new LinearLayout(context);
        RelativeLayout.LayoutParams vpl = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Vertically centred on the same bar as the button, starting dpSizes.get(15) from the left
        // edge.
        vpl.addRule(RelativeLayout.CENTER_VERTICAL);
        vpl.setMargins(dpSizes.get(15), 0, 0, 0);
        pl.setLayoutParams(vpl);
        pl.setOrientation(HORIZONTAL);
        // BOTTOM gravity lines up the label (14sp), the "¥" (16sp) and the amount (18sp) along
        // their lower edges even though their sizes differ.
        pl.setGravity(Gravity.BOTTOM);
        rLayout.addView(pl);

        //应付款
        TextView tp = new TextView(context);
        tp.setText(context.getString(R.string.amount_payable_colon));
        tp.setTextSize(14);
        tp.setTextColor(ContextCompat.getColor(context, R.color.black));
        pl.addView(tp);

        //价格
        TextView priceText = new TextView(context);
        priceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        priceText.setTextSize(16);
        priceText.setText("¥");
        priceText.setTypeface(Typeface.SANS_SERIF);

        pl.addView(priceText);

        bottomMoneyText = new TextView(context);
        bottomMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        bottomMoneyText.setTextSize(18);
        bottomMoneyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pl.addView(bottomMoneyText);
    }

    /**
     * 初始优惠查 线
     */
    private void initCouponLineView() {
        // A thin divider of 0.8dp, converted with ScreenUtils2.dp2px, under the coupon row.
        couponViewLine = new View(context);
        LayoutParams vplv = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        couponViewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        vplv.topMargin = dpSizes.get(16);
        vplv.rightMargin = dpSizes.get(10);
        couponViewLine.setLayoutParams(vplv);
        layout.addView(couponViewLine);
        // Starts GONE like the coupon row, so the owner typically reveals both together when a
        // coupon applies.
        couponViewLine.setVisibility(View.GONE);
    }

    /**
     * 添加优惠券
     */
    private void initCouponView() {
        // The coupon row holds a label on the left and a tappable value on the right.
        couponRlay = new RelativeLayout(context);
        LayoutParams vpl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        vpl.topMargin = dpSizes.get(8);
        couponRlay.setLayoutParams(vpl);
        couponRlay.setGravity(Gravity.CENTER_VERTICAL);
        couponRlay.setPadding(0, dpSizes.get(16), 0, dpSizes.get(16));
        layout.addView(couponRlay);
        // Hidden until the owner makes it visible. While gone it takes no space, so the price card
        // is followed directly by the payment heading.
        couponRlay.setVisibility(View.GONE);
        //优惠券，只限会务费
        couponTitleTv = new TextView(context);
        // The relative variant places the coupon icon at the start edge, which follows layout
        // direction.
        couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on, 0, 0, 0);
        couponTitleTv.setCompoundDrawablePadding(dpSizes.get(8));
        RelativeLayout.LayoutParams vp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vp1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        couponTitleTv.setLayoutParams(vp1);
        couponTitleTv.setText("优惠券（只限会务费）");
        couponTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        couponTitleTv.setTextSize(14);
        couponTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        couponRlay.addView(couponTitleTv);

        couponButton = new TextView(context);
        RelativeLayout.LayoutParams vp0 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vp0.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END follows layout direction, so in
        // right-to-left locales the button moves to the left edge.
        vp0.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        vp0.rightMargin = dpSizes.get(10);
        couponButton.setLayoutParams(vp0);
        couponButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_right_black_1, 0);
        couponButton.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        couponButton.setTextSize(13);
        couponButton.setCompoundDrawablePadding(dpSizes.get(5));
        // RIGHT gravity keeps the text against the arrow when the view is wider than its text,
        // independent of the END rule on its layout params.
        couponButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        couponRlay.addView(this.couponButton);
    }


    /**
     * 福缘 + 账户余额
     */
    private void initFdBalanView() {
        // The id is set so this group can be looked up from outside. The group's own selection
        // tracking does not cover its CheckBox children.
        fyRadioGroup = new RadioGroup(context);
        fyRadioGroup.setId(R.id.card_bag_checkstand_fy_rg);
        fyRadioGroup.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fyRadioGroup.setOrientation(VERTICAL);
        layout.addView(fyRadioGroup);

        //福缘
        fdButton = new CheckBox(context);
        fdButton.setId(R.id.card_bag_checkstand_fd_rb);
        fdButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The start drawable is the method icon and the end drawable is selector_pay_radio.
        // Together with setButtonDrawable(null) below, this removes the standard check mark,
        // leaving the end drawable as the only visible indicator on the right.
        fdButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon, 0, R.drawable.selector_pay_radio, 0);
        fdButton.setText(context.getString(R.string.part_of_fortune));
        // A transparent background removes the CheckBox's default background so the row blends
        // into the white page.
        fdButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        fdButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        fdButton.setTextSize(14);
        fdButton.setCompoundDrawablePadding(dpSizes.get(8));
        fdButton.setButtonDrawable(null);
        fdButton.setGravity(Gravity.CENTER_VERTICAL);
        fyRadioGroup.addView(fdButton);

        //福缘相关说明
        fdPrTv = new TextView(context);
        fdPrTv.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        fdPrTv.setTextSize(11);
        fdPrTv.setGravity(Gravity.CENTER);
        fdPrTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        fdPrTv.setPadding(dpSizes.get(4), dpSizes.get(2), dpSizes.get(4), dpSizes.get(2));
        LayoutParams vp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin of dpSizes.get(26) indents the note from the group's edge, and the
        // bottom margin of dpSizes.get(5) separates it from the account row beneath.
        vp2.setMargins(dpSizes.get(26), 0, 0, dpSizes.get(5));
        fdPrTv.setLayoutParams(vp2);
        fyRadioGroup.addView(fdPrTv);

        //账户余额
        accountButton = new CheckBox(context);
        accountButton.setId(R.id.card_bag_checkstand_ye_rb);
        accountButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        accountButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_balance, 0, R.drawable.selector_pay_radio, 0);
        accountButton.setText(context.getString(R.string.account_balance));
        accountButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        accountButton.setTextSize(14);
        // The vertical padding of dpSizes.get(5) gives this row the same height as the aliButton
        // and wxButton rows, which use the same padding. fdButton has no such padding.
        accountButton.setPadding(0, dpSizes.get(5), 0, dpSizes.get(5));
        accountButton.setCompoundDrawablePadding(dpSizes.get(8));
        accountButton.setButtonDrawable(null);
        accountButton.setGravity(Gravity.CENTER_VERTICAL);
        fyRadioGroup.addView(accountButton);


    }

    /**
     * Wraps the zx group in its own rounded white container, the last section added to layout by
     * the constructor.
     */
    private void initMethod() {
        zxPayWaytLay = new LinearLayout(context);
        LayoutParams zx_params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        zxPayWaytLay.setLayoutParams(zx_params2);
        zxPayWaytLay.setOrientation(VERTICAL);
        zxPayWaytLay.setBackgroundResource(R.drawable.shape_round_white_10);
        layout.addView(zxPayWaytLay);
        // The container is passed in rather than read from the field, but both refer to the same
        // object at this point.
        initZxMethod(zxPayWaytLay);
    }

    /**
     * Builds the top card: an image acting as the anchor, a title beside its top, a price beside
     * its bottom, and a column of fee rows below it.
     */
    private void initPrice() {

        RelativeLayout relativeLayout0 = new RelativeLayout(context);
        relativeLayout0.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        relativeLayout0.setBackgroundResource(R.drawable.shape_round_white_10);
        relativeLayout0.setPadding(0, dpSizes.get(20), 0, 0);
        layout.addView(relativeLayout0);

        imageView = new RoundedImagView(context);
        // The rules for vipImage, titleText, priceTv and the fee column all point at this id, so
        // it must stay unique within relativeLayout0 and must not be changed on its own.
        imageView.setId(R.id.iv_instructor_checkstand);
        imageView.setLayoutParams(new LayoutParams(dpSizes.get(130), dpSizes.get(66)));
        imageView.setImageResource(R.mipmap.publicwelfare_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setCornerRadius(3);
        relativeLayout0.addView(imageView);

        // A local variable that is never stored, and it is set to GONE below, so nothing outside
        // this method can show it.
        ImageView vipImage = new ImageView(context);//是否是VIP
        RelativeLayout.LayoutParams c_iv = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        c_iv.addRule(RelativeLayout.ALIGN_LEFT, R.id.iv_instructor_checkstand);
        vipImage.setLayoutParams(c_iv);
        vipImage.setImageResource(R.mipmap.question_follow_vip);
        relativeLayout0.addView(vipImage);
        vipImage.setVisibility(GONE);

        //名字
        titleText = new TextView(context);
        RelativeLayout.LayoutParams iL = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // RIGHT_OF plus ALIGN_TOP puts the title beside the image, level with its top edge, with a
        // dpSizes.get(8) gap and a dpSizes.get(6) drop.
        iL.addRule(RelativeLayout.RIGHT_OF, R.id.iv_instructor_checkstand);
        iL.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_instructor_checkstand);
        iL.setMargins(dpSizes.get(8), dpSizes.get(6), 0, 0);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setLayoutParams(iL);
        titleText.setText(context.getString(R.string.consultant_mentor));
        titleText.setTextSize(15);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_242637));
        relativeLayout0.addView(titleText);
        //价格
        priceTv = new TextView(context);
        RelativeLayout.LayoutParams iL3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iL3.addRule(RelativeLayout.RIGHT_OF, R.id.iv_instructor_checkstand);
        // ALIGN_BOTTOM puts the price beside the image level with its bottom edge. "¥-" is the
        // text shown if the owner makes it visible without setting a value.
        iL3.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_instructor_checkstand);
        iL3.setMargins(dpSizes.get(8), 0, 0, dpSizes.get(3));
        priceTv.setLayoutParams(iL3);
        priceTv.setText("¥-");
        priceTv.setTextSize(15);
        priceTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        relativeLayout0.addView(priceTv);
        priceTv.setVisibility(View.GONE);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BELOW places the fee column under the image. Its top margin of dpSizes.get(12) is the
        // gap between the image and the first fee row.
        ll.addRule(RelativeLayout.BELOW, R.id.iv_instructor_checkstand);
        ll.setMargins(0, dpSizes.get(12), 0, 0);
        linearLayout.setLayoutParams(ll);
        relativeLayout0.addView(linearLayout);

        conferencePriceLay = new LinearLayout(context);
        conferencePriceLay.setOrientation(HORIZONTAL);
        LayoutParams cl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cl.gravity = Gravity.CENTER_VERTICAL;
        conferencePriceLay.setLayoutParams(cl);
        linearLayout.addView(conferencePriceLay);

        cardPricePr = new TextView(context);
        // Width 0 with weight 1 lets the label take all leftover width, which pushes the amount to
        // the right edge of the row. The service, manage and cert rows repeat this pattern.
        LayoutParams cPrPrice = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        cPrPrice.weight = 1;
        cardPricePr.setLayoutParams(cPrPrice);
        cardPricePr.setTextSize(14);
        cardPricePr.setTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        cardPricePr.setText("会务费：");
        cardPricePr.setTypeface(Typeface.SANS_SERIF);
        conferencePriceLay.addView(cardPricePr);

        cardPrice = new TextView(context);
        LayoutParams cPrice = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cardPrice.setLayoutParams(cPrice);
        cardPrice.setTextSize(16);
        cardPrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        // The owner is expected to replace the initial text shown here. Compared with
        // servicePrice, this text has no "¥" before it, so the owner must include the symbol if it
        // should appear.
        cardPrice.setText("12312");
        cardPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        conferencePriceLay.addView(cardPrice);


        servicePriceLay = new LinearLayout(context);
        servicePriceLay.setOrientation(HORIZONTAL);
        LayoutParams sL = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sL.gravity = Gravity.CENTER_VERTICAL;
        // Only the service row has a top margin (dpSizes.get(4)). The manage and cert rows sit
        // directly under the row before them.
        sL.topMargin = dpSizes.get(4);
        servicePriceLay.setLayoutParams(sL);
        linearLayout.addView(servicePriceLay);

        servicePricePr = new TextView(context);
        LayoutParams sPrPrice = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        sPrPrice.weight = 1;
        servicePricePr.setLayoutParams(sPrPrice);
        servicePricePr.setTextSize(14);
        servicePricePr.setTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        servicePricePr.setText("服务费：");
        servicePricePr.setTypeface(Typeface.SANS_SERIF);
        servicePriceLay.addView(servicePricePr);

        servicePrice = new TextView(context);
        LayoutParams sPrice = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        servicePrice.setLayoutParams(sPrice);
        servicePrice.setTextSize(16);
        servicePrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        // This initial text already includes the "¥" sign.
        servicePrice.setText("¥12312");
        servicePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        servicePriceLay.addView(servicePrice);

        managePriceLay = new LinearLayout(context);
        managePriceLay.setOrientation(HORIZONTAL);
        LayoutParams mL = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mL.gravity = Gravity.CENTER_VERTICAL;
        managePriceLay.setLayoutParams(mL);
        linearLayout.addView(managePriceLay);

        managePricePr = new TextView(context);
        LayoutParams mPrPrice = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        mPrPrice.weight = 1;
        managePricePr.setLayoutParams(mPrPrice);
        managePricePr.setTextSize(14);
        managePricePr.setTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        managePricePr.setText("管理费：");
        managePricePr.setTypeface(Typeface.SANS_SERIF);
        managePriceLay.addView(managePricePr);

        managePrice = new TextView(context);
        LayoutParams mPrice = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        managePrice.setLayoutParams(mPrice);
        managePrice.setTextSize(16);
        managePrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        managePrice.setText("12312");
        managePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        managePriceLay.addView(managePrice);

        certFeeLay = new LinearLayout(context);
        certFeeLay.setOrientation(HORIZONTAL);
        LayoutParams cfL = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        cfL.gravity = Gravity.CENTER_VERTICAL;
        certFeeLay.setLayoutParams(cfL);
        linearLayout.addView(certFeeLay);


        certFeePricePrTv = new TextView(context);
        LayoutParams cFPrPrice = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        cFPrPrice.weight =1;
        certFeePricePrTv.setLayoutParams(cFPrPrice);
        certFeePricePrTv.setTextSize(14);
        certFeePricePrTv.setTextColor(ContextCompat.getColor(context, R.color.color_a2a2a2));
        certFeePricePrTv.setText("证书费：");
        certFeePricePrTv.setTypeface(Typeface.SANS_SERIF);
        certFeeLay.addView(certFeePricePrTv);

        certFeePriceTv = new TextView(context);
        LayoutParams cFPrice = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        certFeePriceTv.setLayoutParams(cFPrice);
        certFeePriceTv.setTextSize(16);
        certFeePriceTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        certFeePriceTv.setText("12312");
        certFeePriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        certFeeLay.addView(certFeePriceTv);

    }

    /**
     * 支付宝 + 微信
     */
    private void initZxMethod(LinearLayout zxPayWaytLay) {

        zxRadioGroup = new RadioGroup(context);
        // As with fyRadioGroup, the id allows outside lookup, but CheckBox children are not
        // tracked by the group, so checking one does not uncheck the other.
        zxRadioGroup.setId(R.id.card_bag_checkstand_zx_rg);
        zxRadioGroup.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        zxRadioGroup.setOrientation(VERTICAL);
        zxPayWaytLay.addView(zxRadioGroup);


        //支付宝
        aliButton = new CheckBox(context);
        aliButton.setId(R.id.card_bag_checkstand_zfb_rb);
        aliButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Top and bottom padding of dpSizes.get(5) match accountButton, giving these rows an equal
        // height.
        aliButton.setPadding(0, dpSizes.get(5), 0, dpSizes.get(5));
        aliButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ali_pay, 0, R.drawable.selector_pay_radio, 0);
        aliButton.setText(context.getString(R.string.ali_pay));
        aliButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        aliButton.setTextSize(14);
        aliButton.setCompoundDrawablePadding(dpSizes.get(8));
        aliButton.setButtonDrawable(null);
        aliButton.setGravity(Gravity.CENTER_VERTICAL);
        aliButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        zxRadioGroup.addView(aliButton);

        //微信
        wxButton = new CheckBox(context);
        wxButton.setId(R.id.card_bag_checkstand_wx_rb);
        wxButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wxButton.setPadding(0, dpSizes.get(5), 0, dpSizes.get(5));
        wxButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wechat_pay, 0, R.drawable.selector_pay_radio, 0);
        wxButton.setText(context.getString(R.string.wx_pay));
        wxButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        wxButton.setTextSize(14);
        wxButton.setCompoundDrawablePadding(dpSizes.get(8));
        wxButton.setButtonDrawable(null);
        wxButton.setGravity(Gravity.CENTER_VERTICAL);
        wxButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        zxRadioGroup.addView(wxButton);
    }

    /**
     * Appends a purchase-instructions block (a heading, a divider image and body text) to the end
     * of layout. It is the only place instructionsContent gets assigned.
     */
    private void initbuy() {
        LinearLayout linearLayout1 = new LinearLayout(context);
        LayoutParams bl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bottom margin of dpSizes.get(30) leaves space below this block when it is the last
        // item in the scrolling column.
        bl.setMargins(0, dpSizes.get(10), 0, dpSizes.get(30));
        linearLayout1.setLayoutParams(bl);
        linearLayout1.setOrientation(VERTICAL);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_white_10);
        linearLayout1.setPadding(dpSizes.get(15), dpSizes.get(15), dpSizes.get(15), dpSizes.get(15));
        layout.addView(linearLayout1);

        TextView textView = new TextView(context);
        textView.setText(R.string.purchase_instructions);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(getResources().getColor(R.color.black_text));
        textView.setTextSize(14);
        linearLayout1.addView(textView);

        View view = new View(context);
        view.setBackgroundResource(R.mipmap.linstructor_line);
        // The divider is dpSizes.get(1) high and stretched to full width, with the
        // linstructor_line image as its background.
        LayoutParams vt = new LayoutParams(LayoutParams.MATCH_PARENT, dpSizes.get(1));
        vt.topMargin = dpSizes.get(10);
        view.setLayoutParams(vt);
        linearLayout1.addView(view);

        instructionsContent = new TextView(context);
        instructionsContent.setText("您正在购买由青木学苑提供的陪学 营课程学习包，课程类型包含线上课程和线下课程。基于知识 付费类产品属性，用户付费购买后享有该课程包服务的有限使 用权，具有个人、非独家、不可转让及有限期的性质。 其中线上课程由于内容服务归属于虚拟类产品，购买后不支持 更换、退订、转让等服务，请确认后购买；线下课程基于产品 属性，一经参课概不退换，如遇特殊情况未参课请联系在线客 服更改参课期数或退款，请确认后购买。 版权声明： 启航学堂所提供的课程，其所有权及相关知识产权均归蓝湖文化社所有，用户付费购买后享有该课 程相关的服务，请勿使用录音录像设备进行版权盗窃，无论是 否商用，一经发现，青木学苑将保 留追究法律责任的权利。");
        // WRAP_CONTENT width inside the padded rounded container lets the long paragraph wrap at
        // the container's inner edge.
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dpSizes.get(10);
        instructionsContent.setLayoutParams(contentParams);
        instructionsContent.setTextColor(getResources().getColor(R.color.black_text));
        instructionsContent.setTextSize(12);
        linearLayout1.addView(instructionsContent);
    }

    /**
     * Adds the payment heading that separates the price and coupon sections from the toggles. Its
     * top padding of dpSizes.get(24) creates that gap.
     */
    private void payWayTitleTv() {
        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setText(context.getString(R.string.choose_payment_method));
        textView.setTextSize(16);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The bottom padding of dpSizes.get(5) keeps the heading close to the fd toggle directly
        // below it.
        textView.setPadding(0, dpSizes.get(24), 0, dpSizes.get(5));
        layout.addView(textView);
    }
}
