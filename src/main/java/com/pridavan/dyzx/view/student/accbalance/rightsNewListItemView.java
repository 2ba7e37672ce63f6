/*
 * Builds one list row in code: an amount at the end side, a column at the start side, and a
 * one-pixel divider under the column. The column holds a bold title, a tag that starts hidden, and
 * a smaller grey line of text. Every constructor calls init, which stores the context before
 * createView reads it. Each child carries an id, so it can be found from the row with
 * findViewById.
 */
package com.pridavan.dyzx.view.student.accbalance;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FontUtils;

import www.yishanxiang.R;

public class rightsNewListItemView extends RelativeLayout {

    /**
     * Set by init before createView runs, and read for every child that createView builds, so it
     * is never null while those children are created.
     */
    private Context mContext;

    public rightsNewListItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // The side padding is dpInPixels.get(16) on both sides, and the top and bottom padding
        // stays 0, so the row's height comes from the children and their margins.
        setPadding(dpInPixels.get(16), 0, dpInPixels.get(16), 0);

        TextView textView3 = new TextView(mContext);
        // The column's START_OF rule uses this id. Without it RelativeLayout ignores the rule, and
        // the full-width column would run under the amount.
        textView3.setId(R.id.acc_balance_price_tv);
        textView3.setTextColor(mContext.getResources().getColor(R.color.black));
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView3.setText("+3308.88");
        textView3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // This call replaces the bold face set on the line before, so the amount is drawn in the
        // face that FontUtils.getBebasTypeface returns.
        textView3.setTypeface(FontUtils.getBebasTypeface(mContext));
        RelativeLayout.LayoutParams layoutParams2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // CENTER_VERTICAL with ALIGN_PARENT_END pins the amount to the end edge, inside the
        // padding. In right-to-left layouts that edge is the left one.
        layoutParams2.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        addView(textView3, layoutParams2);


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.acc_balance_left_llay);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width combined with START_OF makes the column fill from the start padding
        // up to the amount's start edge, so its text is limited to that width.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 16, 0, 16);
        layoutParams.addRule(START_OF, R.id.acc_balance_price_tv);
        layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(linearLayout, layoutParams);

        TextView title = new TextView(mContext);
        title.setId(R.id.acc_balance_title_tv);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(mContext.getResources().getColor(R.color.black));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setText("充值记录");
        linearLayout.addView(title, LayoutParamsUtils.linearLayoutParamsSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView goodsTypeTv = new TextView(mContext);
        goodsTypeTv.setId(R.id.acc_balance_tag_tv);
        goodsTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        goodsTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        goodsTypeTv.setBackgroundResource(R.drawable.shape_round_f7f7f7_30);
        goodsTypeTv.setPadding(dpInPixels.get(8), dpInPixels.get(2), dpInPixels.get(8), dpInPixels.get(2));
        goodsTypeTv.setText("课程");
        // GONE takes no space, so the grey text's top margin of 10 sits directly under the title
        // until the tag is shown.
        goodsTypeTv.setVisibility(View.GONE);
        linearLayout.addView(goodsTypeTv, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 6, 0, 0));

        TextView contentTv = new TextView(mContext);
        contentTv.setId(R.id.acc_balance_time_tv);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        contentTv.setText("充值记录");
        linearLayout.addView(contentTv, LayoutParamsUtils.LinearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        View view2 = new View(mContext);
        view2.setBackgroundResource(R.color.color_fafafa);
        // The height of 1 is raw pixels, not passed through dpInPixels, so the divider is one
        // pixel thick at every density.
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 1);
        // BELOW places the divider's top after the column's bottom edge plus the column's bottom
        // margin of 16.
        layoutParams1.addRule(BELOW, R.id.acc_balance_left_llay);
        addView(view2, layoutParams1);
    }


    private void init(Context context) {
        // This must come first because createView reads mContext for every child it creates.
        this.mContext = context;
        createView();
    }

    public rightsNewListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public rightsNewListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public rightsNewListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
