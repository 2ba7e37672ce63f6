/*
 * Builds, in code, a vertical column with a scrollable tab strip on top, a thin grey divider, and
 * a ViewPager that fills the rest. The tab strip and pager are public fields. No adapter is set
 * and the two are not linked here, so the caller has to fill them and connect them.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

public class FrontSearchResultView extends LinearLayout {

    private Context context;
    public MtabLayout2 tabLayout;
    public ViewPager viewPager;

    public FrontSearchResultView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.color_f7f8fa));
        initTab();
    }

    private void initTab() {
        tabLayout = new MtabLayout2(context);
        tabLayout.setId(R.id.audio_play_comment_tab);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // scrollable tab mode
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        // The selected-tab indicator is drawn only as wide as the tab's content, not the whole
        // tab.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tab text and the second for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d),
                ContextCompat.getColor(context, R.color.color_e73832));
        // A null ripple colour removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        View lineView = new View(context);
        RelativeLayout.LayoutParams linkViewLa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.
                MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        // The -5dp top margin moves the 0.8dp divider up toward the tab strip instead of leaving
        // space below it.
        linkViewLa.topMargin = ScreenUtils2.dp2px(context, -5f);
        lineView.setLayoutParams(linkViewLa);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));
        viewPager = new ViewPager(context);
        // A ViewPager driven by a FragmentPagerAdapter needs a view id, because that adapter
        // builds its fragment tags from it.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        // Turns off the edge glow when the user swipes past the first or last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The order of these calls sets the vertical order: tabs, divider, pager. The pager's
        // MATCH_PARENT height then takes the space that is left.
        addView(tabLayout);
        addView(lineView);
        addView(viewPager);
    }
}
