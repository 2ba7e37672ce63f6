/*
 * Builds a white vertical page with a 40 unit tab strip above a ViewPager that fills the rest. The
 * constructor stores the context and then calls init, which configures the tabs and builds the
 * pager. The two are added in that order, so the tabs sit on top.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MineWelfareListView extends LinearLayout {

    /**
     * Kept because init takes no parameter yet needs the context to build children and resolve
     * colors and drawables.
     */
    private Context context;
    public TextView searchAddress;
    public MtabLayout tabLayout;
    public EditText editText;
    public ViewPager viewPager;

    public MineWelfareListView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        tabLayout = new MtabLayout(context);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpInPixels.get(40));
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Here the indicator spans the full tab width; text is grey when unselected and black when
        // selected.
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_6d6d6d),ContextCompat.getColor(context,R.color.black));
        tabLayout.setTabRippleColor(null);
        // The text size, end padding and text color setters here belong to MtabLayout itself, not
        // to the base TabLayout.
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        // Divider view; built but not added to the layout.
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpInPixels.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context,R.color.color_f7f7f7));

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With overscroll off, swiping past the first or last page shows no edge effect.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        addView(tabLayout);

        addView(viewPager);
    }


}
