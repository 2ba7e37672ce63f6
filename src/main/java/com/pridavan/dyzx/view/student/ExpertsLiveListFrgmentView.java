/*
 * Lays out a vertical view: a grey strip with a fixed-mode TabLayout at its top-left, and a
 * ViewPager taking the remaining height below. Both are public, so the owning code must attach the
 * adapter and link the tabs to the pages.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ExpertsLiveListFrgmentView extends LinearLayout {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Stored before init runs, because init builds every child with it.
     */
    private Context context;

    public ExpertsLiveListFrgmentView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        ViewGroup.LayoutParams layoutParams;
        FrameLayout frameLayout;

        setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // Grey color_f7f7f7 strip whose size comes from LayoutParamsUtils with 42. It is the only
        // container for the tabs.
        addView(frameLayout,LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,42));


        // The tabs wrap their width and take the 36 lookup for height. FrameLayout places them at
        // the strip's top-left by default.
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpInPixels.get(36));
        tabLayout = new TabLayout(context);
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setId(R.id.tl_study_class);
        // Fixed mode gives every tab an equal share of the tab strip's width, with no sideways
        // scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_666666),ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        // This later call sets a fully transparent colour, so the strip's grey shows behind the
        // tabs instead of the white set above.
        tabLayout.setBackgroundColor(0);
        frameLayout.addView(tabLayout);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // The pager comes after the strip in the vertical LinearLayout, so MATCH_PARENT gives it
        // the height left below the strip.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(viewPager);


    }
}
