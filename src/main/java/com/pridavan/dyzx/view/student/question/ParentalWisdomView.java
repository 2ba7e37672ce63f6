/*
 * Builds a full-screen page in code: a vertical column with a scrollable tab strip above a
 * ViewPager, plus an 80-unit floating image pinned to the bottom-right corner. The image is added
 * to the RelativeLayout after the column, so it is drawn over the pager content. The tab layout,
 * pager and floating image are public fields. This class does not link the tabs to the pager or
 * set any listener.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class ParentalWisdomView extends RelativeLayout {
    public MtabLayout1 tabLayout;
    public ViewPager viewPager;
    public ImageView suspension;

    /**
     * Saved from the constructor before init() runs, because init() builds every child view from
     * it.
     */
    private Context context;

    public ParentalWisdomView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        LinearLayout lysBg = new LinearLayout(context);
        lysBg.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        lysBg.setOrientation(LinearLayout.VERTICAL);

        addView(lysBg);

        tabLayout = new MtabLayout1(context);

        LinearLayout.LayoutParams test = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        tabLayout.setLayoutParams(test);


        // Scrollable mode lets the strip hold more tabs than fit its width; they scroll sideways
        // instead of being squeezed.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The drawable shape is set first and the color call after it tints that drawable; with
        // full width turned off, the indicator spans only the tab's content rather than the whole
        // tab.
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        // The first argument is the normal text color, the second the selected one.
        tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.home_tv_bottom_content),
                ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);

        lysBg.addView(tabLayout);

        viewPager = new ViewPager(context);
        // A ViewPager built in code needs an id before a fragment-based adapter can place pages in
        // it.
        viewPager.setId(R.id.vp_study);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        lysBg.addView(viewPager);

        suspension = new ImageView(context);
        suspension.setId(R.id.image_question_suspension);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(80),
                TrackingCodes.dpInPixels.get(80));
        // Both rules pin the 80-unit square to the bottom-right corner of this RelativeLayout, on
        // top of the pager.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        suspension.setLayoutParams(params);
        suspension.setImageResource(R.mipmap.question_suspension);

        addView(suspension);

    }

}
