/*
 * Builds, in code, a feedback screen frame as a vertical column: a BaseTopView title bar pushed
 * below the status bar, then a content column with a centred MtabLayout, a thin line view and a
 * ViewPager filling the rest. The tabs and pager are not connected to each other here. The title
 * bar, tabs, line and pager are exposed as public fields so the owning screen can configure them.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

/**
 * Every constructor forwards to init, so the frame is built the same way from XML or from code.
 */
public class YDoctorAiFeedBackView extends LinearLayout {
    public BaseTopView titleBarView;
    public MtabLayout tabLayout;
    public View lineView;
    public ViewPager viewPager;
    public YDoctorAiFeedBackView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiFeedBackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiFeedBackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiFeedBackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Context mContext;

    private void init(Context context){
        this.mContext = context;
        createView();
    }

    private void createView(){
        this.setOrientation(VERTICAL);
        // The status bar height becomes the title bar's top margin, leaving a gap of that height
        // above the bar.
        int statusHight = ScreenUtils2.getStatusBarHeight(mContext);
        //头部标题
        titleBarView = new BaseTopView(mContext);
        LayoutParams titleBarParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleBarParams.topMargin = statusHight;
        titleBarView.setLayoutParams(titleBarParams);
        this.addView(titleBarView);
        //tab列表
        contentListView();
    }

    // tab列表
    private void contentListView(){
        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(VERTICAL);
        LayoutParams contentLayParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // A gap from ScreenUtils2.dp2px(mContext, 10) separates the title bar from the tab strip.
        contentLayParams.topMargin = ScreenUtils2.dp2px(mContext,10);
        contentLay.setLayoutParams(contentLayParams);
        // Centres children horizontally; the tab strip also sets its own centre gravity, and since
        // it wraps its width it would otherwise sit at the left.
        contentLay.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(contentLay);

        tabLayout = new MtabLayout(mContext);
        // Wrap-content width with a fixed height, so the strip is only as wide as its tabs need.
        LayoutParams tabLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpInPixels.get(34));
        tabLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tabLayout.setLayoutParams(tabLayoutParams);
        // MODE_FIXED shows every tab at once, without horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        // Makes the indicator span only the tab's content rather than the full tab width.
        tabLayout.setTabIndicatorFullWidth(false);
        // The first color is used for unselected tabs, the second for the selected tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.color_414141),
                ContextCompat.getColor(mContext,R.color.black));
        // A null ripple color turns off the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(17);
        tabLayout.setEndPadding(9);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.color_414141));
        contentLay.addView(tabLayout);

        // A strip under the tabs whose height comes from ScreenUtils2.dp2px(mContext, 3); it is
        // given no background color here.
        lineView = new View(mContext);
        LayoutParams lineViewParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(mContext,3));
        lineView.setLayoutParams(lineViewParams);
        contentLay.addView(lineView);

        viewPager = new ViewPager(mContext);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // A ViewPager used with fragment adapters needs a view id, and vp_study supplies one.
        viewPager.setId(R.id.vp_study);
        RelativeLayout.LayoutParams pagerlayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(pagerlayoutParams);
        contentLay.addView(viewPager);
    }

}
