/*
 * Builds a whole presale checkout screen in code: a scrollable column of sections above a divider
 * and a fixed bottom bar that shows the amount payable next to a confirm button. The sections
 * cover the course header, an exam-fee card, a deposit input, a paid-deposit and balance block,
 * coupons, scholarship, points and balance rows, the payment methods and a purchase-notice web
 * view. The view sets no data and no listeners. It exposes its widgets as public fields, so the
 * host fills in text and images, toggles visibility and handles clicks and checking. Many sections
 * start GONE, and the order in which init calls its builders fixes the on-screen order.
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * Vertical root container whose children are, in order, the weighted scroll area, the hidden
 * remind banner, a divider line and the bottom bar.
 */
public class PresellCheckstandView extends LinearLayout {
    /**
     * Kept from the constructor because every builder method creates its views and resolves its
     * colours and strings with it, so it must be assigned before init runs.
     */
    private Context context;
    /**
     * Inner vertical column inside the ScrollView; every section builder except depositRemind and
     * initBottom appends to it, so the call order in init is the display order.
     */
    private LinearLayout layout;
    /**
     * Fixed bar below the scroll area that holds sureText on the right and the amount-payable
     * group on the left.
     */
    public RelativeLayout bottomLayout;
    /**
     * Scattered across sections: pointText is the tag under pointButton, textView is the notice
     * heading, editImage is the edit label beside the deposit input, hintText is the tag under
     * schoolButton, endPayTime, payDeposit and endPayTv live in the end-pay card, and notLessView
     * sits beside the deposit title.
     */
    public TextView pointText,textView,editImage,hintText,endPayTime,payDeposit,endPayTv,notLessView;
    /**
     * topMoneyText and oldMoneyText belong to the header beside the course image, bottomMoneyText
     * and bottomUnitTv to the bottom bar, and remindText is the banner above the divider.
     */
    public TextView topMoneyText, oldMoneyText, bottomMoneyText, bottomUnitTv, remindText;
    /**
     * Both sit in the coupon row: couponTitleTv is the label with an icon at its start, and
     * couponButton is the text with an arrow at its end.
     */
    public TextView couponButton, couponTitleTv;
    public TextView titleText;
    public TextView exTitleText;
    public TextView exPriceText;
    public TextView sureText;
    public ImageView trainingImage;
    public ImageView exImage;
    public RoundedImagView imageView;
    public RelativeLayout examineLayout;
    /**
     * These buttons are not placed in a RadioGroup, so checking one does not uncheck the others,
     * and callers must keep the choice exclusive themselves.
     */
    public RadioButton aliButton, wxButton, schoolButton;
    public View couponViewLine;
    /**
     * pointLayout and depositLayout start GONE while methodLayout is visible; couponRlay is the
     * coupon row container and also starts GONE.
     */
    public LinearLayout pointLayout, depositLayout, methodLayout,couponRlay;
    /**
     * schoolLayout, noticeLayout, endPayLayout and couponListRlay all start GONE and stay hidden
     * until the host shows them.
     */
    public LinearLayout schoolLayout,noticeLayout,endPayLayout,couponListRlay;
    public Button accountButton;
    public Button pointButton;
    /**
     * Shows the purchase notice inside noticeLayout, sized to its content, because the outer
     * ScrollView does the scrolling.
     */
    public SimpleNotRollWebView webView;
    /**
     * The deposit amount field; its key listener admits digits only, so its text is either empty
     * or a string of 0-9.
     */
    public EditText editText;
    /**
     * Horizontal coupon strip; a layout manager is set here but no adapter, so it shows nothing
     * until the host attaches one.
     */
    public RecyclerView couponListRv;

    /**
     * Constructor for creating the view in code; it stores the context first because init reads
     * it.
     */
    public PresellCheckstandView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Constructor that LayoutInflater calls when the view is declared in XML; it stores the
     * context and builds the same tree as the code path.
     */
    public PresellCheckstandView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        this.context = context;
        init();
    }

    /**
     * Builds the view tree: the root children first (scroll area, remind banner, divider, bottom
     * bar), then each content section appended to the inner column in display order.
     */
    private void init() {
        //设置整个背景色
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        //设置容器样式为垂直
        setOrientation(LinearLayout.VERTICAL);
        //设置容器宽高
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // The scroll area has no overscroll glow and no scrollbars, so the content column scrolls
        // with no edge effects.
        ScrollView scrollView = new ScrollView(context);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        // A height of 0 with weight 1 gives the scroll area all the height left over after the
        // banner, divider and bottom bar, which keeps the bottom bar pinned to the bottom edge;
        // while remindText is GONE the scroll area gains its height.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        scrollParams.weight = 1.0f;
        scrollView.setLayoutParams(scrollParams);
        addView(scrollView);
        // A ScrollView takes a single child, so all sections go into this column rather than into
        // the ScrollView directly.
        layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        // Left, top and right padding come from dpSizes entries 13, 12 and 3, with no bottom
        // padding, so the space at the end of the content comes from the notice section's bottom
        // margin whenever that section is shown.
        layout.setPadding(TrackingCodes.dpSizes.get(13), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(3), 0);
        scrollView.addView(layout);
        // Must run after the ScrollView is added and before the divider so the banner sits
        // directly above the line and bottom bar rather than inside the scrolling content.
        depositRemind();
        // Divider between the banner or scroll area and the bottom bar.
        View view = new LineView(context);
        addView(view);
        // initBottom adds to the root, not to the inner column, so its place among the calls only
        // matters relative to depositRemind and the divider.
        initBottom();
        // From here each builder appends to the inner column; moving a call moves that section on
        // screen, for example calling initMethod before initPrice would put the payment methods
        // above the payment-method heading.
        initTop();
        initEditDeposit();
        initEndPay();
        initPrice();
        initBalance();
        initMethod();
        initNotice();
    }


    /**
     * Adds the full-width, fixed-height red notice banner to the root; it stays GONE until the
     * host sets text and shows it.
     */
    private void depositRemind() {
        remindText = new TextView(context);
        // Hidden at first, so the layout reserves no space for it until it becomes visible.
        remindText.setVisibility(GONE);
        remindText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(30)));
        remindText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        remindText.setGravity(Gravity.CENTER);
        remindText.setBackgroundResource(R.color.color_fff2f1);
        remindText.setTextSize(13f);
        addView(remindText);
    }

    /**
     * Builds the fixed bottom bar with its two groups: the confirm button on the right and the
     * amount-payable label, currency sign and amount on the left.
     */
    private void initBottom() {
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(50)));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(bottomLayout);
        // Confirm button drawn as a TextView on a rounded red background; it has no listener here,
        // so the host must attach the click handler.
        sureText = new TextView(context);
        RelativeLayout.LayoutParams sureParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Aligning to the parent's right edge and centring vertically keeps the button in place
        // whatever the amount text's width.
        sureParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sureParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sureParams.setMargins(0, 0, TrackingCodes.dpSizes.get(16), 0);
        sureText.setLayoutParams(sureParams);
        sureText.setText(context.getString(R.string.confirm_the_payment));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setPadding(TrackingCodes.dpSizes.get(35), TrackingCodes.dpSizes.get(9), TrackingCodes.dpSizes.get(35), TrackingCodes.dpSizes.get(9));
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        sureText.setTextSize(15.0f);
        bottomLayout.addView(sureText);
        // Horizontal group for the label, currency sign and amount, centred vertically with a left
        // margin from dpSizes entry 15.
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(TrackingCodes.dpSizes.get(15), 0, 0, 0);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity lines up the 14-size label and sign with the bottom of the larger 18-size
        // amount instead of centring them.
        linearLayout.setGravity(Gravity.BOTTOM);
        bottomLayout.addView(linearLayout);
        TextView defaultText = new TextView(context);
        defaultText.setText(context.getString(R.string.amount_payable_colon));
        defaultText.setTextSize(14.0f);
        defaultText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        linearLayout.addView(defaultText);
        bottomUnitTv = new TextView(context);
        bottomUnitTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        bottomUnitTv.setTextSize(14.0f);
        bottomUnitTv.setText("¥");
        bottomUnitTv.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(bottomUnitTv);
        // The host writes the payable amount here; it uses the Bebas typeface from FontUtils,
        // unlike the label and sign.
        bottomMoneyText = new TextView(context);
        bottomMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        bottomMoneyText.setTextSize(18.0f);
        bottomMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        linearLayout.addView(bottomMoneyText);
    }




    /**
     * Adds a wrapper to the inner column holding the hidden points block and the always-visible
     * account-balance button.
     */
    private void initBalance() {
        // This local shadows the field of the same name, which is why the wrapper is attached with
        // this.layout on the next lines.
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setPadding(0, TrackingCodes.dpSizes.get(6), 0, 0);
        layout.setLayoutParams(payParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        // this.layout is the scroll column; writing layout.addView here would add the wrapper to
        // itself.
        this.layout.addView(layout);
        // The points block holds pointButton and the pointText tag under it, and starts GONE.
        pointLayout = new LinearLayout(context);
        LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pointLayout.setLayoutParams(pointParams);
        pointLayout.setOrientation(LinearLayout.VERTICAL);
        pointLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        // Hidden until the host decides points can be used.
        pointLayout.setVisibility(GONE);
        layout.addView(pointLayout);
        // A plain Button, not a RadioButton, so it has no checked state; the icon sits at the
        // start and selector_pay_radio at the end, with a transparent background.
        pointButton = new Button(context);
        pointButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pointButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_fd_icon, 0, R.drawable.selector_pay_radio, 0);
        pointButton.setText(context.getString(R.string.the_point_for));
        pointButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        pointButton.setTextSize(14f);
        pointButton.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        pointButton.setGravity(Gravity.CENTER_VERTICAL);
        pointButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        pointLayout.addView(pointButton);
        // Small red tag under the points button, for text the host supplies.
        pointText = new TextView(context);
        LinearLayout.LayoutParams pointTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The left margin indents the tag under the button text past the icon, and the negative
        // top margin, minus dpSizes entry 10, pulls it up into the button's bottom space so it
        // sits tight under the label.
        pointTextParams.setMargins(TrackingCodes.dpSizes.get(26), -TrackingCodes.dpSizes.get(10), 0, 0);
        pointText.setLayoutParams(pointTextParams);
        pointText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        pointText.setTextSize(11);
        pointText.setGravity(Gravity.CENTER);
        pointText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        pointText.setPadding(TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(2), TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(2));
        pointLayout.addView(pointText);
        // Account-balance option, also a plain Button, placed in the wrapper below the points
        // block and visible from the start.
        accountButton = new Button(context);
        accountButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        accountButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_balance, 0, R.drawable.selector_pay_radio, 0);
        accountButton.setText(context.getString(R.string.account_balance));
        accountButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        accountButton.setTextSize(14f);
        accountButton.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        accountButton.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(accountButton);
    }

    /**
     * Builds the coupon row, a hidden vertical container holding a horizontal title-and-action
     * line and a divider.
     */
    private void initCoupon(){
        couponRlay = new LinearLayout(context);
        couponRlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams couponParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        couponParams.topMargin=TrackingCodes.dpSizes.get(20);
        couponParams.rightMargin=TrackingCodes.dpSizes.get(10);
        couponRlay.setLayoutParams(couponParams);
        couponRlay.setGravity(Gravity.CENTER_VERTICAL);
        couponRlay.setTag("");
        layout.addView(couponRlay);
        couponRlay.setVisibility(View.GONE);
        // Horizontal line holding the coupon title on the left and the arrow text couponButton
        // after it.
        LinearLayout couponSonLinear = new LinearLayout(context);
        couponSonLinear.setOrientation(LinearLayout.HORIZONTAL);
        couponSonLinear.setGravity(Gravity.CENTER_VERTICAL);
        couponSonLinear.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        couponRlay.addView(couponSonLinear);


        // Coupon label with the coupon icon at its start.
        couponTitleTv = new TextView(context);
        couponTitleTv.setText(context.getString(R.string.coupon_text));
        couponTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.coupon_checkstand_icon_on,0,0,0);
        couponTitleTv.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        couponTitleTv.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,LinearLayoutCompat.LayoutParams.WRAP_CONTENT,1f));
        couponTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        couponTitleTv.setTextSize(14);
        couponTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        couponSonLinear.addView(couponTitleTv);

        // A TextView styled as a link, with a right arrow drawn at its end and no text set here;
        // the host fills it and attaches a click handler.
        couponButton = new TextView(context);
        couponButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.icon_arrow_right_black_1,0);
        couponButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        couponButton.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        couponButton.setGravity(Gravity.CENTER_VERTICAL);
        couponButton.setTextSize(13);
        couponSonLinear.addView(couponButton);

        // Divider under the coupon line; it is created GONE and not kept in a field, so it can
        // only be reached through couponRlay's children.
        View lineView = new LineView(context);
        LinearLayout.LayoutParams lineParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpSizes.get(1));
        lineParams.topMargin=TrackingCodes.dpSizes.get(14);
        lineView.setVisibility(View.GONE);
        couponRlay.addView(lineView,lineParams);
    }

    /**
     * Builds the hidden container for the horizontal coupon strip, placed below the coupon row
     * because initPrice calls this right after initCoupon.
     */
    private void initCouponList(){
        couponListRlay= new LinearLayout(context);
        couponListRlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams couponParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        couponParams.topMargin=TrackingCodes.dpSizes.get(16);
        couponParams.bottomMargin=TrackingCodes.dpSizes.get(4);
        couponListRlay.setLayoutParams(couponParams);
        layout.addView(couponListRlay);
        couponListRlay.setVisibility(View.GONE);

        // The RecyclerView wraps its content in both directions inside the full-width container.
        couponListRv=new RecyclerView(context);
        couponListRv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // A horizontal LinearLayoutManager makes the items scroll sideways; overscroll and
        // scrollbars are switched off below to match the outer ScrollView.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        couponListRv.setLayoutManager(linearLayoutManager);
        couponListRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        couponListRv.setVerticalScrollBarEnabled(false);
        couponListRv.setHorizontalScrollBarEnabled(false);
        couponListRlay.addView(couponListRv);
    }


    /**
     * Builds the hidden deposit section: a title row with the deposit label and a hint, and a
     * rounded box holding a currency sign, the numeric input and an edit label.
     */
    private void initEditDeposit() {
        depositLayout = new LinearLayout(context);
        // The whole section stays hidden until the host shows it for orders that take a deposit.
        depositLayout.setVisibility(GONE);
        LinearLayout.LayoutParams depositParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        depositParams.setMargins(0, TrackingCodes.dpSizes.get(24), TrackingCodes.dpSizes.get(10), 0);
        depositLayout.setLayoutParams(depositParams);
        depositLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(depositLayout);
        // Title row holding the bold deposit label and notLessView beside it.
        LinearLayout titleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(0, TrackingCodes.dpSizes.get(10), 0, 0);
        titleLayout.setLayoutParams(titleParams);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        depositLayout.addView(titleLayout);


        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        title.setTextColor(ContextCompat.getColor(context, R.color.black));
        title.setText("定金");
        title.setTextSize(16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLayout.addView(title);

        // Grey hint beside the deposit title, with text set by the host; it starts GONE.
        notLessView = new TextView(context);
        LinearLayout.LayoutParams pointTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        notLessView.setLayoutParams(pointTextParams);
        notLessView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        notLessView.setTextSize(12);
        notLessView.setPadding(TrackingCodes.dpSizes.get(7), 0, 0, 0);
        titleLayout.addView(notLessView);
        // Hidden after being added, so it takes no space in the title row until shown.
        notLessView.setVisibility(GONE);

        // Rounded grey input box laid out horizontally as sign, input, then edit label.
        LinearLayout payLayout = new LinearLayout(context);
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        payParams.setMargins(0, TrackingCodes.dpSizes.get(10), 0, 0);
        payLayout.setLayoutParams(payParams);
        payLayout.setOrientation(LinearLayout.HORIZONTAL);
        payLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        depositLayout.addView(payLayout);
        // Red currency sign; its top and bottom padding of dpSizes entry 19 set the height of the
        // whole box.
        TextView fh = new TextView(context);
        fh.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        fh.setPadding(TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(19), 0, TrackingCodes.dpSizes.get(19));
        fh.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        fh.setText("¥");
        fh.setTextSize(18);
        fh.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        payLayout.addView(fh);
        // Deposit input; callers read its text as a whole-number amount and must handle the empty
        // case themselves.
        editText = new EditText(context);
        // Zero width with weight 1 makes the input take all the space between the currency sign
        // and the edit label.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        editText.setTextSize(18);
        editText.setTextColor(context.getResources().getColor(R.color.color_eb4035));
        editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(TrackingCodes.dpSizes.get(2), 0, 0, 0);
        // Numeric input type brings up the number keypad; the digits listener below narrows what
        // is accepted.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setHint("请输入");
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Only the characters 0-9 are accepted, so there are no decimals or signs: typing 1, 2,
        // '.', 5 leaves "125", and leading zeros such as "007" pass through unchanged.
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Removing the background drops the default underline so the input blends into the rounded
        // box.
        editText.setBackground(null);
        // Single-line mode together with the Done IME action makes the keyboard's action key
        // finish input instead of adding a new line.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        payLayout.addView(editText);
        // Despite its name this is a TextView: the edit icon drawn before the edit label,
        // right-padded inside the box.
        editImage = new TextView(context);
        editImage.setText("修改");
        editImage.setTextColor(getResources().getColor(R.color.color_999999));
        // The size passes 12 through ScreenUtils2.dp2px and then px2sp, and setTextSize reads the
        // result in sp.
        editImage.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,12)));
        editImage.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5));
        editImage.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_edit_deposit,0,0,0);
        editImage.setPadding(0,0,TrackingCodes.dpSizes.get(15),0);
        editImage.setGravity(Gravity.CENTER_VERTICAL);
        editImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        payLayout.addView(editImage);
    }

    /**
     * Builds the hidden paid-deposit card: an icon on the left and a column holding the
     * paid-deposit row, the balance-due row and a time line.
     */
    private void initEndPay() {
        endPayLayout = new LinearLayout(context);
        // Hidden until the host shows it for orders whose deposit is already paid.
        endPayLayout.setVisibility(GONE);
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        payParams.setMargins(0, TrackingCodes.dpSizes.get(24), TrackingCodes.dpSizes.get(10), 0);
        endPayLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        endPayLayout.setLayoutParams(payParams);
        endPayLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(endPayLayout);

        // Icon inset from the left and top so it lines up with the first row's text.
        ImageView endPayIcon = new ImageView(context);
        LinearLayout.LayoutParams endPayIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        endPayIconParams.leftMargin = TrackingCodes.dpSizes.get(15);
        endPayIconParams.topMargin = TrackingCodes.dpSizes.get(21);
        endPayIcon.setLayoutParams(endPayIconParams);
        endPayIcon.setImageResource(R.mipmap.ic_end_pay);
        endPayLayout.addView(endPayIcon);

        // Vertical column to the right of the icon holding both amount rows and endPayTime.
        LinearLayout layoutPay = new LinearLayout(context);
        LinearLayout.LayoutParams payLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutPay.setLayoutParams(payLayoutParams);
        layoutPay.setOrientation(LinearLayout.VERTICAL);
        endPayLayout.addView(layoutPay);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(linearParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layoutPay.addView(linearLayout);

        // Label with weight 1 and zero width, so it fills the row and pushes payDeposit to the
        // right edge.
        TextView endPayName = new TextView(context);
        LinearLayout.LayoutParams endPayNameParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        endPayName.setLayoutParams(endPayNameParams);
        endPayName.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(19), 0, 0);
        endPayName.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        endPayName.setText("已付定金");
        endPayName.setTextSize(14);
        linearLayout.addView(endPayName);

        // Paid-deposit amount in bold red; its size uses the same dp2px-then-px2sp round trip,
        // here with 16.
        payDeposit = new TextView(context);
        payDeposit.setTextColor(getResources().getColor(R.color.color_eb4035));
        // setTextSize reads this value in sp.
        payDeposit.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,16)));
        payDeposit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        payDeposit.setPadding(0,0,TrackingCodes.dpSizes.get(15),0);
        payDeposit.setGravity(Gravity.CENTER_VERTICAL);
        payDeposit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        linearLayout.addView(payDeposit);


        // Second row, for the balance still due.
        LinearLayout linearLayoutEndMoney = new LinearLayout(context);
        LinearLayout.LayoutParams linearParamsEndMoney = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutEndMoney.setLayoutParams(linearParamsEndMoney);
        linearLayoutEndMoney.setOrientation(LinearLayout.HORIZONTAL);
        layoutPay.addView(linearLayoutEndMoney);

        // Black label for the balance due, which also fills the row by weight so endPayTv sits at
        // the right edge.
        TextView endPayNameOne = new TextView(context);
        LinearLayout.LayoutParams endPayNameParamsOne = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1);
        endPayNameOne.setLayoutParams(endPayNameParamsOne);
        endPayNameOne.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(19), 0, TrackingCodes.dpSizes.get(5));
        endPayNameOne.setTextColor(ContextCompat.getColor(context, R.color.black));
        endPayNameOne.setText("待付尾款");
        endPayNameOne.setTextSize(14);
        linearLayoutEndMoney.addView(endPayNameOne);

        // Balance-due amount, in bold black where the paid deposit above is red.
        endPayTv = new TextView(context);
        endPayTv.setTextColor(getResources().getColor(R.color.black));
        endPayTv.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,16)));
        endPayTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        endPayTv.setPadding(0,0,TrackingCodes.dpSizes.get(15),0);
        endPayTv.setGravity(Gravity.CENTER_VERTICAL);
        endPayTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        linearLayoutEndMoney.addView(endPayTv);

        // Grey line under both rows whose bottom padding of dpSizes entry 19 closes the card; the
        // host supplies the text.
        endPayTime = new TextView(context);
        LinearLayout.LayoutParams endPayTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        endPayTime.setLayoutParams(endPayTimeParams);
        endPayTime.setPadding(TrackingCodes.dpSizes.get(10), 0, 0, TrackingCodes.dpSizes.get(19));
        endPayTime.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        endPayTime.setTextSize(12);
        layoutPay.addView(endPayTime);
    }


    /**
     * Builds the payment-method list, which starts visible and holds the two RadioButtons one
     * above the other.
     */
    private void initMethod() {
        methodLayout = new LinearLayout(context);
        LinearLayout.LayoutParams methodParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        methodLayout.setLayoutParams(methodParams);
        methodLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(methodLayout);
        // The only bottom padding among the method buttons, dpSizes entry 10, spaces it from the
        // button below.
        aliButton = new RadioButton(context);
        aliButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        aliButton.setPadding(0, 0, 0, TrackingCodes.dpSizes.get(10));
        aliButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ali_pay, 0, R.drawable.selector_pay_radio, 0);
        aliButton.setText(context.getString(R.string.ali_pay));
        aliButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        aliButton.setTextSize(14f);
        aliButton.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        // Passing 0 removes the standard radio circle; the choice is shown by selector_pay_radio
        // at the end, which as a compound drawable receives the button's drawable state.
        aliButton.setButtonDrawable(0);
        aliButton.setGravity(Gravity.CENTER_VERTICAL);
        aliButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(aliButton);
        // Same setup as aliButton but with no bottom padding, because it is the last row in the
        // list.
        wxButton = new RadioButton(context);
        wxButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wxButton.setPadding(0, 0, 0, 0);
        wxButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wechat_pay, 0, R.drawable.selector_pay_radio, 0);
        wxButton.setText(context.getString(R.string.wx_pay));
        wxButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        wxButton.setTextSize(14f);
        wxButton.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        wxButton.setButtonDrawable(0);
        wxButton.setGravity(Gravity.CENTER_VERTICAL);
        wxButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        methodLayout.addView(wxButton);
    }

    /**
     * Builds the hidden notice card with a bold heading and the web view for the notice content.
     */
    private void initNotice() {
        noticeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin of dpSizes entry 30 is the only space below the last section, and it
        // applies only while this card is visible.
        noticeParams.setMargins(0, TrackingCodes.dpSizes.get(24), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(30));
        noticeLayout.setLayoutParams(noticeParams);
        noticeLayout.setOrientation(LinearLayout.VERTICAL);
        noticeLayout.setBackgroundResource(R.drawable.shape_round_f6f6f6_8);
        noticeLayout.setPadding(TrackingCodes.dpSizes.get(9), TrackingCodes.dpSizes.get(12), TrackingCodes.dpSizes.get(9), TrackingCodes.dpSizes.get(12));
        noticeLayout.setVisibility(GONE);
        layout.addView(noticeLayout);
        textView = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        textView.setPadding(0, 0, 0, TrackingCodes.dpSizes.get(4));
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        textView.setText(context.getString(R.string.purchase_instructions));
        textView.setTextSize(12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        noticeLayout.addView(textView);
        // Sized to its content inside the card with overscroll off, so the outer ScrollView alone
        // moves the page.
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(webParams);
        noticeLayout.addView(webView);
    }


    /**
     * Adds to the column, in order, the hidden divider, the always-visible payment-method heading,
     * the coupon row, the coupon strip and the hidden scholarship block.
     */
    private void initPrice() {
        // Hidden divider above the payment heading that the host can show along with the coupon
        // section.
        couponViewLine = new View(context);
        // Its height is ScreenUtils2.dp2px of 0.8, a thin rule in the same colour as other
        // dividers.
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        couponViewLine.setBackgroundColor(ContextCompat.getColor(context,R.color.color_eeeeee));
        priceParams.topMargin = TrackingCodes.dpSizes.get(16);
        priceParams.rightMargin=TrackingCodes.dpSizes.get(10);
        couponViewLine.setLayoutParams(priceParams);
        layout.addView(couponViewLine);
        couponViewLine.setVisibility(View.GONE);

        // The heading's top margin of dpSizes entry 24 matches the spacing between the other
        // sections.
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        payParams.setMargins(0, TrackingCodes.dpSizes.get(24), 0, 0);
        TextView pay = new TextView(context);
        pay.setLayoutParams(payParams);
        pay.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        pay.setText(context.getString(R.string.choose_payment_method));
        pay.setTypeface(Typeface.DEFAULT_BOLD);
        pay.setTextSize(16);
        layout.addView(pay);

        // Called here rather than from init so the coupon views land between the payment heading
        // and the scholarship block.
        initCoupon();
        initCouponList();

        // Hidden scholarship block holding schoolButton and hintText, with top padding of dpSizes
        // entry 20.
        schoolLayout = new LinearLayout(context);
        LinearLayout.LayoutParams schoolParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        schoolLayout.setLayoutParams(schoolParams);
        schoolLayout.setOrientation(LinearLayout.VERTICAL);
        schoolLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        schoolLayout.setPadding(0, TrackingCodes.dpSizes.get(20), 0, 0);
        schoolLayout.setVisibility(View.GONE);
        layout.addView(schoolLayout);
        // Scholarship option built like the other method RadioButtons, with its circle removed and
        // selector_pay_radio at the end; it is in no group with aliButton or wxButton.
        schoolButton = new RadioButton(context);
        schoolButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        schoolButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.pay_scholarship, 0, R.drawable.selector_pay_radio, 0);
        schoolButton.setText(context.getString(R.string.learn_some_exchange));
        schoolButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        schoolButton.setTextSize(14f);
        schoolButton.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(8));
        schoolButton.setButtonDrawable(0);
        schoolButton.setGravity(Gravity.CENTER_VERTICAL);
        schoolButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        schoolLayout.addView(schoolButton);
        // Red tag under the scholarship option, indented with the same dpSizes entry 26 as
        // pointText.
        hintText = new TextView(context);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintParams.setMargins(TrackingCodes.dpSizes.get(26), TrackingCodes.dpSizes.get(2), 0, TrackingCodes.dpSizes.get(2));
        hintText.setLayoutParams(hintParams);
        hintText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        hintText.setTextSize(11);
        hintText.setGravity(Gravity.CENTER);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        hintText.setPadding(TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(2), TrackingCodes.dpSizes.get(4), TrackingCodes.dpSizes.get(2));
        schoolLayout.addView(hintText);
    }

    /**
     * Builds the header: the course image with its title, old price and price to its right, an
     * overlay badge, and the hidden exam-fee card below.
     */
    private void initTop() {
        RelativeLayout topLayout = new RelativeLayout(context);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(topLayout);
        // Inner RelativeLayout that holds the image and its text, so the badge in topLayout can
        // sit on top of it.
        RelativeLayout topSonLayout = new RelativeLayout(context);
        topSonLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topLayout.addView(topSonLayout);
        // Rounded course image with a fixed size from dpSizes entries 146 and 82; the host loads
        // the picture into it.
        imageView = new RoundedImagView(context);
        imageView.setCornerRadius(4);
        // The id is what the RIGHT_OF, ALIGN_TOP and ALIGN_BOTTOM rules below refer to; without it
        // the text would not position against the image.
        imageView.setId(R.id.iv_image_class);

        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(146), TrackingCodes.dpSizes.get(82));
        imageParams.leftMargin = TrackingCodes.dpSizes.get(4);
        imageParams.topMargin = TrackingCodes.dpSizes.get(4);
        imageView.setLayoutParams(imageParams);

        topSonLayout.addView(imageView);
        titleText = new TextView(context);
        // Title right of the image and level with its top, at most two lines with an ellipsis at
        // the end.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        titleParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_image_class);
        titleParams.leftMargin = TrackingCodes.dpSizes.get(8);
        titleText.setLayoutParams(titleParams);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(16f);
        topSonLayout.addView(titleText);
        // The price group sits right of the image and level with its bottom, so the title and
        // price frame the image's height.
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        linearParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_image_class);
        linearParams.leftMargin = TrackingCodes.dpSizes.get(8);
        LinearLayout priceLayout = new LinearLayout(context);
        priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This id lets oldMoneyText be placed directly above the price group.
        priceLayout.setId(R.id.ll_check_stand_desc_money);
        priceLayout.setLayoutParams(linearParams);
        TextView unitText = new TextView(context);
        unitText.setTextSize(14f);
        unitText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        unitText.setText("¥");
        unitText.setTypeface(Typeface.DEFAULT_BOLD);
        topMoneyText = new TextView(context);
        topMoneyText.setId(R.id.tv_image_class_money);
        topMoneyText.setTypeface(Typeface.SANS_SERIF);
        topMoneyText.setTypeface(FontUtils.getBebasTypeface(context));
        topMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        topMoneyText.setTextSize(20f);
        priceLayout.addView(unitText);
        priceLayout.addView(topMoneyText);
        topSonLayout.addView(priceLayout);
        // Old price in grey, placed above the price; it starts GONE and the host shows it when
        // there is a price to compare.
        oldMoneyText = new TextView(context);
        RelativeLayout.LayoutParams oldMoneyParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        oldMoneyParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_image_class);
        // The ABOVE rule keeps the old price stacked on the current price however tall the
        // two-line title is.
        oldMoneyParams.addRule(RelativeLayout.ABOVE, R.id.ll_check_stand_desc_money);
        oldMoneyParams.leftMargin = TrackingCodes.dpSizes.get(8);
        oldMoneyParams.bottomMargin = TrackingCodes.dpSizes.get(3);
        oldMoneyText.setLayoutParams(oldMoneyParams);
        oldMoneyText.setTypeface(Typeface.SANS_SERIF);
        oldMoneyText.setVisibility(View.GONE);
        oldMoneyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        oldMoneyText.setTextSize(14f);
        topSonLayout.addView(oldMoneyText);
        // Badge added to topLayout after topSonLayout with no position rules, so it lies at the
        // top-left corner and draws over the course image; it starts GONE.
        trainingImage = new ImageView(context);
        RelativeLayout.LayoutParams trainingImageParams = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        trainingImage.setLayoutParams(trainingImageParams);
        trainingImage.setImageResource(R.mipmap.icon_first_study_right);
        trainingImage.setVisibility(GONE);
        topLayout.addView(trainingImage);

        // Hidden exam-fee card below the header, with an image on the left and a title and price
        // to its right.
        examineLayout = new RelativeLayout(context);
        examineLayout.setPadding(TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(10));
        LinearLayout.LayoutParams examineParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        examineParams.setMargins(0, TrackingCodes.dpSizes.get(10), 0, 0);
        examineLayout.setLayoutParams(examineParams);
        examineLayout.setVisibility(View.GONE);
        examineLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        layout.addView(examineLayout);
        exImage = new ImageView(context);
        // The id anchors the exam-fee title and price beside the image.
        exImage.setId(R.id.iv_examine);
        exImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(100), TrackingCodes.dpSizes.get(60)));
        examineLayout.addView(exImage);
        exTitleText = new TextView(context);
        // Exam-fee title right of the image and level with its top, with a fixed label string.
        RelativeLayout.LayoutParams exTextParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        exTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_examine);
        exTextParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_examine);
        exTextParams.leftMargin = TrackingCodes.dpSizes.get(10);
        exTitleText.setLayoutParams(exTextParams);
        exTitleText.setText(context.getString(R.string.instructor_checkstand_examination_fee));
        exTitleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        exTitleText.setTextSize(14f);
        examineLayout.addView(exTitleText);
        exPriceText = new TextView(context);
        // Exam-fee price right of the image and level with its bottom, in the Bebas typeface; the
        // host sets the amount.
        RelativeLayout.LayoutParams priceTextParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_examine);
        priceTextParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_examine);
        priceTextParams.leftMargin = TrackingCodes.dpSizes.get(10);
        exPriceText.setLayoutParams(priceTextParams);
        exPriceText.setTypeface(Typeface.SANS_SERIF);
        exPriceText.setTypeface(FontUtils.getBebasTypeface(context));
        exPriceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        exPriceText.setTextSize(14f);
        examineLayout.addView(exPriceText);
    }
}
