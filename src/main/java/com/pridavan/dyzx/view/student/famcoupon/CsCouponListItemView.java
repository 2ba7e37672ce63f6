/*
 * Builds one coupon row entirely in code. The row is a RelativeLayout with an image background, a
 * selection icon pinned to its end edge, and a centred column showing a currency sign beside an
 * amount, with a time line under them. Every constructor goes through init, which must set
 * mContext and dp before createView runs, because the builder reads both. The children carry
 * resource ids so other code can find them with findViewById and change their contents.
 */
package com.pridavan.dyzx.view.student.famcoupon;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 优惠券item
 */
public class CsCouponListItemView extends RelativeLayout {

    /**
     * Public so that code holding this view can reach the row container directly.
     */
    public RelativeLayout parentLlay;
    private Context mContext;
    /**
     * Pixel size of one unit as returned by ScreenUtils2.dp2px; it is multiplied for small
     * offsets, so if that call returns 3, 2*dp is 6 px.
     */
    private int dp;

    public CsCouponListItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Builds the tree top-down: parentLlay holds the icon and a centred vertical column, and the
     * column holds amountRlay (sign and amount side by side) and then the time text, so the add
     * order inside the column fixes the order on screen.
     */
    private void createView(){
        parentLlay = new RelativeLayout(mContext);
        parentLlay.setId(R.id.fam_coupon_item_parent_llay);
        parentLlay.setBackgroundResource(R.mipmap.coupon_cs_bg);
        addView(parentLlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0,0,8,0));
        ImageView checkboxIv = new ImageView(mContext);
        checkboxIv.setId(R.id.select_coupon_item_checkbox_iv);
        checkboxIv.setImageResource(R.mipmap.coupon_no_check_icon);
        // End alignment keeps the icon at the right edge in left-to-right layouts and at the left
        // edge in right-to-left ones.
        LayoutParams contentParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0 ,5, 5, 0);
        contentParams.addRule(ALIGN_PARENT_END);
        parentLlay.addView(checkboxIv, contentParams);
        LinearLayout contentLlay = new LinearLayout(mContext);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both centre rules together place the column in the middle of parentLlay; no rule ties it
        // to the icon, so its position does not depend on the icon's width.
        contentLlayParams.addRule(CENTER_VERTICAL);
        contentLlayParams.addRule(CENTER_HORIZONTAL);
        contentLlay.setGravity(Gravity.CENTER);
        parentLlay.addView(contentLlay, contentLlayParams);
        RelativeLayout amountRlay = new RelativeLayout(mContext);
        contentLlay.addView(amountRlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView unitTv = new TextView(mContext);
        unitTv.setId(R.id.select_coupon_item_amount_unit_tv);
        unitTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        unitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        unitTv.setText("¥");
        LayoutParams unitParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rule names the amount's id before that view is added; RelativeLayout resolves rules
        // by id while measuring, so this works as long as the amount is added to the same
        // amountRlay with that id. Aligning bottoms and then lifting by 2*dp keeps the 12sp sign
        // near the base of the 20sp digits rather than at their top.
        unitParams.addRule(ALIGN_BOTTOM, R.id.select_coupon_item_amount_tv);
        unitParams.bottomMargin = 2*dp;
        unitParams.setMarginEnd(2*dp);
        amountRlay.addView(unitTv, unitParams);
        TextView amountTv = new TextView(mContext);
        amountTv.setId(R.id.select_coupon_item_amount_tv);
        amountTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        amountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        amountTv.setText("--");
        amountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // This call replaces the typeface set on the line above, so the digits are drawn with the
        // font from FontUtils.
        amountTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        LayoutParams amountParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amountParams.addRule(END_OF, R.id.select_coupon_item_amount_unit_tv);
        amountRlay.addView(amountTv, amountParams);
        TextView timeTv = new TextView(mContext);
        timeTv.setId(R.id.select_coupon_item_time_tv);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_93889f));
        timeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeTv.setText("--");
        // Side padding and the top margin below come from TrackingCodes.dpInPixels rather than
        // from the dp field, so they follow whatever that lookup returns for 5 and 2.
        timeTv.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        LinearLayout.LayoutParams timeParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.topMargin = TrackingCodes.dpInPixels.get(2);
        contentLlay.addView(timeTv, timeParams);


    }

    private void init(Context context){
        mContext = context;
        // Computed before createView because the builder multiplies it into margins; set any
        // later, those margins would be computed from zero.
        dp = ScreenUtils2.dp2px(context, 1.0F);
        createView();
    }

    public CsCouponListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CsCouponListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CsCouponListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
