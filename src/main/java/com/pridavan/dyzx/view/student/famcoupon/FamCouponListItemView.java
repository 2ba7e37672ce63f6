/*
 * Builds one coupon card in code: an outer RelativeLayout holds a rounded vertical card and, added
 * after it so that it draws on top, a small status badge pinned to the top end corner. createView
 * fills the card by calling topContentRlay, centreRlay and bottomRlay in that order, which is the
 * order the three rows stack in: amount with a title column, a separator line with edge shapes,
 * and a footer with two label and value pairs. All four constructors go through init, which sets
 * mContext and dp first because the builders read them. Children carry resource ids so that rows
 * can be placed relative to one another and other code can look them up and replace their texts.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 优惠券item
 */
public class FamCouponListItemView extends RelativeLayout {

    public LinearLayout goodsListLlay;
    private Context mContext;
    private int dp;

    public FamCouponListItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Lays out the footer as a chain anchored at both edges: sourceTv hugs the start,
     * getPersonTextTv hugs the end, getPersonTv sits just before it, and sourceTextTv fills
     * whatever width remains between sourceTv and getPersonTv.
     */
    private void bottomRlay(LinearLayout parentLlay){
        RelativeLayout bottomRlay = new RelativeLayout(mContext);
        parentLlay.addView(bottomRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 8, 16, 13));
        TextView sourceTv = new TextView(mContext);
        sourceTv.setId(R.id.fam_coupon_item_source_tv);
        sourceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sourceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c9c9c9));
        sourceTv.setText(R.string.familay_coupon_source_pr_text);
        LayoutParams sourceTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceTvParams.addRule(ALIGN_PARENT_START, TRUE);
        sourceTvParams.addRule(CENTER_VERTICAL, TRUE);
        bottomRlay.addView(sourceTv, sourceTvParams);
        TextView sourceTextTv = new TextView(mContext);
        sourceTextTv.setId(R.id.fam_coupon_item_source_text_tv);
        sourceTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        sourceTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        sourceTextTv.setText("能量智慧课程卡自用");
        // A single line with an end ellipsis means a long value is cut off with an ellipsis
        // instead of wrapping and making the footer taller.
        sourceTextTv.setLines(1);
        sourceTextTv.setEllipsize(TextUtils.TruncateAt.END);
        // MATCH_PARENT combined with END_OF and START_OF makes this view take exactly the gap
        // between its two neighbours; getPersonTv is added later, but RelativeLayout resolves ids
        // at measure time, so that view only has to end up in bottomRlay.
        LayoutParams sourceTextTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceTextTvParams.addRule(END_OF, R.id.fam_coupon_item_source_tv);
        sourceTextTvParams.addRule(START_OF, R.id.fam_coupon_item_get_person_tv);
        sourceTextTvParams.addRule(CENTER_VERTICAL, TRUE);
        bottomRlay.addView(sourceTextTv, sourceTextTvParams);

        TextView getPersonTv = new TextView(mContext);
        getPersonTv.setId(R.id.fam_coupon_item_get_person_tv);
        getPersonTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getPersonTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c9c9c9));
        getPersonTv.setText(R.string.familay_coupon_get_person_pr_text);
        LayoutParams getPersonTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the value view rather than to the parent, so this label shifts toward the
        // start as the value text gets longer.
        getPersonTvParams.addRule(START_OF, R.id.fam_coupon_item_get_person_text_tv);
        getPersonTvParams.addRule(CENTER_VERTICAL, TRUE);
        bottomRlay.addView(getPersonTv, getPersonTvParams);

        TextView getPersonTextTv = new TextView(mContext);
        getPersonTextTv.setId(R.id.fam_coupon_item_get_person_text_tv);
        getPersonTextTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        getPersonTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        getPersonTextTv.setText("张某人");
        LayoutParams getPersonTextTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getPersonTextTvParams.addRule(ALIGN_PARENT_END);
        getPersonTextTvParams.addRule(CENTER_VERTICAL, TRUE);
        bottomRlay.addView(getPersonTextTv, getPersonTextTvParams);
    }

    /**
     * Draws the divider between the top and bottom rows: two small shapes at the row's start and
     * end flank a line that stretches between them.
     */
    private void centreRlay(LinearLayout parentLlay){
        RelativeLayout centreRlay = new RelativeLayout(mContext);
        parentLlay.addView(centreRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 13, 0, 0));
        View grayStartIv = new View(mContext);
        grayStartIv.setId(R.id.fam_coupon_item_gray_start_iv);
        grayStartIv.setBackgroundResource(R.drawable.shape_arch_right_ffffff);
        // Both edge shapes get the same 7 by 14 size from the helper; the start one uses the
        // right-arch drawable and the end one the left-arch drawable, mirroring each other.
        LayoutParams grayStartIvParams = LayoutParamsUtils.relativeLayoutParamsSize(7, 14);
        grayStartIvParams.addRule(ALIGN_PARENT_START);
        grayStartIvParams.addRule(CENTER_VERTICAL, TRUE);
        centreRlay.addView(grayStartIv, grayStartIvParams);

        View dottedLineIv = new View(mContext);
        dottedLineIv.setId(R.id.fam_coupon_item_dotted_line_iv);
        dottedLineIv.setBackgroundResource(R.drawable.shape_horizontal_338c312a_line1);
        // Draws this view on a software layer; if its background shape uses a dash effect, this is
        // what lets the dashes appear, since hardware rendering may draw such a stroke solid.
        dottedLineIv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        LayoutParams dottedLineIvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 2, 2, 0, 2, 0);
        dottedLineIvParams.addRule(END_OF, R.id.fam_coupon_item_gray_start_iv);
        // Ties the line between the two edge shapes; gray_end is added after this view, which
        // RelativeLayout allows because rules are resolved by id during measurement.
        dottedLineIvParams.addRule(START_OF, R.id.fam_coupon_item_gray_end_iv);
        dottedLineIvParams.addRule(CENTER_VERTICAL, TRUE);
        centreRlay.addView(dottedLineIv,dottedLineIvParams);

        View grayEndIv = new View(mContext);
        grayEndIv.setId(R.id.fam_coupon_item_gray_end_iv);
        grayEndIv.setBackgroundResource(R.drawable.shape_arch_left_ffffff);
        LayoutParams grayEndIvParams = LayoutParamsUtils.relativeLayoutParamsSize(7, 14);
        grayEndIvParams.addRule(ALIGN_PARENT_END);
        grayEndIvParams.addRule(CENTER_VERTICAL, TRUE);
        centreRlay.addView(grayEndIv, grayEndIvParams);
    }

    /**
     * The order of the three row calls sets the vertical order inside parentLlay, and useTv is
     * added to this outer layout after parentLlay so that it is drawn above the card rather than
     * under it.
     */
    private void createView(){
        LinearLayout parentLlay = new LinearLayout(mContext);
        parentLlay.setId(R.id.fam_coupon_item_parent_llay);
        parentLlay.setBackgroundResource(R.drawable.shape_round_gradual_ffdcab_6);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,16,16,0));
        topContentRlay(parentLlay);
        centreRlay(parentLlay);
        bottomRlay(parentLlay);
        TextView useTv = new TextView(mContext);
        useTv.setId(R.id.fam_coupon_item_use_tv);
        useTv.setTextColor(mContext.getResources().getColor(R.color.white));
        useTv.setBackgroundResource(R.drawable.shape_round_tr_left_bottom_right_top_6);
        useTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        useTv.setText("已使用");
        // Padding scales with dp: if dp2px returned 3 for one unit, the badge gets 21 px on each
        // side and 9 px above and below.
        useTv.setPadding(7*dp, 3*dp, 7*dp, 3*dp);
        LayoutParams useTvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These offsets come from AndroidUtilities.dpToPxCeil, while the card's margins come from
        // LayoutParamsUtils; the two calculations are separate, so changing one does not move the
        // other.
        useTvParams.topMargin = AndroidUtilities.dpToPxCeil(16.0F);
        useTvParams.rightMargin = AndroidUtilities.dpToPxCeil(16.0F);
        useTvParams.addRule(ALIGN_PARENT_END);
        addView(useTv, useTvParams);
    }

    private void init(Context context){
        mContext = context;
        // Set before createView, since the padding and margins that multiply dp would otherwise be
        // computed from zero.
        dp = ScreenUtils2.dp2px(context, 1.0F);
        createView();
    }

    /**
     * Builds the top row: the amount block is pinned to the end and centred vertically, and the
     * title column fills everything before it, so a long title wraps within the remaining width
     * instead of pushing the amount aside.
     */
    private void topContentRlay(LinearLayout parentLlay) {
        RelativeLayout topContentRlay = new RelativeLayout(mContext);
        parentLlay.addView(topContentRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 15,16,0));
        RelativeLayout amountRlay = new RelativeLayout(mContext);
        amountRlay.setId(R.id.fam_coupon_item_amount_rlay);
        LayoutParams contentParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(ALIGN_PARENT_END);
        contentParams.addRule(CENTER_VERTICAL, TRUE);
        topContentRlay.addView(amountRlay, contentParams);

        TextView unitTv = new TextView(mContext);
        unitTv.setId(R.id.fam_coupon_item_amount_unit_tv);
        unitTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        unitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        unitTv.setText("¥");
        unitTv.setTypeface(Typeface.SANS_SERIF);
        LayoutParams unitParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The sign is bottom-aligned with the larger 31sp amount and lifted by 2*dp so it sits
        // near the digits' base, while the amount is placed END_OF the sign. The two views refer
        // to each other's ids, which RelativeLayout allows because horizontal and vertical rules
        // are resolved in separate passes; both views must stay in amountRlay.
        unitParams.addRule(ALIGN_BOTTOM, R.id.fam_coupon_item_amount_tv);
        unitParams.bottomMargin = 2*dp;
        amountRlay.addView(unitTv, unitParams);
        TextView amountTv = new TextView(mContext);
        amountTv.setId(R.id.fam_coupon_item_amount_tv);
        amountTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 31);
        amountTv.setText("98");
        amountTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        LayoutParams amountParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(END_OF, R.id.fam_coupon_item_amount_unit_tv);
        amountRlay.addView(amountTv, amountParams);

        LinearLayout titleLlay = new LinearLayout(mContext);
        titleLlay.setId(R.id.fam_coupon_item_title_llay);
        titleLlay.setOrientation(LinearLayout.VERTICAL);
        titleLlay.setGravity(Gravity.LEFT);
        LayoutParams titleLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START_OF the amount block with MATCH_PARENT width means the column spans from the row
        // start to just before the amount, less the right margin set below.
        titleLlayParams.addRule(START_OF, R.id.fam_coupon_item_amount_rlay);
        titleLlayParams.addRule(CENTER_VERTICAL, TRUE);
        titleLlayParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        topContentRlay.addView(titleLlay, titleLlayParams);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.fam_coupon_item_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setText("活出经典");
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleTvParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLlay.addView(titleTv, titleTvParams);



        TextView timeTv = new TextView(mContext);
        timeTv.setId(R.id.fam_coupon_item_time_tv);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeTv.setText("2022/06/07-2022/08/09");
        LinearLayout.LayoutParams timeTvParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeTvParams.topMargin = TrackingCodes.dpInPixels.get(4);
        titleLlay.addView(timeTv, timeTvParams);
        TextView remarkTv = new TextView(mContext);
        remarkTv.setId(R.id.fam_coupon_item_remark_tv);
        remarkTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        remarkTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // GONE means the view takes no space and its top margin has no effect until something
        // makes it visible; useCourseTv below starts the same way.
        remarkTv.setVisibility(View.GONE);
        LinearLayout.LayoutParams remarkTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remarkTvParams.topMargin = TrackingCodes.dpInPixels.get(4);
        titleLlay.addView(remarkTv, remarkTvParams);
        TextView regulationsTv = new TextView(mContext);
        regulationsTv.setId(R.id.fam_coupon_item_regulations_tv);
        regulationsTv.setTextColor(mContext.getResources().getColor(R.color.color_c9c9c9));
        regulationsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        regulationsTv.setText(R.string.familay_coupon_regulations_text);
        regulationsTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The arrow goes in the relative end slot, so it trails the text in both layout
        // directions, separated from it by the drawable padding set on the line above.
        regulationsTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.small_right_arrows_icon,0);
        LinearLayout.LayoutParams regulationsTvParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        regulationsTvParams.topMargin = TrackingCodes.dpInPixels.get(11);
        titleLlay.addView(regulationsTv, regulationsTvParams);
        TextView useCourseTv = new TextView(mContext);
        useCourseTv.setId(R.id.fam_coupon_item_use_course_tv);
        useCourseTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        useCourseTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        useCourseTv.setText("该券已用在xx购买");
        LinearLayout.LayoutParams useCourseTvParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        useCourseTvParams.topMargin = TrackingCodes.dpInPixels.get(11);
        useCourseTv.setVisibility(GONE);
        titleLlay.addView(useCourseTv, useCourseTvParams);


    }

    public FamCouponListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamCouponListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamCouponListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
