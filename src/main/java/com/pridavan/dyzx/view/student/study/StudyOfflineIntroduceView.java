/*
 * Wraps a single vertical column in a white, vertically scrolling page; the column holds one
 * BaseX5WebView with bottom padding taken from dpInPixels.get(25). loadUrl stores the address in
 * url and hands it, together with a context, to synCookies on the given web view's x5Web.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseX5WebView;

import www.yishanxiang.R;

public class StudyOfflineIntroduceView extends NestedScrollView {

    public BaseX5WebView webView;

    private String url = "";

    private Context context;

    public StudyOfflineIntroduceView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The scroll view itself can hold focus, while the column below blocks focus for all its
        // descendants, so a child such as the web view cannot take focus and drag the scroll
        // position to itself.
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(linearLayout);


        webView = new BaseX5WebView(context);
        webView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(25));
        linearLayout.addView(webView);
    }

    /**
     * Works on the webView argument, not the field of the same name, so the caller picks which web
     * view receives the cookies.
     */
    public void loadUrl(Context context, String url, BaseX5WebView webView) {
        this.url = url;
        webView.x5Web.synCookies(context, url);
    }

}
