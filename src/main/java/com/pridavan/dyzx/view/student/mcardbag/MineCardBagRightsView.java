/*
 * Builds a full-size vertical screen: a scrollable MtabLayout strip on top and a ViewPager filling
 * the space below. Each constructor stores the context and calls createView, which styles the tabs
 * and creates the pager. Both are public fields. No adapter is set and the tabs are not linked to
 * the pager here, so that wiring has to happen after construction.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MineCardBagRightsView extends LinearLayout {


    public MtabLayout tabLayout;
    public ViewPager viewPager;

    private Context mContext;
    /**
     * dp的转换数值
     */
    private int dpValue;

    private void createView() {
        ScreenUtils2.identityPx(mContext, 1);
        this.dpValue = 1;

        // The view sizes itself to match its parent in both directions. A parent may replace these
        // params when it adds the view.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);

        this.tabLayout = new MtabLayout(this.mContext);
        RelativeLayout.LayoutParams tabLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.tabLayout.setLayoutParams(tabLp);
        // In scrollable mode the tabs keep their natural widths and scroll sideways when together
        // they are wider than the strip.
        this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        this.tabLayout.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.white));
        // Indicator drawable shape_tab_indicator, tinted with the same red used for selected text.
        this.tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(this.mContext, R.drawable.shape_tab_indicator));
        this.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this.mContext, R.color.color_f92c1b));
        this.tabLayout.setTabIndicatorFullWidth(true);
        // The first colour is for unselected tabs and the second for the selected tab.
        this.tabLayout.setTabTextColors(ContextCompat.getColor(this.mContext, R.color.home_tv_bottom_content), ContextCompat.getColor(this.mContext, R.color.color_f92c1b));
        // A null ripple colour removes the press ripple on tabs.
        this.tabLayout.setTabRippleColor(null);
        this.tabLayout.setmTabTextSize(16);
        this.tabLayout.setEndPadding(10);
        this.tabLayout.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_f92c1b));
        this.tabLayout.setBackgroundResource(R.drawable.mine_card_bg2);
        addView(this.tabLayout);

        this.viewPager = new ViewPager(this.mContext);
        this.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A ViewPager driven by a fragment pager adapter needs a view id, because its fragments
        // are attached to the container by that id.
        this.viewPager.setId(R.id.vp_study);
        // Added after the tab strip with MATCH_PARENT height, so it takes the height left under
        // the tabs.
        this.viewPager.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.viewPager);
    }

    private void init(final Context context) {
        // mContext must be assigned before createView, which reads it for the tabs and the pager.
        this.mContext = context;
        createView();
    }

    public MineCardBagRightsView(Context context) {
        super(context);
        init(context);
    }

    public MineCardBagRightsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagRightsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagRightsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
