/*
 * Builds one row of a teacher's class list in code: a thin divider across the top, then a
 * horizontal row with a serial-number text, a rounded icon, and a column holding a title and a
 * hidden secondary line. All four constructors route through init, which stores the context and
 * then calls createView, so the row looks the same whether it is created in code or inflated from
 * XML. The children are local variables reachable only through their R.id values, so binding code
 * finds them with findViewById before setting texts or the image. The sample texts and default
 * icon remain until a caller replaces them.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class TecherClassListItemView extends RelativeLayout {


    /**
     * This field is set in init before createView runs, since every child is built from it.
     */
    private Context mContext;

    public TecherClassListItemView(Context context) {
        super(context);
        init(context);
    }

    public TecherClassListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TecherClassListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public TecherClassListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        this.setBackgroundResource(R.color.white);

        // Padding of 13 on the left and right applies to both the divider and the row, so neither
        // runs to the screen edges.
        this.setPadding(TrackingCodes.dpInPixels.get(13),0,TrackingCodes.dpInPixels.get(13),0);

        View lineView = new View(mContext);
        lineView.setId(R.id.class_list_item_line_v);
        lineView.setBackgroundResource(R.color.color_f7f7f7);
        // The divider is 1 high and full width; it has no position rules, so it sits at the
        // top-left of this layout.
        this.addView(lineView,new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));


        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.class_list_item_lay);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The row has no rule placing it below the divider, so it is also anchored at the top; its
        // top margin of 16 is what moves it clear of the 1-high divider.
        this.addView(linearLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,16,0,16));

        TextView snTv = new TextView(mContext);
        snTv.setId(R.id.class_list_item_sn_tv);
        snTv.setTextColor(mContext.getResources().getColor(R.color.color_aeacaf));
        snTv.setTextSize(15);
        snTv.setText("1000");
        snTv.setGravity(Gravity.CENTER);
        // The fixed width of 33 keeps the icon and titles in one column, whatever the number of
        // digits in the serial text.
        linearLayout.addView(snTv,LayoutParamsUtils.linearLayoutParams(33,ViewGroup.LayoutParams.WRAP_CONTENT));

        RoundedImagView iconIv = new RoundedImagView(mContext);
        iconIv.setId(R.id.class_list_item_icon_iv);
        iconIv.setCornerRadius(5);
        // The icon is a fixed 45 by 45 with corner radius 5 and shows R.mipmap.class_default_icon
        // until a caller sets another image.
        LinearLayout.LayoutParams params = LayoutParamsUtils.linearLayoutParamsWithMargins(45,45,5,0,0,0);
        iconIv.setImageResource(R.mipmap.class_default_icon);
        linearLayout.addView(iconIv,params);

        LinearLayout textLayout = new LinearLayout(mContext);
        // This column reuses the id of the outer row, so a findViewById for
        // R.id.class_list_item_lay from this item returns the first match in tree order, which is
        // the outer row.
        textLayout.setId(R.id.class_list_item_lay);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The column fills the width left after the serial text, the icon and its margin of 9, so
        // long titles wrap inside it and do not push past the item's padding.
        linearLayout.addView(textLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,9,0,0,0));

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.class_list_item_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(16);
        // The title wraps to at most two lines and is cut with an ellipsis at the end.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setText("活出经典二班");
        textLayout.addView(titleTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView priceTv = new TextView(mContext);
        priceTv.setId(R.id.class_list_item_pr_tv);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.color_9c9c9c));
        priceTv.setTextSize(14);
        priceTv.setText("活出经典二班");
        // The secondary line starts GONE, so it takes no space until a caller makes it visible; it
        // then shows a single ellipsized line with a margin of 3 above it.
        priceTv.setVisibility(GONE);
        priceTv.setMaxLines(1);
        priceTv.setEllipsize(TextUtils.TruncateAt.END);
        textLayout.addView(priceTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0,3,0,0));

    }

}
