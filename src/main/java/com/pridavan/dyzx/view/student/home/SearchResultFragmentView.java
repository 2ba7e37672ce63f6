/*
 * Wraps a single vertical LinearLayout in a NestedScrollView. A scroll view holds one direct
 * child, so callers add content to the public linearLayout field rather than to this view.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import org.jetbrains.annotations.NotNull;

public class SearchResultFragmentView extends NestedScrollView {
    public LinearLayout linearLayout;
    private Context context;

    public SearchResultFragmentView(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
        // OVER_SCROLL_NEVER turns off the overscroll edge effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
        init();
    }

    private void init() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);
    }

}
