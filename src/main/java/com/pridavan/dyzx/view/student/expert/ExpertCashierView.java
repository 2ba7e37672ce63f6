/*
 * Builds a payment screen entirely in code: a scrolling body fills all the height left above a
 * separator line and a fixed bottom bar that shows the payable amount and a confirm button. init
 * first creates the container the scroll view holds, then the bottom bar, then fills the container
 * from top to bottom: the avatar/title/price card, the scholarship option, the balance option and
 * the remaining payment methods. This class sets no price, hint or points text, no avatar image
 * and no listeners, and it does not decide which optional blocks show. Callers do all of that
 * through the public fields after construction, and the scholarship and points blocks start
 * hidden.
 */
package com.pridavan.dyzx.view.student.expert;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.LineView;

import www.yishanxiang.R;

public class ExpertCashierView extends LinearLayout {
    private Context context;
    /**
     * This class gives tvTitle, tvPrice, bottomMoneyText, hintText and pointText no text, so they
     * stay empty until a caller fills them; only sureText already shows its confirm string.
     */
    public TextView tvTitle, tvPrice, bottomMoneyText, sureText, hintText, pointText;
    public CircleImageView ivAvatar;
    /**
     * Vertical container inside the ScrollView. Every init helper except initBottom appends to it,
     * so the order of those calls is the on-screen order.
     */
    private LinearLayout layout;
    /**
     * None of these RadioButtons is inside a RadioGroup, and they sit in different parents
     * (schoolLayout and methodLayout). Checking one therefore never unchecks another, and any
     * one-choice rule must be applied by whoever handles their clicks.
     */
    public RadioButton aliButton, wxButton, schoolButton;
    /**
     * Plain Buttons rather than RadioButtons, so they have no checked state of their own even
     * though they carry the same end drawable as the radio rows.
     */
    public Button accountButton, pointButton;
    /**
     * schoolLayout and pointLayout are GONE after construction and take no space until a caller
     * shows them; methodLayout holds pointLayout followed by aliButton and wxButton.
     */
    public LinearLayout schoolLayout, pointLayout, methodLayout;
    /**
     * Holds the value ScreenUtils2.dp2px returns for 1, computed once in the constructor. initTop
     * multiplies it for its paddings and margins (dp * 12, dp * 8), while the other helpers use
     * dpInPixels lookups instead.
     */
    private int dp;

    public ExpertCashierView(Context context) {
        super(context);
        this.context = context;
        dp = ScreenUtils2.dp2px(context, 1);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
        // Runs last, because every helper builds views from context and initTop reads dp, and both
        // are set just above.
        init();
    }

    private void init() {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // A height of 0 with weight 1 makes the ScrollView take whatever height the separator and
        // the 50-high bottom bar leave. The bottom bar stays pinned and only the body scrolls.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        scrollView.setLayoutParams(params);
        addView(scrollView);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(VERTICAL);
        layout.setPadding(dpInPixels.get(12), dpInPixels.get(12), dpInPixels.get(16), 0);
        scrollView.addView(layout);

        // Added after the ScrollView and before initBottom, so the root's children end up in the
        // order scroll view, separator line, bottom bar.
        addView(new LineView(context));

        // initBottom adds its bar to the root rather than to layout, so calling it right after the
        // line is what puts the bar last. The four calls below append to layout in the order card,
        // heading with scholarship block, balance, other methods.
        initBottom();

        initTop();
        initPrice();
        initBalance();
        initMethod();
    }

    private void initBalance(){
        LinearLayout layout1 = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 6 top padding separates the balance row from the scholarship block above it; this
        // wrapper holds only accountButton.
        layout1.setPadding(0, dpInPixels.get(6), 0, 0);
        layout1.setLayoutParams(params);
        layout1.setOrientation(VERTICAL);
        layout.addView(layout1);

        //余额
        accountButton = new Button(context);
        accountButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The start drawable is the balance icon and the end drawable is selector_pay_radio, the
        // same end drawable the RadioButtons use, so the balance row matches the payment rows.
        accountButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_balance, 0, R.drawable.selector_pay_radio, 0);
        accountButton.setText(context.getString(R.string.account_balance));
        // A transparent color replaces the default button background, so the row shows only its
        // text and drawables.
        accountButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        accountButton.setTextSize(14);
        accountButton.setCompoundDrawablePadding(dpInPixels.get(8));
        accountButton.setGravity(Gravity.CENTER_VERTICAL);
        layout1.addView(accountButton);
    }

    //支付方式
    private void initMethod(){
        methodLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        methodLayout.setLayoutParams(params);
        methodLayout.setOrientation(VERTICAL);
        // Added after initBalance's block, so every method below sits under the balance row.
        layout.addView(methodLayout);


        pointLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pointLayout.setLayoutParams(params1);
        pointLayout.setOrientation(VERTICAL);
        pointLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        pointLayout.setPadding(0, 0, 0, dpInPixels.get(10));
        // While GONE it takes no space, which leaves aliButton as the first visible row of
        // methodLayout.
        pointLayout.setVisibility(View.GONE);
        methodLayout.addView(pointLayout);

        //积分
        pointButton = new Button(context);
        pointButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_point, 0, R.drawable.selector_pay_radio, 0);
        pointButton.setText(context.getString(R.string.the_point_for));
        pointButton.setTextColor(ContextCompat.getColor(context, R.color.black));
        pointButton.setTextSize(15);
        // The points row uses a 15 drawable padding, 15 text size and black text, unlike the 8/14
        // and grey-dark text of the other rows.
        pointButton.setCompoundDrawablePadding(dpInPixels.get(15));
        pointButton.setGravity(Gravity.CENTER_VERTICAL);
        pointButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        pointLayout.addView(pointButton);

        // pointText gets no text here. Its 10 bottom margin plus pointLayout's 10 bottom padding
        // leave 20 below the points block before aliButton.
        pointText = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0, 0, dpInPixels.get(10));
        pointText.setLayoutParams(params2);
        pointText.setTextSize(12);
        pointText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        pointLayout.addView(pointText);

        aliButton = new RadioButton(context);
        aliButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Bottom padding 10 spaces aliButton from wxButton; wxButton below has zero padding
        // because it is the last row.
        aliButton.setPadding(0, 0, 0, dpInPixels.get(10));
        aliButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ali_pay, 0, R.drawable.selector_pay_radio, 0);
        aliButton.setText(context.getString(R.string.ali_pay));
        aliButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        aliButton.setTextSize(14);
        aliButton.setCompoundDrawablePadding(dpInPixels.get(8));
        // setButtonDrawable(0) removes the standard radio circle, leaving the end drawable as the
        // row's only indicator.
        aliButton.setButtonDrawable(0);
        aliButton.setGravity(Gravity.CENTER_VERTICAL);
        aliButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(aliButton);

        wxButton = new RadioButton(context);
        wxButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wxButton.setPadding(0, 0, 0, 0);
        wxButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wechat_pay, 0, R.drawable.selector_pay_radio, 0);
        wxButton.setText(context.getString(R.string.wx_pay));
        wxButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        wxButton.setTextSize(14);
        wxButton.setCompoundDrawablePadding(dpInPixels.get(8));
        wxButton.setButtonDrawable(0);
        wxButton.setGravity(Gravity.CENTER_VERTICAL);
        wxButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(wxButton);
    }

    private void initPrice(){
        // Width wraps the text; the margins put 24 above the heading and 16 between it and the
        // scholarship block.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dpInPixels.get(24), 0, dpInPixels.get(16));
        TextView textView = new TextView(context);
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The heading is added before the scholarship block, so the scholarship option appears
        // first under it, above the balance and method rows that later helpers add.
        textView.setText(context.getString(R.string.choose_payment_method));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(16);
        layout.addView(textView);

        //奖学金
        schoolLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        schoolLayout.setLayoutParams(params1);
        schoolLayout.setOrientation(VERTICAL);
        schoolLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        schoolLayout.setPadding(0, dpInPixels.get(20), 0, 0);
        // Starts GONE; schoolButton and hintText stay invisible until a caller makes this layout
        // visible.
        schoolLayout.setVisibility(View.GONE);
        layout.addView(schoolLayout);

        schoolButton = new RadioButton(context);
        schoolButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship, 0, R.drawable.selector_pay_radio, 0);
        schoolButton.setText(context.getString(R.string.learn_some_exchange));
        schoolButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        schoolButton.setTextSize(14);
        schoolButton.setCompoundDrawablePadding(dpInPixels.get(8));
        schoolButton.setButtonDrawable(0);
        schoolButton.setGravity(Gravity.CENTER_VERTICAL);
        schoolButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        schoolLayout.addView(schoolButton);

        hintText = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // hintText wraps its content and has no text here. The 26 left margin offsets it from the
        // row's start and the 2 top and bottom margins keep it close to schoolButton.
        params2.setMargins(dpInPixels.get(26), dpInPixels.get(2), 0, dpInPixels.get(2));
        hintText.setLayoutParams(params2);
        hintText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        hintText.setTextSize(11);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        hintText.setPadding(dpInPixels.get(4), dpInPixels.get(2), dpInPixels.get(4), dpInPixels.get(2));
        schoolLayout.addView(hintText);
    }

    //顶部头像、标题和价格
    private void initTop() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_5);
        // Multiples of dp. For example, if dp were 3, this padding would be 36 pixels left and
        // right and 24 pixels top and bottom.
        relativeLayout.setPadding(dp * 12, dp * 8, dp * 12, dp * 8);
        layout.addView(relativeLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ivAvatar = new CircleImageView(context);
        // The title and price rules below use this id as their anchor; without it END_OF,
        // ALIGN_TOP and ALIGN_BOTTOM would have nothing to refer to.
        ivAvatar.setId(R.id.iv_avatar);
        // LayoutParamsUtils.relativeLayoutParamsSize(66, 66) supplies the size; the title and
        // price row are positioned only relative to this view.
        relativeLayout.addView(ivAvatar, LayoutParamsUtils.relativeLayoutParamsSize(66, 66));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setTypeface(RippleUtils.primaryTypeface);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title aligns with the avatar's top and sits past its end edge. The 8 top margin and
        // 12 start margin push it inward and away from the avatar.
        layoutParams1.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);
        layoutParams1.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        layoutParams1.topMargin = dp * 8;
        layoutParams1.setMarginStart(dp * 12);
        relativeLayout.addView(tvTitle, layoutParams1);

        LinearLayout priceLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The price row mirrors the title against the avatar's bottom edge, with an 8 bottom
        // margin and the same 12 start margin.
        layoutParams2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_avatar);
        layoutParams2.addRule(RelativeLayout.END_OF, R.id.iv_avatar);
        layoutParams2.bottomMargin = dp * 8;
        layoutParams2.setMarginStart(dp * 12);
        priceLayout.setLayoutParams(layoutParams2);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the 15sp "¥" and the 16sp tvPrice along their lower edges
        // despite their different sizes.
        priceLayout.setGravity(Gravity.BOTTOM);
        relativeLayout.addView(priceLayout);

        TextView moneySynoymText = new TextView(context);
        moneySynoymText.setTextColor(getResources().getColor(R.color.color_eb4035));
        moneySynoymText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        moneySynoymText.setText("¥");
        moneySynoymText.setTypeface(Typeface.DEFAULT_BOLD);
        priceLayout.addView(moneySynoymText);

        tvPrice = new TextView(context);
        tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvPrice.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvPrice.setTypeface(FontUtils.getBebasTypeface(context));
        priceLayout.addView(tvPrice);
    }

    private void initBottom() {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The fixed height keeps the bar the same size however long the scroll body grows; the
        // weighted ScrollView absorbs the rest.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpInPixels.get(50)));
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(relativeLayout);

        sureText = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The confirm text is pinned to the bar's right edge with a 16 right margin and is
        // centered vertically.
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.setMargins(0,0, dpInPixels.get(16),0);
        sureText.setLayoutParams(params2);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setPadding(dpInPixels.get(35), dpInPixels.get(9), dpInPixels.get(35), dpInPixels.get(9));
        // The rounded colored background and the 35/9 padding give this TextView a button-like
        // shape; it is a TextView, not a Button.
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(15);
        relativeLayout.addView(sureText);

        LinearLayout linearLayout3 = new LinearLayout(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only CENTER_VERTICAL is set, so the amount row sits at the bar's start with a 15 left
        // margin and is not positioned relative to sureText.
        params3.addRule(RelativeLayout.CENTER_VERTICAL);
        params3.setMargins(dpInPixels.get(15),0,0,0);
        linearLayout3.setLayoutParams(params3);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity aligns the 14 label, the 14 "¥" and the 18 bottomMoneyText along their
        // lower edges.
        linearLayout3.setGravity(Gravity.BOTTOM);
        relativeLayout.addView(linearLayout3);

        TextView tvPayable = new TextView(context);
        tvPayable.setText(context.getString(R.string.amount_payable_colon));
        tvPayable.setTextSize(14);
        tvPayable.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        linearLayout3.addView(tvPayable);

        TextView tvPriceText = new TextView(context);
        tvPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tvPriceText.setTextSize(14);
        tvPriceText.setText("¥");
        tvPriceText.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout3.addView(tvPriceText);

        // Left without text for callers; it is larger than the label and symbol before it.
        bottomMoneyText = new TextView(context);
        bottomMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        bottomMoneyText.setTextSize(18);

        bottomMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        linearLayout3.addView(bottomMoneyText);
    }
}
