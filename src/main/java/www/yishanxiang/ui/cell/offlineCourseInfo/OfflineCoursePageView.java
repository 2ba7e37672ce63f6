/*
 * A vertical container that shows a tab strip, a divider and a swipeable ViewPager of NavBasePage
 * pages. init hands the page list to the adapter and binds the tabs to the pager. It also
 * initialises the first page directly. After that, each page-selected event initialises the chosen
 * page. navBasePages is shared between init and the pager listener, so both work on the same list.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.LogUtils;

public class OfflineCoursePageView extends LinearLayout {
    private static final String TAG ="OfflineCoursePageView" ;
    private final SmartTabLayout tabLayout;
    private final ViewPager viewPager;
    /**
     * Starts empty and is replaced by the list given to init; the page-change listener reads
     * whatever list is current.
     */
    private List<NavBasePage> navBasePages=new ArrayList<>();
    private final NavPageAdapter homePageAdapter;
    public OfflineCoursePageView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);

        tabLayout=new SmartTabLayout(context);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setIndicatorWidth(-1);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextSize(18);
        // Passes colour 0, which is fully transparent in ARGB.
        tabLayout.setDividerColors(0);
        tabLayout.setSelectViewColor(0xFFff7800);
        tabLayout.setSelectViewColor(0xFFff7800);
        tabLayout.setDefaultTabTextColor(0xFF8d8d8d);
        tabLayout.setDefaultTabTextSize(14);
        tabLayout.setTabViewSelectTextSize(16);
        tabLayout.setTextAllCaps(false);
        addView(tabLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,40));

        DivLinView divLinView=new DivLinView(context);
        addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));


        viewPager =new ViewPager(context);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are initialised only when selected. The position must be inside
                // navBasePages, which holds while the adapter shows the same list. Both pages here
                // guard initData with a flag, so reselecting a page does no extra work.
                if (navBasePages.get(position)!=null)
                {
                    navBasePages.get(position).initData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        addView(viewPager,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        // The adapter starts with no pages, so the pager stays empty until init supplies a list.
        homePageAdapter=new NavPageAdapter();
        viewPager.setAdapter(homePageAdapter);
    }

    public void init(final List<NavBasePage> pageList)
    {
        // Any exception in the setup below is logged and swallowed, so a failing step leaves the
        // view partly set up instead of crashing.
        try{
            // A null or empty list changes nothing, and the earlier pages stay in place.
            if (pageList!=null&&!pageList.isEmpty())
            {
                navBasePages= pageList;
                homePageAdapter.setList(navBasePages);
                // Tabs are bound after the adapter holds the list, so they are built from the new
                // pages.
                tabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(0);
                if (pageList.size()>0)
                {
                    // The pager is already at item 0, so selecting 0 fires no page-selected event.
                    // The first page is therefore initialised here by hand.
                    pageList.get(0).initData();
                }
            }
        }catch (Exception ex)
        {
            LogUtils.e(TAG,ex);
        }
        }

    /**
     * Only positive indices move the pager; 0 or a negative index leaves the current page.
     * ViewPager limits an index past the end to the last page.
     */
    public void setCurrentPager(int index) {
        if (index>0)
        {
            viewPager.setCurrentItem(index);
        }
    }
}
