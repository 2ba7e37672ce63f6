/*
 * Builds a full-screen white page in code. It stacks a spacer as tall as the status bar, a title
 * bar with a back image on the left and a bold centered title, a one-pixel divider, and a web view
 * filling the rest. Each piece uses a BELOW rule on the id of the piece before it, and that chain
 * fixes the vertical order. backImage, titleText and richTextWebView are public so callers can set
 * the title, load content and handle the back tap.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

public class RichTextTaskView extends RelativeLayout {
    /**
     * Field initializers run before the constructor body, so these generated ids already exist
     * when init builds the views and their BELOW rules. generateViewId returns a new id on each
     * call, so several instances do not share ids.
     */
    private int STATU_VIEW_ID = View.generateViewId();
    private int TITLE_LAYOUT_ID = View.generateViewId();
    private int DIVIDER_ID = View.generateViewId();

    public ImageView backImage;
    public SimpleNotRollWebView richTextWebView;
    public TextView titleText;
    private Context mContext;

    /**
     * The only constructor takes just a Context, so this view is created from code and not
     * inflated from a layout.
     */
    public RichTextTaskView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void createDivider() {
        View divider = new View(mContext);
        divider.setId(DIVIDER_ID);
        // The height of 1 is in raw pixels, not a scaled unit, so the divider is one physical
        // pixel thick on every screen.
        LayoutParams layoutParams = new  LayoutParams(LayoutParams.MATCH_PARENT, 1);
        layoutParams.addRule(BELOW, TITLE_LAYOUT_ID);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5e5e5));
        addView(divider);
    }

    private void createStatusBar() {
        View statuBarView = new View(mContext);
        statuBarView.setId(STATU_VIEW_ID);

        // The height comes from ScreenUtils2.getStatusBarHeight, which pushes the title bar below
        // the area that this spacer fills.
        statuBarView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(mContext)));
        statuBarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        addView(statuBarView);
    }

    private void createTitleBar() {
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setId(TITLE_LAYOUT_ID);
        // The bar's height is dpInPixels.get(44), and it sits below the status spacer through the
        // BELOW rule.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(44));
        layoutParams.addRule(BELOW, STATU_VIEW_ID);
        layout.setLayoutParams(layoutParams);

        layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        addView(layout);

        backImage = new ImageView(mContext);
        // A MATCH_PARENT height makes the image span the full bar height, and the 15-unit side
        // padding widens it. Together these enlarge the area that receives taps.
        LayoutParams backImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        backImageParams.addRule(CENTER_VERTICAL);
        backImage.setLayoutParams(backImageParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0,
                TrackingCodes.dpInPixels.get(15), 0);

        backImage.setImageResource(R.mipmap.base_back);
        layout.addView(backImage);

        titleText = new TextView(mContext);
        LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centers the title within the whole bar, independent of the back image's
        // width.
        titleTextParams.addRule(CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // TextView applies input filters to setText as well, so a title longer than 20 chars is
        // cut to its first 20. maxLines and the END ellipsis then handle any title still wider
        // than the bar.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        layout.addView(titleText);
    }

    private void createWebView() {
        richTextWebView = new SimpleNotRollWebView(mContext);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // With MATCH_PARENT height and a BELOW rule, the web view fills the space from the divider
        // down to the bottom of this layout.
        webViewParams.addRule(BELOW, DIVIDER_ID);
        richTextWebView.setLayoutParams(webViewParams);
        richTextWebView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        richTextWebView.setOverScrollMode(SimpleNotRollWebView.OVER_SCROLL_NEVER);
        addView(richTextWebView);
    }

    /**
     * The vertical positions come from the BELOW rules, not from this call order. The call order
     * only sets the drawing order, and the four pieces do not overlap.
     */
    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        createStatusBar();
        createTitleBar();
        createDivider();
        createWebView();
    }

}
