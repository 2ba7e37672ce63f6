/*
 * Lays out a full-screen white page in a RelativeLayout: a spacer sized by
 * ScreenUtils2.getStatusBarHeight, a BaseTopView title bar below it, and a WebView filling the
 * rest below the title. The vertical chain depends on ids, since the title is placed BELOW
 * m_state_view and the web view BELOW m_title_view, so the setId calls must happen before those
 * rules can resolve. Loading a page and setting up the title bar are left to callers through the
 * public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class AgreeWebView extends RelativeLayout {

    private Context context;
    public WebView mWeb;
    public ProgressBar progressBar;
    public BaseTopView topView;
    public View statuView;

    public AgreeWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AgreeWebView(Context context, boolean flag) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        statuView = new View(context);
        statuView.setId(R.id.m_state_view);
        // These LinearLayout params are turned into RelativeLayout params when the spacer is
        // added; only the width and the status-bar height carry over.
        LinearLayout.LayoutParams topLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context)
        );
        statuView.setLayoutParams(topLayoutParams);
        statuView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(statuView);

        topView = new BaseTopView(context);
        RelativeLayout.LayoutParams mineFragmentTopParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mineFragmentTopParams.addRule(RelativeLayout.BELOW, R.id.m_state_view);
        // The title bar needs this id because the web view's BELOW rule points at it.
        topView.setId(R.id.m_title_view);
        addView(topView, mineFragmentTopParams);

        mWeb = new WebView(context);
        mWeb.setId(R.id.m_web_view);
        // Turns off the over-scroll effect at the edges of the web content.
        mWeb.setOverScrollMode(OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams mLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height with the BELOW rule gives the web view the space from the title's
        // bottom to the container's bottom.
        mLayoutParams.addRule(RelativeLayout.BELOW, R.id.m_title_view);
        addView(mWeb, mLayoutParams);
    }

}
