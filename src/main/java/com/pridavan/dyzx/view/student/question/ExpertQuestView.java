/*
 * Builds a page frame: a 44-tall white top bar holding a back icon and a centred tab strip, above
 * a ViewPager that fills the remaining height. tabLayout, viewPager and backImage are public
 * fields. The tabs and the pager are not linked to each other here, and the pager has no adapter.
 * initTopView runs before the pager is added, so the bar comes first in the vertical order.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ExpertQuestView extends LinearLayout {
    /** 上下文*/
    private Context context;
    /** 标签布局*/
    public TabLayout tabLayout;
    /** viewpage*/
    public ViewPager viewPager;
    /**tab 返回按钮*/
    public ImageView backImage;

    public ExpertQuestView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init(){
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initTopView();
        viewPager = new ViewPager(context);
        // A ViewPager used with a FragmentPagerAdapter needs an id, because that adapter names its
        // fragments by the container's id.
        viewPager.setId(R.id.vp_study);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);
    }
    private void initTopView(){
        RelativeLayout topViewRe = new RelativeLayout(context);
        topViewRe.setBackgroundColor(getResources().getColor(R.color.white));
        topViewRe.setLayoutParams( new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));

        tabLayout = new TabLayout(context);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The strip is centred in the bar whatever the back icon's width. The icon has no rules
        // and sits at the bar's top-left, and since it is added after the tabs, it draws on top if
        // a wide strip reaches it.
        tabParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.translate));
        // The indicator uses the shape drawable tinted with R.color.translate. With full width
        // turned off, the indicator matches the tab's content width rather than the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content), ContextCompat
                .getColor(context, R.color.color_f92c1b));
        // Passing null removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);

        topViewRe.addView(tabLayout);
        backImage = new ImageView(context);
        // MATCH_PARENT height plus 15 horizontal padding makes the back icon's touch area span the
        // full bar height and reach past the icon on both sides.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(layoutParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topViewRe.addView(backImage);
        addView(topViewRe);
    }
}
