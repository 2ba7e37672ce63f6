/*
 * Builds a rounded white card in code. It stacks a fixed-size illustration, a title line and a tip
 * line, all centred, above a row of two equal-width buttons. Everything is laid out once in init.
 * shopText and liveText are public and get no listeners here, so any action on them is attached
 * from outside.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class InsufficientIntegralView extends LinearLayout {

    private Context context;

    public TextView shopText;

    public TextView liveText;

    public InsufficientIntegralView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams thisParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(thisParams);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        setBackgroundResource(R.drawable.shape_round_white_5);
        // Padding of entries 22 and 30 keeps every child, including the full-width button row,
        // inset from the card's rounded edges.
        setPadding(TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(22),TrackingCodes.dpInPixels.get(30));
        // In a vertical LinearLayout this centres each child horizontally; the button row is
        // MATCH_PARENT, so centring does not move it.
        setGravity(Gravity.CENTER);

        ImageView moneyImage = new ImageView(context);
        // Fixed size of entries 105 by 116, so the image's own size does not change the card's
        // layout.
        moneyImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(105),TrackingCodes.dpInPixels.get(116)));
        moneyImage.setImageResource(R.mipmap.insufficientintegral_img);

        addView(moneyImage);

        TextView titleText = new TextView(context);
        LinearLayout.LayoutParams titleTextLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextLayParams.topMargin = TrackingCodes.dpInPixels.get(40);
        titleText.setText(R.string.insufficientintegral_tip);
        titleText.setLayoutParams(titleTextLayParams);
        titleText.setTextSize(15);
        titleText.setTextColor(getResources().getColor(R.color.black));

        addView(titleText);

        TextView tipText = new TextView(context);
        LinearLayout.LayoutParams textLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayParams.topMargin = TrackingCodes.dpInPixels.get(10);
        tipText.setTextSize(15);
        tipText.setLayoutParams(textLayParams);
        tipText.setTextColor(getResources().getColor(R.color.color_666666));
        tipText.setText(R.string.insufficientintegral_task_tip);
        addView(tipText);

        // Spans the card's padded width, giving the weighted buttons below that full width to
        // divide.
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottomlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomlayParams.topMargin = TrackingCodes.dpInPixels.get(30);
        bottomLayout.setLayoutParams(bottomlayParams);
        shopText = new TextView(context);
        // Width 0 with weight 1 on both buttons splits the row evenly after margins: a 300-pixel
        // row minus liveText's 15-pixel margin leaves 285, about 142 each.
        LinearLayout.LayoutParams shopParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(36));
        shopParams.weight = 1;

        shopText.setLayoutParams(shopParams);
        shopText.setTextSize(14);
        shopText.setTextColor(getResources().getColor(R.color.color_edaf4c));
        shopText.setText(R.string.go_integra_shop);
        shopText.setGravity(Gravity.CENTER);
        shopText.setBackgroundResource(R.drawable.shape_round_color_fff4e2_18);
        liveText = new TextView(context);
        LinearLayout.LayoutParams liveParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(36));
        liveParams.weight = 1;
        // Only the second button has a margin, so the gap falls between the two, and both outer
        // edges line up with the card padding.
        liveParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        liveText.setLayoutParams(liveParams);
        liveText.setTextSize(14);
        liveText.setTextColor(getResources().getColor(R.color.white));
        liveText.setText(R.string.continue_look_live);
        liveText.setGravity(Gravity.CENTER);
        liveText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);

        bottomLayout.addView(shopText);
        bottomLayout.addView(liveText);
        addView(bottomLayout);
    }
}
