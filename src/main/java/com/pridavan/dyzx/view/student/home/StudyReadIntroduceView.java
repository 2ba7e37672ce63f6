/*
 * Wraps a BaseX5WebView in a vertical LinearLayout inside a full-size NestedScrollView, with the
 * web view exposed as a public field.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.view.BaseX5WebView;

public class StudyReadIntroduceView extends NestedScrollView {
    public BaseX5WebView webView;


    public StudyReadIntroduceView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Blocking descendant focus stops the web view from taking focus. The scroll view was made
        // focusable in touch mode above, so focus can rest on it instead.
        linearLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(linearLayout);
        webView = new BaseX5WebView(context);
        linearLayout.addView(webView);
    }

}
