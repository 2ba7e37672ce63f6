/*
 * Builds a full-screen white page stacked vertically: a 47 unit header bar with a back icon at its
 * left and a tab strip centered in it, then a ViewPager that fills the remaining height.
 * Everything is created in the constructor, and the back icon, tab strip and pager are kept in
 * public fields so code holding the page can reach them.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MineStudyView extends LinearLayout {

    public MineStudyView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        RelativeLayout relData = new RelativeLayout(context);
        relData.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(47)));
        addView(relData);

        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(dpInPixels.get(15),0,dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        relData.addView(backImage);

        // MODE_FIXED spreads the tabs across the strip's own width, and the indicator is sized to
        // each tab's content rather than the full tab. Text is dark grey when unselected and red
        // when selected, and a null ripple color removes the touch ripple.
        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpInPixels.get(47));
        // Centered over the whole bar, not placed after the back icon, so the tabs stay in the
        // middle of the screen whatever the icon's width.
        tabLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_333333),ContextCompat.getColor(context,R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        relData.addView(tabLayout);

        // A ViewPager needs a view id, because FragmentPagerAdapter builds its fragment tags from
        // it; overscroll is turned off so no edge glow shows past the first or last page.
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_mine_study);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);
    }
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ImageView backImage;
}
