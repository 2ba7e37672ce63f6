/*
 * Lays out a full-size white vertical page with a fixed-mode tab strip on top and a ViewPager
 * filling the rest. Both views are created by createView, which every constructor reaches through
 * init, and both are public fields. The tab strip is an MtabLayout held as a TabLayout, styled
 * with a short red indicator and text that turns from gray to red when selected.
 */
package com.pridavan.dyzx.view.student.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class OrderView extends LinearLayout {
    private Context mContext;

    public OrderView(Context context) {
        super(context);
        init(context);
    }

    public OrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    public TabLayout tabLayout;
    public ViewPager viewPager;

    private void createView() {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);

        tabLayout = new MtabLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(34));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        tabLayout.setLayoutParams(params);
        // Fixed mode spreads the tabs evenly across the full width, with no horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // The indicator spans only the tab's content, not the whole tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.gray_666666), ContextCompat.getColor(mContext,
                R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        addView(tabLayout);
        viewPager = new ViewPager(mContext);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // If fragments are paged here, their adapters use this id as the container, so it must be
        // unique in the view hierarchy.
        viewPager.setId(R.id.vp_study);
        // Added after the tab strip with MATCH_PARENT height, so it takes the height left below
        // the tabs.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }
}
