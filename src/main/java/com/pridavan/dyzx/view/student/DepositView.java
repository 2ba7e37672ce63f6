/*
 * Builds a checkout screen entirely in code as a vertical LinearLayout, with no XML inflation.
 * init() stacks a weighted ScrollView, a hidden reminder strip, a divider and a fixed-height
 * bottom bar. It then runs one helper per section to fill the ScrollView's inner column, so the
 * call order is the on-screen order. Most widgets are public fields and many sections start GONE,
 * so outside code sets texts, images, visibility, listeners and the coupon adapter after
 * construction. Every helper shares the stored context and the inner column field, which must both
 * exist before any section helper runs.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * The view holds no data or listeners of its own. Its public fields are the only way callers reach
 * the widgets, so renaming or re-creating one of them changes what outside code updates.
 */
public class DepositView extends LinearLayout {

    /**
     * Each constructor assigns this before calling init(), because every helper builds its widgets
     * from this field rather than from getContext(). Calling init() first would hand null to every
     * widget constructor.
     */
    private Context context;
    /**
     * These are the title and price labels of the top card and the bottom bar. None of them gets
     * its title or amount text here.
     */
    public TextView titleText,topMoneyText,oldMoneyText,bottomMoneyText;
    public TextView bottomUnitTv,endPayTime,payDeposit,endPayTv;
    /**
     * textView is the heading of the notice block. remindText, notLessView, couponTitleTv and
     * sureText each belong to a different section.
     */
    public TextView sureText,remindText,notLessView,textView,couponTitleTv;
    /**
     * These are the two payment choices built by initMethod. They sit in a plain LinearLayout
     * rather than a RadioGroup, so checking one does not uncheck the other.
     */
    public RadioButton aliButton,wxButton;
    public EditText editText;
    /**
     * editImage is a TextView with a leading drawable, not an ImageView, and couponButton is a
     * TextView with a trailing arrow drawable.
     */
    public TextView editImage,couponButton;
    public Button accountButton;
    public ImageView exImage,trainingImage;
    public TextView exTitleText,exPriceText;
    public RelativeLayout bottomLayout,examineLayout;
    public LinearLayout depositLayout,endPayLayout,methodLayout,noticeLayout,couponRlay,couponListRlay;
    public RoundedImagView imageView;
    public SimpleNotRollWebView webView;
    /**
     * This is the inner column inside the ScrollView. Every section helper except depositRemind
     * and initBottom adds its views here, so init() creates it before calling any of them.
     */
    private LinearLayout layout;
    /**
     * This is the horizontal coupon list inside couponListRlay. No adapter is attached in this
     * class.
     */
    public RecyclerView couponListRv;

    /**
     * This constructor is for creating the view from code. It shares the same init() path as the
     * XML constructor.
     */
    public DepositView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    /**
     * This constructor is used when the view is inflated from XML. Both constructors store the
     * context and then run init(), so the widget tree is identical either way.
     */
    public DepositView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    /**
     * Creates a full-width strip whose height is the TrackingCodes.dpInPixels value for 30; it
     * starts GONE and has no text. The strip is added to this view, not to the scrolling column,
     * right after the ScrollView. When shown, it therefore stays pinned between the scrolling
     * content and the divider above the bottom bar.
     */
    private void depositRemind(){
        remindText = new TextView(context);
        remindText.setVisibility(GONE);
        remindText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30)));
        remindText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        remindText.setGravity(Gravity.CENTER);
        remindText.setBackgroundResource(R.color.color_fff2f1);
        remindText.setTextSize(13);
        addView(remindText);
    }

    /**
     * Sets up the outer frame, then calls the section helpers. The outer children end up as
     * ScrollView, reminder strip, LineView divider, bottom bar, because depositRemind runs before
     * initBottom. The inner column's children follow the call order from initTop to initNotice, so
     * moving a call moves its section on screen.
     */
    private void init(){
        setBackgroundColor(ContextCompat.getColor(context,R.color.color_ffffff));
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(context);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        // Height 0 with weight 1 makes the ScrollView take only the height left after the strip,
        // divider and bottom bar are measured. This keeps the bottom bar on screen however long
        // the content grows.
        LayoutParams scrollViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,0);
        scrollViewParams.weight=1;
        scrollView.setLayoutParams(scrollViewParams);
        addView(scrollView);
        layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        layout.setOrientation(VERTICAL);
        // The right padding is much smaller than the left. Several sections add their own right
        // margin, the TrackingCodes.dpInPixels value for 10, to balance it.
        layout.setPadding(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(3),0);
        scrollView.addView(layout);
        // This must run after addView(scrollView) and before the divider and initBottom, so the
        // strip lands directly under the scroll area.
        depositRemind();
        addView(new LineView(context));
        // initBottom adds to this view, not to layout. Its place in the call list therefore
        // matters only relative to depositRemind and the divider above it.
        initBottom();
        initTop();
        initEditDeposit();
        initEndPay();
        initPrice();
        initCoupon();
        initCouponList();
        initBalance();
        initMethod();
        initNotice();
    }

    /**
     * Adds a wrapper with a small top padding holding a full-width balance row. Unlike the rows in
     * initMethod, accountButton is a plain Button, so it carries no checked state and is not
     * grouped with the payment RadioButtons.
     */
    private void initBalance(){
        LinearLayout balanceLayout = new LinearLayout(context);
        LayoutParams balanceParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        balanceLayout.setPadding(0,TrackingCodes.dpInPixels.get(6),0,0);
        balanceLayout.setLayoutParams(balanceParams);
        balanceLayout.setOrientation(VERTICAL);
        layout.addView(balanceLayout);
        accountButton = new Button(context);
        accountButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // The start drawable is the balance icon. The end drawable is the same selector_pay_radio
        // used by the payment rows, so all three rows share one layout.
        accountButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_balance,0,R.drawable.selector_pay_radio,0);
        accountButton.setText(context.getString(R.string.account_balance));
        // A transparent background removes the default Button frame, so the row reads as a plain
        // list line.
        accountButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountButton.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        accountButton.setTextSize(14);
        accountButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        accountButton.setGravity(Gravity.CENTER_VERTICAL);
        balanceLayout.addView(accountButton);
    }

    /**
     * Builds the bottom bar and adds it to this view. A rounded confirm label is pinned to the
     * right and centered vertically. On the left, a horizontal run shows the payable label, the
     * currency sign and the amount.
     */
    private void initBottom(){
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50)));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // It is added after the divider, so it is the last child of the outer frame and sits at
        // the very bottom.
        addView(bottomLayout);
        sureText = new TextView(context);
        RelativeLayout.LayoutParams sureTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sureTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sureTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sureTextParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        sureText.setLayoutParams(sureTextParams);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setTextColor(ContextCompat.getColor(context,R.color.white));
        sureText.setPadding(TrackingCodes.dpInPixels.get(35),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(35),TrackingCodes.dpInPixels.get(9));
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(15);
        bottomLayout.addView(sureText);
        LinearLayout moneyLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams moneyLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moneyLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        moneyLayoutParams.setMargins(TrackingCodes.dpInPixels.get(15), 0, 0, 0);
        moneyLayout.setLayoutParams(moneyLayoutParams);
        moneyLayout.setOrientation(HORIZONTAL);
        // Gravity BOTTOM lines up the 14sp label and sign with the larger 18sp amount along their
        // lower edges instead of their tops.
        moneyLayout.setGravity(Gravity.BOTTOM);
        bottomLayout.addView(moneyLayout);
        TextView payMoneyText = new TextView(context);
        payMoneyText.setText(context.getString(R.string.amount_payable_colon));
        payMoneyText.setTextSize(14);
        payMoneyText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        moneyLayout.addView(payMoneyText);
        bottomUnitTv = new TextView(context);
        bottomUnitTv.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        bottomUnitTv.setTextSize(14);
        bottomUnitTv.setText("¥");
        bottomUnitTv.setTypeface(Typeface.DEFAULT_BOLD);
        moneyLayout.addView(bottomUnitTv);
        // This field receives the payable amount from callers. It starts empty and uses the
        // typeface returned by FontUtils.getBebasTypeface.
        bottomMoneyText = new TextView(context);
        bottomMoneyText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        bottomMoneyText.setTextSize(18);
        bottomMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        moneyLayout.addView(bottomMoneyText);
    }

    /**
     * Builds the coupon block, hidden at first. A horizontal row holds the coupon title with its
     * icon and a trailing couponButton, whose text is left to callers. Below the row is a divider
     * that is also GONE.
     */
    private void initCoupon(){
        couponRlay = new LinearLayout(context);
        couponRlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams couponRlayParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        couponRlayParams.setMargins(0,TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(10),0);
        couponRlay.setLayoutParams(couponRlayParams);
        couponRlay.setGravity(Gravity.CENTER_VERTICAL);
        couponRlay.setTag("");
        layout.addView(couponRlay);
        couponRlay.setVisibility(GONE);

        LinearLayout couponLayout = new LinearLayout(context);
        couponLayout.setOrientation(LinearLayout.HORIZONTAL);
        couponLayout.setGravity(Gravity.CENTER_VERTICAL);
        couponLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        couponRlay.addView(couponLayout);

        couponTitleTv = new TextView(context);
        couponTitleTv.setText(context.getString(R.string.coupon_text));
        couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on,0,0,0);
        couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        // The third argument is a weight of 1, so the title takes the spare width and couponButton
        // sits at the end of the row.
        couponTitleTv.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1));
        couponTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        couponTitleTv.setTextSize(14);
        couponTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        couponLayout.addView(couponTitleTv);

        couponButton = new TextView(context);
        couponButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_arrow_right_black_1,0);
        couponButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        couponButton.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        couponButton.setGravity(Gravity.CENTER_VERTICAL);
        couponButton.setTextSize(13);
        couponLayout.addView(couponButton);

        // This divider is created GONE with a top margin of the TrackingCodes.dpInPixels value for
        // 14. Callers must make it visible for the separator to show.
        View view = new LineView(context);
        LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        viewParams.topMargin = TrackingCodes.dpInPixels.get(14);
        view.setVisibility(GONE);
        couponRlay.addView(view,viewParams);
    }

    /**
     * Builds a hidden container holding a horizontally scrolling RecyclerView. It is added right
     * after the coupon row, so once both are shown the list appears beneath that row.
     */
    private void initCouponList() {
        couponListRlay = new LinearLayout(context);
        couponListRlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams couponListRlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        couponListRlayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        couponListRlayParams.bottomMargin = TrackingCodes.dpInPixels.get(4);
        couponListRlay.setLayoutParams(couponListRlayParams);
        layout.addView(couponListRlay);
        couponListRlay.setVisibility(GONE);

        couponListRv = new RecyclerView(context);
        // A WRAP_CONTENT width makes the list only as wide as its items, up to the width of the
        // column.
        couponListRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayoutManager couponListLayoutManager = new LinearLayoutManager(context);
        // Items scroll sideways. Nothing is shown until outside code attaches an adapter through
        // couponListRv.
        couponListLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponListRv.setLayoutManager(couponListLayoutManager);

        couponListRv.setOverScrollMode(OVER_SCROLL_NEVER);
        couponListRv.setVerticalScrollBarEnabled(false);
        couponListRv.setHorizontalScrollBarEnabled(false);
        couponListRlay.addView(couponListRv);
    }

    /**
     * Builds the editable deposit block, hidden at first. A title row holds a bold label and a
     * hidden notLessView hint. Below it, a rounded input row holds a currency sign, the amount
     * field and an edit label. notLessView has no text here; callers fill and show it.
     */
    private void initEditDeposit(){
        depositLayout = new LinearLayout(context);
        depositLayout.setVisibility(GONE);
        LayoutParams paramsEdit = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        paramsEdit.setMargins(0,TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(10),0);
        depositLayout.setLayoutParams(paramsEdit);
        depositLayout.setOrientation(VERTICAL);
        layout.addView(depositLayout);

        LinearLayout depositTitleLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,TrackingCodes.dpInPixels.get(10),0,0);
        depositTitleLayout.setLayoutParams(layoutParams);
        depositTitleLayout.setOrientation(HORIZONTAL);
        depositLayout.addView(depositTitleLayout);

        TextView depositText = new TextView(context);
        depositText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        depositText.setTextColor(ContextCompat.getColor(context,R.color.black));
        depositText.setText("定金");
        depositText.setTextSize(16);
        depositText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        depositTitleLayout.addView(depositText);

        notLessView = new TextView(context);
        LayoutParams notLessViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        notLessView.setLayoutParams(notLessViewParams);
        notLessView.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        notLessView.setTextSize(12);
        notLessView.setPadding(TrackingCodes.dpInPixels.get(7),0,0,0);
        depositTitleLayout.addView(notLessView);
        notLessView.setVisibility(GONE);

        LinearLayout editLayout = new LinearLayout(context);
        LayoutParams editLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        editLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        editLayout.setLayoutParams(editLayoutParams);
        editLayout.setOrientation(HORIZONTAL);
        editLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        depositLayout.addView(editLayout);

        TextView unitDeposit = new TextView(context);
        unitDeposit.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        unitDeposit.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(19),0,TrackingCodes.dpInPixels.get(19));
        unitDeposit.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        unitDeposit.setText("¥");
        unitDeposit.setTextSize(18);
        unitDeposit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        editLayout.addView(unitDeposit);

        editText = new EditText(context);
        // A width of 0 with weight 1 lets the field fill the space between the currency sign and
        // the edit label.
        editText.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT,1));
        editText.setTextSize(18);
        editText.setTextColor(context.getResources().getColor(R.color.color_eb4035));
        editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(TrackingCodes.dpInPixels.get(2),0,0,0);
        // The input type and the DigitsKeyListener both limit entry to the digits 0 to 9. No
        // decimal point, minus sign or separator can be typed, so "12.5" cannot be entered, only
        // "125".
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint("请输入");
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.color_999999));
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Clearing the EditText's own background removes the default underline, so only
        // editLayout's rounded shape shows.
        editText.setBackground(null);
        editText.setSingleLine(true);
        // A single line with IME_ACTION_DONE makes the keyboard offer a Done action instead of a
        // newline. No handler for that action is set in this class.
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editLayout.addView(editText);

        // Gives the "修改" label the full row height with vertical centering, so its text and icon
        // line up with the amount field.
        editImage = new TextView(context);
        editImage.setText("修改");
        editImage.setTextColor(getResources().getColor(R.color.color_999999));
        editImage.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,12)));
        editImage.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        editImage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_edit_deposit, 0, 0, 0);
        editImage.setPadding(0,0,TrackingCodes.dpInPixels.get(15),0);
        editImage.setGravity(Gravity.CENTER_VERTICAL);
        editImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        editLayout.addView(editImage);
    }

    /**
     * Builds the hidden final-payment card. An icon sits on the left, and a text column holds two
     * label-and-value rows plus the endPayTime line. Each row's label has weight 1, which pushes
     * its value to the right edge.
     */
    private void initEndPay(){
        endPayLayout = new LinearLayout(context);
        endPayLayout.setVisibility(GONE);

        LayoutParams endPayLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        endPayLayoutParams.setMargins(0,TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(10),0);
        endPayLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        endPayLayout.setLayoutParams(endPayLayoutParams);
        endPayLayout.setOrientation(HORIZONTAL);
        layout.addView(endPayLayout);

        ImageView endPayImg = new ImageView(context);
        LayoutParams endPayImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        endPayImgParams.leftMargin=TrackingCodes.dpInPixels.get(15);
        endPayImgParams.topMargin=TrackingCodes.dpInPixels.get(21);
        endPayImg.setLayoutParams(endPayImgParams);
        endPayImg.setImageResource(R.mipmap.ic_end_pay);
        endPayLayout.addView(endPayImg);

        LinearLayout textEndPayLayout = new LinearLayout(context);
        textEndPayLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        textEndPayLayout.setOrientation(VERTICAL);
        endPayLayout.addView(textEndPayLayout);

        // Added first, so this row, pairing "已付定金" with payDeposit, appears above the one in
        // topEndPayLayout despite the names.
        LinearLayout centerEndPayLayout = new LinearLayout(context);
        centerEndPayLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        centerEndPayLayout.setOrientation(HORIZONTAL);
        textEndPayLayout.addView(centerEndPayLayout);

        TextView paidDepositText = new TextView(context);
        paidDepositText.setLayoutParams(new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
        paidDepositText.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(19),0,0);
        paidDepositText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        paidDepositText.setText("已付定金");
        paidDepositText.setTextSize(14);
        centerEndPayLayout.addView(paidDepositText);

        payDeposit = new TextView(context);
        payDeposit.setTextColor(getResources().getColor(R.color.color_eb4035));
        payDeposit.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,16)));
        payDeposit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        payDeposit.setPadding(0,0,TrackingCodes.dpInPixels.get(15),0);
        payDeposit.setGravity(Gravity.CENTER_VERTICAL);
        payDeposit.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        centerEndPayLayout.addView(payDeposit);

        // Added second, so this is the lower of the two rows; its label "待付尾款" is paired with
        // endPayTv.
        LinearLayout topEndPayLayout = new LinearLayout(context);
        topEndPayLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        topEndPayLayout.setOrientation(HORIZONTAL);
        textEndPayLayout.addView(topEndPayLayout);

        TextView topEndPayText = new TextView(context);
        topEndPayText.setLayoutParams(new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
        topEndPayText.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(19),0,TrackingCodes.dpInPixels.get(5));
        topEndPayText.setTextColor(ContextCompat.getColor(context,R.color.black));
        topEndPayText.setText("待付尾款");
        topEndPayText.setTextSize(14);
        topEndPayLayout.addView(topEndPayText);

        endPayTv = new TextView(context);
        endPayTv.setTextColor(getResources().getColor(R.color.black));
        endPayTv.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,16)));
        endPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        endPayTv.setPadding(0,0,TrackingCodes.dpInPixels.get(15),0);
        endPayTv.setGravity(Gravity.CENTER_VERTICAL);
        endPayTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        topEndPayLayout.addView(endPayTv);

        // The last child of the column. Its bottom padding closes the card, and it starts with no
        // text.
        endPayTime = new TextView(context);
        LayoutParams endPayTimeParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        endPayTime.setLayoutParams(endPayTimeParams);
        endPayTime.setPadding(TrackingCodes.dpInPixels.get(10),0,0,TrackingCodes.dpInPixels.get(19));
        endPayTime.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        endPayTime.setTextSize(12);
        textEndPayLayout.addView(endPayTime);
    }

    /**
     * Builds the payment method list, visible from the start, with one row for each of two
     * methods. setButtonDrawable(0) removes the default radio circle, leaving the end drawable
     * selector_pay_radio as the only indicator. Because both buttons sit in a LinearLayout rather
     * than a RadioGroup, Android does not make them mutually exclusive. Code that checks one must
     * uncheck the other itself.
     */
    private void initMethod(){
        methodLayout = new LinearLayout(context);
        LayoutParams methodLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        methodLayout.setLayoutParams(methodLayoutParams);
        methodLayout.setOrientation(VERTICAL);
        layout.addView(methodLayout);

        aliButton = new RadioButton(context);
        aliButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // Only the first row gets bottom padding, which separates it from the second row.
        aliButton.setPadding(0,0,0, TrackingCodes.dpInPixels.get(10));
        aliButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ali_pay,0,R.drawable.selector_pay_radio,0);
        aliButton.setText(context.getString(R.string.ali_pay));
        aliButton.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        aliButton.setTextSize(14);
        aliButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        aliButton.setButtonDrawable(0);
        aliButton.setGravity(Gravity.CENTER_VERTICAL);
        aliButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(aliButton);

        wxButton = new RadioButton(context);
        wxButton.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        wxButton.setPadding(0,0,0,0);
        wxButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wechat_pay,0,R.drawable.selector_pay_radio,0);
        wxButton.setText(context.getString(R.string.wx_pay));
        wxButton.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        wxButton.setTextSize(14);
        wxButton.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        wxButton.setButtonDrawable(0);
        wxButton.setGravity(Gravity.CENTER_VERTICAL);
        wxButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(wxButton);
    }

    /**
     * Builds the hidden purchase-notice block, the last section of the column: a bold heading over
     * a SimpleNotRollWebView on a light rounded background. Its bottom margin, the
     * TrackingCodes.dpInPixels value for 30, leaves space at the end of the scrolling content.
     */
    private void initNotice(){
        noticeLayout = new LinearLayout(context);
        LayoutParams noticeLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        noticeLayoutParams.setMargins(0,TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(30));
        noticeLayout.setLayoutParams(noticeLayoutParams);
        noticeLayout.setOrientation(VERTICAL);
        noticeLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        noticeLayout.setPadding(TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(12));
        noticeLayout.setVisibility(GONE);
        layout.addView(noticeLayout);

        textView = new TextView(context);
        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        textView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(4));
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        textView.setText(context.getString(R.string.purchase_instructions));
        textView.setTextSize(12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        noticeLayout.addView(textView);

        // No content is loaded here; callers supply it through the webView field.
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f6f8fa));
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(webViewParams);
        noticeLayout.addView(webView);
    }

    /**
     * Adds only the payment-method heading. It runs before initCoupon and initCouponList, so the
     * coupon row and list sit between this heading and the balance and method rows.
     */
    private void initPrice(){
        LayoutParams methodParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        methodParams.setMargins(0,TrackingCodes.dpInPixels.get(24),0,0);
        TextView text = new TextView(context);
        text.setLayoutParams(methodParams);
        text.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        text.setText(context.getString(R.string.choose_payment_method));
        text.setTypeface(Typeface.DEFAULT_BOLD);
        text.setTextSize(16);
        layout.addView(text);
    }

    /**
     * Builds the top product card and, below it, the hidden examination-fee card. In the product
     * card, the image sits at the left. The title is right of the image and aligned to its top.
     * The price row is right of the image and aligned to its bottom, and the old price sits
     * directly above the price row. All of these RelativeLayout rules point at ids set with setId,
     * so changing an id breaks the placement.
     */
    private void initTop(){
        RelativeLayout topRelLayout = new RelativeLayout(context);
        topRelLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        layout.addView(topRelLayout);
        RelativeLayout centerRelLayout = new RelativeLayout(context);
        centerRelLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        topRelLayout.addView(centerRelLayout);

        // 题目
        imageView = new RoundedImagView(context);
        imageView.setCornerRadius(4);
        // The title, price row and old price rules all anchor on this id. Without it, those rules
        // find no anchor.
        imageView.setId(R.id.iv_image_class);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        LayoutParams imageViewParams = new LayoutParams(TrackingCodes.dpInPixels.get(146),TrackingCodes.dpInPixels.get(82));
        imageViewParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        imageViewParams.topMargin = TrackingCodes.dpInPixels.get(4);
        imageView.setLayoutParams(imageViewParams);
        centerRelLayout.addView(imageView);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        titleTextParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_image_class);
        titleTextParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(titleTextParams);
        // Titles longer than two lines are cut off with an ellipsis at the end.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.color000000));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(16);
        centerRelLayout.addView(titleText);

        RelativeLayout.LayoutParams checkStandDescParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        checkStandDescParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        checkStandDescParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_image_class);
        checkStandDescParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        // 付款块
        LinearLayout moneyLayout = new LinearLayout(context);
        moneyLayout.setOrientation(HORIZONTAL);
        // oldMoneyText's ABOVE rule needs this id to find the price row.
        moneyLayout.setId(R.id.ll_check_stand_desc_money);
        moneyLayout.setLayoutParams(checkStandDescParams);
        TextView unitMoneyText = new TextView(context);
        unitMoneyText.setTextSize(14);
        unitMoneyText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        unitMoneyText.setText("¥");
        unitMoneyText.setTypeface(Typeface.DEFAULT_BOLD);

        topMoneyText = new TextView(context);
        topMoneyText.setId(R.id.tv_image_class_money);
        topMoneyText.setTypeface(Typeface.SANS_SERIF);
        topMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        topMoneyText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        topMoneyText.setTextSize(20);

        moneyLayout.addView(unitMoneyText);
        moneyLayout.addView(topMoneyText);
        centerRelLayout.addView(moneyLayout);

        oldMoneyText = new TextView(context);
        RelativeLayout.LayoutParams oldMoneyParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        oldMoneyParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        // Placed right of the image and ABOVE the price row, the old price stacks directly over
        // the current price. It starts GONE; the price row is aligned to the image's bottom rather
        // than to this view, so its position does not change when the old price is shown.
        oldMoneyParams.addRule(RelativeLayout.ABOVE, R.id.ll_check_stand_desc_money);
        oldMoneyParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        oldMoneyParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        oldMoneyText.setLayoutParams(oldMoneyParams);
        oldMoneyText.setTypeface(Typeface.SANS_SERIF);
        oldMoneyText.setVisibility(View.GONE);
        oldMoneyText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        oldMoneyText.setTextSize(14);
        centerRelLayout.addView(oldMoneyText);

        // This view has no placement rules, so RelativeLayout puts it at the top-left of
        // topRelLayout. Because it is added after centerRelLayout, it draws over the image corner.
        // It starts GONE.
        trainingImage = new ImageView(context);
        RelativeLayout.LayoutParams trainingImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        trainingImage.setLayoutParams(trainingImageParams);
        trainingImage.setImageResource(R.mipmap.icon_first_study_right);
        trainingImage.setVisibility(View.GONE);
        topRelLayout.addView(trainingImage);

        //老师考评费
        examineLayout = new RelativeLayout(context);
        // Added to layout right after topRelLayout, so when shown the fee card appears directly
        // under the product card. Its width is WRAP_CONTENT, so it is only as wide as its
        // contents.
        examineLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(10));
        LayoutParams examineLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        examineLayoutParams.setMargins(0,TrackingCodes.dpInPixels.get(10),0,0);
        examineLayout.setLayoutParams(examineLayoutParams);
        examineLayout.setVisibility(View.GONE);
        examineLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        layout.addView(examineLayout);

        exImage = new ImageView(context);
        // The fee title and price anchor on this id: the title is aligned to the image's top and
        // the price to its bottom, on the right, mirroring the product card.
        exImage.setId(R.id.iv_examine);
        exImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(100),TrackingCodes.dpInPixels.get(60)));
        examineLayout.addView(exImage);

        // The title text comes from a string resource, so only exImage and exPriceText are left
        // for callers to fill.
        exTitleText = new TextView(context);
        RelativeLayout.LayoutParams exTitleParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        exTitleParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_examine);
        exTitleParams.addRule(RelativeLayout.ALIGN_TOP,R.id.iv_examine);
        exTitleParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        exTitleText.setLayoutParams(exTitleParams);
        exTitleText.setText(context.getString(R.string.instructor_checkstand_examination_fee));
        exTitleText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        exTitleText.setTextSize(14);
        examineLayout.addView(exTitleText);

        // Starts empty for callers to fill. It is bottom-aligned with exImage, so it sits level
        // with the image's lower edge.
        exPriceText = new TextView(context);
        RelativeLayout.LayoutParams exPriceParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        exPriceParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_examine);
        exPriceParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_examine);
        exPriceParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        exPriceText.setLayoutParams(exPriceParams);
        exPriceText.setTypeface(Typeface.SANS_SERIF);
        exPriceText.setTypeface(FontUtils.getBebasTypeface(context));
        exPriceText.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        exPriceText.setTextSize(14);
        examineLayout.addView(exPriceText);
    }
}
