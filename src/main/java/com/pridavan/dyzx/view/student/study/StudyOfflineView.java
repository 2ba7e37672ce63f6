/*
 * Builds a white vertical page that stacks a fixed-mode tab strip above a pager filling the rest.
 * It only lays out these two children and exposes them as public fields; attaching tabs and pages
 * is left to whoever owns the view.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyOfflineView extends LinearLayout {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    private Context context;


    public StudyOfflineView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);
        tabLayout = new TabLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 45));
        layoutParams.setMargins(ScreenUtils2.dp2px(context, 50), 0, ScreenUtils2.dp2px(context, 50), 0);
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With the indicator height at 0, the selected tab shows only through the text colour pair
        // set next: gray_text for normal tabs and color_f92c1b for the selected one.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_text), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        addView(tabLayout);

        viewPager = new ViewPager(context);
        // A view needs an id for Android to save and restore its state, and the id also lets other
        // code find the pager.
        viewPager.setId(R.id.vp_study_offline);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(viewPager);

    }
}
