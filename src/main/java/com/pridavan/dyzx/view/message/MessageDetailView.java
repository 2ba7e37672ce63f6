/*
 * Builds a scrollable message detail page with a NestedScrollView whose single vertical
 * LinearLayout receives all content in the order it is appended. The constructor adds a
 * BaseX5WebView first, so rows later appended through addTextView appear below it. Each row pairs
 * a fixed-width label with right-aligned content and an optional leading icon. titleText, timeText
 * and webView are public, so the text and page content are filled in by the caller.
 */
package com.pridavan.dyzx.view.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseX5WebView;

import www.yishanxiang.R;

/**
 * Description: Message details
 */

public class MessageDetailView extends NestedScrollView {
    private Context context;
    public TextView titleText;
    public TextView timeText;
    /**
     * Points to the most recent view added by addWebView; a second call replaces this reference
     * but the earlier web view stays in the layout.
     */
    public BaseX5WebView webView;
    /**
     * A scroll view may hold only one direct child, so everything is added to this container
     * instead of to the view itself.
     */
    private LinearLayout layout;

    public MessageDetailView(@NonNull Context context) {
        super(context);
        this.context = context;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        // Turns off the edge glow and stretch effect when the content is scrolled past either end.
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        layout = new LinearLayout(context);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout);

        LinearLayout tiemLayout = new LinearLayout(context);
        tiemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tiemLayout.setOrientation(LinearLayout.HORIZONTAL);
        tiemLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_directory_live));

        ImageView iconIv = new ImageView(context);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        lp1.leftMargin = TrackingCodes.dpInPixels.get(15);
        lp1.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        iconIv.setLayoutParams(lp1);
        iconIv.setImageResource(R.mipmap.message_info_icon);
        tiemLayout.addView(iconIv);

        titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setTextSize(15);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        titleText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(10));
        tiemLayout.addView(titleText);

        timeText = new TextView(context);
        timeText.setTextSize(13);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Padding is set here, but this view is not added to any parent in this class.
        timeText.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));

        addWebView();
    }

    /**
     * Appends one white row with title on the left and content on the right. Because the row is
     * appended to the end of layout, calls made after the constructor always land below the web
     * view, in call order.
     */
    public void addTextView(String title, String content, int imgId) {
        RelativeLayout topLay = new RelativeLayout(context);
        topLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topLay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        topLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        TextView title1 = new TextView(context);
        // The title column has the fixed width of index 90; longer titles wrap inside it rather
        // than widening the column.
        title1.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(90), RelativeLayout.LayoutParams.WRAP_CONTENT));
        title1.setTextColor(ContextCompat.getColor(context, R.color.black));
        title1.setTextSize(15);
        title1.setText(title);
        topLay.addView(title1);

        TextView content1 = new TextView(context);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // A left margin of index 100, wider than the index 90 title column, keeps right-aligned
        // content from overlapping the title even when it is long enough to wrap.
        lp2.setMargins(TrackingCodes.dpInPixels.get(100), 0, 0, 0);
        content1.setLayoutParams(lp2);
        content1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        content1.setTextSize(15);
        // An imgId of 0 means no icon; any other resource id is drawn at the start of the content
        // with index 4 spacing, and the text is centred vertically against it.
        if (imgId != 0) {
            content1.setCompoundDrawablesRelativeWithIntrinsicBounds(imgId, 0, 0, 0);
            content1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            content1.setGravity(Gravity.CENTER_VERTICAL);
        }
        content1.setText(content);
        topLay.addView(content1);
        layout.addView(topLay);
    }

    /**
     * Creates a new web view and appends it after whatever layout already holds; the constructor
     * calls this once.
     */
    public void addWebView() {
        webView = new BaseX5WebView(context);
        layout.addView(webView);
    }
}
