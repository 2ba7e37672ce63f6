/*
 * Builds, in code, a white vertical column with a full-width tab strip in a fixed-height header, a
 * thin divider, and a ViewPager filling the rest. The owning code uses the two public fields to
 * set up the adapter and link the tabs to the pages.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dimensionValues;

/**
 * 我的学习
 */
public class MineStudyFragmentView extends LinearLayout {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public MineStudyFragmentView(Context context) {
        super(context);
        // The column fills its parent, and children stack in the order they are added: header,
        // divider, then pager.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);

        RelativeLayout titleLay = new RelativeLayout(context);
        // The header height is the value under key 40, and the tab strip inside it wraps its own
        // height.
        LinearLayout.LayoutParams lp21 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(40));
        titleLay.setLayoutParams(lp21);
        addView(titleLay);

        tabLayout = new TabLayout(context);
        RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayout.setLayoutParams(lp22);
        // Fixed mode with a MATCH_PARENT width spreads the tabs across the whole header in equal
        // slots.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs are gray and the selected tab is red, matching the indicator colour. A
        // null ripple color removes the tap highlight.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        titleLay.addView(tabLayout);

        //分割线
        View view = new View(context);
        // The divider height is the value under key 1 in dimensionValues.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view);


        viewPager = new ViewPager(context);
        // A ViewPager needs its own id so that fragment-based adapters can attach pages to it and
        // saved state can be restored.
        viewPager.setId(R.id.vp_mine_study_fragment);
        LayoutParams lp4 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );
        viewPager.setLayoutParams(lp4);
        // Turns off the edge glow when the pages are dragged past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);

    }
}
