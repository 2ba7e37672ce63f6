/*
 * Builds a checkout screen entirely in code as a vertical LinearLayout: a weighted ScrollView
 * holding the course header, exam-fee card, coupon, scholarship, points, balance, payment-method
 * and notice sections, then a divider, a fixed bottom bar with the payable amount and confirm
 * button, and a hidden empty-state view. Both constructors store the context and call init, which
 * creates the scroll container and then runs the section builders. The content builders append to
 * the shared content column, so their call order fixes the top-to-bottom order on screen, while
 * initBottom adds its bar to this view directly. Most widgets are public fields that callers fill
 * with text, show or hide, and wire up after construction, and many sections start GONE. showEmpty
 * and hideEmpty switch between the content and the empty view.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * A full-height vertical column whose own children, in order, are the scroll view, a LineView
 * divider, the bottom bar and the empty view; the scroll view and the empty view both have zero
 * height with weight 1, and only one of them is meant to be visible, so that one takes all height
 * left over after the divider and the bar.
 */
public class CheckstandView extends LinearLayout {

    /**
     * Balance row, the last child of the balance section below the points wrapper; it is a plain
     * Button, so it has no checked state of its own.
     */
    public Button accountButton;

    /**
     * Alipay-labelled choice in methodLayout; it and wxButton sit in a plain LinearLayout rather
     * than a RadioGroup, so checking one does not uncheck the other and any exclusivity has to be
     * kept by whoever toggles them.
     */
    public RadioButton aliButton;

    /**
     * Coupon picker text with an end arrow, in the same row as couponTitleTv; no text is set here.
     */
    public TextView couponButton;

    /**
     * Exam-fee card widgets, built in initTop and placed inside examineLayout, which starts GONE.
     */
    public TextView exPriceText;
    public TextView exTitleText;
    public ImageView exImage;
    public RelativeLayout examineLayout;

    /**
     * Course cover in the header; its id iv_image_class is what the title, price group and old
     * price point their RIGHT_OF and ALIGN rules at.
     */
    public RoundedImagView imageView;

    /**
     * Small red tag pulled up under pointButton by a negative top margin; it starts without text.
     */
    public TextView pointText;

    /**
     * Wrapper of pointButton and pointText, created GONE; hiding it removes both rows while the
     * balance row stays.
     */
    public LinearLayout pointLayout;

    /**
     * Purchase-notice card holding a bold heading over webView; starts GONE.
     */
    public LinearLayout noticeLayout;

    public Button pointButton;

    /**
     * Scholarship choice inside schoolLayout; its default radio drawable is removed so only the
     * end selector icon shows.
     */
    public RadioButton schoolButton;

    /**
     * Grey divider above the payment-method heading, 0.8 tall and starting GONE.
     */
    public View couponViewLine;

    /**
     * WeChat-labelled choice, second in methodLayout after aliButton.
     */
    public RadioButton wxButton;
    /**
     * Vertical column inside mScrollView that every content builder appends to, so the order of
     * the builder calls in init is the order on screen.
     */
    private LinearLayout layout;
    /**
     * Bar of height 50 below the divider, outside the scroll view so it stays put while the
     * content scrolls; showEmpty hides it.
     */
    private RelativeLayout mBottomLayout;
    /**
     * Payable amount in the bottom bar, shown after a separate bold ¥ view, so it holds only the
     * number.
     */
    public TextView bottomMoneyText;
    /**
     * Current price in the header, placed after its own ¥ view inside the group with id
     * ll_check_stand_desc_money.
     */
    public TextView topMoneyText;
    /**
     * Secondary price placed right above the current price group; starts GONE.
     */
    public TextView oldMoneyText;
    /**
     * Course title, top-aligned with the cover, at most two lines and cut with an ellipsis at the
     * end when longer.
     */
    public TextView titleText;
    /**
     * Web view inside the notice card, under the bold heading.
     */
    public SimpleNotRollWebView webView;
    /**
     * Set by both constructors before init, because every builder reads it for colors, strings and
     * new views.
     */
    private Context context;
    /**
     * Scholarship section holding schoolButton and hintText; starts GONE.
     */
    public LinearLayout schoolLayout;
    /**
     * Confirm text at the right end of the bottom bar, drawn as a rounded red pill.
     */
    public TextView sureText;
    /**
     * Coupon row container, starting GONE and carrying a String tag instead of null.
     */
    public LinearLayout couponRlay;
    public TextView couponTitleTv;
    /**
     * Horizontal coupon list; no adapter is set in this class, so it shows nothing until one is
     * attached.
     */
    public RecyclerView couponListRv;
    /**
     * Wrapper of couponListRv; starts GONE.
     */
    public LinearLayout couponListRlay;
    /**
     * Red hint tag under schoolButton, styled like pointText.
     */
    public TextView hintText;
    /**
     * Container of aliButton and wxButton; hiding it hides both payment choices together.
     */
    public LinearLayout methodLayout;
    /**
     * Badge over the top-left corner of the cover; starts GONE.
     */
    public ImageView trainingImage;
    /**
     * Bold heading of the notice card.
     */
    public TextView textView;
    /**
     * Placeholder shown by showEmpty in place of the content; created GONE with zero height and
     * weight 1.
     */
    private BaseNoDataView mEmptyView;
    /**
     * Scrolling area holding layout; zero height with weight 1 so it fills the space above the
     * divider and the bottom bar.
     */
    private ScrollView mScrollView;
    /**
     * Divider between the scroll area and the bottom bar, hidden and shown together with the bar.
     */
    private View mLineView;


    /**
     * Code-only constructor; the whole tree is built before it returns, so every public widget
     * field is non-null afterwards.
     */
    public CheckstandView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the tree in a fixed order: the scroll view and its content column, the divider, then
     * initBottom so the bar comes after the divider among this view's children, then the content
     * sections into layout, and last the empty view, which therefore follows the bar.
     */
    private void init() {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        this.setOrientation(LinearLayout.VERTICAL);
        // Match parent in both directions; when a parent adds this view with its own params, those
        // replace these.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView = new ScrollView(context);
        // Overscroll effect and both scrollbars are turned off for the content area.
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // Zero height with weight 1 makes the scroll view take whatever height the fixed-size
        // children leave, instead of sizing to its content.
        LayoutParams mScrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mScrollViewParams.weight = 1;
        mScrollView.setLayoutParams(mScrollViewParams);
        this.addView(mScrollView);
        layout = new LinearLayout(context);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params1);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding of the content column from TrackingCodes.dpInPixels: 13 left, 12 top, 3 right, 0
        // bottom; several sections add their own right margin of 10 on top of the small right
        // padding.
        layout.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(3), 0);
        mScrollView.addView(layout);

        // The divider has to be added before initBottom runs so that it sits between the scroll
        // view and the bottom bar.
        mLineView = new LineView(context);
        this.addView(mLineView);

        initBottom();
        // These builders all append to layout, so this call order is the screen order: header and
        // exam card, price divider with payment heading, coupons and scholarship, points and
        // balance, payment methods, notice.
        initTop();
        initPrice();
        initBalance();
        initMethod();
        initNotice();
        mEmptyView = new BaseNoDataView(context);
        // Same zero-height, weight 1 setup as the scroll view; GONE views take no space, so
        // whichever of the two is visible fills the area.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        mEmptyView.setLayoutParams(layoutParams);
        mEmptyView.setVisibility(GONE);
        this.addView(mEmptyView);
    }

    /**
     * Adds a vertical section holding the hidden points wrapper and, under it, the balance row;
     * keeping points in their own wrapper lets them be hidden without touching the balance row.
     */
    private void initBalance() {
        LinearLayout balanceLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        balanceLayout.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, 0);
        balanceLayout.setLayoutParams(params);
        balanceLayout.setOrientation(LinearLayout.VERTICAL);


        layout.addView(balanceLayout);

        pointLayout = new LinearLayout(context);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointLayout.setLayoutParams(pointParams);
        pointLayout.setOrientation(LinearLayout.VERTICAL);

        pointLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        // Points start hidden; only a caller making pointLayout visible shows them.
        pointLayout.setVisibility(View.GONE);

        balanceLayout.addView(pointLayout);
        //积分抵扣
        pointButton = new Button(context);
        LayoutParams pointButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointButton.setLayoutParams(pointButtonParams);
        // Start drawable is the row icon and end drawable is selector_pay_radio, so the Button
        // reads like a radio row.
        pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon, 0, R.drawable.selector_pay_radio, 0);
        pointButton.setText(context.getString(R.string.the_point_for));
        pointButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        pointButton.setTextSize(14f);
        pointButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        pointButton.setGravity(Gravity.CENTER_VERTICAL);
        // Transparent background replaces the default button look, leaving plain text with icons.
        pointButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        pointLayout.addView(pointButton);

        pointText = new TextView(context);
        LayoutParams pointTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A top margin of minus 10 pulls the tag up into the button's bottom area, and a left
        // margin of 26 sets it in from the left edge.
        pointTextParams.setMargins(TrackingCodes.dpInPixels.get(26), -TrackingCodes.dpInPixels.get(10), 0, 0);
        pointText.setLayoutParams(pointTextParams);
        pointText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        pointText.setTextSize(11f);
        pointText.setGravity(Gravity.CENTER);
        pointText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        pointText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        pointLayout.addView(pointText);
        //账户余额
        accountButton = new Button(context);
        LayoutParams accountButtonParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        accountButton.setLayoutParams(accountButtonParams);
        accountButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_balance, 0, R.drawable.selector_pay_radio, 0);
        accountButton.setText(context.getString(R.string.account_balance));
        accountButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        accountButton.setTextSize(14f);
        accountButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        accountButton.setGravity(Gravity.CENTER_VERTICAL);
        // The balance row is a direct child of balanceLayout, so it stays visible when pointLayout
        // is hidden.
        balanceLayout.addView(accountButton);
    }

    /**
     * Builds the bottom bar as a RelativeLayout with the confirm text on the right and the payable
     * amount on the left, both centered vertically, and adds it to this view rather than layout so
     * it does not scroll.
     */
    private void initBottom() {
        //底部布局
        mBottomLayout = new RelativeLayout(context);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50));
        mBottomLayout.setLayoutParams(params3);
        mBottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(mBottomLayout);
        sureText = new TextView(context);
        RelativeLayout.LayoutParams sureParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right-aligned and vertically centered, with a right margin of 16.
        sureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sureParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sureParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        sureText.setLayoutParams(sureParams);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Padding of 35 across and 9 down sizes the pill background around the text.
        sureText.setPadding(TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(35), TrackingCodes.dpInPixels.get(9));
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(15);
        mBottomLayout.addView(sureText);
        //金额
        LinearLayout money1 = new LinearLayout(context);
        // Left margin of 15 and vertical centering; bottom gravity lines up the size-14 label and
        // ¥ with the bottom of the larger size-18 amount.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.setMargins(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        money1.setLayoutParams(params2);
        money1.setOrientation(LinearLayout.HORIZONTAL);
        money1.setGravity(Gravity.BOTTOM);
        mBottomLayout.addView(money1);
        TextView money12 = new TextView(context);
        money12.setText(context.getString(R.string.amount_payable_colon));
        money12.setTextSize(14f);
        money12.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        money1.addView(money12);
        TextView textMoney1 = new TextView(context);
        textMoney1.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        textMoney1.setTextSize(14f);
        textMoney1.setText("¥");
        textMoney1.setTypeface(Typeface.DEFAULT_BOLD);
        money1.addView(textMoney1);

        bottomMoneyText = new TextView(context);
        bottomMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        bottomMoneyText.setTextSize(18f);
        // Amount uses the Bebas typeface from FontUtils, like the header price.
        bottomMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        money1.addView(bottomMoneyText);
    }

    /**
     * Builds the coupon section: a hidden vertical container with one horizontal row of title and
     * picker text, plus a hidden divider; initPrice calls it right after the payment heading,
     * which places it there.
     */
    private void initCoupon() {
        //初始化优惠券
        couponRlay = new LinearLayout(context);
        couponRlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams couponParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top margin 20 and right margin 10 for the coupon section.
        couponParams.topMargin = TrackingCodes.dpInPixels.get(20);
        couponParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        couponRlay.setLayoutParams(couponParams);
        couponRlay.setGravity(Gravity.CENTER_VERTICAL);
        // A String tag instead of null, so getTag on this row returns a String from the start.
        couponRlay.setTag("");
        layout.addView(couponRlay);
        // Hidden until a caller shows it.
        couponRlay.setVisibility(View.GONE);
        LinearLayout l_coupon = new LinearLayout(context);
        l_coupon.setOrientation(LinearLayout.HORIZONTAL);
        l_coupon.setGravity(Gravity.CENTER_VERTICAL);
        l_coupon.setLayoutParams(new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        couponRlay.addView(l_coupon);

        couponTitleTv = new TextView(context);
        couponTitleTv.setText(context.getString(R.string.coupon_text));
        couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on, 0, 0, 0);
        couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        androidx.appcompat.widget.LinearLayoutCompat.LayoutParams couponTitleTvParams = new androidx.appcompat.widget.LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        couponTitleTv.setLayoutParams(couponTitleTvParams);
        couponTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        couponTitleTv.setTextSize(14f);
        couponTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        l_coupon.addView(couponTitleTv);


        //优惠券选择
        couponButton = new TextView(context);

        // Only an end arrow drawable; the picker text is set elsewhere.
        couponButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_arrow_right_black_1, 0);
        couponButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        couponButton.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        couponButton.setGravity(Gravity.CENTER_VERTICAL);
        couponButton.setTextSize(13f);


        l_coupon.addView(couponButton);
        View lineView = new LineView(context);
        LayoutParams lineViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        lineViewParams.topMargin = TrackingCodes.dpInPixels.get(14);
        lineView.setVisibility(View.GONE);
        couponRlay.addView(lineView, lineViewParams);
    }


    /**
     * Builds the hidden wrapper and horizontal RecyclerView for coupon cards; initPrice calls it
     * right after initCoupon, so it sits under the coupon row.
     */
    private void initCouponList() {
        couponListRlay = new LinearLayout(context);
        couponListRlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams couponListRlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top margin 16 and bottom margin 4 around the list.
        couponListRlayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        couponListRlayParams.bottomMargin = TrackingCodes.dpInPixels.get(4);
        couponListRlay.setLayoutParams(couponListRlayParams);
        layout.addView(couponListRlay);
        couponListRlay.setVisibility(GONE);
        couponListRv = new RecyclerView(context);
        ViewGroup.LayoutParams couponParams1 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        couponListRv.setLayoutParams(couponParams1);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Horizontal orientation lays the cards side by side in one scrolling row.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponListRv.setLayoutManager(llm);

        couponListRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        couponListRv.setVerticalScrollBarEnabled(false);
        couponListRv.setHorizontalScrollBarEnabled(false);
        couponListRlay.addView(couponListRv);
    }

    /**
     * Builds the payment-method column with two RadioButtons, Alipay first and WeChat second.
     */
    private void initMethod() {

        methodLayout = new LinearLayout(context);
        LayoutParams methodLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        methodLayout.setLayoutParams(methodLayoutParams);
        methodLayout.setOrientation(LinearLayout.VERTICAL);


        layout.addView(methodLayout);
        //阿里支付宝
        aliButton = new RadioButton(context);
        LayoutParams aliParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        aliButton.setLayoutParams(aliParams);
        // Only the first choice gets a bottom padding of 10, which spaces it from the second.
        aliButton.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        aliButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ali_pay, 0, R.drawable.selector_pay_radio, 0);
        aliButton.setText(context.getString(R.string.ali_pay));
        aliButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        aliButton.setTextSize(14f);
        aliButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // Removing the default radio circle leaves the end selector_pay_radio drawable as the only
        // indicator.
        aliButton.setButtonDrawable(0);
        aliButton.setGravity(Gravity.CENTER_VERTICAL);
        aliButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(aliButton);
        //微信支付
        wxButton = new RadioButton(context);
        LayoutParams wxParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        wxButton.setLayoutParams(wxParams);
        // Explicit zero padding replaces the RadioButton default padding.
        wxButton.setPadding(0, 0, 0, 0);
        wxButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wechat_pay, 0, R.drawable.selector_pay_radio, 0);
        wxButton.setText(context.getString(R.string.wx_pay));
        wxButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        wxButton.setTextSize(14f);
        wxButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        wxButton.setButtonDrawable(0);
        wxButton.setGravity(Gravity.CENTER_VERTICAL);
        wxButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(wxButton);
    }

    /**
     * Builds the last content section: a grey rounded card, hidden at first, with the bold heading
     * over the web view; its bottom margin of 30 leaves space below the end of the scroll content.
     */
    private void initNotice() {
        //购买须知
        noticeLayout = new LinearLayout(context);
        LayoutParams noticeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins of 24 top, 10 right and 30 bottom around the card.
        noticeLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30));
        noticeLayout.setLayoutParams(noticeLayoutParams);
        noticeLayout.setOrientation(LinearLayout.VERTICAL);
        noticeLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        noticeLayout.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(12));
        noticeLayout.setVisibility(View.GONE);
        layout.addView(noticeLayout);
        textView = new TextView(context);
        LayoutParams param1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(param1);
        textView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(4));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setText(context.getString(R.string.purchase_instructions));
        textView.setTextSize(12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        noticeLayout.addView(textView);
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Wrap-content height, so the card grows with the height the web view takes.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(params);
        noticeLayout.addView(webView);
    }

    /**
     * Adds, in order, the hidden divider, the bold payment-method heading, the coupon row, the
     * coupon list and the hidden scholarship section; the coupon builders are called in the middle
     * so their sections land between the heading and the scholarship.
     */
    private void initPrice() {

        couponViewLine = new View(context);
        // The 0.8 height is converted by ScreenUtils2.dp2px rather than looked up in
        // TrackingCodes.dpInPixels.
        LayoutParams couponViewLineParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        couponViewLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        couponViewLineParams.topMargin = TrackingCodes.dpInPixels.get(16);
        couponViewLineParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        couponViewLine.setLayoutParams(couponViewLineParams);
        layout.addView(couponViewLine);
        couponViewLine.setVisibility(GONE);

        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Heading has a 24 top margin and no side margins.
        params2.setMargins(0, TrackingCodes.dpInPixels.get(24), 0, 0);

        TextView payTitle = new TextView(context);
        payTitle.setLayoutParams(params2);
        payTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        payTitle.setText(context.getString(R.string.choose_payment_method));
        payTitle.setTypeface(Typeface.DEFAULT_BOLD);
        payTitle.setTextSize(16);
        layout.addView(payTitle);
        //初始化优惠券
        initCoupon();
        initCouponList();
        //奖学金抵扣
        schoolLayout = new LinearLayout(context);
        LayoutParams schoolLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        schoolLayout.setLayoutParams(schoolLayoutParams);
        schoolLayout.setOrientation(LinearLayout.VERTICAL);
        schoolLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        // Top padding of 20 separates the scholarship row from the sections above it.
        schoolLayout.setPadding(0, TrackingCodes.dpInPixels.get(20), 0, 0);
        schoolLayout.setVisibility(View.GONE);
        layout.addView(schoolLayout);
        //奖学金抵扣
        schoolButton = new RadioButton(context);
        LayoutParams schoolParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        schoolButton.setLayoutParams(schoolParams);
        schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship, 0, R.drawable.selector_pay_radio, 0);
        schoolButton.setText(context.getString(R.string.learn_some_exchange));
        schoolButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        schoolButton.setTextSize(14f);
        schoolButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // Default radio drawable removed, same as the payment choices.
        schoolButton.setButtonDrawable(0);
        schoolButton.setGravity(Gravity.CENTER_VERTICAL);
        schoolButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        schoolLayout.addView(schoolButton);

        hintText = new TextView(context);
        LayoutParams hintTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Left margin 26 matches pointText, so both red tags sit at the same inset under their
        // rows.
        hintTextParams.setMargins(TrackingCodes.dpInPixels.get(26), TrackingCodes.dpInPixels.get(2), 0, TrackingCodes.dpInPixels.get(2));
        hintText.setLayoutParams(hintTextParams);
        hintText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        hintText.setTextSize(11f);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        hintText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        schoolLayout.addView(hintText);
    }

    /**
     * Builds the course header and the exam-fee card. The header RelativeLayout holds courseLayout
     * (cover, title, prices) and then trainingImage, so the badge draws over the cover's top-left;
     * the ids on the cover and on the price group let the sibling rules place the title, price and
     * old price around it.
     */
    private void initTop() {
        RelativeLayout imageLayout = new RelativeLayout(context);
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageLayout.setLayoutParams(imageLayoutParams);
        layout.addView(imageLayout);
        RelativeLayout courseLayout = new RelativeLayout(context);
        LayoutParams courseLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(courseLayoutParams);

        imageLayout.addView(courseLayout);

        imageView = new RoundedImagView(context);
        imageView.setCornerRadius(4);
        // The RIGHT_OF and ALIGN rules of the title, price group and old price all point at this
        // id; changing it breaks their placement.
        imageView.setId(R.id.iv_image_class);

        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Cover is 146 by 82, with margins of 4 on the left and top.
        LayoutParams imageViewParams = new LayoutParams(TrackingCodes.dpInPixels.get(146), TrackingCodes.dpInPixels.get(82));//宽、高
        imageViewParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        imageViewParams.topMargin = TrackingCodes.dpInPixels.get(4);
        imageView.setLayoutParams(imageViewParams);


        courseLayout.addView(imageView);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        // Title takes the width right of the cover and is top-aligned with it.
        titleTextParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_image_class);
        titleTextParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(titleTextParams);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(16f);
        courseLayout.addView(titleText);


        //金额布局
        RelativeLayout.LayoutParams mPriceTypeTvParams =
                new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPriceTypeTvParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);//位于图片右侧
        mPriceTypeTvParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_image_class);//与图片底部对齐
        mPriceTypeTvParams.leftMargin = TrackingCodes.dpInPixels.get(8);//设置偏移
        LinearLayout mPriceTypeLayout = new LinearLayout(context);
        mPriceTypeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This id lets oldMoneyText sit ABOVE the price group, so the old price stacks right on
        // top of the current price at the cover's bottom edge.
        mPriceTypeLayout.setId(R.id.ll_check_stand_desc_money);
        mPriceTypeLayout.setLayoutParams(mPriceTypeTvParams);

        TextView mCheckMoneyTypeTv = new TextView(context);
        mCheckMoneyTypeTv.setTextSize(14f);
        mCheckMoneyTypeTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        mCheckMoneyTypeTv.setText("¥");
        mCheckMoneyTypeTv.setTypeface(Typeface.DEFAULT_BOLD);
        topMoneyText = new TextView(context);
        topMoneyText.setId(R.id.tv_image_class_money);

        topMoneyText.setTypeface(Typeface.SANS_SERIF);
        topMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        topMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        topMoneyText.setTextSize(20f);
        mPriceTypeLayout.addView(mCheckMoneyTypeTv);
        mPriceTypeLayout.addView(topMoneyText);
        courseLayout.addView(mPriceTypeLayout);

        oldMoneyText = new TextView(context);
        RelativeLayout.LayoutParams oldMoneyTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        oldMoneyTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        // Right of the cover and above the price group, with a bottom margin of 3; GONE until a
        // caller shows it.
        oldMoneyTextParams.addRule(RelativeLayout.ABOVE, R.id.ll_check_stand_desc_money);
        oldMoneyTextParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        oldMoneyTextParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        oldMoneyText.setLayoutParams(oldMoneyTextParams);
        oldMoneyText.setTypeface(Typeface.SANS_SERIF);
        oldMoneyText.setVisibility(GONE);
        oldMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        oldMoneyText.setTextSize(14f);
        courseLayout.addView(oldMoneyText);


        //试训标签
        trainingImage = new ImageView(context);
        // No placement rules, so the badge sits at the top-left of imageLayout and draws over the
        // cover because it is added after courseLayout.
        RelativeLayout.LayoutParams trainingImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        trainingImage.setLayoutParams(trainingImageParams);
        trainingImage.setImageResource(R.mipmap.icon_first_study_right);
        trainingImage.setVisibility(View.GONE);
        imageLayout.addView(trainingImage);
        //考试费用布局
        examineLayout = new RelativeLayout(context);
        // Exam card padded 15 across and 10 down, only as wide as its content, hidden at first and
        // added to layout right after the header.
        examineLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        LayoutParams examineLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        examineLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        examineLayout.setLayoutParams(examineLayoutParams);
        examineLayout.setVisibility(GONE);
        examineLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        layout.addView(examineLayout);
        exImage = new ImageView(context);
        // Id iv_examine anchors the title (top-aligned) and price (bottom-aligned) to the right of
        // this 100 by 60 image.
        exImage.setId(R.id.iv_examine);
        LayoutParams exImageParams = new LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(60));
        exImage.setLayoutParams(exImageParams);
        examineLayout.addView(exImage);

        exTitleText = new TextView(context);
        RelativeLayout.LayoutParams exTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        exTitleParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_examine);
        exTitleParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_examine);
        exTitleParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        exTitleText.setLayoutParams(exTitleParams);
        exTitleText.setText(context.getString(R.string.instructor_checkstand_examination_fee));
        exTitleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        exTitleText.setTextSize(14f);
        examineLayout.addView(exTitleText);

        exPriceText = new TextView(context);
        RelativeLayout.LayoutParams exPriceParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        exPriceParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_examine);
        exPriceParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_examine);
        exPriceParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        exPriceText.setLayoutParams(exPriceParams);
        exPriceText.setTypeface(Typeface.SANS_SERIF);
        exPriceText.setTypeface(FontUtils.getBebasTypeface(context));
        exPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        exPriceText.setTextSize(14f);
        examineLayout.addView(exPriceText);
    }

    /**
     * Undoes showEmpty: hides the empty view and shows the scroll area, divider and bottom bar
     * again; calling it twice leaves the same state.
     */
    public void hideEmpty(){
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (mScrollView != null) {
            mScrollView.setVisibility(View.VISIBLE);
        }
        if (mLineView != null) {
            mLineView.setVisibility(VISIBLE);
        }
        if (mBottomLayout != null) {
            mBottomLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Switches to the empty state: scroll area, divider and bottom bar go GONE, so the empty
     * view's weight gives it the whole height.
     */
    public void showEmpty(String emptyText) {
        if (mScrollView != null) {
            mScrollView.setVisibility(View.GONE);
        }
        if (mLineView != null) {
            mLineView.setVisibility(GONE);
        }
        if (mBottomLayout != null) {
            mBottomLayout.setVisibility(GONE);
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            // A null or empty emptyText is passed on as an empty string, so setLoadShow never gets
            // null; for example showEmpty(null) calls setLoadShow with an empty string and 1.
            mEmptyView.setLoadShow(TextUtils.isEmpty(emptyText) ? "" : emptyText,1);
        }
    }

    /**
     * XML constructor; attrs go only to the superclass, and init then builds the same tree as the
     * code-only constructor.
     */
    public CheckstandView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

}
