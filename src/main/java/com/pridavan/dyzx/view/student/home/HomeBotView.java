/*
 * Stacks an activity item above a bottom item, with both created hidden; callers use the public
 * fields to show the one they need.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.widget.LinearLayout;

public class HomeBotView extends LinearLayout {
    private Context context;

    public HomeActivityItemView homeAskView;

    public HomeBottomItemView homeBottomItemView;

    public HomeBotView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        init();
    }

    private void init() {
        homeAskView = new HomeActivityItemView(getContext());
        homeBottomItemView = new HomeBottomItemView(getContext());
        // Both children start GONE, so this view takes no height until a caller makes one of them
        // visible.
        homeAskView.setVisibility(GONE);
        homeBottomItemView.setVisibility(GONE);
        addView(homeAskView);
        addView(homeBottomItemView);
    }
}
