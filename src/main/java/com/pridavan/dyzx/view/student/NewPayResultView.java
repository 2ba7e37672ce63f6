/*
 * Builds a full-screen payment-result screen in code. It has a title bar over a corner image, a
 * weighted area where a rounded scroll panel holds the amount and caller-added sections, and a
 * fixed-height action bar below it that starts hidden. The constructor builds the header and the
 * panel. initBottom then appends the action bar to this view after the weighted area, and initTop
 * puts the amount row into parentLayout. Callers set the texts and the icon, call addLayout for
 * each section, fill it with addTextView or addRemindView, and make bottomLayout and the wanted
 * buttons visible, since all of them start GONE.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class NewPayResultView extends LinearLayout {
    private Context context;
    /**
     * Amount value only, empty here; the bold "¥" beside it is a separate view made in initTop.
     */
    public TextView moneyText;
    public View bgView;
    public TextView titleText,stayText,phoneText,backText,orderText;
    public LinearLayout bottomLayout;
    public LinearLayout parentLayout,topBgLlay;
    /**
     * imageView is the icon that overlaps the panel's top edge and gets no image here; backImage
     * is the title-bar back arrow.
     */
    public ImageView imageView,backImage;
    /**
     * centerText is the centred title and centerTextdeta the right-hand title-bar text; neither
     * gets text here.
     */
    public TextView centerTextdeta, centerText;

    public NewPayResultView(Context context) {
        super(context);
        this.context = context;
        // This red shows behind the title bar and through the gap above the scroll panel, because
        // neither has its own background.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_eb4035));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added to the title bar height and used as the top margin of each title-bar child, so the
        // children fill only the lower part of the bar; e.g. with a 60 px status bar the bar is
        // the 48 lookup plus 60 px, and its children start 60 px down.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);

        FrameLayout mFlRoot = new FrameLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mFlRoot.setLayoutParams(layoutParams);
        ImageView imageView1 = new ImageView(context);
        // Sizes throughout come from TrackingCodes.dpInPixels lookups keyed by the number shown;
        // this corner image is fixed at the 120 by 102 lookups.
        FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(120), TrackingCodes.dpInPixels.get(102));
        imageView1.setLayoutParams(layoutParams12);
        imageView1.setImageResource(R.mipmap.top_left_icon);
        mFlRoot.addView(imageView1);

        RelativeLayout rlRoot1 = new RelativeLayout(context);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rlRoot1.setLayoutParams(layoutParams3);
        // As the first child of this vertical layout the header stays on top; its RelativeLayout
        // children have no position rules, so they all stack from the top-left corner, and rlRoot,
        // added later, draws over the corner image.
        addView(rlRoot1);
        rlRoot1.addView(mFlRoot);


        RelativeLayout rlRoot = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + statusBarHeight);
        rlRoot.setLayoutParams(layoutParams11);
        rlRoot1.addView(rlRoot);


        backImage = new ImageView(context);
        // The fixed IDs let code holding this view find the back arrow and title with
        // findViewById.
        backImage.setId(R.id.my_medal_top_callback_iv);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rlParams.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(rlParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        rlRoot.addView(backImage);
        centerText = new TextView(context);
        centerText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams rlParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rlParams2.setMargins(0, statusBarHeight, 0, 0);
        rlParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(rlParams2);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.white));
        centerText.setTextSize(18);
        rlRoot.addView(centerText);
        centerTextdeta = new TextView(context);




        // The right-align rule plus a 15-lookup right margin keep this text at the bar's right
        // edge, opposite the back arrow.
        RelativeLayout.LayoutParams rlParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rlParams3.setMargins(0, statusBarHeight, TrackingCodes.dpInPixels.get(15), 0);
        rlParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        centerTextdeta.setLayoutParams(rlParams3);
        centerTextdeta.setGravity(Gravity.CENTER);
        centerTextdeta.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerTextdeta.setTextSize(15);
        rlRoot.addView(centerTextdeta);


        FrameLayout frameLayout = new FrameLayout(context);
        // Height 0 with weight 1 gives this area all the height left after the header and the
        // action bar, so the bar keeps its fixed height even though it is added later.
        frameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(frameLayout);

        ScrollView scrollView = new ScrollView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 23-lookup top margin is half the 46-lookup icon height, so the icon added next,
        // centred at the top of the same FrameLayout and drawn over the panel, sits half above and
        // half inside the panel's upper edge.
        params.topMargin = TrackingCodes.dpInPixels.get(23);
        scrollView.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        scrollView.setLayoutParams(params);
        scrollView.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
        frameLayout.addView(scrollView);

        imageView = new ImageView(context);
        FrameLayout.LayoutParams layoutParam1s = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(46), TrackingCodes.dpInPixels.get(46));
        layoutParam1s.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(layoutParam1s);
        frameLayout.addView(imageView);

        // The panel's content column; initTop and addLayout append to it, so sections appear in
        // the order they are added.
        parentLayout = new LinearLayout(context);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        parentLayout.setLayoutParams(layoutParam);
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(30));
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(parentLayout);

        // initBottom adds only to this view, after frameLayout, and initTop adds only to
        // parentLayout, so both need the views above but not each other.
        initBottom();
        initTop();
    }

    /**
     * Creates the action bar and four action texts, all GONE; a caller must show bottomLayout and
     * each wanted child, or the bar stays hidden or empty.
     */
    private void initBottom() {
        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(80)));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        bottomLayout.setGravity(Gravity.CENTER);
        bottomLayout.setVisibility(GONE);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(bottomLayout);

        // MATCH_PARENT width lets this text fill the bar when it is the only visible child.
        stayText = new TextView(context);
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
        // backText and orderText both have width 0 and weight 1, so when both show they split the
        // free width evenly, with backText's 19-lookup right margin as the gap; either one alone
        // takes all of it.
        LayoutParams layoutParams = new LayoutParams(0, TrackingCodes.dpInPixels.get(40));
        layoutParams.weight = 1;
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(19);
        backText.setLayoutParams(layoutParams);
        backText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        backText.setGravity(Gravity.CENTER);
        backText.setVisibility(GONE);
        backText.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        backText.setTextSize(15);
        bottomLayout.addView(backText);

        orderText = new TextView(context);
        orderText.setText(context.getString(R.string.mine_order));
        LayoutParams layoutParams2 = new LayoutParams(0, TrackingCodes.dpInPixels.get(40));
        layoutParams2.weight = 1;
        orderText.setLayoutParams(layoutParams2);
        orderText.setTextColor(ContextCompat.getColor(context, R.color.white));
        orderText.setGravity(Gravity.CENTER);
        orderText.setVisibility(GONE);
        orderText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        orderText.setTextSize(15);
        bottomLayout.addView(orderText);
    }

    /**
     * Appends the centred amount row and a caption under it to parentLayout, so it must run after
     * parentLayout exists.
     */
    private void initTop() {

        LinearLayout moneyLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        moneyLayout.setLayoutParams(layoutParams);
        moneyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        moneyLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView moneyText1 = new TextView(context);
        // The symbol is its own 15-size view, so callers set only the 30-size number through
        // moneyText.
        moneyText1.setText("¥");
        moneyText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moneyText1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moneyText1.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        moneyText1.setTextSize(15);

        moneyText = new TextView(context);
        moneyText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        moneyText.setTextSize(30);
        moneyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        moneyLayout.addView(moneyText1);
        moneyLayout.addView(moneyText);
        parentLayout .addView(moneyLayout);


        TextView desText = new TextView(context);
        desText.setTextSize(12);
        desText.setText(R.string.pay_money_1);
        desText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        desText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        desText.setPadding(0,0,0,TrackingCodes.dpInPixels.get(16));
        parentLayout.addView(desText);
    }

    /**
     * Appends a vertical section to the end of parentLayout and returns it for addTextView and
     * addRemindView. With isMarginTop true it gets a 10-lookup top margin and a grey fill; with
     * false it touches the view above and has no background of its own. LayoutParams here means
     * LinearLayout.LayoutParams, matching parentLayout.
     */
    public LinearLayout addLayout(boolean isMarginTop) {
        LinearLayout layout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 0);
        if (isMarginTop) {
            layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
            layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f6f8));
        }
        layout.setLayoutParams(layoutParams);
        parentLayout.addView(layout);
        return layout;
    }

    /**
     * Adds one centred red note to the end of the given section, with a 20-lookup gap above it.
     */
    public void addRemindView(String text, LinearLayout layout) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        textView.setTextSize(14);
        textView.setText(text);
        textView.setPadding(0,TrackingCodes.dpInPixels.get(20),0,0);
        layout.addView(textView);
    }

    /**
     * Adds one row to the end of the given section: title on the left at its natural width, and
     * desc in a MATCH_PARENT view with right gravity, so it takes the rest of the row and aligns
     * right. If isShowLine is true, a 1-lookup divider is then added to the section under the row.
     * Calling this once per row builds a two-column list, and passing false for the last row
     * leaves no trailing line.
     */
    public void addTextView(String title, String desc, boolean isShowLine, LinearLayout layout) {
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout1.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        layout1.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(layout1);

        TextView textView = new TextView(context);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setTextSize(14);
        textView.setText(title);
        layout1.addView(textView);

        TextView textView2 = new TextView(context);
        textView2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        textView2.setTextSize(15);
        textView2.setGravity(Gravity.RIGHT);
        textView2.setText(desc);
        layout1.addView(textView2);

        if (isShowLine){
            View lineView = new View(context);
            lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_line1));
            lineView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
            layout.addView(lineView);
        }
    }
}
