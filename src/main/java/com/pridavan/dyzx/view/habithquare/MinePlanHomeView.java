/*
 * Lays out in code a header screen: a coloured banner, a status-bar spacer, a title row with a
 * back icon and a centred tab strip, and a ViewPager below. Children of this RelativeLayout are
 * placed by id rules. Where they overlap, later children draw over earlier ones. The public fields
 * let a caller set up the pager, the tabs and the back icon; none of them gets an adapter or
 * listener here.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout6;

import www.yishanxiang.R;

public class MinePlanHomeView extends RelativeLayout {
    public ImageView homeBgImage;
    public View statuView;
    public ImageView backImage;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public MinePlanHomeView(Context context) {
        super(context);
        initView(context);
    }

    public MinePlanHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MinePlanHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MinePlanHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // This is a 110-unit band in the colour resource across the top. homeBgImage is added
        // next, so it draws over the band's left end and FIT_XY stretches it to 120 by 110.
        RelativeLayout bgLay = new RelativeLayout(context);
        bgLay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        bgLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,110)));
        addView(bgLay);
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.icon_mine_plan_title);
        homeBgImage.setLayoutParams(new LayoutParams(ScreenUtils2.dp2px(context,120), ScreenUtils2.dp2px(context,110)));
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        // The spacer's height equals ScreenUtils2.getStatusBarHeight. The title row is placed
        // BELOW it, so the row starts exactly that many pixels from the top, whatever the device
        // reports.
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);

        RelativeLayout topTitleLay = new RelativeLayout(context);
        topTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLay.setId(R.id.layout_top_title);
        topTitleLay.setPadding(ScreenUtils2.dp2px(context,16), 0, ScreenUtils2.dp2px(context,16), 0);
        LayoutParams params6 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        topTitleLay.setLayoutParams(params6);
        // getLayoutParams returns the same params6 object that was just set, so the BELOW rule
        // added to it still takes effect at layout.
        LayoutParams tempParams9 = (LayoutParams) topTitleLay.getLayoutParams();
        tempParams9.addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(topTitleLay);

        backImage = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(params);
        // The 15-unit right padding widens the back icon's view on the side facing the tabs,
        // without moving the icon itself.
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        topTitleLay.addView(backImage);


        // The MtabLayout6 instance is used through the TabLayout type and is centred in the
        // 44-unit row whatever the back icon's width. MODE_FIXED shows all tabs at once without
        // scrolling. A null ripple colour removes the press ripple.
        tabLayout = new MtabLayout6(context);
        LayoutParams tempParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tempParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(tempParams4);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator_2));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_ffffff));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_b3ffffff), ContextCompat.getColor(context, R.color.color_ffffff));
        tabLayout.setTabRippleColor(null);
        topTitleLay.addView(tabLayout);

        // bglay and viewPager share the same BELOW rule and 10-unit top margin, so they start at
        // the same height, and the pager, added later, draws over the 55-unit background. For
        // example, with a 63-pixel status bar and lookups of 132 for 44 and 30 for 10, both start
        // 63 + 132 + 30 = 225 pixels down.
        RelativeLayout bglay = new RelativeLayout(context);
        LayoutParams bgparams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,55));
        bgparams.addRule(RelativeLayout.BELOW, topTitleLay.getId());
        bgparams.topMargin = TrackingCodes.dpInPixels.get(10);
        bglay.setLayoutParams(bgparams);
        bglay.setBackgroundResource(R.mipmap.bg_full_system_title_1);
        addView(bglay);

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_mine_study);
        LayoutParams tempParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tempParams3.addRule(RelativeLayout.BELOW, topTitleLay.getId());
        tempParams3.topMargin = TrackingCodes.dpInPixels.get(10);
        viewPager.setLayoutParams(tempParams3);
        // OVER_SCROLL_NEVER turns off the edge glow when the user swipes past the first or the
        // last page.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(viewPager);
    }
}
