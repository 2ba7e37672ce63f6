/*
 * Builds a full-screen detail page in code: a web view fills the area above a bottom bar, and a
 * transparent header is laid over the top of the web content. Views that callers change later are
 * public fields: the header icons, title, backdrop and divider, the web view, and two alternative
 * bottom layouts. The header backdrop and divider start at alpha 0, and both bottom layouts and
 * their divider start hidden, so the page looks like the bare web content until an owner changes
 * alpha or visibility. The constructor stores the context and then calls init, which builds the
 * whole tree in one pass.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.BaseX5WebView;

import www.yishanxiang.R;

public class ReacClubActDetailView extends RelativeLayout {
    public ImageView backImage;
    public TextView titleText;
    public ImageView rightImage;
    /**
     * Starts at alpha 0 so the web content shows through the header. An owner can raise its alpha
     * to make the header opaque.
     */
    public View bgView;
    public BaseX5WebView baseWebView;
    public View lineView;
    public TextView textView;
    public View lineView1;
    public TextView priceText;
    public TextView moneyText;
    public TextView buyText;
    public RelativeLayout buyLayout;
    public LinearLayout layout;
    /**
     * Used by init to create every child, so it is assigned before init runs.
     */
    private Context context;

    public ReacClubActDetailView(Context context) {
        super(context);
        this.context=context;
        init();

    }


    private void init(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);


        // The ABOVE rule points at sign_up_content, an id given to the bottom bar later in init.
        // RelativeLayout resolves rules when it measures, so creation order does not matter, but
        // the id must stay on that bar or the rule finds no view and this area fills the whole
        // page. When every child of the bar is hidden, the bar wraps to zero height and the web
        // view reaches the bottom.
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams2.addRule(RelativeLayout.ABOVE, R.id.sign_up_content);
        relativeLayout.setLayoutParams(layoutParams2);
        addView(relativeLayout);

        // Added before the header inside the same container, so the header draws on top of the
        // page instead of pushing it down.
        baseWebView = new BaseX5WebView(context);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        baseWebView.setLayoutParams(layoutParams7);
        relativeLayout.addView(baseWebView);


        // The header height is the value for 48 plus the status bar height. Each header child gets
        // the status bar height as its top margin, so icons and title sit below the status bar
        // while bgView also spans that top strip.
        int statusBarH = ScreenUtils2.getStatusBarHeight(context);
        final RelativeLayout relativeLayout1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + statusBarH);
        relativeLayout1.setLayoutParams(layoutParams3);
        relativeLayout.addView(relativeLayout1);

        bgView = new View(context);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        bgView.setLayoutParams(layoutParams4);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setAlpha(0);
        relativeLayout1.addView(bgView);


        backImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        layoutParams5.topMargin = statusBarH;
        backImage.setLayoutParams(layoutParams5);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        relativeLayout1.addView(backImage);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        layoutParams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams6.topMargin = statusBarH;
        titleText.setLayoutParams(layoutParams6);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(18);
        // TextView applies the length filter to text set in code as well, so a title longer than
        // 10 characters is cut to its first 10 with no ellipsis.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        relativeLayout1.addView(titleText);

        rightImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams8.topMargin = statusBarH;
        rightImage.setLayoutParams(layoutParams8);
        rightImage.setImageResource(R.mipmap.fenxiang);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(15), 0);
        // Visible by default. Callers can hide it through the public field.
        rightImage.setVisibility(View.VISIBLE);
        relativeLayout1.addView(rightImage);

        // One-unit divider at the header's bottom edge. It also starts at alpha 0 so it can be
        // faded in together with bgView.
        lineView = new View(context);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineView.setLayoutParams(layoutParams9);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        lineView.setAlpha(0);
        relativeLayout1.addView(lineView);


        // WRAP_CONTENT and aligned to the page bottom, so its height is that of whichever child is
        // visible. The id set here is the anchor used by the content area and lineView1.
        final RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setId(R.id.sign_up_content);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams10.addRule(ALIGN_PARENT_BOTTOM);
        relativeLayout2.setLayoutParams(layoutParams10);
        addView(relativeLayout2);

        // Sits directly above the bottom bar. It is added after the content area, so when shown it
        // draws over the content's bottom edge.
        lineView1 = new View(context);
        lineView1.setVisibility(View.GONE);
        lineView1.setId(R.id.view_study_class_line);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(0.5f));
        layoutParams1.addRule(RelativeLayout.ABOVE,R.id.sign_up_content);
        lineView1.setLayoutParams(layoutParams1);
        lineView1.setBackgroundColor(Color.parseColor("#E4E8EA"));
        addView(lineView1);


        // First bottom variant: a white row of fixed height with a price block on the left and a
        // button on the right.
        buyLayout = new RelativeLayout(context);
        buyLayout.setVisibility(View.GONE);
        buyLayout.setId(R.id.rl_study_class_buy);
        buyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        buyLayout.setLayoutParams(layoutParams11);
        buyLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        relativeLayout2.addView(buyLayout);

        // CENTER_VERTICAL centers the price column within the fixed-height row.
        final LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams l1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l1.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayout.setLayoutParams(l1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        buyLayout.addView(linearLayout);

        final LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout2);

        // Static label from a string resource. moneyText follows it in the same horizontal row and
        // receives its amount from the caller.
        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_price);
        priceText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        priceText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        priceText.setTextSize(15);
        priceText.setText(context.getString(R.string.study_class_price));
        linearLayout2.addView(priceText);

        moneyText = new TextView(context);
        RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        l2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_class_price);
        l2.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_class_price);
        moneyText.setLayoutParams(l2);
        moneyText.setTypeface(Typeface.SANS_SERIF);
        moneyText.setTypeface(FontUtils.getBebasTypeface(context));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        moneyText.setTextSize(17);
        linearLayout2.addView(moneyText);

        // Fixed size, placed at the right edge and centered vertically within buyLayout. Its label
        // is a literal string, not a resource.
        buyText = new TextView(context);
        buyText.setId(R.id.tv_study_class_bottom_buy);
        RelativeLayout.LayoutParams l3 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 144), ScreenUtils2.dp2px(context, 38));
        l3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l3.addRule(RelativeLayout.CENTER_VERTICAL);
        buyText.setLayoutParams(l3);
        buyText.setGravity(Gravity.CENTER);
        buyText.setText("马上报名");
        buyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        buyText.setTextSize(15);
        buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyLayout.addView(buyText);


        // Second bottom variant: a full-width padded column with one wide button. Neither this nor
        // buyLayout has placement rules inside the bar, so if both were visible they would overlap
        // at its top.
        layout = new LinearLayout(context);
        layout.setVisibility(View.GONE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setId(R.id.ll_reac_bottom);
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams12);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        layout.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        relativeLayout2.addView(layout);

        // Fills the column's width at the fixed height for 40 and carries the same literal label
        // as buyText.
        textView = new TextView(context);
        LinearLayout.LayoutParams l4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        textView.setLayoutParams(l4);
        textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        textView.setText("马上报名");
        textView.setTextSize(15);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
    }
}
