/*
 * Shows a two-page tab strip whose pages are SpecialListFragment instances, one per tab title,
 * hosted in an ActionSubTabView's ViewPager. getLayoutView builds the view and keeps the parent
 * ActionFragment, initData creates the pages, adapter and tab styling, and initListeners restyles
 * tabs on selection and refreshes the page swiped to. Grade, section and search values live in
 * fields, so updateList, whether called from the page listener or from outside, forwards the
 * latest filters to the shown page.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mcardbag.ActionSubTabView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class SpecialFrgFragment extends BaseFragment  {
    private ActionSubTabView subTabView;
    private ViewPageAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Pages in tab order: entry i is the SpecialListFragment built with tab index i, so a
     * ViewPager position maps straight to an entry here.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Page most recently created or refreshed; updateList falls back to
     * fragmentList.get(currentPage) when it is handed null.
     */
    private SpecialListFragment currentListFragment;
    private ActionFragment actionFragment;
    /**
     * gradeId and sectionId start at 0 and change only through updateList; the pages built in
     * initData get whatever values they hold at that moment.
     */
    private int gradeId;
    private int sectionId;
    /**
     * Position last reported by onPageSelected, 0 until the first swipe; updateList sends it to
     * the page as the tab index.
     */
    private int currentPage;
    public String searchKey;
    /**
     * Position the pager is moved to in initData, and the tab that gets the selected look there by
     * hand.
     */
    private int initialTab = 0;


    /**
     * Gives the whole strip the unselected look (size 13, dark grey text, light rounded
     * background) and hands it the titles, so tabTitles must already be filled, as initData does
     * before calling this.
     */
    private void setupTabStyle() {
        if (subTabView.tabLayout == null) return;
        subTabView.tabLayout.setmTabTextSize(13);
        // Horizontal padding uses entry 10 and vertical padding entry 4 of
        // TrackingCodes.dpInPixels; initData applies the same pair to the selected tab.
        subTabView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(10));
        subTabView.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(4));
        subTabView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(10));
        subTabView.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(4));
        //设置切换颜色
        subTabView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        subTabView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f5_50);




        subTabView.tabLayout. addDataList(tabTitles);
    }


    @Override
    public View getLayoutView() {
        subTabView = new ActionSubTabView(mInstance);
        // 尝试获取父 Fragment（即主 ActionFragment）
        Fragment parent = getParentFragment();
        // Only an ActionFragment parent is kept; onPageSelected reads the search city from
        // actionFragment, so it stays null under any other parent.
        if (parent instanceof ActionFragment) {
            actionFragment = (ActionFragment) parent;
        }
        return subTabView;
    }

    @Override
    public void initData() {
        removeTopView();
        // Two titles mean two pages: the loop below builds one SpecialListFragment per title and
        // passes the loop index as its tab index.
        tabTitles = new ArrayList<>();
        tabTitles.add("  热门  ");
        tabTitles.add("最近开始");
        for (int i = 0; i < tabTitles.size(); i++) {
            currentListFragment = new SpecialListFragment(this.gradeId,i, this.sectionId);
            fragmentList.add(currentListFragment);
        }
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragmentList) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        subTabView.viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both alive, so switching tabs does not rebuild them.
        subTabView.viewPager.setOffscreenPageLimit(2);
        subTabView.tabLayout.setupWithViewPager(subTabView.viewPager);
        setupTabStyle();
        subTabView.viewPager.setCurrentItem(initialTab);
        // 手动设置初始选中状态
        TextView selectedTab = (TextView) subTabView. tabLayout.getTabAt(initialTab).getCustomView();
        // Size and padding match setupTabStyle; only the stroked background and red text differ,
        // the same look onTabSelected gives later selections.
        selectedTab.setTextSize(13);
        selectedTab.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        selectedTab.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
        selectedTab.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
    }

    @Override
    public void initListeners() {
        // Swaps a tab's custom TextView between the selected style (stroked background, red text)
        // and the unselected style from setupTabStyle; tabs without a custom view are skipped.
        subTabView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(13);
                textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_stroke_50);
                textView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextSize(13);
                textView.setBackgroundResource(R.drawable.shape_round_color_f1f3f5_50);
                textView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        subTabView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (fragmentList == null)
                {
                    return;
                }
                // Each swipe records the page, takes the search key from the parent's city id and
                // refreshes that page with the stored grade and section.
                currentPage = position;
                //搜索城市要从上一级过来
                searchKey = actionFragment.getSearchCityId().toString();
                currentListFragment = (SpecialListFragment) fragmentList.get(position);
                updateList(currentListFragment, gradeId, sectionId, searchKey);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void refresh() {
    }

    /**
     * Grade and section are saved before the empty check, so they persist even when no pages
     * exist; searchKey and the page change only once fragmentList has entries. Example:
     * updateList(null, 3, 5, "k") with page 1 shown calls fragmentList.get(1).refreshIfChanged(3,
     * 1, 5, "k", null).
     */
    public void updateList(SpecialListFragment fragment, int gradeId, int sectionId, String searchKey) {
        this.gradeId = gradeId;
        this.sectionId = sectionId;
        if (fragmentList == null || fragmentList.size() <= 0) {
            return;
        }

        this.searchKey = searchKey;
        currentListFragment = fragment;
        if (currentListFragment == null)
        {
            currentListFragment = (SpecialListFragment) fragmentList.get(currentPage);
        }

        // The tab index sent is always currentPage, whichever fragment was passed in.
        currentListFragment.refreshIfChanged(gradeId, currentPage, sectionId, searchKey, null);
    }
}
