/*
 * Builds a refund-application screen entirely in code: a scrolling body with a goods card, a
 * refund amount, a reason editor and a service-phone row, above a fixed bottom bar with a
 * bank-card notice and a submit button. Every constructor goes through init into createView, so
 * the whole tree is built once, during construction. The public fields hand the key views and
 * empty containers to the caller, which fills in the amount, the phone number and the rows and
 * attaches click handling. goodsInfoItem and orderInfoItem return detached row views and add them
 * nowhere. A TextWatcher keeps the character counter in step with the editor, under the cap held
 * in MAX_INPUT_NMB.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class RefundView extends LinearLayout {
    /**
     * Set once in init, before createView runs, and used by every builder method to create views
     * and read resources.
     */
    private Context mContext;
    /**
     * Vertical column inside the scroll view that holds the three cards in order: goods card,
     * reason card, service row.
     */
    public LinearLayout parentLlay;
    public RelativeLayout serviceRlay;
    /**
     * Horizontal row at the top of the goods card; this class adds no children to it.
     */
    public LinearLayout goodsInfoLlay;
    /**
     * Vertical list inside the goods card, placed above the divider and the refund-amount row. It
     * is left empty here; rows from orderInfoItem or goodsInfoItem only appear once the caller
     * adds them.
     */
    public LinearLayout orderItemLlay;
    public TextView servicePhoneTv;
    /**
     * Holds only the number; the ¥ sign is a separate TextView beside it. No text is set here, so
     * the amount stays blank until the caller sets it.
     */
    public TextView refndAmountTv;
    public EditText textEdt;//输入框
    public TextView putInRefudTv;//提交申请按钮
    /**
     * The expand/collapse row's arrow, label and container are exposed so the caller can swap the
     * icon and text and attach a click listener. This class only sets their initial state.
     */
    public ImageView arrowsIv;
    public TextView unfoldOrPackUpTv;
    public LinearLayout unfoldOrPackUpLlay;

    /**
     * Shared by the input LengthFilter and the live counter text. The initial "0/150" label and
     * the hint are literals, so changing this value also means editing those strings.
     */
    private final int MAX_INPUT_NMB = 150;

    public RefundView(Context context) {
        super(context);
        init(context);
    }

    public RefundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Single setup path for all four constructors. mContext must be stored before createView,
     * which reads it on almost every line.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        // The root is vertical: the scroll view first, then the fixed bottom bar. That order keeps
        // the bar below the scrolling content.
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));

        NestedScrollView scrollView = new NestedScrollView(mContext);
        // Turns off the overscroll glow and stretch at the ends of the scroll.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        // Height 0 with weight 1 makes the scroll view take whatever height is left after the
        // fixed-height bottom bar is measured. The bar therefore stays on screen no matter how
        // long the content is.
        addView(scrollView, LayoutParamsUtils.linearLayoutParamsWithWeight(LayoutParams.MATCH_PARENT, 0, 1));
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout subclass, so its single child gets FrameLayout
        // parameters.
        FrameLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollView.addView(parentLlay, linearLayoutParams);

        LinearLayout goodsInfoOut = new LinearLayout(mContext);
        // goodsInfoOut is the white rounded card. Its children are stacked in order: goods row,
        // expand/collapse row, then an inner block with order rows, a divider and the amount.
        goodsInfoOut.setBackgroundResource(R.drawable.shape_round_white_8);
        goodsInfoOut.setOrientation(LinearLayout.VERTICAL);
        goodsInfoOut.setLayoutParams(LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentLlay.addView(goodsInfoOut);

        goodsInfoLlay = new LinearLayout(mContext);
        goodsInfoLlay.setOrientation(LinearLayout.HORIZONTAL);
        goodsInfoLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), 0);
        goodsInfoOut.addView(goodsInfoLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        //展开收起课程
        unfoldOrPackUpLlay = new LinearLayout(mContext);
        unfoldOrPackUpLlay.setOrientation(LinearLayout.HORIZONTAL);
        unfoldOrPackUpLlay.setGravity(Gravity.CENTER);
        goodsInfoOut.addView(unfoldOrPackUpLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        unfoldOrPackUpTv = new TextView(mContext);
        unfoldOrPackUpTv.setTextColor(mContext.getResources().getColor(R.color.color_2d5ea6));
        unfoldOrPackUpTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Starts in the unfolded-text state with the down arrow set just below. A caller that
        // toggles the state must change both views together.
        unfoldOrPackUpTv.setText(R.string.refund_unfold_text);
        unfoldOrPackUpTv.setPadding(0, TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13));
        unfoldOrPackUpTv.setGravity(Gravity.CENTER);
        unfoldOrPackUpLlay.addView(unfoldOrPackUpTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        arrowsIv = new ImageView(mContext);
        arrowsIv.setImageResource(R.mipmap.solid_bottom_arrows_icon);
        // Same argument pattern as the other calls to this helper: width and height, then four
        // margins. Here that gives a small square icon with a gap before it, after the label.
        unfoldOrPackUpLlay.addView(arrowsIv, LayoutParamsUtils.linearLayoutParamsWithMargins(8, 8, 8, 0, 0, 0));

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Inner block padded on the sides and bottom. It groups the caller-filled order list with
        // the fixed divider and amount row.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(15));
        goodsInfoOut.addView(linearLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        orderItemLlay = new LinearLayout(mContext);
        orderItemLlay.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(orderItemLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // One-unit-high full-width divider separating the order rows from the refund-amount row.
        linearLayout.addView(view, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 1, 0, 15, 0, 0));


        RelativeLayout refundAmountRlay = new RelativeLayout(mContext);
        refundAmountRlay.setGravity(Gravity.CENTER_VERTICAL);
        // Refund-amount row: the prompt text is centred vertically on the start side, and the
        // ¥-plus-amount group is aligned to the end.
        linearLayout.addView(refundAmountRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));

        TextView refndAmountPrTv = new TextView(mContext);
        refndAmountPrTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        refndAmountPrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        refndAmountPrTv.setText(R.string.refund_applyfor_amount_pr_text);
        RelativeLayout.LayoutParams relativeLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        refundAmountRlay.addView(refndAmountPrTv, relativeLayoutParams);

        LinearLayout moneyLlay = new LinearLayout(mContext);
        moneyLlay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams linearLayoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END pins the amount group to the trailing edge, so a longer amount grows
        // toward the prompt rather than off screen.
        linearLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        refundAmountRlay.addView(moneyLlay, linearLayoutParams1);

        TextView priceSymTv = new TextView(mContext);
        priceSymTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed3427));
        priceSymTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        priceSymTv.setText("¥");
        priceSymTv.setTypeface(Typeface.SANS_SERIF);
        moneyLlay.addView(priceSymTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        refndAmountTv = new TextView(mContext);
        refndAmountTv.setId(R.id.refund_amount_tv);
        refndAmountTv.setTextColor(mContext.getResources().getColor(R.color.color_ed3427));
        refndAmountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Both the symbol and the amount use the same red at 20sp, and only the number is bold.
        refndAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams textviewlns = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        moneyLlay.addView(refndAmountTv, textviewlns);

        LinearLayout reasonsLlay = new LinearLayout(mContext);
        reasonsLlay.setOrientation(LinearLayout.VERTICAL);
        reasonsLlay.setGravity(Gravity.CENTER_VERTICAL);
        // Second white card, separated from the goods card by a top margin, holding the bold
        // prompt and the editor block.
        reasonsLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        reasonsLlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(22), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(18));
        parentLlay.addView(reasonsLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        TextView applyforCausePrTv = new TextView(mContext);
        applyforCausePrTv.setTextColor(mContext.getResources().getColor(R.color.black));
        applyforCausePrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        applyforCausePrTv.setText(R.string.refund_applyfor_cause_pr_text);
        applyforCausePrTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        reasonsLlay.addView(applyforCausePrTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Despite its name, MaxWidth holds a quarter of the screen height. For example, a height
        // of 2400 gives 600, which is then run through px2dp before becoming the editor block's
        // height.
        int MaxWidth = ScreenUtils2.getScreenHeight(mContext) / 4;
        int layoutHeight = (int) ScreenUtils2.px2dp(mContext, MaxWidth);
        //编辑
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(R.id.refund_inptedit_edit_rlay);
        // The editor block has a fixed height rather than wrap_content, so the multi-line EditText
        // scrolls inside it instead of growing the card.
        reasonsLlay.addView(relativeLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, layoutHeight, 0, 10, 0, 0));

        RelativeLayout refundinptReditRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The editor area is placed above the counter by id. RelativeLayout resolves the rule at
        // layout time, so it still works even though the counter is added to the parent
        // afterwards. While the counter is GONE, it takes no space.
        layoutParams1.addRule(RelativeLayout.ABOVE, R.id.refund_inptedit_nmb_tv);
        relativeLayout.addView(refundinptReditRlay, layoutParams1);

        textEdt = new EditText(mContext);
        textEdt.setId(R.id.refund_inptedit_edit);
        // Only the upper bound is enforced: the LengthFilter truncates typed or pasted text to 150
        // characters. The lower bound of 5 in the hint is not checked anywhere in this class.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)};
        textEdt.setFilters(filters);
        // Gravity.TOP makes text start at the top-left of the tall box instead of being centred
        // vertically.
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint("请您详细填写退款原因，5-150个字");
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Clearing the background removes the default underline drawable along with its padding.
        // Zero padding then makes the text line up with the card's own inner padding.
        textEdt.setBackground(null);
        // Adds 1 pixel of extra spacing and a 1.1 multiplier to each line's height.
        textEdt.setLineSpacing(1, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        textEdt.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams relativeLayoutParams1 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0, 0, 0, 8);
        refundinptReditRlay.addView(textEdt, relativeLayoutParams1);

        TextView inputTv = new TextView(mContext);
        // Id referenced by the editor area's ABOVE rule. It must stay unique within this
        // RelativeLayout.
        inputTv.setId(R.id.refund_inptedit_nmb_tv);
        inputTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        inputTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        inputTv.setText("0/150");
        // The counter starts hidden. The watcher updates its text but never changes its
        // visibility, so it only shows if a caller makes it visible.
        inputTv.setVisibility(View.GONE);
        // The listener captures inputTv and textEdt directly, so wiring it before the counter is
        // added to the tree causes no problem.
        textEdtInputLinister(inputTv, textEdt);
        RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_END);
        relativeLayout.addView(inputTv, layoutParams2);

        serviceRlay = new RelativeLayout(mContext);
        serviceRlay.setGravity(Gravity.CENTER_VERTICAL);
        serviceRlay.setBackgroundResource(R.drawable.shape_round_white_8);
        // Fixed-height white row that shows the service label at the start and the phone icon plus
        // number at the end.
        parentLlay.addView(serviceRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 46, 0, 10, 0, 0));

        TextView applyforPrTv = new TextView(mContext);
        applyforPrTv.setTextColor(mContext.getResources().getColor(R.color.black));
        applyforPrTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        applyforPrTv.setText(R.string.refund_applyfor_service_pr_text);
        applyforPrTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        RelativeLayout.LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Only this label gets its start margin from the setLayoutParams margin setter; the phone
        // number's end margin comes from the helper's margin arguments.
        layoutParams3.setMarginStart(TrackingCodes.dpInPixels.get(12));
        serviceRlay.addView(applyforPrTv, layoutParams3);

        servicePhoneTv = new TextView(mContext);
        // The id lets the icon below be positioned relative to the number.
        servicePhoneTv.setId(R.id.refund_service_phone_tv);
        servicePhoneTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        servicePhoneTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        RelativeLayout.LayoutParams layoutParams4 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 12, 0);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The number is left empty here; the caller sets it and any click handling through
        // servicePhoneTv.
        serviceRlay.addView(servicePhoneTv, layoutParams4);

        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.service_tel_icon);
        RelativeLayout.LayoutParams layoutParams5 = LayoutParamsUtils.relativeLayoutParamsSize(15, 15);
        layoutParams5.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The icon is placed just before the phone number, so it moves along with the number's
        // width.
        layoutParams5.addRule(RelativeLayout.LEFT_OF, R.id.refund_service_phone_tv);
        serviceRlay.addView(imageView, layoutParams5);

        LinearLayout bottomLlay = new LinearLayout(mContext);
        bottomLlay.setBackgroundColor(getResources().getColor(R.color.white));
        bottomLlay.setOrientation(LinearLayout.VERTICAL);
        // Fixed 100dp bar added as the root's second child. Together with the weighted scroll
        // view, this keeps it pinned to the bottom.
        bottomLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 100)));
        addView(bottomLlay);

        LinearLayout warmLlay = new LinearLayout(mContext);
        // 30dp notice strip on the top edge of the bottom bar. The submit button sits beneath it
        // with a 6dp top margin.
        warmLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 30)));
        warmLlay.setBackgroundColor(getResources().getColor(R.color.color_f6e4e4));
        warmLlay.setOrientation(LinearLayout.HORIZONTAL);
        warmLlay.setGravity(Gravity.CENTER);
        bottomLlay.addView(warmLlay);

        TextView warmTv = new TextView(mContext);
        // Puts the warning icon at the start of the text, with an 8dp gap between icon and text.
        warmTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.login_code_error, 0, 0, 0);
        warmTv.setCompoundDrawablePadding(ScreenUtils2.dp2px(mContext, 8));
        warmTv.setText("可在我的-设置-银行卡里添加银行卡信息");
        warmTv.setGravity(Gravity.CENTER);
        warmTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        warmTv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        warmLlay.addView(warmTv);

        putInRefudTv = new TextView(mContext);
        // Only the style and label are set here. The caller must attach the submit click listener
        // through putInRefudTv, reading the reason from textEdt.
        putInRefudTv.setId(R.id.refund_sure_btn_tv);
        putInRefudTv.setTextColor(mContext.getResources().getColor(R.color.white));
        putInRefudTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        putInRefudTv.setText(R.string.refund_putin_text);
        putInRefudTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        putInRefudTv.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 40));
        layoutParams6.setMargins(ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 6), ScreenUtils2.dp2px(mContext, 20), 0);
        // A 40dp-high, full-width button inset 20dp on each side inside the 100dp bar.
        bottomLlay.addView(putInRefudTv, layoutParams6);

    }


    /**
     * Updates the counter on every edit. Only onTextChanged does any work; the other two callbacks
     * are empty.
     */
    private void textEdtInputLinister(TextView inputTv, EditText textEdt) {
        textEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the editor's current text, which holds the same content as s at this
                // point. length() counts UTF-16 units, the same unit LengthFilter caps. For
                // example, typing "退款" shows "2/150", and a single emoji counts as 2.
                String inputStr = textEdt.getText().toString();
                inputTv.setText(inputStr.length() + "/"+MAX_INPUT_NMB);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public void setiSetOnClickListener(){
    }

    /**
     * Builds one detached goods row for the caller to add: a 90-unit square image chosen from the
     * type codes, followed by a column with the title at the top and the price at the bottom.
     * TextUtils.equals accepts nulls, so null codes simply fall through. If no branch matches, no
     * image is set; for example, courseType "1" with subType "2" leaves the image empty.
     */
    public LinearLayout goodsInfoItem(String goodsImg, String goodsTitle, String aType, String courseType,String cardType,String subType, String goodPrice,String resourcesType) {
        LinearLayout purchaseLlay = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(20));
        purchaseLlay.setLayoutParams(layoutParams);
        purchaseLlay.setOrientation(LinearLayout.HORIZONTAL);
        purchaseLlay.setGravity(Gravity.CENTER_VERTICAL);
        //课程图片
        RoundedImagView courseImg = new RoundedImagView(mContext);
        // Every row returned by this method reuses this id and the price id, so lookups by id on a
        // container holding several rows find only one of them.
        courseImg.setId(R.id.mine_course_img_iv);
        courseImg.setScaleType(ImageView.ScaleType.FIT_XY);
        courseImg.setCornerRadius(3);
        purchaseLlay.addView(courseImg, LayoutParamsUtils.linearLayoutParams(90, 90));
       // courseType picks the image. For types "1", "3" and "7", a second code (subType, aType or
       // cardType) refines the choice; types "5" and "6" share one icon.
       if (TextUtils.equals("2", courseType)) {
            courseImg.setImageResource(R.mipmap.course_card_icon);
        } else if (TextUtils.equals("3", courseType)) {//权益
            if (TextUtils.equals("3", aType)) {
                courseImg.setImageResource(R.mipmap.course_order_icon);
            } else {
                courseImg.setImageResource(R.mipmap.course_equity_icon);
            }
        } else if (TextUtils.equals("4", courseType)) {//报名费
            courseImg.setImageResource(R.mipmap.apply_exam_cost_icon);
        } else if (TextUtils.equals("5", courseType) || TextUtils.equals("6", courseType)) {//服务
            courseImg.setImageResource(R.mipmap.consu_service);
        } else if (TextUtils.equals("1", courseType)) {
            if (!TextUtils.isEmpty(subType) && (TextUtils.equals("1", subType))) {//线下课
                courseImg.setImageResource(R.mipmap.offline_course_icon);
            } else if (!TextUtils.isEmpty(subType) && TextUtils.equals("4", subType)) {//夏令营、冬令营
                courseImg.setImageResource(R.mipmap.camp_icon);
            } else if (!TextUtils.isEmpty(subType) && TextUtils.equals("5", subType)) {//特色课程
                courseImg.setImageResource(R.mipmap.specialty_course_icon);
            }else if (!TextUtils.isEmpty(subType) && TextUtils.equals("3", subType)) {
                courseImg.setImageResource(R.mipmap.alove_course_icon);
            }else if (!TextUtils.isEmpty(subType) && TextUtils.equals("6", subType)) {
                courseImg.setImageResource(R.mipmap.abook_course_icon);
            }
        } else if (TextUtils.equals("7", courseType)) {//权益卡
            // For type "7", only cardType "1" gets the card icon; any other value, including null,
            // gets the equity icon.
            if (TextUtils.equals("1", cardType)) {
                courseImg.setImageResource(R.mipmap.course_card_icon);

            } else {
                courseImg.setImageResource(R.mipmap.course_equity_icon);
            }
        } else if (TextUtils.equals("8", courseType)) {
            // For type "8", resourcesType is compared by calling equals on it, so it must be
            // non-null for this type. Unlike the other branches, any unlisted value falls back to
            // the default icon.
            if (resourcesType.equals("1")) {
                courseImg.setImageResource(R.mipmap.abook_course_icon);

            } else if (resourcesType.equals("2")) {
                courseImg.setImageResource(R.mipmap.abook_course_jnh_icon);

            } else if (resourcesType.equals("4")) {
                courseImg.setImageResource(R.mipmap.abook_course_hbk_icon);

            } else if (resourcesType.equals("5")) {
                courseImg.setImageResource(R.mipmap.abook_course_yxfm_icon);

            } else if (resourcesType.equals("6")) {
                courseImg.setImageResource(R.mipmap.abook_course_ptzxpxy_icon);

            }else if (resourcesType.equals("8")) {
                courseImg.setImageResource(R.mipmap.abook_course_fnk_icon);

            } else {
                courseImg.setImageResource(R.mipmap.abook_course_icon);
            }
        }

        LinearLayout nameAnPriceLlay = new LinearLayout(mContext);
        // The column's height matches the image's 90 so that the title and price line up with the
        // image's top and bottom edges.
        LinearLayout.LayoutParams nordObjLp = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, 90);
        nordObjLp.setMarginStart(TrackingCodes.dpInPixels.get(10));
        nameAnPriceLlay.setLayoutParams(nordObjLp);
        nameAnPriceLlay.setOrientation(LinearLayout.VERTICAL);
        purchaseLlay.addView(nameAnPriceLlay);

        TextView courseNameTv = new TextView(mContext);
        courseNameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        courseNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        courseNameTv.setText(goodsTitle);
        // Long titles are cut to two lines and end with an ellipsis.
        courseNameTv.setMaxLines(2);
        courseNameTv.setEllipsize(TextUtils.TruncateAt.END);
        courseNameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nameAnPriceLlay.addView(courseNameTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View view = new View(mContext);
        // Zero-height spacer with weight 1 in the vertical column. It takes all the height left
        // between title and price, pushing the price down to the bottom.
        view.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeight(2, 0, 1));
        nameAnPriceLlay.addView(view);

        TextView discountPriceTv = new TextView(mContext);
        discountPriceTv.setId(R.id.order_item_goods_price_tv);
        discountPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        discountPriceTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        // Prefixes the full-width ￥ sign, unlike the half-width ¥ used in the amount rows.
        // goodPrice is shown exactly as passed in.
        discountPriceTv.setText("￥" + goodPrice);
        nameAnPriceLlay.addView(discountPriceTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return purchaseLlay;
    }

    /**
     * 订单信息
     */
    public RelativeLayout orderInfoItem(String orderInfoTitle, boolean isRefundable, String orderInfo) {
        // Builds one detached order row for the caller to add: the title at the start, an optional
        // "（不予退回）" label right after it, and ¥ plus the amount at the end.
        RelativeLayout orderInfoRlay = new RelativeLayout(mContext);
        //订单信息
        TextView orderInfoTv = new TextView(mContext);
        // Each row is its own RelativeLayout, so reusing this id for the END_OF rule in every row
        // does not mix rows up.
        orderInfoTv.setId(R.id.refund_item_title_tv);
        orderInfoTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        orderInfoTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        orderInfoTv.setText(orderInfoTitle);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        orderInfoRlay.addView(orderInfoTv, layoutParams1);

        //不予退回
        if (isRefundable) {
            TextView refundableTv = new TextView(mContext);
            refundableTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            refundableTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            refundableTv.setText("（不予退回）");
            RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            layoutParams2.addRule(RelativeLayout.END_OF, R.id.refund_item_title_tv);
            orderInfoRlay.addView(refundableTv, layoutParams2);
        }

        LinearLayout orderInfo_LLay = new LinearLayout(mContext);
        orderInfo_LLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams orderInfo_LLay_LP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        orderInfo_LLay_LP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The amount group is aligned to the end edge, matching the main refund-amount row's
        // layout.
        orderInfo_LLay_LP.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        orderInfoRlay.addView(orderInfo_LLay, orderInfo_LLay_LP);

        TextView paymentSymbolTv = new TextView(mContext);
        paymentSymbolTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        paymentSymbolTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        paymentSymbolTv.setText("¥");
        paymentSymbolTv.setTypeface(Typeface.SANS_SERIF);
        // This second setTypeface replaces the sans-serif one set just before, so the symbol ends
        // up in the default bold face.
        paymentSymbolTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        orderInfo_LLay.addView(paymentSymbolTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView paymentAmountTv = new TextView(mContext);
        paymentAmountTv.setTextColor(mContext.getResources().getColor(R.color.black));
        paymentAmountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // orderInfo is shown verbatim after the separate ¥ view, so callers should pass the bare
        // amount without a currency sign.
        paymentAmountTv.setText(orderInfo);
        paymentAmountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        orderInfo_LLay.addView(paymentAmountTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        return orderInfoRlay;
    }

}
