/*
 * Builds a rounded card inside a RelativeLayout that shows a fixed title text above a
 * SimpleNotRollWebView. Every constructor stores the context and calls init, which calls
 * createView. The public webView therefore exists once construction ends, and the owner loads
 * content into it.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

public class CardHelpOneselfBottomView extends RelativeLayout {
    private Context mContext;

    /**
     * Public so the owner can load the card's content; with WRAP_CONTENT height, the card grows
     * with whatever height the web view takes.
     */
    public SimpleNotRollWebView webView;

    public CardHelpOneselfBottomView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_8);
        // There is no bottom padding, so the web view reaches the card's bottom edge while the
        // other three sides stay padded.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), 0);
        addView(linearLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12
                , 15, 12, 6));

        //标题
        TextView titleTv = new TextView(mContext);
        // The id lets code holding this view find the title with findViewById.
        titleTv.setId(R.id.card_help_oneself_explan_title_tv);
        titleTv.setText(R.string.card_help_oneself_title_text);
        titleTv.setTextSize(12);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        linearLayout.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //webView
        webView = new SimpleNotRollWebView(mContext);
        // OVER_SCROLL_NEVER is inherited from View; it stops the web view from drawing an
        // overscroll effect at its edges.
        webView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Setting an explicit background replaces the WebView's default white page background
        // behind the content.
        webView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f6f8fa));
        LinearLayout.LayoutParams webViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(webViewParam);
        linearLayout.addView(webView);

    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    public CardHelpOneselfBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardHelpOneselfBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public CardHelpOneselfBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
