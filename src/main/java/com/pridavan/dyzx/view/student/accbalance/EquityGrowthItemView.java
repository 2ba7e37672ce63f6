/*
 * Builds one white list row in code that matches the balance list row view for view and id for id.
 * A bold amount is pinned to the end edge and centred vertically. A column to its start holds a
 * bold title, a hidden tag pill and a grey time text, with a one-high divider below. Each
 * constructor saves the context and calls init, which builds the tree once through createView. The
 * RelativeLayout rules link the column to the amount and the divider to the column by id.
 */
package com.pridavan.dyzx.view.student.accbalance;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FontUtils;

import www.yishanxiang.R;

public class EquityGrowthItemView extends RelativeLayout {


    /**
     * Set in init before createView runs, since every child is constructed from it.
     */
    private Context mContext;

    public EquityGrowthItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        this.setBackgroundResource(R.color.white);
        // Start and end padding use the pixel value TrackingCodes.dpSizes keeps for 16. Top and
        // bottom padding stay zero.
        setPadding(TrackingCodes.dpSizes.get(16).intValue(),0,TrackingCodes.dpSizes.get(16).intValue(),0);
        TextView priceTv = new TextView(mContext);
        // setId must come before the column's START_OF rule reads this id. Otherwise getId is
        // View.NO_ID and the rule has no anchor.
        priceTv.setId(R.id.acc_balance_price_tv);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.black));
        priceTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        priceTv.setText("+3308.88");
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        RelativeLayout.LayoutParams priceTvLP = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        priceTvLP.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        priceTvLP.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        addView(priceTv,priceTvLP);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.acc_balance_left_llay);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llayLp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 16);
        // With MATCH_PARENT width, START_OF limits the column to the space before the amount, so
        // long titles wrap rather than overlap the price.
        llayLp.addRule(RelativeLayout.START_OF,priceTv.getId());
        llayLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(linearLayout,llayLp);

        TextView titleTV = new TextView(mContext);
        titleTV.setId(R.id.acc_balance_title_tv);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTV.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        titleTV.setText("充值记录");

        linearLayout.addView(titleTV,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tagTV = new TextView(mContext);
        tagTV.setId(R.id.acc_balance_tag_tv);
        tagTV.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        tagTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        tagTV.setBackgroundResource(R.drawable.shape_round_f7f7f7_30);
        tagTV.setPadding(TrackingCodes.dpSizes.get(8).intValue(),TrackingCodes.dpSizes.get(2).intValue(),TrackingCodes.dpSizes.get(8).intValue(),TrackingCodes.dpSizes.get(2).intValue());
        tagTV.setText("课程");
        // Hidden with GONE, the tag and its top margin take no space in the column until something
        // shows it.
        tagTV.setVisibility(GONE);

        LinearLayout.LayoutParams tagTVLP = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 6, 0, 0);
        linearLayout.addView(tagTV,tagTVLP);


        TextView timeTV = new TextView(mContext);
        timeTV.setId(R.id.acc_balance_time_tv);
        timeTV.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        timeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        timeTV.setText("充值记录");

        LinearLayout.LayoutParams timeTVLP = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        linearLayout.addView(timeTV,timeTVLP);

        View line = new View(mContext);
        line.setBackgroundResource(R.color.color_fafafa);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,1);
        // Anchored below the column through the column's id, which is why the column is given one
        // too.
        layoutParams.addRule(RelativeLayout.BELOW,linearLayout.getId());
        addView(line,layoutParams);
    }


    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Like every constructor here this ends in init, so inflated and code-built rows get the same
     * children; attrs go only to the superclass.
     */
    public EquityGrowthItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquityGrowthItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquityGrowthItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
