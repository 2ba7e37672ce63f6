/*
 * Builds a white vertical LinearLayout holding a scrollable TabLayout, a one-unit grey divider and
 * a ViewPager that fills the remaining height. The tabs and the pager are public and are not
 * connected here, so the caller must give the pager an adapter and link the tabs to it.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class PublicWelfareListView extends LinearLayout {
    private Context context;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public EditText editText;
    public TextView searchAddress;

    public PublicWelfareListView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        //TabLayout
        tabLayout = new TabLayout(context);
        // The strip wraps its width but has a fixed height, the dpInPixels value for 44;
        // MODE_SCROLLABLE lets tabs scroll sideways when they overflow.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,TrackingCodes.dpInPixels.get(44));
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator drawable is tinted with the selected colour and sized to the tab's content
        // rather than the full tab; a null ripple colour removes the press ripple.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_666666),ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        //ViewPager
        viewPager = new ViewPager(context);
        // Fragment-based pager adapters need the pager to have an id to attach their pages.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Add order sets the vertical order, and the MATCH_PARENT pager goes last so it takes the
        // space left below the tabs and divider.
        addView(tabLayout);
        addView(view);
        addView(viewPager);
    }
}
