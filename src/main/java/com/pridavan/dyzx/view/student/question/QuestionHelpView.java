/*
 * Builds a vertical page in code: a TabLayout strip across the top and a ViewPager filling the
 * rest. Both are public so the owning screen can fill the pager and link the tabs to it. init()
 * runs once from the constructor and fixes their order: tabs first, then pager.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import www.yishanxiang.R;

public class QuestionHelpView extends LinearLayout {

    private Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public QuestionHelpView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);

        tabLayout = new TabLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLayout.setLayoutParams(layoutParams);
        // MODE_FIXED divides the width evenly among the tabs, so adding tabs narrows them instead
        // of making the strip scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        addView(tabLayout);

        viewPager = new ViewPager(context);
        // A fragment-backed pager adapter needs the ViewPager to have an id, because the id is
        // used to find and restore its page fragments.
        viewPager.setId(R.id.vp_study);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);

    }
}
