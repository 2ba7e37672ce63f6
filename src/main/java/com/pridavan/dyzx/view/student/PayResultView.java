/*
 * Builds a full-screen payment-success page. A weighted scroll area has a content column with an
 * icon, a fixed success title and an amount line, and a hidden action bar sits under it. The
 * constructor creates the scroll area and its column, initBottom appends the bar below, and
 * initTop fills the top of the column. Callers set imageView and moneyText, call addLayout for
 * each rounded card and addTextView for each row, and make bottomLayout and the chosen buttons
 * visible, since every bar element starts GONE.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class PayResultView extends LinearLayout {
    private Context context;
    public ImageView imageView;
    public TextView moneyText;
    /**
     * The scroll area's content column. addLayout's local variable and addTextView's parameter
     * share this name and hide it, so only this.layout in addLayout refers to the field.
     */
    private LinearLayout layout;
    public TextView stayText,phoneText,backText,orderText;
    public LinearLayout bottomLayout;

    public PayResultView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(context);
        // Height 0 and weight 1 give the scroll area whatever height is left, so the bar appended
        // later stays below it at its 50-lookup height.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight =1;
        scrollView.setLayoutParams(layoutParams);
        addView(scrollView);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30));
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Must exist before initTop runs, because initTop appends to it.
        scrollView.addView(layout);

        initBottom();
        initTop();
    }

    /**
     * Creates the action bar and four texts, all GONE; showing bottomLayout alone leaves an empty
     * white strip, so callers also set each wanted child visible.
     */
    private void initBottom() {
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50)));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(23), 0, TrackingCodes.dpInPixels.get(23), 0);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setVisibility(GONE);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(bottomLayout);

        stayText = new TextView(context);
        // MATCH_PARENT width lets this text fill the bar when the other children stay hidden.
        stayText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stayText.setText(context.getString(R.string.stay_tuned_for));
        stayText.setTextColor(ContextCompat.getColor(context, R.color.white));
        stayText.setGravity(Gravity.CENTER);
        stayText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        stayText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
        stayText.setTextSize(14);
        stayText.setVisibility(GONE);
        bottomLayout.addView(stayText);

        phoneText = new TextView(context);
        phoneText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        phoneText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        phoneText.setTextSize(14);
        phoneText.setVisibility(GONE);
        phoneText.setText(context.getString(R.string.call_customer_service));
        phoneText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        phoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bottomLayout.addView(phoneText);

        backText = new TextView(context);
        backText.setText(context.getString(R.string.return_to_class));
        // backText and orderText have width 0 and weight 1, so together they split the free width
        // evenly, with a 20-lookup gap from backText's right margin; either one alone takes all of
        // it.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight =1;
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(20);
        backText.setLayoutParams(layoutParams);
        backText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        backText.setGravity(Gravity.CENTER);
        backText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        backText.setVisibility(GONE);
        backText.setBackgroundResource(R.drawable.shape_round_box_f92c1b_50);
        backText.setTextSize(13);
        bottomLayout.addView(backText);

        orderText = new TextView(context);
        orderText.setText(context.getString(R.string.mine_order));
        LayoutParams layoutParams2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams2.weight =1;
        orderText.setLayoutParams(layoutParams2);
        orderText.setTextColor(ContextCompat.getColor(context, R.color.white));
        orderText.setGravity(Gravity.CENTER);
        orderText.setPadding(0, TrackingCodes.dpInPixels.get(9), 0, TrackingCodes.dpInPixels.get(9));
        orderText.setVisibility(GONE);
        orderText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        orderText.setTextSize(13);
        bottomLayout.addView(orderText);
    }

    /**
     * Adds the icon, the fixed success title and the amount line to the top of the column;
     * imageView gets no image and moneyText no text here.
     */
    private void initTop() {

        imageView = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(64), TrackingCodes.dpInPixels.get(64));
        imageView.setLayoutParams(layoutParams);
        layout.addView(imageView);

        TextView resultText = new TextView(context);
        resultText.setText(context.getString(R.string.payment_successful));
        resultText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        resultText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        resultText.setTextSize(18);
        resultText.setPadding(0,TrackingCodes.dpInPixels.get(15),0,0);
        layout.addView(resultText);

        moneyText = new TextView(context);
        moneyText.setTextSize(14);
        moneyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // The 30-lookup bottom padding separates the amount line from the first card added by
        // addLayout.
        moneyText.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(30));
        layout.addView(moneyText);
    }

    /**
     * Appends a rounded white card with a 15-lookup top margin and 15-lookup side padding to the
     * column and returns it for addTextView; cards appear in the order of the calls.
     */
    public LinearLayout addLayout() {
        LinearLayout layout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundResource(R.drawable.shape_round_white_10);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        // this.layout is the column field; plain layout is the new card.
        this.layout.addView(layout);
        return layout;
    }

    /**
     * Adds a row to the given card: title on the left at its natural width, and desc filling the
     * rest of the row, right-aligned. If isShowLine is true, a 1-lookup divider in the page
     * background colour is added to the card under the row. The parameter hides the field, so rows
     * go only into the card passed in.
     */
    public void addTextView(String title, String desc, boolean isShowLine, LinearLayout layout) {
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout1.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout1);

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTextSize(15);
        textView.setText(title);
        layout1.addView(textView);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView2.setTextSize(15);
        textView2.setGravity(Gravity.RIGHT);
        textView2.setText(desc);
        layout1.addView(textView2);

        if (isShowLine){
            View lineView = new View(context);
            lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
            lineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
            layout.addView(lineView);
        }
    }

}
