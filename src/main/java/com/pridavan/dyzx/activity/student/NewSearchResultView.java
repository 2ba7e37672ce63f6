/*
 * Lays out the results screen as a vertical stack: a scrollable tab strip, a thin divider pulled
 * up under it, and a ViewPager filling the remaining height. The tab strip and pager are public so
 * the activity can attach its adapter, tab listeners and custom tab views after construction.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

/**
 * 新搜索结果界面
 *
 * 布局结构：
 * - TabLayout：显示各分类Tab
 * - 分隔线
 * - ViewPager：显示对应Tab的搜索结果
 */
public class NewSearchResultView extends LinearLayout {

    private Context context;

    //tab view
    public MtabLayout2 tabLayout;

    //vp view
    public ViewPager viewPager;


    public NewSearchResultView(Context context) {
        super(context);
        this.context = context;

        setOrientation(VERTICAL);
        // All child views are built in the constructor, so tabLayout and viewPager are ready as
        // soon as the view exists.
        setBackgroundColor(getResources().getColor(R.color.color_f7f8fa));

        initTab();
    }

    private void initTab() {
        //创建TabLayout
        tabLayout = new MtabLayout2(context);
        tabLayout.setId(R.id.audio_play_comment_tab);
        LayoutParams rl = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setLayoutParams(rl);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Scrollable mode lets a long list of dictionary tabs extend past the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        // First color is for unselected tabs, second for the selected tab.
        tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.color_6d6d6d),
                ContextCompat.getColor(context, R.color.color_e73832));

        // A null ripple color removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);

        // 创建分隔线
        View indicatorView = new View(context);
        RelativeLayout.LayoutParams indicatorRp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
        // The negative top margin of 5dp pulls the 0.8dp divider up into the bottom of the tab
        // strip's area.
        indicatorRp.topMargin = ScreenUtils2.dp2px(context, -5);
        indicatorView.setLayoutParams(indicatorRp);
        indicatorView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ededed));

        //创建ViewPager
        viewPager = new ViewPager(context);
        // The activity builds its adapter from a FragmentManager, and fragment pager adapters
        // place pages by the container's id, so the pager needs one.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns off the overscroll glow at the first and last pages.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // 添加视图
        addView(tabLayout);
        addView(indicatorView);
        addView(viewPager);
    }


}
