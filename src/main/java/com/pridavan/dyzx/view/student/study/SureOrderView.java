/*
 * Builds a confirm-order screen entirely in code as a vertical column: a weighted NestedScrollView
 * holding the order content, then a divider, then a fixed bottom bar. The constructor creates the
 * scroll container and `layout` before calling initView, which fills it with an item RecyclerView,
 * an expand hint, a participant card with name, phone and card rows, and a notes block with a web
 * view that starts hidden. It then creates bottomLayout before initBottom adds the confirm button
 * and the price column, whose certificate-fee row and discount line also start hidden. The class
 * loads no order data; the public fields are left for other code to fill, show and wire to clicks.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.LineView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * 确认订单界面
 */
public class SureOrderView extends LinearLayout {
    /**
     * Kept for building children in initView and initBottom, which both run from the constructor.
     */
    private Context context;
    /**
     * Content column inside the scroll view; initView adds every scrolling child to it, so it must
     * exist before initView runs.
     */
    private LinearLayout layout;
    public TextView userName;
    public TextView userPhone;
    public TextView userCard;
    public RecyclerView recyclerView;
    public TextView allText;
    public LinearLayout noteLayout;
    public TextView noteText;
    public SimpleNotRollWebView webView;
    public LinearLayout linearLayout;
    public TextView sureText;
    /**
     * Fixed bar below the divider and outside the scroll view, so it stays visible while the
     * content scrolls.
     */
    private RelativeLayout bottomLayout;
    public TextView priceText;
    public TextView earlyPrice;
    public TextView discountText;
    public LinearLayout certFeeLay;
    public TextView certFeePrTv, certFeeTv;
    public LinearLayout priceSubLayout;

    public SureOrderView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
        NestedScrollView scrollView = new NestedScrollView(context);
        // Height 0 with weight 1 gives the scroll view all the height left after the divider and
        // bottom bar are measured, which keeps the bar pinned at the bottom however long the
        // content is.
        LayoutParams scrollParam = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        scrollParam.weight = 1;
        scrollView.setLayoutParams(scrollParam);
        addView(scrollView);

        layout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(VERTICAL);
        int dp15 = TrackingCodes.dpValues.get(15);
        // Bottom padding only, so the last scrolling child keeps a gap above the divider.
        layout.setPadding(0, 0, 0, dp15);
        scrollView.addView(layout);

        // Must come after layout is created, since initView adds straight into it.
        initView();
        LineView lineView = new LineView(context);
        addView(lineView);

        // Added after the divider, so the column reads scroll area, line, bottom bar from top to
        // bottom.
        bottomLayout = new RelativeLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int dp8 = TrackingCodes.dpValues.get(8);
        bottomLayout.setPadding(dp15, dp8, dp15, dp8);
        addView(bottomLayout);

        // Runs last because it adds into bottomLayout, which is created just above.
        initBottom();
    }

    private void initBottom() {
        sureText = new TextView(context);
        // The confirm button is pinned to the right edge and centred vertically; the price column
        // added below gets no horizontal rule and so sits at the left.
        RelativeLayout.LayoutParams sureTextParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sureTextParam.addRule(RelativeLayout.CENTER_VERTICAL);
        sureTextParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sureText.setLayoutParams(sureTextParam);
        sureText.setText(context.getString(R.string.select_scheduling));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);

        int dp32 = TrackingCodes.dpValues.get(32);
        int dp10 = TrackingCodes.dpValues.get(10);
        // Padding of 32 by 10 around the label sets the button's size over its background
        // drawable.
        sureText.setPadding(dp32, dp10, dp32, dp10);
        bottomLayout.addView(sureText);

        // Price column: the price block with, under it, the discount line.
        linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setVisibility(VISIBLE);
        bottomLayout.addView(linearLayout);

        // Stacks two rows vertically, the main price row and the certificate-fee row.
        LinearLayout priceLayout = new LinearLayout(context);
        priceLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceLayout.setOrientation(VERTICAL);
        priceLayout.setGravity(Gravity.BOTTOM);
        linearLayout.addView(priceLayout);

        // Main price row reads left to right as earlyPrice, a currency sign, then priceText in a
        // larger red size.
        priceSubLayout = new LinearLayout(context);
        priceSubLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        priceSubLayout.setOrientation(HORIZONTAL);
        priceSubLayout.setGravity(Gravity.CENTER_VERTICAL);
        priceLayout.addView(priceSubLayout);

        earlyPrice = new TextView(context);
        earlyPrice.setTextSize(14);
        earlyPrice.setTypeface(FontUtils.getBebasTypeface(context));
        earlyPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        priceSubLayout.addView(earlyPrice);

        // The currency sign uses the system sans-serif face while the numbers beside it use the
        // typeface from FontUtils.getBebasTypeface.
        TextView uintText = new TextView(context);
        uintText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        uintText.setTextSize(14);
        uintText.setText("¥");
        uintText.setTypeface(Typeface.SANS_SERIF);
        priceSubLayout.addView(uintText);

        priceText = new TextView(context);
        priceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        priceText.setTextSize(18);
        priceText.setTypeface(FontUtils.getBebasTypeface(context));
        priceSubLayout.addView(priceText);

        // Second row with the same three-part layout as the main price row; it stays GONE until
        // other code fills certFeePrTv and certFeeTv and shows it.
        certFeeLay = new LinearLayout(context);
        certFeeLay.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        certFeeLay.setOrientation(HORIZONTAL);
        certFeeLay.setGravity(Gravity.CENTER_VERTICAL);
        priceLayout.addView(certFeeLay);
        certFeeLay.setVisibility(View.GONE);

        certFeePrTv = new TextView(context);
        certFeePrTv.setTextSize(14);
        certFeePrTv.setTypeface(FontUtils.getBebasTypeface(context));
        certFeePrTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        certFeeLay.addView(certFeePrTv);

        TextView uintText2 = new TextView(context);
        uintText2.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        uintText2.setTextSize(14);
        uintText2.setText("¥");
        uintText2.setTypeface(Typeface.SANS_SERIF);
        certFeeLay.addView(uintText2);

        certFeeTv = new TextView(context);
        certFeeTv.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        certFeeTv.setTextSize(18);
        certFeeTv.setTypeface(FontUtils.getBebasTypeface(context));
        certFeeLay.addView(certFeeTv);

        // Added to linearLayout rather than priceLayout, so it sits below both price rows; GONE
        // until needed.
        discountText = new TextView(context);
        discountText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        discountText.setTextSize(13);
        discountText.setVisibility(View.GONE);
        discountText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        discountText.setTypeface(FontUtils.getBebasTypeface(context));
        linearLayout.addView(discountText);
    }

    private void initView() {
        // Vertical list of order items inside the scroll view, with the over-scroll effect turned
        // off.
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // WRAP_CONTENT height lets the list take its full length, so the outer NestedScrollView,
        // not the list, scrolls the content.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp16 = TrackingCodes.dpValues.get(16);
        layoutParams.setMargins(dp16, dp16, dp16, 0);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        layout.addView(recyclerView);

        allText = new TextView(context);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        allText.setLayoutParams(textParams);
        // Gravity is set after the params are attached; it still applies because the view holds
        // this same params object, and it centres the hint horizontally in the column.
        textParams.gravity = Gravity.CENTER;
        allText.setText(context.getString(R.string.on_all));
        allText.setTextSize(13);

        allText.setPadding(0, dp16, 0, 0);
        // Puts the down-arrow icon on the end side of the text, 2 away from it, so it switches
        // side in right-to-left layouts.
        allText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_down_araow, 0);
        int dp2 = TrackingCodes.dpValues.get(2);
        allText.setCompoundDrawablePadding(dp2);
        allText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        allText.setGravity(Gravity.CENTER);

        layout.addView(allText);


        // Participant card: a bold heading, a divider, then three label/value rows.
        LinearLayout subLayout = new LinearLayout(context);
        int dp8 = TrackingCodes.dpValues.get(8);
        LayoutParams subParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp20 = TrackingCodes.dpValues.get(20);
        subParams.setMargins(dp8, dp20, dp8, 0);
        subLayout.setLayoutParams(subParams);
        subLayout.setOrientation(LinearLayout.VERTICAL);
        int dp13 = TrackingCodes.dpValues.get(13);
        subLayout.setPadding(dp13, dp13, dp13, dp13);
        layout.addView(subLayout);

        // Bold heading text at the top of the card.
        TextView n = new TextView(context);
        n.setText(context.getString(R.string.study_offline_sure_order_participant_information));
        n.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        n.setTextSize(14);
        n.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        subLayout.addView(n);

        LineView lineView = new LineView(context);
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp12 = TrackingCodes.dpValues.get(12);
        // Top margin separates the divider from the heading.
        params.topMargin = dp12;
        lineView.setLayoutParams(params);
        subLayout.addView(lineView);

        int dp5 = TrackingCodes.dpValues.get(5);
        LinearLayout nameLayout = new LinearLayout(context);
        nameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nameLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The name row takes 12 above and 5 below, the phone row 5 on each side and the card row
        // none, which spaces the three rows below the divider.
        nameLayout.setPadding(0, dp12, 0, dp5);
        subLayout.addView(nameLayout);

        TextView textView = new TextView(context);
        int dp90 = TrackingCodes.dpValues.get(90);
        // One params object with a fixed 90 width is shared by the name, phone and card labels, so
        // the three value fields start in the same column.
        LayoutParams textParam = new LayoutParams(dp90, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParam);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setText(context.getString(R.string.study_offline_sure_order_name));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        nameLayout.addView(textView);

        // Value field for the name, filled by other code; userPhone and userCard below work the
        // same way.
        userName = new TextView(context);
        userName.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        userName.setTextSize(13);
        nameLayout.addView(userName);

        LinearLayout phoneLayout = new LinearLayout(context);
        phoneLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        phoneLayout.setOrientation(LinearLayout.HORIZONTAL);
        phoneLayout.setPadding(0, dp5, 0, dp5);
        subLayout.addView(phoneLayout);

        TextView pText = new TextView(context);
        pText.setLayoutParams(textParam);
        pText.setTextSize(13);
        pText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        pText.setText(context.getString(R.string.study_offline_sure_order_phone));
        pText.setGravity(Gravity.CENTER_VERTICAL);
        phoneLayout.addView(pText);

        userPhone = new TextView(context);
        userPhone.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        userPhone.setTextSize(13);
        phoneLayout.addView(userPhone);


        LinearLayout cardLayout = new LinearLayout(context);
        cardLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        cardLayout.setOrientation(LinearLayout.HORIZONTAL);
        subLayout.addView(cardLayout);

        TextView cardText = new TextView(context);
        cardText.setLayoutParams(textParam);
        cardText.setTextSize(13);
        cardText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        cardText.setText(context.getString(R.string.study_offline_sure_order_card));
        cardText.setGravity(Gravity.CENTER_VERTICAL);
        cardLayout.addView(cardText);

        userCard = new TextView(context);
        userCard.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        userCard.setTextSize(14);
        cardLayout.addView(userCard);

        // Notes block with a drawable background: a heading followed by the web view; GONE until
        // other code shows it.
        noteLayout = new LinearLayout(context);
        LayoutParams noteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int dp15 = TrackingCodes.dpValues.get(15);
        noteParams.setMargins(dp15, dp15, dp8, dp15);
        noteLayout.setLayoutParams(subParams);
        noteLayout.setOrientation(LinearLayout.VERTICAL);
        noteLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        noteLayout.setPadding(dp8, dp13, dp13, dp8);
        noteLayout.setVisibility(View.GONE);
        layout.addView(noteLayout);

        // Heading for the notes, with 10 of bottom padding before the web view.
        noteText = new TextView(context);
        noteText.setText(context.getString(R.string.study_offline_sure_order_notes));
        noteText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        noteText.setTextSize(14);
        int dp10 = TrackingCodes.dpValues.get(10);
        noteText.setPadding(0, 0, 0, dp10);
        noteLayout.addView(noteText);

        // Takes full width and wraps its height inside noteLayout; over-scroll effects are off, as
        // on the item list.
        webView = new SimpleNotRollWebView(context);
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(webViewParams);
        noteLayout.addView(webView);
    }
}
