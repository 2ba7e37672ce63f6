/*
 * Builds a white, full-screen, vertical screen in code. The screen has three parts: a header row
 * 47dp high (converted by ScreenUtils2.dp2px) with a back icon at the left and a TabLayout centred
 * over it, then a 1dp divider, then a ViewPager that fills the rest. The order of the addView
 * calls sets that top-to-bottom order. The constructor only builds and styles these views. It adds
 * no tabs, pages or listeners, so the owning screen must wire backImage, tabLayout and viewPager
 * through the public fields.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MineAttentionView extends LinearLayout {

  /**
   * These are public handles for the owner to wire up; nothing in this class reads them after
   * construction.
   */
  public ImageView backImage;
  public ViewPager viewPager;
  public TabLayout tabLayout;

  public MineAttentionView(Context context) {
    super(context);
    setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    setOrientation(LinearLayout.VERTICAL);
    RelativeLayout relativeLayout = new RelativeLayout(context);
    relativeLayout.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, (float) 47)));
    addView(relativeLayout);
    this.backImage = new ImageView(context);
    this.backImage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    // setPadding takes pixels, so entry 15 of TrackingCodes.dpInPixels is used as a pixel
    // value here; it widens the icon's touch area sideways.
    this.backImage.setPadding(
        TrackingCodes.dpInPixels.get(15).intValue(),
        0,
        TrackingCodes.dpInPixels.get(15).intValue(),
        0);
    this.backImage.setImageResource(R.mipmap.base_back);
    // A fixed id lets code that holds only this root find the back icon with findViewById.
    this.backImage.setId(R.id.iv_base_back);
    relativeLayout.addView(this.backImage);
    this.tabLayout = new TabLayout(context);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // CENTER_HORIZONTAL centres the tabs horizontally, whatever the back button's width.
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    this.tabLayout.setLayoutParams(layoutParams);
    // Tabs share the width instead of scrolling.
    this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    this.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    this.tabLayout.setSelectedTabIndicator(
        ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
    this.tabLayout.setSelectedTabIndicatorColor(
        ContextCompat.getColor(context, R.color.color_f92c1b));
    // With this false, the indicator is drawn at the width of the tab's content rather than the
    // whole tab.
    this.tabLayout.setTabIndicatorFullWidth(false);
    // The first colour is for unselected tabs and the second is for the selected tab.
    this.tabLayout.setTabTextColors(
        ContextCompat.getColor(context, R.color.color_666666),
        ContextCompat.getColor(context, R.color.black));
    // A null colour removes the press ripple on the tabs.
    this.tabLayout.setTabRippleColor(null);
    relativeLayout.addView(this.tabLayout);
    View view2 = new View(context);
    view2.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, (float) 1)));
    view2.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
    addView(view2);
    this.viewPager = new ViewPager(context);
    // ViewPager's fragment adapters tag their fragments by the container id, so the pager needs a
    // real id before such an adapter is attached.
    this.viewPager.setId(R.id.vp_mine_attention);
    // The pager is added last with MATCH_PARENT height, so it takes whatever height is left under
    // the header and the divider.
    this.viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    // This turns off the edge glow when swiping past the first or last page.
    this.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    addView(this.viewPager);
  }
}
