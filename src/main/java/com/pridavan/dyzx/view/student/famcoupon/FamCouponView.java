/*
 * Builds a tabbed page in code as a vertical stack: a coloured header holds a title bar and, under
 * it, a rounded panel with a fixed-mode tab strip, followed by a ViewPager that takes the
 * remaining height. The title bar gets the id member_title because the tab panel is placed BELOW
 * that id. The pager gets vp_study, since a ViewPager needs an id when its adapter adds fragments
 * by container id. init sets dp before createView, which multiplies it into the header spacing and
 * tab margins.
 */
package com.pridavan.dyzx.view.student.famcoupon;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class FamCouponView extends LinearLayout {

    public BaseTopView mTitle;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    private Context mContext;
    private int dp;

    public FamCouponView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams topViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        relativeLayout.setLayoutParams(topViewParams);
        relativeLayout.setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        addView(relativeLayout);
        mTitle = new BaseTopView(mContext);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin equal to the status bar height puts the title below the status bar, while
        // the header's background still covers that strip.
        param2.topMargin = ScreenUtils2.getStatusBarHeight(mContext);
        mTitle.bgLayout.setBackgroundColor(getResources().getColor(R.color.translate));
        mTitle.setId(R.id.member_title);
        mTitle.lineView.setVisibility(GONE);
        // A white color filter replaces the back image's own colours with white.
        mTitle.backImage.setColorFilter(Color.WHITE);
        relativeLayout.addView(mTitle,  param2);
        FrameLayout frameLayout = new FrameLayout(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.member_title);
        // The panel starts 10*dp below the title; if dp is 3, this is a 30 px gap.
        layoutParams.topMargin = 10*dp;
        frameLayout.setBackgroundResource(R.drawable.shape_ffffff_top_bg_8);
        relativeLayout.addView(frameLayout,layoutParams);
        tabLayout = new MtabLayout(mContext);
        LinearLayout.LayoutParams tabLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins of 90*dp squeeze the tabs into a central band: on a 1080 px wide screen
        // with dp at 3, the 270 px margins leave 540 px, which MODE_FIXED divides evenly among the
        // tabs.
        tabLayoutParams.setMargins(90*dp,8*dp,90*dp,0);
        tabLayout.setLayoutParams(tabLayoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator_five_word));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // The indicator is drawn at the width of the tab's content rather than the whole tab;
        // setTabTextColors below takes the normal colour first and the selected colour second.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.home_tv_bottom_content),ContextCompat.getColor(mContext,R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        frameLayout.addView(tabLayout);
        viewPager = new ViewPager(mContext);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        viewPager.setId(R.id.vp_study);
        // MATCH_PARENT height in this vertical LinearLayout, with the wrap-content header measured
        // first, makes the pager take the remaining height.
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);
    }

    private void init(Context context){
        mContext = context;
        // Set before createView, because the header gap and tab margins are multiples of dp and
        // would be zero otherwise.
        dp = ScreenUtils2.dp2px(context, 1.0F);
        createView();
    }

    public FamCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamCouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
