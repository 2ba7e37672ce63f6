/*
 * Builds a reduced version of the activity screen layout in code: a full-screen white vertical
 * column holding only a 42-unit tab row and a ViewPager that fills the rest, with no title bar,
 * address row or location strip. The tab strip is styled the same way as in ActionsNewView. The
 * constructor builds everything through init, so tabLayout and viewPager are set once it returns.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.tablayout.ActionTabLayout;

import www.yishanxiang.R;

/**
 * 活动新首页
*/
public class ActionsSpReadNewView extends RelativeLayout {
    /**
     * Saved from the constructor so that init can create children and read resources with it.
     */
    private Context context;
    public ActionTabLayout tabLayout;
    public ViewPager viewPager;

    public ActionsSpReadNewView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(context.getResources().getColor(R.color.white));
        //试题和内容区域盒子
        LinearLayout contentLay = new LinearLayout(context);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // No BELOW rule is needed, because no title bar is added, so the column fills the parent
        // from the top.
        contentLay.setLayoutParams(contentParams);
        // The column is added before its children; a ViewGroup accepts children before or after it
        // is attached.
        addView(contentLay);
        //tab
        RelativeLayout tabLy = new RelativeLayout(context);
        tabLy.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(42)));
        contentLay.addView(tabLy);
        tabLayout = new ActionTabLayout(context);
        RelativeLayout.LayoutParams tabLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)TrackingCodes.dpInPixels.get(42));
        tabLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tabLayout.setLayoutParams(tabLayoutParams);
        // Scrollable mode lets tabs keep their natural width and scroll sideways when they do not
        // fit.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content)
                , ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setPadding(0, (int)TrackingCodes.dpInPixels.get(5),
                0, (int)TrackingCodes.dpInPixels.get(5));
        tabLy.addView(tabLayout);
        //viewpager
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // As the column's last child, a MATCH_PARENT height gives it all the height under the
        // 42-unit tab row.
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentLay.addView(viewPager);
    }

    private BaseTitleBarSeekView titleBarLay() {
        return new BaseTitleBarSeekView(context);
    }
}
