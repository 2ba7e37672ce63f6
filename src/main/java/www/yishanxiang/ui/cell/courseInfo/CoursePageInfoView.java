/*
 * Shows a tab strip over a ViewPager of NavBasePage pages, with a divider between them. init hands
 * the pages to the adapter, binds the tabs to the pager and opens the second page. Each time a
 * page is selected, its initData runs, so a page loads its data when first shown rather than when
 * built.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.adapters.NavPageAdapter;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.SmartTabLayout.SmartTabLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * 课程页面的总view
 */
public class CoursePageInfoView extends LinearLayout {
    private final SmartTabLayout tabLayout;
    private final ViewPager viewPager;
    private final NavPageAdapter homePageAdapter;
    private List<NavBasePage> navBasePages = new ArrayList<>();

    public CoursePageInfoView(Context context) {
        super(context);

        this.setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        tabLayout=new SmartTabLayout(context);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setIndicatorWidth(LayoutParams.MATCH_PARENT);
        tabLayout.setSelectedIndicatorColors(0xffff7800);
        tabLayout.setDefaultTabTextColor(0xff343434);
        tabLayout.setDefaultTabTextSize(18);
        tabLayout.setDividerColors(Color.TRANSPARENT);
        // Each setter below is called twice; the second call replaces the first value. The final
        // selected color is 0xffff8700, the default text color 0xff8d8d8d and the default size 14.
        tabLayout.setSelectViewColor(0xffff7800);
        tabLayout.setSelectViewColor(0xffff8700);
        tabLayout.setDefaultTabTextColor(0xff8d8d8d);
        tabLayout.setDefaultTabTextSize(14);
        tabLayout.setTabViewSelectTextSize(16);
        tabLayout.setTextAllCaps(false);
        this.addView(tabLayout, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,40));

        DivLinView divLinView = new DivLinView(context);
        this.addView(divLinView, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        viewPager = new ViewPager(context);
        // Keeps up to three pages on each side of the current one alive, so pages keep their views
        // and loaded state when swiped away.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Uses the list given to init. A null entry is skipped, and an index past the
                // list's end would throw.
                if(navBasePages.get(i)!=null){
                    navBasePages.get(i).initData();

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        this.addView(viewPager,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        homePageAdapter = new NavPageAdapter();
        viewPager.setAdapter(homePageAdapter);
    }

    public void init(List<NavBasePage> pagers){
        // A null or empty list is ignored and leaves the pager as it was.
        if(pagers==null||pagers.isEmpty()){
            return;
        }

        navBasePages=pagers;
        homePageAdapter.setList(navBasePages);
        tabLayout.setViewPager(viewPager);
        // Opens index 1, the second tab. Selecting it runs that page's initData through the
        // listener above.
        viewPager.setCurrentItem(1);
    }

    /**
     * Switches to the given tab. The selection listener then runs that page's initData.
     */
    public void setCurrpager(int page) {
        viewPager.setCurrentItem(page);
    }
}
