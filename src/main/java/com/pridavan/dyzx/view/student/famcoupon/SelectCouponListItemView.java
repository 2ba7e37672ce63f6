/*
 * Builds one coupon card for the selection list in code, as a rounded vertical panel with three
 * bands in order. The top band holds the price, title, validity text, a rules link and a selection
 * icon; the middle band holds a divider; the bottom band holds source and recipient text. init
 * computes the pixel unit dp before createView runs. createView then calls topContentRlay,
 * centreRlay and bottomRlay in that order, which is also their order on screen. Children are
 * placed with RelativeLayout rules that name sibling ids, so the ids set here drive the layout as
 * well as lookups.
 */
package com.pridavan.dyzx.view.student.famcoupon;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SelectCouponListItemView extends RelativeLayout {
    public LinearLayout parentLlay;
    public LinearLayout goodsListLlay;
    /**
     * The pixel value ScreenUtils2.dp2px returns for 1.0f; spacing in this class is written as
     * multiples of it. For example, if dp is 3, then dp * 3 gives a 9-pixel margin and dp * 8 a
     * 24-pixel one.
     */
    private int dp;

    private Context mContext;
    public SelectCouponListItemView(Context context) {
        super(context);
        init(context);
    }

    public SelectCouponListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectCouponListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectCouponListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Computed before createView because the band builders multiply it into margins; if the
        // order were swapped, dp would still be 0 and every dp * n margin would be zero.
        dp = ScreenUtils2.dp2px(mContext, 1.0f);
        createView();
    }

    private void createView() {
        parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.fam_coupon_item_parent_llay);
        parentLlay.setBackgroundResource(R.drawable.shape_round_gradual_ffdcab_6);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 16, 16, 0));
        topContentRlay(parentLlay);
        centreRlay(parentLlay);
        bottomRlay(parentLlay);
    }

    private void topContentRlay(LinearLayout par) {
        RelativeLayout topRlay = new RelativeLayout(mContext);
        par.addView(topRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 15, 16, 0));

        ImageView contentIv = new ImageView(mContext);
        // The price block is placed START_OF this id, so the price always sits directly to the
        // left of the selection icon.
        contentIv.setId(R.id.select_coupon_item_checkbox_iv);
        // Same padding pattern as the footer row's icon: entry 10 of TrackingCodes.dpInPixels on
        // start, top and bottom and none at the end. The image stays on the band's end edge while
        // its bounds grow toward the price and vertically.
        contentIv.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        contentIv.setImageResource(R.mipmap.select_coupon_default_icon);
        RelativeLayout.LayoutParams contentIvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        contentIvPar.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        contentIvPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        topRlay.addView(contentIv,contentIvPar);

        // A nested RelativeLayout groups the currency sign and the amount, so the outer band can
        // position the whole price as one block beside the icon.
        RelativeLayout priceRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams priceRlayPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        priceRlayPar.addRule(RelativeLayout.START_OF,R.id.select_coupon_item_checkbox_iv);
        priceRlayPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        topRlay.addView(priceRlay,priceRlayPar);

        TextView amountUnitTv = new TextView(mContext);
        amountUnitTv.setId(R.id.select_coupon_item_amount_unit_tv);
        amountUnitTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        amountUnitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        amountUnitTv.setText("¥");
        amountUnitTv.setTypeface(Typeface.SANS_SERIF);
        RelativeLayout.LayoutParams amountUnitTvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // This rule names the amount view, which is added later; RelativeLayout resolves sibling
        // rules by id over all its children at layout time, so the forward reference works and the
        // sign shares the amount's bottom edge.
        amountUnitTvPar.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.select_coupon_item_amount_tv);
        // The dp * 3 bottom margin lifts the 14sp sign above the shared bottom edge of the 31sp
        // amount, and the dp * 3 end margin separates it from the digits. With dp equal to 3, both
        // gaps are 9 pixels.
        amountUnitTvPar.bottomMargin = dp * 3;
        amountUnitTvPar.setMarginEnd(dp * 3);
        priceRlay.addView(amountUnitTv,amountUnitTvPar);

        TextView amountTv = new TextView(mContext);
        amountTv.setId(R.id.select_coupon_item_amount_tv);
        amountTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31);
        amountTv.setText("98");
        // The digits use the typeface from FontUtils.getBebasTypeface, while the currency sign
        // keeps Typeface.SANS_SERIF.
        amountTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        RelativeLayout.LayoutParams amountTvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // END_OF the sign places the digits to its right, so the two read as one price with the
        // sign first.
        amountTvPar.addRule(RelativeLayout.END_OF,R.id.select_coupon_item_amount_unit_tv);
        priceRlay.addView(amountTv,amountTvPar);

        LinearLayout contentLlay = new LinearLayout(mContext);
        contentLlay.setId(R.id.select_coupon_item_title_llay);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        contentLlay.setGravity(Gravity.LEFT);
        // Full width with only a CENTER_VERTICAL rule, so no rule keeps this column clear of the
        // price block or the icon. Because it is added after them, it draws above them wherever
        // they overlap, and its children start at the left.
        RelativeLayout.LayoutParams contentLlayPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLlayPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        topRlay.addView(contentLlay,contentLlayPar);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.select_coupon_item_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_8c312a));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setText("活出经典");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentLlay.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView timeTv = new TextView(mContext);
        timeTv.setId(R.id.select_coupon_item_time_tv);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeTv.setText("2022/06/07-2022/08/09");
        LinearLayout.LayoutParams timeTvPar = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A dp * 4 gap separates the validity text from the title; the rules link below gets the
        // larger dp * 8 gap.
        timeTvPar.topMargin = dp * 4;
        contentLlay.addView(timeTv,timeTvPar);

        TextView regulationsTv = new TextView(mContext);
        regulationsTv.setId(R.id.select_coupon_item_regulations_tv);
        regulationsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        regulationsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        regulationsTv.setText(R.string.familay_coupon_regulations_text);
        // This gap before the trailing arrow and the vertical padding below both use entry 5 of
        // TrackingCodes.dpInPixels.
        regulationsTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The arrow goes in the relative end slot, so it follows the text in both layout
        // directions; intrinsic bounds keep the image at its own size.
        regulationsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.mipmap.small_right_arrows_icon,0);
        regulationsTv.setPadding(0,TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        LinearLayout.LayoutParams regulationsTvPar = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        regulationsTvPar.topMargin = dp * 8;
        contentLlay.addView(regulationsTv,regulationsTvPar);
    }

    private void centreRlay(LinearLayout par) {
        // The middle band holds a small shape at each side edge and a thin line stretched between
        // them.
        RelativeLayout centreRlay = new RelativeLayout(mContext);
        par.addView(centreRlay,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,13,0,0));

        View leftView = new View(mContext);
        leftView.setId(R.id.select_coupon_item_gray_start_iv);
        leftView.setBackgroundResource(R.drawable.shape_arch_right_ffffff);
        // Both edge pieces get the size 7 by 14 from relativeLayoutParamsSize; the line's length
        // is whatever width remains between them, so changing these widths changes the line.
        RelativeLayout.LayoutParams leftViewPar = LayoutParamsUtils.relativeLayoutParamsSize(7, 14);
        leftViewPar.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        leftViewPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        centreRlay.addView(leftView,leftViewPar);

        View levelLine = new View(mContext);
        levelLine.setId(R.id.select_coupon_item_dotted_line_iv);
        levelLine.setBackgroundResource(R.drawable.shape_horizontal_338c312a_line1);
        // A software layer draws this view's background without hardware acceleration, which some
        // shape drawable effects, such as dash patterns on lines, need in order to appear.
        levelLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        RelativeLayout.LayoutParams levelLinePar = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 2, 2, 0, 2, 0);
        // The MATCH_PARENT width is bounded by END_OF the start piece and START_OF the end piece,
        // so the line fills exactly the gap between them. The end piece is added later, and its id
        // still resolves at layout time.
        levelLinePar.addRule(RelativeLayout.END_OF,R.id.select_coupon_item_gray_start_iv);
        levelLinePar.addRule(RelativeLayout.START_OF,R.id.select_coupon_item_gray_end_iv);
        levelLinePar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        centreRlay.addView(levelLine,levelLinePar);

        View rightView = new View(mContext);
        rightView.setId(R.id.select_coupon_item_gray_end_iv);
        rightView.setBackgroundResource(R.drawable.shape_arch_left_ffffff);
        RelativeLayout.LayoutParams rightViewPar = LayoutParamsUtils.relativeLayoutParamsSize(7, 14);
        rightViewPar.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        rightViewPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        centreRlay.addView(rightView,rightViewPar);
    }

    private void bottomRlay(LinearLayout par) {
        RelativeLayout bottomRlay = new RelativeLayout(mContext);
        par.addView(bottomRlay,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,16,8,16,13));

        TextView sourceTitleTv = new TextView(mContext);
        sourceTitleTv.setId(R.id.select_coupon_item_source_tv);
        sourceTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sourceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        sourceTitleTv.setText(R.string.familay_coupon_source_pr_text);
        RelativeLayout.LayoutParams sourceTitleTvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceTitleTvPar.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        sourceTitleTvPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        bottomRlay.addView(sourceTitleTv,sourceTitleTvPar);

        TextView sourceText = new TextView(mContext);
        sourceText.setId(R.id.select_coupon_item_source_text_tv);
        sourceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sourceText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        sourceText.setText("能量智慧课程卡自用");
        // A single line with an end ellipsis means a long source string is cut off rather than
        // wrapping to a taller band.
        sourceText.setLines(1);
        sourceText.setEllipsize(TextUtils.TruncateAt.END);
        // The width runs from the end of the source label to the start of the recipient label, so
        // the source value shrinks as the recipient fields widen instead of pushing into them.
        RelativeLayout.LayoutParams sourceTextPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceTextPar.addRule(RelativeLayout.END_OF,R.id.select_coupon_item_source_tv);
        sourceTextPar.addRule(RelativeLayout.START_OF,R.id.select_coupon_item_get_person_tv);
        sourceTextPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        bottomRlay.addView(sourceText,sourceTextPar);

        TextView getPersonTitleTv = new TextView(mContext);
        getPersonTitleTv.setId(R.id.select_coupon_item_get_person_tv);
        getPersonTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getPersonTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        getPersonTitleTv.setText(R.string.familay_coupon_get_person_pr_text);
        RelativeLayout.LayoutParams getPersonTitleTvPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The recipient label is chained START_OF the recipient value, so the two read as one
        // group at the right. If the value grows wider, the label and the source text's end bound
        // both move further left.
        getPersonTitleTvPar.addRule(RelativeLayout.START_OF,R.id.select_coupon_item_get_person_text_tv);
        getPersonTitleTvPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        bottomRlay.addView(getPersonTitleTv,getPersonTitleTvPar);

        TextView getPersonText = new TextView(mContext);
        getPersonText.setId(R.id.select_coupon_item_get_person_text_tv);
        getPersonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getPersonText.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        getPersonText.setText("张某人");
        RelativeLayout.LayoutParams getPersonTextPar = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the end edge, this value anchors the whole right-hand chain that the other
        // bottom-band views are measured from.
        getPersonTextPar.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        getPersonTextPar.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        bottomRlay.addView(getPersonText,getPersonTextPar);
    }
}
