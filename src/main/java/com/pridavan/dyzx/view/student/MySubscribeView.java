/*
 * Builds a screen frame in code. The top is a white bar with a back icon on the left and a
 * centred, scrollable tab strip, followed by a thin divider and a ViewPager that fills the
 * remaining height. The only constructor calls init, which builds the whole tree once. Tabs, pager
 * adapter and back handling are not wired here; other code reaches them through the public fields.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MySubscribeView extends RelativeLayout {

    public RelativeLayout tabRelative;
    public ImageView backImage;
    public MtabLayout tabLayout;
    public ViewPager viewPager;

    private Context context;

    public MySubscribeView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        LinearLayout ll_all = new LinearLayout(context);
        ll_all.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams ll_all_lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ll_all.setLayoutParams(ll_all_lp);
        addView(ll_all);

        tabRelative = new RelativeLayout(context);
        // The bar height is taken from dpValues under key 44.
        tabRelative.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(44).intValue()));
        tabRelative.setBackgroundColor(getResources().getColor(R.color.white));

        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT centres the tabs across the whole bar width, not within the space to
        // the right of the back icon.
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(lp1);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        // The indicator drawable is set first and then tinted with this colour.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        // The first colour is for unselected tabs and the second is for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_text), ContextCompat.getColor(context, R.color.black));
        // Passing null removes the press ripple from the tabs.
        tabLayout.setTabRippleColor(null);

        //返回
        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpValues.get(15).intValue(), 0, TrackingCodes.dpValues.get(15).intValue(), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);

        tabRelative.addView(backImage);
        // The tabs are added after backImage, so where the two overlap the tabs draw on top and
        // receive touches first.
        tabRelative.addView(tabLayout);

        View view = new View(context);
        LinearLayout.LayoutParams view_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(1).intValue());
        view.setLayoutParams(view_lp);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));

        viewPager = new ViewPager(context);
        // The pager gets a fixed id because fragment pager adapters use the container's id for
        // their fragments.
        viewPager.setId(R.id.vp_top_question);
        LinearLayout.LayoutParams viewPager_lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(viewPager_lp);

        // A vertical LinearLayout measures its children in order, so this MATCH_PARENT pager,
        // added last, gets the height left after the bar and the divider.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER); //关闭Viewpager滑动到边界的阴影

        ll_all.addView(tabRelative);
        ll_all.addView(view);
        ll_all.addView(viewPager);
    }


}
