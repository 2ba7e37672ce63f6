/*
 * Builds a vertical section made of a scrollable tab strip above a ViewPager that fills the
 * remaining height. Both are public fields, and nothing here gives them tabs, pages or a link to
 * each other, so the owner connects them after construction. context is stored before initTab runs
 * because initTab reads it.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mcardbag.FrontMtabLayout;

import www.yishanxiang.R;

public class ActionSearchResultView extends LinearLayout {
    public FrontMtabLayout tabLayout;
    public ViewPager viewPager;
    private Context context;

    public ActionSearchResultView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        initTab();
    }

    private void initTab() {
        tabLayout = new FrontMtabLayout(context);
        // The strip has a fixed height, taken from index 50 of TrackingCodes.dpInPixels.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50));
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(4), 0);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll sideways,
        // instead of squeezing every tab to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        // The first color is for unselected tabs and the second is for the selected one.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setBackgroundColor(getResources().getColor(R.color.color_f92c1b));
        viewPager.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The strip is added first so it sits above the pager in this vertical layout.
        addView(tabLayout);
        addView(viewPager);
    }
}
