/*
 * Builds a vertical panel with a tab strip, a thin shadow strip and a ViewPager whose pages are
 * NavBasePage objects. The constructor wires the pager to an empty NavPageAdapter and installs a
 * page listener. init then gives the same list to the adapter and to the field the listener reads,
 * and only after that binds the tab strip to the pager. Each time a page is selected, that page's
 * initData runs.
 */
package www.yishanxiang.ui.cell.livePage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

public class LivePageInfoView extends LinearLayout {

    private final SmartTabLayout tabLayout;
    private final ViewPager viewPager;
    private final NavPageAdapter homePageAdapter;
    /**
     * Starts as an empty list so the page listener never reads null. init replaces it with the
     * caller's own list, keeping the reference rather than a copy.
     */
    private List<NavBasePage> navBasePages = new ArrayList<>();

    public LivePageInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);

        tabLayout = new SmartTabLayout(context);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setIndicatorWidth(-1);
        tabLayout.setSelectedIndicatorColors(0xfff1637c);
        tabLayout.setDividerColors(Color.TRANSPARENT);
        tabLayout.setTabViewSelectTextSize(17f);
        tabLayout.setSelectViewColor(0xff000000);
        tabLayout.setDefaultTabTextSize(14f);
        tabLayout.setDefaultTabTextColor(0xff7f7f7f);
        tabLayout.setTextAllCaps(false);
        addView(tabLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 40f));
        View view = new View(context);
        ShadowHelper.setShadowDrawable(view, Color.parseColor("#ffffff"), 0, Color.parseColor("#25000000"), 3, 0, 3);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 3));
        viewPager = new ViewPager(context);
        // ViewPager keeps up to three pages on each side of the current one attached, so nearby
        // tabs are not rebuilt when switched.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected index is looked up in the same list given to the adapter, so the
                // two must describe the same pages in the same order.
                if(navBasePages.get(position)!=null){
                    navBasePages.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        addView(viewPager, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        homePageAdapter = new NavPageAdapter();
        viewPager.setAdapter(homePageAdapter);
    }

    public void init(List<NavBasePage> navBasePages) {
        // A null or empty list is ignored, leaving the earlier pages and tab binding as they were.
        if (navBasePages != null && !navBasePages.isEmpty()) {
            this.navBasePages = navBasePages;
            homePageAdapter.setList(navBasePages);
            // Binding happens only after the adapter holds the new pages.
            tabLayout.setViewPager(viewPager);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * The index goes straight to ViewPager, which clamps it to the range of pages it holds.
     */
    public void setCurrpager(int position) {
        viewPager.setCurrentItem(position);
    }

    public SmartTabLayout getTabLayout() {
        return tabLayout;
    }
}
