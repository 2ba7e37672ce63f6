/*
 * Builds the body of a date-range dialog: a rounded white card with a header row of cancel and
 * confirm labels, then the picker content inflated from dialog_calendar_range_select. The card is
 * a vertical LinearLayout, so its children appear in the order they are added. topBottomLay must
 * therefore run before the inflation for the labels to sit above the picker. The public fields
 * expose both labels and customView, so listeners and picker widgets can be reached from outside.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * 日期控件自由组合
 * 顶部取消确定按钮
 * 下方自定选择内容
 */
public class CalendarRsDialogView extends RelativeLayout {

    /**
     * Vertical card that holds the header row first and the inflated picker second.
     */
    public LinearLayout parentLlay;
    /**
     * Root of the inflated picker layout; its widgets are looked up through this view.
     */
    public View customView;

    public TextView cancelTv;
    public TextView sureTv;

    private int dp;

    public CalendarRsDialogView(Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1);
        // Width fills the parent and height wraps the card, so the dialog is only as tall as its
        // content.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // 父布局
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams viewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Horizontal margins keep the card away from the screen edges.
        viewParams.setMargins(dpInPixels.get(14),0,dpInPixels.get(14),0);

        parentLlay.setLayoutParams(viewParams);
        // Bottom padding is only dpInPixels.get(1), so the picker content runs close to the card's
        // bottom edge.
        parentLlay.setPadding(dpInPixels.get(12), dpInPixels.get(12), dpInPixels.get(12), dpInPixels.get(1));
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        this.addView(parentLlay);

        topBottomLay(context, parentLlay);
        // Inflating with a null root drops the layout params on the XML root, so addView gives it
        // the vertical LinearLayout defaults: full width and wrapped height.
        customView = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_range_select, null);
        parentLlay.addView(customView);

    }

    /**
     * 顶部取消确定按钮
     *
     * @param context
     * @param parentLlay
     */
    private void topBottomLay(Context context, LinearLayout parentLlay) {

        // Header row; both labels are assigned to their public fields here, so they are never null
        // once the constructor returns.
        LinearLayout topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        topLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLlay.setGravity(Gravity.CENTER_VERTICAL);
        parentLlay.addView(topLlay);


        cancelTv = new TextView(context);
        LinearLayout.LayoutParams cancelTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Each label has zero width and weight 1, so each gets half the row; gravity then pushes
        // the cancel text left and the confirm text right.
        cancelTvParams.weight = 1;
        cancelTv.setLayoutParams(cancelTvParams);
        cancelTv.setPadding(0, dpInPixels.get(3), 0, dpInPixels.get(3));
        cancelTv.setText(context.getString(R.string.cancle));
        cancelTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // Sizes are given explicitly in SP, so the text follows the user's font scale.
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelTv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        topLlay.addView(cancelTv);
        sureTv = new TextView(context);
        LinearLayout.LayoutParams sureTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        sureTvParams.weight = 1;
        sureTv.setLayoutParams(sureTvParams);
        sureTv.setPadding(0, dpInPixels.get(3), 0, dpInPixels.get(3));
        sureTv.setText(context.getString(R.string.sure));
        sureTv.setTextColor(ContextCompat.getColor(context, R.color.color_ff7d46));
        sureTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureTv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        topLlay.addView(sureTv);


    }

}
