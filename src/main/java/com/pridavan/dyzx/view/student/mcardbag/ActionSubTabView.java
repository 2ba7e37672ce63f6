/*
 * Builds a full-size vertical container with a scrollable tab strip on top and a ViewPager below
 * it, all created in code. Every constructor stores the context and calls init, which calls
 * createView, so the public tabLayout and viewPager fields are ready as soon as construction
 * returns.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class ActionSubTabView extends LinearLayout {
    /**
     * Public so the hosting screen can add tabs or link it to viewPager; createView assigns it
     * during construction.
     */
    public MtabLayout1 tabLayout;
    public ViewPager viewPager;
    private Context mContext;

    public ActionSubTabView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.setOrientation(VERTICAL);

        tabLayout = new MtabLayout1(mContext);
        // Full width; the height is whatever TrackingCodes.dpInPixels returns for key 40.
        LayoutParams tabLayoutLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(tabLayoutLayoutParams);
        // Scrollable mode lets tabs keep their natural width and scroll sideways instead of being
        // squeezed to fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.home_tv_bottom_content), ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // A null ripple color turns off the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        this.addView(tabLayout);

        viewPager = new ViewPager(mContext);
        // Android saves and restores state only for views that have an id, and fragment pager
        // adapters need the container's id to attach pages.
        viewPager.setId(R.id.vp_study);
        // Because the tab strip is measured first, MATCH_PARENT here gives the pager the height
        // left below it.
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(viewPager);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    public ActionSubTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionSubTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ActionSubTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
