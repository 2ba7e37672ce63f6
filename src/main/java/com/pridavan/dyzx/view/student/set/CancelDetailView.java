/*
 * Builds the account-closing details page in code: a bottom bar with two equal buttons and, above
 * it, a scrolling column with a bold title and the agreement text. The bar is added first and
 * pinned to the bottom, and the scroll view is placed ABOVE it, so a long agreement scrolls and
 * never covers the buttons. The texts start empty and the buttons have no click handlers. Code
 * that creates the view fills topTitleTv and content and attaches listeners to quxrl and
 * clearAccRlay.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 注销详情: the account being closed (topTitleTv), the log-off agreement (content) in a scrolling
 * area, and at the bottom the buttons to apply (clearAccRlay) or to back out (quxrl).
 */
public class CancelDetailView extends RelativeLayout {

    /**
     * Kept so that createView and button can build child views and resolve colors after the
     * constructor has passed it to super.
     */
    private final Context mContext;
    public TextView topTitleTv;
    public TextView content;
    public RelativeLayout clearAccRlay;
    public RelativeLayout quxrl;

    public CancelDetailView(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        int padding = TrackingCodes.dpInPixels.get(16);

        LinearLayout buttonLlay = new LinearLayout(mContext);
        buttonLlay.setId(generateViewId());
        buttonLlay.setOrientation(LinearLayout.HORIZONTAL);
        // The same padding value is used for the bar and for the text column, so both line up at
        // the same side insets.
        buttonLlay.setPadding(padding, padding, padding, padding);
        LayoutParams buttonParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        addView(buttonLlay, buttonParams);

        quxrl = button(buttonLlay, "取消", R.color.color_f7f7f7, R.color.black);
        // Order matters: quxrl is added first and sits on the left, clearAccRlay on the right. The
        // leftMargin cast on the next line holds because button() always adds with
        // LinearLayout.LayoutParams; that margin sets the gap between the two halves.
        clearAccRlay = button(buttonLlay, "申请注销", R.color.color_cf1322, R.color.white);
        ((LinearLayout.LayoutParams) clearAccRlay.getLayoutParams()).leftMargin = TrackingCodes.dpInPixels.get(15);

        NestedScrollView scrollView = new NestedScrollView(mContext);
        LayoutParams scrollParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Needs the id given to buttonLlay above; without it the ABOVE rule has no anchor and the
        // scroll area would run under the bar.
        scrollParams.addRule(ABOVE, buttonLlay.getId());
        addView(scrollView, scrollParams);

        LinearLayout textLlay = new LinearLayout(mContext);
        textLlay.setOrientation(LinearLayout.VERTICAL);
        textLlay.setPadding(padding, padding, padding, padding);
        scrollView.addView(textLlay);

        topTitleTv = new TextView(mContext);
        topTitleTv.setTextSize(16);
        topTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        topTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textLlay.addView(topTitleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        content = new TextView(mContext);
        content.setTextSize(14);
        // The first argument is extra spacing added to every line; the multiplier of 1.0 leaves
        // the normal line height unchanged.
        content.setLineSpacing(TrackingCodes.dpInPixels.get(4), 1.0f);
        content.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textLlay.addView(content, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));
    }

    /**
     * Each call adds one cell to parent, with width 0 and weight 1, so two calls split the bar's
     * width equally. Its height is looked up in TrackingCodes.dpInPixels. The returned
     * RelativeLayout, not the TextView, is what callers give a click listener to, so the whole
     * cell reacts to taps. setGravity(CENTER) centers the single label inside it.
     */
    private RelativeLayout button(LinearLayout parent, String text, int backgroundColor, int textColor) {
        RelativeLayout button = new RelativeLayout(mContext);
        button.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColor));
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(44), 1));
        TextView textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mContext, textColor));
        button.addView(textView);
        return button;
    }
}
