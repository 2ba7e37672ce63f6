/*
 * Lays out a payment-success screen: a scrolling column with a success image, a heading and an
 * empty moneyText, plus a button bar pinned under the scroll area. The constructor builds the
 * scroll area, then the bar, then the header content. Callers then call addLayout to get a new
 * card and addTextView to append label/value rows to that card. The bar and both of its buttons
 * start GONE, so code using this view must make them visible, and must set moneyText's text,
 * before they show anything.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CardBagPayResultView extends LinearLayout {
    /**
     * Content column inside the ScrollView; initTop and addLayout append to it, so items appear in
     * the order of the calls.
     */
    private LinearLayout layout;
    private Context context;

    public LinearLayout bottomLayout;
    public TextView stayText;
    public TextView orderText;

    public TextView moneyText;

    public CardBagPayResultView(Context context) {
        super(context);

        this.context = context;
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(context);
        // Zero height with weight 1 makes the ScrollView take whatever height the bar leaves. For
        // example, in an 800-pixel-tall view with a visible 100-pixel bar it gets 700; with the
        // bar GONE it gets all 800. This keeps the bar below the scrolling content.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        scrollView.setLayoutParams(params);
        this.addView(scrollView);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30));

        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(layout);

        // initBottom must run after the ScrollView is added so the bar becomes the second child
        // and sits below it; initTop only writes into layout, which already exists here.
        initBottom();
        initTop();
    }

    private void initBottom() {
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(23));
        bottomLayout.setGravity(Gravity.CENTER);
        // While GONE the bar takes no space, and the ScrollView fills the whole view.
        bottomLayout.setVisibility(GONE);

        bottomLayout.setOrientation(HORIZONTAL);
        this.addView(bottomLayout);

        stayText = new TextView(context);
        stayText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stayText.setText(context.getString(R.string.stay_tuned_for));
        stayText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stayText.setGravity(Gravity.CENTER);
        stayText.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        stayText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);

        stayText.setTextSize(14);
        // Both buttons also start hidden, so showing bottomLayout alone gives an empty padded
        // white strip until one of them is made visible.
        stayText.setVisibility(GONE);
        bottomLayout.addView(stayText);

        orderText = new TextView(context);
        orderText.setText(context.getString(R.string.mine_order));

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        orderText.setLayoutParams(params);
        orderText.setTextColor(ContextCompat.getColor(context, R.color.white));
        orderText.setGravity(Gravity.CENTER);
        orderText.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        orderText.setVisibility(GONE);
        orderText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        orderText.setTextSize(14);
        bottomLayout.addView(orderText);

    }

    private void initTop() {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.pay_success);
        layout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(context.getString(R.string.payment_successful));
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(18);
        textView.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        layout.addView(textView);

        // No text is set here; moneyText stays empty until a caller sets it, though its padding
        // still takes up space.
        moneyText = new TextView(context);
        moneyText.setTextSize(14);
        moneyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        moneyText.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(30));
        layout.addView(moneyText);
    }

    /**
     * Each call appends a new rounded white card, separated from the item above by a top margin,
     * to the end of the content column. It returns the card so rows can be added to it with
     * addTextView.
     */
    public LinearLayout addLayout() {
        LinearLayout linearLayout1 = new LinearLayout(context);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(15);

        linearLayout1.setLayoutParams(params);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_white_10);
        linearLayout1.setOrientation(VERTICAL);
        linearLayout1.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        layout.addView(linearLayout1);
        return linearLayout1;

    }

    /**
     * Appends one row to the given container, with left as the label and right as the value. When
     * isShow is true, a thin divider is added to the container after the row; passing false for a
     * card's last row leaves no line under it.
     */
    public void addTextView(String left, String right, boolean isShow, LinearLayout linearLayout) {
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout1.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout.addView(linearLayout1);

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(15);
        textView.setText(left);
        // The label has no LayoutParams, so it takes the horizontal LinearLayout default and just
        // wraps its text.
        linearLayout1.addView(textView);

        TextView rightView = new TextView(context);
        // The value view takes the width left after the label and right-aligns its text, which
        // puts the value against the card's right padding.
        rightView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rightView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        rightView.setTextSize(15);
        rightView.setGravity(Gravity.RIGHT);
        rightView.setText(right);
        linearLayout1.addView(rightView);

        if (isShow) {
            View view = new View(context);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
            // The divider spans the container's width, and its height is the value dpInPixels
            // holds for key 1.
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
            linearLayout.addView(view);

        }
    }

}
