/*
 * Builds an order list card in code, with no XML inflation. From top to bottom it holds a grey
 * separator strip, a title row, a vertical container for goods rows, and a summary block with
 * sign-in time, address, fee and paid amount, plus two action buttons. Every constructor funnels
 * into init, which stores the context and calls createView once, so the whole child tree exists as
 * soon as the view is constructed. goodsListItemView builds a single goods row into whatever
 * layout the caller passes in. totalPriceText and unitPriceText turn a decimal price string into
 * text styled differently before and after the dot.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class ShopingOrderListItemView extends RelativeLayout {

    /**
     * Set in init before createView runs, so every child constructor inside createView and the row
     * builders sees a non-null context.
     */
    private Context mContext;
    /**
     * Starts empty and is public so outside code can add goods rows to it, such as the rows
     * goodsListItemView returns. The summary block is anchored below this container's ID, so the
     * block moves down as rows are added.
     */
    public LinearLayout goodsListLlay;


    /**
     * All four constructors call init right after super, so a view built from code and one
     * inflated from XML get the same child tree.
     */
    public ShopingOrderListItemView(Context context) {
        super(context);
        init(context);
    }

    public ShopingOrderListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopingOrderListItemView(Context context, @Nullable AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(context);
    }

    /**
     * The four-argument super constructor exists on View only from API 21 onward.
     */
    public ShopingOrderListItemView(Context context, AttributeSet attributeSet, int style, int style2) {
        super(context, attributeSet, style, style2);
        init(context);
    }

    /**
     * The context must be stored before createView, because every child created inside createView
     * is built from mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * Adds the children in vertical order: separator, title row, goods container, then summary
     * column. Each is placed with a BELOW rule against the previous sibling's ID, not by add
     * order, so changing or dropping one of these IDs breaks the chain of rules beneath it.
     */
    private void createView() {

        setBackgroundResource(R.color.white);

        View partBeadView = new View(mContext);
        partBeadView.setId(R.id.order_item_part_bead_v);
        partBeadView.setBackgroundResource(R.color.color_f7f7f7);
        // Full-width strip of height 10, interpreted by LayoutParamsUtils. Its ID is the only
        // anchor for the title row.
        addView(partBeadView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 10));

        RelativeLayout typeTitle = new RelativeLayout(mContext);
        typeTitle.setId(R.id.order_item_type_title_rlay);
        // Only top padding is set, which spaces the title texts away from the strip above.
        typeTitle.setPadding(0, TrackingCodes.dpInPixels.get(13), 0, 0);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        // Without this rule the title row would sit at the top of the parent and overlap the
        // separator.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.order_item_part_bead_v);
        addView(typeTitle, layoutParams);
        {
            TextView contentTextView = new TextView(mContext);
            // Label at the start of the title row. No text is set here, so it stays empty until
            // something fills it by ID.
            contentTextView.setId(R.id.order_item_give_ta_tv);
            contentTextView.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
            contentTextView.setTextSize(14);
            typeTitle.addView(contentTextView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            TextView statusTextView = new TextView(mContext);
            statusTextView.setId(R.id.order_item_order_time_tv);
            statusTextView.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
            statusTextView.setTextSize(12);
            statusTextView.setText("9-9 14:21");
            LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // End and bottom alignment put the time on the far side from the label and line up its
            // bottom edge with the row. This keeps the 12-size time level with the bottom of the
            // 14-size label.
            layoutParams2.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
            layoutParams2.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            typeTitle.addView(statusTextView, layoutParams2);
        }

        goodsListLlay = new LinearLayout(mContext);
        goodsListLlay.setId(R.id.order_item_goods_list_llay);
        goodsListLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams goodsListLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        // With no goods rows the WRAP_CONTENT container has zero height, so the summary block then
        // sits directly under the title row.
        goodsListLayoutParams.addRule(RelativeLayout.BELOW, R.id.order_item_type_title_rlay);
        addView(goodsListLlay, goodsListLayoutParams);

        // The summary column has no ID because nothing is positioned against it. It only needs to
        // follow the goods container, however many rows that holds.
        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(0, 0, 0, 0);
        LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.order_item_goods_list_llay);
        addView(contentLayout, layoutParams1);

        // 签到时间
        TextView textView = new TextView(mContext);
        textView.setId(R.id.order_item_sign_in_time_tv);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        textView.setTextSize(12);
        textView.setText("签到时间：2021-10-10 13:00");
        // The top margins passed to LayoutParamsUtils (3 here, 5 for the address) set the gaps
        // between the text lines.
        contentLayout.addView(textView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 3, 0, 0));

        // 地址
        TextView addressTextView = new TextView(mContext);
        addressTextView.setId(R.id.order_item_address_tv);
        addressTextView.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        addressTextView.setTextSize(12);
        addressTextView.setText("示例省 示例市 示例区 示例路1号101");
        addressTextView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The icon is attached at the start side using the relative variant, so it moves to the
        // right in right-to-left layouts. The compound padding set above keeps a gap between icon
        // and text.
        addressTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon, 0, 0, 0);
        contentLayout.addView(addressTextView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 5, 0, 0));

        // 金额
        RelativeLayout orderStatusLayout = new RelativeLayout(mContext);
        orderStatusLayout.setId(R.id.order_item_order_money_rlay);
        // A top margin of 10 and a bottom margin of 13 separate the money block from the address
        // above and the buttons below.
        contentLayout.addView(orderStatusLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 10, 0, 13));
        // The money block's children are built in a separate method. That method only adds views
        // to the passed layout and positions them against each other's IDs.
        orderMoneyModule(orderStatusLayout);

        // 按钮
        RelativeLayout buttonLayout = new RelativeLayout(mContext);
        buttonLayout.setId(R.id.order_item_btn_rlay);
        contentLayout.addView(buttonLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 0, 0, 13));

        // 右边按钮
        TextView rightButton = new TextView(mContext);
        rightButton.setId(R.id.order_item_btn_rights_tv);
        rightButton.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        rightButton.setTextSize(13);
        rightButton.setText("退款中");
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setBackgroundResource(R.mipmap.red_circular_bead_bg_icon);
        LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right button is pinned to the end and centred vertically. Its ID is the anchor the
        // left button is placed against.
        layoutParams3.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams3.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        buttonLayout.addView(rightButton, layoutParams3);

        // 左边按钮
        TextView buttonRevocation = new TextView(mContext);
        buttonRevocation.setId(R.id.order_item_btn_left_tv);
        buttonRevocation.setTextColor(mContext.getResources().getColor(R.color.black_text));
        buttonRevocation.setTextSize(13);
        buttonRevocation.setText("查看物流");
        buttonRevocation.setGravity(Gravity.CENTER);
        buttonRevocation.setBackgroundResource(R.mipmap.grey_circular_bead_bg_icon);
        LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 0, 13, 0);
        // START_OF the right button, plus an end margin of 13, keeps a fixed gap between the two
        // buttons. The pair then grows toward the start as the right label widens.
        layoutParams2.addRule(START_OF, R.id.order_item_btn_rights_tv);
        layoutParams2.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        buttonLayout.addView(buttonRevocation, layoutParams2);


    }


    /**
     * Fills the passed RelativeLayout with three views. A fee line is pinned to the end, a
     * paid-amount row sits below it also at the end, and a more-info text sits at the start with
     * its bottom aligned to that amount row. These rules refer to IDs set here, so the IDs must
     * stay unique inside statusLayout.
     */
    private void orderMoneyModule(RelativeLayout statusLayout) {
        RelativeLayout.LayoutParams layoutParams;
        TextView feeTextView = new TextView(mContext);
        feeTextView.setId(R.id.order_item_btn_more_tv);
        feeTextView.setTextColor(mContext.getResources().getColor(R.color.black_text));
        feeTextView.setTextSize(14);
        feeTextView.setText("运费：¥12");
        feeTextView.setTypeface(Typeface.SANS_SERIF);
        layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        statusLayout.addView(feeTextView, layoutParams);


        LinearLayout amountLayout = new LinearLayout(mContext);
        amountLayout.setOrientation(LinearLayout.HORIZONTAL);
        amountLayout.setId(R.id.order_item_order_total_amount_llay);
        amountLayout.setGravity(RelativeLayout.CENTER_VERTICAL);
        layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 5, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        // Placed below the fee line by its ID. The top margin of 5 sets the gap between the two
        // lines.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.order_item_btn_more_tv);
        statusLayout.addView(amountLayout, layoutParams);
        {
            TextView amountTitleTextView = new TextView(mContext);
            amountTitleTextView.setId(R.id.order_item_order_total_tv);
            amountTitleTextView.setText("实付款 ¥ ");
            amountTitleTextView.setTextSize(14);
            amountTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            amountTitleTextView.setTextColor(mContext.getResources().getColor(R.color.black_text));
            // The label and the number are separate TextViews in one horizontal row, so the amount
            // can be rewritten on its own while the label text stays.
            amountLayout.addView(amountTitleTextView, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            //金额
            TextView amountTextView = new TextView(mContext);
            amountTextView.setId(R.id.order_item_order_total_amount_tv);
            amountTextView.setTextColor(mContext.getResources().getColor(R.color.black_text));
            amountTextView.setTextSize(14);
            amountTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            amountTextView.setText("16800.25");
            amountLayout.addView(amountTextView, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }

        TextView moreInfoTextView = new TextView(mContext);
        moreInfoTextView.setId(R.id.order_item_more_info_tv);
        moreInfoTextView.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        moreInfoTextView.setTextSize(12);
        moreInfoTextView.setText(R.string.order_more_info);
        layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 5, 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // ALIGN_BOTTOM to the amount row, rather than BELOW the fee, keeps this text level with
        // the amount's bottom edge on the opposite side.
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.order_item_order_total_amount_llay);
        statusLayout.addView(moreInfoTextView, layoutParams);
    }

    /**
     * 商品详情布局
     */
    public LinearLayout goodsListItemView(LinearLayout contentLayout) {
        // The row is attached to contentLayout here before it is returned, so the caller must not
        // add it again: addView throws on a view that already has a parent. Every row reuses the
        // same child IDs, so look children up from the returned row, not from the whole item, or
        // each lookup finds the same first match.
        final LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Equal top and bottom padding of 8 from dpInPixels spaces consecutive rows evenly.
        rootLayout.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        contentLayout.addView(rootLayout, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        {
            RoundedImagView imageView = new RoundedImagView(mContext);
            imageView.setId(R.id.order_item_goods_img_iv);
            // A plain colour drawable fills the image until a picture is set. CENTER_CROP then
            // fills the 86 by 86 box without distortion.
            imageView.setImageResource(R.color.color_f5f5f5);
            imageView.setCornerRadius(3);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rootLayout.addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(86, 86, Gravity.CENTER_VERTICAL));

            LinearLayout rightLayout = new LinearLayout(mContext);
            rightLayout.setId(R.id.order_item_goods_vllay);
            rightLayout.setOrientation(LinearLayout.VERTICAL);
            // MATCH_PARENT width after the fixed-width image makes this column take the remaining
            // width of the horizontal row. The start margin of 15 separates it from the image.
            rootLayout.addView(rightLayout, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
            {
                // 名称
                TextView textView = new TextView(mContext);
                textView.setId(R.id.order_item_goods_name_tv);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
                textView.setTextSize(15);
                textView.setText("五周年");
                // Two lines are always reserved, even for short names, so rows keep a constant
                // height. Longer names are cut with an ellipsis at the end.
                textView.setLines(2);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setEllipsize(TextUtils.TruncateAt.END);
                rightLayout.addView(textView, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

                // Holds the currency sign, price and count on one line. It has no ID because
                // nothing outside it is positioned against it.
                RelativeLayout rightBottom = new RelativeLayout(mContext);
                rightLayout.addView(rightBottom, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                {
                    // 货币符号
                    TextView unitTextView = new TextView(mContext);
                    unitTextView.setId(R.id.order_item_goods_price_unit_tv);
                    unitTextView.setText("¥");
                    unitTextView.setTextSize(15);
                    unitTextView.setTypeface(RippleUtils.secondaryTypeface);
                    unitTextView.setTextColor(mContext.getResources().getColor(R.color.color_777777));
                    // A bottom margin of 1 nudges the 15-size sign relative to the larger, bold
                    // 16-size price beside it.
                    LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT, 0, 0, 0, 1);
                    layoutParams.addRule(ALIGN_PARENT_START, RelativeLayout.TRUE);
                    layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                    rightBottom.addView(unitTextView, layoutParams);

                    // 价格
                    TextView priceTextView = new TextView(mContext);
                    priceTextView.setId(R.id.order_item_goods_price_tv);
                    priceTextView.setTextSize(16);
                    priceTextView.setTextColor(mContext.getResources().getColor(R.color.color_777777));
                    priceTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    // END_OF the sign keeps the price right after it. The price has no initial
                    // text, so it takes no width until it is set.
                    layoutParams1.addRule(END_OF, R.id.order_item_goods_price_unit_tv);
                    layoutParams1.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                    rightBottom.addView(priceTextView, layoutParams1);

                    // 数量
                    TextView countTextView = new TextView(mContext);
                    countTextView.setId(R.id.order_item_goods_count_tv);
                    countTextView.setTextSize(12);
                    // The count starts empty. Its end alignment keeps it on the far side from the
                    // price whatever the price's length.
                    countTextView.setText("");
                    countTextView.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
                    LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    layoutParams2.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
                    layoutParams2.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
                    rightBottom.addView(countTextView, layoutParams2);
                }

                // 标签
                TextView courseTagTextView = new TextView(mContext);
                // The tag reuses the order_item_name_tv ID and is added to the vertical column
                // below the price line.
                courseTagTextView.setId(R.id.order_item_name_tv);
                courseTagTextView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                courseTagTextView.setTextSize(12);
                courseTagTextView.setBackgroundResource(R.mipmap.grey_bg_icon);
                courseTagTextView.setGravity(Gravity.CENTER);
                courseTagTextView.setText("一明有");
                courseTagTextView.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);
                rightLayout.addView(courseTagTextView, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        0, 2, 0, 0));
            }

        }
        return rootLayout;
    }

    //当前合计总价格
    public SpannableString totalPriceText(String price) {
        // Null or empty input yields null, the same result as a parse failure, so callers must
        // handle null before calling setText.
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        try {
            // Commons Lang split on "." drops empty pieces. "16800.25" gives ["16800","25"], so
            // len1 is 5. Input with no dot, such as "12", gives ["12"]: len1 is then the full
            // length and the second span is empty.
            String[] arr = StringUtils.split(price, ".");
            if (arr == null) {
                return null;
            }

            int len1 = arr[0].length();
            SpannableString spannableString = new SpannableString(price);
            // Worked example for "16800.25": TextViewTextStyle2 covers [0,5), which is "16800",
            // and TextViewTextStyle3 covers [5,8), which is ".25". The dot is styled with the
            // decimals.
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle2), 0, len1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle3), len1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception ex) {
            // Any failure is printed and falls through to return null. One example is input made
            // only of dots, where split returns an empty array and arr[0] throws.
            ex.printStackTrace();
        }
        return null;

    }

    /**
     * 单价
     */
    public SpannableString unitPriceText(String price) {
        // Empty input returns null before any splitting, the same contract as totalPriceText.
        if (TextUtils.isEmpty(price)) {
            return null;
        }

        try {
            String[] arr = StringUtils.split(price, ".");
            if (arr == null) {
                return null;
            }

            // For "99.9" the split gives ["99","9"], so len1 is 2.
            int len1 = arr[0].length();
            SpannableString spannableString = new SpannableString(price);
            // Same span layout as totalPriceText but with a different style pair. For "99.9",
            // TextViewTextStyle covers "99" and TextViewTextStyle1 covers ".9".
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle), 0, len1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle1), len1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception ex) {
            // Exceptions are only logged, so the caller sees null and cannot tell bad input from
            // empty input.
            ex.printStackTrace();
        }
        return null;

    }
}
