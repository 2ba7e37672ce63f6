/*
 * Builds a full-screen page in code: a white top bar with a back arrow at its left and a
 * scrollable tab strip centred, then a thin divider, then a ViewPager filling the rest. These are
 * stacked in a vertical LinearLayout inside this RelativeLayout. The bar, tabs, arrow and pager
 * are created once in init from the constructor, and they are public fields so the caller can
 * reach them.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class PassLoveListView extends RelativeLayout {
    private Context context;
    public RelativeLayout tabRelative;
    public MtabLayout tabLayout;
    public ImageView backImage;
    public ViewPager viewPager;

    public PassLoveListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);
        tabRelative = new RelativeLayout(context);
        // The bar height, the arrow padding and the divider thickness are read from
        // TrackingCodes.dpInPixels by key and cast to int.
        tabRelative.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TrackingCodes.dpInPixels.get(44)));
        tabRelative.setBackgroundColor(getResources().getColor(R.color.white));

        tabLayout = new MtabLayout(context);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(layoutParams1);
        // Scrollable mode lets the tabs run wider than the bar. The selected indicator is a
        // drawable tinted with the accent colour and spans only the tab's content, not the full
        // tab width, and the press ripple is switched off.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs use gray_text and the selected tab uses black.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_text), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);

        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding((int) TrackingCodes.dpInPixels.get(15), 0,  (int) TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // A fixed id lets other code find the arrow by R.id.iv_base_back.
        backImage.setId(R.id.iv_base_back);
        tabRelative.addView(backImage);
        // The tabs are added after the arrow, so where a wide tab strip overlaps the arrow the
        // tabs are drawn on top and receive touches first.
        tabRelative.addView(tabLayout);

        View lineView = new View(context);
        lineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TrackingCodes.dpInPixels.get(1)));
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        viewPager = new ViewPager(context);
        // A ViewPager fed by fragment adapters needs a view id to host its pages.
        viewPager.setId(R.id.vp_top_question);
        // As the last child of the column, MATCH_PARENT gives the pager the height left below the
        // bar and the divider.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The order of these adds sets the top-to-bottom order: bar, divider, pager.
        linearLayout.addView(tabRelative);
        linearLayout.addView(lineView);
        linearLayout.addView(viewPager);
    }
}
